/*
 * Click handler that opens UsermediaActivity for the author of the held MediaDraft, starting it
 * from the TweetAdapter's context.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.video.photo.downloader.twitter.bulk.activity.UsermediaActivity;

import app.model.MediaDraft;

public class ProfileClickListener implements View.OnClickListener {
    public final TweetAdapter adapter;
    public final MediaDraft mediaItem;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, UsermediaActivity.class);
        // The only extra is mediaItem.toUser() under the key "username".
        intent.putExtra("username", mediaItem.toUser());
        adapter.context.startActivity(intent);
    }

    public ProfileClickListener(final TweetAdapter adapter, final MediaDraft mediaItem) {
        this.adapter = adapter;
        this.mediaItem = mediaItem;
    }
}
