/*
 * Runs a dialog-styled screen for renaming a room. It receives a RoomV2InfoBean under the
 * "roomInfo" extra and binds it into the layout, where the user edits the name. Saving calls
 * RoomViewModel.updateRoomInfo with the room id, the new name, the room's existing announcement
 * unchanged, and the logged-in user. Success returns RESULT_OK and closes; failure shows a message
 * and leaves the dialog open so the user can try again.
 */
package cn.alvezo.im.app.room.operation.room;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.RoomInfoDialogBinding;
import cn.alvezo.im.app.room.model.RoomViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.util.StringUtils;

@Route(path = "roomV2/activity/editRoomInfo")
public class EditNameDialog extends BaseActivity {

    private RoomInfoDialogBinding binding;

    //ViewModel
    private RoomViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定界面布局
        binding = DataBindingUtil.setContentView(this, R.layout.room_dialog_room_info);
        //获取携带的数据
        Bundle bundle = getIntent().getExtras();
        // Without extras the screen closes at once, and the return skips binding, the view model
        // and every handler.
        if (bundle == null) {
            finish();
            return;
        }
        binding.setRoomInfo((RoomV2InfoBean) bundle.getParcelable("roomInfo"));
        // Forces the bound room info into the views now, so inputView already holds the current
        // name when the cursor is placed at its end.
        binding.executePendingBindings();
        binding.inputView.setSelection(binding.inputView.length());
        //获取ViewModel
        viewModel = ViewModelProviders.of(this)
                .get(RoomViewModel.class)
                .init(RelationshipStore.getMusicRoomRepository(), ViewModelFactory.getInstance());
        //关闭按钮
        setupCloseButton();
        //保存按钮
        setupSaveButton();
        //观察保存结果
        observeUpdateResult();
    }


    //关闭按钮
    private void setupCloseButton() {
        binding.setOnClearClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //保存按钮
    private void setupSaveButton() {
        binding.setOnSubmitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //房间名称
                String roomName = binding.inputView.getText().toString().trim();
                if (StringUtils.isEmpty(roomName)) {
                    showToast(R.string.room_please_input_room_name);
                    return;
                }
                //修改房间信息
                RoomV2InfoBean roomInfo = binding.getRoomInfo();
                // The current announcement is sent back unchanged, so this save changes only the
                // name.
                String roomNoticeTxt = roomInfo.announcement;

                AccountService accountService =
                        (AccountService) Router.getInstance().build("account/provider/account")
                                .getProvider();
                LoginBean loginInfo = accountService.getLoginInfo(EditNameDialog.this);
                // Without login info the click does nothing and shows no message.
                if (loginInfo == null) {
                    return;
                }
                UserInfoBean userInfoBean = loginInfo.user;

                viewModel.updateRoomInfo(roomInfo.roomId,
                        roomName,
                        roomNoticeTxt,
                        userInfoBean
                );
            }
        });
    }


    private void observeUpdateResult() {
        viewModel.getEditRoomInfoResult().observe(this, new BeanPresenter<BasicBean>(EditNameDialog.this) {
            @Override
            protected void onSuccess(BasicBean basicBean) {
                // Only RESULT_OK is set, with no data, so the caller learns that the save worked
                // but not the new name.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onFailure(StatusInfo status) {
                // Unlike CreateDialog, a failure does not finish, so the user can edit and submit
                // again.
                showFailureMessage(status);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Turned off so that a tap outside the window does not throw away the edit.
        setFinishOnTouchOutside(false);
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Example: 80% of a 1440 px screen is 1152 px, which the next check caps at 900.
        windowParams.width = (int) (BaseApplication.screenWidth * 0.8);
        if (windowParams.width > 900) {
            windowParams.width = 900;
        }

        window.setAttributes(windowParams);
    }

}
