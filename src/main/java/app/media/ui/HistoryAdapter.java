/*
 * Shows the history list of media items. Each row has the author's avatar, a media preview, a
 * name, a username, a type icon and several action buttons. Every bind picks image or video
 * handling by whether the item URL contains ".mp4". It picks the download and share behavior by
 * whether AppUtils.findDownload returns a record for the item's id. Click handlers are small
 * listener classes that keep this adapter as owner and read its context; shareMedia is the shared
 * helper that turns a local path into a share chooser.
 */
package app.media.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import com.video.photo.downloader.twitter.bulk.activity.HistoryActivity;
import com.videodownloader.twitter.bulk.R;

import java.io.File;
import java.util.List;

import com.video.photo.downloader.twitter.bulk.utils.AppUtils;
import app.model.MediaDraft;

/**
 * Adapter for history list
 */
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<MediaDraft> items;
    public HistoryActivity activity;

    /**
     * The context must be a HistoryActivity, or the cast throws ClassCastException; the list is
     * kept by reference, not copied.
     */
    public HistoryAdapter(Context context, List<MediaDraft> items) {
        this.context = context;
        this.items = items;
        this.activity = (HistoryActivity) context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tweetitem_local, parent, false);

        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        final MediaDraft item = items.get(position);

        // The avatar comes from the profile image URL, cropped to a circle, with a broken-image
        // drawable on failure.
        AppUtils.glide(context)
                .load(item.getProfileImageUrl())
                .error(R.drawable.ic_broken_image_black_24dp)
                .apply(RequestOptions.circleCropTransform())
                .into(viewHolder.thumbnail);

        // Example: a URL containing ".mp4" loads its preview from getMediaUrl, while any other
        // URL, such as one ending in ".jpg", is loaded directly as the preview image.
        if (item.getUrl().contains(".mp4")) {
            AppUtils.glide(context)
                    .load(item.getMediaUrl())
                    .error(R.drawable.ic_broken_image_black_24dp)
                    .into(viewHolder.imageButton);
        }
        else {
            AppUtils.glide(context)
                    .load(item.getUrl())
                    .error(R.drawable.ic_broken_image_black_24dp)
                    .into(viewHolder.imageButton);
        }

        viewHolder.nameText.setText(item.getName());

        viewHolder.usernameText.setText(item.getUsername());

        // The same ".mp4" test picks the videocam or image icon, so both checks must stay in step.
        if (item.getUrl().contains(".mp4")) {
            viewHolder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_videocam_black_24dp));
        }
        else {
            viewHolder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_image_black_24dp));
        }

        // Every bind attaches new listeners bound to this item, so a recycled row keeps no handler
        // from the row it showed before.
        viewHolder.thumbnail.setOnClickListener(new UsermediaOpenListener(this, item));
        viewHolder.nameText.setOnClickListener(new ProfileOpenListener(this, item));
        viewHolder.usernameText.setOnClickListener(new TimelineOpenListener(this, item));
        viewHolder.deleteButton.setOnClickListener(new DeleteConfirmListener(this, item, position));
        // This listener is the default, which shares only if the file is found on disk; it is
        // replaced below when a download record exists.
        viewHolder.shareButton.setOnClickListener(new ShareIfDownloadedListener(this, item));
        // With a record, the share button is made visible and shares the item's local URL
        // directly, and the download button only reports that the file is there.
        if (AppUtils.findDownload(item.getId()) != null) {
            viewHolder.shareButton.setVisibility(View.VISIBLE);
            viewHolder.shareButton.setOnClickListener(new ShareFileListener(this, item));
            viewHolder.downloadButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_offline_pin_black_24dp));
            viewHolder.downloadButton.setOnClickListener(new AlreadyDownloadedToastListener(this, item));
        }
        else {
            // Without a record, the download button sends a download request for the item.
            viewHolder.downloadButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_download_black_24dp));
            viewHolder.downloadButton.setOnClickListener(new RequestDownloadListener(this, item));
        }

        viewHolder.moreButton.setOnClickListener(new ItemMenuListener(this, item));

        viewHolder.itemView.setOnClickListener(new FavoritePreviewClickListener(this, item, position));
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail, downloadButton, moreButton, imageButton, shareButton, deleteButton, typeIcon;
        public TextView nameText, usernameText;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imageViewThumbnail);
            downloadButton = itemView.findViewById(R.id.iv_download);
            moreButton = itemView.findViewById(R.id.iv_more);
            imageButton = itemView.findViewById(R.id.iv_image);
            shareButton = itemView.findViewById(R.id.iv_share);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            typeIcon = itemView.findViewById(R.id.iv_type);
            nameText = itemView.findViewById(R.id.tv_name);
            usernameText = itemView.findViewById(R.id.tv_username);
        }
    }

    /**
     * Sends the file at filetoshare through a share chooser, as a content URI from the app's file
     * provider that the receiving app may read.
     */
    public static void shareMedia(HistoryAdapter historyAdapter, Context context, String filetoshare) {
        Intent i = new Intent(Intent.ACTION_SEND);
        Uri mediaUri;
        // The authority is the package name plus ".fileprovider". FileProvider.getUriForFile
        // throws IllegalArgumentException if the file is not under a path that provider is set up
        // to share.
        mediaUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filetoshare));
        if (filetoshare.endsWith(".jpg")) {
            i.setType("image/jpg");
        }
        else if (filetoshare.endsWith(".png")) {
            i.setType("image/png");
        }
        else if (filetoshare.endsWith(".mp4")) {
            i.setType("video/mp4");
        }
        else {
            i.setType("image/*");
        }
        i.putExtra(Intent.EXTRA_STREAM, mediaUri);
        context.startActivity(Intent.createChooser(i, "Share media using.."));
    }
}
