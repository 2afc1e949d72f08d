/*
 * Click handler on a download row that opens the preview screen. It passes the tapped item, a
 * fresh copy of the adapter's whole list, and the position captured when the row was bound.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.video.photo.downloader.twitter.bulk.activity.PreviewActivity;

import app.model.MediaDraft;

import java.util.ArrayList;

public class PreviewItemClickListener implements View.OnClickListener {
    public final DownloadItemAdapter adapter;
    public final MediaDraft item;
    public final int position;

    public PreviewItemClickListener(DownloadItemAdapter adapter, MediaDraft item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, PreviewActivity.class);
        intent.putExtra("current_media_item", this.item);
        // The copy is a new ArrayList, so adding or removing rows in the adapter afterwards does
        // not change what was sent to the preview.
        intent.putParcelableArrayListExtra("list_media", new ArrayList<>(adapter.items));
        intent.putExtra("current_position", position);

        adapter.context.startActivity(intent);
    }
}
