/*
 * Stand-in for AppLovin MAX's MaxRewardedAdListener: the listener the rewarded events are for.
 */
package com.applovin.mediation;

public interface MaxRewardedAdListener {
}
