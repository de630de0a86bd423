/*
 * View model for a session's message history. loadPreviousMessages sets each message list emitted
 * by loadPreviousMessagesUseCase on messagesLiveData. loadMessagesSinceLastSync looks up the last
 * synced message id and starts fetchSessionMessages, which requests a page from the server;
 * handleSessionMessages maps the page with messageMapper and saves it through
 * insertPreviousMessagesUseCase. After each save, a non-empty page for which the server reports
 * more triggers another fetch, so syncing goes on page by page. The class also toggles bookmarks
 * and loads concept details, adds every subscription to the base class's disposables, and needs
 * all its public use-case fields set before any method runs.
 */
package drarorex.doubts.library.app.chat.previous.history;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import drarorex.doubts.library.app.args.MediaUtils;
import drarorex.doubts.library.app.base.BaseSocketViewModel;
import drarorex.doubts.library.data.db.entities.DoubtMessage;
import drarorex.doubts.library.data.mapper.DoubtMessageMapper;
import drarorex.doubts.library.domain.home.interactors.FetchDocsInteractor;
import drarorex.doubts.library.domain.home.models.BookmarkModel;
import drarorex.doubts.library.domain.messages.LoadMessagesInteractor;
import drarorex.doubts.library.domain.messages.SaveMessagesInteractor;
import drarorex.doubts.library.domain.messages.SendMessageInteractor;
import drarorex.doubts.library.domain.messages.UnreadCountInteractor;
import drarorex.doubts.library.domain.socket.models.ChatMessage;
import drarorex.doubts.library.domain.socket.models.SessionMessage;
import drarorex.doubts.library.domain.socket.usecases.FetchDoubtListUseCase;
import drarorex.library.navigation.Schedulers;

public final class PreviousMessagesViewModel extends BaseSocketViewModel {
    public  LoadMessagesInteractor loadPreviousMessagesUseCase;

    public DoubtMessageMapper messageMapper;

    public SaveMessagesInteractor insertPreviousMessagesUseCase;

    public FetchDocsInteractor setBookmarkOnSessionUseCase;

    public FetchDoubtListUseCase getSessionMessagesUseCase;

    public UnreadCountInteractor getLastSyncedMessageIdUseCase ;

    public SendMessageInteractor getConceptDetailsUseCase;

    private MutableLiveData<List<DoubtMessage>> messagesLiveData = new MutableLiveData<>();

    public final MutableLiveData<List<DoubtMessage>> getMessagesLiveData() {
        return this.messagesLiveData;
    }

    /**
     * Starts true and is overwritten by each server page; a null isMoreServer counts as false and
     * stops the paging.
     */
    private boolean hasMoreMessages = true;

    public final boolean isHasMoreMessages() {
        return this.hasMoreMessages;
    }

    private final MutableLiveData<BookmarkModel> bookmarkLiveData=new MutableLiveData<>();

    public final MutableLiveData<BookmarkModel> getBookmarkLiveData() {
        return this.bookmarkLiveData;
    }

    private MutableLiveData<String> conceptDetailLiveData =new MutableLiveData<>();

    public final MutableLiveData<String> getConceptDetailLiveData() {
        return this.conceptDetailLiveData;
    }

    @Override
    public void onUpdateNotRequired() {
    }



    /**
     * Maps each ChatMessage of the page in order and saves the whole list, so a null message list
     * saves an empty one. It runs on the thread that delivers the fetch, because
     * fetchSessionMessages applies only subscribeOn.
     */
    private void handleSessionMessages(final SessionMessage session, final int sessionId) {
        hasMoreMessages = Boolean.TRUE.equals(session.getIsMoreServer());
        ArrayList doubtMessages = new ArrayList();
        ArrayList<ChatMessage> sessionDoubtMessages = session.getDoubtMessages();
        if (sessionDoubtMessages != null) {
            for (Object element : sessionDoubtMessages) {
                ChatMessage message = (ChatMessage) element;
                DoubtMessageMapper mapper = messageMapper;
                DoubtMessage doubtMessage = mapper.toDoubtMessage(message);
                doubtMessages.add(doubtMessage);
            }
        }

        SaveMessagesInteractor insertUseCase = insertPreviousMessagesUseCase;
        // The next page is requested only after the save completes, which is why the recursion
        // sits in the completion action; a failed save is swallowed by NoOpErrorConsumer, and
        // paging stops there.
        getDisposables().add(insertUseCase.execute((List) doubtMessages).compose(MediaUtils.completableTransformer()).subscribe(new Action() {
            @Override
            public final void run() throws JSONException {
                // Keep paging backwards from the oldest stored message while the server has more
                if (doubtMessages.size() > 0 && isHasMoreMessages()) {
                    // For a page that maps to three messages, the third message's topic id is sent
                    // as doubt_message_id with order desc.
                    long lastMessageId = ((DoubtMessage) doubtMessages.get(doubtMessages.size() - 1)).getTopicId();
                    fetchSessionMessages(sessionId, lastMessageId, "desc");
                }

            }
        }, (Consumer) NoOpErrorConsumer.instance));
    }

