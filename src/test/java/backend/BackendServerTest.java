package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The error paths the app checks, over HTTP as the app's client sends them. */
// Under Robolectric like every test, so that one backend (loaded by the test sandbox) serves them all.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackendServerTest {
    private static final AtomicInteger MOBILES = new AtomicInteger((int) (System.nanoTime() % 10000000));
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static String baseUrl;

    @BeforeClass
    public static void startServer() {
        baseUrl = BackendServer.start().baseUrl();
    }

    @Test
    public void loginChecksPasswordAndTokens() throws IOException {
        String mobile = newMobile();
        signUp(mobile, "secret1");
        assertEquals(BackendServer.WRONG_PASSWORD, code(post("auth/login", "username", mobile, "password", "secret2")));
        JsonObject login = post("auth/login", "username", mobile, "password", "secret1");
        assertEquals(0, code(login));
        assertEquals(0, code(post("user/getUserInfo", "token", login.get("token").getAsString())));
        assertEquals(BackendServer.TOKEN_INVALID, code(post("user/getUserInfo", "token", "not-a-token")));
        assertEquals(BackendServer.NOT_LOGGED_IN, code(post("user/getUserInfo")));
    }

    @Test
    public void signUpNeedsTheSmsCodeTheServerSent() throws IOException {
        String mobile = newMobile();
        post("auth/sms_code_login", "mobile", mobile);
        String wrong = BackendServer.smsCode(mobile).equals("000000") ? "111111" : "000000";
        assertEquals(BackendServer.WRONG_CODE, code(post("auth/sign_up", "username", mobile, "code", wrong, "password", "pw")));
        assertEquals(BackendServer.WRONG_PASSWORD, code(post("auth/login", "username", mobile, "password", "pw")));
        JsonObject signUp = post("auth/sign_up", "username", mobile, "code", BackendServer.smsCode(mobile), "password", "pw");
        assertEquals(BackendServer.PROFILE_INCOMPLETE, code(signUp));
    }

    @Test
    public void giftBeyondTheBalanceIsRefusedAndCostsNothing() throws IOException {
        String sender = signUp(newMobile(), "pw");
        String receiver = post("user/getUserInfo", "token", signUp(newMobile(), "pw")).getAsJsonObject("user").get("guid").getAsString();
        assertEquals(0, code(post("quest/checkin", "token", sender)));
        String before = post("user/resources", "token", sender).getAsJsonArray("resources").toString();
        assertEquals(BackendServer.NO_BALANCE, code(post("room/sendGift", "token", sender, "guids", receiver, "id", "4")));
        assertEquals(before, post("user/resources", "token", sender).getAsJsonArray("resources").toString());
        post("mall/add_address", "token", sender, "receiver", "张三", "phone", "13800000000", "address", "北京市朝阳区");
        assertEquals(BackendServer.NO_BALANCE, code(post("mall/goods_buy", "token", sender, "id", "1")));
    }

    @Test
    public void roomWithPasswordLetsInOnlyWithIt() throws IOException {
        String owner = signUp(newMobile(), "pw"), guest = signUp(newMobile(), "pw");
        JsonObject room = post("team/create", "token", owner, "name", "夜聊", "password", "1234", "isVIP", "0", "roomType", "1");
        String tid = room.get("id").getAsString();
        assertEquals(BackendServer.ROOM_PASSWORD, code(post("room/join", "token", guest, "tid", tid, "password", "4321")));
        assertEquals(BackendServer.ROOM_PASSWORD, code(post("team/join", "token", guest, "tid", tid)));
        JsonObject joined = post("room/join", "token", guest, "tid", tid, "password", "1234");
        assertEquals(0, code(joined));
        assertEquals(1, joined.getAsJsonObject("room").get("onlineNum").getAsInt());
    }

    private static String newMobile() {
        return String.format("139%08d", MOBILES.incrementAndGet() % 100000000);
    }

    /** Signs up with the code the server made and completes the profile; answers the token. */
    private static String signUp(String mobile, String password) throws IOException {
        post("auth/sms_code_login", "mobile", mobile);
        JsonObject signUp = post("auth/sign_up", "username", mobile, "code", BackendServer.smsCode(mobile), "password", password);
        JsonObject done = post("auth/perfect_information", "guid", signUp.get("guid").getAsString(), "name", "用户" + mobile, "gender", "2");
        assertNotNull(done.get("token"));
        return done.get("token").getAsString();
    }

    private static int code(JsonObject reply) {
        return reply.get("code").getAsInt();
    }

    private static JsonObject post(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(baseUrl + path).post(form.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }
}
