/*
 * Stand-in for Fresco's Postprocessor (see com.facebook.drawee.backends.pipeline.Fresco).
 */
package com.facebook.imagepipeline.request;

import android.graphics.Bitmap;

public interface Postprocessor {

    /**
     * Names the processing, so that processed and plain pictures are cached apart.
     */
    String getName();

    /**
     * Changes the given mutable bitmap in place.
     */
    void process(Bitmap bitmap);
}
