/*
 * Shows a voice clip as a clickable card with a play icon and its length in seconds. The card's
 * width grows with the clip's duration. It is a ViewGroup around one inflated layout. onMeasure
 * gives that layout an exact width computed from audioInfo, and onLayout places it at the
 * top-left. setAudioInfo and setCurrentPosition set the seconds text. startPlayAnimation and
 * stopPlayAnimation swap the icon between an animated drawable and a still frame.
 */
package cn.alvezo.im.app.dynamic.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.library.repository.bean.DynamicMediaInfoBean;

/**
 * 音频播放View
 */
public class AudioShowView extends ViewGroup {

    /**
     * Width for clips up to 10 seconds: 80dp.
     */
    private int minWidth;
    /**
     * Width added per started 10 seconds beyond the first 10: 20dp.
     */
    private int widthStep;

    private CardView cardView;

    private TextView durationText;

    private ImageView playIcon;

    /**
     * Called on every card click without a null check, so it must be set before the card can be
     * tapped.
     */
    private OnAudioShowListener listener;

    private DynamicMediaInfoBean audioInfo;


    public AudioShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        minWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, metrics);
        widthStep = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);

        View view = LayoutInflater.from(context).inflate(DynamicResources.LayoutRes.dynamic_view_audio_play, this, false);
        addView(view);

        cardView = (CardView) view.findViewById(DynamicResources.Id.flAudioPlay);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAudioClick(audioInfo);
            }
        });

        playIcon = (ImageView) view.findViewById(DynamicResources.Id.ivAudioPlay);
        durationText = (TextView) view.findViewById(DynamicResources.Id.tvAudioPlayTime);

        // This view only plays audio, so the layout's delete icon is hidden.
        view.findViewById(DynamicResources.Id.ivAudioDelete).setVisibility(GONE);


    }

    /**
     * Elevation goes to the card instead of to this wrapper, so the card's own shadow changes.
     */
    @Override
    public void setElevation(float elevation){
        cardView.setCardElevation(elevation);
    }

    public void startPlayAnimation() {
        // An animated icon means playback is already showing, and returning keeps the animation
        // from restarting.
        if (playIcon.getDrawable() instanceof AnimationDrawable) {
            return;
        }
        // The playing resource must load as an AnimationDrawable for the cast below to hold.
        playIcon.setImageResource(DynamicResources.DrawableRes.dynamic_img_audio_playing);
        AnimationDrawable animationDrawable = (AnimationDrawable) playIcon.getDrawable();
        animationDrawable.start();
    }

    public void stopPlayAnimation() {
        if (!(playIcon.getDrawable() instanceof AnimationDrawable)) {
            return;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) playIcon.getDrawable();
        animationDrawable.stop();
        // Leaves a still frame in place of the animation.
        playIcon.setImageResource(DynamicResources.DrawableRes.dynamic_img_audio_playing_3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Milliseconds are rounded to seconds with halves going down: 1500 gives 1 and 1501 gives
        // 2; anything under one second counts as 1.
        int duration = audioInfo != null ? audioInfo.audioDuration : 0;
        if (duration % 1000 > 500) {
            duration = duration / 1000 + 1;
        } else {
            duration = duration / 1000;
        }

        if (duration < 1) {
            duration = 1;
        }

        // extraCount is the ceiling of (seconds - 10) / 10: 25 s gives 15 / 10 = 1, plus 1 for the
        // remainder, so 2 steps and 80dp + 40dp wide.
        int extraCount = 0;
        if (duration > 10) {
            extraCount = (duration - 10) / 10;
            if ((duration - 10) % 10 != 0) {
                extraCount++;
            }
        }

        int widthCount = minWidth + extraCount * widthStep;

        int heightCount = 0;

        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // The parent's width spec is not used; each child gets exactly the computed width and
            // the parent's height spec, and this view takes the tallest child's height.
            int widthSpec = MeasureSpec.makeMeasureSpec(widthCount, MeasureSpec.EXACTLY);
            measureChild(child, widthSpec, heightMeasureSpec);
            if (heightCount < child.getMeasuredHeight()) {
                heightCount = child.getMeasuredHeight();
            }
        }

        setMeasuredDimension(widthCount, heightCount);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Every child is pinned to the top-left at its measured size, which the measured width
            // already matches.
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    public void setOnAudioShowListener(OnAudioShowListener listener) {
        this.listener = listener;
    }


    public void setAudioInfo(DynamicMediaInfoBean info) {
        audioInfo = info;
        // info must not be null. Clips under 500 ms are raised to 501 so they round up and show
        // 1s, not 0s: 200 becomes 501, then 1.
        int duration = info.audioDuration;
        if (duration < 500) {
            duration = 501;
        }

        if (duration % 1000 > 500) {
            duration = duration / 1000 + 1;
        } else {
            duration = duration / 1000;
        }

        durationText.setText(String.valueOf(duration + "s"));
        // Needed because the width in onMeasure depends on the new duration.
        requestLayout();
    }

    public void setCurrentPosition(long currentPosition) {
        long time = currentPosition;
        // Same half-down rounding as onMeasure; any position from 1 to 500 ms shows 1s, not 0s:
        // 1200 shows 1s and 1700 shows 2s.
        if (currentPosition % 1000 > 500) {
            time = currentPosition / 1000 + 1;
        } else {
            time = currentPosition / 1000;
            if(time < 1 && currentPosition >0){
                time = 1;
            }
        }

        // Negative positions show 0s.
        if(time < 0){
            time = 0;
        }

        durationText.setText(time + "s");

    }


    public interface OnAudioShowListener {
        void onAudioClick(DynamicMediaInfoBean info);
    }

}
