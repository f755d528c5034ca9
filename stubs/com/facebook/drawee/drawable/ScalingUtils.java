/*
 * Stand-in for Fresco's ScalingUtils (see com.facebook.drawee.backends.pipeline.Fresco): each scale
 * type maps to the ImageView scale type that draws it.
 */
package com.facebook.drawee.drawable;

import android.widget.ImageView;

public class ScalingUtils {

    private ScalingUtils() {
    }

    public static final class ScaleType {
        public static final ScaleType FIT_XY = new ScaleType(ImageView.ScaleType.FIT_XY);
        public static final ScaleType FIT_START = new ScaleType(ImageView.ScaleType.FIT_START);
        public static final ScaleType FIT_CENTER = new ScaleType(ImageView.ScaleType.FIT_CENTER);
        public static final ScaleType FIT_END = new ScaleType(ImageView.ScaleType.FIT_END);
        public static final ScaleType CENTER = new ScaleType(ImageView.ScaleType.CENTER);
        public static final ScaleType CENTER_INSIDE = new ScaleType(ImageView.ScaleType.CENTER_INSIDE);
        public static final ScaleType CENTER_CROP = new ScaleType(ImageView.ScaleType.CENTER_CROP);

        /**
         * In the order of the scale-type values that layouts give (fitXY = 0 ... centerCrop = 6).
         */
        private static final ScaleType[] BY_XML_VALUE = {FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER, CENTER_INSIDE, CENTER_CROP};

        private final ImageView.ScaleType imageViewScaleType;

        private ScaleType(ImageView.ScaleType imageViewScaleType) {
            this.imageViewScaleType = imageViewScaleType;
        }

        public ImageView.ScaleType getImageViewScaleType() {
            return imageViewScaleType;
        }

        /**
         * The scale type for a layout's value, or the default for a value out of range.
         */
        public static ScaleType fromXmlValue(int value, ScaleType defaultType) {
            return value >= 0 && value < BY_XML_VALUE.length ? BY_XML_VALUE[value] : defaultType;
        }
    }
}
