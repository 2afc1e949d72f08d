/*
 * Copies a checkbox's checked state into setSensitive on the FavoriteMediaAdapter item at the
 * bound position; both branches amount to setSensitive(isChecked).
 */
package app.media.ui;

import android.widget.CompoundButton;

public class DownloadsSelectionListener implements CompoundButton.OnCheckedChangeListener {

    public final FavoriteMediaAdapter owner;
    public final int position;

    public DownloadsSelectionListener(FavoriteMediaAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // position is fixed at construction, so it must still index the intended item in
        // owner.items when the box toggles.
        if (isChecked) {
            owner.items.get(position).setSensitive(true);
        } else {
            owner.items.get(position).setSensitive(false);
        }
    }
}
