/*
 * Runs a two-step search. When the user lookup returns a body, it is stored on the activity and
 * the held tweet call is enqueued. When that also returns a body, both results feed a new tab
 * adapter that is attached to the pager and tab strip. A null body or a failure at either step
 * shows a busy toast and leaves the progress bar visible.
 */
package app.billing.listener;

import android.view.View;
import android.widget.Toast;

import com.video.photo.downloader.twitter.bulk.activity.SearchActivity;

import app.media.ui.ProfileTabsAdapter;
import app.model.MediaResponse;
import app.model.ResponseUser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultCallback implements Callback<ResponseUser> {
    public final SearchActivity activity;
    /**
     * Raw Retrofit call enqueued once a user body arrives; a Retrofit call cannot be enqueued
     * twice, so one instance of this callback serves one search.
     */
    public final Call tweetCall;

    @Override
    public void onResponse(Call<ResponseUser> call, Response<ResponseUser> response) {
        if (response.body() != null) {
            activity.userSearchResult = response.body();
            tweetCall.enqueue(new Callback<MediaResponse>() {
                @Override
                public void onResponse(Call<MediaResponse> call, Response<MediaResponse> response) {
                    if (response.body() != null) {
                        activity.tweetSearchResult = response.body();

                        if (activity.userSearchResult != null) {
                            // The adapter is rebuilt from both results and replaces any earlier
                            // one on the pager; setupWithViewPager then takes the tab titles from
                            // that adapter.
                            activity.pagerAdapter = new ProfileTabsAdapter(activity.fragmentManager, activity.userSearchResult, activity.tweetSearchResult);
                            activity.viewPager.setAdapter(activity.pagerAdapter);
                            activity.tabLayout.setupWithViewPager(activity.viewPager);

                            // The progress bar is hidden only on this success path.
                            activity.progressBar.setVisibility(View.GONE);
                        } else {
                            //usermedia not found
                            Toast.makeText(activity, "No data found..", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        //response is empty
                        Toast.makeText(activity, "Server is busy, try again in a few minutes..", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<MediaResponse> call, Throwable t) {
                    Toast.makeText(activity, "Server is busy, try again in a few minutes..", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            //response is empty
            Toast.makeText(activity, "Server is busy, try again in a few minutes..", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailure(Call<ResponseUser> call, Throwable t) {
        Toast.makeText(activity, "Server is busy, try again in a few minutes..", Toast.LENGTH_SHORT).show();
    }

    public SearchResultCallback(SearchActivity activity, Call tweetCall) {
        this.activity = activity;
        this.tweetCall = tweetCall;
    }
}
