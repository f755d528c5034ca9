/*
 * Typed data binding for the dynamic_item_user_dynamic_list layout: it keeps the four views that
 * the constructor receives and a set of bindable listener, item and flag fields that the getters
 * return. The setters are abstract, so a concrete subclass must implement them. The static inflate
 * and bind methods obtain an instance from DataBindingUtil and cast it to this type.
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
 * This class holds all of the variable values for the layout file
 * res/layout/dynamic_item_user_dynamic_list.xml.
 */
public abstract class DynamicItemUserBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AudioShowView audioView;
    @NonNull
    public final PictureLayout pictureLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DynamicContentTextView contentTextView;
    // variables
    @Bindable
    protected View.OnClickListener userClickListener;
    @Bindable
    protected View.OnClickListener contentClickListener;
    @Bindable
    protected View.OnClickListener audioClickListener;
    @Bindable
    protected View.OnClickListener pictureClickListener;
    @Bindable
    protected View.OnClickListener shareClickListener;
    @Bindable
    protected View.OnClickListener deleteClickListener;
    @Bindable
    protected DynamicItemBean item;
    @Bindable
    protected boolean audioShown;
    @Bindable
    protected boolean pictureShown;
    @Bindable
    protected boolean contentShown;

    /**
     * The subclass passes the views it has already located in root. The views are stored in final
     * fields, so each reference is fixed for the life of the binding.
     */
    protected DynamicItemUserBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AudioShowView audioView
        , PictureLayout pictureLayout
        , RecyclerView recyclerView
        , DynamicContentTextView contentTextView
        ) {
        // The base ViewDataBinding must receive the component, root view and local field count
        // before the view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.audioView = audioView;
        this.pictureLayout = pictureLayout;
        this.recyclerView = recyclerView;
        this.contentTextView = contentTextView;
    }
    /**
     * The protected fields above are where the getters below read their values, so every setter
     * that a subclass implements must store its value in the matching field.
     */
    public abstract void setPictureClickListener(@Nullable View.OnClickListener pictureClickListener);
    public abstract void setItem(@Nullable DynamicItemBean item);
    public abstract void setAudioShown(boolean audioShown);
    public abstract void setActionClickListener(@Nullable View.OnClickListener actionClickListener);
    public abstract void setPictureShown(boolean pictureShown);
    public abstract void setUserClickListener(@Nullable View.OnClickListener userClickListener);
    public abstract void setContentShown(boolean contentShown);
    public abstract void setContentClickListener(@Nullable View.OnClickListener contentClickListener);
    public abstract void setAudioClickListener(@Nullable View.OnClickListener audioClickListener);
    public abstract void setShareClickListener(@Nullable View.OnClickListener shareClickListener);

    /**
     * Like every getter here, this returns the field's current value, which is null or false until
     * a value has been stored.
     */
    @Nullable
    public View.OnClickListener getUserClickListener() {
        return userClickListener;
    }
    @Nullable
    public View.OnClickListener getContentClickListener() {
        return contentClickListener;
    }
    @Nullable
    public View.OnClickListener getAudioClickListener() {
        return audioClickListener;
    }
    @Nullable
    public View.OnClickListener getPictureClickListener() {
        return pictureClickListener;
    }
    @Nullable
    public View.OnClickListener getShareClickListener() {
        return shareClickListener;
    }
    @Nullable
    public View.OnClickListener getDeleteClickListener() {
        return deleteClickListener;
    }
    @Nullable
    public DynamicItemBean getItem() {
        return item;
    }
    /**
     * The boolean getters return false until a value is stored, because that is the Java default
     * for an unset boolean field.
     */
    public boolean isAudioShown() {
        return audioShown;
    }
    public boolean isPictureShown() {
        return pictureShown;
    }
    public boolean isContentShown() {
        return contentShown;
    }
    @NonNull
    public static DynamicItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DynamicItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate returns the base binding type, and the cast only succeeds when
        // this layout resource produces this binding class.
        return (DynamicItemUserBinding)DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_item_user_dynamic_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DynamicItemUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the four-argument form, but with no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DynamicItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false mean the new view has no parent layout parameters and is not
        // attached, so the caller must add it to a container.
        return (DynamicItemUserBinding)DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_item_user_dynamic_list, null, false, bindingComponent);
    }
    public static DynamicItemUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DynamicItemUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated from this layout instead of inflating a new one,
        // using the inherited protected static bind of ViewDataBinding.
        return (DynamicItemUserBinding)bind(bindingComponent, view, DynamicResources.LayoutRes.dynamic_item_user_dynamic_list);
    }
}
