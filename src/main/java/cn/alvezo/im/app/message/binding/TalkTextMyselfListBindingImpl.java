/*
 * Binds an outgoing text message row: a LinearLayout root with a title TextView, a status
 * ImageView, a message TextView and a PictureView, plus a FrameLayout found by id and handed to
 * the superclass. Each of the seven setters stores its value, raises one bit from 0x1 to 0x40 in
 * mDirtyFlags under the lock, notifies observers and requests a rebind; invalidateAll sets 0x80.
 * executeBindings takes and clears the flags, turns the two booleans into visibilities and writes
 * only views whose masks match, and since every mask includes 0x80, the constructor's
 * invalidateAll makes the first pass write all of them.
 */
package cn.alvezo.im.app.message.binding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.message.BindingVariables;
import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class TalkTextMyselfListBindingImpl extends TalkTextMyselfListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // flContent is found by id into slot 5; slots 0 to 4 come from binding tags.
        sViewsWithIds.put(MessageResources.ViewIds.flContent, 5);
    }

    // views
    @android.support.annotation.NonNull
    private final LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final TextView titleView;
    @android.support.annotation.NonNull
    private final ImageView statusView;
    @android.support.annotation.NonNull
    private final TextView messageView;
    @android.support.annotation.NonNull
    private final PictureView imageView;
    // dirty flag
    private long mDirtyFlags = -1L;

    public TalkTextMyselfListBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Six slots, 0 to 5, so the id-mapped frame in slot 5 fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TalkTextMyselfListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes the superclass's public contentFrame; this class binds no values to it.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[5]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.statusView = (ImageView) bindings[2];
        this.statusView.setTag(null);
        this.messageView = (TextView) bindings[3];
        this.messageView.setTag(null);
        this.imageView = (PictureView) bindings[4];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone satisfies every mask in executeBindings, so assignment discards nothing
            // needed.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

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
     * pictureClickListener goes to setImageClickListener, content to setMessageText, title to
     * setTitleText and imageUrl to setPictureUrl. Unknown ids return false; null for showStatus or
     * showTitle throws NullPointerException on unboxing, and a wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.pictureClickListener == variableId) {
            setImageClickListener((android.view.View.OnClickListener) variable);
        } else if (BindingVariables.retryClickListener == variableId) {
            setRetryClickListener((android.view.View.OnClickListener) variable);
        } else if (BindingVariables.content == variableId) {
            setMessageText((java.lang.CharSequence) variable);
        } else if (BindingVariables.showStatus == variableId) {
            setShowStatus((boolean) variable);
        } else if (BindingVariables.title == variableId) {
            setTitleText((java.lang.String) variable);
        } else if (BindingVariables.imageUrl == variableId) {
            setPictureUrl((java.lang.String) variable);
        } else if (BindingVariables.showTitle == variableId) {
            setShowTitle((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * One bit per setter: 0x1 image listener, 0x2 retry listener, 0x4 message, 0x8 showStatus,
     * 0x10 title text, 0x20 picture url, 0x40 showTitle. They must stay distinct and below 0x80,
     * or the executeBindings masks would cross-trigger.
     */
    @Override
    public void setImageClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ImageClickListener) {
        this.imageClickListener = ImageClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.pictureClickListener);
        super.requestRebind();
    }

    @Override
    public void setRetryClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener RetryClickListener) {
        this.retryClickListener = RetryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.retryClickListener);
        super.requestRebind();
    }

    @Override
    public void setMessageText(@android.support.annotation.Nullable java.lang.CharSequence MessageText) {
        this.messageText = MessageText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.content);
        super.requestRebind();
    }

    @Override
    public void setShowStatus(boolean ShowStatus) {
        this.showStatus = ShowStatus;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.showStatus);
        super.requestRebind();
    }

    @Override
    public void setTitleText(@android.support.annotation.Nullable java.lang.String TitleText) {
        this.titleText = TitleText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.title);
        super.requestRebind();
    }

    @Override
    public void setPictureUrl(@android.support.annotation.Nullable java.lang.String PictureUrl) {
        this.pictureUrl = PictureUrl;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.imageUrl);
        super.requestRebind();
    }

    @Override
    public void setShowTitle(boolean ShowTitle) {
        this.showTitle = ShowTitle;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.showTitle);
        super.requestRebind();
    }

    /**
     * Copying and zeroing the flags under the lock lets setters that run mid-pass queue another
     * pass. Example: setShowStatus(false) alone gives 0x8; only mask 0x88 matches, so statusView
     * is set to GONE while title, message and picture stay untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field imageClickListener
        android.view.View.OnClickListener ImageClickListener = this.imageClickListener;
        // field retryClickListener
        android.view.View.OnClickListener RetryClickListener = this.retryClickListener;
        // field messageText
        java.lang.CharSequence MessageText = this.messageText;
        // field showStatus
        boolean ShowStatus = this.showStatus;
        // field titleText
        java.lang.String TitleText = this.titleText;
        // field pictureUrl
        java.lang.String PictureUrl = this.pictureUrl;
        // field showTitle
        boolean ShowTitle = this.showTitle;

        // The 0 default never reaches a view: it is read only under the same 0x88 test that
        // assigns it.
        int showStatusVisibility = 0;

        if ((dirtyFlags & 0x88L) != 0) {
            dirtyFlags |= ((ShowStatus) ? 0x200L : 0x100L);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            showStatusVisibility = ((ShowStatus) ? View.VISIBLE : View.GONE);
        }

        int showTitleVisibility = 0;

        if ((dirtyFlags & 0xc0L) != 0) {
            dirtyFlags |= ((ShowTitle) ? 0x800L : 0x400L);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // False gives GONE, so the hidden title takes no layout space.
            showTitleVisibility = ((ShowTitle) ? View.VISIBLE : View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, TitleText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Title text (0x90) and visibility (0xc0) use separate masks, so toggling showTitle
            // does not rewrite the text.
            this.titleView.setVisibility(showTitleVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // The retry listener goes on the status image, so tapping that indicator runs it.
            this.statusView.setOnClickListener(RetryClickListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.statusView.setVisibility(showStatusVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, MessageText);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The image listener and the picture url both target imageView but under masks 0x81
            // and 0xa0, so each updates on its own.
            this.imageView.setOnClickListener(ImageClickListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            ResourceHelper.setPictureUrl(this.imageView, PictureUrl);
        }
    }

    /**
     * No observable fields are registered, so no field change can arrive.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
