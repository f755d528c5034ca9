/*
 * Shows a floating audio bar in two states, a collapsed view and an expanded view, and at most one
 * of them is meant to show at a time. Each state change slides the visible view out to the right,
 * and that animation's end starts the other view sliding in. Tapping the collapsed view expands
 * the bar. A touch-down outside the expanded view collapses it. setPlayInfo brings the collapsed
 * bar in when nothing is shown. updateProgress draws playback progress. When a clip finishes,
 * notifyMatchingComment chooses the audio comment to play next and reports it to the listener.
 */
package cn.alvezo.im.app.dynamic.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;
import cn.alvezo.library.repository.bean.DynamicItemBean;

import java.util.Locale;

/**
 * 音频置顶播放器
 */
public class AudioFixedPlayView extends FrameLayout {

    /**
     * Collapsed state; starts GONE and becomes visible only when shrinkInAnim starts.
     */
    private View shrinkView;

    /**
     * Expanded state holding the controls and progress; starts GONE and becomes visible only when
     * expandInAnim starts.
     */
    private View expandView;

    private ImageView playButton;

    private ImageView stopButton;

    private ImageView nextButton;

    private ImageView closeButton;

    private ImageView progressImage;

    private TextView currentProgressText;

    private TextView totalProgressText;

    private Animation shrinkInAnim;
    private Animation shrinkOutAnim;

    private Animation expandInAnim;
    private Animation expandOutAnim;

    /**
     * Reused by every touch-down hit test instead of allocating a new Rect.
     */
    private Rect hitRect = new Rect();

    /**
     * Post whose audio is playing; null means the bar is closed, and notifyMatchingComment then
     * does nothing.
     */
    private DynamicItemBean playInfo;


