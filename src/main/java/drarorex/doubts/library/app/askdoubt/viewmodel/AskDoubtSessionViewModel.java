/*
 * Holds the question image url and session id that the session screen shows and later closes.
 * exitSession sends the exit reason and session id through exitSessionUseCase, then marks the
 * session read through removeSessionFromDbUseCase, and reports the outcome as a single boolean on
 * exitStatus. setSessionInfo must run first, because exitSession reads the stored id.
 */
package drarorex.doubts.library.app.askdoubt.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

import drarorex.doubts.library.app.base.BaseSocketViewModel;
import drarorex.doubts.library.domain.socket.models.DoubtSession;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.doubts.library.domain.socket.usecases.FetchRecentDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.MarkDoubtReadUseCase;
import drarorex.library.navigation.Schedulers;

/**
 * The session of a doubt that got no suggestions: its question image and text, and leaving it with
 * a reason. Exit status turns true once the server has closed the session and its local copy is
 * marked read. Its screen follows the socket's state (a SocketStateFragment).
 */
public final class AskDoubtSessionViewModel extends BaseSocketViewModel {

    private final FetchRecentDoubtsUseCase exitSessionUseCase;
    private final MarkDoubtReadUseCase removeSessionFromDbUseCase;
    private final MutableLiveData<Boolean> exitStatus = new MutableLiveData<>();
    private String imageUrl;
    /**
     * Stays -1 until setSessionInfo runs, and exitSession sends whatever value is held here.
     */
    private int sessionId = -1;

    @Inject
    public AskDoubtSessionViewModel(Schedulers schedulers, FetchRecentDoubtsUseCase exitSessionUseCase,
                                    MarkDoubtReadUseCase removeSessionFromDbUseCase) {
        super(schedulers);
        this.exitSessionUseCase = exitSessionUseCase;
        this.removeSessionFromDbUseCase = removeSessionFromDbUseCase;
    }

    public void setSessionInfo(String imageUrl, String text, int sessionId) {
        this.imageUrl = imageUrl;
        this.sessionId = sessionId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public LiveData<Boolean> getExitStatus() {
        return exitStatus;
    }

    /**
     * Builds the request as {"exit_reason": reason, "session_id": sessionId}. The mark-read step
     * starts only after the exit call succeeds. An error from either step posts false, and success
     * of both posts true. The subscription is added to the base's disposables.
     */
    public void exitSession(String reason) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("exit_reason", reason);
        params.put("session_id", sessionId);
        getDisposables().add(exitSessionUseCase.execute(params)
                .flatMapCompletable(message -> {
                    DoubtSession session = message.getDoubtSession();
                    // Prefers the id in the server's reply and falls back to the stored one. A
                    // reply with no session and a stored id of 42 marks session 42 read.
                    return removeSessionFromDbUseCase.markAsRead(session != null ? session.getId() : sessionId);
                })
                .subscribeOn(getSchedulers().io())
                .subscribe(() -> exitStatus.postValue(true), error -> exitStatus.postValue(false)));
    }

    @Override
    public void onUpdateNotRequired() {
    }
}
