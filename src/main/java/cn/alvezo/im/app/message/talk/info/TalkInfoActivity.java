/*
 * Runs the one-to-one chat screen with a single peer. onCreate reads the peer's userId and account
 * from the intent extras, wires every input control, registers the observers, and then requests
 * the peer's profile and the first page of history. History pages and this user's sent messages
 * arrive through MessageViewModel live data, and incoming peer messages arrive through an Rx
 * stream filtered to this private conversation; all of them are merged into TalkMessageAdapter.
 * Keyboard, emoji panel, more panel, voice input and scrolling are coordinated through one Handler
 * whose message codes let delayed actions be cancelled or replaced. Gifts go through RoomViewModel
 * first and are then posted as chat messages.
 */
package cn.alvezo.im.app.message.talk.info;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;

import cn.valdevia.library.picture.picker.PictureInfo;
import cn.valdevia.library.picture.picker.SPPicker;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.im.app.message.binding.TalkInfoBinding;
import cn.alvezo.im.app.message.model.MessageViewModel;
import cn.alvezo.im.app.message.model.bean.TalkMessageItemBean;
import cn.alvezo.im.app.message.model.bean.TalkMessageListBean;
import cn.alvezo.im.app.room.model.RoomProvider;
import cn.alvezo.im.app.room.model.RoomViewModel;
import cn.alvezo.im.app.room.model.bean.SendGiftResultBean;
import cn.alvezo.im.rongim.CallManager;
import cn.alvezo.im.rongim.CallStateListener;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.picture.preview.PictureViewer;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.RoomGiftItemBean;
import cn.alvezo.library.repository.bean.RoomGiftListBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.widget.FollowMessageContent;
import cn.alvezo.library.resource.widget.PermissionDialog;
import cn.alvezo.library.resource.widget.TakePictureDialog;
import cn.alvezo.library.resource.widget.VoiceRecordController;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.widget.EmojiManager;
import cn.alvezo.library.widget.EmojiPickerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 聊天界面
 *
 */
@Route(path = "message/activity/talkInfo")
public class TalkInfoActivity extends BaseActivity implements Handler.Callback, CallStateListener {

    /**
     * 滚动到最新一条消息
     */
    private static final int MSG_SCROLL_TO_BOTTOM = 0x01;
    /**
     * 延迟显示表情面板
     */
    private static final int MSG_SHOW_EMOJI = 0x02;
    /**
     * 延迟显示键盘
     */
    private static final int MSG_SHOW_KEYBOARD = 0x03;

    /**
     * Handler code that hides the keyboard, the more panel and the emoji panel together;
     * hidePanelsDelayed removes any pending copy before posting, so only the latest request fires.
     */
    private static final int MSG_HIDE_PANELS = 0x04;

    /**
     * Handler code that calls loadHistory again while a target message is still being searched for
     * in older pages.
     */
    private static final int MSG_LOAD_HISTORY = 0x05;

    /**
     * Request code shared by the camera and the album picker; onActivityResult reads both results
     * with SPPicker.obtainResult.
     */
    private static final int REQUEST_PICTURE = 0x01;

    /**
     * Request code for the peer's dynamic list; an OK result reloads the peer's profile.
     */
    private static final int REQUEST_USER_DYNAMIC = 0x02;

    /**
     * Request code for the recharge screen; an OK result drops the cached gift dialog, so the next
     * gift click loads the list again.
     */
    private static final int REQUEST_RECHARGE = 0x03;

    /**
     * Request code for the chat settings screen; an OK result empties the list and reloads history
     * from the newest page.
     */
    private static final int REQUEST_TALK_MORE = 0x04;

    /**
     * 是否已经重置了输入框的光标位置
     */
    private boolean selectionInitialized;

    /**
     * 消息相关viewModel
     */
    private MessageViewModel messageViewModel;

    /**
     * 直播间相关viewModel
     */
    private RoomViewModel roomViewModel;

    //############数据

    private GiftDialog giftDialog;

    /**
     * guid of the logged-in user, passed as the sender id to every send call.
     */
    private String selfUserId;

    /**
     * Peer guid from the extras; used for profile loads, gift sending and matching status events.
     */
    private String targetUserId;

    /**
     * Peer account from the extras; the conversation target id for sending, history, unread
     * clearing, incoming-message filtering and calls.
     */
    private String targetAccount;

    /**
     * Latest peer profile from observeUserInfo. It is null until that arrives, and send calls then
     * pass false for the official-or-VIP flag.
     */
    private UserInfoBean targetUserInfo;

    /**
     * Id of a message to scroll to, or -1 when the extra is absent. While it is above 0, history
     * pages keep loading until the message is found; it is then reset to -1.
     */
    private int targetMessageId;

    /**
     * Built with the activity as its callback, on the looper of the thread that constructs the
     * activity, so delayed steps run on the UI thread.
     */
    private Handler handler = new Handler(this);

    /**
     * Set first in onCreate; every init step below reads its views from it.
     */
    private TalkInfoBinding binding;

    /**
     * Created in initMessageList, so every step in onCreate that uses it must come after that
     * call.
     */
    private TalkMessageAdapter adapter;

    /**
     * One controller serves both recording and playback of voice messages in the list; onPause
     * stops both.
     */
    private VoiceRecordController voiceRecordView;

    /**
     * True from a touch on the list until its up or cancel; delayed scroll-to-bottom requests are
     * dropped while it is set, and scrolling then hides the panels.
     */
    private boolean isListTouched = false;

