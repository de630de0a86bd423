/*
 * Pages a list of past doubt sessions from one of two request sources, chosen by the sessionType
 * filter, and publishes them through LiveData. loadSessions sends the last_session_id cursor to
 * the previous-sessions or the bookmark use case. applySessionsResult then maps each page, moves
 * the cursor and hasMore forward, and clears that source's in-flight flag. toggleBookmark and
 * observeSessionStateChanges run alongside it, posting bookmark results and live session updates.
 * HomeViewModelMembersInjector fills the five use case and mapper fields after construction, and
 * they must be set before any of these calls.
 */
package drarorex.doubts.library.app.home.viewmodel;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.json.JSONException;
import org.json.JSONObject;

import drarorex.doubts.library.app.base.BaseSocketViewModel;
import drarorex.doubts.library.data.constants.DoubtConstants;
import drarorex.doubts.library.data.mapper.DoubtSessionMapper;
import drarorex.doubts.library.domain.config.DoubtsEnums.FilterType;
import drarorex.doubts.library.domain.home.models.BookmarkModel;
import drarorex.doubts.library.domain.home.models.PreviousDoubt;
import drarorex.doubts.library.domain.home.interactors.DoubtRequestInteractor;
import drarorex.doubts.library.domain.home.interactors.FetchDocsInteractor;
import drarorex.doubts.library.domain.home.interactors.SocketRequestInteractor;
import drarorex.doubts.library.domain.socket.models.DoubtSession;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.doubts.library.domain.socket.models.SessionsList;
import drarorex.doubts.library.domain.socket.usecases.ObserveRecentDoubtsUseCase;
import drarorex.library.navigation.Schedulers;

public final class DoubtSessionsViewModel extends BaseSocketViewModel {
    /**
     * Holds pages of mapped sessions. An empty list is a page with nothing to show, while null
     * (posted by refresh) means the list was reset.
     */
    private final MutableLiveData<List<PreviousDoubt>> sessionsLiveData = new MutableLiveData<>();
    /**
     * Receives the localized message of each failure from the load, bookmark and state-change
     * pipelines.
     */
    private final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    /**
     * In-flight guard for the previous-sessions source. It is set before subscribing and cleared
     * on error or through clearLoading(null), so a second load while one is running is skipped.
     */
    private boolean previousSessionsLoading;
    /**
     * Paging cursor sent as last_session_id. It is 0 at start and after refresh, then the session
     * id of the last item of the latest non-empty kept page.
     */
    private int lastSessionId;
    /**
     * Once a page reports no more items, loadSessions returns false without sending a request
     * until refresh sets this back to true.
     */
    private boolean hasMore = true;
    /**
     * Assigned by HomeViewModelMembersInjector after construction, like the other public use case
     * and mapper fields; it is dereferenced without a null check.
     */
    public SocketRequestInteractor previousSessionsUseCase;
    
    /**
     * Bookmark counterpart of previousSessionsLoading, cleared on error or through clearLoading
     * with a non-null argument.
     */
    private boolean bookmarkSessionsLoading;
    public DoubtRequestInteractor bookmarkSessionsUseCase;
    public DoubtSessionMapper previousDoubtToDoubtSessionMapper;
    public ObserveRecentDoubtsUseCase onSessionStateChangedUseCase;
    public FetchDocsInteractor bookmarkOnSessionUseCase;
    /**
     * FilterType ordinal that picks the request source in loadSessions, decides which pages
     * applySessionsResult keeps, and decides whether live updates are posted.
     */
    private int sessionType;
    private final MutableLiveData<PreviousDoubt> sessionUpdateLiveData = new MutableLiveData<>();
    private final MutableLiveData<BookmarkModel> bookmarkLiveData;

    public DoubtSessionsViewModel(Schedulers schedulerProvider) {
        super(schedulerProvider);
        


        bookmarkLiveData = new MutableLiveData<>();
    }


    public final DoubtSessionMapper getPreviousDoubtToDoubtSessionMapper() {
        return previousDoubtToDoubtSessionMapper;
    }

