package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.alvezo.im.app.account.BR;

/**
 * Binds four variables. 0x1 is backClickListener, 0x2 is disagreeClickListener, 0x4 is checked,
 * 0x8 is agreeClickListener, and 0x10 forces a full rebind.
 */
public class MenuItemBinding extends AgreementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null; // view includes
    @Nullable
    private static final SparseIntArray sViewsWithIds = null; // view ids

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ImageView iconView;

    @NonNull
    private final LinearLayout menuLayout;

    private
    @NonNull
    final ImageView arrowView;

    private
    @NonNull
    final LinearLayout actionLayout;

    public MenuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 6 bound views. Slot 5 is the WebView handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView) bindings[5]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        iconView = (ImageView) bindings[1];
        iconView.setTag(null);

        menuLayout = (LinearLayout) bindings[2];
        menuLayout.setTag(null);

        arrowView = (ImageView) bindings[3];
        arrowView.setTag(null);

        actionLayout = (LinearLayout) bindings[4];
        actionLayout.setTag(null);

        webView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings (0x11, 0x12, 0x14, 0x18), so a full
            // rebind reapplies every listener and visibility.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean status = true;
        // Each id is routed to the setter that writes the field of the same name. For example,
        // BR.backClickListener goes through setAgreeClickListener into backClickListener.
        if (BR.backClickListener == variableId) {
            setAgreeClickListener((View.OnClickListener) value);
        } else if (BR.disagreeClickListener == variableId) {
            setBackClickListener((View.OnClickListener) value);
        } else if (BR.checked == variableId) {
            // A null value fails when it is unboxed to boolean.
            setChecked((boolean) value);
        } else if (BR.agreeClickListener == variableId) {
            setDisagreeClickListener((View.OnClickListener) value);
        } else {
            status = false;
        }
        return status;
    }

    @Override
    public void setAgreeClickListener(@Nullable View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backClickListener);
        super.requestRebind();
    }

    @Override
    public void setBackClickListener(@Nullable View.OnClickListener disagreeClickListener) {
        this.disagreeClickListener = disagreeClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.disagreeClickListener);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public void setDisagreeClickListener(@Nullable View.OnClickListener agreeClickListener) {
        this.agreeClickListener = agreeClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.agreeClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so that setter calls made during binding queue
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }

        View.OnClickListener backClickListener = this.backClickListener;
        View.OnClickListener disagreeClickListener = this.disagreeClickListener;
        boolean checked = this.checked;
        View.OnClickListener agreeClickListener = this.agreeClickListener;

        int mFormViewChecked = 0;
        int mFormViewNotChecked = 0;

        if ((dirtyFlags & 0x14L) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {
                if (checked) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20L;
                }
            }

            // checked true gives webView 0 (VISIBLE) and the menu, arrow and action views 8
            // (GONE). checked false gives the reverse.
            mFormViewChecked = checked ? View.VISIBLE : View.GONE;
            mFormViewNotChecked = checked ? View.GONE : View.VISIBLE;


        }

        if ((dirtyFlags & 0x18L) != 0) {

            // The mask pairs each view with its own bit: menuLayout with agreeClickListener (0x8),
            // iconView with backClickListener (0x1) and actionLayout with disagreeClickListener
            // (0x2).
            this.menuLayout.setOnClickListener(agreeClickListener);
        }

        if ((dirtyFlags & 0x11L) != 0) {

            this.iconView.setOnClickListener(backClickListener);
        }

        if ((dirtyFlags & 0x12L) != 0) {

            this.actionLayout.setOnClickListener(disagreeClickListener);
        }

        if ((dirtyFlags & 0x14L) != 0) {

            this.menuLayout.setVisibility(mFormViewNotChecked);
            this.arrowView.setVisibility(mFormViewNotChecked);
            this.actionLayout.setVisibility(mFormViewNotChecked);
            this.webView.setVisibility(mFormViewChecked);
        }
    }
}
