/*
 * Launch screen that decides where the app goes after showing its logo for one second. onCreate
 * filters out launches that should not proceed: restored state, logout or exit requests, and
 * relaunches into an already running task. onResume posts a delayed message whose handler asks for
 * location permission. Every permission outcome except opening settings calls navigateToNextPage,
 * which chooses the guide, home or login screen. Results from home and login come back through
 * onActivityResult, which either opens home or finishes this screen.
 */
package cn.alvezo.im.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.binding.ActivitySplashBinding;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.widget.PermissionDialog;

@Route(path = "app/activity/splash")
public class SplashActivity extends BaseActivity implements Handler.Callback {
    private static final int REQUEST_CODE_LOGIN = 1;
    private static final int REQUEST_CODE_HOME = 2;
    private static final int REQUEST_CODE_GUIDE = 3;

    private Handler handler = new Handler(this);
    /**
     * Set when a permission result arrives, so the onResume that follows the permission dialog
     * does not start the timer and ask again; onResume clears it afterwards.
     */
    private boolean permissionRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle();
        ActivitySplashBinding binding = DataBindingUtil.setContentView(this, R.layout.app_activity_splash);

        if (savedInstanceState != null) {
            // 从保存的状态恢复时不再处理
            return;
        }

        // 后台唤醒或从启动页返回桌面
        Bundle extras = getIntent().getExtras();
        // The logout check wins over exist: a logout launch only skips the remaining launch
        // checks, while exist, which UpdateVersionActivity sends to close the app, also finishes
        // this screen.
        if (extras != null) {
            if (extras.getBoolean("logout")) {
                // 注销退出
                return;
            } else if (extras.getBoolean("exist")) {
                // 退出App
                finish();
                return;
            }
        }

        // When the app already has a task and the launcher's MAIN intent put a second splash on
        // top of it, this one finishes so the running task is shown instead of restarting the
        // flow.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intentAction)) {
                finish();
                return;
            }
        }

        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!permissionRequested) {
            // 延迟跳转，让App logo显示1秒
            handler.sendEmptyMessageDelayed(0, 1000);
        }
        permissionRequested = false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cancelling the pending message keeps the permission request and navigation from running
        // while this screen is not in front.
        handler.removeMessages(0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        handler.removeMessages(0);

        checkPermissions();
        return false;
    }

    private void checkPermissions() {
        PermissionDialog.requestLocation(this, new PermissionDialog.PermissionCallback() {
            @Override
            public void onGranted() {
                navigateToNextPage();
            }

            @Override
            public void onRationaleConfirmed() {
                navigateToNextPage();
            }

            @Override
            public void onOpenSettings() {
                finish();
            }

            @Override
            public void onDenied() {
                navigateToNextPage();
            }

            @Override
            public void onDeniedConfirmed() {
                navigateToNextPage();
            }
        });
    }

    private void navigateToNextPage() {
        SharedPreferences preferences = getSharedPreferences("guide", MODE_PRIVATE);
        int version = preferences.getInt("version", 0);
        // A missing entry reads as 0, so a first launch always goes to the guide before any login
        // check.
        if (version < 1) {
            // 未看过新手引导，先进入引导页
            Router.getInstance()
                    .build("app/activity/guide")
                    .navigate(this);
            return;
        }

        AccountService service = (AccountService)
                Router.getInstance().build("account/provider/account").getProvider();
        if (service.isLoggedIn()) {
            // 已登录，跳到主页
            Router.getInstance()
                    .build("app/activity/home")
                    .navigate(this, REQUEST_CODE_HOME);
        } else {
            // 跳到登录页，让用户登录
            Router.getInstance()
                    .build("account/activity/login")
                    .navigate(this, REQUEST_CODE_LOGIN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Leaving home finishes the splash. After login, RESULT_OK opens home; RESULT_FIRST_USER
        // opens home with the roomId from the returned data and newUser set to true; any other
        // result finishes. Both home launches use REQUEST_CODE_HOME, so returning from home
        // reaches the finish branch.
        if (requestCode == REQUEST_CODE_HOME) {
            finish();
        } else if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == RESULT_OK) {
                // 从登录返回
                Router.getInstance()
                        .build("app/activity/home")
                        .navigate(this, REQUEST_CODE_HOME);
            } else if(resultCode == RESULT_FIRST_USER) {
                // 新用户带房间号进入主页
                String roomId = data.getStringExtra("roomId");
                Router.getInstance()
                        .build("app/activity/home")
                        .withString("roomId", roomId)
                        .withBoolean("newUser", true)
                        .navigate(this, REQUEST_CODE_HOME);
            } else {
                // 从登录返回
                finish();
            }
        } else if (requestCode == REQUEST_CODE_GUIDE) {
            navigateToNextPage();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionRequested = true;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        handler.removeMessages(0);
    }
}
