/*
 * Feeds twelve setters (nine click listeners, the playing flag, a play-mode position and a
 * MusicInfoBean) into the music list layout's views. Each setter stores its field, sets a dirty
 * bit and requests a rebind; executeBindings then snapshots the bits and writes only the views
 * those bits cover. The MusicInfoBean is also registered as observed object 0, so a whole-object
 * change it reports re-marks its bit without any setter call. Bit 12 means refresh everything, and
 * the constructor sets it so the first pass binds every view. playing picks ivPlayPause's
 * drawable, musicInfo's presence shows or hides the progress row and controls, and position picks
 * ivMode's icon.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R2;
import cn.alvezo.im.app.room.model.RoomConstants;

/**
 * Binding for the music list screen. Each variable owns one bit in mDirtyFlags, and a rebind
 * applies only the views whose bits are set.
 */
public class RoomMusicListBindingImpl extends RoomMusicListBinding  {

    @android.support.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These four views have ids but no binding expressions, so mapBindings finds them by id
        // and stores them at slots 13 to 16, after the tagged views at slots 0 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.id.viewPagerMusic, 13);
        sViewsWithIds.put(R2.id.seekBarMusic, 14);
        sViewsWithIds.put(R2.id.tvCurrentTime, 15);
        sViewsWithIds.put(R2.id.tvDurationTime, 16);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.ImageView ivBack;
    @android.support.annotation.NonNull
    private final android.widget.ImageView ivReport;
    @android.support.annotation.NonNull
    private final android.widget.ImageView ivMode;
    @android.support.annotation.NonNull
    private final android.widget.ImageView ivVolume;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvPlayMode;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout layoutProgress;
    @android.support.annotation.NonNull
    private final android.widget.TextView tvArtist;
    @android.support.annotation.NonNull
    private final android.widget.ImageView ivPlayPause;

