/*
 * Click handler that starts UsermediaActivity for the held item's user, launched from the
 * TweetAdapter's context.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.video.photo.downloader.twitter.bulk.activity.UsermediaActivity;

import app.model.MediaDraft;

public class UserProfileClickListener2 implements View.OnClickListener {
    public final TweetAdapter adapter;
    public final MediaDraft mediaItem;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, UsermediaActivity.class);
        // mediaItem.toUser() is the one value sent, stored under the "username" key.
        intent.putExtra("username", mediaItem.toUser());
        adapter.context.startActivity(intent);
    }

    public UserProfileClickListener2(final TweetAdapter adapter, final MediaDraft mediaItem) {
        this.adapter = adapter;
        this.mediaItem = mediaItem;
    }
}
