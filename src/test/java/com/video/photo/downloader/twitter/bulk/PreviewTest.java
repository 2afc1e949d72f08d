/*
 * Robolectric tests for the media preview screen and what it reaches: paging and history, the
 * preview lock with ads on or off, favourites, caption copy, storage-permission prompts and video
 * position across a screen turn. Most tests open PreviewActivity directly with an intent carrying
 * a MediaDraft list and a position, built by drafts() and previewIntent(). Those drafts copy the
 * sample data's harbor_photos tweets served by AppHost.server(). previewWithConfig edits the
 * server's config.json only for the length of one app start and then restores it. The remaining
 * helpers read the history screen's rows and find on-screen lists or popup entries by walking view
 * trees.
 */
package com.video.photo.downloader.twitter.bulk;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.photo.downloader.twitter.bulk.activity.FavoriteActivity;
import com.video.photo.downloader.twitter.bulk.activity.HistoryActivity;
import com.video.photo.downloader.twitter.bulk.activity.PreviewActivity;
import com.video.photo.downloader.twitter.bulk.activity.SearchActivity;
import com.video.photo.downloader.twitter.bulk.activity.ShareActivity;
import com.videodownloader.twitter.bulk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.model.MediaDraft;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    /** J4 + rule: a search tweet row opens the preview; next/prev page through the list; each shown item is put in history (one row per item, re-dated). */
    @Test
    public void rowTapPreviewsAndPagesThroughListAddingHistory() throws Exception {
        // Starts from the main screen so the preview is reached by the real search flow, not a
        // hand-built intent.
        MainActivity main = (MainActivity) AppHost.start();
        ((SearchView) main.findViewById(R.id.searchView)).setQuery("sunset", true);
        SearchActivity search = (SearchActivity) AppHost.follow();
        // Waits until a list with the three search results exists and has laid out children;
        // before that no row view holder can be clicked.
        AppHost.waitFor(() -> rowsOf(search, 3) != null);
        rowsOf(search, 3).findViewHolderForAdapterPosition(0).itemView.performClick();
        PreviewActivity preview = (PreviewActivity) AppHost.follow();
        assertEquals("harbor2.png", preview.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, preview.imageView.getVisibility());
        assertEquals("Download", preview.downloadButton.getText().toString());
        // Only the tapped item is in history so far.
        assertEquals("[1300000000000000002]", historyIds());

        preview.nextButton.performClick();
        assertEquals("mountain2.jpg", preview.getSupportActionBar().getTitle());
        preview.nextButton.performClick();
        assertEquals("city1.mp4", preview.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, preview.videoView.getVisibility());
        assertEquals(View.GONE, preview.imageView.getVisibility());
        // Switching to a video shows the video view, hides the image view and toasts that it is
        // buffering.
        assertEquals("Please wait.. Buffering..", ShadowToast.getTextOfLatestToast());
        preview.nextButton.performClick();
        // At the last item Next only toasts, and the title stays on city1.mp4.
        assertTrue(ShadowToast.showedToast("End of list"));
        assertEquals("city1.mp4", preview.getSupportActionBar().getTitle());
        preview.prevButton.performClick();
        assertEquals("mountain2.jpg", preview.getSupportActionBar().getTitle());
        String history = historyIds();
        // Four items were shown (harbor2, mountain2, city1, then mountain2 again) but only three
        // rows exist. Showing mountain2 a second time re-dates its row instead of adding one. With
        // newest first, harbor2's id therefore ends the list.
        assertEquals(3, history.split(",").length);
        assertTrue(history, history.endsWith("1300000000000000002]"));
    }

    /** Rule: with ads on, the preview locks at the threshold and "Yes" leaves it locked (no ad ever loads). */
    @Test
    public void lockAtThresholdWithAdsStaysLockedAfterYes() throws Exception {
        // A threshold of 2 with ads on makes the first Next already hit the lock: the dialog
        // appears and the title stays on harbor1.jpg.
        PreviewActivity preview = previewWithConfig("\"isAdEnabled\": true", 2);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        preview.nextButton.performClick();
        AlertDialog lock = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no lock dialog", lock);
        assertEquals("Preview limit reached. Watch a video ad to continue?", shadowOf(lock).getMessage().toString());
        assertEquals("harbor1.jpg", preview.getSupportActionBar().getTitle());
        lock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // No ad loads in the test, so answering Yes does not unlock anything.
        AppHost.idle();
        preview.nextButton.performClick();
        // The next attempt shows a new lock dialog, not the old one, and the preview still has not
        // moved.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != lock && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("harbor1.jpg", preview.getSupportActionBar().getTitle());
    }

    /** Rule: with ads off there is no lock at the threshold. */
    @Test
    public void noLockWithAdsOff() throws Exception {
        PreviewActivity preview = previewWithConfig("\"isAdEnabled\": false", 2);
        preview.nextButton.performClick();
        // Two Next clicks from harbor1 reach the third draft, harbor3, with no dialog even past
        // the threshold of 2.
        preview.nextButton.performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("harbor3.jpg", preview.getSupportActionBar().getTitle());
    }

    /** J9 + rule: the preview's favourite action adds the item (listed in FavoriteActivity), a second toggle removes it. */
    @Test
    public void previewFavouriteTogglesStoredRecord() throws Exception {
        // The app is started first so PreviewActivity runs after the normal startup.
        AppHost.start();
        PreviewActivity preview = AppHost.launch(PreviewActivity.class, previewIntent(drafts(), 0));
        assertTrue(preview.menu.performIdentifierAction(R.id.action_favorite, 0));
        assertEquals("Added to favorite", ShadowToast.getTextOfLatestToast());
        // Draft 0's id is "130000000000000000" + "1", that is 1300000000000000001.
        assertNotNull(AppUtils.findFavorite("1300000000000000001"));
        FavoriteActivity favorites = AppHost.launch(FavoriteActivity.class, new Intent(AppHost.app(), FavoriteActivity.class));
        assertEquals(1, favorites.recyclerView.getAdapter().getItemCount());
        // The same menu action on an item that is already a favourite removes it.
        assertTrue(preview.menu.performIdentifierAction(R.id.action_favorite, 0));
        assertEquals("Removed from favorite", ShadowToast.getTextOfLatestToast());
        assertNull(AppUtils.findFavorite("1300000000000000001"));
    }

    /** J9: "Add to favorite" in a tweet row's popup menu; the favourites screen then lists it. */
    @Test
    public void rowPopupAddsFavourite() throws Exception {
        MainActivity main = (MainActivity) AppHost.start();
        ((SearchView) main.findViewById(R.id.searchView)).setQuery("https://twitter.com/harbor_photos/status/1300000000000000002", true);
        ShareActivity share = (ShareActivity) AppHost.follow();
        AppHost.waitFor(() -> rowsOf(share, 1) != null);
        // The row's more icon opens a popup menu; idling lets it show before its entries are
        // searched.
        rowsOf(share, 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        AppHost.idle();
        clickPopupItem("Add to favorite");
        assertEquals("Added to favorite", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.tv_favorite).performClick();
        FavoriteActivity favorites = (FavoriteActivity) AppHost.follow();
        assertTrue(AppHost.screen(favorites), AppHost.screen(favorites).contains("list of 1 rows"));
        assertNotNull(AppUtils.findFavorite("1300000000000000002"));
    }

    /** J10: the preview's "Show caption" shows the tweet text; Copy puts it on the clipboard. */
    @Test
    public void showCaptionAndCopy() throws Exception {
        AppHost.start();
        // Position 1 is harbor2, whose caption the dialog must show.
        PreviewActivity preview = AppHost.launch(PreviewActivity.class, previewIntent(drafts(), 1));
        preview.menu.performIdentifierAction(R.id.action_show_caption, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no caption dialog", dialog);
        assertEquals("The lighthouse at sunset", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        ClipboardManager clipboard = (ClipboardManager) AppHost.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("The lighthouse at sunset", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Caption copied", ShadowToast.getTextOfLatestToast());
    }

    /** J15: without the storage permission MainActivity asks at start and OK requests it, the menu item too once a rationale is due; it toasts when granted. */
    @Test
    public void storagePermissionDialogAndMenu() throws Exception {
        AppHost.start();
        // The permissions are denied before MainActivity is launched again, so its startup check
        // sees them missing.
        shadowOf(AppHost.app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity denied = AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no permission dialog", ask);
        assertEquals("Enable file permission", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertNotNull(shadowOf(denied).getLastRequestedPermission());
        // 124 is the request code the app uses for the storage permission request.
        assertEquals(124, shadowOf(denied).getLastRequestedPermission().requestCode);
        rationaleDue();
        MainActivity again = AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        // With a rationale due, the menu item must still request the permission instead of doing
        // nothing.
        shadowOf(again).clickMenuItem(R.id.action_allow_file_permission);
        assertNotNull("nothing requested with a rationale due", shadowOf(again).getLastRequestedPermission());

        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity granted = AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        shadowOf(granted).clickMenuItem(R.id.action_allow_file_permission);
        // Once both permissions are granted the menu item only toasts.
        assertEquals("You already allow the file permission.", ShadowToast.getTextOfLatestToast());
    }

    /** J15: the preview's Download without the permission shows its permission dialog; No toasts; OK requests it, a rationale due or not. */
    @Test
    public void previewDownloadWithoutPermissionAsks() throws Exception {
        AppHost.start();
        shadowOf(AppHost.app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PreviewActivity preview = AppHost.launch(PreviewActivity.class, previewIntent(drafts(), 0));
        preview.downloadButton.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no permission dialog", ask);
        assertEquals("Enable file permission", shadowOf(ask).getTitle().toString());
        // The negative button only toasts a warning and requests nothing.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        assertEquals("Please allow the files permission. Main features will not working properly.", ShadowToast.getTextOfLatestToast());
        rationaleDue();
        preview.downloadButton.performClick();
        // The second tap, now with a rationale due, shows the dialog again, and OK still requests
        // the permission.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertNotNull("nothing requested with a rationale due", shadowOf(preview).getLastRequestedPermission());
        assertEquals(124, shadowOf(preview).getLastRequestedPermission().requestCode);
    }

    /** As Android answers once the user has denied the storage permission. */
    private static void rationaleDue() {
        // Both storage permissions are marked as needing a rationale; the tests deny and grant
        // them as a pair.
        shadowOf(AppHost.app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        shadowOf(AppHost.app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
    }

    /** J4 rule: a video turned with the screen goes on where it was; the next video starts at its beginning. */
    @Test
    public void turnedVideoResumesAndNextStartsAtBeginning() throws Exception {
        AppHost.prepare();
        String base = AppHost.server().baseUrl;
        ArrayList<MediaDraft> videos = new ArrayList<>();
        for (String name : new String[]{"city1.mp4", "mountain1.mp4"}) {
            // Ids come from the list size at each step, giving 1500000000000000000 for city1 and
            // 1500000000000000001 for mountain1.
            String id = "150000000000000000" + videos.size();
            videos.add(new MediaDraft(null, "Clips", "https://twitter.com/clips/status/" + id, id, "clip", base + "media/" + name, "clips", base + "media/" + name));
        }
        // Built with an ActivityController instead of AppHost.launch so recreate() can stand in
        // for a screen turn.
        ActivityController<PreviewActivity> controller = Robolectric.buildActivity(PreviewActivity.class, previewIntent(videos, 0)).setup();
        controller.get().videoView.seekTo(5000);
        PreviewActivity turned = controller.recreate().get();
        AppHost.idle();
        // The recreated activity resumes at the 5000 ms set before the turn.
        assertEquals(5000, turned.videoView.getCurrentPosition());
        turned.nextButton.performClick();
        assertEquals("mountain1.mp4", turned.getSupportActionBar().getTitle());
        // The next video reports 1, not 5000, so the saved position does not carry over to another
        // item.
        assertEquals(1, turned.videoView.getCurrentPosition());
    }

    /**
     * Swaps the sample's ad flag and threshold of 15 for the given values, starts the app so it
     * loads that config, then restores the file in finally. The replace calls need the exact text
     * "\"isAdEnabled\": true" and "\"lockPreviewThreshold\": 15"; if the sample differs they
     * change nothing and the test runs with the sample values.
     */
    private static PreviewActivity previewWithConfig(String ads, int threshold) throws Exception {
        AppHost.server();
        File config = new File(AppHost.data, "config.json");
        String sample = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
        try {
            Files.write(config.toPath(), sample.replace("\"isAdEnabled\": true", ads)
                    .replace("\"lockPreviewThreshold\": 15", "\"lockPreviewThreshold\": " + threshold).getBytes(StandardCharsets.UTF_8));
            AppHost.start();
        } finally {
            Files.write(config.toPath(), sample.getBytes(StandardCharsets.UTF_8));
        }
        // The preview opens after the restore; it runs on the config already loaded by the start.
        return AppHost.launch(PreviewActivity.class, previewIntent(drafts(), 0));
    }

    /** The harbor_photos tweets of the sample data, as the API hands them to the app. */
    private static ArrayList<MediaDraft> drafts() throws Exception {
        String base = AppHost.server().baseUrl;
        ArrayList<MediaDraft> list = new ArrayList<>();
        // Each row is the id suffix, the caption and the media file name on the server.
        String[][] rows = {{"1", "Boats in the harbor at dawn", "harbor1.jpg"}, {"2", "The lighthouse at sunset", "harbor2.png"},
                {"3", "Fishing boats coming home", "harbor3.jpg"}};
        for (String[] r : rows) {
            String id = "130000000000000000" + r[0];
            list.add(new MediaDraft(base + "media/avatar_harbor.png", "Harbor Photos", "https://twitter.com/harbor_photos/status/" + id,
                    id, r[1], base + "media/" + r[2], "harbor_photos", base + "media/" + r[2]));
        }
        return list;
    }

    /**
     * Builds the intent PreviewActivity reads: the current item, the whole list for Next/Prev, and
     * the index of that item in the list.
     */
    private static Intent previewIntent(ArrayList<MediaDraft> list, int position) {
        Intent intent = new Intent(AppHost.app(), PreviewActivity.class);
        intent.putExtra("current_media_item", list.get(position));
        intent.putParcelableArrayListExtra("list_media", list);
        intent.putExtra("current_position", position);
        return intent;
    }

    /** The ids of the history screen's rows, newest first. */
    private static String historyIds() {
        HistoryActivity history = AppHost.launch(HistoryActivity.class, new Intent(AppHost.app(), HistoryActivity.class));
        // Checks that the adapter shows exactly the rows of historyList before reading their ids
        // from it.
        assertEquals(history.historyList.size(), history.recyclerView.getAdapter().getItemCount());
        List<String> ids = new ArrayList<>();
        for (MediaDraft row : history.historyList) ids.add(row.getId());
        return ids.toString();
    }

    /** The list on screen holding the given number of rows, laid out, or null. */
    private static RecyclerView rowsOf(Activity activity, int count) {
        List<RecyclerView> lists = new ArrayList<>();
        find(activity.getWindow().getDecorView(), RecyclerView.class, lists);
        for (RecyclerView list : lists) {
            if (list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0) return list;
        }
        return null;
    }

    /**
     * Depth-first walk that adds the view itself when it matches, then every descendant in child
     * order.
     */
    private static <T extends View> void find(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    /** Taps the entry with this title in the popup menu that is showing. */
    private static void clickPopupItem(String title) {
        List<ListView> lists = new ArrayList<>();
        // A popup menu has its own window outside the activity's decor view, so the root views of
        // every window are read from WindowManagerGlobal's mViews field by reflection.
        List<View> roots = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(PreviewTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        for (View root : roots) find(root, ListView.class, lists);
        for (ListView list : lists) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Entries are matched on their adapter item's toString, which for menu entries is
                // the title shown.
                if (title.equals(list.getAdapter().getItem(i).toString())) {
                    list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                    AppHost.idle();
                    return;
                }
            }
        }
        // Failing here means the popup never showed or had no entry with that exact title.
        throw new AssertionError("no popup entry " + title);
    }
}
