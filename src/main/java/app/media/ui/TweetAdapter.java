/*
 * Binds media drafts to tweet-style rows. Each row shows a circle-cropped profile image, a media
 * image chosen by whether the url holds .mp4, a name, a username and a type icon. It also wires
 * click listeners for profile, media, download or share, the overflow menu and preview. Download
 * state is read from the stored downloads by item id on each bind, so rows change only when the
 * adapter is notified. shareMedia is the static helper the menu handler calls to send a downloaded
 * file through a chooser.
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

import com.videodownloader.twitter.bulk.R;

import app.model.MediaDraft;

import java.io.File;
import java.util.List;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

public class TweetAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Backing list read by position on every bind and copied whole into the preview intent; any
     * change must be followed by a notify call.
     */
    public List<MediaDraft> items;

    public TweetAdapter(Context context, List<MediaDraft> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public TweetViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tweetitem, viewGroup, false);
        return new TweetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TweetViewHolder holder = (TweetViewHolder) viewHolder;
        MediaDraft item = items.get(position);

        AppUtils.glide(context).load(item.getProfileImageUrl())
                .error(R.drawable.ic_broken_image_black_24dp)
                .apply(RequestOptions.circleCropTransform())
                .into(holder.thumbnail);

        // For a url such as clip.mp4, the preview image comes from the media url, since the file
        // url is a video; any other url is loaded directly.
        if (item.getUrl().contains(".mp4")) {
            AppUtils.glide(context).load(item.getMediaUrl())
                    .error(R.drawable.ic_broken_image_black_24dp)
                    .into(holder.image);
        } else {
            AppUtils.glide(context).load(item.getUrl())
                    .error(R.drawable.ic_broken_image_black_24dp)
                    .into(holder.image);
        }

        holder.nameView.setText(item.getName());
        holder.usernameView.setText(item.getUsername());


        // Same .mp4 test as above, so the media image and the type icon always agree.
        if (item.getUrl().contains(".mp4")) {
            holder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_videocam_black_24dp));
        } else {
            holder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_image_black_24dp));
        }

        holder.thumbnail.setOnClickListener(new ProfileClickListener(TweetAdapter.this, item));

        holder.nameView.setOnClickListener(new UserProfileClickListener2(TweetAdapter.this, item));

        holder.usernameView.setOnClickListener(new UserMediaClickListener(TweetAdapter.this, item));

        // A null lookup by id means not downloaded, so the row hides share and offers download.
        // Otherwise it shows share and an already-downloaded notice.
        if (AppUtils.findDownload(item.getId()) == null) {
            //not yet downloaded
            holder.shareButton.setVisibility(View.GONE);
            holder.downloadButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_download_black_24dp));

            holder.downloadButton.setOnClickListener(new DownloadBroadcastListener(TweetAdapter.this, item));
        } else {
            //already downloaded
            holder.shareButton.setVisibility(View.VISIBLE);
            // Share is wired only in this branch, where a download record exists for the item id.
            holder.shareButton.setOnClickListener(new FileActionClickListener(TweetAdapter.this, item));

            holder.downloadButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_offline_pin_black_24dp));

            holder.downloadButton.setOnClickListener(new AlreadyDownloadedClickListener(TweetAdapter.this, item));
        }

        // Each bind creates fresh listeners holding this item, so a recycled holder never keeps
        // the previous row's item.
        holder.moreButton.setOnClickListener(new MoreMenuClickListener(TweetAdapter.this, item));

        // The preview starts at the bind-time position.
        holder.itemView.setOnClickListener(new PreviewOpenListener(TweetAdapter.this, item, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's views once at creation, so binds avoid repeated lookups.
     */
    public class TweetViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public ImageView downloadButton;
        public ImageView moreButton;
        public ImageView image;
        public ImageView shareButton;
        public ImageView typeIcon;
        public TextView nameView;
        public TextView usernameView;

        public TweetViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.imageViewThumbnail);
            downloadButton = itemView.findViewById(R.id.iv_download);
            moreButton = itemView.findViewById(R.id.iv_more);
            image = itemView.findViewById(R.id.iv_image);
            shareButton = itemView.findViewById(R.id.iv_share);
            typeIcon = itemView.findViewById(R.id.iv_type);
            nameView = itemView.findViewById(R.id.tv_name);
            usernameView = itemView.findViewById(R.id.tv_username);
        }
    }

    public static void shareMedia(TweetAdapter adapter, Context context, String destPath) {
        Intent intent = new Intent(Intent.ACTION_SEND);

        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(destPath));
        if (destPath.endsWith(".jpg")) {
            intent.setType("image/jpg");

        } else if (destPath.endsWith(".png")) {
            intent.setType("image/png");

        } else {
            intent.setType(destPath.endsWith(".mp4") ? "video/mp4" : "image/*");
        }

        intent.putExtra(Intent.EXTRA_STREAM, uri);

        // A chooser is always shown, even when a default app exists for the type.
        context.startActivity(Intent.createChooser(intent, "Share media using.."));
    }
}
