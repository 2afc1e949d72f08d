/*
 * Binds a list of MediaDraft items into a grid of cells for the favorites screen, each with a
 * thumbnail, a video or image type icon and a checkbox. The checkbox state lives in each item's
 * sensitive flag, so per-row toggling, setAllSelected and getSelectedItems all read and write the
 * same flags in the shared items list. Listener classes such as CopyCaptionListener3 reach back
 * into this adapter's public context and items fields.
 */
package app.media.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.photo.downloader.twitter.bulk.activity.FavoriteActivity;
import com.videodownloader.twitter.bulk.R;

import java.util.ArrayList;
import java.util.List;

import app.model.MediaDraft;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

public class FavoriteMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The caller's list is held, not copied, so the listeners built in onBindViewHolder and the
     * caller all see and change the same list.
     */
    public List<MediaDraft> items;
    public boolean selectAll = false;
    public FavoriteActivity activity;


    /**
     * The context must be a FavoriteActivity; any other context makes the cast below throw
     * ClassCastException.
     */
    public FavoriteMediaAdapter(Context context, List<MediaDraft> items) {
        this.context = context;
        this.items = items;
        this.activity = (FavoriteActivity) context;
    }


    // create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_usermediaitem, parent, false);

        return new MediaViewHolder(v);
    }

    // replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        MediaViewHolder viewHolder = (MediaViewHolder) holder;

        final MediaDraft mediaItem = items.get(position);

        AppUtils.glide(context).load(mediaItem.getUrl()).error(R.drawable.ic_broken_image_black_24dp).into(viewHolder.thumbnail);
        // The type comes from the URL text alone: a URL containing ".mp4" anywhere, even in a
        // query part, gets the video icon, and every other URL gets the image icon.
        if (mediaItem.getUrl().contains(".mp4")) {
            viewHolder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_videocam_black_24dp));
        } else {
            viewHolder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_image_black_24dp));
        }

        // The checkbox shows the item's own flag, which select all sets for every item. The old
        // listener is taken off first, so setting the box changes no other item's flag.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(mediaItem.isSensitive());
        // The listener keeps the bind-time position, so the flag it sets belongs to whichever item
        // sits at that index when the box is toggled.
        viewHolder.checkBox.setOnCheckedChangeListener(new DownloadsSelectionListener(this, position));

        viewHolder.itemView.setOnClickListener(new TweetPreviewClickListener(this, mediaItem, position));
        viewHolder.itemView.setOnLongClickListener(new TweetLongClickListener(this, mediaItem, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Builds a new list of the flagged items in list order; it is empty when no item is flagged.
     */
    public ArrayList<MediaDraft> getSelectedItems() {
        ArrayList<MediaDraft> selected = new ArrayList<>();
        for (MediaDraft mediaItem : items) {
            if (mediaItem.isSensitive()) {
                selected.add(mediaItem);
            }
        }
        return selected;
    }

    /**
     * Only the flags change here and no notify call is made, so visible checkboxes show the new
     * state when their rows are next bound.
     */
    public void setAllSelected(boolean allSelected) {
        this.selectAll = allSelected;
        if (allSelected) {
            for (int i = 0; i < getItemCount(); i++) {
                this.items.get(i).setSensitive(true);
            }
        } else {
            for (int i = 0; i < getItemCount(); i++) {
                this.items.get(i).setSensitive(false);
            }
        }
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail, typeIcon;
        public CheckBox checkBox;


        public MediaViewHolder(View v) {
            super(v);
            this.thumbnail = v.findViewById(R.id.iv_image);
            this.typeIcon = v.findViewById(R.id.iv_type);
            this.checkBox = v.findViewById(R.id.cb_selected);
        }
    }
}
