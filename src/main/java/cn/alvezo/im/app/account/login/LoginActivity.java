/*
 * Runs the login screen: mobile and password login, third-party login through UMShareAPI for
 * WEIXIN, QQ and SINA, and links to password help and registration. Each path ends in an
 * AccountViewModel call whose result reaches one of two LiveData observers. On success the
 * observer saves the LoginBean through the routed AccountService, signals
 * BaseApplication.loginStateCallback, reports the guid to VendorSdk and finishes with RESULT_OK.
 * Status code 10001 opens profile completion instead. A channel parsed from ShareInstall wake-up
 * data goes along with third-party logins, and onActivityResult relays the outcomes of the
 * registration and profile screens to the caller.
 */
package cn.alvezo.im.app.account.login;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.LoginBinding;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.im.app.account.model.bean.PlatformInfoBean;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.basic.json.JsonHelper;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.ChannelBean;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.proxy.ResourceProxy;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import com.sh.sdk.shareinstall.ShareInstall;
import com.sh.sdk.shareinstall.listener.AppGetWakeUpListener;
import com.vendor.sdk.core.VendorSdk;

@Route(path = "account/activity/login")
public class LoginActivity extends BaseActivity {

    /**
     * Request codes that let onActivityResult tell the registration result from the
     * profile-completion result; any other request code is forwarded to UMShareAPI.
     */
    private static final int REQUEST_REGISTER = 1;
    private static final int REQUEST_PERFECT_INFO = 2;

    private LoginBinding binding;
    private AccountViewModel viewModel;
    // 闪装返回的注册来源渠道信息
    private ChannelBean shareAccountInfo;

    /**
     * Receives ShareInstall's wake-up data once. The JSON is parsed into shareAccountInfo; a parse
     * failure leaves the field unchanged, which is null if nothing arrived earlier. Afterwards the
     * application-wide callback is registered again, so later wake-ups go back to it.
     */
    private AppGetWakeUpListener shareInstallListener = new AppGetWakeUpListener() {
        @Override
        public void onGetWakeUpFinish(String data) {
            try {
                shareAccountInfo = JsonHelper.getInstance().fromJson(data, ChannelBean.class);
            } catch (Exception ignore) { }
            // 恢复应用默认的监听
            ShareInstall.getInstance().getWakeUpParams(null, BaseApplication.shareInstallCallback);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_login);
        viewModel = ViewModelProviders.of(this)
                .get(AccountViewModel.class)
                .init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());

        setupForgetPasswordClick();
        setupRegisterClick();
        setupLoginClick();
        setupWeChatLogin();
        setupQqLogin();
        setupSinaLogin();
        observeLoginResult();
        observePlatformLogin();

