/*
 * Gives typed access to the views of the activity_remove_ad layout: a remove-ad button, two image
 * views, a price text view and a progress bar under a RelativeLayout root. The inflate overloads
 * create the view tree and hand it to bind, and bind can also wrap a tree that already exists. All
 * five children must be present for bind to return.
 */
package com.dalvilio.winZipper.officeWork.officereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvilio.winZipper.officeWork.officereader.R;

public final class ActivityRemoveAdBinding implements ViewBinding {
    public final Button btnRemoveAd;
    public final ImageView cancel;
    public final ImageView image;
    public final TextView priceTv;
    public final ProgressBar progressBar;
    /**
     * A RelativeLayout, so the view handed to bind must be one. getRoot returns it with that type
     * instead of as a plain View.
     */
    private final RelativeLayout rootView;

    private ActivityRemoveAdBinding(RelativeLayout relativeLayout, Button button, ImageView imageView, ImageView imageView2, TextView textView, ProgressBar progressBar) {
        this.rootView = relativeLayout;
        this.btnRemoveAd = button;
        this.cancel = imageView;
        this.image = imageView2;
        this.priceTv = textView;
        this.progressBar = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityRemoveAdBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityRemoveAdBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is only used for layout params here; attaching happens below when z is true,
        // and viewGroup must then be non-null.
        View view = layoutInflater.inflate(R.layout.activity_remove_ad, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActivityRemoveAdBinding bind(View view) {
        // The five lookups run in the order btnRemoveAd, cancel, image, priceTv, progressBar, and
        // i follows along. A failure at priceTv, for example, reports R.id.priceTv.
        int i = R.id.btnRemoveAd;
        Button button = ViewBindings.findChildViewById(view, R.id.btnRemoveAd);
        if (button != null) {
            i = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(view, R.id.cancel);
            if (cancel != null) {
                i = R.id.image;
                ImageView image = ViewBindings.findChildViewById(view, R.id.image);
                if (image != null) {
                    i = R.id.priceTv;
                    TextView priceTv = ViewBindings.findChildViewById(view, R.id.priceTv);
                    if (priceTv != null) {
                        i = R.id.progressBar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
                        if (progressBar != null) {
                            // cancel fills the cancel field and image fills the image field. Both
                            // are ImageViews, so swapping them would compile but mix up the two
                            // views.
                            return new ActivityRemoveAdBinding((RelativeLayout) view, button, cancel, image, priceTv, progressBar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