    public RoomMusicListBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The array has seventeen slots: thirteen for tagged views plus the four id-only views
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RoomMusicListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, matching the single musicInfo registration at
        // local id 0. Slots 13 to 16, the id-only views, are passed only to the parent
        // constructor.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.support.v4.view.ViewPager) bindings[13]
            );
        // Clears the binding tag on each tagged view, including the ones held as parent fields.
        this.addMusicButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivReport = (android.widget.ImageView) bindings[10];
        this.ivReport.setTag(null);
        this.ivMode = (android.widget.ImageView) bindings[11];
        this.ivMode.setTag(null);
        this.ivVolume = (android.widget.ImageView) bindings[12];
        this.ivVolume.setTag(null);
        this.tvPlayMode = (android.widget.TextView) bindings[5];
        this.tvPlayMode.setTag(null);
        this.layoutProgress = (android.widget.LinearLayout) bindings[7];
        this.layoutProgress.setTag(null);
        this.ivPlayPause = (android.widget.ImageView) bindings[8];
        this.ivPlayPause.setTag(null);
        this.tvArtist = (android.widget.TextView) bindings[9];
        this.tvArtist.setTag(null);
        this.firstTabText.setTag(null);
        this.secondTabText.setTag(null);
        this.controlsView.setTag(null);
        setRootTag(root);
        // Sets bit 12 over the all-ones field initializer. Every mask in executeBindings includes
        // 0x1000, so the first pass writes all views from default values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after any setter, or a musicInfo change event, until executeBindings
            // clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Unmatched ids return false, telling the caller this layout has no such variable. playing
        // and position are unboxed, so a null for either throws NullPointerException.
        boolean variableSet = true;
        // The BR ids keep the layout's variable names; each setter is named by the view it drives.
        if (BR.playing == variableId) {
            setPlaying((boolean) variable);
        }
        else if (BR.addClickListener == variableId) {
            setPlayPauseClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.searchClickListener == variableId) {
            setSearchClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.playClickListener == variableId) {
            setAddMusicClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.backClickListener == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.sheetClickListener == variableId) {
            setReportClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.nextClickListener == variableId) {
            setFirstTabClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.musicInfo == variableId) {
            setMusicInfo((cn.alvezo.library.repository.bean.MusicInfoBean) variable);
        }
        else if (BR.modeClickListener == variableId) {
            setModeClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.prevClickListener == variableId) {
            setSecondTabClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (BR.moreClickListener == variableId) {
            setVolumeClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaying(boolean Playing) {
        this.playing = Playing;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.playing);
        // The rebind is requested through ViewDataBinding, which keeps one pending pass, so
        // several setters called in a row set several bits and are applied together.
        super.requestRebind();
    }
    @Override
    public void setPlayPauseClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener PlayPauseClickListener) {
        this.playPauseClickListener = PlayPauseClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding are notified with BR.addClickListener, the id that setVariable
        // maps to this setter.
        notifyPropertyChanged(BR.addClickListener);
        super.requestRebind();
    }
    @Override
    public void setSearchClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener SearchClickListener) {
        this.searchClickListener = SearchClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.searchClickListener);
        super.requestRebind();
    }
    @Override
    public void setAddMusicClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener AddMusicClickListener) {
        this.addMusicClickListener = AddMusicClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.playClickListener);
        super.requestRebind();
    }
    @Override
    public void setBackClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.backClickListener);
        super.requestRebind();
    }
    @Override
    public void setReportClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ReportClickListener) {
        this.reportClickListener = ReportClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.sheetClickListener);
        super.requestRebind();
    }
    @Override
    public void setFirstTabClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener FirstTabClickListener) {
        this.firstTabClickListener = FirstTabClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.nextClickListener);
        super.requestRebind();
    }
    @Override
    public void setMusicInfo(@android.support.annotation.Nullable cn.alvezo.library.repository.bean.MusicInfoBean MusicInfo) {
        // Registration comes first. updateRegistration drops the listener on the previous bean and
        // observes the new one at local id 0, so only the current bean's events reach
        // onChangeMusicInfo; passing null just unregisters.
        updateRegistration(0, MusicInfo);
        this.musicInfo = MusicInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.musicInfo);
        super.requestRebind();
    }
    @Override
    public void setModeClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener ModeClickListener) {
        this.modeClickListener = ModeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.modeClickListener);
        super.requestRebind();
    }
    @Override
    public void setSecondTabClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener SecondTabClickListener) {
        this.secondTabClickListener = SecondTabClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.prevClickListener);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            // Worked case: setPosition(2) alone leaves 0x400. 0x400 & 0x1400 is nonzero, so
            // getPlayModeIcon(2) is set on ivMode. 0x400 & 0x1008 is zero, so ivMode's click
            // listener is left as it was.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setVolumeClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener VolumeClickListener) {
        this.volumeClickListener = VolumeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.moreClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered musicInfo, produces change callbacks; any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMusicInfo((cn.alvezo.library.repository.bean.MusicInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMusicInfo(cn.alvezo.library.repository.bean.MusicInfoBean MusicInfo, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0 and returns true, which makes the base
        // class request a rebind. A change reported under a single property id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the setters' lock. A setter running after this point
            // sets its bit again and requests another pass, so its change is applied next time.
            mDirtyFlags = 0;
        }
        // Every field is copied into a local on each pass; only the masked branches below decide
        // which of them reach a view.
        boolean playing = this.playing;
        android.view.View.OnClickListener playPauseClickListener = this.playPauseClickListener;
        android.view.View.OnClickListener searchClickListener = this.searchClickListener;
        android.view.View.OnClickListener addMusicClickListener = this.addMusicClickListener;
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        android.view.View.OnClickListener reportClickListener = this.reportClickListener;
        android.view.View.OnClickListener firstTabClickListener = this.firstTabClickListener;
        cn.alvezo.library.repository.bean.MusicInfoBean musicInfo = this.musicInfo;
        android.view.View.OnClickListener modeClickListener = this.modeClickListener;
        android.view.View.OnClickListener secondTabClickListener = this.secondTabClickListener;
        int position = this.position;
        android.view.View.OnClickListener volumeClickListener = this.volumeClickListener;
        android.graphics.drawable.Drawable ivPlayPauseAndroidDrawableRoomIcMusicPauseIvPlayPauseAndroidDrawableRoomIcMusicPlay = null;
        int musicInfoJavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.String musicInfoSinger = null;
        android.graphics.drawable.Drawable roomConstantsGetPlayModeIconPosition = null;

        // Bits 15 and 16 only record which branch of playing was taken and are not tested later.
        // The drawable id is resolved through ivPlayPause by getDrawableFromResource.
        if ((dirtyFlags & 0x1002L) != 0) {
            if((dirtyFlags & 0x1002L) != 0) {
                if(playing) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read playing ? @drawable/room_ic_music_play : @drawable/room_ic_music_pause
                ivPlayPauseAndroidDrawableRoomIcMusicPauseIvPlayPauseAndroidDrawableRoomIcMusicPlay = getDrawableFromResource(ivPlayPause, playing ? R2.drawable.room_ic_music_play : R2.drawable.room_ic_music_pause);
        }
        // Worked case: setMusicInfo(null) leaves 0x1, and 0x1 & 0x1001 is nonzero. The null test
        // sets bit 14, musicInfoSinger stays null and the visibility becomes GONE, so
        // layoutProgress and controlsView are hidden and tvArtist gets null text.
        if ((dirtyFlags & 0x1001L) != 0) {

                // read musicInfo == null
                boolean musicInfoJavaLangObjectNull = musicInfo == null;
            // Bits 13 and 14 record whether musicInfo was null and are not read afterwards.
            if((dirtyFlags & 0x1001L) != 0) {
                if(musicInfoJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // This guard stops the singer read from throwing when musicInfo is null, leaving
                // the text null.
                if (musicInfo != null) {
                    // read musicInfo.singer
                    musicInfoSinger = musicInfo.singer;
                }

                // read musicInfo == null ? View.GONE : View.VISIBLE
                musicInfoJavaLangObjectNullViewGONEViewVISIBLE = ((musicInfoJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The icon is recomputed when position or the refresh bit is set, and whatever
        // RoomConstants returns goes to ivMode unchanged.
        if((dirtyFlags & 0x1400L) != 0) {
                // read RoomConstants.getPlayModeIcon(position)
                roomConstantsGetPlayModeIconPosition = RoomConstants.getPlayModeIcon(position);
        }
        // batch finished
        if ((dirtyFlags & 0x1010L) != 0) {

            // Each view update tests its variable's bit plus bit 12. For example, 0x1010 is bit 4
            // (addMusicClickListener) together with bit 12.
            this.addMusicButton.setOnClickListener(addMusicClickListener);
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            this.ivBack.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            this.ivReport.setOnClickListener(reportClickListener);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            // ivMode carries two bindings: its click listener under bit 3 and its image under bit
            // 10, so a change to one never resets the other.
            this.ivMode.setOnClickListener(searchClickListener);
        }
        if((dirtyFlags & 0x1400L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMode, roomConstantsGetPlayModeIconPosition);
        }
        if((dirtyFlags & 0x1800L) != 0) {

            this.ivVolume.setOnClickListener(volumeClickListener);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            this.tvPlayMode.setOnClickListener(modeClickListener);
        }
        if ((dirtyFlags & 0x1001L) != 0) {

            // One computed visibility goes to both layoutProgress and controlsView, so each rebind
            // gives them the same state, while tvArtist's text is set in the same branch.
            this.layoutProgress.setVisibility(musicInfoJavaLangObjectNullViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvArtist, musicInfoSinger);
            this.controlsView.setVisibility(musicInfoJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1004L) != 0) {

            this.ivPlayPause.setOnClickListener(playPauseClickListener);
        }
        if ((dirtyFlags & 0x1002L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPlayPause, ivPlayPauseAndroidDrawableRoomIcMusicPauseIvPlayPauseAndroidDrawableRoomIcMusicPlay);
        }
        if ((dirtyFlags & 0x1080L) != 0) {

            // firstTabText and secondTabText are parent fields; each listener is updated on its
            // own bit, 7 or 9, plus the refresh bit.
            this.firstTabText.setOnClickListener(firstTabClickListener);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            this.secondTabText.setOnClickListener(secondTabClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): musicInfo
        flag 1 (0x2L): playing
        flag 2 (0x4L): playPauseClickListener
        flag 3 (0x8L): searchClickListener
        flag 4 (0x10L): addMusicClickListener
        flag 5 (0x20L): backClickListener
        flag 6 (0x40L): reportClickListener
        flag 7 (0x80L): firstTabClickListener
        flag 8 (0x100L): modeClickListener
        flag 9 (0x200L): secondTabClickListener
        flag 10 (0x400L): position
        flag 11 (0x800L): volumeClickListener
        flag 12 (0x1000L): null
        flag 13 (0x2000L): musicInfo == null ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): musicInfo == null ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): playing ? @drawable/room_ic_music_play : @drawable/room_ic_music_pause
        flag 16 (0x10000L): playing ? @drawable/room_ic_music_play : @drawable/room_ic_music_pause
    flag mapping end*/
}
