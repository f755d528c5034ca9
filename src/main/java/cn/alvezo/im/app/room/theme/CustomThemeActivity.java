/*
 * Lets the user pick one cropped image, upload it and set it as the room's background. The picker
 * result is kept in the binding's themeName as a URI string. Save uploads that URI through
 * UploadViewModel, and the upload observer passes the returned filename and the logged-in user to
 * RoomViewModel. A successful room edit returns RESULT_OK to the caller and closes the screen.
 * Clearing the choice sets themeName to null, so save then shows a prompt instead of uploading.
 */
package cn.alvezo.im.app.room.theme;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.picture.picker.SPPicker;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.account.model.UploadViewModel;
import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.CustomThemeBinding;
import cn.alvezo.im.app.room.model.RoomViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UploadAvatarInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;

@Route(path = "roomV2/activity/customTheme")
public class CustomThemeActivity extends BaseActivity {
    private CustomThemeBinding binding;
    private RoomViewModel roomViewModel;
    private UploadViewModel uploadViewModel;
    private String roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle();
        binding = DataBindingUtil.setContentView(this, R.layout.room_activity_custom_theme);

        // Without extras there is no roomId to save against, so the screen closes before any view
        // model or listener is set up; the return stops the rest of onCreate from running on a
        // finishing activity.
        Bundle bundle = getIntent().getExtras();
        if (null == bundle) {
            finish();
            return;
        }

        // getString yields null when the key is absent; roomId is only read again when a finished
        // upload triggers the room update.
        roomId = bundle.getString("roomId");

        // Sizes the statusBar view to the system status bar height, so the content laid out below
        // it starts under the bar.
        ViewGroup.LayoutParams layoutParams = binding.statusBar.getLayoutParams();
        layoutParams.height = ResourceHelper.getStatusBarHeight(this);
        binding.statusBar.setLayoutParams(layoutParams);

        // Both view models are scoped to this activity and initialised with their repository or
        // proxy before observeUpload and observeSave read their LiveData, which is why the
        // observers are attached after this point.
        roomViewModel = ViewModelProviders.of(this).get(RoomViewModel.class).init(RelationshipStore.getMusicRoomRepository(), ViewModelFactory.getInstance());
        uploadViewModel = ViewModelProviders.of(this).get(UploadViewModel.class).init(RelationshipStore.getUploadNotifyProxy(), ViewModelFactory.getInstance());

        initCloseListener();
        initPickImageListener();
        initClearListener();
        initSaveListener();

        observeUpload();
        observeSave();
    }

    // 关闭界面的监听
    private void initCloseListener() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // 打开一个图片做为自定义的背景图片
    private void initPickImageListener() {
        binding.setPickPictureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows a single image with cropping; the picked URI comes back in
                // onActivityResult under PICK_IMAGE_REQUEST_CODE.
                SPPicker.newBuilder()
                        .setMaxCount(1)
                        .setCrop(true)
                        .startForResult(CustomThemeActivity.this, PICK_IMAGE_REQUEST_CODE);
            }
        });
    }

    // 清除自定义背景的监听
    private void initClearListener() {
        binding.setDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null themeName makes the save click stop at its null check and show the
                // prompt.
                binding.setThemeName(null);
            }
        });
    }

    private void initSaveListener() {
        // themeName holds the picked image's URI string, not a name.
        binding.setSaveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null means nothing has been picked yet, or the choice was cleared with the
                // delete button.
                String themeUrl = binding.getThemeName();
                if (null == themeUrl) {
                    showToast("请选择自定义背景");
                    return;
                }

                // This only uploads the local image; the room is updated in observeUpload once the
                // upload reports success with a server filename.
                uploadViewModel.uploadAvatarUri(Uri.parse(themeUrl));
            }
        });
    }

    private void observeUpload() {
        uploadViewModel.getAvatarLiveData().observe(this, new BeanPresenter<UploadAvatarInfoBean>(this) {
            @Override
            protected void onSuccess(UploadAvatarInfoBean bean) {
                // The account provider is looked up through the router on each successful upload
                // to get the current user, which the room update needs.
                UserInfoBean userInfoBean = ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(CustomThemeActivity.this).user;
                // The server-side filename, not the local URI, becomes the new background; the
                // result of this edit arrives in observeSave.
                roomViewModel.updateRoomBackgroundWithFlag(roomId, bean.filename, userInfoBean);
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                showFailureMessage(statusInfo);
            }
        });
    }

    private void observeSave() {
        roomViewModel.getEditRoomInfoResult().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                // RESULT_OK tells the caller that the background changed; ThemeListActivity starts
                // this screen for result and closes itself on it.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                showFailureMessage(statusInfo);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_IMAGE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Only a successful pick replaces the stored URI; a cancelled pick keeps the
                // previous choice.
                Uri uri = SPPicker.obtainUri(data);
                binding.setThemeName(uri.toString());
            }
        } else {
            // Other request codes go to the base activity.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Request code for the image picker, compared only in onActivityResult.
     */
    private static final int PICK_IMAGE_REQUEST_CODE = 1;
}
