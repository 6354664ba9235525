/*
 * Builds the home screen and refreshes the shared archive list. onCreate wires the six type
 * buttons to the files-list screen, each passing its array index as the "fileType" extra, and also
 * wires Settings and remove-ads. Every onResume walks external storage depth-first into the
 * Singleton list, keeping only extractable names. It then opens the privacy screen while
 * SharedPrefs has it unchecked.
 */
package com.dalvilio.winZipper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;

import com.dalvilio.winZipper.FireAnalytics;
import com.dalvilio.winZipper.filePickerWork.filter.HiddenFilter;
import com.dalvilio.winZipper.mInterface.FileFilter;
import com.dalvilio.winZipper.model.ModelFile;
import com.dalvilio.winZipper.sharedPrefs.SharedPrefs;
import com.dalvilio.winZipper.utility.CompressedHelper;
import com.dalvilio.winZipper.utility.Constants.Events;
import com.dalvilio.winZipper.utility.MainConstant;
import com.dalvilio.winZipper.utility.Singleton;
import com.dalvilio.winZipper.utility.Utility;

import java.io.File;
import java.util.List;

import zip.unzip.fileextractor.zipx.R;

/**
 * Main screen: one button per archive kind and one for all files, each opening the files list,
 * and Settings. Each time it shows, it lists the archives on external storage again.
 */
public class MainActivity extends BaseActivity {

    public static class Constants {
        // Of the reminder's topic slots, one in this many is subscribed.
        public static final int topicModulus = 100;
    }

    // Indexed by MainConstant type.
    private static final int[] TYPE_BUTTONS = {R.id.btn_zip, R.id.btn_rar, R.id.btn_7z, R.id.btn_tar,
            R.id.btn_compressed_tar, R.id.btn_all_files};

    SharedPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = new SharedPrefs(this);
        FireAnalytics.sendEvent(Events.ZIP_MAIN_OPEN);
        // The index is the type code, so reordering TYPE_BUTTONS changes each button's label and
        // extra together. For example, index 2 gives btn_7z the name of type 2 and the extra "2".
        for (int type = 0; type < TYPE_BUTTONS.length; type++) {
            // A final copy is made on each pass, since the lambda cannot capture the changing
            // counter.
            final String fileType = String.valueOf(type);
            Button button = findViewById(TYPE_BUTTONS[type]);
            button.setText(MainConstant.getFileTypeName(type));
            button.setOnClickListener(v -> startActivity(
                    new Intent(this, FilesListViewActivity.class).putExtra("fileType", fileType)));
        }
        findViewById(R.id.btn_settings).setOnClickListener(v -> {
            FireAnalytics.sendEvent(Events.ZIP_MAIN_SETTINGS);
            startActivity(new Intent(this, SettingActivity.class));
        });
        findViewById(R.id.btn_remove_ads).setOnClickListener(v ->
                startActivity(new Intent(this, RemoveAdActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to this screen, so changes made elsewhere show up.
        scanFiles();
        if (!prefs.isPrivacyPolicyLinkChecked()) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
        }
    }

    /**
     * Fills Singleton's file list with the archives on external storage; hidden files and folders
     * are left out unless Settings shows them.
     */
    void scanFiles() {
        List<Object> files = Singleton.getInstance().getFiles();
        // Cleared first so a rescan replaces the old results instead of appending to them.
        files.clear();
        // Null means keep everything; scan checks for null before calling accept.
        FileFilter filter = prefs.isShowHiddenFiles() ? null : new HiddenFilter();
        scan(Environment.getExternalStorageDirectory(), filter,
                Singleton.getInstance().getFavoriteFiles(this), files);
    }

    private void scan(File dir, FileFilter filter, List<String> favoriteFiles, List<Object> files) {
        // listFiles gives null when the folder can't be read; that folder is then skipped.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File file : children) {
            // Folders pass through the filter too, so a rejected folder's whole subtree is never
            // visited.
            if (filter != null && !filter.accept(file)) {
                continue;
            }
            if (file.isDirectory()) {
                scan(file, filter, favoriteFiles, files);
            } else if (CompressedHelper.isFileExtractable(file.getName())) {
                // Only the file name decides extractability; the favourite flag is an exact match
                // of the full path against the list.
                files.add(new ModelFile(file.getName(), file.getPath(),
                        Utility.getFileDateTime(file.lastModified()), Utility.getFileSize(file),
                        MainConstant.getFileType(file.getName()), favoriteFiles.contains(file.getPath())));
            }
        }
    }
}
