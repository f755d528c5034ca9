/*
 * Lists recharge goods in a three-column grid, lets the user pick one item and one of two payment
 * tabs, and pays for it. The refresh layout loads the list through fetchRechargeList. The recharge
 * button sends the selected item's id to one of two order requests, and each order observer hands
 * the returned payData to PayManager. A confirmed recharge shows a toast, sets RESULT_OK and
 * reloads the list, and a successful return from the exchange screen does the same without the
 * toast.
 */
package cn.alvezo.im.app.account.recharge;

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
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.RechargeDiamondsBinding;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.im.app.pay.PayCallback;
import cn.alvezo.im.app.pay.PayManager;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.GoodsItem;
import cn.alvezo.library.repository.bean.PayOrderBean;
import cn.alvezo.library.repository.bean.RechargeListBean;
import cn.alvezo.library.resource.config.BaseActivity;

import io.reactivex.disposables.Disposable;

@Route(path = "account/activity/rechargeDiamonds")
public class RechargeDiamondsActivity extends BaseActivity {

    /**
     * Request code for the exchange screen; onActivityResult matches on it to reload after an
     * exchange.
     */
    private static final int REQUEST_EXCHANGE_DIAMONDS = 1;

    private RechargeDiamondsBinding binding;

    private RechargeDiamondsAdapter adapter;
    private AccountViewModel viewModel;
    /**
     * This is the global payment callback, registered in onCreate and cleared in onDestroy. On
     * success the order string goes to confirmPayOrder, whose result is shown by
     * observeRechargeResult.
     */
    private PayCallback paymentCallback = new PayCallback() {

        @Override
        public void onSuccess(String order) {
            viewModel.confirmPayOrder(order);
        }

        // A failed payment only shows the reason; no order is confirmed and the list is not
        // reloaded.
        @Override
        public void onFailure(String reason) {
            showToast(reason);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_recharge_diamonds);
        // ViewModelProviders returns the same AccountViewModel for this activity across
        // configuration changes; init wires it to the shared repository and factory.
        viewModel = ViewModelProviders.of(this).get(AccountViewModel.class).init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());

        PayCallback.setCallback(paymentCallback);

        initBackButton();
        initRefresh();
        // initRecyclerView must run before initAdapterCallback and observeRechargeList, because it
        // creates the adapter that both of them use.
        initRecyclerView();
        initAdapterCallback();
        initWechatTab();
        initAlipayTab();
        initRechargeButton();
        initExchangeButton();
        observeRechargeList();
        observeAlipayOrder();
        observeWechatOrder();
        observeRechargeResult();

