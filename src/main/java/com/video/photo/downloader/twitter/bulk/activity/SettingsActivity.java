package com.video.photo.downloader.twitter.bulk.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.api.AppConfig;
import com.videodownloader.twitter.bulk.R;

import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

import e.a.q;

public class SettingsActivity extends AppCompatActivity {

    public q realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        realm = q.n();
        AppConfig appConfig = AppUtils.getAppConfig();
        // A null config counts as non-premium, so the screen is titled as the upgrade offer.
        if(appConfig != null && appConfig.isPremiumUser()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Settings");
        }else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Upgrade to Premium Account");
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

}
