/*
 * Implements the topic-info binding by recording changed inputs as bits in mDirtyFlags and
 * applying only the affected view updates when executeBindings runs. The setters that feed views
 * store the value, set that value's bit under the instance lock, notify observers and request a
 * rebind. invalidateAll sets 0x200, a bit included in every mask in executeBindings, so the first
 * pass after construction writes all views. executeBindings takes and clears the flags. It then
 * derives tab visibility and selection from position, header text and visibility from topicItem,
 * and container visibility from selected, and pushes each result to its views. setVariable routes
 * the layout's variable ids to these setters.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.dynamic.BindingIds;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.widget.AudioFixedPlayView;
import cn.alvezo.library.repository.bean.DynamicTopicItemBean;

public class DynamicTopicInfoBindingImpl extends DynamicTopicInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots 11 to 13 of the array
     * that mapBindings fills. Slots 0 to 10 are found through the layout's binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(DynamicResources.Id.refreshLayoutDynamic, 11);
        sViewsWithIds.put(DynamicResources.Id.recyclerViewDynamic, 12);
        sViewsWithIds.put(DynamicResources.Id.audioFixedPlayView, 13);
    }
    /**
     * Begins with all bits set, but invalidateAll in the constructor replaces this with 0x200.
     * Bits: 0x1 position, 0x2 latest-tab listener, 0x4 back listener, 0x10 topicItem, 0x20 publish
     * listener, 0x40 hot-tab listener, 0x80 selected, 0x200 full rebind.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views that receive expression results; each numeric suffix is the view's slot index in the
     * mapped array.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final FrameLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final FrameLayout mboundView8;
    @NonNull
    private final TextView mboundView9;

    public DynamicTopicInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves 14 view slots, indices 0 to 13, from the root before the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DynamicTopicInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange never reacting to a field change.
        super(bindingComponent, root, 0
            , (AudioFixedPlayView) bindings[13]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[12]
            , (RefreshLayout) bindings[11]
            );
        // Clears the tags that mapBindings used to find these views, now that each view is held in
        // a field.
        this.container.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view so that bind(view) can return it later.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x200 alone already selects every update in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means some view update is still waiting to be applied.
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
        if (BindingIds.position == variableId) {
            setPosition((int) variable);
        }
        else if (BindingIds.onAvatarClickListener == variableId) {
            setOnLatestTabClickListener((View.OnClickListener) variable);
        }
        else if (BindingIds.onClickListener == variableId) {
            // The layout's onClickListener variable is routed to the back listener.
            setOnBackClickListener((View.OnClickListener) variable);
        }
        else if (BindingIds.onLikeClickListener == variableId) {
            setOnLikeClickListener((View.OnClickListener) variable);
        }
        else if (BindingIds.topicItem == variableId) {
            setTopicItem((DynamicTopicItemBean) variable);
        }
        else if (BindingIds.onCommentClickListener == variableId) {
            setOnPublishClickListener((View.OnClickListener) variable);
        }
        else if (BindingIds.onDeleteClickListener == variableId) {
            setOnHotTabClickListener((View.OnClickListener) variable);
        }
        else if (BindingIds.selected == variableId) {
            setSelected((boolean) variable);
        }
        else if (BindingIds.onMoreClickListener == variableId) {
            setOnMoreClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.position);
        super.requestRebind();
    }
    @Override
    public void setOnLatestTabClickListener(@Nullable View.OnClickListener OnLatestTabClickListener) {
        this.mOnLatestTabClickListener = OnLatestTabClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.onAvatarClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnBackClickListener(@Nullable View.OnClickListener OnBackClickListener) {
        this.mOnBackClickListener = OnBackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnLikeClickListener(@Nullable View.OnClickListener OnLikeClickListener) {
        this.mOnLikeClickListener = OnLikeClickListener;
    }
    @Override
    public void setTopicItem(@Nullable DynamicTopicItemBean TopicItem) {
        this.mTopicItem = TopicItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.topicItem);
        super.requestRebind();
    }
    @Override
    public void setOnPublishClickListener(@Nullable View.OnClickListener OnPublishClickListener) {
        this.mOnPublishClickListener = OnPublishClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.onCommentClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnHotTabClickListener(@Nullable View.OnClickListener OnHotTabClickListener) {
        this.mOnHotTabClickListener = OnHotTabClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.onDeleteClickListener);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.selected);
        super.requestRebind();
    }
    @Override
    public void setOnMoreClickListener(@Nullable View.OnClickListener OnMoreClickListener) {
        this.mOnMoreClickListener = OnMoreClickListener;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter that runs while views are
        // being updated sets a fresh bit and gets its own later pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so a single pass works from one consistent set of values.
        int position = mPosition;
        android.view.View.OnClickListener onLatestTabClickListener = mOnLatestTabClickListener;
        android.view.View.OnClickListener onBackClickListener = mOnBackClickListener;
        DynamicTopicItemBean topicItem = mTopicItem;
        android.view.View.OnClickListener onPublishClickListener = mOnPublishClickListener;
        android.view.View.OnClickListener onHotTabClickListener = mOnHotTabClickListener;
        boolean selected = mSelected;
        boolean positionEqualsZero = false;
        boolean positionEqualsOne = false;
        int positionOneVisibility = 0;
        int positionZeroVisibility = 0;
        // Worked example: position 0 makes mboundView7 visible and mboundView6 selected, while
        // mboundView10 goes GONE and mboundView9 is deselected. Position 1 reverses all four. Any
        // other value hides both indicators and selects neither label.
        if ((dirtyFlags & 0x201L) != 0) {
            positionEqualsZero = position == 0;
            positionEqualsOne = position == 1;
            if ((dirtyFlags & 0x201L) != 0) {
                if (positionEqualsZero) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x201L) != 0) {
                if (positionEqualsOne) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                if (positionEqualsOne) {
                    positionOneVisibility = android.view.View.VISIBLE;
                }
                else {
                    positionOneVisibility = android.view.View.GONE;
                }
                if (positionEqualsZero) {
                    positionZeroVisibility = android.view.View.VISIBLE;
                }
                else {
                    positionZeroVisibility = android.view.View.GONE;
                }
        }
        String topicItemTitle = null;
        int topicItemVisibility = 0;
        String topicItemFormatDynamicFormatTopicTitleTopicItemTitle = null;
        boolean topicItemTitleJavaLangObjectNull = false;
        // With a topic titled T, the header shows the dynamic_format_topic_title string formatted
        // with T and is visible. With a null topic, the header is GONE and the title argument
        // passed to the format is null.
        if ((dirtyFlags & 0x210L) != 0) {
            if (topicItem != null) {
                topicItemTitle = topicItem.title;
            }

            topicItemTitleJavaLangObjectNull = (topicItem) == (null);
            if ((dirtyFlags & 0x210L) != 0) {
                if (topicItemTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                topicItemFormatDynamicFormatTopicTitleTopicItemTitle = mboundView2.getResources().getString(DynamicResources.Strings.dynamic_format_topic_title, topicItemTitle);
                if (topicItemTitleJavaLangObjectNull) {
                    topicItemVisibility = android.view.View.GONE;
                }
                else {
                    topicItemVisibility = android.view.View.VISIBLE;
                }
        }
        int selectedVisibility = 0;
        // true shows the container; false sets it to GONE, so it takes no space in the layout.
        if ((dirtyFlags & 0x280L) != 0) {
            if ((dirtyFlags & 0x280L) != 0) {
                if (selected) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                if (selected) {
                    selectedVisibility = android.view.View.VISIBLE;
                }
                else {
                    selectedVisibility = android.view.View.GONE;
                }
        }
        // The view writes use the same masks as the computations above, so a view is touched only
        // when one of its inputs or the full-rebind bit changed.
        if ((dirtyFlags & 0x280L) != 0) {
            this.container.setVisibility(selectedVisibility);
        }
        // A null listener removes whatever listener the back view had before.
        if ((dirtyFlags & 0x204L) != 0) {
            this.mboundView1.setOnClickListener(onBackClickListener);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.mboundView10.setVisibility(positionOneVisibility);
            this.mboundView6.setSelected(positionEqualsZero);
            this.mboundView7.setVisibility(positionZeroVisibility);
            this.mboundView9.setSelected(positionEqualsOne);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // Text and visibility both depend only on topicItem, so they share bit 0x10 and are
            // written together.
            TextViewBindingAdapter.setText(this.mboundView2, topicItemFormatDynamicFormatTopicTitleTopicItemTitle);
            this.mboundView2.setVisibility(topicItemVisibility);
        }
        // Each bound listener has its own bit, so replacing one listener rebinds only the view it
        // belongs to.
        if ((dirtyFlags & 0x220L) != 0) {
            this.mboundView3.setOnClickListener(onPublishClickListener);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.mboundView5.setOnClickListener(onLatestTabClickListener);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.mboundView8.setOnClickListener(onHotTabClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
