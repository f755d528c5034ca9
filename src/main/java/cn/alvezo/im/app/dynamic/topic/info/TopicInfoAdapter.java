/*
 * Builds a topic page as one list: row 0 shows the topic's details with its HTML content in a web
 * view, row 1 a two-tab bar, and each later row one dynamic from the loaded list, so adapter
 * positions run two ahead of list indices. The host supplies a shared audio player and a listener.
 * Row holders turn taps into listener calls with the item they are bound to, and they register
 * with the player only while attached, so playback progress and stop reach rows on screen. Most
 * update methods edit the loaded beans in place and then redraw the affected row. The fold state
 * of long text is kept per position in the adapter and cleared whenever a new data set is shown.
 */
package cn.alvezo.im.app.dynamic.topic.info;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import cn.valdevia.library.refresh.RecyclerRefreshHelper.ClickableItemHolder;
import cn.valdevia.library.refresh.RecyclerRefreshHelper.ItemHolder;
import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.dynamic.CommentAdapter;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.binding.DynamicListItemBinding;
import cn.alvezo.im.app.dynamic.binding.TopicInfoListBinding;
import cn.alvezo.im.app.dynamic.binding.TopicInfoTabListBinding;
import cn.alvezo.im.app.dynamic.widget.AudioShowView;
import cn.alvezo.im.app.dynamic.widget.DynamicContentTextView;
import cn.alvezo.im.app.dynamic.widget.PictureLayout;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;
import cn.alvezo.library.repository.bean.DynamicItemBean;
import cn.alvezo.library.repository.bean.DynamicListBean;
import cn.alvezo.library.repository.bean.DynamicMediaInfoBean;
import cn.alvezo.library.repository.bean.DynamicTopicItemBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.widget.StatusAdapter;

import com.example.library.audio.controller.AlarmRecorder;

import java.util.ArrayList;

/**
 * Data rows come from currentData, the DynamicListBean inherited from StatusAdapter; it may be
 * null, and every reader here checks it except bindData and getItem.
 */
class TopicInfoAdapter extends StatusAdapter<DynamicListBean> {
    /**
     * View types returned by getItemType: 1 for row 0, 2 for row 1 and 3 for every row after that.
     */
    private static final int VIEW_TYPE_INFO = 1;

    private static final int VIEW_TYPE_TAB = 2;

    private static final int VIEW_TYPE_ITEM = 3;

    /**
     * The ITEM_TYPE names equal the view types, so the switch in createItemHolder receives exactly
     * the values getItemType returns.
     */
    private static final int ITEM_TYPE_INFO = VIEW_TYPE_INFO;

    private static final int ITEM_TYPE_TAB = VIEW_TYPE_TAB;

    private static final int ITEM_TYPE_ITEM = VIEW_TYPE_ITEM;

    /**
     * Not used as a view type: it is the fold-state value stored in viewStates for text of ten
     * lines or fewer.
     */
    private static final int VIEW_TYPE_EXTRA = 4;

    /**
     * Callbacks to the host; row taps pass the DynamicItemBean the tapped row is bound to at that
     * moment.
     */
    interface TopicInfoListener {

        void onTabSelected(int position);

        void onAvatarClick(DynamicItemBean dynamic);

        void onMentionClick(String guid);

        /**
         * 图片点击
         * @param pictureUris 图片地址
         * @param position 下标
         */
        void onPictureClick(ArrayList<Uri> pictureUris, int position);

        void onSuperLikeClick(DynamicItemBean dynamic);

        void onLikeClick(DynamicItemBean dynamic);

        void onCommentClick(DynamicItemBean dynamic);

        void onReportClick(DynamicItemBean dynamic);

        void onDynamicClick(DynamicItemBean dynamic);

        void onShareClick(DynamicItemBean dynamic);

        /**
         * 语音播放
         *
         * @param dynamic 动态item
         */
        void onAudioPlayClick(DynamicItemBean dynamic);

        void onVoiceReplyClick(DynamicItemBean dynamic);

        void onFollowClick(DynamicItemBean dynamic);
    }

    /**
     * Fold state of each dynamic's text, keyed by adapter position; it lives in the adapter rather
     * than a holder, so a measured row keeps its state when a recycled holder rebinds it.
     */
    private SparseIntArray viewStates = new SparseIntArray();

