/*
 * Screen for composing and publishing a feed post made of text with topic and friend mentions,
 * pictures, and one recorded audio clip. onCreate wires the listeners and then subscribes to four
 * view-model results. Picture uploads and audio uploads feed back into the picture layout and the
 * bound media info, and a successful publish closes the screen. Pickers for pictures, previews,
 * topics and friends return through onActivityResult, keyed by the request codes. The keyboard,
 * the emoji panel and the record panel are kept apart: opening one hides the others, and delayed
 * show runnables on a shared handler are cancelled by the matching hide call.
 */
package cn.alvezo.im.app.dynamic.publish;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import cn.valdevia.library.picture.picker.SPPicker;
import cn.valdevia.library.picture.viewer.SPViewer;
import cn.valdevia.library.picture.widget.PictureLayout;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.dynamic.R;
import cn.alvezo.im.app.dynamic.binding.PublishDynamicBinding;
import cn.alvezo.im.app.dynamic.model.DynamicViewModel;
import cn.alvezo.im.app.dynamic.model.bean.DynamicUploadInfoBean;
import cn.alvezo.im.app.dynamic.widget.AtFriendSpan;
import cn.alvezo.im.app.dynamic.widget.AudioShowView;
import cn.alvezo.im.app.dynamic.widget.LongTextLengthFilter;
import cn.alvezo.im.app.dynamic.widget.TopicSpan;
import cn.alvezo.im.app.room.model.RoomProvider;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.DynamicItemBean;
import cn.alvezo.library.repository.bean.DynamicMediaInfoBean;
import cn.alvezo.library.repository.bean.DynamicTopicItemBean;
import cn.alvezo.library.repository.bean.UploadAvatarInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.widget.AlertDialog;
import cn.alvezo.library.resource.widget.PermissionDialog;
import cn.alvezo.library.resource.widget.TakePictureDialog;
import cn.alvezo.library.widget.EmojiManager;
import cn.alvezo.library.widget.EmojiPickerView;
import cn.alvezo.library.widget.EmojiSpanInfo;
import cn.alvezo.library.widget.MentionEditText;

import com.example.library.audio.controller.AlarmRecorder;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 发布动态
 */
@Route(path = "dynamic/activity/publishDynamic")
public class PublishDynamicActivity extends BaseActivity {
    /**
     * Request codes passed to startForResult and to the pickers. onActivityResult branches on
     * them, and any other code goes to the superclass.
     */
    private static final int REQUEST_PICTURE = 1;
    private static final int REQUEST_PREVIEW = 2;
    private static final int REQUEST_TOPIC = 3;
    private static final int REQUEST_FRIEND = 4;

