/*
 * Holds a list of ConversationBean items as one public field.
 */
package cn.alvezo.im.app.message.model.bean;

import cn.alvezo.library.basic.model.BasicBean;

import java.util.List;

public class TalkListBean extends BasicBean {
    public List<ConversationBean> conversations;
}
