/*
 * Binds a UserGoldInfoBean and two click listeners to the account balance screen: the gold text, a
 * formatted diamond count, the back button and the exchange button. Each setter stores its value,
 * ORs one bit into mDirtyFlags under the instance lock, notifies and requests a rebind.
 * executeBindings() then takes and clears those bits and updates only the views whose mask they
 * hit. The bean is also observed through local field 0, so a change it reports with BR._all marks
 * bit 0x1 again. The constructor runs invalidateAll() last, so the first pass refreshes every
 * view.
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
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.account.BR;
import cn.alvezo.im.app.account.R;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.resource.ResourceHelper;

public class AccountBalanceBindingImpl extends AccountBalanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps refreshLayoutContent to slot 5, the only view found by id; slots 0 to 4 are tagged
     * views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayoutContent, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final TextView goldText;
    @NonNull
    private final TextView diamondCountText;
    @NonNull
    private final TextView exchangeButton;

    /**
     * The constructor's invalidateAll() replaces this with 0x8 before any binding pass.
     */
    private long mDirtyFlags = -1L;

    public AccountBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 is the number of slots, 0 to 5, that mapBindings fills.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: any pending bits give way to the single full-refresh bit 0x8,
            // which every mask in executeBindings() includes.
            mDirtyFlags = 0x8L;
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

    private AccountBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; id 0 is goldInfo, the only case in
        // onFieldChange(int, Object, int).
        super(bindingComponent, root, 1
                , (RefreshLayout) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.goldText = (TextView) bindings[2];
        this.goldText.setTag(null);
        this.diamondCountText = (TextView) bindings[3];
        this.diamondCountText.setTag(null);
        this.exchangeButton = (TextView) bindings[4];
        this.exchangeButton.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, because the rebind it requests reads them.
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that this layout has no such variable.
        if (BR.goldInfo == variableId) {
            setGoldInfo((cn.alvezo.library.repository.bean.UserGoldInfoBean) variable);
        } else if (BR.backClickListener == variableId) {
            // The back listener is keyed on BR.backClickListener and the exchange one on
            // BR.loadMoreClickListener. The notifications in their setters use the same ids.
            setBackClickListener((View.OnClickListener) variable);
        } else if (BR.loadMoreClickListener == variableId) {
            setExchangeClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoldInfo(@Nullable UserGoldInfoBean GoldInfo) {
        // Moves the observation to the new bean under local id 0 before the field is replaced, so
        // changes from the old bean stop marking bit 0x1.
        updateRegistration(0, GoldInfo);
        this.goldInfo = GoldInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.goldInfo);
        super.requestRebind();
    }

    @Override
    public void setBackClickListener(@Nullable View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.backClickListener);
        super.requestRebind();
    }

    @Override
    public void setExchangeClickListener(@Nullable View.OnClickListener ExchangeClickListener) {
        this.exchangeClickListener = ExchangeClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.loadMoreClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGoldInfo((cn.alvezo.library.repository.bean.UserGoldInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoldInfo(cn.alvezo.library.repository.bean.UserGoldInfoBean GoldInfo, int fieldId) {
        // A change reported with any other field id returns false and leaves the views as they
        // are.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter running during this pass
            // marks its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goldInfo1 = null;
        java.lang.String diamondCountString = null;
        cn.alvezo.library.repository.bean.UserGoldInfoBean goldInfo = this.goldInfo;
        java.lang.String goldInfoDiamondCount = null;
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        android.view.View.OnClickListener exchangeClickListener = this.exchangeClickListener;

        if ((dirtyFlags & 0x9L) != 0) {


            // With no bean both strings stay null, which clears goldText.
            if (goldInfo != null) {
                // read goldInfo.getGoldText()
                goldInfo1 = goldInfo.getGoldText();
                // read goldInfo.getDiamondCountText()
                goldInfoDiamondCount = goldInfo.getDiamondCountText();
            }


            // Formatted whenever 0x1 or 0x8 is set, even without a bean, in which case null is
            // passed as the format argument.
            diamondCountString = diamondCountText.getResources().getString(R.string.account_format_my_diamonds_count, goldInfoDiamondCount);
        }
        // Masks: 0x9 is goldInfo 0x1 plus 0x8, 0xa is back 0x2 plus 0x8, and 0xc is exchange
        // 0x4 plus 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            this.backButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.goldText, goldInfo1);
            TextViewBindingAdapter.setText(this.diamondCountText, diamondCountString);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The font depends on no variable, so it is applied only on a full refresh, after
            // construction or invalidateAll().
            ResourceHelper.setCustomTypeface(this.goldText, "HelveticaCdBd.ttf");
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.exchangeButton.setOnClickListener(exchangeClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): goldInfo
        flag 1 (0x2L): backClickListener
        flag 2 (0x4L): exchangeClickListener
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
