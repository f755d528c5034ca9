/*
 * Fills one gift list item. The content text goes to timeText, whose visibility follows selected.
 * name goes to nameText, which is made bold, summary goes to summaryText, and two URLs are loaded
 * into the gift picture and the avatar. Setters record a bit and request a rebind. executeBindings
 * takes the bits under the lock and updates only the views they name, with bit 0x80 forcing every
 * view. The constructor maps an eight-slot view array and calls invalidateAll so the first pass
 * fills everything.
 */
package cn.alvezo.im.app.message.binding;

/**
 * Writes the seven bindable values into the gift item's views. Each setter sets one bit in
 * mDirtyFlags: name 0x1, clickListener 0x2, content 0x4, summary 0x8, picture 0x10, avatarUrl 0x20
 * and selected 0x40. Bit 0x80 means a full pass.
 */
public class TalkGiftYourselfItemBindingImpl extends TalkGiftYourselfItemBinding  {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 6 and 7 are located by view id and handed to the superclass as
        // messageContentLayout and contentLayout. The other slots come from binding tags.
        sViewsWithIds.put(cn.alvezo.im.app.message.MessageResources.ViewIds.llMessageContent, 6);
        sViewsWithIds.put(cn.alvezo.im.app.message.MessageResources.ViewIds.llContent, 7);
    }
    /**
     * All bits are set until the constructor's invalidateAll resets this to 0x80. It is read and
     * written only inside synchronized(this) in the code shown.
     */
    private long mDirtyFlags = -1L;
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView timeText;
    @android.support.annotation.NonNull
    private final android.widget.TextView nameText;
    @android.support.annotation.NonNull
    private final android.widget.TextView summaryText;
    @android.support.annotation.NonNull
    private final cn.alvezo.library.widget.PictureView giftPictureView;

    public TalkGiftYourselfItemBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TalkGiftYourselfItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 0 registers no observable slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (cn.alvezo.library.widget.PictureView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Views found by tag have their tags cleared. The two id-mapped layouts at slots 6 and 7
        // are left untouched.
        this.rootLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[1];
        this.timeText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[4];
        this.summaryText.setTag(null);
        this.giftPictureView = (cn.alvezo.library.widget.PictureView) bindings[5];
        this.giftPictureView.setTag(null);
        this.avatarView.setTag(null);
        setRootTag(root);
        // Called only after every view field is set, because the pass it schedules writes to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits. 0x80 is part of every mask tested in executeBindings,
                // so nothing is missed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Unknown ids return false. Passing null for selected throws NullPointerException when the
        // Boolean is unboxed, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (cn.alvezo.im.app.message.BindingVariables.name == variableId) {
            setName((String) variable);
        }
        else if (cn.alvezo.im.app.message.BindingVariables.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.message.BindingVariables.content == variableId) {
            setContent((String) variable);
        }
        else if (cn.alvezo.im.app.message.BindingVariables.summary == variableId) {
            setSummary((String) variable);
        }
        else if (cn.alvezo.im.app.message.BindingVariables.picture == variableId) {
            setPicture((String) variable);
        }
        else if (cn.alvezo.im.app.message.BindingVariables.avatarUrl == variableId) {
            setAvatarUrl((String) variable);
        }
        else if (cn.alvezo.im.app.message.BindingVariables.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@android.support.annotation.Nullable String Name) {
        // Each setter stores the value before ORing its bit, then notifies observers and requests
        // a rebind. Two calls before the next frame, such as setName and setSummary, leave 0x1 |
        // 0x8 = 0x9. One pass then rewrites only nameText and summaryText.
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.name);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.clickListener);
        super.requestRebind();
    }
    @Override
    public void setContent(@android.support.annotation.Nullable String Content) {
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.content);
        super.requestRebind();
    }
    @Override
    public void setSummary(@android.support.annotation.Nullable String Summary) {
        this.summary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.summary);
        super.requestRebind();
    }
    @Override
    public void setPicture(@android.support.annotation.Nullable String Picture) {
        this.picture = Picture;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.picture);
        super.requestRebind();
    }
    @Override
    public void setAvatarUrl(@android.support.annotation.Nullable String AvatarUrl) {
        this.avatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.avatarUrl);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setter that runs mid-pass sets a new bit
        // and gets a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Name = this.name;
        android.view.View.OnClickListener ClickListener = this.clickListener;
        String Content = this.content;
        String Summary = this.summary;
        String Picture = this.picture;
        String AvatarUrl = this.avatarUrl;
        boolean Selected = this.selected;
        // These defaults survive only when the 0xc0 guard is false, and in that case timeText's
        // visibility is not written either.
        boolean timeVisible = false;
        int timeVisibility = 0;

        // 0xc0 is the full-pass bit plus selected. For example, setSelected(false) alone gives
        // 0x40, so timeVisibility becomes GONE and only the visibility write below runs. timeText
        // keeps the text it already had.
        if ((dirtyFlags & 0xc0L) != 0) {
            // This inner check repeats the outer one. The bits it adds, 0x100 and 0x200, stay in
            // the local copy only.
            if((dirtyFlags & 0xc0L) != 0) {
                if(Selected) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            timeVisible = Selected;
            // visible only while selected, otherwise gone
            timeVisibility = ((timeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // timeText takes content on bit 0x4 or a full pass, whether or not it is currently
            // shown.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, Content);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.timeText.setVisibility(timeVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, Name);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Bold is applied only on a full pass, that is after construction or invalidateAll. A
            // name change alone does not reapply it.
            cn.alvezo.library.resource.ResourceHelper.setBoldText(this.nameText, true);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, Summary);
        }
        // picture loads into giftPictureView. avatarView shows avatarUrl and receives the click
        // listener below.
        if ((dirtyFlags & 0x90L) != 0) {
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.giftPictureView, Picture);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Avatar clicks go to clickListener, and a null listener clears the handler.
            this.avatarView.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.avatarView, AvatarUrl);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
