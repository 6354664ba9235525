/*
 * Wraps the views of the activity_permission layout so callers reach its button, image and three
 * text views through typed final fields instead of repeated lookups. Callers either inflate the
 * layout through an inflate overload, which hands the new view to bind, or pass an existing view
 * straight to bind. The private constructor only runs once bind has found all five children, so
 * every field of a returned binding is non-null.
 */
package com.dalvilio.winZipper.officeWork.officereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvilio.winZipper.officeWork.officereader.R;

public final class ActivityPermissionBinding implements ViewBinding {
    public final Button btnAllowPermission;
    public final ImageView image;
    public final TextView linkTextView;
    public final TextView permissionTitleTv;
    /**
     * The view given to bind, cast to LinearLayout, so it is the root itself and not one of its
     * children.
     */
    private final LinearLayout rootView;
    public final TextView subHandingTv;

    private ActivityPermissionBinding(LinearLayout linearLayout, Button button, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.btnAllowPermission = button;
        this.image = imageView;
        this.linkTextView = textView;
        this.permissionTitleTv = textView2;
        this.subHandingTv = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPermissionBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPermissionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflater never attaches the view; the parent only supplies layout params. With z
        // true, viewGroup must be non-null for the addView below.
        View view = layoutInflater.inflate(R.layout.activity_permission, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActivityPermissionBinding bind(View view) {
        // i always holds the ID of the lookup in progress, so if the image lookup returns null,
        // the exception names R.id.image rather than the first ID.
        int i = R.id.btnAllowPermission;
        Button button = ViewBindings.findChildViewById(view, R.id.btnAllowPermission);
        if (button != null) {
            i = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, R.id.image);
            if (image != null) {
                i = R.id.linkTextView;
                TextView linkTextView = ViewBindings.findChildViewById(view, R.id.linkTextView);
                if (linkTextView != null) {
                    i = R.id.permissionTitleTv;
                    TextView permissionTitleTv = ViewBindings.findChildViewById(view, R.id.permissionTitleTv);
                    if (permissionTitleTv != null) {
                        i = R.id.subHandingTv;
                        TextView subHandingTv = ViewBindings.findChildViewById(view, R.id.subHandingTv);
                        if (subHandingTv != null) {
                            return new ActivityPermissionBinding((LinearLayout) view, button, image, linkTextView, permissionTitleTv, subHandingTv);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; getResourceName turns the int ID into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
