/*
 * Shows a list of MediaDraft items received in the intent extra "media_list" and starts one
 * PRDownloader task for each item that AppUtils.findDownload has not recorded yet. completedCount,
 * totalCount and failedList are shared by downloadMedia, the per-task callbacks, the status sheet
 * in the menu and showResultDialog. When completedCount reaches totalCount, a dialog offers a
 * rating or a retry. Each finished file is recorded with AppUtils.addDownload, handed to the media
 * scanner and inserted into MediaStore. retryFailed restarts the failed items with listener
 * objects from app.billing.listener instead of inline callbacks.
 */
package com.video.photo.downloader.twitter.bulk.activity;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import c.t.z;

import com.google.android.gms.ads.AdView;
import com.videodownloader.twitter.bulk.R;

import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;
import app.api.AppConfig;
import app.billing.listener.BulkdownloaderCancelClickListener;
import app.billing.listener.BulkdownloaderCompletionListener;
import app.billing.listener.BulkdownloaderDismissClickListener;
import app.billing.listener.BulkdownloaderDismissListener;
import app.billing.listener.BulkdownloaderDoneListener;
import app.billing.listener.BulkdownloaderEventListener;
import app.billing.listener.BulkdownloaderOpenClickListener;
import app.billing.listener.BulkdownloaderPauseListener;
import app.billing.listener.BulkdownloaderRetryClickListener;
import app.billing.listener.RateAppClickListener;
import app.billing.listener.RedownloadCallback;
import app.media.ui.DownloadItemAdapter;
import app.model.MediaDraft;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BulkdownloaderActivity extends AppCompatActivity {
    /**
     * The full list shown by the adapter. onCreate replaces it with the intent extra, and the
     * first call to downloadMedia gets this same object.
     */
    public List<MediaDraft> mediaList = new ArrayList<>();
    /**
     * Holds the list most recently passed to downloadMedia, by reference rather than as a copy, so
     * download ids set through it land on the items the adapter shows.
     */
    public List<MediaDraft> pendingList = new ArrayList<>();
    /**
     * Items whose download reported an error in the current run. downloadMedia clears it, and
     * retryFailed and the result dialogs read it.
     */
    public List<MediaDraft> failedList = new ArrayList<>();
    public DownloadItemAdapter adapter;
    public RecyclerView recyclerView;
    public AppConfig adHelper;
    public AdView adView;
    public AdRequest adRequest;
    public BottomSheetDialog statusDialog;

    /**
     * Counts finished and failed tasks alike, so a run reaches totalCount even when some downloads
     * fail.
     */
    public int completedCount = 0;
    /**
     * Goes up by one for every item downloadMedia visits, including items it skips.
     */
    public int currentIndex = -1;
    /**
     * Counts only the tasks actually started in the current run, not every item in the list.
     */
    public int totalCount = 0;
    public String statusText = "";
    /**
     * Set to true after Stop All and back to false after Start All, which also decides which
     * action the menu item performs next.
     */
    public boolean stopped=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulkdownloader);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The intent list replaces the empty default before the adapter and the first download run
        // are built on it.
        mediaList = getIntent().getParcelableArrayListExtra("media_list");
        getSupportActionBar().setTitle("Downloader Status");

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // Enable linear scrolling
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(true);

        adapter= new DownloadItemAdapter(this, mediaList);
        recyclerView.setAdapter(adapter);

        // Downloads start as soon as the list is attached, before the ad setup below runs.
        downloadMedia(mediaList);

        adView = findViewById(R.id.adView);

        adHelper = AppUtils.getAppConfig();
        // The banner is loaded only when a config exists, ads are enabled and the user is not
        // ad-free. In every other case it is set to GONE so it takes no space.
        if (adHelper != null && adHelper.isAdEnabled() && !adHelper.isAdFree()){
            z.a(this, getString(R.string.google_admob_app_id));
            adView.setVisibility(View.VISIBLE);
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }else {
            adView.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_item_bulk_downloader, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_stop_all:
                String stopAllText;
                // A restart runs downloadMedia again on the whole list. That resets both counters
                // and the failed list, so the status afterwards covers only the new run.
                if (stopped) {
                    downloadMedia(mediaList);
                    item.setTitle("Stop All");
                    stopped=false;
                    adapter.notifyDataSetChanged();
                    stopAllText = "Bulk download running..";
                }else {
                    // The counters and failedList are left unchanged, so the status sheet still
                    // reports the progress made before the stop.
                    PRDownloader.cancelAll();
                    item.setTitle("Start All");
                    stopped=true;
                    adapter.notifyDataSetChanged();
                    stopAllText = "All downloads was stopped.";
                }
                Toast.makeText(this, stopAllText, Toast.LENGTH_SHORT).show();
                return true;
            case R.id.action_info:
                statusDialog = new BottomSheetDialog(this);
                View dialogView = getLayoutInflater().inflate(R.layout.layout_status_downloader, null);
                statusDialog.setContentView(dialogView);
                Button redownloadBtn = dialogView.findViewById(R.id.btn_redownload);
                TextView statusText = dialogView.findViewById(R.id.tv_status);
                // completedCount includes failed tasks, so they are taken off the success count.
                String status = "Download success: " + (completedCount - failedList.size()) + "/"+ totalCount + "\nDownload failed: " + failedList.size();
                statusText.setText(status);

                redownloadBtn.setOnClickListener(new BulkdownloaderOpenClickListener(BulkdownloaderActivity.this));
                statusDialog.setOnDismissListener(new BulkdownloaderDismissListener(BulkdownloaderActivity.this));
                // statusDialog is a public field, so the sheet stays reachable after this method
                // returns.
                statusDialog.show();
                return true;
        }

        // Items not handled above, such as the home button, fall through to the default handling.
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
        // Leaving the screen cancels all downloads, so no task keeps running without the screen
        // that counts its results.
        PRDownloader.cancelAll();
    }

    @Override
    public boolean onSupportNavigateUp() {
        BulkdownloaderActivity.this.finish();
        // Up navigation closes the screen and cancels downloads in the same way as onDestroy.
        PRDownloader.cancelAll();
        return true;
    }

    //region download features

    public final void downloadMedia(List<MediaDraft> mMediaList) {
        // Each run counts only its own failures toward the failed total and the result dialog.
        failedList.clear();
        completedCount = 0;
        totalCount = 0;
        // For an empty list the toast appears and the loop below does nothing, so totalCount stays
        // 0 and no result dialog follows.
        if (mMediaList.size()==0) {
            Toast.makeText(this, "Nothing to download.", Toast.LENGTH_SHORT).show();

        }
        pendingList = mMediaList;

        // The target folder is the external storage root plus the app name. mkdir creates only
        // that last level.
        String folder = Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name) + File.separator;
        File directory = new File(folder);
        if (!directory.exists())
            directory.mkdir();

        for (final MediaDraft media: mMediaList
                ) {
            currentIndex++;
            String url = media.getUrl();
            // Takes the last path segment of the URL and removes a trailing query that holds no
            // dot. For example, "abc.jpg?name=large" becomes "abc.jpg", but a query that contains
            // a dot is kept.
            String fileName = new File(url).getName().replaceFirst("[?][^.]+$", "");

            File mediaFile = new File(folder + "/" +fileName);

            // Only media that has not been recorded as downloaded yet
            if (AppUtils.findDownload(media.getId()) == null) {

                // Counted before the task starts, so totalCount is final before a completion
                // callback can compare against it.
                totalCount++;
                DownloadRequestBuilder request = new DownloadRequestBuilder(media.getUrl(), folder, fileName);
                com.downloader.request.DownloadRequest task = request.build();
                // The start, pause, cancel and progress listeners do nothing. Only the callback
                // passed to start() changes any state.
                task.setOnStartOrResumeListener(new com.downloader.OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {

                    }
                });
                task.setOnPauseListener(new com.downloader.OnPauseListener() {
                    @Override
                    public void onPause() {

                    }
                });
                task.setOnCancelListener(new com.downloader.OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
                task.setOnProgressListener(new com.downloader.OnProgressListener() {
                    @Override
                    public void onProgress(com.downloader.Progress progressMsg) {

                    }
                });
                // start() returns the library's id for this task, and that id is stored on the
                // item after the listener is set up.
                int downloadId = task.start(new com.downloader.OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Example: with totalCount 3, the third callback brings completedCount to
                        // 3. That matches totalCount, so "complete" is shown when nothing failed
                        // and "uncomplete" otherwise.
                        BulkdownloaderActivity.this.completedCount++;
                        // The action bar title becomes a running counter, such as "Status: 2/3".
                        statusText = "Status: " + completedCount + "/"+totalCount;
                        androidx.appcompat.app.ActionBar ab = BulkdownloaderActivity.this.getSupportActionBar();
                        ab.setTitle(statusText);
                        if (completedCount == totalCount){
                            if (failedList.size() <= 0) {
                                showResultDialog(BulkdownloaderActivity.this,BulkdownloaderActivity.this, "complete");
                            }else {
                                showResultDialog(BulkdownloaderActivity.this,BulkdownloaderActivity.this, "uncomplete");
                            }
                        }
                        // Recording the item makes later runs, such as Start All or a retry, skip
                        // it through findDownload.
                        AppUtils.addDownload(BulkdownloaderActivity.this, media);
                        adapter.notifyDataSetChanged();


                        // The media type comes only from whether the name contains ".mp4". Every
                        // other name is treated as an image.
                        if (fileName.contains(".mp4")) {
                            // The scan makes the new file visible to other apps. Its callback only
                            // writes the path and URI to the log.
                            MediaScannerConnection.scanFile(BulkdownloaderActivity.this,
                                    new String[]{mediaFile.getAbsolutePath()},
                                    new String[]{"video/mp4"},
                                    new MediaScannerConnection.OnScanCompletedListener() {
                                        public void onScanCompleted(String filePath, Uri uri) {
                                            Log.i("ExternalStorage", "Scanned " + filePath + ":");
                                            Log.i("ExternalStorage", "-> uri=" + uri);
                                        }
                                    });

                            ContentValues values = new ContentValues();
                            Date date = new Date();
                            // DATE_TAKEN is stored in milliseconds, while DATE_ADDED and
                            // DATE_MODIFIED are stored in seconds, which is why they are divided
                            // by 1000.
                            values.put(MediaStore.Video.Media.DATE_TAKEN, date.getTime());
                            values.put(MediaStore.Video.Media.DATE_ADDED, date.getTime() / 1000);
                            values.put(MediaStore.Video.Media.DATE_MODIFIED, date.getTime() / 1000);

                            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                            values.put(MediaStore.Video.Media.DATA, mediaFile.getAbsolutePath());
                            // RELATIVE_PATH places the entry under the app-name folder, and
                            // "document_id" stores the item's id with the row.
                            values.put(MediaStore.Video.Media.RELATIVE_PATH, getString(R.string.app_name) + File.separator);
                            values.put("document_id", media.getId());
                            getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        } else {
                            MediaScannerConnection.scanFile(BulkdownloaderActivity.this,
                                    new String[]{mediaFile.getAbsolutePath()},
                                    new String[]{"image/jpeg","image/png"},
                                    new MediaScannerConnection.OnScanCompletedListener() {
                                        public void onScanCompleted(String filePath, Uri uri) {
                                            Log.i("ExternalStorage", "Scanned " + filePath + ":");
                                            Log.i("ExternalStorage", "-> uri=" + uri);
                                        }
                                    });
                            ContentValues values = new ContentValues();
                            Date date = new Date();
                            values.put(MediaStore.Images.Media.DATE_TAKEN, date.getTime());
                            values.put(MediaStore.Images.Media.DATE_ADDED, date.getTime() / 1000);
                            values.put(MediaStore.Images.Media.DATE_MODIFIED, date.getTime() / 1000);
                            // The MIME type is set only for names containing ".jpg" or ".png". Any
                            // other image name is inserted without a MIME_TYPE value.
                            if (fileName.contains(".jpg")){
                                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                            }else if (fileName.contains(".png")){
                                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                            }
                            values.put(MediaStore.Images.Media.DATA, mediaFile.getAbsolutePath());
                            values.put(MediaStore.Images.Media.RELATIVE_PATH, getString(R.string.app_name) + File.separator);
                            values.put("document_id", media.getId());
                            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        }

                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // A failure is added to failedList and also counted as completed, so the
                        // run can still reach totalCount.
                        failedList.add(media);
                        BulkdownloaderActivity.this.completedCount++;

                        // Because this item was just added to failedList, the last task ending
                        // here always leads to "uncomplete". Example: with 2 tasks, if the first
                        // succeeds and the second fails, 2 == 2 and the dialog opens.
                        if (completedCount == totalCount && failedList.size()>0){
                            showResultDialog(BulkdownloaderActivity.this,BulkdownloaderActivity.this, "uncomplete");
                        }

                        // The toast shows the file name and the boolean that isServerError()
                        // returns.
                        Toast.makeText(BulkdownloaderActivity.this, "Failed to download: "+fileName +". Server message: "+error.isServerError(), Toast.LENGTH_SHORT).show();
                    }
                });
                // indexOf matches by equals, so the first matching entry in pendingList receives
                // the download id.
                pendingList.get(pendingList.indexOf(media)).setDownloadId(downloadId);

            }
        }
    }

    /**
     * type is compared without regard to case. "complete" offers a rating and "uncomplete" offers
     * a retry, while any other value shows a dialog with no title, message or buttons. The context
     * builds the dialog, and the activity is passed to the button listeners.
     */
    public static void showResultDialog(BulkdownloaderActivity activity, Context context, String type){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        if (type.equalsIgnoreCase("complete")){
            builder.setTitle("All downloads is complete!");
            builder.setMessage("Would you like to give us five starts ⭐⭐⭐⭐⭐ for our app?");
            builder.setPositiveButton("Yes", new RateAppClickListener(activity));
            builder.setNegativeButton("No", new BulkdownloaderCancelClickListener(activity));
        }else if (type.equalsIgnoreCase("uncomplete")){
            builder.setTitle("Download is uncomplete!");
            // The failure count is read when the dialog is built, so later failures do not update
            // the message.
            builder.setMessage("Found "+activity.failedList.size() + " media is failed to download. Would you like to re-download again?");
            builder.setPositiveButton("Yes", new BulkdownloaderRetryClickListener(activity));
            builder.setNegativeButton("No", new BulkdownloaderDismissClickListener(activity));
        }


        builder.show();
    }

    /**
     * Unlike downloadMedia, this resets no counters, does not clear failedList and leaves
     * totalCount unchanged. What happens at the end of each task is left to RedownloadCallback,
     * which receives the item, the file name and the target file.
     */
    public static void retryFailed(BulkdownloaderActivity activity) {

        // When the list is empty the toast appears and the loop below does nothing.
        if (activity.failedList.size() == 0) {
            Toast.makeText(activity, "Nothing to download.", Toast.LENGTH_SHORT).show();

        }

        String folder = Environment.getExternalStorageDirectory() + File.separator + activity.getResources().getString(R.string.app_name) + File.separator;
        File directory = new File(folder);
        if (!directory.exists())
            directory.mkdir();

        // The loop walks failedList itself, and items already recorded as downloaded are skipped
        // by the findDownload check.
        for (final MediaDraft media : activity.failedList
        ) {
            String url = media.getUrl();
            String fileName = new File(url).getName().replaceFirst("[?][^.]+$", "");

            File mediaFile = new File(folder + "/" + fileName);

            if (AppUtils.findDownload(media.getId()) == null) {
                DownloadRequestBuilder request = new DownloadRequestBuilder(media.getUrl(), folder, fileName);
                com.downloader.request.DownloadRequest task = request.build();
                task.setOnStartOrResumeListener(new BulkdownloaderCompletionListener(activity));
                task.setOnPauseListener(new BulkdownloaderPauseListener(activity));
                task.setOnCancelListener(new BulkdownloaderDoneListener(activity));
                task.setOnProgressListener(new BulkdownloaderEventListener(activity));
                // Unlike downloadMedia, the id returned by start() is not stored on the item here.
                task.start(new RedownloadCallback(activity, media, fileName, mediaFile));
            }
        }
    }

    //endregion
}
