/*
 * Shows a preview of comments as a capped list of comment rows plus one footer row. Comment rows
 * share one external AlarmRecorder set through setAudioPlayer. A row registers as a playback
 * listener while attached, toggles playback when its audio view is clicked, and follows progress
 * and stop events whose path matches its own comment's audio URL. User, audio, footer and reply
 * clicks are reported to the CommentListener. Both the player and the listener must be set before
 * rows are attached, bound or clicked, because they are used without null checks.
 */
package cn.alvezo.im.app.dynamic;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.library.audio.controller.AlarmRecorder;

import java.util.ArrayList;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.dynamic.binding.DynamicCommentItemBinding;
import cn.alvezo.im.app.dynamic.binding.DynamicCommentReplyItemBinding;
import cn.alvezo.im.app.dynamic.widget.AudioShowView;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;
import cn.alvezo.library.repository.bean.DynamicMediaInfoBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

/**
 * 评论适配器
 */
public class CommentAdapter extends StatusAdapter {
    
    //region 实现方法
    
    /**
     * 视图类型：评论项
     */
    private static final int TYPE_HEADER = 1;
    /**
     * 视图类型：底部项
     */
    private static final int TYPE_ITEM = 2;
    
    @Override
    protected void bindData(@NonNull Object data) {
        // Because the cast is unchecked, the data passed in must be an ArrayList of
        // DynamicCommentItemBean.
        setComments((ArrayList<DynamicCommentItemBean>) data);
    }
    
    @Override
    public Object getItem(int position) {
        return getComment(position);
    }
    
    //endregion
    
    
    //region 数据操作
    
    protected void setComments(@NonNull ArrayList<DynamicCommentItemBean> comments) {
        // The entire list is swapped and redrawn. Nothing is appended here, which is why
        // getMaxPage returns 0.
        currentData = comments;
        notifyDataChanged();
    }
    
    private CommentListener listener;
    
    public void setListener(CommentListener listener) {
        this.listener = listener;
    }
    
    public DynamicCommentItemBean getComment(int index) {
        // Only comment rows call this, and their positions are always below the footer's, so the
        // index stays within the list.
        return ((ArrayList<DynamicCommentItemBean>) currentData).get(index);
    }
    
    @Override
    protected int getMaxPage() {
        return 0;
    }
    
    @Override
    public int getDataCount() {
        // Without data only the footer row is shown.
        if (currentData == null) {
            return 1;
        }
        //最多三条评论，外加一个底部项
        int count = ((ArrayList<DynamicCommentItemBean>) currentData).size() + 1;
        // Example: 5 comments give 6, which is capped to 4, so three comments and the footer are
        // shown; 2 comments give 3 rows.
        return count > 4 ? 4 : count;
    }
    
    //endregion
    
    
    //region 音频播放器
    
    private AlarmRecorder audioPlayer;
    
    public void setAudioPlayer(AlarmRecorder audioPlayer) {
        this.audioPlayer = audioPlayer;
    }
    
    //endregion
    
    
    //region 子项视图
    
