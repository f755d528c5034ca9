/*
 * Concrete binding for the red packet info dialog. It maps nine views, tracks in a dirty-bit word
 * which of self, redPacketItem, received and goldAmount changed, and on each pass recomputes only
 * the visibilities and texts that depend on changed inputs. self switches between the
 * avatar-and-name pair and the hint, info and arrow group. received shows or hides the gold label
 * and amount. The icon shows only when neither flag is true. Avatar and name come from the item,
 * and the amount text comes from a formatted string resource.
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
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R;
import cn.alvezo.library.repository.bean.RoomRedPacketItemBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class RedPacketInfoBindingImpl extends RedPacketInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id table is needed; mapBindings fills all nine slots from the root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final PictureView avatarView;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView goldLabel;
    @NonNull
    private final TextView goldText;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final TextView infoText;
    @NonNull
    private final ImageView arrowImage;
    // Dirty bits: 0x1 self, 0x2 redPacketItem, 0x4 received, 0x8 goldAmount, 0x10 rebind all
    private long dirtyFlags = -1L;

    public RedPacketInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: 0 is the container and 1 to 8 are the child views cast below, with
        // slot 5 handed to the base class as iconView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private RedPacketInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]);
        // iconView is assigned by the super constructor, so its tag can only be cleared after that
        // call.
        this.iconView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.avatarView = (PictureView) bindings[1];
        this.avatarView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.goldLabel = (TextView) bindings[3];
        this.goldLabel.setTag(null);
        this.goldText = (TextView) bindings[4];
        this.goldText.setTag(null);
        this.hintText = (TextView) bindings[6];
        this.hintText.setTag(null);
        this.infoText = (TextView) bindings[7];
        this.infoText.setTag(null);
        this.arrowImage = (ImageView) bindings[8];
        this.arrowImage.setTag(null);
        setRootTag(root);
        // Sets the word to 0x10, so the first pass computes every view from the current inputs,
        // which may still be the defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.self == variableId) {
            // This is an unboxing cast, so passing null for self or received throws a
            // NullPointerException here.
            setSelf((boolean) variable);
            return true;
        } else if (BR.redPacketItem == variableId) {
            setRedPacketItem((RoomRedPacketItemBean) variable);
            return true;
        } else if (BR.received == variableId) {
            setReceived((boolean) variable);
            return true;
        } else if (BR.goldAmount == variableId) {
            setGoldAmount((String) variable);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setSelf(boolean self) {
        this.self = self;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    public void setRedPacketItem(@Nullable RoomRedPacketItemBean redPacketItem) {
        // Every setter follows the same order: store the value, mark its bit under the lock,
        // notify Bindable listeners, then schedule a pass.
        this.redPacketItem = redPacketItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.redPacketItem);
        super.requestRebind();
    }

    @Override
    public void setReceived(boolean received) {
        this.received = received;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.received);
        super.requestRebind();
    }

    @Override
    public void setGoldAmount(@Nullable String goldAmount) {
        this.goldAmount = goldAmount;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.goldAmount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Worked pass: a word of 0x4 (only received changed) runs the 0x15 and 0x14 blocks, so the
        // icon, gold label and gold text update, while the avatar, name and self-driven views keep
        // their state.
        long dirtyFlags;
        int selfAvatarVisibility;
        int otherAvatar;
        String avatarUrl = null;
        String name = null;
        int goldTitleVisibility;
        String goldAmountTextString = null;
        int imageVisibility;
        synchronized (this) {
            // Snapshot and clear under the lock; setters that run during the pass set their bits
            // again for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean self = this.self;
        RoomRedPacketItemBean redPacketItem = this.redPacketItem;
        boolean received = this.received;
        String goldAmount = this.goldAmount;

        // 0x11 is self's bit 0x1 or rebind-all 0x10.
        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (self) {
                    dirtyFlags |= 0x40L | 0x400L;
                } else {
                    dirtyFlags |= 0x20L | 0x200L;
                }
            }
            // With self true, the avatar and name are GONE and the hint, info and arrow are
            // VISIBLE; with self false it is the reverse.
            selfAvatarVisibility = self ? View.GONE : View.VISIBLE;
            otherAvatar = self ? View.VISIBLE : View.GONE;
        } else {
            // Zero equals View.VISIBLE, but these placeholders are never applied, because the
            // setVisibility calls below check the same 0x11 mask.
            selfAvatarVisibility = 0;
            otherAvatar = 0;
        }

        // 0x12 means the item changed or rebind-all. A null item leaves avatarUrl and name null,
        // and those nulls are then bound.
        if ((dirtyFlags & 0x12L) != 0) {
            if (redPacketItem != null) {
                avatarUrl = redPacketItem.avatarUrl;
                name = redPacketItem.userName;
            }
        }

        // 0x15 covers self, received and rebind-all because the icon depends on both flags; the
        // gold visibility needs only 0x14.
        if ((dirtyFlags & 0x15L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (received) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            if ((dirtyFlags & 0x15L) != 0) {
                if (received) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }

            if ((dirtyFlags & 0x14L) != 0) {
                // received true shows the gold label and amount; false hides both.
                goldTitleVisibility = received ? View.VISIBLE : View.GONE;
            } else {
                goldTitleVisibility = 0;
            }
        } else {
            goldTitleVisibility = 0;
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // Recomputed when goldAmount changes or on rebind-all, using goldText's own resources
            // for the format.
            goldAmountTextString = this.goldText.getResources().getString(R.string.room_format_gold, goldAmount);
        }

        if ((dirtyFlags & 0x2000L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (self) {
                    dirtyFlags |= 0x40L | 0x400L;
                } else {
                    dirtyFlags |= 0x20L | 0x200L;
                }
            }
        }

        if ((dirtyFlags & 0x15L) != 0) {
            if (received) {
                dirtyFlags |= 0x1000L;
            } else if (self) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            // Worked example: received=false and self=false give VISIBLE; if either flag is true
            // the result is GONE.
            imageVisibility = received ? View.GONE : self ? View.GONE : View.VISIBLE;
        } else {
            imageVisibility = 0;
        }

        if ((dirtyFlags & 0x15L) != 0) {
            // Uses the same 0x15 mask that computed imageVisibility, so the placeholder 0 is never
            // applied.
            this.iconView.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.avatarView.setVisibility(selfAvatarVisibility);
            this.nameText.setVisibility(selfAvatarVisibility);
            this.hintText.setVisibility(otherAvatar);
            this.infoText.setVisibility(otherAvatar);
            this.arrowImage.setVisibility(otherAvatar);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The possibly null url goes through ResourceHelper to load the avatar.
            ResourceHelper.setPictureUrl(this.avatarView, avatarUrl);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.goldLabel.setVisibility(goldTitleVisibility);
            this.goldText.setVisibility(goldTitleVisibility);
        }
        // 0x18 means goldAmount's bit 0x8 or rebind-all, matching the mask that built the string.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.goldText, goldAmountTextString);
        }
    }
}
