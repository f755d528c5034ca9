/*
 * Applies the member screen's three values through per-value dirty bits. Each setter stores its
 * value and sets one bit, invalidateAll sets 0x8, and executeBindings clears the bits and updates
 * only the views whose mask matches. The list and refresh views are found by id and never touched
 * here, so they are left to the owner of the binding.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Puts the back listener on backButton. roleText gets the filter listener and the text from
 * RoomConstants.getRoleName(role).
 */
public class GameMemberListBindingImpl extends GameMemberListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 3 and 4 are slots in the five-element bindings array and match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.alvezo.im.app.room.R.id.refreshLayoutMember, 3);
        sViewsWithIds.put(cn.alvezo.im.app.room.R.id.recyclerViewMember, 4);
    }
    // views

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ImageView backButton;

    @NonNull
    private final TextView roleText;

    public GameMemberListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots: indices 0 to 2 are found by tag, and 3 and 4 by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private GameMemberListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (cn.valdevia.library.refresh.RefreshLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.roleText = (android.widget.TextView) bindings[2];
        this.roleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask tested in executeBindings (0xa, 0x9, 0xc), so a single
                // pass refreshes everything.
                mDirtyFlags = 0x8L;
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
        // The BR ids keep the layout's variable names; each setter is named by the view it drives.
        if (cn.alvezo.im.app.room.BR.backClickListener == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.room.BR.count == variableId) {
            // Casting Object to int unboxes an Integer. A null or a non-Integer variable therefore
            // throws here instead of returning false.
            setRole((int) variable);
        }
        else if (cn.alvezo.im.app.room.BR.moreClickListener == variableId) {
            setFilterClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackClickListener(@Nullable android.view.View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.backClickListener);
        super.requestRebind();
    }
    @Override
    public void setRole(int Role) {
        this.role = Role;
        synchronized(this) {
            // Setting the bit causes getRoleName to run on the next pass, even if the role is
            // unchanged.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.count);
        super.requestRebind();
    }
    @Override
    public void setFilterClickListener(@Nullable android.view.View.OnClickListener FilterClickListener) {
        this.filterClickListener = FilterClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.moreClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together means a setter running during the pass sets a fresh
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // backClickListener
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        // role
        int role = this.role;
        // filterClickListener
        android.view.View.OnClickListener filterClickListener = this.filterClickListener;
        // roleName
        java.lang.String roleName = null;

        // 0xa means role (0x2) or invalidateAll (0x8). For example, setRole(3) alone leaves only
        // 0x2 set: the text is rebuilt, while the listener blocks (0x9, 0xc) are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            // read cn.alvezo.im.app.room.model.RoomConstants.getRoleName(role)
            roleName = cn.alvezo.im.app.room.model.RoomConstants.getRoleName(role);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null listener leaves backButton without a click handler.
            this.backButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.roleText.setOnClickListener(filterClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // roleName was computed under the same 0xa test above, so the text always reflects the
            // current role.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.roleText, roleName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so there is nothing to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backClickListener
        flag 1 (0x2L): role
        flag 2 (0x4L): filterClickListener
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
