/*
 * Identifies one picture by its asset path, such as folder/file. It is Serializable so it can
 * travel in intent extras, and its path also names the saved files.
 */
package com.TeldaVo.coloringbookforadult.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * Jeden obrazok kategorie, urceny cestou v assets.
 */
public class CollectionObject implements Serializable {

    private final String mPath;

    public CollectionObject(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    /**
     * Cisty, nevymalovany obrazok.
     */
    public Bitmap loadPicture(Context context) {
        try (InputStream in = context.getAssets().open(mPath)) {
            // Returns null when the asset cannot be opened; decodeStream also returns null for
            // data it cannot decode.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e("error", e.toString());
            return null;
        }
    }
}
