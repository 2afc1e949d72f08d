/*
 * Lists saved history entries in a three-column grid or a vertical list, read from the default
 * Realm and sorted newest first. Menu actions delete entries, select all, and pass the selection
 * to BulkdownloaderActivity. onCreate wires the views and runs loadHistory before any ad setup.
 * Banner, interstitial and rewarded ads are created only for a non-null AppConfig with ads on and
 * a non-premium user, and the lifecycle, interstitial and download methods repeat that test.
 * historyList holds the MediaDraft copies from the last load, which toggleLayout reuses, while the
 * menu actions read their selection from gridAdapter.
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
import app.media.ui.HistoryAdapter;
import app.media.ui.HistoryMediaAdapter;
import app.api.AppConfig;
import app.ui2.DeleteDialog;
import app.billing.listener.HistoryCancelClickListener;
import app.billing.listener.HistoryConfirmClickListener;
import app.model.MediaDraft;
import app.model.MediaEntry;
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
 * Serves as the c_2 listener given to the rewarded ad object; U and a(sf) are its only c_2
 * callbacks with a body.
 */
public class HistoryActivity extends AppCompatActivity implements c_2 {

    public RecyclerView recyclerView;
    /**
     * Shows the loading text until loadHistory hides it or replaces it with the no-data text.
     */
    public TextView statusText;
    public ProgressBar progressBar;

    /**
     * Replaced as a whole by loadHistory; toggleLayout builds its adapters from it.
     */
    public List<MediaDraft> historyList = new ArrayList<>();

    /**
     * Created once in onCreate and reused on every layout switch.
     */
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public HistoryAdapter listAdapter;
    /**
     * In the shown code, the grid adapter is the only source of selected entries for delete,
     * select-all and bulk download.
     */
    public HistoryMediaAdapter gridAdapter;
    /**
     * True means the grid manager is attached; onCreate starts in grid mode to match.
     */
    public boolean isGridLayout = true;
    
    public AdView adView;
    public AdRequest adRequest;
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.reward.RewardedVideoAd rewardedVideoAd;
    /**
     * Null until onCreate reads it, after loadHistory has already run.
     */
    public AppConfig premiumState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("History");

