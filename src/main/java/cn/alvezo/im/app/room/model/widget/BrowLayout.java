/*
 * Plays brow effects sent by one bound user, one at a time and in arrival order. bindUser
 * subscribes to RoomEventBus and queues each BrowMessageEvent whose content user id matches the
 * bound user. showNext takes the front event, builds a child view chosen by brow type, and plays
 * it. The view's onFinish calls showNext again, so playback chains until the queue is empty.
 * pendingBrow marks the event now playing, and the BrowListener gates playback and reports results
 * and visibility.
 */
package cn.alvezo.im.app.room.model.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.util.AttributeSet;

import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.model.RoomEventBus.RoomEvent;
import cn.alvezo.im.app.room.model.RoomEventBus.BrowMessageEvent;
import cn.alvezo.library.resource.rim.VoiceBrowRoomContent;
import cn.alvezo.library.resource.ResourceHelper.AutoDisposeObserver;

import com.opensource.svgaplayer.SVGAParser;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;

/**
 * 表情布局，按队列依次播放表情特效
 * 每个表情创建新的特效view，动画结束后回收
 */
public class BrowLayout extends FrameLayout {
    public BrowLayout(Context context) {
        super(context);
    }

    public BrowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 表情播放的监听接口
     */
    public interface BrowListener {
        /**
         * Checked each time an event is taken from the queue.
         */
        boolean canShowBrow();

        //每次表情返回结果
        void onBrowResult(boolean isSuccess, BrowMessageEvent event);

        //显隐布局
        void onVisibilityChanged(boolean isVisible);
    }

    /**
     * Handed to every new BrowView before it plays; it stays null unless setSVGAParser was called
     * first.
     */
    private SVGAParser svgaParser;

    /**
     * 设置SVGA动画View所需的解析器，需要外部传入
     */
    public void setSVGAParser(SVGAParser svgaParser) {
        this.svgaParser = svgaParser;
    }

    /**
     * showNext uses this without a null check, so it must be set before bindUser, which calls
     * showNext.
     */
    private BrowListener listener;

