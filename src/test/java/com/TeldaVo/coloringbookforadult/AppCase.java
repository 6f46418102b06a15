/*
 * Helpers that drive the app as a user would under Robolectric. Each action is followed by idle(),
 * which runs the work queued on the main looper so its effects show before a test checks them.
 * Screens are separate activity instances: next() builds the one last asked for, and leave() hands
 * the coloring result back to the main screen by hand, so a coloring visit goes through both in
 * that order.
 */
package com.TeldaVo.coloringbookforadult;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.TeldaVo.coloringbookforadult.activity.ColoringActivity;
import com.TeldaVo.coloringbookforadult.activity.MainActivity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Steps a user takes, run the way the app joins its screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    @After
    public void settle() {
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The system back key. */
    protected static void back(Activity activity) {
        // Both the down and the up event are sent, since the activity acts on back only once a key
        // press is complete.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    protected static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Only rows that are laid out have a holder; for any other position this returns null and
        // the line throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Starts the activity that the given one asked for last. */
    protected static <T extends Activity> T next(Activity activity, Class<T> type) {
        // Robolectric removes the intent it returns from the activity's queue of started intents,
        // so a second call gives the next one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void dialogButton(FragmentActivity activity, String tag, int which) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        tap(((AlertDialog) dialog.getDialog()).getButton(which));
    }

    protected static int pixel(View imageView, int x, int y) {
        return ((BitmapDrawable) ((ImageView) imageView).getDrawable()).getBitmap().getPixel(x, y);
    }

    /** A tap on the coloring screen's picture at the picture's pixel (x, y). */
    protected static void tapPicture(Activity coloring, int x, int y) {
        ImageView image = coloring.findViewById(R.id.coloring_image);
        float[] point = {x, y};
        // The image matrix maps picture pixels to view coordinates, so the touch lands on pixel
        // (x, y) however the picture is scaled; with a scale of 2 and an offset of 10, pixel (100,
        // 100) becomes (210, 210).
        image.getImageMatrix().mapPoints(point);
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, point[0], point[1], 0));
    }

    /** Leaves the coloring screen and hands its result back to the main screen. */
    protected static void leave(MainActivity main, ColoringActivity coloring) {
        back(coloring);
        assertTrue(coloring.isFinishing());
        // The two activities were built separately, so the result is delivered by hand, matched to
        // the intent that started the coloring screen.
        shadowOf(main).receiveResult(coloring.getIntent(), Activity.RESULT_OK, null);
        idle();
    }

    /** Colors a collection picture with the chosen colour at (x, y) and leaves. */
    protected static void color(MainActivity main, int category, int picture, int x, int y) {
        // Opens the category, then the picture, so the coloring screen starts; the final back
        // takes the main screen from the picture list to the collections.
        tap(row(main, R.id.recycler_view_collections, category));
        tap(row(main, R.id.recycler_view_pictures, picture));
        ColoringActivity coloring = next(main, ColoringActivity.class);
        tapPicture(coloring, x, y);
        leave(main, coloring);
        back(main);
    }
}
