package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

import com.d.a.a.b.c_2;

import java.util.ArrayList;

/**
 * Page of users. The users list is null until assigned.
 */
public class UserListBean extends BasicBean {

    @c_2(a = "list")
    public ArrayList<UserInfoBean> users;

    @c_2(a = "maxIndex")
    public int maxIndex;

}
