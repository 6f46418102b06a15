/*
 * Defines the picture categories, each with a display-name string. getPictures lists the asset
 * folder named after the constant in lower case and sorts the file names. Each name becomes a
 * CollectionObject whose path is folder/file.
 */
package com.TeldaVo.coloringbookforadult.data;

import android.content.Context;
import android.util.Log;

import com.TeldaVo.coloringbookforadult.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Kategorie kolekcii. Obrazky kategorie su v assets v priecinku s jej menom malymi pismenami.
 */
public enum CollectionCategory {
    OUR_GAMES(R.string.category_games),
    MANDALAS(R.string.category_mandala),
    ANIMALS(R.string.category_animals),
    FLORAS(R.string.category_floras),
    BIRDS(R.string.category_birds),
    ZODIAC(R.string.category_zodiac),
    SEAWORLD(R.string.category_seaworld),
    OWLS(R.string.category_owls);

    private final int mNameRes;

    CollectionCategory(int nameRes) {
        mNameRes = nameRes;
    }

    public int getNameRes() {
        return mNameRes;
    }

    public List<CollectionObject> getPictures(Context context) {
        List<CollectionObject> pictures = new ArrayList<>();
        // Locale.ROOT keeps the folder name the same whatever the device language is; SEAWORLD
        // maps to seaworld.
        String folder = name().toLowerCase(Locale.ROOT);
        try {
            String[] files = context.getAssets().list(folder);
            // Sorting gives the grid a stable alphabetical order by file name.
            Arrays.sort(files);
            for (String file : files) {
                pictures.add(new CollectionObject(folder + "/" + file));
            }
        } catch (IOException e) {
            // If the folder cannot be listed, the error is logged and the method returns an empty
            // list instead of throwing.
            Log.e("error", e.toString());
        }
        return pictures;
    }
}
