/*
 * Shows a paged feed list, sends the user's actions on items either to other screens through the
 * router or to the view model, and applies the view model's results back onto the adapter. Pages
 * load through a refresh task that the adapter runs and that returns a Disposable from the view
 * model. A Handler re-requests the notice count every 30 seconds while the fragment is resumed and
 * its view exists. One audio player is shared with the adapter; its callbacks pause the room
 * provider and keep the screen on while recording or playback runs. Results from screens started
 * for a result update, remove or add to list items.
 */
package cn.alvezo.im.app.dynamic;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.dynamic.binding.DynamicFragmentBinding;
import cn.alvezo.im.app.dynamic.model.DynamicViewModel;
import cn.alvezo.im.app.dynamic.model.bean.DynamicIndexBean;
import cn.alvezo.im.app.dynamic.widget.AudioFixedPlayView;
import cn.alvezo.im.app.dynamic.widget.PopupDialog;
import cn.alvezo.im.app.room.model.RoomProvider;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.picture.preview.PictureViewer;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseFragment;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;
import cn.alvezo.library.repository.bean.DynamicItemBean;
import cn.alvezo.library.repository.bean.DynamicNoticeInfoBean;
import cn.alvezo.library.repository.bean.ShareInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;

import com.example.library.audio.controller.AlarmRecorder;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class DynamicFragment extends BaseFragment implements Handler.Callback {
    /**
     * These request codes are matched in onActivityResult to tell apart results from the publish,
     * detail and voice reply screens.
     */
    private static final int REQUEST_DYNAMIC_INFO = 1;
    private static final int REQUEST_PUBLISH_DYNAMIC = 2;
    private static final int REQUEST_AUDIO_RECORD = 3;

    private DynamicFragmentBinding binding;

    private DynamicListAdapter adapter;
    /**
     * The handler calls back into handleMessage; only message 0 is used, and each run schedules
     * the next one, forming the notice polling loop.
     */
    private Handler handler = new Handler(this);

    private DynamicViewModel viewModel;

    /**
     * Created in setupAudioPlayer and also given to the adapter; it is null until then, which is
     * why the lifecycle methods check it before stopping it.
     */
    private AlarmRecorder audioPlayer;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater,
                DynamicResources.LayoutRes.dynamic_fragment_dynamic,
                container,
                false
        );
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is set up with its repositories before anything else, because the
        // listeners and observers below all call into it.
        viewModel = ViewModelProviders.of(this)
                .get(DynamicViewModel.class)
                .init(
                        RelationshipStore.getDynamicRepository(), RelationshipStore.getUploadNotifyProxy(),
                        ViewModelFactory.getInstance()
                )
                .setUserRepository(RelationshipStore.getUserRepository());

        // A spacer view is sized to the status bar height so the header content sits below the
        // system bar.
        ViewGroup.LayoutParams params = binding.viewStatusBar.getLayoutParams();
        params.height = ResourceHelper.getStatusBarHeight(view.getContext());
        binding.viewStatusBar.setLayoutParams(params);

        setupHeaderClicks();
        setupPublishButton();
        // setupRecyclerView creates the adapter, so it must run before setupItemListener and
        // setupAudioPlayer, which both use it.
        setupRecyclerView();
        setupItemListener();
        setupAudioFixedPlayListener();
        setupAudioPlayer();

        observeDynamicIndex();
        observeSuperLike();
        observeLike();
        observeFollow();
        observeNoticeCount();
        observeShareInfo();

        // The first page and notice info load here only when the fragment is already visible;
        // otherwise setUserVisibleHint refreshes once it becomes ready.
        if (getUserVisibleHint()) {
            adapter.reload();
            viewModel.loadNoticeInfo();
        }

        // Removing pending messages first ensures that only one polling chain runs even if the
        // view is created again.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Runs on every visibility change once isReady() is true, whether the fragment becomes
        // shown or hidden: it scrolls to the top, reloads the list and clears the notice count.
        if (isReady()) {
            binding.recyclerDynamic.smoothScrollToPosition(0);
            adapter.refresh();
            viewModel.clearNoticeCount();
        }
        // When hidden after the view exists, any ongoing recording and playback are stopped so
        // that audio does not continue off screen.
        if (mViewCreated && !visible) {
            if (audioPlayer != null) {
                audioPlayer.stopRecording(true);
                audioPlayer.stopPlayback();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The mViewCreated guard matters because handleMessage calls viewModel, which is null
        // until onViewCreated has run.
        if (mViewCreated) {
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (audioPlayer != null) {
            audioPlayer.stopRecording(true);
            audioPlayer.stopPlayback();
        }
        // Polling stops while paused; onResume restarts it immediately with an instant message.
        handler.removeMessages(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setupHeaderClicks() {
        binding.setOnFollowClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().route("dynamic/activity/noticeList").start(DynamicFragment.this);
            }
        });
    }

    private void setupPublishButton() {
        binding.setOnIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router
                        .getInstance()
                        .route("dynamic/activity/publishDynamic")
                        .startForResult(DynamicFragment.this, REQUEST_PUBLISH_DYNAMIC);
            }
        });
    }

    private void setupRecyclerView() {
        binding.recyclerDynamic.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerDynamic.addItemDecoration(new DividerItemDecoration(getContext()));
        binding.recyclerDynamic.getItemAnimator().setChangeDuration(0L);

        adapter = new DynamicListAdapter();
        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.recyclerDynamic);
        // The adapter runs execute to start a page load and later calls finish. finish casts its
        // argument to Disposable, so the object it receives must be the one execute returned.
        adapter.setRefreshTask(new RefreshTask() {
            @Override
            public Object execute() {
                return loadIndex();
            }

            @Override
            public void finish(Object result) {
                dispose((Disposable) result);
            }

            public Disposable loadIndex() {
                // The second argument is true only when the adapter's current page equals its
                // first page, which marks a fresh load rather than an appended page.
                return viewModel.loadIndexPage(
                        adapter.getPage(), adapter.getPage() == adapter.getFirstPage()
                );
            }

            public void dispose(Disposable cancelable) {
                cancelable.dispose();
            }
        });
    }

    private void setupItemListener() {
        adapter.setItemListener(new DynamicListAdapter.DynamicActionListener() {
            @Override
            public void onMoreTopics() {
                Router.getInstance().route("dynamic/activity/dynamicTopicList").start(DynamicFragment.this);
            }

            @Override
            public void onTopicClick(String topicId) {
                if (topicId == null) {
                    return;
                }
                Router.getInstance()
                        .route("dynamic/activity/dynamicTopicInfo")
                        .with("topicId", topicId)
                        .start(DynamicFragment.this);
            }

            @Override
            public void onUserClick(String userId) {
                if (userId == null) {
                    return;
                }
                Router.getInstance()
                        .route("dynamic/activity/userDynamicList")
                        .with("userId", userId)
                        .start(DynamicFragment.this);
            }

            @Override
            public void onAvatarClick(DynamicItemBean item) {
                Router.getInstance()
                        .route("dynamic/activity/userDynamicList")
                        .with("userId", item.guid)
                        .start(DynamicFragment.this);
            }

            @Override
            public void onSuperLikeClick(final DynamicItemBean item) {
                // Super liking needs a logged-in account; without one the click does nothing and
                // shows no message.
                AccountService accountService = (AccountService) Router
                        .getInstance()
                        .route("account/provider/account")
                        .getProvider();
                if (!accountService.isLoggedIn()) {
                    return;
                }
                final UserInfoBean mine = accountService
                        .getLoginInfo(getContext()).user;
                // An item whose author guid equals the logged-in user's guid is refused with a
                // toast before any request is sent.
                if (mine.guid.equals(item.guid)) {
                    showToast("不能超级赞自己发布的动态");
                    return;
                }

                // The last confirmation time is kept in preferences named after the user's guid.
                // If the stored value and now differ in year, month or day, the confirm dialog
                // shows. For example, a value from 23:50 yesterday and a click at 00:10 today
                // differ by day, so the dialog appears. A missing value reads as 0, which falls in
                // a different year, so the dialog also shows.
                Calendar now = Calendar.getInstance();
                long timeLastLike = getContext()
                        .getSharedPreferences(mine.guid, Context.MODE_PRIVATE)
                        .getLong("superPraiseTime", 0);
                Calendar then = Calendar.getInstance();
                then.setTimeInMillis(timeLastLike);

                // 超级赞
                if ((now.get(Calendar.YEAR) != then.get(Calendar.YEAR))
                        || (now.get(Calendar.MONTH) != then.get(Calendar.MONTH))
                        || (now.get(Calendar.DAY_OF_MONTH) != then.get(Calendar.DAY_OF_MONTH))
                ) {
                    new PopupDialog(getContext())
                            .setOnActionListener(new PopupDialog.OnDialogActionListener() {
                                @Override
                                public void onConfirm(boolean remindAgain) {
                                    // When the user declines further reminders, storing the
                                    // current time suppresses the dialog for the rest of that
                                    // calendar day. The super like is sent in both cases.
                                    if (!remindAgain) {
                                        SharedPreferences.Editor editor = getContext()
                                                .getSharedPreferences(mine.guid, Context.MODE_PRIVATE).edit();
                                        editor.putLong("superPraiseTime", System.currentTimeMillis());
                                        editor.apply();
                                    }
                                    viewModel.superLikeDynamic(item.itemId);
                                }
                            }).show();
                } else {
                    viewModel.superLikeDynamic(item.itemId);
                }
            }

            @Override
            public void onLikeClick(DynamicItemBean item) {
                // Toggles on the item's current isLiked state: liked items are unliked, others
                // liked.
                if (item.isLiked()) {
                    viewModel.unlikeDynamic(item.itemId);
                } else {
                    viewModel.likeDynamic(item.itemId);
                }
            }

            @Override
            public void onCommentClick(DynamicItemBean item) {
                // Opens the detail screen with its comment section shown; its result returns
                // through REQUEST_DYNAMIC_INFO, the same as a plain item click.
                Router.getInstance().route("dynamic/activity/dynamicInfo")
                        .with("dynamicId", item.itemId)
                        .with("showComment", true)
                        .startForResult(DynamicFragment.this, REQUEST_DYNAMIC_INFO);
            }

            @Override
            public void onReportClick(DynamicItemBean item) {
                Router.getInstance().route("dynamic/activity/reportDynamic")
                        .with("dynamicId", item.itemId)
                        .start(DynamicFragment.this);
            }

            @Override
            public void onDynamicClick(DynamicItemBean item) {
                Router.getInstance()
                        .route("dynamic/activity/dynamicInfo")
                        .with("dynamicId", item.itemId)
                        .startForResult(DynamicFragment.this, REQUEST_DYNAMIC_INFO);
            }

            @Override
            public void onShareClick(DynamicItemBean item) {
                // The share info arrives through observeShareInfo, which then opens the share
                // dialog.
                viewModel.loadShare(item.itemId);
            }

            @Override
            public void onAudioPlayClick(DynamicItemBean item) {
                // 将语音评论播放到特殊的播放浮窗中
                binding.audioPlayView.setPlayInfo(item);
            }

            @Override
            public void onVoiceReplyClick(DynamicItemBean item) {
                // The voice reply screen returns the new comment, which onActivityResult adds to
                // the matching item.
                Router.getInstance()
                        .route("dynamic/activity/audioRecordDialog")
                        .with("dynamicId", item.itemId)
                        .startForResult(DynamicFragment.this, REQUEST_AUDIO_RECORD);
            }

            @Override
            public void onFollowClick(DynamicItemBean item) {
                // The choice follows the item's current relation flag; the adapter changes that
                // flag only after observeFollow receives success.
                if (item.hasRelated()) {
                    viewModel.unfollowUser(item.guid);
                } else {
                    viewModel.followUser(item.guid);
                }
            }

            @Override
            public void onPictureClick(ArrayList<Uri> uris, int position) {
                PictureViewer.defaultBuilder()
                        .setUris(uris)
                        .setPosition(position)
                        .start(DynamicFragment.this);
            }
        });
    }

    private void setupAudioFixedPlayListener() {
        // The floating play view reports which comment to play; a null comment is ignored.
        // audioPlayer is read when the callback fires, so it is already set by setupAudioPlayer.
        binding.audioPlayView.setOnAudioFixedPlayListener(new AudioFixedPlayView.OnAudioFixedPlayListener() {
            @Override
            public void onCommentPlayed(DynamicItemBean item, DynamicCommentItemBean comment) {
                if (comment == null) {
                    return;
                }
                audioPlayer.startPlayback(comment.getAudioUrl(), comment.getAudioDuration());
            }
        });
    }

    private void setupAudioPlayer() {
        // The same player instance is shared with the adapter, so playback started from a list row
        // and from the floating view use one player.
        audioPlayer = new AlarmRecorder(getContext());
        adapter.setAudioPlayer(audioPlayer);
        audioPlayer.addRecordListener(new AlarmRecorder.RecordListener() {
            @Override
            public void onRecordStart() {
                ((RoomProvider) Router.getInstance()
                        .route("roomV2/provider/room")
                        .getProvider()).pauseForCall();
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                );
            }

            @Override
            public void onRecordProgress(int level) {

            }

            @Override
            public void onRecordLevel(boolean state, int count, long time) {

            }

            @Override
            public void onRecordComplete(File file, long duration) {

            }

            @Override
            public void onRecordStop() {
                ((RoomProvider) Router.getInstance()
                        .route("roomV2/provider/room")
                        .getProvider()).resumeAfterCall();
                // Passing 0 as the value with FLAG_KEEP_SCREEN_ON as the mask clears only that
                // flag and leaves the other window flags as they are.
                getActivity().getWindow().setFlags(
                        0,
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                );
            }

            @Override
            public void onRecordError() {

            }

            @Override
            public void onRecordInterrupted() {

            }
        });
        audioPlayer.addPlaybackListener(new AlarmRecorder.PlaybackListener() {
            @Override
            public void onPlayStart() {
                ((RoomProvider) Router.getInstance()
                        .route("roomV2/provider/room")
                        .getProvider()).enterSilentMode();
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                );
            }

            @Override
            public void onPlayProgress(String path, long positionSeconds, long durationSeconds, long position, long duration) {
                // Each progress tick is forwarded to the floating view, which matches it against
                // its current item by path.
                binding.audioPlayView.updateProgress(path, positionSeconds, durationSeconds, position, duration);
            }

            @Override
            public void onPlayStop(boolean completed, String path, long durationSeconds, long duration) {
                ((RoomProvider) Router.getInstance()
                        .route("roomV2/provider/room")
                        .getProvider()).exitSilentMode();
                getActivity().getWindow().setFlags(
                        0,
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                );
                // Passes the length as both position and length, in seconds and in milliseconds.
                // This leaves the floating view showing its final state before the
                // matching comment is notified.
                binding.audioPlayView.updateProgress(path, durationSeconds, durationSeconds, duration, duration);
                binding.audioPlayView.notifyMatchingComment(completed, path);
            }
        });
    }

    private void observeDynamicIndex() {
        // Index pages replace or extend the adapter's data, and status updates (loading, empty,
        // error) are handed to the adapter for its status rows.
        viewModel.getIndexLiveData().observe(this, new BeanPresenter<DynamicIndexBean>(this) {
            @Override
            protected void onSuccess(DynamicIndexBean data) {
                adapter.setData(data);
            }

            @Override
            protected void onStatus(StatusInfo info) {
                adapter.updateStatus(info);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onComplete() {

            }
        });
    }

    private void observeSuperLike() {
        viewModel.getSuperLikeLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean data) {
                // The bean's extra field is passed to the adapter, which uses it to find the item
                // to mark.
                adapter.markSuperLiked(data.extra);
            }

            @Override
            protected void onError(StatusInfo info) {
                showFailureMessage(info);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onComplete() {

            }
        });
    }

    private void observeLike() {
        viewModel.getLikeDynamicLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean data) {
                // The adapter toggles the like state of the item named by extra, so one observer
                // serves both the like and the unlike requests.
                adapter.toggleLike(data.extra);
            }

            @Override
            protected void onError(StatusInfo info) {
                showFailureMessage(info);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onComplete() {

            }
        });
    }

    private void observeFollow() {
        viewModel.getFollowLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean data) {
                // Follow and unfollow share this observer; the adapter toggles the relation flag
                // of the items matched by extra.
                adapter.toggleRelated(data.extra);
            }

            @Override
            protected void onError(StatusInfo info) {
                showFailureMessage(info);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onComplete() {

            }
        });
    }

    private void observeNoticeCount() {
        viewModel.getNoticeInfoLiveData().observe(this, new BeanPresenter<DynamicNoticeInfoBean>(this) {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(DynamicNoticeInfoBean data) {
                // The badge text is capped: 150 becomes "99+", 7 stays "7". A count of 0 still
                // sets the text "0" but hides the badge.
                int count = data.noticeCount;
                if (count > 99) {
                    binding.setBadgeText("99+");
                } else {
                    binding.setBadgeText(String.valueOf(count));
                }
                binding.setBadgeShown(count > 0);
                // A host activity that implements PositionCallback also receives the raw, uncapped
                // count.
                if (DynamicFragment.this.getActivity() instanceof PositionCallback) {
                    ((PositionCallback) DynamicFragment.this.getActivity()).onPositionSelected(data.noticeCount);
                }
            }

            @Override
            protected void onError(StatusInfo info) {

            }

            @Override
            protected void onComplete() {

            }
        });
    }

    private void observeShareInfo() {
        viewModel.getShareLiveData().observe(
                this, new BeanPresenter<ShareInfoBean>(this) {
                    @Override
                    protected void onSuccess(ShareInfoBean data) {
                        Router.getInstance().route("resource/dialog/share")
                                .with("shareInfo", data)
                                .start(DynamicFragment.this);
                    }

                    @Override
                    protected void onError(StatusInfo info) {
                        // Errors on share loading are shown to the user, while notice polling
                        // errors are ignored.
                        showFailureMessage(info);
                    }
                });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The next poll is queued before this one's request, 30 seconds later; removing pending
        // messages first keeps a single chain even when onResume also posted one.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 30 * 1000);
        viewModel.loadNoticeInfo();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful publish scrolls to the top and refreshes, so the new item appears at the
        // head of the list.
        if (requestCode == REQUEST_PUBLISH_DYNAMIC) {
            if (resultCode == Activity.RESULT_OK) {
                binding.recyclerDynamic.scrollToPosition(0);
                adapter.refresh();
            }
            return;
        }

        if (requestCode == REQUEST_DYNAMIC_INFO) {
            if (resultCode == Activity.RESULT_OK) {
                // RESULT_OK carries the updated item to replace in the list; result code 1 carries
                // only the id of an item to remove.
                DynamicItemBean dynamicInfo = data.getParcelableExtra("dynamicInfo");
                adapter.updateItem(dynamicInfo);
            } else if (resultCode == 1) {
                String dynamicId = data.getStringExtra("dynamicId");
                adapter.removeItem(dynamicId);
            }
            return;
        }

        if (requestCode == REQUEST_AUDIO_RECORD) {
            // A recorded voice reply is added to the comments of the item with the returned id.
            if (resultCode == Activity.RESULT_OK) {
                String dynamicId = data.getStringExtra("dynamicId");
                DynamicCommentItemBean bean = data.getParcelableExtra("commentInfo");
                adapter.addComment(dynamicId, bean);
            }
            return;
        }

        // Request codes not matched above are passed on to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
