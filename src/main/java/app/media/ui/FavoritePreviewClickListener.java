package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.video.photo.downloader.twitter.bulk.activity.PreviewActivity;

import java.util.ArrayList;

import app.model.MediaDraft;

/**
 * Opens the preview at the tapped favorite. It passes the whole list and the starting position so
 * the preview can page through it.
 */
public class FavoritePreviewClickListener implements View.OnClickListener {
    public final HistoryAdapter parent;
    public final MediaDraft mediaItem;
    public final int position;

    @Override
    public void onClick(View v) {
        parent.activity.showInterstitialAd();

        Intent intent = new Intent(parent.context, PreviewActivity.class);
        intent.putExtra("current_media_item", mediaItem);
        // putParcelableArrayListExtra accepts only an ArrayList, so parent.items is copied into
        // one.
        intent.putParcelableArrayListExtra("list_media", new ArrayList(parent.items));
        intent.putExtra("current_position", position);
        parent.context.startActivity(intent);
    }

    public FavoritePreviewClickListener(final HistoryAdapter parent, final MediaDraft mediaItem, final int position) {
        this.parent = parent;
        this.mediaItem = mediaItem;
        this.position = position;
    }
}
