package cn.alvezo.library.repository.bean;

import cn.alvezo.library.basic.model.BasicBean;

/**
 * 房间管理信息结果实体bean
 */
public class ManagerInfoResultBean extends BasicBean {
    /**
     * manager is null until assigned.
     */
    @com.d.a.a.b.c_2(a = "manager")
    public UserInfoBean manager;
}
