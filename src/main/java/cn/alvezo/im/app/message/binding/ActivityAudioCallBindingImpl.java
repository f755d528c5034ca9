/*
 * Drives an audio call screen from bindable values. It shows or hides the outgoing, incoming and
 * talking panels, hands click listeners to the buttons, sets the selected and enabled state of the
 * controls, and loads the avatar, name and status text. Values arrive through setVariable or the
 * typed setters. Each setter stores its value, ORs its bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and touches only the views
 * whose bit, or the full-pass bit, is set. The constructor maps the inflated layout once and ends
 * with invalidateAll, so the first pass writes every view.
 */
package cn.alvezo.im.app.message.binding;

/**
 * Writes call-control values onto this item's views. avatarView and nameText come from the
 * superclass. Bits: userInfo 0x1, outgoing 0x2, incoming 0x4, muteListener 0x8, speakerOn 0x10,
 * speakerListener 0x20, nickname 0x40, title 0x80, cancelListener 0x100, hangUpListener
 * 0x200, minimizeListener 0x400, muted 0x800, avatarUrl 0x1000, controlsEnabled 0x2000, talking
 * 0x4000, answerListener 0x8000, full pass 0x10000.
 */
public class ActivityAudioCallBindingImpl extends ActivityAudioCallBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 14 of the bindings array is filled by looking up this view id. The other slots are
        // found through the binding tags that mapBindings reads from the layout.
        sViewsWithIds.put(cn.alvezo.im.app.message.MessageResources.ViewIds.viewStatusBar, 14);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x10000
     * alone. Every read and write of it shown here happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.ImageView minimizeButton;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout talkingLayout;
    @android.support.annotation.NonNull
    private final android.widget.ImageView muteButton;
    @android.support.annotation.NonNull
    private final android.widget.ImageView hangUpButton;
    @android.support.annotation.NonNull
    private final android.widget.ImageView speakerButton;
    @android.support.annotation.NonNull
    private final android.widget.TextView statusText;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout outgoingLayout;
    @android.support.annotation.NonNull
    private final android.widget.ImageView cancelButton;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout incomingLayout;
    @android.support.annotation.NonNull
    private final android.widget.ImageView rejectButton;
    @android.support.annotation.NonNull
    private final android.widget.ImageView answerButton;

    /**
     * mapBindings walks root and returns a 15-element array indexed by binding slot, which the
     * private constructor unpacks into fields.
     */
    public ActivityAudioCallBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAudioCallBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 tells the base class this binding has one observable slot, the one onFieldChange
        // handles as case 0. Slots 2, 3 and 14 become avatarView, nameText and the view registered
        // by id in sViewsWithIds.
        super(bindingComponent, root, 1
            , (cn.alvezo.library.widget.PictureView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[14]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to locate the view, leaving
        // the tag free for other code.
        this.rootLayout.setTag(null);
        this.minimizeButton = (android.widget.ImageView) bindings[1];
        this.minimizeButton.setTag(null);
        this.talkingLayout = (android.widget.LinearLayout) bindings[10];
        this.talkingLayout.setTag(null);
        this.muteButton = (android.widget.ImageView) bindings[11];
        this.muteButton.setTag(null);
        this.hangUpButton = (android.widget.ImageView) bindings[12];
        this.hangUpButton.setTag(null);
        this.speakerButton = (android.widget.ImageView) bindings[13];
        this.speakerButton.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        this.outgoingLayout = (android.widget.LinearLayout) bindings[5];
        this.outgoingLayout.setTag(null);
        this.cancelButton = (android.widget.ImageView) bindings[6];
        this.cancelButton.setTag(null);
        this.incomingLayout = (android.widget.LinearLayout) bindings[7];
        this.incomingLayout.setTag(null);
        this.rejectButton = (android.widget.ImageView) bindings[8];
        this.rejectButton.setTag(null);
        this.answerButton = (android.widget.ImageView) bindings[9];
        this.answerButton.setTag(null);
        // The two superclass views found by tag are cleared here as well. Slot 14 is left alone
        // because it was located by id rather than by tag.
        this.avatarView.setTag(null);
        this.nameText.setTag(null);
        // setRootTag links this binding to root so it can be looked up from the view later.
        // invalidateAll must come after every view field is assigned, because the pass it
        // schedules writes to all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are dropped. That is
                // harmless because every guarded block in executeBindings includes 0x10000 in its
                // mask.
                mDirtyFlags = 0x10000;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter call, onUserChanged marking a change, or invalidateAll, until
            // the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Unknown ids return false. Passing null for outgoing, incoming, speakerOn, muted,
        // controlsEnabled or talking throws NullPointerException when the Boolean is unboxed.
        boolean variableSet = true;
        // Each recognized id casts variable to the setter's parameter type, so an object of the
        // wrong type throws ClassCastException. The first matching id in this chain wins.
        if (cn.alvezo.im.app.message.BindingVariables.muted == variableId) {
            setOutgoing((Boolean) variable);
        }
        else if (cn.alvezo.im.app.message.BindingVariables.speakerOn == variableId) {
            setIncoming((Boolean) variable);
        }
        else if (cn.alvezo.im.app.message.BindingVariables.muteListener == variableId) {
            setMuteListener((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.message.BindingVariables.connected == variableId) {
            setSpeakerOn((Boolean) variable);
        }
        else if (cn.alvezo.im.app.message.BindingVariables.switchCameraListener == variableId) {
            setSpeakerListener((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.message.BindingVariables.nickname == variableId) {
            setNickname((String) variable);
        }
        else if (cn.alvezo.im.app.message.BindingVariables.title == variableId) {
            setTitle((String) variable);
        }
        else if (cn.alvezo.im.app.message.BindingVariables.answerListener == variableId) {
            setCancelListener((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.message.BindingVariables.speakerListener == variableId) {
            setHangUpListener((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.message.BindingVariables.hangUpListener == variableId) {
            setMinimizeListener((android.view.View.OnClickListener) variable);
        }
        else if (cn.alvezo.im.app.message.BindingVariables.ringing == variableId) {
            setMuted((Boolean) variable);
        }
        else if (cn.alvezo.im.app.message.BindingVariables.userInfo == variableId) {
            setUserInfo((cn.alvezo.library.repository.bean.UserInfoBean) variable);
        }
        else if (cn.alvezo.im.app.message.BindingVariables.avatarUrl == variableId) {
            setAvatarUrl((String) variable);
        }
        else if (cn.alvezo.im.app.message.BindingVariables.microphoneOn == variableId) {
            setControlsEnabled((Boolean) variable);
        }
        else if (cn.alvezo.im.app.message.BindingVariables.videoOn == variableId) {
            setTalking((Boolean) variable);
        }
        else if (cn.alvezo.im.app.message.BindingVariables.videoListener == variableId) {
            setAnswerListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOutgoing(boolean Outgoing) {
        // The setters below share one shape: store the field, OR a bit under the lock, notify
        // property observers, then request a rebind. Calls made before the rebind runs add up. For
        // example, setOutgoing(true) then setMuted(true) leave 0x2 | 0x800 = 0x802. One
        // executeBindings pass then updates only outgoingLayout's visibility and muteButton's
        // selected state.
        this.outgoing = Outgoing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.muted);
        // The base class keeps at most one pending rebind, so several setters in a row still lead
        // to a single executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setIncoming(boolean Incoming) {
        this.incoming = Incoming;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.speakerOn);
        super.requestRebind();
    }
    @Override
    public void setMuteListener(@android.support.annotation.Nullable android.view.View.OnClickListener MuteListener) {
        this.muteListener = MuteListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.muteListener);
        super.requestRebind();
    }
    @Override
    public void setSpeakerOn(boolean SpeakerOn) {
        this.speakerOn = SpeakerOn;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.connected);
        super.requestRebind();
    }
    @Override
    public void setSpeakerListener(@android.support.annotation.Nullable android.view.View.OnClickListener SpeakerListener) {
        this.speakerListener = SpeakerListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.switchCameraListener);
        super.requestRebind();
    }
    @Override
    public void setNickname(@android.support.annotation.Nullable String Nickname) {
        this.nickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.nickname);
        super.requestRebind();
    }
    @Override
    public void setTitle(@android.support.annotation.Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.title);
        super.requestRebind();
    }
    @Override
    public void setCancelListener(@android.support.annotation.Nullable android.view.View.OnClickListener CancelListener) {
        this.cancelListener = CancelListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.answerListener);
        super.requestRebind();
    }
    @Override
    public void setHangUpListener(@android.support.annotation.Nullable android.view.View.OnClickListener HangUpListener) {
        this.hangUpListener = HangUpListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.speakerListener);
        super.requestRebind();
    }
    @Override
    public void setMinimizeListener(@android.support.annotation.Nullable android.view.View.OnClickListener MinimizeListener) {
        this.minimizeListener = MinimizeListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.hangUpListener);
        super.requestRebind();
    }
    @Override
    public void setMuted(boolean Muted) {
        this.muted = Muted;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.ringing);
        super.requestRebind();
    }
    @Override
    public void setUserInfo(@android.support.annotation.Nullable cn.alvezo.library.repository.bean.UserInfoBean UserInfo) {
        // Only stores the reference. No bit is set, no observer is notified, no rebind is
        // requested, and executeBindings does not read userInfo.
        this.userInfo = UserInfo;
    }
    @Override
    public void setAvatarUrl(@android.support.annotation.Nullable String AvatarUrl) {
        this.avatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.avatarUrl);
        super.requestRebind();
    }
    @Override
    public void setControlsEnabled(boolean ControlsEnabled) {
        this.controlsEnabled = ControlsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.microphoneOn);
        super.requestRebind();
    }
    @Override
    public void setTalking(boolean Talking) {
        this.talking = Talking;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.videoOn);
        super.requestRebind();
    }
    @Override
    public void setAnswerListener(@android.support.annotation.Nullable android.view.View.OnClickListener AnswerListener) {
        this.answerListener = AnswerListener;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(cn.alvezo.im.app.message.BindingVariables.videoListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step matters for setters that run during this
        // pass. Such a setter sets a fresh bit and triggers its own later pass, so its change is
        // not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, outside the lock, and every view written in this pass
        // uses these copies.
        boolean outgoing = this.outgoing;
        boolean incoming = this.incoming;
        android.view.View.OnClickListener muteListener = this.muteListener;
        boolean speakerOn = this.speakerOn;
        android.view.View.OnClickListener speakerListener = this.speakerListener;
        String nickname = this.nickname;
        String title = this.title;
        android.view.View.OnClickListener cancelListener = this.cancelListener;
        android.view.View.OnClickListener hangUpListener = this.hangUpListener;
        android.view.View.OnClickListener minimizeListener = this.minimizeListener;
        boolean muted = this.muted;
        java.lang.String avatarUrl = this.avatarUrl;
        boolean controlsEnabled = this.controlsEnabled;
        boolean talking = this.talking;
        android.view.View.OnClickListener answerListener = this.answerListener;
        // Each default is only used when its computing block is skipped, and the block that writes
        // it to a view has the same mask, so a default never reaches a view.
        int outgoingLayoutVisibility = 0;
        int incomingLayoutVisibility = 0;
        int talkingLayoutVisibility = 0;
        boolean notTalking = false;
        boolean outgoingShown = false;
        boolean incomingShown = false;

        // These three checks OR extra bits, from 0x20000 to 0x400000, recording which branch each
        // boolean took. They live only in the local copy and never reach mDirtyFlags.
        if ((dirtyFlags & 0x10002L) != 0) {
            if(outgoing) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }
        if ((dirtyFlags & 0x10004L) != 0) {
            if(incoming) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            if(talking) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }

        // When outgoing is true, outgoingLayout is VISIBLE. When it is false, the layout is GONE and
        // takes no space.
        if ((dirtyFlags & 0x10002L) != 0) {
            outgoingShown = outgoing;
            outgoingLayoutVisibility = ((outgoingShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // When incoming is true, incomingLayout is VISIBLE. Otherwise it is GONE.
        if ((dirtyFlags & 0x10004L) != 0) {
            incomingShown = incoming;
            incomingLayoutVisibility = ((incomingShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // There are two negations here. talking true leaves talkingLayout VISIBLE, and talking
        // false makes it GONE.
        if ((dirtyFlags & 0x14000L) != 0) {
            notTalking = !talking;
            talkingLayoutVisibility = ((notTalking) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // minimizeButton gets minimizeListener as its click handler.
        if ((dirtyFlags & 0x10400L) != 0) {
                this.minimizeButton.setOnClickListener(minimizeListener);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
                // This uses the same mask, talking bit 0x4000 plus the full pass, that computed
                // talkingLayoutVisibility above.
                this.talkingLayout.setVisibility(talkingLayoutVisibility);
        }
        if ((dirtyFlags & 0x10008L) != 0) {
                // A null muteListener is passed straight through, which clears the button's click
                // handler.
                this.muteButton.setOnClickListener(muteListener);
        }
        // controlsEnabled enables or disables all six buttons together. A disabled button does not
        // deliver its click listener, even though the listener stays set.
        if ((dirtyFlags & 0x12000L) != 0) {
                this.muteButton.setEnabled(controlsEnabled);
                this.hangUpButton.setEnabled(controlsEnabled);
                this.speakerButton.setEnabled(controlsEnabled);
                this.cancelButton.setEnabled(controlsEnabled);
                this.rejectButton.setEnabled(controlsEnabled);
                this.answerButton.setEnabled(controlsEnabled);
        }
        // muteButton takes muteListener for clicks and muted for its selected state. The two are
        // driven by separate bits.
        if ((dirtyFlags & 0x10800L) != 0) {
                this.muteButton.setSelected(muted);
        }
        // One hangUpListener serves both hangUpButton and rejectButton, so a handler that needs to
        // tell them apart must check the clicked view.
        if ((dirtyFlags & 0x10200L) != 0) {
                this.hangUpButton.setOnClickListener(hangUpListener);
                this.rejectButton.setOnClickListener(hangUpListener);
        }
        // speakerButton's click comes from speakerListener, and its selected state comes from
        // speakerOn.
        if ((dirtyFlags & 0x10020L) != 0) {
                this.speakerButton.setOnClickListener(speakerListener);
        }
        if ((dirtyFlags & 0x10010L) != 0) {
                // Bit 0x10 for speakerOn and bit 0x20 for speakerListener are tested separately.
                // Toggling speakerOn changes only the selected state and leaves the listener
                // untouched.
                this.speakerButton.setSelected(speakerOn);
        }
        // title is shown in statusText.
        if ((dirtyFlags & 0x10080L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, title);
        }
        if ((dirtyFlags & 0x10002L) != 0) {
                // This is written under the same 0x10002 mask that computed
                // outgoingLayoutVisibility. If the two masks ever differed, the default 0 would be
                // applied, and 0 is View.VISIBLE.
                this.outgoingLayout.setVisibility(outgoingLayoutVisibility);
        }
        if ((dirtyFlags & 0x10100L) != 0) {
                // cancelButton and answerButton each get their own listener. They are refreshed
                // only on bits 0x100 and 0x8000 respectively, or on a full pass.
                this.cancelButton.setOnClickListener(cancelListener);
        }
        if ((dirtyFlags & 0x10004L) != 0) {
                this.incomingLayout.setVisibility(incomingLayoutVisibility);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
                this.answerButton.setOnClickListener(answerListener);
        }
        if ((dirtyFlags & 0x11000L) != 0) {
                // The avatar is loaded through ResourceHelper with the raw avatarUrl, which may be
                // null. Any setAvatarUrl call sets bit 0x1000, so setting the same URL again still
                // repeats the load call.
                cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.avatarView, avatarUrl);
        }
        if ((dirtyFlags & 0x10040L) != 0) {
                // nameText and avatarView are the superclass views. nameText shows nickname and is
                // refreshed on bit 0x40.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nickname);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled, and its change events go to onUserChanged. A true return tells
        // the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onUserChanged((cn.alvezo.library.repository.bean.UserInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onUserChanged(cn.alvezo.library.repository.bean.UserInfoBean UserInfo, int fieldId) {
        // Only a whole-object change, reported with the all id, marks bit 0x1. Any other fieldId
        // returns false and causes no rebind.
        if (fieldId == cn.alvezo.im.app.message.BindingVariables.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
