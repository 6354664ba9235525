/*
 * Shows files as RecyclerView rows with name, last-update time, size and a favorite star, and adds
 * a filter through CustomFilter. Taps on a row or its options icon go to the listener set by
 * setOnRecyclerViewItemClick. Star taps flip the file's favorite flag, update the shared path
 * list, save it as a set in SharedPrefs and redraw. The item list is the caller's own list object,
 * not a copy.
 */
package com.dalvilio.winZipper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilio.winZipper.model.ModelFile;
import com.dalvilio.winZipper.sharedPrefs.SharedPrefs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import zip.unzip.fileextractor.zipx.R;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private final Context mContext;
    /**
     * Both fields start as the same list object the caller passed, so edits to one show in the
     * other until a field is reassigned.
     */
    public List<Object> mRecyclerViewItems;
    public List<Object> mRecyclerViewFileterItems;
    CustomFilter filter;
    onRecyclerViewItemClick onRecyclerViewItemClick;
    SharedPrefs prefs;
    /**
     * Paths of favorite files, the list object the caller passed; star taps change it in place, so
     * the caller sees those changes too.
     */
    ArrayList<String> favoriteFiles;

    public RecyclerViewAdapter(Context context, List<Object> zipFilesList, ArrayList<String> favoriteFiles){
        this.mContext = context;
        prefs = new SharedPrefs(mContext);
        mRecyclerViewItems = zipFilesList;
        mRecyclerViewFileterItems = zipFilesList;
        this.favoriteFiles = favoriteFiles;
    }

    private static final int MENU_ITEM_VIEW_TYPE = 0;

    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;

    @Override
    public Filter getFilter() {
        if(filter == null)
        {
            // Created lazily over the unfiltered list.
            filter=new CustomFilter(mRecyclerViewFileterItems,this);
        }
        return filter;
    }
    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, so onCreateViewHolder ignores viewType and always inflates
        // the file row layout.
        return MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tracking_info_row,parent,false);
        return new MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuItemViewHolder menuHolder = (MenuItemViewHolder) holder;
        // Every entry is cast to ModelFile, so an entry of any other type throws
        // ClassCastException here.
        final ModelFile menuItem = (ModelFile) mRecyclerViewItems.get(position);

        if (menuItem != null) {
            menuHolder.fileNameTv.setText(menuItem.getFileName());
            menuHolder.fileDetailTv.setText(menuItem.getFileLastUpdateTime()+ "  " + menuItem.getFileSize());
            if(menuItem.isFavoriteFile()){
                menuHolder.favoriteFile.setImageResource(R.drawable.ic_favoirate);
            }else {
                menuHolder.favoriteFile.setImageResource(R.drawable.ic_un_favoirate);
            }

            menuHolder.fileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener must be set before a row is tapped, because it is called here
                    // with no null check.
                    onRecyclerViewItemClick.onItemClick(menuItem);

                }
            });
            menuHolder.favoriteFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is flipped before the update call, so updateFavoirateFile receives
                    // the new state.
                    menuItem.setFavoriteFile(!menuItem.isFavoriteFile());
                    updateFavoirateFile(menuItem.getFilePath(),menuItem.isFavoriteFile());

                }
            });
            menuHolder.optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is the position captured when the row was bound, not looked up again at
                    // click time.
                    onRecyclerViewItemClick.onMenuItemClick(position,menuItem,view);
                }
            });

        }
    }

    public void setOnRecyclerViewItemClick(onRecyclerViewItemClick onRecyclerViewItemClick) {

        this.onRecyclerViewItemClick = onRecyclerViewItemClick;
    }

    /**
     * Removing the path first means a file is never added twice; for example, with ["a","b"],
     * turning "a" off leaves ["b"] and saves {"b"}, while turning "c" on gives ["a","b","c"].
     */
    private void updateFavoirateFile(String path,boolean favoriteFile) {
        favoriteFiles.remove(path);
        if (favoriteFile)
            favoriteFiles.add(path);
        // A HashSet collapses any duplicates before the list is saved, because SharedPrefs stores
        // it as a set.
        Set<String> set = new HashSet<String>();
        set.addAll(favoriteFiles);
        prefs.setFavoriteFiles(set);
        // Redraws every row so each star icon matches its file's current flag.
        notifyDataSetChanged();
    }

    /**
     * Holds the views of a single file row.
     **/
    public class MenuItemViewHolder extends RecyclerView.ViewHolder {

        private TextView fileNameTv;
        private TextView fileDetailTv;
        private ImageView fileIcon;
        private ImageView optionView;
        LinearLayout fileLayout;
        private ImageView favoriteFile;
        MenuItemViewHolder(View view) {

            super(view);
            fileNameTv = view.findViewById(R.id.fileNameTv);
            fileDetailTv = view.findViewById(R.id.fileDetailTv);
            optionView = view.findViewById(R.id.optionView);
            fileIcon = view.findViewById(R.id.fileIcon);
            favoriteFile = view.findViewById(R.id.favoriteFile);
            fileLayout = view.findViewById(R.id.fileLayout);

        }
    }
}
