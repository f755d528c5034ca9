/*
 * Centered dialog with a single switch for the room's sound effect, which exchanges state with the
 * rest of the room through RoomEventBus. On creation it subscribes to room events and posts a
 * SoundEffectEvent with isShowing set. A click on the switch posts a request for the opposite
 * state, and the switch itself reflects the SoundEffectStateEvents that come back. dismiss
 * disposes the subscription.
 */
package cn.alvezo.im.app.room.operation.room;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.SoundEffectDialogBinding;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.model.RoomEventBus.SoundEffectStateEvent;
import cn.alvezo.im.app.room.model.RoomEventBus.RoomEvent;
import cn.alvezo.im.app.room.model.RoomEventBus.SoundEffectEvent;
import cn.alvezo.library.resource.ResourceHelper.AutoDisposeObserver;
import cn.alvezo.library.resource.config.BaseApplication;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

public class SoundEffectDialog extends Dialog {

    private SoundEffectDialogBinding binding;

    /**
     * Holds the room event subscription; once dismiss disposes it, the switch stops following
     * state events.
     */
    private CompositeDisposable disposables=new CompositeDisposable();

    public SoundEffectDialog(Context context) {
        super(context, R.style.DialogThemeTransparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding= DataBindingUtil.inflate(getLayoutInflater(), R.layout.room_dialog_sound_effect,null,false);
        setContentView(binding.getRoot());
        bindEffectSwitch();
        bindCloseButton();
        // Subscribing before the show event is posted means a state event sent in response to it
        // can already be received.
        subscribeEvents();

        //显示
        SoundEffectEvent showEvent=new SoundEffectEvent();
        // Announces on the bus that the dialog is showing; the switch click sends the same event
        // type with isShowing false.
        showEvent.isShowing=true;
        RoomEventBus.postUiEvent(showEvent);
    }

    private void bindEffectSwitch(){
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SoundEffectEvent showEvent=new SoundEffectEvent();
                showEvent.isShowing=false;
                // Requests the opposite of the current state. The switch itself changes only when
                // a SoundEffectStateEvent arrives from the bus, not on click.
                showEvent.isEnabled=!binding.isSelected();

                RoomEventBus.postUiEvent(showEvent);
            }
        });
    }

    private void bindCloseButton(){
        binding.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void subscribeEvents(){
        // Only SoundEffectStateEvents pass the filter, so the cast in the observer holds.
        Disposable effectDisposable=RoomEventBus.getRoomEvents().filter(new Predicate<RoomEvent>() {
            @Override
            public boolean test(RoomEvent o) throws Exception {
                return isEffectEvent(o);
            }

            private boolean isEffectEvent(RoomEvent event) throws Exception {
                return event instanceof SoundEffectStateEvent;
            }
        }).subscribeWith(new AutoDisposeObserver<RoomEvent>() {
            @Override
            public void onNext(RoomEvent o) {
                applyEffectEvent(o);
            }

            void applyEffectEvent(RoomEvent roomEvent) {
                SoundEffectStateEvent stateEvent= (SoundEffectStateEvent) roomEvent;
                // The switch shows the enabled value carried by the state event, whatever was last
                // requested.
                binding.setSelected(stateEvent.enabled);
            }
        });

        disposables.add(effectDisposable);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        disposables.dispose();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        final Window window = getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams attributes = window.getAttributes();

        // 80% of the screen width, capped at 900: a width of 1440 gives 1152, which is cut to 900,
        // and a width of 1000 gives 800.
        attributes.width= (int) (BaseApplication.screenWidth*0.8);
        if(attributes.width>900){
            attributes.width=900;
        }
        window.setAttributes(attributes);
    }
}
