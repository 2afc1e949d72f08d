/*
 * Opens the item menu for a DownloadsTweetAdapter row and labels the favorite entry from a lookup
 * by status id. It gives UsermediaMenuItemListener that same lookup, so its toast matches the
 * title shown.
 */
package app.media.ui;

import android.view.View;

import app.model.MediaDraft;
import app.model.MediaItem;

import androidx.appcompat.widget.PopupMenu;
import com.videodownloader.twitter.bulk.R;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

public class TweetPopupMenuListener implements View.OnClickListener {
    public final DownloadsTweetAdapter owner;
    public final MediaDraft mediaItem;

    public TweetPopupMenuListener(DownloadsTweetAdapter owner, MediaDraft mediaItem) {
        this.owner = owner;
        this.mediaItem = mediaItem;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popupMenu = new PopupMenu(owner.context, view);
        popupMenu.inflate(R.menu.menu_item_tweet);

        // check if it's favorite
        MediaItem entry = AppUtils.findFavorite(mediaItem.getStatusId());
        // Index 1 of menu_item_tweet must be the favorite action; null from findFavorite selects
        // the add title.
        popupMenu.getMenu().getItem(1).setTitle(entry != null ? R.string.text_remove_from_favorite : R.string.text_add_to_favorite);

        popupMenu.setOnMenuItemClickListener(new UsermediaMenuItemListener(owner, mediaItem, entry));
        popupMenu.show();
    }
}