    public final MutableLiveData<List<PreviousDoubt>> getSessionsLiveData() {
        return sessionsLiveData;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public final int getSessionType() {
        return sessionType;
    }

    public final MutableLiveData<PreviousDoubt> getSessionUpdateLiveData() {
        return sessionUpdateLiveData;
    }

    public final MutableLiveData<BookmarkModel> getBookmarkLiveData() {
        return bookmarkLiveData;
    }

    /**
     * Returns false only when paging is over or sessionType is neither ALL nor BOOKMARKES. It
     * still returns true when the chosen source already has a request in flight and nothing new is
     * sent. Example: after a page ending with session id 57, the next call sends last_session_id
     * 57.
     */
    public final boolean loadSessions() {
        try {

            if (!hasMore) {
                return false;
            }

            JSONObject request = new JSONObject();
            request.put("last_session_id", lastSessionId);

            if (sessionType == FilterType.ALL.ordinal()) {
                loadPreviousSessions(request);

            } else if (sessionType == FilterType.BOOKMARKES.ordinal()) {
                // Only the bookmark request carries fields=sessions; the previous-sessions request
                // carries the cursor alone.
                request.put("fields", "sessions");
                loadBookmarkedSessions(request);

            } else {
                return false;
            }

            return true;
        } catch (JSONException e) {
            // sneakyThrow rethrows the checked JSONException unchanged without a throws clause;
            // the throw keyword here only satisfies the compiler's return check.
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends one bookmark page request unless one is already running. Success goes to
     * applySessionsResult, and failure clears the flag and posts the error.
     */
    private final void loadBookmarkedSessions(JSONObject request) {

        if (bookmarkSessionsLoading) {
            return;
        }
        bookmarkSessionsLoading = true;
        // No observeOn follows subscribeOn, so the callbacks may run on an io thread; results
        // therefore go out with postValue.
        Disposable disposable = bookmarkSessionsUseCase
                .execute(request)
                .subscribeOn(getSchedulers().io())
                .subscribe(sessionsList -> {
                    // true marks the page as coming from the bookmark source. applySessionsResult
                    // uses it both to filter and to set the bookmark flag, and clears the in-flight
                    // flag once the cursor moves.
                    applySessionsResult(sessionsList, true);
                }, throwable -> {
                    bookmarkSessionsLoading = false;
                    errorLiveData.postValue(throwable.getLocalizedMessage());
                });
        getDisposables().add(disposable);

    }

    /**
     * Same pattern as loadBookmarkedSessions, for the ALL filter, guarded by
     * previousSessionsLoading.
     */
    private final void loadPreviousSessions(JSONObject request) {

        if (previousSessionsLoading) {
            return;
        }
        previousSessionsLoading = true;
        final Disposable disposable = previousSessionsUseCase
                .execute(request)
                .subscribeOn(getSchedulers().io())
                .subscribe(sessionsList -> {
                    // null marks the page as coming from the previous-sessions source.
                    // The in-flight flag is cleared by applySessionsResult once the cursor moves.
                    applySessionsResult(sessionsList, null);
                }, throwable -> {
                    errorLiveData.postValue(throwable.getLocalizedMessage());
                    previousSessionsLoading = false;
                });

        getDisposables().add(disposable);

    }

    /**
     * Sends session_id and is_bookmarked and posts the returned BookmarkModel to bookmarkLiveData.
     * Unlike loadSessions it declares JSONException, and it has no in-flight guard, so each call
     * sends its own request.
     */
    public final void toggleBookmark(boolean isBookmarked, int sessionId) throws JSONException {

        final JSONObject request = new JSONObject();
        request.put("session_id", sessionId);
        request.put("is_bookmarked", isBookmarked);

        // Function reference to parseBookmarkedChanged, bound to this view model
        final class BookmarkChangedFunction extends FunctionReference implements Function1 {
            BookmarkChangedFunction(DoubtSessionsViewModel viewModel) {
                // Arity 1, with this view model as the bound receiver that invoke casts back.
                super(1, viewModel);
            }

            @Override
            public Object invoke(Object p1) {
                ((DoubtSessionsViewModel) receiver).parseBookmarkedChanged((BookmarkModel) p1);
                return Unit.INSTANCE;
            }

            /**
             * Owner, name and JVM descriptor are reflection metadata only; invoke never reads
             * them.
             */
            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(DoubtSessionsViewModel.class);
            }

            @Override
            public final String getName() {
                return "parseBookmarkedChanged";
            }

            @Override
            public final String getSignature() {
                return "parseBookmarkedChanged(Ltoppr/doubts/library/domain/home/models/BookmarkModel;)V";
            }
        }

        // The wrapper passes each BookmarkModel to parseBookmarkedChanged, and FunctionConsumer
        // drops the Unit it returns.
        final Disposable disposable = bookmarkOnSessionUseCase
                .execute(request)
                .subscribeOn(getSchedulers().io())
                .subscribe((Consumer<BookmarkModel>) new FunctionConsumer((Function1) (new BookmarkChangedFunction(this))), (Consumer<Throwable>) (new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        errorLiveData.postValue(throwable.getLocalizedMessage());
                    }
                }));

        getDisposables().add(disposable);

    }

    private final void parseBookmarkedChanged(BookmarkModel bookmarkModel) {
        bookmarkLiveData.postValue(bookmarkModel);
    }

