/*
 * Declares the binding for the room_activity_search_music layout. It holds public final references
 * to the text field, the clear row and two lists, plus three bindable click listeners whose
 * setters a subclass implements. Every static inflate overload ends in DataBindingUtil.inflate on
 * that layout, and bind wraps a view that is already inflated. The overloads without a component
 * use DataBindingUtil's default one.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.alvezo.im.app.room.R2;

public abstract class SearchMusicBinding extends ViewDataBinding {

    /**
     * These fields are protected so the implementing class can read them in its bindings pass; the
     * getters return them as last stored.
     */
    @Bindable
    protected View.OnClickListener mBackClickListener;
    @Bindable
    protected View.OnClickListener mSearchClickListener;
    @Bindable
    protected View.OnClickListener mClearClickListener;

    /**
     * localFieldCount is the number of observable slots the subclass uses; the four views arrive
     * already located from the layout.
     */
    protected SearchMusicBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText etContent, LinearLayout llClearKeyword, RecyclerView recyclerViewKeyword, RecyclerView recyclerViewPlaylist
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etContent = etContent;
        this.llClearKeyword = llClearKeyword;
        this.recyclerViewKeyword = recyclerViewKeyword;
        this.recyclerViewPlaylist = recyclerViewPlaylist;
    }

    @Nullable
    public View.OnClickListener getBackClickListener() {
        return mBackClickListener;
    }

    public abstract void setBackClickListener(@Nullable View.OnClickListener BackClickListener);

    @Nullable
    public View.OnClickListener getSearchClickListener() {
        return mSearchClickListener;
    }

    public abstract void setSearchClickListener(@Nullable View.OnClickListener SearchClickListener);
    @Nullable
    public View.OnClickListener getClearClickListener() {
        return mClearClickListener;
    }

    public abstract void setClearClickListener(@Nullable View.OnClickListener ClearClickListener);

    @NonNull
    public final EditText etContent;
    @NonNull
    public final LinearLayout llClearKeyword;
    @NonNull
    public final RecyclerView recyclerViewKeyword;
    @NonNull
    public final RecyclerView recyclerViewPlaylist;

    @NonNull
    public static SearchMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_activity_search_music, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent the view is inflated detached (root null, attachToRoot false), so the caller
     * adds it to a hierarchy.
     */
    @NonNull
    public static SearchMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R2.layout.room_activity_search_music, null, false, bindingComponent);
    }

    public static SearchMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only for a view inflated from room_activity_search_music, since the lookup is
     * keyed by that layout id.
     */
    public static SearchMusicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (SearchMusicBinding)bind(bindingComponent, view, R2.layout.room_activity_search_music);
    }
}
