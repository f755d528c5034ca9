/*
 * Stand-in for Fresco's ImagePipeline (see com.facebook.drawee.backends.pipeline.Fresco): fetches
 * a picture from a file, content, resource, asset or http(s) address off the main thread, keeps
 * downloads in the file cache and decoded pictures in a memory cache, and answers on the main
 * thread.
 */
package com.facebook.imagepipeline.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.facebook.cache.disk.FileCache;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class ImagePipeline {

    public interface Callback {
        /**
         * Gets the picture, or null and the failure.
         */
        void onResult(Bitmap bitmap, Throwable failure);
    }

    private final Context context;
    private final FileCache fileCache;
    private final boolean downsampleEnabled;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "image-pipeline");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final LruCache<String, Bitmap> memoryCache =
            new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    ImagePipeline(Context context, FileCache fileCache, boolean downsampleEnabled) {
        this.context = context;
        this.fileCache = fileCache;
        this.downsampleEnabled = downsampleEnabled;
    }

    public void clearMemoryCaches() {
        memoryCache.evictAll();
    }

    public void clearDiskCaches() {
        fileCache.clearAll();
    }

    public void clearCaches() {
        clearMemoryCaches();
        clearDiskCaches();
    }

    /**
     * Unlike Fresco, whose fetchDecodedImage takes a caller context and returns a DataSource of
     * closeable image references that the caller must close, this stub takes a callback. It
     * answers that callback on the main thread with a plain Bitmap or the failure, and returns the
     * Future of the background work.
     */
    public Future<?> fetchDecodedImage(final ImageRequest request, final Callback callback) {
        return executor.submit(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Throwable failure = null;
                try {
                    bitmap = decode(request);
                } catch (Exception | OutOfMemoryError e) {
                    failure = e;
                }
                final Bitmap result = bitmap;
                final Throwable error = failure;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result, error);
                    }
                });
            }
        });
    }

    /**
     * The decoded picture of the request if the memory cache holds it, else null.
     */
    public Bitmap getCachedImage(ImageRequest request) {
        return memoryCache.get(cacheKey(request));
    }

    private String cacheKey(ImageRequest request) {
        ResizeOptions resize = downsampleEnabled ? request.getResizeOptions() : null;
        return request.getSourceUri() + "|" + resize
                + (request.getPostprocessor() == null ? "" : "|" + request.getPostprocessor().getName());
    }

    private Bitmap decode(ImageRequest request) throws IOException {
        ResizeOptions resize = downsampleEnabled ? request.getResizeOptions() : null;
        String key = cacheKey(request);
        Bitmap cached = memoryCache.get(key);
        if (cached != null) {
            return cached;
        }
        byte[] data = read(request.getSourceUri());
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (resize != null && resize.width > 0 && resize.height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sampleSize = 1;
            while (options.outWidth / (sampleSize * 2) >= resize.width
                    && options.outHeight / (sampleSize * 2) >= resize.height) {
                sampleSize *= 2;
            }
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + request.getSourceUri());
        }
        if (request.getPostprocessor() != null) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            request.getPostprocessor().process(bitmap);
        }
        memoryCache.put(key, bitmap);
        return bitmap;
    }

    private byte[] read(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            File file = fileCache.getResource(uri.toString());
            if (file == null) {
                file = fileCache.insert(uri.toString(), download(uri));
            }
            return readAll(new FileInputStream(file));
        }
        if (scheme == null || "file".equals(scheme)) {
            return readAll(new FileInputStream(uri.getPath()));
        }
        if ("res".equals(scheme)) {
            return readAll(context.getResources().openRawResource(Integer.parseInt(uri.getLastPathSegment())));
        }
        if ("asset".equals(scheme)) {
            return readAll(context.getAssets().open(uri.getPath().substring(1)));
        }
        // Data URIs, which Fresco decodes itself, are handed to the content resolver here like any
        // other scheme not handled above.
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return readAll(in);
    }

    private static byte[] download(Uri uri) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + uri);
            }
            return readAll(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        }
    }
}
