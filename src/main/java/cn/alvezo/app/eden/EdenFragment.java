package cn.alvezo.app.eden;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.router.Router;
import cn.alvezo.app.eden.binding.EdenFragmentBinding;
import cn.alvezo.app.eden.model.EdenViewModel;
import cn.alvezo.app.eden.widget.EdenWebViewClient;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.library.basic.common.JsonMapperProvider;
import cn.alvezo.library.basic.common.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicAppConfig;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.EdenFollowResultBean;
import cn.alvezo.library.repository.bean.EdenMatchUserItemBean;
import cn.alvezo.library.repository.bean.EdenMatchUserListBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.config.BaseFragment;
import cn.alvezo.library.resource.proxy.ResourceProxy;
import cn.alvezo.library.util.StringUtils;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;

import org.json.JSONObject;

public class EdenFragment extends BaseFragment implements Handler.Callback {
    //@formatter:off
    private static final int MSG_TURN_HOME     = 1;
    private static final int MSG_BACK_PRESSED  = 2;
    private static final int MSG_TOKEN_TIMEOUT = 3;
    private static final String ERROR_PAGE_URL = "file:///android_asset/eden_error.html";
    //@formatter:on

    private EdenViewModel viewModel;
    private EdenFragmentBinding binding;
    private Handler handler = new Handler(this);

