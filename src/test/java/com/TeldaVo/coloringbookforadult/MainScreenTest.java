/*
 * Checks the main screen: which tab and list show at start, the start count and time kept in
 * Preferences, moving into a category and back, when the rate tab appears and what its dialog
 * buttons do, and that callbacks given to a TaskManager while the activity is paused wait until it
 * resumes and then run in order.
 */
package com.TeldaVo.coloringbookforadult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.TeldaVo.coloringbookforadult.activity.MainActivity;
import com.TeldaVo.coloringbookforadult.dialog.RateDialog;
import com.TeldaVo.coloringbookforadult.task.TaskManager;
import com.TeldaVo.coloringbookforadult.util.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class MainScreenTest extends AppCase {

    /**
     * The colour a selected tab's icon and label take.
     */
    private static final int SELECTED = 0xFFD81B60;

    @Test
    public void startShowsTheCollectionsAndBackClosesTheApp() {
        MainActivity main = startMain();
        assertEquals("COLLECTIONS", text(main, R.id.title_text_view));
        assertEquals(SELECTED, pixel(main.findViewById(R.id.tab_image_collections), 24, 24));
        assertEquals(SELECTED, ((TextView) main.findViewById(R.id.tab_text_collections)).getCurrentTextColor());
        assertEquals(View.VISIBLE, main.findViewById(R.id.recycler_view_collections).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.main_back_button).getVisibility());
        Preferences preferences = new Preferences(main);
        // Each start is counted and its time stored; the stored time must lie within the last
        // minute.
        assertEquals(1, preferences.getOpenedCount());
        assertTrue(System.currentTimeMillis() - preferences.getLastTimeOpened() < 60000);
        startMain();
        // The same Preferences object now reads 2, so its getters read the stored values on each
        // call.
        assertEquals(2, preferences.getOpenedCount());
        back(main);
        // On the collections list the system back key finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void categoryShowsItsPicturesAndBackReturns() {
        MainActivity main = startMain();
        tap(row(main, R.id.recycler_view_collections, 2));
        assertEquals("ANIMALS", text(main, R.id.title_text_view));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_back_button).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.recycler_view_pictures).getVisibility());
        int animal = pixel(row(main, R.id.recycler_view_pictures, 0), 100, 100);
        tap(main.findViewById(R.id.main_back_button));
        assertEquals("COLLECTIONS", text(main, R.id.title_text_view));
        tap(row(main, R.id.recycler_view_collections, 4));
        assertEquals("BIRDS", text(main, R.id.title_text_view));
        // Each category shows its own pictures, so the first thumbnail differs.
        assertNotEquals(animal, pixel(row(main, R.id.recycler_view_pictures, 0), 100, 100));
        back(main);
        tap(row(main, R.id.recycler_view_collections, 0));
        assertEquals("GAMES", text(main, R.id.title_text_view));
        // Category row 0 has no picture list; the system back key still returns to the collections
        // without finishing the activity.
        assertEquals(View.GONE, main.findViewById(R.id.recycler_view_pictures).getVisibility());
        back(main);
        assertEquals("COLLECTIONS", text(main, R.id.title_text_view));
        assertFalse(main.isFinishing());
    }

    @Test
    public void rateTabFromTheFourthStartUntilRated() {
        // Preferences persist across starts within one test, so these are the first three starts
        // and the one below is the fourth, where the tab shows.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, startMain().findViewById(R.id.tab_root_rate).getVisibility());
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View rate = main.findViewById(R.id.tab_root_rate);
        assertEquals(View.VISIBLE, rate.getVisibility());
        tap(rate);
        dialogButton(main, "dialog_rate", DialogInterface.BUTTON_NEGATIVE);
        // The negative button dismisses the rate dialog but leaves the tab visible.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog_rate"));
        assertEquals(View.VISIBLE, rate.getVisibility());
        tap(rate);
        dialogButton(main, "dialog_rate", DialogInterface.BUTTON_POSITIVE);
        // The positive button starts an intent whose data is the market URL for this package.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        // The tab is hidden only after a pause and resume, and it stays hidden on later starts.
        controller.pause().resume();
        assertEquals(View.GONE, rate.getVisibility());
        assertEquals(View.GONE, startMain().findViewById(R.id.tab_root_rate).getVisibility());
    }

    @Test
    public void taskCallbacksWaitWhilePausedAndRunInOrder() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RateDialog dialog = RateDialog.newInstance();
        dialog.show(controller.get().getSupportFragmentManager(), "dialog_rate");
        idle();
        List<String> log = new ArrayList<>();
        TaskManager fragment = (TaskManager) controller.get().getSupportFragmentManager().findFragmentById(R.id.main_container);
        // The main fragment and the rate dialog are both TaskManagers and are checked the same
        // way.
        for (TaskManager manager : new TaskManager[]{fragment, dialog}) {
            controller.pause();
            manager.runTaskCallback(() -> log.add("a"));
            manager.runTaskCallback(() -> log.add("b"));
            // Callbacks given while paused are held back.
            assertTrue(log.isEmpty());
            controller.resume();
            manager.runTaskCallback(() -> log.add("c"));
            // Resuming runs the held ones in the order given, and once resumed a new callback runs
            // at once.
            assertEquals(List.of("a", "b", "c"), log);
            log.clear();
        }
    }
}