    public void setOnBrowListener(BrowListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定用户ID，只播放该用户发送的表情
     */
    private String browUserId;
    /**
     * Subscription for the current bound user; it is disposed on rebinding and on detach.
     */
    private Disposable subscription;

    public void bindUser(String userId) {
        // Rebinding the same id keeps the existing queue, playback and subscription.
        if (browUserId != null && browUserId.equals(userId)) {
            return;
        }
        browUserId = userId;
        queue.clear();
        pendingBrow = null;
        // With the queue just emptied, this releases any playing view and reports the layout
        // hidden.
        showNext();
        if (subscription != null) {
            subscription.dispose();
        }
        // A null id leaves the layout idle, with no subscription.
        if (browUserId == null) {
            return;
        }
        subscription = RoomEventBus.getRoomEvents()
                .filter(new Predicate<RoomEvent>() {
                    @Override
                    public boolean test(RoomEvent event) throws Exception {
                        return event instanceof BrowMessageEvent;
                    }
                })
                .map(new Function<RoomEvent, BrowMessageEvent>() {
                    @Override
                    public BrowMessageEvent apply(RoomEvent event) throws Exception {
                        return (BrowMessageEvent) event;
                    }
                })
                .subscribeWith(new AutoDisposeObserver<BrowMessageEvent>() {
                    @Override
                    public void onNext(BrowMessageEvent browMessageEvent) {
                        handleBrow(browMessageEvent);
                    }

                    void handleBrow(BrowMessageEvent event) {
                        // Every BrowMessageEvent reaching here is expected to carry
                        // VoiceBrowRoomContent.
                        VoiceBrowRoomContent content = (VoiceBrowRoomContent) event.message.getContent();
                        //只处理绑定用户的表情
                        if (browUserId == null || !browUserId.equals(content.getUserId())) {
                            return;
                        }
                        queue.add(event);
                        // While one brow is playing, the new event only waits; that brow's
                        // onFinish will reach it through showNext.
                        if (pendingBrow != null) {
                            return;
                        }
                        showNext();
                    }
                });
    }

    /**
     *  表情播放队列
     */
    private ArrayList<BrowMessageEvent> queue = new ArrayList<>();

    private BrowView currentView;
    /**
     * Set while a view plays and cleared by onFinish or rebinding; null means an incoming event
     * may start playing at once.
     */
    private BrowMessageEvent pendingBrow;

    public void showNext() {
        // Each brow gets a fresh view, so the previous one is released and removed before the next
        // starts.
        if (currentView != null) {
            currentView.release();
            removeView(currentView);
            currentView = null;
        }
        if (queue.isEmpty()) {
            listener.onVisibilityChanged(false);
            return;
        }
        // Takes from the front, so the oldest event plays first. For a queue of a, b, c, a plays,
        // then b, then c.
        BrowMessageEvent event = queue.remove(0);
        if (!listener.canShowBrow()) {//不能播放时，直接丢弃后面所有播放消息
            queue.clear();
            return;
        }
        // Set before play so that onResult, which may fire during play, can report this event.
        pendingBrow = event;
        listener.onVisibilityChanged(true);
        VoiceBrowRoomContent content = (VoiceBrowRoomContent) event.message.getContent();
        String type = content.getBrowType();
        String randomValue = content.getRandomValue();
        // The brow type must be non-null. Unknown types fall back to BrowSvgaOnlyView.
        if (type.equals(BrowHelper.BrowType.Finger.key)) {
            currentView = new BrowSvgaFadeView(getContext());
        } else if (type.equals(BrowHelper.BrowType.Dice.key)) {
            currentView = new BrowSvgaView(getContext());
        } else if (type.equals(BrowHelper.BrowType.Draw.key)) {
            currentView = new BrowDrawGameView(getContext());
        } else if (type.equals(BrowHelper.BrowType.TruthOrBrave.key)) {
            currentView = new BrowSvgaImageView(getContext());
        } else if (type.equals(BrowHelper.BrowType.OctopusMachine.key)) {
            currentView = new BrowSequenceView(getContext());
        } else {
            currentView = new BrowSvgaOnlyView(getContext());
        }
        currentView.setSVGAParser(svgaParser);
        currentView.setOnBrowViewListener(new BrowViewListener() {
            @Override
            public void onResult(boolean isSuccess) {
                // A result that arrives after bindUser has reset pendingBrow is ignored.
                if (pendingBrow == null) {
                    return;
                }
                listener.onBrowResult(isSuccess, pendingBrow);
            }

            @Override
            public void onFinish() {
                // Cleared before showNext, so if nothing is left to play, the next arriving event
                // starts immediately.
                pendingBrow = null;
                showNext();
            }
        });
        // The view fills the layout and is the only child while it plays.
        addView(currentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        currentView.play(type, randomValue);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The queue is kept after detaching; the bound user id is cleared so that binding again subscribes anew.
        browUserId = null;
        // Stops new events from arriving while detached.
        if (subscription != null) {
            subscription.dispose();
        }
        if (currentView != null) {
            currentView.release();
            removeView(currentView);
            currentView = null;
        }
    }

    /**
     * 具体播放表情特效的View
     */
    abstract static class BrowView extends FrameLayout {
        public BrowView(Context context) {
            super(context);
        }

        public BrowView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        //设置播放回调
        abstract void setOnBrowViewListener(BrowViewListener listener);

        //启动具体表情播放
        abstract void play(String browType, String browRandomValue);

        //移除View前调用，释放资源
        abstract void release();

        //设置SVGA解析器
        abstract void setSVGAParser(SVGAParser parser);
    }

    //表情View的播放回调
    interface BrowViewListener {
        /**
         * Reports success or failure of the current brow; it is forwarded to BrowListener together
         * with the event.
         */
        void onResult(boolean isSuccess);

        /**
         * Must be called once playback ends; it is what advances the queue.
         */
        void onFinish();
    }
}
