package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Play Billing's purchase proxy screen. With no Play Store there is no buy intent to
 * start, so it closes at once and nothing is bought.
 */
public class ProxyBillingActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
