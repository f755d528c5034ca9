/*
 * Shows a searchable list of dynamic topics. Tapping a topic opens its detail screen, or, when the
 * screen was started with the "selectedMode" extra set, returns the tapped topic to the caller.
 * The adapter pages through results with a RefreshTask that asks the view model for the current
 * keyword and page. The view model's topic LiveData feeds each result back into the adapter. A
 * search stores the keyword in a field and reloads, so every later page request uses it. onCreate
 * must build the adapter in initList before the click, observer and reload steps that use it.
 */
package cn.alvezo.im.app.dynamic.topic;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.binding.DynamicTopicListActivityBinding;
import cn.alvezo.im.app.dynamic.model.DynamicViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.DynamicTopicItemBean;
import cn.alvezo.library.repository.bean.DynamicTopicListBean;
import cn.alvezo.library.resource.config.BaseActivity;

import io.reactivex.disposables.Disposable;

@Route(path = "dynamic/activity/dynamicTopicList")
public class DynamicTopicListActivity extends BaseActivity {

    private DynamicTopicListActivityBinding binding;
    private DynamicViewModel viewModel;
    /**
     * Search text last submitted, read by the RefreshTask on each page request. It is null until a
     * search runs, so the first load asks for topics with a null keyword.
     */
    private String keyword;
    private TopicListAdapter adapter;
    /**
     * True only when the launching intent's extras carry "selectedMode" as true. Bundle.getBoolean
     * gives false for a missing key, and with no extras at all the field keeps its default false.
     */
    private boolean selectedMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, DynamicResources.LayoutRes.dynamic_activity_dynamic_topic_list);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectedMode = extras.getBoolean("selectedMode");
        }

        viewModel = ViewModelProviders.of(this)
                .get(DynamicViewModel.class)
                .init(RelationshipStore.getDynamicRepository(), RelationshipStore.getUploadNotifyProxy(), ViewModelFactory.getInstance());

        initBackButton();
        initSearch();
        initList();
        initItemClick();
        observeTopics();

        // Starts the first page load with a null keyword; the result comes back through the
        // observer set up in observeTopics.
        adapter.reload();
    }

    private void initBackButton() {
        // The listener passed to setOnSearchClickListener closes the screen without setting a
        // result.
        binding.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initSearch() {
        // The listener passed to setOnCancelClickListener runs a search with the trimmed input
        // text, the same path the keyboard action takes.
        binding.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = binding.keywordInput.getText().toString().trim();
                performSearch(keyword);
            }
        });

        binding.keywordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search on the IME search action or when the Enter key is released
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A key press arrives as a down event and an up event. Searching only on up
                    // runs the search once, while returning true for both keeps the key from other
                    // handlers. A null event is an IME action with no key, which searches at once.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        String keyword = binding.keywordInput.getText().toString().trim();
                        performSearch(keyword);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void performSearch(String keyword) {
        // The text is trimmed, so "  tea " and "tea" give the same request. An empty string is
        // stored as is and still triggers a reload.
        this.keyword = keyword;
        hideKeyboard();
        adapter.reload();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null. In that case the keyboard stays open, and
        // performSearch still reloads.
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(binding.keywordInput.getWindowToken(), 0);
    }

    private void initList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new TopicListItemDecoration(this));

        adapter = new TopicListAdapter();
        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.recyclerView);
        // execute starts the request and hands its Disposable to the helper. finish gets that same
        // object back and disposes it, ending the subscription.
        adapter.setRefreshTask(new RefreshTask() {
            @Override
            public Object execute() {
                return requestTopics();
            }

            @Override
            public void finish(Object result) {
                disposeTask((Disposable) result);
            }

            public Disposable requestTopics() {
                // Reads keyword and page at call time, so a search or page change made after
                // set-up is picked up.
                return viewModel.loadTopics(keyword, adapter.getPage());
            }

            public void disposeTask(Disposable disposable) {
                disposable.dispose();
            }
        });
    }

    private void initItemClick() {
        adapter.setItemClickListener(new RecyclerRefreshHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerRefreshHelper.ClickableItemHolder holder) {
                // The holder's getOldPosition is used as the index into the adapter's loaded topic
                // list.
                DynamicTopicItemBean topicItem = adapter.getTopicItem(holder.getOldPosition());
                if (selectedMode) {
                    // The chosen topic goes back as the "topicInfo" extra with RESULT_OK, and then
                    // this screen closes.
                    Intent intent = new Intent();
                    intent.putExtra("topicInfo", topicItem);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Router.getInstance()
                            .build("dynamic/activity/dynamicTopicInfo")
                            .withString("topicId", topicItem.itemId)
                            .navigate(DynamicTopicListActivity.this);
                }
            }
        });
    }

    private void observeTopics() {
        // onSuccess hands each loaded topic page to the adapter, and onStatus forwards status info
        // to it; the start and finish hooks do nothing.
        viewModel.getTopicListLiveData().observe(this, new BeanPresenter<DynamicTopicListBean>(this) {
            @Override
            protected void onStart() {
            }

            @Override
            protected void onSuccess(DynamicTopicListBean bean) {
                adapter.setData(bean);
            }

            @Override
            protected void onStatus(StatusInfo status) {
                adapter.updateStatus(status);
            }

            @Override
            protected void onFinish() {
            }
        });
    }
}
