package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.video.photo.downloader.twitter.bulk.activity.UsermediaActivity;

import app.model.MediaDraft;

/**
 * Opens UsermediaActivity for the item's user, passing toUser() as the "username" extra. It
 * behaves the same as UserProfileClickListener2.
 */
public class ProfileClickListener implements View.OnClickListener {
    public final TweetAdapter holder;
    public final MediaDraft mediaItem;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.context, UsermediaActivity.class);
        intent.putExtra("username", mediaItem.toUser());
        holder.context.startActivity(intent);
    }

    public ProfileClickListener(final TweetAdapter holder, final MediaDraft mediaItem) {
        this.holder = holder;
        this.mediaItem = mediaItem;
    }
}
