/*
 * Holds a list of TalkMessageItemBean and finds a message's position by its id.
 */
package cn.alvezo.im.app.message.model.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.List;

public class TalkMessageListBean extends BasicBean {
    public List<TalkMessageItemBean> messages;

    public int indexOfMessageId(int messageId) {
        // Scans from the end, so the last match wins; -1 when absent, and messages must be
        // non-null.
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).getMessageId() == messageId) {
                return i;
            }
        }
        return -1;
    }
}
