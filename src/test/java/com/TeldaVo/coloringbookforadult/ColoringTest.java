/*
 * Checks the coloring flow end to end: filling a region with a palette colour, saving on leave,
 * continuing and resetting a saved work, the gallery tab that lists, continues and deletes works,
 * and sharing a saved work, plus the fill routine on its own with a small bitmap.
 */
package com.TeldaVo.coloringbookforadult;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.TeldaVo.coloringbookforadult.activity.ColoringActivity;
import com.TeldaVo.coloringbookforadult.activity.MainActivity;
import com.TeldaVo.coloringbookforadult.activity.ShareActivity;
import com.TeldaVo.coloringbookforadult.data.CollectionObject;
import com.TeldaVo.coloringbookforadult.data.ImageHandler;
import com.TeldaVo.coloringbookforadult.data.ImageHandlerGallery;
import com.TeldaVo.coloringbookforadult.fragment.ColoringFragment;

import org.junit.Test;

import java.io.InputStream;
import java.nio.file.Files;

public class ColoringTest extends AppCase {

    /**
     * Palette index 0 is the colour the first tap uses when none was chosen; index 3 is the one
     * choose(coloring, 3) selects.
     */
    private static final int RED = ColoringFragment.COLORS[0];
    private static final int GREEN = ColoringFragment.COLORS[3];
    private static final CollectionObject ANIMAL = new CollectionObject("animals/1.png");

    private static void choose(ColoringActivity coloring, int color) {
        // The palette's children follow ColoringFragment.COLORS, so the index given picks that
        // colour.
        tap(((ViewGroup) coloring.findViewById(R.id.coloring_palette)).getChildAt(color));
    }

    @Test
    public void coloringFillsRegionsSavesAndReopens() {
        MainActivity main = startMain();
        tap(row(main, R.id.recycler_view_collections, 2));
        tap(row(main, R.id.recycler_view_pictures, 0));
        ColoringActivity coloring = next(main, ColoringActivity.class);
        // The untouched pixel is kept so the reset at the end can be checked against it.
        int shape = pixel(coloring.findViewById(R.id.coloring_image), 100, 100);
        tapPicture(coloring, 100, 100);
        assertEquals(RED, pixel(coloring.findViewById(R.id.coloring_image), 100, 100));
        // The corner stays white, showing the fill stopped at the edge of the tapped region.
        assertEquals(Color.WHITE, pixel(coloring.findViewById(R.id.coloring_image), 5, 5));
        choose(coloring, 3);
        tapPicture(coloring, 5, 5);
        assertEquals(GREEN, pixel(coloring.findViewById(R.id.coloring_image), 5, 5));
        assertEquals(RED, pixel(coloring.findViewById(R.id.coloring_image), 100, 100));
        leave(main, coloring);
        // The list row's thumbnail shows the saved work once the result is back on the main
        // screen.
        assertEquals(RED, pixel(row(main, R.id.recycler_view_pictures, 0), 100, 100));

        tap(row(main, R.id.recycler_view_pictures, 0));
        // A picture with a saved work now opens a dialog; its positive button continues the work.
        dialogButton(main, "dialog_collection", DialogInterface.BUTTON_POSITIVE);
        coloring = next(main, ColoringActivity.class);
        assertEquals(GREEN, pixel(coloring.findViewById(R.id.coloring_image), 5, 5));
        // Palette child 3, the colour chosen last, is expected at full alpha after reopening.
        assertEquals(1f, ((ViewGroup) coloring.findViewById(R.id.coloring_palette)).getChildAt(3).getAlpha(), 0f);
        leave(main, coloring);

        tap(row(main, R.id.recycler_view_pictures, 0));
        // The neutral button removes the saved file, so the picture reopens as it started.
        dialogButton(main, "dialog_collection", DialogInterface.BUTTON_NEUTRAL);
        assertNull(ImageHandler.getFileSavedObject(main, ANIMAL));
        coloring = next(main, ColoringActivity.class);
        assertEquals(shape, pixel(coloring.findViewById(R.id.coloring_image), 100, 100));
    }

