/*
 * Handles the result of the app-config request during splash. A parsed config is written to the
 * default Realm, while a failed call or an empty body writes a fallback config built from an app
 * string resource and fixed values. In every path, a premium account on the activity sets the
 * premium flag before the write. The splash countdown is started in a finally block, so the splash
 * moves on even when the Realm write throws.
 */
package app.billing.listener;

import com.video.photo.downloader.twitter.bulk.activity.SplashscreenActivity;
import com.videodownloader.twitter.bulk.R;

import app.api.AppConfig;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigLoadCallback implements Callback<AppConfig> {
    /**
     * Supplies the string resources and account used in the config, and is handed to the countdown
     * once the write is done.
     */
    public final SplashscreenActivity activity;

    public ConfigLoadCallback(SplashscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<AppConfig> call, Throwable t) {

        try {
            // executeTransaction runs the block synchronously in a write transaction, committing
            // on return and cancelling then rethrowing if it throws; the finally below still
            // starts the countdown.
            Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    AppConfig appconfig = new AppConfig();
                    appconfig.appName = activity.getResources().getString(R.string.app_name_slug);
                    appconfig.isAdEnabled = true;
                    appconfig.lockPreviewThreshold = 15;
                    appconfig.serverUrl = "http://media-api.example/api/";
                    appconfig.version = "1.0";

                    // The flag is only ever set to true here; a missing or non-premium account
                    // leaves whatever value the config already held.
                    if (activity.account != null && activity.account.isPremiumUser()) {
                        appconfig.premiumUser = activity.account.isPremiumUser();
                    }

                    realm.insertOrUpdate(appconfig);
                }
            });
        } finally {
            SplashscreenActivity.startCountdown(activity);
        }

    }

    @Override
    public void onResponse(Call<AppConfig> call, Response<AppConfig> response) {
        String result = response.toString();
        // Retrofit gives a null body for non-2xx replies, so those take the fallback branch below,
        // the same defaults as onFailure.
        if (response.body() != null) {
            try {
                Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        AppConfig appConfig = response.body();

                        if (activity.account != null && activity.account.isPremiumUser()) {
                            appConfig.setPremiumUser(activity.account.isPremiumUser());
                        }

                        // The server object is written as received, apart from the premium flag.
                        realm.insertOrUpdate(appConfig);
                    }
                });
            } finally {
                SplashscreenActivity.startCountdown(activity);
            }
        } else {
            try {
                Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        AppConfig appconfig = new AppConfig();
                        appconfig.appName = activity.getResources().getString(R.string.app_name_slug);
                        appconfig.isAdEnabled = true;
                        appconfig.lockPreviewThreshold = 15;
                        appconfig.serverUrl = "http://media-api.example/api/";
                        appconfig.version = "1.0";

                        if (activity.account != null && activity.account.isPremiumUser()) {
                            appconfig.premiumUser = activity.account.isPremiumUser();
                        }

                        realm.insertOrUpdate(appconfig);
                    }
                });
            } finally {
                SplashscreenActivity.startCountdown(activity);
            }
        }
    }
}
