package com.dalvilio.winZipper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The scroll bar beside the directory list of fragment_directory.
 */
public class FastScroller extends FrameLayout {
    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
