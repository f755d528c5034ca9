package cn.alvezo.im.app.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.ViewGroup;

import cn.alvezo.app.eden.EdenFragment;
import cn.alvezo.app.eden.EdenHostCallback;
import cn.alvezo.im.app.R;
import cn.alvezo.im.app.account.AccountFragment;
import cn.alvezo.im.app.binding.ActivityHomeBinding;
import cn.alvezo.im.app.chat.ChatFragment;
import cn.alvezo.im.app.dynamic.DynamicFragment;
import cn.alvezo.im.app.dynamic.PositionCallback;
import cn.alvezo.im.app.message.MessageFragment;
import cn.alvezo.im.app.message.model.MessageViewModel;
import cn.alvezo.im.app.model.RouteConstants;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.location.LocationUtils;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.proxy.ResourceProxy;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.annotation.Route;
import io.reactivex.disposables.Disposable;
import io.rong.imlib.model.Conversation;

/**
 * The home screen: five tabs (chat, dynamic, eden, message, mine) over a pager that can't be
 * swiped. The tab buttons select pages; the dynamic and message tabs show unread badges.
 */
@Route(path = RouteConstants.ROUTE_HOME)
public class HomeActivity extends BaseActivity implements EdenHostCallback, PositionCallback {

    private static final int TAB_CHAT = 0;
    private static final int TAB_DYNAMIC = 1;
    private static final int TAB_EDEN = 2;
    private static final int TAB_MESSAGE = 3;
    private static final int TAB_MINE = 4;
    private static final int MAX_BADGE = 99;

    private ActivityHomeBinding binding;
    private EdenFragment edenFragment;
    private MessageViewModel messageViewModel;
    private Disposable messageDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle();
        binding = DataBindingUtil.setContentView(this, R.layout.app_activity_home);

        edenFragment = new EdenFragment();
        final Fragment[] pages = {new ChatFragment(), new DynamicFragment(), edenFragment,
                new MessageFragment(), new AccountFragment()};
        binding.viewPager.setOffscreenPageLimit(pages.length);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            // Only the current page is shown; the others are hidden, so a page is told when its tab shows it.
            @Override
            public void finishUpdate(ViewGroup container) {
                super.finishUpdate(container);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (int i = 0; i < pages.length; i++) {
                    if (pages[i].isAdded() && pages[i].isHidden() == (i == binding.viewPager.getCurrentItem())) {
                        if (i == binding.viewPager.getCurrentItem()) transaction.show(pages[i]);
                        else transaction.hide(pages[i]);
                    }
                }
                if (!transaction.isEmpty()) transaction.commitNowAllowingStateLoss();
            }
        });
        binding.setChatClick(v -> select(TAB_CHAT));
        binding.setDynamicClick(v -> select(TAB_DYNAMIC));
        binding.setEdenClick(v -> select(TAB_EDEN));
        binding.setMessageClick(v -> select(TAB_MESSAGE));
        binding.setMineClick(v -> select(TAB_MINE));
        select(getIntent().getIntExtra(RouteConstants.KEY_TURN_POSITION, TAB_CHAT));

        messageViewModel = new MessageViewModel()
                .setup(RelationshipStore.getUserRepository(), ViewModelFactory.getInstance());
        messageViewModel.getUnreadCount().observe(this, new BeanPresenter<BasicBean>(null) { // a background count: no loading dialog
            @Override
            protected void onSuccess(BasicBean data) {
                int count = Integer.parseInt(data.extra);
                binding.setMessageBadgeVisible(count > 0);
                binding.setMessageText(badge(count));
            }
        });
        // A message received while home is shown counts in the message tab's badge at once; a room's chat
        // messages (home stays open under the room) count in no conversation.
        messageDisposable = ResourceHelper.observeMessagesOnMain()
                .filter(message -> message.getConversationType() != Conversation.ConversationType.CHATROOM)
                .subscribe(message -> messageViewModel.loadUnreadCount());

        // The nearby list reads the location that the resource proxy keeps.
        LocationUtils.getInstance(this).addListener(new LocationUtils.LocationCallback() {
            @Override
            public void onLocation(LocationUtils.LocationInfo result) {
                if (result.isSuccess()) {
                    ((ResourceProxy) Router.getInstance().build("resourceProxy/provider/proxy").getProvider())
                            .saveLocation(HomeActivity.this, result);
                }
            }
        });

        // A new user comes from sign-up with a recommended room to join.
        String roomId = getIntent().getStringExtra("roomId");
        if (savedInstanceState == null && getIntent().getBooleanExtra(RouteConstants.KEY_NEW_USER, false)
                && !TextUtils.isEmpty(roomId)) {
            Router.getInstance().build("roomV2/activity/roomJoin").withString("roomId", roomId).navigate(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        messageViewModel.loadUnreadCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        messageDisposable.dispose();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra(RouteConstants.KEY_TURN_POSITION)) {
            select(intent.getIntExtra(RouteConstants.KEY_TURN_POSITION, TAB_CHAT));
        }
    }

    private void select(int index) {
        binding.viewPager.setCurrentItem(index, false);
        binding.setCurrentIndex(index);
    }

    private static String badge(int count) {
        return count > MAX_BADGE ? MAX_BADGE + "+" : String.valueOf(count);
    }

    @Override
    public void onBackPressed() {
        if (binding.getCurrentIndex() == TAB_EDEN) {
            edenFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onTurnHome() {
        select(TAB_CHAT);
    }

    @Override
    public void onBackRequested() {
        super.onBackPressed();
    }

    @Override
    public void onPositionSelected(int noticeCount) {
        binding.setDynamicBadgeVisible(noticeCount > 0);
        binding.setDynamicText(badge(noticeCount));
    }
}
