/*
 * Lets the user choose two users for a PK contest in a room, filling an "owner" slot and a
 * "partner" slot, pick a duration and submit the request. onCreate reads the room id, wires every
 * control, subscribes to room events and then posts a room info request. The RoomInfoEvent reply
 * fills the binding and the seat grid. Tapping a slot sets pickTarget and turns pick mode on;
 * tapping the room owner or a seated user then fills that slot and turns pick mode off. The
 * binding holds the chosen users, room info, duration and pick mode, and the start button sends
 * them to the view model, whose result closes the activity.
 */
package cn.alvezo.im.app.room.pk;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.valdevia.library.refresh.RecyclerRefreshHelper;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.CreatePkActivityBinding;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.model.RoomViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

@Route(path = "roomV2/activity/createPK")
public class CreatePKActivity extends BaseActivity {

    /**
     * Holds the room event subscription so that onDestroy can dispose it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private CreatePkActivityBinding binding;
    private PkVoiceAdapter userAdapter;

    private RoomViewModel viewModel;

    private String roomId;

    /**
     * Which slot the next pick fills: 1 means owner, 2 means partner and 0 means none; the pick
     * handlers send every value other than 1 to the partner slot.
     */
    private int pickTarget = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.room_activity_create_pk);

        Bundle arguments = getIntent().getExtras();
        // Without extras there is no room id to work with, so the screen closes at once.
        if (arguments == null) {
            finish();
            return;
        }

        roomId = arguments.getString("roomId");

        viewModel = ViewModelProviders.of(this).get(RoomViewModel.class)
                .init(RelationshipStore.getMusicRoomRepository(), ViewModelFactory.getInstance());

        // Each init method only registers a listener on the binding; nothing runs until the user
        // taps.
        initCloseButton();
        initBlueButton();
        initRedButton();
        initClearButton();
        initRoomOwnerButton();
        initVoiceList();
        initDurationButton();
        initStartButton();

        // Both observers are set up before the request is posted below, so a reply that the bus
        // delivers right away is not missed.
        observeRoomEvents();
        observeCreateResult();

        // The loading indicator is hidden only by a RoomInfoEvent that has needUpdate set.
        showLoading();
        RoomEventBus.RoomInfoRequestEvent roomInfoRequest = new RoomEventBus.RoomInfoRequestEvent();
        roomInfoRequest.roomId = roomId;
        RoomEventBus.postUiEvent(roomInfoRequest);

        // Starting duration, used until the time picker replaces it.
        binding.setPkDuration(30);
    }

    private void initCloseButton() {
        binding.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The listener registered through setOwnerClickListener arms picking for the owner slot. The
     * back button cancels the armed state.
     */
    private void initBlueButton() {
        binding.setOwnerClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTarget = 1;
                binding.setPkEnabled(true);
            }
        });
    }

    private void initRedButton() {
        binding.setPartnerClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTarget = 2;
                binding.setPkEnabled(true);
            }
        });
    }

    private void initClearButton() {
        binding.setPickAgainClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTarget = 0;
                binding.setPkEnabled(false);
            }
        });
    }

    private void initRoomOwnerButton() {
        binding.setRoomOwnerClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Room info arrives asynchronously, so the owner can't be picked before the first
                // RoomInfoEvent.
                RoomV2InfoBean roomInfo = binding.getRoomInfo();
                if (roomInfo == null) {
                    return;
                }

                // A user already in either slot can't be picked again, so one person never fills
                // both slots; such a tap leaves pick mode on.
                if (binding.getOwnerInfo() != null && binding.getOwnerInfo().guid.equals(roomInfo.owner.guid)) {
                    return;
                }

                if (binding.getPartnerInfo() != null && binding.getPartnerInfo().guid.equals(roomInfo.owner.guid)) {
                    return;
                }

                // Turning pick mode off before filling the slot ends the selection after one pick.
                binding.setPkEnabled(false);
                // With pickTarget at 1 the owner slot is filled; 2, and also 0, fill the partner
                // slot.
                if (pickTarget == 1) {
                    binding.setOwnerInfo(roomInfo.owner);
                } else {
                    binding.setPartnerInfo(roomInfo.owner);
                }
            }
        });
    }

    private void initVoiceList() {
        // Lays the seats out four to a row.
        binding.memberList.setLayoutManager(new GridLayoutManager(this, 4));
        binding.memberList.addItemDecoration(new SpaceItemDecoration(this));
        userAdapter = new PkVoiceAdapter();
        userAdapter.setRecyclerView(binding.memberList);
        userAdapter.updateStatus(new StatusInfo());
        userAdapter.setItemClickListener(new RecyclerRefreshHelper.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerRefreshHelper.ClickableItemHolder holder) {
                // Maps the tapped grid cell back to its seat through the adapter position.
                RoomV2VoiceInfoBean voiceInfo = userAdapter.getVoice(holder.getAdapterPosition());
                // An empty seat has no user, so the tap is ignored.
                if (voiceInfo.user == null) {
                    return;
                }

                if (binding.getOwnerInfo() != null && binding.getOwnerInfo().guid.equals(voiceInfo.user.guid)) {
                    return;
                }

                if (binding.getPartnerInfo() != null && binding.getPartnerInfo().guid.equals(voiceInfo.user.guid)) {
                    return;
                }

                // Same rules as the room owner button: duplicates are refused, pick mode ends, and
                // pickTarget 1 fills the owner slot while any other value fills the partner slot.
                binding.setPkEnabled(false);
                if (pickTarget == 1) {
                    binding.setOwnerInfo(voiceInfo.user);
                } else {
                    binding.setPartnerInfo(voiceInfo.user);
                }
            }
        });
    }

    private void initDurationButton() {
        binding.setDurationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(CreatePKActivity.this)
                        .setListener(new TimePickerDialog.TimeSelectListener() {
                            @Override
                            public void onTimeSelected(int pkDuration) {
                                // The picked value becomes the duration sent with createPk.
                                binding.setPkDuration(pkDuration);
                            }
                        }).show();
            }
        });
    }

    private void initStartButton() {
        binding.setStartPkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomV2UserInfoBean owner = binding.getOwnerInfo();
                RoomV2UserInfoBean partner = binding.getPartnerInfo();
                // Both slots must be filled; the toast asks the user to choose two users on the
                // mic.
                if (owner == null || partner == null) {
                    showToast("请选择两位麦上用户");
                    return;
                }

                // Sends each side's guid, name and VIP level, plus the chosen duration, to the
                // view model; the answer arrives through getPkResult.
                viewModel.createPk(roomId, owner.guid, owner.name, owner.vipLevel,
                        partner.guid, partner.name, partner.vipLevel, binding.getPkDuration());
            }
        });
    }

    private void observeRoomEvents() {
        //  处理房间基本信息
        Disposable roomInfoDisposable = RoomEventBus.getRoomEvents()
                .filter(new Predicate<RoomEventBus.RoomEvent>() {
                    @Override
                    public boolean test(RoomEventBus.RoomEvent event) throws Exception {
                        return isRoomInfoEvent(event);
                    }

                    private boolean isRoomInfoEvent(RoomEventBus.RoomEvent event) throws Exception {
                        return event instanceof RoomEventBus.RoomInfoEvent;
                    }
                })
                .map(new Function<RoomEventBus.RoomEvent, RoomEventBus.RoomInfoEvent>() {
                    @Override
                    public RoomEventBus.RoomInfoEvent apply(RoomEventBus.RoomEvent event) throws Exception {
                        return (RoomEventBus.RoomInfoEvent) event;
                    }
                })
                .subscribeWith(new ResourceHelper.AutoDisposeObserver<RoomEventBus.RoomInfoEvent>() {
                    @Override
                    public void onNext(RoomEventBus.RoomInfoEvent event) {
                        handleRoomInfo(event);
                    }

                    private void handleRoomInfo(RoomEventBus.RoomInfoEvent event) {
                        // A reply without needUpdate is fatal only before any room info has
                        // arrived; once info is shown, such a reply is ignored and the current
                        // data stays.
                        if (!event.needUpdate) {
                            if (binding.getRoomInfo() == null) {
                                showToast("获取房间信息失败");
                                finish();
                            }
                            return;
                        }

                        hideLoading();
                        // A needUpdate reply that carries no room info also closes the screen.
                        if (event.roomInfo == null) {
                            showToast("获取房间信息失败");
                            finish();
                            return;
                        }

                        binding.setRoomInfo(event.roomInfo);
                        // The seat grid is handed the same room info that the binding shows.
                        userAdapter.setRoomInfo(event.roomInfo);
                        userAdapter.updateStatus(new StatusInfo());

                        //  重置选取的项目
                        if (binding.getOwnerInfo() != null &&
                                event.roomInfo.findMemberById(binding.getOwnerInfo().guid) == null) {
                            // A chosen user whom findMemberById no longer finds in the room is
                            // dropped from the slot; the same check runs for the partner below.
                            binding.setOwnerInfo(null);
                        }
                        if (binding.getPartnerInfo() != null &&
                                event.roomInfo.findMemberById(binding.getPartnerInfo().guid) == null) {
                            binding.setPartnerInfo(null);
                        }
                    }
                });
        disposables.add(roomInfoDisposable);
    }

    private void observeCreateResult() {
        viewModel.getPkResult().observe(this, new BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean bean) {
                // RESULT_OK tells the calling screen that the PK was created.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            protected void onFailure(StatusInfo what) {
                // Failure keeps the screen open, so the user can change the picks and try again.
                showStatusMessage(what);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the room event subscription so the bus no longer calls into a finished activity.
        disposables.dispose();
    }

    @Override
    public void onBackPressed() {
        if (binding.isPkEnabled()) {
            binding.setPkEnabled(false);
            return;
        }

        super.onBackPressed();
    }
}
