/*
 * Requests a download of one tweet's media by broadcasting an intent with the action
 * DownloadService.startDownloadAction and the whole MediaDraft as its extra. The download itself
 * is done by whatever receives that broadcast.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import app.model.MediaDraft;
import com.video.photo.downloader.twitter.bulk.service.DownloadService;

public class DownloadBroadcastListener implements View.OnClickListener {
    public final TweetAdapter owner;
    public final MediaDraft item;

    public DownloadBroadcastListener(TweetAdapter owner, MediaDraft item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(DownloadService.startDownloadAction);
        intent.putExtra(DownloadService.extraFileUrl, this.item);
        this.owner.context.sendBroadcast(intent);
    }
}
