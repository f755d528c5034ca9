package cn.alvezo.im.app.account.model.bean;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.repository.bean.LoginBean;

/**
 * 第三方登录平台信息类。
 */
public class PlatformInfoBean extends BasicBean {

    /** 第三方平台的昵称 */
    public String nickName;

    /** 第三方平台的头像地址 */
    public String avatarUrl;

    /** 性别代码（男为1，其余为2） */
    public int genderCode;

    /** 登陆信息 */
    public LoginBean loginInfo;
}
