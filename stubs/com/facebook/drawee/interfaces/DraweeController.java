/*
 * Stand-in for Fresco's DraweeController (see com.facebook.drawee.backends.pipeline.Fresco).
 */
package com.facebook.drawee.interfaces;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

/**
 * Fresco's interface has more methods and takes any DraweeHierarchy.
 */
public interface DraweeController {

    GenericDraweeHierarchy getHierarchy();

    void setHierarchy(GenericDraweeHierarchy hierarchy);

    void onAttach();

    void onDetach();
}
