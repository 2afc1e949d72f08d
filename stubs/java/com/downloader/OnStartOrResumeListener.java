/*
 * Stands in for PRDownloader's com.downloader.OnStartOrResumeListener (the library is not served).
 * Called on the main thread when the server has answered and the file starts to be written.
 */
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
