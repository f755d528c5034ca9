/*
 * Shows one user's feed of dynamics under a header that fades from transparent to opaque as the
 * list scrolls. It also offers follow, unfollow, message, room, block and report actions and plays
 * audio comments. Clicks from the binding and the adapter call the DynamicViewModel,
 * MessageViewModel or AccountViewModel. Their LiveData results come back through BeanPresenter
 * observers, which update the adapter, the header binding and the activity result. onCreate must
 * build the adapter before the listener and recorder setup that use it, and it calls reload only
 * after everything is wired. One AlarmRecorder is shared by the adapter and the fixed play bar.
 * Its start and stop callbacks silence or pause the room and toggle keep-screen-on.
 */
package cn.alvezo.im.app.dynamic.user;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.im.app.account.model.MessageViewModel;
import cn.alvezo.im.app.account.model.bean.DynamicExtendInfoBean;
import cn.alvezo.im.app.dynamic.R;
import cn.alvezo.im.app.dynamic.binding.UserDynamicListBinding;
import cn.alvezo.im.app.dynamic.model.DynamicViewModel;
import cn.alvezo.im.app.dynamic.model.bean.UserDynamicIndexBean;
import cn.alvezo.im.app.dynamic.widget.AudioFixedPlayView;
import cn.alvezo.im.app.dynamic.widget.PopupDialog;
import cn.alvezo.im.app.room.model.RoomProvider;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.picture.preview.PictureViewer;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;
import cn.alvezo.library.repository.bean.DynamicItemBean;
import cn.alvezo.library.repository.bean.ShareInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.widget.AlertDialog;

import com.example.library.audio.controller.AlarmRecorder;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

@Route(path = "dynamic/activity/userDynamicList")
public class UserDynamicListActivity extends BaseActivity {
    /**
     * These three request codes select the branch in onActivityResult. Any other code falls
     * through to the superclass.
     */
    private static final int REQUEST_DYNAMIC_DETAIL = 1;
    private static final int REQUEST_EDIT_ACCOUNT = 2;
    private static final int REQUEST_AUDIO_RECORD = 3;
    /**
     * This is the scroll distance in pixels over which the toolbar fades in. onCreate sets it to
     * 75dp.
     */
    private int scrollThreshold = 0;
    private String userId;
    private UserDynamicListBinding binding;
    private DynamicViewModel dynamicViewModel;
    private MessageViewModel messageViewModel;
    private AccountViewModel accountViewModel;
    /**
     * The adapter doubles as the refresh controller. It owns paging, status display and the user
     * info it got from the last load.
     */
    private UserDynamicAdapter listController;
    /**
     * The recorder is created in setupAudioRecordCallbacks and stays null if onCreate returns
     * early, so onPause has to check it.
     */
    private AlarmRecorder audioRecorder;

