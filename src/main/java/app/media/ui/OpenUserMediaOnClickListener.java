/*
 * Opens UsermediaActivity for the author of an item in the favorites list, passing item.toUser()
 * as the "username" extra.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.video.photo.downloader.twitter.bulk.activity.UsermediaActivity;

import app.model.MediaDraft;

public class OpenUserMediaOnClickListener implements View.OnClickListener {
    public final FavoriteAdapter owner;
    public final MediaDraft item;

    public OpenUserMediaOnClickListener(FavoriteAdapter owner, MediaDraft item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View view) {
        // Each click builds a fresh intent, so nothing from an earlier tap is carried over.
        Intent intent = new Intent(owner.context, UsermediaActivity.class);
        intent.putExtra("username", item.toUser());
        owner.context.startActivity(intent);
    }
}
