/*
 * Binds user search results to rows of the user layout in SearchActivity. Each row loads a
 * circular avatar, shows the name and username, and opens that user's profile on tap through
 * UserProfileClickListener.
 */
package app.media.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.video.photo.downloader.twitter.bulk.activity.SearchActivity;
import com.videodownloader.twitter.bulk.R;

import java.util.List;

import app.model.UsersItem;

public class SearchUserAdapter extends RecyclerView.Adapter
{
	public List<UsersItem> items;
	public Context context;
	public SearchActivity activity;

	/**
	 * The context is cast to SearchActivity, so any other context throws ClassCastException.
	 */
	public SearchUserAdapter(Context contextl, List<UsersItem> itemsl) {

		context = contextl;
		items = itemsl;
		activity = (SearchActivity) contextl;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_useritem, parent, false);
		return new SearchUserViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		SearchUserViewHolder viewHolder = (SearchUserViewHolder) holder;
		final UsersItem item=items.get(position);

		// Glide is called directly here, and the broken-image drawable is a placeholder shown
		// while loading, not an error image; no error drawable is set.
		Glide.with(context).load(item.getProfileImageUrl())
				.placeholder(R.drawable.ic_broken_image_black_24dp).apply(RequestOptions.circleCropTransform()).into(viewHolder.thumbnail);

		viewHolder.nameText.setText(item.getName());
		viewHolder.usernameText.setText(item.getUsername());

		// The listener is rebuilt on each bind so a recycled row opens the user it now shows.
		viewHolder.itemView.setOnClickListener(new UserProfileClickListener(this, item));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public class SearchUserViewHolder extends RecyclerView.ViewHolder {

		public ImageView thumbnail;
		public TextView nameText;
		public TextView usernameText;

		/**
		 * Finds the three child views once per inflated row.
		 */
		public SearchUserViewHolder(View itemView) {
			super(itemView);

			thumbnail = itemView.findViewById(R.id.imageViewThumbnail);
			nameText = itemView.findViewById(R.id.tv_name);
			usernameText = itemView.findViewById(R.id.tv_username);
		}
	}
}
