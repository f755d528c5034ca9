/*
 * Fills a local music row: the song name goes to titleView, musicInfo.getSizeDescription() to
 * artistView, and the click listener to actionView only. Dirty bit 1 marks musicInfo (set by
 * setMusicInfo or by a BR.bean change on the observed bean), bit 2 marks the listener and bit 4
 * marks invalidateAll. executeBindings rewrites the texts under mask 5 and the listener under mask
 * 6, so changing one input leaves the other's views untouched. A new musicInfo is observed through
 * slot 0, so its later BR.bean notifications refresh the texts without another setter call.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.library.repository.bean.MusicInfoBean;

public class LocalMusicItemBindingImpl extends LocalMusicItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView artistView;
    @NonNull
    private final TextView actionView;
    private long dirtyFlags = -1L;

    public LocalMusicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding indices are mapped: 0 root, 1 title, 2 artist and 3 action.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LocalMusicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for musicInfo.
        super(bindingComponent, root, 1
        );
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        titleView = (TextView)bindings[1];
        titleView.setTag(null);
        artistView = (TextView)bindings[2];
        artistView.setTag(null);
        actionView = (TextView)bindings[3];
        actionView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.musicInfo == variableId) {
            setMusicInfo((MusicInfoBean) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMusicInfo(@Nullable MusicInfoBean musicInfo) {
        // Registers on the new bean in slot 0, replacing the previous one, before the field is
        // swapped, so only the current bean's changes mark the row dirty.
        updateRegistration(0, musicInfo);
        this.musicInfo = musicInfo;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.musicInfo);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMusicInfo((MusicInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMusicInfo(MusicInfoBean musicInfo, int fieldId) {
        // Only BR.bean counts as a change. Returning true lets the base class schedule the rebind
        // that reads getSizeDescription and songName again.
        if (fieldId == BR.bean) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so a setter running during the pass re-marks
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String musicInfoGetSizeDescription = null;
        String musicInfoSongName = null;
        MusicInfoBean musicInfo = this.musicInfo;
        android.view.View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 5L) != 0) {



            // A null musicInfo sets both texts to null. getSizeDescription is called on every pass
            // that has bit 1 or 4 set.
            if (musicInfo != null) {
                // read musicInfo.getSizeDescription()
                musicInfoGetSizeDescription = musicInfo.getSizeDescription();
                // read musicInfo.songName
                musicInfoSongName = musicInfo.songName;
            }
        }
        // Example: setClickListener alone sets bit 2, so 2 & 6 matches here, while 2 & 5 is zero
        // and the texts are not rewritten.
        if ((dirtyFlags & 6L) != 0) {

            this.actionView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 5L) != 0) {
            TextViewBindingAdapter.setText(this.artistView, musicInfoGetSizeDescription);
            TextViewBindingAdapter.setText(this.titleView, musicInfoSongName);
        }
    }
}
