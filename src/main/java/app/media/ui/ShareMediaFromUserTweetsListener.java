/*
 * Shares the downloaded copy of a search tweet list item by passing its dated local URL to
 * SearchTweetAdapter.shareMedia; no existence check happens first.
 */
package app.media.ui;

import android.view.View;

import app.model.MediaDraft;

public class ShareMediaFromUserTweetsListener implements View.OnClickListener {
    public final SearchTweetAdapter owner;
    public final MediaDraft item;

    public ShareMediaFromUserTweetsListener(SearchTweetAdapter owner, MediaDraft item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View v) {
        SearchTweetAdapter.shareMedia(owner, owner.context, item.toDatedMediaItem(owner.context).getLocalUrl());
    }
}
