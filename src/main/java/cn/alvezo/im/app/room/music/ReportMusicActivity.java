/*
 * Lets the user report a track. The track id comes from the musicId extra, the reason text comes
 * from the tapped list view's tag, and the report is sent through MusicViewModel. The result
 * arrives on the view model's basic LiveData. Success shows a toast and closes the screen, while
 * failure shows the status message and keeps it open. A launch without extras closes at once.
 */
package cn.alvezo.im.app.room.music;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.ReportMusicBinding;
import cn.alvezo.im.app.room.model.MusicViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.resource.config.BaseActivity;

/**
 * 音乐举报页面
 */
@Route(path = "roomV2/activity/reportPlaylist")
public class ReportMusicActivity extends BaseActivity {
    private ReportMusicBinding binding;
    private MusicViewModel viewModel;
    private String musicId, reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.room_activity_report_music);

        Bundle bundle = getIntent().getExtras();
        // Returning here leaves the view model and listeners unset, which is only safe because the
        // activity is already finishing.
        if (bundle == null) {
            finish();
            return;
        }

        // Read as it is. A missing extra gives null, which is passed on to reportSong unchanged.
        musicId = bundle.getString("musicId");
        // setDependencies returns the view model itself, so the repository and factory are wired
        // before any report can be sent.
        viewModel = ViewModelProviders.of(this).get(MusicViewModel.class)
            .setDependencies(RelationshipStore.getMusicRoomRepository(), ViewModelFactory.getInstance());

        initBackButton();
        initSubmitButton();
        initReasonList();

        //订阅举报结果
        subscribeReportResult();

        // -1 stands for no choice yet, matching reason being null until a reason is tapped.
        binding.setReasonType(-1);
    }

    /**
     * 设置返回按钮
     */
    private void initBackButton() {
        binding.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 设置提交按钮事件
     */
    private void initSubmitButton() {
        binding.setReportClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // reason is set only in onReasonSelected, so submitting before picking a reason
                // shows a toast and sends nothing.
                if (reason == null) {
                    showToast("\u8bf7\u9009\u62e9\u4e3e\u62a5\u7406\u7531");
                    return;
                }
                // The third argument is always an empty string here.
                viewModel.reportSong(musicId, reason, "");
            }
        });
    }

    /**
     * 设置理由列表监听
     */
    private void initReasonList() {
        binding.setListener(new ReportReasonListener() {
            @Override
            public void onReasonSelected(View view, int position) {
                // The reason text is taken from the tapped view's tag, which must be a String. The
                // position only updates the binding.
                reason = (String) view.getTag();
                binding.setReasonType(position);
            }
        });
    }

    /**
     * 检测举报结果
     */
    private void subscribeReportResult() {
        // Observing with this activity as lifecycle owner delivers the result only while the
        // screen is active.
        viewModel.getBasicLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                showToast("\u4e3e\u62a5\u6210\u529f");
                finish();
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }
        });
    }

    /**
     * Set on the binding in initReasonList. It receives the tapped view and its index.
     */
    public interface ReportReasonListener {
        void onReasonSelected(View view, int position);
    }
}
