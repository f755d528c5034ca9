/*
 * Callbacks for a header view: reset, status updates, offsets, refreshing, completion and its
 * refresh offset.
 */
package cn.valdevia.library.refresh;

public interface RefreshHeader<StatusInfo> {
    void reset();

    void onStatusChanged(StatusInfo statusInfo);

    void onMove(float offset);

    void onRefreshing();

    void onComplete();

    int getRefreshOffsetPosition();
}
