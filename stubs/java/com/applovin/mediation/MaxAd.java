/*
 * Stand-in for AppLovin MAX's MaxAd: the ad the rewarded events are about.
 */
package com.applovin.mediation;

public interface MaxAd {
}
