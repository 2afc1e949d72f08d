/*
 * Shares a favorites item's local file: the path is taken from its dated media form and passed to
 * FavoriteAdapter.shareMedia with no existence check.
 */
package app.media.ui;

import android.view.View;

import app.model.MediaDraft;

public class ShareMediaListener implements View.OnClickListener {
    public final FavoriteAdapter owner;
    public final MediaDraft item;

    public ShareMediaListener(FavoriteAdapter owner, MediaDraft item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View v) {
        FavoriteAdapter.shareMedia(owner, owner.context, item.toDatedMediaItem(owner.context).getLocalUrl());
    }
}