    private boolean active = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.eden_fragment_eden, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(EdenViewModel.class).init(RelationshipStore.getInstance(), ViewModelFactory.getInstance());
        setupWebView();
        bindHideLoading();
        bindStatusBarHeight();
        bindGetMessage();
        bindTurnHome();
        bindTalkTo();
        bindViewUserInfo();
        bindTurnRecharge();
        bindTokenTimeOut();
        bindGetConversationList();
        bindGetConversation();
        bindGetMessageList();
        bindSendMessage();
        bindRemoveConversation();
        bindAddAnonymous();
        bindCancelAnonymous();
        observeMatchUserList();
        observeMatchUserItem();
        observeMessageList();
        observeSendMessage();
        observeRemoveConversation();
        observeAddAnonymous();
        observeCancelAnonymous();
        if (j()) {
            binding.webView.loadUrl(((ResourceProxy) Router.getInstance().build("resourceProxy/provider/proxy").getProvider()).getEdenUrl());
        }
    }

    @Override
    public void h(boolean visible) {
        super.h(visible);
        if (j() && StringUtils.isEmpty(binding.webView.getUrl())) {
            binding.webView.loadUrl(((ResourceProxy) Router.getInstance().build("resourceProxy/provider/proxy").getProvider()).getEdenUrl());
        }
        if (mViewCreated) {
            if (visible) {
                binding.webView.onResume();
                refreshH5Data();
            } else {
                binding.webView.onPause();
            }
        }
    }

    @Override
    public void a() {
        super.a();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        binding.webView.setWebChromeClient(new WebChromeClient() {
        });
        binding.webView.setWebViewClient(new EdenWebViewClient(binding.webView) {
        });
        binding.webView.getSettings().setSupportZoom(false);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    public void onBackPressed() {
        if (!binding.getHideView()) {
            handler.sendEmptyMessage(MSG_BACK_PRESSED);
            return;
        }
        binding.webView.a("h5_onBackPressed", "", new com.b.a.a.e() {
            @Override
            public void a(String s) {
                if (s == null || "null".equals(s)) {
                    handler.sendEmptyMessage(MSG_BACK_PRESSED);
                }
            }
        });
    }

    private void refreshH5Data() {
        binding.webView.a("h5_refreshData", "", new com.b.a.a.e() {
            @Override
            public void a(String s) {
            }
        });
    }

    private void bindHideLoading() {
        binding.webView.a("hideLoading", new com.b.a.a.a_2() {
            @Override
            public void a(String s, com.b.a.a.e e) {
                binding.setHideView(true);
            }
        });
    }

    private void bindStatusBarHeight() {
        binding.webView.a("getStatusBarHeight", new com.b.a.a.a_2() {
            @Override
            public void a(String s, com.b.a.a.e e) {
                int resourceId = D().getIdentifier("status_bar_height", "dimen", "android");
                e.a(String.valueOf(resourceId > 0 ? D().getDimensionPixelSize(resourceId) : 0));
            }
        });
    }

    /**
     * 获取用户的基本信息
     */
    public void bindGetMessage() {
        binding.webView.a("getMessage", new com.b.a.a.a_2() {
            @Override
            public void a(String p, com.b.a.a.e e) {
                try {
                    JSONObject o = new JSONObject();
                    o.put("http", ((BasicAppConfig) Router.getInstance().build("basicProxy/provider/proxy").getProvider()).getBaseUrl());
                    o.put("token", ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getAccount(x()).token);
                    o.put("userId", ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getAccount(x()).userInfo.userId);
                    o.put("gender", ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getAccount(x()).userInfo.gender);
                    o.put("accId", ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getAccount(x()).userInfo.accId);
                    o.put("avatar", ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getAccount(x()).userInfo.avatar);
                    e.a(o.toString());
                } catch (Exception ex) {
                    // Failures are ignored; no reply is sent.
                }
            }
        });
    }

    /**
     * 返回美丽伊甸首页
     */
    public void bindTurnHome() {
        binding.webView.a("turnHome", new com.b.a.a.a_2() {
            @Override
            public void a(String s, com.b.a.a.e e) {
                handler.sendEmptyMessage(MSG_TURN_HOME);
            }
        });
    }

    /**
     * 与用户聊天
     */
    public void bindTalkTo() {
        binding.webView.a("talkTo", new com.b.a.a.a_2() {
            @Override
            public void a(String data, com.b.a.a.e nothing) {
                final Activity activity = z();
                if (activity == null) {
                    return;
                }
                final String guid;
                final String accid;
                final String sceneName;
                final boolean flag;
                try {
                    com.d.a.a.a_2 mapper = JsonMapperProvider.get();
                    com.d.a.a.g node = new com.d.a.a.g(mapper, data);
                    guid = node.i("guid");
                    accid = node.i("accid");
                    sceneName = node.i("sceneName");
                    flag = node.d("flag");
                } catch (Exception e) {
                    return;
                }
                UserInfoBean userInfo = ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getAccount(x()).userInfo;
                final String myGuid = userInfo.userId;
                final String myAccid = userInfo.accId;
                if (flag) {
                    ignoreArguments(myGuid, myAccid, guid, accid, sceneName);
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Router.getInstance().build("message/activity/talkInfo").withString("userId", guid).withString("account", accid).navigate(EdenFragment.this);
                    }
                });
            }
        });
    }

    @SuppressWarnings("UnusedParameters")
    private void ignoreArguments(String myGuid, String myAccid, String guid, String accid, String sceneName) {
    }

    /**
     * 查看用户信息
     */
    private void bindViewUserInfo() {
        binding.webView.a("viewUserInfo", new com.b.a.a.a_2() {
            @Override
            public void a(String data, com.b.a.a.e e) {
                final Activity activity = z();
                if (activity == null) {
                    return;
                }
                final String userId;
                try {
                    com.d.a.a.a_2 mapper = JsonMapperProvider.get();
                    com.d.a.a.g node = mapper.a(data, com.d.a.a.g.class);
                    userId = node.i("userId");
                } catch (com.d.a.a.d_2 ex) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Router.getInstance().build("dynamic/activity/userDynamicList").withString("userId", userId).navigate(EdenFragment.this);
                    }
                });
            }
        });
    }


    /**
     * 充值
     */
    private void bindTurnRecharge() {
        binding.webView.a("TurnRecharge", new com.b.a.a.a_2() {
            @Override
            public void a(String s, com.b.a.a.e e) {
                Router.getInstance().build("account/activity/rechargeDiamonds").navigate(EdenFragment.this);
            }
        });
    }

    /**
     * 登录超时
     */
    private void bindTokenTimeOut() {
        binding.webView.a("tokenTimeOut", new com.b.a.a.a_2() {
            @Override
            public void a(String s, com.b.a.a.e e) {
                handler.sendEmptyMessage(MSG_TOKEN_TIMEOUT);
            }
        });
    }


    @Override
    public boolean handleMessage(Message msg) {
        Activity activity = z();
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (msg.what == MSG_TURN_HOME) {
            handler.removeMessages(MSG_TURN_HOME);
            ((EdenHostCallback) activity).onTurnHome();
        } else if (msg.what == MSG_BACK_PRESSED) {
            handler.removeMessages(MSG_BACK_PRESSED);
            if (!j()) {
                return false;
            }
            ((EdenHostCallback) activity).onBackRequested();
        } else if (msg.what == MSG_TOKEN_TIMEOUT) {
            handler.removeMessages(MSG_TOKEN_TIMEOUT);
            showMessage("登录超时，请重新登录");
            ((ResourceProxy) Router.getInstance().build("resourceProxy/provider/proxy").getProvider()).toLogin(x());
        }
        return true;
    }


    @Override
    public void X() {
        super.X();
        if (mViewCreated && mVisible) {
            binding.webView.onResume();
            refreshH5Data();
        }
    }

    @Override
    public void c() {
        super.c();
        if (mViewCreated && mVisible) {
            binding.webView.onPause();
        }
    }

    private void bindGetConversationList() {
        binding.webView.a("getConversationList", new com.b.a.a.a_2() {
            @Override
            public void a(String data, com.b.a.a.e e) {
                try {
                    com.d.a.a.a_2 mapper = JsonMapperProvider.get();
                    com.d.a.a.g node = mapper.a(data, com.d.a.a.g.class);
                    long tag = node.a("lastTime", 0L);
                    viewModel.loadConversationList(tag);
                } catch (com.d.a.a.d_2 ex) {
                    binding.webView.a("h5_getConversationList", "{\"code\":-1}", null);
                }
            }
        });
    }

    private void bindGetConversation() {
        binding.webView.a("getConversation", new com.b.a.a.a_2() {
            @Override
            public void a(String data, com.b.a.a.e e) {
                try {
                    com.d.a.a.a_2 mapper = JsonMapperProvider.get();
                    com.d.a.a.g node = mapper.a(data, com.d.a.a.g.class);
                    String guid = node.i("targetId");
                    viewModel.loadConversation(guid);
                } catch (com.d.a.a.d_2 ex) {
                    binding.webView.a("h5_getConversation", "{\"code\":-1}", null);
                }
            }
        });
    }

    private void bindRemoveConversation() {
        binding.webView.a("removeConversation", new com.b.a.a.a_2() {
            @Override
            public void a(String data, com.b.a.a.e e) {
                try {
                    com.d.a.a.a_2 mapper = JsonMapperProvider.get();
                    com.d.a.a.g node = mapper.a(data, com.d.a.a.g.class);
                    String targetId = node.i("targetId");
                    viewModel.removeConversation(targetId);
                } catch (com.d.a.a.d_2 ex) {
                    binding.webView.a("h5_removeConversation", "{\"code\":-1}", null);
                }
            }
        });
    }

    private void bindGetMessageList() {
        binding.webView.a("getMessageList", new com.b.a.a.a_2() {
            @Override
            public void a(String data, com.b.a.a.e e) {
                try {
                    com.d.a.a.a_2 mapper = JsonMapperProvider.get();
                    com.d.a.a.g node = mapper.a(data, com.d.a.a.g.class);
                    String targetId = node.i("targetId");
                    int oldestMessageId = node.a("oldestMessageId", -1);
                    viewModel.loadMessageList(targetId, oldestMessageId);
                } catch (com.d.a.a.d_2 ex) {
                    // Malformed parameters are ignored.
                }
            }
        });
    }

    private void bindSendMessage() {
        binding.webView.a("sendMessage", new com.b.a.a.a_2() {
            @Override
            public void a(String data, com.b.a.a.e e) {
                try {
                    com.d.a.a.a_2 mapper = JsonMapperProvider.get();
                    com.d.a.a.g node = mapper.a(data, com.d.a.a.g.class);
                    String targetId = node.i("targetId");
                    String content = node.i("content");
                    viewModel.sendMessage(targetId, content);
                } catch (com.d.a.a.d_2 ex) {
                    // Malformed parameters are ignored.
                }
            }
        });
    }

    private void bindAddAnonymous() {
        binding.webView.a("addAnonymous", new com.b.a.a.a_2() {
            @Override
            public void a(String data, com.b.a.a.e e) {
                try {
                    com.d.a.a.a_2 mapper = JsonMapperProvider.get();
                    com.d.a.a.g node = mapper.a(data, com.d.a.a.g.class);
                    String targetId = node.i("targetId");
                    viewModel.addAnonymous(targetId);
                } catch (com.d.a.a.d_2 ex) {
                    // Malformed parameters are ignored.
                }
            }
        });
    }

    private void bindCancelAnonymous() {
        binding.webView.a("cancelAnonymous", new com.b.a.a.a_2() {
            @Override
            public void a(String data, com.b.a.a.e e) {
                try {
                    com.d.a.a.a_2 mapper = JsonMapperProvider.get();
                    com.d.a.a.g node = mapper.a(data, com.d.a.a.g.class);
                    String targetId = node.i("targetId");
                    viewModel.cancelAnonymous(targetId);
                } catch (com.d.a.a.d_2 ex) {
                    // Malformed parameters are ignored.
                }
            }
        });
    }

    //////////////////////////////////////////////////////////////////////

    private void observeMatchUserList() {
        viewModel.getMatchListLiveData().observe(this, new BeanPresenter<EdenMatchUserListBean>(this) {
            @Override
            protected void onSuccess(EdenMatchUserListBean bean) {
                binding.webView.a("h5_getConversationList", bean.extra, null);
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                if (statusInfo != null && statusInfo.isHandled()) {
                    return;
                }
                binding.webView.a("h5_getConversationList", "{\"code\":-1}", null);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    private void observeMatchUserItem() {
        viewModel.getMatchItemLiveData().observe(this, new BeanPresenter<EdenMatchUserItemBean>(this) {
            @Override
            protected void onSuccess(EdenMatchUserItemBean bean) {
                binding.webView.a("h5_getConversation", bean.extra, null);
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                if (statusInfo != null && statusInfo.isHandled()) {
                    return;
                }
                binding.webView.a("h5_getConversation", "{\"code\":-1}", null);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    private void observeRemoveConversation() {
        viewModel.getStatusLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                binding.webView.a("h5_removeConversation", bean.extra, null);
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                if (statusInfo != null && statusInfo.isHandled()) {
                    return;
                }
                binding.webView.a("h5_removeConversation", "{\"code\":-1}", null);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    private void observeMessageList() {
        viewModel.getMessagesLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                binding.webView.a("h5_getMessageList", bean.extra, null);
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                if (statusInfo != null && statusInfo.isHandled()) {
                    return;
                }
                binding.webView.a("h5_getMessageList", "{\"code\":-1}", null);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    private void observeSendMessage() {
        viewModel.getMessageLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                binding.webView.a("h5_sendMessage", bean.extra, null);
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                if (statusInfo != null && statusInfo.isHandled()) {
                    return;
                }
                binding.webView.a("h5_sendMessage", "{\"code\":-1}", null);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    private void observeAddAnonymous() {
        viewModel.getFollowLiveData().observe(this, new BeanPresenter<EdenFollowResultBean>(this) {
            @Override
            protected void onSuccess(EdenFollowResultBean bean) {
                binding.webView.a("h5_addAnonymous", bean.extra, null);
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                if (statusInfo != null && statusInfo.isHandled()) {
                    return;
                }
                binding.webView.a("h5_addAnonymous", "{\"code\":-1}", null);
            }
        });
    }

    private void observeCancelAnonymous() {
        viewModel.getUnfollowLiveData().observe(this, new BeanPresenter<EdenFollowResultBean>(this) {
            @Override
            protected void onSuccess(EdenFollowResultBean bean) {
                binding.webView.a("h5_cancelAnonymous", bean.extra, null);
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                if (statusInfo != null && statusInfo.isHandled()) {
                    return;
                }
                binding.webView.a("h5_cancelAnonymous", "{\"code\":-1}", null);
            }
        });
    }


}