    /**
     * Shared by every dynamic row and its comment list; it must be set before rows are created,
     * bound or attached, since holders call it without a null check.
     */
    private AlarmRecorder audioPlayer;

    /**
     * The single tab-bar holder reused for row 1, so the selected tab survives rebinds.
     */
    private TabHolder tabHolder = new TabHolder();

    private TopicInfoListener listener;

    /**
     * Guid of the logged-in user, compared with each dynamic's guid to mark the viewer's own
     * posts.
     */
    private String currentAccountId;

    TopicInfoAdapter() {
        // Reads the login info's user immediately, so a logged-in user is needed when the adapter
        // is created.
        AccountService accountService = (AccountService) Router.getInstance().route("account/provider/account").get();
        currentAccountId = accountService.getLoginInfo(BaseApplication.instance).user.guid;
    }

    void setAudioPlayer(AlarmRecorder player) {
        audioPlayer = player;
    }

    void setListener(TopicInfoListener listener) {
        this.listener = listener;
    }

    /**
     * Returns null until data has been shown.
     */
    DynamicTopicItemBean getCurrentTopic() {
        return currentData != null ? currentData.topicInfo : null;
    }

    /**
     * Row 1 is the tab bar; the shared holder is updated first so the rebind reads the new index.
     */
    public void selectTab(int position) {
        tabHolder.setSelectedTab(position);
        notifyItemChanged(1);
    }

    public int getSelectedTab() {
        return tabHolder.selectedTab;
    }

    @Override
    protected void startRefresh() {
        super.startRefresh();
        if (audioPlayer != null) {
            audioPlayer.stopPlayback();
        }
    }

    /**
     * Walks every loaded item: a bean equal to the incoming one is replaced at the same index,
     * while another item with the same guid but a different relateCount has its related flag
     * toggled, keeping that guid's other posts in step. Both cases redraw their row.
     */
    void updateItem(DynamicItemBean item) {
        if (currentData == null || currentData.items.isEmpty()) return;
        for (int i = 0; i < currentData.items.size(); i++) {
            DynamicItemBean oldItem = currentData.items.get(i);
            if (item.equals(oldItem)) {
                currentData.items.remove(i);
                currentData.items.add(i, item);
                notifyItem(i);
            } else if (item.guid.equals(oldItem.guid) && item.relateCount != oldItem.relateCount) {
                oldItem.toggleRelated();
                notifyItem(i);
            }
        }
    }

    /**
     * With 3 stored comments, the oldest, at index 2, is removed before the new one goes to the
     * front, so the three newest stay.
     */
    void addComment(String itemId, DynamicCommentItemBean comment) {
        if (currentData == null || currentData.items.isEmpty()) return;
        for (int i = 0; i < currentData.items.size(); i++) {
            DynamicItemBean oldItem = currentData.items.get(i);
            // Matches by itemId, so each item with this itemId gets the comment at the front and
            // its commentCount raised by one.
            if (itemId.equals(oldItem.itemId)) {
                if (oldItem.comments.size() >= 3) {
                    oldItem.comments.remove(2);
                }
                oldItem.comments.add(0, comment);
                oldItem.commentCount++;
                notifyItem(i);
            }
        }
    }

    void markSuperLiked(String itemId) {
        if (currentData == null || currentData.items.isEmpty()) return;
        for (int i = 0; i < currentData.items.size(); i++) {
            DynamicItemBean oldItem = currentData.items.get(i);
            // Matches by itemId, not bean equality, and redraws each matching row.
            if (itemId.equals(oldItem.itemId)) {
                oldItem.markSuperLiked();
                notifyItem(i);
            }
        }
    }

    void toggleLike(String itemId) {
        if (currentData == null || currentData.items.isEmpty()) return;
        for (int i = 0; i < currentData.items.size(); i++) {
            DynamicItemBean oldItem = currentData.items.get(i);
            // Flips the like state of each item with this itemId and redraws that row.
            if (itemId.equals(oldItem.itemId)) {
                oldItem.toggleLike();
                notifyItem(i);
            }
        }
    }

    /**
     * Flips the related state on every loaded post whose guid matches; only the beans change and
     * no change notification is sent, so rows show it when next bound.
     */
    void toggleRelated(String userId) {
        if (currentData == null || currentData.items.isEmpty()) return;
        for (DynamicItemBean item : currentData.items) {
            if (item.guid.equals(userId)) {
                item.toggleRelated();
            }
        }
    }

