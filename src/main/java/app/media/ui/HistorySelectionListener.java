/*
 * Writes a checkbox's state into setSensitive on the HistoryMediaAdapter item at the bound
 * position, the same as calling setSensitive(isChecked).
 */
package app.media.ui;

import android.widget.CompoundButton;

public class HistorySelectionListener implements CompoundButton.OnCheckedChangeListener {

    public final HistoryMediaAdapter adapter;
    public final int position;

    public HistorySelectionListener(HistoryMediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // position is captured at construction and must still point at the intended item when the
        // box changes.
        if (isChecked) {
            adapter.items.get(position).setSensitive(true);
        } else {
            adapter.items.get(position).setSensitive(false);
        }
    }
}
