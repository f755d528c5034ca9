package cn.alvezo.im.app.dynamic.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.dynamic.widget.AudioFixedPlayView;
import cn.alvezo.library.repository.bean.UserInfoBean;

/**
 * Base binding for the dynamic_activity_user_dynamic_list layout. It holds the bound variables and
 * exposes five views as public fields. The setters are abstract, so a subclass decides how each
 * change marks views for rebinding.
 */
public abstract class UserDynamicListBinding extends ViewDataBinding {
    /**
     * Booleans read false, and listeners and userInfo read null, until their setter runs.
     */
    @Bindable
    protected boolean isSelf;
    @Bindable
    protected boolean isFollowed;
    @Bindable
    protected View.OnClickListener likeClickListener;
    @Bindable
    protected View.OnClickListener moreClickListener;
    @Bindable
    protected View.OnClickListener commentClickListener;
    @Bindable
    protected View.OnClickListener replyClickListener;

    /**
     * Assigned once in the constructor from the layout and never reassigned.
     */
    @NonNull
    public final AudioFixedPlayView audioFixedPlayView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View statusBarView;
    @Bindable
    protected View.OnClickListener shareClickListener;
    @Bindable
    protected View.OnClickListener praiseClickListener;
    @Bindable
    protected View.OnClickListener deleteClickListener;
    @Bindable
    protected boolean isExpanded;
    @Bindable
    protected UserInfoBean userInfo;

    /**
     * localFieldCount is the number of observable variables the subclass watches for change
     * events.
     */
    protected UserDynamicListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     AudioFixedPlayView audioFixedPlayView, RecyclerView recyclerView, RefreshLayout refreshLayout, Toolbar toolbar, View statusBarView) {
        super(bindingComponent, root, localFieldCount);
        this.audioFixedPlayView = audioFixedPlayView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.statusBarView = statusBarView;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    @Nullable
    public View.OnClickListener getLikeClickListener() {
        return likeClickListener;
    }

    @Nullable
    public View.OnClickListener getMoreClickListener() {
        return moreClickListener;
    }

    @Nullable
    public View.OnClickListener getCommentClickListener() {
        return commentClickListener;
    }

    @Nullable
    public View.OnClickListener getReplyClickListener() {
        return replyClickListener;
    }

    @Nullable
    public View.OnClickListener getShareClickListener() {
        return shareClickListener;
    }

    @Nullable
    public View.OnClickListener getPraiseClickListener() {
        return praiseClickListener;
    }

    @Nullable
    public View.OnClickListener getDeleteClickListener() {
        return deleteClickListener;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    @Nullable
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Each setter stores its value; the getters above only return the stored field.
     */
    public abstract void setLikeClickListener(@Nullable View.OnClickListener likeClickListener);
    public abstract void setUserInfo(@Nullable UserInfoBean userInfo);
    public abstract void setSelf(boolean self);
    public abstract void setMoreClickListener(@Nullable View.OnClickListener moreClickListener);
    public abstract void setFollowed(boolean followed);
    public abstract void setCommentClickListener(@Nullable View.OnClickListener commentClickListener);
    public abstract void setExpanded(boolean expanded);
    public abstract void setReplyClickListener(@Nullable View.OnClickListener replyClickListener);
    public abstract void setShareClickListener(@Nullable View.OnClickListener shareClickListener);
    public abstract void setPraiseClickListener(@Nullable View.OnClickListener praiseClickListener);
    public abstract void setDeleteClickListener(@Nullable View.OnClickListener deleteClickListener);

    @NonNull
    public static UserDynamicListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserDynamicListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UserDynamicListBinding)DataBindingUtil.inflate(inflater, cn.alvezo.im.app.dynamic.DynamicResources.LayoutRes.dynamic_activity_user_dynamic_list,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UserDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserDynamicListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return (UserDynamicListBinding)DataBindingUtil.inflate(inflater, cn.alvezo.im.app.dynamic.DynamicResources.LayoutRes.dynamic_activity_user_dynamic_list,
                null, false, bindingComponent);
    }

    public static UserDynamicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a dynamic_activity_user_dynamic_list layout for this cast to
     * hold.
     */
    public static UserDynamicListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (UserDynamicListBinding)bind(bindingComponent, view, cn.alvezo.im.app.dynamic.DynamicResources.LayoutRes.dynamic_activity_user_dynamic_list);
    }
}