    /**
     * Item index to adapter position: the info and tab rows come first, so item 0 is row 2 and
     * item 5 is row 7.
     */
    private void notifyItem(int position) {
        notifyItemChanged(position + 2);
    }

    @Override
    protected void showData(DynamicListBean newData) {
        // viewStates is keyed by position, so it is cleared before a new data set; otherwise row 2
        // of the new list would reuse the fold state measured for the old row 2.
        viewStates.clear();
        super.showData(newData);
    }

    @Override
    protected void bindData(@NonNull DynamicListBean atMoreData) {
        for (DynamicItemBean item : atMoreData.items) {
            if (currentData.items.contains(item)) {
                continue;
            }
            currentData.items.add(item);
        }
    }

    @Override
    public DynamicItemBean getItem(int position) {
        return currentData.items.get(position - 2);
    }

    @Override
    protected int getMaxPage() {
        return currentData != null ? currentData.maxIndex : 0;
    }

    @Override
    public int getDataCount() {
        return currentData != null ? currentData.items.size() + 2 : 2;
    }

    @Override
    public void onItemAttached(ItemHolder holder) {
        super.onItemAttached(holder);
        if (holder instanceof DynamicItemHolder) ((DynamicItemHolder) holder).onAttached();
    }

    @Override
    public void onItemDetached(ItemHolder holder) {
        super.onItemDetached(holder);
        if (holder instanceof DynamicItemHolder) ((DynamicItemHolder) holder).onDetached();
    }

    @Override
    public ItemHolder createItemHolder(int viewType) {
        switch (viewType) {
            case ITEM_TYPE_INFO:
                return createInfoHolder();
            case ITEM_TYPE_TAB:
                return tabHolder;
            case ITEM_TYPE_ITEM:
            default:
                return new DynamicItemHolder();
        }
    }

    private ClickableItemHolder createInfoHolder() {
        // Holder for row 0; it fills the topic fields and loads the topic content as HTML into its
        // web view.
        return new ClickableItemHolder() {

            private TopicInfoListBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        DynamicResources.LayoutRes.dynamic_item_topic_info_info_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void bindItem(int position) {
                // Before any data arrives, the row binds with empty fields.
                if (currentData != null) {
                    binding.setTopicItem(currentData.topicInfo);
                    ResourceHelper.loadHtmlContent(binding.webView, currentData.topicInfo.content);
                }
                binding.executePendingBindings();
            }
        };
    }

    @Override
    public int getItemType(int position) {
        return position == 0 ? VIEW_TYPE_INFO:position == 1?VIEW_TYPE_TAB:VIEW_TYPE_ITEM;
    }

    /**
     * 用来显示Item
     */
    class DynamicItemHolder extends ClickableItemHolder implements AlarmRecorder.PlaybackListener {

        private DynamicListItemBinding binding;

        /**
         * True between onAttached and onDetached; player callbacks that arrive while it is false
         * only stop the animation.
         */
        private boolean attached;

        /**
         * Nested list of the dynamic's comments, created once per holder in onViewCreated and
         * refilled on each bind.
         */
        private CommentAdapter commentSection;

        DynamicItemHolder() {
        }

        @Override
        protected View createView(ViewGroup parent) {
            binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    DynamicResources.LayoutRes.dynamic_item_dynamic_list, parent, false);
            return binding.getRoot();
        }

