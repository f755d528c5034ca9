/*
 * Stand-in for Fresco's DraweeTransition (see com.facebook.drawee.backends.pipeline.Fresco):
 * hands on to the platform's bounds and image-matrix transitions.
 */
package com.facebook.drawee.view;

import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.TransitionSet;

import com.facebook.drawee.drawable.ScalingUtils;

public class DraweeTransition {

    private DraweeTransition() {
    }

    public static TransitionSet createTransitionSet(ScalingUtils.ScaleType fromScale, ScalingUtils.ScaleType toScale) {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.addTransition(new ChangeImageTransform());
        return transitionSet;
    }
}
