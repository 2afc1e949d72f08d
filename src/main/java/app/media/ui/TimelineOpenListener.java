/*
 * Click handler on a history row that starts the user media screen from the host adapter's
 * context, with the item's toUser() value put under the username extra.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.video.photo.downloader.twitter.bulk.activity.UsermediaActivity;

import app.model.MediaDraft;

public class TimelineOpenListener implements View.OnClickListener {
    public final HistoryAdapter host;
    public final MediaDraft item;

    public TimelineOpenListener(HistoryAdapter host, MediaDraft item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        //open usermedia activity

        Intent intent = new Intent(host.context, UsermediaActivity.class);
        intent.putExtra("username", this.item.toUser());

        host.context.startActivity(intent);
    }
}
