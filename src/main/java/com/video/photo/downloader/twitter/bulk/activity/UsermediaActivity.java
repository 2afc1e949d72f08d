/*
 * Shows a Twitter user's profile header and a three-column grid of their media, loaded page by
 * page, and lets the user select items and send them to BulkdownloaderActivity. The user comes
 * from the "username" parcelable extra. loadMedia appends each page to mediaList, which the single
 * ProfileMediaAdapter shares. The scroll listener asks for the next page only after a response has
 * set canLoadMore. When ads apply, the download-all item first offers a rewarded video, and the
 * c_2 method a starts the bulk download; the lifecycle methods use the same three-part ad check
 * before touching rewardedVideoAd.
 */
package com.video.photo.downloader.twitter.bulk.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import c.t.z;

import com.google.android.gms.ads.AdView;
import app.media.ui.ProfileMediaAdapter;
import app.api.AppConfig;
import app.api.TwitterApi;
import app.billing.listener.DismissDialogListener;
import app.billing.listener.UsermediaRetryListener;
import app.model.MediaDraft;
import app.model.MediaResponse;
import app.model.UsersItem;
import app.ui2.DeleteDialog;
import app.ui2.AppRequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.video.photo.downloader.twitter.bulk.utils.JdkmdenJav;
import com.videodownloader.twitter.bulk.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import d.f.b.a.a.y.c_2;
import d.f.b.a.e.a.sf;
import d.f.b.a.e.a.vf;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.List;

public class UsermediaActivity extends AppCompatActivity implements c_2 {

    public RecyclerView mediaRecycler;
    public ProgressBar loadingBar, mainProgressBar;
    public TextView statusText;
    public ImageView thumbnail;
    public TextView usernameText, nameText;
    public ProfileMediaAdapter mediaAdapter;
    public UsersItem user;
    public com.google.android.gms.ads.reward.RewardedVideoAd rewardedVideoAd;
    public AdRequest adRequest;
    public InterstitialAd interstitialAd;
    public AppConfig account;
    /**
     * 1-based page number; it is incremented before each further request, so the first
     * scroll-triggered load asks for page 2.
     */
    public int page = 1;
    /**
     * Stays true until the first scroll-triggered load sets it false; loadMedia receives it as an
     * argument to choose between creating the adapter and appending to it.
     */
    public boolean firstPageLoad = true;
    /**
     * Set true after a non-empty page arrives and cleared as soon as the next request starts, so
     * the scroll listener cannot start a second page request while one is running. An empty page,
     * a null body or a failure leaves it false, and scrolling then stops requesting.
     */
    public boolean canLoadMore = false;
    public AdView adView;
    /**
     * Owned by this activity and handed to the adapter; later pages are added to this same list
     * and the adapter is then told to refresh.
     */
    public List<MediaDraft> mediaList = new ArrayList<>();

    static {
        System.loadLibrary("realm-lib-sok");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usermedia);

        // The activity requires the "username" extra holding a UsersItem; user is dereferenced
        // right below and in the menu and scroll handlers.
        user = getIntent().getParcelableExtra("username");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(user.getUsername() + " Profile");

