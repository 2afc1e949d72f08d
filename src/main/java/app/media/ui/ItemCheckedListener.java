/*
 * Mirrors a row's checkbox into the sensitive flag of the media item at the captured position in
 * the DownloadsAdapter's list: checked sets it true, unchecked sets it false.
 */
package app.media.ui;

import android.widget.CompoundButton;

public class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	public final DownloadsAdapter adapter;
	public final int position;

	public ItemCheckedListener(DownloadsAdapter adapterl, int position) {
		adapter = adapterl;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.mediaItems.get(position).setSensitive(true);
		} else {
			adapter.mediaItems.get(position).setSensitive(false);
		}
	}
}
