/*
 * Shows recharge packages in a three-column grid together with the diamond balance and the user's
 * recharge level, and starts a payment for the selected package. Loading is lazy: the refresh
 * layout runs only once the view exists and the fragment is visible to the user, and it runs again
 * on every resume. A refresh requests both the level info and the package list, and their LiveData
 * observers fill the binding and the adapter. Paying requests an order for the chosen channel and
 * passes its payData to PayManager. The globally registered payCallback then confirms the order
 * id, and that result sets RESULT_OK on the activity and refreshes the page.
 */
package cn.alvezo.im.app.account.wallet.recharge;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.account.binding.DiamondsFragmentBinding;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.im.app.account.recharge.RechargeDiamondsAdapter;
import cn.alvezo.im.app.pay.PayCallback;
import cn.alvezo.im.app.pay.PayManager;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.GoodsItem;
import cn.alvezo.library.repository.bean.PayOrderBean;
import cn.alvezo.library.repository.bean.RechargeLevelInfoBean;
import cn.alvezo.library.repository.bean.RechargeListBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 充值页面
 */
public class RechargeFragment extends BaseFragment {

    private DiamondsFragmentBinding binding;
    /**
     * Set at the end of onViewCreated; the refresh triggers check it so none of them touch the
     * binding before it exists.
     */
    private boolean viewCreated;
    /**
     * setUserVisibleHint can arrive before the view is created, so the value is stored and checked
     * again in onViewCreated.
     */
    private boolean userVisible;
    private AccountViewModel viewModel;
    private RechargeDiamondsAdapter rechargeController;
    /**
     * Holds the level requests started during refresh, because only the list request's disposable
     * is handed back to the refresh layout.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Registered globally in onViewCreated and cleared on teardown. A successful payment passes
     * its order id to confirmPayOrder, whose result reaches observeRechargeResult.
     */
    private PayCallback payCallback = new PayCallback() {
        @Override
        public void onSuccess(String orderId) {
            viewModel.confirmPayOrder(orderId);
        }

        @Override
        public void onFailure(String message) {
            showToast(message);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DiamondsFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, so every observer below watches the same
        // instance.
        viewModel = ViewModelProviders.of(this)
                .get(AccountViewModel.class)
                .init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());

        initRefresh();                  //初始化刷新组件
        initRecyclerView();             //加载recyclerView
        initListListener();             //初始化适配器监听
        initWechatSelector();
        initAlipaySelector();
        initPayButton();
        initExchangeButton();

        //初始化数据结果监听
        observeRechargeList();          //充值列表数据监听
        observeAlipayOrder();
        observeWechatOrder();
        observeRechargeResult();        //充值结果数据监听
        observeRechargeLevel();

        // The callback is registered only after the observers exist, so a confirmed order's result
        // has somewhere to go.
        PayCallback.setCallback(payCallback);

        viewCreated = true;
        // A fragment that is already visible when its view appears refreshes here; otherwise
        // setUserVisibleHint or onResume does it later.
        if (userVisible) {
            binding.refreshLayout.refresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Example: the hint arrives as true before the view exists, so nothing happens here and
        // onViewCreated runs the refresh instead.
        if (viewCreated && userVisible) {
            binding.refreshLayout.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume reloads the balance and level after returning from the
        // exchange screen or from a payment app.
        if (viewCreated && userVisible) {
            binding.refreshLayout.refresh();
        }
    }

    private void initRefresh() {
        binding.refreshLayout.setOnTaskListener(new RefreshTask<Disposable>() {
            @Override
            public Disposable execute() {
                return loadRecharge();
            }

            @Override
            public void finish(Disposable task) {
                dispose(task);
            }

            private Disposable loadRecharge() {

                // The level request needs the guid of the logged-in user, obtained through the
                // account service looked up by its router path.
                AccountService service = (AccountService) Router.getInstance().build("account/provider/account").getService();
                Disposable disposable = viewModel.fetchRechargeLevelInfo(service.getLoginInfo(RechargeFragment.this.getContext()).user.guid);
                disposables.add(disposable);
                return viewModel.fetchRechargeList();
            }

            private void dispose(Disposable disposable) {
                disposable.dispose();
            }
        });
    }

    private void initRecyclerView() {
        // Three columns; RechargeItemDecoration adds the spacing between the cells.
        binding.rechargeList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rechargeList.addItemDecoration(new RechargeItemDecoration(getContext()));
        // A change duration of zero makes the notifyItemChanged calls for selection changes redraw
        // instantly, without a cross-fade.
        binding.rechargeList.getItemAnimator().setChangeDuration(0L);
        rechargeController = new RechargeDiamondsAdapter();
        rechargeController.setRecyclerView(binding.rechargeList);
    }

    private void initListListener() {
        rechargeController.setItemClickListener(new RecyclerRefreshHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerRefreshHelper.ClickableItemHolder holder) {

            }
        });
    }

