/*
 * Turns a friend list row's user, selected flag and two listeners into the contents of its eight
 * views. Each setter, and each property change reported by the watched user object, ORs a bit into
 * dirtyFlags and schedules a rebind. executeBindings then takes and clears those bits and
 * recomputes only the values whose masks match. Inside the pass, extra high bits record which way
 * each relation check went, so that later steps read the blocked flag or the selection only when
 * the outcome can depend on them. The result drives the avatar, level icon, name, sign and the
 * visibility of three action icons.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.message.BindingVariables;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.widget.PictureView;

public class ItemFriendListBindingImpl extends ItemFriendListBinding {
    /**
     * Both lookup tables are null, so mapBindings gathers only the views marked for binding in the
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // Bit mask of the bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;
    /**
     * Views 0 to 7 from the mapBindings array; executeBindings is the only place that writes to
     * them after construction.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final PictureView avatarView;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final ImageView actionIconView;
    @NonNull
    private final ImageView secondActionView;
    @NonNull
    private final ImageView thirdActionView;

    public ItemFriendListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings must find exactly 8 views, and the casts below depend on each index holding
        // the expected widget type.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ItemFriendListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        // One observed field slot is reserved, and setUserInfo uses it as slot 0.
        super(bindingComponent, view, 1);
        this.rootLayout = (LinearLayout) views[0];
        // Clearing each tag drops the layout's binding marker so the view can carry other tags
        // later.
        this.rootLayout.setTag(null);
        this.avatarView = (PictureView) views[1];
        this.avatarView.setTag(null);
        this.iconView = (ImageView) views[2];
        this.iconView.setTag(null);
        this.titleView = (TextView) views[3];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) views[4];
        this.subtitleView.setTag(null);
        this.actionIconView = (ImageView) views[5];
        this.actionIconView.setTag(null);
        this.secondActionView = (ImageView) views[6];
        this.secondActionView.setTag(null);
        this.thirdActionView = (ImageView) views[7];
        this.thirdActionView.setTag(null);
        // setRootTag links the root to this binding. invalidateAll then schedules a first full
        // pass, so the views are filled even if no setter is ever called.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is the full-refresh bit. Every mask tested in executeBindings includes it, so
            // the next pass recomputes every view.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still set, meaning a change has not yet reached the views.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Unknown ids return false, so a caller can tell that this layout has no such variable.
        boolean variableSet = true;
        if (BindingVariables.itemClickListener == variableId) {
            setItemClickListener((View.OnClickListener) value);
        } else if (BindingVariables.actionClickListener == variableId) {
            setActionClickListener((View.OnClickListener) value);
        } else if (BindingVariables.userInfo == variableId) {
            setUserInfo((UserInfoBean) value);
        } else if (BindingVariables.selected == variableId) {
            // The value is unboxed here, so it must be a non-null Boolean.
            setSelected((Boolean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemClickListener(@Nullable View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized (this) {
            // The bits are assigned as follows: userInfo 0x1, itemClickListener 0x2,
            // actionClickListener 0x4, selected 0x8. The user's friend, blacklisted, blocked and
            // following changes use 0x10, 0x20, 0x40 and 0x80.
            dirtyFlags |= 0x2L;
        }
        // Observers of this binding are told first. requestRebind only schedules executeBindings
        // and does not run it immediately.
        notifyPropertyChanged(BindingVariables.itemClickListener);
        super.requestRebind();
    }

    @Override
    public void setActionClickListener(@Nullable View.OnClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.actionClickListener);
        super.requestRebind();
    }

    @Override
    public void setUserInfo(@Nullable UserInfoBean userInfo) {
        // Watches the new user in slot 0 and drops the previous one, so later property changes on
        // the user arrive through onFieldChange.
        updateRegistration(0, userInfo);
        this.userInfo = userInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.userInfo);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. Returning true asks the base class for a rebind,
        // and false ignores the change.
        switch (localFieldId) {
            case 0:
                return onChangeUserInfo((UserInfoBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserInfo(UserInfoBean userInfo, int fieldId) {
        // _all means the whole object changed, so it is treated like setting userInfo again. Any
        // property id not listed here returns false and redraws nothing.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BindingVariables.friend) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BindingVariables.blacklisted) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BindingVariables.blocked) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BindingVariables.following) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener itemClickListener = this.itemClickListener;
        View.OnClickListener actionClickListener = this.actionClickListener;
        UserInfoBean userInfo = this.userInfo;
        boolean selected = this.selected;
        Drawable levelDrawable = null;
        int levelVisibility = 0;
        int signVisibility = 0;
        int actionIconVisibility = 0;
        int secondActionVisibility = 0;
        int thirdActionVisibility = 0;
        String avatarUrl = null;
        // rootIcon holds the user's level. It stays 0 for a null user, and that 0 is still passed
        // to the level lookups below.
        int rootIcon = 0;
        String title = null;
        String sign = null;
        boolean black = false;
        boolean blocked = false;
        boolean friend = false;
        boolean follow = false;
        boolean notSelected = false;
        boolean secondAction = false;
        // 0x1f9 covers every bit except the two listener bits, so a change to a listener alone
        // skips all the user-derived work.
        if ((dirtyFlags & 0x1f9L) != 0) {
            // Runs only on a new user or a full refresh (0x101). A null user leaves the title,
            // sign and avatar null, and the subtitle is hidden.
            if ((dirtyFlags & 0x101L) != 0) {
                if (userInfo != null) {
                    avatarUrl = userInfo.getAvatar();
                    sign = userInfo.sign;
                    rootIcon = userInfo.level;
                    title = userInfo.getDisplayName();
                }
                boolean signEmpty = StringUtils.isEmpty(sign);
                boolean hasLevelIcon = ResourceHelper.isVip(rootIcon);
                levelDrawable = ResourceHelper.getAccountLevelIcon(rootIcon);
                // Bits above 0x100 are set only in the local copy to record the outcome of a
                // check. Later steps test some of them (0x2000000, 0x44000, 0x400) to decide
                // whether a value needs reading at all.
                if ((dirtyFlags & 0x101L) != 0) {
                    if (signEmpty) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x101L) != 0) {
                    if (hasLevelIcon) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // For example, if isVip accepts the level, the icon is VISIBLE; otherwise it is
                // GONE. An empty or null sign hides the subtitle.
                levelVisibility = hasLevelIcon ? View.VISIBLE : View.GONE;
                signVisibility = signEmpty ? View.GONE : View.VISIBLE;
            }
            // 0x169 matches a new user, a full refresh, or a change to selected, blacklisted or
            // blocked, which are the inputs of the second action.
            if ((dirtyFlags & 0x169L) != 0) {
                if (userInfo != null) {
                    black = userInfo.isRelationBlack();
                }
                if ((dirtyFlags & 0x169L) != 0) {
                    if (black) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // 0x119 matches a new user, a full refresh, or a change to selected or friend, which
            // are the inputs of the first action icon.
            if ((dirtyFlags & 0x119L) != 0) {
                if (userInfo != null) {
                    friend = userInfo.isRelationFriend();
                }
                if ((dirtyFlags & 0x119L) != 0) {
                    if (friend) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
            // 0x189 matches a new user, a full refresh, or a change to selected or following,
            // which are the inputs of the third action.
            if ((dirtyFlags & 0x189L) != 0) {
                if (userInfo != null) {
                    follow = userInfo.isRelationFollow();
                }
                if ((dirtyFlags & 0x189L) != 0) {
                    if (follow) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
        }
        // Only read when the user is not blacklisted
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (userInfo != null) {
                blocked = userInfo.isBlocked();
            }
        }
        // 0x44000 is present only if friend (0x4000) or follow (0x40000) came out true. Otherwise
        // notSelected stays false, which changes nothing because both results below would be false
        // anyway.
        if ((dirtyFlags & 0x44000L) != 0) {
            notSelected = !selected;
        }
        if ((dirtyFlags & 0x119L) != 0) {
            // Example: with friend true and selected false, notSelected becomes true and
            // actionIconView is VISIBLE. With selected true, it is GONE.
            boolean showFriend = friend && notSelected;
            if ((dirtyFlags & 0x119L) != 0) {
                if (showFriend) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            actionIconVisibility = showFriend ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x189L) != 0) {
            boolean showFollow = follow && notSelected;
            if ((dirtyFlags & 0x189L) != 0) {
                if (showFollow) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            thirdActionVisibility = showFollow ? View.VISIBLE : View.GONE;
        }
        // The second action is shown for blacklisted or blocked users while the item is not selected
        if ((dirtyFlags & 0x169L) != 0) {
            secondAction = black || blocked;
            if ((dirtyFlags & 0x169L) != 0) {
                if (secondAction) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // 0x400 is set only when black or blocked is true, so notSelected is read here even if
        // neither friend nor follow caused it to be read above.
        if ((dirtyFlags & 0x400L) != 0) {
            notSelected = !selected;
        }
        if ((dirtyFlags & 0x169L) != 0) {
            // Example: with black false, blocked true and selected false, 0x2000000 causes blocked
            // to be read, secondAction becomes true, 0x400 causes notSelected to be read, and the
            // view is VISIBLE.
            secondAction = secondAction && notSelected;
            if ((dirtyFlags & 0x169L) != 0) {
                if (secondAction) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            secondActionVisibility = secondAction ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // The row listener is attached to the avatar only, not to the root layout.
            this.avatarView.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            ResourceHelper.setPictureUrl(this.avatarView, avatarUrl);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, levelDrawable);
            this.iconView.setVisibility(levelVisibility);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, sign);
            this.subtitleView.setVisibility(signVisibility);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // All three action views share one listener, so the handler must tell them apart by
            // the view passed to onClick.
            this.actionIconView.setOnClickListener(actionClickListener);
            this.secondActionView.setOnClickListener(actionClickListener);
            this.thirdActionView.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x119L) != 0) {
            // Each action view is written only when its own mask matches, so a following change,
            // for example, leaves actionIconView untouched.
            this.actionIconView.setVisibility(actionIconVisibility);
        }
        if ((dirtyFlags & 0x169L) != 0) {
            this.secondActionView.setVisibility(secondActionVisibility);
        }
        if ((dirtyFlags & 0x189L) != 0) {
            this.thirdActionView.setVisibility(thirdActionVisibility);
        }
    }
}
