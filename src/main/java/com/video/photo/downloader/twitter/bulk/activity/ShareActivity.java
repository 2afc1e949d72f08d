/*
 * Loads one tweet's media into a vertical list, taking the tweet id from a link in either the
 * "search_query" extra or text shared with ACTION_SEND and a text/ MIME type. Both paths parse the
 * string as a URL, split its path on "status/" and pass the piece after the first "status/" to
 * loadTweet. loadTweet fetches the tweet with Retrofit and fills the list through a TweetAdapter.
 * The activity binds to DownloadService in onStart and unbinds in onDestroy. Whether searchQuery
 * is null decides where back and up navigation lead.
 */
package com.video.photo.downloader.twitter.bulk.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import c.t.z;

import com.google.android.gms.ads.AdView;
import com.video.photo.downloader.twitter.bulk.MainActivity;
import app.media.ui.TweetAdapter;
import app.api.AppConfig;
import app.api.TwitterApi;
import app.model.MediaResponse;
import com.video.photo.downloader.twitter.bulk.service.DownloadService;
import com.video.photo.downloader.twitter.bulk.utils.JdkmdenJav;
import com.videodownloader.twitter.bulk.R;

import com.google.android.gms.ads.AdRequest;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.net.MalformedURLException;
import java.net.URL;

public class ShareActivity extends AppCompatActivity implements ServiceConnection {

    public TextView statusText;
    public RecyclerView recyclerView;
    public TweetAdapter adapter;
    public ProgressBar progressBar;
    public AdRequest adRequest;
    public AppConfig account;
    public AdView adView;
    public String sharedText;
    /**
     * Non-null only when the activity was opened with the search_query extra; back and up
     * navigation both test it.
     */
    public String searchQuery;

    static {
        System.loadLibrary("realm-lib-sok");
    }

    @Override
    public void onBackPressed() {
        finish();
        if (searchQuery == null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Tweet Media");
        statusText = findViewById(R.id.tv_status);
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progress_circular);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        statusText.setText(R.string.loading);

        Intent intent = getIntent();
        searchQuery = intent.getStringExtra("search_query");
        if (searchQuery != null) {
            // path stays empty if the string is not a valid URL, so the split below yields a
            // single element and no request is made.
            String path = "";
            try {
                URL url = new URL(searchQuery);
                path = url.getPath();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            String[] pathParts = path.split("status/");
            if (pathParts.length > 1) {
                loadTweet(pathParts[1]);
            }
        }
        String action = intent.getAction();
        String type = intent.getType();
        sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);

        // This share path is checked independently of the search path above, so an intent carrying
        // both kinds of input reaches loadTweet from each.
        if (action != null && type != null) {
            if (sharedText != null) {
                String path = "";
                try {
                    URL url = new URL(sharedText);
                    path = url.getPath();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                String[] pathParts = path.split("status/");
                String tweetId = pathParts.length > 1 ? pathParts[1] : null;
                // The id is used only for an ACTION_SEND intent whose MIME type starts with
                // "text/"; any other action with a type and text is ignored.
                if (tweetId != null && Intent.ACTION_SEND.equals(action) && type.startsWith("text/")) {
                    loadTweet(tweetId);
                }
            }
        }
        adView = findViewById(R.id.adView);
        this.account = AppUtils.getAppConfig();
        // This screen shows only a banner; no interstitial is created here.
        if (account != null && account.isAdEnabled() && !account.isPremiumUser()) {
            z.a(ShareActivity.this, getString(R.string.google_admob_app_id));
            adView.setVisibility(View.VISIBLE);
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        if (searchQuery == null) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        return true;
    }

    /**
     * Builds a new client for every call. When response.body() is non-null, its medias list must be
     * non-null as well.
     */
    public final void loadTweet(String tweetId) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(JdkmdenJav.a());
        // registers the response converter factory on the builder
        builder.addConverterFactory(GsonConverterFactory.create());
        TwitterApi twitterApi = builder.build().create(TwitterApi.class);
        Call<MediaResponse> retrieveTweet = twitterApi.fetchTweet(tweetId);
        // Retrofit delivers these callbacks on the Android main thread, so the views are updated
        // directly inside them.
        retrieveTweet.enqueue(new Callback<MediaResponse>() {
            @Override
            public void onResponse(Call<MediaResponse> call, Response<MediaResponse> response) {
                // When response.body() is null, only a toast is shown. The progress bar and loading
                // text stay visible.
                if (response.body() != null) {
                    if (response.body().medias.size() > 0) {
                        if (response.body().medias.size() > 0) {
                            // The title comes from the first media's username; a first media with
                            // username "name" gives "name Tweet".
                            getSupportActionBar().setTitle(response.body().medias.get(0).getUsername() + " Tweet");
                        } else {
                            getSupportActionBar().setTitle("Tweet Media");
                        }
                        statusText.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        // The adapter receives the response's media list itself, and every media
                        // in it is shown.
                        adapter = new TweetAdapter(ShareActivity.this, response.body().medias);
                        recyclerView.setAdapter(adapter);
                    } else {
                        // An empty media list keeps the status text visible, swapping the loading
                        // message for the no-data message and hiding the spinner.
                        statusText.setText(getResources().getString(R.string.no_data_tweet));
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(ShareActivity.this, "Server is busy, try again in a few minutes..", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MediaResponse> call, Throwable t) {
                // On a network or conversion failure only a toast appears; the loading text and
                // spinner stay on screen.
                Toast.makeText(ShareActivity.this, "Server is busy, try again in a few minutes..", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is cast to DownloadService.DownloadBinder; a binder of any other type would
        // throw ClassCastException here.
        DownloadService downloadService = ((DownloadService.DownloadBinder) service).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindService(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent intent = new Intent(this, DownloadService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the matching unbind is in
        // onDestroy.
        bindService(intent, this, BIND_AUTO_CREATE);
    }
}
