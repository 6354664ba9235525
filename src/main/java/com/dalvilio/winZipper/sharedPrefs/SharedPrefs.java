/*
 * Reads and writes the app's settings in one private preferences file, one key per setting. Every
 * setter commits at once, so the value is on disk when it returns. The constructor leaves both
 * fields null when given a null context, after which any getter or setter throws a
 * NullPointerException.
 */
package com.dalvilio.winZipper.sharedPrefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvilio.winZipper.utility.Const;

import java.util.Set;

public class SharedPrefs {
    /**
     * A single editor is shared by all setters; each put is committed straight away.
     */
    SharedPreferences.Editor editor;
    SharedPreferences prefs;

    public SharedPrefs(Context context) {
        if (context != null) {
            prefs = context.getSharedPreferences("winRar", 0);
            editor = prefs.edit();
        }
    }

    public void setFavoriteFiles(Set<String> favoriteFiles) {
        editor.putStringSet("FavoriteFiles", favoriteFiles);
        editor.commit();
    }

    public Set<String> getFavoriteFiles() {
        // Null when no favorites were ever saved; Singleton.getFavoriteFiles turns that into an
        // empty list.
        return prefs.getStringSet("FavoriteFiles", null);
    }

    public void setPrivacyPolicyLinkChecked(boolean b) {
        editor.putBoolean("privacyPolicy", b);
        editor.commit();
    }

    public boolean isPrivacyPolicyLinkChecked() {
        return prefs.getBoolean("privacyPolicy", false);
    }

    public void setRewardedVideoClick(boolean b){
        editor.putBoolean("rewarded", b);
        editor.commit();
    }

    public boolean isRewardedVideoOpen() {
        return prefs.getBoolean("rewarded", false);
    }

    public void setShowHiddenFiles(boolean b) {
        editor.putBoolean("showHiddenFiles", b);
        editor.commit();
    }

    public boolean isShowHiddenFiles() {
        return prefs.getBoolean("showHiddenFiles", false);
    }

    public void setCount(int c) {
        editor.putInt("count", c);
        editor.commit();
    }

    /**
     * Starts at 1, not 0, when nothing has been stored; the rate click count below does the same.
     */
    public int getGetCount() {
        return prefs.getInt("count", 1);
    }

    public void setRateClickCount(int c) {
        editor.putInt("rateCount", c);
        editor.commit();
    }

    public int getGetRateClickCount() {
        return prefs.getInt("rateCount", 1);
    }

    public void setAppUserType(int n) {
        editor.putInt("userType", n);
        editor.commit();
    }

    public int getAppUserType() {
        // Defaults to Const.NewUser, so a user the billing code never checked is treated like a
        // free user by the ad code.
        return prefs.getInt("userType", Const.NewUser);
    }

    /**
     * Written by BillingHelper.setPro; separate from the user type above, which the other billing
     * calls write.
     */
    public void setPro(boolean b) {
        editor.putBoolean("user_pro", b);
        editor.commit();
    }

    public boolean getPro() {
        return prefs.getBoolean("user_pro", false);
    }

    //Check for First Open
    public void setFirstOpen(boolean b) {
        editor.putBoolean("first_open", b);
        editor.commit();
    }

    public boolean getFirstOpen() {
        //True is First Open
        return prefs.getBoolean("first_open", true);
    }

    //Tutorial Finished
    public void setTutorialFinished(boolean b) {
        editor.putBoolean("tutorial_finished", b);
        editor.commit();
    }

    public boolean getTutorialFinished() {
        //True is Tutorial Finished
        return prefs.getBoolean("tutorial_finished", false);
    }
}
