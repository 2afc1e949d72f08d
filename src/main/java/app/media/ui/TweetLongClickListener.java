/*
 * Opens the favorites row's popup menu on long press. It titles the favorite entry from a fresh
 * AppUtils.findFavorite lookup and hands that same result to FavoriteMenuListener, so the toast
 * matches the title.
 */
package app.media.ui;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.videodownloader.twitter.bulk.R;

import app.model.MediaDraft;
import app.model.MediaItem;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

public class TweetLongClickListener implements View.OnLongClickListener
{
	public final MediaDraft item;
	public final int position;
	public final FavoriteMediaAdapter adapter;

	public TweetLongClickListener(FavoriteMediaAdapter adapterl, MediaDraft ref_item, int position1) {
		adapter = adapterl;
		item =ref_item;
		position = position1;
	}

	@Override
	public boolean onLongClick(View v) {

		PopupMenu popupMenu = new PopupMenu(adapter.context, v);
		popupMenu.inflate(R.menu.menu_item_tweet_grid);

		Menu favoriteMenu =popupMenu.getMenu();
		MediaItem favoriteItem = AppUtils.findFavorite(item.getId());
		// Index 4 is the fifth item of the menu resource; reordering that menu would retitle a
		// different entry.
		MenuItem menuItem = favoriteMenu.getItem(4);
		menuItem.setTitle((favoriteItem != null) ? R.string.text_remove_from_favorite : R.string.text_add_to_favorite);
		popupMenu.setOnMenuItemClickListener(new FavoriteMenuListener(adapter, item, position, favoriteItem));
		popupMenu.show();
		// Returning true consumes the long press, so no click follows.
		return true;
	}
}
