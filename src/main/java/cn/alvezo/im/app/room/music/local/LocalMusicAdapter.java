/*
 * Builds a list row by row from scan results, on top of StatusAdapter's refresh and paging hooks.
 * addMusic wraps each song in a one-item list and passes it to setData. bindData appends that list
 * to currentData rather than replacing it. markFinished sets the finished flag, which drives
 * hasMorePages, and pushes an empty list. The header and footer holders each show a spinning icon
 * with status and tip text while idle or loading, and switch to a plain loading view once a status
 * arrives.
 */
package cn.alvezo.im.app.room.music.local;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.room.binding.LocalMusicItemBinding;
import cn.alvezo.im.app.room.binding.RoomLoadLocalMusicStatusBinding;
import cn.alvezo.im.app.room.binding.RoomRefreshLocalMusicStatusBinding;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.bean.MusicInfoBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

import java.util.ArrayList;

class LocalMusicAdapter extends StatusAdapter {

    private OnMusicClickListener listener;

    /**
     * False while a scan is running and true after markFinished; hasMorePages returns its inverse.
     */
    private boolean finished = false;

    void setListener(OnMusicClickListener listener) {
        this.listener = listener;
    }

    void resetFinished() {
        this.finished = false;
    }

    /**
     * A fresh StatusInfo goes out after each song so the adapter refreshes its state once per
     * added row.
     */
    void addMusic(MusicInfoBean music) {
        ArrayList<MusicInfoBean> list = new ArrayList<>();
        list.add(music);

        setData(list);
        updateStatus(new StatusInfo());
    }

    void markFinished() {
        // The flag is set before setData so that hasMorePages already returns false during the
        // calls that follow. The empty list appends nothing.
        this.finished = true;

        setData(new ArrayList<MusicInfoBean>());
        updateStatus(new StatusInfo());
    }

    @Override
    protected void bindData(@NonNull Object data) {
        // The cast assumes setData is only given ArrayList<MusicInfoBean>, as addMusic and
        // markFinished do.
        ArrayList<MusicInfoBean> list = (ArrayList<MusicInfoBean>) data;
        appendItems(list);
    }

    protected void appendItems(@NonNull ArrayList items) {
        ((ArrayList<MusicInfoBean>) currentData).addAll(items);
        notifyDataChanged();
    }

    public MusicInfoBean getMusic(int position) {
        return ((ArrayList<MusicInfoBean>) currentData).get(position);
    }

    @Override
    public Object getItem(int position) {
        return getMusic(position);
    }

    @Override
    protected boolean hasMorePages() {
        return !finished;
    }

    @Override
    protected int getMaxPage() {
        return 0;
    }

    @Override
    public int getDataCount() {
        // Returns 0 before any data exists, instead of casting a null.
        return currentData != null ? ((ArrayList<MusicInfoBean>) currentData).size() : 0;
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {

            private LocalMusicItemBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = LocalMusicItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View view) {
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The handler reads the bean bound at click time, so a recycled row
                        // reports the song it currently shows. The listener must be set before any
                        // click.
                        listener.onMusicClick(binding.getMusicInfo());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                binding.setMusicInfo(getMusic(position));
                // Applies the binding at once, so the row shows the new song in this bind pass
                // rather than on a later frame.
                binding.executePendingBindings();
            }
        };
    }

    @Override
    public RecyclerRefreshHelper.HeaderItemHolder<StatusInfo> newHeaderHolder() {
        return new RecyclerRefreshHelper.HeaderItemHolder<StatusInfo>() {

            private RoomRefreshLocalMusicStatusBinding binding;

            private Animation animation;

            @Override
            protected View createView(ViewGroup parent) {
                binding = RoomRefreshLocalMusicStatusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return binding.getRoot();
            }


            @Override
            protected void onViewCreated(View view) {
                super.onViewCreated(view);

                // 3600 degrees is ten turns over 10000 ms. With the linear interpolator that makes
                // one steady turn per second around the view's center, repeated without end.
                animation = new RotateAnimation(0.0f, 3600.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(10000);
                animation.setInterpolator(new LinearInterpolator());
                animation.setRepeatCount(Animation.INFINITE);
            }

            @Override
            protected void showIdle() {
                // Idle and refreshing look the same: the loading view is hidden and the spinning
                // icon, status and tip are shown.
                binding.loading.setVisibility(View.GONE);
                binding.icon.setVisibility(View.VISIBLE);
                binding.icon.startAnimation(animation);
                binding.status.setVisibility(View.VISIBLE);
                binding.tip.setVisibility(View.VISIBLE);
            }

            @Override
            protected void showRefreshing() {
                binding.loading.setVisibility(View.GONE);
                binding.icon.setVisibility(View.VISIBLE);
                binding.icon.startAnimation(animation);
                binding.status.setVisibility(View.VISIBLE);
                binding.tip.setVisibility(View.VISIBLE);
            }

            @Override
            protected void showStatus(StatusInfo status) {
                binding.loading.setVisibility(View.VISIBLE);
                // The rotation is cleared before the icon is hidden so it does not keep animating
                // off screen.
                binding.icon.clearAnimation();
                binding.icon.setVisibility(View.GONE);
                binding.status.setVisibility(View.GONE);
                binding.tip.setVisibility(View.GONE);
            }
        };
    }

    @Override
    public RecyclerRefreshHelper.FooterItemHolder<StatusInfo> newFooterHolder() {
        return new RecyclerRefreshHelper.FooterItemHolder<StatusInfo>() {

            private RoomLoadLocalMusicStatusBinding binding;

            private Animation animation;

            @Override
            protected View createView(ViewGroup parent) {
                binding = RoomLoadLocalMusicStatusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return binding.getRoot();
            }


            @Override
            protected void onViewCreated(View view) {
                super.onViewCreated(view);

                animation = new RotateAnimation(0.0f, 3600.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(10000);
                animation.setInterpolator(new LinearInterpolator());
                animation.setRepeatCount(Animation.INFINITE);
            }

            @Override
            protected void showReady() {
                binding.loading.setVisibility(View.GONE);
                binding.icon.setVisibility(View.VISIBLE);
                binding.icon.startAnimation(animation);
                binding.status.setVisibility(View.VISIBLE);
                binding.tip.setVisibility(View.VISIBLE);
            }

            @Override
            protected void showLoading() {
                binding.loading.setVisibility(View.GONE);
                binding.icon.setVisibility(View.VISIBLE);
                binding.icon.startAnimation(animation);
                binding.status.setVisibility(View.VISIBLE);
                binding.tip.setVisibility(View.VISIBLE);
            }

            @Override
            protected boolean checkHasMore(StatusInfo status) {
                // Switches to the loading view and always returns false.
                binding.loading.setVisibility(View.VISIBLE);
                binding.icon.clearAnimation();
                binding.icon.setVisibility(View.GONE);
                binding.status.setVisibility(View.GONE);
                binding.tip.setVisibility(View.GONE);
                return false;
            }
        };
    }

    /**
     * Receives the bean of the tapped row.
     */
    interface OnMusicClickListener {

        void onMusicClick(MusicInfoBean music);
    }
}
