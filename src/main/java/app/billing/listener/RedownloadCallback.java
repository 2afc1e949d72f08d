/*
 * Completion handler for one re-download started from the bulk downloader screen. On success it
 * removes the item from the activity's failed list, records it as a download and refreshes the
 * list adapter. It then asks the media scanner to index the file and inserts a matching MediaStore
 * row, using video columns when the name contains .mp4 and image columns otherwise. On error it
 * shows a short toast naming the file. The activity, item, file name and file are fixed at
 * construction and must describe the same download.
 */
package app.billing.listener;

import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.video.photo.downloader.twitter.bulk.activity.BulkdownloaderActivity;
import com.videodownloader.twitter.bulk.R;

import app.model.MediaDraft;

import com.downloader.OnDownloadListener;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

import java.io.File;
import java.util.Date;

public class RedownloadCallback implements OnDownloadListener {

    public final BulkdownloaderActivity activity;
    public final MediaDraft item;
    public final String fileName;
    public final File file;

    public RedownloadCallback(BulkdownloaderActivity activity, MediaDraft item, String fileName, File file) {
        this.activity = activity;
        this.item = item;
        this.fileName = fileName;
        this.file = file;
    }

    @Override
    public void onDownloadComplete() {
        // The list is updated and the download recorded before notifyDataSetChanged, so the
        // refreshed adapter no longer shows this item among the failures.
        activity.failedList.remove(item);
        AppUtils.addDownload(this.activity, this.item);
        activity.adapter.notifyDataSetChanged();

        // The test uses contains, not endsWith, so a name such as clip.mp4.tmp also takes the
        // video branch.
        if (this.fileName.contains(".mp4")) {
            // The scan result is only logged; the MediaStore insert below does not wait for it.
            MediaScannerConnection.scanFile(this.activity, new String[]{this.file.getAbsolutePath()}, new String[]{"video/mp4"},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });
            // Media store columns for the downloaded video.
            ContentValues values = new ContentValues();
            Date date = new Date();
            // DATE_TAKEN is stored in milliseconds, while DATE_ADDED and DATE_MODIFIED use whole
            // seconds by integer division, so 5500 ms becomes 5.
            values.put(MediaStore.Video.Media.DATE_TAKEN, date.getTime());
            values.put(MediaStore.Video.Media.DATE_ADDED, date.getTime() / 1000);
            values.put(MediaStore.Video.Media.DATE_MODIFIED, date.getTime() / 1000);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
            // The relative path is the app_name string followed by the platform separator, for
            // example the app name plus a trailing slash.
            values.put(MediaStore.Video.Media.RELATIVE_PATH, activity.getString(R.string.app_name) + File.separator);
            // The row is tied to the item through its id in DOCUMENT_ID.
            values.put(MediaStore.Video.Media.DOCUMENT_ID, item.getId());
            // Add a new media store record with the values just set.
            Uri uri  = activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            // The image scan always offers both JPEG and PNG types, whatever the file's own
            // extension.
            MediaScannerConnection.scanFile(this.activity, new String[]{this.file.getAbsolutePath()}, new String[]{"image/jpeg", "image/png"},
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });

            // Media store columns for the downloaded image.
            ContentValues values = new ContentValues();
            Date date = new Date();
            values.put(MediaStore.Images.Media.DATE_TAKEN, date.getTime());
            values.put(MediaStore.Images.Media.DATE_ADDED, date.getTime() / 1000);
            values.put(MediaStore.Images.Media.DATE_MODIFIED, date.getTime() / 1000);
            // The .jpg check comes first, so a name containing both gets image/jpeg; a name with
            // neither gets no MIME_TYPE column.
            if (this.fileName.contains(".jpg")) {
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            } else if (this.fileName.contains(".png")) {
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            }

            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.RELATIVE_PATH, activity.getString(R.string.app_name) + File.separator);
            values.put(MediaStore.Images.Media.DOCUMENT_ID, item.getId());
            // Add a new media store record with the values just set.
            Uri uri  = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
    }

    @Override
    public void onError(com.downloader.Error error) {
        // The toast appends the boolean from isServerError, so the message ends in true or false
        // rather than any server text.
        Toast.makeText(this.activity, new StringBuilder("Failed to re-download: ")
                .append(this.fileName)
                .append(". Server message: ")
                .append(error.isServerError()).toString(), Toast.LENGTH_SHORT).show();
    }
}
