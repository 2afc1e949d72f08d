/*
 * Stands in for PRDownloader's com.downloader.PRDownloaderConfig (the library is not served).
 * The database setting is accepted, but no database is kept: a download is not resumed after
 * the app restarts.
 */
package com.downloader;

public class PRDownloaderConfig {
    private boolean databaseEnabled;

    private PRDownloaderConfig(Builder builder) {
        this.databaseEnabled = builder.databaseEnabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        boolean databaseEnabled;

        public Builder setDatabaseEnabled(boolean databaseEnabled) {
            this.databaseEnabled = databaseEnabled;
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(this);
        }
    }
}
