/*
 * Hosts the room member screen: it reads room and role details from the launch extras, builds the
 * list adapter, and lets that adapter load pages through a RefreshTask that asks RoomViewModel for
 * data. Results come back through LiveData observers that set data and status on the adapter, and
 * kick results remove rows. Events from RoomEventBus close the screen when the room is left and
 * update the manager role. The adapter must exist before its listener and the observers are
 * attached, so onCreate runs the setup steps in that order and starts the first load last.
 */
package cn.alvezo.im.app.room.member.normal;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.valdevia.library.refresh.RefreshTask;
import cn.valdevia.library.router.Router;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.room.R2;
import cn.alvezo.im.app.room.binding.NormalMemberListBinding;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.im.app.room.model.RoomViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.RoomV2MemberListBean;
import cn.alvezo.library.repository.bean.RoomV2UserInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.ResourceHelper.AutoDisposeObserver;
import cn.alvezo.library.resource.widget.AlertDialog;
import cn.alvezo.library.util.StringUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

@cn.valdevia.library.router.annotation.Route(path = "roomV2/activity/memberList")
public class NormalMemberListActivity extends BaseActivity {
    /**
     * Request code for the user page opened from a row; onActivityResult reloads the list only for
     * results under this code.
     */
    private static final int requestCode = 1;
    
    private String roomId;
    private String roomType;
    private String roomOwnerUserId;
    private String roomManagerUserId;
    /**
     * Current search text; when it is non-empty, loads use the keyword query instead of the paged
     * lists.
     */
    private String searchKeyword;
    /**
     * In select mode, a row tap returns that member's id to the caller, and loads use the audience
     * list.
     */
    private boolean selectMode;
    
    private NormalMemberListBinding binding;
    private RoomViewModel viewModel;
    private CompositeDisposable disposables;
    
    private MemberListAdapter adapter;
    
