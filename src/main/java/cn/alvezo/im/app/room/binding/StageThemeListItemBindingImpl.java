/*
 * Binds one stage-theme list item: executeBindings turns the editable and selected flags into
 * VISIBLE or GONE for two groups of views and sends the theme URL to the PictureView through
 * ResourceHelper.setPictureUrl. Each setter stores its value, ORs a bit into mDirtyFlags (0x1
 * editable, 0x2 selected, 0x4 themeUrl, 0x8 full rebind) and requests a rebind. The pass
 * recomputes only the values whose mask includes the changed bit or 0x8, then writes each view
 * group under the same mask. Nothing is observed, so every change must come through a setter or
 * invalidateAll.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.alvezo.im.app.room.BR;

public class StageThemeListItemBindingImpl extends StageThemeListItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * All bits set until invalidateAll in the constructor narrows them to 0x8.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View voiceBar;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.ImageView avatarImage;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.ImageView deleteImage;

    public StageThemeListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Seven slots, 0 to 6, all of them views with bound expressions since sViewsWithIds is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StageThemeListItemBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (cn.alvezo.library.widget.PictureView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.voiceBar = (android.view.View) bindings[2];
        this.voiceBar.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.timeText = (android.widget.TextView) bindings[5];
        this.timeText.setTag(null);
        this.deleteImage = (android.widget.ImageView) bindings[6];
        this.deleteImage.setTag(null);
        this.pictureView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in each of the 0x9, 0xa and 0xc masks, so this single bit refreshes
                // every view.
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
        if (BR.editable == variableId) {
            // editable and selected are unboxed by the cast, so their values must be non-null
            // Booleans.
            setEditable((boolean) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        }
        else if (BR.themeUrl == variableId) {
            setThemeUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditable(boolean Editable) {
        this.editable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.editable);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setThemeUrl(@Nullable String ThemeUrl) {
        this.themeUrl = ThemeUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.themeUrl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared together under the lock, so a setter called during the pass
        // triggers another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean editable = false;
        boolean selected = false;
        int editableViewVISIBLEViewGONE = 0;
        int selectedViewVISIBLEViewGONE = 0;
        java.lang.String themeUrl = null;

        // All three fields are copied every pass; only the masks below decide which results are
        // used.
        editable = this.editable;
        selected = this.selected;
        themeUrl = this.themeUrl;

        // 0x9 is the editable bit or full rebind; editable true shows the time and delete views,
        // false hides them with GONE.
        if ((dirtyFlags & 0x9L) != 0) {

                // if editable == true
                if (editable) {
                    dirtyFlags |= 0x80L;
                }
                 // editable == false
                else {
                    dirtyFlags |= 0x40L;
                }
            if (editable) {
                    // val editableViewVISIBLEViewGONE = View.VISIBLE
                    editableViewVISIBLEViewGONE = android.view.View.VISIBLE;
            } else {
                    // val editableViewVISIBLEViewGONE = if(editable == true) View.VISIBLE else View.GONE
                    editableViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }
        // 0xa is the selected bit or full rebind, deciding the visibility of the voice bar, name
        // and avatar views.
        if ((dirtyFlags & 0xaL) != 0) {

                // if selected == true
                if (selected) {
                    dirtyFlags |= 0x20L;
                }
                 // selected == false
                else {
                    dirtyFlags |= 0x10L;
                }
            if (selected) {
                    // val selectedViewVISIBLEViewGONE = View.VISIBLE
                    selectedViewVISIBLEViewGONE = android.view.View.VISIBLE;
            } else {
                    // val selectedViewVISIBLEViewGONE = if(selected == true) View.VISIBLE else View.GONE
                    selectedViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }

        // Example: setSelected(true) alone gives bits 0x2, so this block shows the three views and
        // the editable and theme blocks are skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            this.voiceBar.setVisibility(selectedViewVISIBLEViewGONE);
            this.nameText.setVisibility(selectedViewVISIBLEViewGONE);
            this.avatarImage.setVisibility(selectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.timeText.setVisibility(editableViewVISIBLEViewGONE);
            this.deleteImage.setVisibility(editableViewVISIBLEViewGONE);
        }
        // 0xc is the theme bit or full rebind; a null themeUrl is passed to setPictureUrl as is.
        if ((dirtyFlags & 0xcL) != 0) {

            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.pictureView, themeUrl);
        }
    }
}
