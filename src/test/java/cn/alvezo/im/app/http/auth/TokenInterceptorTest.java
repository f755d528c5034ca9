/*
 * Checks how TokenInterceptor puts the token into POST forms, using a loopback HttpServer that
 * records each request's path and form body into body and answers with a JSON success. Each test
 * sets the static Account.token or leaves it unset, makes one blocking call and compares the
 * recorded string. tearDown stops the server and clears the token, so it does not carry into the
 * next test.
 */
package cn.alvezo.im.app.http.auth;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import cn.alvezo.library.repository.api.SystemApi;
import cn.alvezo.library.repository.api.TrendsApi;
import cn.valdevia.library.router.Router;
import cn.valdevia.library.router.impl.LibraryCore$$RouteModule;

/** The API client of the app sends each POST form with the logged-in user's token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenInterceptorTest {
    private HttpServer server;
    private String body;
    private TokenInterceptor client;

    @Before
    public void setUp() throws Exception {
        Router.init(RuntimeEnvironment.getApplication(), modules -> modules.add("libraryCore"), false);
        // Port 0 lets the system pick a free port, which is read back when the client's base URL
        // is built; backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                // Recorded before the reply is sent, and blockingFirst returns only after the
                // reply, so the test reads body after this write.
                body = exchange.getRequestURI().getPath() + "?" + out.toString(StandardCharsets.UTF_8);
            }
            byte[] reply = "{\"code\":0,\"status\":{\"code\":0}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        client = new TokenInterceptor("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
        LibraryCore$$RouteModule.Account.token = null;
    }

    @Test
    public void aLoggedInFormCarriesTheTokenFirst() {
        LibraryCore$$RouteModule.Account.token = "t-42";
        client.create(SystemApi.class).updateGeo("116.4", "39.9").blockingFirst();
        // The token field comes first, ahead of the method's own longitude and latitude fields.
        assertEquals("/user/updateGeo?token=t-42&longitude=116.4&latitude=39.9", body);
    }

    @Test
    public void aPostWithoutFieldsGetsAFormWithTheToken() {
        LibraryCore$$RouteModule.Account.token = "t-42";
        client.getService(TrendsApi.class).enterTrends().blockingFirst();
        // A POST with no fields still gets a form body, holding only the token.
        assertEquals("/trends/enter_trends?token=t-42", body);
    }

    @Test
    public void aLoggedOutFormIsSentAsItIs() {
        client.create(SystemApi.class).updateGeo("116.4", "39.9").blockingFirst();
        // With the token null, nothing is added and the fields keep their order.
        assertEquals("/user/updateGeo?longitude=116.4&latitude=39.9", body);
    }
}
