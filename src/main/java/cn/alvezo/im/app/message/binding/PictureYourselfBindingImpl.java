/*
 * Binds a picture message row: a LinearLayout root holding a title TextView, a PictureView and a
 * percent TextView, plus a second PictureView found by id and handed to the superclass. Each
 * setter stores its value, ORs its own bit into dirtyFlags under the object lock, notifies
 * observers and requests a rebind. executeBindings later takes and clears the bits in one locked
 * step and rewrites only the views whose masks they hit. invalidateAll sets 0x40, which every mask
 * contains, so the constructor's call makes the first pass write every bound view.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.message.BindingVariables;
import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class PictureYourselfBindingImpl extends PictureYourselfBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the pictureView id to binding slot 4, so mapBindings finds that view by id; slots 0 to
     * 3 are filled from the layout's binding tags.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(MessageResources.ViewIds.pictureView, 4);
    }

    // views
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final TextView titleView;
    @android.support.annotation.NonNull
    private final PictureView pictureView4;
    @android.support.annotation.NonNull
    private final TextView percentView;
    // dirty flag
    private long dirtyFlags = -1L;

    public PictureYourselfBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings fills a five-slot array, indices 0 to 4, which the private constructor
        // unpacks; the count must cover the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private PictureYourselfBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
                , (cn.alvezo.library.widget.PictureView) bindings[4]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        // Each tag is cleared once the view is mapped; setRootTag then links the root view back to
        // this binding.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.pictureView4 = (PictureView) bindings[2];
        this.pictureView4.setTag(null);
        this.percentView = (TextView) bindings[3];
        this.percentView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-refresh bit and requests a rebind, so the first
        // pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: 0x40 alone satisfies every mask in executeBindings, so any
            // earlier bits add nothing.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 before the constructor's
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids reach setters by position, not by name: progress goes to setIndex, title to setText and
     * showTitle to setShowActions. Unknown ids return false. A value of the wrong type throws
     * ClassCastException, and null for progress or showTitle throws NullPointerException when the
     * wrapper is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.progress == variableId) {
            setIndex((java.lang.Integer) variable);
        } else if (BindingVariables.pictureClickListener == variableId) {
            setPictureClickListener((android.view.View.OnClickListener) variable);
        } else if (BindingVariables.title == variableId) {
            setText((java.lang.String) variable);
        } else if (BindingVariables.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        } else if (BindingVariables.showTitle == variableId) {
            setShowActions((boolean) variable);
        } else if (BindingVariables.description == variableId) {
            setDescription((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter keeps the same order: store the field, raise its bit under the lock so
     * executeBindings sees it, notify observers, then request a rebind. Bits: 0x1 index, 0x2 click
     * listener, 0x4 text, 0x8 image url, 0x10 showActions.
     */
    @Override
    public void setIndex(int Index) {
        this.index = Index;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.progress);
        super.requestRebind();
    }

    @Override
    public void setPictureClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener PictureClickListener) {
        this.pictureClickListener = PictureClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.pictureClickListener);
        super.requestRebind();
    }

    @Override
    public void setText(@android.support.annotation.Nullable java.lang.String Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@android.support.annotation.Nullable java.lang.String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.imageUrl);
        super.requestRebind();
    }

    @Override
    public void setShowActions(boolean ShowActions) {
        this.showActions = ShowActions;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.showTitle);
        super.requestRebind();
    }

    @Override
    public void setDescription(@android.support.annotation.Nullable java.lang.String Description) {
        this.description = Description;
    }


    /**
     * Copying and zeroing the flags in one synchronized block means a setter that runs while views
     * are being written raises its bit again for the next pass. Example: after only setText the
     * copy is 0x4, which matches only mask 0x44, so just the title text is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field index
        int Index = this.index;
        // field pictureClickListener
        android.view.View.OnClickListener PictureClickListener = this.pictureClickListener;
        // field text
        java.lang.String Text = this.text;
        // formatted download percent
        String percentText = null;
        // field imageUrl
        java.lang.String ImageUrl = this.imageUrl;
        // field showActions
        boolean ShowActions = this.showActions;

        int showActionsVisibility = 0;

        if ((dirtyFlags & 0x41L) != 0) {
            // Index is formatted into the percent string resource on an index change or a full
            // pass.
            percentText = percentView.getResources().getString(MessageResources.StringIds.message_format_download_percent, Index);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            dirtyFlags |= ((ShowActions) ? 0x100L : 0x80L);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // True gives VISIBLE and false gives GONE, so a hidden title takes no layout space.
            showActionsVisibility = ((ShowActions) ? View.VISIBLE : View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, Text);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Title text and title visibility sit under separate masks, so toggling showActions
            // alone leaves the text untouched.
            this.titleView.setVisibility(showActionsVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.pictureView4.setOnClickListener(PictureClickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The url goes to the picture view from slot 2, not to the id-mapped view in slot 4.
            ResourceHelper.setPictureUrl(this.pictureView4, ImageUrl);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.percentView, percentText);
        }
    }

    /**
     * With no observable fields registered there is no field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
