/*
 * Declares the typed binding for the talk-record screen layout: it exposes the layout's EditText,
 * RecyclerView and RefreshLayout as final public fields set once by a subclass constructor, and a
 * bindable click listener whose setter the subclass supplies. The static inflate overloads build
 * the layout through DataBindingUtil, and the bind overloads attach to a view already inflated
 * from it; overloads without a DataBindingComponent pass the default one.
 */
package cn.alvezo.im.app.message.binding;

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
import android.widget.EditText;

import cn.valdevia.library.refresh.RefreshLayout;

public abstract class TalkRecordBinding extends ViewDataBinding {
    /**
     * Written only through the subclass's setOnClickListener; the getter reads the field directly.
     */
    @Bindable
    protected OnClickListener onClickListener;
    @NonNull
    public final EditText editText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;

    protected TalkRecordBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , EditText EditText0
        , RecyclerView RecyclerView1
        , RefreshLayout RefreshLayout2
    ) {
        // localFieldCount tells the base class how many observable fields the subclass tracks.
        super(bindingComponent, root_, localFieldCount);
        this.editText = EditText0;
        this.recyclerView = RecyclerView1;
        this.refreshLayout = RefreshLayout2;
    }
    public abstract void setOnClickListener(@Nullable OnClickListener OnClickListener);
    @Nullable
    public OnClickListener getOnClickListener() {
        return onClickListener;
    }
    @NonNull
    public static TalkRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TalkRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the layout id resolves to a TalkRecordBinding subclass.
        return (TalkRecordBinding)DataBindingUtil.inflate(inflater, cn.alvezo.im.app.message.R.layout.message_activity_talk_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TalkRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TalkRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and attachToRoot false, so the caller must add the returned root view to a
        // container itself.
        return (TalkRecordBinding)DataBindingUtil.inflate(inflater, cn.alvezo.im.app.message.R.layout.message_activity_talk_record, null, false, bindingComponent);
    }
    public static TalkRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TalkRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (TalkRecordBinding)bind(bindingComponent, view, cn.alvezo.im.app.message.R.layout.message_activity_talk_record);
    }
}
