/*
 * Search screen that finds chat rooms and users by typed keyword, by a tapped room tag, or by a
 * tapped history entry. Each path sets the fields keyword and selectedTag, hides the keyboard,
 * sets the binding's showHistory flag and reloads the result adapter. A keyword or history search
 * nulls the tag, and a tag search empties the keyword. The result adapter's refresh task passes
 * both fields and the current page to viewModel.search. Results and history arrive through
 * LiveData observers that feed the adapters, and back first leaves the result state before closing
 * the screen.
 */
package cn.alvezo.im.app.chat.search;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.chat.R2;
import cn.alvezo.im.app.chat.binding.ChatSearchBinding;
import cn.alvezo.im.app.chat.model.ChatRoomConstants;
import cn.alvezo.im.app.chat.model.RoomViewModel;
import cn.alvezo.im.app.chat.model.bean.SearchHistoryListBean;
import cn.alvezo.im.app.chat.model.bean.SearchResultBean;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.config.BaseActivity;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import io.reactivex.disposables.Disposable;

@Route(path = ChatRoomConstants.ROUTE_SEARCH)
public class SearchActivity extends BaseActivity {

    private ChatSearchBinding binding;
    private RoomViewModel viewModel;
    private SearchHistoryAdapter historyAdapter;
    private SearchResultAdapter resultAdapter;
    private SearchTagAdapter tagAdapter;

