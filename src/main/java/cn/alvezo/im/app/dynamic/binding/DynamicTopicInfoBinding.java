/*
 * Declares the typed binding for the topic-info screen layout. It holds the listener, position,
 * selection and topic values that the layout reads, and it exposes the four views the screen code
 * drives directly. Callers get an instance through the static inflate or bind methods, which pass
 * the layout resource to DataBindingUtil and cast the result to this type. The concrete subclass
 * that comes back implements the abstract setters by storing each value in one of the protected
 * fields. The getters here read those same fields, so each getter returns the last value given to
 * its setter, or null for a listener or topic that was never set.
 */
package cn.alvezo.im.app.dynamic.binding;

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
import android.widget.LinearLayout;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.widget.AudioFixedPlayView;
import cn.alvezo.library.repository.bean.DynamicTopicItemBean;

public abstract class DynamicTopicInfoBinding extends ViewDataBinding {

    /**
     * Listener fields stay null until their setter runs. The subclass's binding pass reads them
     * from here.
     */
    @Bindable
    protected View.OnClickListener mOnBackClickListener;
    @Bindable
    protected View.OnClickListener mOnPublishClickListener;
    @Bindable
    protected View.OnClickListener mOnLikeClickListener;
    @Bindable
    protected View.OnClickListener mOnMoreClickListener;
    @Bindable
    protected View.OnClickListener mOnLatestTabClickListener;
    @Bindable
    protected View.OnClickListener mOnHotTabClickListener;
    /**
     * Index of the selected tab. The subclass compares it only with 0 and 1, so any other value,
     * such as 2 or -1, leaves both tab indicators hidden and neither tab label selected.
     */
    @Bindable
    protected int mPosition;

    /**
     * When true, the subclass shows the container; when false, it sets the container to GONE.
     */
    @Bindable
    protected boolean mSelected;

    /**
     * Topic whose title is formatted into the header. A null topic makes the subclass hide the
     * header title view.
     */
    @Bindable
    protected DynamicTopicItemBean mTopicItem;

    /**
     * Views are handed in by the subclass constructor from its mapped view array. Because they are
     * final, they stay fixed for the life of the binding.
     */
    @NonNull
    public final AudioFixedPlayView audioPlayView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RefreshLayout refreshLayout;

    /**
     * localFieldCount goes to the base class; the subclass passes 0 because it observes no
     * observable fields.
     */
    protected DynamicTopicInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AudioFixedPlayView audioPlayView, LinearLayout container, RecyclerView recyclerView, RefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.audioPlayView = audioPlayView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Nullable
    public View.OnClickListener getOnBackClickListener() {
        return mOnBackClickListener;
    }

    @Nullable
    public View.OnClickListener getOnPublishClickListener() {
        return mOnPublishClickListener;
    }

    @Nullable
    public View.OnClickListener getOnLikeClickListener() {
        return mOnLikeClickListener;
    }

    @Nullable
    public View.OnClickListener getOnMoreClickListener() {
        return mOnMoreClickListener;
    }

    @Nullable
    public View.OnClickListener getOnLatestTabClickListener() {
        return mOnLatestTabClickListener;
    }

    @Nullable
    public View.OnClickListener getOnHotTabClickListener() {
        return mOnHotTabClickListener;
    }

    public int getPosition() {
        return mPosition;
    }

    public boolean isSelected() {
        return mSelected;
    }

    @Nullable
    public DynamicTopicItemBean getTopicItem() {
        return mTopicItem;
    }

    /**
     * Uses the default binding component. The cast depends on DataBindingUtil returning the
     * binding registered for the topic-info layout.
     */
    @NonNull
    public static DynamicTopicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicTopicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DynamicTopicInfoBinding) DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_activity_dynamic_topic_info, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the caller has to attach the returned root view to a hierarchy.
     */
    @NonNull
    public static DynamicTopicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicTopicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (DynamicTopicInfoBinding) DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_activity_dynamic_topic_info, null, false, bindingComponent);
    }

    /**
     * Wraps a view that is already inflated from this layout instead of inflating a new one.
     */
    public static DynamicTopicInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DynamicTopicInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DynamicTopicInfoBinding) bind(bindingComponent, view, DynamicResources.LayoutRes.dynamic_activity_dynamic_topic_info);
    }

    public abstract void setOnBackClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setTopicItem(@Nullable DynamicTopicItemBean topicItem);

    public abstract void setSelected(boolean selected);

    public abstract void setOnPublishClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setOnLikeClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setPosition(int position);

    public abstract void setOnMoreClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setOnLatestTabClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setOnHotTabClickListener(@Nullable View.OnClickListener onClickListener);
}
