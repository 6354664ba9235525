/*
 * Gives typed access to the directory fragment's layout: a FrameLayout root holding a
 * LinearLayout, an EmptyRecyclerView and a FastScroller, the last two being the app's own widget
 * classes. inflate builds the tree and hands it to bind. bind resolves all three children by id
 * and throws on the first one missing, so a built instance never has a null field.
 */
package com.dalvilio.winZipper.officeWork.officereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvilio.winZipper.filePickerWork.widget.EmptyRecyclerView;
import com.dalvilio.winZipper.officeWork.officereader.R;
import com.dalvilio.winZipper.view.FastScroller;

/**
 * Constructed only through bind, since the constructor is private.
 */
public final class FragmentDirectoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout directoryEmptyView;

  @NonNull
  public final EmptyRecyclerView directoryRecyclerView;

  @NonNull
  public final FastScroller fastscroll;

  private FragmentDirectoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout directoryEmptyView,
      @NonNull EmptyRecyclerView directoryRecyclerView, @NonNull FastScroller fastscroll) {
    this.rootView = rootView;
    this.directoryEmptyView = directoryEmptyView;
    this.directoryRecyclerView = directoryRecyclerView;
    this.fastscroll = fastscroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not computed against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; if attachToParent is true the root is added to parent below, which then
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks directory_empty_view, directory_recycler_view and fastscroll in that order. The lookup
   * returns whatever view carries each id, so a view of another class under that id fails on
   * assignment with a ClassCastException.
   */
  @NonNull
  public static FragmentDirectoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.directory_empty_view;
      LinearLayout directoryEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (directoryEmptyView == null) {
        break missingId;
      }

      id = R.id.directory_recycler_view;
      EmptyRecyclerView directoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (directoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.fastscroll;
      FastScroller fastscroll = ViewBindings.findChildViewById(rootView, id);
      if (fastscroll == null) {
        break missingId;
      }

      return new FragmentDirectoryBinding((FrameLayout) rootView, directoryEmptyView,
          directoryRecyclerView, fastscroll);
    }
    // Reports the first failed lookup by its resource name, for example Missing required view with
    // ID: <package>:id/fastscroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
