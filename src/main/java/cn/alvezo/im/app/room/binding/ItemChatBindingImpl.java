/*
 * Maps four variables onto a chat row. content is the text, label is the avatar's picture URL,
 * clickListener goes on the avatar, and a boolean named selected hides the avatar. Setters store
 * the value, set one bit and request a rebind. executeBindings takes a copy of the bits, clears
 * them and touches only the views whose mask matches. Bit 0x10 means invalidate-all and sits in
 * every mask, so the first pass after construction sets every view.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

/**
 * Binds the room chat list item: an avatar and a text view, driven by four variables that each
 * own one bit in mDirtyFlags.
 */
public class ItemChatBindingImpl extends ItemChatBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final PictureView avatarView;

    public ItemChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: the root layout at index 0, the avatar at 1, and the content text at 2,
        // which goes to the parent as tvContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, so none of the variables is observed for field changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (cn.alvezo.library.widget.PictureView) bindings[1];
        this.avatarView.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No variable owns 0x10; it only marks every view for refresh.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.content == variableId) {
            setContent((java.lang.CharSequence) variable);
        }
        else if (BR.avatarHidden == variableId) {
            // The id BR.avatarHidden reaches setSelected, and a null passed here fails when
            // unboxed to boolean.
            setSelected((boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.label == variableId) {
            setLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable java.lang.CharSequence Content) {
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of the avatar flag must listen on BR.avatarHidden, matching the id setVariable
        // accepts.
        notifyPropertyChanged(BR.avatarHidden);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        // The label string is never shown as text; executeBindings loads it into the avatar as a
        // picture URL.
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence content = this.content;
        boolean selected = this.selected;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String label = this.label;
        int avatarVisibility = 0;

        // 0x12 is selected (0x2) or invalidate-all. For example, setSelected(true) alone gives
        // flags 0x2, so only the avatar's visibility changes, to GONE.
        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // the avatar is hidden while the flag is set
            avatarVisibility = selected ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Set independently of the avatar's visibility and picture, each under its own mask.
            this.avatarView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.avatarView.setVisibility(avatarVisibility);
        }
        // Mask 0x18 is label or invalidate-all, and a null label is passed to ResourceHelper as it
        // is.
        if ((dirtyFlags & 0x18L) != 0) {

            ResourceHelper.setPictureUrl(this.avatarView, label);
        }
        // Mask 0x11 is content or invalidate-all; the CharSequence is handed to the text view
        // without conversion to String.
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, content);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): selected
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): label
        flag 4 (0x10L)}: 
    */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change notice never marks a view dirty.
        return false;
    }
}
