/*
 * Hosts a web page in a WebView and connects it to native code through a JavaScript bridge. The
 * page calls named native handlers, and native code answers either through the bridge callback or
 * by calling page handlers whose names begin with "h5_". Data requests (conversations, messages,
 * sending, follow and unfollow) are parsed from JSON and handed to EdenViewModel. Its LiveData
 * results return through BeanPresenter observers, which push the payload's extra string or
 * {"code":-1} to the page. Navigation requests either go straight through Router or are queued on
 * a Handler, where handleMessage forwards them to the host activity through EdenHostCallback.
 * Lifecycle and visibility changes pause, resume and refresh the page.
 */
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
import cn.alvezo.library.basic.json.JsonHelper;
import cn.alvezo.library.basic.factory.ViewModelFactory;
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

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;

import org.json.JSONObject;

/**
 * Implements Handler.Callback so messages sent to its own handler field are processed by
 * handleMessage. The hosting activity must implement EdenHostCallback, because handleMessage casts
 * it to that type for the turn-home and back messages.
 */
public class EdenFragment extends BaseFragment implements Handler.Callback {
    //@formatter:off
    private static final int MSG_TURN_HOME     = 1;
    /**
     * Message codes read by handleMessage, which removes any further queued messages of the same
     * code when it handles one.
     */
    private static final int MSG_BACK_PRESSED  = 2;
    private static final int MSG_TOKEN_TIMEOUT = 3;
    public static final String ERROR_PAGE_URL = "file:///android_asset/eden_error.html";
    //@formatter:on

    private EdenViewModel viewModel;
    private EdenFragmentBinding binding;
    /**
     * Created with this fragment as its Callback, so every message it delivers goes to
     * handleMessage on the looper of the thread that constructs the fragment.
     */
    private Handler handler = new Handler(this);

    private boolean active = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        // The binding is kept because every other method reaches the WebView through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.eden_fragment_eden, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model must exist before the bridge handlers below are registered, since those
        // handlers call into it. init wires it to the conversation repository.
        viewModel = ViewModelProviders.of(this).get(EdenViewModel.class).init(RelationshipStore.getConversationRepository(), ViewModelFactory.getInstance());
        // WebView settings are applied before any handler is registered or any page is loaded, so
        // JavaScript is already enabled when the bridge needs it.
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
        // The observers use this fragment as lifecycle owner, so LiveData delivers view model
        // results to the page only while the fragment is at least started.
        observeMatchUserList();
        observeMatchUserItem();
        observeMessageList();
        observeSendMessage();
        observeRemoveConversation();
        observeAddAnonymous();
        observeCancelAnonymous();
        // Every handler and observer is in place before loading, so the page can call any bridge
        // name as soon as it runs. The URL comes from the resource proxy looked up through Router.
        if (isReady()) {
            binding.webView.loadUrl(((ResourceProxy) Router.getInstance().build("resourceProxy/provider/proxy").getProvider()).getEdenUrl());
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Loads the page lazily. If isReady was false in onViewCreated, the page loads the first
        // time this check passes while the WebView URL is empty. A page that is already loaded is
        // not reloaded.
        if (isReady() && StringUtils.isEmpty(binding.webView.getUrl())) {
            binding.webView.loadUrl(((ResourceProxy) Router.getInstance().build("resourceProxy/provider/proxy").getProvider()).getEdenUrl());
        }
        // Guarded by the inherited mViewCreated flag. Becoming visible resumes the page and asks
        // it to refresh through h5_refreshData, and becoming hidden pauses it.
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
    public void onDestroy() {
        super.onDestroy();
        // Drops pending turn-home, back and timeout messages so that handleMessage does not run
        // for a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        // binding is null if onCreateView never ran, so the WebView is destroyed only when it was
        // actually created.
        if (binding != null) {
            binding.webView.destroy();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // The empty anonymous subclasses keep the default client behaviour. EdenWebViewClient
        // receives the WebView it is attached to.
        binding.webView.setWebChromeClient(new WebChromeClient() {
        });
        binding.webView.setWebViewClient(new EdenWebViewClient(binding.webView) {
        });
        binding.webView.getSettings().setSupportZoom(false);
        // JavaScript is required for the bridge handlers and callHandler calls in this class. DOM
        // storage and database let the page keep local data, and LOAD_NO_CACHE makes each load
        // fetch content instead of using cached copies.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    public void onBackPressed() {
        // While the loading view is still showing (hideView false), back goes straight to the host
        // through MSG_BACK_PRESSED. Once the page has called hideLoading, it gets the first chance
        // to handle back through h5_onBackPressed.
        if (!binding.getHideView()) {
            handler.sendEmptyMessage(MSG_BACK_PRESSED);
            return;
        }
        binding.webView.callHandler("h5_onBackPressed", "", new CallBackFunction() {
            @Override
            public void onCallBack(String s) {
                // A null reply or the literal string "null" means the page did not consume the
                // back press, so it is forwarded to the host. Any other reply, for example "true",
                // keeps the press inside the page.
                if (s == null || "null".equals(s)) {
                    handler.sendEmptyMessage(MSG_BACK_PRESSED);
                }
            }
        });
    }

    private void refreshH5Data() {
        // The page's reply is ignored. This is called from the visible-hint and onResume paths
        // each time the page is resumed while visible.
        binding.webView.callHandler("h5_refreshData", "", new CallBackFunction() {
            @Override
            public void onCallBack(String s) {
            }
        });
    }

    private void bindHideLoading() {
        binding.webView.registerHandler("hideLoading", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction e) {
                // Sets the flag that onBackPressed reads, so the page is offered back presses only
                // after it has called hideLoading.
                binding.setHideView(true);
            }
        });
    }

