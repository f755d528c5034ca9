/*
 * Declares the abstract binding for one notice row. It holds four bindable values: an avatar click
 * listener, a detail click listener, a TrendBean notice and an unread flag. It also exposes the
 * row's content text view. Callers get an instance from the static inflate overloads, which build
 * the dynamic_item_dynamic_notice_list layout, or from bind on a view already inflated from that
 * layout. In both cases DataBindingUtil creates the concrete class and the result is cast to this
 * type. The setters are abstract, so the concrete class decides how a change is recorded and when
 * views refresh. Each getter returns the last stored value, which is null, or false for unread,
 * until a setter runs.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.dynamic.DynamicResources.LayoutRes;
import cn.alvezo.im.app.dynamic.widget.DynamicContentTextView;
import cn.alvezo.library.repository.bean.TrendBean;

public abstract class DynamicNoticeItemBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener avatarClickListener;
    @Bindable
    protected View.OnClickListener detailClickListener;
    @Bindable
    protected TrendBean notice;
    @NonNull
    public final DynamicContentTextView content;
    @Bindable
    protected boolean unread;

    /**
     * The subclass finds the content view among the layout's mapped views and passes it in, so
     * content is set for every constructed binding.
     */
    protected DynamicNoticeItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                       DynamicContentTextView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    @Nullable
    public View.OnClickListener getAvatarClickListener() {
        return avatarClickListener;
    }

    @Nullable
    public View.OnClickListener getDetailClickListener() {
        return detailClickListener;
    }

    @Nullable
    public TrendBean getNotice() {
        return notice;
    }

    public boolean getUnread() {
        return unread;
    }

    @NonNull
    public static DynamicNoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When no component is given, the overloads use DataBindingUtil's default component and
        // then follow the same path as the explicit ones.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicNoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the binding class that DataBindingUtil generates for this layout
        // extends this type; any other class fails with ClassCastException.
        return (DynamicNoticeItemBinding) DataBindingUtil.inflate(inflater, LayoutRes.dynamic_item_dynamic_notice_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DynamicNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicNoticeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parent is null and attachToRoot is false, so the row comes back detached and the
        // caller must add it to a parent.
        return (DynamicNoticeItemBinding) DataBindingUtil.inflate(inflater, LayoutRes.dynamic_item_dynamic_notice_list, null, false, bindingComponent);
    }

    public static DynamicNoticeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DynamicNoticeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses ViewDataBinding's protected bind to attach a binding to an existing view from the
        // notice layout instead of inflating a new one.
        return (DynamicNoticeItemBinding) bind(bindingComponent, view, LayoutRes.dynamic_item_dynamic_notice_list);
    }

    public abstract void setAvatarClickListener(@Nullable View.OnClickListener avatarClickListener);

    public abstract void setNotice(@Nullable TrendBean notice);

    /**
     * unread is a primitive, so passing it through setVariable needs a non-null Boolean.
     */
    public abstract void setUnread(boolean unread);

    public abstract void setDetailClickListener(@Nullable View.OnClickListener detailClickListener);
}