        // 注册安装监听，获取注册来源
        ShareInstall.getInstance().getWakeUpParams(null, shareInstallListener);
    }

    private void setupForgetPasswordClick() {
        binding.setPasswordHelpClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed mobile input is passed as the "mobile" extra.
                Router.getInstance().build("account/activity/forgetSetMobile")
                        .withString("mobile", binding.mobileInput.getText().toString().trim())
                        .navigate(LoginActivity.this);
            }
        });
    }

    private void setupRegisterClick() {
        binding.setRegisterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result so that onActivityResult can relay the registration outcome
                // under REQUEST_REGISTER.
                Router.getInstance().build("account/activity/register")
                        .navigateForResult(LoginActivity.this, REQUEST_REGISTER);
            }
        });
    }

    private void setupLoginClick() {
        binding.setLoginClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure, each with its own toast:
                // empty mobile, empty password, then a password that StringUtils rejects. Both
                // inputs are trimmed first, so input made only of whitespace counts as empty.
                String mobile = binding.mobileInput.getText().toString().trim();
                if (StringUtils.isEmpty(mobile)) {
                    showToast(AccountResources.StringRes.account_please_input_account);
                    return;
                }

                String password = binding.passwordInput.getText().toString().trim();
                if (StringUtils.isEmpty(password)) {
                    showToast(AccountResources.StringRes.account_please_input_login_password);
                    return;
                }
                if (StringUtils.isInvalidPassword(password)) {
                    showToast(AccountResources.StringRes.account_please_input_correct_login_password);
                    return;
                }

                // The answer comes back through getLoginLiveData and is handled in
                // observeLoginResult.
                viewModel.login(mobile, password);
            }
        });
    }


    private void setupWeChatLogin() {
        binding.setWechatLoginClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorizeThirdParty(SHARE_MEDIA.WEIXIN);
            }
        });
    }

    private void setupQqLogin() {
        binding.setQqLoginClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorizeThirdParty(SHARE_MEDIA.QQ);
            }
        });
    }

    private void setupSinaLogin() {
        binding.setSinaLoginClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                authorizeThirdParty(SHARE_MEDIA.SINA);
            }
        });
    }

    private void authorizeThirdParty(final SHARE_MEDIA platform) {
        // Deletes any stored authorization for this platform before asking for a new one.
        UMShareAPI.get(LoginActivity.this)
                .deleteOauth(LoginActivity.this, platform,
                        null);
        UMShareAPI.get(LoginActivity.this)
                .getHandler(platform)
                .authorize(new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                        showLoading();
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                        hideLoading();
                        // Authorization alone yields no profile; the fields used for login come
                        // from a second UMShareAPI request in fetchPlatformInfo.
                        fetchPlatformInfo(platform);
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, int action, Throwable t) {
                        // An error or a cancel only hides the loading indicator; no message is
                        // shown and no login starts.
                        hideLoading();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media, int action) {
                        hideLoading();
                    }
                });
    }

    private void fetchPlatformInfo(final SHARE_MEDIA platform) {
        UMShareAPI.get(this)
                .getPlatformInfo(this, platform, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        showLoading();
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        // The device id from the routed ResourceProxy is sent with every platform
                        // login.
                        ResourceProxy resourceProxy = (ResourceProxy) Router.getInstance()
                                .build("resourceProxy/provider/proxy")
                                .getProvider();
                        String deviceId = resourceProxy.getDeviceId();

                        hideLoading();
                        // Each platform's profile map uses its own keys, so the three branches
                        // read them separately. For example, SINA supplies its token under
                        // accessToken and no openid is read for it. Any platform other than these
                        // three makes no login call.
                        if (platform == SHARE_MEDIA.WEIXIN) {
                            String accessToken = data.get("access_token");
                            String openId = data.get("openid");
                            String avatar = data.get("iconurl");
                            if (avatar != null) {
                                // Keeps everything up to and including the last slash and then
                                // appends 0. For example, /abc/132 becomes /abc/0, and a value
                                // with no slash becomes just 0.
                                avatar = avatar.substring(0, avatar.lastIndexOf("/") + 1);
                                avatar += "0";
                            }
                            String nickName = data.get("name");
                            String gender = data.get("gender");
                            // Gender maps to 1 only for the exact string 男; any other value, null
                            // included, maps to 2. Without a ShareInstall channel, an empty string
                            // is sent.
                            viewModel.loginWithWeixin(accessToken, openId, avatar, nickName, "男".equals(gender) ? 1 : 2
                                    , deviceId, shareAccountInfo != null ? shareAccountInfo.channel : "");
                        } else if (platform == SHARE_MEDIA.QQ) {
                            String accessToken = data.get("access_token");
                            String openId = data.get("openid");
                            String avatar = data.get("iconurl");
                            String nickName = data.get("name");
                            String gender = data.get("gender");
                            // The QQ avatar URL is passed unchanged, unlike the WEIXIN one.
                            viewModel.loginWithQq(accessToken, openId, avatar, nickName, "男".equals(gender) ? 1 : 2
                                    , deviceId, shareAccountInfo != null ? shareAccountInfo.channel : "");
                        }else if(platform == SHARE_MEDIA.SINA){
                            String accessToken = data.get("accessToken");
                            String avatar = data.get("avatar_hd");
                            String nickName = data.get("name");
                            String gender = data.get("gender");
                            viewModel.loginWithWeibo(accessToken, avatar, nickName, "男".equals(gender) ? 1 : 2
                                    , deviceId, shareAccountInfo != null ? shareAccountInfo.channel : "");
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        hideLoading();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        hideLoading();
                    }
                });
    }

    private void observeLoginResult() {
        // Beans from onSuccess go to handleLoginSuccess. Beans handed to onBean go to
        // handleLoginError, which handles only status code 10001 and passes every other code back
        // to BeanPresenter's own onBean.
        viewModel.getLoginLiveData()
                .observe(this, new BeanPresenter(this) {
                    @Override
                    protected void onSuccess(BasicBean basicBean) {
                        handleLoginSuccess((LoginBean) basicBean);
                    }

                    @Override
                    protected void onBean(@NonNull BasicBean basicBean) {
                        handleLoginError((LoginBean) basicBean);
                    }

                    protected void handleLoginError(@NonNull LoginBean loginBean) {
                        // Code 10001 leads to the profile-completion screen after the bean's
                        // status message is shown. A first login is also reported as a
                        // registration to ShareInstall, and to VendorSdk with the guid prefixed by
                        // metoo_.
                        if (loginBean.status.code == 10001) {
                            if (loginBean.isFirstLogin()) {
                                ShareInstall.getInstance().reportRegister();
                                VendorSdk.setRegisterWithAccountID("metoo_" + loginBean.guid);
                            }
                            LoginActivity.this.showFailureMessage(loginBean.status);
                            // 完善个人资料
                            Router.getInstance().build("account/activity/perfectAccountInfo")
                                    .withString("userId", loginBean.guid)
                                    .navigateForResult(LoginActivity.this, REQUEST_PERFECT_INFO);
                        } else {
                            super.onBean(loginBean);
                        }
                    }

                    // The login is stored through AccountService before loginStateCallback fires,
                    // so code that reacts to the change would already find the saved login. After
                    // that the result is set and the activity closes.
                    protected void handleLoginSuccess(LoginBean loginBean) {
                        // 保存登录信息
                        AccountService accountService = (AccountService) Router.getInstance()
                                .build("account/provider/account")
                                .getProvider();
                        accountService.saveLoginInfo(LoginActivity.this, loginBean);

                        BaseApplication.loginStateCallback.onLoginChanged();
                        VendorSdk.setLoginSuccessBusiness("metoo_" + loginBean.guid);

                        LoginActivity.this.setResult(RESULT_OK);
                        LoginActivity.this.finish();
                    }

                    @Override
                    protected void onFailure(StatusInfo status) {
                        LoginActivity.this.showFailureMessage(status);
                    }
                });
    }

    private void observePlatformLogin() {
        // Mirrors observeLoginResult for third-party logins. PlatformInfoBean wraps the LoginBean
        // in loginInfo and also carries the avatar, nickname and gender code.
        viewModel.getPlatformLiveData().observe(this, new BeanPresenter(this) {
            @Override
            protected void onSuccess(BasicBean basicBean) {
                handlePlatformLoginSuccess((PlatformInfoBean) basicBean);
            }

            @Override
            protected void onBean(@NonNull BasicBean basicBean) {
                handlePlatformLoginError((PlatformInfoBean) basicBean);
            }

            protected void handlePlatformLoginError(@NonNull PlatformInfoBean platformInfoBean) {
                if (platformInfoBean.status.code == 10001) {
                    if (platformInfoBean.loginInfo.isFirstLogin()) {
                        ShareInstall.getInstance().reportRegister();
                        VendorSdk.setRegisterWithAccountID("metoo_" + platformInfoBean.loginInfo.guid);
                    }
                    // Besides userId, the platform's avatar URL, nickname and gender code are
                    // passed to the profile screen as extras.
                    LoginActivity.this.showFailureMessage(platformInfoBean.status);
                    // 完善个人资料
                    Router.getInstance().build("account/activity/perfectAccountInfo")
                            .withString("userId", platformInfoBean.loginInfo.guid)
                            .withString("avatarUrl", platformInfoBean.avatarUrl)
                            .withString("nickName", platformInfoBean.nickName)
                            .withInt("genderCode", platformInfoBean.genderCode)
                            .navigateForResult(LoginActivity.this, REQUEST_PERFECT_INFO);
                } else {
                    super.onBean(platformInfoBean);
                }
            }

            protected void handlePlatformLoginSuccess(PlatformInfoBean platform) {
                // 保存登录信息
                AccountService accountService = (AccountService) Router.getInstance()
                        .build("account/provider/account")
                        .getProvider();
                // The bean saved here is the LoginBean nested in loginInfo, not the
                // PlatformInfoBean itself.
                accountService.saveLoginInfo(LoginActivity.this, platform.loginInfo);

                BaseApplication.loginStateCallback.onLoginChanged();
                VendorSdk.setLoginSuccessBusiness("metoo_" + platform.loginInfo.guid);

                LoginActivity.this.setResult(RESULT_OK);
                LoginActivity.this.finish();
            }

            @Override
            protected void onFailure(StatusInfo status) {
                LoginActivity.this.showFailureMessage(status);
            }
        });
    }

    /**
     * Relays results from the two screens this activity starts. RESULT_OK ends this activity with
     * RESULT_OK. RESULT_CANCELED + 1, which equals RESULT_FIRST_USER (1), is passed on together
     * with its Intent. Any other result code from those screens leaves the login screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_REGISTER) {
            // After a registration returns RESULT_OK, no login info is read here. The other three
            // finishing branches read the saved LoginBean to report its guid to VendorSdk.
            if (resultCode == RESULT_OK) {
                BaseApplication.loginStateCallback.onLoginChanged();
                setResult(RESULT_OK);
                finish();
            } else if (resultCode == RESULT_CANCELED + 1) {
                BaseApplication.loginStateCallback.onLoginChanged();
                AccountService accountService = (AccountService) Router.getInstance()
                        .build("account/provider/account")
                        .getProvider();
                LoginBean loginBean = accountService.getLoginInfo(this);
                VendorSdk.setLoginSuccessBusiness("metoo_" + loginBean.guid);
                setResult(RESULT_CANCELED + 1, data);
                finish();
            }
        } else if (requestCode == REQUEST_PERFECT_INFO) {
            if (resultCode == RESULT_OK) {
                BaseApplication.loginStateCallback.onLoginChanged();
                AccountService accountService = (AccountService) Router.getInstance()
                        .build("account/provider/account")
                        .getProvider();
                LoginBean loginBean = accountService.getLoginInfo(this);
                VendorSdk.setLoginSuccessBusiness("metoo_" + loginBean.guid);
                setResult(RESULT_OK);
                finish();
            } else if (resultCode == RESULT_CANCELED + 1) {
                BaseApplication.loginStateCallback.onLoginChanged();
                AccountService accountService = (AccountService) Router.getInstance()
                        .build("account/provider/account")
                        .getProvider();
                LoginBean loginBean = accountService.getLoginInfo(this);
                VendorSdk.setLoginSuccessBusiness("metoo_" + loginBean.guid);
                setResult(RESULT_CANCELED + 1, data);
                finish();
            }
        } else {
            // Results for requests not started by this activity's own code go to UMShareAPI, which
            // uses them to complete third-party authorization.
            UMShareAPI.get(LoginActivity.this)
                    .onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI resources held for this activity once the base teardown has run.
        UMShareAPI.get(LoginActivity.this).release();
    }
}
