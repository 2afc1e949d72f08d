/*
 * Downloads one media item per broadcast into a folder named after the app on external storage,
 * shows a notification that tracks progress, and registers the finished file with the media store.
 * onCreate registers downloadReceiver for startDownloadAction, and onReceive checks the storage
 * permission, validates the URL, resolves and checks a file name, then hands a request to
 * PRDownloader. showDownloadNotification must run before any download callback, because it stores
 * the notificationBuilder and notificationManager fields that the progress, completion and error
 * callbacks reuse with the fixed notificationId. Each broadcast overwrites currentItem and those
 * fields. Binding returns a DownloadBinder that exposes the running service.
 */
package com.video.photo.downloader.twitter.bulk.service;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.videodownloader.twitter.bulk.R;

import com.video.photo.downloader.twitter.bulk.utils.AppUtils;
import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import app.ui2.DeleteDialog;
import app.model.MediaDraft;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Date;

public class DownloadService extends Service {
    /**
     * Intent extra key under which the receiver reads the MediaDraft parcel.
     */
    public static String extraFileUrl = "file_url_twitter";
    /**
     * Handles one start request per broadcast; every outcome except a successfully queued download
     * ends in a toast.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every branch that reaches message.show() assigns message first; only the path that
            // queues a download returns early, before that call.
            Toast message = null;
            // Without this permission nothing is read from the intent.
            boolean permissionGiven = ContextCompat.checkSelfPermission(DownloadService.this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            if (!permissionGiven) {
                message = Toast.makeText(context, "Please allow the files permission. Download operation require file permission.", Toast.LENGTH_SHORT);
            } else {
                // If the extra is missing, md is null and md.getUrl() on the next line throws
                // NullPointerException.
                MediaDraft md = intent.getParcelableExtra(DownloadService.extraFileUrl);
                // Kept on the service so showDownloadNotification can build the file name shown in
                // the notification.
                currentItem = md;
                String fileUrl = md.getUrl();
                boolean validUrl = false;
                try {
                    URL url = new URL(fileUrl);
                    url.toURI(); // url to uri
                    validUrl = true;
                } catch (Exception e) {
                    // malformed URL, validUrl stays false
                }
                if (validUrl) {
                    // The path ends with a separator, e.g. "<external root>/<app_name>/".
                    final String dirPath = android.os.Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name) + File.separator;
                    if (!new File(dirPath).exists()) {
                        // mkdir creates only this last level and its result is not checked.
                        new File(dirPath).mkdir();
                    }

                    final String fileName = DeleteDialog.getFileName(context, fileUrl);
                    // dirPath already ends with a separator; java.io.File normalizes the doubled
                    // separator, so fl is "<dir>/<fileName>".
                    final File fl = new File(dirPath + "/" + fileName);

                    // Canonical paths resolve "..", so a name such as "../x.jpg" lands outside
                    // dirPath and is rejected here.
                    if (!isInsideDir(new File(dirPath), fl)) {
                        message = Toast.makeText(DownloadService.this, "Not valid file name.", Toast.LENGTH_LONG);
                    } else if (!fl.exists()) {
                        try {
                            // Must run before start: onDownloadComplete and onError use
                            // notificationBuilder without a null check.
                            showDownloadNotification(DownloadService.this, currentItem);

                            DownloadRequestBuilder downloadRequest = new DownloadRequestBuilder(fileUrl, dirPath, fileName);
                            DownloadRequest downloadTask = downloadRequest.build();
                            // The start, pause and cancel listeners are empty; only progress,
                            // completion and error change what the user sees.
                            downloadTask.setOnStartOrResumeListener(new OnStartOrResumeListener() {
                                @Override
                                public void onStartOrResume() {
                                }
                            });
                            downloadTask.setOnPauseListener(new OnPauseListener() {
                                @Override
                                public void onPause() {
                                }
                            });
                            downloadTask.setOnCancelListener(new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            });
                            downloadTask.setOnProgressListener(new OnProgressListener() {
                                @Override
                                public void onProgress(Progress progress) {
                                    if (notificationBuilder != null) {
                                        // Byte counts are cast from long to int, so sizes above
                                        // Integer.MAX_VALUE bytes wrap to negative numbers.
                                        int totalBytes = (int)progress.totalBytes; // total file size
                                        int currentDownloaded = (int)progress.currentBytes; // current downloaded size
                                        // false selects a determinate bar, e.g. 250000 of 1000000
                                        // bytes shows it a quarter full.
                                        notificationBuilder.setProgress(totalBytes, currentDownloaded, false);
                                        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
                                        // Reposting under the same id updates the notification in
                                        // place, and setOnlyAlertOnce keeps these repeated updates
                                        // silent.
                                        notificationManager.notify(notificationId, notificationBuilder.build());
                                    }
                                }
                            });
                            // start only queues the download; the callbacks run later, after
                            // onReceive has already returned.
                            downloadTask.start(new OnDownloadListener() {
                                @Override
                                public void onDownloadComplete() {
                                    Toast.makeText(DownloadService.this, "Download successful: " + fileName, Toast.LENGTH_LONG).show();
                                    notificationBuilder.setContentTitle("Download successfull");
                                    notificationBuilder.setContentText(fileName);
                                    notificationBuilder.setSmallIcon(R.drawable.ic_notification);
                                    notificationManager.notify(notificationId, notificationBuilder.build());

                                    // The item is recorded through AppUtils only on success, not
                                    // on error.
                                    AppUtils.addDownload(DownloadService.this, md);

                                    // A substring test, so any name containing ".mp4" anywhere,
                                    // e.g. "a.mp4.jpg", takes the video branch.
                                    if(fileName.contains(".mp4")) {
                                        MediaScannerConnection.scanFile(DownloadService.this, new String[]{fl.getAbsolutePath()}, new String[]{"video/mp4"},
                                                new MediaScannerConnection.OnScanCompletedListener() {
                                                    @Override
                                                    public void onScanCompleted(String path, Uri uri) {
                                                        Log.i("ExternalStorage", "Scanned " + path + ":");
                                                        Log.i("ExternalStorage", "-> uri=" + uri);
                                                    }
                                                });
                                        ContentValues values = new ContentValues();
                                        Date now = new Date();
                                        // datetaken is stored in milliseconds, while date_added
                                        // and date_modified are in seconds, e.g. 5000 ms becomes
                                        // 5.
                                        values.put("datetaken", now.getTime());
                                        values.put("date_added", now.getTime() / 1000);
                                        values.put("date_modified", now.getTime() / 1000);
                                        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                                        values.put(MediaStore.Video.Media.DATA, fl.getAbsolutePath());
                                        values.put(MediaStore.Video.Media.RELATIVE_PATH, getString(R.string.app_name) + File.separator);
                                        // The MediaDraft id is stored as the row's DOCUMENT_ID.
                                        values.put(MediaStore.Video.Media.DOCUMENT_ID, md.getId());

                                        DownloadService.this.getContentResolver().insert(
                                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                                values
                                        );

                                    }else {
                                        // The image path is scanned as well as inserted below, the
                                        // same two steps as the video branch.
                                        MediaScannerConnection.scanFile(DownloadService.this, new String[]{fl.getAbsolutePath()}, new String[]{"image/jpeg", "image/png"},
                                                new MediaScannerConnection.OnScanCompletedListener() {
                                                    @Override
                                                    public void onScanCompleted(String path, Uri uri) {
                                                        Log.i("ExternalStorage", "Scanned " + path + ":");
                                                        Log.i("ExternalStorage", "-> uri=" + uri);
                                                    }
                                                });


                                        ContentValues values = new ContentValues();
                                        Date now = new Date();
                                        values.put("datetaken", now.getTime());
                                        values.put("date_added", now.getTime() / 1000);
                                        values.put("date_modified", now.getTime() / 1000);
                                        // A name with neither ".jpg" nor ".png" gets no MIME_TYPE
                                        // in the inserted row.
                                        if(fileName.contains(".jpg")) {
                                            // The Video.Media column constants are inherited from
                                            // MediaStore.MediaColumns, so they name the same
                                            // columns in the Images table.
                                            values.put(MediaStore.Video.Media.MIME_TYPE, "image/jpeg");
                                        }else if(fileName.contains(".png")) {
                                            values.put(MediaStore.Video.Media.MIME_TYPE, "image/png");
                                        }
                                        values.put(MediaStore.Video.Media.DATA, fl.getAbsolutePath());
                                        values.put(MediaStore.Video.Media.RELATIVE_PATH, getString(R.string.app_name) + File.separator);
                                        values.put(MediaStore.Video.Media.DOCUMENT_ID, md.getId());

                                        DownloadService.this.getContentResolver().insert(
                                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                values
                                        );
                                    }
                                }

                                @Override
                                public void onError(Error error) {
                                    // The toast appends the boolean from isServerError(), so the
                                    // text ends in "true" or "false".
                                    Toast.makeText(DownloadService.this, "Error. Failed to download: " + fileName + ". " + error.isServerError(), Toast.LENGTH_SHORT).show();
                                    notificationBuilder.setContentTitle("Download failed");
                                    notificationBuilder.setSmallIcon(R.drawable.ic_notification);
                                    notificationBuilder.setContentText(fileName);
                                    notificationManager.notify(notificationId, notificationBuilder.build());
                                }
                            });

                            // Shown right after queuing; the return skips message.show() because
                            // message is still null on this path.
                            Toast.makeText(DownloadService.this, "Starting download: " + fileName, Toast.LENGTH_LONG).show();
                            return;
                        } catch (Exception e) {
                            // Catches exceptions thrown while building or queuing the request, not
                            // failures reported later to onError.
                            message = Toast.makeText(DownloadService.this, "Nothing to download. = " + e.getLocalizedMessage() + ".\n Try again later, please!", Toast.LENGTH_LONG);
                        }

                    } else {
                        message = Toast.makeText(DownloadService.this, fileName + " - File already downloaded.", Toast.LENGTH_LONG);
                    }
                } else {
                    message = Toast.makeText(DownloadService.this, "Not valid URL.", Toast.LENGTH_LONG);
                }
            }
            message.show();
        }
    };

    /**
     * Both fields are null until showDownloadNotification first runs.
     */
    public NotificationManagerCompat notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    /**
     * A single fixed id means each new download replaces the previous notification.
     */
    public static int notificationId = 56783;

