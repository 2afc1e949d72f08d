/*
 * Row click handler for a DownloadsAdapter: it calls the activity's showInterstitialThenClear and
 * then starts PreviewActivity with the tapped item, the full item list and the position captured
 * when the row was bound.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.video.photo.downloader.twitter.bulk.activity.PreviewActivity;

import java.util.ArrayList;

import app.model.MediaDraft;

public class HistoryPreviewClickListener implements View.OnClickListener {
    public final DownloadsAdapter parent;
    public final MediaDraft mediaItem;
    public final int position;

    @Override
    public void onClick(View v) {
        // Called on every tap, before the intent is built.
        parent.activity.showInterstitialThenClear();

        Intent intent = new Intent(parent.context, PreviewActivity.class);
        intent.putExtra("current_media_item", mediaItem);
        // putParcelableArrayListExtra accepts only an ArrayList, so parent.mediaItems is copied
        // into one whatever List type it has.
        intent.putParcelableArrayListExtra("list_media", new ArrayList(parent.mediaItems));
        // This index is the one captured at bind time; the item itself travels separately under
        // "current_media_item".
        intent.putExtra("current_position", position);
        parent.context.startActivity(intent);
    }

    public HistoryPreviewClickListener(final DownloadsAdapter parent, final MediaDraft mediaItem, final int position) {
        this.parent = parent;
        this.mediaItem = mediaItem;
        this.position = position;
    }
}
