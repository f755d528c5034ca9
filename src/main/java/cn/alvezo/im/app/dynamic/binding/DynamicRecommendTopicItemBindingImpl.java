/*
 * Keeps six views of a recommended-topic tile in step with three inputs: showHotLabel, topic and
 * moreEntry. Each setter stores its value in the superclass, ORs its own dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the object lock and updates only
 * the views whose mask matches. invalidateAll sets the full-rebind bit, which every mask includes,
 * so the first pass after construction writes all six views.
 */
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
 * Binds one topic item over six views. The showHotLabel, topic and moreEntry values live in the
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
    private final ImageView moreIcon;
    @android.support.annotation.NonNull
    private final TextView moreText;
    @android.support.annotation.NonNull
    private final TextView hotLabel;
    /**
     * Dirty bits: 1 is showHotLabel, 2 is topic, 4 is moreEntry and 8 is a full rebind. Starting
     * at -1 keeps every bit set until the first bind clears them.
     */
    private long mDirtyFlags = -1L;

    public DynamicRecommendTopicItemBindingImpl(@android.support.annotation.Nullable DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // mapBindings fills a six-slot array with the layout's bound views, and the private
        // constructor casts them slot by slot. A layout that changes its bound views must change
        // this count and the casts together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DynamicRecommendTopicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, so there are no local field ids for
        // onFieldChange to handle.
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        // Clears the tag the view carried for mapping. Each view below is treated the same way
        // before the root is tagged with this binding.
        this.container.setTag(null);
        this.picture = (PictureView) bindings[1];
        this.picture.setTag(null);
        this.firstIcon = (ImageView) bindings[2];
        this.firstIcon.setTag(null);
        this.moreIcon = (ImageView) bindings[3];
        this.moreIcon.setTag(null);
        this.moreText = (TextView) bindings[4];
        this.moreText.setTag(null);
        this.hotLabel = (TextView) bindings[5];
        this.hotLabel.setTag(null);
        this.setRootTag(root);
        // Sets the full bit and schedules the first executeBindings, so a fresh binding fills
        // every view even before any setter runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 8 is part of each of the masks 9, 10 and 12, so
            // any pending single bits are covered anyway.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a bind pass clears the flags, and true again after any
            // setter.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // The booleans are unboxed, so passing null for showHotLabel or moreEntry throws. Unknown
        // ids return false and change nothing.
        if (BindingIds.expanded == variableId) {
            setShowHotLabel((boolean) variable);
        } else if (BindingIds.topic == variableId) {
            setTopic((DynamicTopicItemBean) variable);
        } else {
            if (BindingIds.selected != variableId)
                return false;

            setMoreEntry((boolean) variable);
        }
        return true;
    }

    @Override
    public void setShowHotLabel(boolean showHotLabel) {
        // The field is written before the bit is set, so a bind pass that sees the bit also reads
        // the new value.
        this.showHotLabel = showHotLabel;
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
    public void setMoreEntry(boolean moreEntry) {
        this.moreEntry = moreEntry;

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
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing in one locked step means a setter that runs during the pass sets
            // its bit afresh and causes another pass, instead of being lost.
            this.mDirtyFlags = 0L;
        }

        String cover = null;
        // Read once into locals, so every view in this pass is driven by the same values.
        boolean showHotLabel = this.showHotLabel;
        DynamicTopicItemBean topic = this.topic;
        boolean moreEntry = this.moreEntry;
        int moreVisibility = 0;
        int hotLabelVisibility = 0;
        int topicVisibility = 0;

        // 9 is showHotLabel (1) plus full (8).
        long dirtyFlagsOrShowHotLabel = dirtyFlags & 9;
        if (dirtyFlagsOrShowHotLabel != 0) {
            if (dirtyFlagsOrShowHotLabel != 0) {
                if (showHotLabel) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // The 热门 label shows only when showHotLabel is set.
            hotLabelVisibility = showHotLabel ? View.VISIBLE : View.GONE;
        }

        // Mask 10 is topic (2) plus full (8). With a null topic, cover stays null, and that null
        // is still passed to setPictureUrl below.
        if ((dirtyFlags & 10) != 0 && topic != null) {
            cover = topic.coverImage2;
        }

        // 12 is moreEntry (4) plus full (8).
        long dirtyFlagsOrMoreEntry = dirtyFlags & 12;
        if (dirtyFlagsOrMoreEntry != 0) {
            if (dirtyFlagsOrMoreEntry != 0) {
                if (moreEntry) {
                    dirtyFlags |= 32;
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 16;
                    dirtyFlags |= 256;
                }
            }
            // The two values are always opposite. The 更多话题 entry hides the picture and first
            // icon and shows the more icon and text.
            topicVisibility = moreEntry ? View.GONE : View.VISIBLE;
            moreVisibility = moreEntry ? View.VISIBLE : View.GONE;
        }

        // After only setMoreEntry, dirtyFlags is 4, so this block runs but the picture URL and
        // 热门 label are left alone.
        if ((dirtyFlags & 12) != 0) {
            this.picture.setVisibility(topicVisibility);
            this.firstIcon.setVisibility(topicVisibility);
            this.moreIcon.setVisibility(moreVisibility);
            this.moreText.setVisibility(moreVisibility);
        }
        if ((dirtyFlags & 10) != 0) {
            // Example: setTopic(null) alone leaves dirtyFlags at 2, so only this call runs, with a
            // null URL. The visibilities and the label stay as they were.
            ResourceHelper.setPictureUrl(this.picture, cover);
        }
        if ((dirtyFlags & 9) != 0) {
            // Example: after setShowHotLabel(true) alone, dirtyFlags is 1, so only this line
            // changes and the label becomes VISIBLE.
            this.hotLabel.setVisibility(hotLabelVisibility);
        }
    }
}
