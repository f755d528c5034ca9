/*
 * Colours a topic's text with a fixed colour and, through EmojiSpanInfo, reports the topic title
 * as the span's text and length.
 */
package cn.alvezo.im.app.dynamic.widget;

import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

import cn.alvezo.library.repository.bean.DynamicTopicItemBean;
import cn.alvezo.library.widget.EmojiSpanInfo;

/**
 * 动态的话题标签ForegroundColorSpan，用于在文本中显示话题。
 */

public class TopicSpan extends ForegroundColorSpan implements EmojiSpanInfo {
    static final String EMPTY = "";
    private DynamicTopicItemBean topic;

    public TopicSpan(DynamicTopicItemBean topic) {
        // The same colour goes to the parent span and is set again on the paint in
        // updateDrawState.
        super(0xFFD84637);
        this.topic = topic;
    }

    public TopicSpan() {
        // Leaves the topic null, for which getLength returns 0.
        super(0xFFD84637);
    }

    public DynamicTopicItemBean getTopic() {
        return topic;
    }

    @Override
    public String getText() {
        return EMPTY + topic.title + EMPTY;
    }

    @Override
    public int getLength() {
        // Length of the title text, or 0 when no topic is set.
        return topic == null ? 0 : getText().length();
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(0xFFD84637);
    }
}
