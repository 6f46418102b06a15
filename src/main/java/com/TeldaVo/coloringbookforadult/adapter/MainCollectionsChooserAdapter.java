/*
 * Shows the pictures of one category as fixed-height image rows and reports a tapped picture to
 * the listener. refill swaps in a category's list read from the assets and redraws. loadThumbnail
 * picks the bitmap for each row. MainGalleryAdapter overrides loadThumbnail and adds its own
 * refill to reuse this adapter for saved gallery works.
 */
package com.TeldaVo.coloringbookforadult.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.TeldaVo.coloringbookforadult.data.CollectionCategory;
import com.TeldaVo.coloringbookforadult.data.CollectionObject;
import com.TeldaVo.coloringbookforadult.data.ImageHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Obrazky jednej kategorie. Nahlad je ulozena praca, ak existuje, inak cisty obrazok.
 */
public class MainCollectionsChooserAdapter extends RecyclerView.Adapter<MainCollectionsAdaper.ViewHolder> {

    protected Context mContext;
    protected OnImageClickListener mListener;
    protected List<CollectionObject> mPictures = new ArrayList<>();

    public MainCollectionsChooserAdapter(Context context, OnImageClickListener listener, CollectionCategory category) {
        refill(context, listener, category);
    }

    /**
     * Leaves the fields unset for subclasses that fill them through their own refill.
     */
    protected MainCollectionsChooserAdapter() {
    }

    /**
     * Replaces the context, listener and list together, so one adapter can switch between
     * categories; notifyDataSetChanged redraws every row because the whole list is replaced.
     */
    public void refill(Context context, OnImageClickListener listener, CollectionCategory category) {
        mContext = context;
        mListener = listener;
        mPictures = category.getPictures(context);
        notifyDataSetChanged();
    }

    protected Bitmap loadThumbnail(CollectionObject collectionObject) {
        File saved = ImageHandler.getFileSavedObject(mContext, collectionObject);
        // Prefers the in-progress save from ImageHandler's store, so the thumbnail shows the
        // user's coloring. A picture that was never colored falls back to the clean asset.
        return saved != null ? BitmapFactory.decodeFile(saved.getPath()) : collectionObject.loadPicture(mContext);
    }

    @Override
    public MainCollectionsAdaper.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are 160 dp tall; at density 3.0 that is 480 px.
        int height = Math.round(160 * mContext.getResources().getDisplayMetrics().density);
        return new MainCollectionsAdaper.ViewHolder(new ImageView(mContext), height);
    }

    @Override
    public void onBindViewHolder(MainCollectionsAdaper.ViewHolder holder, int position) {
        CollectionObject collectionObject = mPictures.get(position);
        ((ImageView) holder.itemView).setImageBitmap(loadThumbnail(collectionObject));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onImageClick(collectionObject);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPictures.size();
    }

    public interface OnImageClickListener {
        void onImageClick(CollectionObject collectionObject);
    }
}
