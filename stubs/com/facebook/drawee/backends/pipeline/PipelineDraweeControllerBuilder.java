/*
 * Stand-in for Fresco's PipelineDraweeControllerBuilder (see Fresco in this package).
 */
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class PipelineDraweeControllerBuilder {

    private final ImagePipeline imagePipeline;
    private ImageRequest imageRequest;

    PipelineDraweeControllerBuilder(ImagePipeline imagePipeline) {
        this.imagePipeline = imagePipeline;
    }

    /**
     * The old controller is only a hint for reuse; a new controller is always built.
     */
    public PipelineDraweeControllerBuilder setOldController(DraweeController oldController) {
        // Fresco reinitializes an old controller of the same kind and returns it; here the
        // argument is ignored.
        return this;
    }

    public PipelineDraweeControllerBuilder setImageRequest(ImageRequest imageRequest) {
        this.imageRequest = imageRequest;
        return this;
    }

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        return setImageRequest(uri == null ? null : ImageRequestBuilder.newBuilderWithSource(uri).build());
    }

    public PipelineDraweeController build() {
        return new PipelineDraweeController(imagePipeline, imageRequest);
    }
}
