/*
 * Runs a joining flow for a room and closes itself when the flow ends. It needs extras holding a
 * roomId or a userId, and it starts only after the audio permission is granted: with a userId it
 * first fetches that user's info to learn their room, otherwise it joins roomId directly. Each
 * join attempt posts a JoinRoomEvent on RoomEventBus, and the reply comes back as a
 * RoomActionEvent whose action chooses the next step: open the room, open CreateDialog or
 * PasswordDialog for a result, ask before leaving or dissolving a current room, or show an error.
 * onActivityResult feeds the room or password that those screens return into a new join attempt,
 * and onDestroy tears down the event subscription and the loading-dialog listener.
 */
package cn.alvezo.im.app.room.operation.room;

import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.MyRoomInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.widget.AlertDialog;
import cn.alvezo.library.resource.widget.PermissionDialog;
import cn.alvezo.library.util.StringUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * @describe 加入房间对话框
 */

@Route(path = "roomV2/activity/roomJoin")
public class JoinDialog extends BaseActivity {

    /**
     * The request codes let onActivityResult tell a created room apart from an entered password.
     */
    private static final int REQUEST_CREATE_ROOM = 1;
    private static final int REQUEST_PASSWORD = 2;

    /**
     * Saved in onSaveInstanceState and restored in onCreate; roomId is also replaced once user
     * info reveals the user's room.
     */
    private String roomId;
    private String userId;

