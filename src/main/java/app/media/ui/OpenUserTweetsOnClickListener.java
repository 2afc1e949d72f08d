/*
 * Opens UsermediaActivity for the author of a search tweet list item, sending item.toUser() as the
 * "username" extra.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.video.photo.downloader.twitter.bulk.activity.UsermediaActivity;

import app.model.MediaDraft;

public class OpenUserTweetsOnClickListener implements View.OnClickListener {
    public final SearchTweetAdapter owner;
    public final MediaDraft item;

    public OpenUserTweetsOnClickListener(SearchTweetAdapter owner, MediaDraft item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View view) {
        Intent intent = new Intent(owner.context, UsermediaActivity.class);
        // The extra key must stay "username" for any reader of this intent.
        intent.putExtra("username", item.toUser());
        owner.context.startActivity(intent);
    }
}
