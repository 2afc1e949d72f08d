/*
 * Requests a download of one search result by broadcasting startDownloadAction with the MediaDraft
 * under extraFileUrl, using only the adapter's context.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import app.model.MediaDraft;

import com.video.photo.downloader.twitter.bulk.service.DownloadService;

public class SearchDownloadListener implements View.OnClickListener {

    public final SearchTweetAdapter adapter;
    public final MediaDraft mediaItem;

    public SearchDownloadListener(SearchTweetAdapter adapter, MediaDraft mediaItem) {
        this.adapter = adapter;
        this.mediaItem = mediaItem;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(DownloadService.startDownloadAction);
        intent.putExtra(DownloadService.extraFileUrl, mediaItem);
        // Nothing here tracks progress or result; the broadcast is sent and the method returns.
        adapter.context.sendBroadcast(intent);
    }
}
