/*
 * Colors a friend @-mention with a fixed red and, as an EmojiSpanInfo, reports the text it stands
 * for. That text is a zero-width space, "@", the user's display name and another zero-width space.
 * Its length is the name's length plus three. Without a user, both the text and the length are
 * empty.
 */
package cn.alvezo.im.app.dynamic.widget;

import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.widget.EmojiSpanInfo;

/**
 * @好友 高亮Span
 */
public class AtFriendSpan extends ForegroundColorSpan implements EmojiSpanInfo {

    private UserInfoBean userInfo;

    /**
     * The match is non-greedy and runs from one zero-width space to the next, so two mentions on a
     * line stay separate, and [\s\S] lets a name span line breaks.
     */
    static final String AT_PATTERN = "\\u200b\\@[\\s\\S]*?\\u200b";


    public AtFriendSpan() {
        super(0xFFD84637);
    }

    public AtFriendSpan(UserInfoBean userInfo) {
        super(0xFFD84637);
        this.userInfo = userInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }


    @Override
    public String getText() {
        if (userInfo == null) {
            return "";
        }
        return "\u200b@" + userInfo.getDisplayName() + "\u200b";
    }

    @Override
    public int getLength() {
        if (userInfo == null) {
            return 0;
        }
        // The three are the two zero-width spaces and the "@" that getText adds, so "Tom" gives 6.
        return userInfo.getDisplayName().length() + 3;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(0xFFD84637);
    }

}
