/*
 * Shows one goods item, identified by the goodsId extra, with its picture banner, bound details
 * and an HTML description. Loading goes through the refresh layout: its RefreshTask asks
 * MallViewModel for the goods and disposes the request when finished. The result reaches
 * observeGoodsInfo, which binds the data or hands a status to the layout. The exchange button
 * opens order confirmation with the goods last bound, and a confirmed order is passed back to the
 * caller as RESULT_OK and reloads the goods.
 */
package cn.alvezo.im.app.account.mall.goods;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.GoodsInfoBinding;
import cn.alvezo.im.app.account.model.MallViewModel;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.GoodsInfoBean;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.resource.config.BaseActivity;

import io.reactivex.disposables.Disposable;

@Route(path = "account/activity/goodsInfo")
public class GoodsInfoActivity extends BaseActivity {
    private static final int REQUEST_CODE_CONFIRM_ORDER = 1;

    private GoodsInfoBinding binding;
    private MallViewModel viewModel;

    private String goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_goods_info);

        Bundle bundle = getIntent().getExtras();
        // Without extras there is nothing to show, so the screen closes before the view model or
        // listeners are set up.
        if (bundle == null) {
            finish();
            return;
        }

        // getString yields null when the key is absent, and that null is then passed to
        // fetchGoodsInfo.
        goodsId = bundle.getString("goodsId");

        viewModel = ViewModelProviders.of(this).get(MallViewModel.class).init(RelationshipStore.getGoodsRepository(), ViewModelFactory.getInstance());

        initBackButton();
        initTaskListener();
        initBuyButton();
        observeGoodsInfo();

        // Starts the first load only after the task listener and the observer are in place.
        binding.refreshLayout.refresh();
    }

    private void initBackButton() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTaskListener() {
        binding.refreshLayout.setOnTaskListener(new RefreshTask() {
            @Override
            public Object execute() {
                return fetchTask();
            }

            @Override
            public void finish(Object task) {
                cancelTask((Disposable) task);
            }

            public Disposable fetchTask() {
                return viewModel.fetchGoodsInfo(goodsId);
            }

            public void cancelTask(Disposable disposable) {
                disposable.dispose();
            }
        });
    }

    private void initBuyButton() {
        binding.setExchangeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever goods observeGoodsInfo last bound, which is null if the button is
                // tapped before a load succeeds.
                Router.getInstance().build("account/activity/confirmOrder")
                        .with("goodsInfo", binding.getGoodsInfo())
                        .navigate(GoodsInfoActivity.this, REQUEST_CODE_CONFIRM_ORDER);
            }
        });
    }

    private void observeGoodsInfo() {
        viewModel.getGoodsInfoLiveData().observe(this, new BeanPresenter<GoodsInfoBean>(this) {
            @Override
            protected void onSuccess(GoodsInfoBean goods) {
                binding.setGoodsInfo(goods);
                // A new single-page banner adapter is set on each load, so the picture follows the
                // latest goods.
                binding.viewPager.setAdapter(new GoodsBannerAdapter(goods.imageUrl));

                // The prepended style keeps description images inline, scales them to at most the
                // view's width and lets long words break.
                binding.webView.loadData("<style>img{display: inline;height: auto;max-width: 100%;}*{word-break:break-word;}</style>" + goods.content, "text/html; charset=UTF-8", null);

            }

            // Load statuses are shown by the refresh layout itself.
            @Override
            protected void onStatus(StatusInfo info) {
                binding.refreshLayout.showStatus(info);
            }

            // These overrides are left empty, so BeanPresenter's own start and finish handling is
            // skipped.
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
        if (requestCode == REQUEST_CODE_CONFIRM_ORDER) {
            // Only a confirmed order is reported upward and triggers a reload; a cancelled
            // confirmation changes nothing.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                binding.refreshLayout.refresh();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