        // WeChat starts selected, so the recharge button uses fetchPayOrder until the other tab is
        // chosen.
        binding.setWechatSelected(true);
        // Runs after every observer is attached, so the first fetchRechargeList result reaches
        // observeRechargeList.
        binding.refreshLayout.autoRefresh();
    }

    private void initBackButton() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRefresh() {
        // execute starts the list request and returns its Disposable, and finish disposes the
        // Disposable it is given.
        binding.refreshLayout.setOnTaskListener(new RefreshTask<Disposable>() {
            @Override
            public Disposable execute() {
                return viewModel.fetchRechargeList();
            }

            @Override
            public void finish(Disposable disposable) {
                disposable.dispose();
            }
        });
    }

    private void initRecyclerView() {
        // Three columns; with RechargeSpacingDecoration adding 2dp on each side, neighbouring
        // cells sit 4dp apart.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.addItemDecoration(new RechargeSpacingDecoration(this));
        // A zero change duration lets the adapter's two notifyItemChanged calls on a selection
        // change redraw the old and new cells at once instead of fading between them.
        binding.recyclerView.getItemAnimator().setChangeDuration(0);

        adapter = new RechargeDiamondsAdapter();
        adapter.setRecyclerView(binding.recyclerView);
    }

    private void initAdapterCallback() {
        adapter.setItemClickListener(new RecyclerRefreshHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerRefreshHelper.ClickableItemHolder itemHolder) {

            }
        });
    }

    private void initWechatTab() {
        binding.setWechatClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab click sets its own flag true and the other false, so the recharge
                // button's if/else sees at most one of them selected.
                binding.setWechatSelected(true);
                binding.setAlipaySelected(false);
            }
        });
    }

    private void initAlipayTab() {
        binding.setAlipayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.setWechatSelected(false);
                binding.setAlipaySelected(true);
            }
        });
    }

    private void initRechargeButton() {
        binding.setRechargeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getSelectedItem reads index selectedPosition of the item list, so with no goods
                // loaded the click is ignored instead of indexing a missing element.
                if (adapter.getDataCount() == 0) {
                    return;
                }
                GoodsItem goodsItem = adapter.getSelectedItem();

                // The WeChat tab calls fetchPayOrder and the Alipay tab fetchPayOrderStatus, each
                // with the selected goods id; if neither flag is set nothing is requested.
                if (binding.isWechatSelected()) {
                    viewModel.fetchPayOrder(goodsItem.id);
                } else if (binding.isAlipaySelected()) {
                    viewModel.fetchPayOrderStatus(goodsItem.id);
                }
            }
        });
    }

    private void initExchangeButton() {
        binding.setExchangeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opened for a result so onActivityResult can reload the list and balance when the
                // exchange reports RESULT_OK.
                Router.getInstance()
                        .build("account/activity/exchangeDiamonds")
                        .navigateForResult(RechargeDiamondsActivity.this, REQUEST_EXCHANGE_DIAMONDS);
            }
        });
    }

    private void observeRechargeList() {
        viewModel.getRechargeListLiveData().observe(this, new BeanPresenter<RechargeListBean>(this) {
            @Override
            protected void onSuccess(RechargeListBean rechargeListBean) {
                // setData replaces the whole list, and the adapter keeps the current selection
                // only if it is still in range. The header shows the count text from goldInfo.
                adapter.setData(rechargeListBean);
                binding.setDiamondCount(rechargeListBean.goldInfo.getDiamondCountText());
            }

            @Override
            protected void onStatus(StatusInfo statusInfo) {
                // The same StatusInfo goes to both the adapter and the refresh layout so the grid
                // and the layout show one load state.
                adapter.updateStatus(statusInfo);
                binding.refreshLayout.setStatusInfo(statusInfo);
            }
        });
    }

    private void observeAlipayOrder() {
        viewModel.getPayOrderLiveData().observe(this, new BeanPresenter<PayOrderBean>(this) {
            @Override
            protected void onSuccess(PayOrderBean payOrderBean) {
                // Orders from getPayOrderLiveData have their payData passed unchanged to
                // payWithWeChat.
                PayManager.getInstance(RechargeDiamondsActivity.this).payWithWeChat(payOrderBean.payData);
            }

            @Override
            protected void onStatus(StatusInfo statusInfo) {
                showFailureMessage(statusInfo);
            }
        });
    }

    private void observeWechatOrder() {
        viewModel.getPayOrderStatusLiveData().observe(this, new BeanPresenter<PayOrderBean>(this) {
            @Override
            protected void onSuccess(PayOrderBean payOrderBean) {
                // Orders from getPayOrderStatusLiveData have their payData passed unchanged to
                // payWithAlipay.
                PayManager.getInstance(RechargeDiamondsActivity.this).payWithAlipay(payOrderBean.payData);
            }

            @Override
            protected void onStatus(StatusInfo statusInfo) {
                showFailureMessage(statusInfo);
            }
        });
    }

    private void observeRechargeResult() {
        viewModel.getWithdrawLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean basicBean) {
                showToast("充值成功");

                // RESULT_OK is reported to whichever activity opened this screen for a result;
                // refresh reruns fetchRechargeList so the grid and diamond count are reloaded.
                setResult(RESULT_OK);
                binding.refreshLayout.refresh();
            }

            @Override
            protected void onStatus(StatusInfo statusInfo) {
                showFailureMessage(statusInfo);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an exchange that returns RESULT_OK sets this screen's result and reloads; a
        // cancelled exchange changes nothing. Other request codes go to the base class.
        if (requestCode == REQUEST_EXCHANGE_DIAMONDS) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                binding.refreshLayout.autoRefresh();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static callback stops later payment results from calling confirmPayOrder on
        // this destroyed activity's view model.
        PayCallback.setCallback(null); // 移除支付回调
    }
}
