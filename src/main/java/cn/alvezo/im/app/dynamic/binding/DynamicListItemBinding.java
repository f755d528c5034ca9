/*
 * Declares the data-binding contract for one dynamic list item: four views exposed to callers, the
 * bindable variables with their getters, and abstract setters that the implementation turns into
 * dirty bits and scheduled rebinds. Callers get an instance from inflate, which inflates the
 * dynamic_item_dynamic_list layout, or from bind, which takes a view already inflated from it.
 * Both go through DataBindingUtil and use the default component when none is given. After that,
 * variables are set through the setters, and the views change on the next binding pass.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.widget.AudioShowView;
import cn.alvezo.im.app.dynamic.widget.DynamicContentTextView;
import cn.alvezo.im.app.dynamic.widget.PictureLayout;
import cn.alvezo.library.repository.bean.DynamicItemBean;

/**
 * @see DynamicListItemBindingImpl
 */
public abstract class DynamicListItemBinding extends ViewDataBinding {
    /**
     * These views come from the mapped layout through the constructor. They are final and non-null
     * for the binding's whole life, so callers can configure them directly.
     */
    @NonNull
    public final AudioShowView audioView;
    @NonNull
    public final PictureLayout pictureLayout;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final DynamicContentTextView contentText;
    /**
     * Listener variables start as null, and each getter returns whatever its setter last stored.
     */
    @Bindable
    protected View.OnClickListener onPictureClick;
    @Bindable
    protected View.OnClickListener onFollowClick;
    @Bindable
    protected View.OnClickListener onReportClick;
    @Bindable
    protected View.OnClickListener onExpandClick;
    @Bindable
    protected View.OnClickListener onSuperLikeClick;
    @Bindable
    protected View.OnClickListener onPraiseClick;
    @Bindable
    protected View.OnClickListener onCommentClick;
    @Bindable
    protected View.OnClickListener onShareClick;
    /**
     * The implementation observes the item, so a property change the item reports updates the
     * views without another setItem call.
     */
    @Bindable
    protected DynamicItemBean item;
    /**
     * The boolean flags start as false, Java's default, until their setters run.
     */
    @Bindable
    protected boolean ownDynamic;
    @Bindable
    protected boolean hasDetail;
    @Bindable
    protected boolean expanded;

    /**
     * localFieldCount tells the base class how many observable fields to track. The implementation
     * passes 1, for the item.
     */
    protected DynamicListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AudioShowView audioView, PictureLayout pictureLayout, RecyclerView commentList, DynamicContentTextView contentText) {
        super(bindingComponent, root, localFieldCount);
        this.audioView = audioView;
        this.pictureLayout = pictureLayout;
        this.commentList = commentList;
        this.contentText = contentText;
    }

    @Nullable
    public View.OnClickListener getOnPictureClick() {
        return onPictureClick;
    }

    @Nullable
    public View.OnClickListener getOnFollowClick() {
        return onFollowClick;
    }

    @Nullable
    public View.OnClickListener getOnReportClick() {
        return onReportClick;
    }

    @Nullable
    public View.OnClickListener getOnExpandClick() {
        return onExpandClick;
    }

    @Nullable
    public View.OnClickListener getOnSuperLikeClick() {
        return onSuperLikeClick;
    }

    @Nullable
    public View.OnClickListener getOnPraiseClick() {
        return onPraiseClick;
    }

    @Nullable
    public View.OnClickListener getOnCommentClick() {
        return onCommentClick;
    }

    @Nullable
    public View.OnClickListener getOnShareClick() {
        return onShareClick;
    }

    @Nullable
    public DynamicItemBean getItem() {
        return item;
    }

    public boolean isOwnDynamic() {
        return ownDynamic;
    }

    public boolean isHasDetail() {
        return hasDetail;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public abstract void setOnPictureClick(@Nullable View.OnClickListener onPictureClick);

    public abstract void setItem(@Nullable DynamicItemBean item);

    public abstract void setOwnDynamic(boolean ownDynamic);

    public abstract void setOnFollowClick(@Nullable View.OnClickListener onFollowClick);

    public abstract void setHasDetail(boolean hasDetail);

    public abstract void setOnReportClick(@Nullable View.OnClickListener onReportClick);

    public abstract void setExpanded(boolean expanded);

    public abstract void setOnExpandClick(@Nullable View.OnClickListener onExpandClick);

    public abstract void setOnSuperLikeClick(@Nullable View.OnClickListener onSuperLikeClick);

    public abstract void setOnPraiseClick(@Nullable View.OnClickListener onPraiseClick);

    public abstract void setOnCommentClick(@Nullable View.OnClickListener onCommentClick);

    public abstract void setOnShareClick(@Nullable View.OnClickListener onShareClick);

    /**
     * Uses the app-wide default component, which stays null unless one was installed through
     * DataBindingUtil.
     */
    @NonNull
    public static DynamicListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when this class is the layout's generated binding; otherwise it
        // throws ClassCastException.
        return (DynamicListItemBinding) DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_item_dynamic_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DynamicListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the layout params of the layout's root are not applied and the view is
        // not attached, so the caller must add it somewhere.
        return (DynamicListItemBinding) DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_item_dynamic_list, null, false, bindingComponent);
    }

    public static DynamicListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DynamicListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id passed here decides which binding class is built, so the view must come
        // from dynamic_item_dynamic_list.
        return (DynamicListItemBinding)bind(bindingComponent, view, DynamicResources.LayoutRes.dynamic_item_dynamic_list);
    }
}
