/*
 * Binds saved tweet drafts to rows of the shared tweet layout for the downloads screen. Each bind
 * loads the avatar and media preview with Glide, picks a video or image icon from the URL, and
 * attaches fresh click listeners that hold this adapter and the row's draft. Whether
 * AppUtils.findDownload finds a download decides the share button's visibility and the download
 * button's icon. The static shareMedia sends a local file out through a chooser.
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

import com.video.photo.downloader.twitter.bulk.activity.DownloadsActivity;
import com.videodownloader.twitter.bulk.R;

import java.io.File;
import java.util.List;

import app.model.DatedMediaItem;
import app.model.MediaDraft;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

public class DownloadsTweetAdapter extends RecyclerView.Adapter
{
	public List<MediaDraft> items;
	public Context context;
	public DownloadsActivity activity;

	/**
	 * The context must be a DownloadsActivity, because it is cast to one and any other context
	 * throws ClassCastException. The same object is kept both as context and as activity.
	 */
	public DownloadsTweetAdapter(Context contextl, List<MediaDraft> itemsl) {

		context = contextl;
		items = itemsl;
		activity = (DownloadsActivity) contextl;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tweetitem, parent, false);
		return new DownloadsTweetViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		DownloadsTweetViewHolder viewHolder = (DownloadsTweetViewHolder) holder;
		MediaDraft item = items.get(position);

		// The avatar is cropped to a circle, and a failed load shows the broken-image drawable, as
		// does the preview below.
		AppUtils.glide(context).load(item.getProfileImageUrl())
				.error(R.drawable.ic_broken_image_black_24dp).apply(RequestOptions.circleCropTransform()).into(viewHolder.thumbnail);

		// The preview source comes from the draft's dated form, built with the context, rather
		// than from the raw URL.
		AppUtils.glide(context).load(item.toDatedMediaItem(context).getSource())
				.error(R.drawable.ic_broken_image_black_24dp).into(viewHolder.imageView);

		viewHolder.nameText.setText(item.getName());
		viewHolder.usernameText.setText(item.getUsername());

		// This is a plain substring test: a URL such as clip.mp4?tag=1 counts as video, and any
		// URL without .mp4 gets the image icon.
		if (item.getUrl().contains(".mp4")) {
			viewHolder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_videocam_black_24dp));
		} else {
			viewHolder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_image_black_24dp));
		}
		// Listeners are created anew on each bind, so a recycled row never keeps handlers for the
		// draft it showed before.
		viewHolder.thumbnail.setOnClickListener(new OpenUserVideosOnClickListener(this, item));
		viewHolder.nameText.setOnClickListener(new OpenUserFeedOnClickListener(this, item));
		viewHolder.usernameText.setOnClickListener(new OpenUserTimelineOnClickListener(this, item));

		// The result of AppUtils.findDownload is kept because the download button's listener needs it, even when it
		// is null.
		DatedMediaItem mediaItem = AppUtils.findDownload(item.getId());
		// Non-null shows the share button and the delete icon; null hides the share button and
		// shows the download icon.
		if (mediaItem != null) {

			viewHolder.shareButton.setVisibility(View.VISIBLE);
			viewHolder.shareButton.setOnClickListener(new ShareMediaFromFavoritesListener(this, item));

			viewHolder.downloadButton.setImageDrawable(context.getResources()
					.getDrawable(R.drawable.ic_delete_forever_black_24dp));
		} else {
			viewHolder.shareButton.setVisibility(View.GONE);
			viewHolder.downloadButton.setImageDrawable(context.getResources()
					.getDrawable(R.drawable.ic_file_download_black_24dp));
		}

		// position is the adapter position at bind time, and it goes stale if rows are later
		// inserted or removed without a rebind.
		viewHolder.downloadButton.setOnClickListener(new DownloadClickListener(this, mediaItem, item, position));
		viewHolder.moreButton.setOnClickListener(new TweetPopupMenuListener(this, item));
		viewHolder.itemView.setOnClickListener(new UsermediaPreviewListener(this, item, position));

	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Sends the media at paths through a chooser, as a content URI from the app's file provider
	 * that the receiving app may read. Its file suffix sets the MIME type.
	 */
	public static void shareMedia(DownloadsTweetAdapter adapter, Context context, String paths) {

		Intent intent = new Intent(Intent.ACTION_SEND);
		// The authority, package name plus .fileprovider, has to match a FileProvider declared for
		// the app, or getUriForFile fails.
		Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(paths));
		if (paths.endsWith(".jpg")) {
			intent.setType("image/jpg");
		} else if (paths.endsWith(".png")) {
			intent.setType("image/png");
		} else {
			intent.setType((paths.endsWith(".mp4")) ? "video/mp4" : "image/*");
		}
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		context.startActivity(Intent.createChooser(intent, "Share media using.."));
	}
	public class DownloadsTweetViewHolder extends RecyclerView.ViewHolder {

		public ImageView downloadButton;
		public ImageView moreButton;
		public ImageView thumbnail;
		public ImageView typeIcon;
		public ImageView shareButton;
		public ImageView imageView;
		public TextView nameText;
		public TextView usernameText;

		/**
		 * Looks up each child view once when the row is inflated, so binds only assign content.
		 */
		public DownloadsTweetViewHolder(View itemView) {
			super(itemView);

			thumbnail = itemView.findViewById(R.id.imageViewThumbnail);
			downloadButton = itemView.findViewById(R.id.iv_download);
			moreButton = itemView.findViewById(R.id.iv_more);
			imageView = itemView.findViewById(R.id.iv_image);
			shareButton = itemView.findViewById(R.id.iv_share);
			typeIcon = itemView.findViewById(R.id.iv_type);
			nameText = itemView.findViewById(R.id.tv_name);
			usernameText = itemView.findViewById(R.id.tv_username);
		}
	}
}
