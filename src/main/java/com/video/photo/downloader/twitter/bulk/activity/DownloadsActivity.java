/*
 * Builds its list from the records returned by AppUtils.getDownloads(), copying each
 * DatedMediaItem into a new MediaDraft. loadMedia rebuilds the list and its adapter, and it runs
 * once at start and again after each delete that reports success. toggleLayout swaps both the
 * layout manager and the adapter, making a new adapter each time from the current list. When the
 * config allows ads, a banner and an interstitial are loaded, and the interstitial is reloaded
 * after it closes.
 */
package com.video.photo.downloader.twitter.bulk.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import c.t.z;

import com.google.android.gms.ads.AdView;
import com.videodownloader.twitter.bulk.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;
import app.api.AppConfig;
import app.media.ui.DownloadsAdapter;
import app.media.ui.DownloadsTweetAdapter;
import app.model.DatedMediaItem;
import app.model.MediaDraft;
import app.ui2.DeleteDialog;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the items from AppUtils.getDownloads() as MediaDraft entries. It can switch between a 3-column grid and a
 * linear list, and it offers deletion through DeleteDialog.
 */
public class DownloadsActivity extends AppCompatActivity {
    /**
     * loadMedia replaces this list as a whole, and each new adapter is given the list current at
     * that moment.
     */
    public List<MediaDraft> mediaList = new ArrayList<>();
    public DownloadsAdapter mediaAdapter;
    public DownloadsTweetAdapter listAdapter;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ProgressBar progressBar;
    /**
     * true means the 3-column grid with DownloadsAdapter, and false means the linear list with
     * DownloadsTweetAdapter. It also decides which icon the layout menu item shows.
     */
    public boolean gridLayout = true;

    /**
     * Both layout managers are created once in onCreate and reused on every toggle.
     */
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;

    public AppConfig adHelper;
    public AdView adView;
    public AdRequest adRequest;
    /**
     * Created only when ads are allowed. loadInterstitialAd and showInterstitialThenClear check
     * the same conditions before they use it.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Downloads");

        ProgressDialog progressDialog = new ProgressDialog(this);

        emptyView = findViewById(R.id.tv_status);
        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progress_circular);

        recyclerView.setHasFixedSize(true);

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        gridLayoutManager = new GridLayoutManager(this, 3);
        // Enable grid scrolling
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        // The loading text shows until loadMedia, which runs straight after this, sets the final
        // empty or filled state.
        emptyView.setText(R.string.loading);

        loadMedia();

        adView = findViewById(R.id.adView);

        adHelper = AppUtils.getAppConfig();
        if (adHelper != null && adHelper.isAdEnabled() && !adHelper.isAdFree()){
            z.a(this, getString(R.string.google_admob_app_id));
            adView.setVisibility(View.VISIBLE);
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.google_admob_intersial_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            // When this listener fires, the interstitial reloads, and AppUtils.showRateDialog(this) runs only when
            // DeleteDialog.coinFlip() returns true.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadInterstitialAd();
                    if (DeleteDialog.coinFlip()) {
                        AppUtils.showRateDialog(DownloadsActivity.this);
                    }
                }
            });
        }else {
            adView.setVisibility(View.GONE);
        }

    }

    public void loadMedia() {
        List<MediaDraft> mediaDrafts = new ArrayList<>();

        RealmList<DatedMediaItem> mediaItems = AppUtils.getDownloads();
        for (DatedMediaItem item: mediaItems) {
            // Each record is copied field by field into a new MediaDraft in the constructor's
            // argument order.
            MediaDraft md = new MediaDraft(item.getProfileImageUrl(),item.getName(),item.getExpandedUrl(), item.getId(), item.getText(),item.getUrl(),item.getUsername(), item.getMediaUrl());
            mediaDrafts.add(md);
        }


        // Adapters created earlier keep their reference to the old list, which is why new adapters
        // are built below.
        mediaList = mediaDrafts;
        // Create adapter
        mediaAdapter= new DownloadsAdapter(this, mediaList);
        // Set the adapter of the layout on screen
        if (gridLayout) {
            recyclerView.setAdapter(mediaAdapter);
        } else {
            listAdapter = new DownloadsTweetAdapter(this, mediaList);
            recyclerView.setAdapter(listAdapter);
        }

        // The progress bar is hidden in both cases. The no-data text appears only when the list is
        // empty.
        if (mediaList.size() > 0) {
            progressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(R.string.text_no_data);
        }

    }

    /**
     * The same ad conditions guard the reload, since interstitialAd exists only when they hold.
     */
    public void loadInterstitialAd(){
        if (adHelper != null && adHelper.isAdEnabled() && !adHelper.isAdFree()){
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public void showInterstitialThenClear(){
        if (adHelper != null && adHelper.isAdEnabled() && !adHelper.isAdFree()){
            // The interstitial is shown only when isLoaded() and DeleteDialog.coinFlip() are both true.
            // Otherwise it reloads instead.
            if (interstitialAd.isLoaded() && DeleteDialog.coinFlip()) {
                interstitialAd.show();
            }else {
                loadInterstitialAd();
                // coinFlip is called again here, separately from the call in the condition above.
                if (DeleteDialog.coinFlip()) {
                    AppUtils.showRateDialog(DownloadsActivity.this);
                }
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item_clear, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_change_layout:
                // The icon is picked from the state before the toggle, so it shows the layout that
                // the next tap would switch back to.
                item.setIcon(gridLayout? R.drawable.ic_grid_on_white_24dp:R.drawable.ic_grid_off_white_24dp);
                toggleLayout();
                return true;
            case R.id.action_clear_data:
                DeleteDialog deleteDrafDialog;
                // With a selection in the grid on screen, only the selected items go to the
                // dialog. Otherwise the dialog is built without an item list.
                if (gridLayout && mediaAdapter!=null && mediaAdapter.getSelectedItems().size()>0) {
                    // Only a selection in grid mode goes to the dialog. A successful delete
                    // reloads the list from storage.
                    deleteDrafDialog = new DeleteDialog(this, "downlaods", mediaAdapter.getSelectedItems());
                    deleteDrafDialog.showDialog(new DeleteDialog.DeleteCallback() {
                        @Override
                        public void onProgress(int progressCount, int allCount) {
                        }

                        @Override
                        public void onComplete(boolean success) {
                            if (success) {
                                loadMedia();
                            }
                        }
                    });

                }else {
                    // When the list layout is on or nothing is selected, the dialog gets no item
                    // list. A successful delete reloads the list in the same way.
                    deleteDrafDialog = new DeleteDialog(this, "downlaods");
                    deleteDrafDialog.showDialog(new DeleteDialog.DeleteCallback() {
                        @Override
                        public void onProgress(int progressCount, int allCount) {
                        }

                        @Override
                        public void onComplete(boolean success) {
                            if (success) {
                                loadMedia();
                            }
                        }
                    });
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The layout manager is swapped before the new adapter is attached, and each switch builds a
     * new adapter from the current mediaList.
     */
    public void toggleLayout(){
        if (gridLayout){
            recyclerView.setLayoutManager(linearLayoutManager);
            listAdapter = new DownloadsTweetAdapter(this, mediaList);
            recyclerView.setAdapter(listAdapter);
            gridLayout = false;
        }else {
            recyclerView.setLayoutManager(gridLayoutManager);
            mediaAdapter= new DownloadsAdapter(this, mediaList);
            recyclerView.setAdapter(mediaAdapter);
            gridLayout = true;
        }
    }
}
