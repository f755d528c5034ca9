/*
 * Public-field data holder with an integer type, user id, account, title and content, all set
 * directly by callers.
 */
package cn.alvezo.im.app.message.model.bean;

import cn.alvezo.library.basic.model.BasicBean;

public class PushInfoBean extends BasicBean {
    public int type;
    public String userId;
    public String account;
    public String title;
    public String content;
}
