/*
 * Shows the room's backgrounds in a three-column grid and applies the one the user taps. onCreate
 * reads roomId and the current backgroundUrl, hooks the adapter's refresh task to
 * RoomViewModel.loadRoomThemes, and lets the theme-list observer feed each result into the
 * adapter. Tapping the default tile or a server theme sends updateRoomBackground directly. Tapping
 * the custom tile opens CustomThemeActivity for result. A successful edit or a successful custom
 * pick ends with RESULT_OK and closes this screen.
 */
package cn.alvezo.im.app.room.theme;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.ThemeListBinding;
import cn.alvezo.im.app.room.model.RoomViewModel;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.RoomThemeListBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.config.BaseActivity;

import io.reactivex.disposables.Disposable;

import cn.alvezo.library.basic.factory.ViewModelFactory;

@Route(path = "roomV2/activity/themeList")
public class ThemeListActivity extends BaseActivity {
    private ThemeListBinding binding;
    private RoomViewModel roomViewModel;

    private String roomId;
    private ThemeAdapter themeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.room_activity_theme_list);

        // Without extras there is no roomId, so the screen closes before anything is wired up.
        Bundle bundle = getIntent().getExtras();
        if (null == bundle) {
            finish();
            return;
        }

        roomId = bundle.getString("roomId");
        // May be null or empty, in which case the adapter highlights the default tile.
        String backgroundUrl = bundle.getString("backgroundUrl");

        roomViewModel = ViewModelProviders.of(this).get(RoomViewModel.class).init(RelationshipStore.getMusicRoomRepository(), ViewModelFactory.getInstance());

        initCloseListener();
        initRecyclerView();
        initThemeSelectListener();

        observeThemeList();
        observeSave();

        // The selection is set before the first refresh, so the first bind already highlights the
        // current background.
        themeAdapter.setSelectedUrl(backgroundUrl);
        themeAdapter.refresh();
    }

    private void initCloseListener() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        // Three columns; ThemeItemDecoration assumes this span count when it picks out the first
        // row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.addItemDecoration(new ThemeItemDecoration(this));

        themeAdapter = new ThemeAdapter();

        // The adapter drives both the refresh layout and the RecyclerView; the refresh task below
        // supplies its data.
        themeAdapter.setRefreshLayout(binding.refreshLayout);

        themeAdapter.setRecyclerView(binding.recyclerView);

        themeAdapter.setRefreshTask(new RefreshTask<Disposable>() {
            @Override
            public Disposable execute() {
                // This only starts the load; the list itself arrives through getThemeListResult,
                // and the returned Disposable is kept so finish can dispose of it.
                return roomViewModel.loadRoomThemes();
            }

            @Override
            public void finish(Disposable task) {
                // Disposes of the load's subscription when the adapter finishes the task.
                task.dispose();
            }
        });
    }

    // 主题选择的监听器
    private void initThemeSelectListener() {
        themeAdapter.setItemClickListener(new RecyclerRefreshHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerRefreshHelper.ClickableItemHolder itemHolder) {
                // The current user is looked up on every click, including clicks on the custom
                // tile, where it goes unused.
                UserInfoBean userInfoBean = ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(ThemeListActivity.this).user;
                int position = itemHolder.getAdapterPosition();

                // The custom tile saves in its own screen, so here only its result code matters.
                if (0 == position) {
                    Router.getInstance()
                            .build("roomV2/activity/customTheme")
                            .withString("roomId", roomId)
                            .startForResult(ThemeListActivity.this, PICK_REQUEST_CODE);
                } else {
                    String themeName = 1 == position ? "" : themeAdapter.getThemeUrl(itemHolder.getAdapterPosition());
                    roomViewModel.updateRoomBackground(roomId, themeName, userInfoBean);
                }
            }
        });
    }

    private void observeThemeList() {
        roomViewModel.getThemeListResult().observe(this, new BeanPresenter<RoomThemeListBean>(this) {
            @Override
            protected void onSuccess(RoomThemeListBean bean) {
                // Stores the list in the adapter, then shows the status that came with the bean.
                themeAdapter.setData(bean);
                themeAdapter.showStatus(bean.status);
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                themeAdapter.showStatus(statusInfo);
            }

            // Left empty, so this presenter shows no loading UI of its own while the list loads.
            @Override
            protected void hideLoading() {

            }

            @Override
            protected void showLoading() {

            }
        });
    }

    private void observeSave() {
        roomViewModel.getEditRoomInfoResult().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                // RESULT_OK tells the screen that opened this one that the background changed.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                showFailureMessage(statusInfo);
            }
        });
    }

    /**
     * Request code for CustomThemeActivity, compared only in onActivityResult.
     */
    private static final int PICK_REQUEST_CODE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // 如果是自定义的背景，设置返回值，表示有了改变
                setResult(RESULT_OK);
                // A cancelled custom pick skips this branch and leaves the list open, so another
                // theme can still be chosen.
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