    @Test
    public void floodFillStopsAtOtherColoursAndSkipsTheSameColour() {
        // A 5 by 5 white bitmap split by a black column at x = 2: the fill from (0, 0) must cover
        // columns 0 and 1 only.
        Bitmap bitmap = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = 0; y < 5; y++) {
            bitmap.setPixel(2, y, Color.BLACK);
        }
        assertTrue(ColoringFragment.floodFill(bitmap, 0, 0, RED));
        assertEquals(RED, bitmap.getPixel(1, 4));
        assertEquals(Color.BLACK, bitmap.getPixel(2, 2));
        assertEquals(Color.WHITE, bitmap.getPixel(3, 0));
        // Filling a pixel that already has the colour returns false, and so does a start point
        // outside the bitmap, since x = 5 is past the last column.
        assertFalse(ColoringFragment.floodFill(bitmap, 1, 1, RED));
        assertFalse(ColoringFragment.floodFill(bitmap, 5, 0, GREEN));
    }

    @Test
    public void galleryListsContinuesAndDeletesWorks() {
        MainActivity main = startMain();
        tap(main.findViewById(R.id.tab_root_gallery));
        assertEquals("MY GALLERY", text(main, R.id.title_text_view));
        assertEquals(0xFFD81B60, pixel(main.findViewById(R.id.tab_image_gallery), 24, 24));
        RecyclerView gallery = main.findViewById(R.id.recycler_view_gallery);
        assertEquals(0, gallery.getAdapter().getItemCount());
        tap(main.findViewById(R.id.tab_root_collections));
        // Saves two works: category 2 picture 0 and category 4 picture 1.
        color(main, 2, 0, 100, 100);
        color(main, 4, 1, 100, 100);
        tap(main.findViewById(R.id.tab_root_gallery));
        assertEquals(2, gallery.getAdapter().getItemCount());

        tap(row(main, R.id.recycler_view_gallery, 0));
        // The gallery dialog's positive button continues the work and marks the coloring intent as
        // coming from the gallery.
        dialogButton(main, "dialog_gallery", DialogInterface.BUTTON_POSITIVE);
        ColoringActivity coloring = next(main, ColoringActivity.class);
        assertTrue(coloring.getIntent().getBooleanExtra(ColoringActivity.EXTRA_FROM_GALLERY, false));
        choose(coloring, 3);
        tapPicture(coloring, 5, 5);
        leave(main, coloring);
        assertEquals(GREEN, pixel(row(main, R.id.recycler_view_gallery, 0), 5, 5));

        tap(row(main, R.id.recycler_view_gallery, 1));
        // The negative button deletes the work: the list shrinks to one and the file for the
        // second saved picture is gone.
        dialogButton(main, "dialog_gallery", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, gallery.getAdapter().getItemCount());
        assertNull(ImageHandlerGallery.getFileSavedObject(main, new CollectionObject("birds/2.png")));
    }

    @Test
    public void shareSendsTheSavedWorkAsAnImage() throws Exception {
        MainActivity main = startMain();
        color(main, 2, 0, 100, 100);
        tap(row(main, R.id.recycler_view_collections, 2));
        tap(row(main, R.id.recycler_view_pictures, 0));
        // On a picture with a saved work, the collection dialog's negative button opens the share
        // screen instead of coloring.
        dialogButton(main, "dialog_collection", DialogInterface.BUTTON_NEGATIVE);
        ShareActivity share = next(main, ShareActivity.class);
        assertEquals(RED, pixel(share.findViewById(R.id.share_image), 100, 100));
        tap(share.findViewById(R.id.share_button));
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share button starts a chooser that wraps an ACTION_SEND intent; the bytes behind its
        // stream must equal the saved file's.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getType().startsWith("image/"));
        try (InputStream in = share.getContentResolver().openInputStream(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(Files.readAllBytes(ImageHandler.getFileSavedObject(main, ANIMAL).toPath()), in.readAllBytes());
        }
    }
}
