/*
 * Opens UsermediaActivity for the author of a downloads tweet list item, with item.toUser() passed
 * as the "username" extra.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.video.photo.downloader.twitter.bulk.activity.UsermediaActivity;

import app.model.MediaDraft;

public class OpenUserVideosOnClickListener implements View.OnClickListener {
    public final DownloadsTweetAdapter owner;
    public final MediaDraft item;

    public OpenUserVideosOnClickListener(DownloadsTweetAdapter owner, MediaDraft item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View view) {
        // A new intent is built on every click, so no extras from earlier launches remain.
        Intent intent = new Intent(owner.context, UsermediaActivity.class);
        intent.putExtra("username", item.toUser());
        owner.context.startActivity(intent);
    }
}
