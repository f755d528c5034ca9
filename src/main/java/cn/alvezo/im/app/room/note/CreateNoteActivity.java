/*
 * Screen for writing a short note and sending it to chosen members of a room, identified by the
 * roomId extra. It asks for room data by posting a RoomInfoRequestEvent on RoomEventBus, then
 * listens on the same bus for RoomInfoEvent replies, which feed a MemberSelectAdapter grid of
 * eight seats. Seat taps, the select-all toggle and typing each recompute two binding flags from
 * the adapter's selection count, the note text and the stored roomInfo. Sending goes through
 * RoomViewModel.sendNote, and the activity closes once the observed note result reports success.
 */
package cn.alvezo.im.app.room.note;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.room.R2;
import cn.alvezo.im.app.room.binding.CreateNoteBinding;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.model.RoomViewModel;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;

@Route(path = "roomV2/activity/createNote")
public class CreateNoteActivity extends BaseActivity {

    private MemberSelectAdapter memberAdapter;
    private CreateNoteBinding binding;
    private String roomId;
    private RoomViewModel viewModel;
    /**
     * Latest room data from a RoomInfoEvent. It is null until the first one arrives, and
     * onRoomInfo uses that null to tell whether any room data was ever received.
     */
    private RoomV2InfoBean roomInfo;

