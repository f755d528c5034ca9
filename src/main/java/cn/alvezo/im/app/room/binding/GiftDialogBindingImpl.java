/*
 * Maps the six gift dialog values onto five bound views. These are the title listener; the send
 * label; the enabled state, listener and visibility shared by sendText and sendLayout; and the
 * gold count text with its typeface. Each setter stores its field, ORs a bit into mDirtyFlags
 * under the object lock and requests a rebind. The bits are 0x1 titleClickListener, 0x2
 * sendingGift, 0x4 canSend, 0x8 sendClickListener, 0x10 showAlternate, 0x20 giftCount and 0x40
 * full. executeBindings takes and clears the bits, derives values only for dirty inputs, then
 * writes each view whose input bit or 0x40 is set.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.library.resource.ResourceHelper;

public class GiftDialogBindingImpl extends GiftDialogBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are views with ids but no bound values; each id maps to its slot in the bindings
     * array, after the bound views at slots 0 to 4.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(cn.alvezo.im.app.room.R.id.llVoice, 5);
        sViewsWithIds.put(cn.alvezo.im.app.room.R.id.recyclerViewVoice, 6);
        sViewsWithIds.put(cn.alvezo.im.app.room.R.id.viewDividerGiftTop, 7);
        sViewsWithIds.put(cn.alvezo.im.app.room.R.id.recyclerViewGift, 8);
        sViewsWithIds.put(cn.alvezo.im.app.room.R.id.viewDividerGiftBottom, 9);
        sViewsWithIds.put(cn.alvezo.im.app.room.R.id.llAction, 10);
        sViewsWithIds.put(cn.alvezo.im.app.room.R.id.recyclerViewGold, 11);
    }

    /**
     * -1 keeps every bit set until the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full bit is kept, since every view update also tests 0x40.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Property setters

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Unknown ids return false. A null Boolean or Integer throws NullPointerException on
        // unboxing.
        boolean variableSet = true;
        if (BR.titleClickListener == variableId) {
            setTitleClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.sendingGift == variableId) {
            setSendingGift((Boolean) variable);
        } else if (BR.canSend == variableId) {
            setCanSend((Boolean) variable);
        } else if (BR.sendClickListener == variableId) {
            setSendClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.showAlternate == variableId) {
            setShowAlternate((Boolean) variable);
        } else if (BR.giftCount == variableId) {
            setGiftCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @android.support.annotation.NonNull
    private final RelativeLayout giftRoot;
    @android.support.annotation.NonNull
    private final TextView titleText;
    @android.support.annotation.NonNull
    private final TextView sendText;
    @android.support.annotation.NonNull
    private final LinearLayout sendLayout;
    @android.support.annotation.NonNull
    private final TextView goldText;

    public GiftDialogBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // There are 12 slots: the root and four bound views at 0 to 4, plus the seven id views at
        // 5 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private GiftDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the id views to the base class, where they become public fields.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[5]
                , (cn.alvezo.im.app.room.widget.GiftRecyclerView) bindings[8]
                , (android.support.v7.widget.RecyclerView) bindings[11]
                , (android.support.v7.widget.RecyclerView) bindings[6]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[7]
        );
        this.giftRoot = (RelativeLayout) bindings[0];
        this.giftRoot.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.sendText = (TextView) bindings[2];
        this.sendText.setTag(null);
        this.sendLayout = (LinearLayout) bindings[3];
        this.sendLayout.setTag(null);
        this.goldText = (TextView) bindings[4];
        this.goldText.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Schedules the first pass, which also applies the custom typeface that later passes skip.
        invalidateAll();
    }

    @Override
    public void setTitleClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.titleClickListener);
        super.requestRebind();
    }

    @Override
    public void setSendingGift(boolean sendingGift) {
        // The field is written before the bit, so the pass triggered by this bit reads the new
        // value.
        this.sendingGift = sendingGift;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.sendingGift);
        super.requestRebind();
    }

    @Override
    public void setCanSend(boolean canSend) {
        this.canSend = canSend;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.canSend);
        super.requestRebind();
    }

    @Override
    public void setSendClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener sendClickListener) {
        this.sendClickListener = sendClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.sendClickListener);
        super.requestRebind();
    }

    @Override
    public void setShowAlternate(boolean showAlternate) {
        this.showAlternate = showAlternate;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.showAlternate);
        super.requestRebind();
    }

    @Override
    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.giftCount);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing under the lock lets a setter that runs during this pass mark the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener titleClickListener = this.titleClickListener;
        boolean sendingGift = this.sendingGift;
        boolean canSend = this.canSend;
        android.view.View.OnClickListener sendClickListener = this.sendClickListener;
        boolean showAlternate = this.showAlternate;
        int giftCount = this.giftCount;
        java.lang.String sendTextString = null;
        int sendTextVisibility = 0;
        int sendLayoutVisibility = 0;
        java.lang.String giftCountText = null;
        boolean sendEnabled = false;

        // 0x42 is the sendingGift bit or the full bit; the label string is looked up from
        // sendText's resources on each such pass.
        if ((dirtyFlags & 0x42L) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {
                if (sendingGift) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // read sendingGift ? @string/room_sending_gift : @string/room_give
            sendTextString = (sendingGift) ? (sendText.getResources().getString(cn.alvezo.im.app.room.R.string.room_sending_gift)) : (sendText.getResources().getString(cn.alvezo.im.app.room.R.string.room_give));
        }
        if ((dirtyFlags & 0x46L) != 0) {
            if ((dirtyFlags & 0x46L) != 0) {
                // When canSend is true this sets 0x4000, which the next block reads to compute
                // sendEnabled from sendingGift.
                if (canSend) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                if (showAlternate) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            // read showAlternate ? View.VISIBLE : View.GONE
            sendLayoutVisibility = (showAlternate) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read showAlternate ? View.GONE : View.VISIBLE
            sendTextVisibility = (showAlternate) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // 0x60 is the giftCount bit or the full bit; for example, giftCount 12 becomes the text
        // "12".
        if ((dirtyFlags & 0x60L) != 0) {
            // read String.valueOf(giftCount)
            giftCountText = java.lang.String.valueOf(giftCount);
        }
        // Reached only when canSend was true and 0x46 was dirty.
        if ((dirtyFlags & 0x4000L) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {
                if (sendingGift) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // read !sendingGift
            sendEnabled = !sendingGift;
        }
        // The net result when 0x46 is dirty is that sendEnabled equals canSend && !sendingGift.
        // For example, canSend true and sendingGift true sets 0x4000, then !sendingGift is false,
        // so both send views are disabled. canSend false gives false whatever sendingGift is.
        if ((dirtyFlags & 0x46L) != 0) {
            // read canSend ? !sendingGift : false
            if (!canSend) {
                sendEnabled = false;
            }
        } else {
            sendEnabled = false;
        }

        // 0x41 is the titleClickListener bit or the full bit.
        if ((dirtyFlags & 0x41L) != 0) {
            this.titleText.setOnClickListener(titleClickListener);
        }
        // Both send views get the same enabled state, so whichever one showAlternate shows behaves
        // alike.
        if ((dirtyFlags & 0x46L) != 0) {
            this.sendText.setEnabled(sendEnabled);
            this.sendLayout.setEnabled(sendEnabled);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // One listener serves both send views.
            this.sendText.setOnClickListener(sendClickListener);
            this.sendLayout.setOnClickListener(sendClickListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The binding adapter's setText skips the update when the text is unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sendText, sendTextString);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Exactly one of the two send views is VISIBLE: showAlternate true shows sendLayout,
            // and false shows sendText.
            this.sendText.setVisibility(sendTextVisibility);
            this.sendLayout.setVisibility(sendLayoutVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goldText, giftCountText);
        }
        // The typeface is set only on the full bit, so it is applied on the first pass and after
        // any invalidateAll, not when giftCount changes.
        if ((dirtyFlags & 0x40L) != 0) {
            ResourceHelper.setCustomTypeface(this.goldText, "HelveticaCdBd.ttf");
        }
    }

}
