/*
 * Implements the voice-seat binding by watching two beans and mapping them onto the avatar and two
 * status icons. Slot 1 observes the RoomV2VoiceInfoBean and slot 0 observes that bean's user,
 * which executeBindings re-registers on every pass that touches the avatar. Bit 1 marks a user
 * change, bit 2 a voice-info change and bit 4 a full refresh. executeBindings reloads the avatar
 * for any of these bits, but recomputes the microphone and speaking icons only for bits 2 or 4.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.widget.PictureView;
import cn.alvezo.library.widget.RippleView;

public class GameStageVoiceInfoBindingImpl extends GameStageVoiceInfoBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The animation image has an id rather than a binding tag, so it is mapped by id into slot
        // 4 and passed to the parent as iconImage.
        viewsWithIds.put(R.id.ivRequestMicAnim, 4);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 4.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final PictureView avatarView;
    @NonNull
    private final ImageView micIcon;
    @NonNull
    private final ImageView speakingIcon;

    public GameStageVoiceInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private GameStageVoiceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observable slots: 0 for the nested user and 1 for the voice info itself.
        super(bindingComponent, root, 2
                , (ImageView) bindings[4]
                , (RippleView) bindings[0]
        );

        this.avatarView = (PictureView) bindings[1];
        this.avatarView.setTag(null);
        this.micIcon = (ImageView) bindings[2];
        this.micIcon.setTag(null);
        this.speakingIcon = (ImageView) bindings[3];
        this.speakingIcon.setTag(null);
        // The ripple view is the layout root (slot 0), so its binding tag is cleared here as well.
        this.rippleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * @inheritDoc
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside both masks used in executeBindings, 7 and 6.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (BR.voiceInfo == variableId) {
            setVoiceInfo((RoomV2VoiceInfoBean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * @inheritDoc
     */
    @Override
    public void setVoiceInfo(@Nullable RoomV2VoiceInfoBean VoiceInfo) {
        // Registers the new bean in slot 1 so its notifications arrive as bit 2; the user slot is
        // updated later inside executeBindings.
        updateRegistration(1, VoiceInfo);
        this.voiceInfo = VoiceInfo;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.voiceInfo);
        super.requestRebind();
    }

    /**
     * @inheritDoc
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number decides the cast: slot 0 holds the nested user and slot 1 the voice
        // info.
        switch (localFieldId) {
            case 0:
                return onUserInfoChanged((RoomV2UserInfoBean) object, fieldId);
            case 1:
                return onVoiceInfoChanged((RoomV2VoiceInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onUserInfoChanged(RoomV2UserInfoBean userInfo, int fieldId) {
        switch (fieldId) {
            // Only whole-object notifications set a bit; a single-property change on the user is
            // ignored.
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
    private boolean onVoiceInfoChanged(RoomV2VoiceInfoBean voiceInfo, int fieldId) {
        switch (fieldId) {
            // Any whole-object change of the voice info sets bit 2, which refreshes both icons and
            // the avatar.
            case BR._all:
            {
                synchronized (this) {
                    dirtyFlags |= 2;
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
            // The snapshot and clear share one lock, so a notification during binding sets a fresh
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RoomV2VoiceInfoBean voiceInfo = this.voiceInfo;
        String voiceInfoUserAvatar = null;
        int micIconVisibility = 0;
        int speakingIconVisibility = 0;
        boolean voiceInfoNotAvailable = false;
        boolean speakingIconHidden = false;
        RoomV2UserInfoBean voiceInfoUser = null;

        // Mask 7 covers all three bits, because the avatar depends on both the voice info and its
        // user.
        if ((dirtyFlags & 7) != 0) {


                if (voiceInfo != null) {
                    // read voiceInfo.user
                    voiceInfoUser = voiceInfo.user;
                }

            // Moves the slot 0 listener to the current user, or clears it when the voice info or
            // its user is null, so only that user's changes reach onUserInfoChanged.
            updateRegistration(0, voiceInfoUser);


                if (voiceInfoUser != null) {
                    // read voiceInfo.user.avatar
                    voiceInfoUserAvatar = voiceInfoUser.avatar;
                }
            // Mask 6 leaves out the user bit; e.g. flags 1 reloads only the avatar and leaves both
            // icons as they are.
            if ((dirtyFlags & 6) != 0) {

                    boolean voiceInfoAvailable = false;
                    if (voiceInfo != null) {
                        // read voiceInfo.available
                        voiceInfoAvailable = voiceInfo.isAvailable();
                    }
                if ((dirtyFlags & 6) != 0) {
                    if(voiceInfoAvailable) {
                            dirtyFlags |= 256;
                    }
                    else {
                            dirtyFlags |= 128;
                    }
                }


                voiceInfoNotAvailable = !voiceInfoAvailable;
                // The microphone icon shows when the seat is unavailable; a null voiceInfo counts
                // as unavailable, so the icon is VISIBLE.
                micIconVisibility = voiceInfoAvailable ? android.view.View.GONE : android.view.View.VISIBLE;

                if ((dirtyFlags & 6) != 0) {
                    if(voiceInfoNotAvailable) {
                            dirtyFlags |= 64;
                    }
                    else {
                            dirtyFlags |= 32;
                    }
                }

            }

        }

        // isSaying is only read while the voice info is available
        if ((dirtyFlags & 0x20L) != 0 && voiceInfo != null ) {
            // read voiceInfo.saying
            speakingIconHidden = voiceInfo.isSaying();
        }
        if ((dirtyFlags & 6) != 0) {


                // An unavailable seat hides the speaking icon whatever isSaying returned.
                if (voiceInfoNotAvailable) {
                    speakingIconHidden = true;
                }
            if ((dirtyFlags & 6) != 0) {
                if(speakingIconHidden) {
                        dirtyFlags |= 16;
                }
                else {
                        dirtyFlags |= 8;
                }
            }


                // speakingIconVisibility starts at 0, which is View.VISIBLE, so it changes only
                // when the icon must be GONE; e.g. voiceInfo null gives mic VISIBLE and speaking
                // GONE.
                if (speakingIconHidden) {
                    speakingIconVisibility = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 7) != 0) {

            cn.alvezo.library.resource.ResourceHelper.setPictureUrl(this.avatarView, voiceInfoUserAvatar);
        }
        if ((dirtyFlags & 6) != 0) {

            this.micIcon.setVisibility(micIconVisibility);
            this.speakingIcon.setVisibility(speakingIconVisibility);
        }
    }

}