    /**
     * Both views are built before the animations, and the shrink view is added first, so the
     * expanded view draws above it.
     */
    public AudioFixedPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShrinkView();
        initExpandView();
        initShrinkAnimations();
        initExpandAnimations();
    }

    private void initShrinkView() {
        shrinkView = LayoutInflater.from(getContext())
                .inflate(DynamicResources.LayoutRes.dynamic_view_audio_fixed_play_shrink, this, false);
        addView(shrinkView);
        shrinkView.setVisibility(GONE);
        shrinkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the collapse view's exit; that animation's end starts expandInAnim.
                shrinkView.startAnimation(shrinkOutAnim);
            }
        });
    }

    private void initExpandView() {
        expandView = LayoutInflater.from(getContext())
                .inflate(DynamicResources.LayoutRes.dynamic_view_audio_fixed_play_expand, this, false);
        playButton = (ImageView) expandView.findViewById(DynamicResources.Id.ivPlay);
        stopButton = (ImageView) expandView.findViewById(DynamicResources.Id.ivStop);
        nextButton = (ImageView) expandView.findViewById(DynamicResources.Id.ivNext);
        closeButton = (ImageView) expandView.findViewById(DynamicResources.Id.ivClose);
        progressImage = (ImageView) expandView.findViewById(DynamicResources.Id.ivProgress);
        currentProgressText = (TextView) expandView.findViewById(DynamicResources.Id.tvCurrentProgress);
        totalProgressText = (TextView) expandView.findViewById(DynamicResources.Id.tvTotalProgress);

        addView(expandView);
        expandView.setVisibility(GONE);

        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        stopButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides both views; the next setPlayInfo slides the bar in again.
                playInfo = null;
                expandView.clearAnimation();
                expandView.setVisibility(GONE);
                shrinkView.clearAnimation();
                shrinkView.setVisibility(GONE);
            }
        });

    }

    private OnAudioFixedPlayListener listener;

    public void setOnAudioFixedPlayListener(OnAudioFixedPlayListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only the touch-down is checked, and the event is still passed to super, so children get
        // the touch as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // getHitRect is in this view's coordinates, the same space as the event's x and y,
            // because expandView is a direct child.
            expandView.getHitRect(hitRect);
            // Skipping when expandOutAnim is already attached keeps repeated taps from restarting
            // the slide-out.
            if (!hitRect.contains(x, y) && expandView.getAnimation() != expandOutAnim && expandView.getVisibility() == VISIBLE) {
                expandView.startAnimation(expandOutAnim);
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    private void initShrinkAnimations() {
        // Slides in from one own width to the right back to its place; the vertical position stays
        // fixed.
        shrinkInAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0
        );
        shrinkInAnim.setDuration(400);
        shrinkInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                shrinkView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Makes sure the expanded view is hidden once the collapsed bar has arrived.
                expandView.clearAnimation();
                expandView.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Slides from its place out to one own width to the right.
        shrinkOutAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0
        );
        shrinkOutAnim.setDuration(400);
        shrinkOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The view must be cleared and hidden here, or it would snap back into place after
                // the animation ends; then the expanded view slides in.
                shrinkView.clearAnimation();
                shrinkView.setVisibility(GONE);
                expandView.startAnimation(expandInAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    private void initExpandAnimations() {
        // Same slide-in from the right as shrinkInAnim, applied to the expanded view.
        expandInAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0
        );
        expandInAnim.setDuration(400);
        expandInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                expandView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shrinkView.clearAnimation();
                shrinkView.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Started by a touch-down outside the expanded view; its end hands off to shrinkInAnim.
        expandOutAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0
        );
        expandOutAnim.setDuration(400);
        expandOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                expandView.clearAnimation();
                expandView.setVisibility(GONE);
                // Chains to the collapsed bar, so the expanded view always closes into the small
                // view, not to nothing.
                shrinkView.startAnimation(shrinkInAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * While either view is visible only the info is replaced, so a new clip does not restart the
     * animations.
     */
    public void setPlayInfo(DynamicItemBean info) {
        this.playInfo = info;
        if (shrinkView.getVisibility() == GONE && expandView.getVisibility() == GONE) {
            shrinkView.startAnimation(shrinkInAnim);
        }
    }

    public void updateProgress(String url, long progress, long max, long currentTime, long totalTime) {
        // The progress image's background must be a ClipDrawable, whose level runs from 0 to
        // 10000: progress 30 of max 120 gives 2500, a quarter shown. A max of 0 gives a double
        // infinity or NaN, which the cast turns into Integer.MAX_VALUE or 0.
        ClipDrawable drawable = (ClipDrawable) progressImage.getBackground();
        drawable.setLevel((int) (progress * 1.0 / max * 10000));

        // Milliseconds become mm:ss: 125000 gives 2 minutes and 125 - 120 = 5 seconds, so "02:05";
        // more than 99 minutes simply prints more digits.
        long minutes = currentTime / 1000 / 60;
        String currentText = String.format(Locale.CHINA, "%02d:%02d", minutes, currentTime / 1000 - minutes * 60);
        currentProgressText.setText(currentText);

        minutes = totalTime / 1000 / 60;
        String totalText = String.format(Locale.CHINA, "%02d:%02d", minutes, totalTime / 1000 - minutes * 60);
        totalProgressText.setText(totalText);

    }

    /**
     * Ignores playback stopped before its end and a missing or non-audio playInfo. If audioUrl is the post's own
     * audio, it reports the first audio comment with a different URL. Otherwise it finds the
     * comment with audioUrl and reports the next audio comment after it. At most one callback is
     * made per call. The listener must be set before a match can occur.
     */
    public void notifyMatchingComment(boolean completed, String audioUrl) {
        if (!completed) {
            return;
        }
        if (playInfo == null) {
            return;
        }
        if (!playInfo.isAudio()) {
            return;
        }

        // audioUrl must not be null. Example: with comments [text, audio A, audio B], post audio
        // finishing reports A, A finishing reports B, and B finishing reports nothing.
        boolean startPlay = audioUrl.equals(playInfo.getAudioUrl());
        for (DynamicCommentItemBean commentInfo : playInfo.comments) {
            if (startPlay) {
                if (commentInfo.isAudioMedia() && !audioUrl.equals(commentInfo.getAudioUrl())) {
                    listener.onCommentPlayed(playInfo, commentInfo);
                    return;
                }
            } else {
                if (audioUrl.equals(commentInfo.getAudioUrl())) {
                    startPlay = true;
                }
            }
        }
    }


    /**
     * Implemented by the host to start playing the chosen comment's audio.
     */
    public interface OnAudioFixedPlayListener {

        void onCommentPlayed(DynamicItemBean dynamicInfo, DynamicCommentItemBean commentInfo);
    }

}
