/*
 * Verifies two settings actions for a freshly logged-in user: logging out after a confirmation
 * dialog, and unblocking a user from the blacklist screen. The blacklist test sets up its state
 * through the library repository directly and checks the screen's effect by querying the
 * repository again, not by reading the screen.
 */
package cn.alvezo.im.app.account.setting;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.alvezo.im.app.account.AccountTesting;
import cn.alvezo.im.app.account.login.LoginActivityTest;
import cn.alvezo.im.app.account.setting.blacklist.BlacklistActivity;
import cn.alvezo.library.repository.LibraryRepository;
import cn.alvezo.library.repository.RelationshipStore;

import static cn.alvezo.im.app.account.AccountTesting.accountService;
import static cn.alvezo.im.app.account.AccountTesting.await;
import static cn.alvezo.im.app.account.AccountTesting.click;
import static cn.alvezo.im.app.account.AccountTesting.result;
import static cn.alvezo.im.app.account.AccountTesting.shows;
import static cn.alvezo.im.app.account.AccountTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Settings: logging out after the confirmation drops the kept login; the blacklist unblocks a user. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AccountTesting {

    @Test
    public void logoutClearsTheLogin() {
        LoginActivityTest.logInNewUser();
        assertTrue(accountService().isLoggedIn());

        SettingActivity setting = start(SettingActivity.class, new Intent());
        click(setting, "退出登录");
        // Logout waits for confirmation in a dialog, and the latest dialog shown is that one.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Logout completes asynchronously, so the login state is polled until it is dropped.
        await(() -> !accountService().isLoggedIn());
        assertFalse(accountService().isLoggedIn());
    }

    @Test
    public void unblockingRemovesTheUserFromTheBlacklist() {
        LoginActivityTest.logInNewUser();
        // The first user's guid is read while it is logged in; the second logInNewUser then makes
        // a different user the one who blocks it.
        String blocked = accountService().getLoginInfo(RuntimeEnvironment.getApplication()).guid;
        LoginActivityTest.logInNewUser();
        LibraryRepository repository = RelationshipStore.getLibraryRepository();
        result(repository.blockUser(blocked));
        // One entry on page 1 confirms the block took effect before the screen opens.
        assertEquals(1, result(repository.getBlacklist(1)).blacklist.size());

        BlacklistActivity blacklist = start(BlacklistActivity.class, new Intent());
        await(() -> shows(blacklist.getWindow().getDecorView(), "移出黑名单"));
        click(blacklist, "移出黑名单");
        // The unblock is checked on the backend, by polling until page 1 of the blacklist is
        // empty.
        await(() -> result(repository.getBlacklist(1)).blacklist.isEmpty());
    }
}
