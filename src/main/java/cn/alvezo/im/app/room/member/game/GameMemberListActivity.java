/*
 * Paged member list for a room. It serves for browsing and, in select mode, for acting on members.
 * onCreate reads roomId, selectMode, filterType, voiceIndex and isOwner from the extras and builds
 * the adapter, whose RefreshTask loads one of three lists according to the binding's role. It then
 * attaches LiveData observers for the list and for each member action, plus two RoomEventBus
 * subscriptions. Row actions go through initMemberActions. Browsing opens a user's dynamic list,
 * while select mode kicks, invites or accepts depending on the role and voiceIndex. The bus
 * subscriptions are collected in one CompositeDisposable that onDestroy disposes.
 */
package cn.alvezo.im.app.room.member.game;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.GameMemberListBinding;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.model.RoomViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.RoomV2MemberListBean;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.repository.bean.RoomV2VoiceInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

@Route(path = "roomV2/activity/gameMemberList")
public class GameMemberListActivity extends BaseActivity {
    private RoomViewModel roomViewModel;
    private GameMemberListBinding binding;
    private MemberListAdapter adapter;
    /**
     * Holds only the RoomEventBus subscriptions. LiveData observers are tied to the activity
     * lifecycle instead.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private String roomId;
    private boolean selectMode;
    private int filterType;
    private boolean isOwner;
    private int voiceIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.room_activity_game_member_list);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }

        roomId = bundle.getString("roomId");
        selectMode = bundle.getBoolean("selectMode");
        // -1 means no filter was passed, and it is mapped to filter 0 below.
        filterType = bundle.getInt("filterType", -1);
        // Integer.MIN_VALUE marks that no voice slot was passed. onSelect then skips the accept
        // branch.
        voiceIndex = bundle.getInt("voiceIndex", Integer.MIN_VALUE);
        // isOwner becomes the adapter's selectMode. Kick icons and the adapter's row-tap routing
        // therefore follow isOwner, while this activity's onSelect checks its own selectMode flag.
        isOwner = bundle.getBoolean("isOwner");

        roomViewModel = ViewModelProviders.of(this)
                .get(RoomViewModel.class)
                .init(RelationshipStore.getMusicRoomRepository(), ViewModelFactory.getInstance());

        // initList must run before initMemberActions and before the filter setup below, because it
        // creates the adapter that both use.
        initBackClick();
        initFilterClick();
        initList();
        initMemberActions();
        observeMemberList();
        observeMemberUpdates();
        observeMemberEvents();
        observeVoiceEvents();
        observeFinishEvents();

        // The binding's role is the active filter: load() and onSelect branch on it,
        // while the adapter's filterType only drives how rows are drawn. Both are set to the same
        // value.
        if (filterType == -1) {
            binding.setRole(0);
            adapter.setFilterType(0);
        } else {
            binding.setRole(filterType);
            adapter.setFilterType(filterType);
        }

        // reload starts the first page load through the RefreshTask set in initList.
        adapter.reload();
    }

    private void initBackClick() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initFilterClick() {
        binding.setFilterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the current filterType so it can mark the active option.
                new FilterDialog(GameMemberListActivity.this)
                        .setFilterType(filterType)
                        .setListener(new FilterDialog.OptionListener() {
                            @Override
                            public void onOptionSelected(int index) {
                                // Role and adapter filter are updated together, then the list
                                // reloads under the new filter.
                                filterType = index;
                                // The filterType field is updated as well, so the next dialog
                                // opens on this choice.
                                binding.setRole(index);
                                adapter.setFilterType(index);
                                adapter.reload();
                            }
                        })
                        .show();
            }
        });
    }

    private void initList() {
        binding.memberList.setLayoutManager(new LinearLayoutManager(this));
        binding.memberList.addItemDecoration(new DividerItemDecoration(this));

        // The adapter is created before any refresh wiring, because every setter below is called
        // on it.
        adapter = new MemberListAdapter(isOwner);

        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.memberList);
        // execute returns the Disposable of the started request. finish gets that object back and
        // disposes it, which ends the request when the refresh completes or is cancelled.
        adapter.setRefreshTask(new RefreshTask() {

            public void dispose(Disposable disposable) {
                disposable.dispose();
            }

            @Override
            public void finish(Object disposable) {
                dispose((Disposable) disposable);
            }

            @Override
            public Disposable execute() {
                // Host (0) loads all members, speaker (1) the audience list, and any other role
                // the host-request list.
                if (binding.getRole() == 0) {
                    // adapter.getPage() supplies the page number. The loaded data reaches the
                    // adapter through the getMemberListResult observer, not through this return
                    // value.
                    return roomViewModel.loadRoomMemberList(adapter.getPage());
                } else if (binding.getRole() == 1) {
                    return roomViewModel.loadAudienceList(adapter.getPage());
                } else {
                    return roomViewModel.loadHostRequestList(adapter.getPage());
                }
            }
        });
    }


    private void initMemberActions() {
        adapter.setListener(new MemberListAdapter.MemberActionListener() {
            @Override
            public void onSelect(RoomV2UserInfoBean bean) {
                // Outside select mode a selection just opens the profile. This is also what
                // happens when the adapter, built with isOwner, routes a tap here while this
                // activity is not in select mode.
                if (!selectMode) {
                    onOpenDynamic(bean);
                    return;
                }

                // The logged-in user is fetched on every action and sent as the operator.
                UserInfoBean selfInfo = ((AccountService) Router.getInstance()
                        .build("account/provider/account")
                        .getService())
                        .getLoginInfo(GameMemberListActivity.this)
                        .user;

                // Role 0 takes the member off voice. Role 1 invites them to slot voiceIndex,
                // sending the value as it is. Any other role accepts their request: voiceIndex 1
                // accepts a host request, and any other set index accepts a guest request for that
                // slot. For example, role 2 with voiceIndex 3 calls acceptGuestRequest with slot
                // 3. Role 2 with no voiceIndex does nothing.
                if (binding.getRole() == 0) {
                    roomViewModel.kickOffVoice(roomId, bean.guid, selfInfo);
                } else if (binding.getRole() == 1) {
                    roomViewModel.inviteVoiceIndex(roomId, bean.guid, voiceIndex, selfInfo);
                } else if (voiceIndex != Integer.MIN_VALUE) {
                    if (voiceIndex == 1) {
                        roomViewModel.acceptHostRequest(roomId, bean.guid, selfInfo);
                    } else {
                        roomViewModel.acceptGuestRequest(roomId, bean.guid, voiceIndex, selfInfo);
                    }
                }
            }

            @Override
            public void onOpenDynamic(RoomV2UserInfoBean bean) {
                Router.getInstance()
                        .build("dynamic/activity/userDynamicList")
                        .withString("userId", bean.guid)
                        .navigate(GameMemberListActivity.this);
            }

            @Override
            public void onRemove(RoomV2UserInfoBean bean) {
                UserInfoBean selfInfo = ((AccountService) Router.getInstance()
                        .build("account/provider/account")
                        .getService())
                        .getLoginInfo(GameMemberListActivity.this)
                        .user;

                // Under role 0 the member is kicked out of the room. Under every other role their
                // host request is cancelled.
                if (binding.getRole() == 0) {
                    roomViewModel.kickOutUser(roomId, bean.guid, selfInfo);
                } else {
                    roomViewModel.cancelHostRequest(roomId, bean.guid, selfInfo);
                }
            }
        });
    }

    private void observeMemberList() {
        roomViewModel.getMemberListResult()
                .observe(this, new BeanPresenter<RoomV2MemberListBean>(this) {

                    // Left empty, which replaces whatever the base presenter does when a list
                    // request starts and finishes.
                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onSuccess(RoomV2MemberListBean bean) {
                        // The page is added first, then the bean's own status is shown through the
                        // adapter.
                        adapter.setData(bean);
                        adapter.showStatus(bean.status);
                    }

                    @Override
                    protected void onFailure(StatusInfo status) {
                        adapter.showStatus(status);
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    private void observeMemberUpdates() {
        roomViewModel.getAcceptHostRequestResult()
                .observe(this, new BeanPresenter<RoomV2UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(RoomV2UserInfoBean bean) {
                        // An accepted host request removes that user's row locally without
                        // reloading the list.
                        adapter.removeMember(bean);
                    }

                    @Override
                    protected void onFailure(StatusInfo status) {
                        showFailureMessage(status);
                    }
                });

        roomViewModel.getKickOutResult()
                .observe(this, new BeanPresenter<BasicBean>(this) {
                    @Override
                    protected void onSuccess(BasicBean bean) {
                        // A kick-out reloads the list instead of removing the row locally.
                        adapter.refresh();
                    }

                    @Override
                    protected void onFailure(StatusInfo status) {
                        showFailureMessage(status);
                    }
                });


        roomViewModel.getKickOffVoiceResult()
                .observe(this, new BeanPresenter<BasicBean>(this) {

                    // Success changes nothing in the list. Only failures show a message.
                    @Override
                    protected void onSuccess(BasicBean bean) {

                    }

                    @Override
                    protected void onFailure(StatusInfo status) {
                        showFailureMessage(status);
                    }
                });
    }

    private void observeMemberEvents() {
        roomViewModel.getAcceptGuestRequestResult()
                .observe(this, new BeanPresenter<RoomV2UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(RoomV2UserInfoBean bean) {
                        // An accepted guest request removes the row locally, the same way an
                        // accepted host request does.
                        adapter.removeMember(bean);
                    }

                    @Override
                    protected void onFailure(StatusInfo status) {
                        showFailureMessage(status);
                    }
                });
        roomViewModel.getInviteVoiceIndexResult()
                .observe(this, new BeanPresenter<BasicBean>(this) {
                    @Override
                    protected void onSuccess(BasicBean bean) {
                        // A successful invite reloads the list.
                        adapter.refresh();
                    }

                    @Override
                    protected void onFailure(StatusInfo status) {
                        showFailureMessage(status);
                    }
                });
        roomViewModel.getCancelHostRequestResult()
                .observe(this, new BeanPresenter<BasicBean>(this) {

                    // A cancelled host request leaves the list as it is on success.
                    @Override
                    protected void onSuccess(BasicBean bean) {

                    }

                    @Override
                    protected void onFailure(StatusInfo status) {
                        showFailureMessage(status);
                    }
                });
    }

    private void observeVoiceEvents() {
        // Events are filtered by type and cast by map, but the observer receives them as Object
        // and casts them again.
        Disposable disposable = RoomEventBus.getRoomEvents()
                .filter(new Predicate<RoomEventBus.RoomEvent>() {
                    @Override
                    public boolean test(RoomEventBus.RoomEvent roomEvent) throws Exception {
                        return roomEvent instanceof RoomEventBus.RoomInfoEvent;
                    }
                })
                .map(new Function<RoomEventBus.RoomEvent, RoomEventBus.RoomInfoEvent>() {
                    @Override
                    public RoomEventBus.RoomInfoEvent apply(RoomEventBus.RoomEvent roomEvent) throws Exception {
                        return (RoomEventBus.RoomInfoEvent) roomEvent;
                    }
                })
                .subscribeWith(new ResourceHelper.AutoDisposeObserver() {

                    @Override
                    public void onNext(Object event) {
                        handleRoomInfo(((RoomEventBus.RoomInfoEvent) event));
                    }

                    private void handleRoomInfo(RoomEventBus.RoomInfoEvent event) {
                        // Seated users are dropped only while the audience filter (role 2) is
                        // active.
                        if (binding.getRole() != 2) {
                            return;
                        }

                        if (binding.getRole() != 2) {
                            return;
                        }

                        // Members already seated on a voice slot are dropped from the list
                        for (RoomV2VoiceInfoBean voice : event.roomInfo.members) {
                            // Empty voice slots carry a null user and are skipped. removeMember
                            // ignores users that are not in the list.
                            if (voice.user == null) {
                                continue;
                            }

                            adapter.removeMember(voice.user);
                        }
                    }
                });

        disposables.add(disposable);
    }

    private void observeFinishEvents() {
        Disposable disposable = RoomEventBus.getRoomEvents()
                .filter(new Predicate<RoomEventBus.RoomEvent>() {
                    @Override
                    public boolean test(RoomEventBus.RoomEvent event) throws Exception {
                        return event instanceof RoomEventBus.RoomLeftEvent;
                    }
                })
                .map(new Function<RoomEventBus.RoomEvent, RoomEventBus.RoomLeftEvent>() {
                    @Override
                    public RoomEventBus.RoomLeftEvent apply(RoomEventBus.RoomEvent event) throws Exception {
                        return (RoomEventBus.RoomLeftEvent) event;
                    }
                })
                .subscribeWith(new ResourceHelper.AutoDisposeObserver() {

                    @Override
                    public void onNext(Object event) {
                        handleRoomLeft(((RoomEventBus.RoomLeftEvent) event));
                    }

                    private void handleRoomLeft(RoomEventBus.RoomLeftEvent event) {
                        // Only leaving this room (isSuccess, message the room id) closes the screen. message must be
                        // non-null whenever isSuccess is true, or equals throws.
                        if (event.isSuccess && event.message.equals(roomId)) {
                            GameMemberListActivity.this.finish();
                        }
                    }
                });

        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy. It ends both bus subscriptions so their handlers no longer
        // touch the binding or the adapter.
        disposables.dispose();
    }
}
