/*
 * View model for a past chat session that publishes three results on LiveData: a solution string,
 * the property of a suggestion-feedback message, and bookmark state. Each method builds a
 * JSONObject request, runs the use case through MediaUtils.singleTransformer, and adds the
 * subscription to the base class's disposables. Failures go to the base class's error message
 * LiveData. The use-case fields are public and are filled by PreviousChatMembersInjector after the
 * constructor, so no load method may run before the factory finishes.
 */
package drarorex.doubts.library.app.chat.previous.history;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import drarorex.doubts.library.app.args.MediaUtils;
import drarorex.doubts.library.app.base.BaseSocketViewModel;
import drarorex.doubts.library.domain.docfetch.DocFetchInteractor;
import drarorex.doubts.library.domain.home.interactors.FetchDocsInteractor;
import drarorex.doubts.library.domain.home.models.BookmarkModel;
import drarorex.doubts.library.domain.socket.models.DoubtSession;
import drarorex.doubts.library.domain.socket.models.ChatMessage;
import drarorex.doubts.library.domain.socket.usecases.FetchDoubtListUseCase;
import drarorex.library.navigation.Schedulers;

public final class PreviousChatViewModel extends BaseSocketViewModel {
    public DocFetchInteractor getQuestionSolutionUseCase;

    public FetchDocsInteractor setBookMarkOnSessionUseCase;

    public FetchDoubtListUseCase getSessionMessagesUseCase;

    private final Schedulers schedulerProvider;

    /**
     * Set only when the last message of the requested session has the ui class
     * suggestion_feedback; any other result leaves it unchanged.
     */
    private final MutableLiveData<ChatMessage.MessageProperty> suggestionFeedbackLiveData=new MutableLiveData<>();

    /**
     * toggleBookmark reads this value and replaces it with the server's reply; nothing in this
     * class sets a first value, so toggling does nothing until one is set through the getter.
     */
    private final MutableLiveData<BookmarkModel> bookmarkLiveData=new MutableLiveData<>();

    private final MutableLiveData<String> solutionLiveData =new MutableLiveData<>();

    public final MutableLiveData<BookmarkModel> getBookmarkLiveData() {
        return this.bookmarkLiveData;
    }

    public final MutableLiveData<ChatMessage.MessageProperty> getSuggestionFeedbackLiveData() {
        return this.suggestionFeedbackLiveData;
    }

    public final MutableLiveData<String> getSolutionLiveData() {
        return this.solutionLiveData;
    }

    @Override
    public void onUpdateNotRequired() {

    }

    /**
     * Sends the session id, flat-maps the reply through SolutionRequestMapper, which turns the
     * returned JSONObject into a Single<String>, and sets that string; a failure sets the
     * throwable's localized message.
     */
    public void loadQuestionSolution(int id){
        JSONObject request = new JSONObject();
        try {

            request.put( "session_id",id);

            getDisposables().add(
                    getQuestionSolutionUseCase.execute(request).flatMap(SolutionRequestMapper.instance).compose(MediaUtils.singleTransformer())
                            .subscribe(solution -> solutionLiveData.setValue((String) solution),
                                    error -> getMutableErrorMessage().setValue(((Throwable) error).getLocalizedMessage()))
            );
        } catch (JSONException e) {
            // If the request cannot be built, the exception is only printed and nothing is
            // subscribed.
            e.printStackTrace();
        }

    }

    /**
     * Requests the session's messages with order asc and takes the last element of the returned
     * list. Feedback is published only when the response's session id matches sessionId and that
     * last message's property has the ui class suggestion_feedback; a failure sets a fixed error
     * text.
     */
    public void loadSessionMessages(String sessionId) {
        JSONObject request = new JSONObject();
        try {

            request.put("session_id", sessionId);
            request.put("order", "asc");

            getDisposables().add(
            getSessionMessagesUseCase.execute(request).compose(MediaUtils.singleTransformer())
                    .subscribe(sessionMessage -> {

                        ChatMessage message = null;
                        ArrayList<ChatMessage> doubtMessages =  sessionMessage.getDoubtMessages();
                        if(doubtMessages != null && !doubtMessages.isEmpty()){
                            message = (ChatMessage) kotlin.collections.CollectionsKt.last(doubtMessages);
                        }
                        DoubtSession session = sessionMessage.getDoubtSession();
                        // The ids are compared as strings, so an id of 42 matches "42" but not
                        // "042".
                        if(session != null && String.valueOf(session.getId()).equals(sessionId)){
                            if(message != null){
                               ChatMessage.MessageProperty property = message.getProperty();
                               if(property != null){
                                   String uiClass = property.getUiClass();
                                   if(uiClass != null){
                                       if(uiClass.equals("suggestion_feedback")){
                                           suggestionFeedbackLiveData.setValue(message.getProperty());
                                       }
                                   }
                               }
                            }
                        }
                    }, error -> getMutableErrorMessage().setValue("Error fetching messages")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the negated flag, so a model with isBookmarked true sends is_bookmarked false, then
     * replaces the LiveData with the returned model. Nothing is sent when no model is set, and a
     * JSONException from put reaches the caller.
     */
    public void toggleBookmark() throws JSONException {
        BookmarkModel bookmarkModel = bookmarkLiveData.getValue();
        if(bookmarkModel != null){
            JSONObject request = new JSONObject();
            request.put( "session_id", bookmarkModel.getSessionId());
            request.put( "is_bookmarked",!bookmarkModel.isBookmarked());

            getDisposables().add(setBookMarkOnSessionUseCase.execute(request).compose(MediaUtils.singleTransformer())
                    .subscribe(model -> bookmarkLiveData.setValue(model),
                            error -> getMutableErrorMessage().setValue(error.getLocalizedMessage()))
            );
        }
    }

    public PreviousChatViewModel( Schedulers schedulerProvider) {
        super( schedulerProvider);
        this.schedulerProvider = schedulerProvider;
    }
}
