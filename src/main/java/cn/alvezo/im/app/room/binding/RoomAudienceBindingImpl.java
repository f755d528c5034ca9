/*
 * Implements the audience binding. The constructor stores eight located views and marks everything
 * dirty. Seven of the nine setters store a value, OR in their bit, notify observers and request a
 * rebind, and executeBindings applies only the updates whose bits are set. Two flags drive
 * visibility: muted for kickText and divider, and visible for timeView and secondDivider. Five
 * listeners are attached to text views. dirtyFlags is the only shared state, and every later read
 * or write of it happens under the lock on this object.
 */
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
 * Dirty bits: 0x1 muted, 0x2 kick, 0x4 visible, 0x8 invite, 0x10 report, 0x40 private chat, 0x80 gift,
 * 0x200 invalidate-all. The close and send setters mark no bit.
 */
public class RoomAudienceBindingImpl extends RoomAudienceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    private final TextView inviteText;
    @NonNull
    private final TextView kickText;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView timeView;
    @NonNull
    private final View secondDivider;
    @NonNull
    private final TextView privateChatText;
    @NonNull
    private final TextView actionView;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces it with 0x200, which
     * every mask in executeBindings includes.
     */
    private long dirtyFlags = -1L;

    public RoomAudienceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of eight slots, indexes 0 to 7, which the private constructor
        // casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private RoomAudienceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes no views, so all eight are kept in private fields here.
        super(bindingComponent, root, 0
        );


        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inviteText = (TextView) bindings[1];
        this.inviteText.setTag(null);
        this.kickText = (TextView) bindings[2];
        this.kickText.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.timeView = (TextView) bindings[4];
        this.timeView.setTag(null);
        this.secondDivider = (View) bindings[5];
        this.secondDivider.setTag(null);
        this.privateChatText = (TextView) bindings[6];
        this.privateChatText.setTag(null);
        this.actionView = (TextView) bindings[7];
        this.actionView.setTag(null);
        // Registers this binding on the root so DataBindingUtil can find it from that view later.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough because 0x200 already selects every step.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a change is recorded that executeBindings has not yet consumed.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for an unknown id, leaving the value unused.
        boolean stat = false;
        // The BR ids keep the layout's variable names; each setter is named by the view it drives.
        if (BR.muted == variableId) {
            // A null value throws NullPointerException on unboxing; the same holds for visible
            // below.
            setMuted((Boolean) value);
            stat = true;
        } else if (BR.cameraClickListener == variableId) {
            setKickClickListener((View.OnClickListener) value);
            stat = true;
        } else if (BR.visible == variableId) {
            setVisible((Boolean) value);
            stat = true;
        } else if (BR.micClickListener == variableId) {
            setInviteClickListener((View.OnClickListener) value);
            stat = true;
        } else if (BR.reportClickListener == variableId) {
            setReportClickListener((View.OnClickListener) value);
            stat = true;
        } else if (BR.audienceCloseClickListener == variableId) {
            setCloseClickListener((View.OnClickListener) value);
            stat = true;
        } else if (BR.shareClickListener == variableId) {
            setPrivateChatClickListener((View.OnClickListener) value);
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
            // OR keeps bits already set by other setters until the next pass.
            dirtyFlags |= 0x1L;
        }
        // Lets observers of this binding as an Observable learn that this BR id changed.
        notifyPropertyChanged(BR.muted);
        super.requestRebind();
    }

    @Override
    public void setKickClickListener(@Nullable View.OnClickListener kickClickListener) {
        this.kickClickListener = kickClickListener;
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
    public void setInviteClickListener(@Nullable View.OnClickListener inviteClickListener) {
        this.inviteClickListener = inviteClickListener;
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
        this.closeClickListener = closeClickListener;
    }

    @Override
    public void setPrivateChatClickListener(@Nullable View.OnClickListener privateChatClickListener) {
        this.privateChatClickListener = privateChatClickListener;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying then clearing under the lock means a setter that runs during this pass sets
            // a new bit and schedules another rebind rather than being lost.
            this.dirtyFlags = 0;
        }
        // local fields
        boolean muted = this.muted;
        android.view.View.OnClickListener kickClickListener = this.kickClickListener;
        boolean visible = this.visible;
        android.view.View.OnClickListener inviteClickListener = this.inviteClickListener;
        android.view.View.OnClickListener reportClickListener = this.reportClickListener;
        android.view.View.OnClickListener privateChatClickListener = this.privateChatClickListener;
        android.view.View.OnClickListener giftClickListener = this.giftClickListener;
        // Both default to 0 (VISIBLE) but are only read inside blocks guarded by the same masks
        // that compute them.
        int kickTextVisibility = 0;
        int timeViewVisibility = 0;

        // 0x201 is the muted bit 0x1 plus invalidate-all 0x200. Example: after only
        // setMuted(true), flags are 0x1, so 0x1 & 0x201 is nonzero and kickTextVisibility becomes
        // VISIBLE, while 0x1 & 0x204 is zero and timeView is left as it was.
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
            // Example: muted true makes kickText and divider VISIBLE; false makes them GONE,
            // taking no space.
            kickTextVisibility = (muted) ? android.view.View.VISIBLE : android.view.View.GONE;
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
            // visible true gives VISIBLE for timeView and secondDivider; false gives GONE.
            timeViewVisibility = (visible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Listener targets: invite on inviteText, kick on kickText, gift on timeView, private chat
        // on privateChatText, report on actionView. Each step runs when its own bit or 0x200 is set.
        if ((dirtyFlags & 0x208L) != 0) {
            // 0x208: invite bit 0x8 or invalidate-all.
            this.inviteText.setOnClickListener(inviteClickListener);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // 0x202: kick bit 0x2 or invalidate-all.
            this.kickText.setOnClickListener(kickClickListener);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // When muted is false, kickText is GONE, so the kick listener attached above cannot
            // be clicked.
            this.kickText.setVisibility(kickTextVisibility);
            this.divider.setVisibility(kickTextVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // The gift listener is attached to timeView, so it can only be clicked while visible
            // is true.
            this.timeView.setOnClickListener(giftClickListener);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // Runs on the visible bit 0x4 or invalidate-all, independent of the gift listener
            // step.
            this.timeView.setVisibility(timeViewVisibility);
            this.secondDivider.setVisibility(timeViewVisibility);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // 0x240: private-chat bit 0x40 or invalidate-all.
            this.privateChatText.setOnClickListener(privateChatClickListener);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // 0x210: report bit 0x10 or invalidate-all.
            this.actionView.setOnClickListener(reportClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change requests a rebind.
        return false;
    }

}
