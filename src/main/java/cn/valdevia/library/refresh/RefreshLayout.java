/*
 * Lets the user drag its content child down from the top to reveal a header laid out just above
 * it, and runs a task when the drag is released far enough. Touch handling turns finger movement
 * into the shared offset through moveTo, which reports pull progress to the header and the scale
 * listener and requests layout. onLayout then places the header ending at the offset and the
 * content shifted by it. refresh marks the layout busy, holds the header open and starts the task;
 * updateStatus or reset ends the refresh, releases the task and moves back to zero.
 */
package cn.valdevia.library.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh container. Its one content child is pulled down to show the header view; a
 * release past the header's refresh offset runs the task listener. The result given to
 * updateStatus ends the refresh and, by the status mode, shows the status view over the content.
 */
public class RefreshLayout extends ViewGroup {
    /**
     * Values of the statusMode attribute, compared in updateStatus.
     */
    public static final int STATUS_AUTO = 0;
    public static final int STATUS_HIDE = 1;
    public static final int STATUS_SHOW = 2;

    private final int touchSlop;
    private int statusMode;
    private View content;
    private View headerView;
    private View statusView;
    private RefreshHeader<Object> header;
    private RefreshFooter<Object> status;
    private RefreshTask<Object> task;
    /**
     * What task.execute returned for the running refresh; it is handed back to task.finish when
     * that refresh ends or is replaced.
     */
    private Object taskValue;
    private OnScaleListener scaleListener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private float lastY;
    private int offset;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Missing attributes fall back to auto mode and to the library's own header and status
        // layouts.
        TypedArray a = context.obtainStyledAttributes(attrs, RefreshResources.RefreshLayoutStyleable.RefreshLayout);
        statusMode = a.getInt(RefreshResources.RefreshLayoutStyleable.RefreshLayout_refresh_statusMode, STATUS_AUTO);
        int headerLayout = a.getResourceId(RefreshResources.RefreshLayoutStyleable.RefreshLayout_refresh_viewHeader,
                R.layout.refresh_view_header);
        int statusLayout = a.getResourceId(RefreshResources.RefreshLayoutStyleable.RefreshLayout_refresh_viewStatus,
                R.layout.refresh_view_status);
        a.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        headerView = inflater.inflate(headerLayout, this, false);
        // The inflated root views must implement RefreshHeader and RefreshFooter, or these casts
        // throw ClassCastException.
        header = (RefreshHeader<Object>) headerView;
        statusView = inflater.inflate(statusLayout, this, false);
        status = (RefreshFooter<Object>) statusView;
        statusView.setVisibility(GONE);
        addView(headerView);
        addView(statusView);
        // Gives the status view a callback that starts refresh on this layout, so the status view
        // itself can ask for a new refresh.
        status.onStateChanged(new RefreshState() {
            @Override
            public void refresh() {
                RefreshLayout.this.refresh();
            }
        });
        // The same starting state that reset() sets for header and status.
        header.reset();
        status.onStart();
    }

    /**
     * Keeps the status view above the content child, whatever order the children come in.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // bringToFront moves the status view to the end of the child list, so it is laid out and
        // drawn after the content and covers it.
        if (statusView != null && child != statusView) {
            statusView.bringToFront();
        }
    }

    public interface RefreshState {
        void refresh();
    }

    public interface OnScaleListener {
        void onScale(float progress);
    }

    /**
     * Releases the running refresh with the old task before the swap, so finish reaches the task
     * that produced the value.
     */
    public void setOnTaskListener(RefreshTask task) {
        releaseTask();
        this.task = task;
    }

    public void setOnScaleListener(OnScaleListener scaleListener) {
        this.scaleListener = scaleListener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Starts a refresh: the header shows its refreshing state and the task runs. One asked for while
     * another runs (a new search) replaces it, as the running task is released.
     */
    public void refresh() {
        refreshing = true;
        header.onComplete();
        if (statusView.getVisibility() == VISIBLE) {
            status.onEnd();
        }
        // Holds the content down by the header's full measured height; before the first measure
        // pass that height is 0 and the content does not move.
        moveTo(headerView.getMeasuredHeight());
        releaseTask();
        if (task != null) {
            taskValue = task.execute();
        }
    }

    public void autoRefresh() {
        refresh();
    }

    /**
     * Ends a refresh with its result. A null result is a network failure. The status view shows
     * over the content when the mode is show, or in auto mode when the status view takes the
     * result of a refresh as a failure (a failed load-more leaves the list in view).
     */
    public void updateStatus(Object statusInfo) {
        // Read before clearing, so auto mode can tell a refresh result from one that arrives with
        // no refresh running.
        boolean wasRefreshing = refreshing;
        refreshing = false;
        releaseTask();
        header.onStatusChanged(statusInfo);
        boolean failed = status.canTrigger(statusInfo);
        // E.g. in auto mode, a result for which canTrigger is true shows the status view after a
        // pull refresh but not when no refresh was running; hide mode keeps it gone in every case.
        boolean show = statusMode == STATUS_SHOW || (statusMode == STATUS_AUTO && failed && wasRefreshing);
        statusView.setVisibility(show ? VISIBLE : GONE);
        moveTo(0);
    }

    public void setStatusInfo(Object statusInfo) {
        updateStatus(statusInfo);
    }

    public void showStatus(Object statusInfo) {
        updateStatus(statusInfo);
    }

    public void finishRefresh(Object statusInfo) {
        updateStatus(statusInfo);
    }

    /**
     * Drops a running refresh and hides the header and status view.
     */
    public void reset() {
        refreshing = false;
        releaseTask();
        header.reset();
        status.onStart();
        statusView.setVisibility(GONE);
        moveTo(0);
    }

    private void releaseTask() {
        // finish runs only when a task produced a non-null value; the value is cleared either way,
        // so it is never finished twice.
        if (task != null && taskValue != null) {
            task.finish(taskValue);
        }
        taskValue = null;
    }

    /**
     * Picks the first child that is neither the header nor the status view and caches it; while no
     * such child exists it returns null and searches again on the next call.
     */
    private View content() {
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != statusView) {
                    content = child;
                    break;
                }
            }
        }
        return content;
    }

    private void moveTo(int newOffset) {
        offset = Math.max(newOffset, 0);
        int refreshOffset = header.getRefreshOffsetPosition();
        // E.g. a refresh offset of 120 with an offset of 60 gives 0.5, and with 180 gives 1.5; a
        // refresh offset of 0 or less always gives 0.
        float progress = refreshOffset > 0 ? (float) offset / refreshOffset : 0;
        header.onMove(progress);
        if (scaleListener != null) {
            scaleListener.onScale(progress);
        }
        requestLayout();
    }

    private boolean canPull() {
        View view = content();
        // A pull may start only when no refresh runs and the content is scrolled to its top, or
        // when there is no content.
        return !refreshing && (view == null || !view.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // lastY is reset where the drag starts, so the slop distance is not added to the
                // offset.
                if (!dragging && canPull() && ev.getY() - downY > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                dragging = false;
        }
        // Returning true takes the rest of the gesture from the content and sends it to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                // Claims the gesture when no child took the down event, so the following moves
                // arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canPull() && ev.getY() - downY > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                if (dragging) {
                    boolean wasReady = offset >= header.getRefreshOffsetPosition();
                    // Uses half the finger movement: a 40 px move changes the offset by 20. Moving
                    // up lowers it, never below 0.
                    moveTo(offset + (int) ((ev.getY() - lastY) / 2));
                    lastY = ev.getY();
                    boolean ready = offset >= header.getRefreshOffsetPosition();
                    // The header hears onRefreshing once as the offset crosses the refresh offset
                    // going down, and reset once as it falls back. E.g. with refresh offset 120
                    // and offset 110, a 20 px move gives 120 and onRefreshing.
                    if (ready && !wasReady) {
                        header.onRefreshing();
                    } else if (!ready && wasReady) {
                        header.reset();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // The offset > 0 check keeps a release with no pull from refreshing when the
                    // refresh offset is 0 or less.
                    if (offset >= header.getRefreshOffsetPosition() && offset > 0) {
                        refresh();
                    } else {
                        header.reset();
                        moveTo(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken from the spec size whatever the spec mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && content() != null) {
            // Inside a scrolling parent the content decides the height.
            content().measure(contentWidth, heightMeasureSpec);
            height = content().getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        int contentHeight = MeasureSpec.makeMeasureSpec(Math.max(height - getPaddingTop() - getPaddingBottom(), 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView) {
                // An unspecified height lets the header take its natural height, which refresh and
                // onLayout use.
                child.measure(contentWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else if (child.getVisibility() != GONE) {
                // Visible children other than the header fill the padded area exactly; a gone
                // status view is not measured.
                child.measure(contentWidth, contentHeight);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView) {
                int h = child.getMeasuredHeight();
                // The header's bottom sits at the content's shifted top, so at offset 0 it lies
                // wholly above the padded top.
                child.layout(left, top + offset - h, left + child.getMeasuredWidth(), top + offset);
            } else if (child.getVisibility() != GONE) {
                // The status view stays in place while the content moves, so it covers the same
                // area during a pull.
                int shift = child == statusView ? 0 : offset;
                child.layout(left, top + shift, left + child.getMeasuredWidth(), top + shift + child.getMeasuredHeight());
            }
        }
    }
}
