/*
 * Pushes two click listeners into the speaker and microphone text views of the voice type layout.
 * The dirty bits are 0x1 for speakerClickListener, 0x2 for microphoneClickListener and 0x4 for
 * full invalidation. Each setter ORs its bit in under the object lock and requests a rebind.
 * executeBindings takes and clears the bits and sets each listener when its own bit or 0x4 is
 * present.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;

public class GameStageVoiceTypeBindingImpl extends GameStageVoiceTypeBinding {

    /**
     * There are no included layouts and no id-only views; all three views are reached through the
     * bindings array.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing pending bits is enough, because both listener updates also test 0x4.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Property setters

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Unknown ids return false and leave both listeners untouched.
        boolean variableSet = true;
        if (BR.speakerClickListener == variableId) {
            setSpeakerClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.microphoneClickListener == variableId) {
            setMicrophoneClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final TextView speakerText;
    @android.support.annotation.NonNull
    private final TextView microphoneText;

    public GameStageVoiceTypeBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 3 is the root plus the two text views, read back by index below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GameStageVoiceTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.speakerText = (TextView) bindings[1];
        this.speakerText.setTag(null);
        this.microphoneText = (TextView) bindings[2];
        this.microphoneText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sees the full bit and sets both listeners, null ones
        // included.
        invalidateAll();
    }

    @Override
    public void setSpeakerClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener speakerClickListener) {
        this.speakerClickListener = speakerClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.speakerClickListener);
        super.requestRebind();
    }

    @Override
    public void setMicrophoneClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener microphoneClickListener) {
        this.microphoneClickListener = microphoneClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.microphoneClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setter called during this pass
            // marks the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener speakerClickListener = this.speakerClickListener;
        android.view.View.OnClickListener microphoneClickListener = this.microphoneClickListener;

        // 0x5 is bit 0x1 or the full bit; a null listener clears any earlier one.
        if ((dirtyFlags & 0x5L) != 0) {
            this.speakerText.setOnClickListener(speakerClickListener);
        }
        // 0x6 is bit 0x2 or the full bit.
        if ((dirtyFlags & 0x6L) != 0) {
            this.microphoneText.setOnClickListener(microphoneClickListener);
        }
    }

}
