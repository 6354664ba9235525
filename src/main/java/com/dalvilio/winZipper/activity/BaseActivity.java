/*
 * Base activity that makes sure the app holds broad storage access before continuing to a stored
 * target intent. checkAndLunchActivity saves the intent and, if access is missing, asks for it: on
 * Android 11 and later through the all-files-access settings screen, earlier through the runtime
 * write-storage permission. The matching result callback then starts the saved intent and finishes
 * this activity once access is granted, or shows a toast.
 */
package com.dalvilio.winZipper.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.dalvilio.winZipper.utility.Utility;

import zip.unzip.fileextractor.zipx.R;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Android 11 and up checks all-files access; below Android 6 permissions are granted at
     * install time so the check returns true; otherwise the runtime write-storage permission
     * decides.
     */
    protected boolean hasPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                    ActivityCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    Intent intent;

    protected void checkAndLunchActivity(Intent intent) {
        // The intent is kept in a field because it is only started later, from one of the two
        // result callbacks.
        this.intent = intent;
        if (!hasPermissions()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    Intent intent2 = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent2.addCategory("android.intent.category.DEFAULT");
                    intent2.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                    startActivityForResult(intent2, AllFileAccessRequestCode);
                } catch (Exception e) {
                    // fall back to the general all-files access settings screen
                    Intent intent2 = new Intent();
                    intent2.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivityForResult(intent2, AllFileAccessRequestCode);
                }
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_PERMISSIONS_REQUEST_CODE);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the write-storage request issued on devices below Android 11 reaches this branch;
        // other request codes only reach the superclass.
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            // An empty results array means the request was interrupted, so nothing is done and no
            // toast is shown.
            if (grantResults.length > 0) {
                boolean permissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (permissionGranted) {
                    // Permission is now held: start the stored intent, as onActivityResult does.
                    if (intent != null)
                        startActivity(intent);
                    finish();
                } else {
                    Utility.Toast(this, getResources().getString(R.string.someFeaturenotWorkingMsg));
                }
            }
        }
    }


    final int AllFileAccessRequestCode = 222;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Utility.logCatMsg("onActivityResult  requestCode :" + requestCode);
        if (requestCode == AllFileAccessRequestCode) {
            // This call needs Android 11, which holds because request code 222 is only used on
            // that branch.
            if (Environment.isExternalStorageManager()) {
                // perform action when allow permission success
                if (intent != null)
                    startActivity(intent);
                finish();
            } else {
                Utility.Toast(this, "Allow permission for storage access!");
            }
        }
    }

    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    private static final int REQUEST_CHECK_SETTINGS = 0x1;
}
