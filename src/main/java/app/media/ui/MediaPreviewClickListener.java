/*
 * Row click handler for a ProfileMediaAdapter that may first show or prepare an interstitial ad or
 * a rate dialog, then opens PreviewActivity with the tapped item, a copy of all items and the
 * bind-time position. The ad branch runs only when the activity's AppConfig exists, ads are
 * enabled and the user is not premium.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.video.photo.downloader.twitter.bulk.activity.PreviewActivity;
import com.video.photo.downloader.twitter.bulk.activity.UsermediaActivity;

import java.util.ArrayList;

import app.api.AppConfig;
import app.model.MediaDraft;
import app.ui2.DeleteDialog;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

public class MediaPreviewClickListener implements View.OnClickListener {
    public final ProfileMediaAdapter adapter;
    public final MediaDraft mediaItem;
    public final int position;

    @Override
    public void onClick(View v) {
        UsermediaActivity activity = adapter.activity;
        AppConfig config = activity.account;
        // A null account skips all ad and rating logic and goes straight to the preview.
        if (config != null) {
            // Example: with ads on and a premium user the whole block is skipped; with ads on, no
            // premium, an ad loaded and the first coinFlip true, the ad is shown and no rate
            // dialog follows.
            if (config.isAdEnabled() && !activity.account.isPremiumUser()) {
                // With an interstitial loaded, it is shown only when coinFlip returns true.
                // Otherwise loadInterstitialAd runs, and a second coinFlip decides whether AppUtils.showRateDialog is
                // called.
                if (activity.interstitialAd.isLoaded() && DeleteDialog.coinFlip()) {
                    activity.interstitialAd.show();
                } else {
                    activity.loadInterstitialAd();
                    if (DeleteDialog.coinFlip()) {
                        AppUtils.showRateDialog(activity);
                    }
                }
            }
        }
        // Reached on every path, including after interstitialAd.show, so the preview is started on
        // the same tap as the ad.
        Intent intent = new Intent(adapter.context, PreviewActivity.class);
        intent.putExtra("current_media_item", mediaItem);
        intent.putParcelableArrayListExtra("list_media", new ArrayList(adapter.items));
        intent.putExtra("current_position", position);
        adapter.context.startActivity(intent);
    }

    public MediaPreviewClickListener(final ProfileMediaAdapter adapter, final MediaDraft mediaItem, final int position) {
        this.adapter = adapter;
        this.mediaItem = mediaItem;
        this.position = position;
    }
}
