/*
 * Copies a caption to the system clipboard when the dialog's button is pressed, then confirms with
 * a short toast; the adapter supplies only the context used for both steps.
 */
package app.media.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

public class CaptionCopyListener implements DialogInterface.OnClickListener
{
	public final HistoryMediaAdapter adapter;
	public final String caption;

	public CaptionCopyListener(HistoryMediaAdapter historyMediaAdapter, String caption) {

		adapter = historyMediaAdapter;
		this.caption = caption;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// The clip gets the fixed label "text" and the caption as its plain-text content.
		ClipData clipData = ClipData.newPlainText("text", caption);
		ClipboardManager clipboardManager = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboardManager.setPrimaryClip(clipData);
		Toast.makeText(adapter.context, "Caption copied", Toast.LENGTH_SHORT).show();
	}
}
