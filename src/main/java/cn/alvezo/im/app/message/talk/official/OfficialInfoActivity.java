/*
 * Shows one official account's conversation. The message list is fed by paged history, by a
 * ViewModel stream of single items and by the app-wide message channel. An input bar switches
 * among text with keyboard, an emoji panel, a more panel and a voice-record label. The "account"
 * extra keys everything: the notification cancelled, the unread counts cleared, the history
 * requested and the live messages accepted. Timed UI steps go through one Handler whose callback
 * is this activity. Rx subscriptions and pending handler messages are dropped in onDestroy.
 */
package cn.alvezo.im.app.message.talk.official;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;

import cn.valdevia.library.picture.picker.SPPicker;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.im.app.message.binding.OfficialInfoBinding;
import cn.alvezo.im.app.message.model.MessageViewModel;
import cn.alvezo.im.app.message.model.bean.TalkMessageItemBean;
import cn.alvezo.im.app.message.model.bean.TalkMessageListBean;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.widget.FollowMessageContent;
import cn.alvezo.library.resource.widget.PermissionDialog;
import cn.alvezo.library.resource.widget.VoiceRecordController;
import cn.alvezo.library.widget.EmojiManager;
import cn.alvezo.library.widget.EmojiPickerView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * 公众号消息
 */
@Route(path = "message/activity/officialInfo")
public class OfficialInfoActivity extends BaseActivity implements Handler.Callback {
    /**
     * These are the handler's what-codes, dispatched in handleMessage. Scroll and hide-all
     * requests remove their pending code before posting, so repeated calls collapse to one.
     * Pending keyboard and emoji codes are removed by hideKeyboard and hideEmojiPanel.
     */
    private static final int MSG_SCROLL_LATEST = 1;

    private static final int MSG_SHOW_EMOJI = 2;

    private static final int MSG_SHOW_KEYBOARD = 3;

    private static final int MSG_HIDE_ALL = 4;

    /**
     * The picker is started with this code, and onActivityResult returns early for it without
     * calling super.
     */
    private static final int REQUEST_PICTURE = 1;

    /**
     * The Handler takes the looper of the thread that builds the activity and calls back into
     * handleMessage.
     */
    private Handler handler = new Handler(this);

    private OfficialInfoBinding binding;

    private TalkMessageAdapter adapter;

    private MessageViewModel viewModel;

    private VoiceRecordController menuPopup;

    private String accountId;

    /**
     * Set before each history request and cleared by the history observer on success or failure,
     * so scrolling near the top sends at most one request at a time.
     */
    private boolean loadingHistory;

