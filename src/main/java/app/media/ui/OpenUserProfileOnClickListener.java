/*
 * Opens UsermediaActivity from the favorites list for the item's author, with item.toUser()
 * attached as the "username" extra.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.video.photo.downloader.twitter.bulk.activity.UsermediaActivity;

import app.model.MediaDraft;

public class OpenUserProfileOnClickListener implements View.OnClickListener {
    public final FavoriteAdapter owner;
    public final MediaDraft item;

    public OpenUserProfileOnClickListener(FavoriteAdapter owner, MediaDraft item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The screen is started from the owning favorites adapter's context.
        Intent intent = new Intent(owner.context, UsermediaActivity.class);
        intent.putExtra("username", item.toUser());
        owner.context.startActivity(intent);
    }
}