        @Override
        protected void onViewCreated(final View view) {
            // Each listener reads binding.getItem() at tap time, so a recycled holder reports the
            // item it is bound to now, not the one it was created for.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDynamicClick(binding.getItem());
                }
            });
            // The binding's picture click is reported to the listener as an avatar click.
            binding.setOnPictureClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAvatarClick(binding.getItem());
                }
            });
            binding.contentText.setOnMentionListener(new DynamicContentTextView.SpanClickListener() {
                @Override
                public void onMentionClicked(Object item) {
                    listener.onMentionClick((String) item);
                }

                @Override
                public void onTopicClicked(Object item) {

                }
            });

            binding.contentText.setScrolled(false);

            binding.setOnSuperLikeClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSuperLikeClick(binding.getItem());
                }
            });
            binding.setOnFollowClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFollowClick(binding.getItem());
                }
            });
            binding.setOnReportClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReportClick(binding.getItem());
                }
            });

            binding.setOnPraiseClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLikeClick(binding.getItem());
                }
            });
            binding.setOnCommentClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCommentClick(binding.getItem());
                }
            });
            binding.setOnShareClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onShareClick(binding.getItem());
                }
            });


            // Tapping audio toggles it: if this URL is already playing, it is stopped and nothing
            // else happens; if another URL is playing, that one stops and this one starts.
            binding.audioView.setOnAudioShowListener(new AudioShowView.OnAudioShowListener() {
                @Override
                public void onAudioClick(DynamicMediaInfoBean mediaInfo) {
                    if (audioPlayer.isPlaying()) {
                        String path = audioPlayer.getAudioPath();
                        audioPlayer.stopPlayback();
                        if (mediaInfo.audioUrl.equals(path)) return;
                    }
                    setAudioPlaying(true);
                    audioPlayer.startPlayback(mediaInfo.audioUrl, mediaInfo.audioDuration);
                    listener.onAudioPlayClick(binding.getItem());
                }
            });
            binding.pictureLayout.setOnPictureListener(new PictureLayout.OnPictureListener() {
                @Override
                public void onPictureClick(int index, Uri uri) {
                    // The row's whole URI list goes to the listener with the tapped index, not
                    // just the tapped URI.
                    listener.onPictureClick(binding.pictureLayout.getPictureUriList(), index);
                }
            });
            binding.commentList.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // The inner comment list does not scroll on its own, so scrolling stays with the outer
            // list.
            binding.commentList.setNestedScrollingEnabled(false);
            commentSection = new CommentAdapter();
            commentSection.setAudioPlayer(audioPlayer);
            commentSection.setRecyclerView(binding.commentList);
            // Comment callbacks become dynamic-level ones: a user tap becomes a mention click,
            // more opens the dynamic, and comment audio reports the parent dynamic.
            commentSection.setListener(new CommentAdapter.CommentListener() {
                @Override
                public void onUserClick(String guid) {
                    listener.onMentionClick(guid);
                }

                @Override
                public void onMoreClick() {
                    listener.onDynamicClick(binding.getItem());
                }

                @Override
                public void onAudioPlay(DynamicCommentItemBean item) {
                    listener.onAudioPlayClick(binding.getItem());
                }

                @Override
                public void onVoiceReplyClick() {
                    listener.onVoiceReplyClick(binding.getItem());
                }
            });
            binding.setOnExpandClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDynamicClick(binding.getItem());
                }
            });
        }

        @Override
        protected void bindItem(int position) {
            DynamicItemBean item = getItem(position);
            // If the player is on this item's URL, the row resumes the animation and shows the
            // playback seconds times 1000, so 3 seconds gives 3000; otherwise it shows the item's
            // full duration.
            if (audioPlayer.isPlaying()
                    && item.getAudioUrl() != null
                    && item.getAudioUrl().equals(audioPlayer.getAudioPath())) {
                setAudioPlaying(true);
                binding.audioView.setCurrentPosition(audioPlayer.getPlaybackSeconds() * 1000);
            } else {
                setAudioPlaying(false);
                binding.audioView.setCurrentPosition(item.getAudioDuration());
            }

            binding.setItem(item);
            binding.setOwnDynamic(item.guid.equals(currentAccountId));
            binding.contentText.setRichTextWithLinks(item.content, item.topicId, item.getRelateList());

            // 内容状态：1 未测量，2 折叠，4 无需展开，其他为展开
            int viewState = viewStates.get(position, 1);
            // Unmeasured text is first shown unlimited and measured on the next pre-draw: 12 lines
            // clamps to 10, sets hasDetail and stores 2, while 8 lines stores 4 and sets hasDetail
            // false.
            if (viewState == 1) {
                binding.contentText.setMaxLines(Integer.MAX_VALUE);
                binding.contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first so the measurement runs once per bind;
                        // returning true lets this frame draw.
                        binding.contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (binding.contentText.getLineCount() > 10) {
                            binding.contentText.setMaxLines(10);
                            binding.setHasDetail(true);
                            // Stored under getOldPosition(), so the next bind of that position
                            // skips measuring.
                            viewStates.put(getOldPosition(), 2);
                        } else {
                            viewStates.put(getOldPosition(), VIEW_TYPE_EXTRA);
                            binding.setHasDetail(false);
                        }
                        return true;
                    }
                });
            } else if (viewState == VIEW_TYPE_EXTRA) {
                binding.setHasDetail(false);
            } else {
                // State 2 shows ten lines folded; any other stored value shows all lines expanded.
                binding.setHasDetail(true);
                if (viewState == 2) {
                    binding.contentText.setMaxLines(10);
                    binding.setExpanded(false);
                } else {
                    binding.contentText.setMaxLines(Integer.MAX_VALUE);
                    binding.setExpanded(true);
                }
            }

            binding.pictureLayout.setPictureUriList(item.getPictureUris());
            binding.audioView.setAudioInfo(item.getMediaInfo());
            // Flushes the bindings now so the row's views change in this bind rather than on a
            // later frame.
            binding.executePendingBindings();

            // The comment list is shown only for audio dynamics, although it is filled for every
            // item.
            if (item.isAudio()) {
                binding.commentList.setVisibility(View.VISIBLE);
            } else {
                binding.commentList.setVisibility(View.GONE);
            }
            commentSection.setData(item.comments);
            commentSection.updateStatus(new StatusInfo());
        }

        @Override
        public void onPlayStart() {
        }

        /**
         * The player reports progress for any audio, so a row updates only if it is attached and
         * its item's URL matches the path. Otherwise it stops its animation. The position shown is
         * the time left, for example duration 7000 minus position 2000 gives 5000.
         */
        @Override
        public void onPlayProgress(String path, long positionSeconds, long durationSeconds, long position, long duration) {
            if (!attached) {
                setAudioPlaying(false);
                return;
            }
            DynamicItemBean item = binding.getItem();
            if (item != null && item.getAudioUrl() != null && item.getAudioUrl().equals(path)) {
                binding.audioView.setCurrentPosition(duration - position);
                binding.executePendingBindings();
            } else {
                setAudioPlaying(false);
            }

        }

        /**
         * When playback stops, the matching row shows the full duration again; every other
         * row just stops its animation.
         */
        @Override
        public void onPlayStop(boolean completed, String path, long durationSeconds, long duration) {
            if (!attached) {
                setAudioPlaying(false);
                return;
            }
            DynamicItemBean item = binding.getItem();
            if (item != null && item.getAudioUrl() != null && item.getAudioUrl().equals(path)) {
                setAudioPlaying(false);
                // Restores the full duration, for example 7000, after progress was counting down
                // the time left.
                binding.audioView.setCurrentPosition(duration);
                binding.executePendingBindings();
            } else {
                setAudioPlaying(false);
            }
        }

        /**
         * Only drives the animation; the displayed time is set separately by the callers.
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
            // Registration pairs with removal in onDetached, so the player holds only rows that
            // are on screen.
            audioPlayer.addPlaybackListener(this);
        }

        @Override
        public void onDetached() {
            attached = false;
            audioPlayer.removePlaybackListener(this);
        }
    }

    /**
     * 导航栏
     */
    class TabHolder extends ClickableItemHolder {

        private TopicInfoTabListBinding binding;

        /**
         * Kept in the holder so it survives rebinds; 0 is the left tab and 1 the right.
         */
        private int selectedTab = 0;

        @Override
        protected View createView(ViewGroup parent) {
            binding = TopicInfoTabListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return binding.getRoot();
        }

        @Override
        protected void onViewCreated(View view) {
            // Each tab updates the bar before telling the listener.
            binding.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedTab(0);
                    listener.onTabSelected(0);
                }
            });
            binding.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedTab(1);
                    listener.onTabSelected(1);
                }
            });
        }

        @Override
        protected void bindItem(int position) {
            binding.setTabIndex(selectedTab);
            binding.executePendingBindings();
        }

        /**
         * binding is null until createView runs, so an earlier call only records the value and
         * bindItem applies it later.
         */
        public void setSelectedTab(int position) {
            selectedTab = position;
            if (binding != null) {
                binding.setTabIndex(selectedTab);
                binding.executePendingBindings();
            }
        }
    }
}
