/*
 * Checks the reward screen for a fresh user: signing in for the day, opening a task's screen, and
 * claiming a finished task. A task row is found from its title text and then two parents up to the
 * row that holds its buttons, so a button is tapped within that task's row rather than anywhere on
 * the screen.
 */
package cn.alvezo.im.app.account.reward;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.alvezo.im.app.account.AccountTesting;
import cn.alvezo.im.app.account.binding.AccountRewardBinding;
import cn.alvezo.im.app.account.login.LoginActivityTest;
import cn.alvezo.im.app.dynamic.publish.PublishDynamicActivity;
import cn.alvezo.im.app.home.HomeActivity;
import cn.alvezo.library.repository.RelationshipStore;

import static cn.alvezo.im.app.account.AccountTesting.await;
import static cn.alvezo.im.app.account.AccountTesting.binding;
import static cn.alvezo.im.app.account.AccountTesting.click;
import static cn.alvezo.im.app.account.AccountTesting.result;
import static cn.alvezo.im.app.account.AccountTesting.start;

/** Reward: the daily sign-in marks today as signed; a task's 去完成 opens the screen where it is done; a claimed task leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest extends AccountTesting {

    @Test
    public void signingInMarksTheDay() {
        LoginActivityTest.logInNewUser();
        RewardActivity reward = start(RewardActivity.class, new Intent());
        AccountRewardBinding screen = binding(reward);
        await(() -> screen.getSignInfo() != null);
        click(reward, "签到");
        // The sign info reloads after the tap; polls until it reports today as checked in.
        await(() -> screen.getSignInfo().isCheckedIn());
    }

    @Test
    public void aTaskOpensTheScreenWhereItIsDone() {
        HomeActivity home = mineTab();
        click(home, "任务奖励");
        RewardActivity reward = opened(home, RewardActivity.class);
        await(() -> shows(reward.getWindow().getDecorView(), "发布一条动态"));
        // Two levels up from the title is the task's row, so the 去完成 tapped is the one belonging
        // to this task.
        View row = (View) find(reward.getWindow().getDecorView(), "发布一条动态").getParent().getParent();
        click(row, "去完成");
        opened(reward, PublishDynamicActivity.class);
    }

    @Test
    public void aClaimedTaskLeavesTheList() {
        HomeActivity home = mineTab();
        // Posting a dynamic through the repository before the screen opens finishes the task, so
        // its row offers 领取.
        result(RelationshipStore.getDynamicRepository().postDynamic("第一条动态", null, null, "[]", 0, 0));
        click(home, "任务奖励");
        RewardActivity reward = opened(home, RewardActivity.class);
        View screen = reward.getWindow().getDecorView();
        await(() -> shows(screen, "发布一条动态"));
        click((View) find(screen, "发布一条动态").getParent().getParent(), "领取");
        // Claiming removes the task's row, so its title leaves the screen.
        await(() -> !shows(screen, "发布一条动态"));
    }

    /**
     * Takes the first view whose text matches; throws when none does.
     */
    private static View find(View view, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
