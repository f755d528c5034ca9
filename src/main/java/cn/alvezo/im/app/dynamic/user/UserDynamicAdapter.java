/*
 * Drives a paged list for a user's dynamics page: position 0 is a header bound to the page's user
 * info, and each later position is one dynamic item from currentData.dynamics, shifted by one.
 * Adapter positions map to list indices through getItem, getDataCount and the notify…2 helpers,
 * and every data-changing method notifies with that shifted index. One shared AlarmRecorder plays
 * audio for all rows; each row holder registers as a playback listener while attached and drives
 * its own play animation from the callbacks. Clicks on the header, rows and nested comment lists
 * all go to one UserDynamicListener, which must be set before any click or audio action runs.
 */
package cn.alvezo.im.app.dynamic.user;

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
import cn.alvezo.im.app.dynamic.CommentAdapter;
import cn.alvezo.im.app.dynamic.R;
import cn.alvezo.im.app.dynamic.binding.DynamicItemUserBinding;
import cn.alvezo.im.app.dynamic.binding.UserDynamicInfoListBinding;
import cn.alvezo.im.app.dynamic.model.bean.UserDynamicIndexBean;
import cn.alvezo.im.app.dynamic.widget.AudioShowView;
import cn.alvezo.im.app.dynamic.widget.DynamicContentTextView;
import cn.alvezo.im.app.dynamic.widget.PictureLayout;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;
import cn.alvezo.library.repository.bean.DynamicItemBean;
import cn.alvezo.library.repository.bean.DynamicMediaInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.widget.StatusAdapter;
import com.example.library.audio.controller.AlarmRecorder;

import java.util.ArrayList;

class UserDynamicAdapter extends StatusAdapter<UserDynamicIndexBean> {
    /**
     * Header view type, used by getItemType for position 0 only; package-visible, unlike
     * TYPE_ITEM.
     */
    static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;

    private AlarmRecorder audioPlayer;
    private UserDynamicListener listener;
    private String currentUserId;
    /**
     * Maps a row's position to how its text was last measured, so a row bound again skips the
     * pre-draw line count; cleared by resetData so fresh data is measured again.
     */
    private SparseIntArray expandStates=new SparseIntArray();

    /**
     * Values kept in expandStates; a missing entry reads as STATE_LOADING, which means the row has
     * not been measured yet.
     */
    private static final int STATE_LOADING = 1;
    private static final int STATE_LOADED2 = 2;
    private static final int STATE_ERROR = 3;
    private static final int STATE_EMPTY = 4;
    /**
     * Reads the logged-in user's guid once through the router's account provider; bindItem
     * compares each item's guid with it, so login info must exist before the adapter is built.
     */
    UserDynamicAdapter() {
        currentUserId = ((AccountService) Router.getInstance().build("account/provider/account").getProvider())
                .getLoginInfo(BaseApplication.instance).user.guid;
    }

    @Override
    protected void bindData(@NonNull UserDynamicIndexBean newData) {
        // Later pages are merged into the existing data rather than replacing it.
        appendData(newData);
    }

    @Override
    protected void showData(UserDynamicIndexBean newData) {
        // A full reload goes through resetData so stale expand states are dropped.
        resetData(newData);
    }

    void setAudioPlayer(AlarmRecorder audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    void setListener(UserDynamicListener listener) {
        this.listener = listener;
    }

    @Override
    public DynamicItemBean getItem(int position) {
        // Subtracts one because adapter position 0 is the header; position 1 reads dynamics[0].
        return currentData.dynamics.get(position - 1);
    }

    @Override
    protected int getMaxPage() {
        // Returns totalCount as the page limit, or 0 while nothing is loaded.
        return currentData != null ? currentData.totalCount : 0;
    }

    @Override
    public int getDataCount() {
        // Adds one for the header, so an empty or unloaded list still has one row, e.g. 5 dynamics
        // give 6 rows.
        return currentData != null ? currentData.dynamics.size() + 1 : 1;
    }

    @Override
    public void onItemAttached(RecyclerRefreshHelper.ItemHolder itemHolder) {
        // Forwards attach and detach only to dynamic rows, since the header holder has no playback
        // listener to register.
        super.onItemAttached(itemHolder);

        if (itemHolder instanceof UserDynamicViewHolder) {
            ((UserDynamicViewHolder) itemHolder).onAttached();
        }
    }

    @Override
    public void onItemDetached(RecyclerRefreshHelper.ItemHolder itemHolder) {
        super.onItemDetached(itemHolder);

        if (itemHolder instanceof UserDynamicViewHolder) {
            ((UserDynamicViewHolder) itemHolder).onDetached();
        }
    }

    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int viewType) {
        // Only TYPE_HEADER builds the header; every other type gets a dynamic row holder.
        if (viewType == TYPE_HEADER) {
            return createHeaderHolder();
        } else {
            return new UserDynamicViewHolder();
        }
    }

