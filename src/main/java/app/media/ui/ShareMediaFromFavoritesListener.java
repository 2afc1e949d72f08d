/*
 * Shares the local copy of an item from the downloads tweet list. It resolves the path through
 * toDatedMediaItem and hands it to DownloadsTweetAdapter.shareMedia.
 */
package app.media.ui;

import android.view.View;

import app.model.MediaDraft;

public class ShareMediaFromFavoritesListener implements View.OnClickListener {
    public final DownloadsTweetAdapter owner;
    public final MediaDraft item;

    public ShareMediaFromFavoritesListener(DownloadsTweetAdapter owner, MediaDraft item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View v) {
        DownloadsTweetAdapter.shareMedia(owner, owner.context, item.toDatedMediaItem(owner.context).getLocalUrl());
    }
}
