/*
 * Hosts the coloring screen. newIntent packs the chosen picture and whether it came from the
 * gallery into extras. ColoringFragment reads those extras back from the activity's intent. The
 * back key is passed to that fragment, which saves the work before the activity finishes.
 */
package com.TeldaVo.coloringbookforadult.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.TeldaVo.coloringbookforadult.data.CollectionObject;
import com.TeldaVo.coloringbookforadult.fragment.ColoringFragment;

/**
 * Obrazovka vymalovania: drzi ColoringFragment.
 */
public class ColoringActivity extends FragmentActivity {

    public static final String EXTRA_PICTURE = "EXTRA_PICTURE";
    public static final String EXTRA_FROM_GALLERY = "EXTRA_FROM_GALLERY";

    public static Intent newIntent(Context context, CollectionObject collectionObject, boolean fromGallery) {
        return new Intent(context, ColoringActivity.class)
                .putExtra(EXTRA_PICTURE, collectionObject)
                .putExtra(EXTRA_FROM_GALLERY, fromGallery);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // the existing one, and adding it again would stack a second fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ColoringFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        ((ColoringFragment) getSupportFragmentManager().findFragmentById(android.R.id.content)).onBackPressed();
    }
}
