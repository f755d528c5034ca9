/*
 * Binds the room screen's title block, toolbar icons and floating PK and red-packet views to a
 * RoomV2InfoBean, ten click listeners, two booleans and a page index. Each setter stores its
 * value, ORs its own bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the instance lock and writes only the views whose mask overlaps them.
 * The room info, and the pkInfo and redPacketList read from it, are observed through slots 0 to 2,
 * so a whole-object change on any of them sets its bit through onFieldChange. invalidateAll sets
 * one extra bit that every mask contains, which forces a full rewrite.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alvezo.im.app.room.BR;
import cn.alvezo.im.app.room.R2;
import cn.alvezo.library.repository.bean.RoomRedPacketListBean;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.RoomV2PKInfoBean;

/**
 * Bits of mDirtyFlags are 0x1 roomInfo, 0x2 pkInfo and 0x4 red-packet list. The setters from
 * setSettingClickListener through setShareClickListener take 0x8 to 0x8000, one bit each in
 * declaration order, and 0x10000 means full rebind. A view's mask is its inputs' bits plus
 * 0x10000; for example, the share icon tests 0x18000 = 0x8000 | 0x10000.
 */
public class RoomInfoBindingImpl extends RoomInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Views that carry only an id fill indices 18 to 26 of the bindings array; indices 0 to 17
        // are the views that bind expressions.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R2.id.flMusicShrink, 18);
        viewsWithIds.put(R2.id.ivMusicShrink, 19);
        viewsWithIds.put(R2.id.llMusicSpread, 20);
        viewsWithIds.put(R2.id.tvMusicName, 21);
        viewsWithIds.put(R2.id.ivMusicSpreadTakeUp, 22);
        viewsWithIds.put(R2.id.toolbarRoom, 23);
        viewsWithIds.put(R2.id.tvRoomTip, 24);
        viewsWithIds.put(R2.id.svgaImageView, 25);
        viewsWithIds.put(R2.id.tvAudioInfo, 26);
    }
    // views
    @NonNull
    private final ImageView ivClose;
    @NonNull
    private final LinearLayout llRoomTitle;
    @NonNull
    private final TextView tvRoomName;
    @NonNull
    private final TextView tvOnlineCount;
    @NonNull
    private final ImageView ivShare;
    @NonNull
    private final ImageView ivRedPacket;
    @NonNull
    private final ImageView ivPkInfo;
    @NonNull
    private final ImageView ivSeat;
    @NonNull
    private final ImageView ivChat;
    @NonNull
    private final ImageView ivSetting;
    @NonNull
    private final ImageView ivFollow;
    @NonNull
    private final ImageView ivReport;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills a 27-slot array, one slot per view this
     * binding uses; the private constructor then casts each slot to its view type.
     */
    public RoomInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, includes, viewsWithIds));
    }

    private RoomInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 for roomInfo, 1 for pkInfo and 2 for the
        // red-packet list, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (cn.alvezo.im.app.room.widget.DragFloatLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[18]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.LinearLayout) bindings[20]
                , (cn.alvezo.im.app.room.pk.PKInfoFloatView) bindings[16]
                , (cn.alvezo.im.app.room.pk.PKInfoShowView) bindings[15]
                , (cn.alvezo.im.app.room.widget.RedPacketFloatView) bindings[17]
                , (android.widget.SeekBar) bindings[3]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[25]
                , (android.support.v7.widget.Toolbar) bindings[23]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[24]
        );

        // Each view that binds an expression has its tag cleared once mapping is done, so the tag
        // holds nothing from the layout afterwards.
        this.dragLayout.setTag(null);
        this.floatContainer.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[10];
        this.ivClose.setTag(null);
        this.llRoomTitle = (android.widget.LinearLayout) bindings[11];
        this.llRoomTitle.setTag(null);
        this.tvRoomName = (android.widget.TextView) bindings[12];
        this.tvRoomName.setTag(null);
        this.tvOnlineCount = (android.widget.TextView) bindings[13];
        this.tvOnlineCount.setTag(null);
        this.ivShare = (android.widget.ImageView) bindings[14];
        this.ivShare.setTag(null);
        this.ivRedPacket = (android.widget.ImageView) bindings[2];
        this.ivRedPacket.setTag(null);
        this.ivPkInfo = (android.widget.ImageView) bindings[4];
        this.ivPkInfo.setTag(null);
        this.ivSeat = (android.widget.ImageView) bindings[5];
        this.ivSeat.setTag(null);
        this.ivChat = (android.widget.ImageView) bindings[6];
        this.ivChat.setTag(null);
        this.ivSetting = (android.widget.ImageView) bindings[7];
        this.ivSetting.setTag(null);
        this.ivFollow = (android.widget.ImageView) bindings[8];
        this.ivFollow.setTag(null);
        this.ivReport = (android.widget.ImageView) bindings[9];
        this.ivReport.setTag(null);
        this.pkFloatView.setTag(null);
        this.pkShowView.setTag(null);
        this.redPacketView.setTag(null);
        this.progressBar.setTag(null);

        setRootTag(root);
        // This makes the first executeBindings pass write every view, including the one-time
        // disable of progressBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned, not ORed. 0x10000 alone is enough because every mask tested
            // in executeBindings includes it, and the assignment also replaces the -1 the field
            // starts with.
            mDirtyFlags = 65536L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, an observed change or invalidateAll, means
            // executeBindings has not yet run for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout does not declare return false and leave all state untouched. For
        // example, setVariable(BR.giftClickListener, l) stores l through setRedPacketClickListener
        // and sets bit 0x40, so the next pass attaches l to ivRedPacket.
        boolean variableSet = true;
        // The BR ids keep the layout's variable names; each setter is named by the view it drives.
        if (BR.roomInfo == variableId) {
            setRoomInfo((cn.alvezo.library.repository.bean.RoomV2InfoBean) variable);
        } else if (BR.settingClickListener == variableId) {
            setSettingClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.followClickListener == variableId) {
            setFollowClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.micClickListener == variableId) {
            setPkInfoClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.giftClickListener == variableId) {
            setRedPacketClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.closeClickListener == variableId) {
            setCloseClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.seatClickListener == variableId) {
            setSeatClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.editable == variableId) {
            setEditable((java.lang.Boolean) variable);
        } else if (BR.refreshing == variableId) {
            setRefreshing((java.lang.Boolean) variable);
        } else if (BR.pageIndex == variableId) {
            setPageIndex((int) variable);
        } else if (BR.chatClickListener == variableId) {
            setChatClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.moreClickListener == variableId) {
            setTitleClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.reportClickListener == variableId) {
            setReportClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.shareClickListener == variableId) {
            setShareClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onRoomInfoChanged(RoomV2InfoBean roomInfo, int fieldId) {
        // Only a whole-object notification (BR._all) marks roomInfo dirty. A notification for a
        // single field id returns false and triggers nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPkInfoChanged(RoomV2PKInfoBean pkInfo, int fieldId) {
        // Same rule as onRoomInfoChanged, on bit 0x2. The pass it triggers re-reads
        // roomInfo.pkInfo instead of using the object that sent the notification.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onRedPacketChanged(RoomRedPacketListBean redPacket, int fieldId) {
        // Bit 0x4 reruns the 0x10005 branch, which again takes the list from
        // roomInfo.redPacketList.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onRoomInfoChanged((RoomV2InfoBean) object, fieldId);
            case 1 :
                return onPkInfoChanged((RoomV2PKInfoBean) object, fieldId);
            case 2 :
                return onRedPacketChanged((RoomRedPacketListBean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setRoomInfo(@Nullable cn.alvezo.library.repository.bean.RoomV2InfoBean RoomInfo) {
        // Observation moves to the new object before the field is set, so its later whole-object
        // changes reach onRoomInfoChanged. The pkInfo and red-packet registrations follow in
        // executeBindings.
        updateRegistration(0, RoomInfo);
        this.roomInfo = RoomInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged reports BR.roomInfo to listeners on this binding; requestRebind
        // schedules executeBindings instead of running it now.
        notifyPropertyChanged(BR.roomInfo);
        super.requestRebind();
    }
    @Override
    public void setSettingClickListener(@Nullable android.view.View.OnClickListener SettingClickListener) {
        this.settingClickListener = SettingClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.settingClickListener);
        super.requestRebind();
    }
    @Override
    public void setFollowClickListener(@Nullable android.view.View.OnClickListener FollowClickListener) {
        this.followClickListener = FollowClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.followClickListener);
        super.requestRebind();
    }
    @Override
    public void setPkInfoClickListener(@Nullable android.view.View.OnClickListener PkInfoClickListener) {
        this.pkInfoClickListener = PkInfoClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.micClickListener);
        super.requestRebind();
    }
    @Override
    public void setRedPacketClickListener(@Nullable android.view.View.OnClickListener RedPacketClickListener) {
        this.redPacketClickListener = RedPacketClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.giftClickListener);
        super.requestRebind();
    }
    @Override
    public void setCloseClickListener(@Nullable android.view.View.OnClickListener CloseClickListener) {
        this.closeClickListener = CloseClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.closeClickListener);
        super.requestRebind();
    }
    @Override
    public void setSeatClickListener(@Nullable android.view.View.OnClickListener SeatClickListener) {
        this.seatClickListener = SeatClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.seatClickListener);
        super.requestRebind();
    }
    @Override
    public void setEditable(boolean Editable) {
        this.editable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.editable);
        super.requestRebind();
    }
    @Override
    public void setRefreshing(boolean Refreshing) {
        this.refreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.refreshing);
        super.requestRebind();
    }
    @Override
    public void setPageIndex(int PageIndex) {
        this.pageIndex = PageIndex;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.pageIndex);
        super.requestRebind();
    }
    @Override
    public void setChatClickListener(@Nullable android.view.View.OnClickListener ChatClickListener) {
        this.chatClickListener = ChatClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.chatClickListener);
        super.requestRebind();
    }
    @Override
    public void setTitleClickListener(@Nullable android.view.View.OnClickListener TitleClickListener) {
        this.titleClickListener = TitleClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.moreClickListener);
        super.requestRebind();
    }
    @Override
    public void setReportClickListener(@Nullable android.view.View.OnClickListener ReportClickListener) {
        this.reportClickListener = ReportClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.reportClickListener);
        super.requestRebind();
    }
    @Override
    public void setShareClickListener(@Nullable android.view.View.OnClickListener ShareClickListener) {
        this.shareClickListener = ShareClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.shareClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass marks a bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomInfoRoomName = null;
        java.lang.String onlineCountText = null;
        int roomInfoOnlineNum = 0;
        boolean roomInfoNull = false;
        int roomInfoVisibility = 0;
        // Each input is read once into a local, so the whole pass works from one snapshot even if
        // a setter changes a field midway.
        cn.alvezo.library.repository.bean.RoomV2InfoBean roomInfo = this.roomInfo;
        android.view.View.OnClickListener settingClickListener = this.settingClickListener;
        android.view.View.OnClickListener followClickListener = this.followClickListener;
        android.view.View.OnClickListener pkInfoClickListener = this.pkInfoClickListener;
        android.view.View.OnClickListener redPacketClickListener = this.redPacketClickListener;
        android.view.View.OnClickListener closeClickListener = this.closeClickListener;
        android.view.View.OnClickListener seatClickListener = this.seatClickListener;
        boolean editable = this.editable;
        boolean refreshing = this.refreshing;
        int pageIndex = this.pageIndex;
        android.view.View.OnClickListener chatClickListener = this.chatClickListener;
        android.view.View.OnClickListener titleClickListener = this.titleClickListener;
        android.view.View.OnClickListener reportClickListener = this.reportClickListener;
        android.view.View.OnClickListener shareClickListener = this.shareClickListener;
        cn.alvezo.library.repository.bean.RoomV2PKInfoBean pkInfo = null;
        cn.alvezo.library.repository.bean.RoomRedPacketListBean redPacket = null;
        int refreshingViewGONEViewVISIBLE = 0;
        int refreshingViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable roomConstantsGetPlayModeIconWhitePageIndex = null;

        // Room data is derived only when roomInfo, pkInfo, the red-packet list or a full rebind is
        // dirty. For example, after only setChatClickListener, dirtyFlags is 0x1000, and 0x1000 &
        // 0x10007 is 0, so this block is skipped and only ivChat's listener is reapplied.
        if ((dirtyFlags & 0x10007L) != 0) {
            if ((dirtyFlags & 0x10001L) != 0) {

                    // With a null roomInfo the name stays null and the count stays 0, so the count
                    // text is still formatted, from 0.
                    if (roomInfo != null) {
                        // read roomInfo.roomName
                        roomInfoRoomName = roomInfo.roomName;
                        // read roomInfo.onlineNum
                        roomInfoOnlineNum = roomInfo.onlineNum;
                    }
                    // read tvOnlineCount.getResources().getString(R.string.room_format_online_count, roomInfoOnlineNum)
                    onlineCountText = tvOnlineCount.getResources().getString(R2.string.room_format_online_count, roomInfoOnlineNum);

                // read roomInfo == null
                roomInfoNull = roomInfo == null;
                if((dirtyFlags & 0x10001L) != 0) {
                    if(roomInfoNull) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                    // read roomInfo == null ? View.INVISIBLE : View.VISIBLE
                    roomInfoVisibility = (roomInfoNull) ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            }
            // pkInfo is taken from roomInfo whenever roomInfo or pkInfo is dirty, and it is null
            // when roomInfo is null. Slot 1 is then pointed at that object, so its later
            // whole-object changes arrive as onFieldChange case 1.
            if ((dirtyFlags & 0x10003L) != 0) {

                    // read roomInfo.pkInfo
                    if (roomInfo != null) {
                        pkInfo = roomInfo.pkInfo;
                    }
                    updateRegistration(1, pkInfo);
            }
            // The red-packet list works the same way on slot 2 and feeds redPacketView.
            if ((dirtyFlags & 0x10005L) != 0) {

                    // read roomInfo.redPacketList
                    if (roomInfo != null) {
                        redPacket = roomInfo.redPacketList;
                    }
                    updateRegistration(2, redPacket);
            }
        }
        // One refreshing value gives opposite visibilities. When refreshing, the seat icon is GONE
        // and the chat icon is VISIBLE, and the reverse otherwise, so exactly one of them shows.
        if((dirtyFlags & 0x10400L) != 0) {
            if((dirtyFlags & 0x10400L) != 0) {
                if(refreshing) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }

                // read refreshing ? View.GONE : View.VISIBLE
                refreshingViewGONEViewVISIBLE = (refreshing) ? android.view.View.GONE : android.view.View.VISIBLE;
                // read refreshing ? View.VISIBLE : View.GONE
                refreshingViewVISIBLEViewGONE = (refreshing) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // read RoomConstants.getPlayModeIconWhite(pageIndex)
        if((dirtyFlags & 0x10800L) != 0) {
            // The drawable comes from RoomConstants for the current pageIndex and is put on
            // ivFollow further down.
            roomConstantsGetPlayModeIconWhitePageIndex = cn.alvezo.im.app.room.model.RoomConstants.getPlayModeIconWhite(pageIndex);
        }

        if ((dirtyFlags & 0x10200L) != 0) {
            // editable drives nothing but floatContainer's selected state.
            this.floatContainer.setSelected(editable);
        }
        // Each listener is reattached when its own bit or the full-rebind bit is set, and a null
        // passed to its setter goes straight to setOnClickListener.
        if ((dirtyFlags & 0x10080L) != 0) {
            this.ivClose.setOnClickListener(closeClickListener);
        }

        if ((dirtyFlags & 0x12000L) != 0) {
            this.llRoomTitle.setOnClickListener(titleClickListener);
        }
        // A null roomInfo makes the title block INVISIBLE, not GONE, so it keeps its space in the layout.
        if ((dirtyFlags & 0x10001L) != 0) {
            this.llRoomTitle.setVisibility(roomInfoVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomName, roomInfoRoomName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOnlineCount, onlineCountText);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            this.ivShare.setOnClickListener(shareClickListener);
        }
        if ((dirtyFlags & 0x10040L) != 0) {
            this.ivRedPacket.setOnClickListener(redPacketClickListener);
        }
        if ((dirtyFlags & 0x10020L) != 0) {
            this.ivPkInfo.setOnClickListener(pkInfoClickListener);
        }
        if ((dirtyFlags & 0x10100L) != 0) {
            this.ivSeat.setOnClickListener(seatClickListener);
        }
        if ((dirtyFlags & 0x10400L) != 0) {
            this.ivSeat.setVisibility(refreshingViewGONEViewVISIBLE);
            this.ivChat.setVisibility(refreshingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11000L) != 0) {
            this.ivChat.setOnClickListener(chatClickListener);
        }
        if ((dirtyFlags & 0x10008L) != 0) {
            this.ivSetting.setOnClickListener(settingClickListener);
        }
        if ((dirtyFlags & 0x10010L) != 0) {
            this.ivFollow.setOnClickListener(followClickListener);
        }
        if ((dirtyFlags & 0x10800L) != 0) {
            // ivFollow takes both this drawable and followClickListener, under the separate masks
            // 0x10800 and 0x10010.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivFollow, roomConstantsGetPlayModeIconWhitePageIndex);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            this.ivReport.setOnClickListener(reportClickListener);
        }
        // Both PK views receive the same pkInfo, which is null when roomInfo is null.
        if ((dirtyFlags & 0x10003L) != 0) {
            this.pkFloatView.setPkInfo(pkInfo);
            this.pkShowView.setPkInfo(pkInfo);
        }
        if ((dirtyFlags & 0x10005L) != 0) {
            this.redPacketView.setRedPacketList(redPacket);
        }
        // Only the full-rebind bit matches this mask, so progressBar is disabled on the first pass
        // and after each invalidateAll, and no setter changes it.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.progressBar.setEnabled(false);
        }
    }
}
