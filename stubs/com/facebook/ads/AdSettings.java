// Stand-in for Facebook Audience Network, which no registry here serves: called members only, no real ads.
package com.facebook.ads;

public class AdSettings {

    public static void setDataProcessingOptions(String[] options) {
    }
}
