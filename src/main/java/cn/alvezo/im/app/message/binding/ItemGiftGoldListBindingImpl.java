/*
 * Displays one gold item as an icon, a name and a balance text. setGoldItem marks bit 0x1 and
 * invalidateAll marks 0x2, and either one schedules executeBindings. That pass takes the bits and
 * fills all four views from a snapshot of the item. It shows either the icon or the name text
 * depending on whether an icon URL is present.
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
import android.widget.TextView;

import cn.alvezo.im.app.message.BindingVariables;
import cn.alvezo.library.repository.bean.UserGoldItemBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.widget.PictureView;

public class ItemGiftGoldListBindingImpl extends ItemGiftGoldListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Bit mask of the bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView balanceView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final PictureView iconView;

    public ItemGiftGoldListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings must find exactly 4 views, and indexes 0 to 3 below must hold a
        // LinearLayout, two TextViews and a PictureView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ItemGiftGoldListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Zero observed slots: the item is never watched, so onFieldChange below is never given
        // anything to handle.
        super(bindingComponent, view, 0);
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.balanceView = (TextView) views[1];
        this.balanceView.setTag(null);
        this.nameView = (TextView) views[2];
        this.nameView.setTag(null);
        this.iconView = (PictureView) views[3];
        this.iconView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit, and it falls inside the 0x3 mask that executeBindings
            // checks.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only goldItem is accepted; any other id returns false.
        if (BindingVariables.goldItem == variableId) {
            setGoldItem((UserGoldItemBean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoldItem(@Nullable UserGoldItemBean goldItem) {
        this.goldItem = goldItem;
        synchronized (this) {
            // Only replacing the item sets this bit, so changing a field of the same object needs
            // another setGoldItem call or invalidateAll.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.goldItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a set that arrives during the pass triggers
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null goldItem leaves url, name and balance null.
        UserGoldItemBean goldItem = this.goldItem;
        String itemName = null;
        int nameVisibility = 0;
        String iconUrl = null;
        int iconVisibility = 0;
        String balance = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (goldItem != null) {
                iconUrl = goldItem.itemIcon;
                itemName = goldItem.itemName;
                balance = goldItem.itemDesc;
            }
            // Without an image the text is shown in its place
            boolean iconEmpty = StringUtils.isEmpty(iconUrl);
            if ((dirtyFlags & 0x3L) != 0) {
                if (iconEmpty) {
                    // These bits are set only in the local copy and record which visibility branch
                    // was taken.
                    dirtyFlags |= 0x8L | 0x20L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }
            // Example: an empty iconUrl shows the name and hides the image. A
            // non-empty url gives the reverse.
            nameVisibility = iconEmpty ? View.VISIBLE : View.GONE;
            iconVisibility = iconEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item writes null to both texts and passes a null URL to setPictureUrl.
            TextViewBindingAdapter.setText(this.balanceView, balance);
            TextViewBindingAdapter.setText(this.nameView, itemName);
            this.nameView.setVisibility(nameVisibility);
            this.iconView.setVisibility(iconVisibility);
            ResourceHelper.setPictureUrl(this.iconView, iconUrl);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so no change notification is ever handled.
        return false;
    }
}
