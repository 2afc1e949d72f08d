/*
 * Handles the long-press popup menu of a favorites row and dispatches on the chosen item's id. The
 * actions are: delete after a confirm dialog, broadcast a download request, open the tweet, share
 * the downloaded file, show and copy the caption, open the author's profile, or toggle the
 * favorite. The favorite state it reports comes from favoriteItem, which was captured when the
 * menu was built. Each handled id returns true, and unknown ids return false.
 */
package app.media.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import com.video.photo.downloader.twitter.bulk.activity.UsermediaActivity;
import com.video.photo.downloader.twitter.bulk.service.DownloadService;
import com.videodownloader.twitter.bulk.R;

import app.model.MediaDraft;
import app.model.MediaItem;
import app.ui2.DeleteDialog;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

import java.io.File;

public class FavoriteMenuListener implements PopupMenu.OnMenuItemClickListener {
	public final MediaDraft item;
	public final MediaItem favoriteItem;
	public final FavoriteMediaAdapter adapter;
	public final int position;

	public FavoriteMenuListener(FavoriteMediaAdapter adapterl, MediaDraft ref_item, int position, MediaItem favoriteItem) {
		adapter = adapterl;
		item = ref_item;
		this.position = position;
		this.favoriteItem = favoriteItem;
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		switch (menuItem.getItemId()) {

			case R.id.action_delete:
				AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
				builder.setMessage(R.string.text_delete_confirmation_favorites_item);
				// Deletion happens only in DeleteFavoriteListener2 when Yes is pressed, and that
				// listener receives the row position; Cancel goes to IgnoreDialogListener.
				builder.setPositiveButton("Yes", new DeleteFavoriteListener2(adapter, item, position))
						.setNegativeButton("Cancel", new IgnoreDialogListener(adapter)).show();
			return true;

			case R.id.action_download:
				// No download runs here: the draft is sent as an extra in a broadcast with
				// DownloadService's start action, for its receiver to handle.
				Intent intent = new Intent(DownloadService.startDownloadAction);
				intent.putExtra(DownloadService.extraFileUrl, item);
				adapter.context.sendBroadcast(intent);
				return true;

			case R.id.action_open_twitter:
				Toast.makeText(adapter.context, "Open twitter action..", Toast.LENGTH_SHORT).show();
				Intent twitterIntent;
				// Opens the tweet in the Twitter app when it is installed, else in the browser
				try {
					// getPackageInfo throws when the package is not installed, which sends control
					// to the catch and the web URL; only the app intent gets
					// FLAG_ACTIVITY_NEW_TASK.
					adapter.context.getPackageManager().getPackageInfo("com.twitter.android", 0);
					twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://status?status_id=" + item.getId()));
					twitterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				} catch (Exception e) {
					twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getTweetUrl()));
				}
				adapter.context.startActivity(twitterIntent);

			return true;

			case R.id.action_share:
				// Sharing needs the file on disk. DeleteDialog resolves it from the media URL, and
				// a missing file only shows a toast.
				if (DeleteDialog.fileExists(adapter.context,item.getUrl())) {
					String path = DeleteDialog.getFilePath(adapter.context,item.getUrl());
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					Uri uri = FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".fileprovider", new File(path));
					if (path.endsWith(".jpg")) {
						shareIntent.setType("image/jpg");
					} else if (path.endsWith(".png")) {
						shareIntent.setType("image/png");
					} else {
						shareIntent.setType((path.endsWith(".mp4")) ? "video/mp4" : "image/*");
					}
					shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
					adapter.context.startActivity(Intent.createChooser(shareIntent, "Share media using.."));
				} else {
					Toast.makeText(adapter.context, "Please download first.", Toast.LENGTH_SHORT).show();
				}
			return true;

			case R.id.action_show_caption:
				String caption = item.getText();
				new AlertDialog.Builder(adapter.context).setMessage(caption).setPositiveButton("Copy", new CopyCaptionListener3(adapter, caption)).show();
			return true;

			case R.id.action_show_profile:
				Intent profileIntent = new Intent(adapter.context,UsermediaActivity.class);
				profileIntent.putExtra("username",item.toUser());
				adapter.context.startActivity(profileIntent);
			return true;

			case R.id.action_favorite:
				AppUtils.toggleFavorite(item);
				// favoriteItem holds the state before the toggle, so non-null means the item was a
				// favorite and has now been removed.
				if (favoriteItem != null) {
					Toast.makeText(adapter.context, "Removed from favorite", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(adapter.context, "Added to favorite", Toast.LENGTH_SHORT).show();
				}
				// notifyDataSetChanged rebinds every row so the list reflects the toggle.
				adapter.notifyDataSetChanged();
				return true;
		}
		return false;
	}
}
