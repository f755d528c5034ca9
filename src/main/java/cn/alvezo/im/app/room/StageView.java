/*
 * Draws a voice room's stage as one hand-laid ViewGroup: background images, a big screen, an owner
 * card, a host seat and four guest seats, a chat list, a bottom operation panel with a pop-up
 * menu, and a column of floating buttons on the right. setRoomInfo pushes a room snapshot into
 * every part and picks which floating buttons and which menu show from the login user's role.
 * setMessageList and addMessage feed the chat and queue a delayed scroll to its end through this
 * view's Handler callback. onMeasure sizes the stage pieces as fractions of the width, and
 * onLayout places the seats at fractions of the screen's measured size, so onLayout depends on the
 * sizes onMeasure stored. Clicks are forwarded to a StageListener that must be set before any
 * click arrives, and play-state events from RoomEventBus start or stop the speaking rings on the
 * owner card and on each seat.
 */
package cn.alvezo.im.app.room;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.room.binding.GameStageAnnouncementBinding;
import cn.alvezo.im.app.room.binding.GameStageOwnerBinding;
import cn.alvezo.im.app.room.binding.GameStageVoiceInfoBinding;
import cn.alvezo.im.app.room.binding.RoomBottomOperationBinding;
import cn.alvezo.im.app.room.chat.MessageSpacingDecoration;
import cn.alvezo.im.app.room.chat.RoomChatAdapter;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseApplication;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.rong.imlib.model.Message;

import java.util.ArrayList;

/**
 * Acts as its own Handler.Callback; messages with what 0 on the handler field drive the chat's
 * scroll to the bottom.
 */
public class StageView extends ViewGroup implements Handler.Callback {

    //舞台按钮
    private ImageView repairButton; //修复按钮
    private ImageView shareButton;   //分享按钮
    //上麦相关按钮
    private ImageView applyVoiceButton; //上语音按钮
    private ImageView cancelVoiceButton; //取消上语音按钮
    private ImageView applyMicButton; //上麦按钮，上语音后显示
    private RoomBottomOperationBinding operationPanel; //面板
    private BottomOperationAdapter operationMenu; //面板菜单
    private View operationMask; //面板菜单遮罩
    private ImageView stageBackgroundTop; // 舞台上方背景
    private ImageView stageBackground; // 舞台背景
    private ImageView stageScreen; //大屏
    private GameStageOwnerBinding userSeatBinding; // 用户座位
    private RecyclerView chatList; //聊天列表
    /**
     * Adapter behind chatList; setMessageList and addMessage feed it, and handleMessage reads its
     * data count to find the last row.
     */
    private RoomChatAdapter chatListView; //聊天列表
    private RoomV2InfoBean roomInfo; //房间信息
    private GameStageAnnouncementBinding noticeBinding;  //公告
    //座位
    private SeatLayout hostSeat; //房主座位
    private SeatLayout guest1Seat; //用户1座位
    private SeatLayout guest2Seat; //用户2座位
    private SeatLayout guest3Seat; //用户3座位
    private SeatLayout guest4Seat; //用户4座位
    private ImageView memberButton; //成员按钮
    private StageListener stageListener; // 舞台监听
    /**
     * Runs handleMessage on the thread that built the view; the only message posted is what 0, the
     * chat scroll.
     */
    private Handler handler = new Handler(this); //延迟消息处理
    /**
     * Subscription that toggles the owner card's rings; it is created in the constructor and
     * disposed in onDetachedFromWindow.
     */
    private Disposable micSubscription; //获取开始音乐状态

    /**
     * Kept so onMeasure can read the intrinsic width and height and keep the screen's aspect
     * ratio; it is set once in the constructor.
     */
    private Drawable stageScreenDrawable;   //舞台大屏真实图片
    /**
     * Kept for the same reason as the screen drawable: onMeasure scales the background by its
     * intrinsic aspect ratio.
     */
    private Drawable stageBackgroundDrawable;   //舞台背景真实图片
    /**
     * Set by every touch event on the chat list and cleared only by ACTION_UP or ACTION_CANCEL. While it is set,
     * new messages do not auto-scroll.
     */
    private boolean touching;  //是否在拖动
    /**
     * Groups the five child views of one seat, which are added straight to the stage instead of to
     * a container of their own, and places them at pixel offsets from the seat's top-left corner.
     * On each pass the stage calls setSeatSize and measureSeat while measuring, then the three
     * offset setters and layoutSeat while laying out, in that order, because layoutSeat reads both
     * the measured sizes and the offsets.
     */
    private class SeatLayout {

        /**
         * Shows the selected or the unselected seat art; its measured size is what getSeatWidth
         * and getSeatHeight report.
         */
        private View seatBackground;
        private MicSeatView micSeat;
        private ImageView icon;
        private TextView nameLabel;
        /**
         * Plain view that takes the seat's clicks; it is laid out at the mic offset and measured
         * seatSize wide and three seatSizes tall.
         */
        private View seatClickArea;

        /**
         * Offsets from the seat's corner, written by the stage's onLayout just before layoutSeat;
         * they may be negative to push a piece above or left of the art.
         */
        private int iconOffsetX;
        private int iconOffsetY;
        private int micOffsetX;
        private int micOffsetY;
        private int nameOffsetX;
        private int nameOffsetY;
        /**
         * Six dp in pixels; the mic view is measured this much larger than seatSize on every side,
         * so onLayout subtracts it from the mic offsets to line up the inner square.
         */
        private int nameMargin;
        private int seatSize; //座位大小
        /**
         * Read by getAspectRatio and swapped onto seatBackground by bindVoiceInfo; both are loaded
         * by setBackgrounds.
         */
        private Drawable selectedDrawable;
        private Drawable unselectedDrawable;

        /**
         * Adds the views in a fixed order, and later children draw on top and get touches first:
         * art, mic view, request icon, name label, then the click area last so it receives taps
         * over the seat.
         */
        public SeatLayout(ViewGroup parent) {
            seatBackground = new ImageView(parent.getContext());
            seatBackground.setClickable(true);
            parent.addView(seatBackground);
            micSeat = new MicSeatView(parent.getContext());
            parent.addView(micSeat);
            icon = new ImageView(parent.getContext());
            icon.setVisibility(View.INVISIBLE);
            // Goes through the enclosing StageView's addView; every construction passes that same
            // StageView as parent, so the icon lands in the same group as the other pieces.
            addView(icon);
            // Hands the icon to the mic view, which shows it while the seat's user is requesting
            // the mic and hides it again on a timer.
            micSeat.setRequestMicView(icon);
            nameLabel = new TextView(parent.getContext());
            nameLabel.setBackgroundResource(R.drawable.room_bg_game_stage_seat_name);
            nameLabel.setTextSize(12f);
            nameLabel.setTextColor(0xffffffff);
            nameLabel.setLines(1);
            nameLabel.setEllipsize(TextUtils.TruncateAt.END);
            parent.addView(nameLabel);
            seatClickArea = new View(parent.getContext());
            parent.addView(seatClickArea);

            nameMargin = ResourceHelper.dipToPxInt(getContext(), 6);
        }

        void setIconResource(int resId) {
            icon.setImageResource(resId);
        }

        void setOnSeatClickListener(OnClickListener listener) {
            seatClickArea.setOnClickListener(listener);
        }

