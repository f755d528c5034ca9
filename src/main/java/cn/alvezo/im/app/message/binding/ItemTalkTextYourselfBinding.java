/*
 * Abstract binding for a chat item layout. It exposes the layout's content frame and holds five
 * bindable values: a click listener, a caption, an image URL, text and a self flag. The setters
 * are left to the concrete class, which pushes the values into its views, while the getters only
 * read back the stored fields. Every static inflate and bind overload targets the
 * message_item_talk_text_yourself_list layout and falls back to DataBindingUtil's default
 * component when none is given.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.alvezo.im.app.message.MessageResources;

public abstract class ItemTalkTextYourselfBinding extends ViewDataBinding {
    
    @android.databinding.Bindable
    protected View.OnClickListener clickListener;
    @android.databinding.Bindable
    protected CharSequence caption;
    @android.databinding.Bindable
    protected String imageUrl;
    @android.databinding.Bindable
    protected String text;
    /**
     * This is a primitive, so it reads false until set and has no null state.
     */
    @android.databinding.Bindable
    protected boolean self;
    /**
     * The only view exposed to callers; the concrete binding locates it by view id.
     */
    @android.support.annotation.NonNull
    public final FrameLayout contentFrame;
    
    /**
     * The frame is passed in already found in the mapped layout. localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    protected ItemTalkTextYourselfBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout contentFrame
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
    }
    public abstract void setClickListener(@android.support.annotation.Nullable View.OnClickListener clickListener);
    public abstract void setCaption(@android.support.annotation.Nullable CharSequence caption);
    public abstract void setImageUrl(@android.support.annotation.Nullable String imageUrl);
    public abstract void setText(@android.support.annotation.Nullable String text);
    public abstract void setSelf(boolean self);
    @android.support.annotation.Nullable
    public View.OnClickListener getClickListener() { return clickListener; }
    @android.support.annotation.Nullable
    public CharSequence getCaption() { return caption; }
    @android.support.annotation.Nullable
    public String getImageUrl() { return imageUrl; }
    @android.support.annotation.Nullable
    public String getText() { return text; }
    public boolean getSelf() { return self; }
    @android.support.annotation.NonNull
    public static ItemTalkTextYourselfBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component and hands off to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemTalkTextYourselfBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemTalkTextYourselfBinding>inflate(inflater, MessageResources.LayoutIds.message_item_talk_text_yourself_list, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemTalkTextYourselfBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemTalkTextYourselfBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the same layout with no parent and without attaching it, for callers that add
        // the view later.
        return android.databinding.DataBindingUtil.<ItemTalkTextYourselfBinding>inflate(inflater, MessageResources.LayoutIds.message_item_talk_text_yourself_list, null, false, bindingComponent);
    }
    public static ItemTalkTextYourselfBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTalkTextYourselfBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds an existing view under this layout id and casts the result to this type.
        return (ItemTalkTextYourselfBinding)bind(bindingComponent, view, MessageResources.LayoutIds.message_item_talk_text_yourself_list);
    }
}
