// Stand-in for Google Mobile Ads (play-services-ads): an error while loading an ad.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
