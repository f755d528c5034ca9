/*
 * Shows a user's profile and lets the viewer follow or unfollow, open a chat, view the avatar full
 * screen and browse that user's posts, or edit the profile when it is their own. onCreate reads
 * userId, compares it with the logged-in user's guid, wires the click handlers and observers,
 * registers an alias listener and requests the profile. Three live data streams from the message
 * view model all replace the bound user. The click handlers read that bound user and do nothing
 * until one has arrived. Changes made here or in a launched screen set RESULT_OK. A room-left
 * event closes the screen, and onDestroy removes the listener and disposes that subscription.
 */
package cn.alvezo.im.app.account.dynamic;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.valdevia.library.picture.viewer.SPViewer;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import cn.alvezo.im.app.account.AccountResources;
import cn.alvezo.im.app.account.binding.ActivityUserInfoBinding;
import cn.alvezo.im.app.account.model.AccountService;
import cn.alvezo.im.app.account.model.MessageViewModel;
import cn.alvezo.im.app.account.model.bean.DynamicExtendInfoBean;
import cn.alvezo.im.app.room.model.RoomEventBus;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.basic.model.StatusInfo;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.config.BaseApplication;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;

@Route(path = "account/activity/userInfo")
public class UserInfoActivity extends BaseActivity {

    /**
     * The post-list and edit-profile launches share this code, so onActivityResult treats their
     * results the same way.
     */
    private static final int REQUEST_CODE = 1;

