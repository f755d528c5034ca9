/*
 * Shows one goods item passed in through the intent extras, lets the user choose a delivery
 * address, and submits an order for that item. onCreate binds the goods, wires the three click
 * handlers, attaches observers to the view model's address-list and submit LiveData, and only then
 * starts the address fetch. The chosen address is held only in the binding. The first fetched
 * address and any address returned from the address-list screen are both written there, and the
 * submit handler reads it back. A successful submit opens the order list and finishes this screen
 * with RESULT_OK.
 */
package cn.alvezo.im.app.account.mall.order;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.ActivityConfirmOrderBinding;
import cn.alvezo.im.app.account.model.MallViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.AddressItemBean;
import cn.alvezo.library.repository.bean.AddressListBean;
import cn.alvezo.library.repository.bean.GoodsInfoBean;
import cn.alvezo.library.resource.config.BaseActivity;

@Route(path = "account/activity/confirmOrder")
public class ConfirmOrderActivity extends BaseActivity {
    private ActivityConfirmOrderBinding binding;
    /**
     * Request code for the address picker; onActivityResult compares against it to tell the
     * picker's reply apart from other results.
     */
    private static final int REQUEST_ADDRESS = 1;
    private MallViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_confirm_order);

        // Without extras there is no goods info to show, so the screen closes. The return stops
        // the rest of onCreate from running on a finishing activity.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }

        GoodsInfoBean info = bundle.getParcelable("goodsInfo");
        binding.setGoodsInfo(info);

        // Scoped to this activity. init runs right after get on every onCreate, supplying the
        // goods repository and the ViewModelFactory instance as the scheduler provider.
        viewModel = ViewModelProviders.of(this)
                .get(MallViewModel.class)
                .init(RelationshipStore.getGoodsRepository(), ViewModelFactory.getInstance());

        initBackButton();
        initAddressButton();
        initSubmitButton();

        // Observers are attached before fetchAddressList below, so the fetch result has a receiver
        // when it arrives.
        observeAddress();
        observeSubmitResult();

        viewModel.fetchAddressList();
    }

    private void initBackButton() {
        binding.setBackClickHandler(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
    }

    private void initAddressButton() {
        binding.setAddressClickHandler(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Opens the address list in selection mode. The picked address comes back in
                // onActivityResult as the "addressInfo" parcelable.
                Router.getInstance()
                        .build("account/activity/addressList")
                        .withBoolean("selectedMode", true)
                        .navigateForResult(ConfirmOrderActivity.this, REQUEST_ADDRESS);
            }
        });
    }

    private void initSubmitButton() {
        binding.setSubmitClickHandler(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                AddressItemBean addressItemBean = binding.getAddressItem();
                // The binding's address item is the only record of the chosen address. If there is
                // none, a toast is shown and no request is sent.
                if (addressItemBean == null) {
                    showToast(AccountResources.StringRes.account_please_select_receipt_info);
                    return;
                }

                GoodsInfoBean goodsInfoBean = binding.getGoodsInfo();
                // The remark is always sent as an empty string from this screen. The returned
                // Disposable is not kept, and the result arrives through observeSubmitResult.
                viewModel.submitOrder(goodsInfoBean.goodsId, addressItemBean.id, "");
            }
        });
    }

    private void observeAddress() {
        viewModel.getAddressListLiveData().observeWithPresenter(this, new BeanPresenter<AddressListBean>(this) {
            @Override
            protected void onSuccess(AddressListBean bean) {
                // A missing or empty list leaves the address unset, so submitting asks the user to
                // choose one. Otherwise the first entry is shown.
                if (bean.addressList == null || bean.addressList.isEmpty()) {
                    return;
                }
                binding.setAddressItem(bean.addressList.get(0));
            }

            // Start, failure and completion are overridden with empty bodies, so a failed address
            // fetch shows nothing on this screen.
            @Override
            protected void onStart() {
            }

            @Override
            protected void onFailure(StatusInfo status) {
            }

            @Override
            protected void onComplete() {
            }
        });
    }

    private void observeSubmitResult() {
        viewModel.getSubmitLiveData().observeWithPresenter(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean result) {
                // Success opens the order list and gives the caller RESULT_OK before this screen
                // finishes. A failure only shows the status message, and the user stays here to
                // retry.
                Router.getInstance()
                        .build("account/activity/orderList")
                        .navigate(ConfirmOrderActivity.this);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showStatusMessage(status);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the picker's request code is handled here, and every other code goes to super. A
        // cancelled pick leaves the current address in place.
        if (requestCode == REQUEST_ADDRESS) {
            if (resultCode == RESULT_OK) {
                AddressItemBean itemBean = data.getParcelableExtra("addressInfo");
                binding.setAddressItem(itemBean);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
