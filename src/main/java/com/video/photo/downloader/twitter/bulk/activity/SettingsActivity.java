/*
 * Settings screen whose action bar title depends on the premium flag of the stored app config:
 * premium users see "Settings", while anyone else sees "Upgrade to Premium Account", including
 * when the config is null. It also opens the default Realm instance and keeps it in a field; the
 * up button only finishes the activity.
 */
package com.video.photo.downloader.twitter.bulk.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.api.AppConfig;
import com.videodownloader.twitter.bulk.R;

import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

import io.realm.Realm;

public class SettingsActivity extends AppCompatActivity {

    public Realm realm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        realm = Realm.getDefaultInstance();
        AppConfig appConfig = AppUtils.getAppConfig();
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
