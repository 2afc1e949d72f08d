/*
 * Shows an interstitial through the hosting activity, then opens PreviewActivity with the tapped
 * draft, a copy of the adapter's whole list and the row position.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.video.photo.downloader.twitter.bulk.activity.PreviewActivity;

import java.util.ArrayList;

import app.model.MediaDraft;

public class TweetPreviewClickListener implements View.OnClickListener
{
	public final MediaDraft item;
	public final int position;
	public final FavoriteMediaAdapter adapter;

	public TweetPreviewClickListener(FavoriteMediaAdapter adapterl, MediaDraft ref_item, int position1) {
		adapter = adapterl;
		item =ref_item;
		position = position1;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.showInterstitialAd();
		Intent intent = new Intent(adapter.context,PreviewActivity.class);
		intent.putExtra("current_media_item", item);
		// A new ArrayList is built because the extra needs an ArrayList of parcelables; later adds
		// or removes on adapter.items do not reach it.
		intent.putParcelableArrayListExtra("list_media", new ArrayList<>(adapter.items));
		intent.putExtra("current_position",position);
		adapter.context.startActivity(intent);
	}
}
