/*
 * Gives typed access to the dynamic list screen: seven views fixed at construction and four
 * bindable values, which are the badge text, the badge visibility and two click listeners. The
 * factories inflate or bind the dynamic_fragment_dynamic layout. DynamicFragmentBindingImpl
 * receives the setter calls, marks each change dirty and applies it to the badge, the follow row
 * and the icon when it rebinds. The getters only read the stored fields and never trigger a bind.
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.widget.AudioFixedPlayView;
import cn.alvezo.library.widget.BadgeView;

public abstract class DynamicFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AudioFixedPlayView audioPlayView;
    @NonNull
    public final BadgeView badgeView;
    /**
     * ivCover is the view whose id is ivIcon in the layout. It is not the view that receives
     * onIconClick in DynamicFragmentBindingImpl.
     */
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final RecyclerView recyclerDynamic;
    @NonNull
    public final RefreshLayout refreshLayout;
    /**
     * tvFollow is the view with id tvChatFollow. The follow click listener goes on a separate
     * RelativeLayout in DynamicFragmentBindingImpl, not on this TextView.
     */
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final View viewStatusBar;
    /**
     * Either listener may be null; a null listener removes click handling from its view on the
     * next bind.
     */
    @Bindable
    protected View.OnClickListener onFollowClick;
    @Bindable
    protected View.OnClickListener onIconClick;
    /**
     * badgeText and badgeShown are independent. Hiding the badge keeps its text, and setting the
     * text does not make the badge visible.
     */
    @Bindable
    protected String badgeText;
    /**
     * False until setBadgeShown is called, so the badge is hidden once the first bind runs.
     */
    @Bindable
    protected boolean badgeShown;

    /**
     * DynamicFragmentBindingImpl passes 0 for localFieldCount, since none of these variables is
     * observed.
     */
    protected DynamicFragmentBinding(DataBindingComponent component, View root, int localFieldCount,
                                       AudioFixedPlayView audioPlayView,
                                       BadgeView badgeView,
                                       ImageView ivCover,
                                       RecyclerView recyclerDynamic,
                                       RefreshLayout refreshLayout,
                                       TextView tvFollow,
                                       View viewStatusBar) {
        super(component, root, localFieldCount);
        this.audioPlayView = audioPlayView;
        this.badgeView = badgeView;
        this.ivCover = ivCover;
        this.recyclerDynamic = recyclerDynamic;
        this.refreshLayout = refreshLayout;
        this.tvFollow = tvFollow;
        this.viewStatusBar = viewStatusBar;
    }

    @Nullable
    public View.OnClickListener getOnFollowClick() {
        return onFollowClick;
    }

    @Nullable
    public View.OnClickListener getOnIconClick() {
        return onIconClick;
    }

    @Nullable
    public String getBadgeText() {
        return badgeText;
    }

    public boolean isBadgeShown() {
        return badgeShown;
    }

    /**
     * A concrete subclass implements these setters. In DynamicFragmentBindingImpl each one flags
     * its own dirty bit and requests a rebind.
     */
    public abstract void setOnFollowClick(@Nullable View.OnClickListener onFollowClick);

    public abstract void setBadgeText(@Nullable String badgeText);

    public abstract void setBadgeShown(boolean badgeShown);

    public abstract void setOnIconClick(@Nullable View.OnClickListener onIconClick);

    @NonNull
    public static DynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Uses the process-wide default component, which may be null. With attachToRoot true the
        // inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot,
                                                 @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_fragment_dynamic, root, attachToRoot, component);
    }

    @NonNull
    public static DynamicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the root view has no container layout parameters until it is
        // attached.
        return DataBindingUtil.inflate(inflater, DynamicResources.LayoutRes.dynamic_fragment_dynamic, null, false, component);
    }

    public static DynamicFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DynamicFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps an already inflated view. The cast assumes the view came from
        // dynamic_fragment_dynamic.
        return (DynamicFragmentBinding) bind(component, view, DynamicResources.LayoutRes.dynamic_fragment_dynamic);
    }
}
