/*
 * Ties a live challenge screen to a socket connection. It creates the challenge client, binds
 * SocketService, and turns each client callback into a call on the presenter. showLoading binds
 * only when RxSocket already reports a connection, while hideLoading starts the socket first;
 * either path falls back to the presenter's onUnauthorized. A nullable reconnecting flag, shared
 * by showEmpty, showRetry and onConnected, decides whether a connection counts as the first one or
 * as a reconnect. onDestroy undoes the bind and releases the client, guarded by bindRequested so
 * that a subclass that already unbound is not unbound twice.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.challengeGame.liveChallenge.LiveChallengeClient;
import ixvirio.togyah.app.challengeGame.liveChallenge.view.ChallengeBaseView;
import ixvirio.togyah.app.challengeGame.liveChallenge.presenter.BaseChallengePresenter;
import ixvirio.togyah.app.socket.SocketService;
import ixvirio.togyah.app.socket.rx.RxSocket;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.HashMap;

import org.json.JSONException;

import drarorex.library.base.AuthenticatedActivity;

/**
 * Subclasses pick the presenter type P, but every presenter call casts getPresenter2() to the raw
 * BaseChallengePresenter, so P's type argument is not checked at those calls.
 */
@EvdezoInclude
public abstract class BaseSocketActivity<P extends BaseChallengePresenter<?>>
        extends AuthenticatedActivity<P>
        implements ChallengeBaseView<P>, LiveChallengeClient.Listener {


    /**
     * Tracks whether the connection to SocketService is live.
     */
    private class SocketServiceConnection implements ServiceConnection {

        /**
         * The binder is not kept; only the bound flag changes.
         */
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Intrinsics.checkParameterIsNotNull(className, "className");
            Intrinsics.checkParameterIsNotNull(service, "service");
            setBound(true);

        }

        /**
         * Android calls this when the service is lost, not on a regular unbind, which is why
         * onDestroy clears bound itself.
         */
        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            Intrinsics.checkParameterIsNotNull(arg0, "arg0");
            setBound(false);
        }

    }

    private final String tag;
    private final ServiceConnection serviceConnection;
    /**
     * Has three states: null means no reconnect is in progress, true means showEmpty is retrying,
     * and false means showRetry has stopped retrying. onConnected resets it to null.
     */
    private Boolean reconnecting;
    private boolean bound;
    /**
     * True only after bindService succeeded, until this activity's connection is unbound. It is
     * separate from bound, which follows the service callbacks.
     */
    private boolean bindRequested;
    private int retryCount;
    /**
     * Created lazily in showLoading, so getSocketManager returns null before that.
     */
    private LiveChallengeClient socketManager;



    public BaseSocketActivity() {
        this.tag = "Basesocket";
        this.serviceConnection = (ServiceConnection) (new SocketServiceConnection());
    }

    public final LiveChallengeClient getSocketManager() {
        return this.socketManager;
    }

    @Override
    public void showLoading() {
        // The client is made once; a later call keeps it, so its subscriptions are not doubled.
        // onDestroy releases it.
        if (this.socketManager == null) {
            this.socketManager = new LiveChallengeClient((LiveChallengeClient.Listener) this);
        }
        if(RxSocket.Companion.getInstance().isConnected()) {
            this.bindSocketService();
        } else {
            onUnauthorized();
        }
    }

    @Override
    public void showError(String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }

    /**
     * With the flag false, the next showEmpty skips the reconnect attempt and reports the
     * disconnect instead.
     */
    @Override
    public void showRetry() {
        this.reconnecting = false;
    }

    @Override
    public final void onConnectTimeout() {
        Log.d(this.tag, "onSocketTimeOut()");
        ((BaseChallengePresenter) this.getPresenter2()).onConnectTimeout();
    }

    /**
     * Error messages are treated as soft errors and status callbacks as hard ones; each is logged
     * with that prefix before reaching the presenter.
     */
    @Override
    public final void onErrorMessage(String error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        Log.e(this.tag, "soft " + error);
        ((BaseChallengePresenter) this.getPresenter2()).onSoftError(error);
    }

    @Override
    public final void onDisconnected() {
        Log.d(this.tag, "onSocketDisConnected()");
        ((BaseChallengePresenter) this.getPresenter2()).onDisconnected();
    }

    @Override
    public final void onStatus(String error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        Log.e(this.tag, "hard " + error);
        ((BaseChallengePresenter) this.getPresenter2()).onHardError(error);
    }

    @Override
    public final void onConnecting() {
        Log.d(this.tag, "onSocketConnecting()");
        ((BaseChallengePresenter) this.getPresenter2()).onConnecting();
    }
    @Override
    public final void onConnected() throws JSONException {
        Log.d(this.tag, "onSocketConnected");
        // Any non-null value counts as a reconnect, including the false left by showRetry. In that
        // case the presenter's updateReconnecting runs, the flag is cleared, and onReconnected
        // runs instead of the presenter's onConnected.
        if (this.reconnecting != null) {
            ((BaseChallengePresenter) this.getPresenter2()).updateReconnecting();
            this.reconnecting = (Boolean) null;
            onReconnected();
        } else {
            ((BaseChallengePresenter) this.getPresenter2()).onConnected();
        }

    }

    /**
     * By default a reconnect only hides the presenter's loading state; subclasses can override
     * this.
     */
    public void onReconnected() throws JSONException {
        ((BaseChallengePresenter) this.getPresenter2()).hideLoading();
    }

    @Override
    public final void onInitialized() {
        Log.d(this.tag, "socketInitialized");
        ((BaseChallengePresenter) this.getPresenter2()).onInitialized();
    }

    @Override
    public void onMessage(String it) {
        // The text goes only to the log; the presenter is told about a connect error without it.
        Intrinsics.checkParameterIsNotNull(it, "it");
        Log.d(this.tag, "socketConnectError - " + it);
        ((BaseChallengePresenter) this.getPresenter2()).onConnectError();
    }

    @Override
    public final void onUnauthorized() {
        ((BaseChallengePresenter) this.getPresenter2()).onUnauthorized();
    }

    @Override
    public final void hideLoading() {
        // Installs or updates the security provider through Google Play services before the socket
        // starts. A failure is logged to Crashlytics and the start still goes ahead.
        try {
            com.google.android.gms.security.ProviderInstaller.installIfNeeded((Context) this);
        } catch (com.google.android.gms.common.GooglePlayServicesRepairableException exe) {
            Crashlytics.logException((Throwable) exe);
        } catch(GooglePlayServicesNotAvailableException gpe) {
            Crashlytics.logException((Throwable) gpe);
        }

        if(RxSocket.Companion.getInstance().start()) {
            this.bindSocketService();
        } else {
            ((BaseChallengePresenter) this.getPresenter2()).onUnauthorized();
        }

    }

    @Override
    public final void showEmpty() {
        // Only the first call of a disconnect run sets the flag and notifies both the
        // onReconnecting hook and the presenter. For example, a null flag becomes true and a retry
        // follows; a second call finds true and retries again; after showRetry sets false, the
        // call takes the error branch.
        if (this.reconnecting == null) {
            this.reconnecting = true;
            onReconnecting();
            ((BaseChallengePresenter) this.getPresenter2()).onReconnecting();
        }
        // This copy cannot be null here, because the branch above fills a null flag; the check
        // mirrors Kotlin's non-null assertion.
        Boolean reconnecting = this.reconnecting;
        if (reconnecting == null) {
            Intrinsics.throwNpe();
        }
        if (reconnecting) {
            ++this.retryCount;
            try {
                com.google.android.gms.security.ProviderInstaller.installIfNeeded((Context) this);
            } catch (com.google.android.gms.common.GooglePlayServicesRepairableException exe) {
                Crashlytics.logException((Throwable) exe);
            } catch(GooglePlayServicesNotAvailableException gpe) {
                Crashlytics.logException((Throwable) gpe);
            }

            // When disconnect returns false, the socket is started and then disconnected. If start
            // also returns false, the presenter gets onUnauthorized.
            if(!RxSocket.Companion.getInstance().disconnect()) {
                if(RxSocket.Companion.getInstance().start()) {
                    RxSocket.Companion.getInstance().disconnect();
                } else {
                    ((BaseChallengePresenter) this.getPresenter2()).onUnauthorized();
                }
            }
        } else {
            // In this class showError only checks its argument; a subclass may override it to show
            // the message.
            this.showError("Your connection got disconnected");
            ((BaseChallengePresenter) this.getPresenter2()).updateReconnecting();
        }

    }

    public final void setBound(boolean bound) {
        this.bound = bound;
    }

    public final boolean isBound() {
        return this.bound;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((BaseChallengePresenter) this.getPresenter2()).onResumed();
    }

    /**
     * A screen that unbinds the socket service itself (the error screen's close, play again, the
     * opponent search's exit) clears the request, so onDestroy doesn't unbind it a second time.
     */
    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        if (conn == this.serviceConnection) {
            this.bindRequested = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding follows bindRequested rather than bound, since a bind can still be pending
        // before onServiceConnected arrives.
        if (this.bindRequested) {
            this.unbindService(this.serviceConnection);
            this.bindRequested = false;
            this.bound = false;
        }
        // The client is released after the service is unbound and before the superclass tears the
        // activity down.
        LiveChallengeClient man = this.socketManager;
        if(man != null) {
            man.release();
        }
        super.onDestroy();
    }

    /**
     * The presenter is told the socket is initialized before the bind is attempted. bindRequested
     * is set only when bindService returns true, so a failed bind leaves onDestroy nothing to
     * undo.
     */
    private void bindSocketService() {
        ((BaseChallengePresenter) this.getPresenter2()).onInitialized();
        Intent intent = new Intent((Context) this, SocketService.class);
        // 1 = Context.BIND_AUTO_CREATE
        if (this.bindService(intent, this.serviceConnection, 1)) {
            this.bindRequested = true;
        }
    }

    /**
     * Returns false both when the client hasn't been created yet and when it reports null.
     */
    public final boolean isSocketConnected() {
        LiveChallengeClient man = this.socketManager;
        if(man != null) {
            Boolean connected = man.isConnected();
            if(connected != null) {
                return connected.booleanValue();
            }
        }
            return false;

    }

    public final ServiceConnection getServiceConnection() {
        return this.serviceConnection;
    }

    public void onReconnecting() {
    }

    /**
     * A raw map from view id to View, kept for the activity's lifetime.
     */
    private HashMap viewCache;

    @Override
    public View findCachedView(int Id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A lookup that found nothing is stored as null, and a null value looks the same as a
        // missing key. For example, an id with no view makes get return null, findViewById return
        // null and put store null, so the next call searches again.
        View cache = (View)viewCache.get(Id);
        if (cache == null) {
            cache = findViewById(Id);
            viewCache.put(Id, cache);
        }
        return cache;
    }
}
