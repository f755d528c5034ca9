/*
 * Abstract refresh adapter that keeps count of the next page to load and moves pending data into
 * the shown data on status updates. A caller stores one page's result with setData and then calls
 * updateStatus. On success, the first page replaces currentData, and later pages are appended
 * through bindData with the inserted range notified. On failure, the first page clears the list.
 * page starts at 1, returns to 1 on reload, resetState and startRefresh, and goes up by one when a
 * successful StatusInfo reaches onDataLoaded or onLoadMoreFailed. The header and footer holders
 * show the empty, error and loading states.
 */
package cn.alvezo.library.resource.widget;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.resource.ResourceIds.IdResources;
import cn.alvezo.library.resource.ResourceIds.ImageResources;
import cn.alvezo.library.resource.ResourceIds.LayoutResources;
import cn.alvezo.library.resource.ResourceIds.StringResources;

/**
 * 状态适配器
 * 用于加载中、加载错误、暂无数据的显示和页码管理
 *
 * @param <AdapterInfo> 不指定类型，子类实现绑定数据的方法，类型、空判断等由子类处理
 */
public abstract class StatusAdapter<AdapterInfo> extends RecyclerRefreshHelper {
    public static final int STATE_IDLE = 1;

    /**
     * A constant 1, so it already holds its value when the constructor reads it through
     * getFirstPage.
     */
    private final int initialPage = 1;
    /**
     * 下一页,最小为: {@link #getFirstPage()}
     */
    private int page;

    /**
     * Pending result from setData. updateStatus uses it and then clears it.
     */
    private AdapterInfo data;

    /**
     * The data the list shows; subclasses count and index it. It is null after reload, resetState,
     * or a failed first page.
     */
    protected AdapterInfo currentData;

    public StatusAdapter() {
        page = getFirstPage();
    }

    /**
     * 初始页码，为1
     */
    public final int getFirstPage() {
        return initialPage;
    }

    public final int getPage() {
        return page;
    }

    /**
     * The shown data is cleared before the refresh starts, so old rows are gone while the first
     * page loads.
     */
    public void reload() {
        page = getFirstPage();
        showData(null);
        refresh();
    }

    @Override
    protected void resetState() {
        page = getFirstPage();
        showData(null);
        super.resetState();
    }

    @Override
    protected void startRefresh() {
        // Only the page resets here; currentData stays on screen until the refreshed first page
        // arrives through updateStatus.
        page = getFirstPage();
        super.startRefresh();
    }

    @Override
    protected void onDataLoaded(Object netData) {
        // Only a successful StatusInfo moves the page on. A failure or any other object leaves
        // page alone, so the same page is asked for again; for example, a success on page 1 makes
        // the next request page 2.
        if (netData instanceof StatusInfo && ((StatusInfo) netData).isSuccess()) {
            page++;
        }
        super.onDataLoaded(netData);
    }

    @Override
    protected void onLoadMoreFailed(Object netData) {
        // A successful StatusInfo also moves the page on along this path.
        if (netData instanceof StatusInfo && ((StatusInfo) netData).isSuccess()) {
            page++;
        }
        super.onLoadMoreFailed(netData);
    }

    public void setData(AdapterInfo data) {
        this.data = data;
    }

    public void showStatus(StatusInfo statusInfo) {
        updateStatus(statusInfo);
    }

    public void setStatusInfo(StatusInfo statusInfo) {
        updateStatus(statusInfo);
    }

    /**
     * isFirstPage is read from page as it stands on entry; this method never changes page itself.
     */
    public void updateStatus(StatusInfo statusInfo) {
        boolean isFirstPage = page == getFirstPage();
        if (statusInfo != null && statusInfo.isSuccess()) {
            if (isFirstPage) {
                // On the first page the pending data replaces the list even when it is null, which
                // empties it.
                showData(data);
            } else if (data != null) {
                // offset is the row count before appending; for example, 20 rows plus a 10-row
                // page gives notifyItemRangeInserted(20, 10). This holds only if bindData makes
                // getDataCount grow.
                int offset = getDataCount();
                bindData(data);
                int diff = getDataCount() - offset;
                notifyItemRangeInserted(offset, diff);
            }
            super.updateStatus(statusInfo);
            // Load more is switched on only while page is at most getMaxPage. Nothing here
            // switches it off.
            if (hasMorePages()) {
                enableLoadMore();
            }
        } else {
            if (isFirstPage) {
                showData(null);
            }
            super.updateStatus(statusInfo);
        }
        // Cleared on every path, so a later status update cannot apply the same page twice.
        data = null;
    }