    /**
     * Negates the current flag as the request. The reply goes through BookmarkParserFunction and
     * FunctionConsumer to setBookmark; the Single gets only subscribeOn, so that callback can run
     * on the io scheduler.
     */
    public void toggleBookmark() throws JSONException {
        BookmarkModel bookmarkModel = bookmarkLiveData.getValue();
        // Without a current model nothing is sent.
        if(bookmarkModel != null){
            JSONObject request = new JSONObject();
            request.put( "session_id", bookmarkModel.getSessionId());
            request.put( "is_bookmarked",!bookmarkModel.isBookmarked());

        FetchDocsInteractor  setBookmarkUseCase = setBookmarkOnSessionUseCase;
        Single<BookmarkModel> single = setBookmarkUseCase.execute(request).subscribeOn(this.getSchedulers().io());
        final Class clazz = PreviousMessagesViewModel.class;
            // Function object that, when invoked with a BookmarkModel, calls setBookmark on the
            // receiver view model and returns Unit; e, f and g return the declaring class, the
            // name parseBookmarkOnDoubt and a fixed signature string.
            final class BookmarkParserFunction extends FunctionReference implements Function1 {
                public Object invoke(Object value) {
                    this.parseBookmarkOnDoubt ((BookmarkModel)value);
                    return Unit.INSTANCE;
                }

                public final void parseBookmarkOnDoubt(BookmarkModel p1) {
                    ((PreviousMessagesViewModel)this.receiver).setBookmark(p1);
                }

                public final kotlin.reflect.KDeclarationContainer e() {
                    return Reflection.getOrCreateKotlinClass(clazz);
                }

                public final String f() {
                    return "parseBookmarkOnDoubt";
                }

                public final String g() {
                    return "parseBookmarkOnDoubt(Ltoppr/doubts/library/domain/home/models/BookmarkModel;)V";
                }

                BookmarkParserFunction(PreviousMessagesViewModel receiver) {
                    // Passes arity 1 and the receiver to FunctionReference, which keeps the
                    // receiver that parseBookmarkOnDoubt casts back.
                    super(1, receiver);
                }
            }

        final Function1 onSuccess = (Function1)(new BookmarkParserFunction(this));
        // The error handler posts the localized message, because delivery may happen off the main
        // thread.
        Disposable disposable = single.subscribe((Consumer)(new FunctionConsumer (onSuccess)), new Consumer() {
                public final void accept(Object value) {
                    this.onError((Throwable) value);
                }

                public final void onError(Throwable it) {
                    MutableLiveData errorLiveData = getMutableErrorMessage();
                    errorLiveData.postValue(it.getLocalizedMessage());
                }
            });
        getDisposables().add(disposable);
        }
    }

    public final void loadPreviousMessages(final int sessionId,int offset) {
        LoadMessagesInteractor loadUseCase = loadPreviousMessagesUseCase;
        // Each list the load emits replaces the current value; a failure sets the throwable's
        // localized message.
        getDisposables().add(loadUseCase.loadMessages(sessionId).compose(MediaUtils.flowableTransformer()).subscribe(new Consumer() {
            public final void accept(Object value) {
                this.handleMessages((List) value);
            }

            public final void handleMessages(List<DoubtMessage> messages) {
                getMessagesLiveData().setValue(messages);
            }
        }, new Consumer() {
            public final void accept(Object value) {
                this.handleError((Throwable) value);
            }

            public final void handleError(Throwable it) {

                MutableLiveData errorLiveData =  getMutableErrorMessage();
                errorLiveData.setValue(it.getLocalizedMessage());
            }
        }));
    }

    /**
     * Posts rather than sets, since it is reached from the io-scheduled Single in toggleBookmark.
     */
    private final void setBookmark(BookmarkModel bookmarkModel) {
        this.bookmarkLiveData.postValue(bookmarkModel);
    }

