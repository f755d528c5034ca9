/*
 * Stand-in for Fresco's ImageRequestBuilder (see com.facebook.drawee.backends.pipeline.Fresco).
 */
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;

public class ImageRequestBuilder {

    Uri sourceUri;
    ResizeOptions resizeOptions;
    Postprocessor postprocessor;

    private ImageRequestBuilder(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    public ImageRequestBuilder setResizeOptions(ResizeOptions resizeOptions) {
        this.resizeOptions = resizeOptions;
        return this;
    }

    public ImageRequestBuilder setPostprocessor(Postprocessor postprocessor) {
        this.postprocessor = postprocessor;
        return this;
    }

    /**
     * Fresco throws its own BuilderException here rather than a NullPointerException.
     */
    public ImageRequest build() {
        if (sourceUri == null) {
            throw new NullPointerException("Source must be set!");
        }
        return new ImageRequest(this);
    }
}
