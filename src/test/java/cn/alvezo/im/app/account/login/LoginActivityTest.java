/*
 * Provides the registration and login helpers the other account tests build on, and tests those
 * screens. register drives the sign-up screen with the SMS code the test backend records,
 * completes the profile screen it leads to, and then clears the login, so its caller starts logged
 * out. logIn only fills and submits the login screen, leaving callers to await either its
 * finishing or a toast. logInNewUser joins the two, so each call leaves a fresh user logged in
 * with password secret1 and the nickname that nickname derives from its mobile.
 */
package cn.alvezo.im.app.account.login;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import cn.alvezo.im.app.account.AccountTesting;
import cn.alvezo.im.app.account.binding.LoginBinding;
import cn.alvezo.im.app.account.binding.PerfectAccountInfoBinding;
import cn.alvezo.im.app.account.binding.RegisterBinding;
import cn.alvezo.im.app.account.info.PerfectAccountInfoActivity;
import cn.alvezo.library.repository.bean.RegionInfoBean;

import static cn.alvezo.im.app.account.AccountTesting.accountService;
import static cn.alvezo.im.app.account.AccountTesting.await;
import static cn.alvezo.im.app.account.AccountTesting.awaitToast;
import static cn.alvezo.im.app.account.AccountTesting.binding;
import static cn.alvezo.im.app.account.AccountTesting.click;
import static cn.alvezo.im.app.account.AccountTesting.newMobile;
import static cn.alvezo.im.app.account.AccountTesting.nextStarted;
import static cn.alvezo.im.app.account.AccountTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration with an SMS code, the profile a new user completes, and the password login that is kept. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AccountTesting {

    /** Signs a new mobile up and completes its profile as the screens do; returns the mobile. */
    public static String register(String password) {
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        RegisterBinding form = binding(register);
        String mobile = newMobile();
        form.mobileEdit.setText(mobile);
        click(register, "获取验证码");
        // The code arrives asynchronously; polls the backend until it has stored one for this
        // mobile, then types that code.
        await(() -> BackendServer.smsCode(mobile) != null);
        form.codeEdit.setText(BackendServer.smsCode(mobile));
        form.passwordEdit.setText(password);
        click(register, "注册");
        // A one-element array lets the lambda hand back the intent it found, since a local
        // captured by a lambda must be effectively final.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted(register)) != null);
        assertEquals(PerfectAccountInfoActivity.class.getName(), next[0].getComponent().getClassName());

        // Robolectric only records the intent the register screen started, so the profile screen
        // is started here with that intent and its extras.
        PerfectAccountInfoActivity perfect = start(PerfectAccountInfoActivity.class, next[0]);
        PerfectAccountInfoBinding profile = binding(perfect);
        profile.setNickname(nickname(mobile));
        profile.setBirthday(631152000000L);
        profile.setRegion(new RegionInfoBean("110000", "北京"));
        profile.setGender(1);
        click(perfect, "完成");
        await(perfect::isFinishing);
        // Completing the profile logs the user in; the login is then cleared so callers log in
        // through the login screen.
        assertTrue(accountService().isLoggedIn());
        accountService().clearLoginInfo(perfect);
        return mobile;
    }

    /**
     * Returns without waiting: callers await isFinishing on success or a toast on refusal.
     */
    public static LoginActivity logIn(String mobile, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        LoginBinding form = binding(login);
        form.mobileInput.setText(mobile);
        form.passwordInput.setText(password);
        click(login, "登录");
        return login;
    }

    public static String nickname(String mobile) {
        // Takes the mobile from index 7 onward; an 11-digit mobile ending in 1234 gives 用户1234.
        // register sets this name, so other tests find a user on screen by it.
        return "用户" + mobile.substring(7);
    }

    /** A new user, logged in through the login screen; returns its mobile. */
    public static String logInNewUser() {
        // Both steps use the same password, which tests that log a user back in rely on.
        String mobile = register("secret1");
        LoginActivity login = logIn(mobile, "secret1");
        await(login::isFinishing);
        return mobile;
    }

    @Test
    public void registerThenLogInKeepsTheToken() {
        String mobile = register("secret1");
        // register ends logged out, so the login that follows is stored by the login screen
        // itself.
        assertFalse(accountService().isLoggedIn());

        LoginActivity login = logIn(mobile, "secret1");
        await(login::isFinishing);
        // A successful login finishes the screen with RESULT_OK and keeps the token the account
        // service reports as current.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        String token = accountService().getLoginInfo(login).token;
        assertTrue(accountService().isCurrentToken(token));
        assertEquals(token, accountService().getToken());
    }

    @Test
    public void loginRefusesAnEmptyMobileAndAWrongPassword() {
        // The empty mobile is tried before any user exists, and its screen is kept so the check
        // below can confirm it did not finish.
        LoginActivity empty = logIn("", "secret1");
        awaitToast("请输入账号");

        String mobile = register("secret1");
        LoginActivity wrong = logIn(mobile, "secret2");
        awaitToast("账号或密码错误");
        // Neither refused login may finish its screen or leave a login behind.
        assertFalse(wrong.isFinishing() || empty.isFinishing());
        assertFalse(accountService().isLoggedIn());
    }

    @Test
    public void registerRefusesABadMobileAndAWrongSmsCode() {
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        RegisterBinding form = binding(register);
        // Five digits is not a valid mobile, so the code request is refused with a toast.
        form.mobileEdit.setText("12345");
        click(register, "获取验证码");
        awaitToast("请输入正确的手机号");

        String mobile = newMobile();
        form.mobileEdit.setText(mobile);
        click(register, "获取验证码");
        await(() -> BackendServer.smsCode(mobile) != null);
        // Picks whichever of 0000 and 1111 differs from the real code, so the typed code is wrong
        // whatever the backend sent.
        form.codeEdit.setText(BackendServer.smsCode(mobile).equals("0000") ? "1111" : "0000");
        form.passwordEdit.setText("secret1");
        assertTrue(form.passwordEdit.getTransformationMethod() instanceof PasswordTransformationMethod); // typed as dots
        click(register, "注册");
        awaitToast("验证码错误");
        assertFalse(accountService().isLoggedIn());
    }
}
