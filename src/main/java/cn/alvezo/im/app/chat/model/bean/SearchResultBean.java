package cn.alvezo.im.app.chat.model.bean;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.repository.bean.RoomInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;

import java.util.ArrayList;

/**
 * 搜索内容，包含聊天室与用户
 */
public class SearchResultBean extends BasicBean {

    /**
     * The adapter uses totalCount for load-more and returns resultType as the item type.
     */
    public int totalCount;
    public int resultType;

    /**
     * The lists start empty so that appendResults can addAll without null checks.
     */
    public ArrayList<RoomInfoBean> rooms = new ArrayList<>();
    public ArrayList<UserInfoBean> users = new ArrayList<>();

}
