package app.media.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.model.MediaDraft;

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
        d.f.b.b.w.u.b(this.item);

        // The database delete uses the item; the list removal below uses the position captured at
        // bind time.
        Toast.makeText(adapter.context, "Favorite item deleted", Toast.LENGTH_SHORT).show();
        //delete from listing
        adapter.items.remove(position);
        //then notify adapter
        adapter.notifyItemRemoved(position);
    }
}
