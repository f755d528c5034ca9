/*
 * Stand-in for RongCloud Push (io.rong.push): part of a small in-process replacement of the IM SDK,
 * holding only the members that the app calls. No push server exists here: a push reaches the app
 * only as the broadcast that the real push service would send.
 */
package io.rong.push.common;

public class RongException extends Exception {
    public RongException(String message) {
        super(message);
    }
}
