/*
 * Shows gift notifications one at a time: addGift either raises the count on the tip on screen or
 * queues the gift, and showNext turns the head of the queue into a GiftTip. A tip slides in over
 * 1000 ms, Handler message 0 fires 3000 ms after that slide ends and starts the slide out, and
 * when that ends the tip's view is removed and the next is shown. Repeat gifts play a 400 ms count
 * pulse that holds the hide timer and restarts it afterwards. showNext hides the view when nothing
 * is left.
 */
package cn.alvezo.im.app.room;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnticipateOvershootInterpolator;

import cn.alvezo.im.app.room.binding.GiftTipBinding;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.rim.SendGiftRoomContent;

import java.util.ArrayList;

public class GiftTipView extends FrameLayout implements Handler.Callback {
	/**
	 * Tip whose view is attached; assigned when its show animation starts and cleared only by
	 * onHidden.
	 */
	private GiftTip currentTip;
	/**
	 * Pending gifts in arrival order, capped at 100 entries.
	 */
	private ArrayList<SendGiftRoomContent> queue = new ArrayList<>();
	private Handler handler = new Handler(this);

	public GiftTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Example: the current tip's gift was sent at 10000 ms and an equal, continuable gift comes at
	 * 12500 ms; 2500 is under 3000, so the tip's count rises and its time becomes 12500. One at
	 * 15600 would be 3100 apart and be queued instead.
	 */
	public void addGift(SendGiftRoomContent content) {
		if (currentTip != null && content.equals(currentTip.gift)) {
			if (content.canContinue()
					&& Math.abs(currentTip.gift.getSendGiftTime() - content.getSendGiftTime()) < 3000L
					&& !currentTip.isHiding()) {
				currentTip.updateGift(content.getSendGiftTime());
				return;
			}
		}
		// At 100 queued entries new gifts are dropped, even ones that could have merged into a
		// queued entry.
		if (queue.size() >= 100) {
			return;
		}
		// Gifts that cannot continue are never merged; continuable ones merge into the first equal
		// queued entry if within 3000 ms of it, moving its time forward, or else become a separate
		// entry.
		if (!content.canContinue()) {
			queue.add(content);
		} else {
			int index = queue.indexOf(content);
			if (index < 0) {
				queue.add(content);
			} else {
				SendGiftRoomContent exist = queue.get(index);
				if (Math.abs(exist.getSendGiftTime() - content.getSendGiftTime()) < 3000L) {
					exist.setSendGiftTime(content.getSendGiftTime());
					exist.updateGiftCount();
				} else {
					queue.add(content);
				}
			}
		}
		showNext();
	}

	private void showNext() {
		// Returns while a tip is on screen; onHidden calls back here once it goes.
		if (currentTip != null) {
			return;
		}
		if (queue.isEmpty()) {
			setVisibility(GONE);
			return;
		}
		setVisibility(VISIBLE);
		// currentTip is set from the show animation's start callback, not here.
		GiftTip tip = new GiftTip(this, queue.remove(0));
		tip.show();
	}

	private void showTip(GiftTip tip) {
		if (currentTip != null) {
			currentTip.hide();
		}
		currentTip = tip;
		addView(currentTip.binding.getRoot());
	}

