/*
 * Implements the announcement binding by keeping one dirty bit per input and applying only the
 * affected views on each binding pass. Bit 1 marks the text, bit 2 the visibility flag and bit 4 a
 * full refresh. The setters set their bit and request a rebind, and executeBindings later takes
 * and clears the bits under the lock. It then sets the two icons' visibility for bits 2 or 4 and
 * the text for bits 1 or 4. Nothing is observed, so onFieldChange has nothing to handle.
 */
package cn.alvezo.im.app.room.binding;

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

import cn.alvezo.im.app.room.BR;

public class GameStageAnnouncementBindingImpl extends GameStageAnnouncementBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-refresh bit 4.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView visibleIcon;
    @NonNull
    private final ImageView hiddenIcon;
    @NonNull
    private final TextView textView;

    public GameStageAnnouncementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four tagged views of the layout into slots 0 to 3 in layout
        // order; no ids or includes are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private GameStageAnnouncementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag stops these views from being taken for binding markers later.
        rootLayout.setTag(null);
        visibleIcon = (ImageView) bindings[1];
        visibleIcon.setTag(null);
        hiddenIcon = (ImageView) bindings[2];
        hiddenIcon.setTag(null);
        this.textView = (TextView) bindings[3];
        this.textView.setTag(null);

        setRootTag(root);
        // Forces the first binding pass so the views reflect the initial false flag and null text.
        invalidateAll();
    }

    /**
     * @inheritDoc
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside both masks used in executeBindings (6 and 5), so every view is
            // rebound.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports whether any bit is still waiting for executeBindings to clear it.
            return dirtyFlags != 0;
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for any other id so the caller knows this binding has no such variable.
        boolean variableSet = true;
        if (BR.announcementText == variableId) {
            setAnnouncementText((String) value);
        } else if (BR.announcementVisible == variableId) {
            // Unboxes the Object to a primitive boolean before passing it on.
            setAnnouncementVisible(((boolean) value));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * @inheritDoc
     */
    @Override
    public void setAnnouncementText(@Nullable String AnnouncementText) {
        this.announcementText = AnnouncementText;
        synchronized (this) {
            // The bit is set under the lock because executeBindings reads and clears the same
            // field there.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.announcementText);
        // Schedules a binding pass instead of touching the views here, so several setter calls in
        // a row are applied together.
        super.requestRebind();
    }

    /**
     * @inheritDoc
     */
    @Override
    public void setAnnouncementVisible(boolean AnnouncementVisible) {
        this.announcementVisible = AnnouncementVisible;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.announcementVisible);
        super.requestRebind();
    }

    /**
     * @inheritDoc
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing the field under one lock means a setter called during
            // this pass sets a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String announcementText = this.announcementText;
        boolean announcementVisible = this.announcementVisible;

        int visibleIconVisibility = 0;
        int hiddenIconVisibility = 0;
        // Mask 6 covers the visibility bit and the full-refresh bit; e.g. after
        // setAnnouncementVisible(false) the flags are 2, so visibleIcon becomes GONE and
        // hiddenIcon VISIBLE.
        if ((dirtyFlags & 6) != 0) {

                if ((dirtyFlags & 6) != 0) {
                    if(announcementVisible) {
                            dirtyFlags |= 16;
                            dirtyFlags |= 64;
                    }
                    else {
                            dirtyFlags |= 8;
                            dirtyFlags |= 32;
                    }
                }


                // visibleIcon shows when the flag is true and hiddenIcon otherwise, so exactly one
                // icon is visible.
                visibleIconVisibility = (announcementVisible) ? ((View.VISIBLE)) : ((View.GONE));
                hiddenIconVisibility = (announcementVisible) ? ((View.GONE)) : ((View.VISIBLE));
        }
        if ((dirtyFlags & 6) != 0) {

            this.visibleIcon.setVisibility(visibleIconVisibility);
            this.hiddenIcon.setVisibility(hiddenIconVisibility);
        }
        // Mask 5 covers the text bit and the full-refresh bit; with flags 2 the text is left as it
        // is.
        if ((dirtyFlags & 5) != 0) {

            TextViewBindingAdapter.setText(this.textView, announcementText);
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable slots no field-change callback is expected, so none is handled.
        return false;
    }
}