    private MessageViewModel viewModel;
    private ActivityUserInfoBinding binding;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, AccountResources.LayoutRes.account_activity_user_info);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        userId = bundle.getString("userId");
        // getLoginInfo has to return a logged-in user here, because its user.guid is read without
        // a check.
        AccountService service = (AccountService) Router.getInstance().route("account/provider/account").navigation();
        String loginUserId = service.getLoginInfo(this).user.guid;
        // isSelf is true only when the profile shown is the logged-in user's own.
        binding.setIsSelf(userId.equals(loginUserId));
        viewModel = ViewModelProviders.of(this).get(MessageViewModel.class).init(RelationshipStore.getUserRepository(), ViewModelFactory.getRouter());
        setupAvatarClick();
        setupUnfollowButton();
        setupFollowButton();
        setupDynamicListClick();
        setupTalkClick();
        setupEditInfoClick();
        observeFollowResult();
        observeUnfollowResult();
        observeDeleteResult();
        observeRoomEvents();
        // Registered here and removed in onDestroy. The field already holds the listener, because
        // instance initializers run before onCreate.
        ResourceHelper.addOnEventListener(aliasNameListener);
        // The first load. Its result arrives on the dynamic info live data that
        // observeFollowResult watches, as do the reloads from onActivityResult.
        viewModel.fetchDynamicInfo(userId);
    }

    private void setupAvatarClick() {
        binding.mAvatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoBean user = binding.getUser();
                if (null == user) {
                    return;
                }
                ArrayList<String> mPaths = new ArrayList<>();
                // The viewer gets a list with one item, the avatar path.
                mPaths.add(user.avatar);
                SPViewer.builder().setPictureStrings(mPaths).start(UserInfoActivity.this);
            }
        });
    }

    private void setupUnfollowButton() {
        binding.setOnUnfollowClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoBean user = binding.getUser();
                if (null == user) {
                    return;
                }
                viewModel.unfollowUser(user.guid, user.accid);
            }
        });
    }

    private void setupFollowButton() {
        binding.setOnFollowClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoBean user = binding.getUser();
                if (null == user) {
                    return;
                }
                viewModel.followUser(user.guid, user.accid);
            }
        });
    }

    private void setupDynamicListClick() {
        binding.setOnDynamicListClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance()
                        .route("dynamic/activity/userDynamicList")
                        .withString("userId", userId)
                        .navigateForResult(UserInfoActivity.this, REQUEST_CODE);
            }
        });
    }

    private void setupTalkClick() {
        binding.setOnTalkClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == binding.getUser()) {
                    return;
                }
                Router.getInstance()
                        .route("message/activity/talkInfo")
                        .withString("userId", binding.getUser().guid)
                        .withString("account", binding.getUser().accid)
                        .navigate(UserInfoActivity.this);
            }
        });
    }

    private void setupEditInfoClick() {
        binding.setOnEditInfoClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened for a result under the shared request code, so a successful edit makes
                // onActivityResult reload the profile.
                Router.getInstance().route("account/activity/editAccountInfo").navigateForResult(UserInfoActivity.this, REQUEST_CODE);
            }
        });
    }

    private void observeFollowResult() {
        // Observes the dynamic info stream. Success marks the result OK and replaces the bound
        // user.
        viewModel.getDynamicInfoLiveData().observe(UserInfoActivity.this, new BeanPresenter<DynamicExtendInfoBean>(UserInfoActivity.this) {
            @Override
            protected void onSuccess(DynamicExtendInfoBean bean) {
                setResult(Activity.RESULT_OK);
                binding.setUser(bean.userInfo);
                // Each time the bound user is replaced, its guid is handed to the alias listener
                // through setLabel.
                aliasNameListener.setLabel(bean.userInfo.guid);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }
        });
    }

    private void observeUnfollowResult() {
        viewModel.getUnfollowLiveData().observe(UserInfoActivity.this, new BeanPresenter<DynamicExtendInfoBean>(UserInfoActivity.this) {
            @Override
            protected void onSuccess(DynamicExtendInfoBean bean) {
                setResult(Activity.RESULT_OK);
                binding.setUser(bean.userInfo);
                aliasNameListener.setLabel(bean.userInfo.guid);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
            }
        });
    }

    private void observeDeleteResult() {
        viewModel.getMutualLiveData().observe(UserInfoActivity.this, new BeanPresenter<DynamicExtendInfoBean>(UserInfoActivity.this) {
            @Override
            protected void onSuccess(DynamicExtendInfoBean bean) {
                // Unlike the other two observers, this one does not set RESULT_OK.
                binding.setUser(bean.userInfo);
                aliasNameListener.setLabel(bean.userInfo.guid);
            }

            @Override
            protected void onFailure(StatusInfo status) {
                showFailureMessage(status);
                // After the message is shown, a null status or one that is not a success closes
                // the screen.
                if (null == status || !status.isSuccess()) {
                    finish();
                }
            }
        });
    }

    private ResourceHelper.OnEventListener aliasNameListener = new ResourceHelper.OnEventListener() {

        @Override
        public void onEvent(String target, String aliasName) {
            // Events carry a target id, and only those for the bound user are applied. The alias
            // is written into the current bean, which is then bound again so the views refresh.
            UserInfoBean user = binding.getUser();
            if (null == user) {
                return;
            }
            if (!user.guid.equals(target)) {
                return;
            }
            user.aliasName = aliasName;
            binding.setUser(user);
            setResult(Activity.RESULT_OK);
        }
    };

    private void observeRoomEvents() {
        // The Disposable is kept so that onDestroy can end the subscription.
        disposable = RoomEventBus.getRoomEvents()
                .filter(new Predicate<RoomEventBus.RoomEvent>() {
                    @Override
                    public boolean test(RoomEventBus.RoomEvent roomEvent) throws Exception {
                        // Only room-left events pass. Any of them closes this screen.
                        return roomEvent instanceof RoomEventBus.RoomLeftEvent;
                    }
                })
                .map(new Function<RoomEventBus.RoomEvent, RoomEventBus.RoomLeftEvent>() {
                    @Override
                    public RoomEventBus.RoomLeftEvent apply(RoomEventBus.RoomEvent roomEvent) throws Exception {
                        // This cast cannot fail, because the filter above lets only RoomLeftEvent
                        // instances through.
                        return (RoomEventBus.RoomLeftEvent) roomEvent;
                    }
                })
                .subscribeWith(new ResourceHelper.AutoDisposeObserver<RoomEventBus.RoomLeftEvent>() {
                    @Override
                    public void onNext(RoomEventBus.RoomLeftEvent event) {
                        finish();
                    }
                });
    }

    private Disposable disposable;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            // A non-OK result from either child screen does nothing. Both cases return before
            // calling super, so this request code is never passed on.
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                viewModel.fetchDynamicInfo(userId);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ResourceHelper.removeOnEventListener(aliasNameListener);
        // disposable is still null when onCreate returned early for missing extras.
        if (null != disposable) {
            disposable.dispose();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (null == window) {
            return;
        }
        // 80% of the screen width, capped at 900 px
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (0.8 * BaseApplication.screenWidth);
        // For example, a 1440 px screen gives 1152, which is cut to 900. A 1080 px screen gives
        // 864, which is kept.
        if (layoutParams.width > 900) {
            layoutParams.width = 900;
        }
        window.setAttributes(layoutParams);
    }
}
