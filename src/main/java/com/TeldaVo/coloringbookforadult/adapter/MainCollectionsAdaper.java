/*
 * Lists every CollectionCategory as a padded text row, in enum declaration order, and reports a
 * tapped category to the listener. Its ViewHolder is also reused by the picture adapters, which
 * pass their own fixed row height.
 */
package com.TeldaVo.coloringbookforadult.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TeldaVo.coloringbookforadult.data.CollectionCategory;

/**
 * Zoznam kategorii kolekcii podla ich mien.
 */
public class MainCollectionsAdaper extends RecyclerView.Adapter<MainCollectionsAdaper.ViewHolder> {

    private final Context mContext;
    private final OnPageClickListener mListener;
    /**
     * Row positions index straight into this array, so row order is the enum's declaration order.
     */
    private final CollectionCategory[] mCategories = CollectionCategory.values();

    public MainCollectionsAdaper(Context context, OnPageClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(mContext);
        // Converts 16 dp to pixels: on a screen with density 2.0 the padding becomes 32 px on each
        // side.
        int padding = Math.round(16 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(18);
        return new ViewHolder(view, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CollectionCategory category = mCategories[position];
        ((TextView) holder.itemView).setText(category.getNameRes());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category is captured at bind time, so a recycled row gets a new listener
                // each time it is bound.
                mListener.onPageClick(category);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCategories.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view, int height) {
            super(view);
            // Width always fills the list; height is whatever the caller passes, either
            // WRAP_CONTENT or a fixed pixel value.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }

    public interface OnPageClickListener {
        void onPageClick(CollectionCategory category);
    }
}
