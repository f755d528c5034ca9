/*
 * Mirrors BaseActivity for fragments. It tracks whether its view exists and whether it is visible
 * to the user, and reports page start and end to MobclickAgent. showLoading and hideLoading
 * delegate to the host BaseActivity's dialog, while toasts, status messages and status-code
 * handling run here with the fragment's context. Activity and permission results are passed on to
 * child fragments.
 */
package cn.alvezo.library.resource.config;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import cn.valdevia.library.router.Router;
import cn.alvezo.library.basic.model.LoadCallback;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.resource.ResourceIds;
import cn.alvezo.library.resource.proxy.ResourceProxy;
import cn.alvezo.library.permission.PermissionRequester;
import cn.alvezo.library.util.StringUtils;

import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment implements LoadCallback {

    /**
     * Becomes true in onViewCreated and is not reset by this class.
     */
    protected boolean mViewCreated;

    protected boolean mVisible;

    public boolean isReady() {
        // Both flags must hold. mVisible follows the flag passed to setUserVisibleHint, and mViewCreated is set in
        // onViewCreated.
        return mViewCreated && mVisible;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the runtime subclass name, so each subclass is tracked as its own page.
        // Start and end pair across onResume and onPause.
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored after super, so isReady reflects the latest hint.
        mVisible = isVisibleToUser;
    }

    public void showLoading() {
        // The value from getActivity() must be a BaseActivity or null; any other host type throws
        // ClassCastException.
        BaseActivity activity = (BaseActivity) this.getActivity();
        if(activity != null) {
            activity.showLoading();
        }
    }

    public void hideLoading() {
        // Same cast rule as showLoading; when getActivity returns null, nothing happens.
        BaseActivity activity = (BaseActivity) this.getActivity();
        if (activity != null) {
            activity.hideLoading();
        }
    }

    public void showToast(int resId) {
        showToast(resId, Gravity.CENTER);
    }

    public void showToast(int resId, int gravity) {
        // The toast is built from the fragment's context rather than the application instance.
        Toast toast = Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public void showToast(String msg) {
        showToast(msg, Gravity.CENTER);
    }

    public void showToast(String msg, int gravity) {

        if (StringUtils.isEmpty(msg)) {
            return;
        }

        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    /**
     * Shows info.message even for a successful status; a null info shows the network-request-error
     * string.
     */
    public void showStatusMessage(StatusInfo info) {

        if (info == null) {
            showToast(ResourceIds.StringResources.network_request_error);
        } else {
            showToast(info.message);
        }
    }

    /**
     * A successful info shows nothing here; only null or a failed status is reported.
     */
    public void showFailureMessage(StatusInfo info) {
        if (info == null) {
            showToast(ResourceIds.StringResources.network_request_error);
        }else if (!info.isSuccess()) {
            showToast(info.message);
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
        // Messages for which StringUtils.isEmpty is true produce no toast.
        showToast(statusInfo.message);

        // Same three codes as in BaseActivity; handleStatusError receives the context from getContext().
        if (statusInfo.code == 43
                || statusInfo.code == 10
                || statusInfo.code == 75) {
            ResourceProxy resourceProxy = (ResourceProxy) Router.getInstance().build("resourceProxy/provider/proxy").navigation();
            resourceProxy.handleStatusError(getContext());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the child manager, so results reach fragments nested inside this one, not its
        // siblings in the activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        // Forwards to every fragment returned by getChildFragmentManager(), so each one must check requestCode itself.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When PermissionRequester handles the result for this fragment, it goes no further.
        // Otherwise it reaches super and then each child fragment.
        if (PermissionRequester.onRequestPermissionsResult(this, requestCode, permissions, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FragmentManager fragmentManager = getChildFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
