package d.f.b.a.e.a;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import d.f.b.a.a.y.c_2;

/**
 * Stand-in for the Mobile Ads rewarded video ad, on a device with no ad network: no video ever
 * loads, so none is shown and the listener never gets a reward or a closed callback.
 */
public class vf implements RewardedVideoAd {
    public c_2 listener;

    /** Sets the listener. */
    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** Requests a video: there is no ad network, so none arrives. */
    @Override
    public void loadAd(String adUnitId, AdRequest request) {
    }

    /** Whether a video is loaded: none ever is. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded video: there is none. */
    public void b() {
    }

    /** Destroy: drops the listener. */
    public void a(Context context) {
        this.listener = null;
    }

    /** Pause. */
    public void b(Context context) {
    }

    /** Resume. */
    public void c(Context context) {
    }
}
