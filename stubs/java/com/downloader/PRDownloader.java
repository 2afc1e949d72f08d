/*
 * Stands in for PRDownloader's com.downloader.PRDownloader (the library is not served): the entry
 * point to start downloads and to cancel running ones by id or all at once.
 */
package com.downloader;

import android.content.Context;

import com.downloader.internal.DownloadRequestQueue;

public class PRDownloader {
    /**
     * Nothing needs setting up: requests run on their own threads and no database is kept.
     */
    public static void initialize(Context context, PRDownloaderConfig config) {
    }

    /**
     * An id that is not running (unknown, finished or already cancelled) is ignored.
     */
    public static void cancel(int downloadId) {
        DownloadRequestQueue.cancel(downloadId);
    }

    public static void cancelAll() {
        DownloadRequestQueue.cancelAll();
    }
}
