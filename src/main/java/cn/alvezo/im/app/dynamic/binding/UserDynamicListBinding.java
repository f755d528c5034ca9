/*
 * Declares the binding for the user dynamic list layout. Five views found by id
 * (AudioFixedPlayView, RecyclerView, RefreshLayout, Toolbar and a status bar View) are exposed as
 * final fields. The state that drives the rest of the layout is held in bindable fields: toolbar
 * opacity, own-page and pre-Lollipop switches, userInfo and seven click listeners. Getters read
 * that state directly, while the abstract setters are implemented in UserDynamicListBindingImpl,
 * which turns each change into view updates on its next binding pass. The static factories inflate
 * or bind the layout dynamic_activity_user_dynamic_list, and the default-component overloads
 * delegate to the explicit ones.
 */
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

public abstract class UserDynamicListBinding extends ViewDataBinding {
    /**
     * In the shown code these fields are written only by the setters in
     * UserDynamicListBindingImpl, and each of those setters also sets a dirty bit. Assigning a
     * field directly would not by itself schedule a view update.
     */
    @Bindable
    protected boolean isToolbarOpaque;
    @Bindable
    protected boolean isPreLollipop;
    @Bindable
    protected View.OnClickListener backClickListener;
    @Bindable
    protected View.OnClickListener moreClickListener;
    @Bindable
    protected View.OnClickListener editClickListener;
    @Bindable
    protected View.OnClickListener unfollowClickListener;

    /**
     * Filled once by the constructor from the implementation's bindings array (slots 14 to 18) and
     * never reassigned.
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
    /**
     * In the implementation these go to layoutFollow, layoutRoomJoin and layoutTalk.
     */
    @Bindable
    protected View.OnClickListener followClickListener;
    @Bindable
    protected View.OnClickListener roomJoinClickListener;
    @Bindable
    protected View.OnClickListener talkClickListener;
    /**
     * isOwnPage chooses between the edit text and the more icon, and it hides layoutBottomBar.
     * userInfo supplies the shown name and the following state; while it is null on another user's
     * page, layoutBottomBar is hidden too.
     */
    @Bindable
    protected boolean isOwnPage;
    @Bindable
    protected UserInfoBean userInfo;

    /**
     * The five view arguments are stored as given, and localFieldCount reaches ViewDataBinding
     * unchanged.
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

    /**
     * Each getter returns the last value set, or false or null before any setter has run.
     */
    public boolean isToolbarOpaque() {
        return isToolbarOpaque;
    }

    public boolean isPreLollipop() {
        return isPreLollipop;
    }

    @Nullable
    public View.OnClickListener getBackClickListener() {
        return backClickListener;
    }

    @Nullable
    public View.OnClickListener getMoreClickListener() {
        return moreClickListener;
    }

    @Nullable
    public View.OnClickListener getEditClickListener() {
        return editClickListener;
    }

    @Nullable
    public View.OnClickListener getUnfollowClickListener() {
        return unfollowClickListener;
    }

    @Nullable
    public View.OnClickListener getFollowClickListener() {
        return followClickListener;
    }

    @Nullable
    public View.OnClickListener getRoomJoinClickListener() {
        return roomJoinClickListener;
    }

    @Nullable
    public View.OnClickListener getTalkClickListener() {
        return talkClickListener;
    }

    public boolean isOwnPage() {
        return isOwnPage;
    }

    @Nullable
    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Each implementation stores the value, ORs one bit into the dirty flags and requests a
     * rebind. The views therefore change on the next binding pass, not inside the call.
     */
    public abstract void setBackClickListener(@Nullable View.OnClickListener backClickListener);
    public abstract void setUserInfo(@Nullable UserInfoBean userInfo);
    public abstract void setToolbarOpaque(boolean toolbarOpaque);
    public abstract void setMoreClickListener(@Nullable View.OnClickListener moreClickListener);
    public abstract void setPreLollipop(boolean preLollipop);
    public abstract void setEditClickListener(@Nullable View.OnClickListener editClickListener);
    public abstract void setOwnPage(boolean ownPage);
    public abstract void setUnfollowClickListener(@Nullable View.OnClickListener unfollowClickListener);
    public abstract void setFollowClickListener(@Nullable View.OnClickListener followClickListener);
    public abstract void setRoomJoinClickListener(@Nullable View.OnClickListener roomJoinClickListener);
    public abstract void setTalkClickListener(@Nullable View.OnClickListener talkClickListener);

    @NonNull
    public static UserDynamicListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserDynamicListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Both inflate paths use the same layout id. With attachToRoot false, the view is not
        // added to root.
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
        return (UserDynamicListBinding)DataBindingUtil.inflate(inflater, cn.alvezo.im.app.dynamic.DynamicResources.LayoutRes.dynamic_activity_user_dynamic_list,
                null, false, bindingComponent);
    }

    public static UserDynamicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserDynamicListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated view of this layout rather than inflating it again.
        return (UserDynamicListBinding)bind(bindingComponent, view, cn.alvezo.im.app.dynamic.DynamicResources.LayoutRes.dynamic_activity_user_dynamic_list);
    }
}