    /**
     * Handles one page from either source. bookmarked is TRUE for the bookmark source and null for
     * previous sessions, and the same value goes to clearLoading so the matching flag is released
     * on every exit path.
     */
    private final void applySessionsResult(SessionsList sessionsList, Boolean bookmarked) {

        final List<PreviousDoubt> results = new ArrayList<>();

        // A missing or empty list posts an empty page and its hasMore at once. For an empty,
        // non-null list the pipeline below still runs over nothing and posts a second empty list
        // from doOnComplete.
        if (sessionsList.getSessions() == null || sessionsList.getSessions().isEmpty()) {
            sessionsLiveData.postValue(new ArrayList<>());
            setHasMore(sessionsList.getHasMore());
        }

        final List<DoubtSession> sessions = sessionsList.getSessions();
        // A null list has nothing to stream, so only the flag is cleared; lastSessionId and the
        // list stay as they were.
        if (sessions == null) {
            clearLoading(bookmarked);
            return;
        }

        // The filter drops the whole page when its source no longer matches sessionType, for
        // example a bookmark page arriving after the filter moved to ALL. results then stays
        // empty, so the cursor is kept while hasMore still comes from that page.
        Disposable disposable = Observable.fromIterable(sessions)
                .filter(session -> (Boolean.TRUE.equals(bookmarked) && sessionType == FilterType.BOOKMARKES.ordinal()) || (bookmarked == null && sessionType == FilterType.ALL.ordinal()))
                .map(session -> {
                    final PreviousDoubt previousDoubt = getPreviousDoubtToDoubtSessionMapper().toHomeModel(session);

                    // Bookmark pages force the flag to true; previous-session pages keep whatever
                    // the mapper set.
                    if (bookmarked != null) {
                        previousDoubt.setBookmarked(bookmarked);
                    }
                    return previousDoubt;
                }
                )
                .subscribeOn((getSchedulers().computation()))
                .doOnComplete(() -> {
                    getSessionsLiveData().postValue(results);
                    if (!results.isEmpty()) {
                        // The cursor moves to the id of the last mapped item; for example, ids 41,
                        // 44, 57 give 57 for the next request.
                        lastSessionId = kotlin.collections.CollectionsKt.last(results).getSessionId();
                    }
                    setHasMore(sessionsList.getHasMore());
                    clearLoading(bookmarked);
                }
                ).subscribe(value -> {
                    results.add(value);
                }, error -> {
                    // A mapping failure posts its message and releases the flag without touching
                    // the cursor or hasMore, and nothing is posted to sessionsLiveData.
                    errorLiveData.postValue(error.getLocalizedMessage());
                    clearLoading(bookmarked);
                });
        getDisposables().add(disposable);

    }

    // Clears the in-flight flag of the source that produced the page.
    private final void clearLoading(Boolean bookmarked) {
        // null means the previous-sessions source, and any non-null value means the bookmark
        // source.
        if (bookmarked == null) {
            previousSessionsLoading = false;
        } else {
            bookmarkSessionsLoading = false;
        }
    }

    @Override
    public void onUpdateNotRequired() {
    }

    /**
     * Each call adds its own subscription to the recent-doubts stream. Every SessionMessage goes
     * to parseStateChangeResponse, and a stream error ends in errorLiveData.
     */
    public final void observeSessionStateChanges() {
        Flowable<SessionMessage> sessionMessages = onSessionStateChangedUseCase
                .observeRecentDoubts().subscribeOn(getSchedulers().io());

        // Function reference to parseStateChangeResponse, bound to this view model
        final class SessionStateChangedFunction extends FunctionReference implements Function1 {
            SessionStateChangedFunction(DoubtSessionsViewModel viewModel) {
                super(1, viewModel);
            }

            @Override
            public Object invoke(Object p1) {
                ((DoubtSessionsViewModel) receiver).parseStateChangeResponse((SessionMessage) p1);
                return Unit.INSTANCE;
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(DoubtSessionsViewModel.class);
            }

            @Override
            public final String getName() {
                return "parseStateChangeResponse";
            }

            @Override
            public final String getSignature() {
                return "parseStateChangeResponse(Ltoppr/doubts/library/domain/socket/models/SessionMessage;)V";
            }
        }

        final Disposable disposable = sessionMessages.subscribe((Consumer<SessionMessage>) new FunctionConsumer((Function1) (new SessionStateChangedFunction(this))), (Consumer<Throwable>) (new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                errorLiveData.postValue(throwable.getLocalizedMessage());
            }
        }));
        getDisposables().add(disposable);
    }

    /**
     * Posts a mapped update only when the message carries a session, the filter is not BOOKMARKES,
     * and SessionStatus accepts the session's state; any other message is dropped.
     */
    private final void parseStateChangeResponse(SessionMessage sessionMessage) {
        DoubtSession doubtSession = sessionMessage.getDoubtSession();
        if (doubtSession != null && sessionType != FilterType.BOOKMARKES.ordinal() && DoubtConstants.SessionStatus.Companion.isValidSessionState(doubtSession.getState())) {
            sessionUpdateLiveData.postValue(getPreviousDoubtToDoubtSessionMapper().toHomeModel(doubtSession));
        }
    }

    /**
     * Resets the cursor and paging and posts null so observers can clear the list, then requests
     * the first page. If the current source still has a request in flight, the new load is skipped
     * and only that earlier page arrives.
     */
    public final void refresh() {
        lastSessionId = 0;
        hasMore = true;
        sessionsLiveData.postValue((List<PreviousDoubt>) null );
        loadSessions();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts a checked
        // exception that is thrown unchanged at runtime.
        throw (T) thrown;
    }

}
