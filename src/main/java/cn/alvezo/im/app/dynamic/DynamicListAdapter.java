/*
 * Adapts a DynamicIndexBean to a refreshable list: when its topics list is non-empty, adapter
 * position 0 is a topic strip and dynamic i sits at position i+1, an offset that getItem,
 * getDataCount, getItemType and the notify helpers all apply. The update methods find entries in
 * currentData.dynamics by itemId or guid, change or replace them and, except toggleRelated,
 * refresh the shifted rows. Each DynamicViewHolder listens to the shared AlarmRecorder while
 * attached, and measuredLines caches each row's text collapse state until showData clears it.
 * setAudioPlayer and setItemListener must precede binding, attaching and clicks, which use both
 * without null checks.
 */
package cn.alvezo.im.app.dynamic;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.dynamic.binding.DynamicListItemBinding;
import cn.alvezo.im.app.dynamic.binding.DynamicRecommendTopicListBinding;
import cn.alvezo.im.app.dynamic.model.bean.DynamicIndexBean;
import cn.alvezo.im.app.dynamic.widget.AudioShowView;
import cn.alvezo.im.app.dynamic.widget.DynamicContentTextView;
import cn.alvezo.im.app.dynamic.widget.PictureLayout;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;
import cn.alvezo.library.repository.bean.DynamicItemBean;
import cn.alvezo.library.repository.bean.DynamicMediaInfoBean;
import cn.alvezo.library.repository.bean.DynamicTopicItemBean;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.widget.StatusAdapter;
import com.example.library.audio.controller.AlarmRecorder;

import java.util.ArrayList;

/**
 * 动态页面的列表状态适配器
 */
class DynamicListAdapter extends StatusAdapter<DynamicIndexBean> {

    /**
     * Collapse states of a row's content text, stored per adapter position in measuredLines;
     * UNMEASURED is the default read back for a position with no entry, and it makes bindItem
     * measure the text.
     */
    private static final int STATE_UNMEASURED = 0x01;
    private static final int STATE_COLLAPSED = 0x02;
    private static final int STATE_EXPANDED = 0x03;
    private static final int STATE_SHORT = 0x04;

    /**
     * Row types: TOPIC only for position 0 while topics exist, DYNAMIC for every other row;
     * createItemHolder builds one holder kind for each.
     */
    static final int VIEW_TYPE_TOPIC = 0x01;
    static final int VIEW_TYPE_DYNAMIC = 0x02;

    // 音频播放器
    private AlarmRecorder audioPlayer;
    /**
     * Keyed by the adapter position a row was bound at, topic offset included, so entries follow
     * positions rather than items; showData clears it for each new data set.
     */
    private SparseIntArray measuredLines = new SparseIntArray();
    /**
     * Stays null when no login info is found, and then setOwnDynamic receives false for every item
     * because String.equals(null) is false.
     */
    private String currentUserId;
    private DynamicActionListener listener;

    /**
     * Looks up the account service through the router path and reads the login once; currentUserId
     * is not set anywhere else.
     */
    DynamicListAdapter() {
        LoginBean loginBean = ((AccountService) Router.getInstance()
                .route("account/provider/account")
                .get()).getLoginInfo(BaseApplication.instance);
        if (null == loginBean) {
            return;
        }

        currentUserId = loginBean.user.guid;
    }

