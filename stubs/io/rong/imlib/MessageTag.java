/*
 * Stand-in for RongCloud IMLib (io.rong.imlib): part of a small in-process replacement of the IM
 * SDK and its cloud, holding only the members that the app calls.
 */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a message type on the wire and says whether it is stored and counted as unread. A type that
 * names no flag (a follow or block notice) is only handed over: no conversation keeps it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = ISPERSISTED | 2;

    String value();

    int flag() default NONE;
}
