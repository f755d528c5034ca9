/*
 * Runs a runtime permission request for a fixed location or audio set, from a fragment or an
 * activity, and turns the PermissionRequester results into calls on a PermissionCallback. When the
 * requester reports a rationale case, it shows a dialog that lists the permission groups, each
 * marked granted or not as checked when the dialog is built. Confirm forwards to the callback.
 * Cancel either requests again with force true or, when no retry is allowed, reports
 * onOpenSettings and opens this app's system settings page. The static group arrays are shared, so
 * every dialog rewrites the same granted flags.
 */
package cn.alvezo.library.resource.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.library.permission.PermissionRequester;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.ResourceIds.LayoutResources;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.dialog.DialogPermissionAlertBinding;
import cn.alvezo.library.resource.dialog.PermissionAlertInfoBinding;

public class PermissionDialog extends Dialog {

    /**
     * Display row for the dialog: a label plus the permissions it covers. The dialog constructor
     * recomputes granted and the list item binding reads it.
     */
    public static class PermissionGroup {
        public PermissionGroup(String label, String... permissions) {
            this.label = label;
            this.permissions = permissions;
        }

        public String label;
        public boolean granted;
        String[] permissions;
    }

    /**
     * Public entry points pass force false; only a retry from the dialog's cancel button passes
     * true.
     */
    public static void requestLocation(Fragment fragment, final PermissionCallback callback) {
        requestWithFragment(fragment, locationPermissions, locationGroups, false, callback);
    }

    public static void requestAudio(Fragment fragment, final PermissionCallback callback) {
        requestWithFragment(fragment, audioPermissions, audioGroups, false, callback);
    }

    /**
     * Each call builds a fresh requester callback. A retry calls this method again with the same
     * fragment, arrays and callback, and only force changes. onGranted and onDenied go straight
     * through to the caller's callback. The two rationale cases open a PermissionDialog first.
     */
    private static void requestWithFragment(final Fragment fragment, final String[] permissions, final PermissionGroup[] groups, boolean force, final PermissionCallback callback) {
        PermissionRequester.with(fragment).setCallback(new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(String[] granted) {
                callback.onGranted();
            }

            @Override
            public void onRationale(String[] granted, String[] denied, String[] rationales, final boolean canRetry) {
                // If fragment.getContext() returns null, no dialog is shown and the callback gets nothing
                // for this result.
                if (fragment.getContext() == null) {
                    return;
                }
                // The shared groups array is handed over, so the granted flags show the grant
                // state at the moment this result arrives.
                PermissionDialog dialog = new PermissionDialog(fragment.getContext(), groups, new ButtonListener() {
                    @Override
                    public void onConfirm() {
                        callback.onRationaleConfirmed();
                    }

                    @Override
                    public void onCancel() {
                        // canRetry comes from the requester. When it is true, the same permissions
                        // are requested again with force true. When it is false, the user is sent
                        // to the app settings page.
                        if (canRetry) {
                            requestWithFragment(fragment, permissions, groups, true, callback);
                        } else {
                            // The callback hears about the settings page before the activity is
                            // started, not after the user returns.
                            callback.onOpenSettings();
                            //打开权限设置页面
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + BaseApplication.packageName));
                            fragment.startActivity(intent);
                        }
                    }
                });
                dialog.show();
            }

            @Override
            public void onDenied(String[] denied) {
                callback.onDenied();
            }

