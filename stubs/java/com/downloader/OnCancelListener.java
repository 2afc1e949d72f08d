/*
 * Stands in for PRDownloader's com.downloader.OnCancelListener (the library is not served).
 * Called on the main thread when a running download is cancelled.
 */
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
