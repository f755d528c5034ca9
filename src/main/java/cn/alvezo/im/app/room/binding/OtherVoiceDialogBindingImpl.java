/*
 * Drives a nine-view dialog whose items are shown or hidden by the owner flag and wired to four
 * click listeners. Setters record one bit per variable under a lock and request a rebind.
 * executeBindings snapshots and clears the bits, derives two opposite visibility values from the
 * owner flag, and applies only the updates whose mask matches. The close listener goes on two
 * items, and after each visibility pass exactly one of them is visible.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;

public class OtherVoiceDialogBindingImpl extends OtherVoiceDialogBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id-only views, all nine slots from mapBindings are tagged views held by this
        // class.
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final LinearLayout containerLayout;
    @android.support.annotation.NonNull
    private final TextView titleText;
    @android.support.annotation.NonNull
    private final View titleDivider;
    @android.support.annotation.NonNull
    private final TextView subtitleText;
    @android.support.annotation.NonNull
    private final View subtitleDivider;
    @android.support.annotation.NonNull
    private final TextView firstActionText;
    @android.support.annotation.NonNull
    private final View actionDivider;
    @android.support.annotation.NonNull
    private final TextView secondActionText;
    @android.support.annotation.NonNull
    private final TextView thirdActionText;
    /**
     * Bits: close 0x1, save 0x2, voice 0x4, owner 0x8, title 0x10, and 0x20 for a full refresh.
     * The field is only accessed under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public OtherVoiceDialogBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The slot count of nine must match the nine views cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OtherVoiceDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.titleDivider = (View) bindings[2];
        this.titleDivider.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.subtitleDivider = (View) bindings[4];
        this.subtitleDivider.setTag(null);
        this.firstActionText = (TextView) bindings[5];
        this.firstActionText.setTag(null);
        this.actionDivider = (View) bindings[6];
        this.actionDivider.setTag(null);
        this.secondActionText = (TextView) bindings[7];
        this.secondActionText.setTag(null);
        this.thirdActionText = (TextView) bindings[8];
        this.thirdActionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask in executeBindings, so this one bit makes the next
                // pass write all listeners and all visibilities.
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false. The owner branch unboxes its argument, so a null or
        // non-Boolean value throws rather than changing isOwner.
        boolean variableSet = true;
        if (BR.closeClickListener == variableId) {
            setCloseClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.saveClickListener == variableId) {
            setSaveClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.voiceClickListener == variableId) {
            setVoiceClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.owner == variableId) {
            setOwner((boolean) variable);
        }
        else if (BR.titleClickListener == variableId) {
            setTitleClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCloseClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener CloseClickListener) {
        this.closeClickListener = CloseClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.closeClickListener);
        super.requestRebind();
    }
    @Override
    public void setSaveClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener SaveClickListener) {
        this.saveClickListener = SaveClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.saveClickListener);
        super.requestRebind();
    }
    @Override
    public void setVoiceClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener VoiceClickListener) {
        this.voiceClickListener = VoiceClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.voiceClickListener);
        super.requestRebind();
    }
    @Override
    public void setOwner(boolean Owner) {
        this.isOwner = Owner;
        synchronized(this) {
            // Only bit 0x8 is set, so the next pass recomputes both visibility values but rewrites
            // no listener unless that listener's bit is also set.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.owner);
        super.requestRebind();
    }
    @Override
    public void setTitleClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener TitleClickListener) {
        this.titleClickListener = TitleClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.titleClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a setter that races with this pass marks
            // its bit again and schedules another pass. For example, setOwner alone gives 0x8,
            // which matches only the 0x28 masks, so only visibilities change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener closeClickListener = this.closeClickListener;
        android.view.View.OnClickListener saveClickListener = this.saveClickListener;
        android.view.View.OnClickListener voiceClickListener = this.voiceClickListener;
        boolean isOwner = this.isOwner;
        android.view.View.OnClickListener titleClickListener = this.titleClickListener;
        // Both values start at 0, which equals View.VISIBLE. They are applied only under the same
        // 0x28 mask that computes them, so the default never reaches a view.
        int isOwnerViewGONEViewVISIBLE = 0;
        int isOwnerViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x28L) != 0) {
                if((dirtyFlags & 0x28L) != 0) {
                    if(isOwner) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read isOwner ? View.GONE : View.VISIBLE
                    isOwnerViewGONEViewVISIBLE = isOwner ? View.GONE : View.VISIBLE;
                    // read isOwner ? View.VISIBLE : View.GONE
                    isOwnerViewVISIBLEViewGONE = isOwner ? View.VISIBLE : View.GONE;
        }
        // Title taps go to titleClickListener, which is refreshed on bit 0x10.
        if ((dirtyFlags & 0x30L) != 0) {

                this.titleText.setOnClickListener(titleClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // isOwnerViewGONEViewVISIBLE is GONE for an owner, while
                // isOwnerViewVISIBLEViewGONE is VISIBLE for an owner. For example,
                // isOwner=true hides title, titleDivider and secondAction, and shows subtitle,
                // subtitleDivider, firstAction and actionDivider; false does the reverse.
                this.titleText.setVisibility(isOwnerViewGONEViewVISIBLE);
                this.titleDivider.setVisibility(isOwnerViewGONEViewVISIBLE);
                this.subtitleText.setVisibility(isOwnerViewVISIBLEViewGONE);
                this.subtitleDivider.setVisibility(isOwnerViewVISIBLEViewGONE);
                this.firstActionText.setVisibility(isOwnerViewVISIBLEViewGONE);
                this.actionDivider.setVisibility(isOwnerViewVISIBLEViewGONE);
                this.secondActionText.setVisibility(isOwnerViewGONEViewVISIBLE);
        }
        // Subtitle taps go to the voice listener. The subtitle is visible only when isOwner is
        // true.
        if ((dirtyFlags & 0x24L) != 0) {

                this.subtitleText.setOnClickListener(voiceClickListener);
        }
        // Both items share the close listener, so whichever one the owner flag leaves visible
        // triggers closeClickListener.
        if ((dirtyFlags & 0x21L) != 0) {

                this.firstActionText.setOnClickListener(closeClickListener);
                this.secondActionText.setOnClickListener(closeClickListener);
        }
        // thirdActionText gets the save listener, and this method never changes its visibility.
        if ((dirtyFlags & 0x22L) != 0) {

                this.thirdActionText.setOnClickListener(saveClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero observable fields, so nothing here reacts to field changes.
        return false;
    }
}
