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
 * Bits: 0x1 first listener, 0x2 second listener, 0x4 full rebind.
 */
public class GiftDialogBindingImpl extends GiftDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Slots 3 to 5 hold views reached only by id. Slots 0 to 2 are the root and the two
        // clickable text views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerViewGift, 3);
        viewsWithIds.put(R.id.llAction, 4);
        viewsWithIds.put(R.id.recyclerViewGold, 5);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout layoutRoot2;
    @NonNull
    private final TextView textViewOne;
    @NonNull
    private final TextView textViewTwo;

    public GiftDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 slots means indices 0 to 5.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, viewsWithIds));
    }
    private GiftDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent takes the row, gift list and gold list in that order, which is slots 4, 3 and
        // 5.
        super(bindingComponent, view, 0
            , (LinearLayout) bindings[4]
            , (GiftRecyclerView) bindings[3]
            , (RecyclerView) bindings[5]
            );
        // layoutRoot2 holds slot 0, the actual root. The inherited layoutRoot is slot 4.
        this.layoutRoot2 = (RelativeLayout) bindings[0];
        this.layoutRoot2.setTag(null);
        this.textViewOne = (TextView) bindings[1];
        this.textViewOne.setTag(null);
        this.textViewTwo = (TextView) bindings[2];
        this.textViewTwo.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone reaches both text views because both masks below contain it.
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
        boolean variableSet = true;
        // Returns false for an unknown id. A value that is not a listener throws
        // ClassCastException.
        if (BR.onClickFirst == variableId) {
            setOnClickFirst((OnClickListener) variable);
        }
        else if (BR.onClickSecond == variableId) {
            setOnClickSecond((OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickFirst(@Nullable OnClickListener OnClickFirst) {
        this.onClickFirst = OnClickFirst;
        // The bit is set under the lock, and the rebind is requested after the lock is released.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickFirst);
        super.requestRebind();
    }
    @Override
    public void setOnClickSecond(@Nullable OnClickListener OnClickSecond) {
        this.onClickSecond = OnClickSecond;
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
            // Snapshot and clear under the lock, so a setter racing this pass schedules another
            // pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickFirst = this.onClickFirst;
        android.view.View.OnClickListener onClickSecond = this.onClickSecond;

        // 0x5 is the first listener 0x1 plus 0x4, and 0x6 is the second 0x2 plus 0x4. Setting one
        // listener leaves the other view untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.textViewOne.setOnClickListener(onClickFirst);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.textViewTwo.setOnClickListener(onClickSecond);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