	private void scheduleHide(GiftTip tip) {
		// Removing pending messages first means only the latest schedule counts.
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, 3000);
	}

	private void onHidden(GiftTip tip) {
		if (currentTip != null && currentTip == tip) {
			removeView(tip.binding.getRoot());
			currentTip = null;
			handler.removeMessages(0);
			showNext();
		}
	}

	private void pauseHide(GiftTip tip) {
		if (currentTip != null && currentTip == tip) {
			handler.removeMessages(0);
		}
	}

	/**
	 * Restarts a full 3000 ms wait after the count pulse, not the time that was left.
	 */
	private void resumeHide(GiftTip tip) {
		if (currentTip != null && currentTip == tip) {
			handler.removeMessages(0);
			handler.sendEmptyMessageDelayed(0, 3000);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean handleMessage(Message msg) {
		handler.removeMessages(0);
		if (currentTip != null) {
			currentTip.hide();
		}
		return true;
	}

	private void onExitStart(GiftTip tip) {

	}

	private static class GiftTip {
		private GiftTipView owner;
		private SendGiftRoomContent gift;
		private GiftTipBinding binding;
		private AnimatorSet showAnim;
		private AnimatorSet hideAnim;
		private AnimatorSet updateAnim;

		/**
		 * Inflated with owner as parent for its layout params but not attached; showTip adds the
		 * view when the show animation starts.
		 */
		GiftTip(GiftTipView owner, SendGiftRoomContent gift) {
			this.owner = owner;
			this.gift = gift;
			this.binding = DataBindingUtil.inflate(
					LayoutInflater.from(owner.getContext()),
					R.layout.room_view_gift_tip,
					owner,
					false
			);
			binding.tvContent.setText(gift.formatSimpleContent());
			ResourceHelper.setPictureUrl(this.binding.pictureView, gift.getGiftPictureUrl());
			binding.setGiftCount(this.gift.getGiftCount());
			binding.executePendingBindings();
		}

		void show() {
			if (showAnim == null) {
				showAnim = createShowAnimator();
			}
			showAnim.start();
		}

		void hide() {
			if (hideAnim == null) {
				hideAnim = createHideAnimator();
			}
			hideAnim.start();
		}

		boolean isHiding() {
			return hideAnim != null && hideAnim.isRunning();
		}

		void updateGift(long time) {
			gift.updateGiftCount(); // 数量增加
			gift.setSendGiftTime(time); // 发布时间重新计数
			binding.setGiftCount(gift.getGiftCount());
			if (updateAnim == null) {
				updateAnim = createUpdateAnimator();
			}
			updateAnim.start();
		}

		/**
		 * Slides from minus the owner's measured width to 0; AnticipateOvershootInterpolator pulls
		 * back first and overshoots 0 before settling. The width is read once, when the animator
		 * is first built.
		 */
		AnimatorSet createShowAnimator() {
			AnimatorSet anim = new AnimatorSet();
			anim.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					owner.showTip(GiftTip.this);
				}
				@Override
				public void onAnimationEnd(Animator animation) {
					owner.scheduleHide(GiftTip.this);
				}
				@Override
				public void onAnimationCancel(Animator animation) {
				}
				@Override
				public void onAnimationRepeat(Animator animation) {
				}
			});
			ObjectAnimator translation = ObjectAnimator.ofFloat(
					binding.getRoot(), "translationX", -owner.getMeasuredWidth(), 0);
			translation.setInterpolator(new AnticipateOvershootInterpolator());
			translation.setDuration(1000L);
			anim.play(translation);
			return anim;
		}

		AnimatorSet createHideAnimator() {
			AnimatorSet anim = new AnimatorSet();
			anim.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					owner.onExitStart(GiftTip.this);
				}
				@Override
				public void onAnimationEnd(Animator animation) {
					owner.onHidden(GiftTip.this);
				}
				@Override
				public void onAnimationCancel(Animator animation) {
				}
				@Override
				public void onAnimationRepeat(Animator animation) {
				}
			});
			// Slides out to the right by the owner's width, while new tips enter from the left.
			ObjectAnimator translation = ObjectAnimator.ofFloat(binding.getRoot(), "translationX", 0, owner.getMeasuredWidth());
			translation.setInterpolator(new AnticipateOvershootInterpolator());
			translation.setDuration(1000L);
			anim.play(translation);
			return anim;
		}

		AnimatorSet createUpdateAnimator() {
			AnimatorSet anim = new AnimatorSet();
			anim.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					owner.pauseHide(GiftTip.this);
				}
				@Override
				public void onAnimationEnd(Animator animation) {
					owner.resumeHide(GiftTip.this);
				}
				@Override
				public void onAnimationCancel(Animator animation) {
				}
				@Override
				public void onAnimationRepeat(Animator animation) {
				}
			});
			PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1f, 2f, 1f);
			PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1f, 2f, 1f);
			// Alpha stays at 1; only the scale changes, 1 to 2 and back over 400 ms.
			PropertyValuesHolder pvhA = PropertyValuesHolder.ofFloat("alpha", 1f, 1f, 1f);
			ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(binding.llGiftCount, pvhX, pvhY, pvhA);
			scale.setDuration(400L);
			anim.play(scale);
			return anim;
		}
	}
}
