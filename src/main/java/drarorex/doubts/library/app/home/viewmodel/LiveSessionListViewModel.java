/*
 * Keeps the student's open doubt sessions as one list, stored in latestSessions and published
 * through liveSessions. loadLiveSessions maps the user state's sessions into a fresh list and
 * replaces the stored list wholesale. observeSessionUpdates merges the message and session-state
 * socket streams and passes each item to applyUpdate, which edits a copy of the stored list. Both
 * writers take the monitor of this, so the stored list and the posted value change together.
 * Because loading replaces the list, an update applied before the load finishes is overwritten by
 * it.
 */
package drarorex.doubts.library.app.home.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import drarorex.doubts.library.app.base.BaseSocketViewModel;
import drarorex.doubts.library.data.constants.DoubtConstants;
import drarorex.doubts.library.data.mapper.LiveSessionMapper;
import drarorex.doubts.library.data.mapper.SessionListMapper;
import drarorex.doubts.library.domain.home.interactors.UserStatusInteractor;
import drarorex.doubts.library.domain.home.models.LiveSessionModel;
import drarorex.doubts.library.domain.socket.models.LiveSessionData;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.doubts.library.domain.socket.usecases.CheckSubscriptionUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveRecentDoubtsUseCase;
import drarorex.library.navigation.Schedulers;
import io.reactivex.Flowable;

/**
 * The student's open doubt sessions on the doubts home: loaded with the user state, then kept up
 * to date from the socket. A session that gets a message or a new state moves to the top; one
 * whose state closes it leaves the list.
 */
public final class LiveSessionListViewModel extends BaseSocketViewModel {

    /**
     * Nothing in this class assigns these fields. They must be set before loadLiveSessions or
     * observeSessionUpdates runs, since both dereference them.
     */
    UserStatusInteractor userStateUseCase;
    CheckSubscriptionUseCase sendMessageDeliveryUseCase;
    ObserveDoubtsUseCase onMessageReceivedUseCase;
    ObserveRecentDoubtsUseCase onSessionStateChangedUseCase;
    LiveSessionMapper liveSessionDataMapper;
    SessionListMapper sessionMessageMapper;

    private final MutableLiveData<List<LiveSessionModel>> liveSessions = new MutableLiveData<>();
    private List<LiveSessionModel> latestSessions;

    public LiveSessionListViewModel(Schedulers schedulerProvider) {
        super(schedulerProvider);
    }

    public LiveData<List<LiveSessionModel>> getLiveSessions() {
        return liveSessions;
    }

    @Override
    public void onUpdateNotRequired() {
    }

    public void loadLiveSessions() {
        getDisposables().add(userStateUseCase.execute()
                .subscribeOn(getSchedulers().io())
                .subscribe(state -> {
                    List<LiveSessionModel> sessions = new ArrayList<>();
                    // A state with no session list yields an empty list rather than keeping the
                    // old one.
                    if (state.getLiveSessions() != null) {
                        for (LiveSessionData data : state.getLiveSessions()) {
                            sessions.add(liveSessionDataMapper.toLiveSessionModel(data));
                        }
                    }
                    // Uses the same monitor as the synchronized applyUpdate, so a load and a
                    // socket update never interleave their read and write of latestSessions.
                    synchronized (this) {
                        latestSessions = sessions;
                        liveSessions.postValue(sessions);
                    }
                }, error -> getMutableErrorMessage().postValue(error.getLocalizedMessage())));
    }

    public void observeSessionUpdates() {
        getDisposables().add(Flowable.merge(onMessageReceivedUseCase.observeDoubts(),
                        onSessionStateChangedUseCase.observeRecentDoubts())
                .subscribeOn(getSchedulers().io())
                .subscribe(this::applyUpdate, error -> getMutableErrorMessage().postValue(error.getLocalizedMessage())));
    }

    /**
     * Moves the updated session to the top, or drops it when its new state is a closing one. For
     * stored ids [7, 3, 9], an open-state message for 3 gives [3, 7, 9], and a closing-state
     * message gives [7, 9].
     */
    private synchronized void applyUpdate(SessionMessage message) {
        // A message without a session has no id to match, so the list stays as it is.
        if (message.getDoubtSession() == null) {
            return;
        }
        LiveSessionModel updated = sessionMessageMapper.toLiveSession(message);
        List<LiveSessionModel> current = latestSessions;
        // Copies the list so that the one already posted to observers is never changed in place.
        List<LiveSessionModel> sessions = current != null ? new ArrayList<>(current) : new ArrayList<>();
        // Walking backwards lets remove(i) run without shifting entries that are not yet visited.
        // Every entry with the same id is removed, not just the first.
        for (int i = sessions.size() - 1; i >= 0; i--) {
            Integer id = sessions.get(i).getSessionId();
            // Entries with a null id never match, so they stay in place.
            if (id != null && id.equals(updated.getSessionId())) {
                sessions.remove(i);
            }
        }
        if (!DoubtConstants.SessionStatus.Companion.isClosingStatus(message.getDoubtSession().getState())) {
            sessions.add(0, updated);
        }
        latestSessions = sessions;
        liveSessions.postValue(sessions);
    }
}