    //ViewModel
    private AccountViewModel accountViewModel;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取携带的数据
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        // The saved state is read after the extras, so after recreation the saved values take
        // precedence over the original intent.
        roomId = bundle.getString("roomId");
        userId = bundle.getString("userId");
        //重新恢复状态
        if (savedInstanceState != null) {
            roomId = savedInstanceState.getString("roomId");
            userId = savedInstanceState.getString("userId");
        }
        //获取ViewModel
        accountViewModel = ViewModelProviders.of(this)
                .get(AccountViewModel.class)
                .init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());
        //关闭对话框按钮
        setupCancelListener();
        //用户信息
        observeUserInfo();
        //观察房间状态
        observeRoomEvents();
        //检测权限
        PermissionDialog.requestAudio(this, new PermissionDialog.PermissionCallback() {
            @Override
            public void onGranted() {
                // userId takes priority: when both ids are given, roomId is not used, and the
                // user's current room is joined instead.
                if (JoinDialog.this.userId != null) {
                    accountViewModel.fetchUserInfo(JoinDialog.this.userId);
                } else {
                    joinRoom(JoinDialog.this.roomId, null, false);
                }
            }

            @Override
            public void onRationaleConfirmed() {
                // Every outcome except a granted permission closes the screen without a result.
                finish();
            }

            @Override
            public void onOpenSettings() {
                finish();
            }

            @Override
            public void onDenied() {
                finish();
            }

            @Override
            public void onDeniedConfirmed() {
                finish();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //当前房间ID
        outState.putString("roomId", roomId);
        //当前用户ID
        outState.putString("userId", userId);
    }

    /**
     * Does not join directly. It posts a JoinRoomEvent tagged with this class name, carrying
     * roomId, password and ignoreOtherRoom. The reply arrives as a
     * RoomActionEvent in observeRoomEvents, which hides the loading dialog.
     */
    private void joinRoom(String roomId,
                          String password,
                          boolean ignoreOtherRoom) {
        // The loading spinner stays up until the next RoomActionEvent arrives, because
        // handleRoomAction hides it first thing.
        showLoading();
        RoomEventBus.JoinRoomEvent event = new RoomEventBus.JoinRoomEvent();
        event.tag = JoinDialog.class.getName();
        event.roomId = roomId;
        event.password = password;
        event.ignoreOtherRoom = ignoreOtherRoom;
        RoomEventBus.postUiEvent(event);
    }

    //关闭对话框按钮
    private void setupCancelListener() {
        // Cancelling the loading dialog, for example with back, closes this screen.
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
    }

    //用户信息
    private void observeUserInfo() {
        accountViewModel.getUserInfoLiveData().observe(this, new BeanPresenter<UserInfoBean>(JoinDialog.this) {
            @Override
            protected void onSuccess(UserInfoBean userInfoBean) {
                // Joins the room the fetched user is in; when the user has no room, a "room does
                // not exist" toast is shown and the screen closes.
                if(userInfoBean.hasRoom()){
                    roomId = userInfoBean.roomId;
                    joinRoom(userInfoBean.roomId, null, false);
                }else {
                    showToast("房间不存在");
                    finish();
                }

            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
                // The screen closes when the status is null or not a success.
                if (status == null || !status.isSuccess()) {
                    finish();
                }
            }
        });
    }


    private void observeRoomEvents() {
        // The filter keeps only RoomActionEvent instances, so the cast in map below cannot fail.
        // The tag is not checked here, so any RoomActionEvent on the bus reaches handleRoomAction.
        Disposable disposable = RoomEventBus.getRoomEvents()
                .filter(new Predicate<RoomEventBus.RoomEvent>() {
                    @Override
                    public boolean test(RoomEventBus.RoomEvent roomEvent) throws Exception {
                        return isRoomAction(roomEvent);
                    }

                    //房间事件
                    public boolean isRoomAction(RoomEventBus.RoomEvent event) throws Exception {
                        return event instanceof RoomEventBus.RoomActionEvent;
                    }
                })
                .map(new Function<RoomEventBus.RoomEvent, RoomEventBus.RoomActionEvent>() {
                    @Override
                    public RoomEventBus.RoomActionEvent apply(RoomEventBus.RoomEvent roomEvent) throws Exception {
                        return (RoomEventBus.RoomActionEvent) roomEvent;
                    }
                })
                .subscribeWith(new ResourceHelper.AutoDisposeObserver<RoomEventBus.RoomActionEvent>() {
                    @Override
                    public void onNext(RoomEventBus.RoomActionEvent event) {
                        handleRoomAction(event);
                    }

                    public void handleRoomAction(final RoomEventBus.RoomActionEvent event) {
                        //隐藏菊花
                        hideLoading();
                        if (event.action == RoomEventBus.RoomActionEvent.ACTION_ENTER) {//加入房间

                            // An enter action with an empty key counts as a failed join.
                            if (StringUtils.isEmpty(event.key)) {
                                showToast("加入房间失败~");
                                finish();
                                return;
                            }
                            //显示房间详情
                            Router.getInstance().build("roomV2/activity/roomInfo")
                                    .withString("roomId", event.key)
                                    .navigate(JoinDialog.this);
                            //返回成功
                            setResult(RESULT_OK);
                            finish();
                        } else if (event.action == RoomEventBus.RoomActionEvent.ACTION_CREATE_ROOM) {//创建房间
                            //跳转创建房间页面
                            Router.getInstance().build("roomV2/activity/createRoom")
                                    .navigateForResult(JoinDialog.this,REQUEST_CREATE_ROOM);
                        } else if (event.action == RoomEventBus.RoomActionEvent.ACTION_PASSWORD) {//输入密码
                            // joinMode true makes PasswordDialog show its six-digit hint; the
                            // wrong-password branch below omits it, so that dialog keeps its
                            // default hint.
                            showToast("请输入房间密码");
                            //显示输入框
                           Router.getInstance().build("roomV2/activity/roomPassword")
                                   .withString("roomId",event.key)
                                   .withBoolean("joinMode",true)
                                    .navigateForResult(JoinDialog.this,REQUEST_PASSWORD);
                        } else if (event.action == RoomEventBus.RoomActionEvent.ACTION_WRONG_PASSWORD) {//重新输入
                            showToast("房间密码错误，请重新输入");
                            //显示输入框
                            Router.getInstance().build("roomV2/activity/roomPassword")
                                    .withString("roomId",event.key)
                                    .navigateForResult(JoinDialog.this,REQUEST_PASSWORD);
                        } else if (event.action == RoomEventBus.RoomActionEvent.ACTION_IN_OTHER_ROOM) {//存在其他房间
                            // When the key is null, the user must confirm first; when a key is
                            // present, the join is retried at once with ignoreOtherRoom true. The
                            // button labelled cancel closes the screen, and the one labelled
                            // confirm retries.
                            if (event.key == null) {
                                new AlertDialog(JoinDialog.this)
                                        .setCancelOnTouchOutside(false)
                                        .setTitleText("是否退出当前房间？")
                                        .setPositiveButtonRes(R.string.cancel, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                finish();
                                            }
                                        })
                                        .setNegativeButtonRes(R.string.confirm, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                joinRoom(event.key, null, true);
                                            }
                                        })
                                        .show();
                            } else {
                                joinRoom(event.key, null, true);
                            }
                        }else if (event.action == RoomEventBus.RoomActionEvent.ACTION_IN_OWN_ROOM) {//存在被控的房间
                            // For the user's own room a confirmation is always required before
                            // retrying with ignoreOtherRoom true.
                            new AlertDialog(JoinDialog.this)
                                    .setCancelOnTouchOutside(false)
                                    .setTitleText("是否解散当前房间？")
                                    .setPositiveButtonRes(R.string.cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }
                                    })
                                    .setNegativeButtonRes(R.string.confirm, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            joinRoom(event.key, null, true);
                                        }
                                    })
                                    .show();
                        }else if (event.action == RoomEventBus.RoomActionEvent.ACTION_ERROR) {//错误
                            //显示提示
                            showToast(event.value);
                            finish();
                        }
                    }
                });
        // Held so onDestroy can dispose it, which stops events from reaching this finished
        // activity.
        disposables.add(disposable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CREATE_ROOM) {
            if (resultCode == RESULT_OK) {
                // Reads the "roomInfo" bean that CreateDialog returns and joins the new room with
                // ignoreOtherRoom true.
                MyRoomInfoBean roomInfo = data.getParcelableExtra("roomInfo");
                joinRoom(roomInfo.roomId, null, true);
            } else {
                finish();
            }
        } else if (requestCode == REQUEST_PASSWORD) {
            if (resultCode == RESULT_OK) {
                // roomId comes from the launch extras that PasswordDialog copies into its result,
                // next to the entered password.
                String roomId = data.getStringExtra("roomId");
                String password = data.getStringExtra("password");
                joinRoom(roomId, password, true);
            } else {
                finish();
            }
        } else {
            // Any other request code goes to the base class untouched.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // The cancel listener is cleared so that dismissing the spinner during teardown does not
        // call finish again; disposing then ends the event subscription.
        hideLoading();
        loadingDialog.setOnCancelListener(null);
        disposables.dispose();
        super.onDestroy();
    }
}
