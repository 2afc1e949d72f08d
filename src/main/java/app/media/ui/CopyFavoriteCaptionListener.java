/*
 * Handles a dialog button from the downloads tweet list. It copies the stored caption to the
 * clipboard as plain text, then confirms with a toast.
 */
package app.media.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class CopyFavoriteCaptionListener implements DialogInterface.OnClickListener {
    public final DownloadsTweetAdapter owner;
    public final String caption;

    public CopyFavoriteCaptionListener(DownloadsTweetAdapter owner, String caption) {
        this.owner = owner;
        this.caption = caption;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ClipboardManager clipboard = (ClipboardManager) owner.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's label is "text" and its only content is the caption string, so a paste yields
        // the caption alone.
        ClipData clip = ClipData.newPlainText("text", this.caption);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(owner.context, "Caption copied", Toast.LENGTH_SHORT).show();
    }
}
