/*
 * Sets up process-wide state when the application is created: it stores the application context in
 * a static field, starts PRDownloader with its database enabled, and makes a Realm file named
 * after the app the default Realm configuration. The downloader must be set up here before
 * DownloadService can build requests.
 */
package com.video.photo.downloader.twitter.bulk.utils;

import android.app.Application;
import android.content.Context;

import com.videodownloader.twitter.bulk.R;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class App extends Application {
    public static synchronized Context getAppContext() {
        return appContext;
    }

    public static Context appContext;
    @Override
    public void onCreate() {
        appContext = getApplicationContext();

        PRDownloaderConfig.Builder downloaderConfigBuilder = PRDownloaderConfig.newBuilder();
        // The database lets PRDownloader keep download state so unfinished downloads can resume
        // after a restart.
        downloaderConfigBuilder.setDatabaseEnabled(true);
        PRDownloaderConfig downloaderConfig = downloaderConfigBuilder.build();
        PRDownloader.initialize(getApplicationContext(), downloaderConfig);

        Realm.init(this);

        RealmConfiguration.Builder realmConfigurationBuilder = new RealmConfiguration.Builder();
        realmConfigurationBuilder.name(appContext.getResources().getString(R.string.app_name) + ".realm");
        // A schema change deletes the Realm file and all its data instead of migrating it.
        realmConfigurationBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration configuration = realmConfigurationBuilder.build();

        Realm.setDefaultConfiguration(configuration);
        // Opens the default Realm once at startup, which creates or validates the file right away;
        // the instance is not kept.
        Realm.getDefaultInstance();

        super.onCreate();
    }
}
