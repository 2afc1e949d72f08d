package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads interstitial, on a device with no ad network: none ever loads, so
 * none is shown and the listener never hears of a closed ad.
 */
public class InterstitialAd {
    public String adUnitId;
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Requests an interstitial: there is no ad network, so none arrives. */
    public void loadAd(AdRequest request) {
    }

    /** Sets the listener. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Whether an interstitial is loaded: none ever is. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded interstitial: there is none. */
    public void show() {
    }
}
