/*
 * Declares the abstract binding for one recommended-topic row. It holds a DynamicTopicItemBean and
 * two flags, moreEntry and showHotLabel, which a concrete subclass applies to the
 * dynamic_item_dynamic_recommend_topic_list_list layout. Instances come from the static inflate
 * overloads or from bind on an existing view. Both paths delegate to DataBindingUtil and cast the
 * result, so the binding class generated for this layout must extend this type. The setters are
 * abstract, and the getters return whatever was last stored, or null for the topic before any set.
 * What a setter triggers depends entirely on the subclass.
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
import android.view.ViewGroup;

import cn.alvezo.im.app.dynamic.DynamicResources.LayoutRes;
import cn.alvezo.library.repository.bean.DynamicTopicItemBean;

public abstract class DynamicRecommendTopicItemBinding extends ViewDataBinding {
    @Bindable
    protected DynamicTopicItemBean topic;
    @Bindable
    protected boolean moreEntry;
    @Bindable
    protected boolean showHotLabel;

    /**
     * The third argument goes straight to ViewDataBinding as the number of observable local fields
     * the subclass will watch.
     */
    protected DynamicRecommendTopicItemBinding(DataBindingComponent bindingComponent, View root, int indexComponent) {
        super(bindingComponent, root, indexComponent);
    }

    @Nullable
    public DynamicTopicItemBean getTopic() {
        return topic;
    }

    /**
     * moreEntry and showHotLabel are primitives and read false until set.
     */
    public boolean getMoreEntry() {
        return moreEntry;
    }

    public boolean getShowHotLabel() {
        return showHotLabel;
    }

    @NonNull
    public static DynamicRecommendTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        // Without a component, this falls back to DataBindingUtil's default component and then
        // shares the explicit overload's path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicRecommendTopicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast fails with ClassCastException if the layout's generated binding class is not a
        // subclass of this one.
        return (DynamicRecommendTopicItemBinding) DataBindingUtil
                .inflate(inflater, LayoutRes.dynamic_item_dynamic_recommend_topic_list_list, root, attachToRoot,
                        bindingComponent);
    }

    @NonNull
    public static DynamicRecommendTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicRecommendTopicItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable DataBindingComponent bindingComponent) {
        // The parent is null and attachToRoot is false, so the row is returned detached and the
        // caller must add it to a parent.
        return (DynamicRecommendTopicItemBinding) DataBindingUtil
                .inflate(inflater, LayoutRes.dynamic_item_dynamic_recommend_topic_list_list, null, false, bindingComponent);
    }

    public static DynamicRecommendTopicItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DynamicRecommendTopicItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Reuses a view already inflated from this layout instead of inflating a new one; the same
        // cast rule applies.
        return (DynamicRecommendTopicItemBinding) bind(bindingComponent, view,
                LayoutRes.dynamic_item_dynamic_recommend_topic_list_list);
    }

    public abstract void setTopic(@Nullable DynamicTopicItemBean topic);

    public abstract void setMoreEntry(boolean moreEntry);

    public abstract void setShowHotLabel(boolean showHotLabel);
}
