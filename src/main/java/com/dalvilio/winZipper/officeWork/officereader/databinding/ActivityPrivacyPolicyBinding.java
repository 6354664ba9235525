/*
 * Holds typed references to the views of the activity_privacy_policy layout: a getStarted button,
 * an image and four text views, two of them named as privacy and terms links. inflate builds the
 * view tree and passes it to bind, while bind alone can wrap a tree inflated elsewhere. bind
 * checks the six children in field order and stops at the first missing one, so a binding only
 * exists when all six were found.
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

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    public final Button getStarted;
    public final ImageView image;
    public final TextView linkTextViewPrivacy;
    public final TextView linkTextViewTerms;
    /**
     * Set from the view given to bind after a cast, so that view must be a LinearLayout or the
     * cast throws ClassCastException.
     */
    private final LinearLayout rootView;
    public final TextView speedometerHeader;
    public final TextView text;

    private ActivityPrivacyPolicyBinding(LinearLayout linearLayout, Button button, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = linearLayout;
        this.getStarted = button;
        this.image = imageView;
        this.linkTextViewPrivacy = textView;
        this.linkTextViewTerms = textView2;
        this.speedometerHeader = textView3;
        this.text = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPrivacyPolicyBinding inflate(LayoutInflater layoutInflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPrivacyPolicyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing false here and calling addView afterwards keeps attaching under the z flag; with
        // z true, viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.activity_privacy_policy, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityPrivacyPolicyBinding bind(View view) {
        // Each lookup first stores its ID in i, and the message below reports whichever lookup ran
        // last. For example, if linkTextViewTerms is absent, the checks for getStarted, image and
        // linkTextViewPrivacy pass, i becomes R.id.linkTextViewTerms, and that name is thrown.
        int i = R.id.getStarted;
        Button button = ViewBindings.findChildViewById(view, R.id.getStarted);
        if (button != null) {
            i = R.id.image;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.image);
            if (imageView != null) {
                i = R.id.linkTextViewPrivacy;
                TextView textView = ViewBindings.findChildViewById(view, R.id.linkTextViewPrivacy);
                if (textView != null) {
                    i = R.id.linkTextViewTerms;
                    TextView textView2 = ViewBindings.findChildViewById(view, R.id.linkTextViewTerms);
                    if (textView2 != null) {
                        i = R.id.speedometerHeader;
                        TextView textView3 = ViewBindings.findChildViewById(view, R.id.speedometerHeader);
                        if (textView3 != null) {
                            i = R.id.text;
                            TextView textView4 = ViewBindings.findChildViewById(view, R.id.text);
                            if (textView4 != null) {
                                // Arguments follow the lookup order, which matches the private
                                // constructor's parameters; the four TextViews share a type, so a
                                // swap here would still compile.
                                return new ActivityPrivacyPolicyBinding((LinearLayout) view, button, imageView, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // A missing child surfaces as a NullPointerException rather than a null return, so callers
        // never receive a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
