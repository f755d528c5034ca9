/*
 * Concrete binding for the family-alert item. Each setter stores its value in the inherited field,
 * ORs its own bit into mDirtyFlags under the instance lock, notifies observers and requests a
 * rebind. executeBindings() swaps the flags to zero and updates only the views whose mask
 * intersects them. The title and the showTip visibility both go to the same text view, and the
 * click listener and the avatar URL both go to the picture view. The four views named by id are
 * passed to the base constructor and are not touched by any binding.
 */
package cn.alvezo.im.app.message.binding;

import cn.alvezo.im.app.message.BindingVariables;
import cn.alvezo.im.app.message.MessageResources;

/**
 * 家族提示视图
 *
 */
public class TalkFamilyAlertBindingImpl extends TalkFamilyAlertBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to fixed slots 3 to 6 of the bindings array; slots 0 to 2 hold the
        // root and the two bound views, which mapBindings finds by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(MessageResources.ViewIds.flContent, 3);
        sViewsWithIds.put(MessageResources.ViewIds.tvFamilyName, 4);
        sViewsWithIds.put(MessageResources.ViewIds.tvTip, 5);
        sViewsWithIds.put(MessageResources.ViewIds.tvAccept, 6);
    }
    // 0x1-0x8 mark changed variables, 0x10 forces a full rebind
    private long mDirtyFlags = -1L;

    // Views.
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @android.support.annotation.NonNull
    private final cn.alvezo.library.widget.PictureView mboundView2;

    public TalkFamilyAlertBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // Seven slots cover indices 0 to 6: the root, two bound views and the four id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TalkFamilyAlertBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 3 (flContent) becomes rootLayout, 6 (tvAccept) becomes acceptView, 4 (tvFamilyName)
        // becomes familyNameView and 5 (tvTip) becomes tipView, following the sViewsWithIds
        // entries.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cn.alvezo.library.widget.PictureView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the -1 from the field initializer with only the full-rebind bit 0x10. Every
        // mask in executeBindings() includes 0x10, so the first pass applies all bindings.
        invalidateAll();
    }

    // marks everything dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout; a value of the wrong type throws ClassCastException from the cast.
        if (BindingVariables.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BindingVariables.title == variableId) {
            setTitle((String) variable);
        }
        else if (BindingVariables.avatarUrl == variableId) {
            setAvatarUrl((String) variable);
        }
        else if (BindingVariables.showTip == variableId) {
            // Unboxing needs a non-null Boolean; a null value throws NullPointerException before
            // setShowTip runs.
            setShowTip((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@android.support.annotation.Nullable android.view.View.OnClickListener ClickHandler) {
        // The field is written before the bit is set under the lock. An executeBindings() pass that sees the bit
        // therefore also reads the new value. The other setters follow the same order.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setTitle(@android.support.annotation.Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }
    @Override
    public void setAvatarUrl(@android.support.annotation.Nullable String AvatarUrl) {
        this.avatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.avatarUrl);
        super.requestRebind();
    }
    @Override
    public void setShowTip(boolean ShowTip) {
        this.showTip = ShowTip;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.showTip);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared in one locked step, a setter that runs
            // during this pass sets its bit on the fresh zero value and gets its own later pass
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        String title = this.title;
        String avatarUrl = this.avatarUrl;
        boolean showTip = this.showTip;
        int showTipVisibility = 0;
        // 0x18 is showTip's bit plus the full-rebind bit. For example, after setShowTip(false) the
        // flags are 0x8, 0x8 & 0x18 is nonzero, and the visibility becomes 0x8, that is GONE.
        if ((dirtyFlags & 0x18L) != 0) {
                if (showTip) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                    // read showTip ? View.VISIBLE : View.GONE
                showTipVisibility = (showTip) ? (0x0) : (0x8);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView1.setVisibility(showTipVisibility);
        }
        // Each mask pairs one variable bit with 0x10: 0x11 for the click handler, 0x14 for the
        // avatar URL and 0x12 for the title. After setTitle alone the flags are 0x2, so only the
        // title check passes and the picture view is left alone.
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView2.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.mboundView2, avatarUrl);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int localFieldId) {
        return false;
    }
}
