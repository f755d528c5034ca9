/*
 * Holds the fourteen text views of the room_dialog_manager_voice layout and lets a caller attach a
 * click listener to each. The public constructor has the library map the tagged views into a
 * 15-slot array, stores slots 1 to 13 as the action rows and slot 14 as the close row, and leaves
 * slot 0 unstored. Click listeners go straight onto their views, so no binding pass is needed for
 * them to work. The voice info and target-user values are stored, and each change requests a
 * rebind. inflate is the usual way to build the view tree and this binding together.
 */
package cn.alvezo.im.app.room.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.alvezo.im.app.room.R;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;

/**
 * Binding for room_dialog_manager_voice, the seat menu of RoomVoiceMenuDialog: thirteen action
 * rows (bindings 1 to 13) and a close row (14).
 */
public class DialogManagerVoiceBinding extends ViewDataBinding {

    public final TextView action1View;
    public final TextView action2View;
    public final TextView action3View;
    public final TextView action4View;
    public final TextView action5View;
    public final TextView action6View;
    public final TextView action7View;
    public final TextView action8View;
    public final TextView action9View;
    public final TextView action10View;
    public final TextView action11View;
    public final TextView action12View;
    public final TextView action13View;
    public final TextView closeView;
    private RoomV2VoiceInfoBean voiceInfo;
    private boolean targetUser;

    public DialogManagerVoiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots are allocated because the highest index read is 14. No included layouts or
        // id-only views are passed, so each of the fourteen views must carry a binding tag in the
        // layout to be found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, null));
    }

    private DialogManagerVoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, which is why onFieldChange has nothing to react
        // to.
        super(bindingComponent, root, 0);
        this.action1View = (TextView) bindings[1];
        // Each view's binding tag is cleared once it has been cast and stored, which frees the tag
        // for other use.
        this.action1View.setTag(null);
        this.action2View = (TextView) bindings[2];
        this.action2View.setTag(null);
        this.action3View = (TextView) bindings[3];
        this.action3View.setTag(null);
        this.action4View = (TextView) bindings[4];
        this.action4View.setTag(null);
        this.action5View = (TextView) bindings[5];
        this.action5View.setTag(null);
        this.action6View = (TextView) bindings[6];
        this.action6View.setTag(null);
        this.action7View = (TextView) bindings[7];
        this.action7View.setTag(null);
        this.action8View = (TextView) bindings[8];
        this.action8View.setTag(null);
        this.action9View = (TextView) bindings[9];
        this.action9View.setTag(null);
        this.action10View = (TextView) bindings[10];
        this.action10View.setTag(null);
        this.action11View = (TextView) bindings[11];
        this.action11View.setTag(null);
        this.action12View = (TextView) bindings[12];
        this.action12View.setTag(null);
        this.action13View = (TextView) bindings[13];
        this.action13View.setTag(null);
        this.closeView = (TextView) bindings[14];
        this.closeView.setTag(null);
        // The root's tag is cleared directly here instead of through setRootTag.
        root.setTag(null);
        invalidateAll();
    }

    @NonNull
    public static DialogManagerVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach set to false, the caller must add the returned root to its
        // own window or dialog.
        return DataBindingUtil.inflate(inflater, R.layout.room_dialog_manager_voice, null, false);
    }

    public void setAction1ClickListener(@Nullable View.OnClickListener listener) {
        // The listener is applied straight to the view instead of in executeBindings, so it works
        // even before a pending rebind runs. Passing null replaces the earlier listener.
        action1View.setOnClickListener(listener);
    }

    public void setAction2ClickListener(@Nullable View.OnClickListener listener) {
        action2View.setOnClickListener(listener);
    }

    public void setAction3ClickListener(@Nullable View.OnClickListener listener) {
        action3View.setOnClickListener(listener);
    }

    public void setAction4ClickListener(@Nullable View.OnClickListener listener) {
        action4View.setOnClickListener(listener);
    }

    public void setAction5ClickListener(@Nullable View.OnClickListener listener) {
        action5View.setOnClickListener(listener);
    }

    public void setAction6ClickListener(@Nullable View.OnClickListener listener) {
        action6View.setOnClickListener(listener);
    }

    public void setAction7ClickListener(@Nullable View.OnClickListener listener) {
        action7View.setOnClickListener(listener);
    }

    public void setAction8ClickListener(@Nullable View.OnClickListener listener) {
        action8View.setOnClickListener(listener);
    }

    public void setAction9ClickListener(@Nullable View.OnClickListener listener) {
        action9View.setOnClickListener(listener);
    }

    public void setAction10ClickListener(@Nullable View.OnClickListener listener) {
        action10View.setOnClickListener(listener);
    }

    public void setAction11ClickListener(@Nullable View.OnClickListener listener) {
        action11View.setOnClickListener(listener);
    }

    public void setAction12ClickListener(@Nullable View.OnClickListener listener) {
        action12View.setOnClickListener(listener);
    }

    public void setAction13ClickListener(@Nullable View.OnClickListener listener) {
        action13View.setOnClickListener(listener);
    }

    public void setCloseClickListener(@Nullable View.OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }

    public void setVoiceInfo(@Nullable RoomV2VoiceInfoBean voiceInfo) {
        // The new value is stored, and a binding pass is then scheduled.
        this.voiceInfo = voiceInfo;
        requestRebind();
    }

    public void setTargetUser(boolean targetUser) {
        this.targetUser = targetUser;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Since no dirty flags are kept, invalidating just schedules another pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is always false because no dirty state is tracked, so a caller checking for pending
        // work finds none.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is rejected, so setting a variable by BR id has no effect. The typed setters
        // must be used instead.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A binding pass changes no view here, because the setters above already apply all view state
     * directly.
     */
    @Override
    protected void executeBindings() {
    }
}
