package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Mobile Ads banner view: a plain empty view the layouts can hold. With no ad
 * network, no banner is ever loaded into it.
 */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads a banner for the request: there is no ad network, so nothing arrives.
     */
    public void loadAd(AdRequest request) {
    }
}
