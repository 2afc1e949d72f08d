/*
 * Robolectric tests that drive the search flows from end to end. A query typed in MainActivity's
 * search box, pasted from the clipboard or shared from another app leads to SearchActivity,
 * ShareActivity or UsermediaActivity. Each test waits on fields of those activities before it
 * checks their text, adapters and toasts. AppHost supplies the app, the started activities and a
 * data folder, and the searches read their records from the users.json and tweets.json files in
 * it. Two tests rename or rewrite those files and restore them in a finally block, so later tests
 * see the same records.
 */
package com.video.photo.downloader.twitter.bulk;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.photo.downloader.twitter.bulk.activity.SearchActivity;
import com.video.photo.downloader.twitter.bulk.activity.ShareActivity;
import com.video.photo.downloader.twitter.bulk.activity.UsermediaActivity;
import com.videodownloader.twitter.bulk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.model.UsersItem;
import app.ui.SearchTweetFragment;
import app.ui.SearchUserFragment;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    static final String TWEET_URL = "https://twitter.com/harbor_photos/status/1300000000000000002";
    /**
     * Compared with assertEquals against the latest toast, so every character, including the two
     * trailing dots, must match.
     */
    static final String BUSY = "Server is busy, try again in a few minutes..";

    /**
     * Builds an explicit intent for one screen with the query under "search_query", the same key
     * the keyword test reads back from the intent that reaches SearchActivity.
     */
    static Intent intent(Class<?> cls, String query) {
        return new Intent(AppHost.app(), cls).putExtra("search_query", query);
    }

    /**
     * Takes the next activity start recorded by Robolectric's shadow application, or null when
     * there is none. Each call consumes one start, so a test calls it once per start it expects.
     */
    static Intent nextStarted() {
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }

    /**
     * Takes the first line of AppHost.screen, which the assertions treat as the "[ActivityName]
     * title" header, e.g. "[SearchActivity] Search results: sunset".
     */
    static String title(Activity activity) {
        return AppHost.screen(activity).split("\n")[0];
    }

    /** J2: a keyword typed in the main search box opens the search screen with users and tweets tabs. */
    @Test
    public void keywordSearchFillsUsersAndTweetsTabs() throws Exception {
        MainActivity main = (MainActivity) AppHost.start();
        // Submitting with true fires the search view's submit handling, so the activity the app
        // starts next is the one it chose for this text.
        main.searchView.setQuery("sunset", true);
        SearchActivity search = (SearchActivity) AppHost.follow();
        // Waits until both the pager adapter and the tweets fragment's adapter exist, because the
        // assertions below dereference both.
        AppHost.waitFor(() -> search.pagerAdapter != null
                && ((SearchTweetFragment) search.pagerAdapter.getItem(1)).adapter != null);
        assertEquals("[SearchActivity] Search results: sunset", title(search));
        assertEquals("Users", search.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Tweets", search.tabLayout.getTabAt(1).getText().toString());
        // The counts are what the "sunset" records give: one matching user and three matching
        // tweets.
        assertEquals(1, ((SearchUserFragment) search.pagerAdapter.getItem(0)).adapter.getItemCount());
        assertEquals(3, ((SearchTweetFragment) search.pagerAdapter.getItem(1)).adapter.getItemCount());
        String screen = AppHost.screen(search);
        assertTrue(screen, screen.contains("City Sunsets") && screen.contains("mountain_clips") && screen.contains("harbor_photos"));
        assertEquals(View.GONE, search.progressBar.getVisibility());

        SearchTweetFragment tweets = (SearchTweetFragment) search.pagerAdapter.getItem(1);
        // Marks the first tweet as downloaded, so its row should show the share icon while row 1
        // should not.
        AppUtils.addDownload(AppHost.app(), tweets.adapter.items.get(0));
        // Binds position 0 into a new holder, then rebinds that same holder to position 1. This
        // checks that binding resets iv_share to GONE instead of keeping the VISIBLE state the
        // recycled view had.
        RecyclerView.ViewHolder row = LocalListsTest.bind(tweets.recyclerView, null, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.iv_share).getVisibility());
        LocalListsTest.bind(tweets.recyclerView, row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.iv_share).getVisibility());
    }

    /** J3: tapping a user row in the search results opens that user's media grid from the server. */
    @Test
    public void searchUserRowOpensTheUsersMediaGrid() throws Exception {
        AppHost.prepare();
        // Opens SearchActivity directly with the query "harbor", skipping the main screen, after
        // AppHost.prepare.
        SearchActivity search = AppHost.launch(SearchActivity.class, intent(SearchActivity.class, "harbor"));
        // Waits until a user row has been laid out, since performClick needs an actual child view.
        AppHost.waitFor(() -> search.pagerAdapter != null
                && ((SearchUserFragment) search.pagerAdapter.getItem(0)).recyclerView.getChildCount() > 0);
        ((SearchUserFragment) search.pagerAdapter.getItem(0)).recyclerView.getChildAt(0).performClick();
        UsermediaActivity grid = (UsermediaActivity) AppHost.follow();
        AppHost.waitFor(() -> grid.mediaAdapter != null);
        // The grid's title names the account from the tapped row.
        assertEquals("[UsermediaActivity] harbor_photos Profile", title(grid));
        assertEquals(3, grid.mediaRecycler.getAdapter().getItemCount());
        assertTrue(AppHost.screen(grid).contains("Harbor Photos"));
        // The grid shows this toast once its first page has arrived.
        assertEquals("Scroll down to get more tweets.", ShadowToast.getTextOfLatestToast());
    }

    /** J7: a tweet URL typed in the search box, or shared as text from another app, lists the tweet's media. */
    @Test
    public void tweetUrlTypedOrSharedListsItsMedia() throws Exception {
        MainActivity main = (MainActivity) AppHost.start();
        // A twitter.com/…/status/<id> link goes to ShareActivity instead of the keyword search.
        main.searchView.setQuery(TWEET_URL, true);
        ShareActivity typed = (ShareActivity) AppHost.follow();
        AppHost.waitFor(() -> typed.adapter != null);
        assertEquals("[ShareActivity] harbor_photos Tweet", title(typed));
        assertEquals(1, typed.adapter.getItemCount());
        assertTrue(AppHost.screen(typed).contains("Harbor Photos"));

        // Second path: an ACTION_SEND text intent. resolveActivity proves the manifest routes it
        // to ShareActivity, and the launch then uses the resolved class name.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://twitter.com/mountain_clips/status/1300000000000000004");
        ResolveInfo target = AppHost.app().getPackageManager().resolveActivity(send, 0);
        assertEquals(ShareActivity.class.getName(), target.activityInfo.name);
        ShareActivity shared = AppHost.launch(ShareActivity.class, send.setClassName(AppHost.app(), target.activityInfo.name));
        AppHost.waitFor(() -> shared.adapter != null);
        assertEquals("[ShareActivity] mountain_clips Tweet", title(shared));
        assertTrue(AppHost.screen(shared).contains("Mountain Clips"));
    }

    /** J11: "Open in Twitter" goes to the browser without the Twitter app and to twitter:// links with it. */
    @Test
    public void openInTwitterUsesBrowserOrTwitterApp() throws Exception {
        AppHost.prepare();
        ShareActivity share = AppHost.launch(ShareActivity.class, intent(ShareActivity.class, TWEET_URL));
        AppHost.waitFor(() -> share.recyclerView.getChildCount() > 0);
        View more = share.recyclerView.getChildAt(0).findViewById(R.id.iv_more);
        // Opens the grid for the tweet's own user (toUser), so its menu action can be checked
        // against the same account.
        UsermediaActivity grid = AppHost.launch(UsermediaActivity.class,
                new Intent(AppHost.app(), UsermediaActivity.class).putExtra("username", share.adapter.items.get(0).toUser()));

        // With no com.twitter.android package installed, both the popup item and the grid's menu
        // item start ACTION_VIEW intents with https links.
        clickPopupItem(more, "Open in Twitter");
        assertEquals("Open twitter action..", ShadowToast.getTextOfLatestToast());
        Intent tweet = nextStarted();
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        assertEquals(TWEET_URL, tweet.getDataString());
        shadowOf(grid).clickMenuItem(R.id.action_open_twitter);
        assertEquals("https://twitter.com/harbor_photos", nextStarted().getDataString());

        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        shadowOf(AppHost.app().getPackageManager()).installPackage(twitter);
        clickPopupItem(more, "Open in Twitter");
        assertEquals("twitter://status?status_id=1300000000000000002", nextStarted().getDataString());
        shadowOf(grid).clickMenuItem(R.id.action_open_twitter);
        assertEquals("twitter://user?screen_name=harbor_photos", nextStarted().getDataString());
    }

    /** Rule: a URL that is not twitter.com/…/status is refused with a toast; text that is no URL is a keyword. */
    @Test
    public void searchBoxRefusesOtherUrlsAndTreatsNonUrlsAsKeywords() throws Exception {
        MainActivity main = (MainActivity) AppHost.start();
        // Two refused inputs: a status link on another host, and a twitter.com link with no
        // /status part.
        for (String url : new String[]{"https://example.com/harbor_photos/status/1", "https://twitter.com/harbor_photos"}) {
            // Counting toasts before and after shows that each refusal adds exactly one toast and
            // starts nothing.
            int shown = ShadowToast.shownToastCount();
            main.searchView.setQuery(url, true);
            assertEquals(shown + 1, ShadowToast.shownToastCount());
            assertEquals("Insert a valid tweet url, please. \nEx: https://twitter.com/username/status/99999999",
                    ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted());
        }
        // Without a scheme the text does not count as a URL, so it is searched as a keyword and
        // passed on unchanged.
        main.searchView.setQuery("twitter.com/harbor_photos/status/1", true);
        Intent keyword = nextStarted();
        assertEquals(SearchActivity.class.getName(), keyword.getComponent().getClassName());
        assertEquals("twitter.com/harbor_photos/status/1", keyword.getStringExtra("search_query"));

        // A status link with no id still opens ShareActivity, but its adapter stays null and the
        // screen does not finish itself.
        main.searchView.setQuery("https://twitter.com/harbor_photos/status", true);
        ShareActivity noId = (ShareActivity) AppHost.follow();
        assertNull(noId.adapter);
        assertFalse(noId.isFinishing());
    }

    /** Rule: the paste label submits the clipboard's text, or says "Nothing in clipboard" when it is empty. */
    @Test
    public void pasteLabelSubmitsClipboardOrSaysItIsEmpty() throws Exception {
        MainActivity main = (MainActivity) AppHost.start();
        // The Robolectric clipboard starts empty, so this first tap only produces the toast.
        main.pasteLabel.performClick();
        assertEquals("Nothing in clipboard", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Once the clipboard holds a plain-text tweet link, tapping the label behaves like
        // submitting that link.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", TWEET_URL));
        main.pasteLabel.performClick();
        ShareActivity share = (ShareActivity) AppHost.follow();
        AppHost.waitFor(() -> share.adapter != null);
        assertEquals("[ShareActivity] harbor_photos Tweet", title(share));
    }

    /** Rule: either search call answering without a body (users, then tweets) shows "Server is busy". */
    @Test
    public void searchShowsServerBusyWhenAnyCallFails() throws Exception {
        AppHost.prepare();
        // Each pass hides one file by renaming it to ".off", so that search call gets no body. The
        // first pass covers the users call and the second the tweets call.
        for (String name : new String[]{"users.json", "tweets.json"}) {
            File records = new File(AppHost.data, name);
            File aside = new File(AppHost.data, name + ".off");
            assertTrue(records.renameTo(aside));
            try {
                // Resets the toast count so that the wait below reacts only to a toast from this
                // pass.
                ShadowToast.reset();
                SearchActivity search = AppHost.launch(SearchActivity.class, intent(SearchActivity.class, "sunset"));
                AppHost.waitFor(() -> ShadowToast.shownToastCount() > 0);
                assertEquals(BUSY, ShadowToast.getTextOfLatestToast());
                // The pager adapter is never created when either call fails.
                assertNull(search.pagerAdapter);
            } finally {
                // Renames the file back even if an assertion failed, so later passes and tests
                // find it in place.
                assertTrue(aside.renameTo(records));
            }
        }
    }

    /** Rule: the user grid asks for the next page at the bottom of the list and shows it. */
    @Test
    public void userGridLoadsNextPageAtBottom() throws Exception {
        AppHost.prepare();
        File tweets = new File(AppHost.data, "tweets.json");
        // Keeps the raw bytes so the finally block can restore the file exactly.
        byte[] original = Files.readAllBytes(tweets.toPath());
        JsonArray records = JsonParser.parseString(new String(original, StandardCharsets.UTF_8)).getAsJsonArray();
        // Appends 151 copies of the first record, each with its own id from 1400000000000000000
        // upward and owner long_feed. With a first page of 150 items, the second page then holds
        // one.
        for (int i = 0; i < 151; i++) {
            JsonObject record = records.get(0).getAsJsonObject().deepCopy();
            record.addProperty("id", String.valueOf(1400000000000000000L + i));
            record.addProperty("username", "long_feed");
            records.add(record);
        }
        Files.write(tweets.toPath(), records.toString().getBytes(StandardCharsets.UTF_8));
        try {
            // A hand-built user whose screen name matches the owner of the added records.
            UsersItem user = new UsersItem(null, "7", "Long Feed", 7, "long_feed");
            UsermediaActivity grid = AppHost.launch(UsermediaActivity.class,
                    new Intent(AppHost.app(), UsermediaActivity.class).putExtra("username", user));
            AppHost.waitFor(() -> grid.mediaAdapter != null);
            assertEquals(150, grid.mediaAdapter.getItemCount());
            // Uses a one-element array so the anonymous observer can set the flag, because
            // captured locals must be effectively final.
            boolean[] notified = {false};
            grid.mediaAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notified[0] = true;
                }
            });
            // Jumps to the last item of the first page and lets pending layout run. The drag that
            // follows is the user scroll the grid must answer by requesting page 2.
            grid.mediaRecycler.scrollToPosition(149);
            AppHost.idle();
            drag(grid.mediaRecycler);
            AppHost.waitFor(() -> notified[0]);
            // The page counter moves to 2, and 150 + 1 = 151 items are shown.
            assertEquals(2, grid.page);
            assertEquals(151, grid.mediaAdapter.getItemCount());
        } finally {
            Files.write(tweets.toPath(), original);
        }
    }

    /** A slow finger drag upwards over the list (no fling), as a user scrolls down. */
    static void drag(View view) {
        // All four events share the down time t. The move at t+50 shifts the finger up by 100 px,
        // and the repeated position at t+1000 brings the velocity at ACTION_UP near zero, so no
        // fling follows.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - 100, 0));
    }

    /** Taps the anchor (a row's "more" button) and the popup menu item with the given title. */
    static void clickPopupItem(View anchor, String title) {
        // The click opens the popup. Idling runs the pending UI work before the latest popup
        // window is read.
        anchor.performClick();
        AppHost.idle();
        PopupWindow popup = shadowOf(AppHost.app()).getLatestPopupWindow();
        // The popup's content view can wrap the list in other views, hence the recursive search.
        ListView list = findList(popup.getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each adapter item is a MenuItem, matched on its title text.
            if (title.equals(String.valueOf(((android.view.MenuItem) list.getAdapter().getItem(i)).getTitle()))) {
                // A null view is enough for performItemClick to reach the list's item click
                // listener for position i.
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                AppHost.idle();
                return;
            }
        }
        // Fails the test when no item has the title, instead of clicking nothing.
        throw new AssertionError("no popup item " + title);
    }

    /**
     * Depth-first, pre-order search that returns the first ListView it meets, or null when the
     * tree has none.
     */
    static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
