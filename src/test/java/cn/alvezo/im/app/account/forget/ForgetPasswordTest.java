/*
 * Tests password reset in two steps, each started as its own activity. The first step requests an
 * SMS code for a registered mobile and must reject a wrong code with a toast before accepting the
 * real one. Its next intent then starts the second step, where the two password fields must hide
 * their input and a mismatch must be refused. After the matching entry finishes with RESULT_OK,
 * logging in with the new password must succeed.
 */
package cn.alvezo.im.app.account.forget;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import cn.alvezo.im.app.account.AccountTesting;
import cn.alvezo.im.app.account.binding.ForgetSetMobileBinding;
import cn.alvezo.im.app.account.binding.ForgetSetPasswordBinding;
import cn.alvezo.im.app.account.login.LoginActivityTest;
import cn.alvezo.im.app.account.login.LoginActivity;

import static cn.alvezo.im.app.account.AccountTesting.await;
import static cn.alvezo.im.app.account.AccountTesting.awaitToast;
import static cn.alvezo.im.app.account.AccountTesting.binding;
import static cn.alvezo.im.app.account.AccountTesting.click;
import static cn.alvezo.im.app.account.AccountTesting.nextStarted;
import static cn.alvezo.im.app.account.AccountTesting.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgot password in two steps: the SMS code for the mobile, then the new password twice. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest extends AccountTesting {

    @Test
    public void aVerifiedCodeSetsTheNewPassword() {
        // Registers a user with the old password and keeps the mobile it returns.
        String mobile = LoginActivityTest.register("secret1");
        ForgetSetMobileActivity first = start(ForgetSetMobileActivity.class, new Intent().putExtra("mobile", mobile));
        ForgetSetMobileBinding step1 = binding(first);
        click(first, "获取验证码");
        await(() -> BackendServer.smsCode(mobile) != null);
        // Any code other than the real one will do: 0000, or 1111 when the real code is 0000.
        step1.codeInput.setText(BackendServer.smsCode(mobile).equals("0000") ? "1111" : "0000");
        click(first, "下一步");
        awaitToast("验证码错误");
        step1.codeInput.setText(BackendServer.smsCode(mobile));
        click(first, "下一步");
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found; that intent, with its
        // extras, starts the second step.
        await(() -> (next[0] = nextStarted(first)) != null);

        ForgetSetPasswordActivity second = start(ForgetSetPasswordActivity.class, next[0]);
        ForgetSetPasswordBinding step2 = binding(second);
        step2.etPassword.setText("secret2");
        step2.etConfirmPassword.setText("secret3");
        assertTrue(step2.etPassword.getTransformationMethod() instanceof PasswordTransformationMethod); // typed as dots
        assertTrue(step2.etConfirmPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(second, "完成");
        // Mismatched entries are refused with this toast, and the screen stays open.
        awaitToast("两次输入的密码不一致");
        step2.etConfirmPassword.setText("secret2");
        click(second, "完成");
        await(second::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());

        LoginActivity login = LoginActivityTest.logIn(mobile, "secret2");
        // Only the new password is used, so a finished login with RESULT_OK shows the reset took
        // effect.
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }
}
