/*
 * Stand-in for Fresco's ImageRequest (see com.facebook.drawee.backends.pipeline.Fresco).
 */
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;

public class ImageRequest {

    private final Uri sourceUri;
    private final ResizeOptions resizeOptions;
    private final Postprocessor postprocessor;

    /**
     * Takes only three of the builder's settings, unlike Fresco's request, which keeps all of
     * them.
     */
    ImageRequest(ImageRequestBuilder builder) {
        sourceUri = builder.sourceUri;
        resizeOptions = builder.resizeOptions;
        postprocessor = builder.postprocessor;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public ResizeOptions getResizeOptions() {
        return resizeOptions;
    }

    public Postprocessor getPostprocessor() {
        return postprocessor;
    }
}
