/*
 * Manages one MAX app-open ad for the whole app. The constructor registers for process lifecycle
 * and activity callbacks and starts the first load. Each activity start is stored in the static
 * currentActivity. Each time the process comes to the foreground, showAdIfReady filters the case
 * and then shows a ready ad or starts a new load. A finished load goes to tryShowInSplash, which
 * shows the ad at once if the splash is current. After the ad is hidden or fails to display, a new
 * load starts, and each paid impression is logged to Firebase Analytics as a revenue event.
 */
package com.dalvilio.winZipper.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvilio.winZipper.FireAnalytics;
import com.dalvilio.winZipper.activity.App;
import com.dalvilio.winZipper.activity.OfferLongreadActivity;
import com.dalvilio.winZipper.activity.SplashScreenActivity;
import com.dalvilio.winZipper.activity.SubscriptionLongreadComplexActivity;
import com.dalvilio.winZipper.sharedPrefs.SharedPrefs;

public class MaxAppOpenManager
        implements LifecycleObserver, MaxAdListener, Application.ActivityLifecycleCallbacks, MaxAdRevenueListener {

    private final MaxAppOpenAd appOpenAd;
    private final App application;
    /**
     * This static field is shared with SplashScreenActivity, which sets it in onCreate;
     * onActivityStarted updates it for every other activity.
     */
    public static Activity currentActivity;
    SharedPrefs prefs;

    public MaxAppOpenManager(App myApplication) {
        // Process ON_START fires when the app as a whole enters the foreground, not on each
        // activity change, so showAdIfReady runs once per return to the app.
        ProcessLifecycleOwner.get().getLifecycle().addObserver( this);
        this.application = myApplication;
        application.registerActivityLifecycleCallbacks(this);

        prefs = new SharedPrefs(myApplication);

        appOpenAd = new MaxAppOpenAd("YOUR_MAX_APP_OPEN_AD_UNIT_ID", application);
        appOpenAd.setListener(this);
        appOpenAd.loadAd();
    }

    private void showAdIfReady() {
        // Returns without loading if the SDK is not initialized, so nothing is requested before
        // the SDK is ready.
        if (appOpenAd == null || !AppLovinSdk.getInstance(application).isInitialized()) return;

        // The offer and subscription screens never show the app-open ad.
        if(currentActivity instanceof OfferLongreadActivity) return;

        if ((currentActivity instanceof SubscriptionLongreadComplexActivity)) {
            return;
        }
        if (prefs.getPro()) {
            // if pro then return
            return;
        }
        if (!prefs.getTutorialFinished()) {
            //if tutorial not completed by user then return

            return;
        }
        // The revenue listener is attached before any show so that paid impressions reach
        // onAdRevenuePaid.
        appOpenAd.setRevenueListener(this);
        if (appOpenAd.isReady() && currentActivity.getLocalClassName().contains("com.dalvilio.winZipper")) {

            // On the splash the ad is shown at most once per splash and only to users who have
            // finished the tutorial, and the show is tagged as a second open.
            if (currentActivity instanceof SplashScreenActivity) {
                if (prefs.getTutorialFinished() && !SplashScreenActivity.splashAoaShowed) {
                    appOpenAd.showAd();
                    FireAnalytics.sendEvent("zip_aoa_secondopen");
                    SplashScreenActivity.splashAoaShowed = true;
                }
            } else {
                appOpenAd.showAd();
            }

        } else {
            // When no ready ad can be shown, a new load starts, and its onAdLoaded shows it only
            // if the splash is current at that moment.
            appOpenAd.loadAd();
        }
    }

    /**
     * Unlike showAdIfReady, this also shows the ad when the tutorial is unfinished and tags that
     * show as a first open; it skips the offer, subscription and SDK checks.
     */
    public void tryShowInSplash(){
        if (currentActivity instanceof SplashScreenActivity) {
            if (appOpenAd.isReady() && !prefs.getPro()) {
                if (!SplashScreenActivity.splashAoaShowed) {
                    if (prefs.getTutorialFinished()) {
                        FireAnalytics.sendEvent("zip_aoa_secondopen");
                    } else {
                        FireAnalytics.sendEvent("zip_aoa_firstopen");
                    }
                    appOpenAd.setRevenueListener(this);
                    appOpenAd.showAd();
                    SplashScreenActivity.splashAoaShowed = true;
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfReady();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        tryShowInSplash();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

        Log.d("d", "d");
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        FireAnalytics.sendEvent("zip_ads_aoa_open");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Starts loading the next ad as soon as one is closed, so a later foreground can show it
        // without waiting.
        appOpenAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A failed display also starts a fresh load, so the manager does not keep an ad that
        // cannot be shown.
        appOpenAd.loadAd();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onAdRevenuePaid(MaxAd impressionData) {
        // Any exception, for example from a null activity or format, is swallowed, so revenue
        // logging never interrupts the ad flow.
        try {
            double revenue = impressionData.getRevenue();

            FirebaseAnalytics.getInstance(currentActivity);

            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.AD_PLATFORM, "appLovin");
            params.putString(FirebaseAnalytics.Param.AD_SOURCE, impressionData.getNetworkName());
            params.putString(FirebaseAnalytics.Param.AD_FORMAT, impressionData.getFormat().getLabel());
            params.putString(FirebaseAnalytics.Param.AD_UNIT_NAME, impressionData.getAdUnitId());
            // The revenue value reported by MAX goes into Firebase's VALUE parameter, and the
            // currency is always sent as USD.
            params.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
            params.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
            FirebaseAnalytics.getInstance(currentActivity).logEvent("t_roas_ads", params);
        } catch (Throwable ignore) {
        }
    }
}
