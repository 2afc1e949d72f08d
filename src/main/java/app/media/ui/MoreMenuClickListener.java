/*
 * Opens the row's overflow menu anchored to the tapped view. The favorite entry is labelled by
 * whether a favorite record exists for the item's id, and that lookup result is passed on so the
 * menu handler knows the state before any toggle.
 */
package app.media.ui;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.videodownloader.twitter.bulk.R;

import app.model.MediaDraft;
import app.model.MediaItem;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

public class MoreMenuClickListener implements View.OnClickListener {
    public final TweetAdapter adapter;
    public final MediaDraft item;

    public MoreMenuClickListener(TweetAdapter adapter, MediaDraft item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(adapter.context, view);
        popup.inflate(R.menu.menu_item_tweet);

        MediaItem favoriteInfo = AppUtils.findFavorite(item.getId());
        int toRemove = R.string.text_add_to_favorite;
        if (favoriteInfo != null) {
            toRemove = R.string.text_remove_from_favorite;
        }
        // Assumes the favorite action is the second entry of the inflated menu; reordering the
        // menu resource would retitle the wrong item.
        MenuItem favoriteItem = popup.getMenu().getItem(1);
        favoriteItem.setTitle(toRemove);

        popup.setOnMenuItemClickListener(new TweetMenuItemListener(adapter, item, favoriteInfo));

        popup.show();
    }
}