        adView = findViewById(R.id.adView);
        this.account = AppUtils.getAppConfig();
        if (account != null && account.isAdEnabled() && !account.isPremiumUser()) {
            z.a(UsermediaActivity.this, getString(R.string.google_admob_app_id));
            adView.setVisibility(View.VISIBLE);
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.google_admob_intersial_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadInterstitialAd();
                    if (DeleteDialog.coinFlip())
                        AppUtils.showRateDialog(UsermediaActivity.this);
                }
            });
            // The rewarded ad object is the value returned by z.a(this); it exists only inside
            // this branch, and this activity is passed to it as a c_2 through the cast to vf.
            rewardedVideoAd = z.a(this);
            ((vf) rewardedVideoAd).a((c_2) this);
            loadRewardedAd();
        } else {
            adView.setVisibility(View.GONE);
        }

        loadingBar = findViewById(R.id.progress_circular);
        mainProgressBar = findViewById(R.id.progress_circular_main);
        statusText = findViewById(R.id.tv_status);
        mediaRecycler = findViewById(R.id.recyclerView);
        thumbnail = findViewById(R.id.imageViewThumbnail);
        nameText = findViewById(R.id.tv_name);
        usernameText = findViewById(R.id.tv_username);
        statusText.setText(getResources().getString(R.string.loading));

        ((AppRequestManager) Glide.with(this)).load(user.getProfileImageUrl())
                .placeholder(R.drawable.ic_broken_image_black_24dp)
                .apply(RequestOptions.circleCropTransform())
                .into(thumbnail);
        usernameText.setText(user.getUsername());
        nameText.setText(user.getName());

        mediaRecycler.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mediaRecycler.setLayoutManager(layoutManager);
        mediaRecycler.setNestedScrollingEnabled(true);
        // The first request asks for up to 150 items of page 1, with firstPage true.
        loadMedia(user.getUsername(), 150, page, firstPageLoad);

        mediaRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false once the list cannot move further down, so this
                // runs on every scroll state change at the bottom; the spinner is shown first and
                // hidden again at once when no further page may be requested.
                if (!recyclerView.canScrollVertically(1)) {
                    loadingBar.setVisibility(View.VISIBLE);
                    if (canLoadMore) {
                        page++;
                        canLoadMore = false;
                        firstPageLoad = false;
                        loadMedia(user.getUsername(), 150, page, firstPageLoad);
                    } else {
                        loadingBar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public void loadInterstitialAd() {
        if (account != null && account.isAdEnabled() && !account.isPremiumUser()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onBackPressed() {
        // A back press while everything is selected clears the selection instead of leaving; the
        // next back press finishes.
        if (mediaAdapter != null && mediaAdapter.selectAll) {
            mediaAdapter.setAllSelected(false);
            mediaAdapter.notifyDataSetChanged();
        } else finish();
    }

    public final void loadRewardedAd() {
        // Requests a rewarded video for the google_admob_video_id unit; onCreate calls this inside
        // the ad branch, and U calls it again.
        com.google.android.gms.ads.reward.RewardedVideoAd ad = rewardedVideoAd;
        String string = getString(R.string.google_admob_video_id);
        AdRequest request = new AdRequest.Builder().build();
        ad.loadAd(string, request);
    }

    /**
     * With ads active, when vf.a() returns true only b() is called, and nothing is started here.
     * Otherwise a toast says the ad is unavailable and the selected items are sent on anyway.
     * Without ads the selected items go straight to BulkdownloaderActivity. In every path, an
     * empty selection or no adapter yet only shows the select-media toast.
     */
    public void startDownload() {
        if (account != null && account.isAdEnabled() && !account.isPremiumUser()) {
            if (((vf) rewardedVideoAd).a()) {
                ((vf) rewardedVideoAd).b();
            } else {
                Toast.makeText(this, "Video ads is unavailable. Make sure you have a good internet connection!", Toast.LENGTH_SHORT).show();
                if (mediaAdapter != null && mediaAdapter.getSelectedItems().size() > 0) {
                    Intent intent = new Intent(this, BulkdownloaderActivity.class);
                    intent.putParcelableArrayListExtra("media_list", mediaAdapter.getSelectedItems());
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Select media at the first, please. Then, run again.", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            if (mediaAdapter != null && mediaAdapter.getSelectedItems().size() > 0) {
                Intent intent = new Intent(this, BulkdownloaderActivity.class);
                intent.putParcelableArrayListExtra("media_list", mediaAdapter.getSelectedItems());
                startActivity(intent);
            } else {
                Toast.makeText(this, "Select media at the first, please. Then, run again.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void A() {
    }

    @Override
    public void U() {
        loadRewardedAd();
    }

    @Override
    public void W() {
    }

    @Override
    public void X() {
    }

    @Override
    public void a(sf rewardItem) {
        if (mediaAdapter != null && mediaAdapter.getSelectedItems().size() > 0) {
            Intent intent = new Intent(this, BulkdownloaderActivity.class);
            intent.putParcelableArrayListExtra("media_list", mediaAdapter.getSelectedItems());
            startActivity(intent);
        } else {
            Toast.makeText(this, "Select media at the first, please. Then, run again.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void b(int code) {
    }

    @Override
    public void c0() {
    }

    @Override
    public void y() {
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Builds a new Retrofit client for every call and requests limit items of the given page for
     * username. Example: page 1 returning 20 medias creates the adapter over those 20 items and
     * sets canLoadMore. A later page returning 0 only hides the bottom spinner and leaves
     * canLoadMore false.
     */
    public final void loadMedia(final String username, int limit, int page, boolean firstPage) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(JdkmdenJav.a());
        // registers the response converter factory on the builder
        builder.addConverterFactory(GsonConverterFactory.create());
        TwitterApi twitterApi = builder.build().create(TwitterApi.class);
        Call<MediaResponse> retrieveMedia = twitterApi.fetchUserMedia(username, limit, page);
        retrieveMedia.enqueue(new Callback<MediaResponse>() {
            @Override
            public void onResponse(Call<MediaResponse> call, Response<MediaResponse> response) {
                if (response.body() != null) {
                    if (response.body().medias.size() > 0) {
                        statusText.setVisibility(View.GONE);
                        // Only the first page creates the adapter over mediaList; later pages call
                        // notifyDataSetChanged on the adapter created then.
                        if (firstPage) {
                            mainProgressBar.setVisibility(View.GONE);
                            mediaList.addAll(response.body().medias);
                            mediaAdapter = new ProfileMediaAdapter(UsermediaActivity.this, mediaList);
                            mediaRecycler.setAdapter(mediaAdapter);
                            // A first page with fewer than 12 items also shows a toast inviting
                            // the user to scroll; the bottom spinner is hidden either way.
                            if (response.body().medias.size() < 12) {
                                loadingBar.setVisibility(View.GONE);
                                Toast.makeText(UsermediaActivity.this, "Scroll down to get more tweets.", Toast.LENGTH_SHORT).show();
                            } else {
                                loadingBar.setVisibility(View.GONE);
                            }
                        } else {
                            mediaList.addAll(response.body().medias);
                            mediaAdapter.notifyDataSetChanged();
                            loadingBar.setVisibility(View.GONE);
                        }
                        canLoadMore = true;
                    } else {
                        // An empty first page shows the no-data text in place of the grid; an
                        // empty later page only hides the bottom spinner.
                        if (firstPage) {
                            statusText.setText(getResources().getString(R.string.no_data_tweet));
                            mainProgressBar.setVisibility(View.GONE);
                        } else
                            loadingBar.setVisibility(View.GONE);
                    }
                } else {
                    // Retrofit gives a null body for an unsuccessful HTTP status; this only shows
                    // a toast, and canLoadMore stays false, so scrolling no longer requests pages.
                    Toast.makeText(UsermediaActivity.this, "Server is busy, try again in a few minutes..", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MediaResponse> call, Throwable t) {
                // A failed call is handled like a null body: a toast, no progress bar change and
                // canLoadMore left false.
                Toast.makeText(UsermediaActivity.this, "Server is busy, try again in a few minutes..", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item_usermedia, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_download_all:
                // With ads active, a confirmation dialog is shown whose Yes and No handlers each
                // receive this activity; without ads the download starts at once.
                if (account != null && account.isAdEnabled() && !account.isPremiumUser()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(true);
                    builder.setTitle("Watch Video Ads");
                    builder.setMessage("Would you like to watch video ads to continue perform bulk download operation?");
                    builder.setPositiveButton("Yes", new UsermediaRetryListener(this));
                    builder.setNegativeButton("No", new DismissDialogListener(this));
                    builder.show();
                } else {
                    startDownload();
                }
                return true;
            case R.id.action_select_all:
                if (mediaAdapter != null) {
                    // Toggles the selection of every item, then redraws the whole grid.
                    if (mediaAdapter.selectAll) {
                        mediaAdapter.setAllSelected(false);
                    } else {
                        mediaAdapter.setAllSelected(true);
                    }
                    mediaAdapter.notifyDataSetChanged();
                }
                return true;
            case R.id.action_open_twitter:
                String username = user.getUsername();
                Intent i;
                try {
                    getPackageManager().getPackageInfo("com.twitter.android", 0);
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + username));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + username));
                }
                startActivity(i);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume, pause and destroy are forwarded to the rewarded ad object only under the
        // condition that created it in onCreate.
        if (account != null && account.isAdEnabled() && !account.isPremiumUser())
            ((vf) rewardedVideoAd).c(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (account != null && account.isAdEnabled() && !account.isPremiumUser())
            ((vf) rewardedVideoAd).b(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (account != null && account.isAdEnabled() && !account.isPremiumUser())
            ((vf) rewardedVideoAd).a((Context) this);
    }
}