    private RecyclerRefreshHelper.ClickableItemHolder createHeaderHolder() {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            private UserDynamicInfoListBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.dynamic_item_user_dynamic_info_list, parent, false);
                // Makes the toolbar 50dp plus the status bar height, e.g. at density 3 with a 72px
                // status bar it is 150 + 72 = 222px.
                ViewGroup.LayoutParams params = binding.toolbar.getLayoutParams();
                params.height = ResourceHelper.dipToPxInt(parent.getContext(), 50)
                        + ResourceHelper.getStatusBarHeight(parent.getContext());
                binding.toolbar.setLayoutParams(params);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View itemView) {
                binding.setAvatarClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores taps until bindItem has bound a user, so the listener never gets
                        // a null avatar.
                        if (binding.getUserInfo() == null) {
                            return;
                        }
                        listener.onAvatarClick(binding.getUserInfo().avatar);
                    }
                });

                binding.setToolbarClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the avatar click, this calls the listener even before any user
                        // info is bound.
                        listener.onPublishClick();
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                // Before data loads the header binds nothing new; executePendingBindings still
                // flushes whatever is pending.
                if (currentData != null) {
                    binding.setUserInfo(currentData.user);
                }

                binding.executePendingBindings();
            }
        };
    }

    UserInfoBean getUserInfo() {
        return currentData != null ? currentData.user : null;
    }

    /**
     * Copies the user's aliasName into every dynamic's remark, then refreshes the whole list; does
     * nothing while no data is loaded.
     */
    void setUserInfo(UserInfoBean user) {
        if (currentData != null) {
            currentData.user = user;
            for (DynamicItemBean item : currentData.dynamics) {
                item.remark = user.aliasName;
            }
            notifyDataChanged();
        }
    }

    /**
     * likeCount is stored as a string, so it is parsed, changed and written back, e.g. "7" becomes
     * "8"; a null user or a non-numeric count throws, the exception is swallowed and the count
     * stays as it was.
     */
    void incrementLikeCount() {
        if (currentData != null) {
            try {
                currentData.user.likeCount =
                        String.valueOf(Integer.parseInt(currentData.user.likeCount) + 1);

                // Refreshes only the header, which shows the count.
                notifyItemChanged(0);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Same parse-and-write as incrementLikeCount, but subtracting one, e.g. "7" becomes "6".
     */
    void decrementLikeCount() {
        if (currentData != null) {
            try {
                currentData.user.likeCount =
                        String.valueOf(Integer.parseInt(currentData.user.likeCount) - 1);
                notifyItemChanged(0);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Same string-counter handling as the like count, applied to followMeCount and refreshing only
     * the header.
     */
    void incrementFollowMeCount() {
        if (currentData != null) {
            try {
                currentData.user.followMeCount =
                        String.valueOf(Integer.parseInt(currentData.user.followMeCount) + 1);
                notifyItemChanged(0);
            } catch (Exception ignored) {
            }
        }
    }

    void decrementFollowMeCount() {
        if (currentData != null) {
            try {
                currentData.user.followMeCount =
                        String.valueOf(Integer.parseInt(currentData.user.followMeCount) - 1);
                notifyItemChanged(0);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void startRefresh() {
        // Stops any playing audio on refresh, so no row keeps animating for an item that may
        // disappear.
        super.startRefresh();

        if (audioPlayer != null) {
            audioPlayer.stopPlayback();
        }
    }

    @Override
    public int getItemType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    void updateItem(DynamicItemBean updatedItem) {
        // Scans every item instead of stopping at the first hit: an equal item is replaced in
        // place, and any other item with the same guid but a different relateCount has its related
        // flag toggled.
        if (currentData == null || currentData.dynamics.isEmpty()) return;
        int updatedPosition;
        for (int j = 0; j < currentData.dynamics.size(); j++) {
            DynamicItemBean item = currentData.dynamics.get(j);
            if (updatedItem.equals(item)) {
                // Removing and then adding at the same index keeps the list size and the loop
                // index j valid.
                currentData.dynamics.remove(j);
                updatedPosition = j;
                currentData.dynamics.add(updatedPosition, updatedItem);
                notifyItemChanged2(updatedPosition);
            } else if (updatedItem.guid.equals(item.guid) && updatedItem.relateCount != item.relateCount) {
                item.toggleRelated();
                notifyItemChanged2(j);
            }
        }
    }

    // list positions are shifted by one because of the header
    private void notifyItemChanged2(int i) {
        // Converts a list index to an adapter position, e.g. index 0 refreshes adapter position 1.
        notifyItemChanged(i + 1);
    }

    private void notifyItemRemoved2(int i) {
        // Shifts the index by one for the header before passing it to notifyLastItemRemoved.
        notifyLastItemRemoved(i + 1);
    }

    /**
     * Puts the new comment on the front of every item with a matching itemId; does nothing while
     * no data is loaded.
     */
    void addComment(String itemId, DynamicCommentItemBean comment) {
        if (currentData == null || currentData.dynamics.isEmpty()) return;
        for (int i = 0; i < currentData.dynamics.size(); i++) {
            DynamicItemBean item = currentData.dynamics.get(i);
            if (itemId.equals(item.itemId)) {
                // must add front
                if (item.comments.size() >= 3) {
                    // Drops the third comment before inserting, e.g. [a, b, c] becomes [a, b] and
                    // then [new, a, b].
                    item.comments.remove(2);
                }
                item.comments.add(0, comment);
                notifyItemChanged2(i);
            }
        }
    }

    void removeItem(String itemId) {
        if (currentData == null || currentData.dynamics.isEmpty()) return;
        for (int i = 0; i < currentData.dynamics.size(); i++) {
            // Stops after the first match, because removing shifts later items down and the index
            // would no longer match them.
            if (currentData.dynamics.get(i).itemId.equals(itemId)) {
                currentData.dynamics.remove(i);
                notifyItemRemoved2(i);
                break;
            }
        }
    }

    /**
     * Marks every item with a matching itemId and refreshes its row.
     */
    void markSuperLiked(String itemId) {
        if (currentData == null || currentData.dynamics.isEmpty()) return;
        for (int i = 0; i < currentData.dynamics.size(); i++) {
            DynamicItemBean item = currentData.dynamics.get(i);
            if (itemId.equals(item.itemId)) {
                item.markSuperLiked();
                notifyItemChanged2(i);
            }
        }
    }

    void toggleLike(String itemId) {
        if (currentData == null || currentData.dynamics.isEmpty()) return;
        // Keeps the liked state of the last matching item; if none matches it stays false, and the
        // header count is decremented.
        boolean like = false;
        for (int i = 0; i < currentData.dynamics.size(); i++) {
            DynamicItemBean item = currentData.dynamics.get(i);
            if (itemId.equals(item.itemId)) {
                item.toggleLike();
                like = item.isLiked();
                notifyItemChanged2(i);
            }
        }

        // Mirrors the row's new like state into the header's total like count.
        if (like) {
            incrementLikeCount();
        } else {
            decrementLikeCount();
        }
    }

    protected void resetData(UserDynamicIndexBean newData) {
        expandStates.clear();
        super.showData(newData);
    }

    /**
     * Precondition: currentData is already set. Items that are already present by equals are
     * skipped, so a page that overlaps the previous one adds no duplicates.
     */
    protected void appendData(@NonNull UserDynamicIndexBean newData) {
        for (DynamicItemBean item : newData.dynamics) {
            if (currentData.dynamics.contains(item)) continue;
            currentData.dynamics.add(item);
        }
    }

    /**
     * One row for a dynamic item; it also receives playback events from the shared player while
     * attached, so its play animation follows audio started anywhere.
     */
    class UserDynamicViewHolder extends RecyclerRefreshHelper.ClickableItemHolder
            implements AlarmRecorder.PlaybackListener {
        private DynamicItemUserBinding binding;
        private CommentAdapter commentController;
        /**
         * True between onAttached and onDetached; playback callbacks use it to ignore events for
         * rows that are not on screen.
         */
        private boolean attached;

        @Override
        protected View createView(ViewGroup parent) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.dynamic_item_user_dynamic_list, parent, false);
            return binding.getRoot();
        }

        @Override
        protected void onViewCreated(View itemView) {
            super.onViewCreated(itemView);

            binding.audioView.setOnAudioShowListener(new AudioShowView.OnAudioShowListener() {
                @Override
                public void onAudioClick(DynamicMediaInfoBean bean) {
                    // A tap on the same clip while it plays only stops it; a tap on another clip
                    // stops the old one and starts the new one.
                    if (audioPlayer.isPlaying()) {
                        String oldAudioUrl = audioPlayer.getAudioPath();
                        audioPlayer.stopPlayback();
                        if (bean.audioUrl.equals(oldAudioUrl)) {
                            return;
                        }
                    }

                    // Starts the animation before playback begins, so the row shows activity right
                    // away.
                    setAudioPlaying(true);
                    audioPlayer.startPlayback(bean.audioUrl, bean.audioDuration);
                    listener.onAudioPlayClick(binding.getItem());
                }
            });

            binding.contentTextView.setOnMentionListener(new DynamicContentTextView.SpanClickListener() {
                @Override
                public void onTopicClicked(Object data) {
                    listener.onTopicClick((String) data);
                }

                @Override
                public void onMentionClicked(Object data) {
                    listener.onUserClick((String) data);
                }
            });

            binding.contentTextView.setScrolled(false);

            binding.setUserClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resolves the item from the holder's position through getItem, while most
                    // other clicks read the item bound to the view.
                    listener.onLikeClick(getItem(getOldPosition()));
                }
            });

            binding.setContentClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSuperLikeClick(getItem(getOldPosition()));
                }
            });

            // Despite its name, this click reports a comment action to the listener.
            binding.setAudioClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCommentClick(binding.getItem());
                }
            });

            binding.setShareClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onShareClick(binding.getItem());
                }
            });

            binding.pictureLayout.setOnPictureListener(new PictureLayout.OnPictureListener() {
                @Override
                public void onPictureClick(int position, Uri pictureUri) {
                    listener.onPictureClick(binding.pictureLayout.getPictureUriList(), position);
                }
            });

            // The nested comment list uses its own linear layout and no nested scrolling, so it
            // scrolls together with the outer list.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            binding.recyclerView.setNestedScrollingEnabled(false);

            // Each row owns one CommentAdapter that shares the page's audio player; audioPlayer
            // must be set before rows are created or the comment list gets null.
            commentController = new CommentAdapter();
            commentController.setAudioPlayer(audioPlayer);
            commentController.setRecyclerView(binding.recyclerView);
            commentController.setListener(new CommentAdapter.CommentListener() {
                @Override
                public void onUserClick(String userId) {
                    listener.onUserClick(userId);
                }

                @Override
                public void onMoreClick() {
                    listener.onDynamicClick(binding.getItem());
                }

                @Override
                public void onAudioPlay(DynamicCommentItemBean bean) {
                    listener.onAudioPlayClick(binding.getItem());
                }
                @Override
                public void onVoiceReplyClick() {
                    listener.onVoiceReplyClick(binding.getItem());
                }

            });
            binding.setActionClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDynamicClick(binding.getItem());
                }
            });
        }

        @Override
        protected void bindItem(int position) {
            DynamicItemBean item = getItem(position);

            // check whether current item is playing as well
            if (audioPlayer.isPlaying() && item.getAudioUrl() != null
                    && item.getAudioUrl().equals(audioPlayer.getAudioPath())) {
                setAudioPlaying(true);
                binding.audioView.setCurrentPosition(audioPlayer.getPlaybackSeconds() * 1000);
            } else {
                setAudioPlaying(false);
                // Otherwise the view shows the item's full audio duration.
                binding.audioView.setCurrentPosition(item.getAudioDuration());
            }
            binding.setItem(item);
            // The audio area is shown only on items whose guid equals the logged-in user's guid.
            binding.setAudioShown(item.guid.equals(currentUserId));

            binding.contentTextView.setRichTextWithLinks(item.content, item.topicId,
                    item.getRelateList());
            //判断是否展开内容显示完全
            int state = expandStates.get(position, STATE_LOADING);

            if (state == STATE_LOADING) {
                // An unmeasured row first lays out with unlimited lines so the pre-draw pass can
                // count the real text height.
                binding.contentTextView.setMaxLines(Integer.MAX_VALUE);
                binding.contentTextView.getViewTreeObserver()
                        .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // Removes the listener before anything else so the measurement
                                // runs once per bind and never repeats on later draws.
                                binding.contentTextView.getViewTreeObserver().removeOnPreDrawListener(this);

                                // Text longer than 10 lines is clamped to 10 and the toggle shown
                                // (STATE_LOADED2); 10 lines or fewer hide the toggle
                                // (STATE_EMPTY). Returning true lets the current draw go ahead.
                                if (binding.contentTextView.getLineCount() > 10) {
                                    binding.contentTextView.setMaxLines(10);
                                    binding.setPictureShown(true);
                                    // Stores the result under getOldPosition(), while the lookup
                                    // above uses the bind position.
                                    expandStates.put(getOldPosition(), STATE_LOADED2);
                                } else {
                                    expandStates.put(getOldPosition(),STATE_EMPTY);
                                    binding.setPictureShown(false);
                                }

                                return true;
                            }
                        });
            } else if(state == STATE_EMPTY){
                binding.setPictureShown(false);
            }else{
                binding.setPictureShown(true);
                if (state == STATE_LOADED2) {
                    binding.contentTextView.setMaxLines(10);
                    binding.setContentShown(false);
                } else {
                    binding.contentTextView.setMaxLines(Integer.MAX_VALUE);
                    binding.setContentShown(true);
                }
            }

            binding.pictureLayout.setPictureUriList(item.getPictureUris());
            binding.audioView.setAudioInfo(item.getMediaInfo());

            // Flushes the bindings now so the item and visibility flags are applied before the
            // comment list and measurement depend on them.
            binding.executePendingBindings();

            // The nested comment list is shown only for audio items and hidden with GONE
            // otherwise, so it takes no space.
            if (item.isAudio()) {
                binding.recyclerView.setVisibility(View.VISIBLE);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
            }
            // Passes this item's comments to the nested list and applies a new default status to
            // it.
            commentController.setData(item.comments);
            commentController.updateStatus(new StatusInfo());
        }

        @Override
        public void onClick(View v) {
            listener.onDynamicClick(binding.getItem());
        }

        @Override
        public void onPlayStart() {
        }

        @Override
        public void onPlayProgress(String path, long positionSeconds, long durationSeconds,
                                       long position, long duration) {
            // A detached row only clears its animation and ignores the event.
            if (!attached) {
                setAudioPlaying(false);
                return;
            }

            DynamicItemBean item = binding.getItem();
            // Each progress tick reaches every attached row; only the row whose clip path matches
            // animates, and all others stop.
            if (item != null && item.getAudioUrl() != null && item.getAudioUrl().equals(path)) {
                setAudioPlaying(true);
                // Shows the remaining time, e.g. duration 30 and position 12 show 18.
                binding.audioView.setCurrentPosition(duration - position);
                binding.executePendingBindings();
            } else {
                setAudioPlaying(false);
            }
        }

        @Override
        public void onPlayStop(boolean completed, String path, long durationSeconds,
                                      long duration) {
            if (!attached) {
                setAudioPlaying(false);
                return;
            }

            DynamicItemBean item = binding.getItem();
            if (item != null && item.getAudioUrl() != null && item.getAudioUrl().equals(path)) {
                setAudioPlaying(false);
                // When its clip stops, the row resets to the full duration so the next play counts
                // down from the start.
                binding.audioView.setCurrentPosition(duration);
                binding.executePendingBindings();
            } else {
                setAudioPlaying(false);
            }
        }

        /**
         * Switches the audio view's animation on or off; the row's data is left unchanged.
         */
        void setAudioPlaying(boolean playing) {
            if (playing) {
                binding.audioView.startPlayAnimation();
            } else {
                binding.audioView.stopPlayAnimation();
            }
        }

        @Override
        public void onAttached() {
            // Registers with the shared player only while on screen; onItemAttached and
            // onItemDetached call these in pairs so a holder is never left registered.
            attached = true;
            audioPlayer.addPlaybackListener(this);
        }

        @Override
        public void onDetached() {
            attached = false;
            audioPlayer.removePlaybackListener(this);
        }
    }

    /**
     * Host callbacks for every user action in the header, rows and comment lists; the adapter
     * calls them without null checks.
     */
    interface UserDynamicListener {
        void onPublishClick();

        void onLikeClick(DynamicItemBean item);

        void onAvatarClick(String avatarUrl);

        void onSuperLikeClick(DynamicItemBean dynamicItem);

        void onCommentClick(DynamicItemBean dynamicItem);

        void onDynamicClick(DynamicItemBean dynamicItem);

        void onShareClick(DynamicItemBean dynamicItem);

        void onAudioPlayClick(DynamicItemBean dynamicItem);
        void onVoiceReplyClick(DynamicItemBean dynamicItem);

        void onUserClick(String userId);

        void onTopicClick(String topicId);

        void onPictureClick(ArrayList<Uri> pictureUris, int position);
    }
}