    /**
     * Created with the instance rather than in onCreate, so it exists even when onCreate finishes
     * early; onDestroy disposes it unconditionally.
     */
    public NormalMemberListActivity() {
        disposables = new CompositeDisposable();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R2.layout.room_activity_normal_member_list);
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing identifies the room, so the screen closes before any setup or
        // loading.
        if (bundle == null) {
            finish();
            return;
        }
        roomId = bundle.getString("roomId");
        selectMode = bundle.getBoolean("selectMode");
        // Room type defaults to "1" when the extra is absent; the adapter compares it with "2" to
        // pick role labels.
        roomType = bundle.getString("roomType", "1");
        roomOwnerUserId = bundle.getString("roomOwnerUserId");
        roomManagerUserId = bundle.getString("roomManagerUserId");
        binding.setKeyword(bundle.getString("title"));
        viewModel = ViewModelProviders.of(this).get(RoomViewModel.class).init(RelationshipStore.getMusicRoomRepository(), ViewModelFactory.getInstance());
        setupBackButton();
        setupSearch();
        setupList();
        setupItemActions();
        observeMembers();
        observeMemberUpdates();
        observeFinishEvents();
        observeManagerEvents();
        // Runs last, after the adapter, its listener and all observers exist.
        adapter.refresh();
    }
    
    private void setupBackButton() {
        binding.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    
    private void setupSearch() {
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action or a hardware Enter key. Because && binds
                // tighter than ||, the key code is read only when an event exists.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // A hardware key fires for both press and release. Acting only on ACTION_UP,
                    // or when no event is given, keeps one search per press, while returning true
                    // consumes both.
                    if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                        searchKeyword = binding.etSearch.getText().toString().trim();
                        binding.setCheckable(StringUtils.isNotEmpty(searchKeyword));
                        // The adapter is reloaded so the list is fetched again with the new
                        // keyword; a keyword that is blank after trim falls back to the normal
                        // list.
                        adapter.reload();
                        hideKeyboard();
                    }
                    return true;
                }
                return false;
            }
        });
        binding.setOnSearchClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchKeyword = binding.etSearch.getText().toString().trim();
                binding.setCheckable(StringUtils.isNotEmpty(searchKeyword));
                adapter.reload();
                hideKeyboard();
            }
        });
        binding.setOnClearClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing sets the keyword to null, so the next load goes back to the paged list
                // for the current mode.
                searchKeyword = null;
                binding.etSearch.setText("");
                binding.setCheckable(false);
                adapter.reload();
                hideKeyboard();
            }
        });
    }
    
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; in that case the keyboard is left as it is.
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(), 0);
    }
    
    private void setupList() {
        binding.rvMembers.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMembers.addItemDecoration(new MemberDividerDecoration(this));
        // The signed-in user's guid comes from the account provider found through the router and
        // is passed to the adapter for its kick permission checks.
        AccountService accountService = (AccountService) Router.getInstance().build("account/provider/account").navigation();
        UserInfoBean userInfo = accountService.getLoginInfo(this).user;
        adapter = new MemberListAdapter(roomType,roomOwnerUserId ,roomManagerUserId, userInfo.guid);
        adapter.setRefreshLayout(binding.refreshLayout);
        adapter.setRecyclerView(binding.rvMembers);
        // execute returns the Disposable of the request it starts; finish receives such an object
        // back and disposes it, cancelling that request.
        adapter.setRefreshTask(new RefreshTask() {
            @Override
            public Object execute() {
                return createTask();
            }
            @Override
            public void finish(Object disposable) {
                dispose((Disposable) disposable);
            }
            public Disposable createTask() {
                // A keyword searches by key without a page. Otherwise, select mode loads the
                // audience list and normal mode the member list, both at the adapter's current
                // page.
                if (StringUtils.isNotEmpty(searchKeyword)) {
                    return viewModel.loadRoomMembersByKey(searchKeyword);
                }
                else {
                    if (selectMode) return viewModel.loadAudienceList(adapter.getPage());
                    else return viewModel.loadRoomMemberList(adapter.getPage());
                }
            }
            public void dispose(Disposable disposable) {
                disposable.dispose();
            }
        });
    }
    
    private void setupItemActions() {
        adapter.setListener(new MemberListAdapter.MemberActionListener() {
            @Override
            public void onMemberClick(final RoomV2UserInfoBean member) {
                if (selectMode) {
                    // The result carries every extra this screen was started with plus the chosen
                    // userId, so the caller can match it to its request.
                    Intent data = new Intent();
                    data.putExtras(getIntent());
                    data.putExtra("userId", member.guid);
                    setResult(RESULT_OK, data);
                    finish();
                }
                else {
                    // Opens the user's page for a result; RESULT_OK from there reloads this list
                    // in onActivityResult.
                    Router.getInstance().build("dynamic/activity/userDynamicList").withString("userId", member.guid).navigationForResult(NormalMemberListActivity.this, requestCode);
                }
            }
            
            @Override
            public void onMemberKick(final RoomV2UserInfoBean member) {
                new AlertDialog(NormalMemberListActivity.this)
                        .setMessage("你确定要将" + member.getDisplayName() + "踢出房间？")
                        .setNegativeButtonRes(R2.string.cancel, null)
                        .setPositiveButtonRes(R2.string.confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The login user is read again when the kick is confirmed and
                                // passed with the room id and the target's guid to the kick
                                // request.
                                AccountService accountService = (AccountService) Router.getInstance().build("account/provider/account").navigation();
                                UserInfoBean userInfo = accountService.getLoginInfo(NormalMemberListActivity.this).user;
                                viewModel.kickOutUser(roomId, member.guid, userInfo);
                            }
                        }).show();
            }
        });
    }
    
    private void observeMembers() {
        viewModel.getMemberListResult().observe(this, new cn.alvezo.library.basic.model.BeanPresenter<RoomV2MemberListBean>(this) {
            @Override
            protected void onSuccess(RoomV2MemberListBean t) {
                // Success replaces the adapter data with the bean and applies the status it
                // carries; failure only updates the status.
                adapter.setData(t);
                adapter.updateStatus(t.status);
            }
            
            @Override
            protected void onStart() {
            
            }
            
            @Override
            protected void onFailure(StatusInfo statusInfo) {
                adapter.updateStatus(statusInfo);
            }
            
            @Override
            protected void onComplete() {
            
            }
        });
    }
    
    private void observeMemberUpdates() {
        viewModel.getKickOutResult().observe(this, new cn.alvezo.library.basic.model.BeanPresenter<BasicBean>(this) {
            @Override
            protected void onSuccess(BasicBean t) {
                // The kick result's extra is passed as the member id to removeMember, which drops
                // the matching row if it is still listed.
                adapter.removeMember(t.extra);
            }
            
            @Override
            protected void onFailure(StatusInfo statusInfo) {
                showFailureMessage(statusInfo);
            }
        });
    }
    
    private void observeFinishEvents() {
        Disposable disposable = RoomEventBus.getRoomEvents()
                .filter(new Predicate<RoomEventBus.RoomEvent>() {
                    @Override
                    public boolean test(RoomEventBus.RoomEvent event) throws Exception {
                        // The filter admits only RoomLeftEvent instances, so the cast in the map
                        // step below cannot fail.
                        return event instanceof RoomEventBus.RoomLeftEvent;
                    }
                })
                .map(new Function<RoomEventBus.RoomEvent, RoomEventBus.RoomLeftEvent>() {
                    @Override
                    public RoomEventBus.RoomLeftEvent apply(RoomEventBus.RoomEvent roomEvent) throws Exception {
                        return (RoomEventBus.RoomLeftEvent) roomEvent;
                    }
                })
                .subscribeWith(new AutoDisposeObserver<RoomEventBus.RoomLeftEvent>() {
                    @Override
                    public void onNext(RoomEventBus.RoomLeftEvent leftEvent) {
                        // Closes after leaving a room that is this room, or that is not named at
                        // all.
                        if (leftEvent.isSuccess && (leftEvent.message == null || leftEvent.message.equals(roomId))) {
                            finish();
                        }
                    }
                });
        // Kept so that onDestroy disposes this subscription together with the manager event
        // subscription.
        disposables.add(disposable);
    }
    
    private void observeManagerEvents() {
        Disposable disposable = RoomEventBus.getRoomEvents()
                .filter(new Predicate<RoomEventBus.RoomEvent>() {
                    @Override
                    public boolean test(RoomEventBus.RoomEvent event) throws Exception {
                        return event instanceof RoomEventBus.ManagerChangeEvent;
                    }
                })
                .map(new Function<RoomEventBus.RoomEvent, RoomEventBus.ManagerChangeEvent>() {
                    @Override
                    public RoomEventBus.ManagerChangeEvent apply(RoomEventBus.RoomEvent roomEvent) throws Exception {
                        return (RoomEventBus.ManagerChangeEvent) roomEvent;
                    }
                })
                .subscribeWith(new AutoDisposeObserver<RoomEventBus.ManagerChangeEvent>() {
                    @Override
                    public void onNext(RoomEventBus.ManagerChangeEvent event) {
                        // The new manager id is taken when hasManager is set. Otherwise the manager
                        // role is cleared. All rows are then rebound so role labels and kick buttons
                        // update.
                        if (event.hasManager) {
                            adapter.setManagerUserId(event.managerUserId);
                        } else {
                            adapter.setManagerUserId(null);
                        }
                        adapter.notifyDataChanged();
                    }
                });
        disposables.add(disposable);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results under this screen's own request code are handled here and not passed to super;
        // any other code goes to super.
        if (requestCode == NormalMemberListActivity.requestCode) {
            if (resultCode == RESULT_OK) {
                adapter.reload();
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the container ends both RoomEventBus subscriptions, so their events no longer
        // reach this destroyed screen.
        disposables.dispose();
    }
}