            @Override
            public void onDeniedWithRationale(String[] granted, String[] denied, String[] rationales, final boolean canRetry) {
                // Same guard as onRationale: without a context, no dialog is shown and the
                // callback gets no call for this result.
                if (fragment.getContext() == null) {
                    return;
                }
                PermissionDialog dialog = new PermissionDialog(fragment.getContext(), groups, new ButtonListener() {
                    @Override
                    public void onConfirm() {
                        // The confirm button of this dialog reports onDeniedConfirmed, while the
                        // one in onRationale reports onRationaleConfirmed; cancel is handled the
                        // same way in both.
                        callback.onDeniedConfirmed();
                    }

                    @Override
                    public void onCancel() {
                        if (canRetry) {
                            requestWithFragment(fragment, permissions, groups, true, callback);
                        } else {
                            callback.onOpenSettings();
                            //打开权限设置页面
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + BaseApplication.packageName));
                            fragment.startActivity(intent);
                        }
                    }
                });
                dialog.show();
            }
        }).request(force, permissions);
    }

    public static void requestLocation(final Activity activity, final PermissionCallback callback) {
        requestWithActivity(activity, locationPermissions, locationGroups, false, callback);
    }

    public static void requestAudio(Activity activity, final PermissionCallback callback) {
        requestWithActivity(activity, audioPermissions, audioGroups, false, callback);
    }

    /**
     * Same flow as requestWithFragment. It needs no context check because the activity itself
     * serves as the dialog context and starts the settings intent.
     */
    private static void requestWithActivity(final Activity activity, final String[] permissions, final PermissionGroup[] groups, boolean force, final PermissionCallback callback) {
        PermissionRequester.with(activity).setCallback(new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(String[] granted) {
                callback.onGranted();
            }

            @Override
            public void onRationale(String[] granted, String[] denied, String[] rationales, final boolean canRetry) {
                PermissionDialog dialog = new PermissionDialog(activity, groups, new ButtonListener() {
                    @Override
                    public void onConfirm() {
                        callback.onRationaleConfirmed();
                    }

                    @Override
                    public void onCancel() {
                        if (canRetry) {
                            requestWithActivity(activity, permissions, groups, true, callback);
                        } else {
                            callback.onOpenSettings();
                            //打开权限设置页面
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + BaseApplication.packageName));
                            activity.startActivity(intent);
                        }
                    }
                });
                dialog.show();
            }

            @Override
            public void onDenied(String[] denied) {
                callback.onDenied();
            }

            @Override
            public void onDeniedWithRationale(String[] granted, String[] denied, String[] rationales, final boolean canRetry) {
                PermissionDialog dialog = new PermissionDialog(activity, groups, new ButtonListener() {
                    @Override
                    public void onConfirm() {
                        callback.onDeniedConfirmed();
                    }

                    @Override
                    public void onCancel() {
                        if (canRetry) {
                            requestWithActivity(activity, permissions, groups, true, callback);
                        } else {
                            callback.onOpenSettings();
                            //打开权限设置页面
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + BaseApplication.packageName));
                            activity.startActivity(intent);
                        }
                    }
                });
                dialog.show();
            }
        }).request(force, permissions);
    }

    /**
     * Flat list given to request(). Every entry also appears in some locationGroups entry, so the
     * dialog can show its state.
     */
    private static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * ACCESS_WIFI_STATE sits in two groups, so it can clear both flags. For example, if only
     * READ_PHONE_STATE is denied, the "电话" group shows not granted while the other two show
     * granted.
     */
    private static final PermissionGroup[] locationGroups = new PermissionGroup[]{
            new PermissionGroup("位置信息",
                    // 获取粗略位置的权限
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    // 获取精确位置的权限
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_WIFI_STATE),
            new PermissionGroup("电话",
                    // 用于获取手机的识别码
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE),
            new PermissionGroup("存储空间",
                    // 读写sd卡的权限
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE),
    };

    /**
     * Flat list for the audio request. Each entry is covered by one or more of the four
     * audioGroups entries below.
     */
    public static final String[] audioPermissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    private static final PermissionGroup[] audioGroups = new PermissionGroup[]{
            new PermissionGroup("麦克风",
                    // 语音相关
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS,
                    Manifest.permission.ACCESS_WIFI_STATE),
            new PermissionGroup("电话",
                    // 用于获取手机的识别码
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_WIFI_STATE),
            new PermissionGroup("存储空间",
                    // 读写sd卡的权限
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE),
            new PermissionGroup("相机",
                    //相机
                    Manifest.permission.CAMERA),

    };

    /**
     * Back and outside touches are both disabled, so only the two buttons close this dialog. The
     * constructor writes granted into the shared static groups before the view exists.
     */
    private PermissionDialog(@NonNull Context context, PermissionGroup[] groups, ButtonListener listener) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        for (PermissionGroup group : groups) {
            group.granted = true;
            for (String permission : group.permissions) {
                // Each group starts true and is ANDed with every check, so one missing permission
                // turns it false; for example, READ granted but WRITE denied gives the storage
                // group false. A group with no permissions stays true.
                group.granted &= ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
        }
        this.groups = groups;
        this.listener = listener;
    }

    /**
     * Set in onCreate. The two button binders and setupList use it, so they must run after the
     * inflate.
     */
    private DialogPermissionAlertBinding binding;
    private PermissionGroup[] groups;
    private ButtonListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and then handed to setContentView, which lays it out inside the
        // dialog window.
        binding = DataBindingUtil.inflate(getLayoutInflater(), LayoutResources.dialog_permission_alert, null, false);
        setContentView(binding.getRoot());
        //设置列表
        setupList();
        bindConfirmButton();
        bindCancelButton();
    }

    /**
     * Order matters: setData only stores the groups as pending data. updateStatus moves them into
     * currentData, and only when the StatusInfo counts as success while the adapter is on its
     * first page, as StatusAdapter.updateStatus shows.
     */
    private void setupList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new SpacingDecoration(getContext()));
        PermissionAdapter adapter = new PermissionAdapter();
        adapter.setRecyclerView(binding.recyclerView);
        adapter.setData(groups);
        adapter.updateStatus(new StatusInfo());
    }

    private void bindConfirmButton() {
        binding.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, so a retry request or the settings
                // screen begins with this dialog already gone.
                dismiss();
                listener.onConfirm();
            }
        });
    }

    private void bindCancelButton() {
        binding.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the listener decides between a new request and the settings page, going by
                // the canRetry value captured when the dialog was built.
                dismiss();
                listener.onCancel();
            }
        });
    }

    /**
     * Adds 5 dp above and below every item, so two neighbouring rows end up 10 dp apart.
     */
    private static class SpacingDecoration extends RecyclerRefreshHelper.StatusItemFilter {
        private int spacing;

        SpacingDecoration(Context context) {
            spacing = ResourceHelper.dipToPxInt(context, 5);
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, spacing, 0, spacing);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // 80% of the screen width, capped at 900 px; for example, 1080 px gives 864 and 1440 px
        // gives 1152, which is cut to 900. Height is left as the window already has it.
        params.width = (int) (BaseApplication.screenWidth * 0.8);
        if (params.width > 900) {
            params.width = 900;
        }
        window.setAttributes(params);
    }

    //点击按钮
    interface ButtonListener {
        /**
         * Both methods run only after the dialog has dismissed itself, from the matching button's
         * click.
         */
        void onConfirm();//同意

        void onCancel();//拒绝
    }

    //结果回调
    public interface PermissionCallback {
        /**
         * onGranted and onDenied pass the requester's results straight through. The two confirmed
         * methods come from the dialog's confirm button. onOpenSettings comes just before the
         * settings page opens when no retry is allowed.
         */
        void onGranted();//允许授权

        void onRationaleConfirmed();//授权说明确定

        void onOpenSettings();//打开设置页面

        void onDenied();//权限拒绝

        void onDeniedConfirmed();//权限拒绝确定
    }

    /**
     * getMaxPage returns 0, so load more never turns on. currentData must be set before
     * getDataCount or getGroup is called.
     */
    static class PermissionAdapter extends StatusAdapter<PermissionGroup[]> {
        /**
         * Called by StatusAdapter only for pages after the first. Here it swaps in the whole array
         * instead of appending.
         */
        @Override
        protected void bindData(@NonNull PermissionGroup[] data) {
            setGroups(data);
        }

        @Override
        public Object getItem(int position) {
            return getGroup(position);
        }

        @Override
        protected int getMaxPage() {
            return 0;
        }

        /**
         * Replaces the shown array and redraws the whole list in one step.
         */
        protected void setGroups(@NonNull PermissionGroup[] groups) {
            currentData = groups;
            notifyDataChanged();
        }

        /**
         * The array is not bounds-checked here, so a position at or past its length throws
         * ArrayIndexOutOfBoundsException.
         */
        public PermissionGroup getGroup(int position) {
            return currentData[position];
        }

        @Override
        public int getDataCount() {
            return currentData.length;
        }

        @Override
        public ItemHolder createItemHolder(int viewType) {
            // Each holder keeps its own binding. createView must run before bindItem, which reads
            // that field.
            return new ClickableItemHolder() {
                private PermissionAlertInfoBinding binding;

                @Override
                protected View createView(ViewGroup parent) {
                    binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            LayoutResources.item_permission_alert_info_list, parent, false);
                    return binding.getRoot();
                }

                @Override
                protected void bindItem(int position) {
                    // executePendingBindings applies the new group at once rather than on the next
                    // frame, so a recycled row never shows its old label for a moment.
                    binding.setInfo(getGroup(position));
                    binding.executePendingBindings();
                }
            };
        }
    }
}
