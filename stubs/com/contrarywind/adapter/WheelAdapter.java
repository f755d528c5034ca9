/*
 * Stand-in for the wheel view's adapter (com.contrarywind:wheelview, not served by Maven Central;
 * see com.contrarywind.view.WheelView).
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
