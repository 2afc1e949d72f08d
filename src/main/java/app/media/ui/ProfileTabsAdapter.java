package app.media.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.model.MediaResponse;
import app.model.ResponseUser;
import app.ui.SearchTweetFragment;
import app.ui.SearchUserFragment;

public class ProfileTabsAdapter extends c.m.a.r {

    public Fragment userFragment;
    public Fragment tweetFragment;

    /**
     * Both tab fragments are built once, here. Each gets its response object as a Parcelable in an
     * arguments Bundle, under response_user and response_tweet.
     */
    public ProfileTabsAdapter(c.m.a.j fm, ResponseUser responseUser, MediaResponse mediaResponse) {
        super(fm);
        userFragment = new SearchUserFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("response_user", responseUser);
        userFragment.d(bundle);

        tweetFragment = new SearchTweetFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("response_tweet", mediaResponse);
        tweetFragment.d(bundle2);
    }

}
