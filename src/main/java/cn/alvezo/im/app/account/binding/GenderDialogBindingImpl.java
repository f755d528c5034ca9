/*
 * Keeps a gender code and two click listeners, and pushes them into a five-view dialog layout: two
 * rows receive the listeners, and two check icons show or hide by the gender. Each setter stores
 * its value, sets one bit in dirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views tied to them. The
 * constructor calls invalidateAll, so the first pass writes every view. setVariable routes
 * data-binding variable ids to the same setters.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.alvezo.im.app.account.BR;
import cn.alvezo.im.app.account.model.AccountUtil;

/**
 * Binds a gender value and two click listeners: maleRow and femaleRow take the listeners, and
 * maleCheck and femaleCheck are shown or hidden by gender.
 */
public class GenderDialogBindingImpl extends GenderDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout boundView0;
    @NonNull
    private final LinearLayout maleRow;
    @NonNull
    private final ImageView maleCheck;
    @NonNull
    private final LinearLayout femaleRow;
    @NonNull
    private final ImageView femaleCheck;
    // bit 0 gender, bit 1 femaleClickListener, bit 2 maleClickListener, bit 3 invalidate all
    private long dirtyFlags = -1L;

    public GenderDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings collects the layout's five views into an array indexed 0 to 4, and the casts
        // in the private constructor depend on that order.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private GenderDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The zero registers no observable fields, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, view, 0);
        this.boundView0 = ((LinearLayout) bindings[0]);
        this.boundView0.setTag(null);
        this.maleRow = ((LinearLayout) bindings[1]);
        this.maleRow.setTag(null);
        this.maleCheck = ((ImageView) bindings[2]);
        this.maleCheck.setTag(null);
        this.femaleRow = ((LinearLayout) bindings[3]);
        this.femaleRow.setTag(null);
        this.femaleCheck = ((ImageView) bindings[4]);
        this.femaleCheck.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by the
                // invalidate-all bit. Every mask in executeBindings includes that bit, so the next
                // pass rewrites every view.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A null or non-Integer value for gender fails at the cast. The second listener id goes to
        // the female row and the first to the male row.
        if (BR.gender == variableId) {
            setGender((int) variable);
        }
        else if (BR.secondClickListener == variableId) {
            setFemaleClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.firstClickListener == variableId) {
            setMaleClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGender(int Gender) {
        this.gender = Gender;
        // Bits change under the lock because executeBindings reads and clears dirtyFlags under the
        // same lock. A setter that races with a pass lands either in that pass or in the next one.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gender);
        super.requestRebind();
    }
    @Override
    public void setFemaleClickListener(@Nullable View.OnClickListener FemaleClickListener) {
        this.femaleClickListener = FemaleClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondClickListener);
        super.requestRebind();
    }
    @Override
    public void setMaleClickListener(@Nullable View.OnClickListener MaleClickListener) {
        this.maleClickListener = MaleClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.firstClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int Gender = this.gender;
        android.view.View.OnClickListener femaleClickListener = this.femaleClickListener;
        android.view.View.OnClickListener maleClickListener = this.maleClickListener;

        boolean GenderFemale = false;
        boolean GenderMale = false;
        int femaleCheckVisibility = 0;
        int maleCheckVisibility = 0;

        // Mask 0x9 is gender (bit 0) or invalidate all (bit 3). For example, setGender alone
        // leaves 0x1: the visibilities are recomputed, but 0x1 & 0xC and 0x1 & 0xA are zero, so
        // neither row listener is reset.
        if ((dirtyFlags & 0x9L) != 0) {



                    // read Gender
                    GenderFemale = AccountUtil.isFemale(Gender);
                    // read Gender
                    GenderMale = AccountUtil.isMale(Gender);
            if((dirtyFlags & 0x9L) != 0) {
                if(GenderFemale) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(GenderMale) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                if(GenderFemale) {
                    femaleCheckVisibility = View.VISIBLE;
                }
                else {
                    // INVISIBLE hides the icon but keeps its layout space. A code for which both
                    // isMale and isFemale are false hides both icons.
                    femaleCheckVisibility = View.INVISIBLE;
                }
                if(GenderMale) {
                    maleCheckVisibility = View.VISIBLE;
                }
                else {
                    maleCheckVisibility = View.INVISIBLE;
                }
        }
        // 0xC is maleClickListener (bit 2) or invalidate all. A null listener is passed through
        // as is.
        if ((dirtyFlags & 0xCL) != 0) {

            this.maleRow.setOnClickListener(maleClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // maleCheck follows isMale and femaleCheck follows isFemale.
            this.maleCheck.setVisibility(maleCheckVisibility);
            this.femaleCheck.setVisibility(femaleCheckVisibility);
        }
        // 0xA is femaleClickListener (bit 1) or invalidate all.
        if ((dirtyFlags & 0xAL) != 0) {

            this.femaleRow.setOnClickListener(femaleClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are tracked.
        return false;
    }
}
