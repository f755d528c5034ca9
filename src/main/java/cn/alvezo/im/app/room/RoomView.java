/*
 * Builds the voice-room stage: an owner seat with a speaking ripple, a grid of eight guest seats,
 * a chat list, a bottom operation panel and a brow pager. setRoomInfo pushes room data into the
 * binding and into the grid, and the grid hands each seat its member. RoomEventBus play-state
 * events start and stop ripples on the owner seat and on each seat. Marquee events run a highlight
 * round the grid before their message is appended to chat. Clicks are checked against room info
 * and the logged-in account, then forwarded to the StageListener, which must be set before any
 * user interaction. Chat updates are merged through a Handler into one delayed scroll to the
 * bottom, and detaching disposes subscriptions and clears pending handler messages.
 */
package cn.alvezo.im.app.room;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.room.binding.NormalStageVoiceListBinding;
import cn.alvezo.im.app.room.binding.NormalStageViewBinding;
import cn.alvezo.im.app.room.chat.MessageSpacingDecoration;
import cn.alvezo.im.app.room.chat.RoomChatAdapter;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.model.widget.BrowLayout;
import cn.alvezo.im.app.room.operation.dialogs.BrowGridAdapter;
import cn.alvezo.im.app.room.widget.GiftAnimationView;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.rim.MarqueeBrowRoomContent;
import cn.alvezo.library.resource.rim.NoteRoomContent;
import cn.alvezo.library.resource.rim.SendGiftRoomContent;
import cn.alvezo.library.widget.GridViewPager;

import io.reactivex.functions.Predicate;
import io.rong.imlib.model.Message;

import java.util.ArrayList;

/**
 * Acts as its own Handler.Callback, so delayed scroll requests posted on handler come back to
 * handleMessage on the Looper of the thread that built the view.
 */
public class RoomView extends FrameLayout implements Handler.Callback {

	/**
	 * Fills the four-column operation RecyclerView. setRoomInfo switches it between buildFullMenu
	 * for the owner and buildBasicMenu for anyone else.
	 */
	private BottomOperationAdapter operationHelper;
	/**
	 * Stays null until the first close click that finds room info. Until then, item clicks on
	 * browPager are ignored.
	 */
	private BrowGridAdapter browAdapter;
	private GridViewPager browPager;

	private SeatGridView seatGrid;

	/**
	 * Only message 0 is posted. scrollToBottomDelayed removes a pending one before posting, so a
	 * burst of appends yields a single scroll.
	 */
	private Handler handler = new Handler(this);
	private RoomChatAdapter messageAdapter;
	private NormalStageViewBinding binding;
	/**
	 * True from touch-down until up or cancel on the chat list. While it is true,
	 * scrollToBottomDelayed schedules nothing.
	 */
	private boolean touching;
	/**
	 * Play-state subscription for the owner ripple. subscribeEvents replaces it, and
	 * onDetachedFromWindow disposes it.
	 */
	private io.reactivex.disposables.Disposable subscription;
	/**
	 * Most callbacks call this without a null check, so it has to be set through
	 * setOnStageListener before clicks, chat callbacks or gift animations arrive.
	 */
	private StageListener stageListener;
	/**
	 * Kept so each seat's brow layout receives it on its next bindSeat.
	 */
	private com.opensource.svgaplayer.SVGAParser svgaParser;
	/**
	 * Pending notes, with the newest at the end; a tap on the note icon opens that one.
	 * setNoteList replaces the list object itself.
	 */
	private ArrayList<NoteRoomContent> noteList
			= new ArrayList<>();

	public RoomView(Context context) {
		super(context);
		// Inflated first and attached to this view, because every init step below reads views or
		// setters from it.
		binding = NormalStageViewBinding.inflate(LayoutInflater.from(context), this, true);

		bindRoomClicks();
		bindAnnouncementClick();
		bindNoteClick();
		// The grid must exist before setRoomInfo, which binds members into it.
		initSeatGrid();
		initMessageList();
		initOperations();
		subscribeEvents();

		// Only gifts with a non-empty animation URL are handed to the listener. The cast expects
		// the view to report SendGiftRoomContent.
		binding.giftAnimationView.setOnGiftAnimationListener(new GiftAnimationView.OnGiftAnimationListener() {
			@Override
			public void onGiftAnimation(Object content) {
				SendGiftRoomContent sendGiftRoomContent = (SendGiftRoomContent) content;
				if (!TextUtils.isEmpty(sendGiftRoomContent.getGiftAnimationUrl())) {
					stageListener.onPlayGiftAnimation(sendGiftRoomContent);
				}
			}
		});

		// The shadow view takes the status bar height as its own height.
		ViewGroup.LayoutParams params = binding.shadowView.getLayoutParams();
		params.height = ResourceHelper.getStatusBarHeight(context);
		binding.shadowView.setLayoutParams(params);
	}

