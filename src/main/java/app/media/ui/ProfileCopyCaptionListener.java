package app.media.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Copies the caption held since construction to the clipboard as plain text labelled "text",
 * replacing the current primary clip, then shows a toast using holder's context.
 */
public class ProfileCopyCaptionListener implements DialogInterface.OnClickListener {
    public final TweetAdapter holder;
    public final String caption;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClipboardManager clipboard = (ClipboardManager) holder.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", caption);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(holder.context, "Caption copied", Toast.LENGTH_SHORT).show();
    }

    public ProfileCopyCaptionListener(final TweetAdapter holder, final String caption) {
        this.holder = holder;
        this.caption = caption;
    }
}
