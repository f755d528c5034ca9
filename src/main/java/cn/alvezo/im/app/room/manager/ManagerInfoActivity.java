/*
 * Shows one room manager and lets the user add or remove one. onCreate reads roomId and an
 * optional userId from the intent extras, wires the click listeners and subscribes to four
 * LiveData results. With a userId it fetches that user, and the account observer then shows them
 * in manager mode. Four binding flags (addManager, visible, owner, manager) pick which panel is
 * shown, and every click handler and result observer rewrites all of them together. Search shows
 * the first matching user, assign asks to make the shown user a manager, and remove asks for
 * confirmation before sending its request.
 */
package cn.alvezo.im.app.room.manager;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.im.app.room.R;
import cn.alvezo.im.app.room.binding.RoomManagerInfoBinding;
import cn.alvezo.im.app.room.model.RoomViewModel;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.repository.bean.UserListBean;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.widget.AlertDialog;

@Route(path = "roomV2/activity/managerInfo")
public class ManagerInfoActivity extends BaseActivity {

    private RoomViewModel roomViewModel;
    private AccountViewModel accountViewModel;

    private RoomManagerInfoBinding binding;
    private String roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.room_activity_manager_info);

        Bundle bundle = getIntent().getExtras();
        // Without extras there is nothing to show. Returning right after finish() skips the view
        // model, listener and observer setup.
        if (bundle == null) {
            finish();
            return;
        }

        // roomId can be null if the key is missing, and it is passed unchanged to the add and
        // remove requests.
        roomId = bundle.getString("roomId");
        String userId = bundle.getString("userId");

        // The view models are scoped to this activity through ViewModelProviders, but init is
        // still called on every onCreate with the repository and factory.
        roomViewModel = ViewModelProviders.of(this)
                .get(RoomViewModel.class)
                .init(RelationshipStore.getMusicRoomRepository(), ViewModelFactory.getInstance());

        accountViewModel = ViewModelProviders.of(this)
                .get(AccountViewModel.class)
                .init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());

        // Listeners and observers are attached before the initial state is set and before the user
        // fetch below, so the fetch result has an observer waiting for it.
        initBackClick();
        initClearClick();
        initSearchClick();
        initAssignClick();
        initRemoveManagerClick();

        observeAccountInfo();
        observeSearchResults();
        observeAssignResult();
        observeRemoveResult();

        // Without a userId the owner panel opens. With one, every flag starts false and the panel
        // stays blank until observeAccountInfo sets manager to true.
        if (userId == null) {
            binding.setAddManager(false);
            binding.setVisible(false);
            binding.setOwner(true);
            binding.setManager(false);
        } else {
            binding.setAddManager(false);
            binding.setVisible(false);
            binding.setOwner(false);
            binding.setManager(false);
            accountViewModel.fetchUserInfo(userId);
        }
    }

    private void initBackClick() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In add mode, back returns to the owner panel instead of closing the screen.
                if (binding.isAddManager()) {
                    binding.setAddManager(false);
                    binding.setVisible(false);
                    binding.setOwner(true);
                    binding.setManager(false);
                } else {
                    finish();
                }
            }
        });
    }

    private void initClearClick() {
        binding.setAddManagerClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the last keyword and enters add mode. Results stay hidden until a search
                // succeeds.
                binding.keywordInput.setText("");
                binding.setAddManager(true);
                binding.setVisible(false);
                binding.setOwner(false);
                binding.setManager(false);
            }
        });
    }

    private void initSearchClick() {
        binding.setSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is trimmed and page 1 is always requested. An empty keyword is still
                // sent.
                String keyword = binding.keywordInput.getText().toString().trim();
                roomViewModel.loadUserList(keyword, 1);
            }
        });
    }

    private void initAssignClick() {
        binding.setEditClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoBean userInfo = binding.getUserInfo();

                // No user is shown when no search has run or the last search found nobody, so no
                // request is made.
                if (userInfo == null) {
                    return;
                }

                // The logged-in user is looked up through the router's account service on every
                // click and sent as the acting user.
                UserInfoBean selfInfo = ((AccountService) Router.getInstance()
                        .build("account/provider/account")
                        .getService())
                        .getLoginInfo(ManagerInfoActivity.this)
                        .user;

                // The shown user's guid goes with roomId, and the result arrives in
                // observeAssignResult.
                roomViewModel.addManager(userInfo.guid, roomId, selfInfo);
            }
        });
    }

    private void initRemoveManagerClick() {
        binding.setManagerClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final UserInfoBean userInfo = binding.getUserInfo();

                if (userInfo == null) {
                    return;
                }

                // The confirmation dialog puts the user's display name before a line break. The
                // negative button has no listener and only closes the dialog.
                new AlertDialog(ManagerInfoActivity.this)
                        .setMessage("确定将"+userInfo.getDisplayName() + "\n移除管理员列表")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UserInfoBean selfInfo = ((AccountService) Router.getInstance()
                                        .build("account/provider/account")
                                        .getService())
                                        .getLoginInfo(ManagerInfoActivity.this)
                                        .user;

                                // Only the room id and the acting user are sent here. The outcome
                                // is handled in observeRemoveResult.
                                roomViewModel.removeManager(roomId, selfInfo);
                            }
                        })
                        .show();
            }
        });
    }

    private void observeAccountInfo() {
        accountViewModel.getUserInfoLiveData()
                .observe(this, new BeanPresenter<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        // A fetched user is shown in manager mode.
                        binding.setManager(true);
                        binding.setUserInfo(bean);
                    }

                    @Override
                    protected void onFailure(StatusInfo status) {
                        showFailureMessage(status);

                        // A null status or one that cannot be retried closes the screen after the
                        // message. A retryable failure leaves the screen open.
                        if (status == null || !status.isRetryable()) {
                            finish();
                        }
                    }
                });
    }

    private void observeSearchResults() {
        roomViewModel.getUserListResult()
                .observe(this, new BeanPresenter<UserListBean>(this) {
                    @Override
                    protected void onSuccess(UserListBean bean) {
                        // The result area is made visible even when nothing matched. In that case
                        // it shows a null user.
                        binding.setVisible(true);

                        // Only the first match is used. With three matches, the first is shown and
                        // the other two are ignored.
                        if (bean.users.isEmpty()) {
                            binding.setUserInfo((UserInfoBean) null);
                        } else {
                            binding.setUserInfo(bean.users.get(0));
                        }
                    }

                    @Override
                    protected void onFailure(StatusInfo status) {
                        showFailureMessage(status);
                    }
                });
    }

    private void observeAssignResult() {
        roomViewModel.getAddManagerResult()
                .observe(this, new BeanPresenter<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        // A successful assign switches to manager view with the returned user and
                        // leaves the visible flag as it was.
                        binding.setUserInfo(bean);
                        binding.setAddManager(false);
                        binding.setOwner(false);
                        binding.setManager(true);
                    }

                    @Override
                    protected void onFailure(StatusInfo status) {
                        showFailureMessage(status);
                    }
                });
    }

    private void observeRemoveResult() {
        roomViewModel.getRemoveManagerResult()
                .observe(this, new BeanPresenter<UserInfoBean>(this) {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        // After a removal the shown user is cleared and the screen goes back to
                        // the owner panel.
                        binding.setUserInfo((UserInfoBean) null);
                        binding.setAddManager(false);
                        binding.setOwner(true);
                        binding.setManager(false);
                    }

                    @Override
                    protected void onFailure(StatusInfo status) {
                        showFailureMessage(status);
                    }
                });
    }
}
