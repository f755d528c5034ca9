/*
 * Stand-in for Fresco's ImagePipelineFactory (see com.facebook.drawee.backends.pipeline.Fresco).
 */
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.cache.disk.FileCache;

public class ImagePipelineFactory {

    private final FileCache mainFileCache;
    private final ImagePipeline imagePipeline;

    /**
     * Takes a context beside the config, where Fresco's constructor takes the config alone.
     */
    public ImagePipelineFactory(Context context, ImagePipelineConfig config) {
        mainFileCache = new FileCache(config.mainDiskCacheConfig);
        imagePipeline = new ImagePipeline(context, mainFileCache, config.downsampleEnabled);
    }

    public FileCache getMainFileCache() {
        return mainFileCache;
    }

    public ImagePipeline getImagePipeline() {
        return imagePipeline;
    }
}
