/*
 * Fills one received-gift row from a GiftRecordBean and a click listener: avatar and click
 * handling share one PictureView, a VIP badge image, and four text views for name, time, gift name
 * with count, and value. Setters store the value, set a bit in mDirtyFlags under the lock and
 * request a rebind. executeBindings copies and clears the flags, then updates the record views for
 * bit 1 or bit 2 and the listener for bit 0 or bit 2. The constructor calls invalidateAll, which
 * sets bit 2, so the first pass fills every view.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.BR;
import cn.alvezo.library.repository.bean.GiftRecordBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class GiftReceiveRecordBindingImpl extends GiftReceiveRecordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no id-only views, so mapBindings needs just the seven
        // expression-bound slots.
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;
    private final PictureView mboundView1;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;

    // bit 0: clickListener, bit 1: record, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Bit 2 alone is enough because both masks used later (0x6 and 0x5) contain it: 4 & 0x6 and 4
     * & 0x5 are both nonzero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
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

    public GiftReceiveRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GiftReceiveRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each captured view's layout tag is cleared so mapBindings will not match it again;
        // setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (PictureView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes every view before any setter is called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.clickListener == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (BR.record == variableId) {
                setRecord((GiftRecordBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setRecord(@Nullable GiftRecordBean Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.record);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock so a setter running during this pass
        // schedules the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        GiftRecordBean record = mRecord;
        java.lang.String giftTimeText = null;
        boolean hasVip = false;
        java.lang.String recordGiftNameX = null;
        java.lang.String giftNameAndNum = null;
        java.lang.String recordGiftName = null;
        java.lang.String recordGiftNum = null;
        java.lang.String recordGold = null;
        java.lang.String recordAvatar = null;
        Drawable levelBadge = null;
        java.lang.String recordName = null;
        int recordVipLevel = 0;
        int vipVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null record every string stays null and the vip level stays 0.
                if (record != null) {
                    // read record.vipLevel
                    recordVipLevel = record.vipLevel;
                    // read record.getTimeText()
                    giftTimeText = record.getTimeText();
                    // read record.name
                    recordName = record.name;
                    // read record.giftNum
                    recordGiftNum = record.giftNum;
                    // read record.giftName
                    recordGiftName = record.giftName;
                    // read record.value
                    recordGold = record.value;
                    // read record.avatar
                    recordAvatar = record.avatar;
                }

                // read ResourceHelper.isVip(recordVipLevel)
                hasVip = ResourceHelper.isVip(recordVipLevel);
                // read ResourceHelper.getLevelBadge(recordVipLevel)
                levelBadge = ResourceHelper.getLevelBadge(recordVipLevel);
                // read recordGiftName + "x"
                recordGiftNameX = recordGiftName + "x";
            if((dirtyFlags & 0x6L) != 0) {
                if(hasVip) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                vipVisibility = ((hasVip) ? (View.VISIBLE) : (View.GONE));
                // read (recordGiftName + "x") + recordGiftNum
                giftNameAndNum = (recordGiftNameX) + (recordGiftNum);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The listener goes on PictureView view 1, the same view that the record group fills
            // with the avatar URL; the two updates run under separate masks.
            this.mboundView1.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ResourceHelper.setPictureUrl(this.mboundView1, recordAvatar);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, levelBadge);
            // The badge drawable is set regardless, but view 2 is VISIBLE only when
            // ResourceHelper.isVip accepts the level, otherwise GONE.
            this.mboundView2.setVisibility(vipVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, recordName);
            TextViewBindingAdapter.setText(this.mboundView4, giftTimeText);
            TextViewBindingAdapter.setText(this.mboundView5, giftNameAndNum);
            TextViewBindingAdapter.setText(this.mboundView6, recordGold);
        }
    }
    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
