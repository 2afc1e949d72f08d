/*
 * Handles the popup menu of a search result row, dispatching on the item id to open the tweet,
 * share its downloaded file, show and copy the caption, or toggle the favorite. favoriteItem is
 * the favorite lookup passed in when the listener was built. Handled ids return true, and others
 * return false.
 */
package app.media.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.videodownloader.twitter.bulk.R;

import app.model.MediaDraft;
import app.model.MediaItem;
import app.ui2.DeleteDialog;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

public class MediaMenuListener implements PopupMenu.OnMenuItemClickListener {
	public final MediaDraft item;
	public final MediaItem favoriteItem;
	public final SearchTweetAdapter adapter;

	public MediaMenuListener(SearchTweetAdapter adapterl, MediaDraft itemObject, MediaItem favoriteItemObject) {
		adapter = adapterl;
		item = itemObject;
		favoriteItem = favoriteItemObject;
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		switch (menuItem.getItemId()) {

			case R.id.action_open_twitter:
				Toast.makeText(adapter.context, "Open twitter action..", Toast.LENGTH_SHORT).show();
				Intent twitterIntent;
				// Opens the tweet in the Twitter app when it is installed, else in the browser
				try {
					// A missing Twitter package makes getPackageInfo throw, and the catch then
					// uses the tweet URL instead; only the app intent gets FLAG_ACTIVITY_NEW_TASK.
					adapter.context.getPackageManager().getPackageInfo("com.twitter.android", 0);
					twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://status?status_id=" + item.getId()));
					twitterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				} catch (Exception e) {
					twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getTweetUrl()));
				}
				adapter.context.startActivity(twitterIntent);

			return true;

			case R.id.action_share:
				// DeleteDialog resolves the local file from the media URL, and sharing goes
				// through SearchTweetAdapter.shareMedia only when that file exists.
				if (DeleteDialog.fileExists(adapter.context,item.getUrl())) {
					SearchTweetAdapter.shareMedia(adapter,adapter.context,DeleteDialog.getFilePath(adapter.context,item.getUrl()));
				} else {
					Toast.makeText(adapter.context, "Please download first.", Toast.LENGTH_SHORT).show();
				}
			return true;

			case R.id.action_show_caption:
				String caption = item.getText();
				new AlertDialog.Builder(adapter.context).setMessage(caption).setPositiveButton("Copy", new CopyCaptionListener2(adapter, caption)).show();
			return true;

			case R.id.action_favorite:
				AppUtils.toggleFavorite(item);
				// A non-null favoriteItem means the draft was a favorite before toggleFavorite
				// ran, so the toast reports removal.
				if (favoriteItem != null) {
					Toast.makeText(adapter.context, "Removed from favorite", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(adapter.context, "Added to favorite", Toast.LENGTH_SHORT).show();
				}
				// Rebinds every row so the list reflects the toggle.
				adapter.notifyDataSetChanged();
				return true;
		}
		return false;
	}
}
