/*
 * Binds one keyword item in search: it shows the search name of a plate bean in a text view and
 * sets a click listener on that view. setPlateInfo sets bit 1 and setClickListener sets bit 2,
 * while invalidateAll sets the full bit 4. executeBindings applies only the parts whose mask
 * matches: 5 for the name and 6 for the listener. The plate bean is registered as observable slot
 * 0, so a change notified for all of its properties sets bit 1 again through onFieldChange.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.chat.BindingVariables;
import cn.alvezo.library.repository.bean.PlateInfoBean;

/**
 * 板块Item-使用AndroidDatabinding提供的绑定能力
 */
public class SearchKeyWordItemBindingImpl extends SearchKeyWordItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views are found by their layout tags alone, which matches the two slots
     * passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView plateNameView;
    private long mDirtyFlags = -1L;

    public SearchKeyWordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SearchKeyWordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves one observable slot, which setPlateInfo uses for the bean.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.plateNameView = (TextView) bindings[1];
        this.plateNameView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.plateInfo == variableId) {
            setPlateInfo((PlateInfoBean) variable);
        } else {
            if (BindingVariables.plateClickListener != variableId) {
                return false;
            }
            setClickListener((View.OnClickListener) variable);
        }
        return true;
    }

    @Override
    public void setPlateInfo(@Nullable PlateInfoBean plateInfo) {
        // Registering before storing the bean moves the change listener from the previous bean to
        // the new one.
        this.updateRegistration(0, plateInfo);
        this.plateInfo = plateInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingVariables.plateInfo);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingVariables.plateClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id returns false and causes no rebind.
        return 0 == localFieldId && this.onChangePlateInfo((PlateInfoBean) object, fieldId);
    }

    private boolean onChangePlateInfo(PlateInfoBean object, int fieldId) {
        // Only a whole-object notification marks the item dirty; a change reported for a single
        // property id returns false and leaves the views as they are.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        java.lang.String plateName = null;
        PlateInfoBean plateInfoBean = this.plateInfo;
        View.OnClickListener clickListener = this.clickListener;

        // Example: with a null bean and bit 1 set, plateName stays null, so the text and the tag
        // below are both cleared.
        if ((5L & dirtyFlags) != 0L && plateInfoBean != null) {
            plateName = plateInfoBean.searchName;
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.plateNameView.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 5L) != 0L) {
            // The tag holds the same name as the text, so a click handler given this view can read
            // the name back with getTag.
            this.plateNameView.setTag(plateName);
            TextViewBindingAdapter.setText(this.plateNameView, plateName);
        }

    }
}
