/*
 * Stands in for PRDownloader's com.downloader.request.DownloadRequest (the library is not served).
 * start() fetches the url over HTTP on a background thread into "<fileName>.temp" in dirPath and
 * renames it to fileName when all bytes have arrived. Start, progress, completion, error and
 * cancel are reported on the main thread. A cancelled download reports onCancel only, and its
 * partial file is removed; so is the partial file of a failed one.
 */
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;
import com.downloader.internal.DownloadRequestQueue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    private static final int TIMEOUT_MILLIS = 20000;
    /**
     * Progress is reported at most this often, so a large file does not flood the main thread.
     */
    private static final long PROGRESS_INTERVAL_NANOS = 100000000L;

    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnProgressListener onProgressListener;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnDownloadListener onDownloadListener;
    private int downloadId;
    private Handler mainHandler;
    private volatile HttpURLConnection connection;
    /**
     * Guarded by this: once one of them is set the other can no longer be.
     */
    private volatile boolean cancelled;
    private boolean finished;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        return this;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener onStartOrResumeListener) {
        this.onStartOrResumeListener = onStartOrResumeListener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener onPauseListener) {
        this.onPauseListener = onPauseListener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    /**
     * Returns the download id, the same for the same url, folder and file name.
     */
    public int start(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        this.downloadId = (url + File.separator + dirPath + File.separator + fileName).hashCode();
        this.mainHandler = new Handler(Looper.getMainLooper());
        DownloadRequestQueue.add(downloadId, this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "PRDownloader-" + downloadId).start();
        return downloadId;
    }

    /**
     * Stops the transfer and reports onCancel. Does nothing once the download has ended.
     */
    public void cancel() {
        synchronized (this) {
            if (cancelled || finished) {
                return;
            }
            cancelled = true;
        }
        DownloadRequestQueue.remove(downloadId, this);
        HttpURLConnection runningConnection = connection;
        if (runningConnection != null) {
            // Unblocks a read in progress; the download thread then removes the partial file.
            runningConnection.disconnect();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
            }
        });
    }

    private void download() {
        File tempFile = new File(dirPath, fileName + ".temp");
        Error error = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
            connection = urlConnection;
            urlConnection.setConnectTimeout(TIMEOUT_MILLIS);
            urlConnection.setReadTimeout(TIMEOUT_MILLIS);
            if (!cancelled) {
                int responseCode = urlConnection.getResponseCode();
                if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                    error = new Error(true);
                } else {
                    final long totalBytes = urlConnection.getContentLengthLong();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!cancelled && onStartOrResumeListener != null) {
                                onStartOrResumeListener.onStartOrResume();
                            }
                        }
                    });
                    new File(dirPath).mkdirs();
                    in = urlConnection.getInputStream();
                    out = new FileOutputStream(tempFile);
                    byte[] buffer = new byte[8192];
                    long currentBytes = 0;
                    long lastReport = System.nanoTime();
                    int count;
                    while (!cancelled && (count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        currentBytes += count;
                        if (System.nanoTime() - lastReport >= PROGRESS_INTERVAL_NANOS) {
                            lastReport = System.nanoTime();
                            postProgress(new Progress(currentBytes, totalBytes));
                        }
                    }
                    if (!cancelled) {
                        postProgress(new Progress(currentBytes, totalBytes));
                    }
                }
            }
        } catch (Exception e) {
            // Connection and file failures, and a url that is not http or https.
            error = new Error(false);
        } finally {
            close(in);
            close(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
        finish(tempFile, error);
    }

    private void postProgress(final Progress progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled && onProgressListener != null) {
                    onProgressListener.onProgress(progress);
                }
            }
        });
    }

    /**
     * Ends the download unless it was cancelled first, moves the finished file into place and
     * reports the outcome.
     */
    private void finish(File tempFile, Error error) {
        synchronized (this) {
            if (!cancelled) {
                finished = true;
            }
        }
        if (!finished) {
            tempFile.delete();
            return;
        }
        DownloadRequestQueue.remove(downloadId, this);
        if (error == null && !tempFile.renameTo(new File(dirPath, fileName))) {
            error = new Error(false);
        }
        if (error != null) {
            tempFile.delete();
        }
        final Error result = error;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    onDownloadListener.onDownloadComplete();
                } else {
                    onDownloadListener.onError(result);
                }
            }
        });
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing more to release
            }
        }
    }
}