    /**
     * 显示数据
     *
     * @param data 数据
     */
    protected void showData(AdapterInfo data) {
        // Replaces the shown data wholesale, null included, and redraws everything instead of
        // notifying a range.
        currentData = data;
        notifyDataChanged();
    }

    /**
     * Receives only non-null data for pages after the first. The inserted range is the growth in
     * getDataCount across this call.
     */
    protected abstract void bindData(@NonNull AdapterInfo data);

    protected boolean hasMorePages() {
        // For example, with getMaxPage 5, page 5 returns true and page 6 returns false.
        return getPage() <= getMaxPage();
    }

    public Object getItem(int position) {
        return null;
    }

    /**
     * @return 可加载的最大页码，当前页码不大于它时开启加载更多
     */
    protected abstract int getMaxPage();

    public boolean isDataEmpty() {
        return getDataCount() == 0;
    }

    @Override
    public HeaderItemHolder<StatusInfo> newHeaderHolder() {
        return new StatusViewHolder(ImageResources.img_data_empty,
                StringResources.data_empty);
    }

    @Override
    public FooterItemHolder<StatusInfo> newFooterHolder() {
        return new LoadingViewHolder();
    }

    public static class LoadingViewHolder extends FooterItemHolder<StatusInfo> {
        private TextView statusText;

        @Override
        protected View createView(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return inflater.inflate(LayoutResources.item_loading_basic_list, parent, false);
        }

        @Override
        protected void onViewCreated(View view) {
            statusText = view.findViewById(IdResources.tvStatus);
        }

        @Override
        protected void showReady() {
            statusText.setText(StringResources.loading_dot);
        }

        @Override
        protected void showLoading() {
            statusText.setText(StringResources.loading_dot);
        }

        /**
         * Returning true keeps load more alive after a null or failed result, so the user can try
         * again; only a success ends it with the load-complete text.
         */
        @Override
        protected boolean checkHasMore(StatusInfo info) {
            if (info == null) {
                statusText.setText(StringResources.network_request_error);
                return true;//有更多
            } else if (!info.isSuccess()) {
                statusText.setText(info.message);
                return true;//有更多
            } else {
                statusText.setText(StringResources.load_complete);
                return false;
            }
        }
    }

    public static class StatusViewHolder extends HeaderItemHolder<StatusInfo> {
        protected ImageView statusImage;
        protected TextView statusText;
        //按钮
        protected TextView checkText;
        private int imageRes;
        private int textRes;
        protected Animation rotateAnimation;

