/*
 * Shows post text with emoji and makes two kinds of marked runs clickable. The first is #topic#,
 * wrapped in zero-width spaces. The second is @mention, in AtFriendSpan's format.
 * setRichTextWithLinks rebuilds the shared builder from new text. It gives every topic the same
 * topicId and gives the nth mention the nth entry of mentionIds. Identical text is skipped. A
 * shared ClickMovementMethod handles span taps. It passes other taps, and all long presses, to the
 * parent item.
 */
package cn.alvezo.im.app.dynamic.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import cn.alvezo.library.widget.EmojiManager;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 动态内容文本类
 */
public class DynamicContentTextView extends AppCompatTextView {

    /**
     * When false, scrollTo is ignored, so link touches cannot scroll the text inside the view.
     */
    private boolean scrollable = true;

    /**
     * One instance serves every view of this class.
     */
    private static ClickMovementMethod clickMethod = new ClickMovementMethod();

    public DynamicContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(clickMethod);
        content = new SpannableStringBuilder();
    }

    public void setScrolled(boolean scrolled) {
        this.scrollable = scrolled;
    }

    /**
     * The builder handed to setText; both setRichTextWithLinks and insertRichText change it in
     * place.
     */
    private SpannableStringBuilder content;

    /**
     * position must lie between 0 and the current length, or SpannableStringBuilder throws.
     */
    public void insertRichText(int position, CharSequence text) {
        content.insert(position, text);
        lastText = null; // the view now shows more than lastText
        setText(content);
    }

    /**
     * Without ids, every span's tag is null, so click listeners get null.
     */
    public boolean setRichText(CharSequence content) {
        return setRichTextWithLinks(content, null, null);
    }

    private CharSequence lastText;

    public boolean setRichTextWithLinks(CharSequence text, String topicId, ArrayList<String> mentionIds) {
        // Returns false and leaves the view as it is when the same text is set again, as happens
        // when a list row is rebound.
        if (lastText != null && lastText.equals(text)) {
            return false;
        }
        lastText = text;
        // The old spans go with the old text, so nothing is left from the previous content.
        content.clear();
        SpannableString spans = EmojiManager.toSpannable(getContext(), text);
        // Non-greedy, so two topics in one text are matched separately; every topic shares the
        // same topicId tag.
        Pattern topicPattern = Pattern.compile("\\u200b#[\\s\\S]*?#\\u200b");
        Matcher topicMatcher = topicPattern.matcher(spans);
        while (topicMatcher.find()) {
            int start = topicMatcher.start();
            int end = topicMatcher.end();
            spans.setSpan(new TopicSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans.setSpan(new ObjectClickableSpan(topicId) {
                @Override
                public void onClick(View widget) {
                    // A topic tap notifies both listeners, the plain click listener first.
                    if (topicClickListener != null) {
                        topicClickListener.onClick(widget);
                    }
                    if (mentionListener != null) {
                        mentionListener.onTopicClicked(tag);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(0xFF27D5DA);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        Pattern pattern = Pattern.compile(AtFriendSpan.AT_PATTERN);
        Matcher matcher = pattern.matcher(spans);
        // Counts mentions in text order to pair each with mentionIds: with two mentions and one
        // id, the second mention's tag is null.
        int atIndex = -1;
        while (matcher.find()) {
            atIndex++;
            int start = matcher.start();
            int end = matcher.end();
            String userId = null;
            if (mentionIds != null && mentionIds.size() > atIndex) {
                userId = mentionIds.get(atIndex);
            }
            spans.setSpan(new AtFriendSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans.setSpan(new ObjectClickableSpan(userId) {
                @Override
                public void onClick(View widget) {
                    if (mentionListener != null) {
                        mentionListener.onMentionClicked(tag);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(0xFF27D5DA);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The spans are built on a separate SpannableString and appended in one step, then the
        // builder is shown.
        content.append(spans);
        setText(content);
        return true;

    }

    View.OnClickListener topicClickListener;


    public void setOnTopicClickListener(View.OnClickListener topicClickListener) {
        this.topicClickListener = topicClickListener;
    }

    public void setOnMentionListener(SpanClickListener mentionListener) {
        this.mentionListener = mentionListener;
    }


    SpanClickListener mentionListener;

    @Override
    public void scrollTo(int x, int y) {
        if (scrollable) {
            super.scrollTo(x, y);
        }
    }

    public interface SpanClickListener {

        void onTopicClicked(Object tag);

        void onMentionClicked(Object tag);
    }

    /**
     * The parent must be a ViewGroup, so a long press anywhere on the text acts on the enclosing
     * item.
     */
    @Override
    public boolean performLongClick() {
        return ((ViewGroup) getParent()).performLongClick();
    }

    /**
     * The touch position is dropped; the parent gets a plain long click.
     */
    @Override
    public boolean performLongClick(float x, float y) {
        return ((ViewGroup) getParent()).performLongClick();
    }

    /**
     * Span taps are handled by LinkMovementMethod. An unhandled ACTION_UP from a press shorter
     * than the long-press timeout becomes a click on the parent. A longer press is consumed
     * without a click, since the long press was already passed to the parent.
     */
    public static class ClickMovementMethod extends LinkMovementMethod {

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            boolean superResult = super.onTouchEvent(widget, buffer, event);
            if (!superResult && event.getAction() == MotionEvent.ACTION_UP) {
                ViewParent parent = widget.getParent();
                if (parent instanceof ViewGroup) {
                    if (event.getEventTime() - event.getDownTime() > ViewConfiguration.getLongPressTimeout()) {
                        return true;
                    } else {
                        return ((ViewGroup) parent).performClick();
                    }
                }
            }
            return superResult;
        }

    }

    /**
     * Inner, not static, so its subclasses can reach this view's listeners; tag carries the topic
     * id or user id that is passed to them.
     */
    abstract class ObjectClickableSpan extends ClickableSpan {
        Object tag;

        ObjectClickableSpan(Object tag) {
            this.tag = tag;
        }
    }

}
