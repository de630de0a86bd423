/*
 * Holds one doubt session as a SessionWithSuggestionModel restored from JSON, and turns session
 * updates, exit requests and feedback submissions into posts on a Boolean LiveData or on the base
 * error message. Both the one-off fetch and the socket stream pass each DoubtSession through
 * parseDoubtSession. An exit sends a request and then marks the returned session read before
 * posting true. restoreSession should run first, since the session id and feedback requests read
 * sessionModel and otherwise fall back to -1 or null.
 */
package drarorex.doubts.library.app.askdoubt.viewmodel

import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import drarorex.doubts.library.app.base.BaseSocketViewModel
import drarorex.doubts.library.data.common.models.DocConfig
import drarorex.doubts.library.data.constants.DoubtConstants
import drarorex.doubts.library.domain.askdoubt.interactors.AskDoubtInteractor
import drarorex.doubts.library.domain.askdoubt.models.SessionWithSuggestionModel
import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase
import drarorex.doubts.library.domain.docupload.GetDocFlagUseCase
import drarorex.doubts.library.domain.interactors.DoubtSessionUseCase
import drarorex.doubts.library.domain.socket.models.DoubtSession
import drarorex.doubts.library.domain.socket.models.SessionMessage
import drarorex.doubts.library.domain.socket.models.SuggestionFeedbackQuestion
import drarorex.doubts.library.domain.socket.usecases.FetchRecentDoubtsUseCase
import drarorex.doubts.library.domain.socket.usecases.MarkDoubtReadUseCase
import drarorex.doubts.library.domain.socket.usecases.ObserveRecentDoubtsUseCase
import drarorex.library.navigation.Schedulers

