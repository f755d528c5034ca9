/*
 * Implements the gift-tip binding: it finds the layout's views once, then turns giftCount changes
 * into text on the count view. A long of dirty bits, guarded by synchronizing on the binding,
 * records what has changed. Setters set bits and ask for a rebind, and executeBindings takes and
 * clears the bits, then does only the work they call for.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R2;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class GiftTipBindingImpl extends GiftTipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.id.tvContent, 2);
        sViewsWithIds.put(R2.id.pictureView, 3);
        sViewsWithIds.put(R2.id.llGiftCount, 4);
    }
    // 0x1: giftCount changed, 0x2: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    public GiftTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root plus the four views passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GiftTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (PictureView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears these tags once mapping is done; setRootTag then links the root to this binding,
        // and invalidateAll schedules the first full bind.
        this.rootLayout.setTag(null);
        this.tvGiftCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, which tells the caller that this layout has no such
        // variable.
        if (BR.giftCount == variableId) {
            setGiftCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
        synchronized(this) {
            // Sets the bit under the same lock executeBindings uses to take the flags, so a change
            // made during a bind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.giftCount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable fields are registered (the local field count
        // is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int giftCount = this.giftCount;
        String tvGiftCountJavaLangStringGiftCount = null;

        // Mask 0x3 refreshes the text after either a count change or a full rebind: after
        // setGiftCount(7) the flags are 0x1 and the view shows "7", while the first bind (0x2)
        // shows "0" from the default field.
        if ((dirtyFlags & 0x3L) != 0) {
            tvGiftCountJavaLangStringGiftCount = String.valueOf(giftCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvGiftCount, tvGiftCountJavaLangStringGiftCount);
        }
        // Applies the typeface only on a full rebind, so a change to the count alone does not
        // apply it again.
        if ((dirtyFlags & 0x2L) != 0) {
            ResourceHelper.setCustomTypeface(this.tvGiftCount, "HelveticaCdBd.ttf");
        }
    }
}
