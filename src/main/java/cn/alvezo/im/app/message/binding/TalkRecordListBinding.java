/*
 * Abstract binding for one row of the talk-record list: it holds four bindable values (picture
 * url, sender name, message text, time text), gives plain getters for them and leaves the setters
 * to the implementing subclass. The static inflate overloads build the
 * message_item_talk_record_list layout through DataBindingUtil, the bind overloads wrap an
 * already-inflated row, and both fall back to the default DataBindingComponent when none is
 * passed.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.message.MessageResources;

public abstract class TalkRecordListBinding extends ViewDataBinding {
    @android.databinding.Bindable
    protected String imageUrl;
    @android.databinding.Bindable
    protected String senderName;
    /**
     * Typed as CharSequence rather than String, so spanned text can be bound to the message view.
     */
    @android.databinding.Bindable
    protected CharSequence messageText;
    @android.databinding.Bindable
    protected String timeText;

    /**
     * The implementation passes 0, as it tracks no observable fields.
     */
    protected TalkRecordListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @android.support.annotation.Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @android.support.annotation.Nullable
    public String getSenderName() {
        return senderName;
    }

    @android.support.annotation.Nullable
    public CharSequence getMessageText() {
        return messageText;
    }

    @android.support.annotation.Nullable
    public String getTimeText() {
        return timeText;
    }

    /**
     * In TalkRecordListBindingImpl each setter raises its own dirty bit and requests a rebind.
     */
    public abstract void setImageUrl(@android.support.annotation.Nullable String imageUrl);

    /**
     * The implementation feeds this value to the sender TextView.
     */
    public abstract void setSenderName(@android.support.annotation.Nullable String senderName);

    /**
     * In the implementation, setVariable reaches this setter through the content variable id.
     */
    public abstract void setMessageText(@android.support.annotation.Nullable CharSequence messageText);

    /**
     * In the implementation, setVariable reaches this setter through the title variable id, not a
     * time-specific one.
     */
    public abstract void setTimeText(@android.support.annotation.Nullable String timeText);

    @android.support.annotation.NonNull
    public static TalkRecordListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static TalkRecordListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Root and attachToRoot follow LayoutInflater rules; pass the RecyclerView parent with
        // false so row layout params resolve without attaching.
        return (TalkRecordListBinding) DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_item_talk_record_list, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static TalkRecordListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static TalkRecordListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // No parent, so the row's layout params are not resolved against any container.
        return (TalkRecordListBinding) DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_item_talk_record_list, null, false, bindingComponent);
    }

    public static TalkRecordListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TalkRecordListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Wraps a row view already inflated from this layout, as a recycled holder might.
        return (TalkRecordListBinding) bind(bindingComponent, view, MessageResources.LayoutIds.message_item_talk_record_list);
    }
}
