/*
 * Stand-in for the SVGA player's parsed animation (see SVGAParser).
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    private static final int FPS = 20;
    private static final int FRAMES = 20;

    public int getFPS() {
        return FPS;
    }

    public int getFrames() {
        return FRAMES;
    }
}
