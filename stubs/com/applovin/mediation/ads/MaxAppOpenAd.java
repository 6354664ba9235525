// Stand-in for the AppLovin MAX SDK: an app-open ad that never becomes ready (MaxFullscreenAd).
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxAppOpenAd extends MaxFullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
    }
}