    /**
     * These fields are read by the result refresh task each time a page loads, so whatever they
     * hold at reload also drives later load-more pages.
     */
    private String keyword, selectedTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R2.LayoutIds.chat_activity_search);
        // The ViewModel is scoped to this activity and gets its repositories before any adapter
        // task or observer can call it.
        viewModel = ViewModelProviders.of(this).get(RoomViewModel.class)
                .init(RelationshipStore.getMusicPlaylistRepository(), ViewModelFactory.getInstance())
                .setUserRepository(RelationshipStore.getConversationRepository());

        // Setup runs before the observers and the first reload, because the observer callbacks and
        // refresh tasks use historyAdapter and resultAdapter, which are still null until these
        // calls.
        setupBackButton();
        setupSearchInput();
        setupTagGrid();
        setupHistoryList();
        setupResultList();
        setupResultClicks();

        observeHistory();
        observeResults();

        // Only the history is loaded at start, through its refresh task; results wait until a
        // search sets keyword or selectedTag.
        historyAdapter.reload();
    }

    private void setupBackButton() {
        binding.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupSearchInput() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //在搜索结果列表与搜索历史直接不用隐藏搜索历史
                if (!binding.isShowHistory()) {
                    return;
                }
                // With the flag on, emptying the input turns it off and any text keeps it on, so
                // deleting the last character sets showHistory to false. Typing never turns the
                // flag on.
                boolean isHide = !(s.length() == 0);
                binding.setShowHistory(isHide);
            }
        });

        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's send action and a hardware Enter key.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A soft-keyboard action arrives with a null event, while Enter sends a down
                    // and then an up. Only the null event or the up runs the search, and returning
                    // true for the down as well consumes it, so one press searches once.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        if (isFinishing()) {
                            return true;
                        }
                        // The input is trimmed, so input of only spaces searches with an empty
                        // keyword, and that empty keyword is also passed to addSearchHistory.
                        keyword = binding.searchInput.getText().toString().trim();
                        selectedTag = null;

                        hideKeyboard();
                        binding.setShowHistory(true);

                        resultAdapter.reload();

                        viewModel.addSearchHistory(keyword);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void hideKeyboard() {
        InputMethodManager iimm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getSystemService may return null; in that case the keyboard is left as it is instead of
        // throwing.
        if (iimm == null) {
            return;
        }
        iimm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
    }

    /**
     * 标签 RecyclerView
     */
    private void setupTagGrid() {
        // The tag grid lives in resultList and wraps tags onto new lines with Flexbox; search
        // results use the separate suggestList.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.resultList.setLayoutManager(flexboxLayoutManager);

        tagAdapter = new SearchTagAdapter();
        tagAdapter.setRecyclerView(binding.resultList);
        tagAdapter.setData(ChatRoomConstants.ROOM_TAGS);
        // A fresh StatusInfo is passed as the tag list's status, because the tags are set directly
        // from ROOM_TAGS and never fetched.
        tagAdapter.updateStatus(new StatusInfo());

        tagAdapter.setItemClickListener(
                new RecyclerRefreshHelper.OnItemClickListener() {

                    @Override
                    public void onItemClick(RecyclerRefreshHelper.ClickableItemHolder holder) {
                        // A tag search empties the keyword and uses the tag at the clicked
                        // position; unlike a typed search, it is not passed to addSearchHistory.
                        keyword = "";
                        selectedTag = tagAdapter.getTag(holder.getAdapterPosition());

                        hideKeyboard();
                        binding.setShowHistory(true);

                        resultAdapter.reload();
                    }
                });
    }

    /**
     * 历史记录
     */
    private void setupHistoryList() {
        binding.historyList.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new SearchHistoryAdapter();
        historyAdapter.setRecyclerView(binding.historyList);
        // The history load has no paging; finish disposes the subscription the task returned.
        historyAdapter.setRefreshTask(new RefreshTask<Disposable>() {
            @Override
            public Disposable execute() {
                return viewModel.loadSearchHistory();
            }

            @Override
            public void finish(Disposable data) {
                data.dispose();
            }
        });

        historyAdapter.setListener(new SearchHistoryAdapter.OnHistoryActionListener() {
            @Override
            public void onHistoryClick(String keyword) {
                viewModel.addSearchHistory(keyword);

                hideKeyboard();
                // Setting the text fires the TextWatcher first; setShowHistory(true) below then
                // overrides whatever the watcher changed.
                binding.searchInput.setText(keyword);

                // The parameter shadows the field, so the field is set through
                // SearchActivity.this.
                SearchActivity.this.keyword = keyword;
                selectedTag = null;

                binding.setShowHistory(true);
                resultAdapter.reload();
            }

            @Override
            public void onHistoryDelete(int index) {
                // The row's adapter position is passed on as the history index.
                viewModel.deleteSearchHistory(index);
            }
        });
    }

    private void setupResultList() {
        binding.suggestList.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new SearchResultAdapter();
        resultAdapter.setRefreshLayout(binding.refreshLayout);
        resultAdapter.setRecyclerView(binding.suggestList);
        resultAdapter.setRefreshTask(new RefreshTask<Disposable>() {
            @Override
            public Disposable execute() {
                // Once the activity is finishing, no request is made and null is returned in place
                // of a subscription.
                if (isFinishing()) {
                    return null;
                }
                // The adapter's current page is sent with the keyword and tag, so load-more
                // repeats the same search for the next page.
                return viewModel.search(keyword, selectedTag, resultAdapter.getPage());
            }

            @Override
            public void finish(Disposable data) {
                data.dispose();
            }
        });
    }

    private void setupResultClicks() {
        resultAdapter.setListener(new SearchResultAdapter.OnResultActionListener() {
            @Override
            public void onUserDynamicClick(UserInfoBean user) {
                // A user row opens that user's dynamic list by guid. The user's join button and a
                // room row both open the room join screen, keyed by userId or roomId respectively.
                Router.getInstance().build("dynamic/activity/userDynamicList").with("userId", user.guid)
                        .navigate(SearchActivity.this);
            }

            @Override
            public void onUserRoomJoin(UserInfoBean user) {
                Router.getInstance().build("roomV2/activity/roomJoin").with("userId", user.guid)
                        .navigate(SearchActivity.this);
            }

            @Override
            public void onRoomClick(String roomId) {
                Router.getInstance().build("roomV2/activity/roomJoin").with("roomId", roomId)
                        .navigate(SearchActivity.this);
            }
        });
    }

    private void observeHistory() {
        viewModel.getSearchHistory().observe(this, new BeanPresenter<SearchHistoryListBean>(this) {
            @Override
            protected void onSuccess(SearchHistoryListBean searchHistoryListBean) {
                // setShowResult follows whether any history exists: true for one or more entries,
                // false for none.
                binding.setShowResult(!searchHistoryListBean.items.isEmpty());
                historyAdapter.setData(searchHistoryListBean);
            }

            @Override
            protected void onStatus(StatusInfo status) {
                // Status goes to the history adapter, whose status header is always hidden.
                historyAdapter.updateStatus(status);
            }

            @Override
            protected void onFinish() {
                //无须处理
            }

            @Override
            protected void onStart() {
                //无须处理
            }
        });
    }

    private void observeResults() {
        viewModel.getSearchResult().observe(this, new BeanPresenter<SearchResultBean>(this) {
            @Override
            protected void onSuccess(SearchResultBean searchResultBean) {
                // SearchResultAdapter.bindData appends each bean's rooms and users to its current
                // data instead of replacing it.
                resultAdapter.setData(searchResultBean);
            }

            @Override
            protected void onStatus(StatusInfo status) {
                resultAdapter.updateStatus(status);
            }

            @Override
            protected void onFinish() {
                //无须处理
            }

            @Override
            protected void onStart() {
                //无须处理
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back while the flag is set clears both search inputs and drops the flag instead of
        // leaving; a second back then closes the screen.
        if (binding.isShowHistory()) {
            keyword = null;
            selectedTag = null;
            binding.setShowHistory(false);
        } else {
            super.onBackPressed();
        }
    }
}
