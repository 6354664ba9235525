/*
 * Shows the cached file list in a RecyclerView, narrowed to the file type passed in the launching
 * intent, and lets the user read, delete, share, inspect or rename each entry. onCreate reads the
 * type, fetches the favorites list from Singleton and calls fillRecyclerView, which filters
 * Singleton.getFiles() and builds the adapter; after that the search box drives the adapter's
 * filter. A row tap goes to readFile, while the per-row menu opens a dialog whose choice is routed
 * to the delete, share, info or rename helpers. Delete and rename change the file on disk first
 * and only then update the in-memory lists, followed by notifyDataSetChanged.
 */
package com.dalvilio.winZipper.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.dalvilio.winZipper.adapter.RecyclerViewAdapter;
import com.dalvilio.winZipper.adapter.onRecyclerViewItemClick;
import com.dalvilio.winZipper.model.ModelFile;
import com.dalvilio.winZipper.sharedPrefs.SharedPrefs;
import com.dalvilio.winZipper.utility.MainConstant;
import com.dalvilio.winZipper.utility.Singleton;
import com.dalvilio.winZipper.utility.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import zip.unzip.fileextractor.zipx.R;

public class FilesListViewActivity extends BaseActivity implements onRecyclerViewItemClick {
    SharedPrefs prefs;
    Singleton singleton;
    /**
     * Defaults to every type; onCreate replaces it with the parsed "fileType" extra.
     */
    int fileTyp = MainConstant.TYPE_ALL;
    Boolean isSearch = false;
    RecyclerView mRecyclerView;
    RecyclerViewAdapter adapter;
    ProgressBar progressBar;
    /**
     * Rows given to the adapter; for TYPE_ALL this holds whatever Singleton.getFiles() returned,
     * otherwise a new list with only the matching entries.
     */
    ArrayList<Object> mRecyclerViewItems;
    /**
     * Favorite paths, passed to the adapter and edited by renameFile when a favorite file is
     * renamed.
     */
    ArrayList<String> favoriteFiles;
    Intent fileViewIntent;
    InterstitialAd mInterstitialAd;
    SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_files_list_view);
        if (getIntent() != null) {
            // Integer.parseInt throws on a null or non-numeric value, so launching intents must
            // carry "fileType" as a numeric string.
            fileTyp = Integer.parseInt(getIntent().getStringExtra("fileType"));
            isSearch = getIntent().getBooleanExtra("isSearch", false);
        }

        singleton = Singleton.getInstance();
        // Loaded before fillRecyclerView runs, because that method passes this list to the
        // adapter.
        favoriteFiles = singleton.getFavoriteFiles(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(MainConstant.getFileTypeName(fileTyp).toUpperCase());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = new SharedPrefs(this);

        mRecyclerView = findViewById(R.id.recycler_view);
        progressBar = findViewById(R.id.progrssBar);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Called last, since it needs the RecyclerView, its layout manager and the progress bar
        // that are looked up above.
        fillRecyclerView();
    }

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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.file_list_menu, menu);
        final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        // Kept in a field so the submit callback below can close the same SearchView.
        searchView = (SearchView) myActionMenuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Filtering already happens as the text changes, so on submit the search view is
                // only closed and the action collapsed.
                if (!searchView.isIconified()) {
                    searchView.setIconified(true);
                }
                myActionMenuItem.collapseActionView();
                // Returning false leaves the SearchView to do its default handling as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // adapter stays null when fillRecyclerView found no rows, so typing then does
                // nothing.
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        return true;
    }

    /**
     * Builds the row list for fileTyp: TYPE_ALL takes Singleton's list as it is, and any other
     * type keeps only entries whose getFileType equals fileTyp. For example, cached types 1, 2, 1
     * with fileTyp 1 give the first and third entries. Each entry is cast to ModelFile, so for a
     * filtered type the shared list must hold only ModelFile objects.
     */
    private void fillRecyclerView() {
        mRecyclerViewItems = new ArrayList<>();

        if (MainConstant.TYPE_ALL == fileTyp) {
            mRecyclerViewItems = singleton.getFiles();
        } else {

            ArrayList<Object> allFiles = singleton.getFiles();
            for (int i = 0; i < allFiles.size(); i++) {
                ModelFile obj = (ModelFile) allFiles.get(i);
                if (obj.getFileType() == fileTyp) {
                    mRecyclerViewItems.add(obj);
                }
            }
        }

        // An adapter is created only when at least one row exists; either way the progress bar is
        // hidden, and the empty case shows a toast instead.
        if (mRecyclerViewItems.size() > 0) {
            adapter = new RecyclerViewAdapter(FilesListViewActivity.this, mRecyclerViewItems, favoriteFiles);
            mRecyclerView.setAdapter(adapter);
            progressBar.setVisibility(View.GONE);
            // Registers this activity so onItemClick and onMenuItemClick receive row events.
            adapter.setOnRecyclerViewItemClick(FilesListViewActivity.this);
        } else {
            findViewById(R.id.progrssBar).setVisibility(View.GONE);
            Utility.Toast(FilesListViewActivity.this, "No Files Fount");
        }
    }

    @Override
    public void onItemClick(Object obj) {
        readFile((ModelFile) obj);
    }

    @Override
    public void onMenuItemClick(int postion, ModelFile modelFile, View view) {
        final ModelFile mInfo = modelFile;
        AlertDialog.Builder builder = new AlertDialog.Builder(FilesListViewActivity.this);
        builder.setTitle(mInfo.getFileName());
        // The index of each option is the `which` value matched by the switch below, so the array
        // and the cases must be reordered together.
        String[] options = new String[]{"Read", "Delete", "Share", "Info", "Rename"};
        builder.setItems(options, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0:

                        readFile(mInfo);
                        break;
                    case 1:
                        deleteFile(mInfo);
                        break;

                    case 2:

                        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                        // getUriForFile throws unless a FileProvider is declared under this
                        // authority and covers the file's path; the content URI with
                        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the file.
                        Uri photoURI = FileProvider.getUriForFile(FilesListViewActivity.this, getPackageName() + ".provider", new File(mInfo.getFilePath()));
                        // A wildcard type lets any app that accepts ACTION_SEND be offered,
                        // whatever the file's format.
                        shareIntent.setType("*/*");
                        shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, photoURI);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(shareIntent, "Share using"));
                        break;
                    case 3:
                        aboutFile(mInfo);
                        break;
                    case 4:
                        renameFile(mInfo);
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * Asks for confirmation, then deletes the file and drops the entry from this screen's list,
     * the Singleton list and the adapter's list.
     */
    private void deleteFile(final ModelFile modelFile) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FilesListViewActivity.this);
        // set title
        alertDialogBuilder.setTitle("Delete");

        // set dialog message
        alertDialogBuilder
                .setMessage("Are you sure you want to delete " + modelFile.getFileName() + " ?")
                .setIcon(R.drawable.ic_delete)
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            File file = new File(modelFile.getFilePath());
                            // A file that no longer exists is treated as already gone and still
                            // removed from the lists; only an existing file that File.delete()
                            // cannot remove stops here with a message.
                            if (file.exists() && !file.delete()) {
                                Utility.Toast(FilesListViewActivity.this, "File could not be deleted");
                                return;
                            }
                            // These three lists may be the same object; List.remove(Object)
                            // returns false when the entry is already gone, so removing it again
                            // does no harm.
                            mRecyclerViewItems.remove(modelFile);
                            singleton.getFiles().remove(modelFile);
                            adapter.mRecyclerViewItems.remove(modelFile);
                            adapter.notifyDataSetChanged();
                            Utility.Toast(FilesListViewActivity.this, "File has been deleted");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    /**
     * Shows the name, path, modification time and size exactly as the ModelFile getters return
     * them.
     */
    private void aboutFile(ModelFile mInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("File Info");
        builder.setMessage("Name : " + mInfo.getFileName()
                + "\n" + "\n" + "Path : " + mInfo.getFilePath()
                + "\n" + "\n" + "Last Modification Date : " + mInfo.getFileLastUpdateTime()
                + "\n" + "\n" + "Size : " + mInfo.getFileSize())
                .setPositiveButton("Got It", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    private void renameFile(final ModelFile mInfo) {
        String mValue = mInfo.getFileName();
        // The extension is everything from the last dot, e.g. "report.v2.zip" gives ".zip", and
        // the editable name is the file name with that text removed, here "report.v2".
        final String ext = mValue.substring(mValue.lastIndexOf("."));
        final String mName = mValue.replace(ext, "");

        AlertDialog.Builder builder = new AlertDialog.Builder(FilesListViewActivity.this);
        builder.setTitle("Rename File");
        builder.setMessage("Enter your file name");

        // Set up the input
        final EditText input = new EditText(FilesListViewActivity.this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(15, 0, 15, 5);
        input.setLayoutParams(lp);
        input.setText(mName);
        builder.setView(input);
        // Not cancelable, so only the two buttons close the dialog.
        builder.setCancelable(false);
        // Set up the buttons
        builder.setPositiveButton("Rename", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                String updateName = input.getText().toString().trim();


                // An empty or whitespace-only entry only shows a toast; the AlertDialog button
                // still closes the dialog after this callback.
                if (updateName.length() > 0) {

                    String mOldPath = mInfo.getFilePath();
                    String updateFileName = updateName + ext;
                    // Keeps the old path up to the last occurrence of the old file name and
                    // appends the new name, e.g. "/storage/a/x.zip" renamed to "y" gives
                    // "/storage/a/y.zip".
                    String mNewPath = mOldPath.substring(0, mOldPath.lastIndexOf(mInfo.getFileName())) + updateFileName;

                    File oldFile = new File(mOldPath);
                    File newFile = new File(mNewPath);

                    // The rename is tried only when both the parent folder and the old file exist;
                    // if renameTo returns false, nothing is changed and no message is shown.
                    boolean isExist = oldFile.getParentFile().exists();
                    if (isExist) {
                        if (oldFile.exists()) {
                            if (oldFile.renameTo(newFile)) {
                                // Favorites are tracked by path, so the old path is replaced by
                                // the new one and the whole list is saved as a set; this has to
                                // run before setFilePath below, while getFilePath() still returns
                                // the old path.
                                if (favoriteFiles.contains(mInfo.getFilePath())) {
                                    favoriteFiles.remove(mInfo.getFilePath());
                                    favoriteFiles.add(newFile.getPath());

                                    Set<String> mySet = new HashSet<>();
                                    mySet.addAll(favoriteFiles);
                                    prefs.setFavoriteFiles(mySet);
                                }
                                // The ModelFile is updated in place, so every list holding it
                                // shows the new name after notifyDataSetChanged.
                                mInfo.setFileName(updateFileName);
                                mInfo.setFilePath(mNewPath);
                                adapter.notifyDataSetChanged();
                                Utility.Toast(FilesListViewActivity.this, "Renamed Successfully ");
                            }
                        }
                    }
                    dialog.dismiss();
                } else {
                    Utility.Toast(FilesListViewActivity.this, "File name should not be empty");
                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    private void openFileUsingIntent(String mPath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File newFile = new File(mPath);
            Uri contentUri = FileProvider.getUriForFile(FilesListViewActivity.this, getPackageName() + ".provider", newFile);
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(contentUri);
            // setFlags replaces any flags already on the intent, leaving only the read grant.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } else {
            intent = new Intent(android.content.Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(mPath), "application/pdf");
            intent = Intent.createChooser(intent, "Open File");
            // Added to the chooser intent, so the chooser opens in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Both the row tap and the menu's "Read" choice open files through here.
     */
    private void readFile(ModelFile mInfo) {
        openFileUsingIntent(mInfo.getFilePath());
    }
}
