/*
 * Downloads a URL to dirPath/fileName, both taken from the callback, through one shared
 * OkHttpClient. The call is enqueued, so the body is written on OkHttp's worker thread, and every
 * callback is posted to the main looper through one Handler. Any IOException ends in onError,
 * whether it comes from the network, a non-2xx status, a directory that cannot be created, or the
 * file write.
 */
package com.beldator.common.net.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a URL to the callback's file on OkHttp's background thread and reports to the
 * callback on the main thread.
 */
public class DownloadManager {
    private static DownloadManager instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that two threads cannot create two instances.
     */
    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void download(String url, final DownloadCallback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("Download failed: HTTP " + response.code());
                    }
                    File dir = new File(callback.dirPath);
                    // An existing directory is used as is; mkdirs also creates any missing
                    // parents.
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("Cannot create " + dir);
                    }
                    final File file = new File(dir, callback.fileName);
                    // contentLength is -1 when the server sends no length, and that value reaches
                    // onProgress unchanged.
                    final long max = body.contentLength();
                    long written = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            written += read;
                            // Copied to a final local because the lambda runs later, after written
                            // has moved on.
                            final long value = written;
                            // One post per read of at most 8192 bytes: a 20000-byte body read in
                            // full buffers reports 8192, 16384 and 20000.
                            mainHandler.post(() -> callback.onProgress(max, value));
                        }
                    }
                    // Posted after the inner try has closed the file, so the file is complete when
                    // onSuccess runs.
                    mainHandler.post(() -> callback.onSuccess(file));
                } catch (IOException e) {
                    mainHandler.post(() -> callback.onError(e));
                }
            }
        });
    }
}
