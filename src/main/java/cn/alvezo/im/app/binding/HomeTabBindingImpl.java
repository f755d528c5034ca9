/*
 * Applies seven home-tab values to five views. Each setter stores its value, sets one bit of
 * dirtyFlags under the object lock and requests a rebind. executeBindings() then takes and clears
 * the bits and rewrites only the views whose mask overlaps them. Bit 0x80, set by invalidateAll(),
 * is part of every mask, so the constructor's call to invalidateAll() makes the first pass write
 * every view. The selected flag drives three writes together: the selected state of iconView, the
 * selected state of titleView and the title text color.
 */
package cn.alvezo.im.app.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.library.widget.BadgeView;

public class HomeTabBindingImpl extends HomeTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // No view is looked up by id here; the constructor takes all five slots from mapBindings
        // and then clears each view's tag.
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * HomeTabBinding does not expose this view; only its visibility is written, from tipVisible.
     */
    @NonNull
    private final ImageView tipView;


    /**
     * -1 marks everything as pending until the constructor's invalidateAll() replaces it with
     * 0x80.
     */
    private long dirtyFlags = -1;
    public HomeTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root 0, iconView 1, badgeView 2, tipView 3, titleView 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private HomeTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BadgeView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            );
        // The superclass constructor has already assigned badgeView, iconView and titleView, so
        // their tags are cleared through the inherited fields.
        this.badgeView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipView = (ImageView) bindings[3];
        this.tipView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask tested in executeBindings(), so the next pass rewrites every view.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown ids return false and store nothing. A value of the wrong type throws
     * ClassCastException. For the three Boolean ids (447, 231, 128), a null value throws
     * NullPointerException when it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            case 447 :
                setTipVisible((Boolean) variable);
                return true;
            case 460 :
                setClickListener((View.OnClickListener) variable);
                return true;
            case 207 :
                setBadgeText((String) variable);
                return true;
            case 231 :
                setBadgeVisible((Boolean) variable);
                return true;
            case 152 :
                setTitleText((String) variable);
                return true;
            case 448 :
                setIconDrawable((Drawable) variable);
                return true;
            case 128 :
                setSelected((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setTipVisible(boolean tipVisible) {
        // This flag drives tipView (slot 3), not iconView.
        this.tipVisible = tipVisible;
        synchronized(this) {
            // The new value is not compared with the old one, so setting the same value again
            // still marks the bit and schedules a pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(447);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(460);
        super.requestRebind();
    }
    @Override
    public void setBadgeText(@Nullable String badgeText) {
        this.badgeText = badgeText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }
    @Override
    public void setBadgeVisible(boolean badgeVisible) {
        this.badgeVisible = badgeVisible;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable String titleText) {
        this.titleText = titleText;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setIconDrawable(@Nullable Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(448);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false here, because localFieldCount is 0 and no observable is registered that
        // could report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear run under the lock the setters use. A setter that runs during this
        // pass sets its bit again, and the next pass picks it up.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean tipVisible = this.tipVisible;
        View.OnClickListener clickListener = this.clickListener;
        android.graphics.drawable.Drawable iconDrawable = this.iconDrawable;
        java.lang.String badgeText = this.badgeText;
        int intTipVisibleViewVISIBLEViewGONE = 0;
        int intBadgeVisibleViewVISIBLEViewGONE = 0;
        boolean badgeVisible = this.badgeVisible;
        java.lang.String titleText = this.titleText;
        int intSelectedColorOrangeColorGrayPrimary = 0;
        boolean selected = this.selected;

        // Mask 0x81 is tipVisible or rebind. For example, false gives View.GONE for
        // tipView.
        if ((dirtyFlags & 0x81L) != 0) {
                if((dirtyFlags & 0x81L) != 0) {
                        if(tipVisible) {
                                dirtyFlags |= 0x2000L;
                        } else {
                                dirtyFlags |= 0x1000L;
                        }
                }

                        // read tipVisible ? View.VISIBLE : View.GONE
                        intTipVisibleViewVISIBLEViewGONE = ((tipVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x88 is badgeVisible or rebind; for example, badgeVisible true gives View.VISIBLE
        // for badgeView.
        if ((dirtyFlags & 0x88L) != 0) {
            if((dirtyFlags & 0x88L) != 0) {
                    if(badgeVisible) {
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x400L;
                    }
            }

                    // read badgeVisible ? View.VISIBLE : View.GONE
                    intBadgeVisibleViewVISIBLEViewGONE = ((badgeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc0 is selected or rebind; true picks the first color constant, false the second.
        if ((dirtyFlags & 0xc0L) != 0) {
            if((dirtyFlags & 0xc0L) != 0) {
                    if(selected) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
            }

                    // title text color for the selected and unselected state
                    intSelectedColorOrangeColorGrayPrimary = ((selected) ? (-15217694) : (-10132123));
        }

        // Mask 0x84 is badgeText or rebind; this test ignores badgeVisible, so the text is set
        // even while the badge is hidden.
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.badgeView, badgeText);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.badgeView.setVisibility(intBadgeVisibleViewVISIBLEViewGONE);
        }
        // Mask 0xa0 is iconDrawable or rebind; a null drawable goes to the adapter as it is.
        if ((dirtyFlags & 0xa0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
        }
        // Example: after only setSelected(true), the pass sees 0x40. Since 0x40 & 0xc0 is nonzero,
        // these three writes run; since 0x40 & 0x90 is 0, the title text is left alone.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.iconView.setSelected(selected);
            this.titleView.setTextColor(intSelectedColorOrangeColorGrayPrimary);
            this.titleView.setSelected(selected);
        }
        // Mask 0x82 is clickListener or rebind; the listener is set on the whole tab root, and
        // null replaces any previous listener.
        if ((dirtyFlags & 0x82L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        // Mask 0x81 is tipVisible or rebind; it applies the visibility chosen earlier in this
        // pass.
        if ((dirtyFlags & 0x81L) != 0) {
            this.tipView.setVisibility(intTipVisibleViewVISIBLEViewGONE);
        }
        // Mask 0x90 is titleText or rebind; the title text and its color use separate bits, so
        // changing one leaves the other unchanged.
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }
    /* dirty flags
        0x1L: tipVisible
        0x2L: clickListener
        0x4L: badgeText
        0x8L: badgeVisible
        0x10L: titleText
        0x20L: iconDrawable
        0x40L: selected
        0x80L: rebind everything
        0x100L - 0x2000L: branches taken for selected, badgeVisible and tipVisible
    */
}
