/*
 * Wraps the activity_start layout, whose RelativeLayout root holds several ad containers, a
 * TemplateView, an image, a name text view and an image used as a start button. A caller inflates
 * through inflate, which forwards the new tree to bind, or binds an existing tree directly. bind
 * resolves nine children in a fixed order and throws on the first missing one, so every public
 * field is non-null once the binding exists. Two IDs, ad_layout and adLayout, differ only in
 * spelling style, and they land in different fields of different types.
 */
package com.dalvilio.winZipper.officeWork.officereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvilio.winZipper.nativetemplates.TemplateView;
import com.dalvilio.winZipper.officeWork.officereader.R;

public final class ActivityStartBinding implements ViewBinding {
    /**
     * Filled from R.id.ad_layout, a FrameLayout, not from R.id.adLayout.
     */
    public final FrameLayout adLayout;
    /**
     * Filled from R.id.adLayout, a RelativeLayout. The field name does not follow the ID here, so
     * check bind before renaming or moving either field.
     */
    public final RelativeLayout adLayout1;
    public final FrameLayout adViewContainer;
    public final ImageView image;
    public final TemplateView myTemplate;
    public final TextView nameTxt;
    public final RelativeLayout nativeAdLayout;
    public final TextView reservedAdUnitSpace;
    private final RelativeLayout rootView;
    /**
     * Typed as ImageView, so code must use plain View click handling rather than Button APIs.
     */
    public final ImageView startBtn;

    /**
     * Parameters after the root follow bind's lookup order. There are two FrameLayouts, three
     * RelativeLayouts counting the root, two ImageViews and two TextViews, so arguments swapped
     * within a type still compile.
     */
    private ActivityStartBinding(RelativeLayout relativeLayout, FrameLayout frameLayout, RelativeLayout relativeLayout2, FrameLayout frameLayout2, ImageView imageView, TemplateView templateView, TextView textView, RelativeLayout relativeLayout3, TextView textView2, ImageView imageView2) {
        this.rootView = relativeLayout;
        this.adLayout = frameLayout;
        this.adLayout1 = relativeLayout2;
        this.adViewContainer = frameLayout2;
        this.image = imageView;
        this.myTemplate = templateView;
        this.nameTxt = textView;
        this.nativeAdLayout = relativeLayout3;
        this.reservedAdUnitSpace = textView2;
        this.startBtn = imageView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityStartBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityStartBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflater never attaches the view; when z is true it is added to viewGroup afterward,
        // so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_start, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityStartBinding bind(View view) {
        // i tracks the lookup in progress. If nativeAdLayout is missing, the first six lookups
        // pass, i becomes R.id.nativeAdLayout, and the exception names it.
        int i = R.id.ad_layout;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.ad_layout);
        if (frameLayout != null) {
            i = R.id.adLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.adLayout);
            if (relativeLayout != null) {
                i = R.id.ad_view_container;
                FrameLayout ad_view_container = ViewBindings.findChildViewById(view, R.id.ad_view_container);
                if (ad_view_container != null) {
                    i = R.id.image;
                    ImageView image = ViewBindings.findChildViewById(view, R.id.image);
                    if (image != null) {
                        i = R.id.my_template;
                        TemplateView my_template = ViewBindings.findChildViewById(view, R.id.my_template);
                        if (my_template != null) {
                            i = R.id.name_txt;
                            TextView name_txt = ViewBindings.findChildViewById(view, R.id.name_txt);
                            if (name_txt != null) {
                                i = R.id.nativeAdLayout;
                                RelativeLayout nativeAdLayout = ViewBindings.findChildViewById(view, R.id.nativeAdLayout);
                                if (nativeAdLayout != null) {
                                    i = R.id.reservedAdUnitSpace;
                                    TextView reservedAdUnitSpace = ViewBindings.findChildViewById(view, R.id.reservedAdUnitSpace);
                                    if (reservedAdUnitSpace != null) {
                                        i = R.id.start_btn;
                                        ImageView start_btn = ViewBindings.findChildViewById(view, R.id.start_btn);
                                        if (start_btn != null) {
                                            // The first two arguments are the ad_layout
                                            // FrameLayout and then the adLayout RelativeLayout,
                                            // filling adLayout and adLayout1 in that order.
                                            return new ActivityStartBinding((RelativeLayout) view, frameLayout, relativeLayout, ad_view_container, image, my_template, name_txt, nativeAdLayout, reservedAdUnitSpace, start_btn);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
