/*
 * Runs a case-insensitive substring search over file names for the Filter framework.
 * performFiltering builds a new list from the untouched full list, and publishResults hands that
 * list to the adapter and redraws.
 */
package com.dalvilio.winZipper.adapter;

import android.widget.Filter;

import com.dalvilio.winZipper.model.ModelFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Narrows the full list to the files whose name holds the typed text, ignoring case; empty text
 * brings every file back.
 */
public class CustomFilter extends Filter {
    private final List<Object> filterList;
    private final RecyclerViewAdapter adapter;

    public CustomFilter(List<Object> filterList, RecyclerViewAdapter adapter) {
        this.filterList = filterList;
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // Null becomes empty, which every name contains. For example, "  ZIP " becomes "zip" and
        // matches "Photos.ZIP".
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT);
        List<Object> filtered = new ArrayList<>();
        for (Object item : filterList) {
            // Every item must be a ModelFile, or the cast throws.
            if (((ModelFile) item).getFileName().toLowerCase(Locale.ROOT).contains(query)) {
                filtered.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = filtered;
        results.count = filtered.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Only the adapter's list is replaced; filterList stays whole, so each new query searches
        // all files.
        adapter.mRecyclerViewItems = (List<Object>) results.values;
        adapter.notifyDataSetChanged();
    }
}
