package cn.alvezo.im.app.dynamic.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alvezo.im.app.dynamic.BindingIds;
import cn.alvezo.library.repository.bean.DynamicTopicItemBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

/**
 * Binds one topic item over six views. The expanded, topic and selected values live in the
 * superclass fields and are re-read on every bind.
 */
public class DynamicRecommendTopicItemBindingImpl extends DynamicRecommendTopicItemBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @android.support.annotation.NonNull
    private final FrameLayout container;
    @android.support.annotation.NonNull
    private final PictureView picture;
    @android.support.annotation.NonNull
    private final ImageView firstIcon;
    @android.support.annotation.NonNull
    private final ImageView secondIcon;
    @android.support.annotation.NonNull
    private final TextView firstText;
    @android.support.annotation.NonNull
    private final TextView secondText;
    /**
     * Dirty bits: 1 is expanded, 2 is topic, 4 is selected and 8 is a full rebind. Starting at -1
     * keeps every bit set until the first bind clears them.
     */
    private long mDirtyFlags = -1L;

    public DynamicRecommendTopicItemBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Six views are located by their binding tags, indices 0 to 5, in the order the casts
        // below expect. No included layouts and no id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DynamicRecommendTopicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.picture = (PictureView) bindings[1];
        this.picture.setTag(null);
        this.firstIcon = (ImageView) bindings[2];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) bindings[3];
        this.secondIcon.setTag(null);
        this.firstText = (TextView) bindings[4];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[5];
        this.secondText.setTag(null);
        this.setRootTag(root);
        // Schedules the first full bind so a new item never shows stale views.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask in executeBindings, so this one bit refreshes every view
            // group.
            this.mDirtyFlags = 8L;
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
        // The booleans are unboxed, so passing null for expanded or selected throws. Unknown ids
        // return false and change nothing.
        if (BindingIds.expanded == variableId) {
            setExpanded((boolean) variable);
        } else if (BindingIds.topic == variableId) {
            setTopic((DynamicTopicItemBean) variable);
        } else {
            if (BindingIds.selected != variableId)
                return false;

            setSelected((boolean) variable);
        }
        return true;
    }

    @Override
    public void setExpanded(boolean expanded) {
        // The field is stored before the dirty bit is set, so the rebind reads the new value.
        this.expanded = expanded;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.expanded);
        super.requestRebind();
    }

    @Override
    public void setTopic(@android.support.annotation.Nullable DynamicTopicItemBean topic) {
        this.topic = topic;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingIds.topic);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;

        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BindingIds.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. A setter that runs during the bind sets its bit
            // again for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String cover = null;
        boolean expanded = this.expanded;
        DynamicTopicItemBean topic = this.topic;
        boolean selected = this.selected;
        int textViewVisibilityFromboolean0fPartialExpanded = 0;
        int secondTextVisibility = 0;
        int iconVisibilityFromboolean0fSelected = 0;

        // 9 is expanded (1) plus full (8).
        long dirtyFlagsOrExpanded = dirtyFlags & 9;
        if (dirtyFlagsOrExpanded != 0) {
            if (dirtyFlagsOrExpanded != 0) {
                if (expanded) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // 0 is VISIBLE and 8 is GONE. The second text shows only when expanded.
            secondTextVisibility = expanded ? 0 : 8;
        }

        // 10 is topic (2) plus full (8). A null topic leaves cover null, and null is still passed
        // on below.
        if ((dirtyFlags & 10) != 0 && topic != null) {
            cover = topic.coverImage2;
        }

        // 12 is selected (4) plus full (8).
        long dirtyFlagsOrSelected = dirtyFlags & 12;
        if (dirtyFlagsOrSelected != 0) {
            if (dirtyFlagsOrSelected != 0) {
                if (selected) {
                    dirtyFlags |= 32;
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 16;
                    dirtyFlags |= 256;
                }
            }
            // The two values are always opposite. Selecting hides the picture and first icon and
            // shows the second icon and first text.
            iconVisibilityFromboolean0fSelected = selected ? 8 : 0;
            textViewVisibilityFromboolean0fPartialExpanded = selected ? 0 : 8;
        }

        // After only setSelected, dirtyFlags is 4, so this block runs but the picture URL and
        // second text are left alone.
        if ((dirtyFlags & 12) != 0) {
            this.picture.setVisibility(iconVisibilityFromboolean0fSelected);
            this.firstIcon.setVisibility(iconVisibilityFromboolean0fSelected);
            this.secondIcon.setVisibility(textViewVisibilityFromboolean0fPartialExpanded);
            this.firstText.setVisibility(textViewVisibilityFromboolean0fPartialExpanded);
        }
        if ((dirtyFlags & 10) != 0) {
            ResourceHelper.setPictureUrl(this.picture, cover);
        }
        if ((dirtyFlags & 9) != 0) {
            this.secondText.setVisibility(secondTextVisibility);
        }
    }
}
