// Stand-in for Facebook Audience Network, which no registry here serves: called members only, no real ads.
package com.facebook.ads;

import android.content.Context;

/**
 * initialize() calls the listener at once with a fixed message and ignores the context; unlike the
 * real SDK, it throws when no listener is set.
 */
public class AudienceNetworkAds {

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public static class InitSettingsBuilder {
        private InitListener mListener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            mListener = listener;
            return this;
        }

        public void initialize() {
            mListener.onInitialized(new InitResult("Audience Network stand-in initialized"));
        }
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
        private final String mMessage;

        InitResult(String message) {
            mMessage = message;
        }

        public String getMessage() {
            return mMessage;
        }
    }
}
