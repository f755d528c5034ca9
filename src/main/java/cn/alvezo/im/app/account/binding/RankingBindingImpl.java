/*
 * Pushes the ranking screen's seven bound values onto its views. Each setter records a value and a
 * dirty bit under the object's lock and schedules a rebind. executeBindings then takes and clears
 * all pending bits in one locked step, and updates only the views whose own bit or the full-rebind
 * bit is set. Click listeners go straight to their views, tabIndex becomes the visibility of four
 * labels and two icons, and mode becomes the selected state of the two tab headers. Thirteen views
 * are mapped: twelve are kept here and the view pager is handed to the superclass.
 */
package cn.alvezo.im.app.account.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.BR;

/**
 * Dirty bits: 0x1 tabIndex, 0x2 backClickListener, 0x4 firstTabClickListener, 0x8
 * sendRankClickListener, 0x10 secondTabClickListener, 0x20 receiveRankClickListener,
 * 0x40 mode, 0x80 full rebind. Each mask in executeBindings is one field's bit ORed with 0x80.
 */
public class RankingBindingImpl extends RankingBinding {

    /**
     * There are no included layouts, so none of the thirteen slots holds a nested binding.
     */
    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view pager has no binding expression, so it is found by its id and placed in slot
        // 12, the last of the thirteen slots that mapBindings fills.
        sViewsWithIds.put(AccountResources.IdRes.viewPagerRanking, 12);
    }
    // views
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final ImageView backImage;
    @android.support.annotation.NonNull
    private final TextView firstTab;
    @android.support.annotation.NonNull
    private final TextView secondTab;
    @android.support.annotation.NonNull
    private final FrameLayout receiveRankContainer;
    @android.support.annotation.NonNull
    private final TextView firstLabel;
    @android.support.annotation.NonNull
    private final TextView secondLabel;
    @android.support.annotation.NonNull
    private final ImageView secondIcon;
    @android.support.annotation.NonNull
    private final FrameLayout sendRankContainer;
    @android.support.annotation.NonNull
    private final TextView thirdLabel;
    @android.support.annotation.NonNull
    private final TextView fourthLabel;
    @android.support.annotation.NonNull
    private final ImageView thirdIcon;
    // dirty flag
    private long mDirtyFlags = -1L;

    public RankingBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root_) {
        // Slot order is 0 root, 1 back image, 2 receive container, 3 to 5 the first label, second
        // label and second icon, 6 send container, 7 to 9 the third label, fourth label and third
        // icon, 10 and 11 the two tabs, and 12 the view pager.
        this(bindingComponent, root_, mapBindings(bindingComponent, root_, 13, sIncludes, sViewsWithIds));
    }
    private RankingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Zero local fields, so no observable object is watched and onFieldChange has nothing to
        // handle.
        super(bindingComponent, root_, 0
            , (android.support.v4.view.ViewPager) bindings[12]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each mapped view's tag is cleared once the view is held in its field.
        this.rootLayout.setTag(null);
        this.backImage = (ImageView) bindings[1];
        this.backImage.setTag(null);
        this.firstTab = (TextView) bindings[10];
        this.firstTab.setTag(null);
        this.secondTab = (TextView) bindings[11];
        this.secondTab.setTag(null);
        this.receiveRankContainer = (FrameLayout) bindings[2];
        this.receiveRankContainer.setTag(null);
        this.firstLabel = (TextView) bindings[3];
        this.firstLabel.setTag(null);
        this.secondLabel = (TextView) bindings[4];
        this.secondLabel.setTag(null);
        this.secondIcon = (ImageView) bindings[5];
        this.secondIcon.setTag(null);
        this.sendRankContainer = (FrameLayout) bindings[6];
        this.sendRankContainer.setTag(null);
        this.thirdLabel = (TextView) bindings[7];
        this.thirdLabel.setTag(null);
        this.fourthLabel = (TextView) bindings[8];
        this.fourthLabel.setTag(null);
        this.thirdIcon = (ImageView) bindings[9];
        this.thirdIcon.setTag(null);
        setRootTag(root_);
        // Starts with only the full-rebind bit set, so the first executeBindings applies every
        // value, including the defaults tabIndex 0 and mode 0. That hides the first label, shows
        // the second label and its icon, and selects the first tab.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them, which drops any per-field bits; the
            // full-rebind bit already covers them.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set by a setter or invalidateAll, until executeBindings clears
            // them.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on the BR id. The back, send-rank and receive-rank listeners arrive under
        // iconClickListener, secondContainerClickListener and firstContainerClickListener. The int
        // casts unbox, so a null value for tabIndex or mode throws. An unknown id returns false
        // and changes nothing.
        if (BR.tabIndex == variableId) {
            setTabIndex((int) variable);
        }
        else if (BR.iconClickListener == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.firstTabClickListener == variableId) {
            setFirstTabClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.secondContainerClickListener == variableId) {
            setSendRankClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.secondTabClickListener == variableId) {
            setSecondTabClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.firstContainerClickListener == variableId) {
            setReceiveRankClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.mode == variableId) {
            setMode((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabIndex(int TabIndex) {
        this.tabIndex = TabIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Each setter notifies under the same BR id that setVariable uses for it; for example,
        // setBackClickListener reports BR.iconClickListener.
        notifyPropertyChanged(BR.tabIndex);
        super.requestRebind();
    }
    @Override
    public void setBackClickListener(@android.support.annotation.Nullable View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.iconClickListener);
        super.requestRebind();
    }
    @Override
    public void setFirstTabClickListener(@android.support.annotation.Nullable View.OnClickListener FirstTabClickListener) {
        this.firstTabClickListener = FirstTabClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.firstTabClickListener);
        super.requestRebind();
    }
    @Override
    public void setSendRankClickListener(@android.support.annotation.Nullable View.OnClickListener SendRankClickListener) {
        this.sendRankClickListener = SendRankClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.secondContainerClickListener);
        super.requestRebind();
    }
    @Override
    public void setSecondTabClickListener(@android.support.annotation.Nullable View.OnClickListener SecondTabClickListener) {
        this.secondTabClickListener = SecondTabClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.secondTabClickListener);
        super.requestRebind();
    }
    @Override
    public void setReceiveRankClickListener(@android.support.annotation.Nullable View.OnClickListener ReceiveRankClickListener) {
        this.receiveRankClickListener = ReceiveRankClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.firstContainerClickListener);
        super.requestRebind();
    }
    @Override
    public void setMode(int Mode) {
        this.mode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.mode);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A setter that runs after this point
            // sets its bit again and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int tabIndex = this.tabIndex;
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        android.view.View.OnClickListener firstTabClickListener = this.firstTabClickListener;
        android.view.View.OnClickListener sendRankClickListener = this.sendRankClickListener;
        android.view.View.OnClickListener secondTabClickListener = this.secondTabClickListener;
        android.view.View.OnClickListener receiveRankClickListener = this.receiveRankClickListener;
        boolean tabIndexIs0 = false;
        int mode = this.mode;
        boolean tabIndexIs1 = false;
        int firstLabelVisibility = 0;
        int secondLabelVisibility = 0;
        int thirdLabelVisibility = 0;
        int fourthLabelVisibility = 0;
        boolean modeIs1 = false;
        boolean modeIs0 = false;

        // Runs when tabIndex changed (0x1) or on a full rebind. For example, tabIndex 1 keeps the
        // first label visible, hides the second label and its icon, hides the third label, and
        // shows the fourth label and the third icon.
        if ((dirtyFlags & 0x81L) != 0) {

                // tabIndex == 0
            tabIndexIs0 = (tabIndex) == (0);
        if((dirtyFlags & 0x81L) != 0) {
            if(tabIndexIs0) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
            }
        }
                // tabIndex == 1
            tabIndexIs1 = (tabIndex) == (1);
        if((dirtyFlags & 0x81L) != 0) {
            if(tabIndexIs1) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
            }
        }


                // tabIndex == 0 ? View.INVISIBLE : View.VISIBLE
            firstLabelVisibility = ((tabIndexIs0) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // tabIndex == 0 ? View.VISIBLE : View.INVISIBLE
            secondLabelVisibility = ((tabIndexIs0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // tabIndex == 1 ? View.INVISIBLE : View.VISIBLE
            thirdLabelVisibility = ((tabIndexIs1) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // tabIndex == 1 ? View.VISIBLE : View.INVISIBLE
            fourthLabelVisibility = ((tabIndexIs1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }

        // Runs for a mode change (0x40) or a full rebind. The two results are exclusive, and a
        // mode outside 0 and 1 leaves both false.
        if ((dirtyFlags & 0xc0L) != 0) {

                // mode == 1
            modeIs1 = (mode) == (1);
                // mode == 0
            modeIs0 = (mode) == (0);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.backImage.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.firstTab.setOnClickListener(firstTabClickListener);
        }
        // Uses the same mask as the mode computation, so modeIs0 and modeIs1 are always freshly
        // computed here. For example, mode 1 selects only the second tab.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.firstTab.setSelected(modeIs0);
            this.secondTab.setSelected(modeIs1);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.secondTab.setOnClickListener(secondTabClickListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.receiveRankContainer.setOnClickListener(receiveRankClickListener);
        }
        // Uses the same 0x81 mask as the block that computed the four visibilities, so their
        // initial value of 0 is never applied. The second icon follows the second label and the
        // third icon follows the fourth label.
        if ((dirtyFlags & 0x81L) != 0) {

            this.firstLabel.setVisibility(firstLabelVisibility);
            this.secondLabel.setVisibility(secondLabelVisibility);
            this.secondIcon.setVisibility(secondLabelVisibility);
            this.thirdLabel.setVisibility(thirdLabelVisibility);
            this.fourthLabel.setVisibility(fourthLabelVisibility);
            this.thirdIcon.setVisibility(fourthLabelVisibility);
        }
        // Depends only on the send-rank bit 0x8 or a full rebind. Each block sets a different view
        // property, so the order of these blocks does not change the result.
        if ((dirtyFlags & 0x88L) != 0) {

            this.sendRankContainer.setOnClickListener(sendRankClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
