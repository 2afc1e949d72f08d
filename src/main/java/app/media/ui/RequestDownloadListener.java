/*
 * Asks for a download of a history item by broadcasting DownloadService's start action, with the
 * whole MediaDraft attached as the file URL extra.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.video.photo.downloader.twitter.bulk.service.DownloadService;

import app.model.MediaDraft;

public class RequestDownloadListener implements View.OnClickListener {
    public final HistoryAdapter owner;
    public final MediaDraft item;

    public RequestDownloadListener(HistoryAdapter owner, MediaDraft item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View v) {
        Intent intent = new Intent(DownloadService.startDownloadAction);
        // The extra holds the MediaDraft object rather than a URL string.
        intent.putExtra(DownloadService.extraFileUrl, item);
        owner.context.sendBroadcast(intent);
    }
}
