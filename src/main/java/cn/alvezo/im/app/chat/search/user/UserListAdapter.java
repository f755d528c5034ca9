/*
 * Adapts paged UserListBean results to the user search list. bindData appends each page's users to
 * the bean held in currentData, while the count, item lookup and page limit read that same bean.
 * Each row holder keeps its own binding, inflated once and refilled with getUser on each bind.
 */
package cn.alvezo.im.app.chat.search.user;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.alvezo.im.app.chat.R2;
import cn.alvezo.im.app.chat.binding.UserItemBinding;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.repository.bean.UserListBean;
import cn.alvezo.library.resource.widget.StatusAdapter;

/**
 * 用户列表适配器
 */
class UserListAdapter extends StatusAdapter {
    
    //region 实现方法
    
    @Override
    protected void bindData(@NonNull Object data) {
        // Appending requires currentData to already hold a UserListBean with a non-null users
        // list.
        addUsers((UserListBean) data);
    }
    
    @Override
    public Object getItem(int position) {
        return getUser(position);
    }
    
    //endregion
    
    
    //region 数据操作
    
    protected void addUsers(@NonNull UserListBean users) {
        ((UserListBean) currentData).users.addAll(users.users);
    }
    
    public UserInfoBean getUser(int index) {
        return ((UserListBean) currentData).users.get(index);
    }
    
    @Override
    protected int getMaxPage() {
        // maxIndex is read from the held bean; appended pages contribute only their users.
        return ((UserListBean) currentData).maxIndex;
    }
    
    @Override
    public int getDataCount() {
        // Counts the users in the held bean, or gives 0 before any bean is held.
        return currentData != null ? ((UserListBean) currentData).users.size() : 0;
    }
    
    
    //endregion
    
    //region 子项视图
    
    @Override
    public RecyclerRefreshHelper.ItemHolder createItemHolder(int type) {
        return new RecyclerRefreshHelper.ClickableItemHolder() {
            
            private UserItemBinding binding;
            
            @Override
            protected View createView(ViewGroup parent) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R2.LayoutIds.chat_item_search_user_list, parent, false);
                return binding.getRoot();
            }
            
            @Override
            protected void bindItem(int index) {
                binding.setUser(getUser(index));
                // Applies the binding immediately so a recycled row shows the new user in the same
                // frame.
                binding.executePendingBindings();
            }
        };
    }
    
    
    //endregion
}
