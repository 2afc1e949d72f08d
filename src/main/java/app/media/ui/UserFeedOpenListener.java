/*
 * Click handler on a favorite row that opens the user media screen, putting the item's toUser()
 * value under the username extra and starting it from the favorite adapter's context.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.video.photo.downloader.twitter.bulk.activity.UsermediaActivity;

import app.model.MediaDraft;

public class UserFeedOpenListener implements View.OnClickListener {
    public final FavoriteAdapter adapter;
    public final MediaDraft item;

    public UserFeedOpenListener(FavoriteAdapter adapter, MediaDraft item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        //open usermedia activity

        Intent intent = new Intent(adapter.context, UsermediaActivity.class);
        intent.putExtra("username", this.item.toUser());

        adapter.context.startActivity(intent);
    }
}
