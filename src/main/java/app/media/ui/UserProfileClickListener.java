/*
 * Opens UsermediaActivity for the tapped search user, passing the UsersItem object itself under
 * the key "username", the same key the favorites menu uses for item.toUser().
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.video.photo.downloader.twitter.bulk.activity.UsermediaActivity;

import app.model.UsersItem;

public class UserProfileClickListener implements View.OnClickListener
{
	public final UsersItem user;
	public final SearchUserAdapter adapter;

	public UserProfileClickListener(SearchUserAdapter adapterl, UsersItem ref_user)
	{
		adapter = adapterl;
		user = ref_user;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, UsermediaActivity.class);
		intent.putExtra("username", user);
		adapter.context.startActivity(intent);
	}
}
