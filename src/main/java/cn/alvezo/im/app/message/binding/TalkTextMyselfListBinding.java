/*
 * Abstract binding for an outgoing text message row: it holds seven bindable values (two click
 * listeners, two visibility booleans, title text, picture url and message text) and one
 * FrameLayout exposed as contentFrame, set once in the constructor. Getters read the protected
 * fields; setters are abstract and supplied by the subclass. The static inflate and bind overloads
 * build or attach the message_item_talk_text_myself_list layout through DataBindingUtil, using the
 * default DataBindingComponent when none is given.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.alvezo.im.app.message.MessageResources;

public abstract class TalkTextMyselfListBinding extends ViewDataBinding {
    /**
     * In the implementation this listener is set on the picture view, and setVariable reaches it
     * through the pictureClickListener id.
     */
    @android.databinding.Bindable
    protected View.OnClickListener imageClickListener;
    /**
     * In the implementation this listener is attached to the status image view.
     */
    @android.databinding.Bindable
    protected View.OnClickListener retryClickListener;
    /**
     * In the implementation true shows the title and false hides it with GONE.
     */
    @android.databinding.Bindable
    protected boolean showTitle;
    @android.databinding.Bindable
    protected String titleText;
    @android.databinding.Bindable
    protected String pictureUrl;
    @android.databinding.Bindable
    protected CharSequence messageText;
    /**
     * In the implementation this drives the status image's visibility, VISIBLE or GONE.
     */
    @android.databinding.Bindable
    protected boolean showStatus;
    /**
     * Comes from the id-mapped binding slot 5 in the implementation, not from a binding tag.
     */
    @android.support.annotation.NonNull
    public final FrameLayout contentFrame;

    /**
     * contentFrame is assigned once here and is final, so it cannot change for the life of the
     * binding.
     */
    protected TalkTextMyselfListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout contentFrame) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getImageClickListener() {
        return imageClickListener;
    }

    @android.support.annotation.Nullable
    public View.OnClickListener getRetryClickListener() {
        return retryClickListener;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    @android.support.annotation.Nullable
    public String getTitleText() {
        return titleText;
    }

    @android.support.annotation.Nullable
    public String getPictureUrl() {
        return pictureUrl;
    }

    @android.support.annotation.Nullable
    public CharSequence getMessageText() {
        return messageText;
    }

    public boolean isShowStatus() {
        return showStatus;
    }

    /**
     * TalkTextMyselfListBindingImpl's setters each raise their own dirty bit and request a rebind.
     */
    public abstract void setImageClickListener(@android.support.annotation.Nullable View.OnClickListener imageClickListener);

    /**
     * Reached through the content variable id in the implementation.
     */
    public abstract void setMessageText(@android.support.annotation.Nullable CharSequence messageText);

    /**
     * Reached through the title variable id in the implementation.
     */
    public abstract void setTitleText(@android.support.annotation.Nullable String titleText);

    /**
     * Changing it only toggles title visibility; the title text keeps its own dirty bit.
     */
    public abstract void setShowTitle(boolean showTitle);

    /**
     * Reached through the retryClickListener variable id in the implementation.
     */
    public abstract void setRetryClickListener(@android.support.annotation.Nullable View.OnClickListener retryClickListener);

    /**
     * Reached through the imageUrl variable id in the implementation.
     */
    public abstract void setPictureUrl(@android.support.annotation.Nullable String pictureUrl);

    /**
     * Changing it only toggles the status image's visibility.
     */
    public abstract void setShowStatus(boolean showStatus);

    @android.support.annotation.NonNull
    public static TalkTextMyselfListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static TalkTextMyselfListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when this layout id resolves to a TalkTextMyselfListBinding
        // subclass.
        return (TalkTextMyselfListBinding) DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_item_talk_text_myself_list, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static TalkTextMyselfListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static TalkTextMyselfListBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // No parent and attachToRoot false, so the row's layout params are not resolved against a
        // container.
        return (TalkTextMyselfListBinding) DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_item_talk_text_myself_list, null, false, bindingComponent);
    }

    public static TalkTextMyselfListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TalkTextMyselfListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout, as a recycled row might be.
        return (TalkTextMyselfListBinding) bind(bindingComponent, view, MessageResources.LayoutIds.message_item_talk_text_myself_list);
    }
}
