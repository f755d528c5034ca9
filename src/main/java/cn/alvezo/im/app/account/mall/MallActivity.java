/*
 * Shows the gold mall: a two-column grid of goods paged through MallGoodsAdapter, plus the user's
 * gold balance. Sorting lives in the binding's orderType and orderDesc; each tab writes them and
 * calls reload, and the adapter's refresh task reads them with the page to call
 * MallViewModel.fetchGoodsList. Goods-list replies feed the adapter's data and status, and gold
 * replies are set on the binding. Tapping a goods item opens its detail screen for a result, and
 * an OK result fetches the gold balance again.
 */
package cn.alvezo.im.app.account.mall;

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
import cn.alvezo.im.app.account.R;
import cn.alvezo.im.app.account.binding.ActivityMallBinding;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.im.app.account.model.MallViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.GoldGoodsBean;
import cn.alvezo.library.repository.bean.GoodsListBean;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.resource.config.BaseActivity;

import io.reactivex.disposables.Disposable;

@Route(path = "account/activity/mall")
public class MallActivity extends BaseActivity {

    /**
     * Request code for the goods detail screen, matched in onActivityResult.
     */
    private static final int REQUEST_GOODS_INFO = 1;

    private ActivityMallBinding binding;

    private AccountViewModel accountViewModel;

    private MallViewModel mallViewModel;

    private MallGoodsAdapter goodsAdapter;

    /**
     * Order matters here: initRecyclerView creates goodsAdapter, so it must run before
     * observeGoodsClick and the first reload, which would otherwise use a null adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.account_activity_mall);
        accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class)
                .init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());
        mallViewModel = ViewModelProviders.of(this).get(MallViewModel.class)
                .init(RelationshipStore.getGoodsRepository(), ViewModelFactory.getInstance());
        initBackButton();
        initAddressButton();
        initOrderButton();
        initAllTab();
        initSoldTab();
        initSortTab();
        initRecyclerView();
        observeGoodsClick();
        observeGold();
        observeGoods();

        // The refresh task reads orderType and orderDesc as request parameters, so both must be
        // set before reload. Order type 1 with order desc 1 is the same state the first tab sets.
        binding.setOrderType(1);
        binding.setOrderDesc(1);
        goodsAdapter.reload();
        // Gold is fetched once on open; later fetches come only from an OK result of the goods
        // screen.
        accountViewModel.fetchUserGold();
    }

    private void initBackButton() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initAddressButton() {
        binding.setAddressClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("account/activity/addressList").navigate(MallActivity.this);
            }
        });
    }

    private void initOrderButton() {
        binding.setOrderClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("account/activity/orderList").navigate(MallActivity.this);
            }
        });
    }

    private void initAllTab() {
        binding.setAllTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab sets orderType and orderDesc, then reloads the list with those values.
                binding.setOrderType(1);
                binding.setOrderDesc(1);
                goodsAdapter.reload();
            }
        });
    }

    private void initSoldTab() {
        binding.setSoldTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order type 3 with order desc 1; unlike the sort tab, repeated taps reload with
                // the same values.
                binding.setOrderType(3);
                binding.setOrderDesc(1);
                goodsAdapter.reload();
            }
        });
    }

    private void initSortTab() {
        binding.setSortTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to this tab starts from order 1; tapping it again toggles between 0 and 1
                if (binding.getOrderType() != 2) binding.setOrderDesc(0);
                binding.setOrderType(2);
                // Worked example: arriving from order type 1 or 3, orderDesc is first set to 0 and
                // then flipped to 1; later taps give 0, 1, 0 and so on.
                if (binding.getOrderDesc() == 1) {
                    binding.setOrderDesc(0);
                } else {
                    binding.setOrderDesc(1);
                }
                goodsAdapter.reload();
            }
        });
    }

    private void initRecyclerView() {
        // Two spans, matching GridSpacingItemDecoration, which treats span 0 apart from the rest.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(this));
        goodsAdapter = new MallGoodsAdapter();
        goodsAdapter.setRefreshLayout(binding.refreshLayout);
        goodsAdapter.setRecyclerView(binding.recyclerView);
        goodsAdapter.setRefreshTask(new RefreshTask<Disposable>() {

            @Override
            public Disposable execute() {
                // Page, orderType and orderDesc are read when the task runs, so a tab change applies
                // from the next reload.
                return mallViewModel.fetchGoodsList(goodsAdapter.getPage(), binding.getOrderType(), binding.getOrderDesc());
            }

            @Override
            public void finish(Disposable data) {
                data.dispose();
            }
        });
    }

    private void observeGoodsClick() {
        goodsAdapter.setItemClickListener(new RecyclerRefreshHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerRefreshHelper.ClickableItemHolder holder) {
                // The tapped holder's adapter position indexes the adapter's accumulated goods
                // items.
                GoldGoodsBean goodsBean = goodsAdapter.getGoodsItem(holder.getAdapterPosition());
                Router.getInstance().build("account/activity/goodsInfo").withParam("goodsId", goodsBean.id).navigateForResult(MallActivity.this, REQUEST_GOODS_INFO);
            }
        });
    }

    private void observeGold() {
        // Failures are ignored, so the balance shown stays at the last value set.
        accountViewModel.getUserGoldLiveData().observe(this, new BeanPresenter<UserGoldInfoBean>(null) {

            @Override
            protected void onSuccess(UserGoldInfoBean result) {
                binding.setGoldInfo(result);
            }

            @Override
            protected void onFailure(StatusInfo status) {

            }
        });
    }

    private void observeGoods() {
        mallViewModel.getGoodsListLiveData().observe(this, new BeanPresenter<GoodsListBean>(this) {
            @Override
            protected void onSuccess(GoodsListBean result) {
                // The reply is handed to the adapter as data, and its status goes to the adapter's
                // status display.
                goodsAdapter.setData(result);
                goodsAdapter.showStatus(result.status);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                goodsAdapter.showStatus(status);
            }

            // Empty overrides, so this observer does nothing when a request starts or finishes.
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
        // Only an OK result from the goods screen refetches the gold balance; the goods list is
        // not reloaded.
        if (requestCode == REQUEST_GOODS_INFO) {
            if (resultCode == RESULT_OK) {
                accountViewModel.fetchUserGold();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
