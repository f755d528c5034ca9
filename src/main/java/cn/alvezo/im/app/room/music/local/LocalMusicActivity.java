/*
 * Shows the MP3 files a background scan finds on external storage, adding rows as they arrive, and
 * lets the user save a tapped file as a local song. onCreate binds the layout, gets the view
 * model, builds the adapter and its click handler and subscribes to the save result before it
 * starts the scan. The scan callback feeds each found file into the adapter and marks the list
 * finished at the end. A successful save is posted on the music event bus and shown as a toast.
 */
package cn.alvezo.im.app.room.music.local;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.LocalMusicBinding;
import cn.alvezo.im.app.room.model.MusicEvents;
import cn.alvezo.im.app.room.model.MusicViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.MusicInfoBean;
import cn.alvezo.library.resource.config.BaseActivity;

@Route(path = "roomV2/activity/localMusic")
public class LocalMusicActivity extends BaseActivity {

    private LocalMusicBinding binding;

    private MusicViewModel viewModel;

    private LocalMusicAdapter adapter;

    private LocalMusicScanTask scanTask;

    /**
     * The task calls both methods from onProgressUpdate and onPostExecute, so they run on the main
     * thread and can touch the adapter directly.
     */
    private LocalMusicScanTask.ScanCallback scanCallback = new LocalMusicScanTask.ScanCallback() {

        @Override
        public void onMusicFound(MusicInfoBean music) {
            adapter.addMusic(music);
        }

        @Override
        public void onFinished() {
            adapter.markFinished();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.room_activity_local_music);
        viewModel = ViewModelProviders.of(this)
                .get(MusicViewModel.class)
                .setDependencies(RelationshipStore.getMusicRoomRepository(), ViewModelFactory.getInstance());

        initBackButton();
        // initList creates the adapter, so it must run before the adapter.reload call below, which
        // would otherwise hit a null field.
        initList();
        observeAddResult();

        // The finished flag is reset before the scan starts, so the adapter reports more rows
        // pending until onFinished arrives.
        adapter.reload();
        adapter.resetFinished();

        scanTask = new LocalMusicScanTask();
        // The callback must be set before execute, because publishMusic and notifyFinished call it
        // without a null check.
        scanTask.setCallback(scanCallback);
        scanTask.execute();
    }

    private void initBackButton() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initList() {
        binding.musicList.setLayoutManager(new LinearLayoutManager(this));
        binding.musicList.addItemDecoration(new MusicDividerDecoration(this));

        adapter = new LocalMusicAdapter();
        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.musicList);
        adapter.setListener(new LocalMusicAdapter.OnMusicClickListener() {
            @Override
            public void onMusicClick(MusicInfoBean music) {
                // Tapping a file adds it as a local song by path and duration. The result arrives
                // in observeAddResult.
                viewModel.saveLocalMusic(music.localPath, music.duration);
            }
        });
    }

    private void observeAddResult() {
        viewModel.getMusicInfoLiveData().observe(this, new BeanPresenter<MusicInfoBean>(this) {
            @Override
            protected void onSuccess(MusicInfoBean data) {
                MusicEvents.ItemEvent event = new MusicEvents.ItemEvent();
                // The fragment's status observer has no branch for type 7, so there this event
                // only hides the loading indicator.
                event.type = 7;
                event.bean = data;
                MusicEvents.post(event);

                showToast("添加成功");
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (scanTask != null) {
            // The scan loop checks isCancelled between files and after each subdirectory, and the
            // callbacks return early once cancelled, so no rows are added after this.
            scanTask.cancel(true);
        }
    }
}
