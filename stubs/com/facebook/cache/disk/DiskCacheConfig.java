/*
 * Stand-in for Fresco's DiskCacheConfig (see com.facebook.drawee.backends.pipeline.Fresco).
 */
package com.facebook.cache.disk;

import android.content.Context;

import java.io.File;

public class DiskCacheConfig {

    final File directory;

    private DiskCacheConfig(Builder builder) {
        directory = new File(builder.context.getApplicationContext().getCacheDir(), "image_cache");
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * The stand-in's cache reads its folder directly, so it keeps no index to fill.
         */
        public Builder setIndexPopulateAtStartupEnabled(boolean enabled) {
            return this;
        }

        public DiskCacheConfig build() {
            return new DiskCacheConfig(this);
        }
    }
}
