/*
 * Implements the binding for a screen with a back button, a title text, an alias row, a
 * talk-record row and a clear-records text. Six properties are set through typed setters or
 * through setVariable by BR id. Each setter stores its value in a parent field, ORs one bit into
 * dirtyFlags and requests a rebind. executeBindings then takes the flags under the lock and
 * updates only the views whose mask matches. The full-rebind bit 0x40 matches every mask.
 */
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

public class TalkMoreActionBindingImpl extends TalkMoreActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // With no id map, all six slots are filled from binding tags in the layout.
        viewsWithIds = null;
    }

    /**
     * Starts with all bits set, until invalidateAll in the constructor replaces them with 0x40.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final LinearLayout aliasLayout;
    @NonNull
    private final LinearLayout talkRecordLayout;
    @NonNull
    private final TextView clearRecordsText;

    public TalkMoreActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, viewsWithIds));
    }
    private TalkMoreActionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 goes to the parent as titleText. The other five slots are kept in this class.
        super(bindingComponent, view, 0
            , (TextView) bindings[2]
            );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.aliasLayout = (LinearLayout) bindings[3];
        this.aliasLayout.setTag(null);
        this.talkRecordLayout = (LinearLayout) bindings[4];
        this.talkRecordLayout.setTag(null);
        this.clearRecordsText = (TextView) bindings[5];
        this.clearRecordsText.setTag(null);
        // titleText is the parent's field, filled from slot 2 by the super call, so its tag is
        // cleared here along with the others.
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so this one assignment schedules
                // all of the view updates.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each BR id goes to one setter as written here, and an unknown id returns false with no
        // change. For the selected id the value is unboxed, so it must be a non-null Boolean.
        boolean variableSet = true;
        if (BR.onFileClick == variableId) {
            setOnClearRecordsClick((View.OnClickListener) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnBackClick((View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.onLocationClick == variableId) {
            setOnTalkRecordClick((View.OnClickListener) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((boolean) variable);
        }
        else if (BR.onVideoClick == variableId) {
            setOnEditAliasClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClearRecordsClick(@Nullable View.OnClickListener OnClearRecordsClick) {
        this.onClearRecordsClick = OnClearRecordsClick;
        // Bits: 0x1 clear, 0x2 back, 0x4 title, 0x8 record, 0x10 selected, 0x20 alias. Because
        // each setter only marks a bit and requests a rebind, several calls in a row collapse into
        // one pass.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onFileClick);
        super.requestRebind();
    }
    @Override
    public void setOnBackClick(@Nullable View.OnClickListener OnBackClick) {
        this.onBackClick = OnBackClick;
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
    public void setOnTalkRecordClick(@Nullable View.OnClickListener OnTalkRecordClick) {
        this.onTalkRecordClick = OnTalkRecordClick;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onLocationClick);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Example: setSelected(false) sets bit 0x10. The next pass finds 0x10 & 0x50 nonzero and
        // makes the alias row GONE. It skips every listener, because 0x10 & 0x42, 0x60, 0x48 and
        // 0x41 are all zero, and it skips the title because 0x10 & 0x44 is zero too.
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setOnEditAliasClick(@Nullable View.OnClickListener OnEditAliasClick) {
        this.onEditAliasClick = OnEditAliasClick;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onVideoClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a setter that runs during this pass sets its
        // bit again and gets a later pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read once into locals, so every view in this pass sees the same value
        // even if a setter runs in the meantime.
        android.view.View.OnClickListener onClearRecordsClick = this.onClearRecordsClick;
        android.view.View.OnClickListener onBackClick = this.onBackClick;
        java.lang.String title = this.title;
        android.view.View.OnClickListener onTalkRecordClick = this.onTalkRecordClick;
        boolean selected = this.selected;
        android.view.View.OnClickListener onEditAliasClick = this.onEditAliasClick;
        // Stays 0, which equals View.VISIBLE, when the 0x50 test fails, and it is only used under
        // that same test.
        int aliasLayoutVisibility = 0;

        if ((dirtyFlags & 0x50L) != 0) {
                    if ((dirtyFlags & 0x50L) != 0) {
                        if (selected) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                // When selected is false the alias layout becomes GONE, so it takes no space
                // rather than just being invisible.
                aliasLayoutVisibility = selected ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Each mask is one variable's bit plus 0x40. For example, 0x42 is back 0x2 plus 0x40, so
        // a full rebind reaches every view even if no setter ran.
        if ((dirtyFlags & 0x42L) != 0) {
            this.backButton.setOnClickListener(onBackClick);
        }
        // The alias row has two updates with separate masks, 0x60 for its listener and 0x50 for
        // its visibility, so changing one does not reapply the other.
        if ((dirtyFlags & 0x60L) != 0) {
            this.aliasLayout.setOnClickListener(onEditAliasClick);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.aliasLayout.setVisibility(aliasLayoutVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.talkRecordLayout.setOnClickListener(onTalkRecordClick);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.clearRecordsText.setOnClickListener(onClearRecordsClick);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Goes through TextViewBindingAdapter rather than calling setText directly, and the
            // adapter leaves the view alone when the new text has the same contents as the current
            // text.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
