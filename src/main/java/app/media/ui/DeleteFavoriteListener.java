package app.media.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.model.MediaDraft;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

public class DeleteFavoriteListener implements DialogInterface.OnClickListener {
    public final FavoriteAdapter adapter;
    public final MediaDraft item;
    public final int position;

    public DeleteFavoriteListener(FavoriteAdapter adapter, MediaDraft item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //delete from db
        AppUtils.deleteFavorite(this.item);

        Toast.makeText(adapter.context, "Favorite item deleted", Toast.LENGTH_SHORT).show();
        //delete from listing, at the item's current index (rows bound earlier may have shifted)
        int index = adapter.items.indexOf(item);
        adapter.items.remove(index);
        //then notify adapter
        adapter.notifyItemRemoved(index);
    }
}
