/*
 * Shows one dynamic post with its paged comment list and lets the user like, super-like, follow,
 * share, report and delete it, and reply by text, emoji or recorded voice. onCreate reads the
 * intent extras, builds the view model, wires the adapter and the view listeners, and registers
 * one LiveData observer per view-model action. Only then does it call commentAdapter.reload(),
 * which runs the RefreshTask that asks the view model for the current page. User actions call
 * view-model methods, and their results come back through the observers, which patch the adapter's
 * dynamic item and call notifyResult so the calling screen gets the latest state. The keyboard and
 * the emoji panel are coordinated through one Handler and two 200 ms delayed runnables, and each
 * hide removes the other's pending post.
 */
package cn.alvezo.im.app.dynamic.info;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.dynamic.R;
import cn.alvezo.im.app.dynamic.binding.DynamicInfoBinding;
import cn.alvezo.im.app.dynamic.model.DynamicViewModel;
import cn.alvezo.im.app.dynamic.widget.AudioFixedPlayView;
import cn.alvezo.im.app.dynamic.widget.PopupDialog;
import cn.alvezo.im.app.dynamic.widget.ShortTextLengthFilter;
import cn.alvezo.im.app.room.model.RoomProvider;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.picture.preview.PictureViewer;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;
import cn.alvezo.library.repository.bean.DynamicCommentListBean;
import cn.alvezo.library.repository.bean.DynamicItemBean;
import cn.alvezo.library.repository.bean.ShareInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.widget.AlertDialog;
import cn.alvezo.library.resource.widget.PermissionDialog;
import cn.alvezo.library.widget.EmojiManager;
import cn.alvezo.library.widget.EmojiPickerView;

import com.example.library.audio.controller.AlarmRecorder;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

@Route(path = "dynamic/activity/dynamicInfo")
public class DynamicInfoActivity extends BaseActivity {

    /**
     * Request code for the visible-range screen. onActivityResult replaces the adapter's dynamic
     * item when that screen returns RESULT_OK, and then still passes the result on to super.
     */
    private static final int REQUEST_CODE_DYNAMIC = 0x01;
    /**
     * Request code for the audio-comment dialog. onActivityResult adds the returned comment on
     * RESULT_OK and, for this code, returns before super.onActivityResult whatever the result code
     * is.
     */
    private static final int REQUEST_CODE_AUDIO_COMMENT = 0x02;

    private DynamicInfoBinding binding;
    /**
     * Main-thread handler that posts focusRunnable and showPanelRunnable. hideKeyboard and
     * hideEmojiPanel remove these pending posts, so a delayed step queued earlier cannot undo a
     * later hide.
     */
    private Handler handler = new Handler();

    private DynamicViewModel viewModel;
    private DynamicCommentAdapter commentAdapter;

    /**
     * One instance both records voice comments and plays comment audio. The adapter gets the same
     * object as its player, which is why onRecordStart can stop any playing comment before
     * recording.
     */
    private AlarmRecorder audioRecorder;
    /**
     * Read from the "showComment" extra on first creation only. The first successful load with a
     * non-null trend focuses the input and clears this flag, so the auto-focus happens at most
     * once.
     */
    private boolean showCommentOnLoad;
    /**
     * Set from bean.trend.isAudio() on each successful load. showTextMode and showInputMode read
     * it to decide whether the switch to voice input is visible.
     */
    private boolean canReplyByVoice;
    /**
     * True once focusRunnable has moved the cursor to the end of the text. hideKeyboard resets it,
     * so the cursor jumps to the end only on the first focus after each hide, and later focuses
     * keep the user's own cursor position.
     */
    private boolean selectionInitialized;

    /**
     * Id of the shown dynamic from the "dynamicId" extra. It is used to load comments, post text
     * comments, open the report screen, open the audio dialog and fill the delete result.
     */
    private String dynamicId;

    /**
     * 调出键盘，延迟200ms，实现ActionSheet的收起步骤
     */
    private Runnable focusRunnable = new Runnable() {
        @Override
        public void run() {
            // Focus is requested before showSoftInput because the input method opens for the
            // focused view; the cursor is moved to the end of any prefilled text only once per
            // focus cycle.
            binding.mentionEditText.requestFocus();
            if (!selectionInitialized) {
                binding.mentionEditText.setSelection(binding.mentionEditText.getText().length());
                selectionInitialized = true;
            }

            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            assert (inputManager != null);
            inputManager.showSoftInput(binding.mentionEditText, 0);
        }
    };

