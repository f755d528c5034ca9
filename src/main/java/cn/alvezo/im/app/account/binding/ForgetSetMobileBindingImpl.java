/*
 * Each setter stores its value, raises one dirty bit under the object's lock and calls
 * requestRebind. executeBindings runs later: it takes and clears all bits in one locked step, then
 * writes only the views whose bits are raised. The count value is turned into both a label string
 * and an enabled flag in that pass. A full rebind also caps the code input's length.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.alvezo.im.app.account.AccountResources.IdRes;
import cn.alvezo.im.app.account.AccountResources.StringRes;
import cn.alvezo.im.app.account.BR;

/**
 * Binds the get-code screen: a back icon, a get-code text whose label and enabled state follow count,
 * and a next text. Dirty bits: 1 backListener, 2 getCodeListener, 4 count, 8 nextListener, 16 full
 * rebind.
 */
public class ForgetSetMobileBindingImpl extends ForgetSetMobileBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sIdsMap;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to the full-rebind bit 16.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ImageView backIcon;
    @NonNull
    private final TextView getCodeText;
    @NonNull
    private final TextView nextText;

    public ForgetSetMobileBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills six slots with the layout's views. sIncludes is null, so there are no
        // included layouts, and sIdsMap places the etMobile view at slot 5.
        this(component, view, mapBindings(component, view, 6, sIncludes, sIdsMap));
    }

    private ForgetSetMobileBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Index 2 becomes codeInput and index 5 the id-mapped etMobile view. The super
        // constructor's argument order fixes which is which.
        super(component, view, 0, (EditText)bindings[2], (EditText)bindings[5]);
        // Each captured view has its tag cleared once it is stored. codeInput is cleared here
        // after the super constructor assigns it, while the id-mapped etMobile view is not
        // touched.
        this.codeInput.setTag(null);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.backIcon = (ImageView)bindings[1];
        this.backIcon.setTag(null);
        this.getCodeText = (TextView)bindings[3];
        this.getCodeText.setTag(null);
        this.nextText = (TextView)bindings[4];
        this.nextText.setTag(null);
        this.setRootTag(view);
        // Guarantees the first executeBindings sets the listeners, the label and the input limit
        // even if no setter is ever called.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed: every mask tested in executeBindings includes 16, so this
            // bit alone makes every block run.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids pair with setters by position, not by name: iconListener drives
        // setBackListener and getCodeListener drives setGetCodeListener. A null count throws
        // NullPointerException when unboxed. An unknown id returns false and changes nothing.
        if(BR.iconListener == variableId) {
            this.setBackListener((View.OnClickListener)variable);
        } else if(BR.getCodeListener == variableId) {
            this.setGetCodeListener((View.OnClickListener)variable);
        } else if(BR.count == variableId) {
            this.setCount((Integer)variable);
        } else {
            if(BR.nextListener != variableId) {
                return false;
            }

            this.setNextListener((View.OnClickListener)variable);
        }

        return true;
    }

    @Override
    public void setBackListener(@Nullable OnClickListener backListener) {
        // The field is written before bit 1 is raised, so the pass that sees the bit also reads
        // the new listener. The change is announced under BR.iconListener, the id setVariable
        // routes here.
        this.backListener = backListener;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.iconListener);
        super.requestRebind();
    }

    @Override
    public void setGetCodeListener(@Nullable OnClickListener getCodeListener) {
        this.getCodeListener = getCodeListener;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.getCodeListener);
        super.requestRebind();
    }

    @Override
    public void setCount(int count) {
        // Any nonzero count, negative values included, takes the countdown branch in
        // executeBindings. Only exactly 0 restores the plain label and enables the view.
        this.count = count;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setNextListener(@Nullable OnClickListener nextListener) {
        this.nextListener = nextListener;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.nextListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass raises its bit again for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OnClickListener backListener = this.backListener;
        OnClickListener getCodeListener = this.getCodeListener;
        int count = this.count;
        OnClickListener nextListener = this.nextListener;
        boolean countZero = false;
        // bit 64 selects the plain get-code text, bit 32 the countdown text
        if((20L & dirtyFlags) != 0L) {
            // Example: count 0 sets bit 64, shows account_get_code and enables the view. Count 30
            // sets bit 32, formats account_wait_to_retry_get_code with 30 and disables the view.
            countZero = count == 0;
            if((20L & dirtyFlags) != 0L) {
                if(countZero) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
        }

        String getCodeTextGetResourcesGetStringAccountWaitToRetryGetCodeCount = null;
        if((32L & dirtyFlags) != 0L) {
            // Formatted only on the countdown branch, so no formatted string is built while count
            // is 0.
            getCodeTextGetResourcesGetStringAccountWaitToRetryGetCodeCount = this.getCodeText.getResources().getString(StringRes.account_wait_to_retry_get_code, Integer.valueOf(count));
        }

        String getCodeTextGetStringAccountGetCode = null;
        if((20L & dirtyFlags) != 0L) {
            if(countZero) {
                getCodeTextGetStringAccountGetCode = this.getCodeText.getResources().getString(StringRes.account_get_code);
            } else {
                getCodeTextGetStringAccountGetCode = getCodeTextGetResourcesGetStringAccountWaitToRetryGetCodeCount;
            }
        }

        if((16L & dirtyFlags) != 0L) {
            // Setters never raise bit 16, so the four-character limit is applied only on a full
            // rebind and is not reapplied by later passes.
            TextViewBindingAdapter.setMaxLength(this.codeInput, 4);
        }

        if((17L & dirtyFlags) != 0L) {
            this.backIcon.setOnClickListener(backListener);
        }

        if((20L & dirtyFlags) != 0L) {
            // Enabled only when count is 0, so clicks during a countdown do not reach
            // getCodeListener.
            this.getCodeText.setEnabled(countZero);
            TextViewBindingAdapter.setText(this.getCodeText, getCodeTextGetStringAccountGetCode);
        }

        if((18L & dirtyFlags) != 0L) {
            this.getCodeText.setOnClickListener(getCodeListener);
        }

        if((24L & dirtyFlags) != 0L) {
            this.nextText.setOnClickListener(nextListener);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so there is never a field change to
        // report.
        return false;
    }

    static {
        sIdsMap = new SparseIntArray();
        sIdsMap.put(IdRes.etMobile, 5);

    }
}
