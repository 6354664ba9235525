/*
 * Holds the subscription layout's forty-four required views in final fields. For each of yearly,
 * monthly and weekly there are title, current, old and per-week price texts, each mirrored by a
 * view whose id ends in _bottom. There are also timer digits, a hint, the buy button, the close
 * icon, a progress frame and a scroll view. inflate creates the layout and hands it to bind, which
 * finds each id under the root in alphabetical order and throws at the first missing one. The
 * constructor only stores what bind found.
 */
package com.dalvilio.winZipper.officeWork.officereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvilio.winZipper.officeWork.officereader.R;
import io.github.armcha.autolink.AutoLinkTextView;

/**
 * Binding for R.layout.activity_subscription_longread_complex: the yearly, monthly and weekly offer
 * rows, each also in a mirrored bottom block, the countdown, buy and close.
 */
public final class ActivitySubscriptionLongreadComplexBinding implements ViewBinding {
  /**
   * Top view of the layout, cast to FrameLayout in bind and returned by getRoot; it is not looked
   * up by id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only button bound here. It is found by btn_buy_trial and checked first, so it is the one
   * reported when several ids are missing.
   */
  @NonNull
  public final AppCompatButton btnBuyTrial;

  /**
   * A FrameLayout found by fl_progress_bar, separate from the root even though both share the
   * type.
   */
  @NonNull
  public final FrameLayout flProgressBar;

  /**
   * The layout's hsv view must be a HorizontalScrollView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView hsv;

  /**
   * Found by iv_close, an id also used in the offer layout; each binding searches only under its
   * own root, so the two never clash.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Monthly container with a twin whose id ends in _bottom. The two are distinct views, so code
   * must update both to keep them alike.
   */
  @NonNull
  public final LinearLayout llMonthly;

  @NonNull
  public final LinearLayout llMonthlyBottom;

  /**
   * Checked for presence only; bind does not check that the hour, minute and second texts sit
   * inside it.
   */
  @NonNull
  public final LinearLayout llTimer;

  /**
   * Weekly container; its _bottom twin is a separate LinearLayout found by its own id.
   */
  @NonNull
  public final LinearLayout llWeekly;

  @NonNull
  public final LinearLayout llWeeklyBottom;

  /**
   * Yearly container, last of the three, with llYearlyBottom as its separately found twin.
   */
  @NonNull
  public final LinearLayout llYearly;

  @NonNull
  public final LinearLayout llYearlyBottom;

  /**
   * Both tv_88_off and tv_88_off_bottom must exist in the layout, or bind throws.
   */
  @NonNull
  public final TextView tv88Off;

  @NonNull
  public final TextView tv88OffBottom;

  /**
   * The only AutoLinkTextView here; every other text field is a plain TextView.
   */
  @NonNull
  public final AutoLinkTextView tvBottomHint;

  /**
   * Hours are two separate texts, tvHour1 then tvHour2; minutes and seconds follow the same
   * two-view pattern.
   */
  @NonNull
  public final TextView tvHour1;

  @NonNull
  public final TextView tvHour2;

  @NonNull
  public final TextView tvMin1;

  @NonNull
  public final TextView tvMin2;

  /**
   * Titles come in pairs too. Together with the prices, each plan has eight TextViews here, 24
   * across the three plans.
   */
  @NonNull
  public final TextView tvMonthlyTitle;

  @NonNull
  public final TextView tvMonthlyTitleBottom;

  /**
   * Monthly prices: current, old and per-week, each with its own _bottom view, giving six
   * TextViews found by six ids.
   */
  @NonNull
  public final TextView tvPriceMonthly;

  @NonNull
  public final TextView tvPriceMonthlyBottom;

  @NonNull
  public final TextView tvPriceMonthlyOld;

  @NonNull
  public final TextView tvPriceMonthlyOldBottom;

  @NonNull
  public final TextView tvPriceMonthlyPerWeek;

  @NonNull
  public final TextView tvPriceMonthlyPerWeekBottom;

  /**
   * Weekly prices follow the same six-view pattern as monthly.
   */
  @NonNull
  public final TextView tvPriceWeekly;

  @NonNull
  public final TextView tvPriceWeeklyBottom;

  @NonNull
  public final TextView tvPriceWeeklyOld;

  @NonNull
  public final TextView tvPriceWeeklyOldBottom;

  @NonNull
  public final TextView tvPriceWeeklyPerWeek;

  @NonNull
  public final TextView tvPriceWeeklyPerWeekBottom;

  /**
   * Yearly prices, also six views; these are looked up just before the seconds digits.
   */
  @NonNull
  public final TextView tvPriceYearly;

  @NonNull
  public final TextView tvPriceYearlyBottom;

  @NonNull
  public final TextView tvPriceYearlyOld;

