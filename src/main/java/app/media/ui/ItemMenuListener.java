/*
 * Opens the history row's popup menu at the tapped view. Its second entry is labeled as add to or
 * remove from favorites, depending on whether AppUtils.findFavorite finds a record for the item's
 * id.
 */
package app.media.ui;

import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.videodownloader.twitter.bulk.R;

import com.video.photo.downloader.twitter.bulk.utils.AppUtils;
import app.model.MediaDraft;
import app.model.MediaItem;

public class ItemMenuListener implements View.OnClickListener {
    public final HistoryAdapter owner;
    public final MediaDraft item;

    public ItemMenuListener(HistoryAdapter owner, MediaDraft item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(owner.context, v);
        popup.inflate(R.menu.menu_item_tweet);
        Menu menu = popup.getMenu();
        MediaItem localMedia = AppUtils.findFavorite(item.getId());
        menu.getItem(1).setTitle(localMedia == null ? R.string.text_add_to_favorite : R.string.text_remove_from_favorite);
        // The same lookup result goes to HistoryMenuListener, so the handler receives the state
        // the title was chosen from.
        popup.setOnMenuItemClickListener(new HistoryMenuListener(owner, item, localMedia));
        popup.show();
    }
}
