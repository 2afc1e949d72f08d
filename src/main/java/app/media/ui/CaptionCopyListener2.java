/*
 * Copies a caption to the system clipboard when a caption dialog button from the downloads list is
 * pressed, then confirms with a toast.
 */
package app.media.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class CaptionCopyListener2 implements DialogInterface.OnClickListener {
    public final DownloadsAdapter adapter;
    public final String caption;

    public CaptionCopyListener2(DownloadsAdapter adapter, String caption) {
        this.adapter = adapter;
        this.caption = caption;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the button index are ignored, so any button wired to this listener copies
        // the same caption fixed at construction.
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", caption);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(adapter.context, "Caption copied", Toast.LENGTH_SHORT).show();
    }
}
