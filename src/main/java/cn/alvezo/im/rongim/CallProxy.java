/*
 * Declares what the call code needs from the host app: sending a chat message and showing,
 * updating and dismissing the call screen. CallManager looks it up by PROXY_PATH.
 */
package cn.alvezo.im.rongim;

import cn.valdevia.library.router.core.ContextInitializer;

import io.rong.imlib.model.MessageContent;

/**
 * 描述：接打电话通讯网关，对外接口
 */
public interface CallProxy extends ContextInitializer {

    String MODULE_NAME = "rongim";
    String PROXY_PATH = "rongim/provider/proxy";

    // 该模块发消息
    void sendMessage(String targetId, MessageContent messageContent);

    // 显示通话界面
    void showCallView();

    // 显示通话状态
    void showCallStatus(String callStatus);

    // 隐藏通话界面
    void dismissCallView();

}
