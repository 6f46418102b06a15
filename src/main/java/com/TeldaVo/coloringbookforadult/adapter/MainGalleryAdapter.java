/*
 * Reuses the picture list to show saved gallery works: the list comes from ImageHandlerGallery's
 * folder instead of a category, and each thumbnail is decoded from the gallery file.
 */
package com.TeldaVo.coloringbookforadult.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.TeldaVo.coloringbookforadult.data.CollectionObject;
import com.TeldaVo.coloringbookforadult.data.ImageHandlerGallery;

/**
 * Ulozene prace galerie; zobrazuje sa ich kopia v galerii.
 */
public class MainGalleryAdapter extends MainCollectionsChooserAdapter {

    public MainGalleryAdapter(Context context, OnImageClickListener listener) {
        refill(context, listener);
    }

    /**
     * Reloads the list after the gallery changes and keeps the current listener.
     */
    public void refill(Context context) {
        refill(context, mListener);
    }

    public void refill(Context context, OnImageClickListener listener) {
        mContext = context;
        mListener = listener;
        mPictures = ImageHandlerGallery.getSavedObjects(context);
        notifyDataSetChanged();
    }

    @Override
    protected Bitmap loadThumbnail(CollectionObject collectionObject) {
        // The entries are built from files already in the gallery folder, so this lookup looks for
        // a file that was listed.
        return BitmapFactory.decodeFile(ImageHandlerGallery.getFileSavedObject(mContext, collectionObject).getPath());
    }
}
