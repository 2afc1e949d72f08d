package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads interstitial listener.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
