/*
 * Declares the binding surface for the gift dialog layout. Six @Bindable values live in protected
 * fields: two click listeners, the canSend, sendingGift and showAlternate flags, and giftCount.
 * Getters are here, and the abstract setters are implemented by GiftDialogBindingImpl, which turns
 * the values into text, enabled state, visibility and listeners. Seven views are exposed as public
 * final fields so callers can set up the recycler views and layouts directly; the implementation's
 * constructor supplies them from its bindings array. The static inflate and bind overloads all
 * resolve the same layout resource through DataBindingUtil.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

public abstract class GiftDialogBinding extends ViewDataBinding {

    @Bindable
    protected android.view.View.OnClickListener titleClickListener;
    /**
     * The implementation combines this with sendingGift: the send controls are enabled only when
     * canSend is true and sendingGift is false.
     */
    @Bindable
    protected boolean canSend;
    @Bindable
    protected android.view.View.OnClickListener sendClickListener;
    /**
     * Also picks the send label: true shows the sending string and false shows the give string.
     */
    @Bindable
    protected boolean sendingGift;
    /**
     * true shows the send layout and hides the send text; false does the reverse.
     */
    @Bindable
    protected boolean showAlternate;
    /**
     * Shown as its decimal string in the gold text view.
     */
    @Bindable
    protected int giftCount;

    /**
     * Set once in the constructor and never reassigned; the implementation writes no bound values
     * to these views.
     */
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout actionLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout voiceLayout;
    @android.support.annotation.NonNull
    public final cn.alvezo.im.app.room.widget.GiftRecyclerView giftRecyclerView;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView goldRecyclerView;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView voiceRecyclerView;
    @android.support.annotation.NonNull
    public final android.view.View dividerGiftBottom;
    @android.support.annotation.NonNull
    public final android.view.View dividerGiftTop;

    /**
     * The argument order differs from the bindings indices: the implementation passes entries 10,
     * 5, 8, 11, 6, 9 and 7, in that order.
     */
    protected GiftDialogBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount, android.widget.LinearLayout actionLayout, android.widget.LinearLayout voiceLayout, cn.alvezo.im.app.room.widget.GiftRecyclerView giftRecyclerView, android.support.v7.widget.RecyclerView goldRecyclerView, android.support.v7.widget.RecyclerView voiceRecyclerView, android.view.View dividerGiftBottom, android.view.View dividerGiftTop) {
        super(bindingComponent, root, localFieldCount);
        this.actionLayout = actionLayout;
        this.voiceLayout = voiceLayout;
        this.giftRecyclerView = giftRecyclerView;
        this.goldRecyclerView = goldRecyclerView;
        this.voiceRecyclerView = voiceRecyclerView;
        this.dividerGiftBottom = dividerGiftBottom;
        this.dividerGiftTop = dividerGiftTop;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getTitleClickListener() {
        return titleClickListener;
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getSendClickListener() {
        return sendClickListener;
    }

    public boolean getCanSend() {
        return canSend;
    }

    public boolean getSendingGift() {
        return sendingGift;
    }

    public boolean getShowAlternate() {
        return showAlternate;
    }

    public int getGiftCount() {
        return giftCount;
    }

    @android.support.annotation.NonNull
    public static GiftDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static GiftDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params.
        return DataBindingUtil.inflate(inflater, cn.alvezo.im.app.room.R.layout.room_dialog_gift, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static GiftDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static GiftDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // There is no parent, so the root's layout params are not applied.
        return DataBindingUtil.inflate(inflater, cn.alvezo.im.app.room.R.layout.room_dialog_gift, null, false, bindingComponent);
    }

    public static GiftDialogBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GiftDialogBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from this layout.
        return (GiftDialogBinding) bind(bindingComponent, view, cn.alvezo.im.app.room.R.layout.room_dialog_gift);
    }

    /**
     * Setting the protected fields directly skips the dirty bit, so the views change only through
     * these setters.
     */
    public abstract void setTitleClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener titleClickListener);

    public abstract void setCanSend(boolean canSend);

    public abstract void setSendClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener sendClickListener);

    public abstract void setSendingGift(boolean sendingGift);

    public abstract void setShowAlternate(boolean showAlternate);

    public abstract void setGiftCount(int giftCount);

}