    /**
     * Holds the event-bus subscription so onDestroy can dispose it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R2.layout.room_activity_create_note);

        Bundle data = getIntent().getExtras();
        // Without extras there is no roomId, so the screen closes before any view model or
        // subscription is created.
        if(data == null) {
            finish();
            return;
        }

        roomId = data.getString("roomId");

        // The view model is scoped to this activity, and init gives it the room repository and the
        // factory. Both sendNote and getNoteResult below go through it.
        viewModel = ViewModelProviders.of(this).get(RoomViewModel.class).init(RelationshipStore.getMusicRoomRepository(), ViewModelFactory.getInstance());

        setupCloseButton();
        setupSendButton();
        setupTextWatcher();
        setupSelectAllButton();

        // The grid is built before subscribeRoomInfo, because onRoomInfo hands each room update to
        // memberAdapter.
        setupMemberGrid();
        setupHistoryButton();

        subscribeRoomInfo();
        subscribeRequestResults();

        // Both subscriptions exist before this request is posted, so a RoomInfoEvent sent in reply
        // reaches onRoomInfo.
        RoomEventBus.RoomInfoRequestEvent roomInfoRequest = new RoomEventBus.RoomInfoRequestEvent();
        roomInfoRequest.roomId = roomId;
        RoomEventBus.postUiEvent(roomInfoRequest);
    }

    //设置关闭按钮
    private void setupCloseButton() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //设置发送按钮点击事件
    private void setupSendButton() {
        binding.setSubmitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so input of only spaces counts as empty and is
                // rejected.
                String noteText = binding.noteEdit.getText().toString().trim();
                if(StringUtils.isEmpty(noteText)) {
                    showToast("请输入内容");
                    return;
                }
                // getSelectedUsers skips selected seats whose user is null, so this list can be
                // empty even when getSelectedCount is not zero.
                ArrayList<RoomV2UserInfoBean> receivers = memberAdapter.getSelectedUsers();
                if(receivers.isEmpty()) {
                    showToast("请选择发送的对象");
                    return;
                }
                // Nothing finishes here; the screen closes only when the note result observed in
                // subscribeRequestResults succeeds.
                viewModel.sendNote(roomId, noteText, receivers);
            }
        });
    }

    //更新字数提示, 并刷新发送按钮的状态
    private void setupTextWatcher() {
        binding.noteEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The counter uses the untrimmed length, so typing "hi " shows "3/12个字".
                binding.setNoteText(s.length()+"/12个字");
                // The loading flag is true only when the box holds text and at least one seat is
                // selected. The same expression is recomputed after every selection change.
                binding.setLoading(binding.noteEdit.length() > 0 && memberAdapter.getSelectedCount() > 0);
            }
        });
        // Sets the starting counter, because afterTextChanged fires only once the user types.
        binding.setNoteText("0/12个字");
    }

    //设置选择全部按钮
    private void setupSelectAllButton() {
        binding.checkGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visible flag doubles as the all-selected state. If it is set, the tap clears
                // everything; otherwise it selects every occupied seat among member indexes 1 to
                // 8.
                if(binding.getVisible()) {
                    memberAdapter.clearSelection();
                } else {
                    memberAdapter.selectAll();
                }
                //如果当前选中的人数不为0 并且当前选中的人数就等于麦的人数, 就展示全部选中
                binding.setVisible(memberAdapter.getSelectedCount() != 0 && memberAdapter.getSelectedCount() == roomInfo.countOccupiedSeats());
                binding.setLoading(binding.noteEdit.length() > 0 && memberAdapter.getSelectedCount() > 0);
            }
        });
    }

    //设置聊天麦的Grid显示
    private void setupMemberGrid() {
        // Four columns, so the adapter's eight seat cells form two rows of four.
        binding.voiceMemberList.setLayoutManager(new GridLayoutManager(this, 4));
        binding.voiceMemberList.addItemDecoration(new SpacingItemDecoration(this));
        // A zero change duration makes the notifyItemChanged calls from seat taps redraw the check
        // state at once, with no crossfade.
        binding.voiceMemberList.getItemAnimator().setChangeDuration(0);

        memberAdapter = new MemberSelectAdapter();
        memberAdapter.setRecyclerView(binding.voiceMemberList);
        // An empty StatusInfo is applied while getDataCount is still 0, before any room data
        // exists.
        memberAdapter.updateStatus(new StatusInfo());

        /**
         * 麦选中发生改变的时候调用
          */
        memberAdapter.setSelectionListener(new MemberSelectAdapter.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged() {
                // Example: if countOccupiedSeats() returns 5 and all 5 occupied seats are
                // selected, 5 == 5 sets the flag; deselecting one gives 4 and clears it.
                binding.setVisible(memberAdapter.getSelectedCount() != 0 && memberAdapter.getSelectedCount() == roomInfo.countOccupiedSeats());
                binding.setLoading(binding.noteEdit.length() > 0 && memberAdapter.getSelectedCount() > 0);
            }
        });
    }

    //设置查看历史消息的按钮
    private void setupHistoryButton() {
        binding.setHistoryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the history screen on top of this one; finish is not called, so this
                // screen stays underneath.
                Router.getInstance().navigate("roomV2/activity/noteHistory").start(CreateNoteActivity.this);
            }
        });
    }

    //接听房间数据,对用户状态改变的时候
    private void subscribeRoomInfo() {
        // Only RoomInfoEvent instances pass the filter, so the casts in map and onNext cannot
        // fail.
        Disposable disposable = RoomEventBus.getRoomEvents()
                .filter(new Predicate<RoomEventBus.RoomEvent>() {
                    @Override public boolean test(RoomEventBus.RoomEvent roomEvent) throws Exception {
                        return roomEvent instanceof RoomEventBus.RoomInfoEvent;
                    }
                })
                .map(new Function<RoomEventBus.RoomEvent, RoomEventBus.RoomInfoEvent>() {
                    @Override public RoomEventBus.RoomInfoEvent apply(RoomEventBus.RoomEvent input) throws Exception {
                        return (RoomEventBus.RoomInfoEvent)input;
                    }
                })
                .subscribeWith(new ResourceHelper.AutoDisposeObserver<RoomEventBus.RoomEvent>() {
                    @Override public void onNext(RoomEventBus.RoomEvent roomEvent) {
                        onRoomInfo((RoomEventBus.RoomInfoEvent)roomEvent);
                    }

                    private void onRoomInfo(RoomEventBus.RoomInfoEvent roomEvent) {
                        // An event with needUpdate false leaves existing data alone. It matters
                        // only when nothing has been received yet, and in that case the screen
                        // gives up.
                        if(!roomEvent.needUpdate) {
                            if(roomInfo == null) {
                                showToast("获取房间信息失败");
                                finish();
                            }
                            return;
                        }
                        if(roomEvent.roomInfo == null) {
                            showToast("获取房间信息失败");
                            finish();
                            return;
                        }
                        // The adapter's setRoomInfo also drops selections of seats that are now
                        // empty before redrawing, so the count used below is already pruned.
                        roomInfo = roomEvent.roomInfo;
                        memberAdapter.setRoomInfo(roomEvent.roomInfo);
                        memberAdapter.updateStatus(new StatusInfo());
                        binding.setVisible(memberAdapter.getSelectedCount() > 0 && memberAdapter.getSelectedCount() == roomInfo.countOccupiedSeats());
                    }
                });

        disposables.add(disposable);
    }

    /**
     * On success the screen closes. On failure the status message is shown and the text and
     * selection stay, so the user can send again.
     */
    private void subscribeRequestResults() {
        viewModel.getNoteResult().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean userInfo) {
               finish();
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showStatusMessage(status);
           }
        });
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Disposing stops room events from reaching onRoomInfo, which would otherwise touch the
        // binding and adapter of a destroyed screen.
        disposables.dispose();
    }
}
