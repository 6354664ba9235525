/*
 * Logs a named Firebase Analytics event with no parameters through App's shared context, printing
 * and swallowing any error thrown.
 */
package com.dalvilio.winZipper;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvilio.winZipper.activity.App;

public class FireAnalytics {
    public static void sendEvent(String name) {
        try {
            FirebaseAnalytics.getInstance(App.getContext()).logEvent(name, new Bundle());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
