/*
 * Robolectric tests of the carrier login flow against a local server from StartLogin: an accepted
 * login, a refused one, and a config request whose answer is stored and handed to a config
 * handler. setUp starts the server before StartDriver.start. tearDown stops the server and
 * restores the process-wide default SSL socket factory captured when the test object was built, so
 * a factory set during a test does not carry into later tests. login signals a network switch and
 * waits for the callback, and results collects whatever that callback delivered.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.bridge.ConfigStore;
import app.bridge.ConnectionHelper;
import app.bridge.LoginRequest;
import app.bridge.MultiRoleHandler;
import app.bridge.ParamBundle;
import app.bridge.SdkPrefs;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import quicklogin.LoginHelper;
import quicklogin.NetworkSwitchCallback;
import quicklogin.RequestDispatcher;
import quicklogin.server.CarrierLoginServer;
import start.StartDriver;
import start.StartLogin;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    final SSLSocketFactory savedFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    final List<Object> results = new ArrayList<>();
    final CountDownLatch done = new CountDownLatch(1);
    CarrierLoginServer server;

    @Before
    public void setUp() throws Exception {
        server = StartLogin.startServer();
        StartDriver.start();
    }

    @After
    public void tearDown() {
        server.stop();
        HttpsURLConnection.setDefaultSSLSocketFactory(savedFactory);
    }

    void login(int simId) throws Exception {
        CountDownLatch switched = new CountDownLatch(1);
        // onSuccess adds the result object; onError adds the code and then the description, and
        // both release done.
        new NetworkSwitchCallback(new RequestDispatcher(), switched, SdkPrefs.context, simId, new listeners.FontListenerHolder() {
            public void onSuccess(JSONObject result) { results.add(result); done.countDown(); }
            public void onError(int code, String desc) { results.add(code); results.add(desc); done.countDown(); }
        }).onSwitched(null, true);
        // switched must already be zero when onSwitched returns, so the switch is handled
        // synchronously even though the request finishes later.
        assertEquals(0, switched.getCount());
        // Waits at most ten seconds, so a lost callback fails the test instead of hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void acceptedLoginReachesOnSuccessWithAToken() throws Exception {
        // Without accept set, the server refuses the request.
        server.accept = true;
        login(2);
        JSONObject answer = (JSONObject) results.get(0);
        assertEquals("103000", answer.getString("resultCode"));
        assertTrue(answer.getString("token").length() > 0);
        assertEquals("/login", server.requests.get(0)[0]);
        // The request body carries the sim id passed to login.
        assertEquals(2, new JSONObject(server.requests.get(0)[1]).getInt("simId"));
    }

    @Test
    public void refusedLoginReachesOnErrorWithTheServerCode() throws Exception {
        // Server left at its default, which refuses the request.
        login(1);
        // A refusal reaches onError with the server's code and description, after exactly one
        // request.
        assertEquals(List.of(103101, "request refused"), results);
        assertEquals(1, server.requests.size());
    }

    @Test
    public void configResponseIsStoredAndHandedToTheConfigHandler() throws Exception {
        server.accept = true;
        MultiRoleHandler handler = new MultiRoleHandler(0);
        ConfigStore store = ConfigStore.getInstance(true);
        // handler.first is captured before the request, to show that the config handler later
        // replaces it.
        Object before = handler.first;
        // The interceptor posts to the local server's config path.
        new MultiRoleHandler(new ConnectionHelper(null), null, null, 0).intercept(
                new LoginRequest("https://localhost:" + server.port() + "/client/uniConfig", "POST", "{}"),
                new LoginHelper(store, 0), new ParamBundle());
        assertEquals("/client/uniConfig", server.requests.get(0)[0]);
        // The response is written to shared preferences, and a config version is recorded.
        assertTrue(SdkPrefs.context.getSharedPreferences("sso_config_xf", Context.MODE_PRIVATE).getString("config", "").contains("client_valid"));
        assertEquals("quick_login_android_5.9.17", SdkPrefs.getString("sdk_config_version"));
        // The handler ends up holding the store's config object.
        assertSame(store.config, handler.first);
        assertNotSame(before, handler.first);
        // The store's requesting flag is cleared once the exchange finishes.
        assertTrue(!store.requesting);
        MultiRoleHandler keys = MultiRoleHandler.getKeyHolder();
        // The key holder offers one 1024-bit and two 2048-bit RSA public keys.
        assertEquals(1024, ((RSAPublicKey) keys.first).getModulus().bitLength());
        assertEquals(2048, ((RSAPublicKey) keys.second).getModulus().bitLength());
        assertEquals(2048, ((RSAPublicKey) keys.third).getModulus().bitLength());
    }
}
