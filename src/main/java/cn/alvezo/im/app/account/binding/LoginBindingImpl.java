/*
 * Concrete binding for the login layout. It maps nine view slots, passes the two inputs to the
 * base class, and keeps the root layout and six clickable views itself. Each listener setter
 * stores its listener, ORs its bit under this object's lock, notifies observers and requests a
 * rebind, while invalidateAll sets the full-invalidation bit instead. executeBindings takes and
 * clears the bits, then updates only the views whose mask matches. On full invalidation it also
 * fills the register link text from an HTML string resource.
 */
package cn.alvezo.im.app.account.binding;

import android.view.View;

import cn.alvezo.im.app.account.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Dirty bits: 0x1 register, 0x2 Sina login, 0x4 password help, 0x8 WeChat login, 0x10 QQ
 * login, 0x20 login, 0x40 full invalidation. Each view's mask is its own bit ORed with 0x40.
 */
public class LoginBindingImpl extends LoginBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-based slots for the two inputs. Slots 0 to 6 have no entry here and are filled by
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.etMobile, 7);
        sViewsWithIds.put(cn.alvezo.im.app.account.AccountResources.IdRes.etPassword, 8);
    }
    /**
     * The all-ones start value is replaced by 0x40 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView loginButton;
    @NonNull
    private final android.widget.TextView passwordHelpText;
    @NonNull
    private final android.widget.TextView registerLink;
    @NonNull
    private final android.widget.ImageView wechatLoginButton;
    @NonNull
    private final android.widget.ImageView qqLoginButton;
    @NonNull
    private final android.widget.ImageView sinaLoginButton;

    public LoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 6 the clickable views in field order, and 7 and 8 the
        // mobile and password inputs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is the mobile input and slot 8 the password input, matching sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginButton = (android.widget.TextView) bindings[1];
        this.loginButton.setTag(null);
        this.passwordHelpText = (android.widget.TextView) bindings[2];
        this.passwordHelpText.setTag(null);
        this.registerLink = (android.widget.TextView) bindings[3];
        this.registerLink.setTag(null);
        this.wechatLoginButton = (android.widget.ImageView) bindings[4];
        this.wechatLoginButton.setTag(null);
        this.qqLoginButton = (android.widget.ImageView) bindings[5];
        this.qqLoginButton.setTag(null);
        this.sinaLoginButton = (android.widget.ImageView) bindings[6];
        this.sinaLoginButton.setTag(null);
        // Links the root view to this binding so that a later bind call on it finds this instance.
        setRootTag(root);
        // The first pass must run because the register link's text is set only on full
        // invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is part of every mask tested in executeBindings,
                // so it alone rebinds every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any listener bit or the full-invalidation bit has not yet been processed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Tests variableId against the BR ids in turn and calls the setter paired with the match.
        // Unmatched ids leave variableSet false.
        boolean variableSet = true;
        if (BR.registerClickListener == variableId) {
            setRegisterClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.clearPasswordClickListener == variableId) {
            setSinaLoginClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.passwordHelpClickListener == variableId) {
            setPasswordHelpClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.clearMobileClickListener == variableId) {
            setWechatLoginClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.togglePasswordClickListener == variableId) {
            setQqLoginClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.loginClickListener == variableId) {
            setLoginClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterClickListener(@Nullable android.view.View.OnClickListener RegisterClickListener) {
        // Example: this sets bit 0x1, so the next pass matches only the 0x41 test. It rebinds the
        // register link's listener without reloading its text.
        this.registerClickListener = RegisterClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.registerClickListener);
        // Several setters called before the pass runs accumulate their bits in mDirtyFlags, and
        // one pass handles them all.
        super.requestRebind();
    }
    @Override
    public void setSinaLoginClickListener(@Nullable android.view.View.OnClickListener SinaLoginClickListener) {
        this.sinaLoginClickListener = SinaLoginClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clearPasswordClickListener);
        super.requestRebind();
    }
    @Override
    public void setPasswordHelpClickListener(@Nullable android.view.View.OnClickListener PasswordHelpClickListener) {
        this.passwordHelpClickListener = PasswordHelpClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.passwordHelpClickListener);
        super.requestRebind();
    }
    @Override
    public void setWechatLoginClickListener(@Nullable android.view.View.OnClickListener WechatLoginClickListener) {
        this.wechatLoginClickListener = WechatLoginClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clearMobileClickListener);
        super.requestRebind();
    }
    @Override
    public void setQqLoginClickListener(@Nullable android.view.View.OnClickListener QqLoginClickListener) {
        this.qqLoginClickListener = QqLoginClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.togglePasswordClickListener);
        super.requestRebind();
    }
    @Override
    public void setLoginClickListener(@Nullable android.view.View.OnClickListener LoginClickListener) {
        this.loginClickListener = LoginClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.loginClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared together under the lock, so a setter running during the
            // pass sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener registerClickListener = this.registerClickListener;
        android.view.View.OnClickListener sinaLoginClickListener = this.sinaLoginClickListener;
        android.view.View.OnClickListener passwordHelpClickListener = this.passwordHelpClickListener;
        android.view.View.OnClickListener wechatLoginClickListener = this.wechatLoginClickListener;
        android.view.View.OnClickListener qqLoginClickListener = this.qqLoginClickListener;
        // Filled only in the full-invalidation branch; otherwise it stays null.
        java.lang.String androidDatabindingStringStringFormatAccountAccountStringRegisterAccountTip = null;
        android.view.View.OnClickListener loginClickListener = this.loginClickListener;

        // Each test is the view's own bit ORed with 0x40. For example, 0x20 & 0x60 is nonzero,
        // while 0x1 & 0x60 is zero and leaves the login button untouched.
        if ((dirtyFlags & 0x60L) != 0) {
                this.loginButton.setOnClickListener(loginClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
                this.passwordHelpText.setOnClickListener(passwordHelpClickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {
                this.registerLink.setOnClickListener(registerClickListener);
        }
        // The register text depends on no bound variable, so only full invalidation sets it, and
        // listener changes never reload the resource.
        if ((dirtyFlags & 0x40L) != 0) {

                androidDatabindingStringStringFormatAccountAccountStringRegisterAccountTip = registerLink.getResources().getString(cn.alvezo.im.app.account.AccountResources.StringRes.account_register_account_tip);
                // The resource string is parsed as HTML, so markup in it becomes styled text on
                // the link.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.registerLink, android.text.Html.fromHtml(androidDatabindingStringStringFormatAccountAccountStringRegisterAccountTip));
        }
        if ((dirtyFlags & 0x48L) != 0) {
                this.wechatLoginButton.setOnClickListener(wechatLoginClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                this.qqLoginButton.setOnClickListener(qqLoginClickListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {
                this.sinaLoginButton.setOnClickListener(sinaLoginClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
