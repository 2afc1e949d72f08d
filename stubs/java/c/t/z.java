package c.t;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import d.f.b.a.e.a.vf;

/**
 * Stand-in for the two Mobile Ads statics the app calls here: a(Context, String) initialises the
 * SDK (nothing to set up with no ad network), a(Context) gives a new rewarded video ad.
 */
public class z {
    public static void a(Context context, String appId) {
    }

    public static RewardedVideoAd a(Context context) {
        return new vf();
    }
}
