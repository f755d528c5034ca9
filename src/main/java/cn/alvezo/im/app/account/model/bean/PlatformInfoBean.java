package cn.alvezo.im.app.account.model.bean;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.repository.bean.LoginBean;

/**
 * 第三方登录平台信息类。
 */
public class PlatformInfoBean extends BasicBean {

    /** 第三方平台专属的ID */
    public String openId;

    /** 第三方平台名称 */
    public String platformName;

    /** 第三方平台类型 */
    public int platformType;

    /** 登陆信息 */
    public LoginBean loginInfo;
}