    /**
     * The action onCreate registers the download receiver for.
     */
    public static String startDownloadAction = "start_download_file_twitter";
    /**
     * The item from the most recent broadcast; each new request replaces it.
     */
    public MediaDraft currentItem;

    /**
     * Static, but it writes the service's notificationBuilder and notificationManager, which the
     * download callbacks then read.
     */
    public static void showDownloadNotification(DownloadService service, MediaDraft currentItem) {
        String fileName = DeleteDialog.getFileName(service, currentItem.getUrl());

        // On Android 8 and later, a notification posted to a channel id that has not been created
        // is not displayed.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(service, "twitter_downloader_bulk");
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setContentTitle("Downloading");
        notificationBuilder.setContentText(fileName);
        notificationBuilder.setPriority(Notification.PRIORITY_DEFAULT);
        notificationBuilder.setDefaults(Notification.DEFAULT_LIGHTS);
        // setDefaults with DEFAULT_LIGHTS also sets Notification.FLAG_SHOW_LIGHTS.
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setAutoCancel(true);
        // A pattern with a zero delay and no vibration segments.
        notificationBuilder.setVibrate(new long[] { 0 });

        service.notificationBuilder = notificationBuilder;

        service.notificationManager = NotificationManagerCompat.from(service);
        // Later updates use the same notificationId, so they target this same notification.
        service.notificationManager.notify(notificationId, service.notificationBuilder.build());
    }

    /**
     * Appending the separator stops a sibling folder with the same prefix from matching, e.g. base
     * "/s/App" rejects "/s/AppX/f". The directory itself also returns false, and an IOException
     * while resolving returns false.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The receiver lives from onCreate to onDestroy, so downloads can start only while the
        // service exists. Only senders holding the app's signature permission reach it.
        IntentFilter filter = new IntentFilter(startDownloadAction);
        registerReceiver(downloadReceiver, filter, getPackageName() + ".permission.DOWNLOAD", null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind receives the same binder instance.
        return binder;
    }
    /**
     * Hands out the service itself; binding mainly keeps the service alive.
     */
    public final IBinder binder = new DownloadBinder();
    /**
     * Inner class, so getService returns the enclosing service instance.
     */
    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(downloadReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY: if the system kills the service, it is not recreated until a new start
        // or bind.
        return START_NOT_STICKY;
    }
}