	private void bindRoomClicks() {
		// Reports a tap as seat 0 with the first member, which is the owner's entry. Before room
		// info arrives the tap does nothing.
		binding.setOnRankClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				RoomV2InfoBean roomInfo = binding.getRoomInfo();
				if (roomInfo == null) {
					return;
				}
				if (stageListener != null) {
					stageListener.onSeatClick(0, roomInfo.members.get(0));
				}
			}
		});

		binding.browLayout.setOnBrowListener(new BrowLayout.BrowListener() {
			@Override
			public boolean canShowBrow() {
				return binding.getRoomInfo() != null;
			}

			@Override
			public void onVisibilityChanged(boolean visible) {
				// Recording mode follows this layout's visibility only when the logged-in user is
				// the room owner.
				RoomV2UserInfoBean ownerInfo = binding.getRoomInfo().owner;
				if (ownerInfo == null) {
					return;
				}
				AccountService accountService = (AccountService) Router.getInstance().build("account/provider/account").navigation();
				UserInfoBean userInfo = accountService.getLoginInfo(getContext()).user;
				if (!ownerInfo.guid.equals(userInfo.guid)) {
					return;
				}

				binding.setRecording(visible);
			}

			@Override
			public void onBrowResult(boolean success, RoomEventBus.BrowMessageEvent event) {
				// A successful brow is echoed into chat through appendMessage, which also
				// schedules a scroll.
				if (success) {
					appendMessage(event.message);
				}
			}
		});
	}

	/**
	 * Announcement taps go straight to the listener, with no room-info check.
	 */
	private void bindAnnouncementClick() {
		binding.titleView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				stageListener.onAnnouncementClick();
			}
		});
	}

	private void bindNoteClick() {
		binding.imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Icon and badge are hidden first; removeNote then calls refreshNoteCount, which
				// shows them again if notes remain. With three notes, a tap removes the third and
				// the badge then reads 2.
				binding.imageView.setVisibility(GONE);
				binding.badgeView.setVisibility(GONE);
				if (noteList.isEmpty()) {
					return;
				}
				NoteRoomContent content = noteList.get(noteList.size() - 1);
				removeNote(content);
				stageListener.onNoteClick(content);
			}
		});
	}

	private void initSeatGrid() {
		seatGrid = new SeatGridView(getContext());
		// The grid wraps its content and is centred in frameLayout; its size comes from
		// SeatGridView.onMeasure.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		binding.frameLayout.addView(seatGrid, params);
	}

	/**
	 * One guest seat. It shows a member's voice info, a speaking ripple and a marquee highlight,
	 * and reports taps with its 1-based position.
	 */
	class SeatItemView extends FrameLayout implements OnClickListener {

		private NormalStageVoiceListBinding binding;
		private io.reactivex.disposables.Disposable disposable;
		/**
		 * Seat number from 1 to 8. The marquee compares against it, and taps report it.
		 */
		private int position;

		public SeatItemView(Context context, int seat) {
			super(context);

			position = seat;
			binding = NormalStageVoiceListBinding.inflate(LayoutInflater.from(context), this, true);

			binding.browLayout.setOnBrowListener(new BrowLayout.BrowListener() {

				@Override
				public boolean canShowBrow() {
					return RoomView.this.binding.getRoomInfo() != null;
				}

				@Override
				public void onVisibilityChanged(boolean visible) {
					// Compares the seat's own user with the logged-in account, so recording mode
					// is set only from the seat the user occupies.
					RoomV2UserInfoBean userInfo = binding.getVoiceInfo().user;
					if (userInfo == null) {
						return;
					}
					AccountService accountService = (AccountService) Router.getInstance().build("account/provider/account").navigation();
					UserInfoBean userInfoBean = accountService.getLoginInfo(getContext()).user;
					if (!userInfo.guid.equals(userInfoBean.guid)) {
						return;
					}

					RoomView.this.binding.setRecording(visible);
				}

				@Override
				public void onBrowResult(boolean success, RoomEventBus.BrowMessageEvent event) {
					if (success) {
						appendMessage(event.message);
					}
				}
			});

			setOnClickListener(this);
			subscribeSpeaking();
		}

		void bindSeat(RoomV2VoiceInfoBean voiceInfoBean) {
			// The previous user is read before the binding is overwritten, so leftOrChanged can
			// compare the old and new occupant.
			RoomV2UserInfoBean occupant = binding.getVoiceInfo() == null ? null : binding.getVoiceInfo().user;
			binding.setVoiceInfo(voiceInfoBean);
			// Rebinding stops any ripple left from the previous occupant; the same occupant keeps theirs, as the room
			// screen also loads the room itself. A new ripple starts only on the next play-state event.
			if (leftOrChanged(occupant, voiceInfoBean.user)) {
				binding.rippleView.stopRipple();
			}

			// The parser is handed over on every bind, so seats also pick up one set by
			// setSVGAParser after construction.
			binding.browLayout.setSVGAParser(svgaParser);
			if (voiceInfoBean.user != null) {
				binding.browLayout.bindUser(voiceInfoBean.user.guid);
			} else {
				binding.browLayout.bindUser(null);
			}
		}

		/**
		 * The marquee highlight is simply the visibility of ivMarqueeAperture.
		 */
		void showMicWave() {
			binding.ivMarqueeAperture.setVisibility(VISIBLE);
		}

		void hideMicWave() {
			binding.ivMarqueeAperture.setVisibility(GONE);
		}

		private void subscribeSpeaking() {
			// Each seat holds its own play-state subscription, released in onDetachedFromWindow.
			disposable = RoomEventBus.getRoomEvents().filter(new Predicate<RoomEventBus.RoomEvent>() {
				@Override
				public boolean test(RoomEventBus.RoomEvent playStateEvent) throws Exception {
					return isPlayStateEvent(playStateEvent);
				}

				private boolean isPlayStateEvent(RoomEventBus.RoomEvent event) throws Exception {
					return event instanceof RoomEventBus.PlayStateEvent;
				}
			}).subscribeWith(new ResourceHelper.AutoDisposeObserver() {
				@Override
				public void onNext(Object event) {
					handlePlayState((RoomEventBus.RoomEvent) event);
				}

				private void handlePlayState(RoomEventBus.RoomEvent event) {
					RoomEventBus.PlayStateEvent playState = (RoomEventBus.PlayStateEvent) event;
					if (binding.getVoiceInfo() == null) {
						return;
					}
					RoomV2UserInfoBean userInfo = binding.getVoiceInfo().user;
					if (userInfo == null) {
						return;
					}
					// A null id applies to every occupied seat; otherwise only the seat whose user
					// guid matches starts or stops its ripple. Empty seats return earlier and
					// ignore the event.
					if (playState.id == null || playState.id.equals(userInfo.guid)) {
						if (playState.sounding) {
							binding.rippleView.startRipple();
						} else {
							binding.rippleView.stopRipple();
						}
					}
				}
			});
		}

		@Override
		public void onClick(View v) {
			// Sends this seat's position and its current voice info, which is null before the
			// first bindSeat.
			stageListener.onSeatClick(position, binding.getVoiceInfo());
		}

		@Override
		protected void onDetachedFromWindow() {
			super.onDetachedFromWindow();
			if (disposable != null) {
				disposable.dispose();
			}
			// Stops the ripple so no ripple animation keeps running on the detached seat.
			binding.rippleView.stopRipple();
		}
	}

	/**
	 * Lays out the eight seats in two rows of four. It also runs the marquee highlight that
	 * travels round them when a marquee message event arrives.
	 */
	class SeatGridView extends ViewGroup implements Handler.Callback {

		/**
		 * Largest measured child size. It is recomputed in each onMeasure and used by onLayout for
		 * every cell.
		 */
		private int cellWidth, cellHeight;
		private int margin;

		/**
		 * Delivers the delayed message that clears the highlight three seconds after a marquee
		 * lands.
		 */
		private Handler marqueeHandler = new Handler(this);
		private io.reactivex.disposables.Disposable subscription;
		/**
		 * Non-null only while a marquee runs; startMarquee uses it as the busy flag.
		 */
		private ValueAnimator marqueeAnimator;

		public SeatGridView(Context context) {
			super(context);
			margin = ResourceHelper.dipToPxInt(context, 5);

			for (int j = 0; j < 8; j++) {
				// Children are added in order, so child index j holds seat position j + 1.
				addView(new SeatItemView(context, j + 1));
			}

			// Marquee events are narrowed by type, cast, and passed to startMarquee.
			subscription = RoomEventBus.getRoomEvents().filter(new Predicate<RoomEventBus.RoomEvent>() {
				@Override
				public boolean test(RoomEventBus.RoomEvent roomEvent) throws Exception {
					return isMarqueeEvent(roomEvent);
				}

				private boolean isMarqueeEvent(RoomEventBus.RoomEvent event) throws Exception {
					return event instanceof RoomEventBus.MarqueeMessageEvent;
				}
			}).map(new io.reactivex.functions.Function<RoomEventBus.RoomEvent, RoomEventBus.MarqueeMessageEvent>() {
				@Override
				public RoomEventBus.MarqueeMessageEvent apply(RoomEventBus.RoomEvent roomEvent) throws Exception {
					return (RoomEventBus.MarqueeMessageEvent) roomEvent;
				}
			}).subscribeWith(new ResourceHelper.AutoDisposeObserver() {
				@Override
				public void onNext(Object event) {
					handleMarquee((RoomEventBus.MarqueeMessageEvent) event);
				}

				private void handleMarquee(RoomEventBus.MarqueeMessageEvent marqueeEvent) {
					SeatGridView.this.startMarquee(marqueeEvent.message);
				}
			});
		}

		// index 0 of the list is the owner's seat, the grid shows seats 1..8
		void bindSeats(ArrayList<RoomV2VoiceInfoBean> voiceInfoList) {
			// Reads indices 1 to 8, so the list must hold at least nine entries; otherwise get
			// throws IndexOutOfBoundsException.
			for (int j = 0; j < 8; j++) {
				((SeatItemView) getChildAt(j)).bindSeat(voiceInfoList.get(j + 1));
			}
		}

		void startMarquee(Message message) {
			// Only one marquee runs at a time. A marquee event that arrives meanwhile is ignored, and
			// its message is never added to the chat list.
			if (marqueeAnimator != null) {
				return;
			}

			// steps 0..3 run along the top row, steps 4..7 back along the bottom row
			MarqueeBrowRoomContent content = (MarqueeBrowRoomContent) message.getContent();
			// Seat numbers 1..8 become indices 0..7.
			int targetVoiceIndex = content.getTargetVoiceIndex() - 1;
			// This is the step at which the highlight sits on the target seat. Top-row seats 1..4
			// are steps 0..3, and bottom-row seats map by 11 minus index, so seat 8 is step 4 and
			// seat 5 is step 7. The map is its own inverse, which onAnimationUpdate relies on.
			final int position = targetVoiceIndex < 4 ? targetVoiceIndex : 11 - targetVoiceIndex;

			// 40 is five full laps of eight steps, so the value ends on position after the laps.
			// For seat 6: index 5, position 6, end value 46, and 46 % 8 = 6; 11 - 6 + 1 gives seat
			// 6.
			marqueeAnimator = ValueAnimator.ofInt(0, 40 + position);
			marqueeAnimator.setDuration(5000);
			// The interpolator makes the highlight speed up and then slow down as it nears the
			// target.
			marqueeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
			marqueeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					// Step index within the current lap. Steps 0..3 light seats 1..4 and steps
					// 4..7 light seats 8, 7, 6, 5, so the highlight circles the grid clockwise.
					int idx = (Integer) animation.getAnimatedValue() % 8;
					int posIdx = idx < 4 ? idx : 11 - idx;
					posIdx += 1;
					// Exactly one seat is lit per update, and all others are hidden.
					for (int j = 0; j < 8; j++) {
						SeatItemView seatItemView = (SeatItemView) SeatGridView.this.getChildAt(j);
						if (seatItemView.position == posIdx) {
							seatItemView.showMicWave();
						} else {
							seatItemView.hideMicWave();
						}
					}
				}
			});
			marqueeAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					// This is cleared first so the next marquee event can start a new marquee. The
					// chat message is appended only once the highlight has landed. The target seat
					// then stays lit for 3 seconds, until handleMessage hides every wave.
					marqueeAnimator = null;
					appendMessage(message);
					marqueeHandler.sendEmptyMessageDelayed(0, 3000);
				}
			});
			marqueeAnimator.start();
		}

		@Override
		public boolean handleMessage(android.os.Message msg) {
			// Hides every seat's highlight without looking at the message; only message 0 is ever
			// posted here.
			for (int j = 0; j < 8; j++) {
				((SeatItemView) getChildAt(j)).hideMicWave();
			}
			return true;
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int height = MeasureSpec.getSize(heightMeasureSpec);

			cellWidth = cellHeight = 0;
			// Each child may take at most a quarter of the width minus five margins. With width
			// 1080 and margin 15, children get at most 270 - 75 = 195 px.
			int cellSize = width / 4 - margin * 5;
			int childCount = getChildCount();
			for (int index = 0; index < childCount; index++) {
				View view = getChildAt(index);
				int defWidthSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.AT_MOST);
				int defHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
				measureChild(view, defWidthSpec, defHeightSpec);
				// The cell is the largest child in each dimension, so all eight cells share one
				// size.
				if (view.getMeasuredWidth() > cellWidth) {
					cellWidth = view.getMeasuredWidth();
				}
				if (view.getMeasuredHeight() > cellHeight) {
					cellHeight = view.getMeasuredHeight();
				}
			}

			// Four cells and five margins across, two cells and two margins down. With 195 px
			// cells and a 15 px margin, the width is 855.
			setMeasuredDimension(cellWidth * 4 + margin * 5, cellHeight * 2 + margin * 2);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			int startX = margin;
			int startY = margin;
			int childCount = getChildCount();
			for (int index = 0; index < childCount; index++) {
				View view = getChildAt(index);
				view.layout(startX, startY, startX + cellWidth, startY + cellHeight);
				// After the fourth child the cursor returns to the left margin. The second row
				// starts at cellHeight + margin, directly at the first row's bottom edge, and the
				// remaining margin lies below it.
				if (index == 3) {
					startX = margin;
					startY = cellHeight + margin;
				} else {
					startX = startX + cellWidth + margin;
				}
			}
		}

		@Override
		protected void onDetachedFromWindow() {
			super.onDetachedFromWindow();
			// The marquee subscription is made only in the constructor, so a reattached grid no
			// longer runs marquees.
			subscription.dispose();
			if (marqueeAnimator != null) {
				// Listeners are removed before cancel, because cancel also fires onAnimationEnd.
				// That would otherwise append the message and post the hide.
				marqueeAnimator.removeAllListeners();
				marqueeAnimator.cancel();
				marqueeAnimator = null;
			}
			// Drops a pending hide so handleMessage does not run for a detached grid.
			marqueeHandler.removeCallbacksAndMessages(null);
		}
	}

	private void initMessageList() {
		binding.recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
		binding.recyclerView.setClipToPadding(false);
		// handleMessage casts this manager back to LinearLayoutManager, so it must stay one.
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.recyclerView.addItemDecoration(new MessageSpacingDecoration(getContext()));
		binding.recyclerView.setOnTouchListener(new OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Stays true for every action other than ACTION_UP and ACTION_CANCEL, including move.
				// Returning false leaves the event to RecyclerView, so scrolling still works.
				touching = event.getAction() != MotionEvent.ACTION_UP
						&& event.getAction() != MotionEvent.ACTION_CANCEL;
				return false;
			}
		});

		messageAdapter = new RoomChatAdapter();
		messageAdapter.setRecyclerView(binding.recyclerView);
		// Chat callbacks are forwarded to stageListener unchanged.
		messageAdapter.setListener(new RoomChatAdapter.RoomChatListener() {
			@Override
			public void onRetryJoin() {
				stageListener.onRetryJoin();
			}

			@Override
			public void onUserClick(String userId) {
				stageListener.onUserClick(userId);
			}

			@Override
			public void onUserSpanClick(String userId, String userName, String giftName) {
				stageListener.onUserSpanClick(userId, userName, giftName);
			}
		});
		// Starts empty with a default status, so the adapter holds data before setMessageList.
		messageAdapter.setMessages(new ArrayList());
		messageAdapter.updateStatus(new StatusInfo());
	}

	private void initOperations() {
		// Tapping the divider closes both panels.
		binding.dividerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setShowOperation(false);
				setShowBrow(false);
			}
		});
		// Asks the listener to flip the binding's current micEnabled value. The binding itself
		// changes only through setMuteState.
		binding.setOnGiftClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (binding.getRoomInfo() == null) {
					return;
				}
				stageListener.onMicEnabledChange(!binding.getMicEnabled());
			}
		});
		// Only a member whose voice info reports isSaying may ask to flip giftEnabled. Others, and
		// users not among the members, get no response.
		binding.setOnSendClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (binding.getRoomInfo() == null) {
					return;
				}

				AccountService accountService = (AccountService) Router.getInstance().build("account/provider/account").navigation();
				UserInfoBean myUserInfo = accountService.getLoginInfo(getContext()).user;

				RoomV2VoiceInfoBean voiceInfo = binding.getRoomInfo().findMember(myUserInfo);
				if (voiceInfo != null && voiceInfo.isSaying()) {
					stageListener.onGiftEnabledChange(!binding.getGiftEnabled());
				}
			}
		});
		binding.setOnShareClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				RoomV2InfoBean roomInfo = binding.getRoomInfo();
				if (roomInfo == null) {
					setShowOperation(false);
					return;
				}
				AccountService accountService = (AccountService) Router.getInstance().build("account/provider/account").navigation();
				UserInfoBean userInfo = accountService.getLoginInfo(getContext()).user;

				// The order of checks matters. No room closes the panel, a GM user closes it, the
				// owner goes to music, and a member with isMusic goes to music. Anyone else closes
				// the panel and sees a toast.
				if (userInfo.isGmUser()) {
					setShowOperation(false);
					return;
				}

				if (roomInfo.owner.guid.equals(userInfo.guid)) {
					stageListener.onMusicClick();
				} else {
					RoomV2VoiceInfoBean voiceInfoBean = roomInfo.findMember(userInfo);
					if (voiceInfoBean != null && voiceInfoBean.isMusic()) {
						stageListener.onMusicClick();
					} else {
						setShowOperation(false);
						BaseApplication.showToast("暂无音乐权限");
					}
				}
			}
		});
		// Follow is forwarded only once room info exists and the user is not a GM user.
		binding.setOnFollowClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (binding.getRoomInfo() == null) {
					return;
				}

				AccountService accountService = (AccountService) Router.getInstance().build("account/provider/account").navigation();
				UserInfoBean userInfo = accountService.getLoginInfo(getContext()).user;

				if (userInfo.isGmUser()) {
					return;
				}

				stageListener.onFollowClick();
			}
		});
		binding.setOnMicClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (binding.getRoomInfo() == null) {
					return;
				}

				AccountService accountService = (AccountService) Router.getInstance().build("account/provider/account").navigation();
				UserInfoBean userInfo = accountService.getLoginInfo(getContext()).user;

				if (userInfo.isGmUser()) {
					return;
				}

				stageListener.onMicClick();
			}
		});
		// the red packet button: every member may send one into the room
		binding.setOnVipClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				stageListener.onRedPacketClick();
			}
		});
		// Toggles the operation panel for everyone except GM users.
		binding.setOnRoomClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AccountService accountService = (AccountService) Router.getInstance().build("account/provider/account").navigation();
				UserInfoBean userInfo = accountService.getLoginInfo(getContext()).user;

				if (userInfo.isGmUser()) {
					return;
				}
				setShowOperation(!isOperationShown());
			}
		});

		// Looked up in the inflated layout rather than through the binding.
		browPager = (GridViewPager) findViewById(R.id.gridViewPagerBrow);
		browPager.setOnItemClickListener(new GridViewPager.OnGridItemClickListener() {
			@Override
			public void onItemClick(int index) {
				if (browAdapter == null) {
					return;
				}
				// Brow picks are ignored while recording is on, and the pager stays open.
				if (binding.getRecording()) {
					return;
				}
				// Closes the pager before reporting the picked item.
				setShowBrow(false);
				stageListener.onBrowClick(browAdapter.getItem(index));
			}
		});

		binding.setOnCloseClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// the brow adapter is created on first use
				if (browAdapter == null) {
					RoomV2InfoBean roomInfo = binding.getRoomInfo();
					if (roomInfo == null) {
						return;
					}

					AccountService accountService = (AccountService) Router.getInstance().build("account/provider/account").navigation();
					UserInfoBean userInfo = accountService.getLoginInfo(getContext()).user;

					// The owner flag is fixed when the adapter is created; later setRoomInfo calls
					// do not rebuild it.
					browAdapter = new BrowGridAdapter(roomInfo.owner.guid.equals(userInfo.guid));
					browPager.setAdapter(browAdapter);
				}

				// Toggles the pager; showing it also hides the operation panel through
				// setShowBrow.
				setShowBrow(!isBrowShown());
			}
		});

		binding.setOnBarrageClick(new OnClickListener() {
			@Override
			public void onClick(View v) {
				stageListener.onBarrageClick();
			}
		});

		operationHelper = new BottomOperationAdapter();
		// Theme, manager and settings close the panel before forwarding; the other entries forward
		// with the panel left as it is.
		operationHelper.setListener(new BottomOperationAdapter.OperationListener() {
			@Override
			public void onThemeClick() {
				setShowOperation(false);
				stageListener.onThemeClick();
			}

			@Override
			public void onMusicClick() {
				// Same permission rules as the share handler above.
				RoomV2InfoBean roomInfo = binding.getRoomInfo();
				if (roomInfo == null) {
					setShowOperation(false);
					return;
				}
				AccountService accountService = (AccountService) Router.getInstance().build("account/provider/account").navigation();
				UserInfoBean userInfo = accountService.getLoginInfo(getContext()).user;

				if (userInfo.isGmUser()) {
					setShowOperation(false);
					return;
				}

				if (roomInfo.owner.guid.equals(userInfo.guid)) {
					stageListener.onMusicClick();
				} else {
					RoomV2VoiceInfoBean voiceInfoBean = roomInfo.findMember(userInfo);
					if (voiceInfoBean != null && voiceInfoBean.isMusic()) {
						stageListener.onMusicClick();
					} else {
						setShowOperation(false);
						BaseApplication.showToast("暂无音乐权限");
					}
				}
			}

			@Override
			public void onSoundEffectClick() {
				stageListener.onSoundEffectClick();
			}

			@Override
			public void onShareClick() {
				stageListener.onShareRoomClick();
			}

			@Override
			public void onManagerClick() {
				setShowOperation(false);
				stageListener.onManagerClick();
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
			public void onSettingsClick() {
				setShowOperation(false);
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
		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerViewOperation);
		// Four operation items per row.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
		operationHelper.setRecyclerView(recyclerView);
		operationHelper.updateStatus(new StatusInfo());
	}

	private void subscribeEvents() {
		// Disposes any earlier subscription, so only one owner-ripple subscription is live.
		if (subscription != null) {
			subscription.dispose();
		}
		subscription = RoomEventBus.getRoomEvents()
				.filter(new Predicate<RoomEventBus.RoomEvent>() {
					@Override
					public boolean test(RoomEventBus.RoomEvent roomEvent) throws Exception {
						return isPlayStateEvent(roomEvent);
					}

					private boolean isPlayStateEvent(RoomEventBus.RoomEvent event) throws Exception {
						return event instanceof RoomEventBus.PlayStateEvent;
					}
				}).subscribeWith(new ResourceHelper.AutoDisposeObserver() {
					@Override
					public void onNext(Object event) {
						handlePlayState((RoomEventBus.RoomEvent) event);
					}

					private void handlePlayState(RoomEventBus.RoomEvent event) {
						RoomEventBus.PlayStateEvent playState = (RoomEventBus.PlayStateEvent) event;
						if (binding.getRoomInfo() == null) {
							return;
						}
						// A null id affects the owner ripple as well as every seat; otherwise only
						// the owner's guid matches.
						if (playState.id == null || playState.id.equals(binding.getRoomInfo().owner.guid)) {
							if (playState.sounding) {
								binding.rippleView.startRipple();
							} else {
								binding.rippleView.stopRipple();
							}
						}
					}
				});
	}

	public void setOnStageListener(StageListener listener) {
		stageListener = listener;
	}

	public void setSVGAParser(com.opensource.svgaplayer.SVGAParser parser) {
		svgaParser = parser;
		// Applied to the owner's brow layout now. Seats receive it at their next bindSeat, for
		// example from setRoomInfo.
		binding.browLayout.setSVGAParser(parser);
	}

	/** A seat's user left it or another took it, so its rings stop; the same user, bound again, keeps them. */
	static boolean leftOrChanged(RoomV2UserInfoBean before, RoomV2UserInfoBean after) {
		// For example, empty seat to user A gives true, A to A gives false, A to empty gives true,
		// and A to B gives true.
		return after == null || before == null || !after.guid.equals(before.guid);
	}

	public void setRoomInfo(RoomV2InfoBean info) {
		// The previous owner-seat user is read before the binding is replaced. On the first call
		// there is none, so the ripple stops.
		RoomV2UserInfoBean occupant = binding.getRoomInfo() == null ? null : binding.getRoomInfo().members.get(0).user;
		binding.setRoomInfo(info);
		// As on the seats, the owner's seat stops its rings when its user leaves it or another takes it.
		if (leftOrChanged(occupant, info.members.get(0).user)) {
			binding.rippleView.stopRipple();
		}
		binding.contentBinding.setRedPacketEnabled(true);
		// info.members must hold the owner at index 0 and eight seats after it.
		seatGrid.bindSeats(info.members);
		messageAdapter.setCurrentUserId(info.owner.guid);

		AccountService accountService = (AccountService) Router.getInstance().build("account/provider/account").navigation();
		UserInfoBean userInfo = accountService.getLoginInfo(getContext()).user;

		binding.setChatEnabled(info.mute);
		binding.setBarrageEnabled(info.isPasswordSet());

		// Membership is checked for the logged-in user, not for the owner.
		binding.setShowBadge(info.containsMember(userInfo));

		// The owner gets an edit icon on the right of the title and the full operation menu.
		// Everyone else gets only the left icon and the basic menu.
		boolean isOwner = info.owner.guid.equals(userInfo.guid);
		binding.setMuted(isOwner);
		binding.browLayout.bindUser(info.owner.guid);
		if (isOwner) {
			Drawable drawable = ContextCompat
					.getDrawable(getContext(), R.mipmap.room_ic_normal_stage_announcement);
			assert drawable != null;
			// setCompoundDrawables uses the bounds as given, so each drawable is first sized to
			// its intrinsic size.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

			Drawable drawable2 = ContextCompat
					.getDrawable(getContext(), R.mipmap.room_ic_normal_stage_announcement_edit);
			assert drawable2 != null;
			drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
			binding.titleView.setCompoundDrawables(drawable, null, drawable2, null);

			operationHelper.buildFullMenu();
		} else {
			Drawable drawable = ContextCompat
					.getDrawable(getContext(), R.mipmap.room_ic_normal_stage_announcement);
			assert drawable != null;
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			binding.titleView.setCompoundDrawables(drawable, null, null, null);

			operationHelper.buildBasicMenu();
		}

		// An empty or null announcement shows a fixed title. Up to six characters are shown whole.
		// Longer text is cut to five characters plus "...", so an eight-character announcement
		// shows its first five.
		if (TextUtils.isEmpty(info.announcement)) {
			binding.titleView.setText("房间公告");
		} else if (info.announcement.length() <= 6) {
			binding.titleView.setText(info.announcement);
		} else {
			binding.titleView.setText(String.format("%s...", info.announcement.substring(0, 5)));
		}
	}

	public void setMuteState(boolean micEnabled, boolean giftEnabled) {
		binding.setMicEnabled(micEnabled);
		binding.setGiftEnabled(giftEnabled);
	}

	/**
	 * Renames the first member whose user guid equals id, changing that bean in place. It then
	 * pushes the same room object back to the binding and rebinds the seats. The user is
	 * unchanged, so seat ripples keep running. id must not be null.
	 */
	public void updateSeatName(String id, String name) {
		RoomV2InfoBean roomBean = binding.getRoomInfo();
		if (roomBean == null) {
			return;
		}
		for (RoomV2VoiceInfoBean item : roomBean.members) {
			if (item.user != null && id.equals(item.user.guid)) {
				item.user.name = name;
				binding.setRoomInfo(roomBean);
				seatGrid.bindSeats(roomBean.members);
				break;
			}
		}
	}

	/**
	 * Replaces the whole chat list, then schedules a scroll to the newest message.
	 */
	public void setMessageList(ArrayList<Message> messageList) {
		messageAdapter.setMessages(messageList);
		scrollToBottomDelayed();
	}

	public void appendMessage(Message message) {
		messageAdapter.addMessage(message);
		scrollToBottomDelayed();
	}

	/**
	 * Takes the caller's list as its own and leaves the badge unchanged until refreshNoteCount
	 * runs.
	 */
	public void setNoteList(ArrayList<NoteRoomContent> notes) {
		noteList = notes;
	}

	public void removeNote(NoteRoomContent content) {
		noteList.remove(content);
		refreshNoteCount();
	}

	public void addNote(NoteRoomContent content) {
		noteList.add(content);
		refreshNoteCount();
	}

	/**
	 * Counts above 99 show as 99+, and an empty list hides both icon and badge.
	 */
	public void refreshNoteCount() {
		int count = noteList.size();
		if (count > 99) {
			binding.badgeView.setText("99+");
		} else {
			binding.badgeView.setText(String.valueOf(count));
		}
		if (noteList.isEmpty()) {
			binding.imageView.setVisibility(GONE);
			binding.badgeView.setVisibility(GONE);
		} else {
			binding.imageView.setVisibility(VISIBLE);
			binding.badgeView.setVisibility(VISIBLE);
		}
	}

	/**
	 * Showing opens only the operation panel, while hiding closes both panels.
	 */
	@Deprecated
	public void setShowMore(boolean show) {
		if (show) {
			setShowOperation(true);
		} else {
			setShowOperation(false);
			setShowBrow(false);
		}
	}

	@Deprecated
	public boolean isPanelShown() {
		return isBrowShown() || isOperationShown();
	}

	/**
	 * The operation panel's shown state is the binding's liveStarted flag. Showing it clears
	 * speakerOn, which holds the brow pager's state, so the two never show together. Hiding leaves
	 * the pager alone.
	 */
	public void setShowOperation(boolean show) {
		binding.setLiveStarted(show);
		if (show) {
			binding.setSpeakerOn(false);
		}
	}

	public boolean isOperationShown() {
		return binding.getLiveStarted();
	}

	/**
	 * Mirror of setShowOperation: showing the pager clears liveStarted, and hiding leaves the
	 * operation panel alone.
	 */
	public void setShowBrow(boolean show) {
		binding.setSpeakerOn(show);
		if (show) {
			binding.setLiveStarted(false);
		}
	}

	public boolean isBrowShown() {
		return binding.getSpeakerOn();
	}

	/**
	 * Index 0 aims at the centre of the owner ripple, and index n aims at the centre of grid child
	 * n - 1, summed from frameLayout, grid and seat offsets. A null view or a point at (0, 0), as
	 * before layout, is dropped, and the gift still plays with the remaining targets.
	 */
	public void playGiftAnimation(SendGiftRoomContent content) {
		RoomV2InfoBean roomInfo = binding.getRoomInfo();
		if (roomInfo == null) {
			return;
		}
		ArrayList<Point> targets = new ArrayList<>();
		for (String item : content.getTargetUserIdList()) {
			int pos = roomInfo.indexOfMemberById(item);
			Point target = null;
			if (pos == 0) {
				target = new Point(binding.rippleView.getLeft() + binding.rippleView.getWidth() / 2,
						binding.rippleView.getTop() + binding.rippleView.getHeight() / 2);
			} else {
				View seatView = seatGrid.getChildAt(pos - 1);
				if (seatView != null) {
					int x = binding.frameLayout.getLeft() + seatGrid.getLeft() + seatView.getLeft() + seatView.getWidth() / 2;
					int y = binding.frameLayout.getTop() + seatGrid.getTop() + seatView.getTop() + seatView.getHeight() / 2;
					target = new Point(x, y);
				}
			}

			if (target != null && (target.x != 0 || target.y != 0)) {
				targets.add(target);
			}
		}
		binding.giftAnimationView.playGift(
				content, Uri.parse(content.getGiftPictureUrl()), targets.toArray(new Point[0]));
	}

	public void setShowShare(boolean show) {
		binding.setOwnerOnline(show);
	}

	public void setChatContent(String content) {
		binding.setRoomName(content);
	}


	/**
	 * Cancels any pending scroll first. A call made during a touch then leaves nothing scheduled,
	 * and calls within 100 ms merge into one.
	 */
	private void scrollToBottomDelayed() {
		handler.removeMessages(0);
		if (touching) {
			return;
		}
		handler.sendEmptyMessageDelayed(0, 100);
	}

	@Override
	public boolean handleMessage(android.os.Message msg) {
		if (msg.what == 0) {
			// Puts the last item's top at the top of the list.
			int last = messageAdapter.getDataCount() - 1;
			LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
			assert layoutManager != null;
			layoutManager.scrollToPositionWithOffset(last, 0);
			// Keeps rescheduling every 100 ms until layoutManager.findLastVisibleItemPosition() equals the last index. With
			// an empty list, last is -1. A touch in between stops the retries.
			if (layoutManager.findLastVisibleItemPosition() != last) {
				scrollToBottomDelayed();
			}
		}
		return true;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops the owner-ripple subscription and any pending scroll once the view leaves the
		// window.
		if (subscription != null) {
			subscription.dispose();
		}
		handler.removeCallbacksAndMessages(null);
	}

}
