/*
 * Shows one topic's header and its dynamics in a paged list with a latest tab (0) and a hot tab
 * (1). The adapter's RefreshTask asks the view model for the topic id, selected tab and page.
 * LiveData observers push list, like, super-like, follow and share results back into the adapter
 * or open dialogs. Row actions either call the view model or route to other screens, some for a
 * result that onActivityResult merges back into the list. One AlarmRecorder is shared by the
 * adapter and the fixed audio bar; while it records or plays, room audio is paused or silenced and
 * the screen is kept on.
 */
package cn.alvezo.im.app.dynamic.topic.info;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.binding.DynamicTopicInfoBinding;
import cn.alvezo.im.app.dynamic.model.DynamicViewModel;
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
import cn.alvezo.library.repository.bean.DynamicListBean;
import cn.alvezo.library.repository.bean.DynamicTopicItemBean;
import cn.alvezo.library.repository.bean.ShareInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.config.BaseActivity;

import com.example.library.audio.controller.AlarmRecorder;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

@Route(path = "dynamic/activity/dynamicTopicInfo")
public class DynamicTopicInfoActivity extends BaseActivity {

    /**
     * Request codes that tell onActivityResult which screen answered: a dynamic's detail page, the
     * publish screen, or the voice reply recorder.
     */
    private static final int REQUEST_DYNAMIC_INFO = 1;
    private static final int REQUEST_PUBLISH = 2;
    private static final int REQUEST_AUDIO_RECORD = 3;


