/*
 * Keeps a gift list cell in step with its gift and selected values. Setters and observer callbacks
 * only set bits in a dirty mask and request a rebind. The later executeBindings call takes the
 * mask and writes only the views those bits select. The gift drives the picture, the title, the
 * price picture, the amount text and the visibility of the icon. The selected value drives only
 * the picture's selected state. The constructor collects the seven views from mapBindings, clears
 * their binding tags and forces a first full pass through invalidateAll.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R;
import cn.alvezo.library.repository.bean.RoomGiftItemBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class RoomGiftItemBindingImpl extends RoomGiftItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final ImageView icon;
    @NonNull
    private final TextView amount;
    @NonNull
    private final PictureView priceIcon;
    /**
     * Pending-work bits: 0x1 means the gift changed, 0x2 means selected changed, and 0x4 means a
     * full refresh. The field starts at -1 (all bits set) until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the money row is found by its id, and it goes into slot 6. The other views are
        // located through their binding tags.
        sViewsWithIds.put(R.id.llMoney, 6);
    }

    public RoomGiftItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 7 is the number of view slots, indices 0 to 6, that the private constructor
        // reads back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RoomGiftItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the gift. Slot 6 holds the money
        // row, slot 1 the picture and slot 3 the title.
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[6],
                (PictureView) bindings[1],
                (TextView) bindings[3]
        );
        this.container = (RelativeLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to find that view.
        this.container.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        this.amount = (TextView) bindings[4];
        this.amount.setTag(null);
        this.priceIcon = (PictureView) bindings[5];
        this.priceIcon.setTag(null);
        this.picture.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x4 bit is set. Both masks in executeBindings (0x5 and 0x6) contain it, so
            // every view is rewritten on the next pass.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until an executeBindings pass runs with no newer
            // change behind it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.selected == variableId) {
            // The variable must be a non-null Boolean, because the cast unboxes it.
            setSelected((boolean) variable);
        } else if (BR.gift == variableId) {
            setGift((RoomGiftItemBean) variable);
        } else {
            // An unknown id returns false, which tells the caller the variable does not belong to
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // Only the selected bit is set, so the next pass updates just the picture's selected
            // state and leaves the texts and images alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setGift(@Nullable RoomGiftItemBean gift) {
        // Moves observer slot 0 to the new gift before storing it, so that gift's notifications
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, gift);
        this.gift = gift;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gift);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGift((RoomGiftItemBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGift(RoomGiftItemBean gift, int fieldId) {
        // Only a whole-object notification (BR._all) dirties the cell. A notification for any
        // single property returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during the
            // pass therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String giftPicUrl = null;
        boolean giftIsChainGift = false;
        // Both values are snapshotted once, so a setter call in the middle of the pass cannot mix
        // an old value with a new one.
        boolean selected = this.selected;
        int giftIsChainGiftViewVISIBLEViewGONE = 0;
        RoomGiftItemBean gift = this.gift;
        java.lang.String giftLocalResourcePath = null;
        java.lang.String giftLocalEffectPath = null;
        java.lang.String giftName = null;

        // The gift is read only when the gift bit or the full-refresh bit is set. With a null gift
        // every local keeps its default: the strings stay null and the icon becomes GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                if (gift != null) {
                    // read gift.picUrl
                    giftPicUrl = gift.picUrl;
                    // read gift.localResourcePath
                    giftLocalResourcePath = gift.localResourcePath;
                    // read gift.isChainGift()
                    giftIsChainGift = gift.isChainGift();
                    // read gift.localEffectPath
                    giftLocalEffectPath = gift.localEffectPath;
                    // read gift.name
                    giftName = gift.name;
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if (giftIsChainGift) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read giftIsChainGift ? View.VISIBLE : View.GONE
                giftIsChainGiftViewVISIBLEViewGONE = ((giftIsChainGift) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: after only setGift, dirtyFlags is 0x1. Since 0x1 & 0x5 is nonzero this block
        // runs, but 0x1 & 0x6 is 0, so the selected state is not reapplied.
        if ((dirtyFlags & 0x5L) != 0) {
            this.icon.setVisibility(giftIsChainGiftViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.amount, giftLocalResourcePath);
            ResourceHelper.setPictureUrl(this.priceIcon, giftLocalEffectPath);
            ResourceHelper.setPictureUrl(this.picture, giftPicUrl);
            TextViewBindingAdapter.setText(this.title, giftName);
        }
        // Runs for the selected bit or the full refresh and applies the snapshotted value.
        if ((dirtyFlags & 0x6L) != 0) {
            this.picture.setSelected(selected);
        }
    }
}
