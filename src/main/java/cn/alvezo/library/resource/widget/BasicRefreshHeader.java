/*
 * A pull-to-refresh header that swaps an arrow, an animated dots icon and two text lines as the
 * refresh component drives it through its callbacks. onFinishInflate looks up the child views and
 * installs the drawables, so every later callback assumes inflation has finished. reset and
 * onRefreshing show the arrow pointing down or flipped, with a pull or a release hint. onComplete
 * hides the arrow and starts the dots with a refreshing hint, and onStatusChanged stops the dots
 * and stamps the finish time. The dots are also stopped on detach.
 */
package cn.alvezo.library.resource.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import cn.valdevia.library.refresh.RefreshHeader;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.resource.R;

// 下拉刷新头部控件
public class BasicRefreshHeader extends FrameLayout implements RefreshHeader<StatusInfo> {
    private ImageView arrowView;        // 下拉箭头图标

    private ImageView progressView;     // 刷新进度图标

    private TextView statusView;        // 刷新状态文本

    private TextView timeView;          // 上次刷新时间

    /**
     * Shared by all instances; the pattern renders 9:05 on 7 March as "3-7 09:05".
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("M-d HH:mm", Locale.CHINA);

    public BasicRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        arrowView = findViewById(R.id.ivArrow);
        arrowView.setImageDrawable(new BubbleArrowDrawable());

        progressView = findViewById(R.id.ivProgress);
        // The casts in onComplete, onStatusChanged and onDetachedFromWindow rely on this drawable
        // staying in place.
        progressView.setImageDrawable(new LoadingDotsDrawable());

        statusView = findViewById(R.id.tvStatus);
        timeView = findViewById(R.id.tvTime);
    }

    @Override
    public void onMove(float ratio) {

    }

    /**
     * 获取刷新偏移量，即距离顶部多少距离时松开可以刷新
     */
    @Override
    public int getRefreshOffsetPosition() {
        // Half the measured height, so a 120 px tall header becomes releasable once pulled 60 px.
        return (int) (0.5 * getMeasuredHeight());
    }

    /**
     * 重置样式
     */
    @Override
    public void reset() {
        arrowView.setVisibility(VISIBLE);
        // Rotation 0 points the arrow back to its pull position; onRefreshing turns it to 180 to
        // signal release.
        arrowView.animate().rotation(0);
        progressView.setVisibility(GONE);
        statusView.setText("下拉可以刷新");
    }

    /**
     * 松开即可刷新
     */
    @Override
    public void onRefreshing() {
        arrowView.setVisibility(View.VISIBLE);
        arrowView.animate().rotation(180);
        progressView.setVisibility(View.GONE);
        statusView.setText("释放立即刷新");
    }

    /**
     * 正在刷新
     */
    @Override
    public void onComplete() {
        arrowView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        ((LoadingDotsDrawable) progressView.getDrawable()).start();
        statusView.setText("正在刷新...");
    }

    /**
     * 刷新完成，显示本次刷新时间
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onStatusChanged(StatusInfo status) {
        arrowView.setVisibility(View.GONE);
        ((LoadingDotsDrawable) progressView.getDrawable()).stop();
        progressView.setVisibility(View.GONE);
        statusView.setText("刷新完成");
        timeView.setVisibility(VISIBLE);
        // Uses the current clock, not anything in status, so the time shown is when this callback
        // ran.
        timeView.setText("上次刷新 " + dateFormat.format(System.currentTimeMillis()));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((LoadingDotsDrawable) progressView.getDrawable()).stop();
    }
}
