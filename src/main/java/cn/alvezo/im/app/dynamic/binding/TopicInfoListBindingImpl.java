/*
 * Shows a topic's cover picture above a web view. setTopicItem stores the item, sets bit 1 and
 * requests a rebind, while invalidateAll sets bit 4 as the full-rebind mark. executeBindings
 * clears the bits and, when either is set, loads coverImage3 into the picture, or null when no
 * item is set. The web view is found by id and passed to the superclass; nothing here writes to
 * it.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.alvezo.im.app.dynamic.BindingIds;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.library.repository.bean.DynamicTopicItemBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class TopicInfoListBindingImpl extends TopicInfoListBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @android.support.annotation.NonNull
    private final LinearLayout layout;
    @android.support.annotation.NonNull
    private final PictureView picture;
    private long mDirtyFlags = -1L;

    static {
        // Slot 2 is located by this id and passed to the superclass as the web view.
        sViewsWithIds.put(DynamicResources.Id.webViewContent, 2);
    }

    public TopicInfoListBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TopicInfoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (WebView) bindings[2]);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.picture = (PictureView) bindings[1];
        this.picture.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside mask 5, so a full rebind reloads the cover.
            this.mDirtyFlags = 4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.topic == variableId) {
            setTopicItem((DynamicTopicItemBean) variable);
        } else if (BindingIds.infoExpanded == variableId) {
            // The boolean cast unboxes, so a null value for infoExpanded throws.
            setExpanded((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTopicItem(@android.support.annotation.Nullable DynamicTopicItemBean topicItem) {
        this.topicItem = topicItem;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingIds.topic);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        // Only the field is written here. This call sets no dirty bit and requests no rebind.
        this.expanded = expanded;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String cover = null;
        DynamicTopicItemBean topicItem = this.topicItem;

        // Mask 5 is topic item (1) plus full (4). Example: setTopicItem(null) gives dirtyFlags 1,
        // so cover stays null and the picture is given a null URL.
        if ((dirtyFlags & 5) != 0 && topicItem != null) {
            cover = topicItem.coverImage3;
        }

        if ((dirtyFlags & 5) != 0) {
            ResourceHelper.setPictureUrl(this.picture, cover);
        }
    }
}
