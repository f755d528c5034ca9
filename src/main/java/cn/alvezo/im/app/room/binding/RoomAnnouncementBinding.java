/*
 * Declares the data-binding class for the room_dialog_announcement layout: it holds the three
 * views callers may touch directly and five bindable values, and offers static factories that
 * inflate or bind that layout. Getters only read the protected fields. Every setter is abstract
 * and is implemented by a subclass that stores the value, marks it dirty and schedules a rebind,
 * so a value read back may not be on screen until the next binding pass.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import cn.alvezo.im.app.room.R;
import cn.alvezo.library.widget.MaxHeightScrollView;

public abstract class RoomAnnouncementBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from views the subclass located in the layout; never reassigned.
     */
    @NonNull
    public final EditText inputEditText;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final MaxHeightScrollView scrollView;
    /**
     * Written only through the subclass setters; the getters below return whatever was last
     * stored, even before it reaches the view.
     */
    @Bindable
    protected OnClickListener closeClickListener;
    @Bindable
    protected OnClickListener confirmClickListener;
    /**
     * In the concrete class, true shows the input, content and confirm views and hides the scroll
     * view; false does the reverse. As a primitive it starts false.
     */
    @Bindable
    protected boolean enabled;
    @Bindable
    protected String title;
    @Bindable
    protected String content;

    /**
     * Subclasses pass the views they found by index in the inflated layout; localFieldId is handed
     * straight to ViewDataBinding.
     */
    protected RoomAnnouncementBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldId,
                                      EditText inputEditText,
                                      ImageView closeButton,
                                      MaxHeightScrollView scrollView) {
        super(bindingComponent, root, localFieldId);
        this.inputEditText = inputEditText;
        this.closeButton = closeButton;
        this.scrollView = scrollView;
    }

    @Nullable
    public OnClickListener getCloseClickListener() {
        return closeClickListener;
    }

    public abstract void setCloseClickListener(@Nullable OnClickListener closeClickListener);

    @Nullable
    public OnClickListener getConfirmClickListener() {
        return confirmClickListener;
    }

    public abstract void setConfirmClickListener(@Nullable OnClickListener confirmClickListener);

    public boolean isEnabled() {
        return enabled;
    }

    public abstract void setEnabled(boolean enabled);

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setContent(@Nullable String content);

    @Nullable
    public String getContent() {
        return content;
    }

    @NonNull
    public static RoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate infers its return type, so the concrete binding this layout maps
        // to is returned as this type.
        return DataBindingUtil.inflate(inflater, R.layout.room_dialog_announcement, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root view is created detached and the
        // caller must add it to a hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.room_dialog_announcement, null, false, bindingComponent);
    }

    public static RoomAnnouncementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoomAnnouncementBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Looks up or creates the binding for an existing view of this layout and casts the
        // generic result to this type.
        return (RoomAnnouncementBinding) bind(bindingComponent, view, R.layout.room_dialog_announcement);
    }

}
