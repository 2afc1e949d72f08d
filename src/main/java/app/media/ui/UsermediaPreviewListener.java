/*
 * Opens PreviewActivity for a DownloadsTweetAdapter item after calling showInterstitialThenClear
 * on the adapter's activity, passing the item, the whole list and its position.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import app.model.MediaDraft;

import com.video.photo.downloader.twitter.bulk.activity.PreviewActivity;

import java.util.ArrayList;

public class UsermediaPreviewListener implements View.OnClickListener {

    public final DownloadsTweetAdapter owner;
    public final MediaDraft mediaItem;
    public final int position;

    public UsermediaPreviewListener(DownloadsTweetAdapter owner, MediaDraft mediaItem, int position) {
        this.owner = owner;
        this.mediaItem = mediaItem;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.activity.showInterstitialThenClear();

        Intent intent = new Intent(owner.context, PreviewActivity.class);
        intent.putExtra("current_media_item", mediaItem);
        // The extra needs an ArrayList, so owner.items is copied into one, and each element must
        // be Parcelable.
        intent.putParcelableArrayListExtra("list_media", new ArrayList<>(owner.items));
        intent.putExtra("current_position", position);

        owner.context.startActivity(intent);
    }
}