    void setAudioPlayer(AlarmRecorder audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    void setItemListener(DynamicActionListener listener) {
        this.listener = listener;
    }

    /**
     * Any audio that is playing is stopped whenever a refresh begins; a player that was never set
     * is skipped.
     */
    @Override
    protected void startRefresh() {
        super.startRefresh();
        if (null != audioPlayer) {
            // 刷新时停止播放音频
            audioPlayer.stopPlayback();
        }
    }

    /**
     * 更新列表中对应的动态
     */
    void updateItem(DynamicItemBean item) {
        if (currentData == null || ((DynamicIndexBean) currentData).dynamics.isEmpty()) {
            return;
        }

        // Scans every entry without breaking: an entry equal to item is replaced at the same
        // index, because remove followed by add keeps its slot, while other entries with the same
        // guid but a different relateCount get their related state toggled, so several rows can
        // refresh in one call.
        for (int i = 0; i < ((DynamicIndexBean) currentData).dynamics.size(); i++) {

            DynamicItemBean itemBean = ((DynamicIndexBean) currentData).dynamics.get(i);

            if (item.equals(itemBean)) {
                ((DynamicIndexBean) currentData).dynamics.remove(i);
                ((DynamicIndexBean) currentData).dynamics.add(i, item);

                notifyItemChangedAt(i);

            } else if (item.guid.equals(itemBean.guid) && item.relateCount != itemBean.relateCount) {
                itemBean.toggleRelated();
                notifyItemChangedAt(i);
            }
        }
    }

    /**
     * 添加评论
     */
    void addComment(String itemId, DynamicCommentItemBean comment) {
        if (currentData == null || ((DynamicIndexBean) currentData).dynamics.isEmpty()) {
            return;
        }

        for (int i = 0; i < ((DynamicIndexBean) currentData).dynamics.size(); i++) {
            DynamicItemBean itemBean = ((DynamicIndexBean) currentData).dynamics.get(i);

            // Every entry with a matching itemId gets the comment; the loop does not stop at the
            // first match.
            if (itemId.equals(itemBean.itemId)) {
                // The row keeps the three newest: with 3 comments the oldest, at index 2, is
                // dropped, so [a,b,c] becomes [a,b], then [n,a,b].
                if (itemBean.comments.size() >= 3) {
                    // 移除超出需要显示的评论数量的评论
                    itemBean.comments.remove(2);
                }
                // 添加新评论到列表的首位
                itemBean.comments.add(0, comment);
                // commentCount grows by one for each added comment, independent of the at most
                // three kept in comments.
                itemBean.commentCount++;
                notifyItemChangedAt(i);
            }
        }
    }

    /**
     * 删除数据
     */
    void removeItem(String itemId) {
        if (currentData == null || ((DynamicIndexBean) currentData).dynamics.isEmpty()) {
            return;
        }

        // Stops at the first match; the bean is removed before the notification so getDataCount
        // already reflects the removal when the row is removed.
        for (int i = 0; i < ((DynamicIndexBean) currentData).dynamics.size(); i++) {

            DynamicItemBean itemBean = ((DynamicIndexBean) currentData).dynamics.get(i);

            if (itemBean.itemId.equals(itemId)) {
                ((DynamicIndexBean) currentData).dynamics.remove(i);
                notifyItemRemovedAt(i);
                break;
            }
        }
    }

    /**
     * Applies to every entry with the given itemId and refreshes each through the topic-offset
     * helper.
     */
    void markSuperLiked(String itemId) {
        if (currentData == null || ((DynamicIndexBean) currentData).dynamics.isEmpty()) {
            return;
        }

        for (int i = 0; i < ((DynamicIndexBean) currentData).dynamics.size(); i++) {

            DynamicItemBean item = ((DynamicIndexBean) currentData).dynamics.get(i);

            if (itemId.equals(item.itemId)) {
                item.markSuperLiked();
                notifyItemChangedAt(i);
            }
        }
    }

    /**
     * Calls toggleLike on every entry whose itemId matches and refreshes each such row.
     */
    void toggleLike(String itemId) {
        if (currentData == null || ((DynamicIndexBean) currentData).dynamics.isEmpty()) {
            return;
        }

        for (int i = 0; i < ((DynamicIndexBean) currentData).dynamics.size(); i++) {

            DynamicItemBean itemBean = ((DynamicIndexBean) currentData).dynamics.get(i);

            if (itemId.equals(itemBean.itemId)) {
                itemBean.toggleLike();
                notifyItemChangedAt(i);
            }
        }
    }

    /**
     * Toggles the related state of every entry with this guid but sends no change notification, so
     * rows already on screen show the new state only once they are rebound.
     */
    void toggleRelated(String guid) {
        if (currentData == null || ((DynamicIndexBean) currentData).dynamics.isEmpty()) {
            return;
        }

        for (DynamicItemBean l : ((DynamicIndexBean) currentData).dynamics) {
            if (l.guid.equals(guid)) {
                l.toggleRelated();
            }
        }
    }

    /**
     * Converts a dynamics index to an adapter position: with topics present the strip holds
     * position 0, so index 2 refreshes position 3; without topics it refreshes position 2.
     */
    private void notifyItemChangedAt(int index) {
        // 有推荐话题时，第一项为话题列表
        if (currentData == null || ((DynamicIndexBean) currentData).topics.isEmpty()) {
            notifyItemChanged(index);
        } else {
            notifyItemChanged(index + 1);
        }
    }

    /**
     * Same index-to-position shift as notifyItemChangedAt, applied to a removal: index 0 with
     * topics removes adapter position 1.
     */
    private void notifyItemRemovedAt(int index) {
        if (currentData == null || ((DynamicIndexBean) currentData).topics.isEmpty()) {
            // 列表移除单条数据
            notifyLastItemRemoved(index);
        } else {
            // 列表移除单条数据
            notifyLastItemRemoved(index + 1);
        }
    }

    @Override
    protected void showData(DynamicIndexBean data) {
        // Cleared before the new data is shown, so collapse states measured for the old rows are
        // not reused for whatever lands at the same positions.
        measuredLines.clear();
        super.showData(data);
    }

    /**
     * Appends the incoming dynamics that the current list does not already contain, by equals,
     * keeping existing order and skipping duplicates; topics and other fields of the incoming bean
     * are not merged, and currentData must already be set.
     */
    @Override
    protected void bindData(@NonNull DynamicIndexBean dynamicIndexBean) {
        // 添加不同的 item
        for (DynamicItemBean item : dynamicIndexBean.dynamics) {
            if (((DynamicIndexBean) currentData).dynamics.contains(item)) {
                continue;
            }
            ((DynamicIndexBean) currentData).dynamics.add(item);
        }
    }

    /**
     * 根据实际显示的位置得到对应的 {@link DynamicItemBean} 数据
     */
    public DynamicItemBean getItem(int pos) {
        int itemPos = pos;
        // 如果第一项是推荐话题，则后面的内容都要减一
        if (!((DynamicIndexBean) currentData).topics.isEmpty()) {
            itemPos = pos - 1;
        }
        return ((DynamicIndexBean) currentData).dynamics.get(itemPos);
    }

    @Override
    protected int getMaxPage() {
        return ((DynamicIndexBean) currentData).totalCount;
    }

    /**
     * Example: 5 dynamics plus a non-empty topics list give 6 rows; with no topics the count is 5.
     */
    @Override
    public int getDataCount() {
        if (currentData == null) {
            return 0;
        }

        int count = 0;

        count += ((DynamicIndexBean) currentData).dynamics.size();

        if (!((DynamicIndexBean) currentData).topics.isEmpty()) {
            count++;
        }

        return count;
    }

    @Override
    public int getItemType(int position) {
        // Only position 0 can be the topic strip, and only while topics is non-empty.
        if (position == 0 && !((DynamicIndexBean) currentData).topics.isEmpty()) {
            // 话题推荐列表
            return VIEW_TYPE_TOPIC;
        }

        // 普通动态列表项
        return VIEW_TYPE_DYNAMIC;
    }

    @Override
    public void onItemAttached(RecyclerRefreshHelper.ItemHolder holder) {
        // Only dynamic rows forward the attach, which registers them as playback listeners; the
        // topic holder does not use the player.
        super.onItemAttached(holder);

        if (holder instanceof DynamicViewHolder) {
            ((DynamicListAdapter.DynamicViewHolder) holder).onAttached();
        }
    }

    @Override
    public void onItemDetached(RecyclerRefreshHelper.ItemHolder holder) {
        // Counterpart of onItemAttached: dynamic rows unregister from the player so a detached
        // holder stops receiving playback callbacks.
        super.onItemDetached(holder);

        if (holder instanceof DynamicViewHolder) {
            ((DynamicListAdapter.DynamicViewHolder) holder).onDetached();
        }
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int type) {
        if (type == VIEW_TYPE_TOPIC) {
            // 话题列表
            return createTopicHolder();
        } else {
            return new DynamicViewHolder();
        }
    }

    /**
     * Holder for the topic strip: a horizontal list of topics with a trailing more slot, refilled
     * from currentData.topics on every bind.
     */
    private RecyclerRefreshHelper.ClickableItemHolder createTopicHolder() {
        return new RecyclerRefreshHelper.ClickableItemHolder() {

            private DynamicRecommendTopicListBinding binding;
            private DynamicTopicAdapter topicAdapter;

            @Override
            protected View createView(ViewGroup parent) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                binding = DataBindingUtil.inflate(
                        inflater,
                        R.layout.dynamic_item_dynamic_recommend_topic_list,
                        parent,
                        false
                );

                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View view) {
                super.onViewCreated(view);

                // 查看更多
                binding.setTopicClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicks routed through setTopicClickListener open the full topic list via
                        // onMoreTopics.
                        listener.onMoreTopics();
                    }
                });
                // 查看话题
                binding.setMoreClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The clicked view carries its DynamicTopicItemBean as a tag; a view
                        // without a tag is ignored.
                        Object tag = view.getTag();
                        if (null == tag) {
                            return;
                        }
                        DynamicTopicItemBean topic = (DynamicTopicItemBean) tag;

