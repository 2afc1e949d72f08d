/*
 * Plays a Lottie animation while it asks the server for the app configuration, sending this
 * package's name and version name. The response goes to ConfigLoadCallback, which receives this
 * activity. The two static helpers also take the activity as an argument: one starts a
 * SplashCountdownTimer and the other opens MainActivity and finishes the splash.
 */
package com.video.photo.downloader.twitter.bulk.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.video.photo.downloader.twitter.bulk.MainActivity;
import app.api.AppConfig;
import app.api.TwitterApi;
import app.billing.listener.ConfigLoadCallback;
import app.billing.listener.SplashCountdownTimer;
import com.video.photo.downloader.twitter.bulk.utils.JdkmdenJav;
import com.videodownloader.twitter.bulk.R;

import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;


public class SplashscreenActivity extends AppCompatActivity {

    public LottieAnimationView animationView;
    public AppConfig account;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        animationView = findViewById(R.id.animation_view);
        animationView.playAnimation();
        account = AppUtils.getAppConfig();

        // These defaults go to fetchConfApp unchanged when the package info lookup throws.
        String version = "0.0";
        String packageName = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            // packageName is assigned after versionName is read, so it stays empty whenever the
            // lookup throws.
            packageName = getPackageName();
        } catch (Exception e) {
            version = "0.0";
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(JdkmdenJav.a());
        // registers the response converter factory on the builder
        builder.addConverterFactory(GsonConverterFactory.create());
        // The whole client is built and used in one chain; nothing keeps a reference to the
        // request, so it can only finish through ConfigLoadCallback.
        builder.build().create(TwitterApi.class).fetchConfApp(packageName, version).enqueue(new ConfigLoadCallback(this));
    }

    public static void startCountdown(SplashscreenActivity activity) {
        new SplashCountdownTimer(activity, 200L, 1000L).start();
    }

    public static void navigateToMain(SplashscreenActivity activity) {
        // Finishing right after starting MainActivity removes the splash from the back stack, so
        // back from MainActivity does not return to it.
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    static {
        // Loads the native library realm-lib-sok when the class is initialized, before onCreate
        // runs.
        System.loadLibrary("realm-lib-sok");
        System.loadLibrary("realm-lib-sok");
    }
}