        /**
         * Height over width of the selected art; a 300 wide, 200 high drawable gives 0.667, and
         * onMeasure multiplies the seat width by it. setBackgrounds must have run first, since
         * selectedDrawable is read here.
         */
        float getAspectRatio() {
            int width = selectedDrawable.getIntrinsicWidth();
            int height = selectedDrawable.getIntrinsicHeight();
            return height * 1f / width;
        }

        void setSeatSize(int size) {
            this.seatSize = size;
        }

        void setMicOffset(int x, int y) {
            micOffsetX = x;
            micOffsetY = y;
        }

        void setIconOffset(int x, int y) {
            iconOffsetX = x;
            iconOffsetY = y;
        }

        void setNameOffset(int x, int y) {
            nameOffsetX = x;
            nameOffsetY = y;
        }

        /**
         * Every seat starts with the unselected art and the unselected state; bindVoiceInfo
         * switches them later.
         */
        void setBackgrounds(int selectedResId, int unselectedResId) {
            selectedDrawable = getContext().getResources().getDrawable(selectedResId);
            unselectedDrawable = getContext().getResources().getDrawable(unselectedResId);
            seatBackground.setBackgroundDrawable(unselectedDrawable);
            seatBackground.setSelected(false);
        }

        /**
         * Binds one seat: the mic view receives the whole voice info, the name label shows only
         * while a user sits here and collapses to GONE otherwise, and the art turns selected only
         * when the seat's pickedUserId equals roomOwnerGuid. setRoomInfo passes the guid of the
         * user on the host seat, members index 1, or null when that seat is empty, in which case
         * no seat matches and all stay unselected.
         */
        void bindVoiceInfo(String roomOwnerGuid,RoomV2VoiceInfoBean voiceInfo) {
            micSeat.setVoiceInfo(voiceInfo);
            if (voiceInfo.user != null) {
                nameLabel.setText(voiceInfo.user.getDisplayName());
                nameLabel.setVisibility(View.VISIBLE);
            } else {
                nameLabel.setText("");
                nameLabel.setVisibility(View.GONE);
            }
            if (voiceInfo.getExtendInfo().pickedUserId != null) {
                if (voiceInfo.getExtendInfo().pickedUserId.equals(roomOwnerGuid)) {
                    seatBackground.setBackgroundDrawable(selectedDrawable);
                    seatBackground.setSelected(true);
                } else {
                    seatBackground.setBackgroundDrawable(unselectedDrawable);
                    seatBackground.setSelected(false);
                }
            } else {
                seatBackground.setBackgroundDrawable(unselectedDrawable);
                seatBackground.setSelected(false);
            }
        }

        public int getSeatWidth() {
            return seatBackground.getMeasuredWidth();
        }

        public int getSeatHeight() {
            return seatBackground.getMeasuredHeight();
        }

        /**
         * Measures the art at exactly the seat's width and height, the mic view as a square of
         * seatSize plus nameMargin on each side, the icon and the name label no wider than the
         * seat, and the click area seatSize wide and three seatSizes tall. With seatSize 100 and
         * nameMargin 18 the mic view is 136 square and the click area 100 by 300.
         */
        public void measureSeat(int widthMeasureSpec, int heightMeasureSpec) {
            int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
            int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
            seatBackground.measure(widthMeasureSpec, heightMeasureSpec);
            int size = this.seatSize + nameMargin * 2;
            micSeat.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
            measureChild(icon, widthMeasureSpec, heightMeasureSpec);
            nameLabel.measure(MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.UNSPECIFIED));
            seatClickArea.measure(MeasureSpec.makeMeasureSpec(this.seatSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(this.seatSize * 3, MeasureSpec.EXACTLY));
        }

        /**
         * Places each piece at the given left and top plus its offset, sized by its measured size;
         * right and bottom are not read. The click area reuses the mic offset, so it starts at the
         * mic view's corner and reaches down over the art below it.
         */
        public void layoutSeat(int left, int top, int right, int bottom) {
            seatBackground.layout(left, top,
                    left + seatBackground.getMeasuredWidth(),
                    top + seatBackground.getMeasuredHeight());
            micSeat.layout(left + micOffsetX, top + micOffsetY,
                    left + micOffsetX + micSeat.getMeasuredWidth(),
                    top + micOffsetY + micSeat.getMeasuredHeight());
            icon.layout(left + iconOffsetX, top + iconOffsetY,
                    left + iconOffsetX + icon.getMeasuredWidth(),
                    top + iconOffsetY + icon.getMeasuredHeight());
            nameLabel.layout(left + nameOffsetX, top + nameOffsetY,
                    left + nameOffsetX + nameLabel.getMeasuredWidth(),
                    top + nameOffsetY + nameLabel.getMeasuredHeight());
            seatClickArea.layout(left + micOffsetX, top + micOffsetY,
                    left + micOffsetX + seatClickArea.getMeasuredWidth(),
                    top + micOffsetY + seatClickArea.getMeasuredHeight());
        }
    }

    /**
     * Avatar and speaking rings for one host or guest seat, inflated from
     * GameStageVoiceInfoBinding. It also owns the timer that hides the seat's mic-request icon
     * five seconds after the latest request, and it listens to play-state events for whichever
     * user is bound to it.
     */
    public class MicSeatView extends ViewGroup implements Handler.Callback {

        private Disposable subscription;
        /**
         * The only message posted on this view's handler.
         */
        private static final int MSG_HIDE_REQUEST = 1;

        private View requestMicView;
        private Handler handler = new Handler(this);
        private GameStageVoiceInfoBinding binding;

        public MicSeatView(@NonNull Context context) {
            super(context);
            binding = GameStageVoiceInfoBinding.inflate(LayoutInflater.from(context), this, true);
            // Subscribed once at construction and disposed on detach. An event with a null id
            // toggles the rings on every seat that has a user; an event with an id toggles only
            // the seat whose user guid equals it.
            subscription = RoomEventBus.getRoomEvents()
                    .filter(new Predicate<RoomEventBus.RoomEvent>() {
                        @Override
                        public boolean test(RoomEventBus.RoomEvent roomEvent) throws Exception {
                            return roomEvent instanceof RoomEventBus.PlayStateEvent;
                        }
                    }).subscribeWith(new ResourceHelper.AutoDisposeObserver<RoomEventBus.RoomEvent>() {
                        @Override
                        public void onNext(RoomEventBus.RoomEvent roomEvent) {
                            RoomEventBus.PlayStateEvent event = (RoomEventBus.PlayStateEvent) roomEvent;
                            // The early returns cover an empty seat: no voice info bound yet, or a
                            // voice info with no user on it.
                            if (binding.getVoiceInfo() == null)
                                return;
                            RoomV2UserInfoBean user = binding.getVoiceInfo().user;
                            if (user == null)
                                return;
                            if (event.id == null || event.id.equals(user.guid)) {
                                //事件属于该座位用户时切换波纹动画
                                if (event.sounding) {
                                   binding.rippleView.start();
                                } else {
                                    binding.rippleView.stop();
                                }
                            }
                        }
                    });
        }

        public void setRequestMicView(View view) {
            this.requestMicView = view;
        }

