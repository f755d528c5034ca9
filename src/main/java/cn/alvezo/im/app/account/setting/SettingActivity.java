/*
 * Main settings screen. onCreate sets the notification switch and version name from local values,
 * then asks CommonViewModel for the cache size. Clicks either open other routed screens, change
 * the local notification preference, or start view-model work. That work covers clearing the
 * cache, checking the version and logging out. Three LiveData observers turn those results into
 * UI: the cache size text, the update page or a toast, and a cache-size reload after clearing. The
 * cache repository must be set before loadCacheSize or clearCache runs, so onCreate sets it right
 * after building the view model.
 */
package cn.alvezo.im.app.account.setting;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.SettingActivityBinding;
import cn.alvezo.im.app.account.model.AccountServiceImpl;
import cn.alvezo.im.app.chat.model.bean.SearchHistoryListBean;
import cn.alvezo.im.app.model.CommonViewModel;
import cn.alvezo.im.app.room.model.bean.MusicKeywordHistory;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.bean.VersionInfoBean;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.proxy.ResourceProxy;
import cn.alvezo.library.resource.widget.AlertDialog;

import java.util.Locale;

/**
 * 类名：SettingActivity
 * <p>
 * 功能描述：设置
 */

@Route(path = "account/activity/setting")
public class SettingActivity extends BaseActivity {


    private SettingActivityBinding binding;

    private CommonViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_setting);
        // Reads from the app repository, while cache size and clearing use the playlist repository
        // set on the next line.
        viewModel = ViewModelProviders.of(this).get(CommonViewModel.class).setRepositoryAndSchedulers(RelationshipStore.getAppRepository(),
                ViewModelFactory.getInstance());
        viewModel.setCacheRepository(RelationshipStore.getMusicPlaylistRepository());

        initBackListener();
        initSwitchListener();
        initMobileInfoListener();
        initPrivacyListener();
        initBlacklistListener();
        initClearCacheListener();
        initSyncListener();
        initLogoutListener();

        observeVersionInfo();
        observeCacheSize();
        observeClearResult();

        // The switch starts from the saved preference, not from any server value.
        binding.setNotifyEnabled(ResourceHelper.isNotifyEnabled(this));
        binding.setVersionName(BaseApplication.versionName);
        // Flushes the initial values to the views at once instead of waiting for the next frame.
        binding.executePendingBindings();
        // Runs after the observers are registered, so the first size result is handled by
        // observeCacheSize.
        viewModel.loadCacheSize();

    }


    private void initBackListener() {
        binding.setOnClickBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initSwitchListener() {
        binding.setOnClickNotify(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both this line and the next read isNotifyEnabled before it changes, so the saved value
                // and the shown value agree. The notification setting is refreshed only after the
                // new value is saved.
                ResourceHelper.setNotifyEnabled(SettingActivity.this, !binding.isNotifyEnabled());
                binding.setNotifyEnabled(!binding.isNotifyEnabled());
                BaseApplication.instance.refreshNotificationSetting();
            }
        });
    }


    private void initMobileInfoListener() {
        binding.setOnClickMobile(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("account/activity/mobileInfo").start(SettingActivity.this);
            }
        });
    }

    private void initPrivacyListener() {
        binding.setOnClickPrivacy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("account/activity/privacy").start(SettingActivity.this);
            }
        });
    }

    private void initBlacklistListener() {
        binding.setOnClickBlacklist(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("account/activity/blacklist").start(SettingActivity.this);
            }
        });
    }

    private void initClearCacheListener() {
        binding.setOnClickClearCache(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The positive button is labelled cancel and does nothing. The negative button
                // carries the confirm label and does the clearing.
                new AlertDialog(SettingActivity.this).setTitleText("确认清空所有缓存？")
                        .setPositiveButtonRes(AccountResources.StringRes.cancel, null).setNegativeButtonRes(AccountResources.StringRes.confirm
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Search and music keyword histories are cleared locally at once.
                                // The repository cache is cleared asynchronously, and its result
                                // goes to observeClearResult.
                                SearchHistoryListBean.clear();
                                MusicKeywordHistory.clear();
                                viewModel.clearCache();
                            }
                        }).show();

            }
        });
    }

    private void initSyncListener() {
        binding.setOnClickCheckUpdate(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewModel.checkVersion();
            }
        });
    }

    private void initLogoutListener() {
        binding.setOnClickLogout(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AlertDialog(SettingActivity.this)
                        .setTitleRes(AccountResources.StringRes.account_confirm_to_logout)
                        .setPositiveButtonRes(AccountResources.StringRes.cancel, null)
                        .setNegativeButtonRes(AccountResources.StringRes.confirm
                                , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ((AccountServiceImpl) Router.getInstance().build("account/provider/account").getProvider()).clearLoginInfo(SettingActivity.this);
                                ((ResourceProxy) Router.getInstance().build("resourceProxy/provider/proxy").getProvider()).logout(SettingActivity.this);
                            }
                        }).show();
            }
        });
    }

    private void observeVersionInfo() {


        viewModel.getVersionLiveData().observe(this, new BeanPresenter<VersionInfoBean>(this) {

            @Override
            protected void onSuccess(VersionInfoBean versionInfoBean) {


                // A result can arrive after the user has left the screen. In that case no update
                // page or toast is started.
                if (isFinishing()) {
                    return;
                }

                // 服务端版本号大于当前版本号时打开更新页面
                if ( versionInfoBean.versionCode > BaseApplication.versionCode) {
                    // The bean is passed as the "versionInfo" extra for the update screen to read.
                    Router.getInstance().build("app/activity/update/version").addFlags(0x00400000).putExtra("versionInfo", versionInfoBean).start(SettingActivity.this);
                } else {
                    showToast("当前是最新版本");
                }
            }

            // A failed version check shows the status message to the user.
            @Override
            protected void onFailure(StatusInfo statusInfo) {
                showStatusMessage(statusInfo);
            }
        });
    }

    private void observeCacheSize() {

        viewModel.getCacheSizeLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                // extra holds a byte count as text. A non-numeric value would make parseLong
                // throw.
                long cache = Long.parseLong(bean.extra);
                // A negative size is shown as 0.00M rather than a negative number.
                cache = (cache < 0 ? 0 : cache);
                // Bytes become megabytes with two decimals: 3145728 / 1024 / 1024 gives "3.00M".
                // Locale.CHINA keeps '.' as the decimal separator.
                binding.setCacheSize(String.format(Locale.CHINA, "%.2fM", cache / 1024.0 / 1024.0));
            }

            // Failure, start and finish are overridden with empty bodies. This replaces whatever
            // BeanPresenter does for these events on a cache-size load.
            @Override
            protected void onFailure(StatusInfo status) {

            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }


    private void observeClearResult() {
        viewModel.getClearCacheLiveData().observe(this, new BeanPresenter<BasicBean>(this) {

            @Override
            protected void onSuccess(BasicBean bean) {
                // After a successful clear, the size shown is what is left.
                viewModel.loadCacheSize();
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                showStatusMessage(statusInfo);
            }
        });
    }
}
