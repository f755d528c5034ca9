/*
 * A `RecyclerView` adapter for a single dynamic post with its comments. It flattens one
 * `DynamicCommentListBean` into rows in a fixed order: the post itself, then a "hot" header with
 * the top comments (only when there are any), then an "all" header with the regular comments.
 * `getDataCount`, `getItemType` and `getCommentAt` all use this same layout, and the like, remove
 * and add operations compute adapter positions from it. A shared `AlarmRecorder` plays audio. The
 * post row and audio comment rows register as playback listeners while attached, so each row can
 * start or stop its playing animation and show time remaining for its own clip. User actions are
 * forwarded to one `CommentActionListener`.
 */
package cn.alvezo.im.app.dynamic.info;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.library.audio.controller.AlarmRecorder;

import cn.valdevia.library.refresh.RecyclerRefreshHelper.ClickableItemHolder;
import cn.valdevia.library.refresh.RecyclerRefreshHelper.ItemHolder;
import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.dynamic.R;
import cn.alvezo.im.app.dynamic.binding.AudioCommentItemBinding;
import cn.alvezo.im.app.dynamic.binding.CommentItemBinding;
import cn.alvezo.im.app.dynamic.binding.DynamicInfoDynamicListBinding;
import cn.alvezo.im.app.dynamic.binding.DynamicInfoTitleListBinding;
import cn.alvezo.im.app.dynamic.widget.AudioShowView;
import cn.alvezo.im.app.dynamic.widget.DynamicContentTextView;
import cn.alvezo.im.app.dynamic.widget.PictureLayout;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;
import cn.alvezo.library.repository.bean.DynamicCommentListBean;
import cn.alvezo.library.repository.bean.DynamicItemBean;
import cn.alvezo.library.repository.bean.DynamicMediaInfoBean;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.widget.StatusAdapter;

import java.util.ArrayList;

class DynamicCommentAdapter extends StatusAdapter<DynamicCommentListBean> {

    /**
     * The view type values are consecutive, from 1 to 5. `DividerItemDecoration` compares against
     * `TYPE_DYNAMIC`.
     */
    static final int TYPE_DYNAMIC = 1;
    static final int TYPE_HOT_HEADER = TYPE_DYNAMIC + 1;
    static final int TYPE_ALL_HEADER = TYPE_HOT_HEADER + 1;
    static final int TYPE_TEXT_COMMENT = TYPE_ALL_HEADER + 1;
    static final int TYPE_AUDIO_COMMENT = TYPE_TEXT_COMMENT + 1;

    private CommentActionListener actionListener;

    /**
     * Resolved once, when the adapter is constructed. The dynamic row compares it with the
     * author's guid to decide ownDynamic.
     */
    private String currentUserId = ((AccountService) Router.getInstance().build("account/provider/account").navigation()).getLoginInfo(BaseApplication.instance).user.guid;

    void setActionListener(CommentActionListener actionListener) {
        this.actionListener = actionListener;
    }

    DynamicItemBean getDynamicItem() {
        return currentData.trend;
    }

    /**
     * Builds a copy of the post that carries only its id and media, then attaches the current
     * regular comments. The copy is what the audio-play callback receives.
     */
    DynamicItemBean getDynamicItemWithComments() {
        DynamicItemBean result = currentData.trend.copyIdAndMedia();
        result.comments = currentData.comments;
        return result;
    }

    /**
     * Row 0 is always the post, so replacing the post needs only that single row refreshed.
     */
    void setDynamicItem(DynamicItemBean dynamicItem) {
        currentData.trend = dynamicItem;
        notifyItemChanged(0);
    }

