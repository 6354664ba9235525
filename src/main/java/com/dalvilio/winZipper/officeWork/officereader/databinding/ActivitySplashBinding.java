/*
 * Binds the activity_splash layout, exposing a get-started AppCompatButton, an image and a loading
 * progress bar beneath a RelativeLayout root. inflate creates the tree and passes it to bind,
 * which finds the three children in order and throws if any is missing, so a returned binding has
 * every field set.
 */
package com.dalvilio.winZipper.officeWork.officereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvilio.winZipper.officeWork.officereader.R;

public final class ActivitySplashBinding implements ViewBinding {
    /**
     * Typed as AppCompatButton, so the layout's btn_get_started element must be that class or a
     * subclass, or bind fails with a cast error.
     */
    public final AppCompatButton btnGetStarted;
    public final ImageView image;
    public final ProgressBar pbLoading;
    /**
     * The view passed to bind, cast to RelativeLayout.
     */
    private final RelativeLayout rootView;

    private ActivitySplashBinding(RelativeLayout relativeLayout, AppCompatButton appCompatButton, ImageView imageView, ProgressBar progressBar) {
        this.rootView = relativeLayout;
        this.btnGetStarted = appCompatButton;
        this.image = imageView;
        this.pbLoading = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With z true, the view is added to viewGroup after inflation, so viewGroup must not be
        // null then.
        View inflate = layoutInflater.inflate(R.layout.activity_splash, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivitySplashBinding bind(View view) {
        // With three lookups, i ends as btn_get_started, image or pb_loading. If only pb_loading
        // is missing, for example, the first two checks pass and the message names
        // R.id.pb_loading.
        int i = R.id.btn_get_started;
        AppCompatButton btnGetStarted = ViewBindings.findChildViewById(view, R.id.btn_get_started);
        if (btnGetStarted != null) {
            i = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, R.id.image);
            if (image != null) {
                i = R.id.pb_loading;
                ProgressBar pb_loading = ViewBindings.findChildViewById(view, R.id.pb_loading);
                if (pb_loading != null) {
                    return new ActivitySplashBinding((RelativeLayout) view, btnGetStarted, image, pb_loading);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
