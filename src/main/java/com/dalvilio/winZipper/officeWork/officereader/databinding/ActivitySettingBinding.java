/*
 * Binds the activity_setting layout, whose RelativeLayout root holds a toolbar, a hidden-files
 * switch with its containers, an incoming-call icon and text, and several ad containers including
 * a TemplateView. Callers get an instance from inflate, which builds the tree and forwards it to
 * bind, or call bind directly on an existing tree. bind resolves twelve required children one
 * after another and only builds the object after the last succeeds; any miss throws with the
 * missing ID's name. All fields are final, so a binding stays tied to one view tree for its whole
 * life.
 */
package com.dalvilio.winZipper.officeWork.officereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvilio.winZipper.nativetemplates.TemplateView;
import com.dalvilio.winZipper.officeWork.officereader.R;

public final class ActivitySettingBinding implements ViewBinding {
    public final RelativeLayout adLayout;
    public final FrameLayout adViewContainer;
    public final FrameLayout flBanner;
    public final ImageView iconIncomingCall;
    public final LinearLayout llHiddenFolder;
    public final TemplateView myTemplate;
    public final LinearLayout nativeLayout;
    public final TextView reservedAdUnitSpace;
    public final RelativeLayout rlHiddenFolderLayout;
    /**
     * The only private field: the view passed to bind, cast to RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final Switch switchHiddenFiles;
    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout element must
     * be that class, or assigning the lookup result in bind throws ClassCastException.
     */
    public final Toolbar toolbar;
    public final TextView tvIncomingCall;

    /**
     * The twelve child parameters follow bind's lookup order. Several share a type (three
     * RelativeLayouts counting the root, two FrameLayouts, two LinearLayouts, two TextViews), so
     * the compiler cannot catch arguments passed out of order among them.
     */
    private ActivitySettingBinding(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, LinearLayout linearLayout, TemplateView templateView, LinearLayout linearLayout2, TextView textView, RelativeLayout relativeLayout3, Switch switchView, Toolbar toolbar, TextView textView2) {
        this.rootView = relativeLayout;
        this.adLayout = relativeLayout2;
        this.adViewContainer = frameLayout;
        this.flBanner = frameLayout2;
        this.iconIncomingCall = imageView;
        this.llHiddenFolder = linearLayout;
        this.myTemplate = templateView;
        this.nativeLayout = linearLayout2;
        this.reservedAdUnitSpace = textView;
        this.rlHiddenFolderLayout = relativeLayout3;
        this.switchHiddenFiles = switchView;
        this.toolbar = toolbar;
        this.tvIncomingCall = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySettingBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attach; the root gets no container layout params.
        return inflate(layoutInflater, null, false);
    }

    public static ActivitySettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflater does not attach the view; when z is true it is added to viewGroup just
        // after, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_setting, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivitySettingBinding bind(View view) {
        // IDs mix naming styles, such as ad_view_container and fl_banner filling adViewContainer
        // and flBanner. i always holds the ID being looked up, so if the first nine lookups
        // succeed and only the switch is missing, the message names R.id.switchHiddenFiles.
        int i = R.id.adLayout;
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.adLayout);
        if (relativeLayout != null) {
            i = R.id.ad_view_container;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.ad_view_container);
            if (frameLayout != null) {
                i = R.id.fl_banner;
                FrameLayout fl_banner = ViewBindings.findChildViewById(view, R.id.fl_banner);
                if (fl_banner != null) {
                    i = R.id.iconIncomingCall;
                    ImageView iconIncomingCall = ViewBindings.findChildViewById(view, R.id.iconIncomingCall);
                    if (iconIncomingCall != null) {
                        i = R.id.ll_hidden_folder;
                        LinearLayout ll_hidden_folder = ViewBindings.findChildViewById(view, R.id.ll_hidden_folder);
                        if (ll_hidden_folder != null) {
                            i = R.id.my_template;
                            TemplateView my_template = ViewBindings.findChildViewById(view, R.id.my_template);
                            if (my_template != null) {
                                i = R.id.nativeLayout;
                                LinearLayout nativeLayout = ViewBindings.findChildViewById(view, R.id.nativeLayout);
                                if (nativeLayout != null) {
                                    i = R.id.reservedAdUnitSpace;
                                    TextView reservedAdUnitSpace = ViewBindings.findChildViewById(view, R.id.reservedAdUnitSpace);
                                    if (reservedAdUnitSpace != null) {
                                        i = R.id.rl_HiddenFolderLayout;
                                        RelativeLayout rl_HiddenFolderLayout = ViewBindings.findChildViewById(view, R.id.rl_HiddenFolderLayout);
                                        if (rl_HiddenFolderLayout != null) {
                                            i = R.id.switchHiddenFiles;
                                            Switch switchHiddenFiles = ViewBindings.findChildViewById(view, R.id.switchHiddenFiles);
                                            if (switchHiddenFiles != null) {
                                                i = R.id.toolbar;
                                                Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                if (toolbar != null) {
                                                    i = R.id.tvIncomingCall;
                                                    TextView tvIncomingCall = ViewBindings.findChildViewById(view, R.id.tvIncomingCall);
                                                    if (tvIncomingCall != null) {
                                                        // Only reached when all twelve lookups returned
                                                        // non-null, so no public field of the binding is
                                                        // null.
                                                        return new ActivitySettingBinding((RelativeLayout) view, relativeLayout, frameLayout, fl_banner, iconIncomingCall, ll_hidden_folder, my_template, nativeLayout, reservedAdUnitSpace, rl_HiddenFolderLayout, switchHiddenFiles, toolbar, tvIncomingCall);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry form of i, the ID whose lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
