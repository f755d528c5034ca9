/*
 * Stand-in for Fresco's ImagePipelineConfig (see com.facebook.drawee.backends.pipeline.Fresco).
 */
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;

public class ImagePipelineConfig {

    final boolean downsampleEnabled;
    final DiskCacheConfig mainDiskCacheConfig;

    private ImagePipelineConfig(Builder builder) {
        downsampleEnabled = builder.downsampleEnabled;
        mainDiskCacheConfig = builder.mainDiskCacheConfig != null
                ? builder.mainDiskCacheConfig : DiskCacheConfig.newBuilder(builder.context).build();
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private boolean downsampleEnabled;
        private DiskCacheConfig mainDiskCacheConfig;

        /**
         * Unlike Fresco, which rejects a null context here, this stub fails on one only in
         * build(), and only when no disk cache config was set.
         */
        private Builder(Context context) {
            this.context = context;
        }

        /**
         * With downsampling on, a request's ResizeOptions decode the picture at a smaller size.
         */
        public Builder setDownsampleEnabled(boolean downsampleEnabled) {
            this.downsampleEnabled = downsampleEnabled;
            return this;
        }

        public Builder setMainDiskCacheConfig(DiskCacheConfig mainDiskCacheConfig) {
            this.mainDiskCacheConfig = mainDiskCacheConfig;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
