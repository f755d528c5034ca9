/*
 * Gives typed access to the room_activity_normal_member_list layout. It exposes the search field,
 * the member RecyclerView and the refresh container as public final views. It also holds five
 * bindable variables: a keyword, back, search and clear click listeners, and a checkable flag.
 * Getters return the stored fields, while the setters are abstract and left to a concrete subclass
 * that applies them to the views. Every inflate and bind overload resolves to DataBindingUtil with
 * this same layout, taking the default binding component when none is passed.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.room.R2;

public abstract class NormalMemberListBinding extends ViewDataBinding {
    /**
     * The subclass setters write these fields and the getters read them back unchanged; each is
     * null or false until it is first set.
     */
    @android.databinding.Bindable
    protected String mKeyword;
    @android.databinding.Bindable
    protected View.OnClickListener mOnBackClick;
    @android.databinding.Bindable
    protected View.OnClickListener mOnSearchClick;
    @android.databinding.Bindable
    protected View.OnClickListener mOnClearClick;
    @android.databinding.Bindable
    protected boolean mCheckable;
    /**
     * The subclass constructor hands these in and they are final, so each reference stays fixed
     * for the life of the binding; callers can use them directly without a binding variable.
     */
    @android.support.annotation.NonNull
    public final android.widget.EditText etSearch;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvMembers;
    @android.support.annotation.NonNull
    public final cn.valdevia.library.refresh.RefreshLayout refreshLayout;

    protected NormalMemberListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.EditText etSearch
        , android.support.v7.widget.RecyclerView rvMembers
        , cn.valdevia.library.refresh.RefreshLayout refreshLayout
        ) {
        // localFieldCount is forwarded to ViewDataBinding, and the three views are stored exactly
        // as given, without null checks.
        super(bindingComponent, root_, localFieldCount);
        this.etSearch = etSearch;
        this.rvMembers = rvMembers;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setKeyword(@android.support.annotation.Nullable String Keyword);

    @android.support.annotation.Nullable
    public String getKeyword() {
        return mKeyword;
    }
    public abstract void setOnBackClick(@android.support.annotation.Nullable View.OnClickListener OnBackClick);

    @android.support.annotation.Nullable
    public View.OnClickListener getOnBackClick() {
        return mOnBackClick;
    }
    public abstract void setOnSearchClick(@android.support.annotation.Nullable View.OnClickListener OnSearchClick);

    @android.support.annotation.Nullable
    public View.OnClickListener getOnSearchClick() {
        return mOnSearchClick;
    }
    public abstract void setOnClearClick(@android.support.annotation.Nullable View.OnClickListener OnClearClick);

    @android.support.annotation.Nullable
    public View.OnClickListener getOnClearClick() {
        return mOnClearClick;
    }
    public abstract void setCheckable(boolean Checkable);

    public boolean isCheckable() {
        return mCheckable;
    }
    @android.support.annotation.NonNull
    public static NormalMemberListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static NormalMemberListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, adding the inflated root is left to the caller, and root only
        // supplies layout params.
        return DataBindingUtil.inflate(inflater, R2.layout.room_activity_normal_member_list, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static NormalMemberListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static NormalMemberListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // There is no parent at all, so the root comes back detached and without parent layout
        // params.
        return DataBindingUtil.inflate(inflater, R2.layout.room_activity_normal_member_list, null, false, bindingComponent);
    }
    public static NormalMemberListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NormalMemberListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the binding found on this view for this layout is of this type;
        // otherwise it throws ClassCastException.
        return (NormalMemberListBinding)bind(bindingComponent, view, R2.layout.room_activity_normal_member_list);
    }
}
