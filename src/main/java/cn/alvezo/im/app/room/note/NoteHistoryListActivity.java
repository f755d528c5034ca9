/*
 * Screen listing past notes. It asks for them by posting a NoteHistoryRequestEvent and refills a
 * NoteHistoryAdapter from each NoteHistoryEvent received on RoomEventBus. Tapping a note posts a
 * NoteEvent carrying that note and removes it from the list; the clear action posts a NoteEvent
 * with clearAll set and empties the list. Its one subscription is held in disposables and released
 * in onDestroy.
 */
package cn.alvezo.im.app.room.note;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.room.R2;
import cn.alvezo.im.app.room.binding.NoteHistoryListActivityBinding;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.rim.NoteRoomContent;
import cn.alvezo.library.resource.widget.AlertDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;

@Route(path = "roomV2/activity/noteHistory")
public class NoteHistoryListActivity extends BaseActivity {

    private NoteHistoryAdapter adapter;
    private NoteHistoryListActivityBinding binding;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R2.layout.room_activity_note_history_list);

        setupCloseButton();
        setupClearButton();

        setupList();

        // The subscription is made before the request below is posted, so a NoteHistoryEvent sent
        // in reply reaches the adapter.
        subscribeNoteEvents();

        // Each time this screen opens, a NoteHistoryRequestEvent with visible set to false is posted.
        RoomEventBus.NoteHistoryRequestEvent historyRequest = new RoomEventBus.NoteHistoryRequestEvent();
        historyRequest.visible = false;
        RoomEventBus.postUiEvent(historyRequest);
    }

    //设置关闭按钮
    private void setupCloseButton() {
        binding.setClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    //设置删除确定按钮
    private void setupClearButton() {
        binding.setSecondClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The cancel label sits in the positive slot with a null listener. The confirm
                // label sits in the negative slot and carries the clearing action.
                new AlertDialog(NoteHistoryListActivity.this)
                        .setTitleText("确认清空小纸条历史？")
                        .setPositiveButtonRes(R2.string.cancel, null)
                        .setNegativeButtonRes(R2.string.confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                RoomEventBus.NoteEvent noteEvent = new RoomEventBus.NoteEvent();
                                // clearAll = true marks the event as a clear-all request. The local
                                // list is emptied right away, without waiting for a reply.
                                noteEvent.clearAll = true;
                                RoomEventBus.postUiEvent(noteEvent);
                                // A new empty list replaces currentData, so later changes to the
                                // adapter no longer touch the list from the last history event.
                                adapter.setNotes(new ArrayList<NoteRoomContent>());
                                adapter.updateStatus(new StatusInfo());
                            }
                        })
                        .show();
            }
        });
    }

    //设置消息列表显示
    private void setupList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row gets a 1dp grey strip beneath it from NoteDividerDecoration.
        binding.recyclerView.addItemDecoration(new NoteDividerDecoration(this));

        adapter = new NoteHistoryAdapter();
        adapter.setRecyclerView(binding.recyclerView);
        adapter.setItemClickListener(new NoteHistoryAdapter.OnItemActionListener() {
            @Override
            public void onItemAction(int position, NoteRoomContent noteContent) {
                    // The event is built from the note the adapter already passed in, before the
                    // row is removed, so the removal cannot change which note the event carries.
                    RoomEventBus.NoteEvent event = new RoomEventBus.NoteEvent();
                    event.content = noteContent;
                    RoomEventBus.postUiEvent(event);

                    // The position comes from the adapter's click handler, which skips negative
                    // positions, so it indexes the current list.
                    adapter.removeNote(position);
            }
        });
        adapter.updateStatus(new StatusInfo());
    }

    //订阅消息
    private void subscribeNoteEvents() {
        // Only NoteHistoryEvent passes the filter, which keeps the cast in onNoteHistory valid.
        Disposable disposable = RoomEventBus.getRoomEvents()
                .filter(new Predicate<RoomEventBus.RoomEvent>() {
                    @Override public boolean test(RoomEventBus.RoomEvent roomEvent) throws Exception {
                        return roomEvent instanceof RoomEventBus.NoteHistoryEvent;
                    }
                })
                .subscribeWith(new ResourceHelper.AutoDisposeObserver<RoomEventBus.RoomEvent>() {
                    @Override public void onNext(RoomEventBus.RoomEvent roomEvent) {
                        onNoteHistory(roomEvent);
                    }

                    private void onNoteHistory(RoomEventBus.RoomEvent roomEvent) {
                        RoomEventBus.NoteHistoryEvent event = (RoomEventBus.NoteHistoryEvent)roomEvent;
                        // Each event replaces the whole list. setNotes sorts event.noteList in
                        // place and keeps that same list, so later taps remove items from it.
                        adapter.setNotes(event.noteList);
                    }
                });
        disposables.add(disposable);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Disposing stops history events from calling setNotes on the adapter after the screen is
        // gone.
        disposables.dispose();
    }

}
