/*
 * Shows the favorites stored in the default Realm as a three-column grid or a vertical list. The
 * menu lets the user delete items, select all, and send the selected items to
 * BulkdownloaderActivity. onCreate finds the views and calls loadFavorites, then sets up banner,
 * interstitial and rewarded ads only when AppConfig has ads enabled and the user is not premium.
 * The lifecycle, interstitial and download methods repeat that check before touching ad objects.
 * loadFavorites copies Realm rows into the MediaDraft objects held in mediaList; toggleLayout
 * builds from that list, while deletion and bulk download use gridAdapter's selection.
 */
package com.video.photo.downloader.twitter.bulk.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import c.t.z;

import com.google.android.gms.ads.AdView;
import app.media.ui.FavoriteAdapter;
import app.media.ui.FavoriteMediaAdapter;
import app.api.AppConfig;
import app.ui2.DeleteDialog;
import app.billing.listener.FavoriteCancelClickListener;
import app.billing.listener.FavoriteConfirmClickListener;
import app.model.MediaDraft;
import app.model.MediaItem;
import com.videodownloader.twitter.bulk.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import d.f.b.a.a.y.c_2;
import d.f.b.a.e.a.sf;
import d.f.b.a.e.a.vf;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.internal.OsResults;
import io.realm.internal.SubscriptionAwareOsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.sync.SubscriptionAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the c_2 passed to the rewarded ad object in onCreate; of its c_2 overrides, only U and
 * a(sf) have a body.
 */
public class FavoriteActivity extends AppCompatActivity implements c_2 {

    public RecyclerView recyclerView;
    /**
     * statusText starts with the loading text; loadFavorites then either hides it or switches it
     * to the no-data text.
     */
    public TextView statusText;
    public ProgressBar progressBar;

    /**
     * Holds the MediaDraft copies from the latest loadFavorites; toggleLayout builds its new
     * adapter from this list, so a layout switch shows only what the last load produced.
     */
    public List<MediaDraft> mediaList = new ArrayList<>();

    /**
     * Both layout managers are built once in onCreate and swapped by toggleLayout rather than
     * recreated.
     */
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public FavoriteAdapter listAdapter;
    /**
     * Recreated on every load and on every switch back to the grid; its selection drives deletion,
     * select-all and bulk download, including while the list layout is shown.
     */
    public FavoriteMediaAdapter gridAdapter;
    /**
     * Starts true to match the grid manager attached in onCreate; onOptionsItemSelected also reads
     * it to pick the menu icon.
     */
    public boolean isGridLayout = true;
    
    public AdView adView;
    public AdRequest adRequest;
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.reward.RewardedVideoAd rewardedVideoAd;
    /**
     * Null until onCreate reads it, and when it stays null the guarded ad paths below are skipped.
     */
    public AppConfig premiumState;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Favorites");

