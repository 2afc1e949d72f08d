/*
 * Stands in for PRDownloader's com.downloader.request.DownloadRequestBuilder (the library is not
 * served): what to download and where to put it.
 */
package com.downloader.request;

public class DownloadRequestBuilder {
    String url;
    String dirPath;
    String fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(this);
    }
}
