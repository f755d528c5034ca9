/*
 * Lets the user edit the alias shown for another user and save it. onCreate reads userId, nickName
 * and the current shown name from the intent extras, and puts the shown name in the text field.
 * Save trims the text and sends it to the account view model. The activity watches the view
 * model's follow live data. On success it notifies ResourceHelper listeners of the name to show,
 * returns RESULT_OK and closes.
 */
package cn.alvezo.im.app.account.dynamic;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.EditAliasNameBinding;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.util.StringUtils;

@Route(path = "account/activity/editAliasName")
public class EditAliasNameActivity extends BaseActivity {

    private AccountViewModel viewModel;
    private EditAliasNameBinding binding;
    private String userId, nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_edit_alias_name);
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no user to edit, so the screen closes at once. The early return
        // also skips creating the view model and wiring the listeners.
        if (bundle == null) {
            finish();
            return;
        }
        userId = bundle.getString("userId");
        nickName = bundle.getString("nickName");
        binding.aliasEdit.setText(bundle.getString("showName"));
        // Puts the cursor after the prefilled text.
        binding.aliasEdit.setSelection(binding.aliasEdit.length());
        viewModel = ViewModelProviders.of(this).get(AccountViewModel.class).init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getRouter());
        setupBackButton();
        setupSaveButton();
        observeSaveResult();
    }

    private void setupBackButton() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupSaveButton() {
        binding.setSaveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank field is sent as an empty alias, because nothing here checks the text
                // before the request.
                String aliasName = binding.aliasEdit.getText().toString().trim();
                viewModel.updateUserField(userId, aliasName);
            }
        });
    }

    private void observeSaveResult() {
        viewModel.getFollowLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                // When the response carries no extra value, the nickname is sent instead, so a
                // cleared alias falls back to the nickname. Otherwise extra is used as the name to
                // show.
                if (StringUtils.isEmpty(bean.extra)) {
                    ResourceHelper.notifyListeners(userId, nickName);
                } else {
                    ResourceHelper.notifyListeners(userId, bean.extra);
                }
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }
        });
    }
}
