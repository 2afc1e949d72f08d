/*
 * Opens the overflow menu for a favorite row. It titles the favorite entry by whether
 * AppUtils.findFavorite currently finds the item, then hands clicks to DownloadsMenuListener along
 * with that same lookup result.
 */
package app.media.ui;

import android.view.View;

import app.model.MediaDraft;
import app.model.MediaItem;

import androidx.appcompat.widget.PopupMenu;
import com.videodownloader.twitter.bulk.R;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

public class FavoritePopupMenuListener implements View.OnClickListener {
    public final FavoriteAdapter adapter;
    public final MediaDraft mediaItem;

    public FavoritePopupMenuListener(FavoriteAdapter adapter, MediaDraft mediaItem) {
        this.adapter = adapter;
        this.mediaItem = mediaItem;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(adapter.context, view);
        popupMenu.inflate(R.menu.menu_item_tweet);

        //check if item exist within favorite or not
        MediaItem entry = AppUtils.findFavorite(mediaItem.getStatusId());
        // getItem(1) addresses the menu by position, so menu_item_tweet must keep the favorite
        // entry second. A null lookup shows the add title and a non-null one shows the remove
        // title.
        popupMenu.getMenu().getItem(1).setTitle(entry != null ? R.string.text_remove_from_favorite : R.string.text_add_to_favorite);

        popupMenu.setOnMenuItemClickListener(new DownloadsMenuListener(adapter, mediaItem, entry));
        popupMenu.show();
    }
}
