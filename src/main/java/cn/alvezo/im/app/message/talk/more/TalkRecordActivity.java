/*
 * Searches the chat history with one peer. Text input is debounced by 500ms. A non-empty keyword
 * is stored in `keyword` and triggers `adapter.reload`, whose refresh task asks
 * `viewModel.searchHistory` for matches; an empty keyword hides and clears the list. Results come
 * back through the `getTalkMessages` observer into the adapter. Tapping a result opens the chat
 * view positioned at that message. The adapter also receives the user's own and the peer's avatar
 * and name, so rows can label the sender.
 */
package cn.alvezo.im.app.message.talk.more;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.im.app.message.binding.TalkRecordBinding;
import cn.alvezo.im.app.message.model.MessageViewModel;
import cn.alvezo.im.app.message.model.bean.TalkMessageItemBean;
import cn.alvezo.im.app.message.model.bean.TalkMessageListBean;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.config.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imlib.model.Conversation;

import java.util.concurrent.TimeUnit;

@Route(path = "message/activity/talkRecord")
public class TalkRecordActivity extends BaseActivity {
    private TalkRecordBinding binding;
    private TalkRecordAdapter adapter;
    private MessageViewModel viewModel;

    private Disposable searchDisposable;
    private String userId;
    private String account;
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, MessageResources.LayoutIds.message_activity_talk_record);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }

        userId = bundle.getString("userId");
        account = bundle.getString("account");
        String avatar = bundle.getString("avatarUrl");
        String name = bundle.getString("showName");

        // The view model is set up before `initList`, because the refresh task calls it.
        viewModel = ViewModelProviders.of(this).get(MessageViewModel.class)
                .setup(RelationshipStore.getUserRepository(), ViewModelFactory.getInstance());

        bindBack();
        bindSearch();
        // `initList` must run before `observeMessages`, since the observer callbacks use
        // `adapter`.
        initList();
        observeMessages();

        //初始化消息适配器信息
        AccountService accountService = (AccountService) Router.getInstance()
                .route("account/provider/account").getProvider();
        UserInfoBean userInfo = accountService.getLoginInfo(this).user;
        adapter.setCurrentUserId(userInfo.accid);
        adapter.setSelfAvatar(userInfo.avatar);
        adapter.setSelfName(userInfo.getDisplayName());
        adapter.setOtherAvatar(avatar);
        adapter.setOtherName(name);
    }

    private void bindBack() {
        binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void bindSearch() {
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling the pending emission means only the last text within the 500ms window
                // is applied. Typing "a", "ab", "abc" quickly searches only "abc".
                if (searchDisposable != null) {
                    searchDisposable.dispose();
                }
                // RxJava's `delay` runs on a background scheduler, so `observeOn` moves the result
                // back to the main thread before views are touched.
                searchDisposable = Observable.just(s.toString())
                        .delay(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String keywords) throws Exception {
                                // `keyword` is stored before `reload` because the refresh task
                                // reads this field when it runs.
                                keyword = keywords;
                                adapter.setKeyword(keyword);
                                // An empty string hides the list and drops the results instead of
                                // searching.
                                if (keywords.length() == 0) {
                                    binding.refreshLayout.setVisibility(View.GONE);
                                    adapter.clearMessages();
                                } else {
                                    binding.refreshLayout.setVisibility(View.VISIBLE);
                                    adapter.reload();
                                }
                            }
                        });
            }
        });
    }

    private void initList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new TalkRecordAdapter();
        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.recyclerView);
        adapter.setRefreshTask(new RefreshTask<Disposable>() {
            @Override
            public Disposable execute() {
                return viewModel.searchHistory(account, Conversation.ConversationType.PRIVATE, keyword);
            }

            @Override
            public void finish(Disposable disposable) {
                // Disposes the subscription that `execute` returned once the refresh ends.
                disposable.dispose();
            }
        });
        adapter.setItemClickListener(new RecyclerRefreshHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerRefreshHelper.ClickableItemHolder holder) {
                TalkMessageItemBean message = adapter.getItem(holder.getAdapterPosition());
                Router.getInstance().route("message/activity/talkInfo")
                        .with("userId", userId)
                        .with("account", account)
                        .with("targetMessageId", message.getMessageId())
                        .start(TalkRecordActivity.this);
            }
        });
    }

    private void observeMessages() {
        viewModel.getTalkMessages().observe(this, new BeanPresenter<TalkMessageListBean>(this) {
            @Override
            protected void onSuccess(TalkMessageListBean talkMessageListBean) {
                // Data is handed over before the status, so the status update sees the new rows.
                adapter.setData(talkMessageListBean);
                adapter.updateStatus(talkMessageListBean.status);
            }

            @Override
            protected void onError(StatusInfo statusInfo) {
                adapter.updateStatus(statusInfo);
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any pending debounce so it does not touch views after the activity is
        // destroyed.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
    }
}