    private void initWechatSelector() {
        binding.setWechatClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each selector sets its own flag and clears the other, so after any tap exactly
                // one channel is selected.
                binding.setWechatSelected(true);
                binding.setAlipaySelected(false);
            }
        });
    }

    private void initAlipaySelector() {
        binding.setAlipayClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.setWechatSelected(false);
                binding.setAlipaySelected(true);
            }
        });
    }

    private void initPayButton() {
        binding.setRechargeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedItem reads from the list by index, so the click is ignored until
                // packages are loaded.
                if (rechargeController.getDataCount() == 0) {
                    return;
                }
                GoodsItem item = rechargeController.getSelectedItem();
                // wechatSelected leads to fetchPayOrder and alipaySelected to fetchPayOrderStatus.
                // If neither flag is set, the click does nothing.
                if (binding.getWechatSelected()) {
                    viewModel.fetchPayOrder(item.id);
                } else if (binding.getAlipaySelected()) {
                    viewModel.fetchPayOrderStatus(item.id);
                }
            }
        });
    }

    private void initExchangeButton() {
        binding.setExchangeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance()
                        .build("account/activity/exchangeDiamonds")
                        .start(RechargeFragment.this);
            }
        });
    }

    private void observeRechargeList() {
        viewModel.getRechargeListLiveData().observe(this, new BeanPresenter<RechargeListBean>(this) {
            @Override
            protected void onSuccess(RechargeListBean bean) {
                // The adapter and the refresh layout both receive the same status, so the list and
                // the pull-to-refresh state stay in step.
                rechargeController.setData(bean);
                rechargeController.updateStatus(bean.status);
                binding.refreshLayout.updateStatus(bean.status);
                binding.setDiamondCount(bean.goldInfo.getDiamondCountText());
            }

            @Override
            protected void onFailure(StatusInfo info) {
                rechargeController.updateStatus(info);
                binding.refreshLayout.updateStatus(info);
            }

            // Overridden with empty bodies, which replaces whatever loading UI the base presenter
            // would show for this request.
            @Override
            protected void showLoading() {
            }

            @Override
            protected void hideLoading() {
            }
        });
    }

    private void observeAlipayOrder() {
        viewModel.getPayOrderLiveData().observe(this, new BeanPresenter<PayOrderBean>(this) {
            @Override
            protected void onSuccess(PayOrderBean bean) {
                // This receives the order requested by fetchPayOrder, which the pay button sends
                // when WeChat is selected, and hands its payData to the WeChat payment.
                PayManager.getInstance(RechargeFragment.this.getContext()).payWithWeChat(bean.payData);
            }

            @Override
            protected void onFailure(StatusInfo info) {
                showFailureMessage(info);
            }
        });
    }

    private void observeWechatOrder() {
        viewModel.getPayOrderStatusLiveData().observe(this, new BeanPresenter<PayOrderBean>(this) {
            @Override
            protected void onSuccess(PayOrderBean bean) {
                // This receives the order requested by fetchPayOrderStatus, which the pay button
                // sends when Alipay is selected, and hands its payData to the Alipay payment.
                PayManager.getInstance(RechargeFragment.this.getContext()).payWithAlipay(bean.payData);
            }

            @Override
            protected void onFailure(StatusInfo info) {
                showFailureMessage(info);
            }
        });
    }

    private void observeRechargeResult() {
        // This LiveData carries the result of confirmPayOrder, which payCallback calls after a
        // successful payment.
        viewModel.getWithdrawLiveData().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                showToast("充值成功");
                // RESULT_OK is set on the host activity so that whoever launched it learns a
                // recharge happened; the refresh then reloads the balance and level.
                RechargeFragment.this.getActivity().setResult(Activity.RESULT_OK);
                binding.refreshLayout.refresh();
            }

            @Override
            protected void onFailure(StatusInfo info) {
                showFailureMessage(info);
            }
        });
    }

    private void observeRechargeLevel() {
        viewModel.getRechargeLevelLiveData().observe(this, new BeanPresenter<RechargeLevelInfoBean>(this) {
            @Override
            protected void onSuccess(RechargeLevelInfoBean bean) {
                binding.setLevelInfo(bean);
                // The badges come from the current and next level ids.
                binding.currentLevelIcon.setImageDrawable(ResourceHelper.getLevelBadgeRaw(bean.getCurrentLevelId()));
                binding.nextLevelIcon.setImageDrawable(ResourceHelper.getLevelBadgeRaw(bean.getNextLevelId()));
                ClipDrawable drawable = (ClipDrawable) binding.levelProgressIcon.getDrawable();
                // ClipDrawable levels range from 0 to 10000, so a percentage of 45 becomes level
                // 4500 and shows 45% of the progress image.
                drawable.setLevel(bean.getProgressPercent() * 100);
            }

            // A failure leaves the previous level display unchanged.
            @Override
            protected void onFailure(StatusInfo info) {

            }

            @Override
            protected void showLoading() {

            }

            @Override
            protected void hideLoading() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The global callback is cleared so later payment results are not delivered here. The
        // composite is cleared, so requests added after the view is recreated still run.
        PayCallback.setCallback(null);
        disposables.clear();
    }
}
