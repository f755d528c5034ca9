/*
 * Backs the publish-dynamic screen with a data-binding class that holds click listeners, counts,
 * visibility switches and a media info bean, and exposes six typed view references from its
 * layout. A subclass supplies the setters, which store each value and schedule a rebind; the
 * getters here only return what the setters stored. Instances come from the static inflate and
 * bind factories, which hand the work to DataBindingUtil with the dynamic_activity_publish_dynamic
 * layout and cast the result to this type.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.valdevia.library.picture.widget.PictureLayout;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.publish.AudioRecordView;
import cn.alvezo.im.app.dynamic.widget.AudioShowView;
import cn.alvezo.library.repository.bean.DynamicMediaInfoBean;
import cn.alvezo.library.widget.EmojiPickerView;
import cn.alvezo.library.widget.MentionEditText;

/**
 * Base binding type: it fixes the variables and view references callers see, while the concrete
 * subclass decides how each variable reaches the views.
 */
public abstract class PublishDynamicBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener textClickListener;
    @Bindable
    protected View.OnClickListener commentClickListener;
    @Bindable
    protected View.OnClickListener moreClickListener;
    /**
     * mediaCount and count are separate values: in the implementation mediaCount picks which media
     * icon is visible, while count is shown as text.
     */
    @Bindable
    protected int mediaCount;
    @Bindable
    protected View.OnClickListener mentionClickListener;
    @Bindable
    protected View.OnClickListener emojiClickListener;
    @Bindable
    protected View.OnClickListener audioClickListener;
    @Bindable
    protected View.OnClickListener deleteClickListener;
    @Bindable
    protected boolean emojiShown;
    @Bindable
    protected boolean audioShown;
    @Bindable
    protected int count;
    /**
     * Null is allowed; in the implementation a null bean hides the audio row and shows the picture
     * layout instead.
     */
    @Bindable
    protected DynamicMediaInfoBean mediaInfo;

    /**
     * View references are final and set once in the constructor from the views the subclass maps
     * out of the inflated layout.
     */
    @NonNull
    public final AudioRecordView recordView;
    @NonNull
    public final AudioShowView audioShowView;
    @NonNull
    public final EmojiPickerView emojiPicker;
    @NonNull
    public final MentionEditText mentionEditText;
    @NonNull
    public final ImageView imageDelete;
    @NonNull
    public final PictureLayout pictureLayout;

    /**
     * _localFieldCount is the number of observable variables the subclass tracks for change
     * events; the six views follow in a fixed order that the subclass must match.
     */
    protected PublishDynamicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , AudioRecordView recordView
            , AudioShowView audioShowView
            , EmojiPickerView emojiPicker
            , MentionEditText mentionEditText
            , ImageView imageDelete
            , PictureLayout pictureLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recordView = recordView;
        this.audioShowView = audioShowView;
        this.emojiPicker = emojiPicker;
        this.mentionEditText = mentionEditText;
        this.imageDelete = imageDelete;
        this.pictureLayout = pictureLayout;
    }

    /**
     * Abstract so the subclass can record the change and request a rebind along with storing the
     * listener.
     */
    public abstract void setTextClickListener(@Nullable OnClickListener textClickListener);

    @Nullable
    public View.OnClickListener getTextClickListener() {
        return textClickListener;
    }

    public abstract void setMediaInfo(@Nullable DynamicMediaInfoBean mediaInfo);

    public abstract void setEmojiShown(boolean emojiShown);

    public abstract void setCommentClickListener(@Nullable OnClickListener commentClickListener);

    public abstract void setAudioShown(boolean audioShown);

    public abstract void setMoreClickListener(@Nullable OnClickListener moreClickListener);

    public abstract void setMediaCount(int mediaCount);

    @Nullable
    public View.OnClickListener getCommentClickListener() {
        return commentClickListener;
    }

    @Nullable
    public View.OnClickListener getMoreClickListener() {
        return moreClickListener;
    }

    public int getMediaCount() {
        return mediaCount;
    }

    public abstract void setMentionClickListener(@Nullable OnClickListener mentionClickListener);

    public abstract void setCount(int count);

    public abstract void setEmojiClickListener(@Nullable OnClickListener emojiClickListener);

    public abstract void setAudioClickListener(@Nullable OnClickListener audioClickListener);

    public abstract void setDeleteClickListener(@Nullable OnClickListener deleteClickListener);

    @Nullable
    public View.OnClickListener getMentionClickListener() {
        return mentionClickListener;
    }

    @Nullable
    public View.OnClickListener getEmojiClickListener() {
        return emojiClickListener;
    }

    @Nullable
    public View.OnClickListener getAudioClickListener() {
        return audioClickListener;
    }

    @Nullable
    public View.OnClickListener getDeleteClickListener() {
        return deleteClickListener;
    }

    public boolean getEmojiShown() {
        return emojiShown;
    }

    public boolean getAudioShown() {
        return audioShown;
    }

    public int getCount() {
        return count;
    }

    @Nullable
    public DynamicMediaInfoBean getMediaInfo() {
        return mediaInfo;
    }

    /**
     * Uses the default DataBindingComponent; attachToRoot follows the LayoutInflater rule, so with
     * a non-null root and true the new view is added to root.
     */
    @NonNull
    public static PublishDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if DataBindingUtil returns a binding of this type for the layout; the
     * component may be null.
     */
    @NonNull
    public static PublishDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (PublishDynamicBinding) DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_activity_publish_dynamic, root, attachToRoot, component);
    }

    @NonNull
    public static PublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned binding's root is not
     * attached anywhere until the caller adds it.
     */
    @NonNull
    public static PublishDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (PublishDynamicBinding) DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_activity_publish_dynamic, null, false, component);
    }

    public static PublishDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view instead of inflating a new one; the view is expected to come
     * from the same layout.
     */
    public static PublishDynamicBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (PublishDynamicBinding) bind(component, view, DynamicResources.LayoutRes.dynamic_activity_publish_dynamic);
    }
}