    /**
     * 调出ActionSheet，延迟200ms，实现键盘的收起步骤
     */
    private Runnable showPanelRunnable = new Runnable() {
        @Override
        public void run() {
            // Sets showMore again after the delay even though showEmojiPanel already set it, so
            // the panel is re-asserted once the keyboard has had time to close;
            // executePendingBindings applies the change at once instead of on the next frame.
            binding.setShowMore(true);
            binding.executePendingBindings();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before the extras check, so even a screen that finishes at once
        // has its layout inflated.
        binding = DataBindingUtil.setContentView(this, R.layout.dynamic_activity_dynamic_info);

        Bundle extras = getIntent().getExtras();
        // Without extras there is no dynamic id, so the screen finishes and returns before the
        // view model, adapter and listeners are created; none of the later setup runs.
        if (extras == null) {
            finish();
            return;
        }

        dynamicId = extras.getString("dynamicId");
        // The show-comment flag and the reply target are read only on first creation. After a
        // recreation with saved state, showCommentOnLoad stays false and the reply target is not
        // rebuilt from the intent.
        if (savedInstanceState == null) {
            showCommentOnLoad = extras.getBoolean("showComment");

            String replyUserId = extras.getString("replyToUserId");
            String replyUserName = extras.getString("replyToNickName");
            // A reply target is built only when both the user id and the nick name are present. It
            // is a bare comment bean holding just guid and userName, and the reply click later
            // reads its guid as the commented user id.
            if (replyUserId != null && replyUserName != null) {
                DynamicCommentItemBean item = new DynamicCommentItemBean();
                item.guid = replyUserId;
                item.userName = replyUserName;

                binding.setComment(item);
            }
        }

        // The view model comes from ViewModelProviders, so the same instance survives recreation.
        // init receives the dynamic repository, the upload-notify proxy and the factory, and
        // setUserRepository is chained onto the returned model.
        viewModel = ViewModelProviders.of(this)
                     .get(DynamicViewModel.class)
                     .init(RelationshipStore.getDynamicRepository(),
                       RelationshipStore.getUploadNotifyProxy(), ViewModelFactory.getInstance())
                     .setUserRepository(RelationshipStore.getUserRepository());

        initBackButton();
        initReportButton();
        initMoreButton();

        // initRecyclerView creates commentAdapter, so it must run before initAdapterListener,
        // before initAudioRecorder (which hands the recorder to the adapter) and before the
        // observers, all of which dereference the adapter.
        initRecyclerView();
        initAdapterListener();

        initAudioFixedPlayView();
        initAudioRecorder();

        initInputToggle();
        initAudioInputToggle();
        initEmojiPicker();
        initInput();

        observeComments();
        observeCommentItem();
        observeSuperLike();
        observeLike();
        observeRelated();
        observeCommentUpdate();
        observeCommentRemove();
        observeDelete();
        observeShare();

        // reload runs the RefreshTask set in initRecyclerView, which calls viewModel.loadComments
        // for the adapter's current page. It comes last, after every observer is registered.
        commentAdapter.reload();

        // One tip is picked at random on each creation. nextInt(tips.length) gives an index from 0
        // to length minus 1, so with four tips the index is 0 to 3.
        String[] tips = getResources().getStringArray(R.array.dynamic_comment_tip);
        Random random = new Random();
        binding.setTitle(tips[random.nextInt(tips.length)]);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen closes the keyboard and the emoji panel and stops both recording and
        // playback on the shared recorder.
        hideKeyboard();
        hideEmojiPanel();

        if (audioRecorder != null) {
            audioRecorder.stopRecording(true);
            audioRecorder.stopPlayback();
        }
    }

    @Override
    protected void onDestroy() {
        BaseApplication.instance.release();
        super.onDestroy();
    }

    private void initBackButton() {
        binding.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initReportButton() {
        binding.setOnReportClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the report screen for this dynamic's id only; the screen gets no result
                // back from it.
                Router.getInstance().path("dynamic/activity/reportDynamic")
                  .with("dynamicId", dynamicId)
                  .navigate(DynamicInfoActivity.this);
            }
        });
    }

    private void initMoreButton() {
        binding.setOnMoreClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more menu needs the loaded dynamic item. Before the first load the adapter
                // has none, so the click does nothing.
                final DynamicItemBean item = commentAdapter.getDynamicItem();
                if (item == null) return;

                MoreActionDialog dialog = new MoreActionDialog(DynamicInfoActivity.this);
                dialog.setActionListener(new MoreActionDialog.MoreActionListener() {
                    @Override
                    public void onVisibleRange() {
                        // The visible-range screen is started for a result with the item's id and
                        // current visibility code; its answer comes back in onActivityResult under
                        // REQUEST_CODE_DYNAMIC.
                        Router.getInstance().path("dynamic/activity/switchVisibleRange")
                          .with("dynamicId", item.itemId)
                          .with("visibleRangeCode", item.visibility)
                          .navigateForResult(DynamicInfoActivity.this, REQUEST_CODE_DYNAMIC);
                    }

                    @Override
                    public void onDelete() {
                        AlertDialog dialog = new AlertDialog(DynamicInfoActivity.this);
                        // The cancel label sits on the positive button and the confirm label on
                        // the negative one. Only the negative button's listener deletes, and the
                        // outcome arrives in observeDelete.
                        dialog.setTitleText("确认删除该动态？")
                          .setPositiveButtonRes(R.string.cancel, null)
                          .setNegativeButtonRes(R.string.confirm, new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  viewModel.deleteDynamic(item.itemId);
                              }
                          })
                          .show();
                    }
                });

                dialog.show();
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerView() {
        binding.recyclerComments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Any state other than idle, that is dragging or settling, hides the keyboard and
                // the emoji panel as soon as the list starts to move.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    hideKeyboard();
                    hideEmojiPanel();
                }
            }
        });

        // Lifting a finger anywhere on the list also hides them. Returning false leaves the touch
        // to the RecyclerView, so scrolling and item clicks still work.
        binding.recyclerComments.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                hideKeyboard();
                hideEmojiPanel();
            }

            return false;
        });

        binding.recyclerComments.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerComments.addItemDecoration(new DividerItemDecoration(this));

        // Change animations take zero time, so an item updated after a like or follow redraws in
        // place without the default cross-fade.
        binding.recyclerComments.getItemAnimator().setChangeDuration(0);

        commentAdapter = new DynamicCommentAdapter();
        commentAdapter.setRefreshLayout(binding.refreshLayout);
        commentAdapter.setRecyclerView(binding.recyclerComments);
        // Bridges adapter paging and the view model. execute starts the load and returns its
        // Disposable as an untyped future, and finish casts the object it receives back to
        // Disposable and disposes it, which ends that request's subscription.
        commentAdapter.setRefreshTask(new RefreshTask() {
            @Override
            public Object execute() {
                return loadDetail();
            }

            @Override
            public void finish(Object future) {
                dispose((Disposable) future);
            }

            Disposable loadDetail() {
                // The page number comes from the adapter, so the paging position is kept by the
                // adapter and not by this activity.
                return viewModel.loadComments(dynamicId, commentAdapter.getPage());
            }

            void dispose(Disposable disposable) {
                disposable.dispose();
            }
        });
    }

    private void initAdapterListener() {
        commentAdapter.setActionListener(new DynamicCommentAdapter.CommentActionListener() {
            @Override
            public void onUserClick(String userId) {
                Router.getInstance().path("dynamic/activity/userDynamicList")
                  .with("userId", userId)
                  .navigate(DynamicInfoActivity.this);
            }

            @Override
            public void onTopicClick(String topicId) {
                // A null topic id is ignored, so no topic screen opens without an id;
                // onMentionClick does the same for a null mention id.
                if (topicId == null) return;

                Router.getInstance().path("dynamic/activity/dynamicTopicInfo")
                  .with("topicId", topicId)
                  .navigate(DynamicInfoActivity.this);
            }

            @Override
            public void onMentionClick(String mentionId) {
                if (mentionId == null) return;

                Router.getInstance().path("dynamic/activity/userDynamicList")
                  .with("userId", mentionId)
                  .navigate(DynamicInfoActivity.this);
            }

            @Override
            public void onFollowClick(DynamicItemBean item) {
                // hasRelated chooses between unfollow and follow. The adapter's item is flipped
                // only after the request succeeds, in observeRelated.
                if (item.hasRelated()) {
                    viewModel.unfollowUser(item.guid);
                } else {
                    viewModel.followUser(item.guid);
                }
            }

            @Override
            public void onSuperLikeClick(DynamicItemBean item) {
                AccountService service = (AccountService) Router.getInstance()
                                                                .path("account/provider/account")
                                                                .getProvider();
                // A user who is not logged in gets no response at all from the super-like button.
                if (!service.isLoggedIn()) return;

                final UserInfoBean userInfo = service.getLoginInfo(DynamicInfoActivity.this).user;
                // The author of the dynamic cannot super-like it; the check compares the logged-in
                // guid with the item's guid.
                if (userInfo.guid.equals(item.guid)) {
                    showToast("不能超级赞自己发布的动态");
                    return;
                }

                Calendar today = Calendar.getInstance();
                // The preferences file is named by the user's guid, so each account keeps its own
                // "superPraiseTime". The default of 0 lands on the epoch date, which never equals
                // today, so the first tap ever always shows the dialog.
                long lastTime = getSharedPreferences(userInfo.guid, MODE_PRIVATE).getLong("superPraiseTime", 0L);
                Calendar lastDate = Calendar.getInstance();
                lastDate.setTimeInMillis(lastTime);

                // Same day means equal year, month and day-of-month in the default time zone. A
                // timestamp from 23:59 yesterday differs in DATE, so the next tap today shows the
                // dialog again.
                boolean sameDate = today.get(Calendar.YEAR) == lastDate.get(Calendar.YEAR) &&
                  today.get(Calendar.MONTH) == lastDate.get(Calendar.MONTH) &&
                  today.get(Calendar.DATE) == lastDate.get(Calendar.DATE);
                if (sameDate) {
                    viewModel.superLikeDynamic(item.itemId);
                } else {
                    PopupDialog dialog = new PopupDialog(DynamicInfoActivity.this);
                    dialog.setOnActionListener(new PopupDialog.OnDialogActionListener() {
                        @Override
                        public void onConfirm(boolean remindAgain) {
                            // The timestamp is written only when remindAgain is false. Once it is
                            // written, further taps that day skip the dialog and send the request
                            // directly.
                            if (!remindAgain) {
                                SharedPreferences preferences = getSharedPreferences(userInfo.guid, MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putLong("superPraiseTime", System.currentTimeMillis());
                                editor.apply();
                            }

                            viewModel.superLikeDynamic(item.itemId);
                        }
                    });
                    dialog.show();
                }
            }

            @Override
            public void onLikeClick(DynamicItemBean item) {
                // The current like state picks the request; the item's state flips only after
                // success, in observeLike.
                if (item.isLiked()) {
                    viewModel.unlikeDynamic(item.itemId);
                } else {
                    viewModel.likeDynamic(item.itemId);
                }
            }

            @Override
            public void onCommentAction(DynamicItemBean item) {
                // Only focuses the input; any reply target that is already set is left unchanged.
                focusInput();
            }

            @Override
            public void onShareClick(DynamicItemBean item) {
                // Share info is loaded first, and observeShare opens the share dialog when it
                // arrives.
                viewModel.loadShare(item.itemId);
            }

            @Override
            public void onAudioPlayClick(DynamicItemBean item) {
                binding.audioPlayView.setPlayInfo(item);
            }

            @Override
            public void onPictureClick(DynamicItemBean item, int position) {
                // The picture viewer opens on the tapped index over all of the item's picture
                // uris.
                PictureViewer.defaultBuilder()
                             .setUris(item.getPictureUris())
                             .setPosition(position)
                             .start(DynamicInfoActivity.this);
            }

            @Override
            public void onCommentClick(DynamicCommentItemBean comment) {
                AccountService service = (AccountService) Router.getInstance()
                                                                .path("account/provider/account")
                                                                .getProvider();
                // Tapping one's own comment focuses the input without making oneself the reply
                // target; another user's comment becomes the reply target shown through the
                // binding.
                boolean isMe = service.getLoginInfo(DynamicInfoActivity.this).user.guid
                  .equals(comment.guid);
                if (!isMe) {
                    binding.setComment(comment);
                }

                binding.mentionEditText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager == null) return;
                // Unlike focusRunnable, this opens the keyboard at once with SHOW_FORCED and no
                // 200 ms delay, and it returns quietly if the manager is missing.
                inputManager.showSoftInput(binding.mentionEditText, InputMethodManager.SHOW_FORCED);
            }

            @Override
            public void onCommentLikeClick(DynamicCommentItemBean item) {
                if (item.isLiked()) {
                    viewModel.unlikeComment(item.commentId);
                } else {
                    viewModel.likeComment(item.commentId);
                }
            }

            @Override
            public void onCommentLongPress(View view, final float x, final float y, final DynamicCommentItemBean comment) {
                // Audio comments have no text, so copy is offered only for other comments.
                boolean hasCopy = !comment.isAudioMedia();

                AccountService service = (AccountService) Router.getInstance()
                                                                .path("account/provider/account")
                                                                .getProvider();
                String loginId = service.getLoginInfo(DynamicInfoActivity.this).user.guid;
                // Delete is offered to the comment's author and to the owner of the dynamic. Both
                // checks compare guids with the logged-in user.
                boolean hasDelete = loginId.equals(comment.guid) ||
                  loginId.equals(commentAdapter.getDynamicItem().guid);

                // With neither action allowed no popup appears.
                if (!hasCopy && !hasDelete) {
                    return;
                }

                ActionPopupWindow popupWindow = new ActionPopupWindow(DynamicInfoActivity.this);
                popupWindow.setActionListener(new ActionPopupWindow.PopupActionListener() {
                    @Override
                    public void onCopy() {
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // The comment's content is copied as plain text under the label "text",
                        // and a toast confirms the copy.
                        ClipData clipData = ClipData.newPlainText("text", comment.content);
                        clipboardManager.setPrimaryClip(clipData);

                        showToast("已复制至剪切板");
                    }

                    @Override
                    public void onDelete() {
                        AlertDialog dialog = new AlertDialog(DynamicInfoActivity.this);
                        dialog.setTitleText("确定删除评论？")
                          .setPositiveButtonRes(R.string.cancel, null)
                          .setNegativeButtonRes(R.string.confirm, new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  viewModel.deleteComment(comment.commentId);
                              }
                          })
                          .show();
                    }
                });

                // The popup is placed at the long-press coordinates and shows only the actions
                // allowed above.
                popupWindow.showAt(view, x, y, hasCopy, hasDelete);
            }
        });
    }

    private void initAudioFixedPlayView() {
        binding.audioPlayView.setOnAudioFixedPlayListener(new AudioFixedPlayView.OnAudioFixedPlayListener() {
            @Override
            public void onCommentPlayed(DynamicItemBean dynamic, DynamicCommentItemBean comment) {
                // A null comment stops here, so only comment audio is started through the shared
                // recorder, using the comment's own url and duration.
                if (comment == null) return;
                audioRecorder.startPlayback(comment.getAudioUrl(), comment.getAudioDuration());
            }
        });
    }

    private void initAudioRecorder() {
        audioRecorder = new AlarmRecorder(this);
        commentAdapter.setAudioPlayer(audioRecorder);
        audioRecorder.setTouchView(binding.tvAudioRecord);
        audioRecorder.setDurationLimits(90 * 1000, 10 * 1000);
        audioRecorder.addRecordListener(new AlarmRecorder.RecordListener() {
            @Override
            public void onRecordStart() {
                ((RoomProvider) Router.getInstance().path("roomV2/provider/room").getProvider()).pauseForCall();

                // The room provider is paused for the call just before this, and the screen is
                // kept on while recording; onRecordStop resumes the room and clears the flag.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // Any playing comment is stopped so that recording never runs alongside playback
                // on the shared recorder.
                audioRecorder.stopPlayback();
                // A new recording always starts with the voice tip shown and the cancel tip
                // hidden.
                binding.tvAudioRecordTip.setText(R.string.dynamic_finger_slippery_to_cancel_send);
                binding.llAudioVoiceTip.setVisibility(View.VISIBLE);
                binding.llAudioCancelTip.setVisibility(View.GONE);
            }

            @Override
            public void onRecordInterrupted() {
            }

            @Override
            public void onRecordStop() {
                ((RoomProvider) Router.getInstance().path("roomV2/provider/room").getProvider()).resumeAfterCall();

                getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                binding.llAudioVoiceTip.setVisibility(View.GONE);
                binding.llAudioCancelTip.setVisibility(View.GONE);
            }

            @Override
            public void onRecordLevel(boolean down, int amplitude, long duration) {
                // down true swaps the voice tip for the cancel tip, and false swaps back. The
                // amplitude is used directly as the LevelListDrawable level, so the drawable's
                // level ranges decide which image shows.
                if (down) {
                    binding.llAudioVoiceTip.setVisibility(View.GONE);
                    binding.llAudioCancelTip.setVisibility(View.VISIBLE);
                } else {
                    binding.llAudioVoiceTip.setVisibility(View.VISIBLE);
                    binding.llAudioCancelTip.setVisibility(View.GONE);
                }

                LevelListDrawable drawable = (LevelListDrawable) binding.ivAudioVoiceLevel.getDrawable();
                drawable.setLevel(amplitude);
            }

            @Override
            public void onRecordProgress(int remainingValue) {
                // Remaining milliseconds are shown in whole seconds, rounding up only in the last
                // tenth of a second. For example, 4950 gives 4 with remainder 950 > 900, so 5 is
                // shown; 4500 shows 4.
                int duration = remainingValue / 1000;
                int remainder = remainingValue % 1000;
                if (remainder > 900) {
                    duration += 1;
                }

                // Locale.CHINA fixes how the number is formatted inside the Chinese tip text.
                binding.tvAudioRecordTip.setText(String.format(Locale.CHINA, "你还可以讲%d秒", duration));
            }

            @Override
            public void onRecordComplete(File file, long duration) {
                // The finished file and its length go to a dialog started for a result; the
                // comment it posts comes back under REQUEST_CODE_AUDIO_COMMENT.
                Router.getInstance().path("dynamic/activity/audioRecordDialog")
                  .with("dynamicId", dynamicId)
                  .with("audioFile", file)
                  .with("audioLength", duration)
                  .navigateForResult(DynamicInfoActivity.this, REQUEST_CODE_AUDIO_COMMENT);
            }

            @Override
            public void onRecordError() {
                // Any record error shows one toast that asks the user to check the record
                // permission or whether the device is busy.
                showToast("录音失败，请检查录音权限或设备已被占用");
            }
        });

        audioRecorder.addPlaybackListener(new AlarmRecorder.PlaybackListener() {
            @Override
            public void onPlayStart() {
                ((RoomProvider) Router.getInstance().path("roomV2/provider/room").getProvider()).enterSilentMode();
                // The screen is kept on during playback, like during recording, and is cleared
                // again in onPlayStop.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onPlayProgress(String path, long positionSeconds, long durationSeconds, long position, long duration) {
                // Progress is passed to the fixed play view unchanged.
                binding.audioPlayView.updateProgress(path, positionSeconds, durationSeconds, position, duration);
            }

            @Override
            public void onPlayStop(boolean completed, String path, long durationSeconds, long duration) {
                ((RoomProvider) Router.getInstance().path("roomV2/provider/room").getProvider()).exitSilentMode();
                // The room provider leaves silent mode just before this, and the keep-screen-on
                // flag set in onPlayStart is cleared.
                getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // Progress is set to the full length, so the view shows its end state whether
                // playback finished or was stopped.
                binding.audioPlayView.updateProgress(path, durationSeconds, durationSeconds, duration, duration);
                binding.audioPlayView.notifyMatchingComment(completed, path);
            }
        });
    }

    private void initInputToggle() {
        binding.ivSwitchKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard switch returns from voice input to text input through
                // showInputMode.
                showInputMode();
            }
        });
    }

    private void initAudioInputToggle() {
        binding.ivSwitchAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voice input is entered after the audio permission dialog. Both onGranted and
                // onDenied switch to voice mode, and the other three callbacks do nothing.
                PermissionDialog.requestAudio(DynamicInfoActivity.this, new PermissionDialog.PermissionCallback() {
                    @Override
                    public void onRationaleConfirmed() {
                    }

                    @Override
                    public void onOpenSettings() {
                    }

                    @Override
                    public void onGranted() {
                        showVoiceMode();
                    }

                    @Override
                    public void onDenied() {
                        showVoiceMode();
                    }

                    @Override
                    public void onDeniedConfirmed() {
                    }
                });
            }
        });
    }

    private void initEmojiPicker() {
        binding.setOnEmojiClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emoji button opens or closes the panel depending on the binding's showMore
                // state.
                toggleEmojiPanel();
            }
        });

        binding.emojiPicker.setOnEmojiSelectListener(new EmojiPickerView.OnEmojiSelectListener() {
            @Override
            public void onEmojiSelected(String code) {
                Editable editable = binding.mentionEditText.getText();
                // "/DEL" acts as backspace. Dispatching a KEYCODE_DEL down event deletes as the
                // keyboard would, and it also reaches the key listener set in initInput.
                if (code.equals("/DEL")) {
                    binding.mentionEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,
                      KeyEvent.KEYCODE_DEL));
                } else {
                    int start = binding.mentionEditText.getSelectionStart();
                    int end = binding.mentionEditText.getSelectionEnd();

                    // Selection indices are -1 when the field has no selection. Clamping to 0
                    // means start -1 and end -1 become replace(0, 0, emoji), which inserts the
                    // emoji span at the start; otherwise the selected range is replaced.
                    if (start < 0) start = 0;
                    if (end < 0) end = 0;

                    editable.replace(start, end, EmojiManager.toSpannable(DynamicInfoActivity.this, code));
                }
            }
        });
    }

    private void initInput() {
        binding.setOnReplyClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = binding.mentionEditText.getText().toString()
                                                        .trim();
                // Whitespace-only text sends nothing, and the trimmed text is what gets posted.
                if (StringUtils.isEmpty(content)) return;

                DynamicCommentItemBean comment = binding.getComment();
                // With no reply target the commented id is null, which posts a comment on the
                // dynamic itself.
                String commentedId = comment == null ? null : comment.guid;

                hideKeyboard();
                hideEmojiPanel();
                // The reply target and the text are cleared only on success, in
                // observeCommentItem, so a failed post keeps both.
                viewModel.postComment(dynamicId, content, commentedId);
            }
        });

        binding.mentionEditText.setOnKeyListener(new View.OnKeyListener() {
            private boolean backspacePending = false;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Any key other than DEL, or a DEL while text remains, resets backspacePending.
                // Returning false in all cases lets the EditText handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_DEL && binding.mentionEditText.length() == 0) {
                    // The first backspace on empty input is only recorded; the next one clears the reply target.
                    if (!backspacePending) {
                        backspacePending = true;
                        return false;
                    } else {
                        binding.setComment((DynamicCommentItemBean) null);
                    }
                }

                backspacePending = false;
                return false;
            }
        });

        binding.mentionEditText.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN on the field goes through focusInput, which closes the emoji panel
                // and focuses after 200 ms. Returning false leaves the touch to the EditText for
                // cursor placement.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    focusInput();
                }

                return false;
            }
        });

        // setFilters replaces the whole filter array, so the ShortTextLengthFilter is the only
        // input filter on the field.
        binding.mentionEditText.setFilters(new InputFilter[]{new ShortTextLengthFilter(
          binding.mentionEditText)});
        binding.mentionEditText.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    focusInput();
                }

                return false;
            }
        });

        binding.mentionEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String text;
                // A null event comes from a soft-keyboard action. Only Done, Next and Go read the
                // text, and other actions return false for default handling.
                if (event == null) {
                    if (actionId == EditorInfo.IME_ACTION_DONE ||
                      actionId == EditorInfo.IME_ACTION_NEXT ||
                      actionId == EditorInfo.IME_ACTION_GO) {
                        text = binding.mentionEditText.getText()
                                                      .toString();
                    } else {
                        return false;
                    }
                } else if (actionId == KeyEvent.ACTION_DOWN) {
                    text = binding.mentionEditText.getText()
                                                  .toString();
                } else {
                    return false;
                }

                // The last character is taken with substring from length minus 1. "ok\n" (length
                // 3) gives substring(2) = "\n" and the action is consumed; "ok" gives "k", and
                // empty text gives "", both not consumed.
                String endChar = text.length() > 0 ? text.substring(binding.mentionEditText
                  .length() - 1) : "";
                return endChar.equals("\n");
            }
        });
    }

    private void observeComments() {
        viewModel.getCommentListLiveData()
                 .observe(this, new BeanPresenter<DynamicCommentListBean>(this) {
                     @Override
                     protected void onSuccess(DynamicCommentListBean bean) {
                         // Each successful load hands the whole bean to the adapter and sets
                         // praised to true.
                         commentAdapter.setData(bean);
                         binding.setPraised(true);

                         // If trend is null, the voice switch, the owner flag and the pending
                         // show-comment request stay unchanged until a later load supplies it.
                         if (bean.trend != null) {
                             // The voice switch follows the loaded dynamic, so it shows only for
                             // audio dynamics.
                             canReplyByVoice = bean.trend.isAudio();
                             binding.ivSwitchAudio.setVisibility(canReplyByVoice ? View.VISIBLE : View.GONE);

                             AccountService service = (AccountService) Router.getInstance()
                                                                             .path("account/provider/account")
                                                                             .getProvider();
                             // The owner flag drives the binding; it compares the logged-in guid
                             // with the trend's guid.
                             boolean isMe = service.getLoginInfo(DynamicInfoActivity.this).user.guid
                               .equals(bean.trend.guid);
                             binding.setOwner(isMe);

                             if (showCommentOnLoad) {
                                 focusInput();
                                 showCommentOnLoad = false;
                             }
                         }
                     }

                     @Override
                     protected void onStatus(StatusInfo statusInfo) {
                         // Every status goes to the adapter first. Status code 74 then also shows
                         // the failure message and closes the screen.
                         commentAdapter.updateStatus(statusInfo);
                         if (statusInfo != null) {
                             if (statusInfo.code == 74) {
                                 showFailureMessage(statusInfo);
                                 finish();
                             }
                         }
                     }

                     @Override
                     protected void onStart() {

                     }

                     @Override
                     protected void onFinish() {

                     }
                 });
    }

    private void observeCommentItem() {
        viewModel.getCommentItemLiveData()
                 .observe(this, new BeanPresenter<DynamicCommentItemBean>(this) {
                     @Override
                     protected void onSuccess(DynamicCommentItemBean bean) {
                         // After a post succeeds, the reply target and the text are cleared, the
                         // new comment is added and the result is refreshed.
                         binding.setComment((DynamicCommentItemBean) null);
                         binding.mentionEditText.setText("");
                         commentAdapter.addComment(bean);

                         notifyResult();
                     }

                     @Override
                     protected void onError(StatusInfo statusInfo) {
                         showStatusMessage(statusInfo);
                     }
                 });
    }

    private void observeSuperLike() {
        viewModel.getSuperLikeLiveData()
                 .observe(this, new BeanPresenter<BasicBean>(this) {
                     @Override
                     protected void onSuccess(BasicBean bean) {
                         // The item is marked locally instead of reloaded, and the result is
                         // republished for the caller.
                         commentAdapter.getDynamicItem().markSuperLiked();
                         notifyResult();
                     }

                     @Override
                     protected void onError(StatusInfo statusInfo) {
                         showFailureMessage(statusInfo);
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
        viewModel.getLikeDynamicLiveData()
                 .observe(this, new BeanPresenter<BasicBean>(this) {
                     @Override
                     protected void onSuccess(BasicBean bean) {
                         // The local like state flips on success to match the request sent from
                         // onLikeClick.
                         commentAdapter.getDynamicItem().toggleLike();
                         notifyResult();
                     }

                     @Override
                     protected void onError(StatusInfo statusInfo) {
                         showFailureMessage(statusInfo);
                     }
                 });
    }

    private void observeRelated() {
        viewModel.getFollowLiveData()
                 .observe(this, new BeanPresenter<BasicBean>(this) {
                     @Override
                     protected void onSuccess(BasicBean bean) {
                         // The local follow state flips on success; this pairs with the hasRelated
                         // choice in onFollowClick.
                         commentAdapter.getDynamicItem().toggleRelated();
                         notifyResult();
                     }

                     @Override
                     protected void onError(StatusInfo statusInfo) {
                         showFailureMessage(statusInfo);
                     }
                 });
    }

    private void observeCommentUpdate() {
        viewModel.getLikeCommentLiveData()
                 .observe(this, new BeanPresenter<BasicBean>(this) {
                     @Override
                     protected void onSuccess(BasicBean bean) {
                         // bean.extra identifies the comment whose like flips. Unlike the other
                         // mutations, no notifyResult follows here.
                         commentAdapter.toggleCommentLike(bean.extra);
                     }

                     @Override
                     protected void onError(StatusInfo statusInfo) {
                         showFailureMessage(statusInfo);
                     }

                     @Override
                     protected void onStart() {

                     }

                     @Override
                     protected void onFinish() {

                     }
                 });
    }

    private void observeCommentRemove() {
        viewModel.getDeleteCommentLiveData()
                 .observe(this, new BeanPresenter<BasicBean>(this) {
                     @Override
                     protected void onSuccess(BasicBean bean) {
                         // The comment named by bean.extra is removed, and the result is
                         // refreshed.
                         commentAdapter.removeComment(bean.extra);
                         notifyResult();
                     }

                     @Override
                     protected void onError(StatusInfo statusInfo) {
                         showFailureMessage(statusInfo);
                     }
                 });
    }

    private void observeDelete() {
        viewModel.getDeleteDynamicLiveData()
                 .observe(this, new BeanPresenter<BasicBean>(this) {
                     @Override
                     protected void onSuccess(BasicBean bean) {
                         showToast("该动态已被删除");

                         Intent data = new Intent();
                         data.putExtra("dynamicId", dynamicId);
                         // Result code 1, distinct from RESULT_OK (-1), carries the deleted id
                         // back to the caller, and the screen closes right after.
                         setResult(1, data);

                         finish();
                     }

                     @Override
                     protected void onError(StatusInfo statusInfo) {
                         showFailureMessage(statusInfo);
                     }
                 });
    }

    /**
     * Puts the whole current dynamic item under "dynamicInfo" with RESULT_OK. Each call replaces
     * the previous result, so the caller sees the state as it was at finish.
     */
    private void notifyResult() {
        Intent data = new Intent();
        data.putExtra("dynamicInfo", commentAdapter.getDynamicItem());
        setResult(Activity.RESULT_OK, data);
    }

    private void observeShare() {
        viewModel.getShareLiveData()
                 .observe(this, new BeanPresenter<ShareInfoBean>(this) {
                     @Override
                     protected void onSuccess(ShareInfoBean bean) {
                         // The loaded share info is passed to the shared share dialog route.
                         Router.getInstance().path("resource/dialog/share")
                           .with("shareInfo", bean)
                           .navigate(DynamicInfoActivity.this);
                     }

                     @Override
                     protected void onError(StatusInfo statusInfo) {
                         showFailureMessage(statusInfo);
                     }
                 });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The visible-range screen returns the updated item, which replaces the adapter's copy and
        // is republished through notifyResult.
        if (requestCode == REQUEST_CODE_DYNAMIC && resultCode == Activity.RESULT_OK) {
            DynamicItemBean item = data.getParcelableExtra("dynamicInfo");

            commentAdapter.setDynamicItem(item);
            notifyResult();
        }

        // Only RESULT_OK adds the returned comment, but this request code always returns early, so
        // super sees only the other codes.
        if (requestCode == REQUEST_CODE_AUDIO_COMMENT) {
            if (resultCode == Activity.RESULT_OK) {
                DynamicCommentItemBean comment = data.getParcelableExtra("commentInfo");
                commentAdapter.addComment(comment);

                notifyResult();
            }

            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // While the emoji panel is shown, back only hides the emoji panel and the activity
        // stays open.
        if (binding.isShowMore()) {
            hideEmojiPanel();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Voice mode hides the text field and the send button and shows the record button; it closes
     * the keyboard and the panel and swaps the switch icons.
     */
    private void showVoiceMode() {
        binding.mentionEditText.setVisibility(View.GONE);
        binding.tvAudioRecord.setVisibility(View.VISIBLE);

        hideKeyboard();
        hideEmojiPanel();
        binding.ivSwitchAudio.setVisibility(View.GONE);
        binding.ivSwitchKeyboard.setVisibility(View.VISIBLE);
        binding.ivSend.setVisibility(View.GONE);
    }

    /**
     * Text mode leaves the send button untouched; showEmojiPanel calls it and then shows send
     * itself.
     */
    private void showTextMode() {
        binding.tvAudioRecord.setVisibility(View.GONE);
        binding.mentionEditText.setVisibility(View.VISIBLE);
        // The voice switch comes back only when the last loaded dynamic was audio, as recorded in
        // canReplyByVoice.
        binding.ivSwitchAudio.setVisibility(canReplyByVoice ? View.VISIBLE : View.GONE);
        binding.ivSwitchKeyboard.setVisibility(View.GONE);
    }

    /**
     * The full return from voice mode also shows send and opens the keyboard after 200 ms through
     * focusRunnable.
     */
    private void showInputMode() {
        hideEmojiPanel();
        binding.tvAudioRecord.setVisibility(View.GONE);
        binding.mentionEditText.setVisibility(View.VISIBLE);
        binding.ivSwitchKeyboard.setVisibility(View.GONE);
        binding.ivSwitchAudio.setVisibility(canReplyByVoice ? View.VISIBLE : View.GONE);
        binding.ivSend.setVisibility(View.VISIBLE);
        handler.postDelayed(focusRunnable, 200);
    }

    /**
     * The panel is hidden first, then the focus and keyboard follow 200 ms later, as described at
     * focusRunnable.
     */
    private void focusInput() {
        hideEmojiPanel();
        handler.postDelayed(focusRunnable, 200);
    }

    private void hideKeyboard() {
        // The flag is reset and any queued focusRunnable removed, so a pending focus cannot reopen
        // the keyboard after this hide.
        selectionInitialized = false;
        handler.removeCallbacks(focusRunnable);

        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        assert (inputManager != null);
        // The keyboard is hidden through the field's window token, then focus is cleared from the
        // field.
        inputManager.hideSoftInputFromWindow(binding.mentionEditText.getWindowToken(), 0);
        binding.mentionEditText.clearFocus();
    }

    private void toggleEmojiPanel() {
        // The binding's showMore state is the single source of whether the panel is open.
        if (binding.isShowMore()) {
            hideEmojiPanel();
        } else {
            showEmojiPanel();
        }
    }

    private void showEmojiPanel() {
        // The keyboard is closed and text mode ensured before the panel opens. The field keeps
        // focus so that emoji insertion has a cursor, and showMore is set now and set again by
        // showPanelRunnable after 200 ms.
        hideKeyboard();
        showTextMode();
        binding.mentionEditText.requestFocus();
        handler.postDelayed(showPanelRunnable, 200);
        binding.setShowMore(true);
        binding.ivSend.setVisibility(View.VISIBLE);
        binding.executePendingBindings();
    }

    private void hideEmojiPanel() {
        // The pending showPanelRunnable is removed first, so a panel hidden within 200 ms of
        // opening does not reappear.
        handler.removeCallbacks(showPanelRunnable);
        binding.setShowMore(false);
        binding.executePendingBindings();
    }
}
