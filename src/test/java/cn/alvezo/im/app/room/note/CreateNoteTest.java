/*
 * Signs up an owner, seats a guest on seat 1 and enters the room. It then sends a note from the
 * 小纸条 screen while collecting the room's outgoing messages from the event bus. The form is checked
 * in turn against no content, a sensitive word, and a text longer than the field allows. The last
 * message collected must be a NoteRoomContent for the room, carrying the 12-character text and
 * only the guest as its target.
 */
package cn.alvezo.im.app.room.note;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import cn.alvezo.im.app.HostServices;
import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.room.RoomFeaturesTesting;
import cn.alvezo.im.app.room.RoomInfoActivity;
import cn.alvezo.im.app.model.CommonViewModel;
import cn.alvezo.im.app.room.RoomTesting;
import cn.alvezo.im.app.room.binding.CreateNoteBinding;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.rim.NoteRoomContent;
import io.reactivex.disposables.Disposable;
import io.rong.imlib.model.Message;

import static cn.alvezo.im.app.room.RoomFeaturesTesting.adapter;
import static cn.alvezo.im.app.room.RoomFeaturesTesting.enter;
import static cn.alvezo.im.app.room.RoomFeaturesTesting.newRoom;
import static cn.alvezo.im.app.room.RoomFeaturesTesting.seatNewUser;
import static cn.alvezo.im.app.room.RoomTesting.await;
import static cn.alvezo.im.app.room.RoomTesting.awaitToast;
import static cn.alvezo.im.app.room.RoomTesting.binding;
import static cn.alvezo.im.app.room.RoomTesting.click;
import static cn.alvezo.im.app.room.RoomTesting.signUp;
import static org.junit.Assert.assertEquals;

/** A note to chosen seats: not empty, no sensitive word, up to 12 characters, sent to the room's chat. */
@RunWith(RobolectricTestRunner.class)
public class CreateNoteTest extends HostServices {

    /** The backend is up before the sensitive words are loaded, also when this class runs first. */
    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void aNoteReachesTheChosenSeat() {
        // The sensitive words are loaded before the form is used, as the 一起赌博 send below relies on
        // them being known.
        new CommonViewModel().setRepositoryAndSchedulers(RelationshipStore.getAppRepository(), ViewModelFactory.getInstance())
                .loadSensitiveWords(0);
        String owner = signUp();
        String roomId = newRoom(owner);
        UserInfoBean guest = seatNewUser(roomId, 1);
        RoomInfoActivity room = enter(owner, roomId);
        List<Message> sent = new ArrayList<>();
        // Every message on the bus is collected until the dispose below, which runs once the note
        // screen has finished.
        Disposable messages = RoomEventBus.getMessages().subscribe(sent::add);

        CreateNoteActivity note = (CreateNoteActivity) RoomFeaturesTesting.open(room, "小纸条");
        CreateNoteBinding form = binding(note);
        MemberSelectAdapter seats = adapter(form.voiceMemberList);
        // There are eight seats; seat 1's guest shows at adapter position 0, so its user is
        // awaited before that row is tapped.
        await(() -> seats.getDataCount() == 8 && seats.getMember(0).user != null);
        click(note, "发送");
        awaitToast("请输入内容");

        OnScreen.tap(form.voiceMemberList.findViewHolderForAdapterPosition(0).itemView);
        form.noteEdit.setText("一起赌博");
        click(note, "发送");
        awaitToast("文字包含敏感字");
        form.noteEdit.setText("今晚一起唱歌吧，不见不散哦！");
        // The field keeps 12 characters: of the 14 typed, 哦 and ！ are dropped.
        assertEquals("今晚一起唱歌吧，不见不散", form.noteEdit.getText().toString());
        click(note, "发送");
        await(note::isFinishing);
        messages.dispose();

        // The note is the last message sent, so it is read from the end of the list.
        NoteRoomContent content = (NoteRoomContent) sent.get(sent.size() - 1).getContent();
        assertEquals(roomId, sent.get(sent.size() - 1).getTargetId());
        assertEquals("今晚一起唱歌吧，不见不散", content.getContent());
        assertEquals(Collections.singletonList(guest.guid), content.getTargetUserIdList());
    }
}
