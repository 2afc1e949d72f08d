/*
 * Robolectric tests drive the app's download paths end to end: the row icons on a tweet screen,
 * broadcasts to the download service, select-all in a user's media grid, and the bulk downloader's
 * stop, start, info and retry controls. Each test begins through AppHost and opens a screen with
 * an Intent carrying a query or MediaDraft items. It then checks toasts, dialogs, notifications,
 * the app folder on external storage, the records AppUtils.findDownload returns and the media
 * store inserts the shadow content resolver recorded. Local files are compared byte for byte with
 * the copies under AppHost.data/media. SlowServer keeps requests unanswered so a download can be
 * stopped while in flight.
 */
package com.video.photo.downloader.twitter.bulk;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.video.photo.downloader.twitter.bulk.activity.BulkdownloaderActivity;
import com.video.photo.downloader.twitter.bulk.activity.PreviewActivity;
import com.video.photo.downloader.twitter.bulk.activity.ShareActivity;
import com.video.photo.downloader.twitter.bulk.activity.UsermediaActivity;
import com.video.photo.downloader.twitter.bulk.service.DownloadService;
import com.videodownloader.twitter.bulk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
public class DownloadTest {
    /**
     * The status id in this URL is the id the first test expects as a download record. item() uses
     * this URL as every draft's tweet link, and the share test builds a second tweet from it by
     * replacing "0001" with "0002".
     */
    static final String TWEET = "https://twitter.com/harbor_photos/status/1300000000000000001";

