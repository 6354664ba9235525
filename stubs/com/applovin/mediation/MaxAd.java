// Stand-in for the AppLovin MAX SDK: a served ad, as the listeners receive it.
package com.applovin.mediation;

public interface MaxAd {
    double getRevenue();

    String getNetworkName();

    MaxAdFormat getFormat();

    String getAdUnitId();
}
