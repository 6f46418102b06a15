// Stand-in for the AppLovin MAX SDK, which no registry here serves: called members only, no real ads.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {

    private static AppLovinSdk sInstance;
    private static boolean sFailing;
    private final Settings mSettings = new Settings();

    public static AppLovinSdk getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppLovinSdk();
        }
        return sInstance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(null));
    }

    /**
     * Only a test sets it: while set, every ad load and display fails.
     */
    public static void setFailing(boolean failing) {
        sFailing = failing;
    }

    public static boolean isFailing() {
        return sFailing;
    }

    public void setMediationProvider(String provider) {
    }

    public Settings getSettings() {
        return mSettings;
    }

    public static class Settings {
        private boolean mMuted;

        public boolean isMuted() {
            return mMuted;
        }

        public void setMuted(boolean muted) {
            mMuted = muted;
        }
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(Object configuration);
    }
}
