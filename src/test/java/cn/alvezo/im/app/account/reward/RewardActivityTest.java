package cn.alvezo.im.app.account.reward;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.alvezo.im.app.account.AccountTesting;
import cn.alvezo.im.app.account.binding.AccountRewardBinding;
import cn.alvezo.im.app.account.login.LoginActivityTest;

import static cn.alvezo.im.app.account.AccountTesting.await;
import static cn.alvezo.im.app.account.AccountTesting.binding;
import static cn.alvezo.im.app.account.AccountTesting.click;
import static cn.alvezo.im.app.account.AccountTesting.start;

/** Reward: the daily sign-in marks today as signed. */
@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest extends AccountTesting {

    @Test
    public void signingInMarksTheDay() {
        LoginActivityTest.logInNewUser();
        RewardActivity reward = start(RewardActivity.class, new Intent());
        AccountRewardBinding screen = binding(reward);
        await(() -> screen.getSignInfo() != null);
        click(reward, "签到");
        await(() -> screen.getSignInfo().isCheckedIn());
    }
}
