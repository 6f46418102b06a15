// Stand-in for the AppLovin MAX SDK, which no registry here serves: called members only, no real ads.
package com.applovin.mediation;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(50);

    private final int mHeightDp;

    private MaxAdFormat(int heightDp) {
        mHeightDp = heightDp;
    }

    /**
     * Size in dp.
     */
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        return new AppLovinSdkUtils.Size(mHeightDp);
    }
}
