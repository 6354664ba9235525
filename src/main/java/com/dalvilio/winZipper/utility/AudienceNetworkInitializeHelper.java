/*
 * initialize does nothing once the SDK reports itself ready, and otherwise starts it with a fresh
 * instance of this class as the listener.
 */
package com.dalvilio.winZipper.utility;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Starts the Audience Network SDK once per process and logs how its initialisation ended.
 */
public class AudienceNetworkInitializeHelper implements AudienceNetworkAds.InitListener {

    public static void initialize(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.buildInitSettings(context)
                    .withInitListener(new AudienceNetworkInitializeHelper())
                    .initialize();
        }
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        // Only logs the result's message at debug level under the SDK's own tag; the outcome is
        // not acted on further.
        Log.d(AudienceNetworkAds.TAG, result.getMessage());
    }
}
