package com.beldator.common.net.download;

/**
 * Where a download is saved and what to do as it goes; every callback runs on the main thread.
 */
public abstract class DownloadCallback {
    final String dirPath;
    final String fileName;

    public DownloadCallback(String dirPath, String fileName) {
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /** Bytes written so far out of max (-1 when the server gives no length). */
    public abstract void onProgress(long max, long value);

    /** result is the saved File. */
    public abstract void onSuccess(Object result);

    public abstract void onError(Throwable throwable);
}
