/*
 * Implements the gift dialog binding by setting the close and send listeners on two text views. A
 * setter, or setVariable with the matching BR id, stores the listener, ORs its bit into dirtyFlags
 * and requests a rebind. executeBindings then takes and clears the flags under the lock and
 * applies only the listeners whose own bit or the full-rebind bit is set. The constructor ends
 * with invalidateAll, so the first pass sets both listeners, even when they are null.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.im.app.message.BR;
import cn.alvezo.im.app.message.R;
import cn.alvezo.im.app.message.widget.GiftRecyclerView;

/**
 * Bits: 0x1 close listener, 0x2 send listener, 0x4 full rebind.
 */
public class GiftDialogBindingImpl extends GiftDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Slots 3 to 5 are found by id, while slots 1 and 2 come from binding tags on the two text
        // views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerViewGift, 3);
        viewsWithIds.put(R.id.llAction, 4);
        viewsWithIds.put(R.id.recyclerViewGold, 5);
    }

    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces the value with
     * 0x4.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView closeText;
    @NonNull
    private final TextView sendText;

    public GiftDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, viewsWithIds));
    }
    private GiftDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (LinearLayout) bindings[4]
            , (GiftRecyclerView) bindings[3]
            , (RecyclerView) bindings[5]
            );
        // rootLayout holds slot 0, the actual root. The inherited actionLayout is slot 4.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tags that mapBindings read means the views carry no binding tag once they
        // are mapped.
        this.rootLayout.setTag(null);
        this.closeText = (TextView) bindings[1];
        this.closeText.setTag(null);
        this.sendText = (TextView) bindings[2];
        this.sendText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already reaches both listeners: it is
                // part of both masks, 0x5 and 0x6.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this binding does not handle, so the caller can tell the value
        // was not taken; a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.onClickFirst == variableId) {
            setOnCloseClick((OnClickListener) variable);
        }
        else if (BR.onClickSecond == variableId) {
            setOnSendClick((OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCloseClick(@Nullable OnClickListener OnCloseClick) {
        this.onCloseClick = OnCloseClick;
        // Example: setOnCloseClick(l) on a clean binding leaves dirtyFlags at 0x1. The next pass
        // finds 0x1 & 0x5 nonzero and sets the close text's listener, while 0x1 & 0x6 is zero.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickFirst);
        super.requestRebind();
    }
    @Override
    public void setOnSendClick(@Nullable OnClickListener OnSendClick) {
        this.onSendClick = OnSendClick;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickSecond);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener onCloseClick = this.onCloseClick;
        android.view.View.OnClickListener onSendClick = this.onSendClick;

        // 0x5 is the close listener 0x1 plus 0x4, and 0x6 is the send 0x2 plus 0x4. Setting one
        // listener leaves the other view untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.closeText.setOnClickListener(onCloseClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.sendText.setOnClickListener(onSendClick);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
