/*
 * Turns the stored theme values into view state through a dirty-bit scheme. Each setter stores its
 * value, ORs in its own bit under the instance lock, notifies observers and asks for a rebind;
 * executeBindings later takes and clears the bits and touches only the views those bits cover.
 * invalidateAll, which the constructor also calls, sets a bit that every block tests, so the first
 * pass applies everything. The one themeName bit drives all visibility and colour changes
 * together, while each listener has its own bit.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.library.widget.PictureView;

/**
 * Applies themeName and four click listeners to the views. A null themeName gives a white toolbar
 * and a colorPrimaryDark status bar, shows the pick-picture text and left icon, and hides the save
 * button, picture, right icon and delete button. Any non-null name gives transparent bars and a
 * white title, and loads the picture from themeName.
 */
public class CustomThemeBindingImpl extends CustomThemeBinding {

    /**
     * Both tables are null, so mapBindings finds all ten views through the binding tags in the
     * layout rather than by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final PictureView pictureView;

    @NonNull
    private final ImageView leftIcon;

    @NonNull
    private final ImageView rightIcon;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final TextView pickPictureText;

    @NonNull
    private final ImageView deleteButton;

    public CustomThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 10 is the size of the bindings array, and every index cast below must stay within 0 to
        // 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }
    private CustomThemeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (android.widget.ImageView) bindings[9]
            , (android.support.v7.widget.Toolbar) bindings[3]
            , (android.view.View) bindings[2]
            );
        // Each setTag(null) clears the tag the view was found by, so no lookup marker stays on the
        // views.
        this.saveButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pictureView = (cn.alvezo.library.widget.PictureView) bindings[1];
        this.pictureView.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[4];
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[5];
        this.rightIcon.setTag(null);
        this.titleText = (android.widget.TextView) bindings[6];
        this.titleText.setTag(null);
        this.pickPictureText = (android.widget.TextView) bindings[7];
        this.pickPictureText.setTag(null);
        this.deleteButton = (android.widget.ImageView) bindings[8];
        this.deleteButton.setTag(null);
        this.toolbar.setTag(null);
        this.statusBar.setTag(null);
        // Links the root view to this binding, so a later bind call on the same view can find it.
        setRootTag(view);
        // Sets the full-invalidation bit so the first pass assigns every view, including listeners
        // that are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, because 0x20 lies in every mask tested in
                // executeBindings, so pending single bits add nothing. It also overwrites the
                // all-ones start value of mDirtyFlags.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The BR ids keep the layout's variable names; each setter is named by the view it drives.
        if (cn.alvezo.im.app.room.BR.backClickListener == variableId) {
            setSaveClickListener((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.room.BR.leftClickListener == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.room.BR.rightClickListener == variableId) {
            setDeleteClickListener((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.room.BR.titleClickListener == variableId) {
            setPickPictureClickListener((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.room.BR.themeName == variableId) {
            setThemeName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSaveClickListener(@Nullable android.view.View.OnClickListener SaveClickListener) {
        this.saveClickListener = SaveClickListener;
        synchronized(this) {
            // The bit is set under the lock so that a concurrent executeBindings cannot clear it
            // before it is seen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.backClickListener);
        super.requestRebind();
    }
    @Override
    public void setBackClickListener(@Nullable android.view.View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.leftClickListener);
        super.requestRebind();
    }
    @Override
    public void setDeleteClickListener(@Nullable android.view.View.OnClickListener DeleteClickListener) {
        this.deleteClickListener = DeleteClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.rightClickListener);
        super.requestRebind();
    }
    @Override
    public void setPickPictureClickListener(@Nullable android.view.View.OnClickListener PickPictureClickListener) {
        this.pickPictureClickListener = PickPictureClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.titleClickListener);
        super.requestRebind();
    }
    @Override
    public void setThemeName(@Nullable java.lang.String ThemeName) {
        this.themeName = ThemeName;
        synchronized(this) {
            // Bit 0x10 falls only in the 0x30 mask. Changing the name therefore refreshes the
            // visual block and leaves all four listeners untouched.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.room.BR.themeName);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together. A setter that runs during this pass sets
            // a fresh bit and requests another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // backClickListener
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        // themeName
        java.lang.String themeName = this.themeName;
        // saveClickListener
        android.view.View.OnClickListener saveClickListener = this.saveClickListener;
        // computed titleTextColor
        int titleTextColor = 0;
        // pickPictureClickListener
        android.view.View.OnClickListener pickPictureClickListener = this.pickPictureClickListener;
        // computed toolbarColor
        int toolbarColor = 0;
        // saveButtonVisible
        int saveButtonVisible = 0;
        // pickPictureTextVisible
        int pickPictureTextVisible = 0;
        // statusBarColor
        int statusBarColor = 0;
        // deleteClickListener
        android.view.View.OnClickListener deleteClickListener = this.deleteClickListener;

        // Runs on a themeName change or a full invalidation. With themeName "a.png" the null test
        // is false, so saveButtonVisible is VISIBLE, pickPictureTextVisible is GONE and both bars
        // become transparent; with null, each of these flips.
        if ((dirtyFlags & 0x30L) != 0) {

                    // read themeName == null
                    boolean themeNameJavaLangObjectNull = (themeName) == (null);
                if((dirtyFlags & 0x30L) != 0) {
                    if(themeNameJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read themeName == null ? GONE : VISIBLE
                saveButtonVisible = (themeNameJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read themeName == null ? @android:color/white : @android:color/transparent
                toolbarColor = (themeNameJavaLangObjectNull) ? (getColorFromResource(toolbar, android.R.color.white)) : (getColorFromResource(toolbar, android.R.color.transparent));
                // read themeName == null ? 0xff4a4a4a : @android:color/white
                titleTextColor = (themeNameJavaLangObjectNull) ? (-11908534) : (getColorFromResource(titleText, android.R.color.white));
                // read themeName == null ? @color/colorPrimaryDark : @android:color/transparent
                statusBarColor = (themeNameJavaLangObjectNull) ? (getColorFromResource(statusBar, cn.alvezo.im.app.room.R.color.colorPrimaryDark)) : (getColorFromResource(statusBar, android.R.color.transparent));
                // read themeName == null ? VISIBLE : GONE
                pickPictureTextVisible = (themeNameJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // 0x21 means saveClickListener (0x1) or invalidateAll (0x20). The listener blocks below
        // follow the same pattern, each with its own setter bit.
        if ((dirtyFlags & 0x21L) != 0) {

            // Null is passed through as is and leaves saveButton without a click handler.
            this.saveButton.setOnClickListener(saveClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // saveButtonVisible also drives pictureView, rightIcon and deleteButton, so these four
            // are always shown or hidden together, opposite to leftIcon and pickPictureText.
            this.saveButton.setVisibility(saveButtonVisible);
            this.pictureView.setVisibility(saveButtonVisible);
            // Called even when themeName is null; pictureView is then already set to GONE.
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.pictureView, themeName);
            this.leftIcon.setVisibility(pickPictureTextVisible);
            this.rightIcon.setVisibility(saveButtonVisible);
            this.titleText.setTextColor(titleTextColor);
            this.pickPictureText.setVisibility(pickPictureTextVisible);
            this.deleteButton.setVisibility(saveButtonVisible);
            // Each colour is wrapped in a drawable that replaces the toolbar's and status bar's
            // current background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, android.databinding.adapters.Converters.convertColorToDrawable(toolbarColor));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.statusBar, android.databinding.adapters.Converters.convertColorToDrawable(statusBarColor));
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Both icons share backClickListener. For any themeName exactly one of them is
            // VISIBLE, so the back action is reachable from whichever icon shows.
            this.leftIcon.setOnClickListener(backClickListener);
            this.rightIcon.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.pickPictureText.setOnClickListener(pickPictureClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.deleteButton.setOnClickListener(deleteClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects were registered (count 0), so there is never a field change to
        // handle.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): saveClickListener
        flag 1 (0x2L): backClickListener
        flag 2 (0x4L): deleteClickListener
        flag 3 (0x8L): pickPictureClickListener
        flag 4 (0x10L): themeName
        flag 5 (0x20L): invalidateAll
        flags 6-15 (0x40L-0x8000L): branches of themeName == null
    flag mapping end*/
}
