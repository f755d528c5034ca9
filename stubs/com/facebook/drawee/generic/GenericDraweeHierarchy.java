/*
 * Stand-in for Fresco's GenericDraweeHierarchy (see com.facebook.drawee.backends.pipeline.Fresco):
 * shows the placeholder until an image is set, then the image, in its view.
 */
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * Fresco's hierarchy is a layered drawable that fades between placeholder, image, failure and
 * progress layers, and its setImage takes a Drawable; this one puts a Bitmap or the placeholder
 * straight on an ImageView, with no fade and no other layers.
 */
public class GenericDraweeHierarchy {

    private final Resources resources;
    private final Drawable placeholderImage;
    private final ScalingUtils.ScaleType placeholderImageScaleType;
    private final ScalingUtils.ScaleType actualImageScaleType;
    private final boolean roundAsCircle;
    private ImageView view;
    private Drawable image;

    GenericDraweeHierarchy(GenericDraweeHierarchyBuilder builder) {
        resources = builder.resources;
        placeholderImage = builder.placeholderImage;
        placeholderImageScaleType = builder.placeholderImageScaleType;
        actualImageScaleType = builder.actualImageScaleType;
        roundAsCircle = builder.roundAsCircle;
    }

    /**
     * The view that draws this hierarchy.
     */
    public void showIn(ImageView view) {
        this.view = view;
        show();
    }

    public void reset() {
        image = null;
        show();
    }

    public void setImage(Bitmap bitmap) {
        if (roundAsCircle) {
            RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(resources, bitmap);
            rounded.setCircular(true);
            image = rounded;
        } else {
            image = new BitmapDrawable(resources, bitmap);
        }
        show();
    }

    /**
     * A failed load leaves the placeholder showing.
     */
    public void setFailure(Throwable throwable) {
        reset();
    }

    public boolean hasImage() {
        return image != null;
    }

    private void show() {
        if (view == null) {
            return;
        }
        if (image != null) {
            view.setScaleType(actualImageScaleType.getImageViewScaleType());
            view.setImageDrawable(image);
        } else {
            view.setScaleType(placeholderImageScaleType.getImageViewScaleType());
            view.setImageDrawable(placeholderImage);
        }
    }
}
