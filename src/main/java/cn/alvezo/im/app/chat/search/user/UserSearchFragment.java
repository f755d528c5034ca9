/*
 * Runs a user search screen. A keyword comes from the searchContent argument or from the input box
 * and is stored in the keyword field, and each search calls userAdapter.reload(). The adapter's
 * RefreshTask then asks UserViewModel.searchUsers for the current keyword and page and disposes
 * the returned Disposable in finish, while results reach the list through the getUserSearch
 * LiveData observed in observeUsers. onViewCreated must build the view model before the list, item
 * clicks and observer are set up, because all of them use viewModel or userAdapter.
 */
package cn.alvezo.im.app.chat.search.user;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.chat.R2;
import cn.alvezo.im.app.chat.binding.ChatFragmentSearchUserBinding;
import cn.alvezo.im.app.chat.model.UserViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.repository.bean.UserListBean;
import cn.alvezo.library.resource.config.BaseFragment;
import cn.alvezo.library.util.StringUtils;
import io.reactivex.disposables.Disposable;

/**
 * 用户搜索页
 */
public class UserSearchFragment extends BaseFragment {
    
    //region Init
    
    private ChatFragmentSearchUserBinding binding;
    
    private UserViewModel viewModel;
    
    private UserListAdapter userAdapter;
    
    private String keyword;
    
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_fragment_search_user, container, false);
        return binding.getRoot();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment and given the conversation repository and the
        // shared factory before anything observes it.
        viewModel = ViewModelProviders.of(this).get(UserViewModel.class).init(
                RelationshipStore.getConversationRepository(), ViewModelFactory.getInstance());
        Bundle bundle = getArguments();
        // With arguments present, the preset keyword is shown, the cursor is moved to its end and
        // the list is revealed. Without arguments the keyword stays null and no automatic search
        // runs.
        if (bundle != null) {
            keyword = bundle.getString("searchContent");
            binding.etContent.setText(keyword);
            binding.etContent.setSelection(binding.etContent.length());
            binding.refreshLayoutUser.setVisibility(View.VISIBLE);
        }
        
        bindSearchInput();
        initList();
        initItemClick();
        observeUsers();
        
        // Loads at once only for a non-empty keyword and when isReady() allows it; otherwise
        // setUserVisibleHint can start the load later.
        if (isReady() && StringUtils.isNotEmpty(keyword)) {
            userAdapter.reload();
        }
    }
    
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        
        // Reloads when the visibility hint changes while the adapter reports no data, so a preset
        // keyword still gets searched. Once data exists, toggling the hint doesn't repeat the
        // search.
        if (isReady() && userAdapter.isDataEmpty() && StringUtils.isNotEmpty(keyword)) {
            userAdapter.reload();
        }
    }
    
    //endregion
    
    
    //region 用户搜索
    
    private void bindSearchInput() {
        //回车搜索
        binding.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME send action and a hardware Enter key. For key events only
                // ACTION_UP searches, so one press doesn't search twice, but true is returned for
                // both down and up so the Enter key isn't handled elsewhere.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        hideKeyboard();
                        // The trimmed text replaces keyword before reload, because the refresh
                        // task reads the field when it executes. An empty keyword still triggers a
                        // reload on this path.
                        keyword = binding.etContent.getText().toString().trim();
                        binding.refreshLayoutUser.setVisibility(View.VISIBLE);
                        userAdapter.reload();
                    }
                    return true;
                }
                return false;
            }
        });
        //点击搜索
        binding.setClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                keyword = binding.etContent.getText().toString().trim();
                binding.refreshLayoutUser.setVisibility(View.VISIBLE);
                userAdapter.reload();
            }
        });
        
    }
    
    private void hideKeyboard() {
        // Skips quietly when the fragment has no context or the input service is unavailable.
        if (getContext() == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(binding.etContent.getWindowToken(), 0);
    }
    
    //endregion
    
    
    //region 用户列表
    
    private void initList() {
        binding.recyclerViewUser.setLayoutManager(new LinearLayoutManager(getContext()));
        userAdapter = new UserListAdapter();
        userAdapter.setRefreshLayout(binding.refreshLayoutUser);
        userAdapter.setRecyclerView(binding.recyclerViewUser);
        // execute returns the Disposable from searchUsers, and finish casts its argument back to
        // Disposable and disposes it, so finish expects the object execute produced.
        userAdapter.setRefreshTask(new RefreshTask() {
            @Override
            public Object execute() {
                return searchUsers();
            }
            
            @Override
            public void finish(Object data) {
                finish((Disposable) data);
            }
            
            
            public Disposable searchUsers() {
                // The page is read from the adapter on each execution, so a reload and each later
                // page request all use the keyword field's current value.
                return viewModel.searchUsers(keyword, userAdapter.getPage());
            }
            
            public void finish(Disposable worker) {
                worker.dispose();
            }
        });
    }
    
    private void initItemClick() {
        userAdapter.setItemClickListener(new RecyclerRefreshHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerRefreshHelper.ClickableItemHolder holder) {
                UserInfoBean user = userAdapter.getUser(holder.getAdapterPosition());
                // Routes to the user dynamic list with the clicked user's guid as the userId
                // extra.
                Router.getInstance().build("dynamic/activity/userDynamicList").putExtra("userId",user.guid).navigate(UserSearchFragment.this);
            }
        });
    }
    
    private void observeUsers() {
        viewModel.getUserSearch().observe(this, new BeanPresenter<UserListBean>(this) {
            @Override
            protected void onStart() {
                
            }
            
            @Override
            protected void onSuccess(UserListBean data) {
                // Search data reaches the adapter here, not from the refresh task, whose result
                // carries only the request's Disposable.
                userAdapter.setData(data);
            }
            
            @Override
            protected void onStatus(StatusInfo status) {
                // Non-data status from the search is passed to the adapter to display.
                userAdapter.updateStatus(status);
            }
            
            @Override
            protected void onFinish() {
                
            }
        });
    }
    
    //endregion
}
