package com.dalvilio.winZipper.activity;

import android.os.Bundle;

import com.dalvilio.winZipper.FireAnalytics;
import com.dalvilio.winZipper.officeWork.officereader.databinding.ActivityPermissionBinding;
import com.dalvilio.winZipper.utility.Constants.Events;

/**
 * Asks for storage access. Once it is granted this screen closes, and the splash beneath moves on.
 */
public class PermissionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPermissionBinding binding = ActivityPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FireAnalytics.sendEvent(Events.ZIP_PERMISSION_OPEN);
        binding.btnAllowPermission.setOnClickListener(v -> {
            FireAnalytics.sendEvent(Events.ZIP_PERMISSION_CLICK);
            checkAndLunchActivity(null);
        });
    }
}
