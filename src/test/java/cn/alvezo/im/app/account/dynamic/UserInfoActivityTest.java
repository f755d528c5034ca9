/*
 * Logs in two new users and, as the second, opens UserInfoActivity for the first. Once the card
 * has loaded that user, it taps follow and then unfollow, waiting each time for the bound user's
 * following flag to change.
 */
package cn.alvezo.im.app.account.dynamic;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.alvezo.im.app.account.AccountTesting;
import cn.alvezo.im.app.account.binding.ActivityUserInfoBinding;
import cn.alvezo.im.app.account.login.LoginActivityTest;

import static cn.alvezo.im.app.account.AccountTesting.accountService;
import static cn.alvezo.im.app.account.AccountTesting.await;
import static cn.alvezo.im.app.account.AccountTesting.binding;
import static cn.alvezo.im.app.account.AccountTesting.start;

/** The user info card follows and unfollows the user shown. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest extends AccountTesting {

    @Test
    public void followThenUnfollow() {
        LoginActivityTest.logInNewUser();
        // The first user's guid is read before the second login replaces it.
        String other = accountService().getLoginInfo(RuntimeEnvironment.getApplication()).guid;
        LoginActivityTest.logInNewUser();

        UserInfoActivity card = start(UserInfoActivity.class, new Intent().putExtra("userId", other));
        ActivityUserInfoBinding screen = binding(card);
        // The bound user is null until the card loads, so the follow tap waits for it.
        await(() -> screen.getUser() != null);
        click(card, "关注");
        await(() -> screen.getUser().isFollowing());
        // After following, the button reads 已关注, and tapping it unfollows.
        click(card, "已关注");
        await(() -> !screen.getUser().isFollowing());
    }
}
