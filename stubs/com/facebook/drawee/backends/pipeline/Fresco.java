/*
 * Stand-in for Fresco (com.facebook.fresco:fresco), whose start loads native code that cannot run
 * under Robolectric. Only the members the app calls; pictures are fetched, decoded and cached in
 * plain Java (see ImagePipeline).
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

public class Fresco {

    private static ImagePipelineFactory imagePipelineFactory;

    private Fresco() {
    }

    public static void initialize(Context context, ImagePipelineConfig config) {
        imagePipelineFactory = new ImagePipelineFactory(context.getApplicationContext(), config);
    }

    public static ImagePipelineFactory getImagePipelineFactory() {
        if (imagePipelineFactory == null) {
            throw new NullPointerException("ImagePipelineFactory was not initialized!");
        }
        return imagePipelineFactory;
    }

    public static ImagePipeline getImagePipeline() {
        return getImagePipelineFactory().getImagePipeline();
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder(getImagePipeline());
    }
}
