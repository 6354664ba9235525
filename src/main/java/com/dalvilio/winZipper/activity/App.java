/*
 * Application subclass that sets up process-wide state at startup: it exposes itself and its
 * application context through static getters, creates the billing helper and mirrors its pro
 * status into a preference, and starts the ad SDKs. Both getters return null until onCreate
 * assigns them.
 */
package com.dalvilio.winZipper.activity;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.dalvilio.winZipper.ad.MaxAppOpenManager;
import com.dalvilio.winZipper.billing.BillingHelper;
import com.dalvilio.winZipper.sharedPrefs.SharedPrefs;
import com.dalvilio.winZipper.utility.AudienceNetworkInitializeHelper;

public class App extends Application {

    private static App instance;
    public BillingHelper billingHelper;
    public static boolean tutorialShowed = false;

    public static App getInstance() {
        return instance;
    }

    SharedPrefs prefs;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        billingHelper = new BillingHelper(this);
        // observeForever has no lifecycle owner, so this observer stays attached for the whole
        // process and rewrites the flag, stored as the inverse of isPro, each time the value
        // changes.
        billingHelper.isPro().observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPro) {
                App.this.getSharedPreferences("tst" + App.this.getPackageName(), 0).edit().putBoolean("ads" + App.this.getPackageName(), !isPro).apply();
            }
        });
        context = getApplicationContext();
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // The app-open manager only exists after the SDK reports initialization; until
                // then the field stays null.
                appOpenManager = new MaxAppOpenManager(App.this);
            }
        });
        prefs = new SharedPrefs(App.this);
        AudienceNetworkAds.initialize(getApplicationContext());
        AudienceNetworkInitializeHelper.initialize(getApplicationContext());
    }

    private MaxAppOpenManager appOpenManager;

    private static Context context;

    public static Context getContext() {
        return context;
    }
}
