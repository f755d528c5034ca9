/*
 * Shows a floating note card for a room: setNoteRoomContent stores the note and puts its text in
 * the title, setUserName fills the second text line, and taps on the avatar or the close icon
 * report back through NoteFloatListener with this view and the stored note. The avatar tap marks
 * the note read first, so the host receives it already flagged. Both the listener and the note
 * must be set before either tap, as the click handlers use them without checks.
 */
package cn.alvezo.im.app.room.pk;

import android.content.Context;
import android.widget.FrameLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import cn.alvezo.im.app.room.binding.RoomViewNoteFloatBinding;
import cn.alvezo.library.resource.rim.NoteRoomContent;

public class NoteFloatView extends FrameLayout {

	private RoomViewNoteFloatBinding binding;

	private NoteRoomContent content;

	private NoteFloatListener listener;

	public NoteFloatView(Context context) {
		this(context, null);
	}

	public NoteFloatView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Inflated with attachToParent true, so the layout's root becomes a child of this frame.
		binding = RoomViewNoteFloatBinding.inflate(LayoutInflater.from(context), this, true);

		initConfirmButton();
		initCancelButton();

		// 拦截Touch事件
		setClickable(true);
		setFocusable(true);
	}

	public void setOnNoteFloatListener(NoteFloatListener listener) {
		this.listener = listener;
	}

	private void initConfirmButton() {
		binding.ivAvatar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				content.setRead(true);
				listener.onConfirm(NoteFloatView.this, content);
			}
		});
	}

	private void initCancelButton() {
		binding.ivClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				listener.onCancel(NoteFloatView.this, content);
			}
		});
	}

	public void setUserName(String nickname) {
		binding.tvContent.setText(nickname);
	}

	public void setNoteRoomContent(NoteRoomContent content) {
		this.content = content;
		binding.tvTitle.setText(content.getContent());
	}

	public interface NoteFloatListener {

		void onConfirm(NoteFloatView noteView, NoteRoomContent content);

		void onCancel(NoteFloatView noteView, NoteRoomContent content);
	}
}
