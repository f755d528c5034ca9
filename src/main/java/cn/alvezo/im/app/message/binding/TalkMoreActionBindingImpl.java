package cn.alvezo.im.app.message.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.message.BR;

/**
 * Binds a six-slot item layout. Each bindable variable owns one dirty bit, and bit 0x40 means
 * rebind everything.
 */
public class TalkMoreActionBindingImpl extends TalkMoreActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x40.
     * Any nonzero value means a rebind is pending.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final LinearLayout layoutHidden;
    @NonNull
    private final LinearLayout layoutMore;
    @NonNull
    private final TextView textView;

    public TalkMoreActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 is the number of view slots mapped into the bindings array, so every index used below
        // must be 0 to 5.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, viewsWithIds));
    }
    private TalkMoreActionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 goes to the parent as tvAction. The other five slots are kept in this class.
        super(bindingComponent, view, 0
            , (TextView) bindings[2]
            );
        this.layoutRoot = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been taken from its slot.
        this.layoutRoot.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.layoutHidden = (LinearLayout) bindings[3];
        this.layoutHidden.setTag(null);
        this.layoutMore = (LinearLayout) bindings[4];
        this.layoutMore.setTag(null);
        this.textView = (TextView) bindings[5];
        this.textView.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(view);
        // Forces the first executeBindings pass to push every variable to the views, null
        // listeners included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask checked in executeBindings
                // contains 0x40.
                dirtyFlags = 0x40L;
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

    /**
     * Returns false for an unknown id so the caller can tell the variable was not consumed. A
     * value of the wrong type throws ClassCastException, and a null for selected throws
     * NullPointerException on unboxing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onFileClick == variableId) {
            setOnFileClick((View.OnClickListener) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnPhotoClick((View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.onLocationClick == variableId) {
            setOnLocationClick((View.OnClickListener) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        }
        else if (BR.onVideoClick == variableId) {
            setOnVideoClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnFileClick(@Nullable View.OnClickListener OnFileClick) {
        this.onFileClick = OnFileClick;
        // Bits: 0x1 file, 0x2 photo, 0x4 title, 0x8 location, 0x10 selected, 0x20 video. Because
        // each setter only marks a bit and requests a rebind, several calls in a row collapse into
        // one pass.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onFileClick);
        super.requestRebind();
    }
    @Override
    public void setOnPhotoClick(@Nullable View.OnClickListener OnPhotoClick) {
        this.onPhotoClick = OnPhotoClick;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setOnLocationClick(@Nullable View.OnClickListener OnLocationClick) {
        this.onLocationClick = OnLocationClick;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onLocationClick);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setOnVideoClick(@Nullable View.OnClickListener OnVideoClick) {
        this.onVideoClick = OnVideoClick;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onVideoClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen under one lock. A setter that runs during this pass sets
            // a fresh bit and schedules another pass, so its change is never lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener onFileClick = this.onFileClick;
        android.view.View.OnClickListener onPhotoClick = this.onPhotoClick;
        java.lang.String title = this.title;
        android.view.View.OnClickListener onLocationClick = this.onLocationClick;
        boolean selected = this.selected;
        android.view.View.OnClickListener onVideoClick = this.onVideoClick;
        int selectedViewGONEViewVISIBLE = 0;

        // 0x50 is the selected bit 0x10 plus the full-rebind bit 0x40.
        if ((dirtyFlags & 0x50L) != 0) {
                    if ((dirtyFlags & 0x50L) != 0) {
                        if (selected) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                // When selected is false the hidden layout becomes GONE, so it takes no space
                // rather than just being invisible.
                selectedViewGONEViewVISIBLE = selected ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Each mask is one variable's bit plus 0x40. For example, 0x42 is photo 0x2 plus 0x40, so
        // a full rebind reaches every view even if no setter ran.
        if ((dirtyFlags & 0x42L) != 0) {
            this.imageView.setOnClickListener(onPhotoClick);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.layoutHidden.setOnClickListener(onVideoClick);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.layoutHidden.setVisibility(selectedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.layoutMore.setOnClickListener(onLocationClick);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.textView.setOnClickListener(onFileClick);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.tvAction, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