    /**
     * Reacts to label/value events from ResourceHelper. When the label equals the shown user's
     * guid, the value becomes that user's aliasName and the adapter is refreshed. RESULT_OK tells
     * the caller that something changed. The listener is registered in onCreate and removed in
     * onDestroy.
     */
    private ResourceHelper.OnEventListener userInfoListener = new ResourceHelper.OnEventListener() {
        @Override
        public void onEvent(String label, String newValue) {
            UserInfoBean userInfoBean = listController.getUserInfo();
            // Before the first load completes the adapter has no user, so the event is ignored.
            if (userInfoBean == null) {
                return;
            }
            if (userInfoBean.guid.equals(label)) {
                userInfoBean.aliasName = newValue;
                listController.setUserInfo(userInfoBean);
                setResult(RESULT_OK);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarStyle();
        binding = DataBindingUtil.setContentView(this, R.layout.dynamic_activity_user_dynamic_list);
        binding.setPreLollipop(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP);

        // 页面参数
        Bundle bundle = getIntent().getExtras();
        // With no extras, the activity closes before any field is set up. No listener, observer or
        // recorder exists in that case.
        if (bundle == null) {
            finish();
            return;
        }

        // If the extra is absent this is null. The own-page check then yields false because
        // selfId.equals(null) is false.
        userId = bundle.getString("userId");
        // 动态ViewModel
        dynamicViewModel = ViewModelProviders.of(this).get(DynamicViewModel.class)
                .init(RelationshipStore.getDynamicRepository(), RelationshipStore.getUploadNotifyProxy(),
                        ViewModelFactory.getInstance());
        // 消息ViewModel
        messageViewModel = ViewModelProviders.of(this).get(MessageViewModel.class)
                .init(RelationshipStore.getUserRepository(), ViewModelFactory.getInstance());

        // 账户模块的ViewModel
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class)
                .init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());

        // 标题栏渐变的滚动距离
        scrollThreshold = ResourceHelper.dipToPxInt(this, 75);

        // 沉浸状态栏
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams)
                binding.statusBarView.getLayoutParams();
        // The spacer view takes the exact status bar height, so the toolbar below it starts under
        // the system bar.
        margin.height = ResourceHelper.getStatusBarHeight(this);
        binding.statusBarView.setLayoutParams(margin);

        // 返回按钮
        setupBackClick();
        // 更多操作
        setupMoreClick();
        // 编辑资料
        setupEditClick();
        // 初始化列表控制器
        setupRecyclerView();
        // 设置动态监听
        setupDynamicCallbacks();
        // 设置音频播放监听
        setupAudioPlayListener();
        // 设置录音与播放监听
        setupAudioRecordCallbacks();
        setupFollowClick();
        setupUnfollowClick();
        // 点击消息
        setupTalkClick();
        // 点击房间
        setupRoomJoinClick();

        // 观察数据变化
        observeUserIndex();
        observeSuperLike();
        observeLike();
        observeFollowResult();
        observeUnfollowResult();
        observeClearResult();
        observeShareInfo();
        // 观察用户数据更新
        observeUserInfo();

        // 是否是自己的动态列表
        AccountService service = (AccountService) Router.getInstance()
                .build("account/provider/account").getProvider();
        // Login info and its userInfo are assumed present. ownPage is true only when viewing your
        // own list.
        String selfId = service.getLoginInfo(this).user.guid;
        binding.setOwnPage(selfId.equals(userId));

        // 添加用户信息监听
        ResourceHelper.addOnEventListener(userInfoListener);

