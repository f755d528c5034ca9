/*
 * Binds an exchange-diamonds layout: a back icon, three text views, an exchange label and a custom
 * seek bar found by id and handed to the parent. Six setters each store a value, set their own bit
 * and request a rebind. executeBindings copies and clears the bits, reads every field, then writes
 * only to views whose masks match. The exchange label receives both an enabled state and a click
 * listener, each under its own bit.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;
import cn.alvezo.im.app.account.widget.SeekBar;

/**
 * Concrete binding for exchange-diamonds. Dirty bits: 1 content, 2 back, 4 enabled, 8 exchange, 16
 * hint, 32 title, 64 forces every binding. Each mask in executeBindings is one variable bit or-ed
 * with 64.
 */
public class ExchangeDiamondsBindingImpl extends ExchangeDiamondsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts exchangeBindingIds;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Holds -1 after construction, then 64 from invalidateAll, and is reset to zero by every
     * binding pass.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout seekRoot;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final TextView seekTitle;
    @NonNull
    private final TextView seekHint;
    @NonNull
    private final TextView seekContent;
    @NonNull
    private final TextView exchangeButton;

    public ExchangeDiamondsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped; viewsWithIds places seekBarExchange in slot 6, which becomes the
        // parent's seek bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, exchangeBindingIds, viewsWithIds));
    }

    private ExchangeDiamondsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SeekBar) bindings[6]);
        this.dirtyFlags = -1L;
        this.seekRoot = (LinearLayout) bindings[0];
        this.seekRoot.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.seekTitle = (TextView) bindings[2];
        this.seekTitle.setTag(null);
        this.seekHint = (TextView) bindings[3];
        this.seekHint.setTag(null);
        this.seekContent = (TextView) bindings[4];
        this.seekContent.setTag(null);
        this.exchangeButton = (TextView) bindings[5];
        this.exchangeButton.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is in every mask executeBindings tests, so assigning it rebinds all six views
            // even if other bits were pending.
            this.dirtyFlags = 64;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.content == variableId) {
            this.setContent((String)variable);
        } else if (BR.saveClickListener == variableId) {
            this.setBackClickListener((View.OnClickListener)variable);
        } else if (BR.enabled == variableId) {
            // The cast unboxes, so a null value for BR.enabled throws NullPointerException.
            this.setEnabled((Boolean) variable);
        } else if (BR.exchangeClickListener == variableId) {
            // The exchange listener is keyed by BR.exchangeClickListener, and
            // setExchangeClickListener notifies under that same id.
            this.setExchangeClickListener((View.OnClickListener)variable);
        } else if (BR.hint == variableId) {
            this.setHint((String)variable);
        } else if (BR.title == variableId) {
            this.setTitle((String)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        // Content, hint and title are nullable strings, passed as they are to
        // TextViewBindingAdapter.setText.
        this.content = Content;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    public void setBackClickListener(@Nullable View.OnClickListener BackClickListener) {
        this.backListener = BackClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.saveClickListener);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setExchangeClickListener(@Nullable View.OnClickListener ExchangeClickListener) {
        this.exchangeListener = ExchangeClickListener;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.exchangeClickListener);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable String Hint) {
        this.hint = Hint;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets setters running during the pass set bits for
        // the following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ContentString = null;
        android.view.View.OnClickListener backListenerAndroidViewViewOnClickListenerNull = null;
        boolean enabled = false;
        android.view.View.OnClickListener exchangeListenerAndroidViewViewOnClickListenerNull = null;
        java.lang.String HintString = null;
        java.lang.String TitleString = null;
        ContentString = content;
        backListenerAndroidViewViewOnClickListenerNull = backListener;
        enabled = this.enabled;
        exchangeListenerAndroidViewViewOnClickListenerNull = exchangeListener;
        HintString = hint;
        TitleString = title;

        // 0x42 is the back bit (2) plus 64.
        if ((dirtyFlags & 0x42L) != 0) {
            this.backButton.setOnClickListener(backListenerAndroidViewViewOnClickListenerNull);
        }
        // 0x50 is the hint bit (16) plus 64, so setHint("x") writes "x" into seekTitle and leaves
        // the other views alone.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.seekTitle, HintString);
        }
        // 0x41 is the content bit (1) plus 64; the content string goes into seekHint.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.seekHint, ContentString);
        }
        // 0x60 is the title bit (32) plus 64; the title string goes into seekContent.
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.seekContent, TitleString);
        }
        // 0x44 is the enabled bit (4) plus 64. The enabled state and the exchange listener both
        // target exchangeButton.
        if ((dirtyFlags & 0x44L) != 0) {
            this.exchangeButton.setEnabled(enabled);
        }
        // 0x48 is the exchange bit (8) plus 64.
        if ((dirtyFlags & 0x48L) != 0) {
            this.exchangeButton.setOnClickListener(exchangeListenerAndroidViewViewOnClickListenerNull);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 observed fields, so no change is ever handled here.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    static {
        exchangeBindingIds = null;
        viewsWithIds = new SparseIntArray();
        // Only the seek bar is found by id; the remaining six views fill slots 0 to 5.
        viewsWithIds.put(AccountResources.IdRes.seekBarExchange, 6);
    }
}
