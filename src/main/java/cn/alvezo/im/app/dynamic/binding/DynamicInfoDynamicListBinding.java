/*
 * Provides the typed handle for the dynamic list item layout: three custom content views held as
 * final fields, plus a bean, an ownership flag and six click listeners held as bindable fields.
 * Callers get an instance from inflate, which loads the item layout through DataBindingUtil, or
 * from bind, which attaches to a view already inflated from that layout. The concrete subclass
 * implements every setter and pushes the values onto the views. The getters here only return the
 * stored values and never touch a view.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.dynamic.widget.AudioShowView;
import cn.alvezo.im.app.dynamic.widget.DynamicContentTextView;
import cn.alvezo.im.app.dynamic.widget.PictureLayout;
import cn.alvezo.library.repository.bean.DynamicItemBean;

public abstract class DynamicInfoDynamicListBinding extends ViewDataBinding {
    /**
     * Assigned once by the constructor from the view array the subclass built. The subclass shows
     * or hides it from the bean's audio flag.
     */
    @android.support.annotation.NonNull
    public final AudioShowView audioShowView;
    /**
     * The subclass hides this view when the bean's content is empty.
     */
    @android.support.annotation.NonNull
    public final DynamicContentTextView contentTextView;
    /**
     * The subclass shows this view only when the bean reports a video.
     */
    @android.support.annotation.NonNull
    public final PictureLayout pictureLayout;
    /**
     * These fields are protected so the subclass setters can write them directly. Each setter
     * reports its change with notifyPropertyChanged under a BindingIds id, and those ids do not
     * always share the field's name.
     */
    @android.databinding.Bindable
    protected View.OnClickListener followClickListener;
    @android.databinding.Bindable
    protected DynamicItemBean dynamicInfo;
    @android.databinding.Bindable
    protected boolean ownDynamic;
    @android.databinding.Bindable
    protected View.OnClickListener superLikeClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener avatarClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener praiseClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener shareClickListener;
    @android.databinding.Bindable
    protected View.OnClickListener commentClickListener;
    /**
     * localFieldCount tells the base class how many observable slots to allocate. The three views
     * arrive already cast by the subclass from its bindings array.
     */
    protected DynamicInfoDynamicListBinding(android.databinding.DataBindingComponent bindingComponent, View root_view, int localFieldCount, AudioShowView audioShowView, PictureLayout pictureLayout, DynamicContentTextView contentTextView) {
        super(bindingComponent, root_view, localFieldCount);
        this.audioShowView = audioShowView;
        this.pictureLayout = pictureLayout;
        this.contentTextView = contentTextView;
    }
    @android.support.annotation.Nullable
    public View.OnClickListener getAvatarClickListener() {
        return avatarClickListener;
    }
    @android.support.annotation.Nullable
    public View.OnClickListener getFollowClickListener() {
        return followClickListener;
    }
    @android.support.annotation.Nullable
    public View.OnClickListener getSuperLikeClickListener() {
        return superLikeClickListener;
    }
    @android.support.annotation.Nullable
    public View.OnClickListener getPraiseClickListener() {
        return praiseClickListener;
    }
    @android.support.annotation.Nullable
    public View.OnClickListener getCommentClickListener() {
        return commentClickListener;
    }
    @android.support.annotation.Nullable
    public View.OnClickListener getShareClickListener() {
        return shareClickListener;
    }
    @android.support.annotation.Nullable
    public DynamicItemBean getDynamicInfo() {
        return dynamicInfo;
    }
    /**
     * False until setOwnDynamic is called.
     */
    public boolean isOwnDynamic() {
        return ownDynamic;
    }
    /**
     * Each implementation stores the value and schedules a rebind. The views update on the next
     * executeBindings pass, not inside the call.
     */
    public abstract void setAvatarClickListener(@android.support.annotation.Nullable View.OnClickListener avatarClickListener);
    public abstract void setDynamicInfo(@android.support.annotation.Nullable DynamicItemBean dynamicInfo);
    public abstract void setOwnDynamic(boolean ownDynamic);
    public abstract void setFollowClickListener(@android.support.annotation.Nullable View.OnClickListener followClickListener);
    public abstract void setSuperLikeClickListener(@android.support.annotation.Nullable View.OnClickListener superLikeClickListener);
    public abstract void setPraiseClickListener(@android.support.annotation.Nullable View.OnClickListener praiseClickListener);
    public abstract void setCommentClickListener(@android.support.annotation.Nullable View.OnClickListener commentClickListener);
    public abstract void setShareClickListener(@android.support.annotation.Nullable View.OnClickListener shareClickListener);
    /**
     * Uses the default DataBindingComponent. parent supplies the layout params, and the root is
     * added to it only when attachToParent is true.
     */
    @android.support.annotation.NonNull
    public static DynamicInfoDynamicListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The parented inflate overloads end here with the item layout id, and DataBindingUtil returns
     * the binding it creates for that layout.
     */
    @android.support.annotation.NonNull
    public static DynamicInfoDynamicListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup parent, boolean attachToParent, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DynamicInfoDynamicListBinding>inflate(inflater, cn.alvezo.im.app.dynamic.DynamicResources.LayoutRes.dynamic_item_dynamic_info_dynamic_list, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @android.support.annotation.NonNull
    public static DynamicInfoDynamicListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static DynamicInfoDynamicListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DynamicInfoDynamicListBinding>inflate(inflater, cn.alvezo.im.app.dynamic.DynamicResources.LayoutRes.dynamic_item_dynamic_info_dynamic_list, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a view that was already inflated from the item layout, using the
     * default component.
     */
    public static DynamicInfoDynamicListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to the base class's static bind with the item layout id. The cast relies on that
     * layout producing this binding type.
     */
    public static DynamicInfoDynamicListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DynamicInfoDynamicListBinding)bind(bindingComponent, view, cn.alvezo.im.app.dynamic.DynamicResources.LayoutRes.dynamic_item_dynamic_info_dynamic_list);
    }
}
