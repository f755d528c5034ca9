package backend;

import android.app.Application;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.DynamicItemBean;
import cn.alvezo.library.repository.bean.DynamicListBean;
import cn.alvezo.library.repository.bean.LoginBean;
import cn.alvezo.library.repository.bean.MyRoomInfoBean;
import cn.alvezo.library.repository.bean.OrderListBean;
import cn.alvezo.library.repository.bean.RoomV2InfoBean;
import cn.alvezo.library.repository.bean.UserGoldInfoBean;
import cn.alvezo.library.repository.bean.UserInfoBean;
import cn.alvezo.library.repository.bean.UserListBean;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.impl.LibraryCore$$RouteModule;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Each group of the backend's jobs, through the app's own repositories as RelationshipStore hands them out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendJobsTest {
    private static final AtomicInteger MOBILES = new AtomicInteger((int) (System.nanoTime() % 10000000));

    @Before
    public void setUp() {
        BackendServer.start();
        Router.init(RuntimeEnvironment.getApplication(), modules -> modules.add("libraryCore"), false);
    }

    @After
    public void tearDown() {
        LibraryCore$$RouteModule.Account.token = null;
    }

    @Test
    public void signUpThenLoginGetsAToken() {
        LoginBean login = logIn("小雨");
        assertNotNull(login.token);
        UserInfoBean me = result(RelationshipStore.getLibraryRepository().getUserInfo(login.guid));
        assertEquals("小雨", me.name);
    }

    @Test
    public void followShowsInTheFollowingList() {
        String star = logIn("阿星").guid;
        logIn("粉丝");
        assertTrue(result(RelationshipStore.getUserRepository().followUser(star)).status.isSuccess());
        UserListBean following = result(RelationshipStore.getUserRepository().getFollowerList(1));
        assertEquals(star, following.users.get(0).guid);
    }

    @Test
    public void publishWithAnUploadedPictureShowsInTheFeed() throws Exception {
        logIn("作者");
        File picture = File.createTempFile("photo", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 42, (byte) 0xFF, (byte) 0xD9});
        String url = result(RelationshipStore.getUploadNotifyProxy().uploadAvatar(Uri.fromFile(picture))).filename;
        try (okhttp3.Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), served.body().bytes());
        }
        String media = "{\"media_type\":0,\"picture_url_list\":[\"" + url + "\"]}";
        DynamicItemBean post = result(RelationshipStore.getDynamicRepository().postDynamic("春天来了", media, null, "[]", 0, 0));
        DynamicListBean feed = result(RelationshipStore.getDynamicRepository().getFollowDynamics(null, 1));
        assertEquals(post.itemId, feed.items.get(0).itemId);
        assertEquals(Arrays.asList(Uri.parse(url)), feed.items.get(0).getPictureUris());
    }

    @Test
    public void aGiftLowersTheBalance() {
        String receiver = logIn("收礼人").guid;
        logIn("送礼人");
        result(RelationshipStore.getLibraryRepository().getSignInfoDetail());
        String before = result(RelationshipStore.getLibraryRepository().getUserGoldInfo()).itemMap.get("1").itemDesc;
        UserGoldInfoBean after = result(RelationshipStore.getMusicRoomRepository().loadUserGoldByAccount(receiver, "1"));
        assertTrue(after.status.isSuccess());
        assertEquals(Integer.parseInt(before) - 1, Integer.parseInt(after.itemMap.get("1").itemDesc));
    }

    @Test
    public void goodsBoughtWithGoldBecomeAnOrder() {
        logIn("买家");
        result(RelationshipStore.getLibraryRepository().getSignInfoDetail());
        result(RelationshipStore.getGoodsRepository().updateAddress("小明", "13800000000", "北京市海淀区"));
        assertTrue(result(RelationshipStore.getGoodsRepository().addAddress("5", null, "尽快发货")).status.isSuccess());
        OrderListBean orders = result(RelationshipStore.getGoodsRepository().getOrderList(1));
        assertEquals("5", orders.orders.get(0).goodsId);
        assertEquals("0", result(RelationshipStore.getLibraryRepository().getUserGoldInfo()).itemMap.get("2").itemDesc);
    }

    @Test
    public void aCreatedRoomCanBeJoined() {
        logIn("房主");
        MyRoomInfoBean created = result(RelationshipStore.getMusicRoomRepository().loadMyRoomInfoByIds("夜聊", "1", "聊天"));
        logIn("听众");
        RoomV2InfoBean room = result(RelationshipStore.getMusicRoomRepository().loadRoomDetailSimple(created.roomId, null));
        assertEquals("夜聊", room.roomName);
        assertEquals(1, room.onlineNum);
    }

    /** Signs up with the SMS code the server sent, completes the profile and logs in, as the account screens do. */
    private static LoginBean logIn(String name) {
        String mobile = String.format("137%08d", MOBILES.incrementAndGet() % 100000000);
        result(RelationshipStore.getLibraryRepository().logoutUser(mobile));
        LoginBean signUp = result(RelationshipStore.getLibraryRepository().loginWithDetails(mobile, BackendServer.smsCode(mobile), "secret", null, null));
        assertEquals(10001, signUp.status.code);
        result(RelationshipStore.getLibraryRepository().loginWithProfile(signUp.guid, name, null, null, null, 2, null, null, null));
        LoginBean login = result(RelationshipStore.getLibraryRepository().loginWithPassword(mobile, "secret"));
        LibraryCore$$RouteModule.Account.token = login.token;
        return login;
    }

    /** The first value of a request made off the main thread, as the view models make them. */
    private static <T> T result(Observable<T> request) {
        AtomicReference<Object> value = new AtomicReference<>();
        request.subscribeOn(Schedulers.io()).subscribe(value::set, value::set);
        long end = System.currentTimeMillis() + 10000;
        while (value.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            LockSupport.parkNanos(5_000_000);
        }
        if (value.get() instanceof Throwable) throw new AssertionError((Throwable) value.get());
        assertNotNull("no reply", value.get());
        @SuppressWarnings("unchecked") T result = (T) value.get();
        return result;
    }
}
