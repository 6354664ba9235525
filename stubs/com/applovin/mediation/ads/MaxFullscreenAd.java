// Stand-in for the AppLovin MAX SDK: what its interstitial and app-open ads share. No ad network is
// reached here, so a load gets no answer, no ad becomes ready and nothing is shown.
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

abstract class MaxFullscreenAd {
    public void setListener(MaxAdListener listener) {
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
    }

    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
