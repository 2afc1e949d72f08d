package com.video.photo.downloader.twitter.bulk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import c.b.k.h_2;
import c.m.a.j;
import c.t.z;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import app.media.ui.ProfileTabsAdapter;
import app.api.AppConfig;
import app.api.TwitterApi;
import app.ui.SearchTweetFragment;
import app.ui.SearchUserFragment;
import app.billing.listener.SearchResultCallback;
import app.model.MediaResponse;
import app.model.ResponseUser;
import app.ui2.DeleteDialog;
import com.video.photo.downloader.twitter.bulk.utils.JdkmdenJav;
import com.videodownloader.twitter.bulk.R;

import d.f.b.a.a.d_2;
import d.f.b.a.a.i;
import d.f.b.b.w.u;

import h.a0;
import h.y;

import java.util.List;

/**
 * Lists results for the "search_query" extra. Only the user search is started here; the tweet call
 * is handed to SearchResultCallback with this activity.
 */
public class SearchActivity extends h_2 implements
        SearchUserFragment.OnFragmentInteractionListener,
        SearchTweetFragment.OnFragmentInteractionListener {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ProfileTabsAdapter pagerAdapter;
    public j fragmentManager;
    public ResponseUser userSearchResult;
    public MediaResponse tweetSearchResult;
    public ProgressBar progressBar;
    public d_2 adRequest;
    public i interstitialAd;
    public AdView adView;
    public AppConfig account;

    /**
     * interstitialAd is created only under this same condition in onCreate, so the guard also
     * keeps it from being used while still null.
     */
    public void loadInterstitialAd() {
        if (account != null && account.isAdEnabled() && !account.isPremiumUser()) {
            interstitialAd.a(new d_2.a().a());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        i().c(true);
        // The extra is read without a check; when it is absent the title ends in "null".
        i().a("Search results: " + getIntent().getStringExtra("search_query"));
        progressBar = (ProgressBar) findViewById(R.id.progress_circular);
        viewPager = (ViewPager) findViewById(R.id.pager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        fragmentManager = f();
        String q = getIntent().getStringExtra("search_query");
        y.b_2 builder = new y.b_2();
        builder.a(JdkmdenJav.a());
        // registers the response converter factory on the builder
        h.b0.a.a converterFactory = h.b0.a.a.a();
        List<h.j.a> converterFactories = builder.c;
        a0.a(converterFactory, "factory == null");
        converterFactories.add(converterFactory);
        TwitterApi twitterApi = builder.a().a(TwitterApi.class);
        // Both calls use the same query. Only the user call is enqueued here.
        h.b_2<ResponseUser> user = twitterApi.searchUsers(q);
        h.b_2<MediaResponse> tweet = twitterApi.searchTweets(q);
        user.a(new SearchResultCallback(this, tweet));

        adView = findViewById(R.id.adView);
        this.account = u.a();
        // A null config is handled like a premium account: no ads are created and the banner stays
        // hidden.
        if (account != null && account.isAdEnabled() && !account.isPremiumUser()) {
            z.a(this, getString(R.string.google_admob_app_id));
            adView.setVisibility(View.VISIBLE);
            adRequest = new d_2.a().a();
            adView.a(adRequest);
            interstitialAd = new i(this);
            interstitialAd.a(getString(R.string.google_admob_intersial_id));
            interstitialAd.a(new d_2.a().a());
            // Each callback run requests a fresh interstitial. When DeleteDialog.coinFlip()
            // returns true, it also passes this activity to u.a.
            interstitialAd.a(new d.f.b.a.a.b_2() {
                @Override
                public void a() {
                    loadInterstitialAd();
                    if (DeleteDialog.coinFlip())
                        u.a(SearchActivity.this);
                }
            });
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean j() {
        finish();
        return true;
    }

    static {
        // Runs once, when the class is initialized, before any instance exists.
        System.loadLibrary("realm-lib-sok");
    }
}
