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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.BR;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;

/**
 * Tracks what changed in the long dirtyFlags. The setters set bits 0x1 to 0x100: goldInfo 0x1,
 * status 0x2, imageClickListener 0x4, gold 0x8, tag 0x10, content 0x20, hint 0x40, visibility
 * 0x80, exchange 0x100. Bit 0x200 means rebind everything. Higher bits are set only on the local
 * copy inside executeBindings.
 */
public class ActivityMallBindingImpl extends ActivityMallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These three views have ids but no expressions, so they are found by id at slots 11 to 13
        // rather than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.tvGoldTitle, 11);
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.refreshLayoutMall, 12);
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.recyclerViewMall, 13);
    }

    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final ImageView arrowView;
    @NonNull
    private final TextView goldLabel;
    @NonNull
    private final TextView exchangeLabel;
    @NonNull
    private final TextView tagLabel;
    @NonNull
    private final TextView hintLabel;
    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    private final ImageView statusIcon;



    public ActivityMallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 14 slots: 0 to 10 for views with expressions and 11 to 13 from the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }


    private ActivityMallBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One observable slot is reserved; goldInfo uses it through updateRegistration(0, ...).
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[13]
                , (RefreshLayout) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
        );
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag used to locate this view during mapping.
        rootLayout.setTag(null);
        imageView = (ImageView) bindings[1];
        imageView.setTag(null);
        arrowView = (ImageView) bindings[10];
        arrowView.setTag(null);
        goldLabel = (TextView) bindings[2];
        goldLabel.setTag(null);
        exchangeLabel = (TextView) bindings[4];
        exchangeLabel.setTag(null);
        tagLabel = (TextView) bindings[5];
        tagLabel.setTag(null);
        hintLabel = (TextView) bindings[6];
        hintLabel.setTag(null);
        contentLayout = (RelativeLayout) bindings[7];
        contentLayout.setTag(null);
        statusIcon = (ImageView) bindings[9];
        statusIcon.setTag(null);
        this.titleView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them. 0x200 alone is enough, because every
            // top-level check either includes that bit or depends on bits set from it.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A null status or visibility throws NullPointerException when unboxed. A value of another
        // type throws ClassCastException.
        if (BR.status == variableId) {
            setStatus((Integer) variable);
        } else if (BR.goldInfo == variableId) {
            setGoldInfo((cn.alvezo.library.repository.bean.UserGoldInfoBean) variable);
        } else if (BR.backClickListener == variableId) {
            setImageClickListener((View.OnClickListener) variable);
        } else if (BR.goldClickListener == variableId) {
            setGoldClickListener((View.OnClickListener) variable);
        } else if (BR.tagClickListener == variableId) {
            setTagClickListener((View.OnClickListener) variable);
        } else if (BR.contentClickListener == variableId) {
            setContentClickListener((View.OnClickListener) variable);
        } else if (BR.hintClickListener == variableId) {
            setHintClickListener((View.OnClickListener) variable);
        } else if (BR.visibility == variableId) {
            setVisibility((Integer) variable);
        } else if (BR.exchangeClickListener == variableId) {
            setExchangeClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        // False tells the caller this layout has no variable with that id.
        return variableSet;
    }

    @Override
    public void setStatus(int Status) {
        this.status = Status;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }


    @Override
    public void setGoldInfo(@Nullable cn.alvezo.library.repository.bean.UserGoldInfoBean GoldInfo) {
        // Moves the observer from the previous bean to this one, so changes the bean reports reach
        // onFieldChange on slot 0.
        updateRegistration(0, GoldInfo);
        this.goldInfo = GoldInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.goldInfo);
        super.requestRebind();
    }

    @Override
    public void setImageClickListener(@Nullable View.OnClickListener ImageClickListener) {
        this.imageClickListener = ImageClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.backClickListener);
        super.requestRebind();
    }

    @Override
    public void setGoldClickListener(@Nullable View.OnClickListener GoldClickListener) {
        this.goldClickListener = GoldClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.goldClickListener);
        super.requestRebind();
    }

    @Override
    public void setTagClickListener(@Nullable View.OnClickListener TagClickListener) {
        this.tagClickListener = TagClickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.tagClickListener);
        super.requestRebind();
    }

    @Override
    public void setContentClickListener(@Nullable View.OnClickListener ContentClickListener) {
        this.contentClickListener = ContentClickListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.contentClickListener);
        super.requestRebind();
    }

    @Override
    public void setHintClickListener(@Nullable View.OnClickListener HintClickListener) {
        this.hintClickListener = HintClickListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.hintClickListener);
        super.requestRebind();
    }

    @Override
    public void setVisibility(int Visibility) {
        this.visibility = Visibility;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.visibility);
        super.requestRebind();
    }

    @Override
    public void setExchangeClickListener(@Nullable View.OnClickListener ExchangeClickListener) {
        this.exchangeClickListener = ExchangeClickListener;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.exchangeClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onGoldInfoChanged((cn.alvezo.library.repository.bean.UserGoldInfoBean) object, fieldId);
        }
        return false;
    }

    private boolean onGoldInfoChanged(cn.alvezo.library.repository.bean.UserGoldInfoBean GoldInfo, int fieldId) {
        // Only a whole-object change notice marks goldInfo dirty. A notice for a single property
        // returns false and does not refresh the title.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter called during this pass then
        // sets a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean statusMall2 = false;
        boolean visibilityMall0 = false;
        boolean visibilityMall1 = false;
        int status = this.status;
        boolean statusMall3 = false;
        boolean statusMall1 = false;
        int statusIconVisibility = 0;
        int arrowVisibility = 0;
        java.lang.String goldInfoGoldTextAndroidXDatabindingDNull = null;
        UserGoldInfoBean goldInfo = this.goldInfo;
        android.view.View.OnClickListener tagClickListener = this.tagClickListener;
        android.view.View.OnClickListener imageClickListener = this.imageClickListener;
        android.view.View.OnClickListener goldClickListener = this.goldClickListener;
        android.view.View.OnClickListener hintClickListener = this.hintClickListener;
        android.view.View.OnClickListener exchangeClickListener = this.exchangeClickListener;
        int visibility = this.visibility;
        android.view.View.OnClickListener contentClickListener = this.contentClickListener;


        // 0x282 means status, visibility or all changed, and any of them recomputes both
        // visibilities. The branch bits record which side of status == 2 was taken, so the
        // visibility checks below run only when status is 2.
        if ((dirtyFlags & 0x282L) != 0) {
            statusMall2 = status == 2;
            if (statusMall2) {
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x10000L;
            }
            // The selected states depend on status alone, so a change to visibility only (0x80)
            // skips them.
            if ((dirtyFlags & 0x202L) != 0) {
                statusMall3 = status == 3;
                statusMall1 = status == 1;
            }
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // A null bean yields a null title text.
            goldInfoGoldTextAndroidXDatabindingDNull = (goldInfo) != null ? goldInfo.getGoldText() : null;
        }
        // the status icon and the arrow can only be shown while the status is 2
        if ((dirtyFlags & 0x22000L) != 0) {
            if ((dirtyFlags & 0x2000L) != 0) {
                visibilityMall0 = visibility == 0;
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                visibilityMall1 = visibility == 1;
            }
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // For example, status 2 with visibility 0 shows the icon and hides the arrow, and
            // status 2 with visibility 1 does the reverse. Any other status or visibility hides
            // both.
            boolean showStatusIcon = statusMall2 && visibilityMall0;
            boolean showArrow = statusMall2 && visibilityMall1;
            if (showStatusIcon) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            if (showArrow) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
            // INVISIBLE keeps the hidden view's space in the layout, so the row does not shift
            // when the state changes.
            statusIconVisibility = showStatusIcon ? View.VISIBLE : View.INVISIBLE;
            arrowVisibility = showArrow ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x204L) != 0) {
            imageView.setOnClickListener(imageClickListener);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            arrowView.setVisibility(arrowVisibility);
            statusIcon.setVisibility(statusIconVisibility);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            goldLabel.setOnClickListener(goldClickListener);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            tagLabel.setOnClickListener(tagClickListener);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            hintLabel.setOnClickListener(hintClickListener);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            exchangeLabel.setOnClickListener(exchangeClickListener);
        }
        // Status 1 selects the tag label, 2 the status view and 3 the hint label. Any other value,
        // such as 0, selects none.
        if ((dirtyFlags & 0x202L) != 0) {
            tagLabel.setSelected(statusMall1);
            hintLabel.setSelected(statusMall3);
            statusView.setSelected(statusMall2);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            contentLayout.setOnClickListener(contentClickListener);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // The gold text goes into titleView; goldTitle has no expression.
            TextViewBindingAdapter.setText(this.titleView, goldInfoGoldTextAndroidXDatabindingDNull);
        }
    }

}
