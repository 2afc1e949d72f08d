package com.video.photo.downloader.twitter.bulk.activity;

import android.os.Bundle;

import c.b.k.h_2;

import app.api.AppConfig;
import com.videodownloader.twitter.bulk.R;

import d.f.b.b.w.u;

import app.store.q;

public class SettingsActivity extends h_2 {

    public q premiumChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        premiumChecker = q.n();
        AppConfig appConfig = u.a();
        // A null config counts as non-premium, so the screen is titled as the upgrade offer.
        if(appConfig != null && appConfig.isPremiumUser()) {
            i().c(true);
            i().a("Settings");
        }else {
            i().c(true);
            i().a("Upgrade to Premium Account");
        }
    }

    @Override
    public boolean j() {
        finish();
        return true;
    }

}
