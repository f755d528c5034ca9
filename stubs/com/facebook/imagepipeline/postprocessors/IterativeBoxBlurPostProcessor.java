/*
 * Stand-in for Fresco's IterativeBoxBlurPostProcessor (see com.facebook.drawee.backends.pipeline.Fresco),
 * whose blur is native code: the same box blur in Java, run across then down, once per iteration.
 */
package com.facebook.imagepipeline.postprocessors;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.request.Postprocessor;

public class IterativeBoxBlurPostProcessor implements Postprocessor {

    private final int iterations;
    private final int blurRadius;

    public IterativeBoxBlurPostProcessor(int iterations, int blurRadius) {
        if (iterations <= 0 || blurRadius <= 0) {
            throw new IllegalArgumentException("iterations and blurRadius must be greater than 0");
        }
        this.iterations = iterations;
        this.blurRadius = blurRadius;
    }

    /**
     * Serves as the cache key, in the same form as the key Fresco's version gives from
     * getPostprocessorCacheKey.
     */
    @Override
    public String getName() {
        return "i" + iterations + "r" + blurRadius;
    }

    @Override
    public void process(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] line = new int[Math.max(width, height)];
        for (int n = 0; n < iterations; n++) {
            for (int y = 0; y < height; y++) {
                blurLine(pixels, y * width, 1, width, line);
            }
            for (int x = 0; x < width; x++) {
                blurLine(pixels, x, width, height, line);
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * Each pixel of the line becomes the mean of the pixels within blurRadius of it, the edge
     * pixels standing in for those past the ends.
     */
    private void blurLine(int[] pixels, int start, int step, int length, int[] out) {
        int diameter = blurRadius * 2 + 1;
        int a = 0, r = 0, g = 0, b = 0;
        for (int i = -blurRadius; i <= blurRadius; i++) {
            int p = pixels[start + clamp(i, length) * step];
            a += p >>> 24;
            r += (p >> 16) & 0xff;
            g += (p >> 8) & 0xff;
            b += p & 0xff;
        }
        for (int i = 0; i < length; i++) {
            out[i] = (a / diameter) << 24 | (r / diameter) << 16 | (g / diameter) << 8 | (b / diameter);
            int leaving = pixels[start + clamp(i - blurRadius, length) * step];
            int entering = pixels[start + clamp(i + blurRadius + 1, length) * step];
            a += (entering >>> 24) - (leaving >>> 24);
            r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
            g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
            b += (entering & 0xff) - (leaving & 0xff);
        }
        for (int i = 0; i < length; i++) {
            pixels[start + i * step] = out[i];
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }
}
