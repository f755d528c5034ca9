/*
 * Drives a RecyclerView whose rows follow a small state machine: a single header row while idle,
 * during a first refresh or when a load left no data, then data rows, plus a footer row for
 * loading more that appears according to state and mode. setRecyclerView creates the shared
 * RefreshAdapter and LoadMoreScrollListener, and methods that reach the adapter need it to have
 * run first. A refresh or load-more calls RefreshTask.execute synchronously and keeps its value in
 * taskValue until the next state change or detach passes it to finish. Results arrive through
 * updateStatus, which sends them to onDataLoaded or onLoadMoreFailed depending on the current
 * state. Most transitions report a single row insert, removal or change, while resetState and
 * setMode rebind everything. Subclasses supply the data count, item holders and the header and
 * footer holders.
 */
package cn.valdevia.library.refresh;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclerRefreshHelper {
    /**
     * State values start at 1, and the adapter computes its row count and row types from the
     * current one, so every assignment to state must be paired with the matching adapter
     * notification.
     */
    private static final int STATE_IDLE = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_LOADED = 3;
    private static final int STATE_LOAD_MORE_READY = 4;
    private static final int STATE_LOADING_MORE = 5;
    private static final int STATE_LOAD_MORE_FAILED = 6;
    /**
     * MODE_FOOTER also shows the footer once data is loaded, MODE_HIDE drops it after a failed
     * load-more, and MODE_NONE does neither: no footer in LOADED, footer kept after a failure.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_FOOTER = 1;
    public static final int MODE_HIDE = 2;
    private int state;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private int mode;
    /**
     * Last value given to updateStatus; the header and footer re-read it whenever they are bound.
     */
    private Object statusInfo;
    /**
     * Read only by the scroll listener, which does nothing while it is false; footer taps and
     * setLoadMoreEnabled itself do not check it.
     */
    private boolean loadMoreEnabled;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * Stored as RefreshTask<Object> through an unchecked cast in setRefreshTask, so its value type
     * is not checked at runtime.
     */
    private RefreshTask<Object> refreshTask;
    /**
     * Value returned by the latest execute, held until a transition, setRefreshTask or a detach
     * passes it to finish and clears it; a null result is never passed to finish.
     */
    private Object taskValue;
    /**
     * Most recently created header and footer holders, assigned by the adapter's createHolder.
     * Transitions call their show methods directly, and they stay null until that row type has
     * been created.
     */
    private HeaderItemHolder<Object> headerHolder;
    private FooterItemHolder<Object> footerHolder;
    /**
     * Created once in setRecyclerView and reused if the view changes; null until then.
     */
    private RefreshAdapter adapter;
    private LoadMoreScrollListener scrollListener;

    /**
     * IDLE with MODE_NONE gives an adapter count of 1, the bare header row.
     */
    public RecyclerRefreshHelper() {
        state = STATE_IDLE;
        mode = MODE_NONE;
    }

    /**
     * Detaches the runner from any previous layout before installing a new one, so only the
     * current layout can start refreshes; passing null just detaches.
     */
    public void setRefreshLayout(RefreshLayout refreshLayout) {
        if (this.refreshLayout != null) {
            this.refreshLayout.setOnTaskListener(null);
        }
        this.refreshLayout = refreshLayout;
        if (this.refreshLayout == null) {
            return;
        }
        this.refreshLayout.setOnTaskListener(new RefreshTaskRunner(this));
    }

    /**
     * Adapts the layout's task callback to startRefresh. execute returns null, so the layout
     * receives no value and finish has nothing to release.
     */
    private static class RefreshTaskRunner extends RefreshTask<Object> {
        private RecyclerRefreshHelper owner;

        private RefreshTaskRunner(RecyclerRefreshHelper owner) {
            this.owner = owner;
        }

        @Override
        public Object execute() {
            owner.startRefresh();
            return null;
        }

        @Override
        public void finish(Object result) {

        }
    }

    /**
     * The adapter and scroll listener are unhooked from the old view before being attached to the
     * new one, so one set of instances serves one view at a time; passing null leaves them
     * detached.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        if (this.recyclerView == null) {
            return;
        }
        if (adapter == null) {
            adapter = new RefreshAdapter(this);
        }
        if (scrollListener == null) {
            scrollListener = new LoadMoreScrollListener(this);
        }
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * The mode decides whether the footer row exists, so the whole list is rebound instead of a
     * single row.
     */
    public final void setMode(int mode) {
        this.mode = mode;
        notifyDataChanged();
    }

    /**
     * A value still held from the old task is finished by the old task before the replacement, so
     * it never reaches the new one.
     */
    public <Task> void setRefreshTask(RefreshTask<Task> refreshTask) {
        if (this.refreshTask != null) {
            if (taskValue != null) {
                this.refreshTask.finish(taskValue);
                taskValue = null;
            }
        }
        this.refreshTask = (RefreshTask<Object>) refreshTask;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * Resets the layout as well as the helper state; resetState alone leaves the layout untouched.
     */
    public final void reset() {
        if (refreshLayout != null) {
            refreshLayout.reset();
        }
        resetState();
    }

    /**
     * Returning to IDLE collapses the list to one header row whatever the data count, so a full
     * data change is reported rather than a range removal.
     */
    protected void resetState() {
        state = STATE_IDLE;
        if (refreshTask != null) {
            if (taskValue != null) {
                refreshTask.finish(taskValue);
                taskValue = null;
            }
        }
        if (headerHolder != null) {
            headerHolder.showIdle();
        }
        notifyDataChanged();
    }

    /**
     * With a layout, the request goes through it and comes back through the RefreshTaskRunner
     * installed by setRefreshLayout; without one, startRefresh runs directly.
     */
    public final void refresh() {
        if (refreshLayout != null) {
            refreshLayout.refresh();
        } else {
            startRefresh();
        }
    }

    protected void startRefresh() {
        // Captured before the state changes because getItemCount depends on state.
        int oldCount = adapter.getItemCount();
        state = STATE_REFRESHING;
        if (refreshTask != null) {
            if (taskValue != null) {
                // The previous value is finished and cleared before execute runs.
                refreshTask.finish(taskValue);
                taskValue = null;
            }
            // execute runs synchronously on this thread; if it calls updateStatus, the state has
            // already moved past REFRESHING when it returns.
            taskValue = refreshTask.execute();
        }
        // state changed while the task was running
        if (state != STATE_REFRESHING) {
            return;
        }
        if (headerHolder != null) {
            headerHolder.showRefreshing();
        }
        // From LOAD_MORE_READY with 10 data rows, the count was 11 (data plus footer). REFRESHING
        // with data shows no footer, so the count becomes 10 and row 10 is reported removed. From
        // IDLE with no data, both counts are 1 and nothing is reported, since showRefreshing
        // already updated the header.
        int newCount = adapter.getItemCount();
        if (oldCount == newCount + 1) {
            notifyLastItemRemoved(newCount);
        }
    }

    public final void enableLoadMore() {
        setLoadMoreEnabled(true);
    }

    /**
     * Moves to LOAD_MORE_READY whether enabled is true or false; the flag only gates the scroll
     * listener.
     */
    public final void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        setLoadMoreReady();
    }

    /**
     * Row counts are compared around the state change, and position oldCount is reported only when
     * the count moved. With no data the count stays 1, but row 0 may turn from header into footer,
     * so it is rebound.
     */
    private void setLoadMoreReady() {
        int oldCount = adapter.getItemCount();
        state = STATE_LOAD_MORE_READY;
        if (refreshTask != null) {
            if (taskValue != null) {
                refreshTask.finish(taskValue);
                taskValue = null;
            }
        }
        if (footerHolder != null) {
            footerHolder.showReady();
        }
        // LOADED in MODE_NONE with 10 rows has count 10 and READY has 11, so row 10 is inserted.
        // In MODE_FOOTER both are 11, and the footer is updated only through showReady.
        if (oldCount != adapter.getItemCount()) {
            notifyItemInserted(oldCount);
        } else if (getDataCount() == 0) {
            notifyItemChanged(0);
        }
    }

    /**
     * isBottom is true when the footer is tapped after it last reported more data, and it skips
     * the READY check, though not while a load-more runs. Scroll callbacks pass false, so they act
     * only in READY.
     */
    private void tryLoadMore(boolean isBottom) {
        if (state == STATE_LOADING_MORE || (!isBottom && state != STATE_LOAD_MORE_READY)) {
            return;
        }
        startLoadMore();
    }

    /**
     * Mirrors startRefresh for the footer: it captures the count, runs the task synchronously, and
     * stops if execute already moved the state on.
     */
    private void startLoadMore() {
        int oldCount = adapter.getItemCount();
        state = STATE_LOADING_MORE;
        if (refreshTask != null) {
            if (taskValue != null) {
                refreshTask.finish(taskValue);
                taskValue = null;
            }
            taskValue = refreshTask.execute();
        }
        // state changed while the task was running
        if (state != STATE_LOADING_MORE) {
            return;
        }
        if (footerHolder != null) {
            footerHolder.showLoading();
        }
        // Reports the footer only when it was absent before. For example, LOAD_MORE_FAILED in
        // MODE_HIDE with 10 rows has count 10 and LOADING_MORE has 11, so row 10 is inserted.
        if (oldCount != adapter.getItemCount()) {
            notifyItemInserted(oldCount);
        }
    }

    /**
     * The layout is told first. The helper then routes by state, so a status arriving in any
     * load-more state, LOAD_MORE_READY included, takes the onLoadMoreFailed path.
     */
    public final <StatusInfo> void updateStatus(StatusInfo statusInfo) {
        if (refreshLayout != null) {
            refreshLayout.updateStatus(statusInfo);
        }
        if (state == STATE_IDLE
                || state == STATE_REFRESHING
                || state == STATE_LOADED) {
            onDataLoaded(statusInfo);
        } else if (state == STATE_LOADING_MORE
                || state == STATE_LOAD_MORE_READY
                || state == STATE_LOAD_MORE_FAILED) {
            onLoadMoreFailed(statusInfo);
        } else {
            notifyDataChanged();
        }
    }

    protected void onDataLoaded(Object statusInfo) {
        // Taken before the state change: oldCount is the subclass's data count and oldItemCount
        // the adapter row count.
        int oldCount = getDataCount();
        int oldItemCount = adapter.getItemCount();
        this.statusInfo = statusInfo;
        state = STATE_LOADED;
        if (refreshTask != null) {
            if (taskValue != null) {
                refreshTask.finish(taskValue);
                taskValue = null;
            }
        }
        if (headerHolder != null) {
            headerHolder.showStatus(statusInfo);
        }
        if (footerHolder != null) {
            // The result is not kept here. hasMore is updated in bindHolder and onLoadMoreFailed.
            footerHolder.checkHasMore(statusInfo);
        }
        // With a data count of 0 before, a new count of 1 means row 0 is rebound as a header
        // showing the status. Otherwise, growth by one row is the footer appearing: REFRESHING
        // with 10 rows has count 10 and LOADED in MODE_FOOTER has 11, inserting row 10.
        int newItemCount = adapter.getItemCount();
        if (oldCount == 0) {
            if (newItemCount == 1) {
                notifyItemChanged(0);
            } else if (newItemCount == 0) {
                notifyItemInserted(0);
            }
        } else if (oldItemCount + 1 == newItemCount) {
            notifyItemInserted(oldItemCount);
        }
    }

    /**
     * LOADING_MORE with 10 rows has count 11. In MODE_HIDE the failed state has count 10, so the
     * footer at row 10 is removed; in other modes the count stays 11 and the footer keeps its row
     * with hasMore recomputed.
     */
    protected void onLoadMoreFailed(Object statusInfo) {
        int oldCount = adapter.getItemCount();
        this.statusInfo = statusInfo;
        state = STATE_LOAD_MORE_FAILED;
        if (refreshTask != null) {
            if (taskValue != null) {
                refreshTask.finish(taskValue);
                taskValue = null;
            }
        }
        if (footerHolder != null) {
            footerHolder.hasMore = footerHolder.checkHasMore(statusInfo);
        }
        if (oldCount != adapter.getItemCount()) {
            notifyLastItemRemoved(oldCount - 1);
        }
    }

    /**
     * Checks both scroll-state changes and scroll offsets, and when the list end is in view in
     * LOAD_MORE_READY it schedules a load-more on the view's message queue.
     */
    private static class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        private RecyclerRefreshHelper owner;
        /**
         * Per-span position buffer for staggered grids, reallocated only when the span count
         * changes.
         */
        private int[] lastPositions;
        /**
         * Posted instead of run inline, so tryLoadMore and its adapter notifications happen after
         * the scroll callback returns; it passes false, so it acts only in READY state.
         */
        private Runnable loadMoreRunnable = new Runnable() {
            @Override
            public void run() {
                owner.tryLoadMore(false);
            }
        };

        private LoadMoreScrollListener(RecyclerRefreshHelper owner) {
            this.owner = owner;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            checkBottomReached(recyclerView);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            checkBottomReached(recyclerView);
        }

        private boolean checkTopReached(RecyclerView recyclerView) {
            if (!owner.loadMoreEnabled || owner.state != STATE_LOAD_MORE_READY) {
                return false;
            }
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            int topVisibleItemPosition = -1;

            if (manager instanceof LinearLayoutManager) {
                topVisibleItemPosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            } else if (manager instanceof StaggeredGridLayoutManager) {
                int spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
                if (lastPositions == null || spanCount != lastPositions.length) {
                    lastPositions = new int[spanCount];
                }
                ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(lastPositions);
                topVisibleItemPosition = findMaxPosition(lastPositions);
            } else {
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
            if (topVisibleItemPosition == 0) {
                recyclerView.removeCallbacks(loadMoreRunnable);
                recyclerView.post(loadMoreRunnable);
                return true;
            }
            return false;
        }

        private int findMaxPosition(int[] into) {
            int max = into[0];
            for (int value : into) {
                if (value > max) {
                    max = value;
                }
            }
            return max;
        }

        /**
         * Returns true when it scheduled a load; the scroll callbacks ignore the return value.
         */
        private boolean checkBottomReached(RecyclerView recyclerView) {
            if (!owner.loadMoreEnabled || owner.state != STATE_LOAD_MORE_READY) {
                return false;
            }
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            int lastVisibleItemPosition = -1;
            // GridLayoutManager extends LinearLayoutManager, so it takes this branch; any other
            // manager type throws.
            if (manager instanceof LinearLayoutManager) {
                lastVisibleItemPosition = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            } else if (manager instanceof StaggeredGridLayoutManager) {
                int spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
                if (lastPositions == null || spanCount != lastPositions.length) {
                    lastPositions = new int[spanCount];
                }
                ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(lastPositions);
                // For staggered grids, the largest last-visible position across spans stands for
                // the end of the list.
                lastVisibleItemPosition = findMaxOfBottomRows(lastPositions);
            } else {
                throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
            // With 11 rows and 6 attached children, a load is scheduled only when row 10 is the
            // last visible one. With 3 rows and 3 children it is scheduled at once, since short
            // content has no end to scroll to.
            int visibleItemCount = manager.getChildCount();
            int totalItemCount = manager.getItemCount();
            if (visibleItemCount < totalItemCount) { // It's useless to check if content does not fill to the screen.
                if (lastVisibleItemPosition != totalItemCount - 1) { // No need to check condition of visibleItemCount > 0
                    return false;
                }
            }
            // Removing any pending post first means a burst of scroll events leaves a single
            // queued load.
            recyclerView.removeCallbacks(loadMoreRunnable);
            recyclerView.post(loadMoreRunnable);
            return true;
        }

        /**
         * Expects at least one span, since into[0] seeds the maximum.
         */
        private int findMaxOfBottomRows(int[] into) {
            int max = into[0];
            for (int value : into) {
                if (value > max) {
                    max = value;
                }
            }
            return max;
        }
    }

    /**
     * Derives row count and types from the helper's state, mode and getDataCount, and forwards
     * holder callbacks to the helper and to each ItemHolder.
     */
    public static class RefreshAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Extreme int values mark header and footer; a subclass item type equal to either would be
         * built as a header or footer by createHolder.
         */
        public static final int TYPE_HEADER = Integer.MAX_VALUE;
        public static final int TYPE_FOOTER = Integer.MIN_VALUE;
        private RecyclerRefreshHelper refresher;
        /**
         * The wrapper lookup this adapter installed, kept to tell whether the manager still uses
         * it.
         */
        private GridLayoutManager.SpanSizeLookup spanSizeLookup;

        RefreshAdapter(RecyclerRefreshHelper refresher) {
            this.refresher = refresher;
        }

        /**
         * Unchecked cast: the caller picks T, and a wrong type fails with ClassCastException where
         * the result is assigned.
         */
        @SuppressWarnings("unchecked")
        public final <T> T getRefresher() {
            return (T) refresher;
        }

        /**
         * A null refresher gives an empty list.
         */
        @Override
        public int getItemCount() {
            if (refresher == null) {
                return 0;
            }
            int dataCount = refresher.getDataCount();
            if (refresher.state == STATE_IDLE || (refresher.state == STATE_REFRESHING && dataCount == 0)) { // refreshing for first time
                return 1; // show pure header
            }
            if (refresher.state == STATE_LOADED && dataCount == 0) { // no data
                return 1; // show header with status
            }
            // With 10 data rows: LOADED gives 11 in MODE_FOOTER and 10 otherwise; READY and
            // LOADING_MORE give 11; LOAD_MORE_FAILED gives 10 in MODE_HIDE and 11 otherwise;
            // REFRESHING with data gives 10. With no data, READY gives 1, a lone footer at row 0.
            if ((refresher.state == STATE_LOADED && refresher.mode == MODE_FOOTER)
                    || refresher.state == STATE_LOAD_MORE_READY
                    || refresher.state == STATE_LOADING_MORE
                    || (refresher.state == STATE_LOAD_MORE_FAILED && refresher.mode != MODE_HIDE)) {
                return dataCount + 1; // plus footer
            }
            return dataCount;
        }

        @Override
        public int getItemViewType(int position) {
            int dataCount = refresher.getDataCount();
            if (refresher.state == STATE_IDLE || (refresher.state == STATE_REFRESHING && dataCount == 0)) {
                return TYPE_HEADER; // header
            }
            if ((refresher.state == STATE_LOADED && dataCount == 0)) {
                return TYPE_HEADER; // header
            }
            // The footer sits at position dataCount. Where getItemCount adds no footer, that
            // position does not exist, so this matches only a real footer row. All other positions
            // go to the subclass's getItemType.
            if ((refresher.state == STATE_LOADED
                    || refresher.state == STATE_LOAD_MORE_READY
                    || refresher.state == STATE_LOADING_MORE
                    || (refresher.state == STATE_LOAD_MORE_FAILED))
                    && position == dataCount) {
                return TYPE_FOOTER;
            }
            return refresher.getItemType(position);
        }

        /**
         * Header and footer rows get -1, the value RecyclerView uses for no id.
         */
        @Override
        public long getItemId(int position) {
            int viewType = getItemViewType(position);
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                return -1L;
            }
            return refresher.getItemId(position);
        }

        public StatusViewHolder createHolder(ViewGroup parent, int viewType) {
            StatusViewHolder holder;
            // Header and footer views are created with the helper's RecyclerView as parent, and
            // the new holders replace the helper's references, so later show calls reach the
            // newest one.
            if (viewType == TYPE_HEADER) {
                refresher.headerHolder = refresher.createHeader((ViewGroup) refresher.recyclerView);
                return refresher.headerHolder.viewHolder;
            } else if (viewType == TYPE_FOOTER) {
                refresher.footerHolder = refresher.createFooter((ViewGroup) refresher.recyclerView);
                return refresher.footerHolder.viewHolder;
            } else {
                // createItemHolder must return a non-null holder for each type that getItemType
                // produces.
                ItemHolder itemHolder = refresher.createItemHolder(viewType);
                if (itemHolder == null) {
                    throw new NullPointerException("must return RecyclerHolder at onCreateItemHolder(viewType)");
                }
                holder = new StatusViewHolder(itemHolder.createView(parent));
                itemHolder.viewHolder = holder;
                holder.item = itemHolder;
                // Called after both links are set, so ClickableItemHolder can register itself as
                // listener on the created view.
                itemHolder.onViewCreated(holder.itemView);
                return holder;
            }
        }

        public void bindHolder(StatusViewHolder holder, int position) {
            // A holder that is neither clickable, header nor footer throws, so data rows need
            // ClickableItemHolder subclasses. owner is set on every bind because recycleHolder
            // clears it.
            if (holder.item instanceof ClickableItemHolder) {
                ClickableItemHolder clickableHolder = (ClickableItemHolder) holder.item;
                clickableHolder.owner = this.refresher;
                clickableHolder.bindItem(position);
            } else if (holder.item instanceof HeaderItemHolder) {
                HeaderItemHolder refreshHolder = (HeaderItemHolder) holder.item;
                refreshHolder.owner = this.refresher;
                if (refresher.state == STATE_IDLE) {
                    refreshHolder.showIdle();
                } else if (refresher.state == STATE_REFRESHING) {
                    refreshHolder.showRefreshing();
                } else {
                    refreshHolder.showStatus(refresher.statusInfo);
                }
            } else if (holder.item instanceof FooterItemHolder) {
                FooterItemHolder nextHolder = (FooterItemHolder) holder.item;
                nextHolder.owner = this.refresher;
                if (refresher.state == STATE_LOAD_MORE_READY) {
                    nextHolder.showReady();
                } else if (refresher.state == STATE_LOADING_MORE) {
                    nextHolder.showLoading();
                } else {
                    // In LOADED and LOAD_MORE_FAILED the footer gets no show call. Only hasMore is
                    // recomputed from the stored status, and it decides what a tap does.
                    nextHolder.hasMore = nextHolder.checkHasMore(refresher.statusInfo);
                }
            } else {
                throw new RuntimeException("holder must extends ItemHolder");
            }
        }

        public void recycleHolder(StatusViewHolder holder) {
            refresher.onItemRecycled(holder.item);
            // Cleared after the subclass callback; it is set again on the next bind.
            holder.item.owner = null;
        }

        /**
         * canRecycleItem returns false by default, so RecyclerView discards a holder that failed
         * to recycle unless a subclass agrees to recycle it.
         */
        public boolean canRecycleHolder(StatusViewHolder holder) {
            return refresher.canRecycleItem(holder.item);
        }

        public void attachHolder(StatusViewHolder holder) {
            refresher.onItemAttached(holder.item);
            holder.item.onAttached();
            // for staggered grid layout
            if ((holder.item instanceof HeaderItemHolder) || (holder.item instanceof FooterItemHolder)) {
                // Header and footer span all columns in a staggered grid; other layout params are
                // left as they are.
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            }
        }

        public void detachHolder(StatusViewHolder holder) {
            refresher.onItemDetached(holder.item);
            holder.item.onDetached();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            refresher.onAttachedToRecyclerView(recyclerView);
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                final GridLayoutManager.SpanSizeLookup oldLookup = manager.getSpanSizeLookup();
                // A new wrapper is installed on first attach, or when the manager's lookup is no
                // longer the one installed here, and it wraps whatever lookup was current. With
                // span count 3, header and footer rows take 3, and other rows keep the wrapped
                // lookup's size, or 1 if there was none.
                if (spanSizeLookup == null || oldLookup != spanSizeLookup) {
                    spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            int type = RefreshAdapter.this.getItemViewType(position);
                            int result;
                            if (type == TYPE_HEADER || type == TYPE_FOOTER) {
                                result = manager.getSpanCount();
                            } else if (oldLookup != null) {
                                result = oldLookup.getSpanSize(position);
                            } else {
                                result = 1;
                            }
                            return result;
                        }
                    };
                    manager.setSpanSizeLookup(spanSizeLookup);
                }
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            refresher.onDetachedFromRecyclerView(recyclerView);
            // Detaching also releases any held task value through finish.
            if (refresher.refreshTask != null) {
                if (refresher.taskValue != null) {
                    refresher.refreshTask.finish(refresher.taskValue);
                    refresher.taskValue = null;
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((StatusViewHolder) holder, position);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            recycleHolder((StatusViewHolder) holder);
        }

        @Override
        public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
            return canRecycleHolder((StatusViewHolder) holder);
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            attachHolder((StatusViewHolder) holder);
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            detachHolder((StatusViewHolder) holder);
        }
    }

    /**
     * Carries the ItemHolder that created its view, so adapter callbacks can reach it.
     */
    static class StatusViewHolder extends RecyclerView.ViewHolder {
        private ItemHolder item;

        StatusViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static abstract class ItemHolder {
        /**
         * owner is set by binding and cleared on recycle; viewHolder is set at creation, and the
         * position accessors below need it.
         */
        RecyclerRefreshHelper owner;
        StatusViewHolder viewHolder;

        protected abstract View createView(ViewGroup parent);

        protected void onViewCreated(View itemView) {
        }

        protected void onAttached() {
        }

        protected void onDetached() {
        }

        public int getAdapterPosition() {
            return viewHolder.getAdapterPosition();
        }

        public long getItemId() {
            return viewHolder.getItemId();
        }

        public int getLayoutPosition() {
            return viewHolder.getLayoutPosition();
        }

        public int getOldPosition() {
            return viewHolder.getAdapterPosition();
        }

        public int getViewType() {
            return viewHolder.getItemViewType();
        }

        /**
         * True while the holder has an adapter position.
         */
        public boolean isBound() {
            return viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION;
        }

        public void setRecyclable(boolean recyclable) {
            viewHolder.setIsRecyclable(recyclable);
        }
    }

    /**
     * Registers itself as click and long-click listener in onViewCreated, so overrides must call
     * super to keep item clicks. Clicks go to the helper's listeners through owner, which is set
     * while the holder is bound.
     */
    public static abstract class ClickableItemHolder extends ItemHolder
            implements View.OnClickListener, View.OnLongClickListener {
        @Override
        protected void onViewCreated(View itemView) {
            super.onViewCreated(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (((RecyclerRefreshHelper) owner).itemClickListener != null) {
                ((RecyclerRefreshHelper) owner).itemClickListener.onItemClick(this);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Returns false when no listener is set, leaving the long click unconsumed.
            return owner.itemLongClickListener != null && owner.itemLongClickListener.onItemLongClick(this);
        }

        protected abstract void bindItem(int position);
    }

    /**
     * createHeader sets it as its view's click listener, so a tap on the header starts a refresh
     * through the helper.
     */
    public static abstract class HeaderItemHolder<StatusInfo> extends ItemHolder implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            refresh();
        }

        protected void refresh() {
            owner.refresh();
        }

        protected abstract void showStatus(StatusInfo statusInfo);

        protected abstract void showIdle();

        protected abstract void showRefreshing();
    }

    public static abstract class FooterItemHolder<StatusInfo> extends ItemHolder implements View.OnClickListener {
        /**
         * Last result of checkHasMore, stored by bindHolder or onLoadMoreFailed; false until then.
         */
        private boolean hasMore;

        @Override
        public void onClick(View view) {
            loadMore();
        }

        protected final void loadMore() {
            // hasMore is passed as isBottom. When it is true, a tap starts a load-more in any
            // state except LOADING_MORE; when it is false, only in READY.
            owner.tryLoadMore(hasMore);
        }

        protected abstract boolean checkHasMore(StatusInfo statusInfo);

        protected abstract void showReady();

        protected abstract void showLoading();
    }

    /**
     * Number of data rows, excluding header and footer. It is read on every count and type query
     * and must match the data the item holders bind.
     */
    public abstract int getDataCount();

    public abstract ItemHolder createItemHolder(int viewType);

    public abstract <StatusInfo> HeaderItemHolder<StatusInfo> newHeaderHolder();

    public abstract <StatusInfo> FooterItemHolder<StatusInfo> newFooterHolder();

    public void onItemRecycled(ItemHolder holder) {
    }

    public boolean canRecycleItem(ItemHolder holder) {
        return false;
    }

    /**
     * Default type 0 for every data row; returned values must differ from TYPE_HEADER and
     * TYPE_FOOTER.
     */
    public int getItemType(int position) {
        return 0;
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    }

    /**
     * Returns -1 for every row by default.
     */
    public long getItemId(int position) {
        return -1L;
    }

    public void onItemAttached(ItemHolder holder) {
    }

    public void onItemDetached(ItemHolder holder) {
    }

    private <StatusInfo> HeaderItemHolder<StatusInfo> createHeader(ViewGroup parent) {
        HeaderItemHolder<StatusInfo> headerHolder = newHeaderHolder();
        headerHolder.viewHolder = new StatusViewHolder(headerHolder.createView(parent));
        headerHolder.viewHolder.item = headerHolder;
        // Set as click listener before onViewCreated, so a subclass can replace that listener
        // there; createFooter builds the footer the same way.
        headerHolder.viewHolder.itemView.setOnClickListener(headerHolder);
        headerHolder.onViewCreated(headerHolder.viewHolder.itemView);
        return headerHolder;
    }

    private <StatusInfo> FooterItemHolder<StatusInfo> createFooter(ViewGroup parent) {
        FooterItemHolder<StatusInfo> nextHolder = newFooterHolder();
        nextHolder.viewHolder = new StatusViewHolder(nextHolder.createView(parent));
        nextHolder.viewHolder.item = nextHolder;
        nextHolder.viewHolder.itemView.setOnClickListener(nextHolder);
        nextHolder.onViewCreated(nextHolder.viewHolder.itemView);
        return nextHolder;
    }

    /**
     * Needs the adapter created by setRecyclerView.
     */
    public void setHasStableIds(boolean hasStableIds) {
        adapter.setHasStableIds(hasStableIds);
    }

    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        adapter.registerAdapterDataObserver(observer);
    }

    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        adapter.unregisterAdapterDataObserver(observer);
    }

    /**
     * Like the other notify methods, this delegates to the adapter and needs setRecyclerView to
     * have run.
     */
    public final void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Single-row helpers map to range calls with a count of 1.
     */
    public final void notifyItemChanged(int position) {
        adapter.notifyItemRangeChanged(position, 1);
    }

    public final void notifyItemChangedWithPayload(int position, Object payload) {
        adapter.notifyItemRangeChanged(position, 1, payload);
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount) {
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    public final void notifyItemRangeChangedWithPayload(int positionStart, int itemCount, Object payload) {
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    public final void notifyItemInserted(int position) {
        adapter.notifyItemRangeInserted(position, 1);
    }

    public final void notifyItemRangeInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    /**
     * Removes one row at the given position; callers pass the index of the row that disappeared.
     */
    public final void notifyLastItemRemoved(int lastItemPosition) {
        adapter.notifyItemRangeRemoved(lastItemPosition, 1);
    }

    public final void notifyItemMoved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    public interface OnItemClickListener {
        void onItemClick(ClickableItemHolder holder);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(ClickableItemHolder holder);
    }

    /**
     * For item decorations: isStatusView is true for header and footer rows and also for GONE
     * children, letting a decoration skip them.
     */
    public abstract static class StatusItemFilter extends RecyclerView.ItemDecoration {
        public boolean isStatusView(View child, RecyclerView parent, RecyclerView.State state) {
            if (child.getVisibility() == View.GONE) {
                return true;
            }
            // Views whose holder is not a StatusViewHolder count as data rows.
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            if (holder instanceof StatusViewHolder) {
                ItemHolder item = ((StatusViewHolder) holder).item;
                return item instanceof HeaderItemHolder || item instanceof FooterItemHolder;
            }
            return false;
        }
    }
}
