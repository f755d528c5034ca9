/*
 * Stand-in for RongCloud IMLib (io.rong.imlib): part of a small in-process replacement of the IM
 * SDK and its cloud, holding only the members that the app calls.
 */
package io.rong.imlib;

/**
 * Thrown when a registered message class carries no {@link MessageTag}.
 */
public class AnnotationNotFoundException extends Exception {
    public AnnotationNotFoundException(String message) {
        super(message);
    }
}