                        listener.onTopicClick(topic.itemId);
                    }
                });

                binding.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
                // DynamicItemDecoration puts the side gaps between the topic cards in this strip.
                binding.recyclerView.addItemDecoration(new DynamicItemDecoration(view.getContext()));

                topicAdapter = new DynamicTopicAdapter();
                topicAdapter.setRecyclerView(binding.recyclerView);
                topicAdapter.setItemClickListener(new RecyclerRefreshHelper.OnItemClickListener() {
                    // The topic adapter counts one extra slot after the topics, so with 4 topics
                    // the count is 5 and position 4 opens the full list; any other position opens
                    // the topic at that index.
                    @Override
                    public void onItemClick(RecyclerRefreshHelper.ClickableItemHolder holder) {
                        // 最后一项为查看更多
                        if (holder.getOldPosition() == topicAdapter.getDataCount() - 1) {
                            listener.onMoreTopics();
                        } else {
                            // 查看话题详情
                            DynamicTopicItemBean data = topicAdapter.getItem(holder.getOldPosition());
                            listener.onTopicClick(data.itemId);
                        }
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                // Ignores position: the strip always shows the whole topics list with the status
                // of currentData.
                topicAdapter.setData(((DynamicIndexBean) currentData).topics);
                topicAdapter.updateStatus(((DynamicIndexBean) currentData).status);
                binding.executePendingBindings();
            }
        };
    }

    /**
     * Row for one dynamic: its click handlers read the bean from the binding, it mirrors shared
     * audio playback while attached, and it shows the item's comments in a nested list that does
     * not scroll.
     */
    class DynamicViewHolder extends RecyclerRefreshHelper.ClickableItemHolder implements AlarmRecorder.PlaybackListener {
        private DynamicListItemBinding binding;
        private CommentAdapter commentController;
        /**
         * True between onAttached and onDetached; playback callbacks only stop the animation while
         * it is false.
         */
        private boolean attached;

        @Override
        protected View createView(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.dynamic_item_dynamic_list,
                    parent,
                    false
            );

            return binding.getRoot();
        }

        @Override
        protected void onViewCreated(View view) {
            // Every handler reads binding.getItem() at click time, so it reports the item
            // currently bound to this recycled holder rather than the one present when the handler
            // was set.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDynamicClick(binding.getItem());
                }
            });

            // Clicks set through setOnPictureClick are reported as avatar clicks.
            binding.setOnPictureClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAvatarClick(binding.getItem());
                }
            });

            binding.setOnFollowClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onFollowClick(binding.getItem());
                }
            });

            binding.setOnReportClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onReportClick(binding.getItem());
                }
            });

            binding.contentText.setOnMentionListener(new DynamicContentTextView.SpanClickListener() {
                @Override
                public void onTopicClicked(Object data) {
                    listener.onTopicClick((String) data);
                }

                @Override
                public void onMentionClicked(Object data) {
                    listener.onUserClick((String) data);
                }
            });

            binding.contentText.setScrolled(false);

            binding.setOnSuperLikeClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSuperLikeClick(binding.getItem());
                }
            });

            binding.setOnPraiseClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onLikeClick(binding.getItem());
                }
            });

            binding.setOnCommentClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCommentClick(binding.getItem());
                }
            });

            binding.setOnShareClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onShareClick(binding.getItem());
                }
            });

            binding.audioView.setOnAudioShowListener(new AudioShowView.OnAudioShowListener() {
                @Override
                public void onAudioClick(DynamicMediaInfoBean audio) {
                    // 播放音频
                    if (audioPlayer.isPlaying()) {
                        // 停止之前的播放
                        String prePath = audioPlayer.getAudioPath();
                        audioPlayer.stopPlayback();
                        // Compares the clicked audio with the path captured before stopping: equal
                        // means a second tap on the playing audio, which only stops it; otherwise
                        // playback moves over, e.g. with A playing, tapping B stops A and starts
                        // B.
                        if (audio.audioUrl.equals(prePath)) {
                            // 如果是重复点击则停止播放
                            return;
                        }
                    }

                    // The animation starts before startPlayback; later progress and stop callbacks
                    // keep it in line with the player.
                    setAudioPlaying(true);
                    // 播放音频
                    audioPlayer.startPlayback(audio.audioUrl, audio.audioDuration);

                    listener.onAudioPlayClick(binding.getItem());
                }
            });

            binding.pictureLayout.setOnPictureListener(new PictureLayout.OnPictureListener() {
                @Override
                public void onPictureClick(int position, Uri uri) {
                    // Passes the whole picture list with the tapped index, not only the tapped
                    // uri.
                    listener.onPictureClick(binding.pictureLayout.getPictureUriList(), position);
                }
            });

            binding.commentList.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // 不支持滑动
            binding.commentList.setNestedScrollingEnabled(false);

            // The comment list gets this adapter's player as it is when the holder is created, so
            // setAudioPlayer has to come before holders are created.
            commentController = new CommentAdapter();
            commentController.setAudioPlayer(audioPlayer);
            commentController.setRecyclerView(binding.commentList);

            commentController.setListener(new CommentAdapter.CommentListener() {
                @Override
                public void onUserClick(String name) {
                    listener.onUserClick(name);
                }

                // More comments and the expand button both open the dynamic itself instead of
                // expanding the row in place.
                @Override
                public void onMoreClick() {
                    // 更多评论，打开详情
                    listener.onDynamicClick(binding.getItem());
                }

                @Override
                public void onAudioPlay(DynamicCommentItemBean comment) {
                    listener.onAudioPlayClick(binding.getItem());
                }

                @Override
                public void onVoiceReplyClick() {
                    // 语音回复
                    listener.onVoiceReplyClick(binding.getItem());
                }
            });

            // 点击展开时按条目点击处理
            binding.setOnExpandClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDynamicClick(binding.getItem());
                }
            });
        }

        @Override
        protected void bindItem(final int position) {
            // position is the adapter position; getItem removes the topic offset.
            DynamicItemBean item = getItem(position);

            // The row whose audio is currently playing resumes its animation and shows the
            // player's position scaled by 1000, e.g. 3 playback seconds give 3000; any other row
            // stops its animation and shows its item's duration.
            if (audioPlayer.isPlaying()
                    && null != item.getAudioUrl()
                    && item.getAudioUrl().equals(audioPlayer.getAudioPath())) {
                setAudioPlaying(true);
                binding.audioView.setCurrentPosition(audioPlayer.getPlaybackSeconds() * 1000);
            } else {
                setAudioPlaying(false);
                binding.audioView.setCurrentPosition(item.getAudioDuration());
            }

            binding.setItem(item);
            // Marks the dynamic as the current user's when its guid equals the logged-in user's
            // guid.
            binding.setOwnDynamic(item.guid.equals(currentUserId));

            binding.contentText.setRichTextWithLinks(
                    item.content, item.topicId,
                    item.getRelateList()
            );

            // Unmeasured rows let the text lay out without a line limit and measure it once before
            // the next draw: more than 10 lines caps it at 10 and flags detail, fewer is stored as
            // short. Example: 14 lines give COLLAPSED with 10 visible lines, and later binds at
            // that position reuse the stored state without measuring.
            int state = measuredLines.get(position, STATE_UNMEASURED);
            if (state == STATE_UNMEASURED) {
                // Clears any 10-line limit left on this recycled view by an earlier item, so the
                // measurement sees the full text.
                binding.contentText.setMaxLines(Integer.MAX_VALUE);
                // 展开收缩状态
                binding.contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself on its first call, so each bind measures at
                        // most once.
                        binding.contentText
                                .getViewTreeObserver()
                                .removeOnPreDrawListener(this);

                        if (binding.contentText.getLineCount() > 10) {
                            binding.contentText.setMaxLines(10);
                            binding.setHasDetail(true);
                            measuredLines.put(getOldPosition(), STATE_COLLAPSED);
                        } else {
                            measuredLines.put(getOldPosition(), STATE_SHORT);
                            binding.setHasDetail(false);
                        }

                        // Returning true lets the pending draw go ahead with the new line limit.
                        return true;
                    }
                });
            } else if (state == STATE_SHORT) {
                binding.setHasDetail(false);
            } else {
                // Only COLLAPSED keeps the 10-line cap; any other stored state shows all lines as
                // expanded.
                binding.setHasDetail(true);
                // 设置展开与收缩的状态的展示
                if (state == STATE_COLLAPSED) {
                    // 收起动态内容
                    binding.contentText.setMaxLines(10);
                    binding.setExpanded(false);
                } else {
                    // 展开动态内容
                    binding.contentText.setMaxLines(Integer.MAX_VALUE);
                    binding.setExpanded(true);
                }
            }

            // 刷新图片
            binding.pictureLayout.setPictureUriList(item.getPictureUris());
            // 刷新音频
            binding.audioView.setAudioInfo(item.getMediaInfo());
            binding.executePendingBindings();

            // The nested comment list is visible only for audio items, though its data and status
            // are set for every item.
            if (item.isAudio()) {
                binding.commentList.setVisibility(View.VISIBLE);
            } else {
                binding.commentList.setVisibility(View.GONE);
            }
            commentController.setData(item.comments);
            commentController.updateStatus(new StatusInfo());
        }


        @Override
        public void onPlayStart() {
        }

        /**
         * Every attached row gets this call for any audio. Each row acts only when path is
         * its own item's audio.
         */
        @Override
        public void onPlayProgress(String path, long positionSeconds, long durationSeconds, long position, long duration) {
            // A holder that is not attached only stops its animation and leaves its other views
            // untouched.
            if (!attached) {
                // 未附加到列表时忽略
                setAudioPlaying(false);
                return;
            }

            // 当前列表项播放的音频
            DynamicItemBean itemBean = binding.getItem();
            // Rows with no bound item, no audio or a different audio only stop their animation.
            if (null != itemBean) {
                if (null != itemBean.getAudioUrl() && itemBean.getAudioUrl().equals(path)) {
                    // 播放进度
                    setAudioPlaying(true);
                    // Shows the time left. Example: position 2000 in a duration of 5000 gives
                    // 3000.
                    binding.audioView.setCurrentPosition((duration - position));
                    binding.executePendingBindings();
                } else {
                    setAudioPlaying(false);
                }
            } else {
                setAudioPlaying(false);
            }
        }

        @Override
        public void onPlayStop(boolean completed, String path, long durationSeconds, long duration) {
            // Every branch ends with the animation stopped; only the row owning path also resets
            // its display to duration.
            if (!attached) {
                // 未附加到列表时忽略
                setAudioPlaying(false);
                return;
            }

            // 当前列表项播放的音频
            DynamicItemBean itemBean = binding.getItem();
            if (null != itemBean) {
                if (null != itemBean.getAudioUrl() && itemBean.getAudioUrl().equals(path)) {
                    setAudioPlaying(false);
                    // Shows the full duration again.
                    binding.audioView.setCurrentPosition(duration);
                    binding.executePendingBindings();
                } else {
                    setAudioPlaying(false);
                }
            } else {
                setAudioPlaying(false);
            }
        }

        /**
         * Single switch for the play animation, used by bindItem, the click handler and both
         * playback callbacks.
         */
        void setAudioPlaying(boolean isPlaying) {
            if (isPlaying) {
                binding.audioView.startPlayAnimation();
            } else {
                binding.audioView.stopPlayAnimation();
            }
        }

        @Override
        public void onAttached() {
            attached = true;
            // 注册播放监听
            audioPlayer.addPlaybackListener(this);
        }

        @Override
        public void onDetached() {
            attached = false;
            // 取消播放监听
            audioPlayer.removePlaybackListener(this);
        }
    }

    /**
     * Actions the adapter forwards to its owner; every call goes straight to the listener given to
     * setItemListener, with no null check.
     */
    interface DynamicActionListener {
        void onTopicClick(String topicId);

        void onUserClick(String userId);

        void onVoiceReplyClick(DynamicItemBean dynamicItemBean);

        void onFollowClick(DynamicItemBean dynamicItemBean);

        void onPictureClick(ArrayList<Uri> list, int position);

        void onShareClick(DynamicItemBean dynamicItemBean);

        void onAvatarClick(DynamicItemBean dynamicItemBean);

        void onLikeClick(DynamicItemBean dynamicItemBean);

        void onDynamicClick(DynamicItemBean dynamicItemBean);

        void onSuperLikeClick(DynamicItemBean dynamicItemBean);

        void onCommentClick(DynamicItemBean dynamicItemBean);

        void onReportClick(DynamicItemBean dynamicItemBean);

        void onAudioPlayClick(DynamicItemBean dynamicItemBean);

        void onMoreTopics();
    }
}
