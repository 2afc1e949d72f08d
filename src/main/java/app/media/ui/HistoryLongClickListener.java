/*
 * Shows the grid menu on a long press of a history item. The favorite record is looked up once, so
 * the menu title and HistoryMenuItemListener see the same state.
 */
package app.media.ui;

import android.view.View;

import app.model.MediaDraft;
import app.model.MediaItem;

import androidx.appcompat.widget.PopupMenu;
import com.videodownloader.twitter.bulk.R;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

public class HistoryLongClickListener implements View.OnLongClickListener {
    public final HistoryMediaAdapter owner;
    public final MediaDraft mediaItem;
    public final int position;

    public HistoryLongClickListener(HistoryMediaAdapter owner, MediaDraft mediaItem, int position) {
        this.owner = owner;
        this.mediaItem = mediaItem;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        PopupMenu popupMenu = new PopupMenu(owner.context, view);
        popupMenu.inflate(R.menu.menu_item_tweet_grid);

        //check if item exist within favorite or not
        MediaItem entry = AppUtils.findFavorite(mediaItem.getStatusId());
        // Index 4 is the fifth entry of menu_item_tweet_grid, which must be the favorite action
        // for this title to land on the right item.
        popupMenu.getMenu().getItem(4).setTitle(entry != null ? R.string.text_remove_from_favorite : R.string.text_add_to_favorite);

        popupMenu.setOnMenuItemClickListener(new HistoryMenuItemListener(owner, mediaItem, position, entry));

        popupMenu.show();
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;
    }
}
