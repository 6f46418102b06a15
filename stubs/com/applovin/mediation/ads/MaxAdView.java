// Stand-in for the AppLovin MAX SDK, which no registry here serves: called members only, no real ads.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/**
 * A banner that answers its load later on the main looper and then shows a plain coloured strip.
 */
public class MaxAdView extends FrameLayout {

    private final String mAdUnitId;
    private MaxAdViewAdListener mListener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        mAdUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        mListener = listener;
    }

    public void setExtraParameter(String key, String value) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AppLovinSdk.isFailing()) {
                mListener.onAdLoadFailed(mAdUnitId, new MaxError());
            } else {
                setBackgroundColor(Color.rgb(144, 202, 249));
                mListener.onAdLoaded(new MaxAd());
            }
        });
    }
}
