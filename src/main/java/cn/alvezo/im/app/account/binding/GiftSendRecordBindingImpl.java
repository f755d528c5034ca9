/*
 * Fills a gift record row from a GiftRecordBean: the avatar picture, a level badge icon, the
 * target name, the time text, the gift name with its count and the value text, plus a click
 * listener on the picture. The two setters store their value, mark bit 0x1 for the listener or 0x2
 * for the record, and request a rebind, while invalidateAll marks 0x4. executeBindings takes and
 * clears the flags under the lock, reapplies the listener when a bit in 0x5 is set, and reapplies
 * every record-derived view when a bit in 0x6 is set. Badge lookup, VIP state and picture loading
 * are handed to ResourceHelper.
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

public class GiftSendRecordBindingImpl extends GiftSendRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final PictureView pictureView;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView priceView;
    @NonNull
    private final TextView stockView;
    private long mDirtyFlags = -1L;

    public GiftSendRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root is at slot 0 and the six child views are at slots 1 to 6, all
        // found through binding tags because no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GiftSendRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pictureView = (PictureView) bindings[1];
        this.pictureView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.priceView = (TextView) bindings[5];
        this.priceView.setTag(null);
        this.stockView = (TextView) bindings[6];
        this.stockView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed in, because the full-rebind bit already
                // covers every view.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type fails the cast.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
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
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setRecord(@Nullable GiftRecordBean Record) {
        // The record is not registered for observation and onFieldChange always returns false, so
        // later changes inside the bean show only after setRecord or invalidateAll is called
        // again.
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.record);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during the bind
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        boolean recordIsVip = false;
        Drawable recordLevelBadge = null;
        java.lang.String recordGetSendTime = null;
        java.lang.String recordGiftImage = null;
        java.lang.String recordGiftNum = null;
        java.lang.String recordGiftNameRecordGiftNum = null;
        java.lang.String recordRemark = null;
        java.lang.String recordSendUser = null;
        int recordIsVipVisibility = 0;

        GiftRecordBean record = this.mRecord;
        int recordVipLevel = 0;

        // Mask 0x6 means the record changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null record the VIP level stays 0, so isVip and getLevelBadge are still
                // called with 0, and the avatar, name, time and value views receive null.
                if (record != null) {
                    // read record.vipLevel
                    recordVipLevel = record.vipLevel;
                    // read record.getTimeText()
                    recordGetSendTime = record.getTimeText();
                    // read record.targetAvatar
                    recordGiftImage = record.targetAvatar;
                    // read record.giftNum
                    recordGiftNum = record.giftNum;
                    // read record.giftName
                    recordGiftNameRecordGiftNum = record.giftName;
                    // read record.value
                    recordRemark = record.value;
                    // read record.targetName
                    recordSendUser = record.targetName;
                }


                // read ResourceHelper.isVip(record.vipLevel)
                recordIsVip = ResourceHelper.isVip(recordVipLevel);
                // read ResourceHelper.getLevelBadge(record.vipLevel)
                recordLevelBadge = ResourceHelper.getLevelBadge(recordVipLevel);
            // read record.giftName + "x"
            recordGiftNameRecordGiftNum = recordGiftNameRecordGiftNum + "x";
        if((dirtyFlags & 0x6L) != 0) {
            if(recordIsVip) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


                // read ResourceHelper.isVip(record.vipLevel) ? View.VISIBLE : View.GONE
                recordIsVipVisibility = ((recordIsVip) ? (View.VISIBLE) : (View.GONE));


                // read record.giftName + "x" + record.giftNum
                recordGiftNameRecordGiftNum = recordGiftNameRecordGiftNum + recordGiftNum;
        }
        // Mask 0x5 means the listener changed or everything was invalidated, and the listener is
        // set only on the picture view.
        if ((dirtyFlags & 0x5L) != 0) {

            this.pictureView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ResourceHelper.setPictureUrl(this.pictureView, recordGiftImage);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, recordLevelBadge);
            // The badge icon is visible only when isVip returns true, and otherwise it is GONE and
            // takes no space.
            this.iconView.setVisibility(recordIsVipVisibility);
            TextViewBindingAdapter.setText(this.titleView, recordSendUser);
            TextViewBindingAdapter.setText(this.subtitleView, recordGetSendTime);
            // The price text joins giftName, "x" and giftNum, so for example "Rose" and "3" give
            // "Rosex3".
            TextViewBindingAdapter.setText(this.priceView, recordGiftNameRecordGiftNum);
            TextViewBindingAdapter.setText(this.stockView, recordRemark);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
