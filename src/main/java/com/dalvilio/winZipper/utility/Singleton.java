/*
 * Keeps app-wide state in one lazily created instance: the shared file list, an interstitial ad
 * counter, favorites read back from preferences and one Facebook banner view that moves between
 * layouts. clear() drops the instance, so the next getInstance starts with all of this empty.
 */
package com.dalvilio.winZipper.utility;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.dalvilio.winZipper.sharedPrefs.SharedPrefs;

import java.util.ArrayList;
import java.util.Set;

import zip.unzip.fileextractor.zipx.R;

public class Singleton {
    private static Singleton singleton;
    private ArrayList<Object> allFilesData;
    private ArrayList<String> favoriteFiles;
    AdView bannerAdView;
    private Singleton() {

    }

    public static Singleton getInstance() {
        if (singleton == null) {
            singleton = new Singleton();
        }

        return singleton;
    }

    public ArrayList<Object> getFiles() {
        if (allFilesData == null) {
            allFilesData = new ArrayList<>();
        }
        return allFilesData;
    }

    public void clear() {
        singleton = null;
    }

    private int interstitialAdCounter = 0;

    public int getInterstitialAdCounter() {
        return interstitialAdCounter;
    }

    public void setInterstitialAdCounter(int interstitialAdCounter) {
        // A value of 3 is stored as 0, so counting up by one cycles 0, 1, 2, 0; any other value is
        // kept as given.
        if(interstitialAdCounter==3) this.interstitialAdCounter = 0;
        else this.interstitialAdCounter = interstitialAdCounter;
    }
    public ArrayList<String> getFavoriteFiles(Context context) {
        Set<String> savedFiles = new SharedPrefs(context).getFavoriteFiles();
        // Rebuilt from preferences on every call, so changes made to a list returned earlier are
        // not saved; the order follows the stored set.
        if (savedFiles == null) favoriteFiles = new ArrayList<>();
        else favoriteFiles = new ArrayList<>(savedFiles);
        return favoriteFiles;
    }

    public void showFbBannerAd(Context context, LinearLayout linearLayout) {
        SharedPrefs sharedPrefs = new SharedPrefs(context);
        // Paid users get no banner.
        if (sharedPrefs.getAppUserType() == Const.FreeUser || sharedPrefs.getAppUserType() == Const.NewUser) {
            // The banner is created and loaded once per instance, with the first context given,
            // and reused after that.
            if (bannerAdView == null) {
                bannerAdView = new AdView(context, context.getResources().getString(R.string.fb_bannerid), AdSize.BANNER_HEIGHT_50);
                bannerAdView.loadAd(bannerAdView.buildLoadAdConfig().build());
            }
            // A view can have only one parent, so the banner is detached from its previous layout
            // before it is added to this one.
            if (bannerAdView.getParent() != null) {
                ((ViewGroup) bannerAdView.getParent()).removeView(bannerAdView);
            }
            linearLayout.addView(bannerAdView);
        }
    }
}
