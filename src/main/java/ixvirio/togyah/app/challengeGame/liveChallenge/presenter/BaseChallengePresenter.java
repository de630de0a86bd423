package ixvirio.togyah.app.challengeGame.liveChallenge.presenter;

import android.util.Log;

import ixvirio.togyah.app.challengeGame.liveChallenge.SocketApiService;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.JwtToken;
import ixvirio.togyah.app.challengeGame.liveChallenge.view.ChallengeBaseView;
import ixvirio.togyah.app.socket.rx.RxSocket;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import drarorex.library.base.BasePresenter;

/**
 * Base of the presenters of the socket-bound challenge screens (BaseSocketActivity). The screen
 * reports the game socket's state here and the presenter answers through the view's socket
 * actions: showLoading gets a socket client (and binds the socket service when the socket is up),
 * hideLoading starts the socket, showEmpty reconnects after a drop, showRetry stops retrying and
 * showError shows a failure.
 *
 * An unauthorized socket gets a fresh token from the live-challenge token API (with the socket
 * server's URL) before it is started again; a second refusal right after a new token is an error,
 * not another token request. The subclass starts its session (subscribes to its game events) in
 * onStop() once the socket is connected, and ends it with stopSession().
 */
public abstract class BaseChallengePresenter<V extends ChallengeBaseView<?>> extends BasePresenter<V> {

    private final SocketApiService socketApiService;
    private boolean tokenRefreshed;
    private boolean sessionStarted;
    private boolean loading;

    public BaseChallengePresenter(SocketApiService socketApiService) {
        this.socketApiService = socketApiService;
    }

    public String getTag() {
        return "BaseChallengePresenter";
    }

    public final SocketApiService getSocketApiService() {
        return socketApiService;
    }

    public final boolean isLoading() {
        return loading;
    }

    /**
     * The screen is attached: it gets its socket client.
     */
    @Override
    public void onStart() {
        super.onStart();
        loading = true;
        V view = getView();
        if (view != null) {
            view.showLoading();
        }
    }

    /**
     * The session hook: the subclass subscribes to its game events here. Runs once per session,
     * when the socket first connects.
     */
    public void onStop() {
    }

    /**
     * Ends the session: drops the game event subscriptions; the next connect starts a new session.
     */
    public void stopSession() {
        sessionStarted = false;
        getCompositeDisposable().clear();
    }

    public void onInitialized() {
        Log.d(getTag(), "socket initialized");
    }

    public void onConnecting() {
        loading = true;
    }

    public void onConnected() {
        Log.d(getTag(), "socket connected");
        tokenRefreshed = false;
        loading = false;
        if (!sessionStarted) {
            sessionStarted = true;
            onStop();
        }
    }

    public void hideLoading() {
        loading = false;
    }

    public void onResumed() {
    }

    /**
     * A reconnect came through; the retry state of the screen has been reset by the screen.
     */
    public void updateReconnecting() {
        loading = false;
    }

    public void onReconnecting() {
        loading = true;
    }

    /**
     * The socket dropped: the screen reconnects (or, after it gave up, shows the error).
     */
    public void onDisconnected() {
        V view = getView();
        if (view != null) {
            view.showEmpty();
        }
    }

    public void onConnectTimeout() {
        onDisconnected();
    }

    public void onConnectError() {
        onDisconnected();
    }

    public void onSoftError(String error) {
        Log.w(getTag(), error);
    }

    public void onHardError(String error) {
        V view = getView();
        if (view != null) {
            view.showError(error);
            view.showRetry();
        }
    }

    /**
     * The socket refused the session (or could not start): fetch a new token once and start again.
     */
    public void onUnauthorized() {
        if (tokenRefreshed) {
            tokenRefreshed = false;
            onHardError("Unable to connect to the game server");
            return;
        }
        getCompositeDisposable().add(socketApiService.getJwtToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    JwtToken token = response != null ? response.getData() : null;
                    if (token == null || token.getToken() == null) {
                        onHardError("Unable to connect to the game server");
                        return;
                    }
                    if (token.getWebsocketUrl() != null) {
                        RxSocket.Companion.setUrl(token.getWebsocketUrl());
                    }
                    RxSocket.Companion.setToken(token.getToken());
                    tokenRefreshed = true;
                    V view = getView();
                    if (view != null) {
                        view.hideLoading();
                    }
                }, error -> onHardError(error.getLocalizedMessage() != null
                        ? error.getLocalizedMessage() : "Unable to connect to the game server")));
    }
}
