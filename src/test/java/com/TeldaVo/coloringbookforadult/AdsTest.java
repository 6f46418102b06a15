/*
 * Robolectric tests for AdsManager as it runs from MainActivity. They cover the banner's shimmer
 * and banner containers, the interstitial's wait after a close, and the retry of failed loads.
 * Each case clears the AdsManager singleton by reflection. AppLovinSdk.setFailing(true) makes ad
 * loads fail, and each test turns that off again at the end. idle and startMain are inherited from
 * AppCase.
 */
package com.TeldaVo.coloringbookforadult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;

import com.TeldaVo.coloringbookforadult.activity.MainActivity;
import com.TeldaVo.coloringbookforadult.util.AdsManager;
import com.applovin.sdk.AppLovinSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

public class AdsTest extends AppCase {

    /** Each case starts like a new process, with no AdsManager yet. */
    @Before
    public void freshProcess() throws Exception {
        // Clearing the static instance field makes each case begin without the previous case's
        // manager and its timeLoad.
        Field instance = AdsManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void fill() {
        // Turns failing loads off again so a case that ends in failure mode does not affect later
        // cases.
        AppLovinSdk.setFailing(false);
    }

    @Test
    public void bannerShowsTheShimmerWhileLoadingThenTheBannerOrNothing() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        View shimmer = controller.get().findViewById(R.id.shimmer_container);
        View banner = controller.get().findViewById(R.id.banner_container);
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        controller.start().resume();
        idle();
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());
        // With loads failing, a new MainActivity ends with both containers hidden: the shimmer
        // goes away and no banner takes its place.
        AppLovinSdk.setFailing(true);
        MainActivity main = startMain();
        assertEquals(View.GONE, main.findViewById(R.id.shimmer_container).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.banner_container).getVisibility());
    }

    @Test
    public void interstitialWaitsThirtySecondsAfterACloseAndAlwaysCallsBack() {
        MainActivity main = startMain();
        AdsManager ads = AdsManager.getInstance();
        // A timeLoad of zero puts the last close far in the past, so the thirty-second wait has
        // already passed.
        ads.timeLoad = 0;
        int[] closed = {0};
        AdsManager.AdCloseListener listener = () -> closed[0]++;
        ads.showInterstitialAd(main, listener);
        assertEquals(0, closed[0]);
        idle();
        assertEquals(1, closed[0]);
        // The close stamps timeLoad with the current time, and the wait counts from that time.
        assertTrue(System.currentTimeMillis() - ads.timeLoad < 5000);
        // Within thirty seconds of a close no ad is shown and the listener is called at once, so
        // closed reaches 2 without idling.
        ads.showInterstitialAd(main, listener);
        assertEquals(2, closed[0]);

        ads.timeLoad = 0;
        AppLovinSdk.setFailing(true);
        ads.showInterstitialAd(main, listener);
        assertEquals(2, closed[0]);
        idle();
        assertEquals(3, closed[0]);
        ads.showInterstitialAd(main, listener);
        assertEquals(4, closed[0]);
    }

    @Test
    public void everyFailedInterstitialLoadIsRetriedOnce() {
        MainActivity main = startMain();
        AdsManager ads = AdsManager.getInstance();
        int[] closed = {0};
        AdsManager.AdCloseListener listener = () -> closed[0]++;
        for (int i = 0; i < 2; i++) {
            ads.timeLoad = 0;
            ads.showInterstitialAd(main, listener);
            // The ad shows and closes, and the next load is asked for.
            shadowOf(Looper.getMainLooper()).runOneTask();
            AppLovinSdk.setFailing(true);
            // That load fails and is retried.
            shadowOf(Looper.getMainLooper()).runOneTask();
            AppLovinSdk.setFailing(false);
            idle();
        }
        ads.timeLoad = 0;
        ads.showInterstitialAd(main, listener);
        assertEquals(2, closed[0]);
        idle();
        assertEquals(3, closed[0]);
    }
}
