package com.dalvilio.winZipper.activity;

import android.os.Bundle;

import com.dalvilio.winZipper.FireAnalytics;
import com.dalvilio.winZipper.officeWork.officereader.databinding.ActivityPermissionBinding;

/**
 * Asks for storage access. Once it is granted this screen closes, and the splash beneath moves on.
 */
public class PermissionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPermissionBinding binding = ActivityPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FireAnalytics.sendEvent("zip_permission_open");
        binding.btnAllowPermission.setOnClickListener(v -> {
            FireAnalytics.sendEvent("zip_permission_click");
            checkAndLunchActivity(null);
        });
    }
}