    void toggleCommentLike(String commentId) {
        if (currentData == null || currentData.comments == null) {
            return;
        }

        // A comment can be in both lists, so both are searched. In the top list the row is `1 + i
        // + 1`, skipping the post row and the hot header.
        for (int i = 0; i < currentData.topComments.size(); i++) {
            DynamicCommentItemBean item = currentData.topComments.get(i);
            if (item.commentId.equals(commentId)) {
                item.toggleLike();
                notifyItemChanged(1 + i + 1);
                break;
            }
        }

        for (int i = 0; i < currentData.comments.size(); i++) {
            DynamicCommentItemBean item = currentData.comments.get(i);
            if (item.commentId.equals(commentId)) {
                item.toggleLike();
                // Row of a regular comment = (top block size, or 0 if there are no top comments) +
                // post row + all header + i. For example, with 2 top comments, index 0 gives 3 + 1
                // + 0 + 1 = 5: post at 0, hot header at 1, top comments at 2 and 3, all header at
                // 4.
                notifyItemChanged((currentData.topComments.isEmpty() ? 0 : 1 + currentData.topComments.size()) + 1 + i + 1);
                break;
            }
        }
    }

    /**
     * Removes the matching comment from each list in which it appears. The post's comment count is
     * lowered only when the comment is found among the regular comments. A full refresh follows,
     * because removal can shift rows or drop the hot header.
     */
    void removeComment(String commentId) {
        if (currentData == null || currentData.comments == null) {
            return;
        }

        for (int i = 0; i < currentData.topComments.size(); i++) {
            if (currentData.topComments.get(i).commentId.equals(commentId)) {
                currentData.topComments.remove(i);
                break;
            }
        }

        for (int i = 0; i < currentData.comments.size(); i++) {
            if (currentData.comments.get(i).commentId.equals(commentId)) {
                currentData.comments.remove(i);
                currentData.trend.commentCount--;
                break;
            }
        }

        notifyDataChanged();
    }

    @Override
    protected void startRefresh() {
        // Stops any clip before reloading, so no row animates audio that belongs to data about to
        // be replaced.
        super.startRefresh();
        if (audioPlayer != null) {
            audioPlayer.stopPlayback();
        }
    }

    @Override
    public Object getItem(int position) {
        return getCommentAt(position);
    }

    @Override
    protected void bindData(@NonNull DynamicCommentListBean comments) {
        // Each loaded page is appended to the existing regular comments. The post and top comments
        // stay as they were.
        currentData.comments.addAll(comments.comments);
    }

    void addComment(DynamicCommentItemBean result) {
        // Creates an empty container when no data has been loaded yet, so a new comment can still
        // be added.
        if (currentData == null) {
            currentData = new DynamicCommentListBean();
            currentData.topComments = new ArrayList<>();
            currentData.comments = new ArrayList<>();
        }

        // Checked before inserting. When the regular list was empty, only the post row existed, so
        // a full refresh is needed to add the header and the comment together.
        boolean shouldNotifyDataChanged = currentData.comments.isEmpty();

        currentData.comments.add(0, result);
        if (currentData.trend != null) {
            currentData.trend.commentCount++;
        }

        if (shouldNotifyDataChanged) {
            notifyDataChanged();
        } else {
            // Row 0 is refreshed because the comment count on the post changed. The new comment
            // goes at regular index 0, just after the all header: at position 2 without top
            // comments, or at size + 3 with them (2 top comments gives 5).
            notifyItemChanged(0);
            if (currentData.topComments.isEmpty()) {
                notifyItemRangeInserted(currentData.topComments.size() + 2, 1);
            } else {
                notifyItemRangeInserted(currentData.topComments.size() + 3, 1);
            }
        }
    }

    /**
     * Maps an adapter position to a comment by removing the post row, then the hot header and top
     * comments when there are any, then the all header. It must not be called for the post or
     * header rows, whose computed index would be out of range.
     */
    public DynamicCommentItemBean getCommentAt(int position) {
        int realPosition = position - 1;
        // top comment list
        if (!currentData.topComments.isEmpty()) {
            // header
            realPosition--;
            if (realPosition < currentData.topComments.size()) {
                return currentData.topComments.get(realPosition);
            } else {
                realPosition -= currentData.topComments.size();
            }
        }
        // content list
        realPosition--;// content header

        return currentData.comments.get(realPosition);
    }

