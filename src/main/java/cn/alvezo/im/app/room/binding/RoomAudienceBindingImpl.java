package cn.alvezo.im.app.room.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;

/**
 * Dirty bits: 0x1 muted, 0x2 camera, 0x4 visible, 0x8 mic, 0x10 report, 0x40 share, 0x80 gift,
 * 0x200 invalidate-all. The close and send setters mark no bit.
 */
public class RoomAudienceBindingImpl extends RoomAudienceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView roleView;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView timeView;
    @NonNull
    private final View secondDivider;
    @NonNull
    private final TextView statusView;
    @NonNull
    private final TextView actionView;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public RoomAudienceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, matching indices 0 to 7 read by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private RoomAudienceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );


        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.roleView = (TextView) bindings[2];
        this.roleView.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.timeView = (TextView) bindings[4];
        this.timeView.setTag(null);
        this.secondDivider = (View) bindings[5];
        this.secondDivider.setTag(null);
        this.statusView = (TextView) bindings[6];
        this.statusView.setTag(null);
        this.actionView = (TextView) bindings[7];
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x200 alone selects every step.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean stat = false;
        if (BR.muted == variableId) {
            // A null value is cast to Boolean and unboxed, which throws NullPointerException. The
            // same holds for visible.
            setMuted((Boolean) value);
            stat = true;
        } else if (BR.cameraClickListener == variableId) {
            setCameraClickListener((View.OnClickListener) value);
            stat = true;
        } else if (BR.visible == variableId) {
            setVisible((Boolean) value);
            stat = true;
        } else if (BR.micClickListener == variableId) {
            setMicClickListener((View.OnClickListener) value);
            stat = true;
        } else if (BR.reportClickListener == variableId) {
            setReportClickListener((View.OnClickListener) value);
            stat = true;
        } else if (BR.audienceCloseClickListener == variableId) {
            setCloseClickListener((View.OnClickListener) value);
            stat = true;
        } else if (BR.shareClickListener == variableId) {
            setShareClickListener((View.OnClickListener) value);
            stat = true;
        } else if (BR.giftClickListener == variableId) {
            setGiftClickListener((View.OnClickListener) value);
            stat = true;
        } else if (BR.audienceSendClickListener == variableId) {
            setSendClickListener((View.OnClickListener) value);
            stat = true;
        }
        return stat;
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.muted);
        super.requestRebind();
    }

    @Override
    public void setCameraClickListener(@Nullable View.OnClickListener cameraClickListener) {
        this.cameraClickListener = cameraClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cameraClickListener);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setMicClickListener(@Nullable View.OnClickListener micClickListener) {
        this.micClickListener = micClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.micClickListener);
        super.requestRebind();
    }

    @Override
    public void setReportClickListener(@Nullable View.OnClickListener reportClickListener) {
        this.reportClickListener = reportClickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.reportClickListener);
        super.requestRebind();
    }

    // not bound to any view, so no rebind is requested
    @Override
    public void setCloseClickListener(@Nullable View.OnClickListener closeClickListener) {
        // No property-change notification is sent either, so observers of this property are not
        // told.
        this.closeClickListener = closeClickListener;
    }

    @Override
    public void setShareClickListener(@Nullable View.OnClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.shareClickListener);
        super.requestRebind();
    }

    @Override
    public void setGiftClickListener(@Nullable View.OnClickListener giftClickListener) {
        this.giftClickListener = giftClickListener;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.giftClickListener);
        super.requestRebind();
    }

    // not bound to any view, so no rebind is requested
    @Override
    public void setSendClickListener(@Nullable View.OnClickListener sendClickListener) {
        this.sendClickListener = sendClickListener;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a concurrent setter's bit survives for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // local fields
        boolean muted = this.muted;
        android.view.View.OnClickListener cameraClickListener = this.cameraClickListener;
        boolean visible = this.visible;
        android.view.View.OnClickListener micClickListener = this.micClickListener;
        android.view.View.OnClickListener reportClickListener = this.reportClickListener;
        android.view.View.OnClickListener shareClickListener = this.shareClickListener;
        android.view.View.OnClickListener giftClickListener = this.giftClickListener;
        int roleViewVisibility = 0;
        int timeViewVisibility = 0;

        if ((dirtyFlags & 0x201L) != 0) {
            if ((dirtyFlags & 0x201L) != 0) {
                if (muted) {
                    // runtime flags
                    dirtyFlags |= 0x800L;
                } else {
                    // runtime flags
                    dirtyFlags |= 0x400L;
                }
            }
            // Example: muted true makes roleView and divider VISIBLE; false makes them GONE,
            // taking no space.
            roleViewVisibility = (muted) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x204L) != 0) {
            if ((dirtyFlags & 0x204L) != 0) {
                if (visible) {
                    // runtime flags
                    dirtyFlags |= 0x2000L;
                } else {
                    // runtime flags
                    dirtyFlags |= 0x1000L;
                }
            }
            // visible true shows timeView and secondDivider; false makes them GONE.
            timeViewVisibility = (visible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Listener targets: mic on nameView, camera on roleView, gift on timeView, share on
        // statusView, report on actionView. Each step runs when its own bit or 0x200 is set.
        if ((dirtyFlags & 0x208L) != 0) {
            this.nameView.setOnClickListener(micClickListener);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.roleView.setOnClickListener(cameraClickListener);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // When muted is false, roleView is GONE, so the camera listener attached above cannot
            // be clicked.
            this.roleView.setVisibility(roleViewVisibility);
            this.divider.setVisibility(roleViewVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.timeView.setOnClickListener(giftClickListener);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.timeView.setVisibility(timeViewVisibility);
            this.secondDivider.setVisibility(timeViewVisibility);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.statusView.setOnClickListener(shareClickListener);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.actionView.setOnClickListener(reportClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
