package cn.alvezo.im.app.binding;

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

import cn.alvezo.im.app.R;
import cn.alvezo.library.repository.bean.VersionInfoBean;

/**
 * Binds a VersionInfoBean, a force-update flag and two click listeners onto the update-version
 * layout. Each setter sets one dirty bit, and executeBindings() rewrites only the views whose bits are set.
 */
public class ActivityUpdateVersionBindingImpl extends ActivityUpdateVersionBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // llContent has no binding expression, so it is listed here to get slot 5 from
        // mapBindings. The constructor passes bindings[5] to the base class.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llContent, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView contentView;
    @NonNull
    private final TextView updateButton;
    @NonNull
    private final ImageView closeButton;


    /**
     * Starts at -1 so every bit is set until invalidateAll() narrows it to 0x10, the rebind-everything bit.
     */
    private long dirtyFlags = -1;
    public ActivityUpdateVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: slots 0 to 4 for the bound views and slot 5 for
        // llContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private ActivityUpdateVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is the VersionInfoBean registered in setVersionInfo.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);
        this.updateButton = (TextView) bindings[3];
        this.updateButton.setTag(null);
        this.closeButton = (ImageView) bindings[4];
        this.closeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask tested in executeBindings() (0x11, 0x12, 0x14, 0x18), so the next pass
            // rewrites every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids fall through and return false, so the caller can tell the variable does not
        // belong to this layout.
        switch(variableId) {
            case 454 :
                setVersionInfo((VersionInfoBean) variable);
                return true;
            case 461 :
                setForceUpdate((Boolean) variable);
                return true;
            case 451 :
                setDownloadClickListener((View.OnClickListener) variable);
                return true;
            case 144 :
                setCloseClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setVersionInfo(@Nullable VersionInfoBean VersionInfo) {
        // Registers the bean as local field 0 before storing it, so later property changes arrive
        // through onFieldChange(int, Object, int) and set 0x1 again.
        updateRegistration(0, VersionInfo);
        this.versionInfo = VersionInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(454);
        super.requestRebind();
    }
    @Override
    public void setForceUpdate(boolean ForceUpdate) {
        // When forceUpdate is true, executeBindings() hides closeButton.
        this.forceUpdate = ForceUpdate;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(461);
        super.requestRebind();
    }
    @Override
    public void setDownloadClickListener(@Nullable View.OnClickListener DownloadClickListener) {
        // The download listener is put on updateButton, and the close listener goes on
        // closeButton.
        this.downloadClickListener = DownloadClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(451);
        super.requestRebind();
    }
    @Override
    public void setCloseClickListener(@Nullable View.OnClickListener CloseClickListener) {
        this.closeClickListener = CloseClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the VersionInfoBean, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onVersionInfoChanged((VersionInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onVersionInfoChanged(VersionInfoBean VersionInfo, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 re-dirties title and content; any other property id on the bean is
            // ignored and returns false.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setter that runs during this pass sets a
        // fresh bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleText = null;
        String updateContent = null;
        VersionInfoBean versionInfo = this.versionInfo;
        boolean forceUpdate = this.forceUpdate;
        View.OnClickListener downloadClickListener = this.downloadClickListener;
        int intForceUpdateViewGONEViewVISIBLE = 0;
        View.OnClickListener closeClickListener = this.closeClickListener;

        // Mask 0x11 is versionInfo or rebind. A null bean leaves both strings null, and the title
        // is still formatted with a null argument.
        if ((dirtyFlags & 0x11L) != 0) {


                if (versionInfo != null) {
                    // read versionInfo.versionName
                    titleText = versionInfo.versionName;
                    // read versionInfo.updateContent
                    updateContent = versionInfo.updateContent;
                }


                // read @string/app_format_update_version
                titleText = this.titleView.getResources().getString(R.string.app_format_update_version, titleText);
        }

        // Mask 0x12 is forceUpdate or rebind. For example, forceUpdate true gives View.GONE for
        // closeButton.
        if ((dirtyFlags & 0x12L) != 0) {
                if((dirtyFlags & 0x12L) != 0) {
                        if(forceUpdate) {
                                dirtyFlags |= 0x40L;
                        } else {
                                dirtyFlags |= 0x20L;
                        }
                }

                        // read forceUpdate ? View.GONE : View.VISIBLE
                        intForceUpdateViewGONEViewVISIBLE = ((forceUpdate) ? (View.GONE) : (View.VISIBLE));
        }

        // Views are written only after all values are computed, each under the same mask as its
        // inputs.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
            TextViewBindingAdapter.setText(this.contentView, updateContent);
        }
        // Mask 0x14 is downloadClickListener or rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            this.updateButton.setOnClickListener(downloadClickListener);
        }
        // Mask 0x18 is closeClickListener or rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            this.closeButton.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.closeButton.setVisibility(intForceUpdateViewGONEViewVISIBLE);
        }
    }
    /* dirty flags
        0x1L: versionInfo
        0x2L: forceUpdate
        0x4L: downloadClickListener
        0x8L: closeClickListener
        0x10L: rebind everything
    */
}
