/*
 * Opens UsermediaActivity for the author of an item in the search tweet list, with item.toUser()
 * sent as the "username" extra.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.video.photo.downloader.twitter.bulk.activity.UsermediaActivity;

import app.model.MediaDraft;

public class OpenUserLikesOnClickListener implements View.OnClickListener {
    public final SearchTweetAdapter owner;
    public final MediaDraft item;

    public OpenUserLikesOnClickListener(SearchTweetAdapter owner, MediaDraft item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View view) {
        Intent intent = new Intent(owner.context, UsermediaActivity.class);
        // Any screen that reads this extra must use the same key, "username".
        intent.putExtra("username", item.toUser());
        owner.context.startActivity(intent);
    }
}
