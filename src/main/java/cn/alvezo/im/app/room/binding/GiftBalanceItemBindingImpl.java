/*
 * Fills a gift balance row from its UserGoldItemBean: the description goes into balanceView, the
 * name into nameView and the icon URL into iconView, and the row shows either the picture or the
 * name depending on whether an icon is present. setItem stores the bean, sets dirty bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings later takes and clears the
 * bits under the object lock and rewrites all the view properties when either bit is set. Bean
 * fields are read only during that pass, so a later change inside the bean appears only after
 * another setItem or invalidateAll.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.repository.bean.UserGoldItemBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class GiftBalanceItemBindingImpl extends GiftBalanceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView balanceView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final PictureView iconView;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll then narrows it to 2.
     */
    private long dirtyFlags = -1L;

    public GiftBalanceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped by binding index: 0 root, 1 balance, 2 name, 3 icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GiftBalanceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        balanceView = (TextView)bindings[1];
        balanceView.setTag(null);
        nameView = (TextView)bindings[2];
        nameView.setTag(null);
        iconView = (PictureView)bindings[3];
        iconView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the row reflects the current item, even a null one, before
        // any setItem.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // A value of another type throws ClassCastException. Null is accepted and passes null
            // texts and a null URL on the next pass.
            setItem((UserGoldItemBean)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable UserGoldItemBean item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the flags under the lock means that a setItem from another
        // thread during this pass sets bit 1 again and is handled by the next pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemName = null;
        String itemIcon = null;
        String itemDesc = null;
        boolean noIcon = false;
        int nameVisibility = 0;
        int iconVisibility = 0;
        UserGoldItemBean item = this.item;

        // Mask 3 is bit 1 (setItem) or bit 2 (invalidateAll); with neither bit set, the pass
        // changes no view.
        if ((dirtyFlags & 3L) != 0) {


            // A null item leaves all three strings null.
            if (item != null) {
                itemIcon = item.itemIcon;
                itemName = item.itemName;
                itemDesc = item.itemDesc;
            }

            noIcon = StringUtils.isEmpty(itemIcon);
            if((dirtyFlags & 3L) != 0) {
                if(noIcon) {
                    dirtyFlags |= 8L | 32L;
                }
                else {
                    dirtyFlags |= 4L | 16L;
                }
            }


            // Without an icon the text is shown instead of the picture
            nameVisibility = noIcon? android.view.View.VISIBLE : android.view.View.GONE;
            // With no icon, the icon is GONE and nameView is shown. With an icon it is the
            // reverse.
            iconVisibility = noIcon? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.balanceView, itemDesc);
            TextViewBindingAdapter.setText(this.nameView, itemName);
            this.nameView.setVisibility(nameVisibility);
            this.iconView.setVisibility(iconVisibility);
            // Called even when the icon view is GONE, so a row without an icon still passes its
            // itemIcon to ResourceHelper.
            ResourceHelper.setPictureUrl(this.iconView, itemIcon);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
