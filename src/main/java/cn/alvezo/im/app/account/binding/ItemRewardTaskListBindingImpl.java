/*
 * Fills a reward-task row: an icon, the task info and description texts, and two action views
 * whose visibility and click handlers depend on the task's completed flag. Each setter sets one
 * bit in mDirtyFlags: 0x1 for the icon, 0x2 for clickListener, 0x4 for rewardTask and 0x8 for
 * secondaryClickListener. invalidateAll sets 0x10. executeBindings tests each view group against
 * its own bit combined with 0x10, so changing one input leaves the other views untouched.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.BR;
import cn.alvezo.library.repository.bean.Achievement;

public class ItemRewardTaskListBindingImpl extends ItemRewardTaskListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The initial -1 is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;

    public ItemRewardTaskListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemRewardTaskListBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // Passes a local field count of 0 because no observable is watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Schedules the first pass with only the invalidate-all bit set, which satisfies every
        // check in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id is routed to its typed setter. An unknown id returns false, and a value of the
        // wrong type fails its cast.
        if (BR.iconDrawable == variableId) {
            setIconDrawable((Drawable) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.rewardTask == variableId) {
            setRewardTask((Achievement) variable);
        } else if (BR.secondaryClickListener == variableId) {
            setSecondaryClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIconDrawable(@Nullable Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.iconDrawable);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setRewardTask(@Nullable Achievement rewardTask) {
        this.rewardTask = rewardTask;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rewardTask);
        super.requestRebind();
    }

    @Override
    public void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener) {
        this.secondaryClickListener = secondaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.secondaryClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a setter that runs during the pass
        // schedules its own later rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable iconDrawable = this.iconDrawable;
        View.OnClickListener clickListener = this.clickListener;
        Achievement rewardTask = this.rewardTask;
        View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        java.lang.String rewardTaskDescription = null;
        boolean rewardTaskCompleted = false;
        int rewardTaskCompletedViewBINDING_4Int8 = 0;
        int rewardTaskCompletedViewBINDING_5Int8 = 0;
        java.lang.String rewardTaskInfo = null;

        // 0x14 means the task changed or everything was invalidated.
        if ((dirtyFlags & 0x14L) != 0) {

            // A null task leaves completed false, so view 4 becomes VISIBLE, view 5 becomes GONE,
            // and both texts are cleared.
            if (rewardTask != null) {
                // read rewardTask.description
                rewardTaskDescription = rewardTask.getDescription();
                // read rewardTask.completed
                rewardTaskCompleted = rewardTask.isCompleted();
                // read rewardTask.info
                rewardTaskInfo = rewardTask.info;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (rewardTaskCompleted) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }


            // read !rewardTask.completed ? View.GONE : View.VISIBLE
            rewardTaskCompletedViewBINDING_4Int8 = ((!rewardTaskCompleted) ? (View.GONE) : (View.VISIBLE));
            // read !rewardTask.completed ? View.VISIBLE : View.GONE
            rewardTaskCompletedViewBINDING_5Int8 = ((!rewardTaskCompleted) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x12 means clickListener changed or everything was invalidated. Only then is view 4's
        // listener replaced.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView4.setOnClickListener(clickListener);
        }
        // 0x18 means secondaryClickListener changed or everything was invalidated.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView5.setOnClickListener(secondaryClickListener);
        }
        // 0x11 means the icon changed or everything was invalidated. For example, setIconDrawable
        // alone gives 0x1, so only this block runs.
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, iconDrawable);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rewardTaskInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rewardTaskDescription);
            // The two visibilities are opposites. For a completed task, view 4 is GONE and view 5
            // is VISIBLE. For an incomplete task it is the other way round, so only one of the two
            // listeners can be reached.
            this.mboundView4.setVisibility(rewardTaskCompletedViewBINDING_5Int8);
            this.mboundView5.setVisibility(rewardTaskCompletedViewBINDING_4Int8);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // Returns false because no field is registered, so no change notification triggers a
        // rebind.
        return false;
    }
}
