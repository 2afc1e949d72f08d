/*
 * Stands in for PRDownloader's com.downloader.OnDownloadListener (the library is not served).
 * Called once on the main thread when a download ends, unless it was cancelled.
 */
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
