/*
 * Carries out the gift entry binding. Each setter stores a value, sets a bit in mDirtyFlags and
 * asks for a rebind, and executeBindings later copies the changed values into the views. Bit 0x1
 * stands for giftItem, 0x2 for selected and 0x4 for a full rebind, so each pass writes only the
 * views whose inputs changed. The gift bean is also observed, so a whole-object change notice on
 * it marks it dirty just as a new setGiftItem call does.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.im.app.message.BindingVariables;
import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.library.repository.bean.RoomGiftItemBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

/**
 * Message - 礼物列表 - 每项
 */
public class MessageItemGiftPagerBindingImpl extends MessageItemGiftPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only llMoney has an id entry, which places it in slot 5 of the array that mapBindings
        // returns. Slots 0 to 4 are filled from the layout's own binding markers, which the
        // constructor then clears with setTag(null).
        sViewsWithIds.put(MessageResources.id.llMoney, 5);
    }

    @NonNull
    private final RelativeLayout rlRoot;

    @NonNull
    private final TextView tvName;

    @NonNull
    private final PictureView pictureView;

    @NonNull
    private final TextView tvMoney;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x4. It is
     * read and written only inside synchronized (this).
     */
    private long mDirtyFlags = -1;

    public MessageItemGiftPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        // The six slots match the six views mapped from the layout, and the private constructor
        // below unpacks them by index.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 6, sIncludes, sViewsWithIds));
    }

    private MessageItemGiftPagerBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // The 1 reserves one observed-field slot, slot 0, which setGiftItem uses for the bean.
        super(bindingComponent, root_, 1
                , (LinearLayout) bindings[5]
                , (PictureView) bindings[1]
        );
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.pictureView = (PictureView) bindings[3];
        this.pictureView.setTag(null);
        this.tvMoney = (TextView) bindings[4];
        this.tvMoney.setTag(null);
        this.picture.setTag(null);
        setRootTag(root_);
        // Schedules the first full pass with bit 0x4, so every view is written once even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare and leaves both fields untouched. A
        // null value for selected throws NullPointerException when it is unboxed.
        boolean variableSet = true;
        if (BindingVariables.selected == variableId) {
            setSelected((boolean) variable);
        } else if (BindingVariables.giftItem == variableId) {
            setGiftItem((RoomGiftItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.selected);
        super.requestRebind();
    }

    @Override
    public void setGiftItem(@Nullable RoomGiftItemBean giftItem) {
        // Moves the observation from the previous bean to this one, or to none when giftItem is
        // null. Notices from a replaced bean then no longer reach onFieldChange.
        updateRegistration(0, giftItem);
        this.giftItem = giftItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.giftItem);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot and is registered in setGiftItem, so any other id is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeGiftItem((RoomGiftItemBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGiftItem(RoomGiftItemBean giftItem, int fieldId) {
        // Only a change to the whole bean sets bit 0x1 and returns true, so that the library
        // schedules a rebind. A notice for a single property returns false and changes nothing.
        if (fieldId == BindingVariables._all) {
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
            // Flags are copied and cleared under the lock. A setter that runs during this pass
            // therefore sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        String porPictureUrl = null;
        String giftItemLocalResourcePath = null;
        String giftItemLocalEffectPath = null;
        RoomGiftItemBean giftItem = this.giftItem;
        String giftItemName = null;

        // 0x5 means giftItem changed or a full rebind is pending. With a null giftItem all four
        // strings stay null and are written to the views as null. For example, a setSelected call
        // alone leaves 0x2, so this block and the next are skipped.
        if ((dirtyFlags & 0x5L) != 0) {


            if (giftItem != null) {
                // read giftItem.picUrl
                porPictureUrl = giftItem.picUrl;
                // read giftItem.localResourcePath
                giftItemLocalResourcePath = giftItem.localResourcePath;
                // read giftItem.localEffectPath
                giftItemLocalEffectPath = giftItem.localEffectPath;
                // read giftItem.name
                giftItemName = giftItem.name;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, giftItemLocalResourcePath);
            ResourceHelper.setPictureUrl(this.pictureView, giftItemLocalEffectPath);
            TextViewBindingAdapter.setText(this.tvMoney, giftItemName);
            ResourceHelper.setPictureUrl(this.picture, porPictureUrl);
        }
        // 0x6 means selected changed or a full rebind is pending, and only the picture's selected
        // state depends on it.
        if ((dirtyFlags & 0x6L) != 0) {

            this.picture.setSelected(selected);
        }
    }
}