    /**
     * Fetches pages with order desc, starting from the last synced message id; if that lookup
     * fails, it fetches from id 0, which leaves doubt_message_id out of the request.
     */
    public final void loadMessagesSinceLastSync(final int sessionId) {
        UnreadCountInteractor lastSyncedUseCase = getLastSyncedMessageIdUseCase ;
        getDisposables().add(lastSyncedUseCase.execute(sessionId).compose(MediaUtils.singleTransformer()).subscribe(new Consumer() {
            public final void accept(Object value) throws JSONException {
                this.handleLastSyncedMessageId((Long) value);
            }

            public final void handleLastSyncedMessageId(Long messageId) throws JSONException {
                fetchSessionMessages(sessionId, messageId.longValue(), "desc");
            }
        }, new Consumer() {
            public final void accept(Object value) throws JSONException {
                this.handleError((Throwable) value);
            }

            public final void handleError(Throwable it) throws JSONException {
                fetchSessionMessages(sessionId, 0L, "desc");
            }
        }));
    }

    /**
     * Adds doubt_message_id only for a positive id: 0 or -1 leave it out, 57 adds it, while
     * session_id and order are always set. Only subscribeOn is applied, so both callbacks run on
     * the io scheduler, which is why errors use postValue; a successful page goes to
     * handleSessionMessages, which may call this method again.
     */
    private void fetchSessionMessages(final int sessionId, long messageId, String fetchOrder) throws JSONException {
        JSONObject request = new JSONObject();
        if(messageId > 0){
            request.put( "doubt_message_id", messageId);
        }
        request.put( "session_id", sessionId);
        request.put( "order", fetchOrder);

        FetchDoubtListUseCase getSessionMessagesUseCase = this.getSessionMessagesUseCase;
        Disposable disposable = getSessionMessagesUseCase.execute(request).subscribeOn(this.getSchedulers().io() ).
                subscribe(new Consumer() {
            public final void accept(Object value) {
                onSessionMessages((SessionMessage) value);
            }

            public final void onSessionMessages(SessionMessage session) {
                handleSessionMessages(session, sessionId);
            }
        }, new Consumer() {
            public final void accept(Object value) {
                handleError((Throwable) value);
            }

            public final void handleError(Throwable it) {

                MutableLiveData errorLiveData = getMutableErrorMessage();
                errorLiveData.postValue(it.getLocalizedMessage());
            }
        });
        getDisposables().add(disposable);
    }

    /**
     * Does nothing for a null id. Otherwise, when the response has conceptDetail, that single
     * object is wrapped in a JSON array and its text is posted, so {"a":1} becomes [{"a":1}]; a
     * response without the key posts nothing.
     */
    public final void loadConceptDetails(Long conceptId) {
        try {
            if (conceptId != null) {
                long id = conceptId.longValue();
                JSONObject request = new JSONObject();
                request.put( "concept_suggestion_id",id);

                SendMessageInteractor conceptDetailsUseCase = this.getConceptDetailsUseCase;
                Disposable disposable = conceptDetailsUseCase.execute(request).subscribeOn(this.getSchedulers().io()).subscribe(new Consumer() {
                    public final void accept(Object value) throws JSONException {
                        onConceptDetails((JSONObject) value);
                    }
                    public final void onConceptDetails(JSONObject response) throws JSONException {
                        boolean hasConceptDetail = response.has("conceptDetail");
                        if (hasConceptDetail) {
                            JSONArray conceptDetails = new JSONArray();
                            conceptDetails.put(response.getJSONObject("conceptDetail"));
                            getConceptDetailLiveData().postValue(conceptDetails.toString());
                        }

                    }
                }, new Consumer() {
                    public final void accept(Object value) {
                        handleError((Throwable) value);
                    }
                    public final void handleError(Throwable it) {

                        MutableLiveData errorLiveData = getMutableErrorMessage();
                        errorLiveData.postValue(it.getLocalizedMessage());
                    }
                });
                this.getDisposables().add(disposable);
            }
        } catch (Throwable thrown) {
            // A JSONException from put, or any other throwable, leaves this method unchanged and
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    public PreviousMessagesViewModel( Schedulers schedulerProvider) {
        // Unlike PreviousChatViewModel, this class keeps no copy of the Schedulers; its methods
        // reach them through getSchedulers.
        super( schedulerProvider);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original object is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(thrown).
        throw (T) thrown;
    }
}
