/*
 * Base application that ties injected use cases to app lifecycle hooks. connectAbly and
 * disconnectAbly first run the superclass logic and then start a socket connect or disconnect.
 * logoutUser clears doc data. fetchDocConfig loads the doc config, stores its header in the
 * session and then calls the subclass hook getUserName. Each foregrounding filters incoming
 * session messages and shows notifications for them. Every subscription is added to
 * getDisposables. The use case fields are filled through BaseDocApplicationInjector, and each must
 * be set before the hook that reads it runs, or the call fails with a NullPointerException.
 */
package drarorex.doubts.library.app.base;

import dagger.Lazy;
import app.log.Timber;
import drarorex.doubts.library.app.firebase.NotificationHelper;
import drarorex.doubts.library.data.common.models.DocConfigResponse;
import drarorex.doubts.library.domain.docupload.ClearDocDataUseCase;
import drarorex.doubts.library.domain.docupload.FetchDocConfigUseCase;
import drarorex.doubts.library.domain.docupload.SubmitDocConfigUseCase;
import drarorex.doubts.library.domain.docupload.SwitchDocModeUseCase;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.doubts.library.domain.socket.usecases.ObserveDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.SocketConnectUseCase;
import drarorex.doubts.library.domain.socket.usecases.SocketDisconnectUseCase;
import drarorex.library.BaseApplication;
import drarorex.library.base.SessionManager;

public abstract class BaseDocApplication extends BaseApplication {

    /**
     * Dagger Lazy: the use case is created on the first get() call in fetchDocConfig and reused on
     * later calls.
     */
    public Lazy<FetchDocConfigUseCase> docConfigUseCase;

    public Lazy<ClearDocDataUseCase> logoutUserUseCase;

    public Lazy<SocketConnectUseCase> connectSocketUseCase;

    public Lazy<SocketDisconnectUseCase> disconnectSocketUseCase;

    /**
     * Held as a ready instance rather than a Lazy, so subscribeMessages calls it directly without
     * get().
     */
    public ObserveDoubtsUseCase onMessageReceivedUseCase;

    public Lazy<SubmitDocConfigUseCase> userDataUseCase;

    public Lazy<SwitchDocModeUseCase> truncateTableUseCase;

    /**
     * The superclass work runs first, then the socket disconnect is started.
     */
    @Override
    public void disconnectAbly() {
        super.disconnectAbly();
        subscribeEvents();
    }

    /**
     * The superclass work runs first, then the socket connect is started.
     */
    @Override
    public void connectAbly() {
        super.connectAbly();
        scheduleDataUpload();
    }

    /**
     * Starts the socket connect. No subscribeOn is applied, so the work runs on whatever thread
     * connect() itself uses. Both completion and errors go to no-op handlers.
     */
    private void scheduleDataUpload() {
        io.reactivex.disposables.Disposable disposable = connectSocketUseCase.get()
                .connect()
                .subscribe(ConnectCompleteAction.INSTANCE, ConnectErrorIgnorer.INSTANCE);
        getDisposables().add(disposable);
    }

    /**
     * Starts the socket disconnect. As with connect, failures reach DisconnectErrorIgnorer and are
     * dropped.
     */
    private void subscribeEvents() {
        io.reactivex.disposables.Disposable disposable = disconnectSocketUseCase.get()
                .disconnect()
                .subscribe(DisconnectCompleteAction.INSTANCE, DisconnectErrorIgnorer.INSTANCE);
        getDisposables().add(disposable);
    }

    /**
     * The info log below fires as soon as the subscription is made, before clearing finishes.
     * LogoutCompleteAction logs again on completion, and LogoutErrorLogger logs any failure.
     */
    @Override
    public void logoutUser() {
        // work on the io scheduler, results on the main thread
        io.reactivex.disposables.Disposable disposable = logoutUserUseCase.get()
                .clearDocData()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(LogoutCompleteAction.INSTANCE, LogoutErrorLogger.INSTANCE);

        getDisposables().add(disposable);
        Timber.info("Loggedout");
    }

    /**
     * Both the success and error paths end in getUserName, so the subclass hook runs whether or
     * not the config loads. On success the response header is saved to SessionManager first.
     */
    protected final void fetchDocConfig() {
        // work on the io scheduler, results on the main thread
        io.reactivex.disposables.Disposable disposable = docConfigUseCase.get()
                .loadDocConfig(true)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<DocConfigResponse>() {
                    @Override
                    public void accept(DocConfigResponse docConfigResponse) {
                        SessionManager.getInstance(BaseDocApplication.this).saveUserSession(docConfigResponse.getHeader());
                        getUserName();

                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        getUserName();
                    }
                });

        getDisposables().add(disposable);
    }

    /**
     * Subclass hook that fetchDocConfig calls on the main thread after its load ends, whether it
     * succeeded or failed.
     */
    public abstract void getUserName();

    /**
     * Only messages that pass TutorMessagePredicate reach NotificationHelper. An error goes to
     * MessageErrorIgnorer and, under Rx rules, ends this subscription.
     */
    protected final void subscribeMessages() {
        io.reactivex.disposables.Disposable disposable = onMessageReceivedUseCase.observeDoubts()
                .filter(TutorMessagePredicate.INSTANCE)
                .subscribe(new io.reactivex.functions.Consumer<SessionMessage>() {
                    @Override
                    public void accept(SessionMessage sessionMessage) {
                        new NotificationHelper(BaseDocApplication.this).handleSessionMessages(sessionMessage);
                    }
                }, MessageErrorIgnorer.INSTANCE);

        getDisposables().add(disposable);
    }

    /**
     * Each call opens another message subscription after the superclass work.
     */
    @Override
    public void onAppForegrounded() {
        super.onAppForegrounded();
        subscribeMessages();
        Timber.info("User Data received");
    }

    /**
     * The try block catches exceptions thrown while the stream is built or subscribed, such as
     * from Lazy.get(). Errors raised inside the stream reach the error consumer instead.
     */
    private void truncateTable(boolean isLoggedIn, boolean isDocMode) {

        try {
            // runs on the io scheduler
            truncateTableUseCase.get().switchMode(isDocMode)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new io.reactivex.functions.Action() {
                        @Override
                        public void run() {
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            Timber.error(e);
                        }
                    });

        } catch (Exception e) {
            Timber.error((Throwable) e);
        }
    }

    /**
     * Runs switchMode(false) and then switchMode(true) as two separate io subscriptions. Each
     * returns at once, so the second does not wait for the first to finish.
     */
    public final void clearLocalData(boolean isLoggedIn) {
        truncateTable(isLoggedIn, false);
        truncateTable(isLoggedIn, true);
    }
}
