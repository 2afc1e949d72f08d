/*
 * Opens PreviewActivity for a history item after asking the activity to show an interstitial ad,
 * passing the tapped item, the whole list and the item's position.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import app.model.MediaDraft;

import com.video.photo.downloader.twitter.bulk.activity.PreviewActivity;

import java.util.ArrayList;

public class HistoryPreviewListener implements View.OnClickListener {
    public final HistoryMediaAdapter adapter;
    public final MediaDraft mediaItem;
    public final int position;

    public HistoryPreviewListener(HistoryMediaAdapter adapter, MediaDraft mediaItem, int position) {
        this.adapter = adapter;
        this.mediaItem = mediaItem;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.showInterstitialAd();

        Intent intent = new Intent(adapter.context, PreviewActivity.class);
        intent.putExtra("current_media_item", mediaItem);
        // new ArrayList<> copies the item references into the ArrayList type this extra requires,
        // and each element must be Parcelable.
        intent.putParcelableArrayListExtra("list_media", new ArrayList<>(adapter.items));
        intent.putExtra("current_position", position);

        adapter.context.startActivity(intent);
    }
}
