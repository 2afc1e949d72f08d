/*
 * Stands in for PRDownloader's request queue (the library is not served): the running downloads
 * by id, so that PRDownloader can cancel one or all of them.
 */
package com.downloader.internal;

import com.downloader.request.DownloadRequest;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadRequestQueue {
    private static final Map<Integer, DownloadRequest> currentRequestMap = new ConcurrentHashMap<>();

    public static void add(int downloadId, DownloadRequest request) {
        currentRequestMap.put(downloadId, request);
    }

    /**
     * Removes the entry only while it still holds this request, not a later one with the same id.
     */
    public static void remove(int downloadId, DownloadRequest request) {
        currentRequestMap.remove(downloadId, request);
    }

    public static void cancel(int downloadId) {
        DownloadRequest request = currentRequestMap.get(downloadId);
        if (request != null) {
            request.cancel();
        }
    }

    public static void cancelAll() {
        for (DownloadRequest request : new ArrayList<>(currentRequestMap.values())) {
            request.cancel();
        }
    }
}
