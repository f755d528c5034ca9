/*
 * Concrete binding for a layout with a text view, an icon and a content container. It records
 * which of two variables changed in a bit mask, and on rebind copies the share text into the text
 * view and the click listener onto the icon. Each setter stores its value, sets a dirty bit,
 * notifies by BR id and requests a rebind. executeBindings later takes and clears the bits under
 * the lock and touches only the views whose masks match.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R2;

public class ShareResultBindingImpl extends ShareResultBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.id.llContent, 3);
    }

    // views
    @android.support.annotation.NonNull
    private final RelativeLayout contentLayout;
    @android.support.annotation.NonNull
    private final TextView textView;
    @android.support.annotation.NonNull
    private final ImageView iconView;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated tree into four slots and hands them to the private constructor, whose
     * invalidateAll replaces the starting -1 flags with 0x4 before the first bind.
     */
    public ShareResultBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * The content layout from slot 3 goes to the parent constructor; the other three views come
     * from slots 0 to 2 and have their tags set to null before setRootTag links the root to this
     * binding.
     */
    private ShareResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
        );
        this.contentLayout = (RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);

        this.setRootTag(root);

        // 标记所有变量为待绑定。
        this.invalidateAll();
    }

    /**
     * This replaces any pending bits with 0x4 alone, which is enough because 0x4 is in every mask
     * tested in executeBindings().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is from construction until the first executeBindings and
        // after any setter until the next one.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Routes a value by its BR id; an unknown id changes nothing and returns false, and a
        // value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.shareText == variableId) {
            this.setShareText((CharSequence) variable);
        } else if (BR.onClickListener == variableId) {
            this.setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShareText(@android.support.annotation.Nullable CharSequence ShareText) {
        this.shareText = ShareText;
        synchronized (this) {
            // Bit 0x1 marks the share text, beside 0x2 for the listener and 0x4 for a full rebind;
            // OR keeps bits from other setters that are not bound yet.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.shareText);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a setter that runs during binding
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // shareText
        CharSequence shareViewModelShareText = this.shareText;
        // onClickListener
        View.OnClickListener onClickListener = this.onClickListener;

        // 0x5 is 0x1 | 0x4; for example flags 0x2, when only the listener changed, skip this text
        // update, while 0x1 or 0x4 rewrite it.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, shareViewModelShareText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconView.setOnClickListener(onClickListener);
        }
    }

    //region ---------- 必须重写父类的方法 ----------
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the local field count is 0, so this never
        // triggers a rebind.
        return false;
    }
    //endregion ---------- 必须重写父类的方法 ----------
}
