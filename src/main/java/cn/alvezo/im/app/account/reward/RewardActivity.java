/*
 * Shows the sign-in card and three task lists, and routes each task's action button to another
 * screen or to a request. onCreate asks for sign status and tasks, and onResume asks for tasks
 * again, so task states reload whenever the user comes back from a screen a task opened. Check-in
 * results are merged into the sign info already shown, and a failed first load of sign info or
 * tasks closes the screen. The three adapters share one listener that dispatches on the task's
 * targetType or claims its reward by id.
 */
package cn.alvezo.im.app.account.reward;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.AccountRewardBinding;
import cn.alvezo.im.app.account.model.AccountViewModel;
import cn.alvezo.library.util.StringUtils;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.Achievement;
import cn.alvezo.library.repository.bean.RecommendRoomInfoBean;
import cn.alvezo.library.repository.bean.RewardTaskListBean;
import cn.alvezo.library.repository.bean.RewardUserInfoBean;
import cn.alvezo.library.repository.bean.SignInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;

@Route(path = "account/activity/reward")
public class RewardActivity extends BaseActivity {

    /**
     * Shared request code for every screen a task opens; onActivityResult drops these results,
     * since onResume reloads the tasks anyway.
     */
    private static final int REQUEST_CODE = 1;

    private AccountViewModel viewModel;
    private RewardTaskAdapter noviceAdapter;
    private RewardTaskAdapter growUpAdapter;
    private RewardTaskAdapter dailyAdapter;
    private AccountRewardBinding binding;
    private RewardTaskAdapter.RewardItemListener taskListener = new RewardTaskAdapter.RewardItemListener() {

        @Override
        public void onTaskAction(Achievement achievement) {
            // Types 1 and 9 go to the home screen with FLAG_ACTIVITY_CLEAR_TOP, types 2 to 5 open
            // a screen for a result, and types 6 to 8 start a request whose observer does the
            // navigation. Any other targetType does nothing.
            switch (achievement.targetType) {
                case 1:
                    // With CLEAR_TOP, if the home screen is already in the task, the activities
                    // above it, this one included, are finished and home is shown at turnPosition
                    // 1.
                    Router.getInstance().build("app/activity/home")
                            .withInt("turnPosition", 1)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigate(RewardActivity.this);
                    break;
                case 2: // 去发布动态
                    Router.getInstance()
                            .build("dynamic/activity/publishDynamic")
                            .navigateForResult(RewardActivity.this, REQUEST_CODE);
                    break;
                case 3: // 去完善资料
                    Router.getInstance()
                            .build("account/activity/editAccountInfo")
                            .navigateForResult(RewardActivity.this, REQUEST_CODE);
                    break;
                case 4:
                    Router.getInstance()
                            .build("account/activity/editAccountInfo")
                            .navigateForResult(RewardActivity.this, REQUEST_CODE);
                    break;
                case 5: // 绑定手机号
                    Router.getInstance()
                            .build("account/activity/updateMobile")
                            .navigateForResult(RewardActivity.this, REQUEST_CODE);
                    break;
                case 6:
                    // The result is handled by observeRecommendRoom, which joins a room or falls
                    // back to the home screen.
                    viewModel.fetchRecommendRooms();
                    break;
                case 7:
                    viewModel.fetchRecommendRooms();
                    break;
                case 8:
                    // observeUserInfo opens message/activity/talkInfo with the ids of the returned
                    // user.
                    viewModel.fetchRewardUser();
                    break;
                case 9:
                    Router.getInstance().build("app/activity/home")
                            .withBoolean("newUser", true)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .navigate(RewardActivity.this);
                    break;
            }
        }

        @Override
        public void onTaskClaim(Achievement achievement) {
            // Claims send only the achievement id; targetType plays no part here.
            viewModel.claimReward(achievement.id);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle();

        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_reward);
        viewModel = ViewModelProviders.of(this).get(AccountViewModel.class).init(RelationshipStore.getLibraryRepository(), ViewModelFactory.getInstance());

        // The toolbar is pushed down by the status bar height so it sits below the status bar
        // styled above.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.toolbar.getLayoutParams();
        params.topMargin = ResourceHelper.getStatusBarHeight(this);
        binding.toolbar.setLayoutParams(params);

        initBackButton();
        initClaimButton();
        initTaskLists();

        observeSignInfo();
        observeSignStatus();
        observeTaskList();
        observeTaskListUpdate();
        observeUserInfo();
        observeRecommendRoom();

        // All observers are attached before these first requests so their results are received.
        viewModel.fetchSignStatus();
        viewModel.fetchRewardTasks();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch onCreate and onResume both run, so two task requests go out.
        viewModel.fetchRewardTasks(); // 每次都刷新一下Task状态
    }

