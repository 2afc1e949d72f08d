/*
 * Shows search results for the query in the "search_query" extra in a tabbed pager, and shows
 * banner and interstitial ads when the app config allows. onCreate builds a Retrofit client on the
 * base URL from JdkmdenJav.a() and prepares two calls, a user search and a tweet search. It
 * enqueues only the user call and hands the unstarted tweet call to SearchResultCallback together
 * with this activity. pagerAdapter and the two result fields are public and are never assigned in
 * this class. The same three-part config check gates both onCreate's ad setup and
 * loadInterstitialAd.
 */
package com.video.photo.downloader.twitter.bulk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;


public class SearchActivity extends AppCompatActivity implements
        SearchUserFragment.OnFragmentInteractionListener,
        SearchTweetFragment.OnFragmentInteractionListener {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ProfileTabsAdapter pagerAdapter;
    public FragmentManager fragmentManager;
    public ResponseUser userSearchResult;
    public MediaResponse tweetSearchResult;
    public ProgressBar progressBar;
    public AdRequest adRequest;
    public InterstitialAd interstitialAd;
    public AdView adView;
    public AppConfig account;

    /**
     * Requests a new interstitial only while a config exists, ads are enabled and the user is not
     * premium; interstitialAd is created in onCreate only under that same condition.
     */
    public void loadInterstitialAd() {
        if (account != null && account.isAdEnabled() && !account.isPremiumUser()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The query extra is read here for the title and again below for the requests; a missing
        // extra gives the title "Search results: null", because string concatenation turns null
        // into "null".
        getSupportActionBar().setTitle("Search results: " + getIntent().getStringExtra("search_query"));
        progressBar = findViewById(R.id.progress_circular);
        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.tablayout);
        fragmentManager = getSupportFragmentManager();
        String query = getIntent().getStringExtra("search_query");
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(JdkmdenJav.a());
        // registers the response converter factory on the builder
        builder.addConverterFactory(GsonConverterFactory.create());
        TwitterApi twitterApi = builder.build().create(TwitterApi.class);
        // Both calls are built from the same query string, but neither runs until enqueued.
        Call<ResponseUser> user = twitterApi.searchUsers(query);
        Call<MediaResponse> tweet = twitterApi.searchTweets(query);
        // Only the user search starts here; the tweet Call goes to SearchResultCallback unstarted,
        // along with this activity.
        user.enqueue(new SearchResultCallback(this, tweet));

        adView = findViewById(R.id.adView);
        // With no config, ads disabled or a premium account, the else branch hides the banner and
        // no interstitial object is ever created.
        this.account = AppUtils.getAppConfig();
        if (account != null && account.isAdEnabled() && !account.isPremiumUser()) {
            z.a(this, getString(R.string.google_admob_app_id));
            adView.setVisibility(View.VISIBLE);
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.google_admob_intersial_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            // Each callback run requests a fresh interstitial. When DeleteDialog.coinFlip()
            // returns true, it also passes this activity to AppUtils.showRateDialog.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadInterstitialAd();
                    if (DeleteDialog.coinFlip())
                        AppUtils.showRateDialog(SearchActivity.this);
                }
            });
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    static {
        // Loads the native library realm-lib-sok once, when the class is first initialized and
        // before any instance exists.
        System.loadLibrary("realm-lib-sok");
    }
}