        // 刷新
        listController.reload();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (audioRecorder != null) {
            // Leaving the screen stops any recording and any playback. Their stop callbacks then
            // release the room and the keep-screen-on flag.
            audioRecorder.stopRecording(true);
            audioRecorder.stopPlayback();
        }
    }

    private void setupBackClick() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupMoreClick() {
        binding.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reads the user held by the adapter, not the binding. It does nothing
                // until a load has provided one.
                final UserInfoBean info = listController.getUserInfo();
                if (info == null) {
                    return;
                }
                // The remark/alias entry depends on following the user. The blocked flag is true
                // for either of the two own-side block states, and it decides which of the block
                // and unblock actions the dialog offers.
                new UserMoreActionDialog(UserDynamicListActivity.this)
                        .setShowRemark(info.isFollowing())
                        .setBlocked(info.isBlocked() || info.isBlockedThree())
                        .setListener(new UserMoreActionDialog.MoreActionListener() {
                            @Override
                            public void onEditAlias() {
                                Router.getInstance().build("account/activity/editAliasName")
                                        .with("userId", info.guid)
                                        .with("nickName", info.name)
                                        .with("showName", info.getDisplayName())
                                        .navigate(UserDynamicListActivity.this);
                            }

                            @Override
                            public void onReport() {
                                Router.getInstance().build("dynamic/activity/reportDynamic")
                                        .with("userId", userId)
                                        .navigate(UserDynamicListActivity.this);
                            }

                            @Override
                            public void onBlock() {
                                // Only unblocking has an observer (observeClearResult), and that
                                // observer refreshes the list. The block result is not observed in
                                // this activity.
                                accountViewModel.blockUser(
                                        info.guid, info.accid);
                            }

                            @Override
                            public void onUnblock() {
                                accountViewModel.unblockUser(
                                        info.guid, info.accid);
                            }
                        })
                        .show();
            }
        });
    }

    private void setupEditClick() {
        binding.setEditClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A RESULT_OK from this screen triggers a pull-to-refresh in onActivityResult.
                Router.getInstance().build("account/activity/editAccountInfo")
                        .navigate(UserDynamicListActivity.this, REQUEST_EDIT_ACCOUNT);
            }
        });
    }

    private void setupRecyclerView() {
        binding.refreshLayout.setOnScaleListener(new RefreshLayout.OnScaleListener() {
            @Override
            public void onScale(float progress) {
                // When the pull-down scale passes 0.3 the toolbar hides, and it comes back once
                // the pull falls to 0.3 or below.
                binding.toolbar.setVisibility(progress > 0.3 ? View.GONE : View.VISIBLE);
            }
        });
        // 滑动监听
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example with a 75dp threshold at density 2, which is 150px. An offset of 60
                // gives progress 0.4, alpha 102 and a non-opaque style. An offset of 135 gives
                // about 0.9, alpha 229 and the opaque style. An offset of 150 or more takes the
                // else branch.
                offset = recyclerView.computeVerticalScrollOffset();
                if (offset < scrollThreshold) {
                    float progress = (float) offset / scrollThreshold;
                    int alpha = (int) (255 * progress);
                    binding.toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    // The opaque toolbar style switches on once the fade passes 80%.
                    binding.setToolbarOpaque(progress > 0.8);
                    binding.statusBarView.setAlpha(progress);
                } else {
                    // Past the threshold the values are clamped to fully opaque white with the
                    // status bar at alpha 1, so a fast fling can't leave a half-faded header.
                    binding.toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    binding.setToolbarOpaque(true);
                    binding.statusBarView.setAlpha(1);
                }
            }

            // This holds the last computed offset. It is only written and read inside onScrolled.
            private int offset = 0;
        });
        final LinearLayoutManager manager = new LinearLayoutManager(this);

        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new UserDynamicDividerDecoration(this));
        // Change animations run with zero duration, so in-place item updates such as like or
        // comment changes are applied without an animated transition.
        binding.recyclerView.getItemAnimator().setChangeDuration(0);

        // 刷新列表控制器
        listController = new UserDynamicAdapter();
        listController.setRefreshLayout(binding.refreshLayout);
        listController.setRecyclerView(binding.recyclerView);

        listController.setRefreshTask(new RefreshTask<Disposable>() {
            @Override
            public Disposable execute() {
                // The third argument is true only when the page being loaded equals the adapter's
                // first page. The returned Disposable is handed back to finish.
                return dynamicViewModel.loadUserDynamics(userId,
                        listController.getPage(), listController.getFirstPage() == listController.getPage());
            }

            @Override
            public void finish(Disposable task) {
                // The subscription that execute returned is disposed when the adapter ends the
                // task.
                task.dispose();
            }
        });
    }

    private void setupDynamicCallbacks() {
        listController.setListener(new UserDynamicAdapter.UserDynamicListener() {
            @Override
            public void onPublishClick() {
                Router.getInstance().build("account/activity/giftRanking")
                        .with("userId", userId)
                        .navigate(UserDynamicListActivity.this);
            }

            @Override
            public void onAvatarClick(final String url) {
                // The avatar viewer gets a one-element list, so only that single image is
                // browsable.
                final ArrayList<String> urls = new ArrayList<>();
                urls.add(url);
                PictureViewer.defaultBuilder()
                        .setUriStrings(urls)
                        .start(UserDynamicListActivity.this);
            }

            @Override
            public void onTopicClick(String itemId) {
                if (itemId == null) return;
                Router.getInstance().build("dynamic/activity/dynamicTopicInfo")
                        .with("topicId", itemId)
                        .navigate(UserDynamicListActivity.this);
            }

            @Override
            public void onUserClick(String userId) {
                if (userId == null) return;
                // This opens another instance of this same route for the tapped user, so feeds can
                // stack.
                Router.getInstance().build("dynamic/activity/userDynamicList")
                        .with("userId", userId)
                        .navigate(UserDynamicListActivity.this);
            }

            @Override
            public void onSuperLikeClick(final DynamicItemBean itemBean) {
                AccountService service = (AccountService) Router.getInstance()
                        .build("account/provider/account")
                        .getProvider();

                // When not logged in, the tap is ignored without any message.
                if (!service.isLoggedIn()) {
                    return;
                }

                final UserInfoBean user = service.getLoginInfo(UserDynamicListActivity.this).user;
                // A user cannot super-like their own dynamic. That is checked before any dialog or
                // request.
                if (user.guid.equals(itemBean.guid)) {
                    showToast("不能超级赞自己发布的动态");
                    return;
                }

                // 判断今天是否已提示过
                Calendar today = Calendar.getInstance();
                // The last dismissal time is stored per user, in a preferences file named by the
                // guid. The default of 0 is a day in 1970, so a user with no stored time always
                // sees the dialog.
                long longValue = getSharedPreferences(user.guid, MODE_PRIVATE).getLong("superPraiseTime", 0L);
                Calendar previous = Calendar.getInstance();
                previous.setTimeInMillis(longValue);

                // This compares calendar days, not a 24-hour window. A time saved at 23:50 no
                // longer matches at 00:10 the next day, so the dialog shows again.
                if (today.get(Calendar.YEAR) != previous.get(Calendar.YEAR) ||
                        today.get(Calendar.MONTH) != previous.get(Calendar.MONTH) ||
                        today.get(Calendar.DAY_OF_MONTH) != previous.get(Calendar.DAY_OF_MONTH)) {
                    new PopupDialog(UserDynamicListActivity.this)
                            .setOnActionListener(new PopupDialog.OnDialogActionListener() {
                                @Override
                                public void onConfirm(boolean remindAgain) {
                                    // The time is saved only when remindAgain is false. In both cases
                                    // the super-praise request is still sent.
                                    if (!remindAgain) {
                                        SharedPreferences.Editor editor = getSharedPreferences(
                                                user.guid, MODE_PRIVATE).edit();
                                        editor.putLong("superPraiseTime", System.currentTimeMillis());
                                        editor.apply();
                                    }
                                    // 超级赞
                                    dynamicViewModel.superLikeDynamic(itemBean.itemId);
                                }
                            })
                            .show();
                } else {
                    // 超级赞
                    dynamicViewModel.superLikeDynamic(itemBean.itemId);
                }
            }

            @Override
            public void onLikeClick(DynamicItemBean itemBean) {
                // Chooses the request from the item's current state. The result toggles the item
                // in observeLike.
                if (itemBean.isLiked()) {
                    dynamicViewModel.unlikeDynamic(itemBean.itemId);
                } else {
                    dynamicViewModel.likeDynamic(itemBean.itemId);
                }
            }

            @Override
            public void onCommentClick(DynamicItemBean itemBean) {
                // The comment and detail clicks open the same screen with the same request code.
                // Only the showComment flag differs.
                Router.getInstance().build("dynamic/activity/dynamicInfo")
                        .with("dynamicId", itemBean.itemId)
                        .with("showComment", true)
                        .navigate(UserDynamicListActivity.this, REQUEST_DYNAMIC_DETAIL);
            }

            @Override
            public void onDynamicClick(DynamicItemBean itemBean) {
                Router.getInstance().build("dynamic/activity/dynamicInfo")
                        .with("dynamicId", itemBean.itemId)
                        .navigate(UserDynamicListActivity.this, REQUEST_DYNAMIC_DETAIL);
            }

            @Override
            public void onShareClick(DynamicItemBean itemBean) {
                // The result arrives in observeShareInfo, which opens the share dialog.
                dynamicViewModel.loadShare(itemBean.itemId);
            }

            @Override
            public void onAudioPlayClick(DynamicItemBean itemBean) {
                // The fixed play bar takes the item, and its onCommentPlayed callback below starts
                // the actual playback.
                binding.audioFixedPlayView.setPlayInfo(itemBean);
            }

            @Override
            public void onVoiceReplyClick(DynamicItemBean itemBean) {
                // A successful recording returns through REQUEST_AUDIO_RECORD, and the new comment
                // is appended with addComment.
                Router.getInstance().build("dynamic/activity/audioRecordDialog")
                        .with("dynamicId", itemBean.itemId)
                        .navigate(UserDynamicListActivity.this, REQUEST_AUDIO_RECORD);
            }

            @Override
            public void onPictureClick(ArrayList<Uri> source, int position) {
                PictureViewer.defaultBuilder()
                        .setUris(source)
                        .setPosition(position)
                        .start(UserDynamicListActivity.this);
            }
        });
    }

    private void setupAudioPlayListener() {
        binding.audioFixedPlayView.setOnAudioFixedPlayListener(new AudioFixedPlayView.OnAudioFixedPlayListener() {
            @Override
            public void onCommentPlayed(DynamicItemBean itemBean, DynamicCommentItemBean commentInfo) {
                // A null comment is ignored, so there's no playback without a chosen comment.
                if (commentInfo == null) {
                    return;
                }
                // This relies on setupAudioRecordCallbacks having created audioRecorder in
                // onCreate before any play tap can happen.
                audioRecorder.startPlayback(commentInfo.getAudioUrl(), commentInfo.getAudioDuration());
            }
        });
    }

    private void setupAudioRecordCallbacks() {
        audioRecorder = new AlarmRecorder(this);
        // 将播放器传递给列表控制器
        listController.setAudioPlayer(audioRecorder);

        // Only onRecordStart and onRecordStop act here. The other record callbacks have empty
        // bodies.
        audioRecorder.addRecordListener(new AlarmRecorder.RecordListener() {
            @Override
            public void onRecordProgress(int tick) {

            }

            @Override
            public void onRecordComplete(File audioFile, long audioDuration) {

            }

            @Override
            public void onRecordLevel(boolean timeout, int audioDuration, long createTime) {

            }

            @Override
            public void onRecordInterrupted() {

            }

            @Override
            public void onRecordStart() {
                // While recording, the room goes quiet and the screen is kept on.
                RoomProvider roomProvider = (RoomProvider) Router.getInstance()
                        .build("roomV2/provider/room").getProvider();
                roomProvider.pauseForCall();
                // setFlags with the same value and mask turns FLAG_KEEP_SCREEN_ON on. The stop
                // callbacks pass 0 with the same mask to clear it.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onRecordStop() {
                RoomProvider roomProvider = (RoomProvider) Router.getInstance()
                        .build("roomV2/provider/room").getProvider();
                roomProvider.resumeAfterCall();
                // This reverses onRecordStart: the room call pause ends and keep-screen-on is
                // cleared.
                getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onRecordError() {

            }
        });

        audioRecorder.addPlaybackListener(new AlarmRecorder.PlaybackListener() {
            @Override
            public void onPlayProgress(String path, long positionSeconds, long durationSeconds, long position, long duration) {
                // Progress is forwarded unchanged. The play view matches it to a comment by path.
                binding.audioFixedPlayView.updateProgress(path, positionSeconds, durationSeconds, position, duration);
            }

            @Override
            public void onPlayStart() {
                // While playback runs, the room is silent and the screen is kept on.
                RoomProvider roomProvider = (RoomProvider) Router.getInstance()
                        .build("roomV2/provider/room").getProvider();
                roomProvider.enterSilentMode();
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onPlayStop(boolean completed, String path, long durationSeconds, long duration) {
                // This undoes what onPlayStart did: it ends the room's silence and clears keep-screen-on.
                RoomProvider roomProvider = (RoomProvider) Router.getInstance()
                        .build("roomV2/provider/room").getProvider();
                roomProvider.exitSilentMode();
                getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // 音频停止播放
                binding.audioFixedPlayView.updateProgress(path, durationSeconds, durationSeconds, duration, duration);
                binding.audioFixedPlayView.notifyMatchingComment(completed, path);
            }
        });
    }

    private void setupUnfollowClick() {
        binding.setUnfollowClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follow, unfollow, talk and room actions read the user from the header binding.
                // They do nothing before it is set.
                final UserInfoBean info = binding.getUserInfo();
                if (info == null) {
                    return;
                }

                // The result comes back in observeUnfollowResult. observeFollowResult watches a
                // different LiveData for follow results.
                messageViewModel.unfollowUser(info.guid, info.accid);
            }
        });
    }

    private void setupFollowClick() {
        binding.setFollowClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final UserInfoBean info = binding.getUserInfo();
                if (info == null) {
                    return;
                }

                messageViewModel.followUser(info.guid, info.accid);
            }
        });
    }

    private void setupRoomJoinClick() {
        binding.setRoomJoinClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final UserInfoBean info = binding.getUserInfo();
                if (info == null) {
                    return;
                }
                // Only the guid is passed, so the room screen resolves the room itself.
                Router.getInstance().build("roomV2/activity/roomJoin")
                        .with("userId", info.guid).navigate(UserDynamicListActivity.this);
            }
        });
    }

    private void setupTalkClick() {

        binding.setTalkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.getUserInfo() == null) {
                    return;
                }
                // talkInfo
                Router.getInstance().build("message/activity/talkInfo")
                        .with("userId", binding.getUserInfo().guid)
                        .with("account", binding.getUserInfo().accid)
                        .navigate(UserDynamicListActivity.this);
            }
        });
    }

    private void observeUserIndex() {
        dynamicViewModel.getUserIndexLiveData().observe(this, new BeanPresenter<UserDynamicIndexBean>(this) {
            @Override
            protected void onSuccess(UserDynamicIndexBean bean) {
                // The whole index bean goes to the adapter. A bean with a null user leaves the
                // header binding untouched.
                listController.setData(bean);

                if (bean.user != null) {
                    binding.setUserInfo(bean.user);
                    // These alerts run on every successful load, including pull-to-refresh.
                    // Own-side blocks are checked first, so when both sides have blocked only "you
                    // blocked them" is shown.
                    if (bean.user.isBlocked() || bean.user.isBlockedThree()) {
                        // 你已将对方拉黑
                        new AlertDialog(UserDynamicListActivity.this)
                                .setTitleText("你已将对方拉黑！")
                                .setNegativeButtonRes(R.string.confirm, null)
                                .show();
                    } else if (bean.user.isBlockedTwo()) {
                        // 对方已将你拉黑
                        new AlertDialog(UserDynamicListActivity.this)
                                .setTitleText("对方已将你拉黑！")
                                .setNegativeButtonRes(R.string.confirm, null)
                                .show();
                    }
                }
            }

            @Override
            protected void onStatus(StatusInfo status) {
                // The status is shown through the list controller and not as a toast.
                listController.updateStatus(status);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    private void observeSuperLike() {
        dynamicViewModel.getSuperLikeLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                // The adapter is updated from the response's extra field, not from the clicked
                // item.
                listController.markSuperLiked(bean.extra);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    private void observeLike() {
        dynamicViewModel.getLikeDynamicLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                // This flips the item's like state. It pairs with onLikeClick, which chose like or
                // unlike from the state before the tap.
                listController.toggleLike(bean.extra);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    private void observeFollowResult() {
        messageViewModel.getDynamicInfoLiveData().observe(this, new BeanPresenter<DynamicExtendInfoBean>(this) {
            @Override
            protected void onSuccess(DynamicExtendInfoBean bean) {
                // A successful follow updates the activity result, the header, the listener's
                // label and the adapter's user, all from the returned userInfo. The unfollow
                // observer below does the same.
                setResult(RESULT_OK);
                binding.setUserInfo(bean.userInfo);
                userInfoListener.setLabel(bean.userInfo.guid);
                listController.setUserInfo(bean.userInfo);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }
        });
    }

    private void observeUnfollowResult() {
        messageViewModel.getUnfollowLiveData().observe(this, new BeanPresenter<DynamicExtendInfoBean>(this) {
            @Override
            protected void onSuccess(DynamicExtendInfoBean bean) {
                setResult(RESULT_OK);
                binding.setUserInfo(bean.userInfo);
                userInfoListener.setLabel(bean.userInfo.guid);
                listController.setUserInfo(bean.userInfo);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }
        });
    }

    private void observeClearResult() {
        accountViewModel.getBlacklistRemoveLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                // After an unblock the whole list reloads, so the block state and content come
                // from the server again.
                setResult(RESULT_OK);
                listController.refresh();
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showStatusMessage(status);
            }
        });
    }

    /**
     * 用户信息更新
     */
    private void observeUserInfo() {
        // 监听信息获取
        accountViewModel.getUserInfoLiveData().observe(this, new BeanPresenter<UserInfoBean>(this) {

            @Override
            protected void onSuccess(UserInfoBean bean) {
                binding.setUserInfo(bean);
                listController.setUserInfo(bean);
            }

            // Failures are ignored here, so the header keeps its previous user info.
            @Override
            protected void onFailure(StatusInfo status) {

            }
        });
    }

    private void observeShareInfo() {
        dynamicViewModel.getShareLiveData().observe(this, new BeanPresenter<ShareInfoBean>(this) {
            @Override
            protected void onSuccess(ShareInfoBean bean) {
                Router.getInstance().build("resource/dialog/share")
                        .with("shareInfo", bean)
                        .navigate(UserDynamicListActivity.this);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for the detail screen: RESULT_OK returns the edited item to replace in place,
        // and RESULT_FIRST_USER returns the id of a deleted item to remove. Both then refetch the
        // user info, and that result lands in observeUserInfo.
        if (requestCode == REQUEST_DYNAMIC_DETAIL) {
            if (resultCode == RESULT_OK) {
                final DynamicItemBean bean = data.getParcelableExtra("dynamicInfo");
                listController.updateItem(bean);
                // 获取用户信息
                if (binding.getUserInfo() != null) {
                    accountViewModel.fetchUserInfo(binding.getUserInfo().guid);
                }
            } else if (resultCode == RESULT_FIRST_USER) {
                final String itemId = data.getStringExtra("dynamicId");
                listController.removeItem(itemId);
                // 获取用户信息
                if (binding.getUserInfo() != null) {
                    accountViewModel.fetchUserInfo(binding.getUserInfo().guid);
                }
            }
        } else if (requestCode == REQUEST_EDIT_ACCOUNT) {
            if (resultCode == RESULT_OK) {
                // The edit result is passed on to this activity's caller before the list
                // refreshes.
                setResult(RESULT_OK);
                binding.refreshLayout.autoRefresh();
            }
        } else if (requestCode == REQUEST_AUDIO_RECORD) {
            if (resultCode == RESULT_OK) {
                final String dynamicId = data.getStringExtra("dynamicId");
                final DynamicCommentItemBean itemBean = data.getParcelableExtra("commentInfo");
                // The new comment is attached to the dynamic named by dynamicId. Other result
                // codes are dropped without calling super.
                listController.addComment(dynamicId, itemBean);
            }
        } else {
            // 其他默认结果
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with addOnEventListener in onCreate, so the static helper stops calling into
        // this finished activity.
        ResourceHelper.removeOnEventListener(userInfoListener);
    }
}
