/*
 * Binds one talk-record row: a LinearLayout root holding a PictureView and three TextViews for
 * sender, time and message, all located by binding tags. Setters store a value, set one bit (0x1
 * message, 0x2 sender, 0x4 time, 0x8 picture) in mDirtyFlags under the lock and request a rebind.
 * executeBindings takes and clears the bits and rewrites only the matching views. invalidateAll
 * sets 0x10, which every mask contains, so the constructor's call makes the first pass fill all
 * four views.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.message.BindingVariables;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class TalkRecordListBindingImpl extends TalkRecordListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null id map means mapBindings fills every slot from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final PictureView imageView;
    @android.support.annotation.NonNull
    private final TextView senderView;
    @android.support.annotation.NonNull
    private final TextView timeView;
    @android.support.annotation.NonNull
    private final TextView messageView;
    // dirty flag
    private long mDirtyFlags = -1L;

    public TalkRecordListBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Five slots: 0 is the root, then picture, sender, time and message in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TalkRecordListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are handed to the superclass and no observable fields are tracked.
        super(bindingComponent, root, 0
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (PictureView) bindings[1];
        this.imageView.setTag(null);
        this.senderView = (TextView) bindings[2];
        this.senderView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        this.messageView = (TextView) bindings[4];
        this.messageView.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so all four views receive the current values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the full-refresh bit; assigning it replaces partial bits, since every
            // mask includes it.
            mDirtyFlags = 16L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.content == variableId) {
            setMessageText((java.lang.CharSequence) variable);
        } else if (BindingVariables.senderName == variableId) {
            setSenderName((java.lang.String) variable);
        } else if (BindingVariables.title == variableId) {
            setTimeText((java.lang.String) variable);
        } else if (BindingVariables.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setters keep one order: store, raise the bit under the lock, notify observers, then request
     * a rebind, so the pending pass always sees the new value.
     */
    @Override
    public void setMessageText(@android.support.annotation.Nullable java.lang.CharSequence MessageText) {
        this.messageText = MessageText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.content);
        super.requestRebind();
    }

    @Override
    public void setSenderName(@android.support.annotation.Nullable java.lang.String SenderName) {
        this.senderName = SenderName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.senderName);
        super.requestRebind();
    }

    @Override
    public void setTimeText(@android.support.annotation.Nullable java.lang.String TimeText) {
        this.timeText = TimeText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@android.support.annotation.Nullable java.lang.String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.imageUrl);
        super.requestRebind();
    }

    /**
     * Snapshot-and-clear under the lock keeps setters that run mid-pass from losing their bits.
     * Example: setSenderName then setImageUrl before a frame gives 0x2 | 0x8 = 0xA; masks 0x12 and
     * 0x18 match, so sender text and picture update while time and message stay as they were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field messageText
        java.lang.CharSequence MessageText = this.messageText;
        // field senderName
        java.lang.String SenderName = this.senderName;
        // field timeText
        java.lang.String TimeText = this.timeText;
        // field imageUrl
        java.lang.String ImageUrl = this.imageUrl;
        // The url, null included, is passed to ResourceHelper.setPictureUrl as given.
        if ((dirtyFlags & 0x18L) != 0) {
            ResourceHelper.setPictureUrl(this.imageView, ImageUrl);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.senderView, SenderName);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, TimeText);
        }
        // Mask 0x11 combines the message bit with the full-refresh bit, as each mask here pairs
        // one setter bit with 0x10.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, MessageText);
        }
    }

    /**
     * No observable fields exist, so there is no field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
