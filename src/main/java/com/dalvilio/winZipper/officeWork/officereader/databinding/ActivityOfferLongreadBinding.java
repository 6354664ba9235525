/*
 * Looks up the four required views of the offer layout and keeps them in final fields. Callers use
 * inflate, or bind on a view they already have. bind checks each id in turn and fails on the first
 * one that is absent.
 */
package com.dalvilio.winZipper.officeWork.officereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvilio.winZipper.officeWork.officereader.R;
import io.github.armcha.autolink.AutoLinkTextView;

/**
 * Binding for R.layout.activity_offer_longread: the price, the renewal text with its links, buy
 * and close.
 */
public final class ActivityOfferLongreadBinding implements ViewBinding {
  /**
   * The layout's top view, cast to RelativeLayout in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnBuy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AutoLinkTextView tvAutomaticPay;

  @NonNull
  public final TextView tvPrice;

  private ActivityOfferLongreadBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnBuy,
      @NonNull ImageView ivClose,
      @NonNull AutoLinkTextView tvAutomaticPay,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.ivClose = ivClose;
    this.tvAutomaticPay = tvAutomaticPay;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferLongreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferLongreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand, so parent only supplies layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_offer_longread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferLongreadBinding bind(@NonNull View rootView) {
    int id;
    // The block label lets any failed lookup jump to the error, with id still naming the view that
    // was missing.
    missingId: {
      id = R.id.btn_buy;
      // Looks among the root's children and their descendants.
      AppCompatButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_automatic_pay;
      AutoLinkTextView tvAutomaticPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; calling bind on another view type throws
      // ClassCastException.
      return new ActivityOfferLongreadBinding((RelativeLayout) rootView, btnBuy, ivClose,
          tvAutomaticPay, tvPrice);
    }
    // Reached only after a break. getResourceName turns the id into a readable name for the
    // message, such as one ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
