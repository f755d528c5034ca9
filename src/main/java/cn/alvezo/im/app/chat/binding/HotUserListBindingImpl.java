/*
 * Shows a hot-user cell from one UserInfoBean: a square layout holding an avatar picture and a
 * display name. Setters and bean callbacks only mark bits in mDirtyFlags under the lock and
 * request a rebind. executeBindings then takes and clears the bits. If the userInfo or invalidate
 * bit was set, it reads the avatar and name from the bean and writes both views. The constructor
 * calls invalidateAll, so the first pass runs even with no bean set.
 */
package cn.alvezo.im.app.chat.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.alvezo.im.app.chat.BindingVariables;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;
import cn.alvezo.library.widget.SquareRelativeLayout;

public class HotUserListBindingImpl extends HotUserListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final SquareRelativeLayout rootLayout;
    @NonNull
    private final PictureView avatarView;
    @NonNull
    private final TextView nameView;
    // bit 1: userInfo changed, bit 2: everything invalidated
    private long mDirtyFlags = -1L;

    public HotUserListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 3 views: index 0 is the root, 1 the avatar and 2 the name, matching
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HotUserListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, for the bean that setUserInfo registers.
        super(bindingComponent, root, 1);
        this.rootLayout = (SquareRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (PictureView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the invalidate bit. executeBindings treats 2 like 1, so
            // both views are rewritten.
            this.mDirtyFlags = 2L;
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
        if (BindingVariables.USER_INFO == variableId) {
            this.setUserInfo((UserInfoBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable UserInfoBean UserInfo) {
        // Switches which bean slot 0 observes, so only the current bean's callbacks reach
        // onFieldChange.
        this.updateRegistration(0, UserInfo);
        this.userInfo = UserInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingVariables.USER_INFO);
        // This only schedules the update; the views change when executeBindings runs.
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
     * Only a change of the bean as a whole (BindingVariables.all) triggers a rebind. Changes
     * reported under other ids are not shown until userInfo is set again or everything is
     * invalidated.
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
            // Taking and zeroing the flags inside one lock means a setUserInfo that arrives
            // mid-pass keeps its own bit and rebind request for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String userInfoValueAvatar = null;
        String userInfoValueDisplayName = null;
        UserInfoBean userInfoValue = this.userInfo;
        // With a null bean both strings stay null. Those nulls are still written below, which
        // blanks the name and passes a null URL to setPictureUrl.
        if ((dirtyFlags & 3L) != 0L && userInfoValue != null) {
            userInfoValueAvatar = userInfoValue.getAvatar();
            userInfoValueDisplayName = userInfoValue.getDisplayName();
        }

        // Mask 3 covers userInfo (1) and invalidate-all (2). For example, flags of 2 after
        // invalidateAll give 2 & 3 = 2, so both views are rewritten from the current bean.
        if ((dirtyFlags & 3L) != 0L) {
            ResourceHelper.setPictureUrl(this.avatarView, userInfoValueAvatar);
            TextViewBindingAdapter.setText(this.nameView, userInfoValueDisplayName);
        }

    }
}
