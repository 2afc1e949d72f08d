package app.media.ui;

import android.view.View;
import android.widget.Toast;

import com.downloader.PRDownloader;
import com.video.photo.downloader.twitter.bulk.activity.BulkdownloaderActivity;

import app.model.MediaDraft;

public class CancelDownloadListener implements View.OnClickListener {
    public final DownloadItemAdapter adapter;
    public final MediaDraft item;
    public final DownloadItemAdapter.DownloadViewHolder holder;
    public final String title;

    public CancelDownloadListener(DownloadItemAdapter adapter, MediaDraft item, DownloadItemAdapter.DownloadViewHolder holder, String title) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.title = title;
    }

    @Override
    public void onClick(View view) {
        BulkdownloaderActivity activity = adapter.activity;
        // Looks up the download record at the item's index in mediaList, so mediaList and
        // pendingList must stay parallel; a missing item gives -1 and get throws.
        int downloadId = activity.pendingList.get(activity.mediaList.indexOf(item)).getCount();
        // The count value is the id the download started with.
        PRDownloader.cancel(downloadId);
        Toast.makeText(activity, "Download id: " + downloadId + " canceled.", Toast.LENGTH_SHORT).show();

        activity.adapter.notifyDataSetChanged();

        // The row is reset to a stopped state showing 0 of 100.
        holder.stopButton.setVisibility(View.INVISIBLE);
        holder.progressBar.setIndeterminate(false);
        holder.progressBar.setMax(100);
        holder.progressBar.setProgress(0);
        holder.filenameText.setText(this.title + " Canceled");
    }
}
