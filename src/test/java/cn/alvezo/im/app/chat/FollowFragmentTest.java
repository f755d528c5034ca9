/*
 * Has one user follow another through the user repository, then checks the chat tab's 关注 page: the
 * followed user's row appears, follows a change made to its bound bean, and opens that user's
 * page.
 */
package cn.alvezo.im.app.chat;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.alvezo.im.app.chat.binding.ChatItemFollowListBinding;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.UserInfoBean;

import static cn.alvezo.im.app.chat.ChatTesting.await;
import static cn.alvezo.im.app.chat.ChatTesting.chatTab;
import static cn.alvezo.im.app.chat.ChatTesting.click;
import static cn.alvezo.im.app.chat.ChatTesting.find;
import static cn.alvezo.im.app.chat.ChatTesting.logIn;
import static cn.alvezo.im.app.chat.ChatTesting.nextStarted;
import static cn.alvezo.im.app.chat.ChatTesting.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The chat tab's following page lists the users one follows, each row following its user's changes and opening their page. */
@RunWith(RobolectricTestRunner.class)
public class FollowFragmentTest {

    @Test
    public void aFollowedUserShowsUnderFollowing() {
        String name = "阿星" + System.nanoTime() % 100000;
        // The followed user logs in first only to obtain a guid; logging in as 粉丝 afterwards makes
        // the follow come from the second user.
        String star = logIn(name).guid;
        logIn("粉丝");
        assertTrue(result(RelationshipStore.getUserRepository().followUser(star)).status.isSuccess());

        ChatFragment chat = chatTab();
        click(chat.getView(), "关注");
        await(() -> find(chat.getView(), name) != null);
        RecyclerView list = chat.getView().findViewById(R.id.recyclerViewFollow);
        // The row holding the name is found through its item view, and its binding hands back the
        // very bean that row shows.
        UserInfoBean shown = DataBindingUtil.<ChatItemFollowListBinding>getBinding(
                list.findContainingItemView(find(list, name))).getUserInfo();
        shown.aliasName = "备注" + name;
        // notifyChange makes the row rebind, so the click below only succeeds if the row now shows
        // the alias.
        shown.notifyChange();
        click(chat.getView(), "备注" + name);
        Intent page = nextStarted(chat);
        assertTrue(page.getComponent().getClassName().endsWith("UserDynamicListActivity"));
        assertEquals(star, page.getStringExtra("userId"));
    }
}