        statusText = findViewById(R.id.tv_status);
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progress_circular);

        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Three columns per row in grid mode.
        gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        statusText.setText(R.string.loading);

        // Must run after the three views are found, since loadFavorites attaches the adapter and
        // sets the visibility of the progress bar and status text; it does not depend on
        // premiumState, which is read afterwards.
        loadFavorites();

        adView = findViewById(R.id.adView);
        premiumState = AppUtils.getAppConfig();
        // Ads are set up only for a non-null config with ads enabled and a non-premium user;
        // otherwise the banner is hidden and interstitialAd and rewardedVideoAd remain null.
        if (premiumState != null && premiumState.isAdEnabled() && !premiumState.isPremiumUser()) {

            z.a(this, getString(R.string.google_admob_app_id));
            adView.setVisibility(View.VISIBLE);
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.google_admob_intersial_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Load the next interstitial.
                    loadInterstitialAd();
                    // The rate dialog follows a closed interstitial only when
                    // DeleteDialog.coinFlip() returns true, the same check showInterstitialAd
                    // uses.
                    if (DeleteDialog.coinFlip()){
                        AppUtils.showRateDialog(FavoriteActivity.this);
                    }

                }
            });

            // The activity is handed to the rewarded ad object as a c_2 before the first rewarded
            // ad is requested.
            rewardedVideoAd = z.a(this);
            ((vf) rewardedVideoAd).a((c_2) this);
            loadRewardedAd();
        } else {
            adView.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same condition as onCreate, so that with ads off the null rewardedVideoAd is not
        // touched.
        if (premiumState != null && premiumState.isAdEnabled() && !premiumState.isPremiumUser()) {
            ((vf) rewardedVideoAd).a((Context) this);
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Guarded like onDestroy; the activity is passed to the rewarded ad object on pause.
        if (premiumState != null && premiumState.isAdEnabled() && !premiumState.isPremiumUser()) {
            ((vf) rewardedVideoAd).b(this);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Guarded like onDestroy; the activity is passed to the rewarded ad object on resume.
        if (premiumState != null && premiumState.isAdEnabled() && !premiumState.isPremiumUser()) {
            ((vf) rewardedVideoAd).c(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_change_layout:
                // The icon is chosen from the state before the switch: in grid mode it becomes
                // grid_on as the view changes to a list, and in list mode it becomes grid_off as
                // it returns to the grid.
                item.setIcon(isGridLayout ? R.drawable.ic_grid_on_white_24dp : R.drawable.ic_grid_off_white_24dp);
                toggleLayout();
                return true;

            case R.id.action_clear_data:
                DeleteDialog deleteDialog;
                DeleteDialog.DeleteCallback deleteCallback;
                // A non-empty grid selection is passed to the dialog; with nothing selected the
                // dialog gets only the "favorites" argument.
                if (gridAdapter != null && gridAdapter.getSelectedItems().size() > 0) {
                    deleteDialog = new DeleteDialog(FavoriteActivity.this, "favorites", gridAdapter.getSelectedItems());
                    deleteCallback = new DeleteDialog.DeleteCallback() {
                        @Override
                        public void onProgress(int totalToDelete, int deleted) {

                        }

                        @Override
                        public void onComplete(boolean success) {
                            // Only a successful delete reloads, which rebuilds mediaList, the
                            // adapters and the status text; a failed one leaves the screen as it
                            // was.
                            if (success) {
                                loadFavorites();
                            }
                        }
                    };
                } else {
                    deleteDialog = new DeleteDialog(FavoriteActivity.this, "favorites");
                    deleteCallback = new DeleteDialog.DeleteCallback() {
                        @Override
                        public void onProgress(int totalToDelete, int deleted) {

                        }

                        @Override
                        public void onComplete(boolean success) {
                            if (success) {
                                loadFavorites();
                            }
                        }
                    };
                }
                deleteDialog.showDialog(deleteCallback);
                return true;

            case R.id.action_run_bulk_download:
                // With ads active, the user is first asked about watching a video ad, and both
                // dialog listeners receive this activity; without ads, the download starts at
                // once.
                if (premiumState != null && premiumState.isAdEnabled() && !premiumState.isPremiumUser()) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setCancelable(true);
                    alertDialog.setTitle("Watch Video Ads");
                    alertDialog.setMessage("Would you like to watch video ads to continue perform bulk download operation?");
                    alertDialog.setPositiveButton("Yes", new FavoriteConfirmClickListener(FavoriteActivity.this));
                    alertDialog.setNegativeButton("No", new FavoriteCancelClickListener(FavoriteActivity.this));
                    alertDialog.show();

                } else {
                    startBulkDownload();
                }
                return true;

            case R.id.action_select_all:
                if (gridAdapter != null) {
                    // selectAll works as a toggle: if set, everything is deselected, otherwise
                    // everything is selected, and notifyDataSetChanged redraws every cell. With a
                    // null gridAdapter nothing changes, but the item is still consumed.
                    if (gridAdapter.selectAll) {
                        gridAdapter.setAllSelected(false);
                    } else {
                        gridAdapter.setAllSelected(true);
                    }
                    gridAdapter.notifyDataSetChanged();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    
    /**
     * Requests a rewarded ad under the video unit id; onCreate and U call it.
     */
    public final void loadRewardedAd() {
        rewardedVideoAd.loadAd(getString(R.string.google_admob_video_id), new AdRequest.Builder().build());
    }
    
    @Override
    public void A() {

    }
    
    @Override
    public void W() {

    }
    
    @Override
    public void X() {

    }
    
    /**
     * Requests the next rewarded ad through loadRewardedAd, the same request onCreate makes.
     */
    @Override
    public void U() {
        loadRewardedAd();
    }
    
    /**
     * rewardItem is not read; a non-empty grid selection goes to BulkdownloaderActivity as the
     * "media_list" parcelable extra, the same step startBulkDownload takes, and an empty one only
     * shows a toast.
     */
    @Override
    public void a(sf rewardItem) {
        if (gridAdapter != null && gridAdapter.getSelectedItems().size() > 0) {
            Intent intent = new Intent(FavoriteActivity.this, BulkdownloaderActivity.class);
            intent.putParcelableArrayListExtra("media_list", gridAdapter.getSelectedItems());
            startActivity(intent);
        } else {
            Toast.makeText(FavoriteActivity.this, "Select media at the first, please. Then, run again.", Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public void c0() {

    }
    
    @Override
    public void b(int i) {

    }
    
    @Override
    public void y() {

    }
    
    /**
     * Does nothing when ads are off, so interstitialAd, which stays null then, is not called.
     */
    public void loadInterstitialAd() {
        if (premiumState != null && premiumState.isAdEnabled() && !premiumState.isPremiumUser()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * The ad is shown only when it is loaded and the first coinFlip() returns true; otherwise a
     * reload is requested and a second coinFlip() decides on the rate dialog. Example: a loaded ad
     * with a false first flip is not shown, and a reload is still requested.
     */
    public void showInterstitialAd() {
        if (premiumState != null && premiumState.isAdEnabled() && !premiumState.isPremiumUser()) {
            if (interstitialAd.isLoaded() && DeleteDialog.coinFlip()) {
                interstitialAd.show();
            } else {
                loadInterstitialAd();
                if (DeleteDialog.coinFlip()) {
                    AppUtils.showRateDialog(this);
                }
            }
        }
    } 
    
    /**
     * Reads every favorite, newest date first, and replaces both mediaList and
     * gridAdapter.
     */
    public void loadFavorites(){
        // The instance is closed on both paths: the catch closes it before rethrowing, and the
        // line after the try closes it on success.
        Realm myRealm = Realm.getDefaultInstance();
        RealmList<MediaItem> mediaList;
        try {
            myRealm.checkIfValid();
            // Query over every stored favorite.
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery query;
            // The table comes from the Realm schema for MediaItem, and the query adds no
            // conditions; a class that is not a RealmModel gets a null query.
            if (RealmModel.class.isAssignableFrom(MediaItem.class)) {
                Table table = myRealm.schema.getSchemaForClass(MediaItem.class).table;
                query = new TableQuery(table.context, table, table.nativeWhere(table.nativeTableRefPtr));
            } else {
                query = null;
            }
            myRealm.checkIfValid();
            SubscriptionAction subscriptionAction = SubscriptionAction.NO_SUBSCRIPTION;
            // Subscription-aware results are built only when the action has a name; otherwise
            // plain OsResults come from the same query and the empty ordering.
            OsResults osResults = subscriptionAction.name != null
                    ? SubscriptionAwareOsResults.createFromQuery(myRealm.sharedRealm, query, ordering, subscriptionAction)
                    : OsResults.createFromQuery(myRealm.sharedRealm, query, ordering);
            RealmResults<MediaItem> userMediaRealmQuery = new RealmResults<>(myRealm, osResults, MediaItem.class);
            // The results are loaded first; sort then returns a new RealmResults ordered on the
            // "date" field.
            userMediaRealmQuery.load();

            // Descending on date puts the most recently added item at position 0.
            RealmResults<MediaItem> userMediaRealmResults = userMediaRealmQuery.sort("date", Sort.DESCENDING);

            mediaList = new RealmList<>();
            // subList(0, size()) takes the whole sorted result; with zero rows the list stays
            // empty and the loop below adds nothing.
            mediaList.addAll(userMediaRealmResults.subList(0, userMediaRealmResults.size()));
        } catch (Throwable error) {
            myRealm.close();
            throw error;
        }
        myRealm.close();

        List<MediaDraft> mediaDraftList = new ArrayList<>();
        for (MediaItem mediaItem : mediaList) {
            // Each row becomes a MediaDraft with eight copied fields, in newest-first order; the
            // adapters and the bulk download intent use these drafts.
            MediaDraft mediaDraft = new MediaDraft(mediaItem.getProfileImageUrl(),
                    mediaItem.getName(), mediaItem.getExpandedUrl(), mediaItem.getId(),
                    mediaItem.getText(), mediaItem.getUrl(), mediaItem.getUsername(),
                    mediaItem.getMediaUrl());
            mediaDraftList.add(mediaDraft);
        }
        this.mediaList = mediaDraftList;

        // gridAdapter is rebuilt even in list mode because the menu actions read the selection
        // from it; in list mode a new FavoriteAdapter is attached instead.
        gridAdapter = new FavoriteMediaAdapter(FavoriteActivity.this, mediaDraftList);
        if (isGridLayout) {
            recyclerView.setAdapter(gridAdapter);
        } else {
            listAdapter = new FavoriteAdapter(FavoriteActivity.this, mediaDraftList);
            recyclerView.setAdapter(listAdapter);
        }

        // The progress bar is hidden in both cases; only an empty result shows the no-data text.
        if (mediaDraftList.size() > 0){
            progressBar.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.text_no_data);
        }
    }
    
    /**
     * Swaps the layout manager, attaches a new adapter built from mediaList, then flips
     * isGridLayout; gridAdapter is replaced each time the grid comes back.
     */
    public void toggleLayout() {
        if (isGridLayout) {
            recyclerView.setLayoutManager(linearLayoutManager);
            listAdapter = new FavoriteAdapter(FavoriteActivity.this, mediaList);
            recyclerView.setAdapter(listAdapter);
            isGridLayout = false;
        } else {
            recyclerView.setLayoutManager(gridLayoutManager);
            gridAdapter = new FavoriteMediaAdapter(FavoriteActivity.this, mediaList);
            recyclerView.setAdapter(gridAdapter);
            isGridLayout = true;
        }
    }

    /**
     * With ads active, a() on the rewarded ad object picks the path: when true, b() is called and
     * nothing is launched here; when false, a toast explains that no video ad is available and the
     * download goes ahead without it.
     */
    public void startBulkDownload(){
        if (premiumState != null && premiumState.isAdEnabled() && !premiumState.isPremiumUser()) {
            if (((vf) rewardedVideoAd).a()) {
                ((vf) rewardedVideoAd).b();
            } else {
                Toast.makeText(this, "Video ads is unavailable. Make sure you have a good internet connection!", Toast.LENGTH_SHORT).show();
                if (gridAdapter != null && gridAdapter.getSelectedItems().size() > 0) {
                    Intent intent = new Intent(FavoriteActivity.this, BulkdownloaderActivity.class);
                    intent.putParcelableArrayListExtra("media_list", gridAdapter.getSelectedItems());
                    startActivity(intent);
                } else {
                    Toast.makeText(FavoriteActivity.this, "Select media at the first, please. Then, run again.", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Without ads, the grid selection goes straight to BulkdownloaderActivity, or a toast
            // asks for a selection.
            if (gridAdapter != null && gridAdapter.getSelectedItems().size() > 0) {
                Intent intent = new Intent(FavoriteActivity.this, BulkdownloaderActivity.class);
                intent.putParcelableArrayListExtra("media_list", gridAdapter.getSelectedItems());
                startActivity(intent);
            } else {
                Toast.makeText(FavoriteActivity.this, "Select media at the first, please. Then, run again.", Toast.LENGTH_SHORT).show();
            }
        }
    }
    

    @Override
    public boolean onSupportNavigateUp() {
        // finish() closes this screen rather than starting a parent activity.
        finish();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This screen and HistoryActivity inflate the same menu resource.
        getMenuInflater().inflate(R.menu.menu_item_clear_and_bulk_download, menu);
        return true;
    }
}
