/*
 * Fills a nearby-user row from a UserInfoBean: avatar, name, gender icons, sign, distance text and
 * an action icon. It also wires a click listener onto the action icon. Each setter sets its own
 * bit in mDirtyFlags (1 for the bean, 2 for the listener) and requests a rebind, and invalidateAll
 * sets 4, which counts for both. executeBindings takes and clears the bits, rewrites the user
 * views when bit 1 or 4 is set, and reapplies the listener when bit 2 or 4 is set. A listener
 * change therefore leaves the user views untouched.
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

public class NearbyListBindingImpl extends NearbyListBinding {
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
    private final ImageView femaleIconView;
    @NonNull
    private final ImageView maleIconView;
    @NonNull
    private final TextView levelView;
    @NonNull
    private final TextView tagView;
    @NonNull
    private final ImageView actionIconView;
    // bit 1: userInfo changed, bit 2: clickListener changed, bit 3: everything invalidated
    private long mDirtyFlags = -1L;

    public NearbyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 mapped views are root, avatar, name, female icon, male icon, level, tag and action
        // icon, at indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NearbyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the bean is observed, in slot 0. The click listener is a plain field with no
        // registration.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (PictureView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.femaleIconView = (ImageView) bindings[3];
        this.femaleIconView.setTag(null);
        this.maleIconView = (ImageView) bindings[4];
        this.maleIconView.setTag(null);
        this.levelView = (TextView) bindings[5];
        this.levelView.setTag(null);
        this.tagView = (TextView) bindings[6];
        this.tagView.setTag(null);
        this.actionIconView = (ImageView) bindings[7];
        this.actionIconView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the invalidate bit. Because executeBindings tests masks 5 and 6, this one bit
            // refreshes both the user views and the listener.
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
        boolean variableSet = true;
        if (BindingVariables.CLICK_LISTENER == variableId) {
            // The variable id picks the setter. Any other id returns false, telling the caller the
            // value was not consumed.
            this.setClickListener((View.OnClickListener) variable);
        } else if (BindingVariables.USER_INFO == variableId) {
            this.setUserInfo((UserInfoBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // There is no updateRegistration here: the listener is stored but not observed.
        this.clickListener = ClickListener;
        synchronized (this) {
            // Bit 2 alone drives only the listener branch of executeBindings.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BindingVariables.CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    public void setUserInfo(@Nullable UserInfoBean UserInfo) {
        // Registers the bean in slot 0, replacing the previous one, so its change callbacks arrive
        // at onFieldChange with localFieldId 0.
        this.updateRegistration(0, UserInfo);
        this.userInfo = UserInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingVariables.USER_INFO);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeUserInfo((UserInfoBean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a change of the bean as a whole (BindingVariables.all) marks userInfo dirty. Other
     * property changes return false.
     */
    private boolean onChangeUserInfo(UserInfoBean object, int fieldId) {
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
        synchronized (this) {
            // Snapshot and reset happen in one lock. A setter running during the writes below sets
            // a new bit and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read outside the mask checks because only the listener branch uses it, and that branch
        // runs on bit 2 or 4.
        View.OnClickListener clickListenerValue = this.clickListener;
        int femaleIconVisibility = 0;
        int maleIconVisibility = 0;
        int signVisibility = 0;
        int actionIconVisibility = 0;
        String userInfoAvatar = null;
        String userInfoDistanceText = null;
        String userInfoSign = null;
        String userInfoDisplayName = null;
        UserInfoBean userInfoValue = this.userInfo;
        boolean userInfoHasRoom = false;
        boolean userInfoIsFemale = false;
        boolean userInfoIsMale = false;
        // Mask 5 is userInfo (1) or invalidate-all (4). For example, after setClickListener alone
        // the flags are 2, and 2 & 5 = 0, so the bean is not read and the user views keep their
        // contents.
        if ((dirtyFlags & 5L) != 0L) {
            // A null bean leaves every string null and every boolean false. Both gender icons
            // become GONE, the action icon becomes INVISIBLE, and null is written as the name,
            // sign and distance.
            if (userInfoValue != null) {
                userInfoIsFemale = userInfoValue.isFemale();
                userInfoHasRoom = userInfoValue.hasRoom();
                userInfoSign = userInfoValue.sign;
                userInfoIsMale = userInfoValue.isMale();
                userInfoDistanceText = userInfoValue.getDistanceText();
                userInfoDisplayName = userInfoValue.getDisplayName();
                userInfoAvatar = userInfoValue.avatar;
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (userInfoIsFemale) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (userInfoHasRoom) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (userInfoIsMale) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            femaleIconVisibility = userInfoIsFemale ? View.VISIBLE : View.GONE;
            // Without a room the action icon is INVISIBLE and keeps its space, while the
            // gender icons and the sign collapse with GONE.
            actionIconVisibility = userInfoHasRoom ? View.VISIBLE : View.INVISIBLE;
            boolean userInfoSignEmpty = StringUtils.isEmpty(userInfoSign);
            maleIconVisibility = userInfoIsMale ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 5L) != 0L) {
                if (userInfoSignEmpty) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            // signVisibility stays 0, which is View.VISIBLE, for a non-empty sign. Only an empty
            // sign collapses the view.
            if (userInfoSignEmpty) {
                signVisibility = View.GONE;
            }
        }

        if ((5L & dirtyFlags) != 0L) {
            ResourceHelper.setPictureUrl(this.avatarView, userInfoAvatar);
            TextViewBindingAdapter.setText(this.nameView, userInfoDisplayName);
            this.femaleIconView.setVisibility(femaleIconVisibility);
            this.maleIconView.setVisibility(maleIconVisibility);
            // levelView here shows the sign text and is the view that signVisibility hides; no
            // level number is written in this row.
            TextViewBindingAdapter.setText(this.levelView, userInfoSign);
            this.levelView.setVisibility(signVisibility);
            // tagView receives the distance text from getDistanceText().
            TextViewBindingAdapter.setText(this.tagView, userInfoDistanceText);
            this.actionIconView.setVisibility(actionIconVisibility);
        }

        // Mask 6 is listener (2) or invalidate-all (4). For example, setUserInfo alone gives 1 & 6
        // = 0, so the listener is not set again.
        if ((dirtyFlags & 6L) != 0L) {
            // The listener goes on the action icon only. Passing null clears any listener set
            // earlier.
            this.actionIconView.setOnClickListener(clickListenerValue);
        }

    }
}
