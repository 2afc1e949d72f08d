package app.media.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Copies the caption held since construction to the clipboard as plain text labelled "text",
 * replacing the current primary clip, then shows a toast using the adapter's context.
 */
public class ProfileCopyCaptionListener implements DialogInterface.OnClickListener {
    public final TweetAdapter adapter;
    public final String caption;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", caption);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(adapter.context, "Caption copied", Toast.LENGTH_SHORT).show();
    }

    public ProfileCopyCaptionListener(final TweetAdapter adapter, final String caption) {
        this.adapter = adapter;
        this.caption = caption;
    }
}
