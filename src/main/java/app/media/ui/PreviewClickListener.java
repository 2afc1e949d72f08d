/*
 * Opens the preview screen for a tapped favorites row after asking the activity to show an
 * interstitial ad. The intent carries the tapped item, a copy of the adapter's whole list and the
 * row position, so the preview can page through the same items.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import app.model.MediaDraft;
import com.video.photo.downloader.twitter.bulk.activity.PreviewActivity;

import java.util.ArrayList;

public class PreviewClickListener implements View.OnClickListener {
    public final FavoriteAdapter owner;
    public final MediaDraft item;
    public final int position;

    public PreviewClickListener(FavoriteAdapter owner, MediaDraft item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.activity.showInterstitialAd();
        Intent intent = new Intent(owner.context, PreviewActivity.class);
        intent.putExtra("current_media_item", item);
        // A new ArrayList is built because this extra only takes an ArrayList of Parcelables. The
        // position sent is the one captured at bind time.
        intent.putParcelableArrayListExtra("list_media", new ArrayList<>(this.owner.items));
        intent.putExtra("current_position", this.position);
        owner.context.startActivity(intent);
    }
}
