/*
 * Shares a history item's downloaded file by passing the local URL of its dated media form to
 * HistoryAdapter.shareMedia, without first checking that the file exists.
 */
package app.media.ui;

import android.view.View;

import app.model.MediaDraft;

public class ShareFileListener implements View.OnClickListener {
    public final HistoryAdapter owner;
    public final MediaDraft item;

    public ShareFileListener(HistoryAdapter owner, MediaDraft item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View v) {
        HistoryAdapter.shareMedia(owner, owner.context, item.toDatedMediaItem(owner.context).getLocalUrl());
    }
}
