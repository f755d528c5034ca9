/*
 * Shows the signed-in user's level page: the avatar, current and next level labels, a progress
 * text whose ClipDrawable background fills by statusA over statusB, and a list of level rules.
 * onCreate moves the toolbar and avatar below the status bar and wires the back button, the list
 * and two LiveData observers. It then asks AccountViewModel for the user info and the level
 * sources. The observers push those results into the views and into LevelRuleAdapter. If no login
 * info is stored, the activity finishes before anything is fetched.
 */
package cn.alvezo.im.app.account.level;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.LevelInfoBinding;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.LevelSourceListBean;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;

import java.util.Locale;

@Route(path = "account/activity/level")
public class LevelInfoActivity extends BaseActivity {

    private LevelInfoBinding binding;
    private AccountViewModel viewModel;
    private LevelRuleAdapter levelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle();
        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_level_info);
        viewModel = ViewModelProviders.of(this)
                .get(AccountViewModel.class)
                .init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());

        // The toolbar is pushed down by the status bar height; the cast requires its layout params
        // to be MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) binding.toolbar.getLayoutParams();
        layoutParams.topMargin = ResourceHelper.getStatusBarHeight(this);
        binding.toolbar.setLayoutParams(layoutParams);

        ViewGroup.MarginLayoutParams avatarLayoutParams =
                (ViewGroup.MarginLayoutParams) binding.avatarContainer.getLayoutParams();
        // The avatar sits 50dp below the status bar; for example, a 72px status bar on a 3x
        // density screen gives 72 + 150 = 222px.
        avatarLayoutParams.topMargin =
                ResourceHelper.getStatusBarHeight(this)
                        + ResourceHelper.dipToPxInt(this, 50);
        binding.avatarContainer.setLayoutParams(avatarLayoutParams);

        setupBackButton();
        setupRecyclerView();
        // The observers are attached before the fetches below, so LiveData delivers the results to
        // them.
        observeUserInfo();
        observeLevelRules();

        LoginBean loginBean = ((AccountService) Router.getInstance()
                .build("account/provider/account")
                .getProvider()).getLoginInfo(this);
        // Without login info there is no guid to query, so the page closes without fetching.
        if (loginBean == null) {
            finish();
            return;
        }

        viewModel.fetchUserInfo(loginBean.user.guid);
        viewModel.fetchLevelSources();
    }

    private void setupBackButton() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupRecyclerView() {
        binding.ruleList.setLayoutManager(
                new LinearLayoutManager(this));
        binding.ruleList.addItemDecoration(
                new SpacingItemDecoration(this));
        binding.ruleList.setNestedScrollingEnabled(false);

        levelAdapter = new LevelRuleAdapter();
        levelAdapter.setRecyclerView(binding.ruleList);
        // Gives the adapter a default StatusInfo before any data arrives; LevelRuleAdapter hides
        // its status header in any case.
        levelAdapter.updateStatus(new StatusInfo());
    }

    private void observeUserInfo() {
        viewModel.getUserInfoLiveData().observe(this, new BeanPresenter<UserInfoBean>(this) {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(UserInfoBean userInfoBean) {
                ResourceHelper.setPictureUrl(binding.avatar, userInfoBean.avatar);
                // A fixed Locale.CHINA keeps the number formatting independent of the device
                // locale.
                binding.currentLevel.setText(
                        String.format(Locale.CHINA,
                                "Lv.%d", userInfoBean.level));
                binding.levelCurrent.setText(
                        String.format(Locale.CHINA,
                                "Lv.%d", userInfoBean.level));
                // A statusB of 0 is treated as the top level, so the next label reads Lv.MAX.
                // Otherwise it shows level + 1; for example, level 5 shows Lv.6.
                if (userInfoBean.statusB == 0) {
                    binding.levelNext.setText("Lv.MAX");
                } else {
                    binding.levelNext.setText(
                            String.format(Locale.CHINA,
                                    "Lv.%d", userInfoBean.level + 1));
                }
                binding.levelProgress.setText(
                        String.format(Locale.CHINA,
                                "%d/%d", userInfoBean.statusA, userInfoBean.statusB));

                // ClipDrawable levels run from 0 to 10000, so the ratio is scaled by 10000. For
                // example, statusA 30 and statusB 120 give 0.25, which is level 2500, a quarter of
                // the background shown. The cast requires the background to be a ClipDrawable.
                ClipDrawable clipDrawable = (ClipDrawable) binding.levelProgress.getBackground();
                clipDrawable.setLevel((int) (userInfoBean.statusA
                        * 1.0 / userInfoBean.statusB * 10000));
            }

            @Override
            protected void onFailure(StatusInfo status) { /* ignore */ }
        });
    }

    private void observeLevelRules() {
        viewModel.getLevelSourceLiveData().observe(this, new BeanPresenter<LevelSourceListBean>(this) {
            @Override
            protected void onSuccess(LevelSourceListBean levelSourceListBean) {
                // The rules are stored first, and then the bean's own status is handed to the
                // adapter.
                levelAdapter.setData(levelSourceListBean);
                levelAdapter.updateStatus(levelSourceListBean.status);
            }

            // Start, failure and finish are no-ops for this request, replacing BeanPresenter's
            // default handling of those events.
            @Override
            protected void onStart() { /* ignore */ }

            @Override
            protected void onFailure(StatusInfo status) { /* ignore */ }

            @Override
            protected void onFinish() { /* ignore */ }
        });
    }
}
