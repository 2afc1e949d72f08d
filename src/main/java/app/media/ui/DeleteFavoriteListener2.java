package app.media.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.model.MediaDraft;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

/**
 * Confirm handler for deleting a favorite. It passes the item to AppUtils.deleteFavorite, shows a toast, and then
 * drops its list entry.
 */
public class DeleteFavoriteListener2 implements DialogInterface.OnClickListener {
    public final FavoriteMediaAdapter adapter;
    public final MediaDraft mediaItem;
    public final int position;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppUtils.deleteFavorite(mediaItem);
        Toast.makeText(adapter.context, "Favorite item deleted", Toast.LENGTH_SHORT).show();
        // The entry is removed at its current index, which earlier deletes may have shifted from position.
        int index = adapter.items.indexOf(mediaItem);
        adapter.items.remove(index);
        adapter.notifyItemRemoved(index);
    }

    public DeleteFavoriteListener2(final FavoriteMediaAdapter adapter, final MediaDraft mediaItem, final int position) {
        this.adapter = adapter;
        this.mediaItem = mediaItem;
        this.position = position;
    }
}
