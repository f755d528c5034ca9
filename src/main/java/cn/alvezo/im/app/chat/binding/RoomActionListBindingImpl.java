/*
 * Turns the bindable label into a one-line caption. When the label is empty the text view shows
 * the chat_create_my_room string, otherwise chat_enter_my_room; the label itself is never
 * displayed. setLabel sets bit 1 and invalidateAll sets bit 2 in mDirtyFlags. executeBindings
 * takes and clears them, recomputes the caption on either bit, and applies bold text only on bit
 * 2. The constructor's invalidateAll gives every row bold text and its first caption.
 */
package cn.alvezo.im.app.chat.binding;

import android.content.res.Resources;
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
import cn.alvezo.im.app.chat.R2;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.util.StringUtils;

public class RoomActionListBindingImpl extends RoomActionListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView labelView;
    // bit 1: label changed, bit 2: everything invalidated
    private long mDirtyFlags = -1L;

    public RoomActionListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two mapped views: the root at index 0 and the caption text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RoomActionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, because the String label is not registered; onFieldChange
        // therefore has no slot to handle.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 also gates setBoldText, so every call to invalidateAll applies bold again.
            this.mDirtyFlags = 2L;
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
        boolean variableSet = true;
        if (BindingVariables.LABEL == variableId) {
            // A value under LABEL that is not a String fails this cast with ClassCastException.
            this.setLabel((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        // The value is only stored here; the text changes when executeBindings runs.
        this.label = Label;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingVariables.LABEL);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing happen together under the lock, so a setLabel during the pass
            // keeps bit 1 for the next one.
            this.mDirtyFlags = 0L;
        }

        String roomActionLabel = this.label;
        boolean labelStringRoomActionEmpty = false;
        int labelStringRoomActionEmpty1 = 0;
        Resources labelViewResourcesChatCreateMyRoom = null;
        String labelChatEnterMyRoomChatCreateMyRo = null;
        // Mask 3 is label (1) or invalidate-all (2). For example, setLabel("Lobby") sets 1, and 1
        // & 3 = 1. The label is not empty, so the view gets the chat_enter_my_room text.
        if ((dirtyFlags & 3L) != 0L) {
            labelStringRoomActionEmpty = StringUtils.isEmpty(roomActionLabel);
            if ((dirtyFlags & 3L) != 0L) {
                if (labelStringRoomActionEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // no room name yet: offer to create one, otherwise offer to enter it
            if (labelStringRoomActionEmpty) {
                // The Resources come from the text view, so the string resolves with that view's
                // resources and locale.
                labelViewResourcesChatCreateMyRoom = this.labelView.getResources();
                labelStringRoomActionEmpty1 = R2.StringIds.chat_create_my_room;
            } else {
                labelViewResourcesChatCreateMyRoom = this.labelView.getResources();
                labelStringRoomActionEmpty1 = R2.StringIds.chat_enter_my_room;
            }

            // The string is looked up on every pass rather than cached, so it follows the current
            // resources.
            labelChatEnterMyRoomChatCreateMyRo = labelViewResourcesChatCreateMyRoom.getString(labelStringRoomActionEmpty1);
        }

        if ((3L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, labelChatEnterMyRoomChatCreateMyRo);
        }

        // Only invalidateAll sets bit 2, so setLabel alone (flags 1) leaves the bold setting as it
        // is. The constructor's first pass is what applies it.
        if ((dirtyFlags & 2L) != 0L) {
            ResourceHelper.setBoldText(this.labelView, true);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed in this binding, so no field change ever requests a rebind.
        return false;
    }
}
