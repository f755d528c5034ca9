/*
 * Concrete binding for the official article layout. The constructor maps four views, passes the
 * TextView and WebView to the base class and schedules a first bind. Two variables feed a
 * three-bit dirty set under synchronized(this). Bit 0x1 marks the click listener, 0x2 marks the
 * content and 0x4 marks a full rebind. executeBindings takes the bits and updates only what they
 * select: the image view's listener and the text view's text. The web view is only exposed, never
 * bound here.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.message.BindingVariables;
import cn.alvezo.im.app.message.MessageResources;

public class OfficialArticleBindingImpl extends OfficialArticleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(MessageResources.ViewIds.webViewContent, 3);
    }
    // views
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final ImageView imageView;

    public OfficialArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // An array of 4 covers slots 0 through 3 read by the constructor below.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private OfficialArticleBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0
            , (TextView) bindings[2]
            , (WebView) bindings[3]
            );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        // The text view is bound to content, so its binding tag is cleared like the other bound
        // views.
        this.textView.setTag(null);
        setRootTag(root_);
        // Replaces the all-ones initial flags with 0x4, which passes both masks in
        // executeBindings, so the first pass sets the listener and the text.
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
        if (BindingVariables.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BindingVariables.content == variableId) {
            setContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // Only bit 0x1 is raised, so a pass triggered just by this setter does not touch the text
        // view.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable String content) {
        this.content = content;
        // Example: from flags 0 this gives 0x2; 0x2 & 0x5 is 0, so the listener is skipped, while
        // 0x2 & 0x6 is nonzero, so the text is set.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.content);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter that runs mid-pass keeps its bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        java.lang.String content = this.content;

        // 0x5 joins the listener bit with the full-rebind bit; 0x6 joins the content bit with the
        // same full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Goes through the data binding library's text adapter instead of calling setText
            // directly; a null content is passed on as is.
            TextViewBindingAdapter.setText(this.textView, content);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): content
        flag 2 (0x4L): null
    flag mapping end*/
}
