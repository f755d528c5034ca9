/*
 * Concrete binding for the sender's own gift item. Each of the seven setters stores a field, ORs a
 * distinct bit from 0x1 to 0x40 into mDirtyFlags under the instance lock, notifies observers and
 * requests a rebind. executeBindings() takes and clears the flags, then updates a view only when
 * that view's mask intersects them. Every mask includes the full-rebind bit 0x80. Title and
 * showTip both drive the first text view, name and the bold style drive the third, and the avatar
 * picture view takes both the click listener and the avatar URL.
 */
package cn.alvezo.im.app.message.binding;

import cn.alvezo.im.app.message.BindingVariables;
import cn.alvezo.im.app.message.MessageResources;

/**
 * 我的礼物视图
 *
 */
public class TalkGiftMyselfBindingImpl extends TalkGiftMyselfBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // llMessageContent and llContent land in slots 6 and 7; slots 0 to 5 are found by tag,
        // including the avatar picture view at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(MessageResources.ViewIds.llMessageContent, 6);
        sViewsWithIds.put(MessageResources.ViewIds.llContent, 7);
    }
    // 0x1-0x40 mark changed variables, 0x80 forces a full rebind
    private long mDirtyFlags = -1L;
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView1;
    @android.support.annotation.NonNull
    private final cn.alvezo.library.widget.PictureView mboundView2;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView3;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView4;

    public TalkGiftMyselfBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        // Eight slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TalkGiftMyselfBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 7 (llContent) becomes leftLayout, slot 6 (llMessageContent) becomes rightLayout and
        // slot 5 becomes avatarView, so the left and right field names follow this mapping rather
        // than the id names.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (cn.alvezo.library.widget.PictureView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (cn.alvezo.library.widget.PictureView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // avatarView came from a tagged slot, so its binding tag is cleared like those of the
        // private bound views.
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks everything dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings() includes 0x80, so setting only this bit makes the next pass
                // apply all views, including the bold name.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, whether by a setter or by invalidateAll(), until
        // executeBindings() zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // The BR ids keep the layout's variable names; each setter is named by the view it drives.
        if (BindingVariables.name == variableId) {
            setName((String) variable);
        }
        else if (BindingVariables.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (BindingVariables.title == variableId) {
            setTitle((String) variable);
        }
        else if (BindingVariables.time == variableId) {
            // A value set under the time id is stored as giftValue, and setGiftValue in turn
            // notifies the time id.
            setGiftValue((String) variable);
        }
        else if (BindingVariables.giftUrl == variableId) {
            setGiftUrl((String) variable);
        }
        else if (BindingVariables.avatarUrl == variableId) {
            setAvatarUrl((String) variable);
        }
        else if (BindingVariables.showTip == variableId) {
            // A null Boolean throws NullPointerException on unboxing; any other id returns false.
            setShowTip((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@android.support.annotation.Nullable String Name) {
        // The field is written before the bit is set under the lock, so an executeBindings() pass that sees the
        // bit also reads the new value. All seven setters keep this order.
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.name);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@android.support.annotation.Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setTitle(@android.support.annotation.Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }
    @Override
    public void setGiftValue(@android.support.annotation.Nullable String GiftValue) {
        this.giftValue = GiftValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies the time id, which is the id setVariable routes to this setter.
        notifyPropertyChanged(BindingVariables.time);
        super.requestRebind();
    }
    @Override
    public void setGiftUrl(@android.support.annotation.Nullable String GiftUrl) {
        this.giftUrl = GiftUrl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.giftUrl);
        super.requestRebind();
    }
    @Override
    public void setAvatarUrl(@android.support.annotation.Nullable String AvatarUrl) {
        this.avatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.avatarUrl);
        super.requestRebind();
    }
    @Override
    public void setShowTip(boolean ShowTip) {
        this.showTip = ShowTip;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.showTip);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // One locked read-and-zero means a setter that runs mid-pass sets its bit on the
            // zeroed flags and schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String name = this.name;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        String title = this.title;
        String giftValue = this.giftValue;
        String giftUrl = this.giftUrl;
        String avatarUrl = this.avatarUrl;
        boolean showTip = this.showTip;
        int showTipVisibility = 0;
        // 0xc0 is showTip's 0x40 plus 0x80. For example, setShowTip(true) leaves the flags at
        // 0x40; the check passes and the visibility becomes 0x0, that is VISIBLE.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (showTip) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                    // read showTip ? View.VISIBLE : View.GONE
                showTipVisibility = (showTip) ? (0x0) : (0x8);
        }
        // For example, after setTitle alone the flags are 0x4, so 0x84 matches and sets the text,
        // while 0xc0 does not match and the view's visibility stays as last applied.
        if ((dirtyFlags & 0x84L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView1.setVisibility(showTipVisibility);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.mboundView2, giftUrl);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, name);
        }
        // Only the full-rebind bit matches here, so the bold style is applied on the first pass
        // and after invalidateAll(), not when setName changes the text.
        if ((dirtyFlags & 0x80L) != 0) {
            cn.alvezo.library.resource.ResourceHelper.setBoldText(this.mboundView3, true);
        }
        // giftValue, the value routed in under the time id, fills mboundView4.
        if ((dirtyFlags & 0x88L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, giftValue);
        }
        // 0x82 carries the click-handler bit; a null handler is passed on to setOnClickListener as
        // null.
        if ((dirtyFlags & 0x82L) != 0) {
            this.avatarView.setOnClickListener(clickHandler);
        }
        // 0xa0 pairs the avatar URL bit 0x20 with 0x80, while the gift image uses 0x90 for its
        // 0x10 bit, so the two pictures reload independently.
        if ((dirtyFlags & 0xa0L) != 0) {
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.avatarView, avatarUrl);
        }
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int localFieldId) {
        return false;
    }
}
