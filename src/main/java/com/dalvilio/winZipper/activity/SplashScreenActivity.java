/*
 * Shows the splash layout with a progress bar that turns into a start button after a delay, then
 * sends the user on from that button. On a click, missing permissions open the permission screen
 * and leave the splash in place. Otherwise the tutorial flag in shared preferences picks
 * onboarding or the main screen, and the splash finishes. onResume skips the button and goes
 * straight to onboarding whenever permissions are granted but the tutorial is unfinished. The
 * activity also registers itself with the app-open ad manager and resets the static flag that
 * manager uses to show at most one app-open ad on this splash.
 */
package com.dalvilio.winZipper.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.dalvilio.winZipper.FireAnalytics;
import com.dalvilio.winZipper.ad.MaxAppOpenManager;
import com.dalvilio.winZipper.sharedPrefs.SharedPrefs;
import com.dalvilio.winZipper.utility.Const;

import zip.unzip.fileextractor.zipx.R;

public class SplashScreenActivity extends BaseActivity {

    boolean isMoveToNext = true;
    boolean isAdLoad = false;
    SharedPrefs prefs;
    /**
     * Read and set by MaxAppOpenManager after it shows an app-open ad here; onCreate resets it to
     * false for each new splash.
     */
    public static boolean splashAoaShowed = false;
    /**
     * Static and assigned only in initFacebookInterstitialAD, so it stays null until that method
     * runs.
     */
    public static InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Audience Network is initialized before initFacebookInterstitialAD builds an
        // InterstitialAd from it.
        AudienceNetworkAds.initialize(this);

        setContentView(R.layout.activity_splash);
        // Set in onCreate and again by the manager's onActivityStarted, so an app-open ad that
        // finishes loading before onStart still finds the splash current in tryShowInSplash.
        MaxAppOpenManager.currentActivity = SplashScreenActivity.this;
        splashAoaShowed = false;
        prefs = new SharedPrefs(this);
        mHandler = new Handler();
        btnStart = findViewById(R.id.btn_get_started);
        pbLoading = findViewById(R.id.pb_loading);
        mRunable = new Runnable() {
            @Override
            public void run() {
                btnStart.setVisibility(View.VISIBLE);
                pbLoading.setVisibility(View.GONE);
            }
        };
        // After 5000 ms the progress bar is swapped for the start button; onBackPressed and
        // onDestroy cancel this.
        mHandler.postDelayed(mRunable, 5000);

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }

        btnStart.setOnClickListener(view -> {
            FireAnalytics.sendEvent("zip_getstarted_click");
            // Without permissions the splash is not finished, so returning from PermissionActivity
            // runs onResume here again.
            if (!hasPermissions()) {
                Intent intent = new Intent(getBaseContext(), PermissionActivity.class);
                startActivity(intent);
            } else {
                if (!prefs.getTutorialFinished()) {
                    Intent i = new Intent(SplashScreenActivity.this, OnBoardingActivity.class);
                    startActivity(i);
                } else {
                    Intent i = new Intent(SplashScreenActivity.this, MainActivity.class);
                    startActivity(i);
                }
                // Only the permitted branch finishes the splash, after either onboarding or the
                // main screen has been started.
                finish();
            }
        });
    }

    Runnable mRunable;
    Handler mHandler;

    AppCompatButton btnStart;
    ProgressBar pbLoading;

    @Override
    protected void onResume() {
        super.onResume();

        // For example, a first-run user who grants permissions on PermissionActivity and comes
        // back reaches onboarding without pressing the button, while a user who has finished the
        // tutorial still has to press it.
        if (hasPermissions() && !prefs.getTutorialFinished()) {
            Intent i = new Intent(SplashScreenActivity.this, OnBoardingActivity.class);
            startActivity(i);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Removes the pending runnable so it does not change the views of a destroyed activity.
        mHandler.removeCallbacks(mRunable);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        mHandler.removeCallbacks(mRunable);
        super.onBackPressed();
    }

    public native String stringFromJNI();

    void initFacebookInterstitialAD() {
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interid));
        // Only free and new user types start a load; for any other type the ad object is created
        // but never loaded.
        if (prefs.getAppUserType() == Const.FreeUser || prefs.getAppUserType() == Const.NewUser) {
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().build());
        }
    }
}