        void setVoiceInfo(RoomV2VoiceInfoBean voiceInfo) {
            // Read the previous occupant before rebinding, so leftOrChanged can compare the old
            // user with the new one.
            RoomV2UserInfoBean occupant = binding.getVoiceInfo() == null ? null : binding.getVoiceInfo().user;
            binding.setVoiceInfo(voiceInfo);
            // Rebinding stops the rings of a user who left the seat or gave it to another; the same user keeps theirs.
            if (RoomView.leftOrChanged(occupant, voiceInfo.user)) {
                binding.rippleView.stop();
            }
            // Each request shows the icon and restarts the five-second timer, because any pending
            // hide is removed first; a later bind that is not requesting leaves the icon as it is
            // until the timer fires.
            if (voiceInfo.isMicRequesting()) {
                requestMicView.setVisibility(VISIBLE);
                handler.removeMessages(MSG_HIDE_REQUEST);
                handler.sendEmptyMessageDelayed(MSG_HIDE_REQUEST, 5000);
            }
        }

        @Override
        public boolean handleMessage(android.os.Message msg) {
            requestMicView.setVisibility(INVISIBLE);
            return false;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int maxWidth = 0;
            int maxHeight = 0;

            for (int i = 0, count = getChildCount(); i < count; i++) {
                final View child = getChildAt(i);
                child.measure(widthMeasureSpec, heightMeasureSpec);

                if (maxWidth < child.getMeasuredWidth()) {
                    maxWidth = child.getMeasuredWidth();
                }

                if (maxHeight < child.getMeasuredHeight()) {
                    maxHeight = child.getMeasuredHeight();
                }
            }

            setMeasuredDimension(maxWidth, maxHeight);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            for (int i = 0, count = getChildCount(); i < count; i++) {
                final View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                int childLeft = (width - childWidth) / 2;
                int childTop = (height - childHeight) / 2;

                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            requestMicView.setVisibility(INVISIBLE);
            handler.removeMessages(MSG_HIDE_REQUEST);
            if (subscription != null){
                subscription.dispose();
            }
        }
    }