    @Override
    public int getItemType(int position) {
        // The last position is the footer. With a count of 4, position 3 is TYPE_ITEM and
        // positions 0 to 2 are TYPE_HEADER; with no data, position 0 is the footer.
        return position + 1 == getDataCount() ? TYPE_ITEM : TYPE_HEADER;
    }
    
    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int type) {
        // TYPE_HEADER rows get the audio-aware comment holder; every other type gets the footer
        // holder below.
        if (type == TYPE_HEADER) {
            return new CommentViewHolder();
        }
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            
            private DynamicCommentReplyItemBinding binding;
            
            @Override
            protected View createView(ViewGroup parent) {
                binding = DynamicCommentReplyItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
                return binding.getRoot();
            }
            
            @Override
            protected void onViewCreated(View view) {
                super.onViewCreated(view);
                // The footer's reply button reports onVoiceReplyClick, separately from the
                // whole-row click handled in onClick.
                binding.setOnReplyClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onVoiceReplyClick();
                    }
                });
            }
            
            // The footer shows no per-position data, so binding does nothing.
            @Override
            protected void bindItem(int index) {
            
            }
            
            @Override
            public void onClick(View v) {
                listener.onMoreClick();
            }
        };
    }
    
    @Override
    public void onItemAttached(RecyclerRefreshHelper.ItemHolder holder) {
        super.onItemAttached(holder);
        // Only comment holders track attachment, since the footer holder plays no audio.
        if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).onAttached();
        }
    }
    
    @Override
    public void onItemDetached(RecyclerRefreshHelper.ItemHolder holder) {
        super.onItemDetached(holder);
        if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).onDetached();
        }
    }
    
    //endregion
    
    //region 视图持有者
    
    /**
     * 评论视图持有者
     */
    class CommentViewHolder extends RecyclerRefreshHelper.ClickableItemHolder
            implements AlarmRecorder.PlaybackListener {
        
        //region Init
        
        private DynamicCommentItemBinding binding;
        
        @Override
        protected View createView(ViewGroup parent) {
            binding = DynamicCommentItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false);
            return binding.getRoot();
        }
        
        @Override
        protected void onViewCreated(View view) {
            super.onViewCreated(view);
            // Clicking the item area reports the guid of the comment currently bound to this
            // holder.
            binding.setOnItemClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onUserClick(binding.getComment().guid);
                }
            });
            binding.audioShowView.setElevation(0);
            binding.audioShowView.setOnAudioShowListener(
                    new AudioShowView.OnAudioShowListener() {
                        @Override
                        public void onAudioClick(DynamicMediaInfoBean bean) {
                            // Any current playback is stopped first; if it was this same URL, the
                            // click acts as a stop toggle and returns. Example: while A plays,
                            // clicking A stops it, and clicking B stops A and starts B.
                            if (audioPlayer.isPlaying()) {
                                String audioPath = audioPlayer.getAudioPath();
                                audioPlayer.stopPlayback();
                                if (bean.audioUrl.equals(audioPath)) {
                                    return;
                                }
                            }
                            // The animation is started directly here. The player then starts with
                            // the clicked URL and duration, and the listener is told which comment
                            // is playing.
                            updateAudioState(true);
                            audioPlayer.startPlayback(bean.audioUrl, bean.audioDuration);
                            listener.onAudioPlay(binding.getComment());
                        }
                    });
        }
        
        @Override
        protected void bindItem(int index) {
            DynamicCommentItemBean comment = getComment(index);
            // A recycled holder must reflect the shared player. If this comment's audio is the one
            // playing, the animation continues and the position is set to the playback seconds
            // times 1000, so 7 seconds gives 7000. Otherwise the animation stops and the comment's
            // full duration is shown.
            if (audioPlayer.isPlaying() && comment.getAudioUrl() != null
                    && comment.getAudioUrl().equals(audioPlayer.getAudioPath())) {
                updateAudioState(true);
                binding.audioShowView.setCurrentPosition(audioPlayer.getPlaybackSeconds() * 1000);
            } else {
                updateAudioState(false);
                binding.audioShowView.setCurrentPosition(comment.getAudioDuration());
            }
            binding.setComment(comment);
            binding.audioShowView.setAudioInfo(comment.getMediaInfo());
            binding.executePendingBindings();
        }
        
        @Override
        public void onClick(View v) {
            listener.onMoreClick();
        }
        
        void updateAudioState(boolean playing) {
            if (playing) {
                binding.audioShowView.startPlayAnimation();
            } else {
                binding.audioShowView.stopPlayAnimation();
            }
        }
        
        //endregion
        
        
        //region 音频播放
        
        private boolean attached;
        
        /**
         * Registration follows attachment, so only attached rows receive playback events, and
         * removal on detach keeps the player from calling into rows that are no longer attached.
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
        
        @Override
        public void onPlayStart() {
        
        }
        
        @Override
        public void onPlayProgress(String path, long positionSeconds, long durationSeconds,
                                       long position, long duration) {
            // A callback that reaches a detached holder only stops its animation.
            if (!attached) {
                updateAudioState(false);
                return;
            }
            DynamicCommentItemBean info = binding.getComment();
            // Rows whose bound comment has no audio URL, or a different URL from the playing path,
            // stop animating.
            if (info == null || info.getAudioUrl() == null
                    || !info.getAudioUrl().equals(path)) {
                updateAudioState(false);
            } else {
                updateAudioState(true);
                // Shows the time left, duration minus position; a position of 12000 in a duration
                // of 15000 gives 3000.
                binding.audioShowView.setCurrentPosition(duration - position);
                binding.executePendingBindings();
            }
        }
        
        @Override
        public void onPlayStop(boolean completed, String path, long durationSeconds, long duration) {
            if (!attached) {
                updateAudioState(false);
                return;
            }
            DynamicCommentItemBean info = binding.getComment();
            if (info == null || info.getAudioUrl() == null
                    || !info.getAudioUrl().equals(path)) {
                updateAudioState(false);
            } else {
                updateAudioState(false);
                // On stop, the matching row stops animating and shows the full duration again,
                // just as bindItem does for a row that isn't playing.
                binding.audioShowView.setCurrentPosition(duration);
                binding.executePendingBindings();
            }
        }
        
        //endregion
    }
    
    //endregion
    
    
    //region 子项点击
    
    public interface CommentListener {
        
        /**
         * Receives the guid of the clicked comment's bean.
         */
        void onUserClick(String userId);
        
        /**
         * Called after playback of that comment's audio has been started.
         */
        void onAudioPlay(DynamicCommentItemBean bean);
        
        /**
         * Triggered by a click on either a comment row or the footer row.
         */
        void onMoreClick();

        /**
         * Triggered only by the footer's reply button.
         */
        void onVoiceReplyClick();
    }
    
    //endregion
}
