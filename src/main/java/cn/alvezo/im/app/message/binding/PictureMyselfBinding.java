/*
 * Declares the data-binding contract for a picture list item built from the
 * message_item_talk_picture_myself_list layout. It holds seven bindable values: two click
 * listeners, a text, an image URL, a percent and the progress and retry flags. It also keeps a
 * direct reference to a PictureView. The static inflate and bind overloads create or attach the
 * concrete binding for that layout. Abstract setters leave it to the subclass to push the values
 * into views, while the getters just return the stored fields.
 */
package cn.alvezo.im.app.message.binding;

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

import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.library.widget.PictureView;

public abstract class PictureMyselfBinding extends ViewDataBinding {

    @Bindable
    protected OnClickListener pictureClickListener;
    @Bindable
    protected OnClickListener avatarClickListener;
    @Bindable
    protected boolean showProgress;
    @Bindable
    protected String text;
    @Bindable
    protected String imageUrl;
    @Bindable
    protected int percent;
    @Bindable
    protected boolean showRetry;
    @NonNull
    public final PictureView pictureView;

    /**
     * localFieldCount goes unchanged to ViewDataBinding. The PictureView is fixed here and exposed
     * as a final public field, so callers reach it without a view lookup.
     */
    protected PictureMyselfBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, PictureView pictureView) {
        super(bindingComponent, root, localFieldCount);
        this.pictureView = pictureView;
    }

    @Nullable
    public OnClickListener getPictureClickListener() {
        return pictureClickListener;
    }

    @Nullable
    public OnClickListener getAvatarClickListener() {
        return avatarClickListener;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    public int getPercent() {
        return percent;
    }

    public boolean isShowRetry() {
        return showRetry;
    }

    @NonNull
    public static PictureMyselfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil and delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PictureMyselfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding registered for this layout id.
        // A different layout id would fail here with a ClassCastException.
        return (PictureMyselfBinding) DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_item_talk_picture_myself_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PictureMyselfBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the parentless overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PictureMyselfBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (PictureMyselfBinding) DataBindingUtil.inflate(inflater, MessageResources.LayoutIds.message_item_talk_picture_myself_list, null, false, bindingComponent);
    }

    public static PictureMyselfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PictureMyselfBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds to a view that is already inflated rather than inflating a new one. The cast only
        // succeeds when that view came from the same layout.
        return (PictureMyselfBinding) bind(bindingComponent, view, MessageResources.LayoutIds.message_item_talk_picture_myself_list);
    }

    /**
     * The subclass setters store the value, mark it dirty and request a rebind. A getter therefore
     * returns the new value before the views have been updated.
     */
    public abstract void setPictureClickListener(@Nullable OnClickListener pictureClickListener);

    public abstract void setText(@Nullable String text);

    public abstract void setShowProgress(boolean showProgress);

    public abstract void setAvatarClickListener(@Nullable OnClickListener avatarClickListener);

    public abstract void setImageUrl(@Nullable String imageUrl);

    public abstract void setShowRetry(boolean showRetry);

    public abstract void setPercent(int percent);
}
