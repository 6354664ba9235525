/*
 * Builds MAX ad views and puts them into a caller's container: show places a standard banner sized
 * from a dimension resource, and showMRec places a fixed 300 by 250 dp medium rectangle. Both send
 * load success or failure to an optional OnBannerListener, log a display event to analytics and
 * pass revenue callbacks to the caller's listener. Each call creates a new view, adds it to the
 * container before loading, and then starts the load, so the container holds an empty view until
 * the ad arrives.
 */
package com.dalvilio.winZipper.ad;

import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.dalvilio.winZipper.FireAnalytics;

import zip.unzip.fileextractor.zipx.R;

public class ApplovinBanner {
    public static void show(ViewGroup adContainer, OnBannerListener listener, MaxAdRevenueListener revenueListener) {
        MaxAdView adView = new MaxAdView("YOUR_MAX_BANNER_AD_UNIT_ID", adContainer.getContext());
        adView.setRevenueListener(revenueListener);


        // show empties the container first, so calling it again replaces the earlier banner;
        // showMRec has no such step, so each call adds one more view.
        adContainer.removeAllViews();
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // The listener is optional; with null, load results are only visible through the
                // ad view itself.
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                FireAnalytics.sendEvent("zip_ads_banner_open");
            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) { }
        });

        // The width fills the parent and the height comes from the banner_height dimension in
        // pixels, so the banner height can be changed in resources without touching this code.
        int height = adContainer.getContext().getResources().getDimensionPixelSize(R.dimen.banner_height);
        adView.setLayoutParams(new android.widget.FrameLayout.LayoutParams(
                android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                height
        ));
        adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * Each load attempt ends in exactly one of these two callbacks: onSuccess from onAdLoaded or
     * onError from onAdLoadFailed.
     */
    public interface OnBannerListener {
        void onSuccess();
        void onError();
    }

    public static void showMRec(ViewGroup adContainer, OnBannerListener listener, MaxAdRevenueListener revenueListener) {
        // The MREC format is passed explicitly here, while the banner constructor in show uses the
        // default format.
        MaxAdView adView = new MaxAdView("YOUR_MAX_MREC_AD_UNIT_ID", MaxAdFormat.MREC, adContainer.getContext());
        adView.setRevenueListener(revenueListener);

// Set MREC width and height
        int width = AppLovinSdkUtils.dpToPx(adContainer.getContext(), 300);
        // dpToPx scales by screen density; at density 2.0 the 300 by 250 dp box becomes 600 by 500
        // pixels.
        int height = AppLovinSdkUtils.dpToPx(adContainer.getContext(), 250);
        adView.setLayoutParams(new android.widget.FrameLayout.LayoutParams(width, height));

// Make background transparent
        adView.setBackgroundColor(adContainer.getContext().getResources().getColor(R.color.color_transparent));

// Set ad listener.
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                // A separate event name keeps MREC impressions apart from the banner ones in
                // analytics.
                FireAnalytics.sendEvent("zip_ads_mrec_open");
            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) { }
        });

// Load the ad.
        adContainer.addView(adView);
        adView.loadAd();
    }


}
