/*
 * Binds the dynamic detail screen: the constructor hands twenty located views to the superclass
 * and its own fields, including a title bar with back, report and more buttons and a comment input
 * bar with an emoji picker and a send button. Ten variables are stored by typed setters, and
 * setVariable routes generic ids to those setters. Each setter sets its own dirty bit, notifies
 * under its generic id and requests a rebind. The comment bean is also observed, so a whole-object
 * change from it marks the comment dirty. executeBindings takes and clears the bits, derives
 * visibilities and the input hint, and touches only views whose bit or the full-rebind bit is
 * pending.
 */
package cn.alvezo.im.app.dynamic.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshLayout;
import cn.alvezo.im.app.dynamic.BindingIds;
import cn.alvezo.im.app.dynamic.widget.AudioFixedPlayView;
import cn.alvezo.library.repository.bean.DynamicCommentItemBean;
import cn.alvezo.library.widget.EmojiPickerView;
import cn.alvezo.library.widget.MentionEditText;

/**
 * Binds the dynamic detail layout onto the fields and variables of DynamicInfoBinding. Each
 * variable owns one bit in mDirtyFlags: comment 0x1, owner 0x2, praised 0x4, onEmojiClick 0x8,
 * onMoreClick 0x10, onBackClick 0x20, onReportClick 0x40, title 0x80, showMore 0x100 and
 * onReplyClick 0x200. The bit 0x400 forces a full rebind.
 */
