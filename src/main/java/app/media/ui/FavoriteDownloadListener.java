/*
 * Starts a download of one favorite item by broadcasting startDownloadAction with the MediaDraft
 * attached under extraFileUrl; the adapter is used only for its context.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import app.model.MediaDraft;

import com.video.photo.downloader.twitter.bulk.service.DownloadService;

public class FavoriteDownloadListener implements View.OnClickListener {

    public final FavoriteAdapter adapter;
    public final MediaDraft mediaItem;

    public FavoriteDownloadListener(FavoriteAdapter adapter, MediaDraft mediaItem) {
        this.adapter = adapter;
        this.mediaItem = mediaItem;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(DownloadService.startDownloadAction);
        intent.putExtra(DownloadService.extraFileUrl, mediaItem);
        // sendBroadcast returns at once, and the download happens wherever the action is received.
        adapter.context.sendBroadcast(intent);
    }
}
