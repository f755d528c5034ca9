/*
 * Concrete binding for the chat text item. It maps five views, records in a bit mask which bound
 * values changed and, on each rebind, updates only the views those bits touch. Each setter stores
 * its value, sets its bit under the instance lock, notifies under a BindingVariables id and
 * requests a rebind. The bits are 0x1 listener, 0x2 caption, 0x4 text, 0x8 image URL, 0x10 self
 * and 0x20 full rebind. Every mask in executeBindings combines one variable bit with 0x20.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.message.BindingVariables;
import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class ItemTalkTextYourselfBindingImpl extends ItemTalkTextYourselfBinding  {
    
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only the content frame is found by view id, at slot 4. Slots 0 to 3 hold the root, the
        // text view, the picture view and the caption view.
        viewsWithIds.put(MessageResources.ViewIds.flContent, 4);
    }
    // views
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final TextView textView;
    @android.support.annotation.NonNull
    private final PictureView pictureView;
    @android.support.annotation.NonNull
    private final TextView captionView;
    
    private long dirtyFlags = -1L;
    public ItemTalkTextYourselfBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Five slots: one more than the highest index the constructor reads, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ItemTalkTextYourselfBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.pictureView = (PictureView) bindings[2];
        this.pictureView.setTag(null);
        this.captionView = (TextView) bindings[3];
        this.captionView.setTag(null);
        setRootTag(root);
        // Leaves the full-rebind bit set, so the first pass writes every view, including null
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the whole mask with 0x20, which every mask in executeBindings includes.
            dirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The text id feeds setCaption and the textContent id feeds setText, so pick the id by the
        // view it should drive.
        if (BindingVariables.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BindingVariables.text == variableId) {
            setCaption((CharSequence) variable);
        }
        else if (BindingVariables.textContent == variableId) {
            setText((String) variable);
        }
        else if (BindingVariables.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (BindingVariables.self == variableId) {
            // The cast unboxes a Boolean, so the variable must be a non-null Boolean here.
            setSelf((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@android.support.annotation.Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    public void setCaption(@android.support.annotation.Nullable CharSequence Caption) {
        this.caption = Caption;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Caption changes notify under the text id, which is the id setVariable routes to this
        // setter.
        notifyPropertyChanged(BindingVariables.text);
        super.requestRebind();
    }

    @Override
    public void setText(@android.support.annotation.Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Notifies under textContent, matching the id setVariable uses for this setter.
        notifyPropertyChanged(BindingVariables.textContent);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@android.support.annotation.Nullable String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.imageUrl);
        super.requestRebind();
    }

    @Override
    public void setSelf(boolean Self) {
        this.self = Self;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.self);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The mask is copied and cleared under the lock. A setter that runs during the pass
            // marks the fresh mask and requests another rebind.
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        CharSequence caption = this.caption;
        String text = this.text;
        String imageUrl = this.imageUrl;
        boolean self = this.self;

        if ((dirtyFlags & 0x30L) != 0) {



                if(self) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }


        // The text is rewritten on a text change or a full rebind. The visibility below is driven
        // separately, by self.
        if ((dirtyFlags & 0x24L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // self true shows the text view; false makes it GONE, so it takes no space. For
            // example, setSelf(false) sets 0x10, and among the view writes only this visibility
            // change runs.
            this.textView.setVisibility(self ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.pictureView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // ResourceHelper does the picture loading; this pass only hands it the current URL,
            // null included.
            ResourceHelper.setPictureUrl(this.pictureView, imageUrl);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The caption view receives the CharSequence as it was set, whenever bit 0x2 or a full
            // rebind is pending.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, caption);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes are never handled here.
        return false;
    }
}
