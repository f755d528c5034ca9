/*
 * Cycles a single-line TextSwitcher through a string array, moving one entry forward every 3000
 * ms. A Handler message that re-arms itself drives the rotation. setTextArray shows the first
 * entry and arms the timer, and each handled message advances the index and re-arms it. Detaching
 * cancels the pending switch, and reattaching restarts it when texts are present.
 */
package cn.alvezo.library.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * TextSwitcher轮播控件
 */
public class CarouselTextSwitcher extends TextSwitcher implements Handler.Callback, ViewSwitcher.ViewFactory {

    private static final int MSG_SWITCH = 1;

    private String[] texts;
    /**
     * Built with this view as its callback, so each MSG_SWITCH arrives in handleMessage.
     */
    private Handler handler = new Handler(this);
    /**
     * Position of the entry now shown; setTextArray resets it to 0.
     */
    private int index = 0;

    public CarouselTextSwitcher(Context context) {
        super(context);

        // setFactory must run before any setText, because the switcher builds its child TextViews
        // through makeView.
        setFactory(this);
    }

    public CarouselTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);

        setFactory(this);
    }

    public void setTextArray(String[] texts) {
        this.texts = texts;
        index = 0;
        // A null or empty array cancels the pending switch and leaves the current text on screen.
        if (null == this.texts || 0 == this.texts.length) {
            handler.removeMessages(MSG_SWITCH);
            return;
        }
        setText(this.texts[index]);
        // Removing before sending keeps at most one MSG_SWITCH queued, even when setTextArray is
        // called again quickly.
        handler.removeMessages(MSG_SWITCH);
        handler.sendEmptyMessageDelayed(MSG_SWITCH, 3000);
    }

    public int getTextCount() {
        return (null != texts ? texts.length : 0);
    }

    @Override
    public View makeView() {
        TextView tv = new TextView(getContext());
        tv.setLines(1);
        tv.setTextSize(10);
        tv.setTextColor(0xff313131);
        return tv;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Wraps around at the end: with 3 texts, index 2 becomes (2 + 1) % 3 = 0.
        index = (index + 1) % texts.length;
        setText(texts[index]);

        handler.removeMessages(MSG_SWITCH);
        handler.sendEmptyMessageDelayed(MSG_SWITCH, 3000);

        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getTextCount() > 0) {
            handler.removeMessages(MSG_SWITCH);
            handler.sendEmptyMessageDelayed(MSG_SWITCH, 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(MSG_SWITCH);
    }
}
