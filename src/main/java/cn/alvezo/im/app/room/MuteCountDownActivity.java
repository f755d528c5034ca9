/*
 * Shows a mute countdown screen that reacts to room events and offers two buttons, each of which
 * posts a ShowPanelEvent and closes the screen. onCreate sets the layout, wires both click
 * listeners, subscribes to the room event stream filtered down to MuteCountdownEvent, and then
 * resets the display to empty and hidden. Each countdown event either shows its seconds or hides
 * the text, and closes the screen when it is marked ended. The subscription is kept in a
 * CompositeDisposable that onDestroy disposes, so the binding is only touched while the activity
 * is alive.
 */
package cn.alvezo.im.app.room;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.alvezo.im.app.room.binding.MuteCountDownBinding;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.model.RoomEventBus.RoomEvent;
import cn.alvezo.im.app.room.model.RoomEventBus.MuteCountdownEvent;
import cn.alvezo.im.app.room.model.RoomEventBus.ShowPanelEvent;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.ResourceHelper.AutoDisposeObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

public class MuteCountDownActivity extends BaseActivity {

    private MuteCountDownBinding binding;
    /**
     * Holds the single countdown subscription; it is created with the field so observeCountDown
     * can add to it without a null check, and it is disposed once in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle();
        // The binding must be assigned here before the three calls below, because each of them
        // calls setters on it and would fail on a null binding.
        binding = DataBindingUtil.setContentView(this, R.layout.room_activity_mute_count_down);
        bindMuteOnClick();
        bindUnmuteOnClick();
        observeCountDown();
        // The screen starts empty and hidden until the first countdown event. These lines run
        // after subscribing, so an event delivered during subscription would be overwritten.
        binding.setText("");
        binding.setVisible(false);
        binding.executePendingBindings();
    }

    private void bindMuteOnClick() {
        // The primary button asks for the panel to be shown (visible true); the event is posted
        // before finish so the request goes out even though this screen then closes.
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPanelEvent event = new ShowPanelEvent();
                event.visible = true;
                RoomEventBus.postUiEvent(event);
                finish();
            }
        });
    }

    private void bindUnmuteOnClick() {
        // The secondary button mirrors the primary one but posts visible false, so the panel is
        // hidden, and then closes the screen the same way.
        binding.setSecondaryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPanelEvent event = new ShowPanelEvent();
                event.visible = false;
                RoomEventBus.postUiEvent(event);
                finish();
            }
        });
    }

    private void observeCountDown() {
        Disposable disposable = RoomEventBus.getRoomEvents()
                                            .filter(new Predicate<RoomEvent>() {
                                                @Override
                                                public boolean test(RoomEvent event) throws Exception {
                                                    // Only MuteCountdownEvent passes, which makes the cast
                                                    // in onCountdownEvent hold.
                                                    return isCountdownEvent(event);
                                                }

                                                // Helper called only from test; keeping the
                                                // instanceof check here means the filter is the one
                                                // place that decides which events reach onNext.
                                                public boolean isCountdownEvent(RoomEvent event) throws Exception {
                                                    return event instanceof MuteCountdownEvent;
                                                }
                                            })
                                            .subscribeWith(new AutoDisposeObserver<RoomEvent>() {
                                                @Override
                                                public void onNext(RoomEvent value) {
                                                    onCountdownEvent(value);
                                                }

                                                // Worked cases: seconds 5 sets the text to "5" and
                                                // makes it visible; seconds -1 with ended false
                                                // hides the text but keeps the screen open; seconds
                                                // -1 with ended true hides the text and then
                                                // finishes the activity.
                                                public void onCountdownEvent(RoomEvent roomEvent) {
                                                    MuteCountdownEvent countdownEvent = (MuteCountdownEvent) roomEvent;
                                                    // A negative value means the countdown is over
                                                    if (countdownEvent.seconds < 0) {
                                                        binding.setText("");
                                                        binding.setVisible(false);
                                                        // Only an ended event closes the screen. Otherwise
                                                        // it stays open with the countdown hidden.
                                                        if (countdownEvent.ended) {
                                                            finish();
                                                        }
                                                    } else {
                                                        // Zero still counts as running and is shown:
                                                        // seconds 0 displays "0". Only negative values hide
                                                        // the countdown.
                                                        binding.setText(String.valueOf(countdownEvent.seconds));
                                                        binding.setVisible(true);
                                                    }
                                                }
                                            });
        // Adding the subscription to the set is what lets onDestroy cancel it; a subscription left
        // out of the set would keep calling the binding after destruction.
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops countdown events from reaching the binding after the screen is
        // destroyed. The subscription was added to this set in observeCountDown.
        disposables.dispose();
    }
}
