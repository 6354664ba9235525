/*
 * Shows the privacy-policy screen: two underlined labels open the policy and terms pages through
 * ACTION_VIEW, and the get-started button records in SharedPrefs that the policy was acknowledged
 * before closing the screen.
 */
package com.dalvilio.winZipper.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dalvilio.winZipper.sharedPrefs.SharedPrefs;

import zip.unzip.fileextractor.zipx.R;

public class PrivacyPolicyActivity extends BaseActivity {
    SharedPrefs prefs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        prefs = new SharedPrefs(this);
        findViewById(R.id.getStarted).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved before finish(), so it is stored by the time the screen
                // closes.
                prefs.setPrivacyPolicyLinkChecked(true);
                finish();
            }
        });

        TextView linkTextViewPrivacy = findViewById(R.id.linkTextViewPrivacy);
        // Html.fromHtml renders the <u> tag so the label looks like a link; the click listener,
        // not the text, opens the page.
        linkTextViewPrivacy.setText(Html.fromHtml("<p><u>Privacy Policy</u></p>"));
        linkTextViewPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("https://policies.example/Zip-Unzip/Zip-Unzip---Privacy-Policy.html"));
                startActivity(intent);
            }
        });

        TextView linkTextViewTerms = findViewById(R.id.linkTextViewTerms);
        linkTextViewTerms.setText(Html.fromHtml("<p><u>Terms of use</u></p>"));
        linkTextViewTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("https://policies.example/Zip-Unzip/Zip-Unzip---Terms-of-use.html"));
                startActivity(intent);
            }
        });
    }
}
