/*
 * Binds the publish-dynamic layout: each setter stores its value, sets one bit in mDirtyFlags and
 * asks for a rebind, and executeBindings later reads and clears those bits and updates only the
 * views whose inputs changed. The constructor maps 18 views out of the inflated tree, keeps twelve
 * private references and passes six to the base class, then invalidates everything so the first
 * pass fills every view. The media info bean is also observed, so its change events mark it dirty
 * as well. Flag access is synchronized because setters and the rebind pass may run on different
 * threads.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdevia.library.picture.widget.PictureLayout;
import cn.alvezo.im.app.dynamic.BindingIds;
import cn.alvezo.im.app.dynamic.DynamicResources;
import cn.alvezo.im.app.dynamic.model.DynamicConstants;
import cn.alvezo.im.app.dynamic.publish.AudioRecordView;
import cn.alvezo.im.app.dynamic.widget.AudioShowView;
import cn.alvezo.library.repository.bean.DynamicMediaInfoBean;
import cn.alvezo.library.widget.EmojiPickerView;
import cn.alvezo.library.widget.MentionEditText;

public class PublishDynamicBindingImpl extends PublishDynamicBinding {

    /**
     * Null means the layout embeds no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array, so
     * mapBindings can find them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(DynamicResources.Id.etContent, 15);
        sViewsWithIds.put(DynamicResources.Id.audioShowView, 16);
        sViewsWithIds.put(DynamicResources.Id.ivAudioShowDelete, 17);
    }


    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView textTitle;
    @NonNull
    private final ImageView iconAudio;
    @NonNull
    private final ImageView iconClose;
    @NonNull
    private final TextView textAudioTime;
    @NonNull
    private final TextView textComment;
    @NonNull
    private final LinearLayout layoutAudioShow;
    @NonNull
    private final ImageView iconMedia1;
    @NonNull
    private final ImageView iconMedia2;
    @NonNull
    private final ImageView iconMedia3;
    @NonNull
    private final ImageView iconMention;
    @NonNull
    private final ImageView iconEmoji;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The array holds 18 slots, indexes 0 to 17; the casts in the private constructor depend on
     * each index holding the view type named there.
     */
    public PublishDynamicBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 18, sIncludes, sViewsWithIds));
    }

    /**
     * A local field count of 1 matches the single observable registration, slot 0, used for
     * mediaInfo.
     */
    private PublishDynamicBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1
                , (AudioRecordView) bindings[14]
                , (AudioShowView) bindings[16]
                , (EmojiPickerView) bindings[13]
                , (MentionEditText) bindings[15]
                , (ImageView) bindings[17]
                , (PictureLayout) bindings[3]
        );
        // Resets each mapped view's tag to null once its reference is held, so the tag no longer
        // carries the mapping marker.
        this.recordView.setTag(null);
        this.emojiPicker.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        textTitle = (TextView) bindings[1];
        textTitle.setTag(null);
        iconAudio = (ImageView) bindings[10];
        iconAudio.setTag(null);
        iconClose = (ImageView) bindings[11];
        iconClose.setTag(null);
        textAudioTime = (TextView) bindings[12];
        textAudioTime.setTag(null);
        textComment = (TextView) bindings[2];
        textComment.setTag(null);
        layoutAudioShow = (LinearLayout) bindings[4];
        layoutAudioShow.setTag(null);
        iconMedia1 = (ImageView) bindings[5];
        iconMedia1.setTag(null);
        iconMedia2 = (ImageView) bindings[6];
        iconMedia2.setTag(null);
        iconMedia3 = (ImageView) bindings[7];
        iconMedia3.setTag(null);
        iconMention = (ImageView) bindings[8];
        iconMention.setTag(null);
        iconEmoji = (ImageView) bindings[9];
        iconEmoji.setTag(null);
        pictureLayout.setTag(null);
        // The root tag links the root view to this binding so a later bind call on the same view
        // can find it; invalidateAll then schedules the first full pass.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * 0x1000 appears in every mask that executeBindings tests, so this single bit makes the next
     * pass refresh every view and listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Any bit set, including the full-refresh bit, means a pass is still owed; it turns false only
     * after executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point keyed by BindingIds; returns false for an unknown id so the caller can
     * tell the variable does not belong here. A null value for emojiShown, audioShown, count or
     * mediaCount throws NullPointerException on unboxing, and a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.emojiShown == variableId) {
            setEmojiShown((Boolean) variable);
        } else if (BindingIds.commentClickListener == variableId) {
            setCommentClickListener((OnClickListener) variable);
        } else if (BindingIds.mediaInfo == variableId) {
            setMediaInfo((DynamicMediaInfoBean) variable);
        } else if (BindingIds.mentionClickListener == variableId) {
            setMentionClickListener((OnClickListener) variable);
        } else if (BindingIds.emojiClickListener == variableId) {
            setEmojiClickListener((OnClickListener) variable);
        } else if (BindingIds.audioClickListener == variableId) {
            setAudioClickListener((OnClickListener) variable);
        } else if (BindingIds.count == variableId) {
            setCount((Integer) variable);
        } else if (BindingIds.deleteClickListener == variableId) {
            setDeleteClickListener((OnClickListener) variable);
        } else if (BindingIds.audioShown == variableId) {
            setAudioShown((Boolean) variable);
        } else if (BindingIds.textClickListener == variableId) {
            setTextClickListener((OnClickListener) variable);
        } else if (BindingIds.mediaCount == variableId) {
            setMediaCount((Integer) variable);
        } else if (BindingIds.moreClickListener == variableId) {
            setMoreClickListener((OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * observers of this binding, then request a rebind. For example, setEmojiShown(true) sets 0x2,
     * and the next pass makes emojiPicker VISIBLE.
     */
    @Override
    public void setEmojiShown(boolean emojiShown) {
        this.emojiShown = emojiShown;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.emojiShown);
        super.requestRebind();
    }

    @Override
    public void setCommentClickListener(@Nullable OnClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.commentClickListener);
        super.requestRebind();
    }

    @Override
    public void setMediaInfo(@Nullable DynamicMediaInfoBean mediaInfo) {
        // Registers mediaInfo as observable slot 0 and drops the registration on the previous
        // bean, so only the current bean's change events reach onFieldChange.
        updateRegistration(0, mediaInfo);
        this.mediaInfo = mediaInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.mediaInfo);
        super.requestRebind();
    }

    @Override
    public void setMentionClickListener(@Nullable OnClickListener mentionClickListener) {
        this.mentionClickListener = mentionClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.mentionClickListener);
        super.requestRebind();
    }

    @Override
    public void setEmojiClickListener(@Nullable OnClickListener emojiClickListener) {
        this.emojiClickListener = emojiClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.emojiClickListener);
        super.requestRebind();
    }

    @Override
    public void setAudioClickListener(@Nullable OnClickListener audioClickListener) {
        this.audioClickListener = audioClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.audioClickListener);
        super.requestRebind();
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.count);
        super.requestRebind();
    }

    @Override
    public void setDeleteClickListener(@Nullable OnClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.deleteClickListener);
        super.requestRebind();
    }

    @Override
    public void setAudioShown(boolean audioShown) {
        this.audioShown = audioShown;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingIds.audioShown);
        super.requestRebind();
    }

    @Override
    public void setTextClickListener(@Nullable OnClickListener textClickListener) {
        this.textClickListener = textClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingIds.textClickListener);
        super.requestRebind();
    }

    @Override
    public void setMediaCount(int mediaCount) {
        this.mediaCount = mediaCount;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingIds.mediaCount);
        super.requestRebind();
    }

    @Override
    public void setMoreClickListener(@Nullable OnClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BindingIds.moreClickListener);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registration, so every other id is ignored and false tells the framework
     * no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMediaInfoChanged((DynamicMediaInfoBean) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change reported with BindingIds.all marks mediaInfo dirty; a change to any single
     * property returns false, because the views here depend only on whether the bean is null.
     */
    private boolean onMediaInfoChanged(DynamicMediaInfoBean mediaInfo, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first computes every value from local copies of the fields, then
     * applies only the groups whose bits, or 0x1000, are in the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults of 0, null and false are never applied unless the matching dirty test also
        // passes, since each apply block checks the same mask as its compute block.
        int emojiShownViewVISIBLEGONE = 0;
        boolean emojiShown = this.emojiShown;
        OnClickListener commentClickListener = this.commentClickListener;
        DynamicMediaInfoBean mediaInfo = this.mediaInfo;
        OnClickListener mentionClickListener = this.mentionClickListener;
        OnClickListener emojiClickListener = this.emojiClickListener;
        OnClickListener audioClickListener = this.audioClickListener;
        int count = this.count;
        OnClickListener deleteClickListener = this.deleteClickListener;
        boolean audioShown = this.audioShown;
        OnClickListener textClickListener = this.textClickListener;
        int mediaCount = this.mediaCount;
        int audioShownViewVISIBLEGONE = 0;
        OnClickListener moreClickListener = this.moreClickListener;
        boolean isMediaInfoNotNull = false;
        String countRootNotNull = null;
        int layoutAudioShowVISIBLEGONE = 0;
        int pictureLayoutVISIBLEGONE = 0;
        boolean isPrivateRange = false;
        boolean isPartialRange = false;
        boolean isPublicRange = false;
        int iconMedia1VISIBLEGONE = 0;
        int iconMedia2VISIBLEGONE = 0;
        int iconMedia3VISIBLEGONE = 0;
        // 0x1002 is emojiShown or a full refresh; true gives View.VISIBLE and false gives
        // View.GONE for the emoji picker.
        if ((dirtyFlags & 0x1002L) != 0) {
            if ((dirtyFlags & 0x1002L) != 0) {
                if (emojiShown) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            emojiShownViewVISIBLEGONE = emojiShown ? View.VISIBLE : View.GONE;
        }
        // A non-null bean shows the audio row and hides the picture layout; a null bean does the
        // reverse, so exactly one of the two is visible.
        if ((dirtyFlags & 0x1001L) != 0) {

            isMediaInfoNotNull = mediaInfo != null;
            if ((dirtyFlags & 0x1001L) != 0) {
                if (isMediaInfoNotNull) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x800000L;
                }
            }
            if (isMediaInfoNotNull) {
                layoutAudioShowVISIBLEGONE = View.VISIBLE;
            } else {
                layoutAudioShowVISIBLEGONE = View.GONE;
            }
            if (isMediaInfoNotNull) {
                pictureLayoutVISIBLEGONE = View.GONE;
            } else {
                pictureLayoutVISIBLEGONE = View.VISIBLE;
            }
        }
        // count is turned into text with String.valueOf, so 0 shows "0" and a negative value keeps
        // its minus sign.
        if ((dirtyFlags & 0x1040L) != 0) {
            countRootNotNull = String.valueOf(count);
        }
        // audioShown drives the record view the same way emojiShown drives the emoji picker: true
        // is VISIBLE, false is GONE.
        if ((dirtyFlags & 0x1100L) != 0) {
            if ((dirtyFlags & 0x1100L) != 0) {
                if (audioShown) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            audioShownViewVISIBLEGONE = audioShown ? View.VISIBLE : View.GONE;
        }
        // Each of the three DynamicConstants checks on mediaCount controls one icon on its own:
        // public shows iconMedia1, partial iconMedia2, private iconMedia3. If several checks pass,
        // several icons show; if none passes, all three are hidden.
        if ((dirtyFlags & 0x1400L) != 0) {

            isPrivateRange = DynamicConstants.isPrivateRange(mediaCount);
            isPartialRange = DynamicConstants.isPartialRange(mediaCount);
            isPublicRange = DynamicConstants.isPublicRange(mediaCount);
            if ((dirtyFlags & 0x1400L) != 0) {
                if (isPrivateRange) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x1400L) != 0) {
                if (isPartialRange) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x1400L) != 0) {
                if (isPublicRange) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if (isPublicRange) {
                iconMedia1VISIBLEGONE = View.VISIBLE;
            } else {
                iconMedia1VISIBLEGONE = View.GONE;
            }
            if (isPrivateRange) {
                iconMedia3VISIBLEGONE = View.VISIBLE;
            } else {
                iconMedia3VISIBLEGONE = View.GONE;
            }
            if (isPartialRange) {
                iconMedia2VISIBLEGONE = View.VISIBLE;
            } else {
                iconMedia2VISIBLEGONE = View.GONE;
            }
        }
        // Apply phase: each block repeats its compute mask, so a view is touched only when its own
        // input or the full-refresh bit changed.
        if ((dirtyFlags & 0x1100L) != 0) {
            this.recordView.setVisibility(audioShownViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            this.emojiPicker.setVisibility(emojiShownViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            this.textTitle.setOnClickListener(textClickListener);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            this.iconAudio.setOnClickListener(audioClickListener);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            this.iconClose.setOnClickListener(deleteClickListener);
        }
        // Writes the count text into textAudioTime through the binding adapter rather than calling
        // setText directly.
        if ((dirtyFlags & 0x1040L) != 0) {
            TextViewBindingAdapter.setText(this.textAudioTime, countRootNotNull);
        }

        if ((dirtyFlags & 0x1004L) != 0) {
            this.textComment.setOnClickListener(commentClickListener);
        }
        // Both visibilities come from the same null check, so they are applied together to keep
        // them opposite.
        if ((dirtyFlags & 0x1001L) != 0) {
            this.layoutAudioShow.setVisibility(layoutAudioShowVISIBLEGONE);
            this.pictureLayout.setVisibility(pictureLayoutVISIBLEGONE);
        }
        // All three media icons share moreClickListener, so whichever icon is visible opens the
        // same action; a null listener clears the click handler on all three.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.iconMedia1.setOnClickListener(moreClickListener);
            this.iconMedia2.setOnClickListener(moreClickListener);
            this.iconMedia3.setOnClickListener(moreClickListener);
        }
        // Visibility is set for all three icons on every mediaCount change, so an icon shown for
        // an earlier count is hidden again when its check fails.
        if ((dirtyFlags & 0x1400L) != 0) {
            this.iconMedia1.setVisibility(iconMedia1VISIBLEGONE);
            this.iconMedia2.setVisibility(iconMedia2VISIBLEGONE);
            this.iconMedia3.setVisibility(iconMedia3VISIBLEGONE);
        }
        // Mention and emoji icons each get their own listener, refreshed only when that listener's
        // bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x1008L) != 0) {
            this.iconMention.setOnClickListener(mentionClickListener);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            this.iconEmoji.setOnClickListener(emojiClickListener);
        }
    }
}
