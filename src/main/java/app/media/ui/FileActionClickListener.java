/*
 * Shares a tweet's media file from the device. The item's dated media path, resolved with the
 * adapter's context, is handed to TweetAdapter.shareMedia.
 */
package app.media.ui;

import android.content.Context;
import android.view.View;

import app.model.MediaDraft;

public class FileActionClickListener implements View.OnClickListener {
    public final TweetAdapter owner;
    public final MediaDraft item;

    public FileActionClickListener(TweetAdapter owner, MediaDraft item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Context context = this.owner.context;
        String mediaPath = this.item.toDatedMediaItem(context).getMediaPath();
        TweetAdapter.shareMedia(this.owner, context, mediaPath);
    }
}
