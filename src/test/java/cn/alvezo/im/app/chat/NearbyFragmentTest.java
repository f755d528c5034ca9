/*
 * Places two users at different coordinates through the nearby request, stores the viewer's
 * location through the resource proxy, then checks that the chat tab's 附近 page lists the closer
 * user above the farther one.
 */
package cn.alvezo.im.app.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.alvezo.library.location.LocationUtils;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.resource.ResourceHelper;
import cn.alvezo.library.resource.proxy.ResourceProxy;
import cn.valdevia.library.router.Router;

import static cn.alvezo.im.app.chat.ChatTesting.await;
import static cn.alvezo.im.app.chat.ChatTesting.chatTab;
import static cn.alvezo.im.app.chat.ChatTesting.click;
import static cn.alvezo.im.app.chat.ChatTesting.find;
import static cn.alvezo.im.app.chat.ChatTesting.logIn;
import static cn.alvezo.im.app.chat.ChatTesting.result;
import static org.junit.Assert.assertTrue;

/** The chat tab's nearby page lists users by their distance from the location the app holds. */
@RunWith(RobolectricTestRunner.class)
public class NearbyFragmentTest {

    /** A user who was last seen at this longitude and latitude; returns the name. */
    private static String userAt(String name, String longitude, String latitude) {
        logIn(name);
        // The nearby request is sent while this user is logged in, carrying these coordinates; its
        // answer is not used.
        result(RelationshipStore.getConversationRepository().getNearbyUsers(1, longitude, latitude));
        return name;
    }

    @Test
    public void nearbyListsTheNearestUserFirst() {
        long n = System.nanoTime() % 100000;
        // The viewer sits at 116.39, 39.90, so the near user at 116.40, 39.91 is 0.01 degree away
        // on each axis, while the far one at 121.47, 31.23 is more than 5 degrees off in longitude
        // and 8 in latitude.
        String far = userAt("远方" + n, "121.47", "31.23");
        String near = userAt("近邻" + n, "116.40", "39.91");
        logIn("我" + n);
        LocationUtils.LocationInfo here = new LocationUtils.LocationInfo();
        here.longitude = 116.39;
        here.latitude = 39.90;
        ((ResourceProxy) Router.getInstance().build(ResourceHelper.PROXY_PATH).getProvider())
                .saveLocation(RuntimeEnvironment.getApplication(), here);

        ChatFragment chat = chatTab();
        click(chat.getView(), "附近");
        await(() -> find(chat.getView(), far) != null && find(chat.getView(), near) != null);
        RecyclerView list = chat.getView().findViewById(R.id.recyclerViewUser);
        View nearRow = list.findContainingItemView(find(list, near));
        View farRow = list.findContainingItemView(find(list, far));
        // Adapter positions, not child indexes, give the rows' order in the list.
        assertTrue(list.getChildAdapterPosition(nearRow) < list.getChildAdapterPosition(farRow));
    }
}
