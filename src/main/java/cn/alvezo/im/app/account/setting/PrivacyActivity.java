/*
 * Shows and changes the user's invisible-mode privacy setting. onCreate reads the stored login
 * info, wires the back and toggle clicks, registers the result observer and then shows the toggle
 * as selected when the stored user is not visible. A toggle click only sends a request through
 * AccountViewModel. The local login info is flipped, saved and shown again only when the observer
 * gets a success, so a failed request leaves both the cache and the toggle unchanged.
 */
package cn.alvezo.im.app.account.setting;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.PrivacyBinding;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.alvezo.library.resource.config.BaseActivity;

/**
 * 类名：PrivacyActivity
 * <p>
 * 功能描述：隐私设置
 */

@Route(path = "account/activity/privacy")
public class PrivacyActivity extends BaseActivity {

    private PrivacyBinding binding;

    private AccountViewModel viewModel;

    /**
     * Cached login info from the account provider. The click handler and the success observer both
     * read and change this one object, so the request value and the saved value come from the same
     * state.
     */
    private LoginBean loginBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_privacy);
        viewModel = ViewModelProviders.of(this).get(AccountViewModel.class).init(RelationshipStore.getLibraryRepository(),
                ViewModelFactory.getInstance());
        // Needs a non-null login with a user, because it is read with no check.
        loginBean = ((AccountService) Router.getInstance().build("account/provider/account").getProvider()).getLoginInfo(this);

        initBackListener();
        initToggleListener();

        observeResult();

        // The initial toggle state is the opposite of the stored visibility: a visible user starts
        // unselected.
        binding.setSelected(!loginBean.user.isVisible());
    }

    private void initBackListener() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initToggleListener() {
        binding.setInvisibleModeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the opposite of the current visibility, so a visible user sends false.
                // Nothing local changes here.
                viewModel.updateNotifySetting(!loginBean.user.isVisible());
            }
        });
    }

    private void observeResult() {
        viewModel.getUnfollowLiveData().observe(this, new BeanPresenter<BasicBean>(this) {

            @Override
            protected void onSuccess(BasicBean bean) {
                // The provider is looked up again, but the save writes the loginBean object held
                // by this activity.
                AccountService service = (AccountService) Router.getInstance().build("account/provider/account").getProvider();

                //修改本地缓存信息
                loginBean.user.toggleInvisible();
                service.saveLoginInfo(PrivacyActivity.this, loginBean);
                // Re-derives the toggle from the flipped flag, so the display follows the saved
                // value and not the click.
                binding.setSelected(!loginBean.user.isVisible());
            }

            @Override
            protected void onFailure(StatusInfo statusInfo) {
                showFailureMessage(statusInfo);
            }
        });
    }

}