        statusText = findViewById(R.id.tv_status);
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progress_circular);

        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        statusText.setText(R.string.loading);

        // Needs recyclerView, progressBar and statusText found above, since it attaches the
        // adapter and sets their visibility.
        loadHistory();

        adView = findViewById(R.id.adView);
        premiumState = AppUtils.getAppConfig();
        // With the config missing, ads disabled or a premium user, only the banner is hidden;
        // interstitialAd and rewardedVideoAd stay null.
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
                    // A rate prompt follows a closed interstitial only when coinFlip() returns
                    // true.
                    if (DeleteDialog.coinFlip()){
                        AppUtils.showRateDialog(HistoryActivity.this);
                    }

                }
            });

            // Registers the activity with the rewarded ad object as a c_2 before its first load
            // request.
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
        // Guarded like onCreate, so the null rewarded ad is skipped when ads were never set up.
        if (premiumState != null && premiumState.isAdEnabled() && !premiumState.isPremiumUser()) {
            ((vf) rewardedVideoAd).a((Context) this);
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Same guard; the activity goes to the rewarded ad object on pause.
        if (premiumState != null && premiumState.isAdEnabled() && !premiumState.isPremiumUser()) {
            ((vf) rewardedVideoAd).b(this);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Same guard; the activity goes to the rewarded ad object on resume.
        if (premiumState != null && premiumState.isAdEnabled() && !premiumState.isPremiumUser()) {
            ((vf) rewardedVideoAd).c(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_change_layout:
                // The icon reflects the layout being left: grid mode sets grid_on while switching
                // to the list, and list mode sets grid_off while switching back.
                item.setIcon(isGridLayout ? R.drawable.ic_grid_on_white_24dp : R.drawable.ic_grid_off_white_24dp);
                toggleLayout();
                return true;

            case R.id.action_clear_data:
                DeleteDialog deleteDialog;
                DeleteDialog.DeleteCallback deleteCallback;
                // Selected entries, if any, go to the dialog together with the "history" argument;
                // otherwise it gets only "history".
                if (gridAdapter != null && gridAdapter.getSelectedItems().size() > 0) {
                    deleteDialog = new DeleteDialog(HistoryActivity.this, "history", gridAdapter.getSelectedItems());
                    deleteCallback = new DeleteDialog.DeleteCallback() {
                        @Override
                        public void onProgress(int totalToDelete, int deleted) {

                        }

                        @Override
                        public void onComplete(boolean success) {
                            // Only a successful delete triggers loadHistory, which rebuilds
                            // historyList, the adapters and the status text.
                            if (success) {
                                loadHistory();
                            }
                        }
                    };
                } else {
                    deleteDialog = new DeleteDialog(HistoryActivity.this, "history");
                    deleteCallback = new DeleteDialog.DeleteCallback() {
                        @Override
                        public void onProgress(int totalToDelete, int deleted) {

                        }

                        @Override
                        public void onComplete(boolean success) {
                            if (success) {
                                loadHistory();
                            }
                        }
                    };
                }
                deleteDialog.showDialog(deleteCallback);
                return true;

            case R.id.action_run_bulk_download:
                // Users who see ads get a confirm dialog whose Yes and No listeners each receive
                // this activity; everyone else goes straight to startBulkDownload.
                if (premiumState != null && premiumState.isAdEnabled() && !premiumState.isPremiumUser()) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setCancelable(true);
                    alertDialog.setTitle("Watch Video Ads");
                    alertDialog.setMessage("Would you like to watch video ads to continue perform bulk download operation?");
                    alertDialog.setPositiveButton("Yes", new HistoryConfirmClickListener(HistoryActivity.this));
                    alertDialog.setNegativeButton("No", new HistoryCancelClickListener(HistoryActivity.this));
                    alertDialog.show();

                } else {
                    startBulkDownload();
                }
                return true;

            case R.id.action_select_all:
                if (gridAdapter != null) {
                    // A toggle driven by the adapter's selectAll flag; nothing changes when
                    // gridAdapter is null, yet the item is still consumed.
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
     * Requests a rewarded ad with the video unit id string; onCreate and U call it.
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
    
    @Override
    public void U() {
        // Requests a fresh rewarded ad through loadRewardedAd.
        loadRewardedAd();
    }
    
    @Override
    public void a(sf rewardItem) {
        // rewardItem is ignored; a non-empty grid selection is sent as the "media_list" parcelable
        // extra to BulkdownloaderActivity, and otherwise a toast asks for a selection.
        if (gridAdapter != null && gridAdapter.getSelectedItems().size() > 0) {
            Intent intent = new Intent(HistoryActivity.this, BulkdownloaderActivity.class);
            intent.putParcelableArrayListExtra("media_list", gridAdapter.getSelectedItems());
            startActivity(intent);
        } else {
            Toast.makeText(HistoryActivity.this, "Select media at the first, please. Then, run again.", Toast.LENGTH_SHORT).show();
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
    
    public void loadInterstitialAd() {
        // Does nothing when ads are off, so the null interstitialAd is not called.
        if (premiumState != null && premiumState.isAdEnabled() && !premiumState.isPremiumUser()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Uses two separate coinFlip() calls: the first, together with isLoaded(), gates showing the
     * ad; when that fails, a reload is requested and the second gates the rate dialog. An ad that
     * is not yet loaded is never shown here.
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
    
    public void loadHistory(){
        // Closed after the try on success and inside the catch before rethrowing, so the reference
        // is released on both paths.
        Realm myRealm = Realm.getDefaultInstance();
        RealmList<MediaEntry> mediaList;
        try {
            myRealm.checkIfValid();
            // Query over every stored history entry.
            DescriptorOrdering ordering = new DescriptorOrdering();
            TableQuery query;
            // A MediaEntry that is a RealmModel gets a query on its schema table with no filter;
            // any other class gets null.
            if (RealmModel.class.isAssignableFrom(MediaEntry.class)) {
                Table table = myRealm.schema.getSchemaForClass(MediaEntry.class).table;
                query = new TableQuery(table.context, table, table.nativeWhere(table.nativeTableRefPtr));
            } else {
                query = null;
            }
            myRealm.checkIfValid();
            SubscriptionAction subscriptionAction = SubscriptionAction.NO_SUBSCRIPTION;
            // The action's name decides between subscription-aware and plain results; both use the
            // same query and the empty ordering.
            OsResults osResults = subscriptionAction.name != null
                    ? SubscriptionAwareOsResults.createFromQuery(myRealm.sharedRealm, query, ordering, subscriptionAction)
                    : OsResults.createFromQuery(myRealm.sharedRealm, query, ordering);
            RealmResults<MediaEntry> userMediaRealmQuery = new RealmResults<>(myRealm, osResults, MediaEntry.class);
            // The results are loaded, then sort("date", DESCENDING) returns the ordered view used
            // below.
            userMediaRealmQuery.load();

            // Descending order puts the entry with the latest date first.
            RealmResults<MediaEntry> userMediaRealmResults = userMediaRealmQuery.sort("date", Sort.DESCENDING);

            mediaList = new RealmList<>();
            // Copies all sorted rows into a new RealmList; zero rows leave it empty.
            mediaList.addAll(userMediaRealmResults.subList(0, userMediaRealmResults.size()));
        } catch (Throwable error) {
            myRealm.close();
            throw error;
        }
        myRealm.close();

        List<MediaDraft> mediaDraftList = new ArrayList<>();
        for (MediaEntry mediaEntry : mediaList) {
            // Each entry becomes a MediaDraft with the same eight fields, kept in the sorted
            // order.
            MediaDraft mediaDraft = new MediaDraft(mediaEntry.getProfileImageUrl(),
                    mediaEntry.getName(), mediaEntry.getExpandedUrl(), mediaEntry.getId(),
                    mediaEntry.getText(), mediaEntry.getUrl(), mediaEntry.getUsername(),
                    mediaEntry.getMediaUrl());
            mediaDraftList.add(mediaDraft);
        }
        this.historyList = mediaDraftList;

        // The grid adapter is replaced on every load, even when the list is showing, because the
        // selection-based menu actions read it; the list adapter is rebuilt only in list mode.
        gridAdapter = new HistoryMediaAdapter(HistoryActivity.this, mediaDraftList);
        if (isGridLayout) {
            recyclerView.setAdapter(gridAdapter);
        } else {
            listAdapter = new HistoryAdapter(HistoryActivity.this, mediaDraftList);
            recyclerView.setAdapter(listAdapter);
        }

        // historyList was just assigned from mediaDraftList; the spinner goes away either way, and
        // the no-data message appears only for zero entries.
        if (historyList.size() > 0){
            progressBar.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.text_no_data);
        }
    }
    
    /**
     * Flips between the linear and grid managers, each time attaching a new adapter built from
     * historyList and updating isGridLayout.
     */
    public void toggleLayout() {
        if (isGridLayout) {
            recyclerView.setLayoutManager(linearLayoutManager);
            listAdapter = new HistoryAdapter(HistoryActivity.this, historyList);
            recyclerView.setAdapter(listAdapter);
            isGridLayout = false;
        } else {
            recyclerView.setLayoutManager(gridLayoutManager);
            gridAdapter = new HistoryMediaAdapter(HistoryActivity.this, historyList);
            recyclerView.setAdapter(gridAdapter);
            isGridLayout = true;
        }
    }

    /**
     * On the ad path, when a() on the rewarded ad object is true, b() is called and no activity
     * starts here; when it is false, a toast says no video ad is available and the selection is
     * launched anyway.
     */
    public void startBulkDownload(){
        if (premiumState != null && premiumState.isAdEnabled() && !premiumState.isPremiumUser()) {
            if (((vf) rewardedVideoAd).a()) {
                ((vf) rewardedVideoAd).b();
            } else {
                Toast.makeText(this, "Video ads is unavailable. Make sure you have a good internet connection!", Toast.LENGTH_SHORT).show();
                if (gridAdapter != null && gridAdapter.getSelectedItems().size() > 0) {
                    Intent intent = new Intent(HistoryActivity.this, BulkdownloaderActivity.class);
                    intent.putParcelableArrayListExtra("media_list", gridAdapter.getSelectedItems());
                    startActivity(intent);
                } else {
                    Toast.makeText(HistoryActivity.this, "Select media at the first, please. Then, run again.", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Without ads, the selection is launched directly, or a toast asks for one.
            if (gridAdapter != null && gridAdapter.getSelectedItems().size() > 0) {
                Intent intent = new Intent(HistoryActivity.this, BulkdownloaderActivity.class);
                intent.putParcelableArrayListExtra("media_list", gridAdapter.getSelectedItems());
                startActivity(intent);
            } else {
                Toast.makeText(HistoryActivity.this, "Select media at the first, please. Then, run again.", Toast.LENGTH_SHORT).show();
            }
        }
    }
    

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation only finishes this activity.
        finish();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Same menu resource as FavoriteActivity.
        getMenuInflater().inflate(R.menu.menu_item_clear_and_bulk_download, menu);
        return true;
    }
}