    private void bindStatusBarHeight() {
        binding.webView.registerHandler("getStatusBarHeight", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Looks up the platform status_bar_height dimension by name. When the lookup
                // returns 0 (not found) the page receives "0"; otherwise it receives the height in
                // pixels as a decimal string.
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                function.onCallBack(String.valueOf(resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0));
            }
        });
    }

    /**
     * 获取用户的基本信息
     */
    public void bindGetMessage() {
        binding.webView.registerHandler("getMessage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject info = new JSONObject();
                    info.put("http", ((BasicAppConfig) Router.getInstance().build("basicProxy/provider/proxy").getProvider()).getBaseUrl());
                    // getLoginInfo is called once for each field. A null login info or user throws
                    // NullPointerException, which ends in the catch below before any callback is
                    // made.
                    info.put("token", ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(getContext()).token);
                    info.put("userId", ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(getContext()).user.guid);
                    info.put("gender", ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(getContext()).user.gender);
                    info.put("accId", ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(getContext()).user.accid);
                    info.put("avatar", ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(getContext()).user.avatar);
                    // The reply is a JSON object string with the keys http, token, userId, gender,
                    // accId and avatar.
                    function.onCallBack(info.toString());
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
        binding.webView.registerHandler("turnHome", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction e) {
                // Queued rather than handled inline, so handleMessage runs it on the handler's
                // looper and merges duplicates queued together.
                handler.sendEmptyMessage(MSG_TURN_HOME);
            }
        });
    }

    /**
     * 与用户聊天
     */
    public void bindTalkTo() {
        binding.webView.registerHandler("talkTo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction nothing) {
                final Activity activity = getActivity();
                // A detached fragment has no activity to navigate from, so the request is dropped.
                if (activity == null) {
                    return;
                }
                final String guid;
                final String accid;
                final String sceneName;
                final boolean flag;
                try {
                    // All four keys are required. A missing key makes get return null and
                    // getAsString throw, and any failure returns without navigating or replying.
                    JsonObject node = JsonHelper.getInstance().fromJson(data, JsonObject.class);
                    guid = node.get("guid").getAsString();
                    accid = node.get("accid").getAsString();
                    sceneName = node.get("sceneName").getAsString();
                    flag = node.get("flag").getAsBoolean();
                } catch (Exception e) {
                    return;
                }
                UserInfoBean userInfo = ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(getContext()).user;
                final String myGuid = userInfo.guid;
                final String myAccid = userInfo.accid;
                if (flag) {
                    ignoreArguments(myGuid, myAccid, guid, accid, sceneName);
                }
                // Navigation is posted to the UI thread through the activity. The chat screen
                // receives only the peer's guid as userId and accid as account.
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
        binding.webView.registerHandler("viewUserInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction e) {
                final Activity activity = getActivity();
                // A detached fragment has no activity to post the navigation to, so the request is
                // dropped.
                if (activity == null) {
                    return;
                }
                final String userId;
                try {
                    // Only JsonParseException and NullPointerException are caught; the latter
                    // covers a missing userId key. Other exception types are not caught here.
                    JsonObject node = JsonHelper.getInstance().fromJson(data, JsonObject.class);
                    userId = node.get("userId").getAsString();
                } catch (JsonParseException | NullPointerException ex) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Opens the user's dynamic list screen for the userId sent by the page.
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
        binding.webView.registerHandler("TurnRecharge", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction e) {
                // Ignores the payload and opens the diamond recharge screen.
                Router.getInstance().build("account/activity/rechargeDiamonds").navigate(EdenFragment.this);
            }
        });
    }

    /**
     * 登录超时
     */
    private void bindTokenTimeOut() {
        binding.webView.registerHandler("tokenTimeOut", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction e) {
                // Queued so the toast and login redirect run from handleMessage. Several timeouts
                // queued before processing produce a single redirect.
                handler.sendEmptyMessage(MSG_TOKEN_TIMEOUT);
            }
        });
    }


    @Override
    public boolean handleMessage(Message msg) {
        Activity activity = getActivity();
        // Returns false without acting when the activity is gone or finishing, so messages that
        // arrive late do nothing.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // Each branch first removes further queued messages of the same code. For example, two
        // turnHome calls queued before processing result in one onTurnHome.
        if (msg.what == MSG_TURN_HOME) {
            handler.removeMessages(MSG_TURN_HOME);
            ((EdenHostCallback) activity).onTurnHome();
        } else if (msg.what == MSG_BACK_PRESSED) {
            handler.removeMessages(MSG_BACK_PRESSED);
            // A back request is also ignored while isReady is false.
            if (!isReady()) {
                return false;
            }
            ((EdenHostCallback) activity).onBackRequested();
        } else if (msg.what == MSG_TOKEN_TIMEOUT) {
            handler.removeMessages(MSG_TOKEN_TIMEOUT);
            // Shows the login-timeout toast, then asks the resource proxy to open the login flow.
            showToast("登录超时，请重新登录");
            ((ResourceProxy) Router.getInstance().build("resourceProxy/provider/proxy").getProvider()).toLogin(getContext());
        }
        // true marks the message as handled for every code that reaches this point, including
        // unknown ones.
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The WebView is touched only when both inherited flags are set, so a fragment that is not
        // marked visible keeps its page paused when the activity resumes.
        if (mViewCreated && mVisible) {
            binding.webView.onResume();
            refreshH5Data();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mViewCreated && mVisible) {
            binding.webView.onPause();
        }
    }

    private void bindGetConversationList() {
        binding.webView.registerHandler("getConversationList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction e) {
                try {
                    JsonObject node = JsonHelper.getInstance().fromJson(data, JsonObject.class);
                    // lastTime defaults to 0 when absent. The list arrives later through
                    // observeMatchUserList. A parse failure instead answers h5_getConversationList
                    // immediately with code -1, the same page handler that receives results.
                    long lastTime = node.has("lastTime") ? node.get("lastTime").getAsLong() : 0L;
                    viewModel.fetchMatchUsers(lastTime);
                } catch (JsonParseException | NullPointerException ex) {
                    binding.webView.callHandler("h5_getConversationList", "{\"code\":-1}", null);
                }
            }
        });
    }

    private void bindGetConversation() {
        binding.webView.registerHandler("getConversation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction e) {
                try {
                    JsonObject node = JsonHelper.getInstance().fromJson(data, JsonObject.class);
                    // targetId is required. The item comes back through observeMatchUserItem, and
                    // a parse failure answers h5_getConversation with code -1.
                    String targetId = node.get("targetId").getAsString();
                    viewModel.fetchMatchItem(targetId);
                } catch (JsonParseException | NullPointerException ex) {
                    binding.webView.callHandler("h5_getConversation", "{\"code\":-1}", null);
                }
            }
        });
    }

    private void bindRemoveConversation() {
        binding.webView.registerHandler("removeConversation", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction e) {
                try {
                    JsonObject node = JsonHelper.getInstance().fromJson(data, JsonObject.class);
                    // targetId is required. The outcome reaches the page through
                    // observeRemoveConversation as h5_removeConversation.
                    String targetId = node.get("targetId").getAsString();
                    viewModel.removeConversation(targetId);
                } catch (JsonParseException | NullPointerException ex) {
                    binding.webView.callHandler("h5_removeConversation", "{\"code\":-1}", null);
                }
            }
        });
    }

    private void bindGetMessageList() {
        binding.webView.registerHandler("getMessageList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction e) {
                try {
                    JsonObject node = JsonHelper.getInstance().fromJson(data, JsonObject.class);
                    String targetId = node.get("targetId").getAsString();
                    // oldestMessageId defaults to -1 when absent, so {"targetId":"a"} calls
                    // fetchMessages("a", -1). Results return through observeMessageList.
                    int oldestMessageId = node.has("oldestMessageId") ? node.get("oldestMessageId").getAsInt() : -1;
                    viewModel.fetchMessages(targetId, oldestMessageId);
                } catch (JsonParseException | NullPointerException ex) {
                    // Malformed parameters are ignored.
                }
            }
        });
    }

    private void bindSendMessage() {
        binding.webView.registerHandler("sendMessage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction e) {
                try {
                    JsonObject node = JsonHelper.getInstance().fromJson(data, JsonObject.class);
                    String targetId = node.get("targetId").getAsString();
                    // Both targetId and content are required. The outcome reaches the page through
                    // observeSendMessage as h5_sendMessage.
                    String content = node.get("content").getAsString();
                    viewModel.sendMessage(targetId, content);
                } catch (JsonParseException | NullPointerException ex) {
                    // Malformed parameters are ignored.
                }
            }
        });
    }

    private void bindAddAnonymous() {
        binding.webView.registerHandler("addAnonymous", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction e) {
                try {
                    JsonObject node = JsonHelper.getInstance().fromJson(data, JsonObject.class);
                    String targetId = node.get("targetId").getAsString();
                    // The follow result is pushed to the page as h5_addAnonymous by
                    // observeAddAnonymous.
                    viewModel.followUser(targetId);
                } catch (JsonParseException | NullPointerException ex) {
                    // Malformed parameters are ignored.
                }
            }
        });
    }

    private void bindCancelAnonymous() {
        binding.webView.registerHandler("cancelAnonymous", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction e) {
                try {
                    JsonObject node = JsonHelper.getInstance().fromJson(data, JsonObject.class);
                    String targetId = node.get("targetId").getAsString();
                    // The unfollow result is pushed to the page as h5_cancelAnonymous by
                    // observeCancelAnonymous.
                    viewModel.unfollowUser(targetId);
                } catch (JsonParseException | NullPointerException ex) {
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
                // Passes the bean's extra string to the page unparsed, so its format is whatever
                // the view model placed there.
                binding.webView.callHandler("h5_getConversationList", bean.extra, null);
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                // A retryable failure sends nothing to the page. A null status or a non-retryable
                // one sends {"code":-1}. Every observer below follows the same rule.
                if (statusInfo != null && statusInfo.isRetryable()) {
                    return;
                }
                binding.webView.callHandler("h5_getConversationList", "{\"code\":-1}", null);
            }

            // The start and finish hooks are overridden with empty bodies and call no super
            // method, so BeanPresenter's own start and finish behaviour does not run for this
            // request.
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
                // Answers getConversation with the single item's extra string.
                binding.webView.callHandler("h5_getConversation", bean.extra, null);
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                if (statusInfo != null && statusInfo.isRetryable()) {
                    return;
                }
                binding.webView.callHandler("h5_getConversation", "{\"code\":-1}", null);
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
        viewModel.getRemoveConversationLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                // Answers removeConversation with the bean's extra string.
                binding.webView.callHandler("h5_removeConversation", bean.extra, null);
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                if (statusInfo != null && statusInfo.isRetryable()) {
                    return;
                }
                binding.webView.callHandler("h5_removeConversation", "{\"code\":-1}", null);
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
                // Answers getMessageList with the bean's extra string, which covers both first
                // loads and older pages.
                binding.webView.callHandler("h5_getMessageList", bean.extra, null);
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                if (statusInfo != null && statusInfo.isRetryable()) {
                    return;
                }
                binding.webView.callHandler("h5_getMessageList", "{\"code\":-1}", null);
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
        viewModel.getSendMessageLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                // Answers sendMessage with the bean's extra string.
                binding.webView.callHandler("h5_sendMessage", bean.extra, null);
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                if (statusInfo != null && statusInfo.isRetryable()) {
                    return;
                }
                binding.webView.callHandler("h5_sendMessage", "{\"code\":-1}", null);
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
        // Unlike the observers above, onStart and onFinish are not overridden here, so
        // BeanPresenter's default hooks apply.
        viewModel.getFollowLiveData().observe(this, new BeanPresenter<EdenFollowResultBean>(this) {
            @Override
            protected void onSuccess(EdenFollowResultBean bean) {
                binding.webView.callHandler("h5_addAnonymous", bean.extra, null);
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                if (statusInfo != null && statusInfo.isRetryable()) {
                    return;
                }
                binding.webView.callHandler("h5_addAnonymous", "{\"code\":-1}", null);
            }
        });
    }

    private void observeCancelAnonymous() {
        // Mirrors observeAddAnonymous for unfollow results, with the same rule for retryable
        // failures.
        viewModel.getUnfollowLiveData().observe(this, new BeanPresenter<EdenFollowResultBean>(this) {
            @Override
            protected void onSuccess(EdenFollowResultBean bean) {
                binding.webView.callHandler("h5_cancelAnonymous", bean.extra, null);
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                if (statusInfo != null && statusInfo.isRetryable()) {
                    return;
                }
                binding.webView.callHandler("h5_cancelAnonymous", "{\"code\":-1}", null);
            }
        });
    }


}
