/*
 * Lists the user's orders page by page in a refreshable list, and opens a goods detail screen when
 * an order is tapped. initList gives the adapter a RefreshTask that asks MallViewModel for the
 * adapter's current page. The result does not come back through the task. It arrives on the
 * order-list LiveData, where observeOrders passes the data and its status back to the adapter.
 * onCreate triggers the first load with reload only after the adapter exists and the observer is
 * attached. A RESULT_OK from the detail screen reloads the list.
 */
package cn.alvezo.im.app.account.mall.order;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.ActivityOrderListBinding;
import cn.alvezo.im.app.account.model.MallViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.OrderListBean;
import cn.alvezo.library.resource.config.BaseActivity;

import io.reactivex.disposables.Disposable;

@Route(path = "account/activity/orderList")
public class OrderListActivity extends BaseActivity {
    private ActivityOrderListBinding binding;
    private static final int REQUEST_GOODS_INFO = 1;
    private OrderListAdapter adapter;
    private MallViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_order_list);

        // init supplies the goods repository and the ViewModelFactory instance as schedulers. It
        // must run before the adapter's refresh task calls fetchOrderList.
        viewModel = ViewModelProviders.of(this)
                .get(MallViewModel.class)
                .init(RelationshipStore.getGoodsRepository(), ViewModelFactory.getInstance());

        initBackButton();
        // Must run before initItemClick and before the reload call, because both use the adapter
        // field assigned inside it.
        initList();
        initItemClick();

        observeOrders();
        adapter.reload();
    }

    private void initBackButton() {
        binding.setBackClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
    }

    private void initList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a fixed gap below each row.
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(this));

        adapter = new OrderListAdapter();
        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.recyclerView);
        // execute starts one page request and returns its Disposable. finish disposes it, so the
        // adapter can cancel a request it no longer needs.
        adapter.setRefreshTask(new RefreshTask<Disposable>() {
            @Override
            public Disposable execute() {
                // The page number is read from the adapter at the moment the task runs, not
                // captured when the task is created.
                return viewModel.fetchOrderList(adapter.getPage());
            }

            @Override
            public void finish(Disposable disposable) {
                disposable.dispose();
            }
        });
    }

    private void initItemClick() {
        adapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String goodsId) {
                Router.getInstance()
                        .build("account/activity/goodsInfo")
                        .withString("goodsId", goodsId)
                        .navigateForResult(OrderListActivity.this, REQUEST_GOODS_INFO);
            }
        });
    }

    private void observeOrders() {
        viewModel.getOrderListLiveData().observeWithPresenter(this, new BeanPresenter<OrderListBean>(this) {
            @Override
            protected void onSuccess(OrderListBean result) {
                // On success the page data is handed to the adapter first, then the result's own
                // status. On failure only the status is passed and no data is set.
                adapter.setData(result);
                adapter.updateStatus(result.status);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                adapter.updateStatus(status);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onComplete() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list is reloaded only when the detail screen returns RESULT_OK. Other request codes
        // go to super.
        if (requestCode == REQUEST_GOODS_INFO) {
            if (resultCode == RESULT_OK) {
                adapter.reload();
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
