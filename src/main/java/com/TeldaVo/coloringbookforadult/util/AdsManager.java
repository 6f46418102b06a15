/*
 * A single shared helper for AppLovin MAX ads, with Meta Audience Network set up alongside. init
 * configures both SDKs and preloads one interstitial. The banner methods place an adaptive banner
 * behind a shimmer placeholder found in the given layout. showInterstitialAd shows the preloaded
 * interstitial only after a 30 s cool-down counted from the last close. In every other case it
 * calls the caller's listener at once, so the caller's flow always continues. The interstitial is
 * reloaded after each close, with one retry after a failed load.
 */
package com.TeldaVo.coloringbookforadult.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.TeldaVo.coloringbookforadult.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.shimmer.ShimmerFrameLayout;

public class AdsManager {
    /**
     * Created on the first getInstance call.
     */
    private static AdsManager instance;
    /**
     * Null after an ad is displayed, which lets loadMaxInterstitial build a fresh one.
     */
    private MaxInterstitialAd maxInterstitialAd;
    /**
     * Set once a failed load has used its single retry.
     */
    private boolean isReload;
    /**
     * Time in ms from which the 30 s cool-down in showInterstitialAd is counted: the last close of
     * an interstitial. At 0, the first call is never held back.
     */
    public long timeLoad =0;
    public final long timeReload = 30*1000L;

    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    private AdsManager() {
        isReload = false;
    }

    public void init(Activity activity) {
        // Passes an empty data-processing options array to the Audience Network settings.
        AdSettings.setDataProcessingOptions(new String[]{});

        AppLovinSdk.getInstance(activity).setMediationProvider("max");

        // Initialisation finishes in the background, and the completion callback does nothing.
        AppLovinSdk.initializeSdk(activity, configuration -> {
        });

        AppLovinSdk sdk = AppLovinSdk.getInstance(activity);
        sdk.getSettings().setMuted(true);

        AudienceNetworkAds
                .buildInitSettings(activity)
                .withInitListener(result -> Log.d("FBAudienceNetwork", result.getMessage()))
                .initialize();

        // Preloads so an interstitial can be ready by the first showInterstitialAd call.
        loadMaxInterstitial(activity);
    }

    /**
     * The activity layout must contain shimmer_container and banner_container. Each call adds one
     * more ad view to the container.
     */
    public void showBannerMax(Activity activity) {
        ShimmerFrameLayout shimmerContainer = activity.findViewById(R.id.shimmer_container);
        shimmerContainer.setVisibility(View.VISIBLE);
        if (!shimmerContainer.isShimmerStarted()) {
            shimmerContainer.startShimmer();
        }

        FrameLayout adLayout = activity.findViewById(R.id.banner_container);

        MaxAdView adView = new MaxAdView(activity.getString(R.string.applovin_banner), activity);

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The adaptive banner height comes in dp and is turned into pixels for the layout params.
        int heightPx = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());

        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // On load, the placeholder is stopped and hidden and the banner container shown.
                if (shimmerContainer.isShimmerStarted()) {
                    shimmerContainer.stopShimmer();
                }
                shimmerContainer.setVisibility(View.GONE);
                adLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {


            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // On failure, both the placeholder and the container are hidden, so no empty space
                // stays.
                if (shimmerContainer.isShimmerStarted()) {
                    shimmerContainer.stopShimmer();
                }
                shimmerContainer.setVisibility(View.GONE);
                adLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });

        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(width, heightPx);
        adView.setLayoutParams(adParams);
        adView.setExtraParameter("adaptive_banner", "true");
        adLayout.addView(adView);
        adView.loadAd();
    }
    /**
     * Same as showBannerMax, but the views are looked up in the given fragment view. The activity
     * is used only for the ad unit string and as the ad view's context.
     */
    public void showBannerMaxFragment(Activity activity, View view) {
        ShimmerFrameLayout shimmerContainer = view.findViewById(R.id.shimmer_container);
        shimmerContainer.setVisibility(View.VISIBLE);
        if (!shimmerContainer.isShimmerStarted()) {
            shimmerContainer.startShimmer();
        }

        FrameLayout adLayout = view.findViewById(R.id.banner_container);

        MaxAdView adView = new MaxAdView(activity.getString(R.string.applovin_banner), activity);

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int heightPx = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());

        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                if (shimmerContainer.isShimmerStarted()) {
                    shimmerContainer.stopShimmer();
                }
                shimmerContainer.setVisibility(View.GONE);
                adLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {


            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (shimmerContainer.isShimmerStarted()) {
                    shimmerContainer.stopShimmer();
                }
                shimmerContainer.setVisibility(View.GONE);
                adLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });

        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(width, heightPx);
        adView.setLayoutParams(adParams);
        adView.setExtraParameter("adaptive_banner", "true");
        adLayout.addView(adView);
        adView.loadAd();
    }

    private void loadMaxInterstitial(Activity activity) {
        // Does nothing while an interstitial object already exists, so repeated calls never stack
        // loads.
        if (maxInterstitialAd != null) {
            return;
        }
        maxInterstitialAd = new MaxInterstitialAd(activity.getString(R.string.applovin_inters), activity);
        maxInterstitialAd.loadAd();
        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // The next failed load gets its one retry again.
                isReload = false;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                // Clearing the field after display lets the reload in onAdHidden create a new ad
                // object.
                maxInterstitialAd = null;
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // The cool-down of showInterstitialAd counts from this close. The caller stored by
                // showInterstitialAd is told the flow ended, and then the next interstitial is loaded.
                timeLoad = System.currentTimeMillis();
                adCloseListener.onAdClosed();
                loadMaxInterstitial(activity);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                // Only one retry per run of failures. For example: a failed load retries once, and
                // a second failure stops loading until the next close or init.
                if (!isReload) {
                    isReload = true;
                    maxInterstitialAd = null;
                    loadMaxInterstitial(activity);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // A failed display still ends the caller's flow. The ad object is kept, so no
                // reload starts here.
                adCloseListener.onAdClosed();
            }
        });
    }

    /**
     * Requires a loaded interstitial and an Activity context.
     */
    private boolean canShowInterstitialMax(Context context) {
        return maxInterstitialAd.isReady() && context instanceof Activity;
    }

    /**
     * The listener from the last showInterstitialAd call that actually showed an ad. It is called
     * on close or on a failed display.
     */
    private AdCloseListener adCloseListener;

    public void showInterstitialAd(Activity activity, AdCloseListener adCloseListener) {
        // Strict comparison: with timeLoad at 10 000, a call at 40 000 is held back and one at 40
        // 001 may show.
        if((timeLoad+timeReload)<System.currentTimeMillis()) {
            if (canShowInterstitialMax(activity)) {
                this.adCloseListener = adCloseListener;
                maxInterstitialAd.showAd();
            } else {
                adCloseListener.onAdClosed();
            }
        }else{
            adCloseListener.onAdClosed();
        }
    }

    /**
     * Called exactly once for each showInterstitialAd call, whether or not an ad appeared.
     */
    public interface AdCloseListener {
        void onAdClosed();
    }

}
