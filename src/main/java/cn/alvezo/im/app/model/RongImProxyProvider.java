/*
 * Connects the RongIM call and messaging module to the app through the rongim router path. Call
 * status goes to a toast, showing and hiding the call view pause and resume the room, and
 * sendMessage sends a private message through RongIMClient; init does nothing.
 */
package cn.alvezo.im.app.model;

import android.content.Context;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.room.model.RoomProvider;
import cn.alvezo.im.rongim.CallProxy;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseApplication;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * 融云模块的代理实现
 */
@Route(path = "rongim/provider/proxy")
public class RongImProxyProvider implements CallProxy {

    @Override
    public void init(Context context) {

    }

    @Override
    public void showCallStatus(String msg) {
        BaseApplication.showToast(msg);
    }

    @Override
    public void dismissCallView() {
        // The room provider is looked up through the router on each call, and resumeAfterCall here
        // pairs with pauseForCall in showCallView.
        RoomProvider provider = (RoomProvider) Router.getInstance().route("roomV2/provider/room").navigation();
        provider.resumeAfterCall();
    }

    @Override
    public void showCallView() {
        RoomProvider provider = (RoomProvider) Router.getInstance().route("roomV2/provider/room").navigation();
        provider.pauseForCall();
    }

    @Override
    public void sendMessage(String targetId, MessageContent message) {
        AccountService accountService = (AccountService) Router.getInstance().route("account/provider/account").navigation();
        // Without login info nothing is sent and no callback runs.
        if (accountService.getLoginInfo(BaseApplication.instance) == null)
            return;
        // The message goes to a private conversation with targetId.
        Message newMessage = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, message);

        RongIMClient.getInstance().sendMessage(newMessage, "", "", new IRongCallback.ISendMessageCallback() {
            // onAttached publishes the message to the shared message subject, so every subscriber
            // sees it before the send finishes; success and error are not reported to anyone.
            @Override
            public void onAttached(Message message) {
                //发送事件给订阅多个对象
                ResourceHelper.getMessageSubject().onNext(message);
            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }
}
