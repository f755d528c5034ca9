/*
 * A daily sign-in screen whose seven day slots each pair a reward view with a "received" view,
 * plus a sign button, a tomorrow line and three sections whose visibility follows one boolean
 * each. The constructor maps 29 slots: four views found by id go to the superclass and the tagged
 * ones to fields, and it ends with invalidateAll(). The setters, onFieldChange(int, Object, int)
 * and executeBindings() share mDirtyFlags under the instance lock. A setter marks a bit and
 * requests a rebind, and the pass takes and clears the bits before it touches any view. signInfo
 * is read at most once per pass: its checked-in state and a label and a checked flag for each day
 * 0 to 6.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;
import cn.alvezo.library.repository.bean.SignInfoBean;

/**
 * Binds a SignInfoBean, two click listeners and three boolean flags to a row of seven day views.
 * Each setter marks one bit in mDirtyFlags, and executeBindings() refreshes only the views behind the pending
 * bits: 0x1 signInfo, 0x2 setSignClickListener, 0x4 setBackClickListener, 0x8 rewardEnabled, 0x10
 * rewardGranted, 0x20 signedIn, 0x40 full refresh.
 */
public class AccountRewardBindingImpl extends AccountRewardBinding {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 25 to 28 are found by resource id; slots 0 to 24 are tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AccountResources.IdRes.toolbarReward, 25);
        sViewsWithIds.put(AccountResources.IdRes.recyclerViewNovice, 26);
        sViewsWithIds.put(AccountResources.IdRes.recyclerViewGrowUp, 27);
        sViewsWithIds.put(AccountResources.IdRes.recyclerViewDaily, 28);
    }

    @android.support.annotation.NonNull
    private final LinearLayout mRootLayout;
    @android.support.annotation.NonNull
    private final ImageView mBackIcon;
    /**
     * The field names don't tell the day. Reward and received views per day: 0
     * mDailyDate/mNoviceLabel, 1 mDailyDayLabel/mRewardDate, 2 mDailyReward/mNoviceReceived, 3
     * mNoviceDate/mGrowUpReceived, 4 mGrowUpDate/mDailyReceived, 5 mNoviceTip/mRewardReceived, 6
     * mDailyTip/mRewardTip.
     */
    @android.support.annotation.NonNull
    private final TextView mNoviceReceived;
    @android.support.annotation.NonNull
    private final TextView mNoviceDate;
    @android.support.annotation.NonNull
    private final TextView mGrowUpReceived;
    @android.support.annotation.NonNull
    private final TextView mGrowUpDate;
    @android.support.annotation.NonNull
    private final TextView mDailyReceived;
    @android.support.annotation.NonNull
    private final TextView mNoviceTip;
    @android.support.annotation.NonNull
    private final TextView mRewardReceived;
    @android.support.annotation.NonNull
    private final TextView mDailyTip;
    @android.support.annotation.NonNull
    private final TextView mRewardTip;
    /**
     * Shown and hidden together with mGrowUpLayout by rewardEnabled (bit 0x8).
     */
    @android.support.annotation.NonNull
    private final TextView mGrowUpDay;
    /**
     * Visible until today's check-in, then hidden; its listener follows bit 0x2.
     */
    @android.support.annotation.NonNull
    private final TextView mSignButton;
    @android.support.annotation.NonNull
    private final RelativeLayout mGrowUpLayout;
    /**
     * Shown and hidden together with mDailyLayout by rewardGranted (bit 0x10).
     */
    @android.support.annotation.NonNull
    private final TextView mDailyTitle;
    @android.support.annotation.NonNull
    private final RelativeLayout mDailyLayout;
    /**
     * Shown and hidden together with mRewardLayout by signedIn (bit 0x20).
     */
    @android.support.annotation.NonNull
    private final TextView mRewardTitle;
    @android.support.annotation.NonNull
    private final RelativeLayout mRewardLayout;
    /**
     * Carries the tomorrow reward text; it is shown only after today's check-in.
     */
    @android.support.annotation.NonNull
    private final TextView mTomorrowText;
    /**
     * Hidden whenever signInfo is null, whatever the other flags say.
     */
    @android.support.annotation.NonNull
    private final LinearLayout mTomorrowLayout;
    @android.support.annotation.NonNull
    private final TextView mDailyDate;
    @android.support.annotation.NonNull
    private final TextView mNoviceLabel;
    @android.support.annotation.NonNull
    private final TextView mDailyDayLabel;
    @android.support.annotation.NonNull
    private final TextView mRewardDate;
    @android.support.annotation.NonNull
    private final TextView mDailyReward;
    /**
     * Starts with every bit set, but the constructor replaces this with 0x40 through invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public AccountRewardBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 29 is the number of slots, 0 to 28, that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private AccountRewardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Id 0 is signInfo, the only id handled in
        // onFieldChange(int, Object, int). Slots go to the superclass in reverse order: 28 daily list, 27
        // grow-up list, 26 novice list, 25 toolbar.
        super(bindingComponent, root, 1, (RecyclerView) bindings[28], (RecyclerView) bindings[27], (RecyclerView) bindings[26],
                (Toolbar) bindings[25]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mBackIcon = (ImageView) bindings[1];
        this.mBackIcon.setTag(null);
        this.mNoviceReceived = (TextView) bindings[10];
        this.mNoviceReceived.setTag(null);
        this.mNoviceDate = (TextView) bindings[11];
        this.mNoviceDate.setTag(null);
        this.mGrowUpReceived = (TextView) bindings[12];
        this.mGrowUpReceived.setTag(null);
        this.mGrowUpDate = (TextView) bindings[13];
        this.mGrowUpDate.setTag(null);
        this.mDailyReceived = (TextView) bindings[14];
        this.mDailyReceived.setTag(null);
        this.mNoviceTip = (TextView) bindings[15];
        this.mNoviceTip.setTag(null);
        this.mRewardReceived = (TextView) bindings[16];
        this.mRewardReceived.setTag(null);
        this.mDailyTip = (TextView) bindings[17];
        this.mDailyTip.setTag(null);
        this.mRewardTip = (TextView) bindings[18];
        this.mRewardTip.setTag(null);
        this.mGrowUpDay = (TextView) bindings[19];
        this.mGrowUpDay.setTag(null);
        this.mSignButton = (TextView) bindings[2];
        this.mSignButton.setTag(null);
        this.mGrowUpLayout = (RelativeLayout) bindings[20];
        this.mGrowUpLayout.setTag(null);
        this.mDailyTitle = (TextView) bindings[21];
        this.mDailyTitle.setTag(null);
        this.mDailyLayout = (RelativeLayout) bindings[22];
        this.mDailyLayout.setTag(null);
        this.mRewardTitle = (TextView) bindings[23];
        this.mRewardTitle.setTag(null);
        this.mRewardLayout = (RelativeLayout) bindings[24];
        this.mRewardLayout.setTag(null);
        this.mTomorrowText = (TextView) bindings[3];
        this.mTomorrowText.setTag(null);
        this.mTomorrowLayout = (LinearLayout) bindings[4];
        this.mTomorrowLayout.setTag(null);
        this.mDailyDate = (TextView) bindings[5];
        this.mDailyDate.setTag(null);
        this.mNoviceLabel = (TextView) bindings[6];
        this.mNoviceLabel.setTag(null);
        this.mDailyDayLabel = (TextView) bindings[7];
        this.mDailyDayLabel.setTag(null);
        this.mRewardDate = (TextView) bindings[8];
        this.mRewardDate.setTag(null);
        this.mDailyReward = (TextView) bindings[9];
        this.mDailyReward.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, because the rebind it requests reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: pending bits give way to 0x40, which every mask in
            // executeBindings() contains (0x41, 0x42, 0x44, 0x48, 0x50, 0x60 and 0x40), so the
            // next pass updates all views.
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object value) {
        // The sign listener is keyed on BR.codeClickListener and the back listener on
        // BR.iconClickListener; their setters notify with the same ids.
        if (BR.codeClickListener == variableId) {
            setSignClickListener((View.OnClickListener) value);
        } else if (BR.iconClickListener == variableId) {
            setBackClickListener((View.OnClickListener) value);
        } else if (BR.signInfo == variableId) {
            setSignInfo((SignInfoBean) value);
        } else if (BR.rewardEnabled == variableId) {
            // The value is cast to Boolean and unboxed into a boolean parameter, so null throws
            // NullPointerException and another type throws ClassCastException.
            setRewardEnabled((Boolean) value);
        } else if (BR.rewardGranted == variableId) {
            setRewardGranted((Boolean) value);
        } else if (BR.signedIn == variableId) {
            setSignedIn((Boolean) value);
        } else {
            // Unknown ids return false, so the caller can tell that this layout has no such
            // variable.
            return false;
        }
        return true;
    }

    @Override
    public void setSignClickListener(@android.support.annotation.Nullable View.OnClickListener signClickListener) {
        this.signClickListener = signClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.codeClickListener);
        super.requestRebind();
    }

    @Override
    public void setBackClickListener(@android.support.annotation.Nullable View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.iconClickListener);
        super.requestRebind();
    }

    @Override
    public void setSignInfo(@android.support.annotation.Nullable SignInfoBean signInfo) {
        // Local field id 0 is reserved for signInfo, matching case 0 in onFieldChange(int, Object, int).
        updateRegistration(0, signInfo);
        this.signInfo = signInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.signInfo);
        super.requestRebind();
    }

    @Override
    public void setRewardEnabled(boolean rewardEnabled) {
        // Bit 0x8 refreshes only mGrowUpDay and mGrowUpLayout.
        this.rewardEnabled = rewardEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rewardEnabled);
        super.requestRebind();
    }

    @Override
    public void setRewardGranted(boolean rewardGranted) {
        // Bit 0x10 refreshes only mDailyTitle and mDailyLayout.
        this.rewardGranted = rewardGranted;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.rewardGranted);
        super.requestRebind();
    }

    @Override
    public void setSignedIn(boolean signedIn) {
        // Bit 0x20 refreshes only mRewardTitle and mRewardLayout.
        this.signedIn = signedIn;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.signedIn);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSignInfo((SignInfoBean) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSignInfo(SignInfoBean signInfo, int fieldId) {
        // Only a whole-object change re-marks 0x1; a change reported with any other field id
        // returns false, and the day views keep their old values.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter running during this pass
            // marks its bit for the next pass instead of having it wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener signClickListener = this.signClickListener;
        View.OnClickListener backClickListener = this.backClickListener;
        SignInfoBean signInfo = this.signInfo;
        boolean rewardEnabled = this.rewardEnabled;
        boolean rewardGranted = this.rewardGranted;
        boolean signedIn = this.signedIn;
        String tomorrowText = null;
        String dayZeroReward = null;
        String dayOneReward = null;
        String dayTwoReward = null;
        String dayThreeReward = null;
        String dayFourReward = null;
        String dayFiveReward = null;
        String daySixReward = null;
        String dayZeroReceivedText = null;
        String dayOneReceivedText = null;
        String dayTwoReceivedText = null;
        String dayThreeReceivedText = null;
        String dayFourReceivedText = null;
        String dayFiveReceivedText = null;
        String daySixReceivedText = null;
        int tomorrowTextVisibility = 0;
        int signButtonVisibility = 0;
        int tomorrowLayoutVisibility = 0;
        int dayZeroRewardVisibility = 0;
        int dayZeroReceivedVisibility = 0;
        int dayOneRewardVisibility = 0;
        int dayOneReceivedVisibility = 0;
        int dayTwoRewardVisibility = 0;
        int dayTwoReceivedVisibility = 0;
        int dayThreeRewardVisibility = 0;
        int dayThreeReceivedVisibility = 0;
        int dayFourRewardVisibility = 0;
        int dayFourReceivedVisibility = 0;
        int dayFiveRewardVisibility = 0;
        int dayFiveReceivedVisibility = 0;
        int daySixRewardVisibility = 0;
        int daySixReceivedVisibility = 0;
        // Runs for a new or changed signInfo or a full refresh. With no bean, every checked flag
        // stays false and every label null, so each day shows its empty reward view and the sign
        // button is visible.
        if ((dirtyFlags & 0x41L) != 0) {
            String tomorrowReward = null;
            boolean todaySigned = false;
            boolean dayZeroSigned = false;
            boolean dayOneSigned = false;
            boolean dayTwoSigned = false;
            boolean dayThreeSigned = false;
            boolean dayFourSigned = false;
            boolean dayFiveSigned = false;
            boolean daySixSigned = false;
            // Each day's label and checked flag come from the bean by index, 0 to 6;
            // getCurrentLabel() feeds only the tomorrow text.
            if (signInfo != null) {
                todaySigned = signInfo.isCheckedIn();
                dayFourReward = signInfo.getDayLabel(4);
                dayTwoReward = signInfo.getDayLabel(2);
                daySixReward = signInfo.getDayLabel(6);
                dayZeroSigned = signInfo.isDayChecked(0);
                dayThreeSigned = signInfo.isDayChecked(3);
                dayFiveSigned = signInfo.isDayChecked(5);
                dayOneReward = signInfo.getDayLabel(1);
                dayThreeReward = signInfo.getDayLabel(3);
                dayOneSigned = signInfo.isDayChecked(1);
                dayFiveReward = signInfo.getDayLabel(5);
                tomorrowReward = signInfo.getCurrentLabel();
                dayTwoSigned = signInfo.isDayChecked(2);
                daySixSigned = signInfo.isDayChecked(6);
                dayZeroReward = signInfo.getDayLabel(0);
                dayFourSigned = signInfo.isDayChecked(4);
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (todaySigned) {
                    dirtyFlags |= 0x100000000L | 0x1000000000L;
                } else {
                    dirtyFlags |= 0x80000000L | 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (dayZeroSigned) {
                    dirtyFlags |= 0x1000L | 0x400000000L;
                } else {
                    dirtyFlags |= 0x800L | 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (dayThreeSigned) {
                    dirtyFlags |= 0x400L | 0x4000000000L;
                } else {
                    dirtyFlags |= 0x200L | 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (dayFiveSigned) {
                    dirtyFlags |= 0x4000L | 0x10000L;
                } else {
                    dirtyFlags |= 0x2000L | 0x8000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (dayOneSigned) {
                    dirtyFlags |= 0x100000L | 0x10000000000L;
                } else {
                    dirtyFlags |= 0x80000L | 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (dayTwoSigned) {
                    dirtyFlags |= 0x40000L | 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000L | 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (daySixSigned) {
                    dirtyFlags |= 0x400000L | 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000L | 0x200000000000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (dayFourSigned) {
                    dirtyFlags |= 0x10000000L | 0x40000000000L;
                } else {
                    dirtyFlags |= 0x8000000L | 0x20000000000L;
                }
            }
            // Decides only mTomorrowLayout: no bean hides the whole tomorrow row.
            boolean signInfoIsNull = signInfo == null;
            if ((dirtyFlags & 0x41L) != 0) {
                if (signInfoIsNull) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // Each day shows its reward until signed, then the received text instead
            tomorrowTextVisibility = todaySigned ? View.VISIBLE : View.GONE;
            // Sign button and tomorrow text are opposites. For example, with isCheckedIn() true
            // the button is GONE and the tomorrow text VISIBLE; before check-in it is the other
            // way round.
            signButtonVisibility = todaySigned ? View.GONE : View.VISIBLE;
            // For a day checked at index 0, mDailyDate (reward) is GONE and mNoviceLabel
            // (received) VISIBLE; an unchecked day gets the reverse. Days 1 to 6 follow the same
            // pattern.
            dayZeroRewardVisibility = dayZeroSigned ? View.GONE : View.VISIBLE;
            dayZeroReceivedVisibility = dayZeroSigned ? View.VISIBLE : View.GONE;
            dayThreeReceivedVisibility = dayThreeSigned ? View.VISIBLE : View.GONE;
            dayThreeRewardVisibility = dayThreeSigned ? View.GONE : View.VISIBLE;
            dayFiveReceivedVisibility = dayFiveSigned ? View.VISIBLE : View.GONE;
            dayFiveRewardVisibility = dayFiveSigned ? View.GONE : View.VISIBLE;
            dayOneRewardVisibility = dayOneSigned ? View.GONE : View.VISIBLE;
            dayOneReceivedVisibility = dayOneSigned ? View.VISIBLE : View.GONE;
            // Formatted even before check-in, while the text is hidden; without a bean the label
            // argument is null.
            tomorrowText = mTomorrowText.getResources().getString(AccountResources.StringRes.account_format_tomorrow_sign_reword, tomorrowReward);
            dayTwoRewardVisibility = dayTwoSigned ? View.GONE : View.VISIBLE;
            dayTwoReceivedVisibility = dayTwoSigned ? View.VISIBLE : View.GONE;
            daySixRewardVisibility = daySixSigned ? View.GONE : View.VISIBLE;
            daySixReceivedVisibility = daySixSigned ? View.VISIBLE : View.GONE;
            // The view is only a route to Resources. All seven received texts use the same format
            // string, each with its own day's label.
            dayOneReceivedText = mRewardDate.getResources().getString(AccountResources.StringRes.account_format_sign_already_receive, dayOneReward);
            dayThreeReceivedText = mGrowUpReceived.getResources().getString(AccountResources.StringRes.account_format_sign_already_receive, dayThreeReward);
            dayZeroReceivedText = mNoviceLabel.getResources().getString(AccountResources.StringRes.account_format_sign_already_receive, dayZeroReward);
            dayTwoReceivedText = mNoviceReceived.getResources().getString(AccountResources.StringRes.account_format_sign_already_receive, dayTwoReward);
            dayFourReceivedText = mDailyReceived.getResources().getString(AccountResources.StringRes.account_format_sign_already_receive, dayFourReward);
            daySixReceivedText = mRewardTip.getResources().getString(AccountResources.StringRes.account_format_sign_already_receive, daySixReward);
            dayFiveReceivedText = mRewardReceived.getResources().getString(AccountResources.StringRes.account_format_sign_already_receive, dayFiveReward);
            dayFourReceivedVisibility = dayFourSigned ? View.VISIBLE : View.GONE;
            dayFourRewardVisibility = dayFourSigned ? View.GONE : View.VISIBLE;
            // Computed from the null check alone, so a bean with nothing checked still shows the
            // row.
            tomorrowLayoutVisibility = signInfoIsNull ? View.GONE : View.VISIBLE;
        }
        int growUpVisibility = 0;
        if ((dirtyFlags & 0x48L) != 0) {
            if ((dirtyFlags & 0x48L) != 0) {
                if (rewardEnabled) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            // One value drives both mGrowUpDay and mGrowUpLayout.
            growUpVisibility = rewardEnabled ? View.VISIBLE : View.GONE;
        }
        int dailyVisibility = 0;
        if ((dirtyFlags & 0x50L) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                if (rewardGranted) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            // One value drives both mDailyTitle and mDailyLayout.
            dailyVisibility = rewardGranted ? View.VISIBLE : View.GONE;
        }
        int rewardVisibility = 0;
        if ((dirtyFlags & 0x60L) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                if (signedIn) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // One value drives both mRewardTitle and mRewardLayout.
            rewardVisibility = signedIn ? View.VISIBLE : View.GONE;
        }
        // The back icon listener follows bit 0x4, which setBackClickListener sets.
        if ((dirtyFlags & 0x44L) != 0) {
            this.mBackIcon.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Writes all fourteen day views plus the sign button and tomorrow views in one block,
            // so a day's reward view and received view always change in the same pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mNoviceReceived, dayTwoReceivedText);
            this.mNoviceReceived.setVisibility(dayTwoReceivedVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mNoviceDate, dayThreeReward);
            this.mNoviceDate.setVisibility(dayThreeRewardVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mGrowUpReceived, dayThreeReceivedText);
            this.mGrowUpReceived.setVisibility(dayThreeReceivedVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mGrowUpDate, dayFourReward);
            this.mGrowUpDate.setVisibility(dayFourRewardVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mDailyReceived, dayFourReceivedText);
            this.mDailyReceived.setVisibility(dayFourReceivedVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mNoviceTip, dayFiveReward);
            this.mNoviceTip.setVisibility(dayFiveRewardVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mRewardReceived, dayFiveReceivedText);
            this.mRewardReceived.setVisibility(dayFiveReceivedVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mDailyTip, daySixReward);
            this.mDailyTip.setVisibility(daySixRewardVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mRewardTip, daySixReceivedText);
            this.mRewardTip.setVisibility(daySixReceivedVisibility);
            this.mSignButton.setVisibility(signButtonVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTomorrowText, tomorrowText);
            this.mTomorrowText.setVisibility(tomorrowTextVisibility);
            // Without this the tomorrow row could stay visible after signInfo is set back to null.
            this.mTomorrowLayout.setVisibility(tomorrowLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mDailyDate, dayZeroReward);
            this.mDailyDate.setVisibility(dayZeroRewardVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mNoviceLabel, dayZeroReceivedText);
            this.mNoviceLabel.setVisibility(dayZeroReceivedVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mDailyDayLabel, dayOneReward);
            this.mDailyDayLabel.setVisibility(dayOneRewardVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mRewardDate, dayOneReceivedText);
            this.mRewardDate.setVisibility(dayOneReceivedVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mDailyReward, dayTwoReward);
            this.mDailyReward.setVisibility(dayTwoRewardVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // A pass that only flips rewardEnabled reaches this block and none of the day views.
            this.mGrowUpDay.setVisibility(growUpVisibility);
            this.mGrowUpLayout.setVisibility(growUpVisibility);
        }
        // The sign button listener follows bit 0x2, which setSignClickListener sets.
        if ((dirtyFlags & 0x42L) != 0) {
            this.mSignButton.setOnClickListener(signClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Written only when rewardGranted changes or on a full refresh.
            this.mDailyTitle.setVisibility(dailyVisibility);
            this.mDailyLayout.setVisibility(dailyVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Written only when signedIn changes or on a full refresh.
            this.mRewardTitle.setVisibility(rewardVisibility);
            this.mRewardLayout.setVisibility(rewardVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // No setter marks 0x40, so mTomorrowText is selected only after construction or
            // invalidateAll().
            this.mTomorrowText.setSelected(true);
        }
    }
}
