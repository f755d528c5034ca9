/*
 * Stand-in for Flexbox (com.google.android:flexbox; Maven Central serves only the AndroidX build,
 * which does not fit the support RecyclerView): whether items wrap onto new lines.
 */
package com.google.android.flexbox;

public interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}
