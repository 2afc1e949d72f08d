/*
 * Binds search-result tweet drafts to rows of the shared tweet layout inside SearchActivity. Each
 * bind loads the circular avatar and a preview, picks a video or image icon, and attaches new
 * listeners holding this adapter and the draft. Whether AppUtils.findDownload finds the draft's id
 * decides between the downloaded-state handlers and a download handler. The static shareMedia,
 * also called from the search menu listener, sends a local file through a chooser with a content
 * URI.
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

import com.video.photo.downloader.twitter.bulk.activity.SearchActivity;
import com.videodownloader.twitter.bulk.R;

import java.io.File;
import java.util.List;

import app.model.MediaDraft;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

public class SearchTweetAdapter extends RecyclerView.Adapter
{

	public List<MediaDraft> items;
	public Context context;
	public SearchActivity activity;

	/**
	 * contextl must be a SearchActivity, since it is cast to one; any other context throws
	 * ClassCastException here.
	 */
	public SearchTweetAdapter(Context contextl, List<MediaDraft> itemsl) {

		context = contextl;
		items = itemsl;
		activity = (SearchActivity) contextl;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tweetitem, parent, false);
		return new SearchTweetViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		SearchTweetViewHolder viewHolder = (SearchTweetViewHolder) holder;
		final MediaDraft item=items.get(position);

		AppUtils.glide(context).load(item.getProfileImageUrl())
				.error(R.drawable.ic_broken_image_black_24dp).apply(RequestOptions.circleCropTransform()).into(viewHolder.thumbnail);

		// For a URL containing .mp4 the preview loads getMediaUrl, and any other draft loads its
		// URL itself. Failed loads show the broken-image drawable.
		if (item.getUrl().contains(".mp4")) {
			AppUtils.glide(context).load(item.getMediaUrl())
					.error(R.drawable.ic_broken_image_black_24dp).into(viewHolder.imageView);
		} else {
			AppUtils.glide(context).load(item.getUrl())
					.error(R.drawable.ic_broken_image_black_24dp).into(viewHolder.imageView);
		}

		viewHolder.nameText.setText(item.getName());
		viewHolder.usernameText.setText(item.getUsername());

		// This is the same substring test as above, so clip.mp4?tag=1 counts as video.
		if (item.getUrl().contains(".mp4")) {
			viewHolder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_videocam_black_24dp));
		} else {
			viewHolder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_image_black_24dp));
		}

		// Listeners are recreated on each bind so a recycled row drops the handlers of its
		// previous draft.
		viewHolder.thumbnail.setOnClickListener(new OpenUserPhotosOnClickListener(this, item));
		viewHolder.nameText.setOnClickListener(new OpenUserTweetsOnClickListener(this, item));
		viewHolder.usernameText.setOnClickListener(new OpenUserLikesOnClickListener(this, item));

		// A non-null result of AppUtils.findDownload for the item id gives the share button and the offline-pin
		// icon; otherwise the row hides the share button and gets the download icon and listener.
		if (AppUtils.findDownload(item.getId()) != null) {
			viewHolder.shareButton.setVisibility(View.VISIBLE);
			viewHolder.shareButton.setOnClickListener(new ShareMediaFromUserTweetsListener(this, item));
			viewHolder.downloadButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_offline_pin_black_24dp));
			viewHolder.downloadButton.setOnClickListener(new AlreadyDownloadedMessageFromUserListener(this, item));
		} else {
			viewHolder.shareButton.setVisibility(View.GONE);
			viewHolder.downloadButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_file_download_black_24dp));
			// Setting the download listener in both branches keeps a recycled row from firing the
			// other state's handler.
			viewHolder.downloadButton.setOnClickListener(new SearchDownloadListener(this, item));
		}

		viewHolder.moreButton.setOnClickListener(new SearchPopupMenuListener(this, item));
		// position is fixed at bind time and goes stale if rows shift without a rebind.
		viewHolder.itemView.setOnClickListener(new SearchPreviewListener(this, item, position));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Sends the media at paths through a chooser, as a content URI from the app's file provider
	 * that the receiving app may read. Its file suffix sets the MIME type.
	 */
	public static void shareMedia(SearchTweetAdapter adapter, Context context, String paths) {

		Intent intent = new Intent(Intent.ACTION_SEND);
		// The authority, package name plus .fileprovider, must match a FileProvider declared for
		// the app, and the path must lie under its configured roots, or getUriForFile fails.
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

	public class SearchTweetViewHolder extends RecyclerView.ViewHolder {

		public ImageView downloadButton;
		public ImageView moreButton;
		public ImageView thumbnail;
		public ImageView typeIcon;
		public ImageView shareButton;
		public ImageView imageView;
		public TextView nameText;
		public TextView usernameText;

		/**
		 * Each child view is looked up once per inflated row, and binds then only set content.
		 */
		public SearchTweetViewHolder(View itemView) {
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
