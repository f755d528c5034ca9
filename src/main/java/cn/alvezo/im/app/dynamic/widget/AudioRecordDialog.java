/*
 * Runs as a full-width activity pinned to the bottom of the screen like a dialog. It records a
 * voice clip, or starts from one passed in, and uploads it as a comment on a post. Its extras are
 * dynamicId, an optional audioFile and audioLength, and it closes at once without them. A chosen
 * recording goes to DynamicViewModel.uploadMediaFile. A successful comment result is returned with
 * RESULT_OK, carrying dynamicId and the new comment. Any permission outcome other than granted
 * closes it.
 */
package cn.alvezo.im.app.dynamic.widget;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.binding.AudioRecordDialogBinding;
import cn.alvezo.im.app.dynamic.model.DynamicViewModel;
import cn.alvezo.im.app.dynamic.publish.AudioRecordView;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.widget.PermissionDialog;

import java.io.File;

/**
 * 录音对话框
 */
@Route(path = "dynamic/activity/audioRecordDialog")
public class AudioRecordDialog extends BaseActivity {

    private AudioRecordDialogBinding binding;

    private String dynamicId;

    private DynamicViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, DynamicResources.LayoutRes.dynamic_dialog_audio_record);
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no post to comment on; the return stops the setup below from
        // running.
        if (bundle == null) {
            finish();
            return;
        }

        dynamicId = bundle.getString("dynamicId");
        File file = (File) bundle.getSerializable("audioFile");
        long audioDuration = bundle.getLong("audioLength");

        // The view model is scoped to this activity and initialized with the repository, the
        // upload notifier and the factory before any listener can use it.
        viewModel = ViewModelProviders.of(this).get(DynamicViewModel.class)
                .init(RelationshipStore.getDynamicRepository(), RelationshipStore.getUploadNotifyProxy(), ViewModelFactory.getInstance());

        initCloseButton();
        initRecordListener();
        observeCommentResult();

        // A file from the caller is preloaded with its length, so the user can send it without
        // recording again.
        if(file != null){
            binding.audioRecordView.setRecordedFile(file,audioDuration);
        }


        // A grant needs no action because recording is already set up; refusal, a trip to settings
        // or either confirmation dialog ends the activity.
        PermissionDialog.requestAudio(this, new PermissionDialog.PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
                finish();
            }

            @Override
            public void onOpenSettings() {
                finish();
            }

            @Override
            public void onRationaleConfirmed() {
                finish();
            }

            @Override
            public void onDeniedConfirmed() {
                finish();
            }
        });
    }

    private void initCloseButton() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecordListener() {
        binding.audioRecordView.setOnAudioRecordListener(new AudioRecordView.OnAudioRecordListener() {
            @Override
            public void onRecordSelected(String filePath, int durationValue) {
                // The record view supplies the path and duration; the outcome comes back through
                // the observer set up in observeCommentResult.
                viewModel.uploadMediaFile(dynamicId, new File(filePath), durationValue);
            }
        });
    }

    private void observeCommentResult() {
        // Observation is tied to this activity's lifecycle, so results stop arriving once it is
        // destroyed.
        viewModel.getCommentItemLiveData().observe(this, new BeanPresenter<DynamicCommentItemBean>(this) {
            @Override
            protected void onSuccess(DynamicCommentItemBean object) {
                Intent intent = new Intent();
                intent.putExtra("dynamicId", dynamicId);
                intent.putExtra("commentInfo", object);
                // The caller gets the post id with the created comment, so it can add the comment
                // to the right post.
                AudioRecordDialog.this.setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                // On failure the activity stays open with a message, so the user can retry.
                showFailureMessage(statusInfo);
            }
        });
    }

    /**
     * Window attributes are applied once the window is attached, where they take effect.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Touches outside do not dismiss it; only the close listener, a permission outcome or a
        // successful upload finish it.
        setFinishOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = BaseApplication.screenWidth;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
    }

}