public class DynamicInfoBindingImpl extends DynamicInfoBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ten views are located by id into slots 10 to 19; slots 0 to 9 come from layout tags,
        // twenty slots in all.
        sViewsWithIds.put(cn.alvezo.im.app.dynamic.R.id.refreshLayoutDynamic, 10);
        sViewsWithIds.put(cn.alvezo.im.app.dynamic.R.id.recyclerViewDynamic, 11);
        sViewsWithIds.put(cn.alvezo.im.app.dynamic.R.id.audioFixedPlayView, 12);
        sViewsWithIds.put(cn.alvezo.im.app.dynamic.R.id.llAudioCancelTip, 13);
        sViewsWithIds.put(cn.alvezo.im.app.dynamic.R.id.llAudioVoiceTip, 14);
        sViewsWithIds.put(cn.alvezo.im.app.dynamic.R.id.ivAudioVoiceLevel, 15);
        sViewsWithIds.put(cn.alvezo.im.app.dynamic.R.id.tvAudioRecordTip, 16);
        sViewsWithIds.put(cn.alvezo.im.app.dynamic.R.id.ivSwitchKeyboard, 17);
        sViewsWithIds.put(cn.alvezo.im.app.dynamic.R.id.ivSwitchAudio, 18);
        sViewsWithIds.put(cn.alvezo.im.app.dynamic.R.id.tvAudioRecord, 19);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout llRoot;
    @android.support.annotation.NonNull
    private final android.widget.ImageView ivBack;
    @android.support.annotation.NonNull
    private final android.widget.ImageView ivReport;
    @android.support.annotation.NonNull
    private final android.widget.ImageView ivMore;
    @android.support.annotation.NonNull
    private final android.view.View viewDivider;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout llInputBar;
    @android.support.annotation.NonNull
    private final android.widget.ImageView ivEmoji;

    public DynamicInfoBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DynamicInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; slot 0 of that registry is the comment bean, see
        // setComment.
        super(bindingComponent, root, 1
            , (AudioFixedPlayView) bindings[12]
            , (EmojiPickerView) bindings[9]
            , (MentionEditText) bindings[6]
            , (ImageView) bindings[15]
            , (ImageView) bindings[8]
            , (ImageView) bindings[18]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (RecyclerView) bindings[11]
            , (RefreshLayout) bindings[10]
            , (TextView) bindings[19]
            , (TextView) bindings[16]
            );
        // Clears the binding tags of the three superclass views that the bindings drive: the emoji
        // picker, the edit text and the send button.
        this.emojiPicker.setTag(null);
        this.mentionEditText.setTag(null);
        this.ivSend.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivReport = (android.widget.ImageView) bindings[2];
        this.ivReport.setTag(null);
        this.ivMore = (android.widget.ImageView) bindings[3];
        this.ivMore.setTag(null);
        this.viewDivider = (android.view.View) bindings[4];
        this.viewDivider.setTag(null);
        this.llInputBar = (android.widget.LinearLayout) bindings[5];
        this.llInputBar.setTag(null);
        this.ivEmoji = (android.widget.ImageView) bindings[7];
        this.ivEmoji.setTag(null);
        // Stores this binding on the root view. The field initializer of mDirtyFlags has already
        // run, because initializers run after super returns and before the constructor body, so
        // invalidateAll then replaces its all-bits-set value with 0x400.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is in every mask that guards a view call in executeBindings, so this one
                // bit reapplies every binding on the next pass.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Boolean variables are unboxed, so passing null for owner, praised or showMore throws
        // NullPointerException. A value of the wrong type throws ClassCastException. An unknown id
        // returns false and changes nothing.
        // The BindingIds keep the layout's variable names; each setter is named by the view it drives.
        boolean variableSet = true;
        if (BindingIds.owner == variableId) {
            setOwner((boolean) variable);
        }
        else if (BindingIds.praised == variableId) {
            setPraised((boolean) variable);
        }
        else if (BindingIds.onMoreClick == variableId) {
            // Each listener setter notifies under the same id it is matched by here, so an
            // observer of onMoreClick hears about the emoji listener and one of onShareClick about
            // the more listener.
            setOnEmojiClick((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.onShareClick == variableId) {
            setOnMoreClick((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.onPraiseClick == variableId) {
            setOnBackClick((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.onCommentClick == variableId) {
            setOnReportClick((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.comment == variableId) {
            setComment((cn.alvezo.library.repository.bean.DynamicCommentItemBean) variable);
        }
        else if (BindingIds.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BindingIds.showMore == variableId) {
            setShowMore((boolean) variable);
        }
        else if (BindingIds.onReplyClick == variableId) {
            setOnReplyClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same steps: store the value, set its bit under the lock, notify
     * under its generic id and request a rebind. Views change only when executeBindings runs,
     * never inside the setter.
     */
    @Override
    public void setOwner(boolean Owner) {
        this.owner = Owner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.owner);
        super.requestRebind();
    }
    @Override
    public void setPraised(boolean Praised) {
        this.praised = Praised;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.praised);
        super.requestRebind();
    }
    @Override
    public void setOnEmojiClick(@android.support.annotation.Nullable android.view.View.OnClickListener OnEmojiClick) {
        this.onEmojiClick = OnEmojiClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.onMoreClick);
        super.requestRebind();
    }
    @Override
    public void setOnMoreClick(@android.support.annotation.Nullable android.view.View.OnClickListener OnMoreClick) {
        this.onMoreClick = OnMoreClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.onShareClick);
        super.requestRebind();
    }
    @Override
    public void setOnBackClick(@android.support.annotation.Nullable android.view.View.OnClickListener OnBackClick) {
        this.onBackClick = OnBackClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.onPraiseClick);
        super.requestRebind();
    }
    @Override
    public void setOnReportClick(@android.support.annotation.Nullable android.view.View.OnClickListener OnReportClick) {
        this.onReportClick = OnReportClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.onCommentClick);
        super.requestRebind();
    }
    @Override
    public void setComment(@android.support.annotation.Nullable cn.alvezo.library.repository.bean.DynamicCommentItemBean Comment) {
        // Registering before storing moves observation from the previous bean to this one, so
        // changes on a bean that is no longer set are no longer heard; passing null just drops the
        // registration.
        updateRegistration(0, Comment);
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.comment);
        super.requestRebind();
    }
    @Override
    public void setTitle(@android.support.annotation.Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }
    @Override
    public void setShowMore(boolean ShowMore) {
        this.showMore = ShowMore;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingIds.showMore);
        super.requestRebind();
    }
    @Override
    public void setOnReplyClick(@android.support.annotation.Nullable android.view.View.OnClickListener OnReplyClick) {
        this.onReplyClick = OnReplyClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingIds.onReplyClick);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the comment bean registered in setComment; no other field is observed,
        // so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCommentComment(((cn.alvezo.library.repository.bean.DynamicCommentItemBean) object), fieldId);
        }
        return false;
    }
    private boolean onChangeCommentComment(cn.alvezo.library.repository.bean.DynamicCommentItemBean Comment, int fieldId) {
        // Only a whole-object notification marks the comment dirty. A notification for a single
        // property returns false and causes no rebind, so the hint keeps the user name it was
        // built with.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits inside one lock lets a setter called during this pass
        // schedule a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        boolean Owner = this.owner;
        boolean Praised = this.praised;
        android.view.View.OnClickListener OnEmojiClick = this.onEmojiClick;
        android.view.View.OnClickListener OnMoreClick = this.onMoreClick;
        android.view.View.OnClickListener OnBackClick = this.onBackClick;
        android.view.View.OnClickListener OnReportClick = this.onReportClick;
        DynamicCommentItemBean Comment = this.comment;
        java.lang.String Title = this.title;
        boolean ShowMore = this.showMore;
        android.view.View.OnClickListener OnReplyClick = this.onReplyClick;
        // View.VISIBLE is 0, but these defaults matter only when their mask misses, and in that
        // case the matching view call is skipped as well.
        int OwnerViewVISIBLEViewGONE = 0;
        int PraisedViewVISIBLEViewGONE = 0;
        boolean commentNotNull = false;
        int ShowMoreViewVISIBLEViewGONE = 0;
        int ShowMoreViewGONEViewVISIBLE = 0;
        java.lang.String replyCommentHint = null;
        java.lang.String hint = null;

        // 0x402 is the owner bit or the full-rebind bit; the branch bits set here exist only in
        // this local copy.
        if ((dirtyFlags & 0x402L) != 0) {
            if((dirtyFlags & 0x402L) != 0) {
                if(Owner) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read Owner ? View.VISIBLE : View.GONE
                OwnerViewVISIBLEViewGONE = ((Owner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x404 is praised or a full rebind; true gives VISIBLE and false GONE.
        if ((dirtyFlags & 0x404L) != 0) {
            if((dirtyFlags & 0x404L) != 0) {
                if(Praised) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read Praised ? View.VISIBLE : View.GONE
                PraisedViewVISIBLEViewGONE = ((Praised) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x481 is comment 0x1, title 0x80 or a full rebind, because the hint depends on both. The
        // branch bit 0x4000 is set in this local copy only when a comment is present, and it is
        // what lets the reply hint below be built.
        if ((dirtyFlags & 0x481L) != 0) {
                // read comment != null
                commentNotNull = (Comment) != (null);
            if((dirtyFlags & 0x481L) != 0) {
                if(commentNotNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // 0x500 is showMore 0x100 or a full rebind.
        if ((dirtyFlags & 0x500L) != 0) {
            if((dirtyFlags & 0x500L) != 0) {
                if(ShowMore) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }
                // read ShowMore ? View.VISIBLE : View.GONE
                ShowMoreViewVISIBLEViewGONE = ((ShowMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ShowMore ? View.GONE : View.VISIBLE
                ShowMoreViewGONEViewVISIBLE = ((ShowMore) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Formats the reply hint from a string resource with the comment's userName as its
        // argument, using the edit text's resources.
        if ((dirtyFlags & 0x4000L) != 0) {
                java.lang.String commentUserName = (Comment != null) ? (Comment.userName) : (null);
                replyCommentHint = mentionEditText.getResources().getString(cn.alvezo.im.app.dynamic.R.string.dynamic_format_publish_reply_comment, commentUserName);
        }
        if ((dirtyFlags & 0x481L) != 0) {
                // the reply hint when a comment is targeted, otherwise the title
                hint = (commentNotNull) ? (replyCommentHint) : (Title);
        }

        // Both visibilities come from the one owner value, so after a pass that covers 0x402
        // exactly one of the report and more buttons is visible.
        if ((dirtyFlags & 0x402L) != 0) {
            // The owner gets the more button (ivMore), anyone else the report button (ivReport).
            this.ivReport.setVisibility(Owner ? android.view.View.GONE : android.view.View.VISIBLE);
            this.ivMore.setVisibility((OwnerViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // Example: setTitle while a comment is set raises 0x80. The comment is still non-null,
            // so the hint is rebuilt from the user name, and the new title shows only after
            // setComment(null) raises 0x1 and the title becomes the hint.
            this.mentionEditText.setHint(hint);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // 0x600 is the onReplyClick bit 0x200 or a full rebind; the send button gets the
            // listener as given, and null clears the handler.
            this.ivSend.setOnClickListener(OnReplyClick);
        }
        // The back, report, more and emoji listeners each follow their own bit together with
        // 0x400: 0x20, 0x40, 0x10 and 0x8. Each is applied as given, null included.
        if ((dirtyFlags & 0x420L) != 0) {
            this.ivBack.setOnClickListener(OnBackClick);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.ivReport.setOnClickListener(OnReportClick);
        }
        // The emoji picker is shown only while showMore is true.
        if ((dirtyFlags & 0x500L) != 0) {
            this.emojiPicker.setVisibility((ShowMoreViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.ivMore.setOnClickListener(OnMoreClick);
        }
        // praised controls both the divider and the input bar, so they always appear and disappear
        // together.
        if ((dirtyFlags & 0x404L) != 0) {
            this.viewDivider.setVisibility((PraisedViewVISIBLEViewGONE));
            this.llInputBar.setVisibility((PraisedViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.ivEmoji.setOnClickListener(OnEmojiClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
