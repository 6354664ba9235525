/*
 * Shows a full-screen app open ad when the app as a whole comes to the foreground, for users
 * stored as free or new. The constructor registers for per-activity callbacks, which keep
 * currentActivity pointing at the last started or resumed activity, and for process lifecycle
 * events, which lead to onStart. showAdIfAvailable either shows the held ad or fetches one.
 * fetchAd keeps at most one loaded ad with its load time, and an ad older than four hours counts
 * as absent. Dismissing a shown ad clears it and starts the next load.
 */
package com.dalvilio.winZipper.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.dalvilio.winZipper.activity.App;
import com.dalvilio.winZipper.activity.SplashScreenActivity;
import com.dalvilio.winZipper.sharedPrefs.SharedPrefs;

import java.util.Date;
import java.util.List;

import zip.unzip.fileextractor.zipx.R;

/** Prefetches App Open Ads. */
public class AppOpenManager
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static, so it is shared by every instance; it becomes true only once the ad is on screen and
     * goes back to false on dismissal.
     */
    private static boolean isShowingAd = false;
    /**
     * The activity an ad is shown on; null after any activity is destroyed, until another one
     * starts or resumes.
     */
    private Activity currentActivity;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final App myApplication;
    /**
     * Time of the last successful load in milliseconds; 0 before any load.
     */
    private long loadTime = 0;
    SharedPrefs prefs;

    public AppOpenManager(App myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // Process events reach onStart through AppOpenManager_LifecycleAdapter on ON_START.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        prefs=new SharedPrefs(myApplication.getApplicationContext());
    }

    /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Paid users get no ad, and no ad is shown over the splash screen.
        if (prefs.getAppUserType()==Const.FreeUser || prefs.getAppUserType() == Const.NewUser){
            if (!(currentActivity instanceof SplashScreenActivity)) {
                showAdIfAvailable();
            }
        }
    }

    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable() {
        // If the app open ad is already showing, do not show the ad again.
        if (!isShowingAd && isAdAvailable()) {
            Utility.logCatMsg("Will show ad.");

            // The callback is attached before show, so dismissal clears the ad and fetches a new
            // one; a failed show changes no state.
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;

                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            if(appOpenAd!=null) {
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                appOpenAd.show(currentActivity);
            }

        }
        else {
            Utility.logCatMsg("Can not show ad.");
            // Also reached while an ad is showing; fetchAd then returns at once if the held ad is
            // still under four hours old.
            fetchAd();
        }
    }
    /**
     * Compares the class's canonical name, ignoring case, with the base activity of every running
     * task; currentActivity must be set.
     */
    protected Boolean isActivityRunning(Class activityClass) {
        ActivityManager activityManager = (ActivityManager) currentActivity.getSystemService (Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);

        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (activityClass.getCanonicalName().equalsIgnoreCase(task.baseActivity.getClassName()))
                return true;
        }

        return false;
    }

    /** Request an ad. */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        // A new callback is made per load; a load still pending does not stop another call from
        // starting a second one, since only a held, fresh ad does.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(appOpenAd);
                        appOpenAd = ad;
                        // Stamping the time here starts the four-hour window checked by
                        // isAdAvailable.
                        loadTime = (new Date()).getTime();
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load keeps no state; the next showAdIfAvailable call tries
                        // again.
                        super.onAdFailedToLoad(loadAdError);
                    }
                };
        AdRequest request = getAdRequest();
        // Loads a portrait ad for the ad unit id kept in the string resources.
        AppOpenAd.load(
                myApplication, myApplication.getString(R.string.admob_open_ad), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /** Creates and returns ad request. */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Utility method to check if ad was loaded more than n hours ago. */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: with numHours 4 the limit is 4 × 3600 × 1000 = 14,400,000 ms, so an ad loaded
        // five hours ago fails the check. With loadTime still 0 the difference is the whole clock
        // value, and the check fails too.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSeconds = numHours * 3600 * 1000;
        return dateDifference < numMilliSeconds;
    }

    /** Utility method to check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        // Requires both a held ad and a load under four hours old.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared for whichever activity is destroyed, not only the current one.
        currentActivity = null;
    }

}
