/*
 * Receives file-row taps: the whole row, or its options icon with position and view.
 */
package com.dalvilio.winZipper.adapter;

import android.view.View;

import com.dalvilio.winZipper.model.ModelFile;

public interface onRecyclerViewItemClick {
    void onMenuItemClick(int position, ModelFile object,View view);
    void onItemClick(Object object);
}
