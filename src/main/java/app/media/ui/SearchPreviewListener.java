/*
 * Before opening PreviewActivity on a search result, this may show an interstitial ad or a rate
 * dialog when the account exists, has ads enabled and is not premium. The preview intent always
 * follows, carrying the item, the full result list and the position.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import app.model.MediaDraft;
import app.ui2.DeleteDialog;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

import com.video.photo.downloader.twitter.bulk.activity.PreviewActivity;

import java.util.ArrayList;

public class SearchPreviewListener implements View.OnClickListener {

    public final SearchTweetAdapter owner;
    public final MediaDraft mediaItem;
    public final int position;

    public SearchPreviewListener(SearchTweetAdapter owner, MediaDraft mediaItem, int position) {
        this.owner = owner;
        this.mediaItem = mediaItem;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A null account skips all ad and rate-dialog handling.
        if (owner.activity.account != null && owner.activity.account.isAdEnabled() && !owner.activity.account.isPremiumUser()) {
            // When isLoaded() and the coin flip both hold, show() is called; otherwise a new load is
            // requested.
            if (owner.activity.interstitialAd.isLoaded() && DeleteDialog.coinFlip()) {
                owner.activity.interstitialAd.show();
            } else {
                owner.activity.loadInterstitialAd();
                // A second, separate coinFlip call decides the rate dialog, so it can appear only
                // on the path where no ad was shown.
                if (DeleteDialog.coinFlip()) {
                    AppUtils.showRateDialog(owner.activity);
                }
            }
        }

        Intent intent = new Intent(owner.context, PreviewActivity.class);
        intent.putExtra("current_media_item", mediaItem);
        // A new ArrayList is built from owner.items because this extra needs that concrete type.
        intent.putParcelableArrayListExtra("list_media", new ArrayList<>(owner.items));
        intent.putExtra("current_position", position);

        owner.context.startActivity(intent);
    }
}
