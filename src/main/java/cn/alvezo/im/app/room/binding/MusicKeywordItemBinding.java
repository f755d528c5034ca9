/*
 * Declares the binding for one entry of the music keyword list, holding a keyword string and a
 * click listener as bindable values. The setters are abstract, so storing a value and scheduling
 * the view update are left to a subclass, while the getters only return the stored fields. The
 * inflate and bind overloads resolve room_item_music_keyword_list through DataBindingUtil, using
 * the default DataBindingComponent when none is supplied.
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

import cn.alvezo.im.app.room.R2;

public abstract class MusicKeywordItemBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * May be null; nothing in this class checks or trims it.
     */
    @Bindable
    protected String keyword;

    protected MusicKeywordItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setKeyword(@Nullable String keyword);

    @Nullable
    public String getKeyword() {
        return keyword;
    }

    @NonNull
    public static MusicKeywordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MusicKeywordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing attachToRoot true adds the new entry to root immediately; false uses root only
        // for layout parameters.
        return DataBindingUtil.inflate(inflater, R2.layout.room_item_music_keyword_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MusicKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MusicKeywordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Returned with no parent, so the caller must add it to a view group.
        return DataBindingUtil.inflate(inflater, R2.layout.room_item_music_keyword_list, null, false, bindingComponent);
    }

    public static MusicKeywordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MusicKeywordItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the view having been inflated from room_item_music_keyword_list.
        return (MusicKeywordItemBinding)bind(bindingComponent, view, R2.layout.room_item_music_keyword_list);
    }
}
