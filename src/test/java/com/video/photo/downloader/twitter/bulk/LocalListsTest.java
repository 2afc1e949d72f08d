/*
 * Robolectric tests of the three local lists (history, favourites and downloads) and of the main
 * screen labels that open them. Each test starts from AppHost.prepare, seeds records through
 * AppUtils with draft(i) built from TWEETS, plus a three-byte file in the app folder for a
 * download. It launches a screen and drives it through helpers that lay out the RecyclerView, pick
 * options-menu and popup entries, and confirm dialogs. Assertions read row usernames, adapter
 * classes, toasts, stored records, files on disk and the media store deletes recorded by the
 * shadow content resolver. The layout action switches each screen between a grid adapter and a
 * list adapter.
 */
package com.video.photo.downloader.twitter.bulk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.photo.downloader.twitter.bulk.activity.DownloadsActivity;
import com.video.photo.downloader.twitter.bulk.activity.FavoriteActivity;
import com.video.photo.downloader.twitter.bulk.activity.HistoryActivity;
import com.video.photo.downloader.twitter.bulk.activity.UsermediaActivity;
import com.videodownloader.twitter.bulk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.media.ui.DownloadsAdapter;
import app.media.ui.DownloadsTweetAdapter;
import app.media.ui.FavoriteAdapter;
import app.media.ui.FavoriteMediaAdapter;
import app.media.ui.HistoryAdapter;
import app.media.ui.HistoryMediaAdapter;
import app.model.MediaDraft;
import app.model.UsersItem;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalListsTest {
    /**
     * Each row holds id, display name, username and media file name. Rows 0 and 1 share a user, so
     * name lists show "harbor_photos" twice, and mountain1.mp4 is the video whose delete is
     * reported as "video".
     */
    static final String[][] TWEETS = {
            {"1300000000000000001", "Harbor Photos", "harbor_photos", "harbor1.jpg"},
            {"1300000000000000002", "Harbor Photos", "harbor_photos", "harbor2.png"},
            {"1300000000000000004", "Mountain Clips", "mountain_clips", "mountain1.mp4"},
            {"1300000000000000006", "City Sunsets", "city_sunsets", "city1.jpg"},
    };

    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    static MediaDraft draft(int i) {
        String base = System.getenv("MEDIA_API_BASE_URL");
        // The slash is added only when missing, so the "media/..." paths below join cleanly.
        if (!base.endsWith("/")) base += "/";
        String[] t = TWEETS[i];
        // The tweet link is built as twitter.com/username/status/id, and the media URL goes in two
        // positions, like DownloadTest.item.
        return new MediaDraft(base + "media/avatar_harbor.png", t[1],
                "https://twitter.com/" + t[2] + "/status/" + t[0], t[0], "caption " + i,
                base + "media/" + t[3], t[2], base + "media/" + t[3]);
    }

    static File folder() {
        return new File(Environment.getExternalStorageDirectory(), AppHost.app().getString(R.string.app_name));
    }

    /** A download as DownloadService leaves it: the file in the app folder and its record. */
    static File download(int i) throws Exception {
        folder().mkdirs();
        File file = new File(folder(), TWEETS[i][3]);
        // The bytes {1, 2, 3} are what gridPopupShareSendsReadableFile later reads back through
        // the shared URI.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        AppUtils.addDownload(AppHost.app(), draft(i));
        return file;
    }

    /** The MediaStore deletes the app asked for, as "table path". */
    static List<String> mediaStoreDeletes() {
        List<String> out = new ArrayList<>();
        for (ShadowContentResolver.DeleteStatement d : shadowOf(AppHost.app().getContentResolver()).getDeleteStatements()) {
            // Any URI other than the external video table is reported as "image", and the first
            // selection argument is shown as the path, which the tests compare with absolute file
            // paths.
            out.add((d.getUri().equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) ? "video " : "image ") + d.getSelectionArgs()[0]);
        }
        return out;
    }

    static void history(int... items) throws InterruptedException {
        for (int i : items) {
            AppUtils.addHistory(draft(i));
            // The 5 ms pause gives entries stored in sequence distinct, increasing times, which
            // the newest-first order checks depend on.
            Thread.sleep(5);
        }
    }

    static void favourite(int... items) throws InterruptedException {
        for (int i : items) {
            AppUtils.toggleFavorite(draft(i));
            // The same pause as in history(), for the favourites order checks.
            Thread.sleep(5);
        }
    }

    static RecyclerView list(Activity a) {
        AppHost.idle();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // An exact 1080x4000 box gives room for every row these tests create, so each position has
        // a bound holder after layout.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    static View row(Activity a, int position) {
        RecyclerView.ViewHolder h = list(a).findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    static List<String> names(Activity a) {
        RecyclerView rv = list(a);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView name = row(a, i).findViewById(R.id.tv_username);
            out.add(name.getText().toString());
        }
        return out;
    }

    /** Picks an entry of the activity's options menu, as a tap on it would. */
    static MenuItem menu(Activity a, int id) {
        // A fresh MenuBuilder is filled by onCreateOptionsMenu and the handler is called directly.
        // The item is returned so a caller can read the icon the handler set on it.
        Menu menu = new MenuBuilder(a);
        a.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(id);
        a.onOptionsItemSelected(item);
        AppHost.idle();
        return item;
    }

    /** Long-presses a grid row and picks an entry of the popup it shows. */
    static void popup(Activity a, int position, int id) {
        // The long press must report itself handled, and the popup it opens must be showing. The
        // entry is matched by item id in the first ListView found depth-first in the popup;
        // AssertionError if no id matches.
        assertTrue(row(a, position).performLongClick());
        AppHost.idle();
        PopupWindow window = shadowOf(AppHost.app()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        ListView lv = find(window.getContentView(), ListView.class);
        ListAdapter adapter = lv.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((MenuItem) adapter.getItem(i)).getItemId() == id) {
                lv.performItemClick(null, i, adapter.getItemId(i));
                AppHost.idle();
                return;
            }
        }
        throw new AssertionError("no such popup entry");
    }

    static <T extends View> T find(View v, Class<T> cls) {
        // The search is depth-first and includes v itself; it returns the first match, or null
        // when no view in the tree is of that class.
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Answers the latest confirmation dialog with its positive button; returns its message. */
    static String confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The message is read before the click, because the click answers the dialog.
        String message = shadowOf(dialog).getMessage().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        return message;
    }

    static String status(Activity a) {
        TextView status = a.findViewById(R.id.tv_status);
        // A hidden status reads as "", so a check against the no-data text also checks that the
        // status is visible.
        return status.getVisibility() == View.VISIBLE ? status.getText().toString() : "";
    }

    static String str(int id) {
        return AppHost.app().getString(id);
    }

    static int iconOf(MenuItem item) {
        // This gives the drawable resource the icon was created from, so the icon can be compared
        // with an R.drawable id.
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    /** J12: the main screen's labels open the three lists; the layout action swaps grid and list and its icon. */
    @Test
    public void mainLabelsOpenListsInGridAndList() throws Exception {
        // The seeds are two history entries, one favourite and one download, so the three screens
        // show counts 2, 1 and 1.
        history(0, 1);
        favourite(2);
        download(3);
        Activity main = AppHost.start();

        main.findViewById(R.id.tv_history).performClick();
        Activity history = AppHost.follow();
        assertTrue(history instanceof HistoryActivity);
        assertTrue(list(history).getAdapter() instanceof HistoryMediaAdapter);
        assertTrue(list(history).getLayoutManager() instanceof GridLayoutManager);
        assertEquals(2, list(history).getAdapter().getItemCount());
        // Each screen opens as a grid; the first toggle switches to list rows and sets the grid_on
        // icon. In downloads the second toggle returns to the grid with the grid_off icon.
        MenuItem toggle = menu(history, R.id.action_change_layout);
        assertEquals(R.drawable.ic_grid_on_white_24dp, iconOf(toggle));
        assertTrue(list(history).getAdapter() instanceof HistoryAdapter);
        assertFalse(list(history).getLayoutManager() instanceof GridLayoutManager);
        assertEquals(List.of("harbor_photos", "harbor_photos"), names(history));

        main.findViewById(R.id.tv_favorite).performClick();
        Activity favorites = AppHost.follow();
        assertTrue(favorites instanceof FavoriteActivity);
        assertTrue(list(favorites).getAdapter() instanceof FavoriteMediaAdapter);
        menu(favorites, R.id.action_change_layout);
        assertTrue(list(favorites).getAdapter() instanceof FavoriteAdapter);
        assertEquals(List.of("mountain_clips"), names(favorites));

        main.findViewById(R.id.tv_downloads).performClick();
        Activity downloads = AppHost.follow();
        assertTrue(downloads instanceof DownloadsActivity);
        assertTrue(list(downloads).getAdapter() instanceof DownloadsAdapter);
        menu(downloads, R.id.action_change_layout);
        assertTrue(list(downloads).getAdapter() instanceof DownloadsTweetAdapter);
        assertEquals(List.of("city_sunsets"), names(downloads));
        toggle = menu(downloads, R.id.action_change_layout);
        assertEquals(R.drawable.ic_grid_off_white_24dp, iconOf(toggle));
        assertTrue(list(downloads).getAdapter() instanceof DownloadsAdapter);
        assertEquals(1, list(downloads).getAdapter().getItemCount());
    }

    /** J13: a downloads grid popup's Delete, confirmed, removes the record, the row and the file. */
    @Test
    public void downloadsGridPopupDeletesOne() throws Exception {
        File first = download(0);
        File second = download(1);
        DownloadsActivity a = AppHost.launch(DownloadsActivity.class, new Intent());
        assertEquals(2, list(a).getAdapter().getItemCount());

        popup(a, 0, R.id.action_delete);
        // The confirmation for one item is the single-item downloads string.
        assertEquals(str(R.string.text_delete_confirmation_downloads_item), confirm());

        assertEquals("File deleted", ShadowToast.getTextOfLatestToast());
        assertNull(AppUtils.findDownload(TWEETS[0][0]));
        assertFalse(first.exists());
        assertEquals(1, list(a).getAdapter().getItemCount());
        assertNotNull(AppUtils.findDownload(TWEETS[1][0]));
        assertTrue(second.exists());
    }

    /** J13 rules: one from a list row, the selected ones, then all via the clear menu; empty state. */
    @Test
    public void downloadsListRowSelectedAndAllClear() throws Exception {
        File[] files = {download(0), download(1), download(2), download(3)};
        DownloadsActivity a = AppHost.launch(DownloadsActivity.class, new Intent());
        // In list rows the iv_download button asks to delete the item, as the single-item
        // confirmation shows. After deleting item 0, the remaining rows are items 1, 2 and 3, in
        // table order.
        menu(a, R.id.action_change_layout);
        row(a, 0).findViewById(R.id.iv_download).performClick();
        assertEquals(str(R.string.text_delete_confirmation_downloads_item), confirm());
        assertEquals("File deleted", ShadowToast.getTextOfLatestToast());
        assertNull(AppUtils.findDownload(TWEETS[0][0]));
        assertFalse(files[0].exists());
        assertEquals(List.of("harbor_photos", "mountain_clips", "city_sunsets"), names(a));

        menu(a, R.id.action_change_layout);
        // Back in the grid, rows 0 and 1 now hold items 1 and 2. With a selection, clear deletes
        // only those, under the plural confirmation, and records one media store delete per file:
        // image for the png, video for the mp4.
        row(a, 0).findViewById(R.id.cb_selected).performClick();
        row(a, 1).findViewById(R.id.cb_selected).performClick();
        menu(a, R.id.action_clear_data);
        assertEquals(str(R.string.text_delete_confirmation_downloads_items), confirm());
        assertNull(AppUtils.findDownload(TWEETS[1][0]));
        assertNull(AppUtils.findDownload(TWEETS[2][0]));
        assertFalse(files[1].exists());
        assertFalse(files[2].exists());
        assertEquals(List.of("image " + files[1].getAbsolutePath(), "video " + files[2].getAbsolutePath()), mediaStoreDeletes());
        assertNotNull(AppUtils.findDownload(TWEETS[3][0]));
        assertTrue(files[3].exists());
        assertEquals(1, list(a).getAdapter().getItemCount());

        menu(a, R.id.action_change_layout);
        // With nothing selected in the list layout, clear removes everything. It shows the wait
        // toast, empties the folder, adds item 3's image delete as the third entry, keeps list
        // rows and shows the no-data text.
        menu(a, R.id.action_clear_data);
        assertEquals(str(R.string.text_delete_confirmation_downloads), confirm());
        assertEquals("Please wait. Deleting files..", ShadowToast.getTextOfLatestToast());
        assertTrue(AppUtils.getDownloads().isEmpty());
        assertEquals(0, folder().listFiles().length);
        assertEquals("image " + files[3].getAbsolutePath(), mediaStoreDeletes().get(2));
        assertEquals(0, list(a).getAdapter().getItemCount());
        assertTrue("the list layout keeps its list rows", list(a).getAdapter() instanceof DownloadsTweetAdapter);
        assertEquals(str(R.string.text_no_data), status(a));
    }

    /** J14: a history grid popup's Delete, confirmed, removes the entry and its row. */
    @Test
    public void historyGridPopupRemovesOne() throws Exception {
        // Newest first, row 0 is item 2, so deleting it leaves harbor_photos; a fresh activity
        // confirms the change was stored, not only removed from the screen.
        history(1, 2);
        HistoryActivity a = AppHost.launch(HistoryActivity.class, new Intent());
        popup(a, 0, R.id.action_delete);
        assertEquals(str(R.string.text_delete_confirmation_history_item), confirm());
        assertEquals("History item deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list(a).getAdapter().getItemCount());
        Activity again = AppHost.launch(HistoryActivity.class, new Intent());
        menu(again, R.id.action_change_layout);
        assertEquals(List.of("harbor_photos"), names(again));
    }

    /** J14 rules: history one from a list row, the selected ones, then all; empty state. */
    @Test
    public void historyListRowSelectedAndAllClear() throws Exception {
        history(0, 1, 2, 3);
        HistoryActivity a = AppHost.launch(HistoryActivity.class, new Intent());
        menu(a, R.id.action_change_layout);
        // Stored as 0, 1, 2, 3, the items show newest first: 3, 2, 1, 0.
        assertEquals(List.of("city_sunsets", "mountain_clips", "harbor_photos", "harbor_photos"), names(a));
        row(a, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(str(R.string.text_delete_confirmation_history_item), confirm());
        assertEquals("History item deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("mountain_clips", "harbor_photos", "harbor_photos"), names(a));

        menu(a, R.id.action_change_layout);
        // After item 3 is deleted, grid rows 0 and 2 hold items 2 and 0; deleting them leaves item
        // 1, which a fresh activity checks by id.
        row(a, 0).findViewById(R.id.cb_selected).performClick();
        row(a, 2).findViewById(R.id.cb_selected).performClick();
        menu(a, R.id.action_clear_data);
        assertEquals(str(R.string.text_delete_confirmation_history_items), confirm());
        Activity again = AppHost.launch(HistoryActivity.class, new Intent());
        menu(again, R.id.action_change_layout);
        assertEquals(List.of("harbor_photos"), names(again));
        assertEquals(TWEETS[1][0], ((HistoryActivity) again).historyList.get(0).getId());

        // Clear on the first screen, with nothing selected, removes everything under the
        // all-history confirmation, and a fresh screen shows no data too.
        menu(a, R.id.action_clear_data);
        assertEquals(str(R.string.text_delete_confirmation_history), confirm());
        assertEquals(0, list(a).getAdapter().getItemCount());
        assertEquals(str(R.string.text_no_data), status(a));
        assertEquals(str(R.string.text_no_data), status(AppHost.launch(HistoryActivity.class, new Intent())));
    }

    /** J14 rule: deletes one after another on one screen, grid then list, take off the rows deleted. */
    @Test
    public void historyDeletesOneAfterAnother() throws Exception {
        history(0, 1, 2, 3);
        HistoryActivity a = AppHost.launch(HistoryActivity.class, new Intent());
        // Rows are taken off as they go: after row 0 (item 3) is deleted, row 2 of the rest (2, 1,
        // 0) is item 0, leaving 2 and 1. The two list deletes at row 0 then empty the list.
        popup(a, 0, R.id.action_delete);
        confirm();
        popup(a, 2, R.id.action_delete);
        confirm();
        assertEquals(2, list(a).getAdapter().getItemCount());
        menu(a, R.id.action_change_layout);
        assertEquals(List.of(TWEETS[2][0], TWEETS[1][0]), List.of(a.historyList.get(0).getId(), a.historyList.get(1).getId()));

        row(a, 0).findViewById(R.id.iv_delete).performClick();
        confirm();
        row(a, 0).findViewById(R.id.iv_delete).performClick();
        confirm();
        assertEquals(0, list(a).getAdapter().getItemCount());
        assertEquals(str(R.string.text_no_data), status(AppHost.launch(HistoryActivity.class, new Intent())));
    }

    /** J14 rules: favourites one list row after another, one from the grid popup, then all; empty state. */
    @Test
    public void favouritesListRowGridPopupAndAllClear() throws Exception {
        favourite(0, 1, 2, 3);
        FavoriteActivity a = AppHost.launch(FavoriteActivity.class, new Intent());
        menu(a, R.id.action_change_layout);
        // Newest first the rows are 3, 2, 1, 0. Row 0 removes item 3, then row 2 of (2, 1, 0)
        // removes item 0, then grid row 0 removes item 2, and clear removes item 1.
        row(a, 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(str(R.string.text_delete_confirmation_favorites_item), confirm());
        assertEquals("Favorite item deleted", ShadowToast.getTextOfLatestToast());
        assertNull(AppUtils.findFavorite(TWEETS[3][0]));
        assertEquals(List.of("mountain_clips", "harbor_photos", "harbor_photos"), names(a));
        row(a, 2).findViewById(R.id.iv_delete).performClick();
        confirm();
        assertNull(AppUtils.findFavorite(TWEETS[0][0]));
        assertEquals(List.of("mountain_clips", "harbor_photos"), names(a));

        menu(a, R.id.action_change_layout);
        popup(a, 0, R.id.action_delete);
        assertEquals(str(R.string.text_delete_confirmation_favorites_item), confirm());
        assertNull(AppUtils.findFavorite(TWEETS[2][0]));
        assertNotNull(AppUtils.findFavorite(TWEETS[1][0]));
        assertEquals(1, list(a).getAdapter().getItemCount());

        menu(a, R.id.action_clear_data);
        assertEquals(str(R.string.text_delete_confirmation_favorites), confirm());
        assertNull(AppUtils.findFavorite(TWEETS[1][0]));
        assertEquals(str(R.string.text_no_data), status(a));
    }

    /** J12 rule: history and favourites list newest first by date, whatever order they were stored in. */
    @Test
    public void historyAndFavouritesSortedNewestFirst() throws Exception {
        // Newest first, history (3, 1, 2) reads 2, 1, 3 and favourites (2, 3, 1) reads 1, 3, 2, as
        // usernames.
        history(3, 1, 2);
        favourite(2, 3, 1);
        Activity h = AppHost.launch(HistoryActivity.class, new Intent());
        menu(h, R.id.action_change_layout);
        assertEquals(List.of("mountain_clips", "harbor_photos", "city_sunsets"), names(h));
        Activity f = AppHost.launch(FavoriteActivity.class, new Intent());
        menu(f, R.id.action_change_layout);
        assertEquals(List.of("harbor_photos", "city_sunsets", "mountain_clips"), names(f));
    }

    /** A holder of the list's rows bound to position, as a scrolled list binds a recycled row; null makes a new one. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static RecyclerView.ViewHolder bind(RecyclerView rv, RecyclerView.ViewHolder holder, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        // The adapter is called directly, as recycling would: a null holder gets a new one of the
        // view type at that position.
        if (holder == null) holder = adapter.onCreateViewHolder(rv, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /** Checks row 0, binds its holder to row 1 and back: each row shows, and keeps, its own item's selection. */
    static void recycledRowKeepsSelections(RecyclerView rv, List<MediaDraft> items) {
        RecyclerView.ViewHolder h = bind(rv, null, 0);
        CheckBox box = h.itemView.findViewById(R.id.cb_selected);
        // Checking the box flags the item itself through isSensitive. Rebinding the holder to row
        // 1 must show row 1's unchecked state and leave item 0 flagged; binding back to 0 shows it
        // checked again.
        box.performClick();
        bind(rv, h, 1);
        assertFalse(box.isChecked());
        assertTrue(items.get(0).isSensitive());
        assertFalse(items.get(1).isSensitive());
        bind(rv, h, 0);
        assertTrue(box.isChecked());
    }

    /** J12/J6 rule: a grid row recycled for another item neither changes the selection of the item it showed nor hides its own. */
    @Test
    public void recycledGridRowsKeepSelections() throws Exception {
        // Two of each are seeded so every screen has rows 0 and 1; the user grid from openUser has
        // three.
        history(0, 1);
        favourite(0, 1);
        download(0);
        download(1);
        HistoryActivity history = AppHost.launch(HistoryActivity.class, new Intent());
        recycledRowKeepsSelections(list(history), history.gridAdapter.items);
        FavoriteActivity favorites = AppHost.launch(FavoriteActivity.class, new Intent());
        recycledRowKeepsSelections(list(favorites), favorites.gridAdapter.items);
        DownloadsActivity downloads = AppHost.launch(DownloadsActivity.class, new Intent());
        recycledRowKeepsSelections(list(downloads), downloads.mediaAdapter.mediaItems);
        UsermediaActivity user = DownloadTest.openUser();
        recycledRowKeepsSelections(user.mediaRecycler, user.mediaAdapter.items);
    }

    /** J13 rule: clear all still clears the records and ends when the app folder can't be listed. */
    @Test
    public void clearAllWhenFolderCannotBeListed() throws Exception {
        AppUtils.addDownload(AppHost.app(), draft(0));
        // The app folder is replaced by a one-byte regular file, so listing the folder yields no
        // file list; clear must still empty the records and show no data.
        folder().delete();
        Files.write(folder().toPath(), new byte[]{1});
        DownloadsActivity a = AppHost.launch(DownloadsActivity.class, new Intent());
        menu(a, R.id.action_clear_data);
        assertEquals(str(R.string.text_delete_confirmation_downloads), confirm());
        assertTrue(AppUtils.getDownloads().isEmpty());
        assertEquals(str(R.string.text_no_data), status(a));
    }

    /** J8: Share in the history and favourites grid popups sends a content URI the receiving app can read. */
    @Test
    public void gridPopupShareSendsReadableFile() throws Exception {
        download(0);
        history(0);
        favourite(0);
        // Items 0's file, history entry and favourite are all present, so each screen's Share must
        // give a content URI that reads back the three seeded bytes.
        for (Class<? extends Activity> screen : List.of(HistoryActivity.class, FavoriteActivity.class)) {
            popup(AppHost.launch(screen, new Intent()), 0, R.id.action_share);
            Intent send = shadowOf(AppHost.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", stream.getScheme());
            try (InputStream in = AppHost.app().getContentResolver().openInputStream(stream)) {
                assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
            }
        }
    }

    /** J14/J3: "Show profile" in the history grid popup opens that user's media screen. */
    @Test
    public void historyGridShowProfileOpensUserMedia() throws Exception {
        history(2);
        HistoryActivity a = AppHost.launch(HistoryActivity.class, new Intent());
        popup(a, 0, R.id.action_show_profile);
        // peek leaves the intent queued, so follow() can still start the profile screen from it.
        Intent next = shadowOf(AppHost.app()).peekNextStartedActivity();
        assertEquals(UsermediaActivity.class.getName(), next.getComponent().getClassName());
        UsersItem user = next.getParcelableExtra("username");
        assertEquals("mountain_clips", user.getUsername());
        Activity profile = AppHost.follow();
        assertEquals("mountain_clips", ((TextView) profile.findViewById(R.id.tv_username)).getText().toString());
    }
}
