/*
 * Lays a ranking out as one podium row followed by ordinary rows. Row 0 is a TopRankingHolder
 * showing the first three PlayerInfo entries, and each later row p shows entry p + 2 with rank p +
 * 3. getDataCount turns the entry count into that row count, and appendData adds each fetched
 * result to the current bean's items. While attached and with listStyle 2, the podium runs a
 * one-second countdown to the bean's endTime. Its RankingItemListener is told of user clicks and
 * of the countdown's end.
 */
package cn.alvezo.im.app.account.ranking;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.account.binding.RankingItemBinding;
import cn.alvezo.im.app.account.binding.RankingTopListBinding;
import cn.alvezo.library.repository.bean.PlayerInfo;
import cn.alvezo.library.repository.bean.RankingListBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class RankingListAdapter extends StatusAdapter {

    private static final int VIEW_TYPE_TOP = 1;

    private static final int VIEW_TYPE_ITEM = 2;

    /**
     * Only the value 2 shows the countdown text and runs its timer.
     */
    private int listStyle;

    /**
     * Handed to both the podium and the row bindings through setPosition.
     */
    private int rankingType;

    /**
     * Set through tryLoadMore; once true, any running countdown disposes itself on its next tick.
     */
    private boolean finished;

    private RankingItemListener listener;

    RankingListAdapter(int type, int style) {
        rankingType = type;
        listStyle = style;
    }

    @Override
    protected void bindData(@NonNull Object data) {
        // Each result is appended to currentData's items instead of replacing them, so currentData
        // must already hold a bean.
        appendData((RankingListBean) data);
    }

    @Override
    public Object getItem(int position) {
        return getRankingItem(position);
    }

    protected void appendData(@NonNull RankingListBean newData) {
        ((RankingListBean) currentData).items.addAll(newData.items);
    }

    @Override
    protected int getMaxPage() {
        return 0;
    }

    void setListener(RankingItemListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the flag read by the countdown timer; nothing is loaded here.
     */
    public void tryLoadMore(boolean finished) {
        this.finished = finished;
    }

    @Override
    public void onItemAttached(RecyclerRefreshHelper.ItemHolder holder) {
        super.onItemAttached(holder);
        // Only the podium holder has a timer, so only it is told to start or stop it.
        if (holder instanceof TopRankingHolder) {
            ((TopRankingHolder) holder).onAttached();
        }
    }

    @Override
    public void onItemDetached(RecyclerRefreshHelper.ItemHolder holder) {
        super.onItemDetached(holder);
        if (holder instanceof TopRankingHolder) {
            ((TopRankingHolder) holder).onDetached();
        }
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        if (viewType == VIEW_TYPE_TOP) {
            return new TopRankingHolder();
        }

        return createRankItemHolder();
    }

    private RecyclerRefreshHelper.ClickableItemHolder createRankItemHolder() {
        return new RecyclerRefreshHelper.ClickableItemHolder() {

            private RankingItemBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                binding = RankingItemBinding.inflate(inflater, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View view) {
                binding.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the item bound at click time, so a recycled row reports the entry
                        // it currently shows.
                        listener.onUserClick(binding.getItem().guid);
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                // Row p shows entry p + 2 because row 0 holds entries 0 to 2. Row 1 shows entry 3
                // with rank 4, and row 2 shows entry 4 with rank 5.
                binding.setRank(position + 3);
                binding.setPosition(rankingType);
                binding.setItem(getRankingItem(position + 2));
                binding.executePendingBindings();
            }
        };
    }

    @Override
    public int getItemType(int position) {
        // Only row 0 is the podium; every other row is an ordinary ranking row.
        if (position == 0) {
            return VIEW_TYPE_TOP;
        }

        return VIEW_TYPE_ITEM;
    }

    public PlayerInfo getRankingItem(int position) {
        // Indexes straight into the bean's items, the whole ranking in entry order, so callers
        // must apply the row-to-entry offset themselves.
        return ((RankingListBean) currentData).items.get(position);
    }

    @Override
    public int getDataCount() {
        // Without data there are no rows at all, not even the podium.
        if (null == currentData) {
            return 0;
        }

        int itemCount = ((RankingListBean) currentData).items.size();
        // Up to three entries fit in the podium, so the count is 1; this is also 1 with zero
        // entries, giving an empty podium. With more entries, entries 0 to 2 share one row and
        // each further entry takes its own. For example, 10 entries give 10 − 2 = 8 rows.
        if (itemCount <= 3) {
            itemCount = 1;
        } else {
            itemCount -= 2;
        }

        return itemCount;
    }

    class TopRankingHolder extends RecyclerRefreshHelper.ClickableItemHolder {

        private RankingTopListBinding binding;

        private Disposable countdownTimer;

        @Override
        protected View createView(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            binding = RankingTopListBinding.inflate(inflater, parent, false);
            return binding.getRoot();
        }

        @Override
        protected void onViewCreated(View view) {
            // Clicks on the gold avatar open the first item, the silver the second, and the bronze
            // the third. An empty place (虚位以待) opens nothing.
            binding.ivGoldAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.getFirstItem() != null) listener.onUserClick(binding.getFirstItem().guid);
                }
            });
            binding.ivSilverAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.getSecondItem() != null) listener.onUserClick(binding.getSecondItem().guid);
                }
            });
            binding.ivBronzeAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.getThirdItem() != null) listener.onUserClick(binding.getThirdItem().guid);
                }
            });
        }

        @Override
        protected void bindItem(int position) {
            // The podium reads currentData directly rather than its position, since it always
            // shows entries 0 to 2.
            int size = ((RankingListBean) currentData).items.size();
            binding.setPosition(rankingType);
            // Sets every top slot on each bind, null where there is no entry (虚位以待), so a
            // holder bound again keeps none of its old entries.
            binding.setFirstItem(size > 0 ? getRankingItem(0) : null);
            binding.setSecondItem(size > 1 ? getRankingItem(1) : null);
            binding.setThirdItem(size > 2 ? getRankingItem(2) : null);
            // INVISIBLE rather than GONE keeps the countdown's space in the layout for the other
            // styles.
            binding.tvCountDownTime.setVisibility(listStyle != 2 ? View.INVISIBLE : View.VISIBLE);
            binding.executePendingBindings();
        }

        @Override
        public void onAttached() {
            super.onAttached();
            // A timer left from an earlier attach is disposed first, so at most one ticks per
            // holder.
            if (null != countdownTimer) {
                countdownTimer.dispose();
            }

            // Only style 2 runs a timer; for the other styles the old timer has just been stopped
            // and no new one starts.
            if (listStyle != 2) {
                return;
            }

            // 每秒刷新一次重置倒计时
            countdownTimer = Observable.interval(1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long second) throws Exception {
                            if (finished) {
                                countdownTimer.dispose();
                                return;
                            }

                            // endTime is in seconds and is scaled to milliseconds to compare with
                            // the clock. It is read on every tick, so a newly set bean's end time
                            // applies at once.
                            long endTime = ((RankingListBean) currentData).endTime * 1000L;
                            long countdown = endTime - System.currentTimeMillis();
                            // At zero or below, the timer stops and the listener reloads. Exactly
                            // 0 still falls through and shows "0天 00:00:00后重置", while a negative
                            // value returns without changing the text.
                            if (countdown <= 0) {
                                countdownTimer.dispose();
                                listener.onCountdownFinished();
                            }
                            if (countdown < 0) {
                                return;
                            }

                            StringBuilder builder = new StringBuilder();
                            // Days are not padded; hours, minutes and seconds are padded to two
                            // digits. For example, 90061000 ms is 1 day of 86400000 ms plus
                            // 3661000 ms, which is 1 h, 1 min and 1 s, shown as "1天 01:01:01后重置".
                            int countDays = (int) (countdown / 1000 / 60 / 60 / 24);
                            countdown -= countDays * 24L * 60 * 60 * 1000;
                            builder.append(countDays).append("天 ");

                            int countHours = (int) (countdown / 1000 / 60 / 60);
                            // This int product stays in range because hours are below 24 here, at
                            // most 82800000 ms.
                            countdown -= countHours * 60 * 60 * 1000;
                            builder.append(String.format(Locale.CHINA, "%02d", countHours)).append(":");

                            int countMinutes = (int) (countdown / 1000 / 60);
                            countdown -= countMinutes * 60 * 1000;
                            builder.append(String.format(Locale.CHINA, "%02d", countMinutes)).append(":");

                            int countSeconds = (int) (countdown / 1000);
                            builder.append(String.format(Locale.CHINA, "%02d", countSeconds)).append("后重置");

                            binding.tvCountDownTime.setText(builder);
                        }
                    });
        }

        @Override
        public void onDetached() {
            super.onDetached();
            // Detaching stops the timer so no ticks reach an off-screen holder; the next
            // onAttached starts a new one.
            if (null != countdownTimer) {
                countdownTimer.dispose();
            }
        }
    }

    /**
     * The listener must be set before any click or countdown end, since the adapter calls it
     * without a null check.
     */
    interface RankingItemListener {

        /** 用户项被点击 */
        void onUserClick(String userId);

        /** 倒计时结束 */
        void onCountdownFinished();

    }
}
