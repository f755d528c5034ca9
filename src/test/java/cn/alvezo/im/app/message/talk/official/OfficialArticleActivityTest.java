/*
 * Starts the official article screen directly, with an article id and title in its intent. It
 * checks that the screen's WebView loaded a URL ending in that id, and that the title is on
 * screen.
 */
package cn.alvezo.im.app.message.talk.official;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import backend.BackendServer;
import cn.alvezo.im.app.message.MessageTesting;
import cn.alvezo.im.app.room.RoomTesting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OfficialArticleActivityTest {

    @Rule
    public final TestRule screens = MessageTesting.screens();

    @BeforeClass
    public static void backend() {
        BackendServer.start();
    }

    @Test
    public void anArticleOpensItsPageUnderItsTitle() {
        OfficialArticleActivity article = RoomTesting.start(OfficialArticleActivity.class,
                new Intent().putExtra("articleId", "42").putExtra("articleTitle", "活动公告"));
        // The first WebView in the window's view tree; views collects every match into the list it
        // is given.
        WebView page = MessageTesting.views(article.getWindow().getDecorView(), WebView.class, new ArrayList<>()).get(0);
        // The articleId extra ends up as the id query value, so 42 gives a URL ending in id=42.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("id=42"));
        assertTrue(RoomTesting.shows(article, "活动公告"));
    }
}
