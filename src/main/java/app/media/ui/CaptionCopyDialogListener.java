/*
 * Copies a caption to the system clipboard when the Copy button of a caption dialog opened from
 * the history list is pressed, then confirms with a toast.
 */
package app.media.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class CaptionCopyDialogListener implements DialogInterface.OnClickListener {
    public final HistoryAdapter owner;
    public final String caption;

    public CaptionCopyDialogListener(HistoryAdapter owner, String caption) {
        this.owner = owner;
        this.caption = caption;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Setting the primary clip replaces whatever the clipboard held; the label "text" only
        // describes the clip, and the caption itself is the content.
        ClipboardManager clipboard = (ClipboardManager) owner.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", caption);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(owner.context, "Caption copied", Toast.LENGTH_SHORT).show();
    }
}
