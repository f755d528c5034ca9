/*
 * Gives screens a shared loading dialog, MobclickAgent session tracking, toast helpers, an
 * edge-to-edge status bar, and forwarding of activity and permission results to their fragments.
 * It implements LoadCallback, so a load's onLoadStart, onLoadFinish and onLoadFailure calls drive
 * the dialog and the error toasts. The dialog is created in onCreate, so showLoading and
 * hideLoading need onCreate to have run first.
 */
package cn.alvezo.library.resource.config;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import cn.valdevia.library.router.Router;
import cn.alvezo.library.basic.model.LoadCallback;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.resource.ResourceIds;
import cn.alvezo.library.resource.proxy.ResourceProxy;
import cn.alvezo.library.resource.widget.LoadingDialog;
import cn.alvezo.library.permission.PermissionRequester;

import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends AppCompatActivity implements LoadCallback {

    /**
     * Created in onCreate and shared by showLoading and hideLoading, which BaseFragment also
     * reaches through its host activity.
     */
    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Session tracking is paired: MobclickAgent.onResume here and onPause below, each after
        // the super call.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 设置状态栏样式
     */
    protected void setStatusBarStyle() {
        // On Lollipop and later the window draws its own transparent status bar, and the layout
        // flags let content extend beneath it. The light-status-bar flag is only set from M, where
        // it makes the status icons dark. The light navigation bar is added only from O_MR1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //清除状态栏透明 Flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置系统UI可见性
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            //设置状态栏 DrawColor
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏 Color 为透明
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //大于Build.VERSION_CODES.KITKAT小于Build.VERSION_CODES.LOLLIPOP版本设置窗口 Flag 适配
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // From M, the same dark-icon request is also made through a vendor window class found by
        // reflection. Where that class or method does not exist, the lookup throws and the catch
        // leaves the window as set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //MIUI 状态栏深色字体
            Class clazz = getWindow().getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                extraFlagField.invoke(getWindow(), darkModeFlag, darkModeFlag);
            } catch (Exception e) {

            }
        }
    }

    public void showLoading() {
        // The isFinishing check avoids showing a dialog on an activity that is going away. The
        // isShowing check makes a repeated call do nothing.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // Does nothing when the dialog is not showing, so calls need not be strictly paired with
        // showLoading.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onLoadStart() {
        showLoading();
    }

    @Override
    public void onLoadFinish() {
        hideLoading();
    }

    @Override
    public void onLoadFailure(StatusInfo statusInfo) {

        // A null or empty message shows no toast, since showToast(String) returns early on
        // TextUtils.isEmpty.
        showToast(statusInfo.message);

        // For these three status codes, the shared ResourceProxy is fetched by its Router path and
        // asked to handle the error with this activity as context. Any other code only gets the
        // toast.
        if (statusInfo.code == 43
                || statusInfo.code == 10
                || statusInfo.code == 75) {
            ResourceProxy resourceProxy = (ResourceProxy) Router.getInstance().build("resourceProxy/provider/proxy").navigation();
            resourceProxy.handleStatusError(this);
        }
    }

    public void showToast(int resId) {
        showToast(resId, Gravity.CENTER);
    }

    public void showToast(int resId, int gravity) {
        Toast toast = Toast.makeText(this, resId, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public void showToast(String msg) {
        showToast(msg, Gravity.CENTER);
    }

    public void showToast(String msg, int gravity) {

        if (TextUtils.isEmpty(msg)) {
            return;
        }

        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    /**
     * Shows info.message whatever its success state. A null info shows the network-request-error
     * string resource instead.
     */
    public void showStatusMessage(StatusInfo info) {

        if (info == null) {
            showToast(ResourceIds.StringResources.network_request_error);
        } else {
            showToast(info.message);
        }
    }

    /**
     * Unlike showStatusMessage, a non-null info that reports success shows nothing; only null or a
     * failed status produces a toast.
     */
    public void showFailureMessage(StatusInfo info) {
        if (info == null) {
            showToast(ResourceIds.StringResources.network_request_error);
        } else if (!info.isSuccess()) {
            showToast(info.message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        // Every fragment in the support manager receives the result, so each must check
        // requestCode itself.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When PermissionRequester reports that it handled the request, the result stops here and
        // neither super nor the fragments see it.
        if (PermissionRequester.onRequestPermissionsResult(this, requestCode, permissions, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
}
