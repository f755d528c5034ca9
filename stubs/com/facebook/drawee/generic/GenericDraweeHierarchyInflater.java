/*
 * Stand-in for Fresco's GenericDraweeHierarchyInflater (see com.facebook.drawee.backends.pipeline.Fresco):
 * reads the hierarchy attributes that res/values/attrs_sdks.xml declares.
 */
package com.facebook.drawee.generic;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchyInflater {

    private GenericDraweeHierarchyInflater() {
    }

    public static GenericDraweeHierarchyBuilder inflateBuilder(Context context, AttributeSet attrs) {
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());
        if (attrs == null) {
            return builder;
        }
        // Only attributes on the tag itself are read, matched by bare name; Fresco reads many more
        // through its styleable, which also takes values from styles.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("placeholderImage".equals(name)) {
                int resId = attrs.getAttributeResourceValue(i, 0);
                if (resId != 0) {
                    builder.placeholderImage = context.getResources().getDrawable(resId, context.getTheme());
                }
            } else if ("placeholderImageScaleType".equals(name)) {
                builder.placeholderImageScaleType = ScalingUtils.ScaleType.fromXmlValue(
                        attrs.getAttributeIntValue(i, -1), builder.placeholderImageScaleType);
            } else if ("actualImageScaleType".equals(name)) {
                builder.actualImageScaleType = ScalingUtils.ScaleType.fromXmlValue(
                        attrs.getAttributeIntValue(i, -1), builder.actualImageScaleType);
            } else if ("roundAsCircle".equals(name)) {
                builder.roundAsCircle = attrs.getAttributeBooleanValue(i, false);
            } else if ("viewAspectRatio".equals(name)) {
                builder.desiredAspectRatio = attrs.getAttributeFloatValue(i, 0);
            }
        }
        return builder;
    }
}
