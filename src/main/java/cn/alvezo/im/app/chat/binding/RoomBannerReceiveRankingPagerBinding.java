/*
 * Declares the binding for a banner pager item that shows the top three entries of a receive
 * ranking, each a nullable PlayerInfo. It exposes two frames and a badge image from the layout.
 * The three rank values are set through abstract setters and read back from protected fields. The
 * static inflate and bind factories all resolve to the chat_item_room_banner_receive_ranking_pager
 * layout and use the default DataBindingComponent when none is passed.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.alvezo.library.repository.bean.PlayerInfo;

public abstract class RoomBannerReceiveRankingPagerBinding extends ViewDataBinding {

    /**
     * Any rank may be null. The concrete subclass then switches that rank's views to their empty
     * state and passes a null picture URL.
     */
    @android.databinding.Bindable
    protected PlayerInfo firstRank;
    @android.databinding.Bindable
    protected PlayerInfo secondRank;
    @android.databinding.Bindable
    protected PlayerInfo thirdRank;
    /**
     * These final views are assigned once in the constructor. The subclass chooses which slots of
     * its view array supply them.
     */
    @android.support.annotation.NonNull
    public final FrameLayout firstFrame;
    @android.support.annotation.NonNull
    public final FrameLayout secondFrame;
    @android.support.annotation.NonNull
    public final ImageView rankBadge;

    /**
     * Stores the three views as given. localFieldCount goes to ViewDataBinding for tracking
     * observable fields.
     */
    protected RoomBannerReceiveRankingPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount, FrameLayout firstFrame,
        FrameLayout secondFrame, ImageView rankBadge) {
        super(bindingComponent, root_, localFieldCount);
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.rankBadge = rankBadge;
    }

    /**
     * Abstract: the subclass stores the value, sets its dirty bit and requests a rebind.
     */
    public abstract void setFirstRank(@android.support.annotation.Nullable PlayerInfo firstRank);

    @android.support.annotation.Nullable
    public PlayerInfo getFirstRank() {
        return firstRank;
    }

    public abstract void setSecondRank(@android.support.annotation.Nullable PlayerInfo secondRank);

    @android.support.annotation.Nullable
    public PlayerInfo getSecondRank() {
        return secondRank;
    }

    public abstract void setThirdRank(@android.support.annotation.Nullable PlayerInfo thirdRank);

    @android.support.annotation.Nullable
    public PlayerInfo getThirdRank() {
        return thirdRank;
    }

    @android.support.annotation.NonNull
    public static RoomBannerReceiveRankingPagerBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static RoomBannerReceiveRankingPagerBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root,
        boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false the view is only given root's layout parameters, and the caller
        // adds it later.
        return (RoomBannerReceiveRankingPagerBinding)android.databinding.DataBindingUtil
            .inflate(inflater, cn.alvezo.im.app.chat.R2.LayoutIds.chat_item_room_banner_receive_ranking_pager, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static RoomBannerReceiveRankingPagerBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static RoomBannerReceiveRankingPagerBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes a null root and false, so the view comes back detached.
        return (RoomBannerReceiveRankingPagerBinding)android.databinding.DataBindingUtil
            .inflate(inflater, cn.alvezo.im.app.chat.R2.LayoutIds.chat_item_room_banner_receive_ranking_pager, null, false, bindingComponent);
    }

    public static RoomBannerReceiveRankingPagerBinding bind(@android.support.annotation.NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RoomBannerReceiveRankingPagerBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id lets the data binding runtime pick the binding class for this view.
        return (RoomBannerReceiveRankingPagerBinding)bind(bindingComponent, view,
            cn.alvezo.im.app.chat.R2.LayoutIds.chat_item_room_banner_receive_ranking_pager);
    }
}
