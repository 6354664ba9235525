/*
 * A RecyclerView with no added behaviour; its single constructor forwards the context and XML
 * attributes so layouts can inflate it.
 */
package com.dalvilio.winZipper.filePickerWork.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The directory list of fragment_directory.
 */
public class EmptyRecyclerView extends RecyclerView {
    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
