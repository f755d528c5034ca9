/*
 * Ties the gift-tip layout room_view_gift_tip to a typed object that holds four of its views and
 * one bindable int, giftCount. Callers get an instance from the inflate overloads, which create
 * the views, or from bind, which wraps views already inflated from that layout. The concrete
 * subclass supplies setGiftCount and the work of pushing the count into the views.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.R2;
import cn.alvezo.library.widget.PictureView;

public abstract class GiftTipBinding extends ViewDataBinding {

    @Bindable
    protected int giftCount;

    @NonNull
    public final LinearLayout llGiftCount;

    @NonNull
    public final PictureView pictureView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvGiftCount;

    /**
     * Receives view references the subclass has already looked up; the fields are final, so each
     * one stays the same for the life of the binding.
     */
    protected GiftTipBinding(DataBindingComponent _bindingComponent, View _root,
                             int _localFieldCount, LinearLayout llGiftCount, PictureView pictureView,
                             TextView tvContent, TextView tvGiftCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llGiftCount = llGiftCount;
        this.pictureView = pictureView;
        this.tvContent = tvContent;
        this.tvGiftCount = tvGiftCount;
    }

    public abstract void setGiftCount(int giftCount);

    public int getGiftCount() {
        return giftCount;
    }

    @NonNull
    public static GiftTipBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each inflate overload ends here or in the parent-less variant below, and all of them name
     * the same layout resource.
     */
    @NonNull
    public static GiftTipBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot,
                                         @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_view_gift_tip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GiftTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container itself.
     */
    @NonNull
    public static GiftTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_view_gift_tip, null, false, bindingComponent);
    }

    public static GiftTipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the view having been inflated from room_view_gift_tip.
     */
    public static GiftTipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (GiftTipBinding) bind(bindingComponent, view, R2.layout.room_view_gift_tip);
    }
}
