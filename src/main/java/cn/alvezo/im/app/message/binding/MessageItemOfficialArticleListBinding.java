/*
 * Declares the binding for one article entry in the official account article list. It holds five
 * values, selected, title, subtitle, author and cover, that the concrete subclass turns into view
 * updates, and it exposes no views to callers. Instances come from the inflate overloads or from
 * bind on an existing view, each resolving through DataBindingUtil against the
 * message_item_official_article_list layout. The getters report the last value given to a setter,
 * which may not be on screen yet.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.message.MessageResources;

/**
 * Message - 公众号文章列表 - 每项
 */
public abstract class MessageItemOfficialArticleListBinding extends ViewDataBinding {

    @Bindable
    protected boolean selected;

    @Bindable
    protected String title;

    @Bindable
    protected String subtitle;

    @Bindable
    protected String author;

    @Bindable
    protected String cover;

    /**
     * No view references are kept at this level, so the constructor only forwards the
     * observed-field count to the base class.
     */
    protected MessageItemOfficialArticleListBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }

    public boolean isSelected() {
        return selected;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getAuthor() {
        return author;
    }

    @Nullable
    public String getCover() {
        return cover;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSelected(boolean selected);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setAuthor(@Nullable String author);

    public abstract void setCover(@Nullable String cover);

    @NonNull
    public static MessageItemOfficialArticleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageItemOfficialArticleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent and unattached. The parent overload below makes the same call
        // but lets the caller choose the container and whether to attach.
        return DataBindingUtil.inflate(inflater, MessageResources.layout.message_item_official_article_list, null, false, component);
    }

    @NonNull
    public static MessageItemOfficialArticleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageItemOfficialArticleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, MessageResources.layout.message_item_official_article_list, parent, attachToParent, component);
    }

    public static MessageItemOfficialArticleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageItemOfficialArticleListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Casts whatever binding the library finds for the view, so the view must have been
        // inflated from this same layout.
        return (MessageItemOfficialArticleListBinding) bind(component, view, MessageResources.layout.message_item_official_article_list);
    }

}