class SessionViewModel @Inject constructor(
    private val gson: Gson,
    schedulerProvider: Schedulers,
) : BaseSocketViewModel(schedulerProvider) {
    /**
     * The use cases below are set by setter injection after construction, so calling any method
     * before injection throws UninitializedPropertyAccessException from the lateinit access.
     */
    @set:Inject
    lateinit var getSessionInfoUseCase: DoubtSessionUseCase
    @set:Inject
    lateinit var exitSessionUseCase: FetchRecentDoubtsUseCase
    @set:Inject
    lateinit var removeSessionFromDbUseCase: MarkDoubtReadUseCase
    @set:Inject
    lateinit var onSessionStateChangedUseCase: ObserveRecentDoubtsUseCase
    @set:Inject
    lateinit var observeDocConfigUseCase: GetDocFlagUseCase
    @set:Inject
    lateinit var getDocConfigUseCase: GetDocConfigUseCase
    @set:Inject
    lateinit var exitSessionWithSuggestionUseCase: AskDoubtInteractor


    /**
     * Receives true when an exit finishes, when a session state other than SUGGESTION_SHOWN
     * arrives, or the success flag from feedback; callers see it only through the read-only
     * property below.
     */
    private val suggestionShownLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val suggestionShownLiveDataPublic: LiveData<Boolean>
        get() = suggestionShownLiveData
    var sessionModel: SessionWithSuggestionModel? = null
        private set
    /**
     * Stays -1 until firstSuggestionData is read, and submitFeedback sends whatever value it holds
     * at that moment.
     */
    private var suggestionId: Int = -1


    /**
     * Uses the sessionId getter, so with no restored model the request carries -1; there is no
     * observeOn, hence postValue from the io thread.
     */
    fun fetchSessionInfo() {
        val requestParams = JSONObject()
        requestParams.put("session_id", sessionId)
        disposables.add(
            getSessionInfoUseCase.execute(requestParams)
                .subscribeOn(schedulers.io())
                .subscribe(
                    { model: DoubtSession ->
                        parseDoubtSession(model)
                    }
                ) { throwable: Throwable ->
                    getMutableErrorMessage()
                        .postValue(throwable.localizedMessage)
                }
        )
    }

    /**
     * The filter drops messages without a doubtSession, which keeps the !! in the following map
     * from throwing.
     */
    fun observeSessionState() {
        disposables.add(
            onSessionStateChangedUseCase.observeRecentDoubts()
                .subscribeOn(schedulers.io())
                .filter { model: SessionMessage? -> model?.doubtSession != null }
                .map { model: SessionMessage -> model.doubtSession!! }
                .subscribe(
                    { model: DoubtSession ->
                        parseDoubtSession(model)
                    }
                ) { throwable: Throwable ->
                    getMutableErrorMessage().postValue(throwable.localizedMessage)
                }
        )
    }

    /**
     * Replaces any previous model wholesale; all the getters below read from it.
     */
    fun restoreSession(json: String) {
        sessionModel = gson.fromJson(json, SessionWithSuggestionModel::class.java)
    }

    @Throws(JSONException::class)
    private fun exitSession(exitVia: String) {
        // An empty reason sends nothing and posts nothing.
        if (!TextUtils.isEmpty(exitVia)) {
            val requestParams = JSONObject()
            requestParams.put("exit_reason", exitVia)
            // With no model the value is null, and org.json's put then leaves session_id out of
            // the request.
            requestParams.put("session_id", sessionModel?.sessionId)
            // If the response carries no session, removeSessionFromDb is still called, with id -1.
            disposables.add(
                exitSessionUseCase.execute(requestParams)
                    .subscribeOn(schedulers.io())
                    .subscribe(
                        { doubtSessionMessage: SessionMessage ->
                            removeSessionFromDb(
                                doubtSessionMessage.doubtSession?.id ?: -1,
                            )
                        }
                    ) { throwable: Throwable ->
                        getMutableErrorMessage()
                            .postValue(throwable.localizedMessage)
                    }
            )
        }
    }

    /**
     * Only after the read mark completes is true posted, so observers react once both exit steps
     * are done.
     */
    private fun removeSessionFromDb(sessionId: Int) {
        disposables.add(
            removeSessionFromDbUseCase.markAsRead(sessionId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(
                    { suggestionShownLiveData.postValue(true) }
                ) { throwable: Throwable ->
                    getMutableErrorMessage()
                        .postValue(throwable.localizedMessage)
                }
        )
    }

    @Throws(JSONException::class)
    fun exitWithReason(reason: String) {
        exitSession(reason)
    }

    /**
     * Sends exactly one answer; for example, questionId 3 and feedbackId 7 give feedback_answers
     * [{"feedback_question_id":3,"feedback_reason_id":7}].
     */
    fun submitFeedback(questionId: Int, feedbackId: Int) {
        val requestParams = JSONObject()
        requestParams.put("session_id", sessionModel?.sessionId)
        requestParams.put("suggestion_id", suggestionId)
        val answer = JSONArray()
        val obj = JSONObject()
        obj.put("feedback_question_id", questionId)
        obj.put("feedback_reason_id", feedbackId)
        answer.put(obj)
        requestParams.put("feedback_answers", answer)
        disposables.add(
            exitSessionWithSuggestionUseCase.execute(requestParams)
                .subscribeOn(schedulers.io())
                .subscribe(
                    { success: Boolean ->
                        suggestionShownLiveData.postValue(success)
                    }
                ) { throwable: Throwable ->
                    getMutableErrorMessage()
                        .postValue(throwable.localizedMessage)
                }
        )
    }

    /**
     * -1 when no model has been restored.
     */
    val sessionId: Int
        get() = sessionModel?.sessionId ?: -1

    val sessionTopic: String?
        get() = sessionModel?.imageUrl

    val sessionSubtitle: String?
        get() = sessionModel?.doubtText

    val suggestionFeedbackQuestions: List<SuggestionFeedbackQuestion>?
        get() = sessionModel?.feedbackQuestions

    /**
     * Null, not 0, when there is no model or no suggestions list.
     */
    val suggestionCount: Int?
        get() = sessionModel?.suggestions?.size

    /**
     * Blocks the calling thread on blockingGet; any failure yields false, so true means a config
     * was fetched and doubtsCount is 0 or below.
     */
    fun isDocConfigEmpty(): Boolean {
        return runCatching {
            val subscription: DocConfig = getDocConfigUseCase.execute().blockingGet()
            subscription.subscriptionInfo.doubtsCount <= 0
        }.getOrDefault(false)
    }

    /**
     * Gson writes the text null when there is no model or no suggestions list.
     */
    val suggestionsJson: String
        get() {
            return gson.toJson(sessionModel?.suggestions)
        }

    /**
     * Reading this getter also records the first suggestion's id in suggestionId, or -1 if it has
     * none. The result is that suggestion's data as JSON, UTF-8 encoded and Base64 on one line;
     * null when there is no model or the list is empty.
     */
    val firstSuggestionData: String?
        get() {
            return sessionModel?.suggestions?.takeIf { it.isNotEmpty() }
                ?.first()
                ?.let { suggestion ->
                    suggestionId = suggestion.id?.toInt() ?: -1
                    suggestion.suggestionData.let { data ->
                        gson.toJson(data).toByteArray(Charsets.UTF_8).let { bytes ->
                            Base64.encodeToString(bytes, Base64.NO_WRAP)
                        }
                    }
                }
        }

    override fun onUpdateNotRequired() {}

    /**
     * Posts true for every state except SUGGESTION_SHOWN; that state posts nothing.
     */
    private fun parseDoubtSession(doubtSession: DoubtSession) {
        if (DoubtConstants.SessionStatus.SUGGESTION_SHOWN.value != doubtSession.state) {
            suggestionShownLiveData.postValue(true)
        }
    }
}
