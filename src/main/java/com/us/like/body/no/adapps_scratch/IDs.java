/*
 * Holds ad unit id strings; LoadAd uses the interstitial one.
 */
package com.us.like.body.no.adapps_scratch;

public class IDs {
    public static String bannerAD = "ca-app-pub-0000000000000000/0000000000";
    public static String interstitialAD = "ca-app-pub-0000000000000000/1111111111";
}
