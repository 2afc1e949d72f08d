/*
 * Click handler that shows a long toast with the held message followed by a note that the file is
 * already downloaded, using the adapter's context.
 */
package app.media.ui;

import android.view.View;
import android.widget.Toast;

public class AlreadyDownloadedListener implements View.OnClickListener {
    public final DownloadItemAdapter adapter;
    public final String message;

    public AlreadyDownloadedListener(DownloadItemAdapter adapter, String message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(adapter.context, this.message + " - File already downloaded.", Toast.LENGTH_LONG).show();
    }
}
