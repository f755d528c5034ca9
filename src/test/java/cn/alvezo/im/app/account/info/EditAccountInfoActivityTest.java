/*
 * Exercises the profile editor with a newly registered user: controls are reached by their visible
 * text, dialogs are fetched as the latest one shown, and results are checked in the login the
 * account service keeps and in what the mine tab or the editor then displays. Robolectric does not
 * start the activities an activity asks for, so the motto screen is opened by the test and its
 * result is handed back to the editor by hand with receiveResult, against the intent the editor
 * asked to start.
 */
package cn.alvezo.im.app.account.info;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.alvezo.im.app.account.AccountTesting;
import cn.alvezo.im.app.account.R;
import cn.alvezo.im.app.account.binding.EditAccountInfoBinding;
import cn.alvezo.im.app.account.login.LoginActivityTest;
import cn.alvezo.im.app.home.HomeActivity;
import cn.alvezo.im.app.model.RouteConstants;

import static cn.alvezo.im.app.account.AccountTesting.accountService;
import static cn.alvezo.im.app.account.AccountTesting.await;
import static cn.alvezo.im.app.account.AccountTesting.binding;
import static cn.alvezo.im.app.account.AccountTesting.click;
import static cn.alvezo.im.app.account.AccountTesting.shows;
import static cn.alvezo.im.app.account.AccountTesting.opened;
import static cn.alvezo.im.app.account.AccountTesting.start;
import static cn.alvezo.im.app.account.AccountTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit profile: the nickname dialog, the motto screen and the region picker, saved and shown on the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class EditAccountInfoActivityTest extends AccountTesting {

    @Test
    public void anEditedNicknameShowsOnTheMineTab() {
        LoginActivityTest.logInNewUser();
        EditAccountInfoActivity edit = start(EditAccountInfoActivity.class, new Intent());
        EditAccountInfoBinding form = binding(edit);
        click(edit, "昵称");
        // The nickname editor is a dialog, and the latest dialog shown is the one this tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etNickname)).setText("大明");
        // Confirming the dialog only fills the form; nothing is saved until 保存 is tapped.
        click(dialog.getWindow().getDecorView(), "确定");
        click(edit, "保存");
        // The stored name is read only once the editor is finishing, which happens after the save
        // goes through.
        await(edit::isFinishing);
        assertEquals("大明", accountService().getLoginInfo(edit).user.name);

        // KEY_TURN_POSITION 4 opens the home screen on the tab where the nickname is expected.
        HomeActivity home = start(HomeActivity.class, new Intent().putExtra(RouteConstants.KEY_TURN_POSITION, 4));
        await(() -> shows(home.getWindow().getDecorView(), "大明"));
    }

    @Test
    public void backAfterAnEditAsksAndItsSaveButtonSavesTheEdit() {
        LoginActivityTest.logInNewUser();
        EditAccountInfoActivity edit = start(EditAccountInfoActivity.class, new Intent());
        click(edit, "昵称");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etNickname)).setText("小明");
        click(dialog.getWindow().getDecorView(), "确定");
        // Going back with an unsaved edit raises a prompt instead of closing the editor.
        click(edit, "返回");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(shows(prompt.getWindow().getDecorView(), "资料已修改，是否保存？"));
        // The prompt's 保存 saves the edit, so the editor finishes and the new name is stored.
        click(prompt.getWindow().getDecorView(), "保存");
        await(edit::isFinishing);
        assertEquals("小明", accountService().getLoginInfo(edit).user.name);
    }

    @Test
    public void aMottoStopsAtThirtyCharactersAsItsCounterSays() {
        LoginActivityTest.logInNewUser();
        EditAccountInfoActivity edit = start(EditAccountInfoActivity.class, new Intent());
        click(edit, "个性签名");
        // The started intent is kept so that receiveResult below can answer the exact request the
        // editor made.
        Intent toMotto = shadowOf(edit).peekNextStartedActivity();
        EditMottoActivity motto = opened(edit, EditMottoActivity.class);
        // Thirty-five characters, five more than the limit, so the field is expected to keep only
        // the first thirty.
        String typed = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多出五个字";
        type(motto, "个性签名", typed);
        assertTrue(shows(motto.getWindow().getDecorView(), "0")); // characters left
        click(motto, "保存");
        // Hands the motto screen's result code and intent back to the editor, which Robolectric
        // does not do by itself.
        shadowOf(edit).receiveResult(toMotto, shadowOf(motto).getResultCode(), shadowOf(motto).getResultIntent());
        // The editor shows the first thirty characters, so the overflow was cut before the result
        // came back.
        assertTrue(shows(edit.getWindow().getDecorView(), typed.substring(0, 30)));
    }

    @Test
    public void theRegionPickerShowsWholeAndGoesFromProvinceToCity() {
        LoginActivityTest.logInNewUser();
        EditAccountInfoActivity edit = start(EditAccountInfoActivity.class, new Intent());
        EditAccountInfoBinding form = binding(edit);
        click(edit, "地区");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Region names load after the sheet opens, so the test waits for a province before
        // measuring it.
        await(() -> shows(dialog.getWindow().getDecorView(), "广东"));
        View pages = dialog.findViewById(R.id.viewPagerRegion); // its whole height within the sheet's window
        Rect shown = new Rect();
        // getLocalVisibleRect returns false when no part is visible; a visible height equal to the
        // full height means no part of the pager is cut off by the sheet's window.
        assertTrue(pages.getLocalVisibleRect(shown) && shown.height() == pages.getHeight());
        // Picking a province replaces the page with its cities; picking a city closes the sheet
        // and sets the form's region.
        click(dialog.getWindow().getDecorView(), "广东");
        await(() -> shows(dialog.getWindow().getDecorView(), "深圳"));
        click(dialog.getWindow().getDecorView(), "深圳");
        await(() -> !dialog.isShowing());
        assertEquals("深圳", form.getRegion().regionName);
    }
}