    /**
     * Builds every child once. addView order sets drawing order: top strip, background and screen
     * first, then owner card, notice, member button, seats, chat list, floating buttons, and
     * finally the operation mask and panel, so those two cover the rest when the panel is
     * expanded. Seat click indexes follow roomInfo.members: 0 owner card, 1 host seat, 2 to 5
     * guests one to four.
     */
    @SuppressLint("ClickableViewAccessibility")
    public StageView(Context context) {
        super(context);

        Context themedContext = getContext();
        stageBackgroundTop = new ImageView(themedContext);
        stageBackgroundTop.setImageResource(R.drawable.room_img_game_stage_background_top);
        stageBackgroundTop.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(stageBackgroundTop);

        stageBackground = new ImageView(themedContext);
        stageBackgroundDrawable = themedContext.getResources().getDrawable(R.drawable.room_img_game_stage_background);
        stageBackground.setImageDrawable(stageBackgroundDrawable);
        addView(stageBackground);

        stageScreen = new ImageView(themedContext);
        stageScreenDrawable = themedContext.getResources().getDrawable(R.drawable.room_img_game_stage_screen);
        stageScreen.setImageDrawable(stageScreenDrawable);
        addView(stageScreen);

        // Inflated without attaching so that addView makes its root a direct child, which
        // onMeasure and onLayout then place by hand.
        userSeatBinding = GameStageOwnerBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(userSeatBinding.getRoot());
        userSeatBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomInfo == null)
                    return;
                // The owner card forwards members index 0, the same entry setRoomInfo binds to it,
                // so the clicked card and its data stay paired.
                stageListener.onSeatClick(0, roomInfo.members.get(0));
            }
        });

        // Mirrors the subscription in MicSeatView for the owner card: a null event id matches
        // whatever user is shown, otherwise only the card's own user guid.
        micSubscription = RoomEventBus.getRoomEvents()
                .filter(new Predicate<RoomEventBus.RoomEvent>() {
                    @Override
                    public boolean test(RoomEventBus.RoomEvent roomEvent) throws Exception {
                        return roomEvent instanceof RoomEventBus.PlayStateEvent;
                    }
                }).subscribeWith(new ResourceHelper.AutoDisposeObserver<RoomEventBus.RoomEvent>() {
                    @Override
                    public void onNext(RoomEventBus.RoomEvent roomEvent) {
                        RoomEventBus.PlayStateEvent event = (RoomEventBus.PlayStateEvent) roomEvent;
                        RoomV2UserInfoBean userInfoBean = userSeatBinding.getUserInfo();
                        if (userInfoBean == null)
                            return;
                            if (event.id == null || event.id.equals(userInfoBean.guid)) {
                                //事件属于该座位用户时切换波纹动画
                                if (event.sounding) {
                                    userSeatBinding.rippleView.start();
                                } else {
                                    userSeatBinding.rippleView.stop();
                                }
                        }
                    }
                });

        //公告板
        noticeBinding = GameStageAnnouncementBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(noticeBinding.getRoot());
        // The notice forwards taps without needing roomInfo, unlike the seats.
        noticeBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stageListener.onAnnouncementClick();
            }
        });
        memberButton = new ImageView(themedContext);
        memberButton.setImageResource(R.mipmap.room_img_game_stage_member);
        addView(memberButton);
        memberButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stageListener.onMemberClick();
            }
        });
        // Guests are created in the order two, one, three, four and the host last, so the host
        // seat draws above the guests and, being topmost, gets touches first where the seats
        // overlap. Guests one and two use the right-facing request icon, guests three and four the
        // left-facing one.
        guest2Seat = new SeatLayout(this);
        guest2Seat.setBackgrounds(R.drawable.room_img_game_stage_guest2_selected, R.drawable.room_img_game_stage_guest2_unselected);
        guest2Seat.setIconResource(R.drawable.room_ic_game_stage_request_mic_right);
        guest2Seat.setOnSeatClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomInfo == null)
                    return;
                // guest2Seat forwards index 3, the member that setRoomInfo binds to it; the other
                // seats keep the same pairing.
                stageListener.onSeatClick(3, roomInfo.members.get(3));
            }
        });
        guest1Seat = new SeatLayout(this);
        guest1Seat.setBackgrounds(R.drawable.room_img_game_stage_guest1_selected, R.drawable.room_img_game_stage_guest1_unselected);
        guest1Seat.setIconResource(R.drawable.room_ic_game_stage_request_mic_right);
        guest1Seat.setOnSeatClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomInfo == null)
                    return;
                stageListener.onSeatClick(2, roomInfo.members.get(2));
            }
        });
        guest3Seat = new SeatLayout(this);
        guest3Seat.setBackgrounds(R.drawable.room_img_game_stage_guest3_selected, R.drawable.room_img_game_stage_guest3_unselected);
        guest3Seat.setIconResource(R.drawable.room_ic_game_stage_request_mic_left);
        guest3Seat.setOnSeatClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomInfo == null)
                    return;
                stageListener.onSeatClick(4, roomInfo.members.get(4));
            }
        });
        guest4Seat = new SeatLayout(this);
        guest4Seat.setBackgrounds(R.drawable.room_img_game_stage_guest4_selected, R.drawable.room_img_game_stage_guest4_unselected);
        guest4Seat.setIconResource(R.drawable.room_ic_game_stage_request_mic_left);
        guest4Seat.setOnSeatClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomInfo == null)
                    return;
                stageListener.onSeatClick(5, roomInfo.members.get(5));
            }
        });
        hostSeat = new SeatLayout(this);
        hostSeat.setBackgrounds(R.drawable.room_img_game_stage_host, R.drawable.room_img_game_stage_host);
        hostSeat.setIconResource(R.drawable.room_ic_game_stage_request_mic_right);
        hostSeat.setOnSeatClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomInfo == null)
                    return;
                stageListener.onSeatClick(1, roomInfo.members.get(1));
            }
        });

        // Bottom padding with clipToPadding off keeps a 5 dp gap under the last message while rows
        // can still draw into that gap as they scroll.
        chatList = new RecyclerView(context);
        chatList.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        chatList.setPadding(0, 0, 0, ResourceHelper.dipToPxInt(context, 5));
        chatList.setClipToPadding(false);
        chatList.setLayoutManager(new LinearLayoutManager(getContext()));

        chatList.addItemDecoration(new MessageSpacingDecoration(getContext()));
        // DOWN and MOVE set the flag and UP and CANCEL clear it, so scheduleScrollToBottom leaves
        // the list where the user dragged it. Returning false keeps the RecyclerView's own
        // scrolling working.
        chatList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                touching = event.getAction() != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL;
                return false;
            }
        });
        // Starts the adapter with an empty message list and a blank status, so it has data before
        // the first setMessageList.
        chatListView = new RoomChatAdapter();
        chatListView.setRecyclerView(chatList);
        chatListView.setListener(new RoomChatAdapter.RoomChatListener() {
            @Override
            public void onUserClick(String userId) {
                stageListener.onUserClick(userId);
            }

            @Override
            public void onUserSpanClick(String userId, String targetId, String userName) {
                stageListener.onUserSpanClick(userId, targetId, userName);
            }
            @Override
            public void onRetryJoin() {
                stageListener.onRetryJoin();
            }
        });
        chatListView.setMessages(new ArrayList<Message>());
        chatListView.updateStatus(new StatusInfo());
        addView(chatList);

        //上语音按钮
        applyVoiceButton = new ImageView(themedContext);
        applyVoiceButton.setImageResource(R.mipmap.room_img_game_stage_apply_voice);
        addView(applyVoiceButton);
        applyVoiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stageListener.onApplyVoice();
            }
        });

        //取消上语音按钮
        cancelVoiceButton = new ImageView(themedContext);
        cancelVoiceButton.setImageResource(R.mipmap.room_img_game_stage_cancel_request_voice);
        cancelVoiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stageListener.onCancelVoice();
            }
        });
        addView(cancelVoiceButton);

        //申请上麦
        applyMicButton = new ImageView(themedContext);
        applyMicButton.setImageResource(R.mipmap.room_img_game_stage_apply_mic);
        addView(applyMicButton);
        applyMicButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stageListener.onApplyMic();
            }
        });

        //修复按钮
        repairButton = new ImageView(context);
        addView(repairButton);
        repairButton.setImageResource(R.mipmap.room_ic_game_stage_repair);
        repairButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stageListener.onRepairClick();
            }
        });

        //分享
        shareButton = new ImageView(context);
        addView(shareButton);
        shareButton.setImageResource(R.mipmap.room_ic_share_float);
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stageListener.onShareClick();
            }
        });
        // Share stays hidden until setShowShare turns it on; onLayout still places it each pass.
        shareButton.setVisibility(GONE);

        //底部操作面板
        initOperationPanel();
    }

    /**
     * Wires the bottom panel and its menu. The panel's photo flag serves as the expanded state:
     * setShowOperation writes it and shows a full-size mask, added before the panel so it lies
     * under it, and tapping the mask collapses the panel. Most panel actions ignore taps until
     * setRoomInfo has stored a room, several also ignore GM users, and music needs the owner or a
     * seat with the music right.
     */
    private void initOperationPanel() {
        operationMask = new View(getContext());
        addView(operationMask);
        operationMask.setVisibility(GONE);
        operationMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowOperation(false);
            }
        });
        operationPanel = RoomBottomOperationBinding.inflate(LayoutInflater.from(getContext()), this, false);
        addView(operationPanel.getRoot());
        operationPanel.setSettingListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomInfo == null)
                    return;
                // Passes the inverse of the panel's gift flag, which setPanelToggles last wrote.
                stageListener.onMicToggle(!operationPanel.isGiftEnabled());
            }
        });
        operationPanel.setGiftListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomInfo == null)
                    return;
                // Looks up the login user through the router on each tap; the action fires only
                // when that user sits on a seat whose voice info reports speaking, and it passes
                // the inverse of the panel's camera flag.
                UserInfoBean loginInfo = ((AccountService) Router.getInstance().route("account/provider/account").getProvider()).getLoginInfo(getContext()).user;
                RoomV2VoiceInfoBean roomUser = roomInfo.findMember(loginInfo);
                if (roomUser != null && roomUser.isSaying()) {
                    stageListener.onGiftClick(!operationPanel.isCameraEnabled());
                }
            }
        });
        operationPanel.setMicListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomInfo == null)
                    return;
                UserInfoBean loginInfo = ((AccountService) Router.getInstance().route("account/provider/account").getProvider()).getLoginInfo(getContext()).user;
                // GM users get no reaction at all from this button, not even a collapse of the
                // panel.
                if(loginInfo.isGmUser()){
                    return;
                }
                // The owner always reaches music; anyone else needs a seat whose voice info has
                // the music right, otherwise the panel collapses and a toast reports that music is
                // not permitted.
                if (roomInfo.owner.guid.equals(loginInfo.guid)) {
                    stageListener.onMusicClick();
                } else {
                    RoomV2VoiceInfoBean roomUser = roomInfo.findMember(loginInfo);
                    if (roomUser != null && roomUser.isMusic()) {
                        stageListener.onMusicClick();
                    } else {
                        //提示无权限
                        setShowOperation(false);
                        BaseApplication.showToast("暂无音乐权限");
                    }
                }
            }
        });
        operationPanel.setCameraListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomInfo == null)
                    return;
                UserInfoBean loginInfo = ((AccountService) Router.getInstance().route("account/provider/account").getProvider()).getLoginInfo(getContext()).user;
                if(loginInfo.isGmUser()){
                    return;
                }
                stageListener.onCameraClick();
            }
        });
        operationPanel.setMusicListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (roomInfo == null)
                    return;
                UserInfoBean loginInfo = ((AccountService) Router.getInstance().route("account/provider/account").getProvider()).getLoginInfo(getContext()).user;
                if(loginInfo.isGmUser()){
                    return;
                }
                stageListener.onMusicClick();
            }
        });
        // Red packets are switched on once here and never depend on roomInfo.
        operationPanel.setRedPacketEnabled(true);
        operationPanel.setRedPacketListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stageListener.onRedPacketClick();
            }
        });
        operationPanel.setShareListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                // Works without roomInfo; only GM users are ignored.
                UserInfoBean loginInfo = ((AccountService) Router.getInstance().route("account/provider/account").getProvider()).getLoginInfo(getContext()).user;
                if(loginInfo.isGmUser()){
                    return;
                }
                // Toggles the panel: a collapsed panel opens and an expanded one closes.
                setShowOperation(!isOperationExpanded());
            }
        });

        // Menu items from the grid. Theme, manager and refused music collapse the panel before or
        // instead of forwarding, while the other items forward and leave the panel open.
        operationMenu = new BottomOperationAdapter();
        operationMenu.setListener(new BottomOperationAdapter.OperationListener() {
            @Override
            public void onThemeClick() {
                setShowOperation(false);
                stageListener.onThemeClick();
            }

            @Override
            public void onMusicClick() {
                // Unlike the panel's own music button, this path collapses the panel on each early
                // exit, so a refused tap never leaves the menu open.
                if (roomInfo == null) {
                    setShowOperation(false);
                    return;
                }
                UserInfoBean loginInfo = ((AccountService) Router.getInstance().route("account/provider/account").getProvider()).getLoginInfo(getContext()).user;
                if(loginInfo.isGmUser()){
                    setShowOperation(false);
                    return;
                }
                if (roomInfo.owner.guid.equals(loginInfo.guid)) {
                    stageListener.onMusicClick();
                } else {
                    RoomV2VoiceInfoBean roomUser = roomInfo.findMember(loginInfo);
                    if (roomUser != null && roomUser.isMusic()) {
                        stageListener.onMusicClick();
                    } else {
                        setShowOperation(false);
                        BaseApplication.showToast("暂无音乐权限");
                    }
                }
            }

            @Override
            public void onManagerClick() {
                setShowOperation(false);
                stageListener.onManagerClick();
            }

            @Override
            public void onShareClick() {
                stageListener.onShareClick();
            }

            @Override
            public void onPkClick() {
                stageListener.onPkClick();
            }

            @Override
            public void onNotesClick() {
                stageListener.onNotesClick();
            }

            @Override
            public void onSoundEffectClick(){
                stageListener.onSoundEffectClick();
            }

            @Override
            public void onSettingsClick() {
                stageListener.onSettingsClick();
            }

            @Override
            public void onClearScreenClick() {
                stageListener.onClearScreenClick();
            }

            @Override
            public void onRoomPasswordClick() {
                stageListener.onRoomPasswordClick();
            }
        });
        // Four menu cells per row; setRoomInfo later picks which menu fills them.
        operationPanel.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        operationMenu.setRecyclerView(operationPanel.recyclerView);
        operationMenu.updateStatus(new StatusInfo());
    }

    public void setOnStageListener(StageListener listener) {
        stageListener = listener;
    }

    /**
     * Pushes one room snapshot into every part of the stage and re-derives the login user's
     * controls. roomInfo and its owner must be non-null and members must hold at least six
     * entries: 0 owner card, 1 host seat, 2 to 5 guests one to four. The snapshot is kept by
     * reference and read later by the click handlers and updateUserNickname.
     */
    public void setRoomInfo(RoomV2InfoBean roomInfo) {
        this.roomInfo = roomInfo;
        chatListView.setCurrentUserId(roomInfo.owner.guid);
        RoomV2VoiceInfoBean ownerVoiceInfo = roomInfo.members.get(0);
        // Read the card's previous user before rebinding so leftOrChanged can compare old and new.
        RoomV2UserInfoBean owner = userSeatBinding.getUserInfo();
        userSeatBinding.setUserInfo(ownerVoiceInfo.user);
        // As on the guests' seats, the card's rings stop when its user leaves or another takes it.
        if (RoomView.leftOrChanged(owner, ownerVoiceInfo.user)) {
            userSeatBinding.rippleView.stop();
        }
        RoomV2VoiceInfoBean hostVoiceInfo = roomInfo.members.get(1);
        // Guid of the user on the host seat, or null if it is empty; each seat shows as selected
        // only when its pickedUserId equals this value.
        String pickedUserGuid;
        if (hostVoiceInfo.user == null) {
            pickedUserGuid = null;
        } else {
            pickedUserGuid = hostVoiceInfo.user.guid;
        }
        hostSeat.bindVoiceInfo(pickedUserGuid, hostVoiceInfo);
        RoomV2VoiceInfoBean guest1VoiceInfo = roomInfo.members.get(2);
        guest1Seat.bindVoiceInfo(pickedUserGuid, guest1VoiceInfo);
        RoomV2VoiceInfoBean guest2VoiceInfo = roomInfo.members.get(3);
        guest2Seat.bindVoiceInfo(pickedUserGuid, guest2VoiceInfo);
        RoomV2VoiceInfoBean guest3VoiceInfo = roomInfo.members.get(4);
        guest3Seat.bindVoiceInfo(pickedUserGuid, guest3VoiceInfo);
        RoomV2VoiceInfoBean guest4VoiceInfo = roomInfo.members.get(5);
        guest4Seat.bindVoiceInfo(pickedUserGuid, guest4VoiceInfo);
        operationPanel.setMusicEnabled(roomInfo.mute);
        //设置分享展示
        operationPanel.setShareEnabled(roomInfo.isPasswordSet());
        // Role flags for the rest of the method: isOwner compares guids with the room's owner, and
        // loginVoiceInfoBean is non-null only when the login user occupies a seat. The repair
        // button below shows only to seated users.
        UserInfoBean loginInfo = ((AccountService) Router.getInstance().route("account/provider/account").getProvider()).getLoginInfo(getContext()).user;
        boolean isOwner = roomInfo.owner.guid.equals(loginInfo.guid);
        RoomV2VoiceInfoBean loginVoiceInfoBean = roomInfo.findMember(loginInfo);
        operationPanel.setLockEnabled(isOwner);
        operationPanel.executePendingBindings();
        //修复按钮
        repairButton.setVisibility(loginVoiceInfoBean != null ? VISIBLE : GONE);
        //底部功能展示
        if (isOwner) {
            // The owner gets the sound menu and everyone else the simple one; the menu is rebuilt
            // on every call.
            operationMenu.buildSoundMenu();
        } else {
            operationMenu.buildSimpleMenu();
        }

        //上语音按钮
        if (!isOwner && loginVoiceInfoBean == null && !roomInfo.playerRegistered && !roomInfo.guestRegistered) {
            // At most one of the three floating voice buttons is visible. Apply shows to a
            // non-owner who is neither seated nor registered as player or guest, cancel to anyone
            // unseated who has registered, and apply-mic to a seated non-owner. An unseated owner
            // with guestRegistered set sees only cancel, and a seated owner sees none. onLayout
            // stacks share above whichever one shows.
            applyVoiceButton.setVisibility(VISIBLE);
        } else {
            applyVoiceButton.setVisibility(GONE);
        }

        //取消上语音按钮
        if (loginVoiceInfoBean == null && (roomInfo.playerRegistered || roomInfo.guestRegistered)) {
            cancelVoiceButton.setVisibility(VISIBLE);
        } else {
            cancelVoiceButton.setVisibility(GONE);
        }

        //申请上麦
        if (!isOwner && loginVoiceInfoBean != null) {
            applyMicButton.setVisibility(VISIBLE);
        } else {
            applyMicButton.setVisibility(GONE);
        }

        //公告板
        noticeBinding.setAnnouncementVisible(isOwner);
        // Notice text: an empty announcement shows the fixed placeholder, one of up to six
        // characters shows whole, and a longer one keeps its first five characters plus an
        // ellipsis, so "abcdefgh" becomes "abcde...".
        if (TextUtils.isEmpty(roomInfo.announcement)) {
            noticeBinding.setAnnouncementText("房间公告");
        } else if (roomInfo.announcement.length() <= 6) {
            noticeBinding.setAnnouncementText(roomInfo.announcement);
        } else {
            noticeBinding.setAnnouncementText(String.format("%s...", roomInfo.announcement.substring(0, 5)));
        }

    }

    /**
     * Writes the panel's gift and camera flags and flushes the bindings at once; the settings and
     * gift handlers read these flags back on their next tap.
     */
    public void setPanelToggles(boolean giftEnabled, boolean cameraEnabled) {
        operationPanel.setGiftEnabled(giftEnabled);
        operationPanel.setCameraEnabled(cameraEnabled);
        operationPanel.executePendingBindings();
    }

    /**
     * Renames the first seated member whose user guid equals id, changing the held snapshot in
     * place, then rebinds the whole stage through setRoomInfo. With no room stored or no match
     * nothing changes; id must be non-null because equals is called on it.
     */
    public void updateUserNickname(String id, String nickname) {
        if (roomInfo == null)
            return;
        for (RoomV2VoiceInfoBean voiceInfo : roomInfo.members) {
            if (voiceInfo.user != null && id.equals(voiceInfo.user.guid)) {
                voiceInfo.user.name = nickname;
                setRoomInfo(roomInfo);
                return;
            }
        }
    }

    /**
     * Replaces the chat contents and queues a scroll to the newest message, unless a drag is in
     * progress.
     */
    public void setMessageList(ArrayList<Message> messages) {
        chatListView.setMessages(messages);
        scheduleScrollToBottom();
    }

    /**
     * Appends one message and queues the same coalesced scroll as setMessageList.
     */
    public void addMessage(Message message) {
        chatListView.addMessage(message);
        scheduleScrollToBottom();
    }

    /**
     * Same effect as calling setShowOperation with panelEnabled.
     */
    @Deprecated
    public void setShowMore(boolean panelEnabled) {
        if (panelEnabled) {
            setShowOperation(true);
        } else {
            setShowOperation(false);
        }
    }

    @Deprecated
    public boolean isOperationShowing() {
        // Reads the same photo flag as isOperationExpanded.
        return operationPanel.isPhotoEnabled();
    }


    /**
     * The panel's photo flag holds the expanded state; the mask shows only while expanded, and its
     * own click listener calls back here with false.
     */
    public void setShowOperation(boolean isShow) {
        operationPanel.setPhotoEnabled(isShow);
        if (isShow) {
            operationMask.setVisibility(VISIBLE);
        } else {
            operationMask.setVisibility(GONE);
        }
    }

    public boolean isOperationExpanded() {
        return operationPanel.isPhotoEnabled();
    }

    public void setShowShare(boolean isShow) {
        shareButton.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setChatContent(String content) {
        operationPanel.setLabel(content);
    }

    /**
     * Sizes everything from the offered width and always takes the full offered size. Seat size is
     * 9.33% of the width, background and screen keep their drawables' aspect ratios, each seat's
     * width is a fixed share of the background width with its height following its art, and the
     * chat list gets the height left over. At 1080 wide the seat size is int(100.76) = 100.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        //座位大小按宽度比例计算
        int topHeight = (int) (0.0933d * parentWidth);
        // The top strip is exactly the status bar's height and the full width wide.
        int statusBarHeight = ResourceHelper.getStatusBarHeight(getContext());
        stageBackgroundTop.measure(
                MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(statusBarHeight, MeasureSpec.EXACTLY));

        // Keeps the background's aspect ratio: a 750 by 1500 drawable at 1080 wide gives 1080 by
        // 2160.
        stageBackground.measure(
                MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (parentWidth * 1.0 * stageBackgroundDrawable.getIntrinsicHeight() / stageBackgroundDrawable.getIntrinsicWidth()), MeasureSpec.EXACTLY));
        int width = stageBackground.getMeasuredWidth();
        // The screen takes the background's width and keeps its own aspect ratio, the same way as
        // the background.
        stageScreen.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (width * 1.0 * stageScreenDrawable.getIntrinsicHeight() / stageScreenDrawable.getIntrinsicWidth()), MeasureSpec.EXACTLY));
        // These children have default wrap-content params and are measured against the stage's
        // full specs.
        measureChild(memberButton, widthMeasureSpec, heightMeasureSpec);
        measureChild(userSeatBinding.getRoot(), widthMeasureSpec, heightMeasureSpec);
        measureChild(noticeBinding.getRoot(), widthMeasureSpec, heightMeasureSpec);


        // Seat widths as shares of the background width: host 45.33%, guests one and four 22.40%,
        // guests two and three about 15.46%. At 1080 the host seat is int(489.56) = 489 wide, and
        // with an art aspect of 0.6 it is int(293.4) = 293 high.
        width = (int) (0.4533 * stageBackground.getMeasuredWidth());
        double aspectRatio = hostSeat.getAspectRatio();
        hostSeat.setSeatSize(topHeight);
        hostSeat.measureSeat(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (aspectRatio * 1.0 * width), MeasureSpec.EXACTLY));


        width = (int) (0.2240 * stageBackground.getMeasuredWidth());
        aspectRatio = guest1Seat.getAspectRatio();
        guest1Seat.setSeatSize(topHeight);
        guest1Seat.measureSeat(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (aspectRatio * 1.0 * width), MeasureSpec.EXACTLY));

        width = (int) (0.154600 * stageBackground.getMeasuredWidth());
        aspectRatio = guest2Seat.getAspectRatio();
        guest2Seat.setSeatSize(topHeight);
        guest2Seat.measureSeat(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (aspectRatio * 1.0 * width), MeasureSpec.EXACTLY));

        width = (int) (0.1546666 * stageBackground.getMeasuredWidth());
        aspectRatio = guest3Seat.getAspectRatio();
        guest3Seat.setSeatSize(topHeight);
        guest3Seat.measureSeat(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (aspectRatio * 1.0 * width), MeasureSpec.EXACTLY));

        width = (int) (0.2240 * stageBackground.getMeasuredWidth());
        aspectRatio = guest4Seat.getAspectRatio();
        guest4Seat.setSeatSize(topHeight);
        guest4Seat.measureSeat(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (aspectRatio * 1.0 * width), MeasureSpec.EXACTLY));

        measureChild(applyVoiceButton, widthMeasureSpec, heightMeasureSpec);
        measureChild(cancelVoiceButton, widthMeasureSpec, heightMeasureSpec);
        measureChild(applyMicButton, widthMeasureSpec, heightMeasureSpec);
        measureChild(repairButton, widthMeasureSpec, heightMeasureSpec);
        measureChild(shareButton, widthMeasureSpec, heightMeasureSpec);
        // A plain View with default wrap-content params measured AT_MOST takes the full spec size,
        // so the mask covers the whole stage.
        measureChild(operationMask, widthMeasureSpec, heightMeasureSpec);
        measureChild(operationPanel.getRoot(), widthMeasureSpec, heightMeasureSpec);

        //聊天列表高度：总高度减去大屏上方偏移、大屏高度和底部面板高度
        double stageHeight = stageBackground.getMeasuredWidth() * 0.1973;
        chatList.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((int) (parentHeight - stageHeight - stageScreen.getMeasuredHeight() - operationPanel.getRoot().getMeasuredHeight()), MeasureSpec.EXACTLY));
        setMeasuredDimension(parentWidth, parentHeight);
    }

    /**
     * Lays out top to bottom from the measured sizes: top strip, background below it, screen
     * 19.73% of the background width lower, pieces anchored to the screen, seats at fractions of
     * the screen's size, and the bottom block rising from the panel. Each seat's offsets are
     * recomputed here from its measured sizes before layoutSeat, so they follow any size change.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int actualTop;

        actualTop = 0;
        left = (width - stageBackgroundTop.getMeasuredWidth()) / 2;
        top = actualTop;
        stageBackgroundTop.layout(left, top, left + stageBackgroundTop.getMeasuredWidth(),
                top + stageBackgroundTop.getMeasuredHeight());
        //舞台背景水平居中，位于顶部背景下方
        left = (width - stageBackground.getMeasuredWidth()) / 2;
        top = actualTop + stageBackgroundTop.getMeasuredHeight();
        stageBackground.layout(left, top, left + stageBackground.getMeasuredWidth(),
                top + stageBackground.getMeasuredHeight());


        left = (width - stageScreen.getMeasuredWidth()) / 2;
        top = actualTop + stageBackgroundTop.getMeasuredHeight() + (int) (stageBackground.getMeasuredWidth() * 0.1973);
        stageScreen.layout(left, top, left + stageScreen.getMeasuredWidth(),
                top + stageScreen.getMeasuredHeight());

        // The member button hugs the screen's top-right corner.
        left = stageScreen.getRight() - memberButton.getMeasuredWidth();
        top = stageScreen.getTop();
        memberButton.layout(left, top, left + memberButton.getMeasuredWidth(),
                top + memberButton.getMeasuredHeight());

        // The owner card sits 7 dp in from the screen's left edge and 15 dp above its top,
        // overlapping that edge; the notice hangs 6 dp below the card.
        left = stageScreen.getLeft() + ResourceHelper.dipToPxInt(getContext(), 7);
        top = stageScreen.getTop() - ResourceHelper.dipToPxInt(getContext(), 15);
        userSeatBinding.getRoot().layout(left, top, left + userSeatBinding.getRoot().getMeasuredWidth(),
                top + userSeatBinding.getRoot().getMeasuredHeight());

        left = userSeatBinding.getRoot().getLeft();
        top = userSeatBinding.getRoot().getBottom() + ResourceHelper.dipToPxInt(getContext(), 6);
        noticeBinding.getRoot().layout(left, top, left + noticeBinding.getRoot().getMeasuredWidth(),
                top + noticeBinding.getRoot().getMeasuredHeight());


        // The host seat is centred horizontally. Because the mic view is nameMargin larger than
        // seatSize on each side, subtracting nameMargin puts its inner square's left edge at
        // 38.34% of the seat width, int(187.48) = 187 for a 489 wide seat. The icon starts on that
        // edge just above the mic view, and the name is centred at 44.95% of the seat height.
        left = (width - hostSeat.getSeatWidth()) / 2;
        //水平居中，垂直定位在大屏高度的52.35%处
        top = stageScreen.getTop() + (int) (stageScreen.getMeasuredHeight() * 0.5235);
        hostSeat.setMicOffset((int) (0.3834d * hostSeat.getSeatWidth()) - hostSeat.nameMargin, -(int) (0.0321 * hostSeat.getSeatHeight()));
        hostSeat.setIconOffset((int) (0.3834 * hostSeat.getSeatWidth()), -(int) (0.0321 * hostSeat.getSeatHeight()) - hostSeat.icon.getMeasuredHeight());
        hostSeat.setNameOffset((hostSeat.getSeatWidth() - hostSeat.nameLabel.getMeasuredWidth()) / 2, (int) (0.4495d * hostSeat.getSeatHeight()));
        hostSeat.layoutSeat(left, top, left + hostSeat.getSeatWidth(),
                top + hostSeat.getSeatHeight());

        // Guest one starts 2.66% across and 57.64% down the screen. Its inner mic square starts
        // 8.51% of the seat width in and exactly at the seat's top, and the request icon is
        // right-aligned with the square's right edge, resting on the square's top.
        left = (int) (stageScreen.getMeasuredWidth() * 0.0266);
        top = stageScreen.getTop() + (int) (stageScreen.getMeasuredHeight() * 0.5764);
        guest1Seat.setMicOffset((int) (0.0851 * guest1Seat.getSeatWidth()) - guest1Seat.nameMargin, -guest1Seat.nameMargin);
        guest1Seat.setIconOffset((int) (0.0851 * guest1Seat.getSeatWidth()) + guest1Seat.seatSize - guest1Seat.icon.getMeasuredWidth(), -guest1Seat.icon.getMeasuredHeight());
        guest1Seat.setNameOffset((guest1Seat.getSeatWidth() - guest1Seat.nameLabel.getMeasuredWidth()) / 2, (int) (guest1Seat.getSeatHeight() * 0.3292));
        guest1Seat.layoutSeat(left, top, left + guest1Seat.getSeatWidth(),
                top + guest1Seat.getSeatHeight());

        // Guest two starts 18.66% across and halfway down the screen. Its square begins 7.2% of
        // the seat width left of the seat and 6.41% of its height above it, with the icon
        // right-aligned to the square and resting on its top, as for guest one.
        left = (int) (stageScreen.getMeasuredWidth() * 0.1866);
        top = stageScreen.getTop() + (int) (stageScreen.getMeasuredHeight() * 0.5);
        guest2Seat.setMicOffset(-(int) (0.072 * guest2Seat.getSeatWidth()) - guest2Seat.nameMargin, (int)(-guest2Seat.getSeatHeight()*0.0641) - guest2Seat.nameMargin);
        guest2Seat.setIconOffset(-(int) (0.072 * guest2Seat.getSeatWidth()) + guest2Seat.seatSize - guest2Seat.icon.getMeasuredWidth(), (int)(-guest2Seat.getSeatHeight()*0.0641) - guest2Seat.icon.getMeasuredHeight());
        guest2Seat.setNameOffset((guest2Seat.getSeatWidth() - guest2Seat.nameLabel.getMeasuredWidth()) / 2, (int) (guest2Seat.getSeatHeight() * 0.2692));
        guest2Seat.layoutSeat(left, top, left + guest2Seat.getSeatWidth(),
                top + guest2Seat.getSeatHeight());

        // Mirror image of the left seats: the seat width minus the mic view's width plus
        // nameMargin puts the inner square's right edge on the seat's right edge. With a 167 wide
        // seat, seatSize 100 and margin 18, the mic view starts at 167 - 136 + 18 = 49 and its
        // square spans 67 to 167. The icon starts nameMargin left of the mic view, at 31.
        left = (int) (stageScreen.getMeasuredWidth() * 0.6506);
        top = stageScreen.getTop() + (int) (stageScreen.getMeasuredHeight() * 0.5);
        guest3Seat.setMicOffset(guest3Seat.getSeatWidth() - guest3Seat.micSeat.getMeasuredWidth() + guest3Seat.nameMargin, (int)(-guest3Seat.getSeatHeight()*0.0504) - guest3Seat.nameMargin);
        guest3Seat.setIconOffset(guest3Seat.getSeatWidth() - guest3Seat.micSeat.getMeasuredWidth(), (int)(-guest3Seat.getSeatHeight()*0.0504) - guest3Seat.icon.getMeasuredHeight());
        guest3Seat.setNameOffset((guest3Seat.getSeatWidth() - guest3Seat.nameLabel.getMeasuredWidth()) / 2, (int) (guest3Seat.getSeatHeight() * 0.2586));
        guest3Seat.layoutSeat(left, top, left + guest3Seat.getSeatWidth(),
                top + guest3Seat.getSeatHeight());

        // Guest four starts 76% across and mirrors guest one: its square sits flush with the
        // seat's right edge, its top on the seat's top.
        left = (int) (stageScreen.getMeasuredWidth() * 0.7600);
        top = stageScreen.getTop() + (int) (stageScreen.getMeasuredHeight() * 0.5823);
        guest4Seat.setMicOffset(guest4Seat.getSeatWidth() - guest4Seat.micSeat.getMeasuredWidth() + guest4Seat.nameMargin, -guest4Seat.nameMargin);
        guest4Seat.setIconOffset(guest4Seat.getSeatWidth() - guest4Seat.micSeat.getMeasuredWidth(), -guest4Seat.icon.getMeasuredHeight());
        guest4Seat.setNameOffset((guest4Seat.getSeatWidth() - guest4Seat.nameLabel.getMeasuredWidth()) / 2, (int) (guest4Seat.getSeatHeight() * 0.3157));
        guest4Seat.layoutSeat(left, top, left + guest4Seat.getSeatWidth(),
                top + guest4Seat.getSeatHeight());

        // The panel is pinned to the bottom and the chat list sits directly above it, which is why
        // onMeasure subtracted the panel height from the chat's height.
        left = 0;
        top = height - operationPanel.getRoot().getMeasuredHeight();
        operationPanel.getRoot().layout(left, top, left + operationPanel.getRoot().getMeasuredWidth(),
                top + operationPanel.getRoot().getMeasuredHeight());
        left = 0;
        top = operationPanel.getRoot().getTop() - chatList.getMeasuredHeight();
        chatList.layout(left, top, left + chatList.getMeasuredWidth(),
                top + chatList.getMeasuredHeight());
        //修复按钮
        left = width - repairButton.getMeasuredWidth() - ResourceHelper.dipToPxInt(getContext(), 10);
        // Repair sits 10 dp in from the right and 10 dp above the panel; it is positioned even
        // when GONE, so the buttons above can stack on its top.
        top = operationPanel.getRoot().getTop() - repairButton.getMeasuredHeight() - ResourceHelper.dipToPxInt(getContext(), 10);
        repairButton.layout(left, top, left + repairButton.getMeasuredWidth(),
                top + repairButton.getMeasuredHeight());

        //申请语音
        left = width - applyVoiceButton.getMeasuredWidth() - ResourceHelper.dipToPxInt(getContext(), 10);
        // Apply voice, cancel voice and apply mic all take the same slot 10 dp above repair;
        // setRoomInfo keeps at most one of them visible.
        top = repairButton.getTop() - applyVoiceButton.getMeasuredHeight() - ResourceHelper.dipToPxInt(getContext(), 10);
        applyVoiceButton.layout(left, top, left + applyVoiceButton.getMeasuredWidth(),
                top + applyVoiceButton.getMeasuredHeight());

        //申请取消语音
        left = width - cancelVoiceButton.getMeasuredWidth() - ResourceHelper.dipToPxInt(getContext(), 10);
        top = repairButton.getTop() - cancelVoiceButton.getMeasuredHeight() - ResourceHelper.dipToPxInt(getContext(), 10);
        cancelVoiceButton.layout(left, top, left + cancelVoiceButton.getMeasuredWidth(),
                top + cancelVoiceButton.getMeasuredHeight());

        //申请上麦
        left = width - applyMicButton.getMeasuredWidth() - ResourceHelper.dipToPxInt(getContext(), 10);
        top = repairButton.getTop() - applyMicButton.getMeasuredHeight() - ResourceHelper.dipToPxInt(getContext(), 10);
        applyMicButton.layout(left, top, left + applyMicButton.getMeasuredWidth(),
                top + applyMicButton.getMeasuredHeight());

        //计算分享从那里开始展示
        if (applyVoiceButton.getVisibility() == VISIBLE) {
            //分享
            left = width - shareButton.getMeasuredWidth() - ResourceHelper.dipToPxInt(getContext(), 10);
            // Share goes 10 dp above the visible voice button, checked in the order apply, cancel,
            // apply mic; when none is visible it goes above repair instead.
            top = applyVoiceButton.getTop() - shareButton.getMeasuredHeight() - ResourceHelper.dipToPxInt(getContext(), 10);
            shareButton.layout(left, top, left + shareButton.getMeasuredWidth(),
                    top + shareButton.getMeasuredHeight());
        } else if (cancelVoiceButton.getVisibility() == VISIBLE) {
            left = width - shareButton.getMeasuredWidth() - ResourceHelper.dipToPxInt(getContext(), 10);
            top = cancelVoiceButton.getTop() - shareButton.getMeasuredHeight() - ResourceHelper.dipToPxInt(getContext(), 10);
            shareButton.layout(left, top, left + shareButton.getMeasuredWidth(),
                    top + shareButton.getMeasuredHeight());
        } else if (applyMicButton.getVisibility() == VISIBLE) {
            left = width - shareButton.getMeasuredWidth() - ResourceHelper.dipToPxInt(getContext(), 10);
            top = applyMicButton.getTop() - shareButton.getMeasuredHeight() - ResourceHelper.dipToPxInt(getContext(), 10);
            shareButton.layout(left, top, left + shareButton.getMeasuredWidth(),
                    top + shareButton.getMeasuredHeight());
        } else {
            left = width - shareButton.getMeasuredWidth() - ResourceHelper.dipToPxInt(getContext(), 10);
            top = repairButton.getTop() - shareButton.getMeasuredHeight() - ResourceHelper.dipToPxInt(getContext(), 10);
            shareButton.layout(left, top, left + shareButton.getMeasuredWidth(),
                    top + shareButton.getMeasuredHeight());
        }

        // The mask starts at the top-left corner at its measured size, which onMeasure made the
        // full stage.
        operationMask.layout(0, 0, operationMask.getMeasuredWidth(), operationMask.getMeasuredHeight());
    }

    /**
     * Coalesces scroll requests. Any pending scroll is dropped first, so a drag in progress also
     * cancels one already queued; otherwise a new one is posted 100 ms out, and a burst of
     * addMessage calls within that window yields a single scroll.
     */
    private void scheduleScrollToBottom() {
        handler.removeMessages(0);
        if (touching)
            return;
        handler.sendEmptyMessageDelayed(0, 100);
    }

    @Override
    public boolean handleMessage(android.os.Message msg) {
        // Jumps to the last row; if layout has not yet made it visible, the scroll is queued
        // again, repeating every 100 ms until the last row shows or a drag begins. An empty list
        // ends the loop at once.
        if (msg.what == 0) {
            if (chatListView.getDataCount() == 0)
                return true;
            int lastIndex = chatListView.getDataCount() - 1;
            LinearLayoutManager layoutManager = ((LinearLayoutManager) chatList.getLayoutManager());
            assert layoutManager != null;
            layoutManager.scrollToPositionWithOffset(lastIndex, 0);  //天花板跳转到聊列表底部
            if (layoutManager.findLastVisibleItemPosition() != lastIndex) {
                scheduleScrollToBottom();
            }
        }
        // The message is always consumed, including messages with other what values.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeMessages(0);
        if (micSubscription != null){
            micSubscription.dispose();
        }
    }
}
