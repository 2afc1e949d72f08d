/*
 * Lists media queued for bulk download in a RecyclerView, one row per MediaDraft, with a
 * thumbnail, a name, a file name, a progress bar and one action button. Each bind asks
 * AppUtils.findDownload whether the item already has a download record, and sets the button's icon
 * and click listener to match. While the host activity's stopped flag is set, pending rows are
 * shown as cancelled. The list is the caller's own, so changes made to it elsewhere show up here
 * once the adapter is notified.
 */
package app.media.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.video.photo.downloader.twitter.bulk.activity.BulkdownloaderActivity;
import com.videodownloader.twitter.bulk.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.video.photo.downloader.twitter.bulk.utils.AppUtils;
import app.model.MediaDraft;

/**
 * Adapter for downloads list
 */
public class DownloadItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used here for image loading and resources; the listeners created in onBindViewHolder receive
     * this adapter.
     */
    public Context context;
    /**
     * The constructor replaces this empty list with the caller's list itself, not a copy.
     */
    public List<MediaDraft> items = new ArrayList<>();
    public BulkdownloaderActivity activity;

    public DownloadItemAdapter(Context context, List<MediaDraft> items) {
        this.context = context;
        this.items = items;
        // The context has to be a BulkdownloaderActivity, or this cast throws ClassCastException;
        // the activity's stopped flag is read on every bind.
        this.activity = (BulkdownloaderActivity) context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_downloaditem, parent, false);

        return new DownloadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
        MediaDraft item = items.get(position);
        // Example: a URL ending in "abc.jpg?name=large" gives the name "abc.jpg?name=large" and
        // then "abc.jpg". A query that contains a dot, such as "?f=a.b", stays in place, because
        // the pattern allows no dot after the question mark.
        String fullFileUrl = item.getUrl();
        // strip a trailing query string from the file name
        final String filename = new File(fullFileUrl).getName().replaceFirst("[?][^.]+$", "");

        // The circular thumbnail is loaded from the item URL itself, with a broken-image
        // placeholder shown while it loads.
        Glide
                .with(context)
                .load(item.getUrl())
                .placeholder(R.drawable.ic_broken_image_black_24dp)
                .apply(RequestOptions.circleCropTransform())
                .into(viewHolder.thumbnail);

        viewHolder.nameText.setText(item.getName());
        viewHolder.filenameText.setText(filename);

        // The position captured here is the one at bind time, and it is not refreshed if rows
        // shift without a rebind.
        viewHolder.itemView.setOnClickListener(new PreviewItemClickListener(this, item, position));

        // A null record from AppUtils.findDownload means not yet downloaded. The button is shown again and both
        // branches reset its icon and listener, as recycled holders keep the previous row's state.
        viewHolder.stopButton.setVisibility(View.VISIBLE);
        if (AppUtils.findDownload(item.getId()) == null) {
            //not yet downloaded -> add cancel button, set progress bar value
            viewHolder.progressBar.setVisibility(View.VISIBLE);
            viewHolder.stopButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_stop_black_24dp));
            // The cancel listener receives the holder and the stripped file name along with the
            // item.
            viewHolder.stopButton.setOnClickListener(new CancelDownloadListener(this, item, viewHolder, filename));

            // While the activity's stopped flag is set, every row without a record shows
            // as cancelled. The bar is reset to 0 of 100 and the stop button is hidden.
            if (activity.stopped) {
                viewHolder.stopButton.setVisibility(View.INVISIBLE);
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                viewHolder.progressBar.setIndeterminate(false);
                viewHolder.progressBar.setMax(100);
                viewHolder.progressBar.setProgress(0);
                viewHolder.filenameText.setText(filename + " Canceled");
            }
        } else {
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.stopButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_offline_pin_black_24dp));
            // Downloaded rows get a listener that needs only the file name, not the item.
            viewHolder.stopButton.setOnClickListener(new AlreadyDownloadedListener(this, filename));
        }
    }

    /**
     * Keeps the row's views once per inflated layout, so binds do not repeat findViewById lookups.
     */
    public class DownloadViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView nameText, filenameText;
        public ProgressBar progressBar;
        public ImageButton stopButton;

        public DownloadViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.imageViewThumbnail);
            nameText = itemView.findViewById(R.id.tv_name);
            filenameText = itemView.findViewById(R.id.tv_filename);
            progressBar = itemView.findViewById(R.id.progress_horizontal);
            stopButton = itemView.findViewById(R.id.iv_button_stop);
        }
    }
}