    private void initBackButton() {
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initClaimButton() {
        binding.setSignClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check-in is only sent once sign info has loaded, which observeSignStatus needs
                // in order to merge its result.
                if (binding.getSignInfo() == null) return;
                viewModel.checkIn();
            }
        });
    }

    private void initTaskLists() {
        binding.historyList.setLayoutManager(new LinearLayoutManager(this));
        binding.historyList.addItemDecoration(new RewardSpacingDecoration(this));
        binding.historyList.setNestedScrollingEnabled(false);

        // Novice tasks go in historyList, grow-up tasks in ruleList and daily tasks in rewardList.
        // Each adapter gets its own icon, drawn on every row of that list, and starts with a blank
        // StatusInfo until tasks arrive.
        noviceAdapter = new RewardTaskAdapter(ContextCompat.getDrawable(this, AccountResources.DrawableRes.account_ic_reward_task_novice));
        noviceAdapter.setRecyclerView(binding.historyList);
        noviceAdapter.updateStatus(new StatusInfo());
        noviceAdapter.setListener(taskListener);

        binding.ruleList.setLayoutManager(new LinearLayoutManager(this));
        binding.ruleList.addItemDecoration(new RewardSpacingDecoration(this));
        binding.ruleList.setNestedScrollingEnabled(false);

        growUpAdapter = new RewardTaskAdapter(ContextCompat.getDrawable(this, AccountResources.DrawableRes.account_ic_reward_task_grow_up));
        growUpAdapter.setRecyclerView(binding.ruleList);
        growUpAdapter.updateStatus(new StatusInfo());
        growUpAdapter.setListener(taskListener);

        binding.rewardList.setLayoutManager(new LinearLayoutManager(this));
        binding.rewardList.addItemDecoration(new RewardSpacingDecoration(this));
        binding.rewardList.setNestedScrollingEnabled(false);

        dailyAdapter = new RewardTaskAdapter(ContextCompat.getDrawable(this, AccountResources.DrawableRes.account_ic_reward_task_daily));
        dailyAdapter.setRecyclerView(binding.rewardList);
        dailyAdapter.updateStatus(new StatusInfo());
        dailyAdapter.setListener(taskListener);
    }

    private void observeSignInfo() {
        viewModel.getSignInfoLiveData().observe(this, new BeanPresenter<SignInfoBean>(this) {
            @Override
            protected void onSuccess(SignInfoBean signInfoBean) {
                // This bean is the one observeSignStatus later updates in place and the sign
                // button checks for null.
                binding.setSignInfo(signInfoBean);
            }

            @Override
            protected void onStatus(StatusInfo statusInfo) {
                // A null status counts as a failure: the screen shows the message and closes. A
                // successful status does nothing here.
                if (statusInfo == null || !statusInfo.isSuccess()) {
                    showFailureMessage(statusInfo);
                    finish();
                }
            }
        });
    }

    private void observeSignStatus() {
        viewModel.getSignLiveData().observe(this, new BeanPresenter<SignInfoBean>(this) {
            @Override
            protected void onSuccess(SignInfoBean signInfoBean) {
                // Only checkinCount and checkedIn are copied into the bean already bound, keeping
                // its other fields; if no sign info has loaded yet the result is dropped. Setting
                // the bean again makes the binding redraw.
                SignInfoBean currentInfo = binding.getSignInfo();
                if (currentInfo == null) return;

                currentInfo.checkinCount = signInfoBean.checkinCount;
                currentInfo.checkedIn = signInfoBean.checkedIn;

                binding.setSignInfo(currentInfo);
            }

            @Override
            protected void onStatus(StatusInfo statusInfo) {
                showFailureMessage(statusInfo);
            }
        });
    }

    private void observeTaskList() {
        viewModel.getRewardTaskLiveData().observe(this, new BeanPresenter<RewardTaskListBean>(this) {
            @Override
            protected void onSuccess(RewardTaskListBean rewardTaskListBean) {
                // Type 1 tasks go to the novice list, type 2 to grow-up and type 3 to daily, and
                // each binding flag is true when its list is non-empty. Example: no type 2 tasks
                // sets rewardGranted to false.
                noviceAdapter.setData(rewardTaskListBean.getType1Tasks());
                noviceAdapter.updateStatus(rewardTaskListBean.status);
                binding.setRewardEnabled(!rewardTaskListBean.getType1Tasks().isEmpty());

                growUpAdapter.setData(rewardTaskListBean.getType2Tasks());
                growUpAdapter.updateStatus(rewardTaskListBean.status);
                binding.setRewardGranted(!rewardTaskListBean.getType2Tasks().isEmpty());

                dailyAdapter.setData(rewardTaskListBean.getType3Tasks());
                dailyAdapter.updateStatus(rewardTaskListBean.status);
                binding.setSignedIn(!rewardTaskListBean.getType3Tasks().isEmpty());
            }

            @Override
            protected void onStatus(StatusInfo statusInfo) {
                // Unlike the update observer, a failed first task load closes the screen.
                if (statusInfo == null || !statusInfo.isSuccess()) {
                    showFailureMessage(statusInfo);
                    finish();
                }
            }
        });
    }

    private void observeTaskListUpdate() {
        viewModel.getRewardTaskStatusLiveData().observe(this, new BeanPresenter<RewardTaskListBean>(this) {
            @Override
            protected void onSuccess(RewardTaskListBean rewardTaskListBean) {
                // Same handling as observeTaskList, but a failed update below only shows the
                // message and keeps the screen open.
                noviceAdapter.setData(rewardTaskListBean.getType1Tasks());
                noviceAdapter.updateStatus(rewardTaskListBean.status);
                binding.setRewardEnabled(!rewardTaskListBean.getType1Tasks().isEmpty());

                growUpAdapter.setData(rewardTaskListBean.getType2Tasks());
                growUpAdapter.updateStatus(rewardTaskListBean.status);
                binding.setRewardGranted(!rewardTaskListBean.getType2Tasks().isEmpty());

                dailyAdapter.setData(rewardTaskListBean.getType3Tasks());
                dailyAdapter.updateStatus(rewardTaskListBean.status);
                binding.setSignedIn(!rewardTaskListBean.getType3Tasks().isEmpty());
            }

            @Override
            protected void onStatus(StatusInfo statusInfo) {
                showFailureMessage(statusInfo);
            }
        });
    }

    private void observeUserInfo() {
        viewModel.getRewardUserLiveData().observe(this, new BeanPresenter<RewardUserInfoBean>(this) {
            @Override
            protected void onSuccess(RewardUserInfoBean rewardUserInfoBean) {
                // Both ids come from the reward user fetched for a type 8 task.
                Router.getInstance().build("message/activity/talkInfo")
                        .withString("userId", rewardUserInfoBean.userGuid)
                        .withString("account", rewardUserInfoBean.accountId)
                        .navigateForResult(RewardActivity.this, REQUEST_CODE);
            }

            @Override
            protected void onStatus(StatusInfo statusInfo) {
                showFailureMessage(statusInfo);
            }
        });
    }

    private void observeRecommendRoom() {
        viewModel.getRecommendRoomLiveData().observe(this, new BeanPresenter<RecommendRoomInfoBean>(this) {
            @Override
            protected void onSuccess(RecommendRoomInfoBean recommendRoomInfo) {
                // Joins a room only when roomTid parses to a positive long, passing the original
                // string on. An empty, "0", negative or non-numeric id falls through to the home
                // screen at turnPosition 0; the catch covers the parse and the navigate call.
                // Example: "abc" throws NumberFormatException and goes home.
                if (StringUtils.isNotEmpty(recommendRoomInfo.roomTid)) {
                    try {
                        if (Long.parseLong(recommendRoomInfo.roomTid) > 0) {
                            Router.getInstance().build("roomV2/activity/roomJoin")
                                    .withString("roomId", recommendRoomInfo.roomTid)
                                    .navigate(RewardActivity.this);
                            return;
                        }
                    } catch (Exception ignored) {
                    }
                }

                Router.getInstance()
                        .build("app/activity/home")
                        .withInt("turnPosition", 0)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigate(RewardActivity.this);
            }

            @Override
            protected void onStatus(StatusInfo statusInfo) {
                showFailureMessage(statusInfo);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for REQUEST_CODE are consumed here without being read; only other codes reach
        // the base class.
        if (requestCode != REQUEST_CODE) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
