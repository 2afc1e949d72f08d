/*
 * Stands in for PRDownloader's com.downloader.Error (the library is not served).
 * isServerError() is true when the server answered with an HTTP error status (400 and above),
 * false when the connection or the file failed.
 */
package com.downloader;

public class Error {
    private boolean isServerError;

    public Error(boolean isServerError) {
        this.isServerError = isServerError;
    }

    public boolean isServerError() {
        return isServerError;
    }
}
