/*
 * Concrete blacklist row binding: it maps seven views and fills avatar, display name, age and
 * signature from the BlockedUserBean, and it wires the click listener. Setters OR bit 0x1
 * (listener) or 0x2 (item) under the lock and request a rebind, while invalidateAll uses 0x4 to
 * refresh everything. executeBindings clears the pending bits and derives the age text and three
 * visibilities from the bean. It applies them only when the item bit or the full-rebind bit is
 * present, and the listener only when its own bit or the full-rebind bit is.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.BR;
import cn.alvezo.im.app.account.model.AccountUtil;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.repository.bean.BlockedUserBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class BlacklistItemBindingImpl extends BlacklistItemBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final PictureView picture;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView infoText;
    @NonNull
    private final TextView signText;
    @NonNull
    private final TextView addressText;
    
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;
    
    public BlacklistItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the container, the picture and five text views, at indices 0 to 6 below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    
    private BlacklistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        
        // Tags are cleared once each view has been taken from the array.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.picture = (PictureView) bindings[1];
        this.picture.setTag(null);
        
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.infoText = (TextView) bindings[4];
        this.infoText.setTag(null);
        this.signText = (TextView) bindings[5];
        this.signText.setTag(null);
        
        this.addressText = (TextView) bindings[6];
        this.addressText.setTag(null);
        
        setRootTag(root);
        
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is covered by both masks, 0x6 and 0x5, so the first pass sets every view and the
            // listener.
            dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The variable ids are onBlacklistItemClick and blockedUser, which differ from the field
        // names; any other id returns false.
        if (BR.onBlacklistItemClick == variableId) {
            setOnItemClick((View.OnClickListener) variable);
        } else if (BR.blockedUser == variableId) {
            setItem((BlockedUserBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setOnItemClick(@Nullable View.OnClickListener OnItemClick) {
        this.onItemClick = OnItemClick;
        // Bit 0x1 reaches only the listener branch, through mask 0x5.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onBlacklistItemClick);
        super.requestRebind();
    }
    
    @Override
    public void setItem(@Nullable BlockedUserBean Item) {
        this.item = Item;
        // Bit 0x2 reaches the view branch through mask 0x6 and leaves the listener untouched.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.blockedUser);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int infoTextVisibility = 0;
        int subtitleTextVisibility = 0;
        synchronized (this) {
            // Taken and cleared together under the lock, so a bit set by a concurrent setter is
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onItemClick = this.onItemClick;
        BlockedUserBean item = this.item;
        
        String itemName = null;
        boolean itemMale = false;
        boolean itemSignEmpty = false;
        int infoTextVisibilityAndroidStringEmptyItemSignVisibility = 0;
        String itemSign = null;
        String itemBirth = null;
        String itemAge = null;
        boolean itemFemale = false;
        String itemAvatar = null;
        // Non-zero when the item changed or a full rebind is pending.
        long dirtyFlags6 = dirtyFlags & 0x6L;
        
        
        if (dirtyFlags6 != 0L) {
            // A null item leaves every derived value null or false, so both gender lines end up
            // hidden.
            if (item != null) {
                itemAvatar = item.avatar;
                itemName = item.getDisplayName();
                itemBirth = item.birth;
                itemSign = item.sign;
                itemMale = item.isMale();
                itemFemale = item.isFemale();
            }
            if (dirtyFlags6 != 0) {
                if (itemMale) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (itemFemale) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            
            
            // The age text is derived from the birth string; with a null item, AccountUtil.getAge
            // still runs, with null.
            itemAge = AccountUtil.getAge(itemBirth);
            
            itemSignEmpty = StringUtils.isEmpty(itemSign);
            // 0x0 and 0x8 are the View.VISIBLE and View.GONE values given to setVisibility:
            // infoText shows only for a male user and subtitleText only for a female one. Example:
            // isMale true and isFemale false give infoText 0 and subtitleText 8, so the age
            // appears once.
            if (itemMale) {
                infoTextVisibility = 0x0;
            } else {
                infoTextVisibility = 0x8;
            }
            if (itemFemale) {
                subtitleTextVisibility = 0x0;
            } else {
                subtitleTextVisibility = 0x8;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (itemSignEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // the signature line is hidden when the user has none
            if (itemSignEmpty) {
                infoTextVisibilityAndroidStringEmptyItemSignVisibility = 0x8;
            } else {
                infoTextVisibilityAndroidStringEmptyItemSignVisibility = 0x0;
            }
        }
        
        // Both text views get the same age text and their visibility decides which one, if any, is
        // seen; the avatar URL, possibly null, goes to ResourceHelper.setPictureUrl.
        if ((dirtyFlags & 0x6L) != 0) {
            ResourceHelper.setPictureUrl(this.picture, itemAvatar);
            TextViewBindingAdapter.setText(this.titleText, itemName);
            TextViewBindingAdapter.setText(this.subtitleText, itemAge);
            this.subtitleText.setVisibility(subtitleTextVisibility);
            TextViewBindingAdapter.setText(this.infoText, itemAge);
            this.infoText.setVisibility(infoTextVisibility);
            TextViewBindingAdapter.setText(this.signText, itemSign);
            this.signText.setVisibility(infoTextVisibilityAndroidStringEmptyItemSignVisibility);
        }
        // Mask 0x5 means the listener bit or a full rebind; the listener is set on addressText,
        // not on the container.
        if ((dirtyFlags & 0x5L) != 0) {
            
            this.addressText.setOnClickListener(onItemClick);
        }
        
    }

    /**
     * No observed fields (0 was passed to the superclass), so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
