/*
 * A footer that shows loading, error or retry states beneath a refreshing list. onStateChanged
 * stores the RefreshState it is given, and tapping the status text calls refresh on that stored
 * object, so taps before the first state change do nothing. onEnd starts an endless spin with a
 * loading label, and onStart stops it and blanks the label. canTrigger stops it, shows an error
 * picture and message, and returns whether the footer should react.
 */
package cn.alvezo.library.resource.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshFooter;
import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.resource.R;

public class BasicRefreshStatus extends LinearLayout implements RefreshFooter<StatusInfo> {

    private TextView statusText;

    private ImageView iconView;

    private Animation rotateAnimation;

    private RefreshLayout.RefreshState listener;

    public BasicRefreshStatus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        statusText = findViewById(R.id.tvStatus);
        iconView = findViewById(R.id.ivStatus);
        statusText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.refresh();
                }
            }
        });

        // 3600 degrees over 10000 ms with a linear interpolator is one turn per second about the
        // icon's centre; a repeat count of -1 repeats without end.
        rotateAnimation = new RotateAnimation(0, 3600, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setDuration(10000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(-1);
    }

    @Override
    public void onMove(float ratio) {

    }

    @Override
    public void onStateChanged(RefreshLayout.RefreshState state) {
        listener = state;
    }

    @Override
    public void onStart() {
        iconView.setImageResource(R.mipmap.img_refresh_status);
        iconView.clearAnimation();
        statusText.setText("");
    }

    @Override
    public void onEnd() {
        iconView.setImageResource(R.mipmap.img_refresh_status);
        iconView.startAnimation(rotateAnimation);
        statusText.setText(R.string.loading_dot);
    }

    @Override
    public boolean canTrigger(StatusInfo status) {
        iconView.clearAnimation();
        // A null status takes the network error branch and always triggers. Otherwise the status
        // message is shown and triggering happens only when the status is not a success: a failed
        // status returns true, a successful one false.
        if (status == null) {
            iconView.setImageResource(R.mipmap.img_network_error);
            statusText.setText(R.string.network_request_error);
            return true;
        } else {
            iconView.setImageResource(R.mipmap.img_data_error);
            statusText.setText(status.message);
            return !status.isSuccess();
        }
    }
}
