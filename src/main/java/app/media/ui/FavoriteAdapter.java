/*
 * Binds a list of MediaDraft items to RecyclerView rows for FavoriteActivity, loading the avatar
 * and media preview through AppUtils.glide. Each row control is wired to a dedicated listener that
 * holds this adapter and the item. A row's download and share buttons change with whether
 * AppUtils.findDownload reports a stored download for the item's status id. The listeners reach
 * back through the public context, items and activity fields, and shareMedia hands a local file to
 * other apps through the file provider.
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

import app.model.MediaDraft;
import com.video.photo.downloader.twitter.bulk.activity.FavoriteActivity;
import com.videodownloader.twitter.bulk.R;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

import java.io.File;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Held by reference and read by getItemCount and onBindViewHolder, so changes to this list
     * appear in the rows only after a notify call.
     */
    public List<MediaDraft> items;
    /**
     * This is the same object as context, cast; the constructor throws ClassCastException unless
     * the context passed in is a FavoriteActivity.
     */
    public FavoriteActivity activity;

    public FavoriteAdapter(Context context, List<MediaDraft> items) {
        this.context = context;
        this.items = items;
        this.activity = (FavoriteActivity) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Rows are inflated with attachToRoot false because the RecyclerView attaches each view
        // itself. One layout serves every position, so viewType is not used.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tweetitem_local, viewGroup, false);
        FavoriteViewHolder viewHolder = new FavoriteViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) viewHolder;
        final MediaDraft mediaItem = items.get(position);
        // The profile image is circle-cropped and falls back to the broken-image drawable when
        // loading fails.
        AppUtils.glide(context).load(mediaItem.getProfileImageUrl()).error(R.drawable.ic_broken_image_black_24dp).apply(RequestOptions.circleCropTransform()).into(favoriteViewHolder.thumbnail);

        // A URL containing ".mp4" is treated as video and its thumbnail URL is loaded
        // instead; "clip.mp4?tag=1" also counts as video.
        if (mediaItem.getUrl().contains(".mp4")){
            AppUtils.glide(context).load(mediaItem.getThumbnailUrl()).error(R.drawable.ic_broken_image_black_24dp).into(favoriteViewHolder.image);
        } else {
            AppUtils.glide(context).load(mediaItem.getUrl()).error(R.drawable.ic_broken_image_black_24dp).into(favoriteViewHolder.image);
        }

        favoriteViewHolder.nameText.setText(mediaItem.getName());
        favoriteViewHolder.usernameText.setText(mediaItem.getDisplayUsername());

        // The same .mp4 test as above picks the camera icon for video and the picture icon
        // otherwise.
        if (mediaItem.getUrl().contains(".mp4")) {
            favoriteViewHolder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_videocam_black_24dp));
        } else {
            favoriteViewHolder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_image_black_24dp));
        }

        // Each listener captures this adapter and the item bound now, so rebinding a recycled row
        // replaces them with listeners for the new item.
        favoriteViewHolder.thumbnail.setOnClickListener(new UserFeedOpenListener(this, mediaItem));
        favoriteViewHolder.nameText.setOnClickListener(new OpenUserProfileOnClickListener(this, mediaItem));
        favoriteViewHolder.usernameText.setOnClickListener(new OpenUserMediaOnClickListener(this, mediaItem));
        // Delete also receives position, the index the item had when this row was bound.
        favoriteViewHolder.deleteButton.setOnClickListener(new ConfirmDeleteDialogListener(this, mediaItem, position));
        // This share listener is only the default: a View keeps a single click listener, so the
        // downloaded branch below overwrites it with ShareMediaListener.
        favoriteViewHolder.shareButton.setOnClickListener(new ShareMediaIfDownloadedListener(this, mediaItem));

        // check the state of item before start download
        if (AppUtils.findDownload(mediaItem.getStatusId()) != null) {
            favoriteViewHolder.shareButton.setVisibility(View.VISIBLE);
            favoriteViewHolder.shareButton.setOnClickListener(new ShareMediaListener(this, mediaItem));

            // set the item to already exist on local storage
            favoriteViewHolder.downloadButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_offline_pin_black_24dp));
            favoriteViewHolder.downloadButton.setOnClickListener(new AlreadyDownloadedMessageListener(this, mediaItem));
        } else {
            favoriteViewHolder.downloadButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_download_black_24dp));
            favoriteViewHolder.downloadButton.setOnClickListener(new FavoriteDownloadListener(this, mediaItem));
        }

        favoriteViewHolder.moreButton.setOnClickListener(new FavoritePopupMenuListener(this, mediaItem));
        favoriteViewHolder.itemView.setOnClickListener(new PreviewClickListener(this, mediaItem, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's child views once per inflated layout, so onBindViewHolder does not repeat
     * findViewById calls.
     */
    public class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView downloadButton;
        public ImageView moreButton;
        public ImageView image;
        public ImageView shareButton;
        public ImageView deleteButton;
        public ImageView typeIcon;
        public TextView nameText;
        public TextView usernameText;

        public FavoriteViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.imageViewThumbnail);
            downloadButton = itemView.findViewById(R.id.iv_download);
            moreButton = itemView.findViewById(R.id.iv_more);
            image = itemView.findViewById(R.id.iv_image);
            shareButton = itemView.findViewById(R.id.iv_share);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            typeIcon = itemView.findViewById(R.id.iv_type);
            nameText = itemView.findViewById(R.id.tv_name);
            usernameText = itemView.findViewById(R.id.tv_username);
        }
    }

    /**
     * Shares a local file through the system chooser, as a content URI from the app's file
     * provider that the receiving app may read.
     */
    public static void shareMedia(FavoriteAdapter adapter, Context context, String filePath) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        // The authority is the package name plus ".fileprovider", which must match a provider
        // declared for the app. The file must lie under a path that provider exposes, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath));

        if (filePath.endsWith(".jpg")) {
            intent.setType("image/jpg");
        } else if (filePath.endsWith(".png")) {
            intent.setType("image/png");
        } else {
            intent.setType(filePath.endsWith(".mp4") ? "video/mp4": "image/*");
        }


        intent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(intent, "Share media using.."));
    }

}
