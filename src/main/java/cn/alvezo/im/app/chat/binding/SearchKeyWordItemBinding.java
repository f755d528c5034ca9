/*
 * Declares the search keyword row binding for layout chat_item_search_key_word_flex. It holds the
 * bindable PlateInfoBean and click listener, which a subclass stores and applies through the
 * abstract setters. The getters return the stored values. The static inflate and bind overloads
 * create or attach the concrete binding, using DataBindingUtil's default component when none is
 * given.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.chat.R2;
import cn.alvezo.library.repository.bean.PlateInfoBean;

/**
 * 搜索模块-搜索关键词列表项
 */
public abstract class SearchKeyWordItemBinding extends ViewDataBinding {

    /**
     * Set only by the subclass's setPlateInfo; may be null.
     */
    @Bindable
    protected PlateInfoBean plateInfo;
    /**
     * Set only by the subclass's setClickListener; may be null.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    protected SearchKeyWordItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The subclass stores the value and decides which views it refreshes.
     */
    public abstract void setPlateInfo(@Nullable PlateInfoBean plateInfo);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public PlateInfoBean getPlateInfo() {
        return plateInfo;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @NonNull
    public static SearchKeyWordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchKeyWordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the row is added to root; otherwise root only supplies layout
        // parameters.
        return (SearchKeyWordItemBinding)DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_search_key_word_flex, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SearchKeyWordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchKeyWordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; the caller adds the returned root view.
        return (SearchKeyWordItemBinding)DataBindingUtil.inflate(inflater, R2.LayoutIds.chat_item_search_key_word_flex, null, false, bindingComponent);
    }

    public static SearchKeyWordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SearchKeyWordItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches a binding to a view already inflated from this layout, without inflating
        // anything.
        return (SearchKeyWordItemBinding)bind(bindingComponent, view, R2.LayoutIds.chat_item_search_key_word_flex);
    }
}
