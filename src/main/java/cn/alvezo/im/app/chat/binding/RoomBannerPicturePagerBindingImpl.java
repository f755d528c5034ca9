/*
 * Concrete binding for the single-picture banner item. It looks up the root RelativeLayout and one
 * PictureView, keeps a word of dirty bits, and pushes picturePath into the picture view while bits
 * are pending. The setter and invalidateAll set bits and request a rebind. executeBindings, run
 * later by the data binding runtime, takes and clears the bits under the object lock and then
 * applies the value.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class RoomBannerPicturePagerBindingImpl extends RoomBannerPicturePagerBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the layout has no views that carry only an id; every view reached here has a
     * binding.
     */
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Dirty bits: 0x1 picturePath, 0x2 invalidate all.
    private long mDirtyFlags = -1L;

    @android.support.annotation.NonNull
    private final RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    private final PictureView pictureView;

    public RoomBannerPicturePagerBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings fills a two-slot array from the layout: slot 0 is the root and slot 1 is the
        // picture view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RoomBannerPicturePagerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pictureView = (PictureView) bindings[1];
        this.pictureView.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view returns this
        // object.
        setRootTag(root);
        // Makes the first executeBindings call apply picturePath even if the setter is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The invalidate bit 0x2 already falls inside the 0x3
                // mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (cn.alvezo.im.app.chat.BindingVariables.picturePath == variableId) {
            setPicturePath((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPicturePath(@android.support.annotation.Nullable String picturePath) {
        this.picturePath = picturePath;
        synchronized(this) {
            // OR keeps bits that are already pending. The lock prevents a lost update against the
            // snapshot taken in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.chat.BindingVariables.picturePath);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are cleared inside the same lock as the read. A setter that races with this
            // pass therefore sets a fresh bit and triggers another pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String picturePath = this.picturePath;

        // 0x3 covers a changed path or an invalidate-all. For example, right after construction
        // the flags are 0x2, so even a null path reaches setPictureUrl.
        if ((dirtyFlags & 0x3L) != 0) {
            ResourceHelper.setPictureUrl(this.pictureView, picturePath);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes localFieldCount 0, so there are no observable fields and nothing
        // to react to.
        return false;
    }
}
