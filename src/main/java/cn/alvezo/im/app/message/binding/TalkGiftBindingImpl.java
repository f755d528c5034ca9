/*
 * Concrete binding for the gift item: slot 1 of the mapped views shows the text, and slot 2, a
 * picture view, loads the image URL. setText and setImageUrl each store the field, set their bit
 * under the lock, notify observers and request a rebind. executeBindings() consumes the
 * accumulated bits to decide which of the two views to update.
 */
package cn.alvezo.im.app.message.binding;

import cn.alvezo.im.app.message.BindingVariables;

/**
 * 礼物视图
 *
 */
public class TalkGiftBindingImpl extends TalkGiftBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view in this layout is looked up by id, so mapBindings finds all three views through
     * their tags.
     */
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // 0x1-0x2 mark changed variables, 0x4 forces a full rebind
    private long mDirtyFlags = -1L;

    // Views.
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @android.support.annotation.NonNull
    private final cn.alvezo.library.widget.PictureView mboundView2;

    public TalkGiftBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // Three slots: the root at 0, the text view at 1 and the picture view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TalkGiftBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cn.alvezo.library.widget.PictureView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks everything dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. With it set, the next executeBindings() pass applies both text and
                // imageUrl.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.text == variableId) {
            // A value that is not a CharSequence throws ClassCastException; unknown ids fall
            // through and return false.
            setText((CharSequence) variable);
        }
        else if (BindingVariables.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@android.support.annotation.Nullable CharSequence Text) {
        // The field is written before the bit is set under the lock, so an executeBindings() pass that sees the
        // bit also reads the new value.
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.text);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@android.support.annotation.Nullable String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.imageUrl);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock keeps a setter that runs mid-pass from losing its
            // bit: the bit lands on the zeroed flags and triggers its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence text = this.text;
        String imageUrl = this.imageUrl;
        // 0x5 is the text bit plus the full-rebind bit, and 0x6 is the image bit plus the same.
        // For example, setImageUrl alone leaves the flags at 0x2: 0x2 & 0x5 is zero, so the text
        // is skipped, and 0x2 & 0x6 is nonzero, so only the picture reloads.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // ResourceHelper.setPictureUrl receives whatever URL is stored, null included.
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.mboundView2, imageUrl);
        }
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int localFieldId) {
        return false;
    }
}
