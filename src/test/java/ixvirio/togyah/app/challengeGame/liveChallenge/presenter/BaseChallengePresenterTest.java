/*
 * Drives a BaseChallengePresenter through socket callbacks and records each view call as a label.
 * The presenter's token source always returns one parsed token reply, and onStop is overridden to
 * count sessions. The test expects one exact sequence of labels and exactly one counted session.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.presenter;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.JwtTokenResponse;
import ixvirio.togyah.app.challengeGame.liveChallenge.view.ChallengeBaseView;

@RunWith(RobolectricTestRunner.class)
public class BaseChallengePresenterTest {

    @After
    public void tearDown() {
        // The scheduler handlers are global to the JVM, so they are reset after each test to keep
        // them from leaking into later tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void refusedSocketGetsOneNewTokenThenAnErrorAndConnectingStartsTheSessionOnce() {
        // Trampoline schedulers run both io and main-thread work on the calling thread, so each
        // presenter call has finished its view calls before the next line runs.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        JwtTokenResponse reply = new Gson().fromJson("{\"data\":{\"token\":\"t1\"}}", JwtTokenResponse.class);
        List<String> calls = new ArrayList<>();
        // The counter is a one-element array so the anonymous subclass can change it.
        int[] sessions = {0};
        BaseChallengePresenter<ChallengeBaseView<?>> presenter =
                new BaseChallengePresenter<ChallengeBaseView<?>>(() -> Observable.just(reply)) {
                    @Override
                    public void onStop() {
                        sessions[0]++;
                    }
                };
        // Each view callback adds a short label, so the order of calls can be compared as a list
        // at 112.
        presenter.attachView(new ChallengeBaseView<Object>() {
            public void showError(String message) { calls.add("error"); }
            public void showLoading() { calls.add("loading"); }
            public void hideLoading() { calls.add("start"); }
            public void showEmpty() { calls.add("reconnect"); }
            public void showRetry() { calls.add("retry"); }
            public Object getPresenter() { return null; }
            public void onDetach2() { }
            public boolean isViewActive() { return true; }
        });

        // Each callback is called twice where it appears twice, to check that repeats add no extra
        // view calls or sessions.
        presenter.onUnauthorized();
        presenter.onUnauthorized();
        presenter.onDisconnected();
        presenter.onConnected();
        presenter.onConnected();

        // The test expects the view calls to run in this exact order, with no duplicates from the
        // second onUnauthorized or the second onConnected.
        assertEquals(List.of("start", "error", "retry", "reconnect"), calls);
        assertEquals(1, sessions[0]);
    }
}
