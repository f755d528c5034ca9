/*
 * Caps a MentionEditText at 1000 characters as counted by its getTextLength, cutting typed or
 * pasted plain text to fit while passing mention ranges and emoji spans through unchecked.
 */
package cn.alvezo.im.app.dynamic.widget;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;

import cn.alvezo.library.widget.EmojiSpan;
import cn.alvezo.library.widget.MentionEditText;

/**
 * 动态长文字长度筛选
 */

public class LongTextLengthFilter implements InputFilter {

    private MentionEditText editText;

    public LongTextLengthFilter(MentionEditText editText) {
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty source range, as in a deletion, always passes.
        if (start == 0 && end == 0) return source;
        if (source instanceof MentionEditText.MentionRange) return source;
        int textLength = editText.getTextLength();
        // Once the count reaches 1000, every further insertion is rejected.
        if (textLength >= 1000) return "";
        if (source instanceof SpannableString) {
            SpannableString spannable = (SpannableString)source;
            EmojiSpan[] emojiSpans = spannable.getSpans(0, source.length(), EmojiSpan.class);
            // Text carrying emoji spans is kept whole, so it can push the count past the cap.
            if (emojiSpans.length > 0) return source;
        }
        int remain = 1000 - textLength;
        // Example: with 990 counted and 15 typed, remain is 10 and only the first 10 are kept.
        if ((end - start) > remain) {
            return source.subSequence(0, remain);
        }
        return source;
    }
}
