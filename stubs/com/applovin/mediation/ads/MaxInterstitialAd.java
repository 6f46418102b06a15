// Stand-in for the AppLovin MAX SDK, which no registry here serves: called members only, no real ads.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/**
 * Answers later on the main looper. A shown ad has nothing to show, so it is hidden at once.
 */
public class MaxInterstitialAd {

    private final String mAdUnitId;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MaxAdListener mListener;
    private boolean mReady;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        mAdUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        mHandler.post(() -> {
            mReady = !AppLovinSdk.isFailing();
            if (mReady) {
                mListener.onAdLoaded(new MaxAd());
            } else {
                mListener.onAdLoadFailed(mAdUnitId, new MaxError());
            }
        });
    }

    public boolean isReady() {
        return mReady;
    }

    public void showAd() {
        mReady = false;
        mHandler.post(() -> {
            MaxAd ad = new MaxAd();
            if (AppLovinSdk.isFailing()) {
                mListener.onAdDisplayFailed(ad, new MaxError());
            } else {
                mListener.onAdDisplayed(ad);
                mListener.onAdHidden(ad);
            }
        });
    }
}
