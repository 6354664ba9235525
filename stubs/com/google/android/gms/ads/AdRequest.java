// Stand-in for Google Mobile Ads (play-services-ads), whose app-open API no served version has:
// an ad request, with only the members that the app calls.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
