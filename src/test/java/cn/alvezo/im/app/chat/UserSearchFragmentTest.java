/*
 * Opens the chat tab's 找人 page and drives its user search. The first test checks through
 * UserViewModel that no result exists before a keyword, then searches a name and opens the user's
 * page. The second taps the search button with an empty field and again with a name before the
 * first answer arrives, and expects the name's row to be listed.
 */
package cn.alvezo.im.app.chat;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import cn.alvezo.im.app.OnScreen;
import cn.alvezo.im.app.chat.model.UserViewModel;
import cn.alvezo.im.app.chat.search.user.UserSearchFragment;
import cn.alvezo.im.app.message.MessageTesting;

import static cn.alvezo.im.app.chat.ChatTesting.chatTab;
import static cn.alvezo.im.app.chat.ChatTesting.click;
import static cn.alvezo.im.app.chat.ChatTesting.logIn;
import static cn.alvezo.im.app.chat.ChatTesting.nextStarted;
import static cn.alvezo.im.app.chat.ChatTesting.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The chat tab's user search page: nothing is searched before a keyword, a keyword lists the users. */
@RunWith(RobolectricTestRunner.class)
public class UserSearchFragmentTest {

    @Test
    public void noKeywordSearchesNothingAndAKeywordFindsTheUser() throws Exception {
        String name = "阿月" + System.nanoTime() % 100000;
        String guid = logIn(name).guid;
        logIn("找人的人");

        ChatFragment chat = chatTab();
        click(chat.getView(), "找人");
        UserSearchFragment page = null;
        // The last UserSearchFragment among the tab's child fragments is taken as the page.
        for (Fragment fragment : chat.getChildFragmentManager().getFragments()) {
            if (fragment instanceof UserSearchFragment) page = (UserSearchFragment) fragment;
        }
        // Sleeping and then stepping one frame gives any search fired on opening time to answer
        // before the view model is read, so a null value shows none was made.
        Thread.sleep(200);
        step();
        assertNull(ViewModelProviders.of(page).get(UserViewModel.class).getUserSearch().getValue());

        EditText input = page.getView().findViewById(R.id.etContent);
        input.setText(name);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        click(page.getView().findViewById(R.id.recyclerViewUser), name);
        Intent userPage = nextStarted(chat);
        assertTrue(userPage.getComponent().getClassName().endsWith("UserDynamicListActivity"));
        assertEquals(guid, userPage.getStringExtra("userId"));
    }

    @Test
    public void aNameSearchedWhileAnEmptySearchIsUnderWayListsTheUser() {
        String name = "阿云" + System.nanoTime() % 100000;
        logIn(name);
        logIn("找人的人");
        ChatFragment chat = chatTab();
        click(chat.getView(), "找人");
        EditText input = chat.getView().findViewById(R.id.etContent);
        // The search button is picked out by its 搜索 content description among the shown views.
        View search = MessageTesting.views(chat.getView(), View.class, new ArrayList<>()).stream()
                .filter(view -> "搜索".contentEquals(String.valueOf(view.getContentDescription())) && OnScreen.shown(view))
                .findFirst().get();
        OnScreen.tap(search); // nothing typed yet
        input.setText(name);
        OnScreen.tap(search); // before the empty search has answered
        // The row must appear whichever of the empty and the named search answers last.
        click(chat.getView().findViewById(R.id.recyclerViewUser), name);
        assertTrue(nextStarted(chat).getComponent().getClassName().endsWith("UserDynamicListActivity"));
    }
}
