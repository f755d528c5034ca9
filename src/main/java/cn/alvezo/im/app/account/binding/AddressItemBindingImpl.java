/*
 * Concrete binding for the address row: it maps the eight views of the inflated layout, stores the
 * five bindable values and pushes them into the views in executeBindings. Each setter ORs one bit
 * into dirtyFlags under the instance lock, notifies a property id and requests a rebind.
 * executeBindings takes and clears those bits in one step and refreshes only the views whose bit,
 * or the full-rebind bit 0x20, is set. invalidateAll runs at the end of construction so the first
 * pass fills every view, and because no observable fields are tracked, only setter calls trigger
 * later updates.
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

import cn.alvezo.im.app.account.BR;
import cn.alvezo.library.repository.bean.AddressItemBean;

/**
 * Dirty bits are 0x1 delete listener, 0x2 set-default listener, 0x4 address, 0x8 edit listener and
 * 0x10 selected.
 */
public class AddressItemBindingImpl extends AddressItemBinding {
    
    /**
     * Both null, so mapBindings gets no included layouts and no extra id-to-index entries.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    
    /**
     * Reached only from this class, filled from the mapBindings array in the private constructor.
     */
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView addressText;
    
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView setDefaultText;
    @NonNull
    private final TextView editText;
    
    // one bit per variable, 0x20 requests a full rebind
    private long dirtyFlags = -1;

    /**
     * mapBindings collects the root's bound views into an array of 8 slots; the private
     * constructor relies on those indices.
     */
    public AddressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }
    
    private AddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 is the icon, 7 is deleteText and 1 is phoneText. The other five stay private here.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[7], (TextView) bindings[1]);
        
        // Each mapped view has its tag cleared once it has been taken; the icon is reached through
        // the inherited field because it was passed up to the superclass.
        this.icon.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.addressText = (TextView) bindings[2];
        this.addressText.setTag(null);
        
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.setDefaultText = (TextView) bindings[5];
        this.setDefaultText.setTag(null);
        this.editText = (TextView) bindings[6];
        this.editText.setTag(null);
        
        deleteText.setTag(null);
        phoneText.setTag(null);
        
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        
        // Requests the first binding pass with every view marked dirty.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: with 0x20 set every mask in executeBindings is non-zero,
            // so any earlier bits are covered anyway.
            dirtyFlags = 0x20L;
        }
        
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters and executeBindings use, so a bit set from another
        // thread is seen.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Entry point for setting a variable by its id; an id not handled here returns false, a
        // value of the wrong type fails the cast, and for selected a null value fails when
        // unboxed.
        boolean variableSet = true;
        if (BR.onSetDefaultClick == variableId) {
            setOnDeleteClick((View.OnClickListener) variable);
        } else if (BR.onEditClick == variableId) {
            setOnSetDefaultClick((View.OnClickListener) variable);
        } else if (BR.address == variableId) {
            setAddress((AddressItemBean) variable);
        } else if (BR.onDeleteClick == variableId) {
            setOnEditClick((View.OnClickListener) variable);
        } else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * All five setters follow this order: store the field, OR the bit under the lock, notify, then
     * request a rebind; the bit is set before the request so the scheduled pass finds it.
     */
    @Override
    public void setOnDeleteClick(@Nullable View.OnClickListener OnDeleteClick) {
        this.onDeleteClick = OnDeleteClick;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onSetDefaultClick);
        super.requestRebind();
    }
    
    @Override
    public void setOnSetDefaultClick(@Nullable View.OnClickListener OnSetDefaultClick) {
        this.onSetDefaultClick = OnSetDefaultClick;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onEditClick);
        super.requestRebind();
    }
    
    @Override
    public void setAddress(@Nullable AddressItemBean Address) {
        this.address = Address;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    
    @Override
    public void setOnEditClick(@Nullable View.OnClickListener OnEditClick) {
        this.onEditClick = OnEditClick;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onDeleteClick);
        super.requestRebind();
    }
    
    /**
     * Bit 0x10 alone only reaches icon.setSelected; the texts and listeners keep their current
     * values.
     */
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step; a setter running during this pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read into locals once so the whole pass works from one snapshot.
        View.OnClickListener onDeleteClick = this.onDeleteClick;
        View.OnClickListener onSetDefaultClick = this.onSetDefaultClick;
        AddressItemBean address = this.address;
        String addressPhone = null;
        View.OnClickListener onEditClick = this.onEditClick;
        boolean selected = this.selected;
        String addressAddress = null;
        String addressName = null;
        // Each mask pairs one variable bit with 0x20. Example: after only setAddress, dirtyFlags
        // is 0x4, so dirtyFlags5 is 0x4 and the three texts refresh, while 0x30, 0x21, 0x22 and
        // 0x28 give 0 and the icon and listeners are left alone; after invalidateAll (0x20) all
        // five are non-zero.
        long dirtyFlags6 = dirtyFlags & 0x30L;
        
        long dirtyFlags0 = dirtyFlags & 0x21L;
        
        long dirtyFlags5 = dirtyFlags & 0x24L;
        
        long dirtyFlags1 = dirtyFlags & 0x22L;
        
        long dirtyFlags3 = dirtyFlags & 0x28L;
        
        if (dirtyFlags5 != 0L) {
            // With a null address the three strings stay null, and that null is what the text
            // views receive.
            if (address != null) {
                addressPhone = address.phone;
                addressAddress = address.address;
                addressName = address.name;
            }
        }
        
        if (dirtyFlags6 != 0L) {
            // The icon is the only view that reflects selected.
            this.icon.setSelected(selected);
        }
        
        if (dirtyFlags5 != 0L) {
            // addressText shows address.address and nameText shows address.name.
            TextViewBindingAdapter.setText(this.addressText, addressAddress);
            TextViewBindingAdapter.setText(this.nameText, addressName);
            TextViewBindingAdapter.setText(this.phoneText, addressPhone);
        }
        
        if (dirtyFlags1 != 0L) {
            this.setDefaultText.setOnClickListener(onSetDefaultClick);
        }
        
        if (dirtyFlags3 != 0L) {
            this.editText.setOnClickListener(onEditClick);
        }
        
        // deleteText is the inherited public field, so the listener lands on the same view callers
        // see through the binding.
        if (dirtyFlags0 != 0L) {
            this.deleteText.setOnClickListener(onDeleteClick);
        }
    }

    /**
     * Always false: the constructor passed 0 local fields, so no observed field can change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