        public StatusViewHolder(int imageRes, int textRes) {
            this.imageRes = imageRes;
            this.textRes = textRes;
            // Ten turns over 10000 ms, one per second, at a steady speed and repeating; showStatus
            // clears it.
            rotateAnimation = new RotateAnimation(0, 3600, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(10000);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(Animation.INFINITE);
        }

        @Override
        protected View createView(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return inflater.inflate(LayoutResources.item_refresh_basic_list, parent, false);
        }

        @Override
        protected void onViewCreated(View view) {
            // The root view gets no click handler. Only the image and the text send clicks to this
            // holder; the check button gets no listener here.
            view.setOnClickListener(null);
            statusImage = view.findViewById(IdResources.ivStatus);
            statusImage.setOnClickListener(this);
            statusText = view.findViewById(IdResources.tvStatus);
            statusText.setOnClickListener(this);
            checkText = view.findViewById(IdResources.tvCheck);
        }

        public void resetView() {
            showIdle();
        }

        @Override
        protected void showIdle() {
            // Idle removes the image entirely, unlike the error and empty states.
            statusImage.setImageDrawable(null);
            statusText.setText(StringResources.loading_dot);
            checkText.setVisibility(View.GONE);
        }

        public void startLoading() {
            showRefreshing();
        }

        @Override
        protected void showRefreshing() {
            statusImage.setImageResource(ImageResources.img_refresh_status);
            statusImage.startAnimation(rotateAnimation);
            statusText.setText(StringResources.loading_dot);
            checkText.setVisibility(View.GONE);
        }

        public void updateStatus(StatusInfo statusInfo) {
            showStatus(statusInfo);
        }

        @Override
        protected void showStatus(StatusInfo statusInfo) {
            // Cleared first, so each end state stops a spinner that showRefreshing may have
            // started.
            statusImage.clearAnimation();
            if (statusInfo == null) {//网络请求错误
                statusImage.setImageResource(ImageResources.img_network_error);
                // On a network error the image is disabled and no longer takes clicks, while the
                // text keeps its listener and the check button is made visible.
                statusImage.setEnabled(false);
                statusText.setText(StringResources.network_request_error);
                //按钮
                checkText.setVisibility(View.VISIBLE);
            } else if (!statusInfo.isSuccess()) {//请求数据错误
                statusImage.setImageResource(ImageResources.img_data_error);
                statusImage.setEnabled(true);
                statusText.setText(statusInfo.message);
                //按钮
                checkText.setVisibility(View.GONE);
            } else {//请求成功，暂无数据
                // A zero image or text id falls back to the default empty image and to the
                // StatusInfo message.
                if (imageRes == 0) {
                    statusImage.setImageResource(ImageResources.img_data_empty);
                } else {
                    statusImage.setImageResource(imageRes);
                }
                statusImage.setEnabled(true);
                if (textRes == 0) {
                    statusText.setText(statusInfo.message);
                } else {
                    statusText.setText(textRes);
                }
                //按钮
                checkText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same states and branches as StatusViewHolder, but built on the raw HeaderItemHolder type
     * with the item_refresh_wrap_basic_list layout. The raw type is why showStatus takes an Object
     * and delegates.
     */
    public static class WrapStatusViewHolder extends HeaderItemHolder {
        private ImageView statusImage;
        private TextView statusText;
        //按钮
        private TextView checkText;
        private int imageRes;
        private int textRes;
        private Animation rotateAnimation;

        public WrapStatusViewHolder(int imageRes, int textRes) {
            this.imageRes = imageRes;
            this.textRes = textRes;
            rotateAnimation = new RotateAnimation(0, 3600, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(10000);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(Animation.INFINITE);
        }

        @Override
        protected View createView(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return inflater.inflate(LayoutResources.item_refresh_wrap_basic_list, parent, false);
        }

        @Override
        protected void onViewCreated(View view) {
            view.setOnClickListener(null);
            statusImage = view.findViewById(IdResources.ivStatus);
            statusImage.setOnClickListener(this);
            statusText = view.findViewById(IdResources.tvStatus);
            statusText.setOnClickListener(this);
            checkText = view.findViewById(IdResources.tvCheck);
        }

        public void resetView() {
            showIdle();
        }

        @Override
        protected void showIdle() {
            statusImage.setImageDrawable(null);
            statusText.setText(StringResources.loading_dot);
            checkText.setVisibility(View.GONE);
        }

        public void startLoading() {
            showRefreshing();
        }

        @Override
        protected void showRefreshing() {
            statusImage.setImageResource(ImageResources.img_refresh_status);
            statusImage.startAnimation(rotateAnimation);
            statusText.setText(StringResources.loading_dot);
            checkText.setVisibility(View.GONE);
        }

        public void updateStatus(StatusInfo statusInfo) {
            showStatus2(statusInfo);
        }

        @Override
        protected void showStatus(Object o) {
            // A null value passes the cast and shows the network-error state. Any other type that
            // is not a StatusInfo throws ClassCastException.
            showStatus2((StatusInfo) o);
        }

        protected void showStatus2(StatusInfo statusInfo) {
            statusImage.clearAnimation();
            if (statusInfo == null) {//网络请求错误
                statusImage.setImageResource(ImageResources.img_network_error);
                statusImage.setEnabled(false);
                statusText.setText(StringResources.network_request_error);
                //按钮
                checkText.setVisibility(View.VISIBLE);
            } else if (!statusInfo.isSuccess()) {//请求数据错误
                statusImage.setImageResource(ImageResources.img_data_error);
                statusImage.setEnabled(true);
                statusText.setText(statusInfo.message);
                //按钮
                checkText.setVisibility(View.GONE);
            } else {//请求成功，暂无数据
                if (imageRes == 0) {
                    statusImage.setImageResource(ImageResources.img_data_empty);
                } else {
                    statusImage.setImageResource(imageRes);
                }
                statusImage.setEnabled(true);
                if (textRes == 0) {
                    statusText.setText(statusInfo.message);
                } else {
                    statusText.setText(textRes);
                }
                //按钮
                checkText.setVisibility(View.GONE);
            }
        }
    }

}
