/*
 * For the favorites list, shares an item's file only when DeleteDialog.fileExists finds it for the
 * item URL, using the path from DeleteDialog.getFilePath. Otherwise a toast asks for a download
 * first.
 */
package app.media.ui;

import android.view.View;
import android.widget.Toast;

import app.model.MediaDraft;
import app.ui2.DeleteDialog;

public class ShareMediaIfDownloadedListener implements View.OnClickListener {
    public final FavoriteAdapter owner;
    public final MediaDraft item;

    public ShareMediaIfDownloadedListener(FavoriteAdapter owner, MediaDraft item) {
        this.owner = owner;
        this.item = item;
    }

    public void onClick(View v) {
        if (DeleteDialog.fileExists(owner.context, item.getUrl())) {
            FavoriteAdapter.shareMedia(owner, owner.context, DeleteDialog.getFilePath(owner.context, item.getUrl()));
            // Both calls use item.getUrl(), so the path that is tested and the path that is shared
            // come from the same URL.
            return;
        }
        Toast.makeText(owner.context, "Please download first.", Toast.LENGTH_SHORT).show();
    }
}
