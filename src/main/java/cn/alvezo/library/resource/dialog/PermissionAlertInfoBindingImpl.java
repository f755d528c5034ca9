/*
 * Shows one PermissionGroup as an icon and a title inside a LinearLayout: the icon is the granted
 * or denied drawable, chosen by info.granted, and the title is info.label. setInfo and
 * invalidateAll only set bits in mDirtyFlags and ask for a rebind. executeBindings later reads and
 * clears those bits and writes both views whenever bit 0x1 (info changed) or 0x2 (everything
 * invalid) is set. The flags are always read and written under the instance lock.
 */
package cn.alvezo.library.resource.dialog;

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

import cn.alvezo.library.resource.BindingVariables;
import cn.alvezo.library.resource.ResourceIds;
import cn.alvezo.library.resource.widget.PermissionDialog.PermissionGroup;

public class PermissionAlertInfoBindingImpl extends PermissionAlertInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mRootLayout;

    @NonNull
    private final ImageView mIconView;

    private long mDirtyFlags = -1L;

    @NonNull
    private final TextView mTitleView;

    public PermissionAlertInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three tagged views in the order root, icon, title,
        // which the private constructor reads as bindings[0..2]; there are no includes and no
        // extra view ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PermissionAlertInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIconView = (ImageView) bindings[1];
        this.mIconView.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings fills the icon and title even if setInfo is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1, but both bits fall under the 0x3 mask, so the
            // views are still fully rebound.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the info id is taken; any other id returns false, telling the caller this layout
        // has no such variable.
        if (BindingVariables.info == variableId) {
            setInfo((PermissionGroup) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setInfo(@Nullable PermissionGroup Info) {
        this.mInfo = Info;
        synchronized (this) {
            // Bit 0x1 records the new info; requestRebind then schedules executeBindings to apply
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.info);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setInfo that arrives during a pass
        // sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean infoGranted = false;
        Drawable infoGrantedImgPermissionGrantedDrawableImgPermissionDeniedDrawable = null;
        PermissionGroup info = mInfo;
        java.lang.String infoLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null info leaves granted false and label null, so the denied icon and a null title
            // are shown.
            if (info != null) {
                // read info.granted
                infoGranted = info.granted;
                // read info.label
                infoLabel = info.label;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (infoGranted) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read info.granted ? @drawable/img_permission_granted : @drawable/img_permission_denied
            infoGrantedImgPermissionGrantedDrawableImgPermissionDeniedDrawable = infoGranted ? getDrawableFromResource(mIconView, ResourceIds.DrawableResources.img_permission_granted) : getDrawableFromResource(mIconView, ResourceIds.DrawableResources.img_permission_denied);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are set together, even when only the label or only the grant changed.
            ImageViewBindingAdapter.setImageDrawable(this.mIconView, infoGrantedImgPermissionGrantedDrawableImgPermissionDeniedDrawable);
            TextViewBindingAdapter.setText(this.mTitleView, infoLabel);
        }
    }
}
