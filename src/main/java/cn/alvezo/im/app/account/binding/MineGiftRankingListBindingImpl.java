/*
 * Shows a ranking user's avatar. The row's root view is a PictureView, setItem stores the
 * RankUserBean and marks bit 0x1, and executeBindings passes the bean's avatar string to
 * ResourceHelper.setPictureUrl. invalidateAll uses bit 0x2, and either bit triggers the picture
 * update. The bean is not observed, so a changed avatar inside the same bean shows only after
 * setItem or a full invalidation.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.alvezo.im.app.account.BR;
import cn.alvezo.library.repository.bean.RankUserBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class MineGiftRankingListBindingImpl extends MineGiftRankingListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final PictureView pictureView;
    private long mDirtyFlags = -1L;

    public MineGiftRankingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root itself, which is the PictureView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MineGiftRankingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Index 0 is the root, so this field and the root view are the same object.
        this.pictureView = (PictureView) bindings[0];
        this.pictureView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full pass; the 0x3 mask in executeBindings treats it like an item
                // change.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout's variable id is BR.item. setItem announces changes under that same id.
        if (BR.item == variableId) {
            setItem((RankUserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RankUserBean Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemHeadPic = null;

        RankUserBean item = this.item;

        // A null item leaves itemHeadPic null, and that null is still passed to setPictureUrl
        // below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.avatar
                    itemHeadPic = item.avatar;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ResourceHelper.setPictureUrl(this.pictureView, itemHeadPic);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no field change can request a rebind.
        return false;
    }
}
