/*
 * Stands in for PRDownloader's com.downloader.Progress (the library is not served).
 * totalBytes is the Content-Length the server sent, -1 when it sent none.
 */
package com.downloader;

public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
