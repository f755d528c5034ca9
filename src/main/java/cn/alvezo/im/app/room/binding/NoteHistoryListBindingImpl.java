/*
 * Binds one note-history row: executeBindings copies the note's text, formatted send time and
 * formatted target name into three TextViews and attaches the click listener to the delete view.
 * Each setter stores its value, ORs its bit into mDirtyFlags (0x1 listener, 0x2 note, 0x4 full
 * rebind) and requests a rebind; the binding pass then writes only the views whose masks match. No
 * observable slots are registered, so edits inside a NoteRoomContent after it is set show up only
 * when setNoteContent is called again or the binding is invalidated.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.library.resource.rim.NoteRoomContent;

public class NoteHistoryListBindingImpl extends NoteHistoryListBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final cn.alvezo.library.widget.SwipeMenuLayout swipeMenu;
    @NonNull
    private final android.widget.TextView tvContent;
    @NonNull
    private final android.widget.TextView tvTime;
    @NonNull
    private final android.widget.TextView tvTarget;
    @NonNull
    private final android.widget.TextView tvDelete;

    public NoteHistoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so the five slots hold only views that carry bound expressions,
        // read back by index below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NoteHistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
            );
        this.swipeMenu = (cn.alvezo.library.widget.SwipeMenuLayout) bindings[0];
        this.swipeMenu.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[1];
        this.tvContent.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[2];
        this.tvTime.setTag(null);
        this.tvTarget = (android.widget.TextView) bindings[3];
        this.tvTarget.setTag(null);
        this.tvDelete = (android.widget.TextView) bindings[4];
        this.tvDelete.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.noteContent == variableId) {
            setNoteContent((cn.alvezo.library.resource.rim.NoteRoomContent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable  View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setNoteContent(@Nullable  NoteRoomContent noteContent) {
        this.noteContent = noteContent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.noteContent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared in one locked step, so changes during the pass schedule
            // another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noteContentGetContent = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String noteContentFormatSendTime = null;
        java.lang.String noteContentFormatTargetUserName = null;
        cn.alvezo.library.resource.rim.NoteRoomContent noteContent = this.noteContent;

        // Example: after only setClickListener the bits are 0x1, this mask yields 0, and the note
        // getters are skipped.
        long noteContentDirtyFlags = ((dirtyFlags & 0x6L) != 0) ? dirtyFlags & 0x6L : 0;
        if (noteContentDirtyFlags != 0) {

                // if (noteContent != null)
                if (noteContent != null) {
                    // read noteContent.formatSendTime()
                    noteContentFormatSendTime = noteContent.formatSendTime();
                    // read noteContent.formatTargetUserName()
                    noteContentFormatTargetUserName = noteContent.formatTargetUserName();
                    // read noteContent.getContent()
                    noteContentGetContent = noteContent.getContent();
                }
        }

        // A null note leaves all three strings null, and they are still written, so the old texts
        // are cleared rather than kept.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, noteContentGetContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, noteContentFormatSendTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTarget, noteContentFormatTargetUserName);
        }
        // 0x5 is the listener bit or full rebind; a null listener is passed through, replacing the
        // previous one with none.
        if ((dirtyFlags & 0x5L) != 0) {

            this.tvDelete.setOnClickListener(clickListener);
        }
    }
}