    private DynamicTopicInfoBinding binding;
    private String topicId;
    private DynamicViewModel viewModel;
    private TopicInfoAdapter adapter;
    /**
     * Records and plays audio for the whole screen. It is created in initAudioPlayer and also
     * handed to the adapter.
     */
    private AlarmRecorder audioPlayer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, DynamicResources.LayoutRes.dynamic_activity_dynamic_topic_info);

        Bundle extras = getIntent().getExtras();
        // Without extras there is no topic to show, so the screen closes before any view model,
        // adapter or player is set up.
        if (extras == null) {
            finish();
            return;
        }
        // May be null if the extras lack "topicId"; it is passed as is to every list request.
        topicId = extras.getString("topicId");

        viewModel = ViewModelProviders.of(this)
                .get(DynamicViewModel.class)
                .init(RelationshipStore.getDynamicRepository(), RelationshipStore.getUploadNotifyProxy(), ViewModelFactory.getInstance());
        // The user repository is added on top of the shared init, since this screen also follows
        // and unfollows users.
        viewModel.setUserRepository(RelationshipStore.getUserRepository());

        // Order matters here. initList creates the adapter that the later steps and the final
        // reload use, and initAudioPlayer assigns the player that playback callbacks rely on.
        initBackButton();
        initPublishButton();
        initFirstSortTab();
        initSecondSortTab();
        initList();
        initItemActions();
        initAudioPlayListener();
        initAudioPlayer();
        observeDynamics();
        observeSuperLikeResult();
        observeLikeResult();
        observeFollowResult();
        observeShareInfo();

        adapter.reload();
    }

    @Override
    public void onPause() {
        super.onPause();
        // audioPlayer is still null when onCreate closed early for missing extras. Otherwise,
        // leaving the foreground stops both recording and playback.
        if (audioPlayer != null) {
            audioPlayer.stopRecording(true);
            audioPlayer.stopPlayback();
        }
    }

    private void initBackButton() {
        binding.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initPublishButton() {
        binding.setOnPublishClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the adapter has no current topic, the tap does nothing.
                DynamicTopicItemBean topicBean = adapter.getCurrentTopic();
                if (topicBean == null) {
                    return;
                }
                Router.getInstance()
                        .build("dynamic/activity/publishDynamic")
                        .withParcelable("topicInfo", topicBean)
                        .navigateForResult(DynamicTopicInfoActivity.this, REQUEST_PUBLISH);
            }
        });
    }

    private void initFirstSortTab() {
        binding.setOnLatestTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The binding marks the tab, selectTab stores it for the RefreshTask, and reload
                // then requests data for it. selectTab must come before reload, or the old tab
                // would be fetched.
                binding.setPosition(0);
                adapter.selectTab(0);
                adapter.reload();
            }
        });
    }

    private void initSecondSortTab() {
        binding.setOnHotTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the latest tab, with index 1.
                binding.setPosition(1);
                adapter.selectTab(1);
                adapter.reload();
            }
        });
    }

    private void initList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new TopicInfoDividerDecoration(this));
        // A zero change duration makes in-place row updates, such as a like toggle, redraw at once
        // instead of cross-fading.
        binding.recyclerView.getItemAnimator().setChangeDuration(0L);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Selected once the first row has scrolled fully away: a first visible position of
                // 0 gives false, and 1 or more gives true. The same check runs on every scroll
                // step and on each scroll state change.
                binding.setSelected(layoutManager.findFirstVisibleItemPosition() >= 1);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                binding.setSelected(layoutManager.findFirstVisibleItemPosition() >= 1);
            }
        });

        adapter = new TopicInfoAdapter();
        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.recyclerView);
        // execute returns the Disposable of the started request, and finish disposes that same
        // object.
        adapter.setRefreshTask(new RefreshTask() {
            @Override
            public Object execute() {
                return requestDynamicList();
            }

            @Override
            public void finish(Object result) {
                disposeTask((Disposable) result);
            }

            public Disposable requestDynamicList() {
                // Tab and page are read at call time, so a tab switch followed by a reload fetches
                // the new tab.
                return viewModel.loadDynamicList(topicId, adapter.getSelectedTab(), adapter.getPage());
            }

            public void disposeTask(Disposable disposable) {
                disposable.dispose();
            }
        });
    }

    private void initItemActions() {
        adapter.setListener(new TopicInfoAdapter.TopicInfoListener() {
            @Override
            public void onTabSelected(int currentTab) {
                // The adapter reports its own tab change; the binding mirrors it and the list
                // reloads.
                binding.setPosition(currentTab);
                adapter.reload();
            }

            @Override
            public void onMentionClick(String userId) {
                // A mention without a user id is ignored.
                if (userId == null) {
                    return;
                }
                Router.getInstance()
                        .build("dynamic/activity/userDynamicList")
                        .withString("userId", userId)
                        .navigate(DynamicTopicInfoActivity.this);
            }

            @Override
            public void onAvatarClick(DynamicItemBean dynamicItemBean) {
                Router.getInstance()
                        .build("dynamic/activity/userDynamicList")
                        .withString("userId", dynamicItemBean.guid)
                        .navigate(DynamicTopicInfoActivity.this);
            }

            @Override
            public void onSuperLikeClick(final DynamicItemBean itemBean) {
                // Account state comes from the provider registered at "account/provider/account".
                // If the user is logged out, the tap gets no response.
                AccountService accountService = (AccountService) Router.getInstance()
                        .build("account/provider/account")
                        .getProvider();
                if (!accountService.isLoggedIn()) {
                    return;
                }
                final UserInfoBean userInfo = accountService.getLoginInfo(DynamicTopicInfoActivity.this).user;
                // A post whose guid equals the signed-in user's guid cannot be super-liked; a
                // toast says so.
                if (userInfo.guid.equals(itemBean.guid)) {
                    showToast("不能超级赞自己发布的动态");
                    return;
                }
                Calendar currentTime = Calendar.getInstance();
                // Preferences are stored per user guid, so each account keeps its own confirmation
                // time.
                SharedPreferences preferences = getSharedPreferences(userInfo.guid, Context.MODE_PRIVATE);
                // The default 0 never falls on the current day, so a user with no saved time sees
                // the dialog. Example: a time saved today at 09:00 and a tap today at 18:00 match
                // on year, month and day, so the like is sent at once. A tap tomorrow shows the
                // dialog again.
                long lastTime = preferences.getLong("superPraiseTime", 0L);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(lastTime);
                // Ask for confirmation unless the saved time lies on the current day
                if (currentTime.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                        && currentTime.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                        && currentTime.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)) {
                    viewModel.superLikeDynamic(itemBean.itemId);
                } else {
                    PopupDialog dialog = new PopupDialog(DynamicTopicInfoActivity.this);
                    dialog.setOnActionListener(new PopupDialog.OnDialogActionListener() {
                        @Override
                        public void onConfirm(boolean remindAgain) {
                            // The time is saved only when the box is ticked; after that, further
                            // taps that day skip the dialog. If the box is left unticked, nothing
                            // is saved and the dialog appears again next time.
                            if (!remindAgain) {
                                SharedPreferences preferences = getSharedPreferences(userInfo.guid, Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putLong("superPraiseTime", System.currentTimeMillis());
                                editor.apply();
                            }
                            // The super-like is sent whether or not the box is ticked.
                            viewModel.superLikeDynamic(itemBean.itemId);
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onLikeClick(DynamicItemBean itemBean) {
                // isLiked decides between unlikeDynamic and likeDynamic, keyed by the item
                // id.
                if (itemBean.isLiked()) {
                    viewModel.unlikeDynamic(itemBean.itemId);
                } else {
                    viewModel.likeDynamic(itemBean.itemId);
                }
            }

            @Override
            public void onCommentClick(DynamicItemBean itemBean) {
                Router.getInstance()
                        .build("dynamic/activity/dynamicInfo")
                        .withString("dynamicId", itemBean.itemId)
                        .withBoolean("showComment", true)
                        .navigateForResult(DynamicTopicInfoActivity.this, REQUEST_DYNAMIC_INFO);
            }

            @Override
            public void onReportClick(DynamicItemBean itemBean) {
                Router.getInstance()
                        .build("dynamic/activity/reportDynamic")
                        .withString("dynamicId", itemBean.itemId)
                        .navigate(DynamicTopicInfoActivity.this);
            }

            @Override
            public void onDynamicClick(DynamicItemBean itemBean) {
                Router.getInstance()
                        .build("dynamic/activity/dynamicInfo")
                        .withString("dynamicId", itemBean.itemId)
                        .navigateForResult(DynamicTopicInfoActivity.this, REQUEST_DYNAMIC_INFO);
            }

            @Override
            public void onShareClick(DynamicItemBean itemBean) {
                // The share data arrives through observeShareInfo, which opens the share dialog.
                viewModel.loadShare(itemBean.itemId);
            }

            @Override
            public void onAudioPlayClick(DynamicItemBean itemBean) {
                // Only hands the item to the fixed play bar; the shared player starts when that
                // bar calls onCommentPlayed with a comment.
                binding.audioPlayView.setPlayInfo(itemBean);
            }

            @Override
            public void onVoiceReplyClick(DynamicItemBean itemBean) {
                // The recorder screen returns the dynamic id and the new comment, which
                // onActivityResult adds to the matching row.
                Router.getInstance()
                        .build("dynamic/activity/audioRecordDialog")
                        .withString("dynamicId", itemBean.itemId)
                        .navigateForResult(DynamicTopicInfoActivity.this, REQUEST_AUDIO_RECORD);
            }

            @Override
            public void onFollowClick(DynamicItemBean itemBean) {
                // hasRelated decides between unfollowUser and followUser. Both are keyed by the poster's
                // guid, not the item id.
                if (itemBean.hasRelated()) {
                    viewModel.unfollowUser(itemBean.guid);
                } else {
                    viewModel.followUser(itemBean.guid);
                }
            }

            @Override
            public void onPictureClick(ArrayList<Uri> uris, int currentPosition) {
                // The viewer opens at currentPosition within the given picture list.
                PictureViewer.defaultBuilder()
                        .setUris(uris)
                        .setPosition(currentPosition)
                        .start(DynamicTopicInfoActivity.this);
            }
        });
    }

    private void initAudioPlayListener() {
        binding.audioPlayView.setOnAudioFixedPlayListener(new AudioFixedPlayView.OnAudioFixedPlayListener() {
            @Override
            public void onCommentPlayed(DynamicItemBean itemBean, DynamicCommentItemBean commentItem) {
                // A play request without a comment is dropped. audioPlayer is read when the
                // callback fires, after initAudioPlayer has assigned it.
                if(commentItem == null){
                    return;
                }
                audioPlayer.startPlayback(commentItem.getAudioUrl(), commentItem.getAudioDuration());
            }
        });
    }

    private void initAudioPlayer() {
        audioPlayer = new AlarmRecorder(this);
        // Rows and the fixed bar drive this one player instance.
        adapter.setAudioPlayer(audioPlayer);

        audioPlayer.addRecordListener(new AlarmRecorder.RecordListener() {
            @Override
            public void onRecordStart() {
                // The room provider is looked up on each callback. Recording pauses room audio as
                // for a call and keeps the screen on until onRecordStop.
                RoomProvider roomService = (RoomProvider) Router.getInstance().build("roomV2/provider/room").getProvider();
                roomService.pauseForCall();
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onRecordLevel(boolean ready, int volume, long millis) {

            }

            @Override
            public void onRecordProgress(int newLevel) {

            }

            @Override
            public void onRecordStop() {
                RoomProvider roomService = (RoomProvider) Router.getInstance().build("roomV2/provider/room").getProvider();
                roomService.resumeAfterCall();
                // setFlags with value 0 and the keep-screen-on mask clears only that flag, undoing
                // onRecordStart.
                getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onRecordInterrupted() {

            }

            @Override
            public void onRecordError() {

            }

            @Override
            public void onRecordComplete(File audioFile, long durationMillis) {

            }
        });
        audioPlayer.addPlaybackListener(new AlarmRecorder.PlaybackListener() {
            @Override
            public void onPlayStart() {
                RoomProvider roomService = (RoomProvider) Router.getInstance().build("roomV2/provider/room").getProvider();
                // Playback puts the room into silent mode and keeps the screen on; onPlayStop
                // reverses both.
                roomService.enterSilentMode();
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onPlayProgress(String path, long positionSeconds, long durationSeconds, long position, long duration) {
                // Forwards each progress tick to the fixed bar, in both seconds and milliseconds.
                binding.audioPlayView.updateProgress(path, positionSeconds, durationSeconds, position, duration);
            }

            @Override
            public void onPlayStop(boolean completed, String path, long durationSeconds, long duration) {
                RoomProvider roomService = (RoomProvider) Router.getInstance().build("roomV2/provider/room").getProvider();
                roomService.exitSilentMode();
                getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // Unlike the progress callback, this passes the length as the position too, in
                // seconds and in milliseconds.
                binding.audioPlayView.updateProgress(path, durationSeconds, durationSeconds, duration, duration);
                binding.audioPlayView.notifyMatchingComment(completed, path);
            }
        });
    }

    private void observeDynamics() {
        viewModel.getDynamicListLiveData().observe(this, new BeanPresenter<DynamicListBean>(this) {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onSuccess(DynamicListBean bean) {
                // A page without topicInfo keeps the header from an earlier load.
                if (bean.topicInfo != null) {
                    binding.setTopicItem(bean.topicInfo);
                }
                adapter.setData(bean);
            }

            @Override
            protected void onStatus(StatusInfo status) {
                adapter.updateStatus(status);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    private void observeSuperLikeResult() {
        viewModel.getSuperLikeLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onSuccess(BasicBean bean) {
                // The adapter is updated from bean.extra only after the view model reports
                // success. Failures show a message and leave the rows unchanged.
                adapter.markSuperLiked(bean.extra);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    private void observeLikeResult() {
        viewModel.getLikeDynamicLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onSuccess(BasicBean bean) {
                // Same pattern: the row changes only on success, through toggleLike with
                // bean.extra.
                adapter.toggleLike(bean.extra);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    private void observeFollowResult() {
        viewModel.getFollowLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onSuccess(BasicBean bean) {
                // Follow results go to toggleRelated with bean.extra. On failure, the follow state
                // shown stays as it was.
                adapter.toggleRelated(bean.extra);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    private void observeShareInfo() {
        // Only success and failure are handled; success opens the share dialog with the loaded
        // info.
        viewModel.getShareLiveData().observe(this, new BeanPresenter<ShareInfoBean>(this) {
            @Override
            protected void onSuccess(ShareInfoBean bean) {
                Router.getInstance()
                        .build("resource/dialog/share")
                        .withParcelable("shareInfo", bean)
                        .navigate(DynamicTopicInfoActivity.this);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful publish, the list jumps to the top and refreshes so the new post can
        // appear. Any other result code is ignored.
        if (requestCode == REQUEST_PUBLISH) {
            if (resultCode == RESULT_OK) {
                binding.recyclerView.scrollToPosition(0);
                adapter.refresh();
            }
            return;
        }
        // This branch has no return. After updateItem, control passes the audio check and reaches
        // super.onActivityResult, as unknown codes do.
        if (requestCode == REQUEST_DYNAMIC_INFO) {
            if (resultCode == RESULT_OK) {
                DynamicItemBean result = data.getParcelableExtra("dynamicInfo");
                adapter.updateItem(result);
            }
        }
        if (requestCode == REQUEST_AUDIO_RECORD) {
            if (resultCode == RESULT_OK) {
                // The recorder returns which dynamic received the reply and the new comment, both
                // passed to adapter.addComment.
                String itemId = data.getStringExtra("dynamicId");
                DynamicCommentItemBean commentItem = data.getParcelableExtra("commentInfo");
                adapter.addComment(itemId, commentItem);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
