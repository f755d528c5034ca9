/*
 * Stand-in for the wheel view's selection listener (see com.contrarywind.view.WheelView).
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
