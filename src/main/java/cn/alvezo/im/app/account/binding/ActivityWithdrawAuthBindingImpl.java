/*
 * Binds eight variables of the withdraw-auth layout to its views by recording changes as bits in
 * mDirtyFlags and applying them later in one pass. Each setter stores its value, sets its own bit
 * under a lock, notifies property listeners and asks for a rebind; executeBindings then takes and
 * clears the bits and updates only the views whose masks match. The bit 0x100, set by
 * invalidateAll, is part of every mask, so a full invalidation refreshes every view. firstText and
 * secondText decide the visibility of a PictureView and are passed to
 * ResourceHelper.setLocalPictureUrl, while thirdText is the only value shown as text.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;
import cn.alvezo.im.app.account.widget.WrapImageView;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class ActivityWithdrawAuthBindingImpl extends ActivityWithdrawAuthBinding {

    /**
     * No included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two ids reached by id rather than by tag to binding slots 8 and 9, just after the
     * eight tagged views in slots 0 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(AccountResources.IdRes.ivPositiveBackground, 8);
        sViewsWithIds.put(AccountResources.IdRes.ivReverseBackground, 9);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final ImageView ivBackground;
    @NonNull
    private final RelativeLayout rlPositive;
    @NonNull
    private final PictureView pvPositive;
    @NonNull
    private final RelativeLayout rlReverse;
    @NonNull
    private final PictureView pvReverse;
    @NonNull
    private final TextView tvPositiveText;
    @NonNull
    private final TextView tvReverseText;


    public ActivityWithdrawAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array: eight tagged views plus the two id-mapped image
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is the positive view and slot 9 the reverse, matching both sViewsWithIds and the
        // super constructor's parameter order; 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (WrapImageView) bindings[8], (WrapImageView) bindings[9]);
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view; each view below gets the same
        // treatment.
        this.llRoot.setTag(null);
        this.ivBackground = (ImageView) bindings[1];
        this.ivBackground.setTag(null);
        this.rlPositive = (RelativeLayout) bindings[2];
        this.rlPositive.setTag(null);
        this.pvPositive = (PictureView) bindings[3];
        this.pvPositive.setTag(null);
        this.rlReverse = (RelativeLayout) bindings[4];
        this.rlReverse.setTag(null);
        this.pvReverse = (PictureView) bindings[5];
        this.pvReverse.setTag(null);
        this.tvPositiveText = (TextView) bindings[6];
        this.tvPositiveText.setTag(null);
        this.tvReverseText = (TextView) bindings[7];
        this.tvReverseText.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x100 rather than or-ing it in; since every mask in executeBindings
     * includes 0x100, the next pass still updates all views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use, so a bit set on
        // another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a BR id to its typed setter and returns false for an id this layout does not
        // declare, so a caller can tell the value was ignored. A null value for enabled fails when
        // unboxed to boolean, and a value of the wrong type fails at its cast.
        boolean variableSet = true;
        if (BR.firstClickListener == variableId) {
            setFirstClickListener((View.OnClickListener) variable);
        } else if (BR.firstText == variableId) {
            setFirstText((String) variable);
        } else if (BR.secondClickListener == variableId) {
            setSecondClickListener((View.OnClickListener) variable);
        } else if (BR.thirdText == variableId) {
            setThirdText((String) variable);
        } else if (BR.thirdClickListener == variableId) {
            setThirdClickListener((View.OnClickListener) variable);
        } else if (BR.enabled == variableId) {
            setEnabled((boolean) variable);
        } else if (BR.secondText == variableId) {
            setSecondText((String) variable);
        } else if (BR.fourthClickListener == variableId) {
            setFourthClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstClickListener(@Nullable View.OnClickListener FirstClickListener) {
        this.firstClickListener = FirstClickListener;
        synchronized (this) {
            // Bit 0x1 belongs to firstClickListener; the setters below use 0x2 through 0x80 in the
            // order they appear, one bit each.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind is requested, so observers see the new value
        // through the getter while the views still show the old one until executeBindings runs.
        notifyPropertyChanged(BR.firstClickListener);
        super.requestRebind();
    }

    @Override
    public void setFirstText(@Nullable String FirstText) {
        this.firstText = FirstText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.firstText);
        super.requestRebind();
    }

    @Override
    public void setSecondClickListener(@Nullable View.OnClickListener SecondClickListener) {
        this.secondClickListener = SecondClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondClickListener);
        super.requestRebind();
    }

    @Override
    public void setThirdText(@Nullable String ThirdText) {
        this.thirdText = ThirdText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.thirdText);
        super.requestRebind();
    }

    @Override
    public void setThirdClickListener(@Nullable View.OnClickListener ThirdClickListener) {
        this.thirdClickListener = ThirdClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.thirdClickListener);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setSecondText(@Nullable String SecondText) {
        this.secondText = SecondText;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.secondText);
        super.requestRebind();
    }

    @Override
    public void setFourthClickListener(@Nullable View.OnClickListener FourthClickListener) {
        this.fourthClickListener = FourthClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.fourthClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and resets them to 0 inside the lock, so a setter that runs during this
        // pass sets fresh bits and requests another rebind instead of being cleared unseen.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        // get the value
        View.OnClickListener firstClickListener = this.firstClickListener;
        // Fields are read after the lock is released; a value set meanwhile is either picked up
        // now or applied by the next pass its bit requests.
        String firstText = this.firstText;
        View.OnClickListener secondClickListener = this.secondClickListener;
        String thirdText = this.thirdText;
        View.OnClickListener thirdClickListener = this.thirdClickListener;
        boolean enabled = this.enabled;
        String secondText = this.secondText;
        View.OnClickListener fourthClickListener = this.fourthClickListener;

        // check
        int viewFirstTextVisibility = 0;
        // Mask 0x102 is firstText's bit plus the full-invalidate bit. For example, after
        // setFirstText(null) the flags are 0x2, so this is true and the positive picture becomes
        // GONE; with a non-null string it becomes VISIBLE.
        boolean dirtyFirstText = (dirtyFlags & 0x102L) != 0;
        if (dirtyFirstText) {
            boolean firstTextNull = (firstText == null);
            if ((dirtyFlags & 0x102L) != 0) {
                if (firstTextNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            viewFirstTextVisibility = firstTextNull ? View.GONE : View.VISIBLE;
        }

        int viewSecondTextVisibility = 0;
        // Same test for secondText, whose bit is 0x40, driving the reverse picture.
        boolean dirtySecondText = (dirtyFlags & 0x140L) != 0;
        if (dirtySecondText) {
            boolean secondTextNull = (secondText == null);
            if ((dirtyFlags & 0x140L) != 0) {
                if (secondTextNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            viewSecondTextVisibility = secondTextNull ? View.GONE : View.VISIBLE;
        }

        // Each mask pairs one variable's bit with 0x100; 0x180 carries fourthClickListener's bit
        // 0x80. For example, after only setThirdText the flags are 0x8, so of these only dirtyText
        // is true and tvPositiveText alone is updated.
        boolean dirtyFThird = (dirtyFlags & 0x180L) != 0;
        boolean dirtyClickFirst = (dirtyFlags & 0x101L) != 0;
        boolean dirtyClickSecond = (dirtyFlags & 0x104L) != 0;
        boolean dirtyText = (dirtyFlags & 0x108L) != 0;
        boolean dirtyClickThird = (dirtyFlags & 0x110L) != 0;
        boolean dirtyEnabled = (dirtyFlags & 0x120L) != 0;

        if (dirtyClickFirst) {
            this.ivBackground.setOnClickListener(firstClickListener);
        }
        if (dirtyClickSecond) {
            this.rlPositive.setOnClickListener(secondClickListener);
        }
        if (dirtyClickThird) {
            this.rlReverse.setOnClickListener(thirdClickListener);
        }
        if (dirtyText) {
            TextViewBindingAdapter.setText(this.tvPositiveText, thirdText);
        }
        // enabled and fourthClickListener both target tvReverseText, one its enabled state and the
        // other its click listener.
        if (dirtyEnabled) {
            this.tvReverseText.setEnabled(enabled);
        }
        if (dirtyFirstText) {
            // Visibility is set before the picture call, and a null firstText still reaches
            // setLocalPictureUrl with the view already GONE.
            this.pvPositive.setVisibility(viewFirstTextVisibility);
            ResourceHelper.setLocalPictureUrl(this.pvPositive, firstText);
        }
        if (dirtySecondText) {
            this.pvReverse.setVisibility(viewSecondTextVisibility);
            ResourceHelper.setLocalPictureUrl(this.pvReverse, secondText);
        }
        if (dirtyFThird) {
            this.tvReverseText.setOnClickListener(fourthClickListener);
        }
    }

    /**
     * No observable fields are registered, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
