/*
 * Wires SchoolSearchPresenter to a real OnboardingRemoteResource that talks to a local HTTP server
 * returning one school, then types a search and waits for results to reach a recording view.
 * SchoolRepositoryImpl is shared by the location, school-location and submit use cases, and
 * DeviceLocator gets its own client builder, the remote and a Geocoder. The server records each
 * query string so the test can check the search term and city that were sent. Conscrypt is off so
 * Robolectric does not install it as the security provider.
 */
package drarorex.library.onboarding.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Geocoder;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import drarorex.library.domain.interactor.school.usecase.LocationUseCase;
import drarorex.library.domain.interactor.school.usecase.SchoolLocationUseCase;
import drarorex.library.domain.interactor.school.usecase.SubmitOnboardingUseCase;
import drarorex.library.onboarding.data.DeviceLocator;
import drarorex.library.onboarding.data.OnboardingRemoteResource;
import drarorex.library.onboarding.models.LocationResults;
import drarorex.library.onboarding.models.Match;
import drarorex.library.onboarding.models.PageCopy;
import drarorex.library.onboarding.models.Place;
import drarorex.library.onboarding.models.SchoolDataWrapper;
import drarorex.library.onboarding.models.Value;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The onboarding school page: a typed school name is searched on the server for the chosen city and listed. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SchoolSearchPresenterTest {

    private HttpServer api;

    @After
    public void tearDown() {
        if (api != null) {
            api.stop(0);
        }
    }

    @Test
    public void typedSchoolNameIsSearchedInTheCityAndListed() throws Exception {
        // Synchronized because the server's handler thread adds to it while the test thread reads
        // it.
        final List<String> queries = Collections.synchronizedList(new ArrayList<String>());
        api = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        api.createContext("/api/v2.0/school_search/", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            byte[] body = ("{\"status_code\":200,\"data\":{\"schools\":[{\"id\":7,\"name\":\"Model School\","
                    + "\"formatted_address\":\"Sector 5, Delhi\"}]}}").getBytes(StandardCharsets.UTF_8);
            // The JSON content type goes with the body, which Gson turns into the school list the
            // view receives.
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        api.start();
        OnboardingRemoteResource remote = new Retrofit.Builder()
                .baseUrl("http://localhost:" + api.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(OnboardingRemoteResource.class);
        SchoolRepositoryImpl repository = new SchoolRepositoryImpl(remote);
        Context context = RuntimeEnvironment.getApplication();
        SchoolSearchPresenter presenter = new SchoolSearchPresenter(
                new SchoolDataWrapper(new PageCopy("school", "", "", "", ""), null, new Value[0]), remote,
                new DeviceLocator(new GoogleApiClient.Builder(context), remote, new Geocoder(context)), "IN",
                new LocationUseCase(repository), new SchoolLocationUseCase(repository), new SubmitOnboardingUseCase(repository));
        ResultsView view = new ResultsView();
        // attachView and then onStart bring the presenter into a state where a search can deliver
        // results to the view.
        presenter.attachView(view);
        presenter.onStart();

        // The search runs off the test thread, so its result is not ready when this call returns.
        presenter.searchByText("model", "", "Delhi");
        // Polls for at most 100 rounds of 100 ms, about ten seconds; each round idles the main
        // looper so callbacks posted to the main thread reach the view.
        for (int i = 0; i < 100 && view.results == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(view.results);
        assertEquals(1, view.results.size());
        assertEquals("Model School", view.results.get(0).getName());
        assertEquals(7, view.results.get(0).getSchoolId());
        // The query string sent to the server must carry the typed term and the city passed in.
        assertTrue(queries.get(0).contains("search_term=model"));
        assertTrue(queries.get(0).contains("city=Delhi"));
    }

    private static class ResultsView implements SchoolSearchView {
        /**
         * Volatile so a write made on another thread is seen by the test's polling loop.
         */
        volatile List<LocationResults> results;

        /**
         * The copy means later changes to the presenter's list do not alter what the test asserts
         * on.
         */
        @Override public void showLocationResults(ArrayList<LocationResults> result) { results = new ArrayList<>(result); }
        @Override public void showMatch(Match result) { }
        @Override public void showPlace(Place result) { }
        @Override public void showError(String errorMessage) { }
        @Override public void showMessage(String message) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showEmptyState() { }
        @Override public SchoolSearchPresenter getPresenter() { return null; }
        @Override public void onDetach2() { }
        /**
         * Always reporting the view as active lets the presenter hand results to it.
         */
        @Override public boolean isViewActive() { return true; }
    }
}
