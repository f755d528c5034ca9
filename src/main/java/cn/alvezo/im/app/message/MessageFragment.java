package cn.alvezo.im.app.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alvezo.im.app.message.binding.MessageFragmentBinding;
import cn.alvezo.im.app.message.friend.FriendListFragment;
import cn.alvezo.im.app.message.model.MessageConstants;
import cn.alvezo.im.app.message.talk.TalkListFragment;
import cn.alvezo.library.resource.config.BaseFragment;
import cn.valdevia.library.router.Router;

/**
 * The home's message tab: the conversation list and the friends list as two pages. The page tabs
 * (onTabClick) switch pages; the action tabs (onActionClick) open the fans and following lists.
 */
public class MessageFragment extends BaseFragment {

    private MessageFragmentBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MessageFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Fragment[] pages = {new TalkListFragment(), new FriendListFragment()};
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        binding.setOnTabClick(v -> binding.viewPager.setCurrentItem(v == binding.messageTab ? 0 : 1));
        // The tab of the page shown shows chosen, whether the page came by a tap or a swipe.
        binding.messageTab.setSelected(true);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.messageTab.setSelected(position == 0);
                binding.friendTab.setSelected(position == 1);
            }
        });
        binding.setOnActionClick(v -> Router.getInstance()
                .build(v == binding.fansTab ? MessageConstants.FANS_LIST_PATH : MessageConstants.FOCUS_LIST_PATH)
                .navigate(this));
    }
}
