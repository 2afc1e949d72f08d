/*
 * Deletes a history entry when the dialog's confirm button is pressed: it removes the stored entry
 * through AppUtils, shows a toast, then drops the same object from the adapter's list and tells
 * the RecyclerView which row went away.
 */
package app.media.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import app.model.MediaDraft;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

public class DeleteHistoryClickListener implements DialogInterface.OnClickListener
{
	public final MediaDraft item;
	public final int position;
	public final HistoryMediaAdapter adapter;

	public DeleteHistoryClickListener(HistoryMediaAdapter historyMediaAdapter,MediaDraft item, int pos) {

		adapter = historyMediaAdapter;
		this.item = item;
		position=pos;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		AppUtils.deleteHistory(item);
		Toast.makeText(adapter.context, "History item deleted", Toast.LENGTH_SHORT).show();
		// Removal uses the item's current index: earlier deletes may have shifted it from position.
		int index = adapter.items.indexOf(item);
		adapter.items.remove(index);
		// notifyItemRemoved, rather than a full refresh, lets the list animate just that row out.
		adapter.notifyItemRemoved(index);
	}
}
