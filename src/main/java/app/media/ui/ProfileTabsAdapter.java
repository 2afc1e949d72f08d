/*
 * Two-page pager adapter: page 0 is a SearchUserFragment given the ResponseUser under
 * "response_user", page 1 a SearchTweetFragment given the MediaResponse under "response_tweet",
 * titled Users and Tweets.
 */
package app.media.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.model.MediaResponse;
import app.model.ResponseUser;
import app.ui.SearchTweetFragment;
import app.ui.SearchUserFragment;

public class ProfileTabsAdapter extends FragmentPagerAdapter {

    public Fragment userFragment;
    public Fragment tweetFragment;

    /**
     * Both fragments are created once here, and getItem returns these same instances on every
     * call.
     */
    public ProfileTabsAdapter(FragmentManager fm, ResponseUser responseUser, MediaResponse mediaResponse) {
        super(fm);
        userFragment = new SearchUserFragment();
        Bundle userArgs = new Bundle();
        userArgs.putParcelable("response_user", responseUser);
        userFragment.setArguments(userArgs);

        tweetFragment = new SearchTweetFragment();
        Bundle tweetArgs = new Bundle();
        tweetArgs.putParcelable("response_tweet", mediaResponse);
        tweetFragment.setArguments(tweetArgs);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0, not just 1, yields the tweet fragment; getCount limits the
        // pager to positions 0 and 1.
        if (position == 0) {
            return userFragment;
        }
        return tweetFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "Users";
        }
        return "Tweets";
    }

}