    /**
     * The caret is moved to the end only on the first showKeyboard after each hideKeyboard.
     */
    private boolean selectionInitialized;

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on the list. While it is set,
     * automatic scrolling is skipped, and a non-idle scroll state hides the panels.
     */
    private boolean userTouching = false;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, MessageResources.LayoutIds.message_activity_official_info);

        Bundle extras = getIntent().getExtras();
        // Every later step relies on accountId from the extras, so the screen closes at once
        // without them.
        if (extras == null) {
            finish();
            return;
        }

        // 数据初始化
        accountId = extras.getString("account");

        String avatarUrl = extras.getString("avatarUrl");
        String showName = extras.getString("showName");

        viewModel = ViewModelProviders.of(this).get(MessageViewModel.class)
                .setup(RelationshipStore.getUserRepository(), ViewModelFactory.getInstance());

        initBackButton();

        // The adapter is created here, so this must run before initAdapterListener and before
        // adapter.setOwner below.
        initRecyclerView();

        initAdapterListener();

        initInputListeners();

        initPlaceholderListener();

        initPictureListener();

        initAudioSwitchListener();

        initSwitchListener();

        initReserved();

        initEmojiListeners();

        initMoreListener();

        subscribeHistory();

        subscribeMessages();

        subscribeStatus();

        // 标题设置
        binding.setText(showName);

        // 头像设置
        adapter.setOwner(avatarUrl, showName);

        // 通知清除
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is accountId.hashCode(), so a null account throws here.
        notificationManager.cancel(accountId.hashCode());

        // 未读清除
        viewModel.clearUnread(accountId, Conversation.ConversationType.PRIVATE.getValue());
        // Both types are cleared: live messages are taken as PRIVATE, while history is loaded from
        // the SYSTEM conversation.
        viewModel.clearUnread(accountId, Conversation.ConversationType.SYSTEM.getValue());

        // 加载消息
        loadSystemMessages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        // Removing all pending messages stops delayed scroll, keyboard or panel steps from running
        // against a destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }

    private void initBackButton() {
        binding.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new OfficialSpaceDecoration(this));
        // A zero change duration lets an item updated in place by upsertMessage redraw without a
        // change animation.
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The panels are hidden only when a scroll starts under the user's finger, not for
                // programmatic scrolls. Passing true gives a zero delay.
                if (newState != RecyclerView.SCROLL_STATE_IDLE && userTouching) {
                    hidePanelsDelayed(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // onScrolled fires on every scroll step, so this can be hit many times;
                // loadingHistory turns the repeats into no-ops. For example, with 20 items,
                // scrolling up until the item at position 1 is the first visible one requests the
                // page older than adapter.getFirstMessageId().
                if (layoutManager.findFirstVisibleItemPosition() == 1) {
                    loadSystemMessages();
                }
            }
        });

        binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // MOVE and DOWN keep the flag true, and only UP or CANCEL clears it.
                userTouching = event.getAction() != MotionEvent.ACTION_UP
                        && event.getAction() != MotionEvent.ACTION_CANCEL;

                // On release, the keyboard and panels are hidden after the double-tap timeout.
                // CANCEL does not trigger this.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hidePanelsDelayed(false);
                }
                // Returning false leaves the touch to RecyclerView, so scrolling still works.
                return false;
            }
        });

        adapter = new TalkMessageAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    private void initAdapterListener() {
        adapter.setClickListener(new TalkMessageAdapter.MessageClickListener() {
            @Override
            public void onArticleClick(String articleId, String articleTitle) {
                // 公众号文章打开逻辑
                Router.getInstance().build("message/activity/officialArticle")
                        .withString("articleId", articleId)
                        .withString("articleTitle", articleTitle)
                        .navigate(OfficialInfoActivity.this);
            }

            @Override
            public void onFamilyClick(String operationType, String operationParam, String operationOptionId) {
                // The reply outcome arrives through getReplyResult, which subscribeStatus
                // observes, and only failures are shown.
                viewModel.replyToOfficialMessage(operationType, operationParam, operationOptionId);
            }
        });
    }

    private void loadSystemMessages() {
        if (loadingHistory) {
            return;
        }

        loadingHistory = true;
        // The first message id in the adapter anchors the older page. The result lands in
        // subscribeHistory, which prepends it.
        viewModel.loadHistory(accountId, Conversation.ConversationType.SYSTEM, adapter.getFirstMessageId());
    }

    private void initAudioSwitchListener() {
        // 请求权限后切换输入模式
        binding.ivSwitchAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input switches to voice mode whether the audio permission is granted or
                // denied. The other callbacks do nothing.
                PermissionDialog.requestAudio(OfficialInfoActivity.this, new PermissionDialog.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        switchToChatMode();
                    }

                    @Override
                    public void onDenied() {
                        switchToChatMode();
                    }

                    @Override
                    public void onRationaleConfirmed() {
                    }

                    @Override
                    public void onDeniedConfirmed() {
                    }

                    @Override
                    public void onOpenSettings() {
                    }
                });
            }
        });
    }

    /**
     * Closes keyboard and both panels, and swaps ivSwitchAudio for ivSwitchKeyboard.
     * ivSwitchKeyboard leads back through prepareTextInput.
     */
    private void switchToChatMode() {
        binding.editText.setVisibility(View.GONE);
        binding.tvAudioRecord.setVisibility(View.VISIBLE);
        hideKeyboard();
        hideEmojiPanel();
        hideMorePanel();

        // 隐藏当前按钮，显示切换键盘按钮
        binding.ivSwitchAudio.setVisibility(View.GONE);
        binding.ivSwitchKeyboard.setVisibility(View.VISIBLE);
    }

    /**
     * This only swaps visibilities back to text mode and leaves the keyboard and panels alone.
     * prepareTextInput does the same swap and also closes the panels and schedules the keyboard.
     */
    private void switchToNormalMode() {
        // 显示输入框和切换按钮，隐藏切换键盘按钮
        binding.tvAudioRecord.setVisibility(View.GONE);
        binding.editText.setVisibility(View.VISIBLE);
        binding.ivSwitchAudio.setVisibility(View.VISIBLE);
        binding.ivSwitchKeyboard.setVisibility(View.GONE);
    }

    private void initSwitchListener() {
        // 切换键盘按钮点击事件
        binding.ivSwitchKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prepareTextInput();
            }
        });
    }

    private void showKeyboard() {
        binding.editText.requestFocus();

        // For example, with "hello" in the box the caret goes to 5 the first time, and later taps
        // keep wherever the user placed it.
        if (!selectionInitialized) {
            binding.editText.setSelection(binding.editText.getText().length());
            selectionInitialized = true;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        assert imm != null;
        imm.showSoftInput(binding.editText, 0);
        // The immediate scroll still does nothing while userTouching is set.
        scrollToBottom(true);
    }

    private void hideKeyboard() {
        // Resetting here makes the next showKeyboard place the caret at the end again. Removing
        // MSG_SHOW_KEYBOARD cancels a delayed show queued by prepareTextInput.
        selectionInitialized = false;
        handler.removeMessages(MSG_SHOW_KEYBOARD);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        assert imm != null;
        imm.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0);
        binding.editText.clearFocus();
    }

    private void initEmojiListeners() {
        // 表情按钮点击事件
        binding.setOnEmojiClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEmojiPanel();
            }
        });

        // 表情选择监听器
        binding.emojiPickerView.setOnEmojiSelectListener(new EmojiPickerView.OnEmojiSelectListener() {
            @Override
            public void onEmojiSelected(String emoji) {
                Editable editable = binding.editText.getText();
                // The "/DEL" entry is sent as a delete key press, so the EditText's own key
                // handling decides what is removed.
                if (emoji.equals("/DEL")) {
                    binding.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    int start = binding.editText.getSelectionStart();
                    int end = binding.editText.getSelectionEnd();
                    // A negative selection is clamped to 0, and a negative end falls back to
                    // start, so the emoji is inserted rather than replacing text. For example,
                    // with the caret at 3 the emoji goes in at 3, and with 2..5 selected it
                    // replaces those characters.
                    if (start < 0) {
                        start = 0;
                    }
                    editable.replace(start, end >= 0 ? end : start, emoji);
                }
            }
        });
    }

    private void toggleEmojiPanel() {
        // Any state other than GONE, including INVISIBLE, counts as shown and leads to hiding.
        if (binding.emojiPickerView != null && binding.emojiPickerView.getVisibility() != View.GONE) {
            hideEmojiPanel();
        } else {
            showEmojiPanel();
        }
    }

    private void showEmojiPanel() {
        hideKeyboard();
        hideMorePanel();
        switchToNormalMode();
        binding.editText.requestFocus();
        // The panel is made visible now and again when MSG_SHOW_EMOJI fires 200 ms later.
        // hideEmojiPanel removes that pending message, so a quick toggle-off is not undone.
        handler.sendEmptyMessageDelayed(MSG_SHOW_EMOJI, 200);
        binding.emojiPickerView.setVisibility(View.VISIBLE);
        scrollToBottom(true);
    }

    private void hideEmojiPanel() {
        // The pending show must be removed, or a delayed MSG_SHOW_EMOJI would reopen the panel
        // just hidden.
        handler.removeMessages(MSG_SHOW_EMOJI);
        binding.emojiPickerView.setVisibility(View.GONE);
    }

    private void initMoreListener() {
        // 更多按钮点击事件
        binding.setOnMoreClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMorePanel();
            }
        });
    }

    private void toggleMorePanel() {
        if (binding.llMoreLayout.getVisibility() == View.GONE) {
            showMorePanel();
        } else {
            hideMorePanel();
        }
    }

    private void showMorePanel() {
        // Unlike showEmojiPanel, this does not call switchToNormalMode, so voice mode stays as it
        // is.
        hideKeyboard();
        hideEmojiPanel();
        binding.llMoreLayout.setVisibility(View.VISIBLE);
    }

    private void hideMorePanel() {
        binding.llMoreLayout.setVisibility(View.GONE);
    }

    private void initInputListeners() {
        // 输入框触摸事件
        binding.editText.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch-down on the box closes the panels, restores text mode and schedules the
                // keyboard. Returning false lets the EditText still take focus and place the
                // caret.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    prepareTextInput();
                }
                return false;
            }
        });

        // 输入框文本变化监听器
        binding.editText.addTextChangedListener(new EmojiManager.EmojiTextWatcher(binding.editText) {
            @Override
            public void afterTextChanged(Editable s) {
                // The base watcher's handling runs before the send/more buttons are updated.
                super.afterTextChanged(s);
                updateSendButton();
            }
        });

        binding.editText.addTextChangedListener(new TextWatcher() {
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

        // 输入框焦点变化监听器
        binding.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The send button depends on focus as well as text, so a focus change alone can
                // swap the buttons.
                updateSendButton();
            }
        });
    }

    private void initPlaceholderListener() {
        // 输入文字后显示的按钮，点击暂无处理
        binding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void prepareTextInput() {
        hideEmojiPanel();
        hideMorePanel();

        // 显示输入框和切换按钮，隐藏切换键盘按钮
        binding.tvAudioRecord.setVisibility(View.GONE);
        binding.editText.setVisibility(View.VISIBLE);
        binding.ivSwitchKeyboard.setVisibility(View.GONE);
        binding.ivSwitchAudio.setVisibility(View.VISIBLE);

        // The keyboard opens 200 ms later through MSG_SHOW_KEYBOARD. A hideKeyboard call in
        // between cancels it.
        handler.sendEmptyMessageDelayed(MSG_SHOW_KEYBOARD, 200);
    }

    private void updateSendButton() {
        // Trimmed, so whitespace-only input like "  " counts as empty and keeps ivMore.
        String text = binding.editText.getText().toString().trim();
        boolean hasText = !StringUtils.isEmpty(text);
        boolean hasFocus = binding.editText.hasFocus();

        // For example, "hi" with focus shows tvSend, "hi" without focus shows ivMore, and "  "
        // with focus shows ivMore.
        if (hasText && hasFocus) {
            binding.ivMore.setVisibility(View.GONE);
            binding.tvSend.setVisibility(View.VISIBLE);
        } else {
            binding.ivMore.setVisibility(View.VISIBLE);
            binding.tvSend.setVisibility(View.GONE);
        }
    }

    private void initReserved() {

    }

    private void initPictureListener() {
        // 点击相册
        binding.setOnAlbumClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At most one picture is picked, at quality 80, and the result is tagged with
                // REQUEST_PICTURE.
                SPPicker.getInstance()
                        .setMaxCount(1)
                        .setQuality(80)
                        .start(OfficialInfoActivity.this, REQUEST_PICTURE);
            }
        });
    }

    private void subscribeMessages() {
        // 订阅新消息
        viewModel.getTalkMessageItem().observe(this, new BeanPresenter<TalkMessageItemBean>(this) {
            @Override
            protected void onSuccess(TalkMessageItemBean bean) {
                // Upsert then scroll at once, unless the user is touching the list.
                adapter.upsertMessage(bean);
                scrollToBottom(true);
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {

            }

            @Override
            protected void onLoading() {

            }

            @Override
            protected void onFinish() {

            }
        });

        // 订阅消息通道
        Disposable subscribe = ResourceHelper.observeMessagesOnMain()
                .filter(new Predicate<Message>() {
                    @Override
                    public boolean test(Message message) throws Exception {
                        // Only private messages for this account that are not follow messages get
                        // through. Follow messages go to the second subscription, so each message
                        // for this account is handled by exactly one of the two.
                        return message.getConversationType() == Conversation.ConversationType.PRIVATE//私信
                                && message.getTargetId().equals(accountId)//目标是当前公众号
                                && !(message.getContent() instanceof FollowMessageContent);// 消息不是关注消息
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
                    public void onNext(TalkMessageItemBean bean) {
                        adapter.upsertMessage(bean);
                        // A delayed scroll (200 ms) collapses a burst of incoming messages into
                        // one scroll. The PRIVATE unread count is cleared because the message
                        // arrived while this screen was open.
                        scrollToBottom(false);
                        viewModel.clearUnread(accountId, Conversation.ConversationType.PRIVATE.getValue());
                    }
                });
        // Kept in disposables so onDestroy ends the subscription.
        disposables.add(subscribe);

        // 收到关注消息时只清除未读
        subscribe = ResourceHelper.observeMessagesOnMain()
                .filter(new Predicate<Message>() {
                    @Override
                    public boolean test(Message message) throws Exception {
                        return message.getConversationType() == Conversation.ConversationType.PRIVATE
                                // 目标是当前公众号
                                && message.getTargetId().equals(accountId)
                                // 消息是关注消息
                                && message.getContent() instanceof FollowMessageContent;
                    }
                })
                .subscribeWith(new ResourceHelper.AutoDisposeObserver<Message>() {
                    @Override
                    public void onNext(Message data) {
                        // Follow messages are never added to the list; they only clear the unread
                        // count.
                        viewModel.clearUnread(accountId, Conversation.ConversationType.PRIVATE.getValue());
                    }
                });
        disposables.add(subscribe);
    }

    private void subscribeHistory() {
        viewModel.getTalkMessages().observe(this, new BeanPresenter<TalkMessageListBean>(this) {
            @Override
            protected void onSuccess(TalkMessageListBean bean) {
                // Emptiness is checked before prepending, so only the first page jumps to the
                // bottom. For example, an empty adapter given 20 messages scrolls to position 19,
                // while later pages leave the view where it is.
                boolean nothingAdapter = adapter.getItemCount() == 0;
                adapter.prependMessages(bean);

                if (nothingAdapter) {
                    scrollToBottom(true);
                }
                // Clearing the flag lets the next scroll near the top request an older page.
                loadingHistory = false;
            }

            @Override
            protected void onLoading() {

            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                // The flag is cleared on failure as well, so one failed request does not stop
                // paging for good.
                loadingHistory = false;
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    private void subscribeStatus() {
        // 操作结果，失败时提示
        viewModel.getReplyResult().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {

            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                showStatusMessage(statusInfo);
            }
        });
    }

    /**
     * The immediate path runs handleMessage on the current thread with a fresh Message. Removing
     * any pending scroll first stops an older delayed scroll from firing afterwards.
     */
    private void scrollToBottom(boolean immediate) {
        handler.removeMessages(MSG_SCROLL_LATEST);
        if (immediate) {
            android.os.Message message = new android.os.Message();
            message.what = MSG_SCROLL_LATEST;
            handleMessage(message);
        } else {
            handler.sendEmptyMessageDelayed(MSG_SCROLL_LATEST, 200);
        }
    }

    private void hidePanelsDelayed(boolean delayed) {
        // true gives a 0 ms delay (still posted), and false waits the system double-tap timeout.
        // So a drag hides the panels on the next loop, while a plain release waits.
        long delay = delayed ? 0 : ViewConfiguration.getDoubleTapTimeout();
        handler.removeMessages(MSG_HIDE_ALL);
        handler.sendEmptyMessageDelayed(MSG_HIDE_ALL, delay);
    }

    @Override
    public boolean handleMessage(android.os.Message msg) {
        if (msg.what == MSG_SCROLL_LATEST) {
            // Auto-scroll is skipped while the user is dragging, so it does not fight the finger.
            if (userTouching) {
                return true;
            }
            LinearLayoutManager manager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
            if (manager == null) {
                return true;
            }
            // Scrolls to the last adapter position; for example, with 12 items it goes to position
            // 11.
            manager.scrollToPosition(adapter.getItemCount() - 1);
        } else if (msg.what == MSG_SHOW_EMOJI) {
            binding.emojiPickerView.setVisibility(View.VISIBLE);
        } else if (msg.what == MSG_SHOW_KEYBOARD) {
            showKeyboard();
        } else if (msg.what == MSG_HIDE_ALL) {
            hideKeyboard();
            hideMorePanel();
            hideEmojiPanel();
        }
        // Returning true tells the Handler that every message was consumed here.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICTURE) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
