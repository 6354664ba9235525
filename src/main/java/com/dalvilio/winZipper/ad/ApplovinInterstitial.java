/*
 * Keeps a single MAX interstitial in static state, loads it for users without pro, and shows it
 * when it is ready. Each load call builds a new ad object and listener, replaces the stored one
 * and starts loading it. Each show displays a ready ad and then calls load again, so the next ad
 * starts loading at once. Failed loads retry through a handler with a delay that doubles up to 64
 * seconds, and retryAttempt returns to zero when a load succeeds.
 */
package com.dalvilio.winZipper.ad;

import android.app.Activity;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.dalvilio.winZipper.FireAnalytics;
import com.dalvilio.winZipper.sharedPrefs.SharedPrefs;

import java.util.concurrent.TimeUnit;

public class ApplovinInterstitial {
    public static void load(Activity activity) {
        // Pro users get no ad object at all; both show overloads also check the pro flag before
        // showing.
        if (new SharedPrefs(activity).getPro()) return;
        // If the constructor throws, the error is swallowed and the stored field keeps its
        // previous value, which may be null.
        try {
            interstitialAd = new MaxInterstitialAd("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", activity);
        } catch (Throwable e) {
            return;
        }
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                retryAttempt = 0;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                retryAttempt++;
                // The delay is 2^min(6, retryAttempt) seconds: an attempt count of 1 gives 2 s, 3
                // gives 8 s, and 6 or more gives the 64 s cap.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                new Handler().postDelayed(() -> {
                    interstitialAd.loadAd();
                }, delayMillis);
                FireAnalytics.sendEvent("zip_ads_int_open");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Reloads the same object after dismissal so the next show can find a ready ad.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Retries after the same growing delay: 2^min(6, n) seconds.
                retryAttempt++;
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                // The lambda reads the static field when it runs, so it loads whichever object
                // load stored last.
                new Handler().postDelayed(() -> interstitialAd.loadAd(), delayMillis);
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });
        interstitialAd.loadAd();
    }

    private static MaxInterstitialAd interstitialAd;

    /**
     * One counter is shared by every load; only onAdLoaded sets it back to zero.
     */
    private static int retryAttempt;


    public static void show(Activity activity, MaxAdRevenueListener revenueListener) {
        // All three checks must pass: an ad object exists, it has finished loading, and the user
        // is not pro.
        if (interstitialAd != null && interstitialAd.isReady() && !new SharedPrefs(activity).getPro()) {
            interstitialAd.setRevenueListener(revenueListener);
            interstitialAd.showAd();
            // load replaces the shown object with a new one and starts loading it.
            load(activity);
        }
    }

    /**
     * Behaves like the other overload, with an extra source tag that does not change the result.
     */
    public static void show(FragmentActivity activity, String source, MaxAdRevenueListener appLovinNativeIntResultAdListener) {
        if (interstitialAd != null && interstitialAd.isReady() && !new SharedPrefs(activity).getPro()) {
            interstitialAd.setRevenueListener(appLovinNativeIntResultAdListener);
            interstitialAd.showAd();
            if (!source.equals("")) {

            }
            load(activity);
        }
    }
}
