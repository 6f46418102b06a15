package com.TeldaVo.coloringbookforadult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.TeldaVo.coloringbookforadult.activity.MainActivity;
import com.TeldaVo.coloringbookforadult.util.AdsManager;
import com.applovin.sdk.AppLovinSdk;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AdsTest extends AppCase {

    @After
    public void fill() {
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
        AppLovinSdk.setFailing(true);
        MainActivity main = startMain();
        assertEquals(View.GONE, main.findViewById(R.id.shimmer_container).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.banner_container).getVisibility());
    }

    @Test
    public void interstitialWaitsThirtySecondsAfterACloseAndAlwaysCallsBack() {
        MainActivity main = startMain();
        AdsManager ads = AdsManager.getInstance();
        ads.timeLoad = 0;
        int[] closed = {0};
        AdsManager.AdCloseListener listener = () -> closed[0]++;
        ads.showInterstitialAd(main, listener);
        assertEquals(0, closed[0]);
        idle();
        assertEquals(1, closed[0]);
        assertTrue(System.currentTimeMillis() - ads.timeLoad < 5000);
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
}
