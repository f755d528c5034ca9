/*
 * Binds a red-packet creation layout to one DelayOption bean and four click listeners, and keeps
 * five views in step with them. Each setter stores its value, sets its own dirty bit, notifies
 * observers and asks for a rebind. executeBindings later takes and clears the bits under the lock
 * and touches only the views whose inputs changed. Bit 0x20 stands for a full refresh;
 * invalidateAll sets it at construction, so the first pass pushes every value. The amount and
 * count EditTexts are handed to the superclass and are never written here.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R2;
import cn.alvezo.library.repository.bean.DelayOption;

public class CreateRedPacketBindingImpl extends CreateRedPacketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expressions. The numbers are their slots in the
        // bindings array, after the six tagged views in slots 0 to 5, so slots 6 and 7 hold the
        // diamond-amount and number EditTexts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.id.etDiamondAmount, 6);
        sViewsWithIds.put(R2.id.etNumber, 7);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;
    @NonNull
    private final ImageView mBackIcon;
    @NonNull
    private final ImageView mHelpIcon;
    @NonNull
    private final LinearLayout mTimeRow;
    @NonNull
    private final TextView mTimeText;
    @NonNull
    private final ImageView mSendIcon;

    public CreateRedPacketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 8 slots: the tagged views go
        // in by their tag index and the two EditTexts go in by the slots given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CreateRedPacketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            );
        // Each tag is cleared to remove the binding marker left on the view. The root is then
        // tagged with this binding, so a later bind on the same view can find it.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mBackIcon = (ImageView) bindings[1];
        this.mBackIcon.setTag(null);
        this.mHelpIcon = (ImageView) bindings[2];
        this.mHelpIcon.setTag(null);
        this.mTimeRow = (LinearLayout) bindings[3];
        this.mTimeRow.setTag(null);
        this.mTimeText = (TextView) bindings[4];
        this.mTimeText.setTag(null);
        this.mSendIcon = (ImageView) bindings[5];
        this.mSendIcon.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view gets its initial value even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces any pending bits with the
                // full-refresh bit 0x20, which every mask in executeBindings contains.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including 0x20 from invalidateAll, means executeBindings has not run since
        // the last change.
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
        // The BR ids map as follows. delayOption goes to bean, firstIconClick to back,
        // closeIconClick to send, amountRowClick to time and secondIconClick to help. Unknown
        // ids return false.
        if (BR.delayOption == variableId) {
            setBean((DelayOption) variable);
        }
        else if (BR.firstIconClick == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.closeIconClick == variableId) {
            setSendClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.amountRowClick == variableId) {
            setTimeClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.secondIconClick == variableId) {
            setHelpClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable DelayOption Bean) {
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // observers of its BR id, then request a rebind. Repeated calls before the rebind only OR
        // the same bit again, so only the last value is applied.
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.delayOption);
        super.requestRebind();
    }
    @Override
    public void setBackClickListener(@Nullable android.view.View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.firstIconClick);
        super.requestRebind();
    }
    @Override
    public void setSendClickListener(@Nullable android.view.View.OnClickListener SendClickListener) {
        this.sendClickListener = SendClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.closeIconClick);
        super.requestRebind();
    }
    @Override
    public void setTimeClickListener(@Nullable android.view.View.OnClickListener TimeClickListener) {
        this.timeClickListener = TimeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.amountRowClick);
        super.requestRebind();
    }
    @Override
    public void setHelpClickListener(@Nullable android.view.View.OnClickListener HelpClickListener) {
        this.helpClickListener = HelpClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.secondIconClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every view in this pass sees the same set of
        // values.
        cn.alvezo.library.repository.bean.DelayOption bean = this.bean;
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        android.view.View.OnClickListener sendClickListener = this.sendClickListener;
        android.view.View.OnClickListener timeClickListener = this.timeClickListener;
        android.view.View.OnClickListener helpClickListener = this.helpClickListener;
        // beanName stays null when bean is null, so the time text is cleared rather than left
        // showing an old name.
        java.lang.String beanName = null;
        // split flags for partial sets
        long flagSet33 = dirtyFlags & 0x21L;
        long flagSet36 = dirtyFlags & 0x24L;
        long flagSet40 = dirtyFlags & 0x28L;
        long flagSet48 = dirtyFlags & 0x30L;
        long flagSet34 = dirtyFlags & 0x22L;
        // Example: after only setBackClickListener the flags are 0x2, so only mask 0x22 matches
        // and just the back icon's listener is replaced. After invalidateAll the flags are 0x20
        // and all five masks match.
        if ((dirtyFlags & 0x21L) != 0) {

                if (bean != null) {
                    // read bean.name
                    beanName = bean.name;
                }
        }
        if ((flagSet34) != 0) {
            // Passing a null listener detaches any listener set earlier on the view.
            this.mBackIcon.setOnClickListener(backClickListener);
        }
        if ((flagSet48) != 0) {
            this.mHelpIcon.setOnClickListener(helpClickListener);
        }
        if ((flagSet40) != 0) {
            this.mTimeRow.setOnClickListener(timeClickListener);
        }
        if ((flagSet33) != 0) {
            this.mTimeText.setText(beanName);
        }
        if ((flagSet36) != 0) {
            this.mSendIcon.setOnClickListener(sendClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is never a field
        // change to report.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): backClickListener
        flag 2 (0x4L): sendClickListener
        flag 3 (0x8L): timeClickListener
        flag 4 (0x10L): helpClickListener
        flag mapping end*/
}
