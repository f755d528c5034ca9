/*
 * Holds one user's dynamics page: the user's profile, that user's total dynamic count and the
 * dynamics loaded so far.
 */
package cn.alvezo.im.app.dynamic.model.bean;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.repository.bean.DynamicItemBean;
import cn.alvezo.library.repository.bean.UserInfoBean;

import java.util.ArrayList;

public class UserDynamicIndexBean extends BasicBean {
    /*
     * 用户动态总数
     */
    public int totalCount;
    /*
     * 用户信息
     */
    public UserInfoBean user;
    /*
     * 用户动态列表
     */
    public ArrayList<DynamicItemBean> dynamics;
}
