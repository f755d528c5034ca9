/*
 * Binds one user row in search results: avatar, display name, gender icons, signature, and an
 * action icon that carries the click listener. setUser sets bit 1 and registers the bean as
 * observable slot 0, setClickListener sets bit 2, and invalidateAll sets the full bit 4.
 * executeBindings reads and clears the bits under the lock. It then refreshes every user-derived
 * view when mask 5 matches, and the action icon's listener when mask 6 matches.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.chat.BindingVariables;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.widget.PictureView;

/**
 * The seven views come from their layout tags alone, since sViewsWithIds is null.
 */
public class UserItemBindingImpl extends UserItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final PictureView avatarView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final ImageView femaleIcon;
    @NonNull
    private final ImageView maleIcon;
    @NonNull
    private final TextView signView;
    @NonNull
    private final ImageView actionIcon;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 4.
     */
    private long mDirtyFlags = -1L;

    public UserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots in this order, as unpacked below: root, avatar, name,
        // female icon, male icon, sign and action icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the user bean.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (PictureView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.femaleIcon = (ImageView) bindings[3];
        this.femaleIcon.setTag(null);
        this.maleIcon = (ImageView) bindings[4];
        this.maleIcon.setTag(null);
        this.signView = (TextView) bindings[5];
        this.signView.setTag(null);
        this.actionIcon = (ImageView) bindings[6];
        this.actionIcon.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks 5 and 6, so the next pass rewrites every view and the
            // listener.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not use; a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BindingVariables.userClickListener == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else if (BindingVariables.user == variableId) {
            this.setUser((UserInfoBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingVariables.userClickListener);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable UserInfoBean user) {
        // Registering first moves the change listener from the old bean to the new one before the
        // field is replaced.
        this.updateRegistration(0, user);
        this.user = user;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingVariables.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, so changes reported for it go to onChangeUser and
        // any other id returns false.
        return 0 == localFieldId && this.onChangeUser((UserInfoBean) object, fieldId);
    }

    private boolean onChangeUser(UserInfoBean object, int fieldId) {
        // Only a notification for all properties sets bit 1. A single-property id returns false,
        // so the row is left unchanged until the whole bean is notified or set again.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int maleIconVisibility = 0;
        int actionIconVisibility = 0;
        String pictureUrl = null;
        String userName = null;
        int femaleIconVisibility = 0;
        String sign = null;
        boolean isMaleUser = false;
        boolean hasRoom = false;
        boolean isFemaleUser = false;
        boolean signIsEmpty = false;
        int signVisibility = 0;

        synchronized (this) {
            // The flags are read and zeroed under one lock, so a setter that runs mid-pass sets a
            // new bit for the next rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        UserInfoBean user = this.user;

        if ((5L & dirtyFlags) != 0L) {
            // With a null user every flag stays false and every string null. The female and
            // male icons are then GONE, the action icon INVISIBLE and the sign GONE.
            if (user != null) {
                isFemaleUser = user.isFemale();
                hasRoom = user.hasRoom();
                sign = user.sign;
                isMaleUser = user.isMale();
                userName = user.getDisplayName();
                pictureUrl = user.avatar;
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (isFemaleUser) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (hasRoom) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (isMaleUser) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // femaleIcon is visible only when isFemale() is true and maleIcon only when
            // isMale() is true. A user who is neither shows neither icon.
            femaleIconVisibility = isFemaleUser ? View.VISIBLE : View.GONE;
            // INVISIBLE rather than GONE keeps the icon's space in the row when the user has no
            // room.
            actionIconVisibility = hasRoom ? View.VISIBLE : View.INVISIBLE;
            signIsEmpty = StringUtils.isEmpty(sign);
            maleIconVisibility = isMaleUser ? View.VISIBLE : View.GONE;

            if ((dirtyFlags & 5L) != 0L) {
                if (signIsEmpty) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            // An empty or null sign hides the sign line with GONE.
            signVisibility = signIsEmpty ? View.GONE : View.VISIBLE;
        }

        // Example: a user whose isMale() and hasRoom() are true and whose sign is not empty ends
        // with maleIcon VISIBLE, femaleIcon GONE, actionIcon VISIBLE and signView VISIBLE.
        if ((5L & dirtyFlags) != 0L) {
            // The avatar URL goes through ResourceHelper, while the name and sign go through
            // TextViewBindingAdapter.setText.
            ResourceHelper.setPictureUrl(this.avatarView, pictureUrl);
            TextViewBindingAdapter.setText(this.nameView, userName);
            this.femaleIcon.setVisibility(femaleIconVisibility);
            this.maleIcon.setVisibility(maleIconVisibility);
            TextViewBindingAdapter.setText(this.signView, sign);
            this.signView.setVisibility(signVisibility);
            this.actionIcon.setVisibility(actionIconVisibility);
        }

        if ((dirtyFlags & 6L) != 0L) {
            // The listener is set only on actionIcon and only under mask 6, so changing the user
            // alone does not reset it.
            this.actionIcon.setOnClickListener(clickListener);
        }
    }
}
