/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets them pick, edit, delete or
 * make one the default. The adapter loads through a RefreshTask that asks MallViewModel for the
 * list, and the results come back on LiveData observed here: successes go to the adapter and
 * failures to its status view. Delete and set-default requests also answer on LiveData, and each
 * success reloads the whole list. Adding and editing open the editor for a result, and a RESULT_OK
 * reply triggers a refresh. When started with selectedMode true, tapping a row returns that
 * address to the caller instead.
 */
package cn.alvezo.im.app.account.mall.address;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.AddressListBinding;
import cn.alvezo.im.app.account.model.MallViewModel;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.AddressItemBean;
import cn.alvezo.library.repository.bean.AddressListBean;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.resource.widget.AlertDialog;
import cn.alvezo.library.resource.config.BaseActivity;

import io.reactivex.disposables.Disposable;

@Route(path = "account/activity/addressList")
public class AddressListActivity extends BaseActivity {
    /**
     * Shared by the add and edit flows, so onActivityResult handles both with one branch.
     */
    private static final int REQUEST_CODE_EDIT = 1;

    private AddressListBinding binding;

    private MallViewModel viewModel;

    /**
     * False unless the caller passes selectedMode, since Bundle.getBoolean yields false when the
     * key is absent.
     */
    private boolean selectMode;

    private AddressListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_address_list);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectMode = bundle.getBoolean("selectedMode");
        }

        viewModel = ViewModelProviders.of(this).get(MallViewModel.class).init(RelationshipStore.getGoodsRepository(), ViewModelFactory.getInstance());

        initBackButton();

        // Must run before initItemListener and the reload below, because both use the adapter it
        // creates.
        initRecyclerView();

        initAddButton();

        initItemListener();
        observeDeleteResult();
        observeSetDefaultResult();
        observeAddressList();

        adapter.reload();
    }

    private void initBackButton() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        binding.recyclerViewAddress.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewAddress.addItemDecoration(new AddressItemDecoration(this));

        adapter = new AddressListAdapter();
        adapter.setRefreshLayout(binding.refreshLayoutAddress);
        adapter.setRecyclerView(binding.recyclerViewAddress);
        // execute starts the address fetch and returns its Disposable; finish casts the object it
        // is given back to Disposable and disposes it, so anything other than what execute
        // returned would fail the cast.
        adapter.setRefreshTask(new RefreshTask() {
            @Override
            public Object execute() {
                return fetchTask();
            }

            @Override
            public void finish(Object task) {
                cancelTask((Disposable) task);
            }

            public Disposable fetchTask() {
                return viewModel.fetchAddressList();
            }

            public void cancelTask(Disposable disposable) {
                disposable.dispose();
            }
        });
    }

    private void initItemListener() {
        adapter.setActionListener(new AddressListAdapter.AddressActionListener() {
            @Override
            public void onSelect(AddressItemBean bean) {
                if (!selectMode) {
                    // an item click only hands back a result when picking an address
                    return;
                }

                // The chosen bean travels under addressInfo with RESULT_OK, and then the screen
                // closes.
                Intent data = new Intent();
                data.putExtra("addressInfo", bean);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onSetDefault(final AddressItemBean bean) {
                // Only the request is sent here; the list refreshes when observeSetDefaultResult
                // sees success.
                viewModel.setDefaultAddress(bean.id);
            }

            @Override
            public void onEdit(final AddressItemBean bean) {
                // Passing the bean under addressInfo makes the editor prefill its fields and
                // update this address rather than add a new one.
                Router.getInstance().build("account/activity/editAddress")
                        .with("addressInfo", bean)
                        .navigate(AddressListActivity.this, REQUEST_CODE_EDIT);
            }

            @Override
            public void onDelete(final AddressItemBean bean) {
                // The delete runs only from the positive button; the negative button is given no
                // listener.
                new AlertDialog(AddressListActivity.this)
                        .setMessage("\u786e\u8ba4\u5220\u9664\u8be5\u5730\u5740\uff1f")
                        .setNegativeButtonRes(AccountResources.StringRes.cancel, null)
                        .setPositiveButtonRes(AccountResources.StringRes.confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                viewModel.deleteAddress(bean.id);
                            }
                        })
                        .show();

            }
        });
    }

    private void initAddButton() {
        binding.setAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("account/activity/editAddress").navigate(AddressListActivity.this, REQUEST_CODE_EDIT);
            }
        });
    }

    private void observeDeleteResult() {
        // Delete outcomes arrive on the address-change LiveData: success reloads the list from the
        // start, and failure shows the status message and leaves the list as it is.
        viewModel.getAddressChangeLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean basicBean) {
                adapter.reload();
            }

            @Override
            protected void onFailure(StatusInfo info) {
                showStatusMessage(info);
            }
        });
    }

    private void observeSetDefaultResult() {
        // A successful set-default request reloads the list so the new default is shown; a failure
        // only shows the status message.
        viewModel.getDefaultAddressLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean basicBean) {
                adapter.reload();
            }

            @Override
            protected void onFailure(StatusInfo info) {
                showStatusMessage(info);
            }
        });
    }

    private void observeAddressList() {
        viewModel.getAddressListLiveData().observe(this, new BeanPresenter<AddressListBean>(this) {
            @Override
            protected void onSuccess(AddressListBean data) {
                // The data is handed to the adapter first, and then the status carried inside the
                // response drives the adapter's status view.
                adapter.setData(data);
                adapter.showStatus(data.status);
            }

            @Override
            protected void onFailure(StatusInfo info) {
                adapter.showStatus(info);
            }

            // These empty overrides mean BeanPresenter's own onStart and onFinish are not run for
            // list loads.
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply from the editor refreshes the list; backing out of the editor
        // leaves it untouched.
        if (requestCode == REQUEST_CODE_EDIT) {
            if (resultCode == RESULT_OK) {
                adapter.refresh();
            }
        } else {
            // Other request codes go to BaseActivity.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
