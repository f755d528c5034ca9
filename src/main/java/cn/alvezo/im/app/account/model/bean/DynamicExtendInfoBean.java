/*
 * Plain data holder read and written through public fields; besides the documented id and user it
 * carries a timestamp.
 */
package cn.alvezo.im.app.account.model.bean;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.repository.bean.UserInfoBean;

/**
 * 动态扩展信息类，包括一个动态编号和一个用户信息。
 */
public class DynamicExtendInfoBean extends BasicBean {
    public long dynamicId;

    public long timestamp;

    public UserInfoBean userInfo;
}
