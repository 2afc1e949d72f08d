/*
 * Dialog button handler that puts the held caption on the system clipboard as a plain-text clip
 * labelled text, replacing the current primary clip. It then confirms with a short toast; both
 * steps use the favorite adapter's context.
 */
package app.media.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class CopyCaptionListener implements DialogInterface.OnClickListener {
    public final FavoriteAdapter adapter;
    public final String text;

    public CopyCaptionListener(FavoriteAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ClipboardManager clipboardManager = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", this.text);
        clipboardManager.setPrimaryClip(clip);

        Toast.makeText(adapter.context, "Caption copied", Toast.LENGTH_SHORT).show();
    }
}
