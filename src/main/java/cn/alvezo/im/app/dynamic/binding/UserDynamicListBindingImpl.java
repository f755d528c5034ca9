/*
 * Implements UserDynamicListBinding by deferring every view change. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind; executeBindings later takes and clears those
 * bits, computes only the values that depend on them and touches only the matching views. Views
 * with binding expressions are kept in private fields, and views found only by id go to the
 * parent's public fields. userInfo is also observed as local field 0, so an all-fields
 * notification from it sets the same bit as setUserInfo. invalidateAll, called at the end of
 * construction, sets bit 0x800, which every update mask includes, so the first pass sets every
 * view.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alvezo.library.repository.bean.UserInfoBean;

public class UserDynamicListBindingImpl extends UserDynamicListBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression are found by id and stored at slots 14
        // to 18. Slots 0 to 13 hold the views with expressions, which is why mapBindings is asked
        // for 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.alvezo.im.app.dynamic.DynamicResources.Id.refreshLayoutDynamic, 14);
        sViewsWithIds.put(cn.alvezo.im.app.dynamic.DynamicResources.Id.recyclerViewDynamic, 15);
        sViewsWithIds.put(cn.alvezo.im.app.dynamic.DynamicResources.Id.audioFixedPlayView, 16);
        sViewsWithIds.put(cn.alvezo.im.app.dynamic.DynamicResources.Id.toolbar, 17);
        sViewsWithIds.put(cn.alvezo.im.app.dynamic.DynamicResources.Id.viewStatusBar, 18);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout layoutBottomBar;
    @NonNull
    private final ImageView imageMore;
    @NonNull
    private final TextView textEditOpaque;
    @NonNull
    private final TextView textEdit;
    @NonNull
    private final View dividerView;
    @NonNull
    private final LinearLayout layoutFollow;
    @NonNull
    private final TextView textFollowed;
    @NonNull
    private final LinearLayout layoutRoomJoin;
    @NonNull
    private final LinearLayout layoutTalk;
    @NonNull
    private final ImageView imageBackOpaque;
    @NonNull
    private final ImageView imageBack;
    @NonNull
    private final TextView textUserName;
    @NonNull
    private final ImageView imageMoreOpaque;

    /**
     * mapBindings walks the root view and fills a 19-element array indexed by the slots above, and
     * the private constructor then unpacks that array.
     */
    public UserDynamicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Passes localFieldCount 1 because userInfo is the only observed object. Slots 14 to 18 become
     * the parent's public view fields, and slots 0 to 13 become the private ones below.
     */
    private UserDynamicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (cn.alvezo.im.app.dynamic.widget.AudioFixedPlayView) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (cn.valdevia.library.refresh.RefreshLayout) bindings[14]
            , (android.support.v7.widget.Toolbar) bindings[17]
            , (android.view.View) bindings[18]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each view's tag is reset to null once it has been taken from the array.
        this.rootLayout.setTag(null);
        this.layoutBottomBar = (LinearLayout) bindings[1];
        this.layoutBottomBar.setTag(null);
        this.imageMore = (ImageView) bindings[10];
        this.imageMore.setTag(null);
        this.textEditOpaque = (TextView) bindings[11];
        this.textEditOpaque.setTag(null);
        this.textEdit = (TextView) bindings[12];
        this.textEdit.setTag(null);
        this.dividerView = (View) bindings[13];
        this.dividerView.setTag(null);
        this.layoutFollow = (LinearLayout) bindings[2];
        this.layoutFollow.setTag(null);
        this.textFollowed = (TextView) bindings[3];
        this.textFollowed.setTag(null);
        this.layoutRoomJoin = (LinearLayout) bindings[4];
        this.layoutRoomJoin.setTag(null);
        this.layoutTalk = (LinearLayout) bindings[5];
        this.layoutTalk.setTag(null);
        this.imageBackOpaque = (ImageView) bindings[6];
        this.imageBackOpaque.setTag(null);
        this.imageBack = (ImageView) bindings[7];
        this.imageBack.setTag(null);
        this.textUserName = (TextView) bindings[8];
        this.textUserName.setTag(null);
        this.imageMoreOpaque = (ImageView) bindings[9];
        this.imageMoreOpaque.setTag(null);
        // Associates this binding with the root view before the first rebind is requested below.
        setRootTag(root);
        // Without this call no first pass would be requested, and the views would keep their
        // inflated state until some setter ran.
        invalidateAll();
    }
    /**
     * Replaces all bits, including the field's initial -1, with 0x800 alone. Every mask in
     * executeBindings contains 0x800, so the next pass recomputes and reapplies every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, from a setter, a field change or invalidateAll until
     * executeBindings takes its snapshot.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes each BindingIds constant to one setter as listed, for example BindingIds.self to
     * setToolbarOpaque and BindingIds.expanded to setOwnPage. An unknown id returns false and
     * changes nothing. The three Boolean cases unbox, so a null there throws NullPointerException
     * and any other type throws ClassCastException, as does a non-listener for the listener cases.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (cn.alvezo.im.app.dynamic.BindingIds.praiseClickListener == variableId) {
            setRoomJoinClickListener((View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.dynamic.BindingIds.deleteClickListener == variableId) {
            setTalkClickListener((View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.dynamic.BindingIds.moreClickListener == variableId) {
            setMoreClickListener((View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.dynamic.BindingIds.likeClickListener == variableId) {
            setBackClickListener((View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.dynamic.BindingIds.shareClickListener == variableId) {
            setFollowClickListener((View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.dynamic.BindingIds.self == variableId) {
            setToolbarOpaque((Boolean) variable);
        }
        else if (cn.alvezo.im.app.dynamic.BindingIds.expanded == variableId) {
            setOwnPage((Boolean) variable);
        }
        else if (cn.alvezo.im.app.dynamic.BindingIds.followed == variableId) {
            setPreLollipop((Boolean) variable);
        }
        else if (cn.alvezo.im.app.dynamic.BindingIds.replyClickListener == variableId) {
            setUnfollowClickListener((View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.dynamic.BindingIds.commentClickListener == variableId) {
            setEditClickListener((View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.dynamic.BindingIds.userInfo == variableId) {
            setUserInfo((UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, OR its bit under the same lock that
     * executeBindings uses for its snapshot, notify the listed property id, then request a rebind.
     * Two calls before one pass just set the bit twice, and only the last value is bound.
     */
    @Override
    public void setRoomJoinClickListener(@Nullable View.OnClickListener RoomJoinClickListener) {
        this.roomJoinClickListener = RoomJoinClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The property id notified here is the same id that setVariable routes to this setter, and
        // this pairing holds for every setter below.
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.praiseClickListener);
        super.requestRebind();
    }
    @Override
    public void setTalkClickListener(@Nullable View.OnClickListener TalkClickListener) {
        this.talkClickListener = TalkClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.deleteClickListener);
        super.requestRebind();
    }
    @Override
    public void setMoreClickListener(@Nullable View.OnClickListener MoreClickListener) {
        this.moreClickListener = MoreClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.moreClickListener);
        super.requestRebind();
    }
    @Override
    public void setBackClickListener(@Nullable View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.likeClickListener);
        super.requestRebind();
    }
    @Override
    public void setFollowClickListener(@Nullable View.OnClickListener FollowClickListener) {
        this.followClickListener = FollowClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.shareClickListener);
        super.requestRebind();
    }
    @Override
    public void setToolbarOpaque(boolean ToolbarOpaque) {
        // The boolean setters mark their bit even when the value is unchanged, so the dependent
        // visibilities are recomputed anyway.
        this.isToolbarOpaque = ToolbarOpaque;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.self);
        super.requestRebind();
    }
    @Override
    public void setOwnPage(boolean OwnPage) {
        this.isOwnPage = OwnPage;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.expanded);
        super.requestRebind();
    }
    @Override
    public void setPreLollipop(boolean PreLollipop) {
        this.isPreLollipop = PreLollipop;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.followed);
        super.requestRebind();
    }
    @Override
    public void setUnfollowClickListener(@Nullable View.OnClickListener UnfollowClickListener) {
        this.unfollowClickListener = UnfollowClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.replyClickListener);
        super.requestRebind();
    }
    @Override
    public void setEditClickListener(@Nullable View.OnClickListener EditClickListener) {
        this.editClickListener = EditClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.commentClickListener);
        super.requestRebind();
    }
    /**
     * updateRegistration runs before the field is replaced, so observation of local field 0 moves
     * from the old object to the new one. With null, nothing is observed and executeBindings
     * treats userInfo as absent.
     */
    @Override
    public void setUserInfo(@Nullable UserInfoBean UserInfo) {
        updateRegistration(0, UserInfo);
        this.userInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.dynamic.BindingIds.userInfo);
        super.requestRebind();
    }

    /**
     * Only local field 0 exists, matching the localFieldCount 1 given to the parent, so any other
     * id falls through to false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserInfoChanged((UserInfoBean) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 and returns true only for BindingIds.all. A change reported under any other
     * field id returns false and marks nothing.
     */
    private boolean onUserInfoChanged(UserInfoBean UserInfo, int fieldId) {
        if (fieldId == cn.alvezo.im.app.dynamic.BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The masks guard both the computing and the applying of each value, so a local left at its
     * default 0 (which equals View.VISIBLE) is never written to a view. Every mask includes 0x800,
     * the bit invalidateAll sets, so a full pass applies everything, while a single setter call
     * touches only its own views.
     */
    @Override
    protected void executeBindings() {
        // Snapshot and clear happen under one lock, so a setter that runs during this pass sets
        // its bit in the cleared field and gets a later pass instead of being lost. Bits ORed into
        // dirtyFlags below live only in this local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // roomJoinClickListener
        android.view.View.OnClickListener roomJoinClickListener = this.roomJoinClickListener;
        // talkClickListener
        android.view.View.OnClickListener talkClickListener = this.talkClickListener;
        // moreClickListener
        android.view.View.OnClickListener moreClickListener = this.moreClickListener;
        // backClickListener
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        // followClickListener
        android.view.View.OnClickListener followClickListener = this.followClickListener;
        // toolbarOpaque
        boolean toolbarOpaque = isToolbarOpaque;
        // ownPage
        boolean ownPage = isOwnPage;
        // preLollipop
        boolean preLollipop = isPreLollipop;
        // unfollowClickListener
        android.view.View.OnClickListener unfollowClickListener = this.unfollowClickListener;
        // editClickListener
        android.view.View.OnClickListener editClickListener = this.editClickListener;
        // userInfo
        UserInfoBean userInfo = this.userInfo;
        // userInfo.displayName
        String userInfoDisplayName = null;
        // userInfo.following
        boolean userInfoFollowing = false;
        // toolbarOpaque ? View.VISIBLE : View.GONE
        int opaqueVisibility = 0;
        // toolbarOpaque ? View.GONE : View.VISIBLE
        int transparentVisibility = 0;
        // !ownPage
        boolean notOwnPage = false;
        // userInfo.following ? View.VISIBLE : View.GONE
        int followedVisibility = 0;
        // userInfo.following ? View.GONE : View.VISIBLE
        int followVisibility = 0;
        // userInfo == null
        boolean userInfoNull = false;
        // ownPage ? toolbarOpaque : false
        boolean ownPageAndOpaque = false;
        // !ownPage ? toolbarOpaque : false
        boolean notOwnPageAndOpaque = false;
        // !ownPage ? true : toolbarOpaque
        boolean notOwnPageOrOpaque = false;
        // ownPage ? true : toolbarOpaque
        boolean ownPageOrOpaque = false;
        // (ownPage ? true : toolbarOpaque) ? View.GONE : View.VISIBLE
        int imageMoreVisibility = 0;
        // (!ownPage ? true : toolbarOpaque) ? View.GONE : View.VISIBLE
        int textEditVisibility = 0;
        // (ownPage ? toolbarOpaque : false) ? View.VISIBLE : View.GONE
        int textEditOpaqueVisibility = 0;
        // (!ownPage ? toolbarOpaque : false) ? View.VISIBLE : View.GONE
        int imageMoreOpaqueVisibility = 0;
        // ownPage ? true : userInfo == null
        boolean ownPageOrUserInfoNull = false;
        // (ownPage ? true : userInfo == null) ? View.GONE : View.VISIBLE
        int bottomBarVisibility = 0;
        // preLollipop ? toolbarOpaque : false
        boolean preLollipopAndOpaque = false;
        // (preLollipop ? toolbarOpaque : false) ? View.VISIBLE : View.GONE
        int dividerVisibility = 0;
        // 0x840 is toolbarOpaque plus the invalidate-all bit. Example: after
        // setToolbarOpaque(true) the snapshot is 0x40, and 0x40 & 0x840 is 0x40, so
        // transparentVisibility becomes View.GONE and opaqueVisibility becomes View.VISIBLE.
        if ((dirtyFlags & 0x840L) != 0) {
            if ((dirtyFlags & 0x840L) != 0) {
                if(toolbarOpaque) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x10000000000L;
                }
            }
            // read toolbarOpaque ? View.GONE : View.VISIBLE
            transparentVisibility = ((toolbarOpaque) ? (View.GONE) : (View.VISIBLE));
            // read toolbarOpaque ? View.VISIBLE : View.GONE
            opaqueVisibility = ((toolbarOpaque) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x8c1 adds userInfo and ownPage, the inputs of the bottom bar and of the edit and more
        // visibilities. The inner checks narrow it to 0x8c0 for toolbar-dependent values and to
        // 0x881 for userInfo-dependent ones. Example: a snapshot of just 0x1 passes 0x881 but not
        // 0x8c0.
        if ((dirtyFlags & 0x8c1L) != 0) {
            if ((dirtyFlags & 0x8c0L) != 0) {
                if(ownPage) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000000000L;
                }
            }
            // 0x100000 is set only when ownPage is false. It must be set here, before the
            // userInfo == null check further down, or that check is skipped.
            if ((dirtyFlags & 0x881L) != 0) {
                if(ownPage) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // With only 0x1 in the snapshot, notOwnPage stays false. Every value derived from it
            // is computed and applied under this same 0x8c0 mask, so none of them is used in that
            // pass.
            if ((dirtyFlags & 0x8c0L) != 0) {
                // read !ownPage
                notOwnPage = !ownPage;
                if ((dirtyFlags & 0x8c0L) != 0) {
                    if(notOwnPage) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
        }
        // 0x940 is preLollipop, toolbarOpaque and the invalidate-all bit, the inputs of
        // dividerView's visibility. No other view reads preLollipop.
        if ((dirtyFlags & 0x940L) != 0) {
            if ((dirtyFlags & 0x940L) != 0) {
                if(preLollipop) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
        }
        // Entered on setUserInfo, on an all-fields notification from the observed userInfo, or
        // after invalidateAll. displayName and following are read fresh on each such pass and are
        // not cached between passes.
        if ((dirtyFlags & 0x801L) != 0) {
            // With userInfo null, displayName stays null and following stays false. Then
            // layoutFollow shows and textFollowed hides.
            if(userInfo != null) {
                // read userInfo.displayName
                userInfoDisplayName = userInfo.getDisplayName();
                // read userInfo.following
                userInfoFollowing = userInfo.isFollowing();
            }
            if((dirtyFlags & 0x801L) != 0) {
                if(userInfoFollowing) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            // read userInfo.following ? View.VISIBLE : View.GONE
            followedVisibility = ((userInfoFollowing) ? (View.VISIBLE) : (View.GONE));
            // read userInfo.following ? View.GONE : View.VISIBLE
            followVisibility = ((userInfoFollowing) ? (View.GONE) : (View.VISIBLE));
        }
        if((dirtyFlags & 0x40800068000L) != 0) {
            if( (dirtyFlags & 0x840L) != 0) {
                if(toolbarOpaque) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x10000000000L;
                }
            }
        }
        // Skipped when ownPage, which leaves userInfoNull false. The result is unchanged, because
        // ownPage alone hides layoutBottomBar.
        if((dirtyFlags & 0x100000L) != 0) {
                // read userInfo == null
                userInfoNull = (userInfo) == (null);
        }
        // Worked case: ownPage=true and toolbarOpaque=false gives ownPageAndOpaque false,
        // notOwnPageAndOpaque false, notOwnPageOrOpaque false and ownPageOrOpaque true.
        if((dirtyFlags & 0x8c0L) != 0) {
                // read ownPage ? toolbarOpaque : false
                ownPageAndOpaque = ((ownPage) ? (toolbarOpaque) : (false));
                // read !ownPage ? toolbarOpaque : false
                notOwnPageAndOpaque = ((notOwnPage) ? (toolbarOpaque) : (false));
                // read !ownPage ? true : toolbarOpaque
                notOwnPageOrOpaque = ((notOwnPage) ? (true) : (toolbarOpaque));
                // read ownPage ? true : toolbarOpaque
                ownPageOrOpaque = ((ownPage) ? (true) : (toolbarOpaque));
            if((dirtyFlags & 0x8c0L) != 0) {
                if(ownPageAndOpaque) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x8c0L) != 0) {
                if(notOwnPageAndOpaque) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x8c0L) != 0) {
                if(notOwnPageOrOpaque) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x8c0L) != 0) {
                if(ownPageOrOpaque) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
                // read (ownPage ? true : toolbarOpaque) ? View.GONE : View.VISIBLE
                imageMoreVisibility = ((ownPageOrOpaque) ? (View.GONE) : (View.VISIBLE));
                // read (!ownPage ? true : toolbarOpaque) ? View.GONE : View.VISIBLE
                textEditVisibility = ((notOwnPageOrOpaque) ? (View.GONE) : (View.VISIBLE));
                // read (ownPage ? toolbarOpaque : false) ? View.VISIBLE : View.GONE
                textEditOpaqueVisibility = ((ownPageAndOpaque) ? (View.VISIBLE) : (View.GONE));
                // read (!ownPage ? toolbarOpaque : false) ? View.VISIBLE : View.GONE
                imageMoreOpaqueVisibility = ((notOwnPageAndOpaque) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: ownPage=false with a non-null userInfo gives userInfoNull false, so
        // ownPageOrUserInfoNull is false and bottomBarVisibility is View.VISIBLE. ownPage=true
        // gives View.GONE whatever userInfo is.
        if((dirtyFlags & 0x881L) != 0) {
                // read ownPage ? true : userInfo == null
                ownPageOrUserInfoNull = ((ownPage) ? (true) : (userInfoNull));
            if((dirtyFlags & 0x881L) != 0) {
                if(ownPageOrUserInfoNull) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
                // read (ownPage ? true : userInfo == null) ? View.GONE : View.VISIBLE
                bottomBarVisibility = ((ownPageOrUserInfoNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: preLollipop=true with toolbarOpaque=false gives preLollipopAndOpaque false and
        // dividerVisibility View.GONE.
        if((dirtyFlags & 0x940L) != 0) {
                // read preLollipop ? toolbarOpaque : false
                preLollipopAndOpaque = ((preLollipop) ? (toolbarOpaque) : (false));
            if((dirtyFlags & 0x940L) != 0) {
                if(preLollipopAndOpaque) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
                // read (preLollipop ? toolbarOpaque : false) ? View.VISIBLE : View.GONE
                dividerVisibility = ((preLollipopAndOpaque) ? (View.VISIBLE) : (View.GONE));
        }

        // update views
        if((dirtyFlags & 0x881L) != 0) {
            // Shown only on another user's page with userInfo non-null. For example, ownPage=false
            // with userInfo null gives View.GONE.
            this.layoutBottomBar.setVisibility(bottomBarVisibility);
        }
        // Each listener is set only when its own bit or 0x800 is in the snapshot, for example
        // 0x808 for moreClickListener, so changing one listener leaves the other views alone.
        if((dirtyFlags & 0x808L) != 0) {
            // Both "more" icons share one listener; which of them is visible depends on ownPage
            // and toolbarOpaque below.
            this.imageMore.setOnClickListener(moreClickListener);
            this.imageMoreOpaque.setOnClickListener(moreClickListener);
        }
        if((dirtyFlags & 0x8c0L) != 0) {
            // imageMore shows only when not ownPage and not toolbarOpaque. textEditOpaque shows
            // only when ownPage and toolbarOpaque. textEdit shows only when ownPage and not
            // toolbarOpaque.
            // imageMoreOpaque shows only when not ownPage and toolbarOpaque. Example: ownPage=false
            // with toolbarOpaque=true leaves only imageMoreOpaque visible.
            this.imageMore.setVisibility(imageMoreVisibility);
            this.textEditOpaque.setVisibility(textEditOpaqueVisibility);
            this.textEdit.setVisibility(textEditVisibility);
            this.imageMoreOpaque.setVisibility(imageMoreOpaqueVisibility);
        }
        // Both edit views share editClickListener, and at most one of them is visible at a time
        // per the visibilities above. 0xc00 is the edit bit 0x400 plus 0x800.
        if((dirtyFlags & 0xc00L) != 0) {
            this.textEditOpaque.setOnClickListener(editClickListener);
            this.textEdit.setOnClickListener(editClickListener);
        }
        if((dirtyFlags & 0x940L) != 0) {
            // Visible only when preLollipop and toolbarOpaque are both true.
            this.dividerView.setVisibility(dividerVisibility);
        }
        // layoutFollow takes followClickListener and textFollowed takes unfollowClickListener.
        // Because the two swap visibility on userInfo.following, a tap can reach follow only while
        // not following and unfollow only while following.
        if((dirtyFlags & 0x820L) != 0) {
            this.layoutFollow.setOnClickListener(followClickListener);
        }
        if((dirtyFlags & 0x801L) != 0) {
            // layoutFollow and textFollowed swap on userInfo.following: following shows textFollowed
            // and hides layoutFollow.
            this.layoutFollow.setVisibility(followVisibility);
            this.textFollowed.setVisibility(followedVisibility);
            // This runs in the same 0x801 branch, so a null userInfo sets a null displayName on
            // textUserName.
            TextViewBindingAdapter.setText(this.textUserName, userInfoDisplayName);
        }
        if((dirtyFlags & 0xa00L) != 0) {
            this.textFollowed.setOnClickListener(unfollowClickListener);
        }
        // The roomJoin and talk listeners are set on their own bits, 0x2 and 0x4, whether or not
        // layoutBottomBar is currently shown.
        if((dirtyFlags & 0x802L) != 0) {
            this.layoutRoomJoin.setOnClickListener(roomJoinClickListener);
        }
        if((dirtyFlags & 0x804L) != 0) {
            this.layoutTalk.setOnClickListener(talkClickListener);
        }
        if((dirtyFlags & 0x810L) != 0) {
            // The back listener goes on both icons. imageBackOpaque shows only for toolbarOpaque
            // and imageBack only for not toolbarOpaque, so exactly one of them is visible.
            this.imageBackOpaque.setOnClickListener(backClickListener);
            this.imageBack.setOnClickListener(backClickListener);
        }
        // Shares the 0x840 mask with the block that computed opaqueVisibility and
        // transparentVisibility, so imageBack and imageBackOpaque switch in the same pass.
        if((dirtyFlags & 0x840L) != 0) {
            this.imageBackOpaque.setVisibility(opaqueVisibility);
            this.imageBack.setVisibility(transparentVisibility);
            // textUserName follows imageBackOpaque and is visible only when toolbarOpaque.
            this.textUserName.setVisibility(opaqueVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /** flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): roomJoinClickListener
        flag 2 (0x4L): talkClickListener
        flag 3 (0x8L): moreClickListener
        flag 4 (0x10L): backClickListener
        flag 5 (0x20L): followClickListener
        flag 6 (0x40L): toolbarOpaque
        flag 7 (0x80L): ownPage
        flag 8 (0x100L): preLollipop
        flag 9 (0x200L): unfollowClickListener
        flag 10 (0x400L): editClickListener
        flag 11 (0x800L): invalidate all
    flag mapping end*/
}
