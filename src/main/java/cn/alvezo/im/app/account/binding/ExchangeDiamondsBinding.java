/*
 * Declares the data-binding contract for a diamond exchange screen: back and exchange click
 * listeners, title, hint and content strings, an enabled flag and the account module's own SeekBar
 * widget. Static inflate overloads create the view from the account_activity_exchange_diamonds
 * layout, and bind wraps a view already inflated from it. Calls without a component fall back to
 * DataBindingUtil's default component. Abstract setters, left to a concrete subclass, are the
 * write path, and the getters return the protected @Bindable fields.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.widget.SeekBar;

public abstract class ExchangeDiamondsBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener backListener;
    @Bindable
    protected View.OnClickListener exchangeListener;
    @Bindable
    protected String title;
    @Bindable
    protected String hint;
    @Bindable
    protected String content;
    /**
     * A Java boolean defaults to false, so isEnabled reports false until setEnabled is called.
     */
    @Bindable
    protected boolean enabled;
    /**
     * This is cn.alvezo.im.app.account.widget.SeekBar rather than android.widget.SeekBar. It is
     * non-null and fixed at construction.
     */
    @NonNull
    public final SeekBar seekBar;

    protected ExchangeDiamondsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , SeekBar seekBar) {
        super(bindingComponent, root, localFieldCount);
        this.seekBar = seekBar;
    }

    @Nullable
    public View.OnClickListener getBackListener() {
        return backListener;
    }

    @Nullable
    public View.OnClickListener getExchangeListener() {
        return exchangeListener;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getHint() {
        return hint;
    }

    @Nullable
    public String getContent() {
        return content;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @NonNull
    public static ExchangeDiamondsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(), which is null unless a default
        // component was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExchangeDiamondsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil returning the binding class generated for this
        // layout id.
        return (ExchangeDiamondsBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_exchange_diamonds, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExchangeDiamondsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExchangeDiamondsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false yields a detached view, so the caller must attach
        // getRoot() itself.
        return (ExchangeDiamondsBinding) DataBindingUtil.inflate(inflater, AccountResources.LayoutRes.account_activity_exchange_diamonds, null, false, bindingComponent);
    }

    public static ExchangeDiamondsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ExchangeDiamondsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from this layout, such as one shown with
        // setContentView, instead of creating a new one.
        return (ExchangeDiamondsBinding)bind(bindingComponent, view, AccountResources.LayoutRes.account_activity_exchange_diamonds);
    }

    /**
     * Each setter is abstract, so what it stores and which views it refreshes is decided by the
     * implementing subclass.
     */
    public abstract void setBackClickListener(@Nullable View.OnClickListener BackClickListener);

    public abstract void setTitle(@Nullable String title);

    public abstract void setEnabled(boolean enabled);

    public abstract void setExchangeClickListener(@Nullable View.OnClickListener ExchangeClickListener);

    public abstract void setHint(@Nullable String hint);

    public abstract void setContent(@Nullable String content);
}
