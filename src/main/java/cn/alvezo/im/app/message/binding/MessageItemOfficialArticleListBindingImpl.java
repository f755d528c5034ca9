/*
 * Carries out the article entry binding with one dirty bit per value: 0x1 cover, 0x2 author, 0x4
 * title, 0x8 selected, 0x10 subtitle, and 0x20 for a full rebind. Each setter stores its value,
 * sets its bit and asks for a rebind. executeBindings then reads the bits and writes only the
 * views tied to them. Nothing is observed, so the views change only through these setters.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.message.BindingVariables;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

/**
 * Message - 公众号文章列表 - 每项
 */
public class MessageItemOfficialArticleListBindingImpl extends MessageItemOfficialArticleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id map, all five views come from the layout's binding markers and land in slots 0 to
     * 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout llRoot;

    @NonNull
    private final TextView tvTime;

    @NonNull
    private final PictureView pictureView;

    @NonNull
    private final TextView tvArticleTitle;

    @NonNull
    private final TextView tvContent;

    /**
     * All bits are set at first, and invalidateAll in the constructor replaces this value with
     * 0x20. It is read and written only inside synchronized (this).
     */
    private long mDirtyFlags = -1;

    public MessageItemOfficialArticleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 5, sIncludes, sViewsWithIds));
    }

    private MessageItemOfficialArticleListBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Zero observed-field slots are reserved, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root_, 0
        );
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvTime = (TextView) bindings[1];
        this.tvTime.setTag(null);
        this.pictureView = (PictureView) bindings[2];
        this.pictureView.setTag(null);
        this.tvArticleTitle = (TextView) bindings[3];
        this.tvArticleTitle.setTag(null);
        this.tvContent = (TextView) bindings[4];
        this.tvContent.setTag(null);
        setRootTag(root_);
        // Schedules the first pass with bit 0x20, so every view is written once from the default
        // field values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps binding ids to setters. cover, author and subtitle go to their own setters, text
        // goes to setTitle and visible goes to setSelected, and any other id returns false. A null
        // value for visible throws NullPointerException on unboxing.
        boolean variableSet = true;
        if (BindingVariables.cover == variableId) {
            setCover((String) variable);
        } else if (BindingVariables.author == variableId) {
            setAuthor((String) variable);
        } else if (BindingVariables.text == variableId) {
            setTitle((String) variable);
        } else if (BindingVariables.visible == variableId) {
            setSelected((boolean) variable);
        } else if (BindingVariables.subtitle == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCover(@Nullable String cover) {
        this.cover = cover;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.cover);
        super.requestRebind();
    }

    @Override
    public void setAuthor(@Nullable String author) {
        this.author = author;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.author);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces the title under the text id, which matches how setVariable routes text to this
        // setter.
        notifyPropertyChanged(BindingVariables.text);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Announces the selected value under the visible id, which matches how setVariable routes
        // visible here.
        notifyPropertyChanged(BindingVariables.visible);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.subtitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no observable is ever registered for this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter running during this pass
            // leaves new bits for a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals feed the views as follows: cover goes to tvContent, author to tvArticleTitle,
        // title to tvTime and subtitle to the picture view. Every field is read on each pass, but
        // each value is used only where its bit is set.
        String content = this.cover;
        String articleTitle = this.author;
        String time = this.title;
        int tvTimeVisibility = 0;
        boolean selected = this.selected;
        String coverUrl = this.subtitle;

        // 0x28 means selected changed or a full rebind. When false, the time uses GONE and takes
        // no space.
        if ((dirtyFlags & 0x28L) != 0) {
            if (selected) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }

            // read selected ? View.VISIBLE : View.GONE
            tvTimeVisibility = selected ? View.VISIBLE : View.GONE;
        }

        // Each view is written only when its own bit or 0x20 is set. For example, setAuthor plus
        // setSubtitle gives 0x12, which matches only 0x22 and 0x30, so tvArticleTitle and the picture
        // change and the rest stay as they are.
        if ((dirtyFlags & 0x24L) != 0) {

            TextViewBindingAdapter.setText(this.tvTime, time);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.tvTime.setVisibility(tvTimeVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            ResourceHelper.setPictureUrl(this.pictureView, coverUrl);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            TextViewBindingAdapter.setText(this.tvArticleTitle, articleTitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.tvContent, content);
        }
    }
}
