/*
 * Binds a diamond recharge screen's layout to eight variables: three click listeners for back,
 * recharge and exchange, two for the WeChat and Alipay rows, two selection flags and a diamond
 * count string. Each setter stores its value in a field inherited from RechargeDiamondsBinding,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and pushes only the changed values onto the views. The constructor runs
 * invalidateAll, so the first pass pushes every value.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.BR;
import cn.alvezo.im.app.account.R;

public class RechargeDiamondsBindingImpl extends RechargeDiamondsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The refresh layout and recycler view are found by resource id and stored at indexes 9
        // and 10; the other views fill indexes 0 to 8 of the same array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayoutContent, 9);
        sViewsWithIds.put(R.id.recyclerViewRecharge, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final TextView diamondCountView;
    @NonNull
    private final LinearLayout wechatLayout;
    @NonNull
    private final ImageView wechatCheckIcon;
    @NonNull
    private final LinearLayout alipayLayout;
    @NonNull
    private final ImageView alipayCheckIcon;
    @NonNull
    private final TextView rechargeButton;
    @NonNull
    private final TextView exchangeButton;

    /**
     * Each bit marks one variable as changed, following the flag mapping at the end of the class;
     * bit 0x100 forces every view to update.
     */
    private long mDirtyFlags = -1L;

    public RechargeDiamondsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Eleven slots are needed because the highest view index used is 10.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough here, because each check in
            // executeBindings also tests 0x100, so any bits dropped are still covered.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the 0x100 set by the constructor, means executeBindings
            // has not yet run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private RechargeDiamondsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is the number of observable fields this binding tracks, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[10]
                , (RefreshLayout) bindings[9]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags that were used to find these views, so they no longer look like binding
        // placeholders.
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.diamondCountView = (TextView) bindings[2];
        this.diamondCountView.setTag(null);
        this.wechatLayout = (LinearLayout) bindings[3];
        this.wechatLayout.setTag(null);
        this.wechatCheckIcon = (ImageView) bindings[4];
        this.wechatCheckIcon.setTag(null);
        this.alipayLayout = (LinearLayout) bindings[5];
        this.alipayLayout.setTag(null);
        this.alipayCheckIcon = (ImageView) bindings[6];
        this.alipayCheckIcon.setTag(null);
        this.rechargeButton = (TextView) bindings[7];
        this.rechargeButton.setTag(null);
        this.exchangeButton = (TextView) bindings[8];
        this.exchangeButton.setTag(null);
        setRootTag(root);
        // Must come after every view field is assigned, since the pass it schedules writes to all
        // of them.
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each BR id is routed to one setter, but the id names do not always match the setter. For
        // example, BR.refreshing sets alipaySelected, BR.loading sets wechatSelected and
        // BR.loadMoreClickListener sets the exchange listener. Callers going through setVariable
        // must use these ids.
        if (BR.backClickListener == variableId) {
            setBackClickListener((View.OnClickListener) variable);
        } else if (BR.refreshing == variableId) {
            // Unboxing cast: passing null for alipaySelected or wechatSelected throws NullPointerException
            // here.
            setAlipaySelected((boolean) variable);
        } else if (BR.diamondCount == variableId) {
            setDiamondCount((String) variable);
        } else if (BR.retryClickListener == variableId) {
            setRechargeClickListener((View.OnClickListener) variable);
        } else if (BR.rechargeClickListener == variableId) {
            setWechatClickListener((View.OnClickListener) variable);
        } else if (BR.payClickListener == variableId) {
            setAlipayClickListener((View.OnClickListener) variable);
        } else if (BR.loading == variableId) {
            setWechatSelected((boolean) variable);
        } else if (BR.loadMoreClickListener == variableId) {
            setExchangeClickListener((View.OnClickListener) variable);
        } else {
            // An unknown id returns false without touching any state, letting the caller try
            // another binding.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBackClickListener(@Nullable View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized (this) {
            // The lock guards only the flag update; executeBindings reads and clears the same
            // field under the same lock.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under BR.backClickListener; the other setters notify under the same
        // BR id that setVariable maps to them.
        notifyPropertyChanged(BR.backClickListener);
        super.requestRebind();
    }

    @Override
    public void setAlipaySelected(boolean alipaySelected) {
        this.alipaySelected = alipaySelected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.refreshing);
        super.requestRebind();
    }

    @Override
    public void setDiamondCount(@Nullable String DiamondCount) {
        this.diamondCount = DiamondCount;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.diamondCount);
        super.requestRebind();
    }

    @Override
    public void setRechargeClickListener(@Nullable View.OnClickListener rechargeClickListener) {
        this.rechargeClickListener = rechargeClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.retryClickListener);
        super.requestRebind();
    }

    @Override
    public void setWechatClickListener(@Nullable View.OnClickListener wechatClickListener) {
        this.wechatClickListener = wechatClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.rechargeClickListener);
        super.requestRebind();
    }

    @Override
    public void setAlipayClickListener(@Nullable View.OnClickListener alipayClickListener) {
        this.alipayClickListener = alipayClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.payClickListener);
        super.requestRebind();
    }

    @Override
    public void setWechatSelected(boolean wechatSelected) {
        this.wechatSelected = wechatSelected;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setExchangeClickListener(@Nullable View.OnClickListener exchangeClickListener) {
        this.exchangeClickListener = exchangeClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.loadMoreClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change ever triggers a rebind through
        // this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter running during this pass
        // sets fresh bits and schedules a further rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so every view in this pass sees one consistent set
        // of values.
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        boolean alipaySelected = this.alipaySelected;
        java.lang.String diamondCount = this.diamondCount;
        android.view.View.OnClickListener rechargeClickListener = this.rechargeClickListener;
        android.view.View.OnClickListener wechatClickListener = this.wechatClickListener;
        android.view.View.OnClickListener alipayClickListener = this.alipayClickListener;
        boolean wechatSelected = this.wechatSelected;
        android.view.View.OnClickListener exchangeClickListener = this.exchangeClickListener;

        // Each test ORs one variable's bit with 0x100. For example, after only setDiamondCount the
        // flags are 0x4: only 0x104 matches, so just the count text is rewritten. After
        // invalidateAll the flags are 0x100, so all eight checks pass.
        if ((dirtyFlags & 0x101L) != 0) {
            this.backButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // The adapter is used instead of a direct setText call; a null count string is passed
            // through unchanged.
            TextViewBindingAdapter.setText(this.diamondCountView, diamondCount);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.wechatLayout.setOnClickListener(wechatClickListener);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // wechatSelected and alipaySelected drive the selected state of the icons, not their visibility.
            this.wechatCheckIcon.setSelected(wechatSelected);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.alipayLayout.setOnClickListener(alipayClickListener);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.alipayCheckIcon.setSelected(alipaySelected);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.rechargeButton.setOnClickListener(rechargeClickListener);
        }
        // Bit 0x80 is the highest variable bit, so this is the last view update of the pass.
        if ((dirtyFlags & 0x180L) != 0) {
            this.exchangeButton.setOnClickListener(exchangeClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): backClickListener
        flag 1 (0x2L): alipaySelected
        flag 2 (0x4L): diamondCount
        flag 3 (0x8L): rechargeClickListener
        flag 4 (0x10L): wechatClickListener
        flag 5 (0x20L): alipayClickListener
        flag 6 (0x40L): wechatSelected
        flag 7 (0x80L): exchangeClickListener
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
