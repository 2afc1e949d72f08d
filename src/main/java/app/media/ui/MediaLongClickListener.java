/*
 * Long-press handler for a DownloadsAdapter row that opens the grid's popup menu, retitles its
 * favorite and download entries from lookups by the item's id, and hands those lookup results to
 * TweetMenuItemListener2 so the chosen action works from the same state the titles showed.
 */
package app.media.ui;

import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.videodownloader.twitter.bulk.R;

import app.model.DatedMediaItem;
import app.model.MediaDraft;
import app.model.MediaItem;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

public class MediaLongClickListener implements View.OnLongClickListener {
    public final DownloadsAdapter parent;
    public final MediaDraft mediaItem;
    public final int position;

    @Override
    public boolean onLongClick(View v) {
        PopupMenu popupMenu = new PopupMenu(parent.context, v);
        popupMenu.inflate(R.menu.menu_item_tweet_grid);
        Menu menu = popupMenu.getMenu();

        MediaItem favorite = AppUtils.findFavorite(mediaItem.getId());
        // Entries are found by index, so the titles depend on the item order in
        // menu_item_tweet_grid; index 4 reads remove or add depending on whether a favorite
        // exists.
        menu.getItem(4).setTitle(favorite != null ? R.string.text_remove_from_favorite : R.string.text_add_to_favorite);

        DatedMediaItem mediaFile = AppUtils.findDownload(mediaItem.getId());
        // A download record for the id turns index 2 into Share; with no record it reads Download.
        menu.getItem(2).setTitle(mediaFile != null ? R.string.text_share : R.string.text_download);
        popupMenu.setOnMenuItemClickListener(new TweetMenuItemListener2(parent, mediaItem, position, mediaFile, favorite));
        popupMenu.show();
        // Returning true marks the long press as handled, so no click is delivered after it.
        return true;
    }

    public MediaLongClickListener(final DownloadsAdapter parent, final MediaDraft mediaItem, final int position) {
        this.parent = parent;
        this.mediaItem = mediaItem;
        this.position = position;
    }
}
