/*
 * Declares the abstract binding for the recommended-topic section. It exposes the section's
 * RecyclerView and holds a DynamicIndexBean plus separate click listeners for topics and for the
 * more entry. Instances come from the inflate overloads, which build the
 * dynamic_item_dynamic_recommend_topic_list layout through DataBindingUtil, or from bind on an
 * existing view. The result is cast in each case, so the layout's generated binding class must
 * extend this type. The setters are abstract; the concrete subclass decides whether storing a
 * value also schedules a view update. The getters return the last stored value, or null before any
 * set.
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

import cn.alvezo.im.app.dynamic.DynamicResources.LayoutRes;
import cn.alvezo.im.app.dynamic.model.bean.DynamicIndexBean;

public abstract class DynamicRecommendTopicListBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener topicClickListener;
    @Bindable
    protected View.OnClickListener moreClickListener;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected DynamicIndexBean index;

    /**
     * The subclass passes the RecyclerView it found in the layout, so recyclerView is set for
     * every constructed binding; this class only holds the reference.
     */
    protected DynamicRecommendTopicListBinding(DataBindingComponent bindingComponent, View  view, int indexView,
                                               RecyclerView recyclerView) {
        super(bindingComponent, view, indexView);
        this.recyclerView = recyclerView;
    }

    @Nullable
    public View.OnClickListener getTopicClickListener() {
        return topicClickListener;
    }

    @Nullable
    public View.OnClickListener getMoreClickListener() {
        return moreClickListener;
    }

    @Nullable
    public DynamicIndexBean getIndex() {
        return index;
    }

    @NonNull
    public static DynamicRecommendTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        // Without a component, this uses DataBindingUtil's default component and continues through
        // the explicit overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicRecommendTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the binding class generated for this layout extends this type;
        // otherwise it throws ClassCastException.
        return (DynamicRecommendTopicListBinding) DataBindingUtil.inflate(inflater, LayoutRes.dynamic_item_dynamic_recommend_topic_list,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DynamicRecommendTopicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicRecommendTopicListBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable DataBindingComponent bindingComponent) {
        // The parent is null and attachToRoot is false, so the section comes back detached and the
        // caller must add it to a parent.
        return (DynamicRecommendTopicListBinding) DataBindingUtil.inflate(inflater, LayoutRes.dynamic_item_dynamic_recommend_topic_list,
                null, false, bindingComponent);
    }

    public static DynamicRecommendTopicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DynamicRecommendTopicListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches a binding to a view already inflated from the section layout, using
        // ViewDataBinding's protected bind.
        return (DynamicRecommendTopicListBinding) bind(bindingComponent, view, LayoutRes.dynamic_item_dynamic_recommend_topic_list);
    }

    public abstract void setTopicClickListener(@Nullable View.OnClickListener topicClickListener);

    public abstract void setIndex(@Nullable DynamicIndexBean index);

    public abstract void setMoreClickListener(@Nullable View.OnClickListener moreClickListener);
}
