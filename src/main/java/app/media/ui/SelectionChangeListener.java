/*
 * Checkbox handler for a ProfileMediaAdapter row that copies the checked state into the sensitive
 * flag of the item at a fixed position.
 */
package app.media.ui;

import android.widget.CompoundButton;

public class SelectionChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ProfileMediaAdapter adapter;
    public final int position;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The position is fixed at construction, so the flag changed is that of whatever item is
        // at that index when the box changes.
        if (isChecked) {
            adapter.items.get(position).setSensitive(true);
        } else {
            adapter.items.get(position).setSensitive(false);
        }
    }

    public SelectionChangeListener(final ProfileMediaAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
