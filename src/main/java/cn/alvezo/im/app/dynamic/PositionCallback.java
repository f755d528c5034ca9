/*
 * Callback that reports a selected position as an int.
 */
package cn.alvezo.im.app.dynamic;

/**
 * 位置回调
 */
public interface PositionCallback {
    void onPositionSelected(int position);
}
