/*
 * Opens UsermediaActivity for the author of a tweet, passing the value of the item's toUser() as
 * the "username" extra. The new screen is started from the adapter's context.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import app.model.MediaDraft;
import com.video.photo.downloader.twitter.bulk.activity.UsermediaActivity;

public class UserMediaClickListener implements View.OnClickListener {
    public final TweetAdapter owner;
    public final MediaDraft item;

    public UserMediaClickListener(TweetAdapter owner, MediaDraft item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.owner.context, UsermediaActivity.class);
        intent.putExtra("username", this.item.toUser());
        this.owner.context.startActivity(intent);
    }
}
