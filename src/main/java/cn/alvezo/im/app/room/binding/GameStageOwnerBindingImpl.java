/*
 * Implements the owner binding by turning a RoomV2UserInfoBean into visible views. It shows or
 * hides the content block, formats the account line from prettySign, and passes the name and
 * avatar to ResourceHelper. Bit 1 marks the user and bit 2 a full refresh. The bean sits in
 * observable slot 0, so a BR._all notification from it also sets bit 1 through onFieldChange.
 * Every change then flows through requestRebind into executeBindings, which takes and clears the
 * bits under the lock.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.widget.PictureView;
import cn.alvezo.library.widget.RippleView;

public class GameStageOwnerBindingImpl extends GameStageOwnerBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The ripple view has an id rather than a binding tag, so it is mapped by id into slot 5,
        // after the five tagged views in slots 0 to 4.
        viewsWithIds.put(R.id.rippleView, 5);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 2.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView accountText;
    @NonNull
    private final TextView nicknameText;
    @NonNull
    private final PictureView avatarView;

    public GameStageOwnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private GameStageOwnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable slot, used for userInfo, and hands the id-mapped ripple view to
        // the parent.
        super(bindingComponent, root, 1
                , (RippleView) bindings[5]
        );

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.accountText = (TextView) bindings[2];
        this.accountText.setTag(null);
        this.nicknameText = (TextView) bindings[3];
        this.nicknameText.setTag(null);
        this.avatarView = (PictureView) bindings[4];
        this.avatarView.setTag(null);

        setRootTag(root);
        // Runs a first binding pass so a null user hides the content layout right away.
        invalidateAll();
    }

    /**
     * @inheritDoc
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3, so every view is rebound on the next pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a change is waiting for executeBindings to clear it.
            return dirtyFlags != 0;
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Any other variable id is refused with false.
        if (BR.userInfo == variableId) {
            setUserInfo((RoomV2UserInfoBean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * @inheritDoc
     */
    @Override
    public void setUserInfo(@Nullable RoomV2UserInfoBean UserInfo) {
        // Moves the slot 0 listener to the new bean before storing it, so change notifications
        // come only from the current user; null leaves the slot empty.
        updateRegistration(0, UserInfo);
        this.userInfo = UserInfo;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    /**
     * @inheritDoc
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 always holds a RoomV2UserInfoBean, as registered in setUserInfo.
                return onUserInfoChanged((RoomV2UserInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onUserInfoChanged(RoomV2UserInfoBean userInfo, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification dirties the binding; a change to a single
            // property returns false and triggers no rebind.
            case BR._all:
            {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * @inheritDoc
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen under one lock, so a change arriving during binding
            // sets a new bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RoomV2UserInfoBean userInfo = this.userInfo;
        String userInfoPrettySign = null;
        int contentLayoutVisibility = 0;
        String accountSignText = null;
        String userInfoName = null;
        String userInfoAvatar = null;
        boolean userInfoNull = false;

        // Mask 3 is the user bit plus the full-refresh bit; all four views depend on userInfo, so
        // they share one check.
        if ((dirtyFlags & 3) != 0) {

                if (userInfo != null) {
                    // read userInfo.prettySign
                    userInfoPrettySign = userInfo.prettySign;
                    // read userInfo.name
                    userInfoName = userInfo.name;
                    // read userInfo.avatar
                    userInfoAvatar = userInfo.avatar;
                }


                // With no userInfo the content layout is GONE.
                userInfoNull = (userInfo) == (null);
            if ((dirtyFlags & 3) != 0) {
                if(userInfoNull) {
                        dirtyFlags |= 8;
                }
                else {
                        dirtyFlags |= 4;
                }
            }
            // read accountText.getResources()
            android.content.res.Resources accountTextResources = accountText.getResources();
            // read accountText.getResources().getString(R.string.room_format_account_sign, userInfoPrettySign)
            accountSignText = accountTextResources.getString(R.string.room_format_account_sign, userInfoPrettySign);


                // read userInfoNull ? View.GONE : View.VISIBLE
                contentLayoutVisibility = ((userInfoNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 3) != 0) {

            this.contentLayout.setVisibility(contentLayoutVisibility);
            TextViewBindingAdapter.setText(this.accountText, accountSignText);
            // The nickname goes through ResourceHelper.setSubContent with the constant 6 rather
            // than setText.
            cn.alvezo.library.resource.ResourceHelper.setSubContent(this.nicknameText, userInfoName, 6);
            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.avatarView, userInfoAvatar);
        }
    }

}
