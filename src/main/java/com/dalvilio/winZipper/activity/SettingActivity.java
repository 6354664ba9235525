/*
 * Settings screen whose single option, showing hidden files, can be changed only by pro users; a
 * non-pro user who taps the row or turns the switch on is sent to OfferLongreadActivity instead.
 * Non-pro users also get a banner ad, and the class implements the ad revenue callback, which
 * reports each paid impression to Firebase Analytics.
 */
package com.dalvilio.winZipper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvilio.winZipper.ad.ApplovinBanner;
import com.dalvilio.winZipper.nativetemplates.TemplateView;
import com.dalvilio.winZipper.sharedPrefs.SharedPrefs;

import zip.unzip.fileextractor.zipx.R;

public class SettingActivity extends BaseActivity implements MaxAdRevenueListener {
  SharedPrefs prefs;
  Switch switchHiddenFiles;
  NativeAd nativeAd;
  NativeAdLayout nativeAdLayout;
  TemplateView template;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);
    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle("Setting");
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    prefs = new SharedPrefs(this);
    switchHiddenFiles = findViewById(R.id.switchHiddenFiles);
    template = findViewById(R.id.my_template);
    findViewById(R.id.rl_HiddenFolderLayout).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!prefs.getPro()){
          startActivity(new Intent(SettingActivity.this,OfferLongreadActivity.class));
          return;
        }
        // The stored value is toggled first and then copied to the switch; setChecked fires the
        // change listener below, which for a pro user writes the same value again.
        prefs.setShowHiddenFiles(!prefs.isShowHiddenFiles());
        switchHiddenFiles.setChecked(prefs.isShowHiddenFiles());
      }
    });

    // five long presses set a test flag
    findViewById(R.id.rl_HiddenFolderLayout).setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // counter is the field declared further down and is never reset below five, so long
        // presses add up for the life of this activity instance.
        counter++;
        if (counter==5){
          counter=0;
          // The flag goes to a private preferences file whose name and key are both "tst" followed
          // by the package name.
          getSharedPreferences("tst"+getPackageName(),MODE_PRIVATE).edit().putBoolean("tst"+getPackageName(),true).apply();
          Toast.makeText(SettingActivity.this, "Congratulation!", Toast.LENGTH_SHORT).show();
        }
        // Returning true consumes the long press, so the row's click handler does not also run.
        return true;
      }
    });

    // Set before the listener is attached, so loading the saved state does not trigger the pro
    // check.
    switchHiddenFiles.setChecked(prefs.isShowHiddenFiles());

    switchHiddenFiles.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // For a non-pro user, turning the switch on opens the offer and flips it back; that
        // setChecked(false) re-enters this listener with isChecked false, which matches neither
        // branch.
        if (isChecked&&!prefs.getPro()) {
          startActivity(new Intent(SettingActivity.this,OfferLongreadActivity.class));
          switchHiddenFiles.setChecked(false);

        } else if (prefs.getPro()) {
          prefs.setShowHiddenFiles(isChecked);
        }

      }
    });
    initBanner();
  }

  private void initBanner() {
    final ViewGroup flBanner = findViewById(R.id.fl_banner);
    // The banner stays hidden until it reports a successful load, and pro users never request one.
    flBanner.setVisibility(View.GONE);
    if (!prefs.getPro()) {
      ApplovinBanner.show(flBanner, new ApplovinBanner.OnBannerListener() {
        @Override
        public void onSuccess() {
          flBanner.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError() {
          flBanner.setVisibility(View.GONE);
        }
      },this);
    } else {
      flBanner.setVisibility(View.GONE);
    }
  }

  private int counter=0;


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Respond to the action bar's Up/Home button
      case android.R.id.home:
        finish();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onAdRevenuePaid(MaxAd ad) {
    // Revenue is reported under the custom event name "t_roas_ads" with the ad's network, format
    // and unit id, and the value in USD.
    double revenue = ad.getRevenue();

    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);

                /*
                    The values for network and format are inferred from the MaxAd object.
                 */
    final Bundle params = new Bundle();
    // Use "appLovin"
    params.putString("ad_platform", "appLovin");
    params.putString("ad_source", ad.getNetworkName());
    params.putString("ad_format", ad.getFormat().getLabel());
    params.putString("ad_unit_name", ad.getAdUnitId());
    //  revenue (double), in USD
    params.putDouble("value", revenue);
    // "USD"
    params.putString("currency", "USD");

    FirebaseAnalytics.getInstance(this).logEvent("t_roas_ads", params);
  }
}
