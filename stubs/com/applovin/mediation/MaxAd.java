// Stand-in for the AppLovin MAX SDK, which no registry here serves: called members only, no real ads.
package com.applovin.mediation;

public class MaxAd {
}
