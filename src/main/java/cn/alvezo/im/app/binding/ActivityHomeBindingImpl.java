/*
 * Concrete home binding that pushes its twelve variables into the divider, the tab row and five
 * included tab bindings. Each setter stores its value, ORs one bit into mDirtyFlags, notifies
 * property listeners and asks for a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bit, or the full-rebind bit 0x1000, is set. The five tab bindings
 * are children: invalidation, pending checks and the lifecycle owner are forwarded to them, and
 * their own bindings run at the end of each pass. Every access to mDirtyFlags synchronizes on this
 * binding.
 */
package cn.alvezo.im.app.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.alvezo.im.app.R;
import cn.alvezo.library.widget.UnScrollViewPager;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all; slot 2, the tab row, holds five includes of app_item_home_tab
        // placed in slots 3 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"app_item_home_tab", "app_item_home_tab", "app_item_home_tab", "app_item_home_tab", "app_item_home_tab"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {R.layout.app_item_home_tab, R.layout.app_item_home_tab, R.layout.app_item_home_tab, R.layout.app_item_home_tab, R.layout.app_item_home_tab});
        sViewsWithIds = new SparseIntArray();
        // The pager is located by its id and stored in slot 8.
        sViewsWithIds.put(R.id.viewPagerHome, 8);
    }
    // views
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout tabLayout;
    /**
     * Tab bindings in slot order are chat 3, dynamic 4, eden 5, message 6 and mine 7; the same
     * order decides which currentIndex selects each tab.
     */
    @Nullable
    private final HomeTabBinding chatTab;
    @Nullable
    private final HomeTabBinding dynamicTab;
    @Nullable
    private final HomeTabBinding edenTab;
    @Nullable
    private final HomeTabBinding messageTab;
    @Nullable
    private final HomeTabBinding mineTab;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x1000.
     */
    private long mDirtyFlags = -1L;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array from root and creates the included tab bindings along
        // the way.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UnScrollViewPager) bindings[8]
            );
        // Slot 0 is the layout root; each tag is cleared once its view has been mapped.
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.tabLayout = (LinearLayout) bindings[2];
        this.tabLayout.setTag(null);
        this.chatTab = (HomeTabBinding) bindings[3];
        // Registers the tab as a child binding so that its rebind requests go through this one.
        setContainedBinding(this.chatTab);
        this.dynamicTab = (HomeTabBinding) bindings[4];
        setContainedBinding(this.dynamicTab);
        this.edenTab = (HomeTabBinding) bindings[5];
        setContainedBinding(this.edenTab);
        this.messageTab = (HomeTabBinding) bindings[6];
        setContainedBinding(this.messageTab);
        this.mineTab = (HomeTabBinding) bindings[7];
        setContainedBinding(this.mineTab);
        // Stores this binding on the root view so a later bind on that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with 0x1000, which every mask in executeBindings includes,
            // so the next pass reapplies every value.
            mDirtyFlags = 0x1000L;
        }
        // Each tab is marked for a full rebind of its own before this binding requests one.
        this.chatTab.invalidateAll();
        this.dynamicTab.invalidateAll();
        this.edenTab.invalidateAll();
        this.messageTab.invalidateAll();
        this.mineTab.invalidateAll();
        // Requested last, so the children invalidated above are handled in that same pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The tabs are checked in order after this binding's own flags, and the first pending one
        // ends the search.
        if (chatTab.hasPendingBindings()) {
            return true;
        }
        if (dynamicTab.hasPendingBindings()) {
            return true;
        }
        if (edenTab.hasPendingBindings()) {
            return true;
        }
        if (messageTab.hasPendingBindings()) {
            return true;
        }
        if (mineTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id not listed. A wrong type throws ClassCastException, and null for
        // a boolean or int variable throws NullPointerException on unboxing.
        boolean variableSet = true;
        // dispatch by binding variable id
        if (458 == variableId) {
            // Each id matches the one its setter passes to notifyPropertyChanged, for example 458
            // for hideTabs.
            setHideTabs((boolean) variable);
        }
        else if (456 == variableId) {
            setChatClick((View.OnClickListener) variable);
        }
        else if (207 == variableId) {
            setMessageText((String) variable);
        }
        else if (450 == variableId) {
            setEdenClick((View.OnClickListener) variable);
        }
        else if (231 == variableId) {
            setMessageBadgeVisible((boolean) variable);
        }
        else if (453 == variableId) {
            setDynamicClick((View.OnClickListener) variable);
        }
        else if (457 == variableId) {
            setMineClick((View.OnClickListener) variable);
        }
        else if (449 == variableId) {
            setEdenTipVisible((boolean) variable);
        }
        else if (459 == variableId) {
            setDynamicText((String) variable);
        }
        else if (452 == variableId) {
            setDynamicBadgeVisible((boolean) variable);
        }
        else if (286 == variableId) {
            setCurrentIndex((int) variable);
        }
        else if (455 == variableId) {
            setMessageClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setter bits are: hideTabs 0x1, chatClick 0x2, messageText 0x4, edenClick 0x8,
     * messageBadgeVisible 0x10, dynamicClick 0x20, mineClick 0x40, edenTipVisible 0x80, dynamicText
     * 0x100, dynamicBadgeVisible 0x200, currentIndex 0x400, messageClick 0x800.
     */
    @Override
    public void setHideTabs(boolean HideTabs) {
        this.hideTabs = HideTabs;
        synchronized(this) {
            // OR keeps bits already pending, so several setters called before one pass are applied
            // together; for example, setHideTabs then setCurrentIndex leaves 0x401.
            mDirtyFlags |= 0x1L;
        }
        // Informs the property change callbacks registered on this binding, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(458);
        // Schedules executeBindings instead of running it now; repeated calls before the pass
        // share one rebind.
        super.requestRebind();
    }
    @Override
    public void setChatClick(@Nullable View.OnClickListener ChatClick) {
        this.chatClick = ChatClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(456);
        super.requestRebind();
    }
    @Override
    public void setMessageText(@Nullable String MessageText) {
        this.messageText = MessageText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    @Override
    public void setEdenClick(@Nullable View.OnClickListener EdenClick) {
        this.edenClick = EdenClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(450);
        super.requestRebind();
    }
    @Override
    public void setMessageBadgeVisible(boolean MessageBadgeVisible) {
        this.messageBadgeVisible = MessageBadgeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }
    @Override
    public void setDynamicClick(@Nullable View.OnClickListener DynamicClick) {
        this.dynamicClick = DynamicClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(453);
        super.requestRebind();
    }
    @Override
    public void setMineClick(@Nullable View.OnClickListener MineClick) {
        this.mineClick = MineClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(457);
        super.requestRebind();
    }
    @Override
    public void setEdenTipVisible(boolean EdenTipVisible) {
        this.edenTipVisible = EdenTipVisible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(449);
        super.requestRebind();
    }
    @Override
    public void setDynamicText(@Nullable String DynamicText) {
        this.dynamicText = DynamicText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(459);
        super.requestRebind();
    }
    @Override
    public void setDynamicBadgeVisible(boolean DynamicBadgeVisible) {
        this.dynamicBadgeVisible = DynamicBadgeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(452);
        super.requestRebind();
    }
    @Override
    public void setCurrentIndex(int CurrentIndex) {
        // There is no range check here; the selection rule is applied in executeBindings.
        this.currentIndex = CurrentIndex;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(286);
        super.requestRebind();
    }
    @Override
    public void setMessageClick(@Nullable View.OnClickListener MessageClick) {
        this.messageClick = MessageClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(455);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner viewLifecycleOwner) {
        super.setLifecycleOwner(viewLifecycleOwner);
        // Each tab gets the same owner, so all six bindings follow one lifecycle.
        this.chatTab.setLifecycleOwner(viewLifecycleOwner);
        this.dynamicTab.setLifecycleOwner(viewLifecycleOwner);
        this.edenTab.setLifecycleOwner(viewLifecycleOwner);
        this.messageTab.setLifecycleOwner(viewLifecycleOwner);
        this.mineTab.setLifecycleOwner(viewLifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock; a setter that runs after this point adds its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so this pass uses one value per variable.
        boolean hideTabs = this.hideTabs;
        View.OnClickListener chatClick = this.chatClick;
        String messageText = this.messageText;
        View.OnClickListener edenClick = this.edenClick;
        boolean messageBadgeVisible = this.messageBadgeVisible;
        View.OnClickListener dynamicClick = this.dynamicClick;
        View.OnClickListener mineClick = this.mineClick;
        boolean edenTipVisible = this.edenTipVisible;
        String dynamicText = this.dynamicText;
        boolean dynamicBadgeVisible = this.dynamicBadgeVisible;
        int currentIndex = this.currentIndex;
        View.OnClickListener messageClick = this.messageClick;

        // These defaults are read only by blocks guarded by the same masks that compute them.
        int hideTabsViewVISIBLEGONE = 0;
        boolean currentIndexIntTwo = false;
        boolean currentIndexIntOne = false;
        boolean currentIndexIntZero = false;
        boolean currentIndexIntThree = false;
        boolean currentIndexIntFour = false;

        if ((dirtyFlags & 0x1001L) != 0) {

                if (hideTabs) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }

                // Example: hideTabs true gives View.GONE for both the divider and the tab row, and
                // false gives View.VISIBLE.
                if (hideTabs) {
                    hideTabsViewVISIBLEGONE = View.GONE;
                }
                else {
                    hideTabsViewVISIBLEGONE = View.VISIBLE;
                }
        }
        // The tab states are recomputed only when currentIndex changes or on a full rebind. A
        // value outside 0 to 4 leaves every tab unselected.
        if ((dirtyFlags & 0x1400L) != 0) {


                // Example: currentIndex 3 makes only currentIndexIntThree true, so the selection
                // block below selects only messageTab.
                currentIndexIntTwo = (currentIndex) == (2);


                currentIndexIntOne = (currentIndex) == (1);


                currentIndexIntZero = (currentIndex) == (0);


                currentIndexIntThree = (currentIndex) == (3);


                currentIndexIntFour = (currentIndex) == (4);
        }
        if ((dirtyFlags & 0x1001L) != 0) {

            // The divider and the tab row always receive the same visibility.
            this.divider.setVisibility(hideTabsViewVISIBLEGONE);
            this.tabLayout.setVisibility(hideTabsViewVISIBLEGONE);
        }
        // Example: after only setChatClick, dirtyFlags is 0x2, so this block runs and every other
        // masked block is skipped.
        if ((dirtyFlags & 0x1002L) != 0) {

            this.chatTab.setClickListener(chatClick);
        }
        // 0x1000 is only set by a full rebind: static icons and titles
        if ((dirtyFlags & 0x1000L) != 0) {

            // getDrawableFromResource resolves the drawable against the root view's resources.
            this.chatTab.setIconDrawable(getDrawableFromResource(getRoot(), R.drawable.app_ic_home_chat));
            this.chatTab.setTitleText(getRoot().getResources().getString(R.string.app_chat));
            this.dynamicTab.setIconDrawable(getDrawableFromResource(getRoot(), R.drawable.app_ic_home_dynamic));
            this.dynamicTab.setTitleText(getRoot().getResources().getString(R.string.app_dynamic));
            this.edenTab.setIconDrawable(getDrawableFromResource(getRoot(), R.drawable.app_ic_home_eden));
            this.edenTab.setTitleText(getRoot().getResources().getString(R.string.app_eden));
            this.messageTab.setIconDrawable(getDrawableFromResource(getRoot(), R.drawable.app_ic_home_message));
            this.messageTab.setTitleText(getRoot().getResources().getString(R.string.app_message));
            this.mineTab.setIconDrawable(getDrawableFromResource(getRoot(), R.drawable.app_ic_home_mine));
            this.mineTab.setTitleText(getRoot().getResources().getString(R.string.app_mine));
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            // Index to tab: 0 chat, 1 dynamic, 2 eden, 3 message, 4 mine.
            this.chatTab.setSelected(currentIndexIntZero);
            this.dynamicTab.setSelected(currentIndexIntOne);
            this.edenTab.setSelected(currentIndexIntTwo);
            this.messageTab.setSelected(currentIndexIntThree);
            this.mineTab.setSelected(currentIndexIntFour);
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            this.dynamicTab.setClickListener(dynamicClick);
        }
        // The dynamicBadgeVisible bit 0x200 drives the badge's visibility, while its text follows
        // dynamicText (0x100).
        if ((dirtyFlags & 0x1200L) != 0) {

            this.dynamicTab.setBadgeVisible(dynamicBadgeVisible);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            this.dynamicTab.setBadgeText(dynamicText);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            this.edenTab.setClickListener(edenClick);
        }
        if ((dirtyFlags & 0x1080L) != 0) {

            this.edenTab.setTipVisible(edenTipVisible);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // The message listener has bit 0x800, the highest setter bit, so its mask is 0x1800.
            this.messageTab.setClickListener(messageClick);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            // This follows the same split as the dynamic tab: visibility uses bit 0x10 and the
            // text uses bit 0x4.
            this.messageTab.setBadgeVisible(messageBadgeVisible);
        }
        if ((dirtyFlags & 0x1004L) != 0) {

            this.messageTab.setBadgeText(messageText);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            this.mineTab.setClickListener(mineClick);
        }
        // Runs each child's pending bindings after the values above were pushed into it, so the
        // tabs update in this same pass.
        executeBindingsOn(this.chatTab);
        executeBindingsOn(this.dynamicTab);
        executeBindingsOn(this.edenTab);
        executeBindingsOn(this.messageTab);
        executeBindingsOn(this.mineTab);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change causes
        // a rebind.
        return false;
    }

}
