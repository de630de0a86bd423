/*
 * Checks PreferenceDataHelper on its own and through ChatAuthManager. The singleton and a newly
 * built helper read the same stored values, clearAll removes them, and identifierClick counts taps
 * on an identifier. The chat test runs Rx work on the test thread, serves login answers from a
 * proxy DocApiService, refreshes twice and then reads the chat URL and token back through the
 * helper, the manager and the registered socket listener.
 */
package drarorex.library.data.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import drarorex.doubts.library.data.doc.service.DocApiService;
import drarorex.doubts.library.data.doc.service.chat.ChatLoginData;
import drarorex.doubts.library.util.ChatAuthManager;
import drarorex.library.data.socket.SocketEventListener;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceDataHelperTest {

    @Test
    public void valuesSavedUnderOneNameAreReadUnderTheOthersUntilLogout() {
        PreferenceDataHelper prefs = PreferenceDataHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveUserJson("{\"id\":\"7\"}");
        prefs.saveAccessToken("token-1");
        prefs.markFcmRegistered();
        // A separate instance built from the same context reads the JSON the singleton saved, so
        // both instances read the same stored preferences.
        assertEquals("{\"id\":\"7\"}", new PreferenceDataHelper(RuntimeEnvironment.getApplication()).getUser());
        assertEquals("token-1", prefs.getAuthToken());
        assertTrue(prefs.isFcmRegistered());

        // After clearAll both the user JSON and the registration flag read back as unset.
        prefs.clearAll();
        assertNull(prefs.getUserJson());
        assertFalse(prefs.isFcmRegistered());
    }

    @Test
    public void anIdentifierStaysNewForThreeTaps() {
        PreferenceDataHelper prefs = PreferenceDataHelper.getInstance(RuntimeEnvironment.getApplication());
        // The first three taps report the identifier as new and the fourth does not.
        assertTrue(prefs.identifierClick("home_card"));
        assertTrue(prefs.identifierClick("home_card"));
        assertTrue(prefs.identifierClick("home_card"));
        assertFalse(prefs.identifierClick("home_card"));
        // The tap count is stored as an int under the identifier itself, so four taps read back as
        // 4.
        assertEquals(4, prefs.getInt("home_card", 0));
    }

    @Test
    public void chatLoginStoresTheSocketUrlAndTokenThatTheSocketReadsBack() {
        // The trampoline runs Rx work on the calling thread, so each refreshToken has finished
        // before the next assertion runs.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            PreferenceDataHelper prefs = PreferenceDataHelper.getInstance(RuntimeEnvironment.getApplication());
            prefs.saveAccessToken("auth-token");
            prefs.setUserId("42");
            ChatLoginData login = new Gson().fromJson(
                    "{\"data\":{\"token\":\"jwt-1\",\"websocket_url\":\"ws://localhost:8080/chat\"}}", ChatLoginData.class);
            // The first answer comes without essentials; the login is asked again afterwards.
            ChatLoginData[] answer = {new Gson().fromJson("{}", ChatLoginData.class)};
            DocApiService api = (DocApiService) Proxy.newProxyInstance(DocApiService.class.getClassLoader(),
                    new Class<?>[]{DocApiService.class},
                    (proxy, method, args) -> "getChatJwtToken".equals(method.getName()) ? Single.just(answer[0]) : null);
            ChatAuthManager auth = new ChatAuthManager(prefs, api);
            String[] received = new String[2];
            auth.register(new SocketEventListener() {
                @Override
                public void onEvent(String url, String token) {
                    received[0] = url;
                    received[1] = token;
                }

                @Override
                public void onDisconnected() {
                }
            });

            auth.refreshToken();
            // The empty answer has no token or URL, yet the manager does not report that
            // authentication is required.
            assertFalse(auth.isAuthRequired());
            // From the next refresh on the proxy returns the full login with token jwt-1 and the
            // websocket URL.
            answer[0] = login;
            auth.refreshToken();

            // A newly built helper reads the URL, so the manager must have written it to stored
            // preferences.
            assertEquals("ws://localhost:8080/chat", new PreferenceDataHelper(RuntimeEnvironment.getApplication()).getChatUrl());
            assertEquals("jwt-1", auth.getToken());
            // The listener receiving jwt-1 shows the refresh passed the new token on to the socket
            // side.
            assertEquals("jwt-1", received[1]);
            assertFalse(auth.isAuthRequired());
        } finally {
            // Resetting the plugins in finally restores the normal schedulers even if an assertion
            // failed, so other tests are not left on the trampoline.
            RxJavaPlugins.reset();
            RxAndroidPlugins.reset();
        }
    }
}
