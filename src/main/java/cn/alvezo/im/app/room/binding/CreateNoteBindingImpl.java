/*
 * Connects a note-editing layout's variables to its views. Each setter stores a value, marks one
 * dirty bit under a lock and asks for a rebind. executeBindings later reads and clears all bits at
 * once and pushes only the changed values onto the views. Three views are found only by id and
 * handed to the parent binding, while the six tagged views are held here. The constructor calls
 * invalidateAll, so the first binding pass writes every value, including null listeners and false
 * flags.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R2;

public class CreateNoteBindingImpl extends CreateNoteBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the nine-element array that mapBindings fills. Slots 6 to 8
        // hold these id-only views, and slots 0 to 5 hold the tagged views cast in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.id.etContent, 6);
        sViewsWithIds.put(R2.id.llCheckGroup, 7);
        sViewsWithIds.put(R2.id.recyclerViewVoice, 8);
    }
    // views
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final ImageView backButton;
    @android.support.annotation.NonNull
    private final TextView sendText;
    @android.support.annotation.NonNull
    private final TextView countText;
    @android.support.annotation.NonNull
    private final ImageView selectedIcon;
    @android.support.annotation.NonNull
    private final LinearLayout historyLayout;
    /**
     * Pending-change bits, read and written only inside synchronized(this). The constructor
     * replaces this all-ones start value through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CreateNoteBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The nine passed to mapBindings must cover every slot index used below, 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CreateNoteBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[6]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[8]
            );
        // Each slot is cast to the view type its binding drives, so a slot holding a different
        // view type throws ClassCastException here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.sendText = (TextView) bindings[2];
        this.sendText.setTag(null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        this.selectedIcon = (ImageView) bindings[4];
        this.selectedIcon.setTag(null);
        this.historyLayout = (LinearLayout) bindings[5];
        this.historyLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass applies all six values before any setter has
        // been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, and every mask in executeBindings contains it, so
                // one pass updates all six bindings. It overwrites any earlier bits, which this
                // bit covers anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, the full-refresh bit included. Only executeBindings
            // zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // An id this layout does not declare returns false and changes no field. The boolean
        // branches unbox their argument, so a null or non-Boolean value throws instead of setting
        // loading or visible.
        boolean variableSet = true;
        // The BR ids keep the layout's variable names; each setter is named by the view it drives.
        if (BR.cancelClickListener == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((boolean) variable);
        }
        else if (BR.noteText == variableId) {
            setNoteText((String) variable);
        }
        else if (BR.submitClickListener == variableId) {
            setSubmitClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.backClickListener == variableId) {
            setHistoryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized(this) {
            // Bit layout: back 0x1, loading 0x2, note 0x4, submit 0x8, history 0x10, visible 0x20.
            // A new variable needs an unused bit, and every mask that reads it must include it.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change before the rebind request. The views themselves are not
        // touched until executeBindings runs.
        notifyPropertyChanged(BR.cancelClickListener);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public void setNoteText(@android.support.annotation.Nullable java.lang.String NoteText) {
        this.noteText = NoteText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.noteText);
        super.requestRebind();
    }
    @Override
    public void setSubmitClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener SubmitClickListener) {
        this.submitClickListener = SubmitClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.submitClickListener);
        super.requestRebind();
    }
    @Override
    public void setHistoryClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener HistoryClickListener) {
        this.historyClickListener = HistoryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.backClickListener);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a setter that runs during
            // this pass sets its bit again and requests another pass. For example, setNoteText
            // followed by setVisible gives 0x24, which matches only the 0x44 and 0x60 masks, so
            // only countText and selectedIcon are written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so a value a setter changes after this point is
        // applied on the next pass.
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        boolean loading = this.loading;
        java.lang.String noteText = this.noteText;
        android.view.View.OnClickListener submitClickListener = this.submitClickListener;
        android.view.View.OnClickListener historyClickListener = this.historyClickListener;
        boolean visible = this.visible;
        int loadingColor = 0;

        // 0x42 is the loading bit plus the full-refresh bit. loadingColor is applied only under
        // that same mask below, so its starting zero never reaches a view.
        if ((dirtyFlags & 0x42L) != 0) {
                if((dirtyFlags & 0x42L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // ARGB text color depending on the loading state
                    loadingColor = loading ? -14166566 : -6710887;
        }
        if ((dirtyFlags & 0x41L) != 0) {

                // The back listener is attached to backButton. A null listener removes the click
                // handler.
                this.backButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {

                // The submit listener goes on sendText, which also takes its color from loading
                // below.
                this.sendText.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {

                this.sendText.setTextColor(loadingColor);
        }
        if ((dirtyFlags & 0x44L) != 0) {

                // The note text goes into countText, and a null note is passed through unchanged.
                TextViewBindingAdapter.setText(this.countText, noteText);
        }
        // selectedIcon's selected state follows visible and is rewritten on bit 0x20 or a full
        // refresh.
        if ((dirtyFlags & 0x60L) != 0) {

                this.selectedIcon.setSelected(visible);
        }
        // historyLayout takes the listener stored by setHistoryClickListener, whose bit is 0x10.
        if ((dirtyFlags & 0x50L) != 0) {

                this.historyLayout.setOnClickListener(historyClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero observable fields, so there is never a field change to handle.
        return false;
    }
}