    /**
     * Peer follow state from the latest profile; passed to the settings screen.
     */
    private boolean isFollowed;

    /**
     * Guards loadHistory against overlapping requests; cleared only when a history result or
     * failure arrives.
     */
    private boolean isLoadingHistory;

    /**
     * Holds the two Rx subscriptions from observeMessages; disposed in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 监听目标用户的状态事件
     */
    private ResourceHelper.OnEventListener messageEventListener = new ResourceHelper.OnEventListener() {
        // Events for other ids are ignored. For the peer, content becomes both the title text and
        // the adapter's display name.
        @Override
        public void onEvent(String id, String content) {
            if (!id.equals(targetUserId)) {
                return;
            }
            binding.setTipText(content);
            adapter.setPeerDisplayName(content);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, MessageResources.LayoutIds.message_activity_talk_info);
        // Registered before the extras check; if the activity finishes early, onDestroy still
        // removes it.
        CallManager.getInstance().addListener(this);

        Bundle extras = this.getIntent().getExtras();
        // Without extras there is no peer, so the screen closes at once.
        if (extras == null) {
            finish();
            return;
        }

        //用户信息
        UserInfoBean user = ((AccountService) Router.getInstance()
                .build("account/provider/account")
                .getProvider()).getLoginInfo(this).user;
        // GM accounts cannot use this screen; a toast is shown and the activity closes before any
        // view model is set up.
        if(user.isGmUser()) {
            showToast("管理员无法进行此操作");
            finish();
            return;
        }
        //当前用户id
        this.selfUserId = user.guid;

        this.targetUserId = extras.getString("userId");
        this.targetAccount = extras.getString("account");

        // Both peer ids are required: account addresses the conversation and userId the profile.
        if (StringUtils.isEmpty(targetUserId) || StringUtils.isEmpty(targetAccount)) {
            finish();
            return;
        }

        // Avatar and display name are only initial values; the profile loaded later replaces them
        // in the adapter and the title.
        final String targetAvatarUrl = extras.getString("avatarUrl");
        final String targetShowName = extras.getString("showName");
        // -1 means no target message, so history loading takes the normal path.
        this.targetMessageId = extras.getInt("targetMessageId", -1);

        //获取viewModel
        messageViewModel = ViewModelProviders.of(this)
                .get(MessageViewModel.class)
                .setup(RelationshipStore.getUserRepository(), ViewModelFactory.getInstance());
        // RoomViewModel supplies the gift list and gift sending.
        roomViewModel = ViewModelProviders.of(this)
                .get(RoomViewModel.class)
                .init(RelationshipStore.getMusicRoomRepository(), ViewModelFactory.getInstance());

        //初始化布局

        //返回按钮
        initBackButton();

        //更多按钮
        initMoreButton();

        //聊天消息列表
        initMessageList();

        //消息内容点击回调
        initMessageActions();

        //输入框
        initInput();
        //发送按钮
        initSendButton();

        //拍照按钮
        initCameraButton();

        //相册按钮
        initAlbumButton();

        //录音按钮
        initVoiceSwitch();

        //键盘切换按钮
        initKeyboardSwitch();

        //录音控制
        initVoiceRecorder();

        //礼物打赏按钮
        initGiftButton();

        //语音通话按钮
        initCallButton();
        //表情内容控制
        initEmojiPanel();

        //更多扩展按钮
        initMorePanel();

        //历史消息监听
        observeHistoryMessages();

        //消息监听
        observeMessages();

        //用户信息监听
        observeUserInfo();

        //消息撤回监听
        observeRecallResult();

        //礼物列表监听
        observeGiftList();

        //打赏结果监听
        observeSendGiftResult();

        //监听用户状态变化
        ResourceHelper.addOnEventListener(messageEventListener);

        //更新标题
        binding.setTipText(targetShowName);

        //填充用户信息
        adapter.setSelfInfo(user.guid, user.accid, user.avatar, user.getDisplayName());
        // Filled at once from the extras; observeUserInfo overwrites it once the profile loads.
        adapter.setPeerInfo(targetUserId, targetAccount, targetAvatarUrl, targetShowName);

        //获取用户信息
        messageViewModel.loadUserInfo(targetUserId);

        //将会话消息设为已读
        messageViewModel.clearUnread(targetAccount, Conversation.ConversationType.PRIVATE.getValue());

        //取消当前通知栏
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels the notification whose id is this account's hashCode.
        manager.cancel(targetAccount.hashCode());

        // Runs last, after observeHistoryMessages is registered, so the first page reaches the
        // list; the adapter is still empty, so the result counts as the first load and scrolls to
        // the end.
        loadHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this peer's account as the current chat while the screen is visible; onPause
        // resets it to null.
        ResourceHelper.setCurrentUserId(targetAccount);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ResourceHelper.setCurrentUserId(null);
        // The null check covers an early finish in onCreate, where the recorder was never built.
        // Recording and playback stop, and panels are hidden with no delay.
        if(voiceRecordView != null) {
            voiceRecordView.stopRecording(true);
            voiceRecordView.stopPlaying();
        }
        hidePanelsDelayed(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends both message subscriptions so they stop calling into the adapter of a destroyed
        // screen.
        disposables.dispose();
        ResourceHelper.removeOnEventListener(messageEventListener);
        CallManager.getInstance().removeListener(this);
    }

    /**
     * 初始化状态栏区域控件
     *
     */
    private void initBackButton() {
        //返回按钮
        binding.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Opens the settings screen with the peer data held by the adapter, which follows the latest
     * profile rather than the extras; the OK result is handled under REQUEST_TALK_MORE.
     */
    private void initMoreButton() {
        //更多按钮
        binding.setOnSettingClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance()
                        .build("message/activity/talkMoreAction")
                        .withString("userId", adapter.getPeerUserId())
                        .withString("account", adapter.getPeerAccount())
                        .withString("avatarUrl", adapter.getPeerAvatarUrl())
                        .withString("nickName", adapter.getPeerNickname())
                        .withString("showName", adapter.getPeerDisplayName())
                        .withBoolean("followed", isFollowed)
                        .startForResult(TalkInfoActivity.this, REQUEST_TALK_MORE);
            }
        });
    }

    private void initMessageList() {
        //聊天消息列表
        binding.recyclerViewTalk.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewTalk.addItemDecoration(new ItemSpaceDecoration(this));

        //禁用刷新动画
        binding.recyclerViewTalk.getItemAnimator().setChangeDuration(0);
        // Hides panels when the user drags the list and loads older history near the top.
        binding.recyclerViewTalk.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only changes into a dragging or settling state matter; going idle is ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // Scrolling started by code, with no finger on the list, leaves the panels open.
                if (isListTouched) {
                    hidePanelsDelayed(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Position 1 rather than 0 starts the load one item before the top. onScrolled
                // fires many times during one fling, and loadHistory's flag turns the repeats into
                // no-ops.
                if(layoutManager.findFirstVisibleItemPosition() == 1) {
                    //滑动到了头部访问历史消息
                    loadHistory();
                }
            }
        });
        binding.recyclerViewTalk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This is true for every touch action except ACTION_UP and ACTION_CANCEL. While it
                // is true, scroll requests are dropped and scrolling hides the panels.
                isListTouched = !(event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL);
                // Lifting the finger hides panels after the double-tap timeout; each new up
                // replaces the pending hide.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hidePanelsDelayed(false);
                }
                // Returning false lets the RecyclerView still receive the touch and scroll.
                return false;
            }
        });
        // Created here because initMessageActions, initVoiceRecorder and later steps in onCreate
        // all need it.
        adapter = new TalkMessageAdapter();
        binding.recyclerViewTalk.setAdapter(adapter);
    }

    private void initMessageActions() {
        adapter.setActionListener(new TalkMessageAdapter.MessageActionListener() {

            @Override
            public void onAvatarClick(String userId) {
                // Empty ids are ignored because there is no profile to open.
                if(StringUtils.isEmpty(userId)) {
                    return;
                }
                Router.getInstance()
                        .build("dynamic/activity/userDynamicList")
                        .withString("userId", userId)
                        .startForResult(TalkInfoActivity.this, REQUEST_USER_DYNAMIC);
            }

            @Override
            public void onLinkClick(String url) {
                // PictureViewer takes a list, so the single url is wrapped in one.
                ArrayList<String> urls = new ArrayList<>();
                urls.add(url);
                PictureViewer.defaultBuilder()
                        .setUriStrings(urls)
                        .start(TalkInfoActivity.this);
            }

            @Override
            public void onMessageClick(TalkMessageItemBean item) {
                // 重新发送消息
                adapter.removeMessage(item);
                // The failed item is taken out of the list before resending. The last argument is
                // true only when the peer profile has loaded and is official or VIP.
                messageViewModel.resend(selfUserId, targetAccount, item,
                        targetUserInfo != null && (targetUserInfo.isOfficial() || targetUserInfo.isVip()));
            }

            @Override
            public void onMessageLongClick(final View view, final TalkMessageItemBean item) {
                // The popup's callbacks below all act on this item.
                MoreActionPopup popup = new MoreActionPopup(TalkInfoActivity.this);
                popup.setListener(new MoreActionPopup.MoreActionListener() {
                    @Override
                    public void onCopy() {
                        // 复制
                        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData data = ClipData.newPlainText("text", item.getText());
                        manager.setPrimaryClip(data);
                        showToast("已复制至剪切板");
                    }

                    @Override
                    public void onDelete() {
                        // 删除
                        messageViewModel.deleteMessage(item.getMessageId());
                        adapter.removeMessage(item);
                    }

                    @Override
                    public void onRecall() {
                        // 撤回
                        if (System.currentTimeMillis() - item.getSentTime() > 120000) {
                            showToast("发送时间超过两分钟的信息，不能被撤回");
                        } else {
                            // The outcome comes back through getRecallResult.
                            messageViewModel.recallMessage(item.getMessage());
                        }
                    }
                });

                // 两分钟内自己发送的消息才可撤回
                popup.show(
                        view,
                        item.isText(),
                        System.currentTimeMillis() - item.getSentTime() <= 120000
                                && !adapter.getPeerAccount().equals(item.getSenderUserId())
                                && !item.isRecall()
                                && !item.isSendFailed());
            }

            @Override
            public void onAudioListened(int id, Message.ReceivedStatus status) {
                // Stores the new received status of this audio message by its id.
                messageViewModel.setReceivedStatus(id, status);
            }
        });
    }

    /**
     * Requests the page before the adapter's first message. isLoadingHistory stays true until
     * observeHistoryMessages clears it on success or failure, so any call in between returns
     * without a request.
     */
    private void loadHistory() {
        if(isLoadingHistory) {
            return;
        }
        isLoadingHistory = true;
        messageViewModel.loadHistory(targetAccount, Conversation.ConversationType.PRIVATE,
                adapter.getFirstMessageId());
    }

    private void initVoiceSwitch() {
        //录音按钮
        binding.ivSwitchAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 请求录音权限
                PermissionDialog.requestAudio(TalkInfoActivity.this, new PermissionDialog.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Voice input is shown only after the audio permission is granted; the
                        // other callbacks leave the screen as it is.
                        showVoiceInput();
                    }

                    @Override
                    public void onDenied() {
                    }

                    @Override
                    public void onOpenSettings() {
                    }

                    @Override
                    public void onRationaleConfirmed() {
                    }

                    @Override
                    public void onDeniedConfirmed() {
                    }
                });
            }
        });
    }

    /**
     * Swaps the text field for the hold-to-record view and closes the keyboard and both panels, so
     * only the recorder is shown.
     */
    private void showVoiceInput() {
        binding.etContent.setVisibility(GONE);
        binding.tvAudioRecord.setVisibility(VISIBLE);

        hideKeyboard();
        hideEmojiPanel();
        hideMorePanel();

        //录音开关按钮
        binding.ivSwitchAudio.setVisibility(GONE);
        binding.ivSwitchKeyboard.setVisibility(VISIBLE);
    }

    /**
     * Reverse of showVoiceInput, but it does not open the keyboard or request focus.
     */
    private void hideVoiceInput() {
        binding.tvAudioRecord.setVisibility(GONE);
        binding.etContent.setVisibility(VISIBLE);

        //录音开关按钮
        binding.ivSwitchAudio.setVisibility(VISIBLE);
        binding.ivSwitchKeyboard.setVisibility(GONE);
    }

    private void initKeyboardSwitch() {
        //点击显示键盘
        binding.ivSwitchKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToTextInput();
            }
        });
    }

    /**
     * Called from the MSG_SHOW_KEYBOARD handler step, 200 ms after switchToTextInput.
     */
    private void showKeyboard() {
        binding.etContent.requestFocus();
        // The cursor moves to the end only once per keyboard session, and hideKeyboard clears the
        // flag. For a 5-character draft, the first show puts the cursor at 5 and later shows keep
        // wherever it was.
        if (!selectionInitialized) {
            binding.etContent.setSelection(binding.etContent.getText().length());
            selectionInitialized = true;
        }

        //显示键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        assert imm != null;
        imm.showSoftInput(binding.etContent, 0);
        // Scrolls now so the newest message stays visible as the keyboard comes up.
        scrollToBottom(true);
    }

    /**
     * Also drops a pending delayed show, so a keyboard request made just before does not reopen
     * it.
     */
    private void hideKeyboard() {
        selectionInitialized = false;
        handler.removeMessages(MSG_SHOW_KEYBOARD);

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        assert imm != null;
        imm.hideSoftInputFromWindow(binding.etContent.getWindowToken(), 0);
        binding.etContent.clearFocus();
    }

    private void initEmojiPanel() {
        //表情面板
        binding.setOnEmojiClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEmojiPanel();
            }
        });
        binding.emojiPickerView.setOnEmojiSelectListener(new EmojiPickerView.OnEmojiSelectListener() {
            @Override
            public void onEmojiSelected(String emoji) {
                Editable mEditable = binding.etContent.getText();
                // The picker's /DEL entry is turned into a delete key event, so it deletes like
                // the keyboard's backspace.
                if (emoji.equals("/DEL")) {
                    binding.etContent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    int start = binding.etContent.getSelectionStart();
                    int end = binding.etContent.getSelectionEnd();
                    // A negative start means there is no cursor, so the emoji goes in at 0, and a
                    // negative end falls back to start so nothing is replaced. With text selected
                    // from 2 to 4, that range is replaced by the emoji.
                    if (start < 0) {
                        start = 0;
                    }
                    mEditable.replace(start, end >= 0 ? end : start, emoji);
                }
            }
        });
    }

    /**
     * The null check on the picker view makes the first toggle show the panel.
     */
    private void toggleEmojiPanel() {
        if (binding.emojiPickerView == null
                || binding.emojiPickerView.getVisibility() == GONE) {
            showEmojiPanel();
        } else {
            hideEmojiPanel();
        }
    }

    /**
     * Other inputs are closed first. Focus stays on the field so the send button can appear and
     * emoji go to the cursor. The panel is shown now and set visible again by MSG_SHOW_EMOJI 200
     * ms later.
     */
    private void showEmojiPanel() {
        hideKeyboard();
        hideMorePanel();
        hideVoiceInput();
        binding.etContent.requestFocus();
        handler.sendEmptyMessageDelayed(MSG_SHOW_EMOJI, 200);
        binding.emojiPickerView.setVisibility(VISIBLE);
        scrollToBottom(true);
    }

    /**
     * Removing a pending MSG_SHOW_EMOJI keeps a hide from being undone 200 ms later.
     */
    private void hideEmojiPanel() {
        handler.removeMessages(MSG_SHOW_EMOJI);
        binding.emojiPickerView.setVisibility(GONE);
    }

    private void initMorePanel() {
        //更多扩展按钮
        binding.setOnMoreClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMorePanel();
            }
        });
    }

    private void toggleMorePanel() {
        if (binding.llMoreLayout.getVisibility() == GONE) {
            showMorePanel();
        } else {
            hideMorePanel();
        }
    }

    /**
     * Unlike showEmojiPanel, this leaves the voice or text input mode as it is.
     */
    private void showMorePanel() {
        hideKeyboard();
        hideEmojiPanel();
        binding.llMoreLayout.setVisibility(VISIBLE);
    }

    private void hideMorePanel() {
        binding.llMoreLayout.setVisibility(GONE);
    }

    private void initInput() {
        //输入框
        binding.etContent.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch-down on the field returns to text mode and queues the keyboard;
                // returning false lets the field still place the cursor.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switchToTextInput();
                }
                return false;
            }
        });
        // The emoji watcher's own handling runs first, then the send and more buttons are
        // refreshed after every edit.
        binding.etContent.addTextChangedListener(new EmojiManager.EmojiTextWatcher(binding.etContent) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateSendButton();
            }
        });
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Focus changes also flip the buttons, since the send button needs focus.
        binding.etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                updateSendButton();
            }
        });
    }

    private void initSendButton() {
        //发送按钮
        binding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so whitespace-only input is never sent.
                String input = binding.etContent.getText().toString().trim();
                if (StringUtils.isEmpty(input)) {
                    return;
                }
                // The last argument is true only when the peer profile has loaded and is official
                // or VIP; false is passed before it loads.
                messageViewModel.sendText(selfUserId, targetAccount, input,
                        targetUserInfo != null && (targetUserInfo.isOfficial() || targetUserInfo.isVip()));
                // updateQuestProcess follows every outgoing text, voice, image and gift message.
                messageViewModel.updateQuestProcess();
                // Clearing the field already fires the watchers; the direct call refreshes the
                // buttons either way.
                binding.etContent.setText("");
                updateSendButton();
            }
        });
    }

    /**
     * The keyboard opens 200 ms later through MSG_SHOW_KEYBOARD, and hideKeyboard removes that
     * message if something closes input first.
     */
    private void switchToTextInput() {
        hideEmojiPanel();
        hideMorePanel();
        binding.tvAudioRecord.setVisibility(GONE);
        binding.etContent.setVisibility(VISIBLE);
        //键盘开关按钮
        binding.ivSwitchKeyboard.setVisibility(GONE);
        binding.ivSwitchAudio.setVisibility(VISIBLE);
        handler.sendEmptyMessageDelayed(MSG_SHOW_KEYBOARD, 200);
    }

    private void updateSendButton() {
        String input = binding.etContent.getText().toString().trim();
        // Send shows only when the input has focus and holds non-blank text. Otherwise the more
        // icon takes its place.
        if (StringUtils.isEmpty(input) || !binding.etContent.hasFocus()) {
            binding.ivMore.setVisibility(VISIBLE);
            binding.tvSend.setVisibility(GONE);
        } else {
            //显示"发送"按钮
            binding.ivMore.setVisibility(GONE);
            binding.tvSend.setVisibility(VISIBLE);
        }
    }

    private void initCameraButton() {
        //拍照按钮
        binding.setOnCameraClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TakePictureDialog.startCamera(TalkInfoActivity.this, REQUEST_PICTURE);
            }
        });
    }

    private void initAlbumButton() {
        //相册选图按钮
        binding.setOnAlbumClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album allows one picture at quality 80; onActivityResult sends only the
                // first picture anyway.
                SPPicker.newBuilder()
                        .setPickOnTap(false)
                        .setMaxCount(1)
                        .setQuality(80)
                        .start(TalkInfoActivity.this, REQUEST_PICTURE);
            }
        });
    }

    private void initVoiceRecorder() {
        // Built after the adapter exists, because the adapter plays voice messages through it;
        // tvAudioRecord is the view that is held down to record.
        voiceRecordView = new VoiceRecordController(this);
        adapter.setAudioPlayer(voiceRecordView);
        voiceRecordView.setTouchView(binding.tvAudioRecord);
        voiceRecordView.setRecordListener(new VoiceRecordController.RecordListener() {

            @Override
            public void onRecordStart() {
                // Stops any voice message that is playing, so it does not continue during the
                // recording.
                voiceRecordView.stopPlaying();
                binding.tvAudioRecordTip.setText(MessageResources.StringIds.message_finger_slippery_to_cancel_send);
                binding.llAudioCancelTip.setVisibility(VISIBLE);
                binding.llAudioVoiceTip.setVisibility(GONE);
            }

            @Override
            public void onRecordProgress(boolean readyCancel, int amplitude, long durationMs) {
                // readyCancel swaps the cancel tip for the voice-level tip; amplitude is used
                // directly as the drawable level.
                if (readyCancel) {
                    binding.llAudioCancelTip.setVisibility(GONE);
                    binding.llAudioVoiceTip.setVisibility(VISIBLE);
                } else {
                    binding.llAudioCancelTip.setVisibility(VISIBLE);
                    binding.llAudioVoiceTip.setVisibility(GONE);
                }
                LevelListDrawable levelListDrawable = (LevelListDrawable) binding.ivAudioVoiceLevel.getDrawable();
                levelListDrawable.setLevel(amplitude);
            }

            @Override
            public void onRecordStop() {
                binding.llAudioCancelTip.setVisibility(GONE);
                binding.llAudioVoiceTip.setVisibility(GONE);
            }

            @Override
            public void onRecordComplete(File file, long durationMs) {
                // Sent with the file and duration the controller reports; the same official-or-VIP
                // flag rule as text applies.
                messageViewModel.sendVoice(selfUserId, targetAccount, file, durationMs,
                        targetUserInfo != null && (targetUserInfo.isOfficial() || targetUserInfo.isVip()));
                messageViewModel.updateQuestProcess();
            }

            @Override
            public void onCountdown(int maxDurationMs) {
                // maxDurationMs is shown in whole seconds by integer division: 9500 ms shows 9.
                binding.tvAudioRecordTip.setText(String.format(
                        Locale.CHINA,
                        "你还可以讲%d秒",
                        maxDurationMs / 1000));
            }

            @Override
            public void onRecordError() {
                showToast("录音失败，请检查录音权限或设备已被占用");
            }

            @Override
            public void onRecordCancel() {
            }
        });
        // Playback callbacks notify the room provider and keep the screen on while a voice message
        // plays.
        voiceRecordView.setPlaybackCallback(new VoiceRecordController.PlaybackCallback() {
            @Override
            public void onRecordStart() {
                ((RoomProvider) Router.getInstance().build("roomV2/provider/room").getProvider()).onVoicePlayStart();
                // Setting FLAG_KEEP_SCREEN_ON under the same mask turns it on; the stop callbacks
                // pass 0 under that mask to turn it off.
                getWindow().setFlags(FLAG_KEEP_SCREEN_ON, FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onRecordStop() {
                ((RoomProvider) Router.getInstance().build("roomV2/provider/room").getProvider()).onVoicePlayStop();
                getWindow().setFlags(0, FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onPlayStart() {
                ((RoomProvider) Router.getInstance().build("roomV2/provider/room").getProvider()).onVoicePlayResume();
                getWindow().setFlags(FLAG_KEEP_SCREEN_ON, FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onPlayReleased() {
                ((RoomProvider) Router.getInstance().build("roomV2/provider/room").getProvider()).onVoicePlayPause();
                getWindow().setFlags(0, FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onPlayStop(String key, long playTimeMs, long durationMs) {

            }

            @Override
            public void onPlayProgress(String key, long playTimeMs, long durationMs, long bufferedTimeMs, long bufferedSizeBytes) {

            }
        });
    }

    /**
     * The dialog is built on the first gift-list result and then reused; until then a click loads
     * the list, and observeGiftList opens the dialog.
     */
    private void initGiftButton() {
        //打赏按钮
        binding.setOnGiftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (giftDialog != null) {
                    giftDialog.show();
                } else {
                    roomViewModel.loadGiftList();
                }
            }
        });
    }

    /**
     * Each gift-list result builds a new dialog and replaces the cached one.
     */
    private void showGiftPanel(RoomGiftListBean item) {
        giftDialog = new GiftDialog(this)
                .setGiftList(item);
        giftDialog.setListener(new GiftDialog.OnGiftSelectListener() {

            @Override
            public void onGiftSelected(RoomGiftItemBean item) {
                // Sends to the peer guid; the result arrives at observeSendGiftResult.
                roomViewModel.sendGift(targetUserId, item);
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onRechargeClick() {
                // Closed, so that no balance from before the recharge stays on the screen.
                giftDialog.dismiss();
                Router.getInstance()
                        .build("account/activity/rechargeDiamonds")
                        .startForResult(TalkInfoActivity.this, REQUEST_RECHARGE);
            }
        });
        giftDialog.show();
    }

    private void observeGiftList() {
        roomViewModel.getGiftListResult()
                .observe(this, new BeanPresenter<RoomGiftListBean>(TalkInfoActivity.this) {
                    @Override
                    protected void onSuccess(RoomGiftListBean item) {
                        showGiftPanel(item);
                    }

                    @Override
                    protected void onFailure(StatusInfo status) {
                        TalkInfoActivity.this.showFailureMessage(status);
                    }
                });
    }

    private void observeSendGiftResult() {
        roomViewModel.getSendGiftResult()
                .observe(this, new BeanPresenter<SendGiftResultBean>(TalkInfoActivity.this) {
                    @Override
                    protected void onSuccess(SendGiftResultBean data) {
                        // The dialog can be null after a recharge result has discarded it.
                        if (giftDialog != null) {
                            giftDialog.updateGoldInfo(data.goldInfo);
                        }
                        // The gift is posted into the chat only after the room-side send succeeds.
                        messageViewModel.sendGift(selfUserId, targetAccount, data.gift);
                        messageViewModel.updateQuestProcess();
                    }

                    @Override
                    protected void onFailure(StatusInfo status) {
                        TalkInfoActivity.this.showFailureMessage(status);
                    }
                });
    }

    private void initCallButton() {
        binding.setOnAudioCallClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a call already active, only a call with this peer can be reopened; a call
                // with anyone else gives a toast.
                if (CallManager.getInstance().hasActiveSession()) {
                    if (CallManager.getInstance().getTargetId().equals(targetAccount)) {
                        //返回当前电话
                        Router.getInstance()
                                .build("message/activity/audioCall")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .start(BaseApplication.instance);
                    } else {
                        showToast("当前通话中");
                    }
                } else {
                    // The extra carries the caller's guid as JSON; if building it throws, no call
                    // is started and no loading view is shown.
                    JSONObject extra = new JSONObject();
                    try {
                        extra.put("fromUserId", ((AccountService) Router.getInstance()
                                .build("account/provider/account")
                                .getProvider()).getLoginInfo(TalkInfoActivity.this).user.guid);
                    } catch (Exception e) {
                        return;
                    }
                    List<String> userIds = new ArrayList<>();
                    userIds.add(targetAccount);
                    // Audio-only private call to the peer account with an empty observer list. The
                    // loading view stays until onCallOutgoing hides it.
                    RongCallClient.getInstance().startCall(Conversation.ConversationType.PRIVATE,
                            targetAccount, userIds, new ArrayList<>(), RongCallCommon.CallMediaType.AUDIO, extra.toString());
                    showLoading();
                }
            }
        });
    }

    /**
     * 注册消息监听
     */
    private void observeMessages() {
        //监听自己发送的消息
        messageViewModel.getTalkMessageItem()
                .observe(this, new BeanPresenter<TalkMessageItemBean>(this) {
                    @Override
                    protected void onSuccess(TalkMessageItemBean item) {
                        // Own sends and their status updates both go through updateOrAddMessage,
                        // then the list jumps to the end at once.
                        adapter.updateOrAddMessage(item);
                        scrollToBottom(true);
                    }

                    @Override
                    protected void onFailure(StatusInfo status) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onStart() {

                    }
                });

        //监听其他用户发送的消息
        Disposable disposable = ResourceHelper
                .observeMessagesOnMain()
                .filter(new Predicate<Message>() {
                    @Override
                    public boolean test(Message message) throws Exception {
                        // Only private messages from this peer pass; follow notices go to the
                        // second subscription instead.
                        return message.getConversationType() == Conversation.ConversationType.PRIVATE &&
                                message.getTargetId().equals(targetAccount) &&
                                !(message.getContent() instanceof FollowMessageContent);
                    }
                })
                .map(new Function<Message, TalkMessageItemBean>() {
                    @Override
                    public TalkMessageItemBean apply(Message message) throws Exception {
                        return TalkMessageItemBean.fromMessage(message);
                    }
                })
                .subscribeWith(new ResourceHelper.AutoDisposeObserver<TalkMessageItemBean>() {
                    @Override
                    public void onNext(TalkMessageItemBean item) {
                        adapter.updateOrAddMessage(item);
                        // Incoming messages scroll after 200 ms, and that scroll is dropped if the
                        // user is touching the list.
                        scrollToBottom(false);
                        // 将消息设为已读
                        messageViewModel.clearUnread(targetAccount, Conversation.ConversationType.PRIVATE.getValue());
                    }
                });
        disposables.add(disposable);

        //监听其他用户关注自己消息
        Disposable followDisposable = ResourceHelper
                .observeMessagesOnMain()
                .filter(new Predicate<Message>() {
                    @Override
                    public boolean test(Message message) throws Exception {
                        // Matches the same conversation as above but keeps only follow notices,
                        // which are never added to the list.
                        return message.getConversationType() == Conversation.ConversationType.PRIVATE &&
                                message.getTargetId().equals(targetAccount) &&
                                message.getContent() instanceof FollowMessageContent;
                    }
                })
                .subscribeWith(new ResourceHelper.AutoDisposeObserver<Message>() {
                    @Override
                    public void onNext(Message message) {
                        // A follow notice reloads the peer profile, which refreshes follow state
                        // and audio mode, and marks the conversation read.
                        messageViewModel.loadUserInfo(targetUserId);
                        messageViewModel.clearUnread(targetAccount, Conversation.ConversationType.PRIVATE.getValue());
                    }
                });
        disposables.add(followDisposable);
    }

    /**
     * 注册消息历史记录监听
     *
     */
    private void observeHistoryMessages() {
        messageViewModel.getTalkMessages()
                .observe(this, new BeanPresenter<TalkMessageListBean>(this) {
                    @Override
                    protected void onSuccess(TalkMessageListBean item) {
                        // While a target message is sought, every non-empty page is prepended and
                        // searched; an empty page, or no target, takes the normal path below.
                        if(targetMessageId > 0 && !item.messages.isEmpty()) {
                            adapter.prependMessages(item);
                            isLoadingHistory = false;
                            // index is taken from this page alone and used directly as the list
                            // position.
                            int index = item.indexOfMessageId(targetMessageId);
                            if(index < 0) {
                                //未找到，继续加载历史消息
                                scheduleHistoryLoad(false);
                            } else {
                                //自动滚动到当前消息索引位置
                                targetMessageId = -1;
                                binding.recyclerViewTalk.scrollToPosition(index);
                            }
                        } else {
                            //第一次添加数据
                            boolean firstLoad = adapter.getItemCount() == 0;
                            //填充列表
                            adapter.prependMessages(item);
                            // Only the first page scrolls to the end; older pages are added above
                            // without moving the view.
                            if(firstLoad) {
                                //第一次加载
                                scrollToBottom(true);
                            }
                            isLoadingHistory = false;
                        }
                    }

                    @Override
                    protected void onFailure(StatusInfo statusInfo) {
                        // Failure only clears the flag, so the next scroll near the top can try
                        // again.
                        isLoadingHistory = false;
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onStart() {

                    }
                });
    }

    /**
     * 注册用户信息监听
     *
     */
    private void observeUserInfo() {
        messageViewModel.getUserInfo()
                .observe(this, new BeanPresenter<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        // Kept for the send flags, the call screen and the settings screen.
                        targetUserInfo = data;
                        binding.setTipText(data.getDisplayName());
                        isFollowed = data.isFollowing();
                        // Audio mode is on only when the follow goes both ways.
                        binding.setAudioMode(data.isFollowing() && data.isFollowMe());
                        adapter.setPeerNickname(data.name);
                        adapter.setPeerInfo(data.guid, data.accid, data.avatar, data.getDisplayName());
                    }

                    @Override
                    protected void onFailure(StatusInfo statusInfo) {

                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onStart() {

                    }
                });
    }

    /**
     * 注册消息撤回监听
     *
     */
    private void observeRecallResult() {
        messageViewModel.getRecallResult()
                .observe(this, new BeanPresenter<BasicBean>(this) {
                    @Override
                    protected void onFailure(StatusInfo statusInfo) {
                        // Any failure without a success status shows the recall-failed toast.
                        if (statusInfo == null || !statusInfo.isSuccess()) {
                            TalkInfoActivity.this.showToast("消息撤回失败");
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    protected void onSuccess(BasicBean data) {

                    }

                    @Override
                    protected void onStart() {

                    }
                });
    }


    /**
     * With immediate set, the step runs synchronously through handleMessage; otherwise it is
     * queued 200 ms out. A pending request is removed first, so at most one is queued.
     */
    private void scheduleHistoryLoad(boolean immediate) {
        handler.removeMessages(MSG_LOAD_HISTORY);
        if(immediate) {
            // A fresh Message is passed straight to handleMessage, so it never enters the queue.
            android.os.Message message = new android.os.Message();
            message.what = MSG_LOAD_HISTORY;
            handleMessage(message);
        } else {
            handler.sendEmptyMessageDelayed(MSG_LOAD_HISTORY, 200);
        }
    }

    /**
     * Same scheme as scheduleHistoryLoad: the immediate form runs now, the delayed form replaces
     * any pending scroll.
     */
    private void scrollToBottom(boolean immediate) {
        handler.removeMessages(MSG_SCROLL_TO_BOTTOM);
        if(immediate) {
            android.os.Message message = new android.os.Message();
            message.what = MSG_SCROLL_TO_BOTTOM;
            handleMessage(message);
        } else {
            handler.sendEmptyMessageDelayed(MSG_SCROLL_TO_BOTTOM, 200);
        }
    }

    private void hidePanelsDelayed(boolean immediate) {
        // Always posted through the queue, even with 0 delay, so the hide runs after the current
        // event is handled.
        long delay = immediate ? 0 : ViewConfiguration.getDoubleTapTimeout();
        handler.removeMessages(MSG_HIDE_PANELS);
        handler.sendEmptyMessageDelayed(MSG_HIDE_PANELS, delay);
    }

    @Override
    public boolean handleMessage(android.os.Message msg) {
        if(msg.what == MSG_LOAD_HISTORY) {
            // Ignored once the target has been found or was never set, so only the target search
            // uses this code.
            if(targetMessageId > 0) {
                //存在目标消息
                loadHistory();
            }
        } else
        if (msg.what == MSG_SCROLL_TO_BOTTOM) {
            // Dropped while a finger is on the list so it does not pull against the user's scroll.
            if (isListTouched) {
                return true;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerViewTalk.getLayoutManager();
            if (layoutManager == null) {
                return true;
            }
            // Last adapter position; e.g. 30 items scroll to position 29.
            layoutManager.scrollToPosition(adapter.getItemCount() - 1);
        } else if (msg.what == MSG_SHOW_EMOJI) {
            // The delayed half of showEmojiPanel; hideEmojiPanel removes this message if the panel
            // is closed first.
            binding.emojiPickerView.setVisibility(VISIBLE);
        } else if (msg.what == MSG_SHOW_KEYBOARD) {
            showKeyboard();
        } else if (msg.what == MSG_HIDE_PANELS) {
            hideKeyboard();
            hideMorePanel();
            hideEmojiPanel();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICTURE) {
            if (resultCode != RESULT_OK) {
                return;
            }
            ArrayList<PictureInfo> pictures = SPPicker.obtainResult(data);
            // An empty result means nothing was picked.
            if (pictures.isEmpty()) {
                return;
            }
            // Only the first picture is sent, with its uri, width and height.
            PictureInfo picture = pictures.get(0);
            messageViewModel.sendImage(selfUserId, targetAccount,
                    picture.getUri(), picture.getWidth(), picture.getHeight(),
                    targetUserInfo != null && (targetUserInfo.isOfficial() || targetUserInfo.isVip()));
            messageViewModel.updateQuestProcess();
        } else if (requestCode == REQUEST_USER_DYNAMIC) {
            if (resultCode == RESULT_OK) {
                messageViewModel.loadUserInfo(targetUserId);
            }
        } else if (requestCode == REQUEST_RECHARGE) {
            if(resultCode == RESULT_OK) {
                // The cached dialog is discarded; the next gift click calls loadGiftList and
                // builds a new one.
                giftDialog = null;
            }
        } else if (requestCode == REQUEST_TALK_MORE) {
            if(resultCode == RESULT_OK) {
                // The list is emptied before loadHistory, so, when no target message is pending,
                // the reloaded page counts as a first load and scrolls to the end.
                adapter.clearMessages();
                loadHistory();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDurationChanged(long l, String s) {

    }

    @Override
    public void onCallDisconnected(RongCallSession rongCallSession, RongCallCommon.CallDisconnectedReason callDisconnectedReason) {

    }

    @Override
    public void onCallOutgoing(RongCallSession rongCallSession, SurfaceView surfaceView) {
        // Fires for any outgoing call CallManager reports while this screen is registered. It
        // hides the loading view from initCallButton, hands the peer profile to CallManager, and
        // opens the call screen as a new task from the application context.
        hideLoading();
        CallManager.getInstance().setUserInfo(targetUserInfo.guid, targetUserInfo.accid, targetUserInfo.avatar, targetUserInfo.getDisplayName());
        Router.getInstance()
                .build("message/activity/audioCall")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start(BaseApplication.instance);
    }

    @Override
    public void onCallConnected(RongCallSession rongCallSession, SurfaceView surfaceView) {

    }
}