    @Override
    protected int getMaxPage() {
        return currentData.maxIndex;
    }

    @Override
    public int getDataCount() {
        if (currentData == null) return 0;
        // With no regular comments only the post row is counted, even if there are top comments,
        // so the hot section is not shown in that case.
        if (currentData.comments.isEmpty()) return 1;
        int size = 1 + 1 + currentData.comments.size();// dynamic+header+comments

        if (!currentData.topComments.isEmpty()) {
            size += 1 + currentData.topComments.size();// header+comments
        }

        return size;
    }

    @Override
    public int getItemType(int position) {
        //dynamic item
        if (position == 0) return TYPE_DYNAMIC;
        // Same walk as `getCommentAt`. The index becomes -1 exactly on a header row, and any other
        // row is a comment whose media decides between the audio and text types.
        int realPosition = position - 1;
        // top comment list
        if (!currentData.topComments.isEmpty()) {
            // header
            realPosition--;
            if (realPosition == -1) return TYPE_HOT_HEADER;
            if (realPosition < currentData.topComments.size()) {
                return getCommentAt(position).isAudioMedia() ? TYPE_AUDIO_COMMENT : TYPE_TEXT_COMMENT;
            }
            else realPosition -= currentData.topComments.size();
        }
        // content list
        realPosition--;// content header
        if (realPosition == -1) return TYPE_ALL_HEADER;
        return getCommentAt(position).isAudioMedia() ? TYPE_AUDIO_COMMENT : TYPE_TEXT_COMMENT;
    }

    private AlarmRecorder audioPlayer;

