/*
 * Declares the typed binding for the room stage layout room_view_normal_stage_view. It exposes the
 * layout's views, an included bottom-operation binding, and the variables the layout reads: click
 * listeners, on/off state flags, a room name and a RoomV2InfoBean. Each variable has an abstract
 * setter and a plain getter over a protected field, so the layout-specific subclass decides how
 * values reach the views. Instances come from the inflate overloads, which create the views, or
 * from bind, which wraps views already inflated from that layout.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alvezo.im.app.room.R2;
import cn.alvezo.im.app.room.model.widget.BrowLayout;
import cn.alvezo.im.app.room.widget.GiftAnimationView;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.widget.BadgeView;
import cn.alvezo.library.widget.RippleView;

public abstract class NormalStageViewBinding extends ViewDataBinding {

    /**
     * Takes view references the subclass has already found and stores them in final fields; the
     * subclass's call must pass them in this exact order, because several parameters share the
     * type TextView or View.
     */
    protected NormalStageViewBinding(DataBindingComponent _bindingComponent, View _root,
                                     int _localFieldCount, BadgeView badgeView, BrowLayout browLayout,
                                     FrameLayout frameLayout, GiftAnimationView giftAnimationView,
                                     RoomBottomOperationBinding contentBinding, ImageView imageView,
                                     RecyclerView recyclerView, RippleView rippleView,
                                     TextView titleView, TextView subtitleView, View dividerView,
                                     View shadowView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeView = badgeView;
        this.browLayout = browLayout;
        this.frameLayout = frameLayout;
        this.giftAnimationView = giftAnimationView;
        this.contentBinding = contentBinding;
        // Registers the included binding as contained, so its bindings run as part of this
        // binding's passes rather than on their own.
        setContainedBinding(this.contentBinding);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.rippleView = rippleView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
        this.shadowView = shadowView;
    }

    /**
     * Click handlers set through the matching setOn...Click methods; each may be null, as the
     * setter and getter annotations show.
     */
    @Bindable
    protected OnClickListener onLuckyClick;

    @Bindable
    protected OnClickListener onVipClick;

    @Bindable
    protected OnClickListener onChatClick;

    @Bindable
    protected OnClickListener onBarrageClick;

    @Bindable
    protected OnClickListener onRecordClick;

    @Bindable
    protected OnClickListener onSettingClick;

    /**
     * State flags the layout can read; each starts as false until its setter is called.
     */
    @Bindable
    protected boolean micEnabled;

    @Bindable
    protected boolean giftEnabled;

    @Bindable
    protected boolean chatEnabled;

    @Bindable
    protected boolean barrageEnabled;

    @Bindable
    protected boolean muted;

    @Bindable
    protected boolean locked;

    @Bindable
    protected boolean liveStarted;

    @Bindable
    protected boolean speakerOn;

    @Bindable
    protected boolean recording;

    /**
     * May be null, as the setter and getter annotations show.
     */
    @Bindable
    protected String roomName;

    /**
     * May be null, like roomName, as the setter and getter annotations show.
     */
    @Bindable
    protected RoomV2InfoBean roomInfo;

    @Bindable
    protected boolean ownerOnline;

    @Bindable
    protected OnClickListener onRankClick;

    @Bindable
    protected OnClickListener onGiftClick;

    @Bindable
    protected OnClickListener onSendClick;

    @Bindable
    protected OnClickListener onShareClick;

    @Bindable
    protected OnClickListener onFollowClick;

    @Bindable
    protected OnClickListener onMicClick;

    @Bindable
    protected OnClickListener onRoomClick;

    @Bindable
    protected OnClickListener onCloseClick;

    @Bindable
    protected boolean showBadge;

    @Bindable
    protected OnClickListener onEmojiClick;

    @Bindable
    protected OnClickListener onBrowClick;

    /**
     * View references found once at construction; all are marked non-null and final, so they
     * cannot be swapped later.
     */
    @NonNull
    public final BadgeView badgeView;

    @NonNull
    public final BrowLayout browLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final GiftAnimationView giftAnimationView;

    /**
     * A binding object for the included bottom-operation layout rather than a plain view; use it
     * to reach that layout's own views and variables.
     */
    @NonNull
    public final RoomBottomOperationBinding contentBinding;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RippleView rippleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View shadowView;

    /**
     * The setters are abstract, so a subclass must write the matching protected field for the
     * getter to report the new value.
     */
    public abstract void setOnRankClick(@Nullable OnClickListener onRankClick);

    public abstract void setRoomInfo(@Nullable RoomV2InfoBean roomInfo);

    public abstract void setRoomName(@Nullable String roomName);

    public abstract void setShowBadge(boolean showBadge);

    public abstract void setOnGiftClick(@Nullable OnClickListener onGiftClick);

    public abstract void setMicEnabled(boolean micEnabled);

    public abstract void setOnSendClick(@Nullable OnClickListener onSendClick);

    public abstract void setGiftEnabled(boolean giftEnabled);

    public abstract void setOnShareClick(@Nullable OnClickListener onShareClick);

    public abstract void setChatEnabled(boolean chatEnabled);

    public abstract void setOnFollowClick(@Nullable OnClickListener onFollowClick);

    public abstract void setBarrageEnabled(boolean barrageEnabled);

    public abstract void setOnMicClick(@Nullable OnClickListener onMicClick);

    public abstract void setMuted(boolean muted);

    public abstract void setOnRoomClick(@Nullable OnClickListener onRoomClick);

    public abstract void setLocked(boolean locked);

    public abstract void setOnCloseClick(@Nullable OnClickListener onCloseClick);

    public abstract void setLiveStarted(boolean liveStarted);

    public abstract void setOnEmojiClick(@Nullable OnClickListener onEmojiClick);

    public abstract void setSpeakerOn(boolean speakerOn);

    public abstract void setOnBrowClick(@Nullable OnClickListener onBrowClick);

    public abstract void setRecording(boolean recording);

    public abstract void setOnLuckyClick(@Nullable OnClickListener onLuckyClick);

    public abstract void setOwnerOnline(boolean ownerOnline);

    public abstract void setOnVipClick(@Nullable OnClickListener onVipClick);

    public abstract void setOnChatClick(@Nullable OnClickListener onChatClick);

    public abstract void setOnBarrageClick(@Nullable OnClickListener onBarrageClick);

    public abstract void setOnRecordClick(@Nullable OnClickListener onRecordClick);

    public abstract void setOnSettingClick(@Nullable OnClickListener onSettingClick);

    /**
     * Getters read the protected fields directly and do no other work.
     */
    @Nullable
    public OnClickListener getOnRankClick() {
        return onRankClick;
    }

    @Nullable
    public OnClickListener getOnGiftClick() {
        return onGiftClick;
    }

    @Nullable
    public OnClickListener getOnSendClick() {
        return onSendClick;
    }

    @Nullable
    public OnClickListener getOnShareClick() {
        return onShareClick;
    }

    @Nullable
    public OnClickListener getOnFollowClick() {
        return onFollowClick;
    }

    @Nullable
    public OnClickListener getOnMicClick() {
        return onMicClick;
    }

    @Nullable
    public OnClickListener getOnRoomClick() {
        return onRoomClick;
    }

    @Nullable
    public OnClickListener getOnCloseClick() {
        return onCloseClick;
    }

    /**
     * Boolean getters use the get prefix, so a property such as showBadge is read through
     * getShowBadge.
     */
    public boolean getShowBadge() {
        return showBadge;
    }

    @Nullable
    public OnClickListener getOnEmojiClick() {
        return onEmojiClick;
    }

    @Nullable
    public OnClickListener getOnBrowClick() {
        return onBrowClick;
    }

    @Nullable
    public OnClickListener getOnLuckyClick() {
        return onLuckyClick;
    }

    @Nullable
    public OnClickListener getOnVipClick() {
        return onVipClick;
    }

    @Nullable
    public OnClickListener getOnChatClick() {
        return onChatClick;
    }

    @Nullable
    public OnClickListener getOnBarrageClick() {
        return onBarrageClick;
    }

    @Nullable
    public OnClickListener getOnRecordClick() {
        return onRecordClick;
    }

    @Nullable
    public OnClickListener getOnSettingClick() {
        return onSettingClick;
    }

    public boolean getMicEnabled() {
        return micEnabled;
    }

    public boolean getGiftEnabled() {
        return giftEnabled;
    }

    public boolean getChatEnabled() {
        return chatEnabled;
    }

    public boolean getBarrageEnabled() {
        return barrageEnabled;
    }

    public boolean getMuted() {
        return muted;
    }

    public boolean getLocked() {
        return locked;
    }

    public boolean getLiveStarted() {
        return liveStarted;
    }

    public boolean getSpeakerOn() {
        return speakerOn;
    }

    public boolean getRecording() {
        return recording;
    }

    @Nullable
    public String getRoomName() {
        return roomName;
    }

    @Nullable
    public RoomV2InfoBean getRoomInfo() {
        return roomInfo;
    }

    public boolean getOwnerOnline() {
        return ownerOnline;
    }

    /**
     * Fills in the default component; the four-argument overload passes an explicit component
     * through to DataBindingUtil.
     */
    @NonNull
    public static NormalStageViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NormalStageViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated root is added to root at once; with false, root
        // only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R2.layout.room_view_normal_stage_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NormalStageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NormalStageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the caller adds the root view to a container
        // itself.
        return DataBindingUtil.inflate(inflater, R2.layout.room_view_normal_stage_view, null, false, bindingComponent);
    }

    /**
     * Wraps an existing view tree instead of inflating one, using the default component unless the
     * two-argument form supplies one.
     */
    public static NormalStageViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NormalStageViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the view having been inflated from room_view_normal_stage_view.
        return (NormalStageViewBinding) bind(bindingComponent, view, R2.layout.room_view_normal_stage_view);
    }
}
