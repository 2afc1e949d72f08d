/*
 * Stands in for PRDownloader's com.downloader.OnProgressListener (the library is not served).
 * Called on the main thread while the bytes of a download arrive.
 */
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
