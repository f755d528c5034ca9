/*
 * Stand-in for the SVGA player (com.opensource.svgaplayer, not served by Maven Central), an
 * animation renderer: not rebuilt. A file parses when it can be read; its entity runs one second
 * a loop and draws nothing.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext();
    }

    public void parse(String assetsName, ParseCompletion callback) {
        decodeFromAssets(assetsName, callback);
    }

    /**
     * Reads the named file from the app's assets off the main thread and answers on it.
     */
    public void decodeFromAssets(final String assetsName, final ParseCompletion callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = context.getAssets().open(assetsName)) {
                    answer(in.read() != -1, callback);
                } catch (IOException e) {
                    answer(false, callback);
                }
            }
        }, "svga-parser").start();
    }

    /**
     * Reads the stream (a downloaded movie) off the main thread and answers on it; the cache key
     * is not used here.
     */
    public void decodeFromInputStream(final InputStream in, String cacheKey, final ParseCompletion callback,
                                      final boolean closeInputStream) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean readable;
                try {
                    readable = in.read() != -1;
                } catch (IOException e) {
                    readable = false;
                }
                try {
                    if (closeInputStream) in.close();
                } catch (IOException ignored) {
                }
                answer(readable, callback);
            }
        }, "svga-parser").start();
    }

    private static void answer(final boolean parsed, final ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (parsed) {
                    callback.onComplete(new SVGAVideoEntity());
                } else {
                    callback.onError();
                }
            }
        });
    }
}
