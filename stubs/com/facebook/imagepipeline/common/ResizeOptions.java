/*
 * Stand-in for Fresco's ResizeOptions (see com.facebook.drawee.backends.pipeline.Fresco).
 */
package com.facebook.imagepipeline.common;

/**
 * Accepts any width and height, where Fresco's constructor rejects values that are not above zero.
 */
public class ResizeOptions {

    public final int width;
    public final int height;

    public ResizeOptions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
