/*
 * Typed binding for the message_activity_official_article layout. It exposes a TextView and a
 * WebView as final fields and holds two bindable values, a click listener and a content string,
 * with getters here and setters left to the subclass. The static inflate and bind overloads go
 * through DataBindingUtil.inflate or ViewDataBinding's bind helper with the layout id. When no
 * component is given they pass DataBindingUtil.getDefaultComponent(), and each result is cast to
 * this type.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.alvezo.im.app.message.MessageResources;

public abstract class OfficialArticleBinding extends ViewDataBinding {
    /**
     * Both bindable fields start null and change only through the subclass setters.
     */
    @android.databinding.Bindable
    protected View.OnClickListener clickListener;
    @android.databinding.Bindable
    protected String content;
    @NonNull
    public final TextView textView;
    @NonNull
    public final WebView webView;
    /**
     * Views come from the subclass after its lookup, so textView and webView are set once and stay
     * fixed.
     */
    protected OfficialArticleBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        ,TextView textView, WebView webView) {
        super(bindingComponent, root_, localFieldCount);
        this.textView = textView;
        this.webView = webView;
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
    /**
     * Returns the last string passed to setContent, or null if none has been set.
     */
    @Nullable
    public java.lang.String getContent() {
        return content;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setContent(@Nullable String content);
    @NonNull
    public static OfficialArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OfficialArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OfficialArticleBinding)DataBindingUtil.<OfficialArticleBinding>inflate(inflater, MessageResources.LayoutIds.message_activity_official_article, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OfficialArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OfficialArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (OfficialArticleBinding)DataBindingUtil.<OfficialArticleBinding>inflate(inflater, MessageResources.LayoutIds.message_activity_official_article, null, false, bindingComponent);
    }
    /**
     * The view must come from this layout, or the cast to this type fails.
     */
    public static OfficialArticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OfficialArticleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (OfficialArticleBinding)bind(bindingComponent, view, MessageResources.LayoutIds.message_activity_official_article);
    }
}
