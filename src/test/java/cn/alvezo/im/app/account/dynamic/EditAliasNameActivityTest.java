/*
 * Logs in two new users and keeps the first one's guid. As the second user, it opens
 * EditAliasNameActivity for the first with the nickname extras, types an alias into the binding's
 * field and taps save. The screen must finish with RESULT_OK, and RelationshipStore must then
 * return the alias for that guid.
 */
package cn.alvezo.im.app.account.dynamic;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.alvezo.im.app.account.AccountTesting;
import cn.alvezo.im.app.account.binding.EditAliasNameBinding;
import cn.alvezo.im.app.account.login.LoginActivityTest;
import cn.alvezo.library.repository.RelationshipStore;

import static cn.alvezo.im.app.account.AccountTesting.accountService;
import static cn.alvezo.im.app.account.AccountTesting.await;
import static cn.alvezo.im.app.account.AccountTesting.binding;
import static cn.alvezo.im.app.account.AccountTesting.click;
import static cn.alvezo.im.app.account.AccountTesting.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The alias of another user is saved as an alias (not sent as a withdrawal) and kept locally. */
@RunWith(RobolectricTestRunner.class)
public class EditAliasNameActivityTest extends AccountTesting {

    @Test
    public void savingAnAliasKeepsIt() {
        LoginActivityTest.logInNewUser();
        // Read before the second login replaces the stored login.
        String other = accountService().getLoginInfo(RuntimeEnvironment.getApplication()).guid;
        LoginActivityTest.logInNewUser();

        EditAliasNameActivity edit = start(EditAliasNameActivity.class,
                new Intent().putExtra("userId", other).putExtra("nickName", "小明").putExtra("showName", "小明"));
        EditAliasNameBinding form = binding(edit);
        // The text is set on the binding's field directly, without simulated typing.
        form.aliasEdit.setText("老同学");
        click(edit, "保存");
        await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The alias must be readable from RelationshipStore under the other user's guid.
        assertEquals("老同学", RelationshipStore.queryAlias(other));
    }
}
