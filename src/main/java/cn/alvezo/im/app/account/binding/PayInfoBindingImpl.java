/*
 * Implements the pay-info binding. The constructor gathers twelve views from the inflated tree
 * into a slot array, hands nine to the base class and keeps the root, an icon and a confirm button
 * for itself. Each listener setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the object's lock and reattaches only the
 * listeners whose bit or the invalidate-all bit is set. The WeChat listener goes to the icon and
 * the AliPay listener to the confirm button.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;

/**
 * Data binding implementation for the pay info layout.
 */
public class PayInfoBindingImpl extends PayInfoBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots, so mapBindings places the views found by id in slots 3 to 11.
     * Slots 0 to 2 hold the root, icon and button, which this map does not list.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(AccountResources.IdRes.tvmoney, 3);
        sViewsWithIds.put(AccountResources.IdRes.payTypeGroup, 4);
        sViewsWithIds.put(AccountResources.IdRes.type0, 5);
        sViewsWithIds.put(AccountResources.IdRes.type1, 6);
        sViewsWithIds.put(AccountResources.IdRes.type2, 7);
        sViewsWithIds.put(AccountResources.IdRes.type3, 8);
        sViewsWithIds.put(AccountResources.IdRes.radioGroup, 9);
        sViewsWithIds.put(AccountResources.IdRes.btnWeChat, 10);
        sViewsWithIds.put(AccountResources.IdRes.btnAliPay, 11);
    }
    // views
    @android.support.annotation.NonNull
    private final LinearLayout payInfoRoot;
    @android.support.annotation.NonNull
    private final ImageView weChatIcon;
    @android.support.annotation.NonNull
    private final Button confirmButton;

    /**
     * Twelve slots cover indexes 0 to 11, the highest index used below.
     */
    public PayInfoBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PayInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in its own parameter order, so slot 11 (AliPay button)
        // comes first and slot 3 (money text) fifth. The zero means no watched local fields.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[10]
            , (RadioGroup) bindings[4]
            , (RadioGroup) bindings[9]
            , (TextView) bindings[3]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            );
        this.payInfoRoot = (LinearLayout) bindings[0];
        // Clears each kept view's tag once the view sits in its slot.
        this.payInfoRoot.setTag(null);
        this.weChatIcon = (ImageView) bindings[1];
        this.weChatIcon.setTag(null);
        this.confirmButton = (Button) bindings[2];
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Leaves only the all bit set, so the first pass attaches both listeners even if no setter
        // ran; both views then get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything. Bit 0x1 is the WeChat listener and 0x2 the
                // AliPay listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns false for ids this layout does not use, telling the caller the value was
        // ignored. A non-listener object under either id throws ClassCastException.
        boolean variableSet = true;
        if (BR.weChatListener == variableId) {
            setWeChatListener((View.OnClickListener) variable);
        } else if (BR.aliPayListener == variableId) {
            setAliPayListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWeChatListener(@android.support.annotation.Nullable View.OnClickListener weChatListener) {
        this.weChatListener = weChatListener;
        synchronized(this) {
            // The lock keeps this OR from racing with executeBindings, which reads and zeroes the
            // same word.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.weChatListener);
        super.requestRebind();
    }
    @Override
    public void setAliPayListener(@android.support.annotation.Nullable View.OnClickListener aliPayListener) {
        this.aliPayListener = aliPayListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.aliPayListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No watched objects are registered, so no field notice can start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a setter running during this pass leaves
        // its bit for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener weChatListener = this.weChatListener;
        View.OnClickListener aliPayListener = this.aliPayListener;
        // 0x5 is the WeChat bit or the all bit. After only setAliPayListener the flags are 0x2, so
        // this step is skipped and the icon keeps its listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.weChatIcon.setOnClickListener(weChatListener);
        }
        // 0x6 is the AliPay bit or the all bit.
        if ((dirtyFlags & 0x6L) != 0) {
            this.confirmButton.setOnClickListener(aliPayListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
