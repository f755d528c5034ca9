/*
 * Implements the picture binding with a dirty-flag bitmask. Each setter stores its value, sets one
 * bit, notifies observers and requests a rebind. executeBindings later takes and clears the mask
 * under a lock and writes only the views whose inputs changed. The constructor pulls six views out
 * of the inflated root, keeps five of them, and invalidates everything so the first pass writes
 * every view. setVariable lets generic code reach the seven setters by variable id.
 */
package cn.alvezo.im.app.message.binding;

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

import cn.alvezo.im.app.message.BindingVariables;
import cn.alvezo.im.app.message.MessageResources;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.widget.PictureView;

public class PictureMyselfBindingImpl extends PictureMyselfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view with id pictureView to slot 5 of the bindings array built by mapBindings. That
     * slot becomes the superclass pictureView field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit meanings: 1 percent, 2 pictureClickListener, 4 avatarClickListener, 8 showRetry, 16
     * text, 32 imageUrl, 64 showProgress, 128 all. The initial -1 has every bit set, so
     * hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final TextView mTextView;
    @NonNull
    private final ImageView mAvatarView;
    @NonNull
    private final TextView mProgressText;
    @NonNull
    private final PictureView mPictureView;

    static {
        sViewsWithIds.put(MessageResources.ViewIds.pictureView, 5);
    }

    public PictureMyselfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the array mapBindings fills from the root's views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PictureMyselfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (the id-mapped PictureView) goes to the superclass field, while slot 4 becomes
        // mPictureView below. The URL and picture listener are written to slot 4.
        super(bindingComponent, root, 0, (PictureView) bindings[5]);
        this.mContainer = (LinearLayout) bindings[0];
        // Each tag is cleared once its view has been captured from the array.
        this.mContainer.setTag(null);
        this.mTextView = (TextView) bindings[1];
        this.mTextView.setTag(null);
        this.mAvatarView = (ImageView) bindings[2];
        this.mAvatarView.setTag(null);
        this.mProgressText = (TextView) bindings[3];
        this.mProgressText.setTag(null);
        this.mPictureView = (PictureView) bindings[4];
        this.mPictureView.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings (129, 130, 132, 136, 144, 160, 192) includes
            // 128, so this value forces all branches to run.
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the setters and executeBindings use for the mask.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare. The percent, showRetry and
        // showProgress values are unboxed, so passing null for them throws NullPointerException.
        if (BindingVariables.percent == variableId) {
            setPercent((Integer) variable);
        } else if (BindingVariables.pictureClickListener == variableId) {
            setPictureClickListener((android.view.View.OnClickListener) variable);
        } else if (BindingVariables.avatarClickListener == variableId) {
            setAvatarClickListener((android.view.View.OnClickListener) variable);
        } else if (BindingVariables.showRetry == variableId) {
            setShowRetry(((Boolean) variable).booleanValue());
        } else if (BindingVariables.text == variableId) {
            setText((String) variable);
        } else if (BindingVariables.imageUrl == variableId) {
            setImageUrl((String) variable);
        } else {
            if (BindingVariables.showProgress != variableId) {
                return false;
            }

            setShowProgress(((Boolean) variable).booleanValue());
        }

        return true;
    }

    @Override
    public void setPercent(int percent) {
        this.percent = percent;
        synchronized (this) {
            // The bit is set under the lock that executeBindings uses to snapshot and clear the
            // mask. notifyPropertyChanged informs observers, and requestRebind schedules the next
            // executeBindings.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingVariables.percent);
        super.requestRebind();
    }

    @Override
    public void setPictureClickListener(@Nullable OnClickListener pictureClickListener) {
        this.pictureClickListener = pictureClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingVariables.pictureClickListener);
        super.requestRebind();
    }

    @Override
    public void setAvatarClickListener(@Nullable OnClickListener avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BindingVariables.avatarClickListener);
        super.requestRebind();
    }

    @Override
    public void setShowRetry(boolean showRetry) {
        this.showRetry = showRetry;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BindingVariables.showRetry);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BindingVariables.text);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(BindingVariables.imageUrl);
        super.requestRebind();
    }

    @Override
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(BindingVariables.showProgress);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen in one locked step. A setter that runs during this pass
            // then re-marks its bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Fields are copied to locals after the snapshot, and only the views whose bits are set
        // receive them.
        int percent = this.percent;
        android.view.View.OnClickListener pictureClickListener = this.pictureClickListener;
        android.view.View.OnClickListener avatarClickListener = this.avatarClickListener;
        boolean showRetry = this.showRetry;
        String valuePercent = null;
        String text = this.text;
        String imageUrl = this.imageUrl;
        boolean showProgress = this.showProgress;
        int messageDownloadPercentVisibility = 0;
        int messageMyselfDownloadTextVisibility = 0;
        if ((dirtyFlags & 129L) != 0L) {
            // Runs when bit 1 or 128 is set. Example: percent 42 is formatted through
            // message_format_download_percent, using the progress text view's resources.
            valuePercent = this.mProgressText
                    .getResources()
                    .getString(MessageResources.StringIds.message_format_download_percent, percent);
        }

        // Bits 512 and 256 only mark the chosen branch on the local copy and are not read later in
        // this method. showRetry true gives VISIBLE, false gives GONE, and the result is applied
        // to the avatar view's visibility.
        if ((dirtyFlags & 136L) != 0L) {
            if ((dirtyFlags & 136L) != 0L) {
                if (showRetry) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            messageDownloadPercentVisibility = showRetry
                    ? View.VISIBLE
                    : View.GONE;
        }

        // showProgress drives the visibility of mTextView. Example: setShowProgress(false) sets
        // bit 64, the mask 192 matches, and the view becomes GONE.
        if ((dirtyFlags & 192L) != 0L) {
            if ((dirtyFlags & 192L) != 0L) {
                if (showProgress) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            messageMyselfDownloadTextVisibility = showProgress
                    ? View.VISIBLE
                    : View.GONE;
        }

        if ((dirtyFlags & 144L) != 0L) {
            // Written when the text bit 16 or the all bit 128 is set.
            TextViewBindingAdapter.setText(this.mTextView, text);
        }

        if ((dirtyFlags & 192L) != 0L) {
            this.mTextView.setVisibility(messageMyselfDownloadTextVisibility);
        }

        if ((dirtyFlags & 132L) != 0L) {
            // A null listener is passed straight through to setOnClickListener.
            this.mAvatarView.setOnClickListener(avatarClickListener);
        }

        if ((dirtyFlags & 136L) != 0L) {
            this.mAvatarView.setVisibility(messageDownloadPercentVisibility);
        }

        if ((dirtyFlags & 129L) != 0L) {
            // valuePercent is non-null here, because the same 129 mask produced it above.
            TextViewBindingAdapter.setText(this.mProgressText, valuePercent);
        }

        if ((dirtyFlags & 130L) != 0L) {
            this.mPictureView.setOnClickListener(pictureClickListener);
        }

        if ((dirtyFlags & 160L) != 0L) {
            // The URL is applied through ResourceHelper.setPictureUrl to mPictureView, the slot-4
            // view, and only when bit 32 or 128 is set.
            ResourceHelper.setPictureUrl(this.mPictureView, imageUrl);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so this never triggers a
        // rebind.
        return false;
    }
}
