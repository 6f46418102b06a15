/*
 * Lets the user colour a picture by flood-filling the touched region with the palette colour whose
 * index is stored in Preferences. onCreateView loads the starting image, makes a mutable copy, and
 * wires up the touch fill and the palette swatches. A successful fill sets mChanged, and
 * onBackPressed checks it before saving. After any save, onBackPressed shows an interstitial ad
 * and finishes the activity with RESULT_OK once the ad is closed.
 */
package com.TeldaVo.coloringbookforadult.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.TeldaVo.coloringbookforadult.R;
import com.TeldaVo.coloringbookforadult.activity.ColoringActivity;
import com.TeldaVo.coloringbookforadult.data.CollectionObject;
import com.TeldaVo.coloringbookforadult.data.ImageHandler;
import com.TeldaVo.coloringbookforadult.data.ImageHandlerGallery;
import com.TeldaVo.coloringbookforadult.task.TaskFragment;
import com.TeldaVo.coloringbookforadult.util.AdsManager;
import com.TeldaVo.coloringbookforadult.util.Preferences;

import java.io.File;
import java.util.ArrayDeque;

/**
 * Vymalovanie obrazka: dotyk vyplni oblast vybranou farbou z palety, odchod pracu ulozi.
 */
public class ColoringFragment extends TaskFragment {

    /**
     * The stored selected position indexes this array, so it must stay within 0 to 7.
     */
    public static final int[] COLORS = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047,
            0xFF1E88E5, 0xFF8E24AA, 0xFF6D4C41, 0xFF212121};

    private CollectionObject mCollectionObject;
    /**
     * When true, the gallery copy is loaded, and onBackPressed saves only to the gallery.
     */
    private boolean mFromGallery;
    /**
     * Set only by a fill that changed pixels, so leaving without colouring saves nothing.
     */
    private boolean mChanged;
    /**
     * This bitmap is shown in mImageView, edited in place by floodFill, and is what gets saved.
     */
    private Bitmap mBitmap;
    private ImageView mImageView;
    private LinearLayout mPalette;
    private Preferences mPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coloring, container, false);
        Intent intent = getActivity().getIntent();
        mCollectionObject = (CollectionObject) intent.getSerializableExtra(ColoringActivity.EXTRA_PICTURE);
        mFromGallery = intent.getBooleanExtra(ColoringActivity.EXTRA_FROM_GALLERY, false);
        mPreferences = new Preferences(getContext());

        // Z galerie jej kopia, inak ulozena praca, a ak nie je, cisty obrazok
        File saved = mFromGallery ? ImageHandlerGallery.getFileSavedObject(getContext(), mCollectionObject)
                : ImageHandler.getFileSavedObject(getContext(), mCollectionObject);
        Bitmap picture = saved != null ? BitmapFactory.decodeFile(saved.getPath()) : mCollectionObject.loadPicture(getContext());
        // Decoded bitmaps can be immutable, and the mutable ARGB_8888 copy lets floodFill write
        // back with setPixels.
        mBitmap = picture.copy(Bitmap.Config.ARGB_8888, true);

        mImageView = view.findViewById(R.id.coloring_image);
        mImageView.setImageBitmap(mBitmap);
        mImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Filling happens only on release, so a drag fills once, at the point where the
                // finger lifts.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Bod dotyku v suradniciach obrazka
                    float[] point = {event.getX(), event.getY()};
                    // The view scales and offsets the bitmap, so the inverted image matrix maps
                    // the touch back to bitmap pixels; with a plain 2x scale, a touch at (100, 40)
                    // becomes pixel (50, 20).
                    Matrix inverse = new Matrix();
                    mImageView.getImageMatrix().invert(inverse);
                    inverse.mapPoints(point);
                    if (floodFill(mBitmap, (int) point[0], (int) point[1], COLORS[mPreferences.getSelectedColorPosition()])) {
                        mChanged = true;
                        // The pixels changed in place, so the view has to be redrawn to show them.
                        mImageView.invalidate();
                    }
                }
                // Consuming every event, ACTION_DOWN included, is what makes the view receive the
                // later ACTION_UP.
                return true;
            }
        });

        // Paleta farieb
        mPalette = view.findViewById(R.id.coloring_palette);
        for (int i = 0; i < COLORS.length; i++) {
            final int position = i;
            View swatch = new View(getContext());
            swatch.setBackgroundColor(COLORS[i]);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPreferences.setSelectedColorPosition(position);
                    showSelectedColor();
                }
            });
            // A width of 0 with weight 1 makes the swatches share the palette row equally.
            mPalette.addView(swatch, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Highlights the stored colour as soon as the palette exists.
        showSelectedColor();

        AdsManager.getInstance().showBannerMaxFragment(getActivity(), view);
        return view;
    }

    /**
     * Vybrana farba je plna, ostatne su priesvitne.
     */
    private void showSelectedColor() {
        for (int i = 0; i < mPalette.getChildCount(); i++) {
            mPalette.getChildAt(i).setAlpha(i == mPreferences.getSelectedColorPosition() ? 1f : 0.3f);
        }
    }

    /**
     * Pri odchode sa praca ulozi (obrazok z kolekcie aj do ImageHandler), potom reklama a koniec.
     */
    public void onBackPressed() {
        // Work is saved to ImageHandler only for collection pictures, and to the gallery in both
        // cases.
        if (mChanged) {
            if (!mFromGallery) {
                ImageHandler.saveImage(getContext(), mCollectionObject, mBitmap);
            }
            ImageHandlerGallery.saveImage(getContext(), mCollectionObject, mBitmap);
        }
        AdsManager.getInstance().showInterstitialAd(getActivity(), new AdsManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                // The activity finishes only after the ad is closed, not when the back press
                // happens.
                runTaskCallback(() -> {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                });
            }
        });
    }

    /**
     * Vyplni suvislu oblast pixelov rovnakej farby ako bod (x, y) farbou color; hranicu tvoria
     * pixely inej farby. Vrati false, ak je bod mimo obrazka alebo uz ma tuto farbu.
     */
    public static boolean floodFill(Bitmap bitmap, int x, int y, int color) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A touch outside the bitmap, possible when the image is letterboxed, returns false
        // without filling.
        if (x < 0 || y < 0 || x >= width || y >= height) {
            return false;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Pixels are indexed row by row, so with width 100 the point (3, 2) is index 203.
        int target = pixels[y * width + x];
        // Without this check, filled pixels would still equal target and be pushed again without
        // end.
        if (target == color) {
            return false;
        }
        // An explicit stack avoids recursion depth limits on large regions.
        ArrayDeque<Integer> stack = new ArrayDeque<>();
        stack.push(y * width + x);
        while (!stack.isEmpty()) {
            int p = stack.pop();
            // Skips border pixels and pixels already filled; the same index can be pushed more
            // than once and is ignored here after its first visit.
            if (pixels[p] != target) {
                continue;
            }
            pixels[p] = color;
            // The column checks stop a pixel at a row edge from reaching the neighbouring row.
            if (p % width > 0) stack.push(p - 1);
            if (p % width < width - 1) stack.push(p + 1);
            if (p >= width) stack.push(p - width);
            if (p < pixels.length - width) stack.push(p + width);
        }
        // One bulk write back; the bitmap stays unchanged until the whole fill is done.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return true;
    }
}
