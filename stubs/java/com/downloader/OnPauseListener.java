/*
 * Stands in for PRDownloader's com.downloader.OnPauseListener (the library is not served).
 * Set by the app but never called: the app never pauses a download.
 */
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
