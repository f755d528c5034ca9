/*
 * Holds the view references and bindable state for the room's bottom operation layout: a
 * GridViewPager and a RecyclerView fixed at construction, plus a label, a muted flag, per-feature
 * enabled flags and per-feature click listeners. Getters read the protected fields directly, while
 * setters are abstract, so a concrete subclass decides how storing a value refreshes the views.
 * Static inflate and bind factories produce an instance for R.layout.room_view_bottom_operation
 * through DataBindingUtil. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent().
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
import android.view.ViewGroup;

import cn.alvezo.im.app.room.R;
import cn.alvezo.library.widget.GridViewPager;

/**
 * Data binding for the room's bottom operation layout.
 */
public abstract class RoomBottomOperationBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and final, so callers can hold on to it for the binding's
     * lifetime.
     */
    @NonNull
    public final GridViewPager gridPager;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected View.OnClickListener mSettingListener;
    @Bindable
    protected String mLabel;
    /**
     * Starts as false, the Java default, until setMuted is called.
     */
    @Bindable
    protected boolean mMuted;
    @Bindable
    protected View.OnClickListener mGiftListener;
    /**
     * Like every enabled flag here, this starts false, so the feature reads as disabled until its
     * setter runs.
     */
    @Bindable
    protected boolean mGiftEnabled;
    @Bindable
    protected View.OnClickListener mMicListener;
    @Bindable
    protected boolean mCameraEnabled;
    @Bindable
    protected View.OnClickListener mCameraListener;
    @Bindable
    protected boolean mMusicEnabled;
    @Bindable
    protected View.OnClickListener mMusicListener;
    @Bindable
    protected boolean mShareEnabled;
    @Bindable
    protected View.OnClickListener mShareListener;
    @Bindable
    protected boolean mLockEnabled;
    @Bindable
    protected View.OnClickListener mLockListener;
    @Bindable
    protected boolean mMicEnabled;
    /**
     * Listener fields start null; getters return null until the matching setter stores a listener.
     */
    @Bindable
    protected View.OnClickListener mEmojiListener;
    @Bindable
    protected boolean mEmojiEnabled;
    @Bindable
    protected View.OnClickListener mPhotoListener;
    @Bindable
    protected boolean mPhotoEnabled;
    @Bindable
    protected View.OnClickListener mVideoListener;
    @Bindable
    protected boolean mVideoEnabled;
    @Bindable
    protected View.OnClickListener mRedPacketListener;
    @Bindable
    protected boolean mRedPacketEnabled;
    @Bindable
    protected View.OnClickListener mTransferListener;
    @Bindable
    protected View.OnClickListener mLocationListener;
    @Bindable
    protected View.OnClickListener mBarrageListener;
    @Bindable
    protected View.OnClickListener mCloseListener;

    /**
     * localFieldCount goes unchanged to ViewDataBinding; the two view references are stored
     * exactly as passed.
     */
    protected RoomBottomOperationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         GridViewPager gridPager, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.gridPager = gridPager;
        this.recyclerView = recyclerView;
    }

    @Nullable
    public View.OnClickListener getSettingListener() {
        return mSettingListener;
    }

    /**
     * Abstract: the subclass must write mSettingListener itself, or getSettingListener keeps
     * returning the old value.
     */
    public abstract void setSettingListener(@Nullable View.OnClickListener settingListener);

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    public abstract void setLabel(@Nullable String cText);

    public boolean isMuted() {
        return mMuted;
    }

    /**
     * As with every abstract setter here, the matching getter reflects the new value only after
     * the subclass stores it in the field.
     */
    public abstract void setMuted(boolean muted);

    @Nullable
    public View.OnClickListener getGiftListener() {
        return mGiftListener;
    }

    public abstract void setGiftListener(@Nullable View.OnClickListener listener);

    public boolean isMicEnabled() {
        return mMicEnabled;
    }

    /**
     * Backs isMicEnabled through mMicEnabled, which is declared apart from the other enabled flags
     * but works the same way.
     */
    public abstract void setMicEnabled(boolean isVisitor);

    public boolean isCameraEnabled() {
        return mCameraEnabled;
    }

    public abstract void setCameraEnabled(boolean directorVisible);

    public boolean isGiftEnabled() {
        return mGiftEnabled;
    }

    public abstract void setGiftEnabled(boolean directorVisible);

    public boolean isMusicEnabled() {
        return mMusicEnabled;
    }

    public abstract void setMusicEnabled(boolean isVisible);

    public boolean isShareEnabled() {
        return mShareEnabled;
    }

    public abstract void setShareEnabled(boolean isVisible);

    public boolean isLockEnabled() {
        return mLockEnabled;
    }

    public abstract void setLockEnabled(boolean toggleVisible);

    @Nullable
    public View.OnClickListener getMicListener() {
        return mMicListener;
    }

    /**
     * Pairs with getMicListener; mMicListener and mMicEnabled are separate, so setting one leaves
     * the other as it was.
     */
    public abstract void setMicListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getCameraListener() {
        return mCameraListener;
    }

    public abstract void setCameraListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getMusicListener() {
        return mMusicListener;
    }

    public abstract void setMusicListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getShareListener() {
        return mShareListener;
    }

    public abstract void setShareListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getLockListener() {
        return mLockListener;
    }

    public abstract void setLockListener(@Nullable View.OnClickListener listener);

    public boolean isEmojiEnabled() {
        return mEmojiEnabled;
    }

    public abstract void setEmojiEnabled(boolean visitorVisible);

    public boolean isPhotoEnabled() {
        return mPhotoEnabled;
    }

    public abstract void setPhotoEnabled(boolean visitorVisible);

    public boolean isVideoEnabled() {
        return mVideoEnabled;
    }

    public abstract void setVideoEnabled(boolean visitorVisible);

    public boolean isRedPacketEnabled() {
        return mRedPacketEnabled;
    }

    public abstract void setRedPacketEnabled(boolean directorVisible);

    @Nullable
    public View.OnClickListener getEmojiListener() {
        return mEmojiListener;
    }

    public abstract void setEmojiListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getPhotoListener() {
        return mPhotoListener;
    }

    public abstract void setPhotoListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getVideoListener() {
        return mVideoListener;
    }

    public abstract void setVideoListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getRedPacketListener() {
        return mRedPacketListener;
    }

    public abstract void setRedPacketListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getTransferListener() {
        return mTransferListener;
    }

    /**
     * Transfer, location, barrage and close have listeners but no enabled flag in this class.
     */
    public abstract void setTransferListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getLocationListener() {
        return mLocationListener;
    }

    public abstract void setLocationListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getBarrageListener() {
        return mBarrageListener;
    }

    public abstract void setBarrageListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getCloseListener() {
        return mCloseListener;
    }

    public abstract void setCloseListener(@Nullable View.OnClickListener listener);

    /**
     * Delegates to the four-argument overload with the default component; when attachToRoot is
     * true, the inflated view is added to root.
     */
    @NonNull
    public static RoomBottomOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomBottomOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate infers its generic return type from this method's declared
        // return type, so no explicit cast is written.
        return DataBindingUtil.inflate(inflater, R.layout.room_view_bottom_operation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoomBottomOperationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a container itself.
     */
    @NonNull
    public static RoomBottomOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.room_view_bottom_operation, null, false,
                bindingComponent);
    }

    /**
     * Binds a view that already exists rather than inflating a new one, using the default
     * component.
     */
    public static RoomBottomOperationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoomBottomOperationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from room_view_bottom_operation, the layout id
        // passed here.
        return (RoomBottomOperationBinding) bind(bindingComponent, view, R.layout.room_view_bottom_operation);
    }

}