    /** J5: the download icon of a tweet row downloads the file, records it, and the row then shows it downloaded. */
    @Test
    public void rowDownloadIconDownloadsFileAndRowShowsItDownloaded() throws Exception {
        AppHost.prepare();
        ShareActivity share = openTweet(TWEET);
        // Row 0 is the tweet's first media; openTweet has waited until every adapter item has a
        // child view, so row() finds a bound holder.
        row(share.recyclerView, 0).findViewById(R.id.iv_download).performClick();
        // The success toast marks the end of the download, so the file is read only after it.
        // showedToast searches every toast shown so far, which is why the earlier start toast can
        // still be checked afterwards.
        AppHost.waitFor(() -> ShadowToast.showedToast("Download successful: harbor1.jpg"));
        assertTrue(ShadowToast.showedToast("Starting download: harbor1.jpg"));
        assertArrayEquals(served("harbor1.jpg"), Files.readAllBytes(local("harbor1.jpg").toPath()));
        assertNotNull(AppUtils.findDownload("1300000000000000001"));
        NotificationManager notifications = (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The title is compared exactly as the app spells it, and index 0 takes the first active
        // notification.
        assertEquals("Download successfull", notifications.getActiveNotifications()[0].getNotification().extras.getString(Notification.EXTRA_TITLE));
        // A second ShareActivity binds its rows afresh, so a visible share icon there shows the
        // stored record is read back and not only held by the first screen.
        ShareActivity again = openTweet(TWEET);
        assertEquals(View.VISIBLE, row(again.recyclerView, 0).findViewById(R.id.iv_share).getVisibility());
        // Exactly one media store insert is expected, and its RELATIVE_PATH is the app folder name
        // followed by a slash.
        assertEquals(List.of(folderPath()), relativePaths());

        // Two started together: each completion records its own item.
        String base = AppHost.server().baseUrl;
        // Both broadcasts are sent before any waiting, so the two downloads run together; the
        // distinct ids "2" and "3" show each completion records its own item rather than the last
        // one started.
        AppHost.app().sendBroadcast(new Intent(DownloadService.startDownloadAction).putExtra(DownloadService.extraFileUrl, item("2", base + "media/harbor2.png")));
        AppHost.app().sendBroadcast(new Intent(DownloadService.startDownloadAction).putExtra(DownloadService.extraFileUrl, item("3", base + "media/harbor3.jpg")));
        AppHost.waitFor(() -> ShadowToast.showedToast("Download successful: harbor2.png") && ShadowToast.showedToast("Download successful: harbor3.jpg"));
        assertNotNull(AppUtils.findDownload("2"));
        assertNotNull(AppUtils.findDownload("3"));
    }

    /** J5 checks: no permission, invalid URL, a name escaping the folder, a file already downloaded. */
    @Test
    public void downloadServiceRefusesBadRequests() throws Exception {
        AppHost.prepare();
        String base = AppHost.server().baseUrl;
        // While write permission is denied, the service answers with the permission toast;
        // granting it again lets the later cases reach the URL and name checks.
        shadowOf(AppHost.app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals("Please allow the files permission. Download operation require file permission.", broadcast(item("1", base + "media/harbor1.jpg")));
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A bare file name with no scheme or host fails the URL check.
        assertEquals("Not valid URL.", broadcast(item("2", "harbor1.jpg")));
        // The last path segment here is "..", which would resolve outside the app folder, so the
        // name check rejects it.
        assertEquals("Not valid file name.", broadcast(item("3", base + "media/..")));
        // A one-byte file with the target name is placed in the app folder without any record, so
        // the existing-file check trips; the null record for "5" shows that a refused request
        // stores nothing.
        local("").mkdirs();
        Files.write(local("harbor2.png").toPath(), new byte[]{1});
        assertEquals("harbor2.png - File already downloaded.", broadcast(item("5", base + "media/harbor2.png")));
        assertNull(AppUtils.findDownload("5"));

        // Every receiver registered for the start action must declare a sender permission, and
        // that permission must have signature protection, so the platform delivers the broadcast
        // only from apps signed with the same certificate.
        for (ShadowApplication.Wrapper receiver : shadowOf(AppHost.app()).getRegisteredReceivers()) {
            if (!receiver.intentFilter.hasAction(DownloadService.startDownloadAction)) continue;
            assertNotNull(receiver.broadcastPermission);
            PermissionInfo senders = AppHost.app().getPackageManager().getPermissionInfo(receiver.broadcastPermission, 0);
            assertEquals(PermissionInfo.PROTECTION_SIGNATURE, senders.protectionLevel);
        }
    }

    /** J6: select all in a user's grid, download selected (through the ads dialog) -> 3 files, "Status: 3/3", the result dialog. */
    @Test
    public void selectAllAndDownloadWritesEveryFile() throws Exception {
        AppHost.start();
        UsermediaActivity grid = openUser();
        // The download is gated behind a "Watch Video Ads" dialog; accepting it with no ad
        // available shows the unavailable toast and still opens the bulk screen, which follow()
        // returns.
        shadowOf(grid).clickMenuItem(R.id.action_select_all);
        shadowOf(grid).clickMenuItem(R.id.action_download_all);
        AlertDialog ads = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Watch Video Ads", shadowOf(ads).getTitle().toString());
        ads.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertTrue(ShadowToast.showedToast("Video ads is unavailable. Make sure you have a good internet connection!"));
        BulkdownloaderActivity bulk = (BulkdownloaderActivity) AppHost.follow();
        // Three matches the three media that openUser asserted in the grid.
        assertEquals(3, bulk.adapter.getItemCount());
        // The action bar title counts finished downloads as "Status: done/total", so "Status: 3/3"
        // means all three have ended.
        AppHost.waitFor(() -> "Status: 3/3".equals(title(bulk)));
        // The result dialog replaces the ads dialog as the latest one; waiting for the latest to
        // differ from ads waits for the result.
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != ads);
        assertEquals("All downloads is complete!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        for (String name : Arrays.asList("harbor1.jpg", "harbor2.png", "harbor3.jpg")) {
            assertArrayEquals(served(name), Files.readAllBytes(local(name).toPath()));
        }
        assertNotNull(AppUtils.findDownload("1300000000000000003"));
    }

    /** J6 check: download selected with nothing selected asks for a selection and starts nothing. */
    @Test
    public void downloadWithNothingSelectedAsksForSelection() throws Exception {
        AppHost.prepare();
        UsermediaActivity grid = openUser();
        shadowOf(grid).clickMenuItem(R.id.action_download_all);
        // With nothing selected the screen only shows this toast, and the null next activity shows
        // the bulk screen was not started.
        assertEquals("Select media at the first, please. Then, run again.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    /** J6 rules: already downloaded items are skipped, a missing file fails into the retry list, the info sheet, retry after it appears. */
    @Test
    public void bulkSkipsDownloadedAndRetriesFailures() throws Exception {
        AppHost.prepare();
        String base = AppHost.server().baseUrl;
        // Because this item is recorded before the bulk screen opens, the run skips it: totalCount
        // is 2 of the 3 items, and harbor1.jpg is never written locally.
        MediaDraft done = item("1300000000000000001", base + "media/harbor1.jpg");
        AppUtils.addDownload(AppHost.app(), done);
        // gone_later.jpg is absent from the served folder at first, so its download fails; the
        // finally block deletes the copy placed there later, so later tests see the served folder
        // as before.
        MediaDraft missing = item("1399999999999999999", base + "media/gone_later.jpg");
        File onServer = new File(AppHost.data, "media/gone_later.jpg");
        try {
            BulkdownloaderActivity bulk = openBulk(done, item("1300000000000000002", base + "media/harbor2.png"), missing);
            AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals("Download is uncomplete!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            // The failure toast is matched exactly, including its "Server message: true" tail.
            assertTrue(ShadowToast.showedToast("Failed to download: gone_later.jpg. Server message: true"));
            assertEquals(2, bulk.totalCount);
            assertEquals(Arrays.asList(missing), bulk.failedList);
            assertFalse(local("harbor1.jpg").exists());
            assertTrue(local("harbor2.png").exists());

            shadowOf(bulk).clickMenuItem(R.id.action_info);
            Dialog sheet = ShadowDialog.getLatestDialog();
            // The info sheet reports successes over the items attempted, then failures: 1 of the 2
            // attempted succeeded, and 1 failed.
            assertEquals("Download success: 1/2\nDownload failed: 1", ((TextView) sheet.findViewById(R.id.tv_status)).getText().toString());
            // harbor3.jpg's bytes are copied under the missing name, so the retry succeeds and the
            // final compare uses harbor3.jpg.
            Files.copy(new File(AppHost.data, "media/harbor3.jpg").toPath(), onServer.toPath());
            sheet.findViewById(R.id.btn_redownload).performClick();
            AppHost.waitFor(() -> bulk.failedList.isEmpty());
            assertArrayEquals(served("harbor3.jpg"), Files.readAllBytes(local("gone_later.jpg").toPath()));
            assertNotNull(AppUtils.findDownload("1399999999999999999"));
            // There are two inserts: harbor2.png from the first run and gone_later.jpg from the
            // retry; the skipped harbor1.jpg adds none.
            assertEquals(List.of(folderPath(), folderPath()), relativePaths());
        } finally {
            onServer.delete();
        }
    }

    /** J6 rule: a restart after failures counts only its own run's failures and shows its own result. */
    @Test
    public void restartAfterFailuresCountsOnlyTheNewRun() throws Exception {
        AppHost.prepare();
        MediaDraft missing = item("1399999999999999998", AppHost.server().baseUrl + "media/back_later.jpg");
        File onServer = new File(AppHost.data, "media/back_later.jpg");
        try {
            BulkdownloaderActivity bulk = openBulk(missing);
            // The same single item runs three times, and its file appears only before run 2. From
            // run 1 on, the dialog shadow is reset so the wait sees only this run's dialog. The
            // stop action is clicked twice: the first stops, the second starts again, as
            // stopAllCancelsAndStartAllResumes shows. failedList must hold the missing item once
            // per failed run, not an accumulation, and be empty after the successful run.
            for (int run = 0; run < 3; run++) {
                if (run == 2) Files.copy(new File(AppHost.data, "media/harbor3.jpg").toPath(), onServer.toPath());
                if (run > 0) {
                    ShadowAlertDialog.reset();
                    shadowOf(bulk).clickMenuItem(R.id.action_stop_all);
                    shadowOf(bulk).clickMenuItem(R.id.action_stop_all);
                }
                AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
                assertEquals(run < 2 ? "Download is uncomplete!" : "All downloads is complete!",
                        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
                assertEquals(run < 2 ? Arrays.asList(missing) : List.of(), bulk.failedList);
            }
        } finally {
            onServer.delete();
        }
    }

    /** J6 rule: "Stop All" cancels the running downloads and "Start All" runs them again. */
    @Test
    public void stopAllCancelsAndStartAllResumes() throws Exception {
        AppHost.prepare();
        // try-with-resources closes the held sockets and the listening socket even when an
        // assertion fails.
        try (SlowServer slow = new SlowServer()) {
            BulkdownloaderActivity bulk = openBulk(item("77", slow.url + "slow.jpg"));
            // The wait ends once the app's connection is held, so the download is in flight when
            // it is stopped.
            AppHost.waitFor(() -> !slow.held.isEmpty());
            shadowOf(bulk).clickMenuItem(R.id.action_stop_all);
            assertEquals("All downloads was stopped.", ShadowToast.getTextOfLatestToast());
            AppHost.idle();
            assertEquals("slow.jpg Canceled", ((TextView) row(bulk.recyclerView, 0).findViewById(R.id.tv_filename)).getText().toString());
            // hold is cleared before the held sockets are closed, so a later request gets an
            // answer; closing them ends the canceled request with no body, and no file or record
            // may follow.
            slow.hold = false;
            slow.release();
            assertFalse(local("slow.jpg").exists());
            assertNull(AppUtils.findDownload("77"));

            // While the downloads are stopped, the same menu item restarts them; the server now
            // answers with BODY, so the status reaches 1/1.
            shadowOf(bulk).clickMenuItem(R.id.action_stop_all);
            assertEquals("Bulk download running..", ShadowToast.getTextOfLatestToast());
            AppHost.waitFor(() -> "Status: 1/1".equals(title(bulk)));
            assertArrayEquals(SlowServer.BODY, Files.readAllBytes(local("slow.jpg").toPath()));
            assertTrue(bulk.failedList.isEmpty());
        }
    }

    /** J8: a downloaded row's share button, and the preview's, send the file; the row menu's Share on one not downloaded says to download first. */
    @Test
    public void shareSendsDownloadedFileOrAsksToDownloadFirst() throws Exception {
        AppHost.prepare();
        // The first draft shown for the tweet becomes the record, so its id matches row 0; the
        // file is copied into the app folder by hand instead of downloaded.
        MediaDraft first = openTweet(TWEET).adapter.items.get(0);
        local("").mkdirs();
        Files.copy(new File(AppHost.data, "media/harbor1.jpg").toPath(), local("harbor1.jpg").toPath());
        AppUtils.addDownload(AppHost.app(), first);
        ShareActivity share = openTweet(TWEET);
        row(share.recyclerView, 0).findViewById(R.id.iv_share).performClick();
        // The share icon starts a chooser that wraps an ACTION_SEND with a content URI and a read
        // grant; reading that URI through the content resolver must give the served bytes.
        Intent chooser = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = AppHost.app().getContentResolver().openInputStream(stream)) {
            assertArrayEquals(served("harbor1.jpg"), in.readAllBytes());
        }
        // For a recorded item, the preview's download button shares the same URI instead of
        // downloading again.
        PreviewActivity preview = AppHost.launch(PreviewActivity.class, new Intent(AppHost.app(), PreviewActivity.class).putExtra("current_media_item", first));
        preview.downloadButton.performClick();
        send = shadowOf(AppHost.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(stream, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // The derived tweet's first row has no record, so Share in its more menu only toasts and
        // starts nothing.
        ShareActivity other = openTweet(TWEET.replace("0001", "0002"));
        row(other.recyclerView, 0).findViewById(R.id.iv_more).performClick();
        clickMenuEntry(shadowOf(AppHost.app()).getLatestPopupWindow().getContentView(), "Share");
        assertEquals("Please download first.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    static ShareActivity openTweet(String url) {
        ShareActivity share = AppHost.launch(ShareActivity.class,
                new Intent(AppHost.app(), ShareActivity.class).putExtra("search_query", url));
        // The wait requires the adapter to exist and every item to have a child view, so later
        // holder lookups by position find bound rows.
        AppHost.waitFor(() -> share.adapter != null && share.recyclerView.getChildCount() == share.adapter.getItemCount());
        return share;
    }

    static UsermediaActivity openUser() throws Exception {
        UsersItem user = new UsersItem(AppHost.server().baseUrl + "media/avatar_harbor.png", "1001", "Harbor Photos", 1001L, "harbor_photos");
        UsermediaActivity grid = AppHost.launch(UsermediaActivity.class,
                new Intent(AppHost.app(), UsermediaActivity.class).putExtra("username", user));
        AppHost.waitFor(() -> grid.mediaAdapter != null);
        // Callers rely on exactly three media: select-all expects three downloads, and the
        // recycling check needs positions 0 and 1.
        assertEquals(3, grid.mediaAdapter.getItemCount());
        return grid;
    }

    static BulkdownloaderActivity openBulk(MediaDraft... items) {
        // The drafts travel as the "media_list" parcelable list; the tests expect the run to begin
        // on launch with no further action.
        return AppHost.launch(BulkdownloaderActivity.class, new Intent(AppHost.app(), BulkdownloaderActivity.class)
                .putParcelableArrayListExtra("media_list", new ArrayList<>(Arrays.asList(items))));
    }

    static MediaDraft item(String id, String url) {
        // The same URL fills each of the draft's URL fields, and TWEET is its tweet link, so only
        // id and URL vary between items.
        return new MediaDraft(url, "Harbor Photos", TWEET, id, "caption", url, "harbor_photos", url);
    }

    /** Sends what every download control sends and returns the toast the service shows. */
    static String broadcast(MediaDraft item) {
        // Resetting first makes the latest toast come from this broadcast, or null if the service
        // showed none; idle lets the receiver run before the toast is read.
        ShadowToast.reset();
        AppHost.app().sendBroadcast(new Intent(DownloadService.startDownloadAction).putExtra(DownloadService.extraFileUrl, item));
        AppHost.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that has no bound view, so
        // callers first open the screen through a helper that waits for layout.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(AppCompatActivity activity) {
        // String.valueOf turns a missing title into "null" instead of throwing, so waits can poll
        // this before the title is set.
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }

    static void clickMenuEntry(View popup, String title) {
        // The popup's content is either the ListView itself or a group holding one as a direct
        // child; deeper nesting is not searched.
        ListView menu = popup instanceof ListView ? (ListView) popup : null;
        for (int i = 0; menu == null && i < ((android.view.ViewGroup) popup).getChildCount(); i++) {
            if (((android.view.ViewGroup) popup).getChildAt(i) instanceof ListView) menu = (ListView) ((android.view.ViewGroup) popup).getChildAt(i);
        }
        // The first entry whose title matches is clicked and the looper idled; if none matches, an
        // AssertionError names the title.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(((android.view.MenuItem) menu.getAdapter().getItem(i)).getTitle()))) {
                menu.performItemClick(null, i, i);
                AppHost.idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    static File local(String name) {
        // local("") gives the app folder itself, which callers create with mkdirs.
        return new File(Environment.getExternalStorageDirectory(), AppHost.app().getString(R.string.app_name) + "/" + name);
    }

    /** The folder as the media store's relative path: the app folder below the storage root. */
    static String folderPath() {
        return AppHost.app().getString(R.string.app_name) + "/";
    }

    /** The RELATIVE_PATH of each row the app put in the media store. */
    static List<String> relativePaths() {
        List<String> out = new ArrayList<>();
        for (ShadowContentResolver.InsertStatement insert : shadowOf(AppHost.app().getContentResolver()).getInsertStatements()) {
            out.add(insert.getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        }
        return out;
    }

    static byte[] served(String name) throws Exception {
        // This reads the served copy of a media file, for byte-for-byte comparison with what the
        // app wrote.
        return Files.readAllBytes(new File(AppHost.data, "media/" + name).toPath());
    }

    /** A media server that holds requests unanswered while hold is set, as a slow network would. */
    static class SlowServer implements AutoCloseable {
        static final byte[] BODY = "slow media".getBytes();
        /**
         * Port 0 takes any free port, the backlog is 10, and binding only to loopback keeps the
         * server local; url is built from the port actually chosen.
         */
        final ServerSocket socket = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        final String url = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        /**
         * A copy-on-write list lets the accept thread add sockets while the test thread checks
         * isEmpty and iterates in release.
         */
        final List<Socket> held = new java.util.concurrent.CopyOnWriteArrayList<>();
        /**
         * volatile makes the test thread's change visible to the accept thread.
         */
        volatile boolean hold = true;

        SlowServer() throws Exception {
            // Each accepted connection is either kept open with no reply while hold is set, or has
            // its request headers read up to the blank line and is answered with a fixed 200
            // response carrying BODY. The loop ends when accept throws after the socket is closed.
            Thread thread = new Thread(() -> {
                try {
                    while (true) {
                        Socket client = socket.accept();
                        if (hold) {
                            held.add(client);
                            continue;
                        }
                        BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
                        for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) { }
                        OutputStream out = client.getOutputStream();
                        out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + BODY.length + "\r\nConnection: close\r\n\r\n").getBytes());
                        out.write(BODY);
                        client.close();
                    }
                } catch (Exception closed) {
                    // the test is over
                }
            });
            // A daemon thread does not keep the JVM alive after the tests.
            thread.setDaemon(true);
            thread.start();
        }

        void release() throws Exception {
            // The list is not cleared, so held stays non-empty after a release.
            for (Socket s : held) s.close();
        }

        @Override
        public void close() throws Exception {
            release();
            socket.close();
        }
    }
}