    /**
     * Generated data binding. Besides the views, it holds screen state that is read back here:
     * media info, media count, remaining character count, and the emojiShown and audioShown panel
     * flags.
     */
    private PublishDynamicBinding binding;
    private DynamicViewModel viewModel;
    /**
     * Created in initAudio, which onCreate runs before any pause can happen, so onPause and
     * sendDynamic call it without a null check.
     */
    private AlarmRecorder recorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dynamic_activity_publish_dynamic);
        // The view model must be initialised here, before the observe calls below subscribe to its
        // live data.
        viewModel = ViewModelProviders.of(this).get(DynamicViewModel.class)
                .init(RelationshipStore.getDynamicRepository(), RelationshipStore.getUploadNotifyProxy(), ViewModelFactory.getInstance());

        initBackButton();
        initSendButton();
        initEditor();
        initPictureLayout();
        initAudio();

        initPanelToggle();
        initEmojiPicker();
        initTopicButton();
        initAtFriendButton();
        initRecordButton();

        observePublishResult();
        observeAvatarUpload();
        observeUploadInfo();
        observeMediaInfo();

        // An optional topicInfo extra preselects a topic. Without a bundle or without that key,
        // the editor starts empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null || !bundle.containsKey("topicInfo"))
            return;

        DynamicTopicItemBean topicItem = bundle.getParcelable("topicInfo");
        binding.mentionEditText.insertMention(new TopicSpan(topicItem));
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
        hidePanel();
        hideRecordPanel();

        // These checks run before the stop calls below, so each toast reflects what was active
        // when the screen paused.
        if (binding.recordView.isRecording()) {
            showToast("停止录音");
        }
        if (binding.recordView.isPlaying()) {
            showToast("停止播放");
        }

        // Leaving the screen ends recording and playback and puts the record view back to its
        // recording state, so neither continues while paused.
        recorder.stopRecording(true);
        recorder.stopPlayback();
        binding.recordView.resumeRecordingState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.recordView.reset();
    }

    private void initBackButton() {
        binding.setDeleteClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initSendButton() {
        binding.setCommentClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first attempt is sent with moderated set to true. Only the confirmation
                // dialog in observePublishResult resends with false.
                sendDynamic(true);
            }
        });
    }

    /**
     * Collects the trimmed text, the pictures, the mentions and the media count, then calls
     * exactly one of three publish methods. The outcome arrives through getPublishLiveData.
     */
    private void sendDynamic(boolean moderated) {
        String message = binding.mentionEditText.getText().toString().trim();
        ArrayList<Uri> pictureList = binding.pictureLayout.getPictureList();
        // At least one of text, a picture or recorded media is required. Text made only of
        // whitespace counts as empty because of the trim.
        if (StringUtils.isEmpty(message) && pictureList.isEmpty() && binding.getMediaInfo() == null) {
            showToast("请填写动态内容或动态图片");
            return;
        }

        // Spans are scanned in list order. If several TopicSpan entries exist, the last one's
        // itemId wins, while every AtFriendSpan user is collected. With no topic span, topicId
        // stays null.
        String topicId = null;
        ArrayList<UserInfoBean> atFriendList = new ArrayList<>();
        Iterator<EmojiSpanInfo> iterator = binding.mentionEditText.getMentionSpanList().iterator();
        while (iterator.hasNext()) {
            EmojiSpanInfo emojiSpanInfo = iterator.next();
            if (emojiSpanInfo instanceof TopicSpan) {
                topicId = ((TopicSpan) emojiSpanInfo).getTopic().itemId;
            } else if (emojiSpanInfo instanceof AtFriendSpan) {
                atFriendList.add(((AtFriendSpan) emojiSpanInfo).getUserInfo());
            }
        }

        // The media count cycled by initPanelToggle is sent as the label id.
        int labelId = binding.getMediaCount();

        // Recording and playback are stopped before the publish call; these are the same steps
        // onPause runs.
        recorder.stopRecording(true);
        recorder.stopPlayback();
        binding.recordView.resumeRecordingState();

        // Pictures take precedence. With both pictures and media info set, publishMediaDynamic is
        // called and the audio is not passed; for example, two pictures plus a clip go out as a
        // picture post.
        if (!pictureList.isEmpty()) {
            viewModel.publishMediaDynamic(moderated, message, pictureList, topicId, atFriendList, labelId);
        } else if (binding.getMediaInfo() != null) {
            viewModel.publishVideoDynamic(moderated, message, binding.getMediaInfo().audioUrl, binding.getMediaInfo().audioDuration, topicId, atFriendList, labelId);
        } else {
            viewModel.publishDynamic(moderated, message, topicId, atFriendList, labelId);
        }
    }

    private void initEditor() {
        // The length filter receives the editor itself. The counter below subtracts getTextLength
        // from a budget of 1000 rather than using the raw string length.
        binding.mentionEditText.setFilters(new InputFilter[]{new LongTextLengthFilter(binding.mentionEditText)});

        // 按下时延迟弹出键盘
        binding.mentionEditText.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press starts the delayed keyboard. Returning false leaves the touch to
                // the editor for its normal cursor handling.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showKeyboardDelayed();
                }
                return false;
            }
        });

        // 监听@或#字符
        binding.mentionEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A net growth of exactly one character is treated as a typed character, and the
                // last character of the changed range is checked. A one-character paste of @ or #
                // also opens a list. Larger edits never do.
                if (count - before == 1) {
                    // Example: typing "a@" gives start 1, before 0 and count 1, so the character
                    // at index 1, "@", is read.
                    String addedText = s.subSequence(start + count - 1, start + count).toString();
                    if (addedText.equals("@")) {
                        Router.getInstance().route("message/activity/friendList")
                                .startForResult(PublishDynamicActivity.this, REQUEST_FRIEND);
                    } else if (addedText.equals("#")) {
                        Router.getInstance().route("dynamic/activity/dynamicTopicList")
                                .withBoolean("selectedMode", true)
                                .startForResult(PublishDynamicActivity.this, REQUEST_TOPIC);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The remaining count is clamped at zero, so 1005 counted characters show 0 rather
                // than -5.
                int remainCount = 1000 - binding.mentionEditText.getTextLength();
                binding.setCount(remainCount < 0 ? 0 : remainCount);
            }
        });

        // 键盘动作：文本以换行结尾时消费该事件
        binding.mentionEditText.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A null event means the IME sent an action such as Done, Next or Go. A non-null
                // event with IME_NULL comes from an Enter key press.
                if (event == null) {
                    if (actionId == EditorInfo.IME_ACTION_DONE
                            || actionId == EditorInfo.IME_ACTION_NEXT
                            || actionId == EditorInfo.IME_ACTION_GO) {
                        String message = binding.mentionEditText.getText().toString();
                        // The length check keeps substring from receiving -1 on an empty editor.
                        // When the text ends in a newline, true is returned and the action is
                        // consumed.
                        String endChar = message.length() > 0 ? message.substring(binding.mentionEditText.length() - 1) : "";
                        return endChar.equals("\n");
                    }
                } else if (actionId == EditorInfo.IME_NULL) {
                    String message = binding.mentionEditText.getText().toString();
                    String endChar = message.length() > 0 ? message.substring(binding.mentionEditText.length() - 1) : "";
                    return endChar.equals("\n");
                }

                // Any other combination of action and event is left to the default handling.
                return false;
            }
        });

        // 显示默认字数
        binding.setCount(1000);
    }

    private void initPictureLayout() {
        binding.pictureLayout.setOnPictureListener(new PictureLayout.OnPictureListener() {
            @Override
            public void onAddClick() {
                // All three input surfaces are closed before the picker opens.
                hideKeyboard();
                hidePanel();
                hideRecordPanel();
                // The picker is limited to the slots left out of four, so with one picture shown
                // up to three more can be chosen. Picks come back under REQUEST_PICTURE and are
                // uploaded before they appear.
                TakePictureDialog.startPicker(PublishDynamicActivity.this, 4 - binding.pictureLayout.getPictureCount(), REQUEST_PICTURE);
            }

            @Override
            public void onPictureRemoved(int position, Uri uri) {
                binding.pictureLayout.removePicture(position);

                // The record view's tip is shown only while at least one picture remains. The same
                // rule runs when the record panel opens.
                if (binding.pictureLayout.getPictureCount() == 0) {
                    binding.recordView.hideTip();
                } else {
                    binding.recordView.showTip();
                }
            }

            @Override
            public void onPictureClick(int position, Uri uri) {
                // The viewer is opened as editable, and its result under REQUEST_PREVIEW replaces
                // the whole picture list.
                SPViewer.builder()
                        .setPictures(binding.pictureLayout.getPictureList())
                        .setStartIndex(position)
                        .setEditable(true)
                        .start(PublishDynamicActivity.this, REQUEST_PREVIEW);
            }
        });
    }

    private void initAudio() {
        binding.audioShowView.setOnAudioShowListener(new AudioShowView.OnAudioShowListener() {
            @Override
            public void onAudioClick(DynamicMediaInfoBean dynamicMediaInfo) {
                // Tapping the clip plays it through the same recorder. The playback listener below
                // drives the remaining-time display.
                recorder.startPlayback(dynamicMediaInfo.audioUrl, dynamicMediaInfo.audioDuration);
            }
        });

        binding.imageDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.getMediaInfo() == null)
                    return;

                // Clearing the media info removes the clip from what sendDynamic publishes, and
                // from its empty-content check.
                binding.setMediaInfo((DynamicMediaInfoBean) null);
            }
        });

        recorder = new AlarmRecorder(this);
        // Passes 90 000 and 10 000, written as seconds times 1000.
        recorder.setDurationLimits(90 * 1000, 10 * 1000);
        // Start and stop are paired. Start pauses the room provider and keeps the screen on; stop
        // resumes the provider and clears the flag.
        recorder.addRecordListener(new AlarmRecorder.RecordListener() {
            @Override
            public void onRecordStart() {
                ((RoomProvider) Router.getInstance().route("roomV2/provider/room").getProvider()).pauseForCall();

                getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onRecordInterrupted() {

            }

            @Override
            public void onRecordError() {

            }

            @Override
            public void onRecordLevel(boolean isSuccess, int duration, long progress) {

            }

            @Override
            public void onRecordProgress(int maxAmplitude) {

            }

            @Override
            public void onRecordComplete(File newFile, long duration) {

            }

            @Override
            public void onRecordStop() {
                ((RoomProvider) Router.getInstance().route("roomV2/provider/room").getProvider()).resumeAfterCall();

                // setFlags with value 0 under the keep-screen-on mask clears just that flag and
                // leaves the other window flags as they are.
                getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });

        // Playback likewise brackets itself with enterSilentMode and exitSilentMode on the room
        // provider, together with the keep-screen-on flag.
        recorder.addPlaybackListener(new AlarmRecorder.PlaybackListener() {
            @Override
            public void onPlayStart() {
                ((RoomProvider) Router.getInstance().route("roomV2/provider/room").getProvider()).enterSilentMode();

                getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            // Uses the long position and duration pair. Example: at position 30 000 of 90 000, the
            // view is given 60 000.
            @Override
            public void onPlayProgress(String path, long positionSeconds, long durationSeconds, long position, long duration) {
                // During playback the view shows the time left, duration minus position.
                binding.audioShowView.setCurrentPosition(duration - position);
            }

            // The completed flag is not read. Whether playback finished or was stopped, the view
            // is reset to the full duration.
            @Override
            public void onPlayStop(boolean completed, String path, long durationSeconds, long duration) {
                ((RoomProvider) Router.getInstance().route("roomV2/provider/room").getProvider()).exitSilentMode();

                getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                // On stop, the full duration is shown, not the difference.
                binding.audioShowView.setCurrentPosition(duration);
            }
        });
    }

    private void initPanelToggle() {
        binding.setMoreClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click cycles the media count 0, 1, 2, then back to 0. Any other value falls
                // through the switch unchanged.
                switch (binding.getMediaCount()) {
                    case 0:
                        binding.setMediaCount(1);
                        break;
                    case 1:
                        binding.setMediaCount(2);
                        break;
                    case 2:
                        binding.setMediaCount(0);
                        break;
                }
            }
        });
    }

    private void initEmojiPicker() {
        binding.setEmojiClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePanel();
            }
        });

        binding.emojiPicker.setOnEmojiSelectListener(new EmojiPickerView.OnEmojiSelectListener() {
            @Override
            public void onEmojiSelected(String code) {
                Editable editable = binding.mentionEditText.getText();
                // The /DEL code is turned into a delete key press, so the editor removes text as a
                // backspace would.
                if (code.equals("/DEL")) {
                    binding.mentionEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } else {
                    int start = binding.mentionEditText.getSelectionStart();
                    int end = binding.mentionEditText.getSelectionEnd();
                    // With no selection, the positions come back as -1. Clamping them to 0 inserts
                    // at the start, because Editable.replace would throw on a negative index.
                    start = start < 0 ? 0 : start;
                    end = end < 0 ? 0 : end;

                    // Replacing from start to end means a selected range is overwritten by the
                    // emoji.
                    editable.replace(start, end, EmojiManager.toSpannable(PublishDynamicActivity.this, code));
                }
            }
        });
    }

    private void initTopicButton() {
        binding.setTextClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same topic list as typing #, but from the button, after closing every
                // input surface.
                hideKeyboard();
                hidePanel();
                hideRecordPanel();

                Router.getInstance().route("dynamic/activity/dynamicTopicList")
                        .withBoolean("selectedMode", true)
                        .startForResult(PublishDynamicActivity.this, REQUEST_TOPIC);
            }
        });
    }

    private void initAtFriendButton() {
        binding.setMentionClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                hidePanel();
                hideRecordPanel();

                // Opens the same friend list as typing @, after closing every input surface.
                Router.getInstance().route("message/activity/friendList").startForResult(PublishDynamicActivity.this, REQUEST_FRIEND);
            }
        });
    }

    private void initRecordButton() {
        binding.setAudioClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both granted and denied toggle the record panel. Only the tip's visibility
                // depends on the picture count, as in onPictureRemoved; the other three callbacks
                // do nothing.
                PermissionDialog.requestAudio(PublishDynamicActivity.this, new PermissionDialog.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        toggleRecordPanel();
                        if (binding.pictureLayout.getPictureCount() == 0) {
                            binding.recordView.hideTip();
                        } else {
                            binding.recordView.showTip();
                        }
                    }

                    @Override
                    public void onDenied() {
                        toggleRecordPanel();
                        if (binding.pictureLayout.getPictureCount() == 0) {
                            binding.recordView.hideTip();
                        } else {
                            binding.recordView.showTip();
                        }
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

        binding.recordView.setOnAudioRecordListener(new AudioRecordView.OnAudioRecordListener() {
            @Override
            public void onRecordSelected(String filePath, int duration) {
                // A finished recording is uploaded as a file URI with its duration. The result
                // arrives through getMediaInfoLiveData.
                viewModel.uploadVideo(Uri.fromFile(new File(filePath)), duration);
            }
        });
    }

    private void observePublishResult() {
        viewModel.getPublishLiveData().observe(this, new BeanPresenter<DynamicItemBean>(this) {
            @Override
            protected void onSuccess(DynamicItemBean dynamicItemBean) {
                // A successful publish returns RESULT_OK to the caller and closes the screen.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onFailure(StatusInfo status) {
                // Status code 4001 opens a dialog instead of the error message. Its button wired
                // as the negative button calls sendDynamic(false), which re-reads the current
                // editor content; the other button has no listener.
                if (status != null && status.code == 4001) {
                    new AlertDialog(PublishDynamicActivity.this)
                            .setTitleText("文中敏感字将以*号代替")
                            .setPositiveButton("取消", null)
                            .setNegativeButton("确定", new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    sendDynamic(false);
                                }
                            })
                            .show();
                } else {
                    showFailureMessage(status);
                }
            }
        });
    }

    private void observeAvatarUpload() {
        viewModel.getUploadAvatarLiveData().observe(this, new BeanPresenter<UploadAvatarInfoBean>(this) {
            @Override
            protected void onSuccess(UploadAvatarInfoBean uploadAvatarInfo) {
                // Avatar upload results also append their file name to the picture layout.
                binding.pictureLayout.addPicture(uploadAvatarInfo.filename);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }
        });
    }

    private void observeUploadInfo() {
        viewModel.getUploadInfoLiveData().observe(this, new BeanPresenter<DynamicUploadInfoBean>(this) {
            @Override
            protected void onSuccess(DynamicUploadInfoBean uploadInfo) {
                // Each uploaded path is appended in order, and then the upload status message is
                // shown.
                for (String path : uploadInfo.paths) {
                    binding.pictureLayout.addPicture(path);
                }
                showStatusMessage(uploadInfo.status);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }
        });
    }

    private void observeMediaInfo() {
        viewModel.getMediaInfoLiveData().observe(this, new BeanPresenter<DynamicMediaInfoBean>(this) {
            @Override
            protected void onSuccess(DynamicMediaInfoBean mediaInfo) {
                // The clip is bound and displayed, and the record panel is closed and reset for a
                // next recording.
                binding.setMediaInfo(mediaInfo);
                binding.audioShowView.setAudioInfo(mediaInfo);
                hideRecordPanel();
                binding.recordView.reset();
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // In the known branches, results without RESULT_OK are ignored. Only unknown request codes
        // reach the superclass.
        if (requestCode == REQUEST_PICTURE) {
            if (resultCode == RESULT_OK) {
                ArrayList<Uri> pictureList = SPPicker.getPictures(data);
                // Chosen pictures are not shown yet. They appear after uploadImages reports back
                // through observeUploadInfo.
                viewModel.uploadImages(pictureList);
            }
        } else if (requestCode == REQUEST_PREVIEW) {
            if (resultCode == RESULT_OK) {
                ArrayList<Uri> pictureList = SPViewer.getPictures(data);
                binding.pictureLayout.setPictureList(pictureList);
            }
        }
        // 话题
        else if (requestCode == REQUEST_TOPIC) {
            if (resultCode == RESULT_OK) {
                // If the topic list was opened by typing #, that character sits just before the
                // cursor and is removed so only the span remains. Example: text "go #" with the
                // cursor at 4 deletes index 3.
                int atPosition = binding.mentionEditText.getSelectionStart();
                if (atPosition > 0) {
                    Editable editable = binding.mentionEditText.getText();
                    CharSequence atSequence = editable.subSequence(atPosition - 1, atPosition);
                    String atSymbol = atSequence.toString();
                    if (atSymbol.equals("#")) {
                        binding.mentionEditText.getText().delete(atPosition - 1, atPosition);
                    }
                }

                DynamicTopicItemBean topicItem = data.getParcelableExtra("topicInfo");

                // 只能添加一个话题
                MentionEditText.MentionRange mentionRange = binding.mentionEditText.findFirstMention(TopicSpan.class);
                if (mentionRange != null)
                    binding.mentionEditText.removeMention(mentionRange);

                // Any existing topic span was removed above, so the new one, placed at index 0,
                // leaves the text starting with a single topic.
                binding.mentionEditText.insertMention(0, new TopicSpan(topicItem));
            }
        } else if (requestCode == REQUEST_FRIEND) {
            if (resultCode == RESULT_OK) {
                // The same cleanup as for topics, applied here to a typed @ just before the
                // cursor.
                int atPosition = binding.mentionEditText.getSelectionStart();
                if (atPosition > 0) {
                    Editable editable = binding.mentionEditText.getText();
                    CharSequence atSequence = editable.subSequence(atPosition - 1, atPosition);
                    String atSymbol = atSequence.toString();
                    if (atSymbol.equals("@")) {
                        binding.mentionEditText.getText().delete(atPosition - 1, atPosition);
                    }
                }

                UserInfoBean userInfo = data.getParcelableExtra("userInfo");
                // A user already mentioned is not inserted again. The early return happens after
                // the @ removal above, so the text keeps no @ and gains no span.
                ArrayList<MentionEditText.MentionRange> mentionRangeList = binding.mentionEditText.getMentionsOf(AtFriendSpan.class);
                for (MentionEditText.MentionRange mentionRange : mentionRangeList) {
                    // This check guards the cast below.
                    if (!(mentionRange.getSpan() instanceof AtFriendSpan))
                        continue;

                    AtFriendSpan atFriendSpan = (AtFriendSpan) mentionRange.getSpan();
                    if (atFriendSpan.getUserInfo().equals(userInfo))
                        return;
                }

                binding.mentionEditText.insertMention(new AtFriendSpan(userInfo));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Set once the delayed keyboard has moved the cursor to the end. hideKeyboard clears it, so
     * the cursor jumps to the end only on the first show after each hide.
     */
    private boolean cursorPlaced;
    /**
     * Created on the thread that builds the activity, and shared by the keyboard runnable and the
     * emoji panel runnable.
     */
    private Handler handler = new Handler();
    private Runnable showKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            binding.mentionEditText.requestFocus();

            if (!cursorPlaced) {
                binding.mentionEditText.setSelection(binding.mentionEditText.getText().length());
                cursorPlaced = true;
            }

            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            assert im != null;
            im.showSoftInput(binding.mentionEditText, 0);
        }
    };

    private void showKeyboardDelayed() {
        hidePanel();
        hideRecordPanel();

        // The keyboard is requested 200 ms later. hideKeyboard removes a post that is still
        // pending.
        handler.postDelayed(showKeyboardRunnable, 200);
    }

    private void hideKeyboard() {
        // Resetting cursorPlaced and cancelling the pending runnable stop a delayed show from
        // reopening the keyboard after this hide.
        cursorPlaced = false;

        handler.removeCallbacks(showKeyboardRunnable);

        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        assert im != null;
        im.hideSoftInputFromWindow(binding.mentionEditText.getWindowToken(), 0);
        binding.mentionEditText.clearFocus();
    }

    private Runnable showPanelRunnable = new Runnable() {
        @Override
        public void run() {
            binding.setEmojiShown(true);
            binding.executePendingBindings();
        }
    };

    /**
     * The toggle reads the emojiShown flag from the binding, so the binding holds the panel state.
     */
    private void togglePanel() {
        if (binding.getEmojiShown()) {
            hidePanel();
        } else {
            showPanel();
        }
    }

    /**
     * The flag is set immediately and again by showPanelRunnable after 200 ms.
     * executePendingBindings applies it now rather than on the next frame.
     */
    private void showPanel() {
        hideKeyboard();
        hideRecordPanel();
        binding.mentionEditText.requestFocus();

        handler.postDelayed(showPanelRunnable, 200);
        binding.setEmojiShown(true);
        binding.executePendingBindings();
    }

    private void hidePanel() {
        // Cancelling the pending runnable keeps a recent showPanel from turning the panel back on
        // after this hide.
        handler.removeCallbacks(showPanelRunnable);
        binding.setEmojiShown(false);
        binding.executePendingBindings();
    }

    private void toggleRecordPanel() {
        if (binding.getAudioShown()) {
            hideRecordPanel();
        } else {
            showRecordPanel();
        }
    }

    /**
     * Opening the record panel closes the keyboard and the emoji panel first, so only one surface
     * is open at a time.
     */
    private void showRecordPanel() {
        hideKeyboard();
        hidePanel();
        binding.setAudioShown(true);
        binding.executePendingBindings();
    }

    private void hideRecordPanel() {
        binding.setAudioShown(false);
        binding.executePendingBindings();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open emoji or record panel and consumes the press. Only when both
        // are closed does it leave the screen.
        if (binding.getEmojiShown() || binding.getAudioShown()) {
            hideKeyboard();
            hidePanel();
            hideRecordPanel();
            return;
        }

        super.onBackPressed();
    }
}
