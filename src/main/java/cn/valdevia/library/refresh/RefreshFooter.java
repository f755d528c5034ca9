/*
 * Callbacks for a footer view: start and end, a status-based trigger check, state changes and
 * offsets.
 */
package cn.valdevia.library.refresh;

public interface RefreshFooter<StatusInfo> {
    void onStart();

    boolean canTrigger(StatusInfo statusInfo);

    void onStateChanged(RefreshLayout.RefreshState state);

    void onMove(float offset);

    void onEnd();
}
