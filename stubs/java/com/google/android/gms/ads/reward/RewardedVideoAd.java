package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the Mobile Ads rewarded video ad; d.f.b.a.e.a.vf is the one implementation.
 */
public interface RewardedVideoAd {
    void loadAd(String adUnitId, AdRequest request);
}