    void setAudioPlayer(AlarmRecorder audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onItemAttached(ItemHolder holder) {
        super.onItemAttached(holder);
        // Only the two audio-capable holders have playback registration, so only they are told
        // about attach and detach.
        if (holder instanceof DynamicInfoHolder) {
            ((DynamicInfoHolder) holder).onAttached();
        } else if (holder instanceof CommentAudioHolder) {
            ((CommentAudioHolder) holder).onAttached();
        }
    }

    @Override
    public void onItemDetached(ItemHolder holder) {
        super.onItemDetached(holder);
        if (holder instanceof DynamicInfoHolder) {
            ((DynamicInfoHolder) holder).onDetached();
        } else if (holder instanceof CommentAudioHolder) {
            ((CommentAudioHolder) holder).onDetached();
        }
    }

    @Override
    public ItemHolder createItemHolder(int viewType) {
        if (viewType == TYPE_DYNAMIC) {
            return new DynamicInfoHolder();
        } else if (viewType == TYPE_HOT_HEADER) {
            return new HotCommentsHolder();
        } else if (viewType == TYPE_ALL_HEADER) {
            return new AllCommentsHolder();
        } else if (viewType == TYPE_AUDIO_COMMENT) {
            return new CommentAudioHolder();
        }
        // `TYPE_TEXT_COMMENT` and any unknown type fall through to the plain text comment holder.
        return createDefaultHolder();
    }

    private ClickableItemHolder createDefaultHolder() {
        return new ClickableItemHolder() {
            private CommentItemBinding binding;

            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dynamic_item_dynamic_info_comment_list, parent, false);
                return binding.getRoot();
            }

            @Override
            protected void onViewCreated(View itemView) {
                super.onViewCreated(itemView);
                binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The long press reports `contentText` as the anchor view with zero raw
                        // coordinates; the popup positions itself from the view anyway.
                        actionListener.onCommentLongPress(binding.contentText, 0, 0, binding.getCommentItem());
                        return true;
                    }
                });
                binding.contentText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                binding.setAvatarClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onUserClick(binding.getCommentItem().guid);
                    }
                });
                binding.setLikeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.onCommentLikeClick(binding.getCommentItem());
                    }
                });
            }

            @Override
            protected void bindItem(int position) {
                DynamicCommentItemBean item = getCommentAt(position);
                binding.setCommentItem(item);
                // The reply prefix is inserted at offset 0 only when `setRichText` returns true.
                if (binding.contentText.setRichText(item.content)) {
                    binding.contentText.insertRichText(0, item.buildReplyText());
                }
                binding.executePendingBindings();
            }

            @Override
            public void onClick(View v) {
                actionListener.onCommentClick(binding.getCommentItem());
            }
        };
    }

    /**
     * Binds the post row and keeps its audio animation in step with the shared player. `attached`
     * stops progress events for a recycled, off-screen view from showing playback.
     */
    class DynamicInfoHolder extends ClickableItemHolder implements AlarmRecorder.PlaybackListener {

        private boolean attached;
        private DynamicInfoDynamicListBinding binding;

        @Override
        protected View createView(ViewGroup parent) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dynamic_item_dynamic_info_dynamic_list, parent, false);
            return binding.getRoot();
        }

        @Override
        protected void onViewCreated(View itemView) {
            binding.setAvatarClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onUserClick(binding.getDynamicInfo().guid);
                }
            });
            binding.setSuperLikeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onSuperLikeClick(binding.getDynamicInfo());
                }
            });
            binding.contentTextView.setOnTopicClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onTopicClick(binding.getDynamicInfo().topicId);
                }
            });
            binding.contentTextView.setOnMentionListener(new DynamicContentTextView.SpanClickListener() {

                @Override
                public void onTopicClicked(Object data) {
                    actionListener.onTopicClick((String) data);
                }

                @Override
                public void onMentionClicked(Object data) {
                    actionListener.onMentionClick((String) data);
                }
            });

            binding.setFollowClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onFollowClick(binding.getDynamicInfo());
                }
            });
            binding.setPraiseClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onLikeClick(binding.getDynamicInfo());
                }
            });
            binding.setCommentClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onCommentAction(binding.getDynamicInfo());
                }
            });
            binding.setShareClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onShareClick(binding.getDynamicInfo());
                }
            });
            binding.pictureLayout.setOnPictureListener(new PictureLayout.OnPictureListener() {
                @Override
                public void onPictureClick(int clickedIndex, Uri clickedUri) {
                    actionListener.onPictureClick(binding.getDynamicInfo(), clickedIndex);
                }
            });

            binding.audioShowView.setOnAudioShowListener(new AudioShowView.OnAudioShowListener() {
                @Override
                public void onAudioClick(DynamicMediaInfoBean media) {
                    // A tap while audio plays always stops it first. If the playing clip is this
                    // one, the tap acts as a stop and returns; otherwise the new clip starts after
                    // the old one stops.
                    if (audioPlayer.isPlaying()) {
                        String playingUrl = audioPlayer.getAudioPath();
                        audioPlayer.stopPlayback();
                        if (media.audioUrl.equals(playingUrl)) {
                            return;
                        }
                    }

                    setAudioPlaying(true);
                    audioPlayer.startPlayback(media.audioUrl, media.audioDuration);
                    // The listener receives a copy of the post carrying the current comments, not
                    // the bound item.
                    actionListener.onAudioPlayClick(getDynamicItemWithComments());
                }
            });
        }

        @Override
        protected void bindItem(int position) {
            DynamicCommentListBean data = currentData;
            // Skips binding until data containing a post has arrived.
            if (data == null) return;
            if (data.trend == null) return;
            // Rebinding while this post's clip is playing restores the animation and the position
            // from the player, given as playback seconds times 1000. Otherwise it shows the full
            // duration.
            if (audioPlayer.isPlaying() && data.trend.getAudioUrl() != null && data.trend.getAudioUrl().equals(audioPlayer.getAudioPath())) {
                setAudioPlaying(true);
                binding.audioShowView.setCurrentPosition(audioPlayer.getPlaybackSeconds() * 1000);
            } else {
                setAudioPlaying(false);
                binding.audioShowView.setCurrentPosition(data.trend.getAudioDuration());
            }
            binding.setDynamicInfo(data.trend);
            // `ownDynamic` is true when the post author's guid equals the user id read at
            // construction.
            binding.setOwnDynamic(data.trend.guid.equals(currentUserId));
            binding.pictureLayout.setPictureUriList(data.trend.getPictureUris());
            binding.audioShowView.setAudioInfo(data.trend.getMediaInfo());
            binding.contentTextView.setRichTextWithLinks(data.trend.content, data.trend.topicId, data.trend.getRelateList());
            binding.executePendingBindings();
        }

        @Override
        public void onPlayStart() {

        }

        /**
         * path is compared with the audio URL: it is the path of the clip being played.
         */
        @Override
        public void onPlayProgress(String path, long positionSeconds, long durationSeconds, long position, long duration) {
            // Events that arrive while the row is detached only stop its animation and leave the
            // position untouched.
            if (!attached) {
                setAudioPlaying(false);
                return;
            }
            DynamicItemBean item = binding.getDynamicInfo();
            if (item != null && item.getAudioUrl() != null && item.getAudioUrl().equals(path)) {
                setAudioPlaying(true);
                // Shows time remaining, e.g. duration 30 and position 12 show 18.
                binding.audioShowView.setCurrentPosition(duration - position);
                binding.executePendingBindings();
            } else {
                setAudioPlaying(false);
            }
        }

        @Override
        public void onPlayStop(boolean completed, String path, long durationSeconds, long duration) {
            if (!attached) {
                setAudioPlaying(false);
                return;
            }
            DynamicItemBean item = binding.getDynamicInfo();
            if (item != null && item.getAudioUrl() != null && item.getAudioUrl().equals(path)) {
                setAudioPlaying(false);
                // When its clip stops, the row goes back to showing the full duration.
                binding.audioShowView.setCurrentPosition(duration);
                binding.executePendingBindings();
            } else {
                setAudioPlaying(false);
            }
        }

        void setAudioPlaying(boolean play) {
            if (play) {
                binding.audioShowView.startPlayAnimation();
            } else {
                binding.audioShowView.stopPlayAnimation();
            }
        }

        /**
         * Registration is paired with detach, so a holder listens to the player only while it is
         * on screen.
         */
        @Override
        public void onAttached() {
            attached = true;
            audioPlayer.addPlaybackListener(this);
        }

        @Override
        public void onDetached() {
            attached = false;
            audioPlayer.removePlaybackListener(this);
        }
    }

    class HotCommentsHolder extends ClickableItemHolder {
        private DynamicInfoTitleListBinding binding;

        @Override
        protected View createView(ViewGroup parent) {
            binding = DynamicInfoTitleListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return binding.getRoot();
        }

        @Override
        protected void bindItem(int position) {
            binding.setTitle("热门评论");
            binding.executePendingBindings();
        }
    }

    class AllCommentsHolder extends ClickableItemHolder {
        private DynamicInfoTitleListBinding binding;

        @Override
        protected View createView(ViewGroup parent) {
            binding = DynamicInfoTitleListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return binding.getRoot();
        }

        @Override
        protected void bindItem(int position) {
            binding.setTitle("所有评论");
            binding.executePendingBindings();
        }
    }

    /**
     * Mirrors the post holder's playback handling for one audio comment, using the comment item
     * instead of the post.
     */
    class CommentAudioHolder extends ClickableItemHolder implements AlarmRecorder.PlaybackListener {
        private AudioCommentItemBinding binding;
        private boolean attached;

        @Override
        protected View createView(ViewGroup parent) {
            binding = AudioCommentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return binding.getRoot();
        }

        @Override
        protected void onViewCreated(View itemView) {
            binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    actionListener.onCommentLongPress(binding.audioView, 0, 0, binding.getCommentItem());
                    return true;
                }
            });
            binding.audioView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    actionListener.onCommentLongPress(binding.audioView, 0, 0, binding.getCommentItem());
                    return true;
                }
            });
            binding.setAvatarClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onUserClick(binding.getCommentItem().guid);
                }
            });

            binding.audioView.setOnAudioShowListener(new AudioShowView.OnAudioShowListener() {
                @Override
                public void onAudioClick(DynamicMediaInfoBean media) {
                    if (audioPlayer.isPlaying()) {
                        String playingUrl = audioPlayer.getAudioPath();
                        audioPlayer.stopPlayback();
                        if (media.audioUrl.equals(playingUrl)) {
                            return;
                        }
                    }

                    setAudioPlaying(true);
                    audioPlayer.startPlayback(media.audioUrl, media.audioDuration);
                    actionListener.onAudioPlayClick(getDynamicItemWithComments());
                }
            });

            binding.setLikeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onCommentLikeClick(binding.getCommentItem());
                }
            });
        }

        @Override
        protected void bindItem(int position) {
            DynamicCommentItemBean item = getCommentAt(position);
            // The same restore rule as the post row: if this comment's clip is playing, the
            // player's current seconds times 1000 is shown, otherwise the clip duration.
            if (audioPlayer.isPlaying() && item.getAudioUrl() != null && item.getAudioUrl().equals(audioPlayer.getAudioPath())) {
                setAudioPlaying(true);
                binding.audioView.setCurrentPosition(audioPlayer.getPlaybackSeconds() * 1000);
            } else {
                setAudioPlaying(false);
                binding.audioView.setCurrentPosition(item.getAudioDuration());
            }
            binding.setCommentItem(item);
            binding.audioView.setAudioInfo(item.getMediaInfo());
            binding.executePendingBindings();
        }

        @Override
        public void onPlayStart() {

        }

        @Override
        public void onPlayProgress(String path, long positionSeconds, long durationSeconds, long position, long duration) {
            if (!attached) {
                setAudioPlaying(false);
                return;
            }
            DynamicCommentItemBean item = binding.getCommentItem();
            if (item != null && item.getAudioUrl() != null && item.getAudioUrl().equals(path)) {
                setAudioPlaying(true);
                // The label shows time remaining, duration minus position, in the same units as
                // the player reports.
                binding.audioView.setCurrentPosition(duration - position);
                binding.executePendingBindings();
            } else {
                setAudioPlaying(false);
            }
        }

        @Override
        public void onPlayStop(boolean completed, String path, long durationSeconds, long duration) {
            if (!attached) {
                setAudioPlaying(false);
                return;
            }
            DynamicCommentItemBean item = binding.getCommentItem();
            if (item != null && item.getAudioUrl() != null && item.getAudioUrl().equals(path)) {
                setAudioPlaying(false);
                binding.audioView.setCurrentPosition(duration);
                binding.executePendingBindings();
            } else {
                setAudioPlaying(false);
            }
        }

        void setAudioPlaying(boolean play) {
            if (play) {
                binding.audioView.startPlayAnimation();
            } else {
                binding.audioView.stopPlayAnimation();
            }
        }

        @Override
        public void onAttached() {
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
     * The single receiver of every user action from the rows. Every row calls it without a null
     * check, so it must be set before the list is interactive.
     */
    interface CommentActionListener {
        void onSuperLikeClick(DynamicItemBean item);

        void onPictureClick(DynamicItemBean item, int position);

        void onLikeClick(DynamicItemBean item);

        void onCommentAction(DynamicItemBean item);

        void onShareClick(DynamicItemBean item);

        void onFollowClick(DynamicItemBean item);

        void onAudioPlayClick(DynamicItemBean item);

        void onTopicClick(String topicId);

        void onMentionClick(String mentionName);

        void onCommentLikeClick(DynamicCommentItemBean item);

        void onCommentClick(DynamicCommentItemBean item);

        /**
         * The rows in this adapter always pass 0 for `rawX` and `rawY`.
         */
        void onCommentLongPress(View view, float rawX, float rawY, DynamicCommentItemBean item);

        void onUserClick(String userId);
    }
}
