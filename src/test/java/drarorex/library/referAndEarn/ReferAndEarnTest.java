/*
 * Wires the refer-and-earn presenter to a local HTTP server through a Retrofit client built by
 * hand, then checks two flows. One loads the referral info and reads the code and sign-up count.
 * The other creates a referral code, which the server refuses. Each flow starts an asynchronous
 * call, and await polls the matching LoadState LiveData until it leaves null or LOADING, pumping
 * the main looper so observers and posted results run. The server is created fresh before each
 * test and stopped after it.
 */
package drarorex.library.referAndEarn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.data.preferences.SharedPrefs;
import drarorex.library.domain.interactor.referral.ActivateOfferUseCase;
import drarorex.library.domain.interactor.referral.CreateReferUseCase;
import drarorex.library.domain.interactor.referral.EarnDataUseCase;
import drarorex.library.domain.interactor.referral.PassInfoUseCase;
import drarorex.library.domain.interactor.referral.SignUpBonusUseCase;
import drarorex.library.domain.interactor.referral.TinyUrlUseCase;
import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.utils.LoadState;

/**
 * The refer-and-earn page's view model against a server on this machine: the page loads the
 * user's referral code and sign-up count, and a code the server refuses fails with the server's
 * message.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnTest {
    /**
     * Recreated in startServer for every test, on a fresh OS-chosen port.
     */
    private HttpServer server;

    /**
     * Registers a handler that always returns the same status and JSON body for the given path.
     * The length sent is the UTF-8 byte count, not the character count, so non-ASCII bodies are
     * framed correctly.
     */
    private void answer(String path, int status, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The load endpoint is v5.1 and succeeds with a code of RIYA21, 3 sign-ups and 1
        // subscription.
        answer("/api/v5.1/referrals/refer-earn/", 200, "{\"status_code\":200,\"data\":{\"referral\":"
                + "{\"referral_code\":\"RIYA21\"},\"signed_up_count\":3,\"subscribed_count\":1,\"share_msg\":\"Join\"}}");
        // The create endpoint is v5.0 and refuses with a 400 whose JSON message the presenter is
        // expected to expose.
        answer("/api/v5.0/referrals/create-referral-code/", 400, "{\"message\":\"This code is taken\"}");
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Waits up to 200 × 20 ms, about 4 s, for the status to settle. On timeout it returns whatever
     * is there, possibly LOADING or null, so the caller's assertion fails rather than hangs.
     */
    private static LoadState await(MutableLiveData<LoadState> status) throws InterruptedException {
        for (int i = 0; i < 200 && (status.getValue() == null || status.getValue() == LoadState.LOADING); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return status.getValue();
    }

    @Test
    public void loadsTheReferralPageAndReportsARefusedCode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // SharedPrefs is initialised before the preference helper is fetched for the repository.
        SharedPrefs.initialize(context);
        // The client points straight at the local server with Gson and RxJava2 adapters, so
        // ApiClient and ServerConfig play no part here.
        ReferApiService api = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ReferApiService.class);
        ReferAndEarnRepository repo = new ReferAndEarnRepositoryImpl(api, PreferenceDataHelper.getInstance(context));
        // All six use cases share the one repository, so both flows below go through the same API
        // instance.
        ReferAndEarnPresenter viewModel = new ReferAndEarnPresenter(new EarnDataUseCase(repo), new CreateReferUseCase(repo),
                new SchedulerProvider(), new SignUpBonusUseCase(repo), new PassInfoUseCase(repo),
                new ActivateOfferUseCase(repo), new TinyUrlUseCase(repo));

        viewModel.loadUserReferralInfo();
        // SUCCESS here means the response was parsed into the referral info read on the next two
        // lines.
        assertEquals(LoadState.SUCCESS, await(viewModel.getReferLinkStatus()));
        assertEquals("RIYA21", viewModel.getUserReferralInfo().getReferralCode());
        assertEquals(Integer.valueOf(3), viewModel.getUserReferralInfo().getSignupCount());

        viewModel.createReferralCode("RIYA");
        // The 400 body's message must reach getErrorMessage, not a generic error text.
        assertEquals(LoadState.FAILED, await(viewModel.getReferralCodeStatus()));
        assertEquals("This code is taken", viewModel.getErrorMessage());
    }
}
