/*
 * Handles a dialog button from the search tweet list. It puts the stored caption on the system
 * clipboard as plain text and confirms with a short toast.
 */
package app.media.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class CopyCaptionListener2 implements DialogInterface.OnClickListener {
    public final SearchTweetAdapter owner;
    public final String caption;

    public CopyCaptionListener2(SearchTweetAdapter owner, String caption) {
        this.owner = owner;
        this.caption = caption;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ClipboardManager clipboard = (ClipboardManager) owner.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", caption);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(owner.context, "Caption copied", Toast.LENGTH_SHORT).show();
    }
}
