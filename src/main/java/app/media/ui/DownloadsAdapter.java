/*
 * Backs a grid of media items, each row with a checkbox, loading a thumbnail from each item's URL
 * and marking the row as image or video. The checked state lives on each MediaDraft's
 * isSensitive() flag. onBindViewHolder reads that flag into the checkbox, getSelectedItems
 * collects the flagged items, and changes go through ItemCheckedListener with the row position.
 * shareMedia is a static helper that hands a file path to other apps.
 */
package app.media.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaDraft;
import com.video.photo.downloader.twitter.bulk.activity.DownloadsActivity;
import com.videodownloader.twitter.bulk.R;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

// this is the downloads or selected items adapter
public class DownloadsAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<MediaDraft> mediaItems;
    public DownloadsActivity activity;
    public boolean selectAll = false;

    /**
     * Shares the file at filePath through a system chooser, with filePath parsed as a Uri and
     * sent as the stream extra.
     */
    public static void shareMedia(DownloadsAdapter downloadsAdapter, Context context, String filePath) { // function for sharing the current media
        Intent intent = new Intent(Intent.ACTION_SEND);
        Uri uri = Uri.parse(filePath);

        if (filePath.endsWith(".jpg")) {
            intent.setType("image/jpg");
        } else if (filePath.endsWith(".png")) {
            intent.setType("image/png");
        }

        if (filePath.endsWith(".mp4")) {
            intent.setType("video/mp4");
        } else {
            intent.setType("image/*");
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(intent, "Share media using.."));
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView typeIcon;
        public CheckBox selectBox;

        public MediaViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.iv_image);
            typeIcon = itemView.findViewById(R.id.iv_type);
            selectBox = itemView.findViewById(R.id.cb_selected);
        }
    }

    public DownloadsAdapter(Context context, List<MediaDraft> list) {
        this.context = context;
        this.mediaItems = list;
        // The context must be a DownloadsActivity; any other context makes this cast throw
        // ClassCastException.
        this.activity = (DownloadsActivity) context;
    }

    /**
     * Walks the whole list in order and keeps each item whose isSensitive() flag is set, which is
     * the flag the row checkboxes show. An empty list gives an empty result, never null.
     */
    public ArrayList<MediaDraft> getSelectedItems() { // gets all checked media
        ArrayList<MediaDraft> selected = new ArrayList<>();

        for (MediaDraft mediaItem : this.mediaItems) {
            if (mediaItem.isSensitive()) {
                selected.add(mediaItem);
            }
        }
        return selected;
    }

    @Override
    public int getItemCount() {
        return this.mediaItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and viewType is ignored. attachToRoot is false because
        // RecyclerView adds the view itself.
        return new MediaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_usermediaitem, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        MediaDraft mediaItem = this.mediaItems.get(position);

        // The image is loaded from the item URL into the thumbnail, and a failed load shows the
        // broken-image icon.
        AppUtils.glide(this.context).load(mediaItem.getUrl()).error(R.drawable.ic_broken_image_black_24dp).into(mediaViewHolder.thumbnail);

        // A URL containing ".mp4" anywhere marks the row as video, e.g. ".../vid.mp4?tag=12";
        // every other URL gets the image icon.
        if (!mediaItem.getUrl().contains(".mp4")) {
            mediaViewHolder.typeIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_image_black_24dp));
        } else {
            mediaViewHolder.typeIcon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_videocam_black_24dp));
        }

        // The checkbox shows the item's own flag. The old listener is taken off first, so setting
        // the box changes no other item's flag.
        mediaViewHolder.selectBox.setOnCheckedChangeListener(null);
        if (mediaItem.isSensitive()) {
            mediaViewHolder.selectBox.setChecked(true);
        } else {
            mediaViewHolder.selectBox.setChecked(false);
        }

        // Listeners are rebuilt on every bind because a recycled holder still carries those of the
        // item it showed before. The position given is the one at bind time.
        mediaViewHolder.selectBox.setOnCheckedChangeListener(new ItemCheckedListener(this, position));
        mediaViewHolder.itemView.setOnClickListener(new HistoryPreviewClickListener(this, mediaItem, position));
        mediaViewHolder.itemView.setOnLongClickListener(new MediaLongClickListener(this, mediaItem, position));
    }
}