  @NonNull
  public final TextView tvPriceYearlyOldBottom;

  @NonNull
  public final TextView tvPriceYearlyPerWeek;

  @NonNull
  public final TextView tvPriceYearlyPerWeekBottom;

  /**
   * Seconds, the last of the three two-digit groups; bind looks these up after the yearly prices,
   * following id order.
   */
  @NonNull
  public final TextView tvSec1;

  @NonNull
  public final TextView tvSec2;

  @NonNull
  public final TextView tvWeeklyTitle;

  @NonNull
  public final TextView tvWeeklyTitleBottom;

  @NonNull
  public final TextView tvYearlyTitle;

  @NonNull
  public final TextView tvYearlyTitleBottom;

  /**
   * Only stores references. Because it is private and called only from bind, every field is
   * checked non-null before it is set.
   */
  private ActivitySubscriptionLongreadComplexBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnBuyTrial,
      @NonNull FrameLayout flProgressBar,
      @NonNull HorizontalScrollView hsv,
      @NonNull ImageView ivClose,
      @NonNull LinearLayout llMonthly,
      @NonNull LinearLayout llMonthlyBottom,
      @NonNull LinearLayout llTimer,
      @NonNull LinearLayout llWeekly,
      @NonNull LinearLayout llWeeklyBottom,
      @NonNull LinearLayout llYearly,
      @NonNull LinearLayout llYearlyBottom,
      @NonNull TextView tv88Off,
      @NonNull TextView tv88OffBottom,
      @NonNull AutoLinkTextView tvBottomHint,
      @NonNull TextView tvHour1,
      @NonNull TextView tvHour2,
      @NonNull TextView tvMin1,
      @NonNull TextView tvMin2,
      @NonNull TextView tvMonthlyTitle,
      @NonNull TextView tvMonthlyTitleBottom,
      @NonNull TextView tvPriceMonthly,
      @NonNull TextView tvPriceMonthlyBottom,
      @NonNull TextView tvPriceMonthlyOld,
      @NonNull TextView tvPriceMonthlyOldBottom,
      @NonNull TextView tvPriceMonthlyPerWeek,
      @NonNull TextView tvPriceMonthlyPerWeekBottom,
      @NonNull TextView tvPriceWeekly,
      @NonNull TextView tvPriceWeeklyBottom,
      @NonNull TextView tvPriceWeeklyOld,
      @NonNull TextView tvPriceWeeklyOldBottom,
      @NonNull TextView tvPriceWeeklyPerWeek,
      @NonNull TextView tvPriceWeeklyPerWeekBottom,
      @NonNull TextView tvPriceYearly,
      @NonNull TextView tvPriceYearlyBottom,
      @NonNull TextView tvPriceYearlyOld,
      @NonNull TextView tvPriceYearlyOldBottom,
      @NonNull TextView tvPriceYearlyPerWeek,
      @NonNull TextView tvPriceYearlyPerWeekBottom,
      @NonNull TextView tvSec1,
      @NonNull TextView tvSec2,
      @NonNull TextView tvWeeklyTitle,
      @NonNull TextView tvWeeklyTitleBottom,
      @NonNull TextView tvYearlyTitle,
      @NonNull TextView tvYearlyTitleBottom) {
    this.rootView = rootView;
    this.btnBuyTrial = btnBuyTrial;
    this.flProgressBar = flProgressBar;
    this.hsv = hsv;
    this.ivClose = ivClose;
    this.llMonthly = llMonthly;
    this.llMonthlyBottom = llMonthlyBottom;
    this.llTimer = llTimer;
    this.llWeekly = llWeekly;
    this.llWeeklyBottom = llWeeklyBottom;
    this.llYearly = llYearly;
    this.llYearlyBottom = llYearlyBottom;
    this.tv88Off = tv88Off;
    this.tv88OffBottom = tv88OffBottom;
    this.tvBottomHint = tvBottomHint;
    this.tvHour1 = tvHour1;
    this.tvHour2 = tvHour2;
    this.tvMin1 = tvMin1;
    this.tvMin2 = tvMin2;
    this.tvMonthlyTitle = tvMonthlyTitle;
    this.tvMonthlyTitleBottom = tvMonthlyTitleBottom;
    this.tvPriceMonthly = tvPriceMonthly;
    this.tvPriceMonthlyBottom = tvPriceMonthlyBottom;
    this.tvPriceMonthlyOld = tvPriceMonthlyOld;
    this.tvPriceMonthlyOldBottom = tvPriceMonthlyOldBottom;
    this.tvPriceMonthlyPerWeek = tvPriceMonthlyPerWeek;
    this.tvPriceMonthlyPerWeekBottom = tvPriceMonthlyPerWeekBottom;
    this.tvPriceWeekly = tvPriceWeekly;
    this.tvPriceWeeklyBottom = tvPriceWeeklyBottom;
    this.tvPriceWeeklyOld = tvPriceWeeklyOld;
    this.tvPriceWeeklyOldBottom = tvPriceWeeklyOldBottom;
    this.tvPriceWeeklyPerWeek = tvPriceWeeklyPerWeek;
    this.tvPriceWeeklyPerWeekBottom = tvPriceWeeklyPerWeekBottom;
    this.tvPriceYearly = tvPriceYearly;
    this.tvPriceYearlyBottom = tvPriceYearlyBottom;
    this.tvPriceYearlyOld = tvPriceYearlyOld;
    this.tvPriceYearlyOldBottom = tvPriceYearlyOldBottom;
    this.tvPriceYearlyPerWeek = tvPriceYearlyPerWeek;
    this.tvPriceYearlyPerWeekBottom = tvPriceYearlyPerWeekBottom;
    this.tvSec1 = tvSec1;
    this.tvSec2 = tvSec2;
    this.tvWeeklyTitle = tvWeeklyTitle;
    this.tvWeeklyTitleBottom = tvWeeklyTitleBottom;
    this.tvYearlyTitle = tvYearlyTitle;
    this.tvYearlyTitleBottom = tvYearlyTitleBottom;
  }

  /**
   * Always the view passed to bind, already cast, so callers get FrameLayout methods without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A shortcut with no parent and no attaching.
   */
  @NonNull
  public static ActivitySubscriptionLongreadComplexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params during inflation even though attaching waits
   * until after.
   */
  @NonNull
  public static ActivitySubscriptionLongreadComplexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate itself; the view is added below instead, and a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_subscription_longread_complex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionLongreadComplexBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error at its end; success
    // returns from inside it.
    missingId: {
      id = R.id.btn_buy_trial;
      // findChildViewById searches the root's children and their descendants; a null here means
      // btn_buy_trial is not under this root.
      AppCompatButton btnBuyTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTrial == null) {
        break missingId;
      }

      id = R.id.fl_progress_bar;
      FrameLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_monthly;
      LinearLayout llMonthly = ViewBindings.findChildViewById(rootView, id);
      if (llMonthly == null) {
        break missingId;
      }

      // Each _bottom id is looked up right after its top twin, because the ids sort that way.
      id = R.id.ll_monthly_bottom;
      LinearLayout llMonthlyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llMonthlyBottom == null) {
        break missingId;
      }

      id = R.id.ll_timer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.ll_weekly;
      LinearLayout llWeekly = ViewBindings.findChildViewById(rootView, id);
      if (llWeekly == null) {
        break missingId;
      }

      id = R.id.ll_weekly_bottom;
      LinearLayout llWeeklyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llWeeklyBottom == null) {
        break missingId;
      }

      id = R.id.ll_yearly;
      LinearLayout llYearly = ViewBindings.findChildViewById(rootView, id);
      if (llYearly == null) {
        break missingId;
      }

      id = R.id.ll_yearly_bottom;
      LinearLayout llYearlyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llYearlyBottom == null) {
        break missingId;
      }

      // Ids are checked in alphabetical order, so if both tv_88_off and tv_hour_1 were missing,
      // the error would name tv_88_off.
      id = R.id.tv_88_off;
      TextView tv88Off = ViewBindings.findChildViewById(rootView, id);
      if (tv88Off == null) {
        break missingId;
      }

      id = R.id.tv_88_off_bottom;
      TextView tv88OffBottom = ViewBindings.findChildViewById(rootView, id);
      if (tv88OffBottom == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hint;
      AutoLinkTextView tvBottomHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomHint == null) {
        break missingId;
      }

      id = R.id.tv_hour_1;
      TextView tvHour1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHour1 == null) {
        break missingId;
      }

      id = R.id.tv_hour_2;
      TextView tvHour2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHour2 == null) {
        break missingId;
      }

      id = R.id.tv_min_1;
      TextView tvMin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMin1 == null) {
        break missingId;
      }

      id = R.id.tv_min_2;
      TextView tvMin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMin2 == null) {
        break missingId;
      }

      id = R.id.tv_monthly_title;
      TextView tvMonthlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyTitle == null) {
        break missingId;
      }

      id = R.id.tv_monthly_title_bottom;
      TextView tvMonthlyTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyTitleBottom == null) {
        break missingId;
      }

      id = R.id.tv_price_monthly;
      TextView tvPriceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonthly == null) {
        break missingId;
      }

      id = R.id.tv_price_monthly_bottom;
      TextView tvPriceMonthlyBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonthlyBottom == null) {
        break missingId;
      }

      id = R.id.tv_price_monthly_old;
      TextView tvPriceMonthlyOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonthlyOld == null) {
        break missingId;
      }

      id = R.id.tv_price_monthly_old_bottom;
      TextView tvPriceMonthlyOldBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonthlyOldBottom == null) {
        break missingId;
      }

      id = R.id.tv_price_monthly_per_week;
      TextView tvPriceMonthlyPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonthlyPerWeek == null) {
        break missingId;
      }

      id = R.id.tv_price_monthly_per_week_bottom;
      TextView tvPriceMonthlyPerWeekBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonthlyPerWeekBottom == null) {
        break missingId;
      }

      id = R.id.tv_price_weekly;
      TextView tvPriceWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeekly == null) {
        break missingId;
      }

      id = R.id.tv_price_weekly_bottom;
      TextView tvPriceWeeklyBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeeklyBottom == null) {
        break missingId;
      }

      id = R.id.tv_price_weekly_old;
      TextView tvPriceWeeklyOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeeklyOld == null) {
        break missingId;
      }

      id = R.id.tv_price_weekly_old_bottom;
      TextView tvPriceWeeklyOldBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeeklyOldBottom == null) {
        break missingId;
      }

      id = R.id.tv_price_weekly_per_week;
      TextView tvPriceWeeklyPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeeklyPerWeek == null) {
        break missingId;
      }

      id = R.id.tv_price_weekly_per_week_bottom;
      TextView tvPriceWeeklyPerWeekBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeeklyPerWeekBottom == null) {
        break missingId;
      }

      id = R.id.tv_price_yearly;
      TextView tvPriceYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYearly == null) {
        break missingId;
      }

      id = R.id.tv_price_yearly_bottom;
      TextView tvPriceYearlyBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYearlyBottom == null) {
        break missingId;
      }

      id = R.id.tv_price_yearly_old;
      TextView tvPriceYearlyOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYearlyOld == null) {
        break missingId;
      }

      id = R.id.tv_price_yearly_old_bottom;
      TextView tvPriceYearlyOldBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYearlyOldBottom == null) {
        break missingId;
      }

      id = R.id.tv_price_yearly_per_week;
      TextView tvPriceYearlyPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYearlyPerWeek == null) {
        break missingId;
      }

      id = R.id.tv_price_yearly_per_week_bottom;
      TextView tvPriceYearlyPerWeekBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYearlyPerWeekBottom == null) {
        break missingId;
      }

      id = R.id.tv_sec_1;
      TextView tvSec1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSec1 == null) {
        break missingId;
      }

      id = R.id.tv_sec_2;
      TextView tvSec2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSec2 == null) {
        break missingId;
      }

      id = R.id.tv_weekly_title;
      TextView tvWeeklyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyTitle == null) {
        break missingId;
      }

      id = R.id.tv_weekly_title_bottom;
      TextView tvWeeklyTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyTitleBottom == null) {
        break missingId;
      }

      id = R.id.tv_yearly_title;
      TextView tvYearlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyTitle == null) {
        break missingId;
      }

      // The last lookup; getting past it means all forty-four views were found.
      id = R.id.tv_yearly_title_bottom;
      TextView tvYearlyTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyTitleBottom == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share the TextView type, so
      // swapping two of them would still compile but bind the wrong fields.
      return new ActivitySubscriptionLongreadComplexBinding((FrameLayout) rootView,
          btnBuyTrial, flProgressBar, hsv, ivClose, llMonthly, llMonthlyBottom, llTimer,
          llWeekly, llWeeklyBottom, llYearly, llYearlyBottom, tv88Off, tv88OffBottom,
          tvBottomHint, tvHour1, tvHour2, tvMin1, tvMin2, tvMonthlyTitle,
          tvMonthlyTitleBottom, tvPriceMonthly, tvPriceMonthlyBottom, tvPriceMonthlyOld,
          tvPriceMonthlyOldBottom, tvPriceMonthlyPerWeek, tvPriceMonthlyPerWeekBottom,
          tvPriceWeekly, tvPriceWeeklyBottom, tvPriceWeeklyOld, tvPriceWeeklyOldBottom,
          tvPriceWeeklyPerWeek, tvPriceWeeklyPerWeekBottom, tvPriceYearly,
          tvPriceYearlyBottom, tvPriceYearlyOld, tvPriceYearlyOldBottom, tvPriceYearlyPerWeek,
          tvPriceYearlyPerWeekBottom, tvSec1, tvSec2, tvWeeklyTitle, tvWeeklyTitleBottom,
          tvYearlyTitle, tvYearlyTitleBottom);
    }
    // Runs only after a break; getResourceName turns the numeric id into its resource name for the
    // message, for example one ending in id/tv_sec_2.
    String missingId = rootView.getResources().getResourceName(id);
    // The whole bind fails here; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
