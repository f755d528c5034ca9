/*
 * Serves as both the add form and the edit form for one address. With an addressInfo extra it
 * prefills the fields and saves as an update of that address; without one it saves a new address.
 * Saving checks the trimmed inputs in order and sends the request only when all of them pass. The
 * outcome arrives on MallViewModel's address-change LiveData, and success closes the form with
 * RESULT_OK so the caller can refresh.
 */
package cn.alvezo.im.app.account.mall.address;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.EditAddressBinding;
import cn.alvezo.im.app.account.model.MallViewModel;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.AddressItemBean;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.valdevia.library.router.annotation.Route;

@Route(path = "account/activity/editAddress")
public class EditAddressActivity extends BaseActivity {

    private EditAddressBinding binding;

    private MallViewModel viewModel;

    /**
     * Null in add mode; otherwise its id picks the record that updateAddress changes.
     */
    private AddressItemBean address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_edit_address);

        viewModel = ViewModelProviders.of(this).get(MallViewModel.class).init(RelationshipStore.getGoodsRepository(), ViewModelFactory.getInstance());

        // The listeners and the observer are set up before the extras check, so the form still
        // saves, as a new address, when the early returns below fire.
        initBackButton();
        initSaveButton();
        observeSaveResult();

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }

        // A missing or null addressInfo leaves address null, so the screen stays in add mode with
        // empty fields.
        address = bundle.getParcelable("addressInfo");
        if (address == null) {
            return;
        }

        binding.receiverEdit.setText(address.name);
        binding.mobileEdit.setText(address.phone);
        binding.addressEdit.setText(address.address);
    }

    private void initBackButton() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initSaveButton() {
        binding.setSaveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run receiver, mobile present, mobile valid, then detail, and the
                // first failure shows its toast and stops; for example, a mobile of three spaces
                // trims to empty and gets the contact-information toast.
                String receiver = binding.receiverEdit.getText().toString().trim();
                if (StringUtils.isEmpty(receiver)) {
                    showToast(AccountResources.StringRes.account_please_input_addressee);
                    return;
                }

                String mobile = binding.mobileEdit.getText().toString().trim();
                if (StringUtils.isEmpty(mobile)) {
                    showToast(AccountResources.StringRes.account_please_input_contact_information);
                    return;
                }
                if (StringUtils.isInvalidMobile(mobile)) {
                    showToast(AccountResources.StringRes.account_please_input_correct_mobile_number);
                    return;
                }

                String detail = binding.addressEdit.getText().toString().trim();
                if (StringUtils.isEmpty(detail)) {
                    showToast(AccountResources.StringRes.account_please_input_address_details);
                    return;
                }

                // The branch is chosen by whether an address was passed in, not by what the fields
                // contain.
                if (address == null) {
                    viewModel.addAddress(receiver, mobile, detail);
                } else {
                    viewModel.updateAddress(address.id, receiver, mobile, detail);
                }
            }
        });
    }

    private void observeSaveResult() {
        viewModel.getAddressChangeLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean basicBean) {
                // RESULT_OK is what makes the list screen refresh; on failure the form stays open
                // with its input for another try.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onFailure(StatusInfo info) {
                showStatusMessage(info);
            }
        });
    }
}
