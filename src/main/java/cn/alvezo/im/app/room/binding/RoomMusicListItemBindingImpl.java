/*
 * Binds one music list row inside a swipe menu: the title, the size description, the uploader
 * line, the cover, the play, pause and download buttons, a progress area with its bar, and a
 * delete text. Setters store a value, set a dirty bit under the lock and request a rebind.
 * executeBindings snapshots and clears the bits and derives visibilities from selected, checked
 * and the music bean's enabled and local-availability state. It then writes only the views whose
 * mask overlaps the snapshot. The music bean is observed in slot 0, so a whole-object change marks
 * it dirty again. During a pass, bits above 0x200 are set to record which branch of a condition
 * was taken, and some later steps test those bits.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R2;
import cn.alvezo.library.repository.bean.MusicInfoBean;
import cn.alvezo.library.repository.bean.PlaylistItemBean;
import cn.alvezo.library.widget.ProgressView;
import cn.alvezo.library.widget.SwipeMenuLayout;

public class RoomMusicListItemBindingImpl extends RoomMusicListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView deleteText;
    @NonNull
    private final TextView artistView;
    @NonNull
    private final TextView uploaderView;
    @NonNull
    private final ImageView coverView;
    @NonNull
    private final ImageView pauseButton;
    @NonNull
    private final ImageView playButton;
    @NonNull
    private final ImageView downloadButton;
    @NonNull
    private final FrameLayout progressContainer;
    @NonNull
    private final ProgressView progressView;

    // Dirty bits: 0x1 musicInfo, 0x2 playlistItem, 0x4 selected, 0x8 deleteClickListener,
    // 0x10 cancelDownloadClickListener, 0x20 downloadClickListener, 0x40 pauseClickListener,
    // 0x80 checked, 0x100 playClickListener, 0x200 everything
    private long mDirtyFlags = -1L;

    public RoomMusicListItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The tree yields eleven views: index 0 is the swipe menu root, which is handed to the
        // superclass, and indices 1 to 10 are captured below.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, sIncludes,
                        sViewsWithIds)
        );
    }

    private RoomMusicListItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Two observable slots are reserved, 0 for the music bean and 1 for the playlist item,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2,
                (SwipeMenuLayout) bindings[0]
        );
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.deleteText = (TextView) bindings[10];
        this.deleteText.setTag(null);
        this.artistView = (TextView) bindings[2];
        this.artistView.setTag(null);
        this.uploaderView = (TextView) bindings[3];
        this.uploaderView.setTag(null);
        this.coverView = (ImageView) bindings[4];
        this.coverView.setTag(null);
        this.pauseButton = (ImageView) bindings[5];
        this.pauseButton.setTag(null);
        this.playButton = (ImageView) bindings[6];
        this.playButton.setTag(null);
        this.downloadButton = (ImageView) bindings[7];
        this.downloadButton.setTag(null);
        this.progressContainer = (FrameLayout) bindings[8];
        this.progressContainer.setTag(null);
        this.progressView = (ProgressView) bindings[9];
        this.progressView.setTag(null);
        // The root's tag is cleared like the others before setRootTag attaches this binding to it.
        this.swipeMenuLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed because 0x200 alone already passes
                // every view-update mask in executeBindings.
                mDirtyFlags = 0x200L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The BR ids keep the layout's variable names; each setter is named by the view it drives.
            if (BR.selected == variableId) {
                setSelected((boolean) variable);
            }
            else if (BR.itemClickListener == variableId) {
                // Example: a value sent under BR.itemClickListener becomes the delete text's
                // listener, and one sent under BR.deleteClickListener becomes the play button's
                // listener.
                setDeleteClickListener((View.OnClickListener) variable);
            }
            else if (BR.musicInfo == variableId) {
                setMusicInfo((MusicInfoBean) variable);
            }
            else if (BR.topClickListener == variableId) {
                setCancelDownloadClickListener((View.OnClickListener) variable);
            }
            else if (BR.moveDownClickListener == variableId) {
                setDownloadClickListener((View.OnClickListener) variable);
            }
            else if (BR.playlistItem == variableId) {
                setPlaylistItem((PlaylistItemBean) variable);
            }
            else if (BR.moveUpClickListener == variableId) {
                setPauseClickListener((View.OnClickListener) variable);
            }
            else if (BR.checked == variableId) {
                setChecked((boolean) variable);
            }
            else if (BR.deleteClickListener == variableId) {
                setPlayClickListener((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // Bit 0x4 feeds the progress container's visibility and the download button's
            // visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setDeleteClickListener(@Nullable View.OnClickListener DeleteClickListener) {
        this.deleteClickListener = DeleteClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemClickListener);
        super.requestRebind();
    }
    @Override
    public void setMusicInfo(@Nullable MusicInfoBean MusicInfo) {
        // Moves the slot 0 observer to the new bean so that later whole-object notifications from
        // it reach onFieldChange.
        updateRegistration(0, MusicInfo);
        this.musicInfo = MusicInfo;
        synchronized(this) {
            // Bit 0x1 refreshes the text, cover, progress, download and play/pause views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.musicInfo);
        super.requestRebind();
    }
    @Override
    public void setCancelDownloadClickListener(@Nullable View.OnClickListener CancelDownloadClickListener) {
        this.cancelDownloadClickListener = CancelDownloadClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.topClickListener);
        super.requestRebind();
    }
    @Override
    public void setDownloadClickListener(@Nullable View.OnClickListener DownloadClickListener) {
        this.downloadClickListener = DownloadClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.moveDownClickListener);
        super.requestRebind();
    }
    @Override
    public void setPlaylistItem(@Nullable PlaylistItemBean PlaylistItem) {
        this.playlistItem = PlaylistItem;
    }
    @Override
    public void setPauseClickListener(@Nullable View.OnClickListener PauseClickListener) {
        this.pauseClickListener = PauseClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.moveUpClickListener);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            // Bit 0x80 feeds the title colour and the play and pause visibility.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    @Override
    public void setPlayClickListener(@Nullable View.OnClickListener PlayClickListener) {
        this.playClickListener = PlayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.deleteClickListener);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMusicInfo((MusicInfoBean) object, fieldId);
            case 1 :
                return onChangePlaylistItem((PlaylistItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMusicInfo(MusicInfoBean MusicInfo, int fieldId) {
        // Only whole-object notifications count; a change to a single field returns false without
        // marking anything.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaylistItem(PlaylistItemBean PlaylistItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and cleared together under the lock, so a setter running during
            // the pass re-marks its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean selected = this.selected;
        View.OnClickListener deleteClickListener = this.deleteClickListener;
        MusicInfoBean musicInfo = this.musicInfo;
        View.OnClickListener cancelDownloadClickListener = this.cancelDownloadClickListener;
        View.OnClickListener downloadClickListener = this.downloadClickListener;
        View.OnClickListener pauseClickListener = this.pauseClickListener;
        boolean checked = this.checked;
        View.OnClickListener playClickListener = this.playClickListener;

        // 0x204 means selected or everything. Example: after setSelected(false) alone the snapshot
        // is 0x4, so the progress container becomes GONE, and the download step below recomputes
        // the download button as well.
        long selectedFlags = dirtyFlags & 0x204L;
        int progressContainerVisibility;
        if (selectedFlags != 0L) {
            if (selectedFlags != 0L) {
                // 0x200000 and 0x100000 only record the selected branch; no later test reads them.
                if (selected) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // The progress container is shown only while the row is selected.
            progressContainerVisibility = selected ? View.VISIBLE : View.GONE;
        } else {
            // These defaults apply only when the matching mask is clean, and the view writes at
            // the end are guarded by the same masks, so the defaults never reach a view.
            progressContainerVisibility = View.VISIBLE;
        }

        String sizeDescription = null;
        int coverVisibility;
        boolean localAvailable;
        boolean notLocalAvailable;
        String songName;
        String uploaderText;
        int uploaderVisibility;
        int progress;
        // 0x285 covers musicInfo, selected, checked and everything; each later block needs
        // localAvailable or notLocalAvailable from here.
        if ((dirtyFlags & 0x285L) != 0L) {
            long musicInfoFlags = dirtyFlags & 0x201L;
            if (musicInfoFlags != 0L) {
                String uploaderName = null;
                boolean enabled;
                if (musicInfo != null) {
                    uploaderName = musicInfo.uploaderName;
                    sizeDescription = musicInfo.getSizeDescription();
                    progress = musicInfo.sortOrder;
                    songName = musicInfo.songName;
                    enabled = musicInfo.enabled;
                } else {
                    // A null bean gives no title, no size text and progress 0, and counts as
                    // disabled.
                    songName = null;
                    enabled = false;
                    progress = 0;
                }
                if (musicInfoFlags != 0L) {
                    if (enabled) {
                        // These pairs record whether the track is enabled; no later step tests
                        // them.
                        dirtyFlags |= 0x800L | 0x20000000L;
                    } else {
                        dirtyFlags |= 0x400L | 0x10000000L;
                    }
                }
                // The uploader line is built from a format string resource with the uploader name
                // as its argument, so a null bean still produces formatted text.
                uploaderText = uploaderView.getResources().getString(R2.string.room_format_uploader_name, uploaderName);
                // An enabled track shows the cover and hides the uploader line, and a disabled
                // track does the reverse.
                coverVisibility = enabled ? View.VISIBLE : View.GONE;
                uploaderVisibility = enabled ? View.GONE : View.VISIBLE;
            } else {
                uploaderText = null;
                songName = null;
                coverVisibility = View.VISIBLE;
                uploaderVisibility = View.VISIBLE;
                progress = 0;
            }
            // Local availability is read outside the 0x201 check so that a pass triggered only by
            // selected or checked still has it for the download and play/pause steps.
            if (musicInfo != null) {
                localAvailable = musicInfo.isLocalAvailable();
            } else {
                localAvailable = false;
            }
            // 0x20000 and 0x800000 are set together for a local track, and 0x10000 and 0x400000
            // for a non-local one; the show-more step tests 0x820000 and 0x20000.
            if ((dirtyFlags & 0x281L) != 0L) {
                if (localAvailable) {
                    dirtyFlags |= 0x20000L | 0x800000L;
                } else {
                    dirtyFlags |= 0x10000L | 0x400000L;
                }
            }
            long localFlags = dirtyFlags & 0x205L;
            if (localFlags != 0L) {
                notLocalAvailable = !localAvailable;
                if (localFlags != 0L) {
                    // 0x8000 is set only for a non-local track, and it is what lets the download
                    // step below compute showDownload.
                    if (notLocalAvailable) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                notLocalAvailable = false;
            }
        } else {
            songName = null;
            coverVisibility = View.VISIBLE;
            progress = 0;
            localAvailable = false;
            uploaderVisibility = View.VISIBLE;
            notLocalAvailable = false;
            uploaderText = null;
        }

        long checkedFlags = dirtyFlags & 0x280L;
        int titleColor;
        if (checkedFlags != 0L) {
            if (checkedFlags != 0L) {
                if (checked) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // Checked picks one of two fixed colour values for the title; the zero default is
            // never written, because the title colour is set only under 0x280.
            titleColor = checked ? -13773867 : -13553359;
        } else {
            titleColor = 0;
        }

        boolean showDownload;
        // Download is offered only for a track that is not local, and only while the row is not
        // selected.
        if ((dirtyFlags & 0x8000L) != 0L) {
            if ((dirtyFlags & 0x204L) != 0L) {
                if (selected) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            showDownload = !selected;
        } else {
            showDownload = false;
        }

        boolean showMore;
        // Because the local markers are set together, showMore becomes !checked for a local track
        // and false for any other track.
        if ((dirtyFlags & 0x820000L) != 0L) {
            if ((dirtyFlags & 0x280L) != 0L) {
                if (checked) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x20000L) != 0L) {
                showMore = !checked;
            } else {
                showMore = false;
            }
        } else {
            showMore = false;
        }

        long downloadFlags = dirtyFlags & 0x205L;
        int downloadVisibility;
        if (downloadFlags != 0L) {
            // A local track never shows the download button, whatever showDownload held, since
            // notLocalAvailable is false for it under this same mask.
            if (!notLocalAvailable) {
                showDownload = false;
            }
            if (downloadFlags != 0L) {
                if (showDownload) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            downloadVisibility = showDownload ? View.VISIBLE : View.GONE;
        } else {
            downloadVisibility = View.VISIBLE;
        }

        long localCheckedFlags = dirtyFlags & 0x281L;
        int playVisibility;
        int pauseVisibility;
        if (localCheckedFlags != 0L) {
            // A non-local track hides both play and pause, because showMore and the local copy of
            // checked are both forced to false.
            if (!localAvailable) {
                showMore = false;
            }
            if (!localAvailable) {
                checked = false;
            }
            if (localCheckedFlags != 0L) {
                if (showMore) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x281L) != 0L) {
                if (checked) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            // Example: a local, unchecked track shows play and hides pause; once it is checked,
            // play is hidden and pause is shown.
            playVisibility = showMore ? View.VISIBLE : View.GONE;
            // Pause is visible only when checked and locally available.
            pauseVisibility = !checked ? View.GONE : View.VISIBLE;
        } else {
            pauseVisibility = View.VISIBLE;
            playVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x201L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, songName);
            TextViewBindingAdapter.setText(this.artistView, sizeDescription);
            TextViewBindingAdapter.setText(this.uploaderView, uploaderText);
            this.uploaderView.setVisibility(uploaderVisibility);
            this.coverView.setVisibility(coverVisibility);
            // Title, size text, uploader line, cover and progress depend only on the music bean
            // and the everything bit, 0x201.
            this.progressView.setProgress(progress);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.titleView.setTextColor(titleColor);
        }
        // Each listener is rewritten only when its own bit or the everything bit is set, for
        // example 0x208 for the delete text.
        if ((dirtyFlags & 0x208L) != 0) {
            this.deleteText.setOnClickListener(deleteClickListener);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.pauseButton.setOnClickListener(pauseClickListener);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.pauseButton.setVisibility(pauseVisibility);
            this.playButton.setVisibility(playVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.playButton.setOnClickListener(playClickListener);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.downloadButton.setOnClickListener(downloadClickListener);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            this.downloadButton.setVisibility(downloadVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // Tapping the progress area invokes the cancel-download listener.
            this.progressContainer.setOnClickListener(cancelDownloadClickListener);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.progressContainer.setVisibility(progressContainerVisibility);
        }
    }

}
