/*
 * Runs one live two-player quiz round over a socket connection. It emits the player's answer,
 * listens for opponent and server events, and uses Rx timers to move each question from display to
 * reveal to the request for the next one. Per-question state is shared by the socket callbacks and
 * the timers, whose results are all observed on the Android main thread: currentChallenge,
 * selfAnswer, opponentAnswer, selectedChoice and choiceStates. startChallenge resets that state
 * through resetQuestionState when a question broadcast arrives. End, surrender and disconnect
 * events lead to finishChallenge, and sendRejoin restores the round after a reconnect.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge.presenter;

import android.util.Log;

import androidx.collection.ArrayMap;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import ixvirio.togyah.app.challengeGame.games.model.ErrorModel;
import ixvirio.togyah.app.challengeGame.liveChallenge.LiveChallengesApiService;
import ixvirio.togyah.app.challengeGame.liveChallenge.SocketApiService;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.AnswerModel;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.AnsweredChoice;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.ChallengeQuestionModel;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.LastQuestionResponse;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.LiveChallengeAnsweredResponse;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.LiveChallengeQuestionDetails;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.NextQuestionAck;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.OptionsStatus;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.OptionsStatusMap;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.QuitChallengeModel;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.Rejoin;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.RejoinResponse;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.Subject2;
import ixvirio.togyah.app.challengeGame.liveChallenge.model.User2;
import ixvirio.togyah.app.challengeGame.liveChallenge.view.ChallengeRoundView;
import ixvirio.togyah.app.challengeGame.model.Audience;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.assessment.Choice;
import ixvirio.togyah.app.newDesign.assessment.Question;
import ixvirio.togyah.app.socket.rx.RxSocket;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import drarorex.library.MyPlan.c.PhotoUrlSizes2;

/**
 * The base challenge presenter supplies getView, the composite disposable, onStart/onStop and
 * stopSession. Most view calls here first check getView for null.
 */
@EvdezoInclude
public final class LiveChallengePresenter2 extends BaseChallengePresenter<ChallengeRoundView> {

    /**
     * playState starts at PLAYING. loadNextOrEnd stops asking for questions once it is
     * CHALLENGE_END, and onReconnectingTimeout switches on it to decide whether to finish the
     * round.
     */
    @EvdezoInclude
    public enum ChallengeState {
        CHALLENGE_END, OPPONENT_DISCONNECTED, OPPONENT_SURRENDERED, PLAYING, RECONNECTING, RECONNECTED
    }

    /**
     * Records the last stage shown for the current question. The method that shows each stage sets
     * it on entry: showQuestion, onUserChoice or onUserAnswerSelected, showOpponentAnswer, then
     * showCorrectAnswer.
     */
    @EvdezoInclude
    public enum DisplayState {
        DISPLAYED_QUESTION, DISPLAYED_USER_ANSWER, DISPLAYED_OPPENENT_ANSWER, DISPALYED_CORRECT_ANSWER
    }

    private final LiveChallengesApiService challengesApiService;
    /**
     * Holds the current question plus the challenge details. The JSON builders read the room and
     * challenge ids from it, so a question broadcast, updateCurrentChallenge or a rejoin replaces
     * it before any of them runs.
     */
    private ChallengeQuestionModel currentChallenge;
    /**
     * Set from the question timer's tick index, which advances once per millisecond after the read
     * delay. Despite its name it holds milliseconds, for example 7500 after 7.5 s of countdown.
     * This value is sent as time_taken.
     */
    private int elapsedSeconds;
    /**
     * Lets the first timer tick call hideResults once per question. resetQuestionState clears it.
     */
    private boolean countdownStarted;
    /**
     * Guards onUserChoice so only the first pick of a question counts. onUserAnswerSelected also
     * sets it, which blocks a pick after time is up.
     */
    private boolean userAnswered;
    /**
     * Either the picked choice id as a string or timeUpValue. showOpponentAnswer parses it to
     * decide whether both players chose the same option, and a rejoin resubmits it when the server
     * has no answer from this user.
     */
    private String selectedChoice;
    /**
     * opponentAnswer and selfAnswer together decide getChallengeOutcome. Both are cleared for each
     * new question in resetQuestionState.
     */
    private AnswerModel opponentAnswer;
    private AnswerModel selfAnswer;
    /**
     * Countdown subscription. It is replaced on every startQuestionTimer and disposed by
     * stopQuestionTimer, cancelRevealTimer, finishChallenge and stopAllTimers.
     */
    private Disposable questionTimer;
    private Disposable readyTimer;
    /**
     * The opponent-then-correct reveal sequence, started only when both answers are in.
     * startChallenge, finishChallenge and stopAllTimers dispose it.
     */
    private Disposable revealTimer;
    /**
     * Defaults of 20 s and 5 s. resetQuestionState sets these same values again whenever the
     * current challenge has no question.
     */
    private long questionTimeoutMillis = 20000;
    private long readTimeDelayMillis = 5000;
    /**
     * True once an answer has gone out for this question, so the time-up path in
     * onUserAnswerSelected does not send a second one.
     */
    private boolean answerSubmitted;
    /**
     * The elapsed value at the moment of the pick, and -1 after a reset. handleReconnected resends
     * it with selectedChoice when the server lost this user's answer.
     */
    private int selectedTime;
    /**
     * Sent as the choice when time runs out. buildAnswerJson turns it into action "timeup" instead
     * of "answer".
     */
    private final String timeUpValue = "-1";
    /**
     * Compared with numeric player and profile ids. Several loops call Integer.parseInt on it, so
     * a non-numeric value throws NumberFormatException there.
     */
    private final String userId;
    private ChallengeState playState = ChallengeState.PLAYING;
    /**
     * Keyed by choice id as a string; each value records attempt, correctness and a label.
     * refreshOptionsDisplay serializes the whole map to the view, so entries stay until
     * onUserChoice or resetQuestionState clears them.
     */
    private final HashMap<String, OptionsStatus> choiceStates = new HashMap<>();
    /**
     * Compared with the rejoin challenge status to detect a round that finished while this client
     * was away.
     */
    private final String challengeFinishedEvent = "challenge_finished";
    /**
     * Set by the end, opponent-surrender and opponent-disconnect handlers. onReconnectingTimeout
     * does nothing while it is null and passes it to finishChallenge otherwise.
     */
    private ChallengeQuestionModel endedChallenge;
    private List<User2> players;
    private String lastMessage = "";
    private String tag = "LiveChallengePresenter";
    private DisplayState displayState;

    /**
     * The socket api service goes to the base presenter. The live challenges service is used only
     * by rateChallenge.
     */
    public LiveChallengePresenter2(LiveChallengesApiService challengesApiService, SocketApiService socketApiService, String userId) {
        super(socketApiService);
        this.challengesApiService = challengesApiService;
        this.userId = userId;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public final void setCurrentChallenge(ChallengeQuestionModel challengeQuestionModel) {
        currentChallenge = challengeQuestionModel;
    }

    public final ChallengeQuestionModel getCurrentChallenge() {
        return currentChallenge;
    }

    public final void setPlayers(List<User2> players) {
        this.players = players;
    }

    public final void setElapsedSeconds(int seconds) {
        elapsedSeconds = seconds;
    }

    /**
     * Returns the running elapsedSeconds count, not the selectedTime field frozen at the pick.
     */
    public final int getSelectedTime() {
        return elapsedSeconds;
    }

    /**
     * Sets the question timeout read by the next startQuestionTimer. resetQuestionState overwrites
     * it from each new question.
     */
    public final void setElapsedMillis(long millis) {
        questionTimeoutMillis = millis;
    }

    public final long getQuestionTimeout() {
        return questionTimeoutMillis;
    }

    public final void setReadTimeDelay(long millis) {
        readTimeDelayMillis = millis;
    }

    /**
     * Maps which answers have arrived for the current question. For example, with only
     * opponentAnswer set it returns OPPONENT, and once selfAnswer also arrives it returns BOTH,
     * which is the state that starts the reveal sequence.
     */
    private final Audience getChallengeOutcome() {
        if (opponentAnswer != null && selfAnswer != null) return Audience.BOTH;
        if (opponentAnswer != null) return Audience.OPPONENT;
        if (selfAnswer != null) return Audience.SELF;
        return Audience.NONE;
    }

    @Override
    public void onStart() {
        super.onStart();
        notifyPlayers();
    }

    /**
     * Tells the view who is playing. A player whose id differs from the parsed userId, or has no
     * id, is shown as a joining opponent with the 32-size photo and name. The matching player is
     * shown through showInfo with the label "You". Null entries are skipped.
     */
    private final void notifyPlayers() {
        List<User2> players = this.players;
        if (players != null) {
            for (User2 player : players) {
                if (player != null) {
                    int parseInt = Integer.parseInt(this.userId);
                    Integer id = player.getId();
                    if (id == null || parseInt != id.intValue()) {
                        ChallengeRoundView view = getView();
                        if (view != null) {
                            PhotoUrlSizes2 photoUrlSizes = player.getPhotoUrlSizes();
                            view.showOpponentJoin(photoUrlSizes != null ? photoUrlSizes.getSize32() : null, player != null ? player.getName() : null);
                        }
                        continue;
                    }
                    ChallengeRoundView view = getView();
                    if (view != null) {
                        PhotoUrlSizes2 photoUrlSizes = player.getPhotoUrlSizes();
                        view.showInfo(photoUrlSizes != null ? photoUrlSizes.getSize32() : null, "You");
                    }
                }
            }
        }
    }

    /**
     * Passes the player list, this user's id and the subject name to the view. It needs a current
     * challenge, a player list and a view. A missing challenge, subject or name falls back to an
     * empty subject name.
     */
    public final void showPlayersAnswer() {
        ChallengeRoundView view;
        if (this.currentChallenge != null && players != null && (view = getView()) != null) {
            List<User2> players = this.players;
            String str = userId;
            ChallengeQuestionModel challengeQuestionModel = this.currentChallenge;
            LiveChallengeQuestionDetails challenge = challengeQuestionModel.getChallenge();
            Subject2 subject;
            String subjectName;
            if (challenge == null || (subject = challenge.getSubject()) == null || (subjectName = subject.getName()) == null) {
                subjectName = "";
            }
            view.showQuestionList(players, str, subjectName);
        }
    }

    /**
     * The question is serialized with Gson and escaped by Utils before it reaches the view. With
     * no current challenge, Gson writes the literal "null". The round-start view call follows.
     */
    public final void showQuestion() {
        displayState = DisplayState.DISPLAYED_QUESTION;
        ChallengeRoundView view = getView();
        if (view != null) {
            String questionJson = Utils.escapeCharacterInString(new Gson().toJson(currentChallenge != null ? currentChallenge.getQuestion() : null));
            view.showWarning(questionJson);
        }
        ChallengeRoundView view2 = getView();
        if (view2 != null) {
            view2.showRoundStart();
        }
    }

    /**
     * Used by startChallenge after the reset, so the question shown always matches the state just
     * cleared.
     */
    public final void updateCurrentChallenge(ChallengeQuestionModel challengeQuestionModel) {
        currentChallenge = challengeQuestionModel;
        showQuestion();
    }

    /**
     * Sends this user's answer. A successful reply passes its data to onAnswerReceived, and a null
     * reply becomes a null answer there, which is logged and ignored. onUserChoice and
     * onUserAnswerSelected call this, and so does a rejoin that must resend a lost answer.
     */
    public final void submitAnswer(String choice, int timeTaken) {
        RxSocket socket = RxSocket.Companion.getInstance();
        JSONObject answerJson = buildAnswerJson(choice, timeTaken);
        Disposable disposable = socket.getEventHandler().emit(LiveChallengeAnsweredResponse.class, "lc:question-answered-v2", answerJson)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object value) {
                handle((LiveChallengeAnsweredResponse) value);
            }

            public final void handle(LiveChallengeAnsweredResponse it) {
                LiveChallengePresenter2.this.onAnswerReceived(it != null ? it.getData() : null);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable value) {
                handle(value);
            }

            // The throwable's message is parsed as ErrorModel JSON. A null or non-JSON message
            // gives a null ErrorModel; Gson's JsonSyntaxException for the latter is logged.
            public final void handle(Throwable it) {
                Crashlytics.logException(it);
                ChallengeRoundView view = LiveChallengePresenter2.this.getView();
                if (view != null) {
                    String localizedMessage = it.getLocalizedMessage();
                    Object error = null;
                    try {
                        error = new Gson().fromJson(it.getLocalizedMessage(), ErrorModel.class);
                    } catch (JsonSyntaxException e) {
                        Crashlytics.logException((Throwable) e);
                    }
                    view.showOpponentResult(localizedMessage, (ErrorModel) error);
                }
            }
        });
        // The composite disposable ends this request along with the base presenter's other
        // subscriptions.
        getCompositeDisposable().add(disposable);
    }

    /**
     * Stores the server's echo of this user's answer. If the opponent had already answered, the
     * outcome is BOTH, so the reveal sequence starts here. The final cancelRevealTimer then stops
     * the countdown as well. If this user answered first, the outcome is SELF, so neither call
     * acts and handleOpponentAnswerData starts the reveal later.
     */
    public final void onAnswerReceived(AnswerModel answerModel) {
        String answer;
        if (answerModel == null) {
            Log.e(getTag(), "Answer answer is null");
            return;
        }
        selfAnswer = answerModel;
        startRevealTimer();
        ChallengeQuestionModel challengeQuestionModel = currentChallenge;
        if (challengeQuestionModel != null) {
            Question question = challengeQuestionModel.getQuestion();
            if (question != null) {
                List<Choice> choices = question.getChoices();
                if (choices != null) {
                    for (Choice it : choices) {
                        answer = selectedChoice;
                    }
                }
            }
        }
        // The answer's user list replaces the stored players and refreshes this user's score in
        // the view.
        List<User2> users = answerModel.getUsers();
        if (users != null) {
            showPlayersStatus(users);
        }
        cancelRevealTimer();
    }

    /**
     * Marks every right choice that has no entry yet as attempted with the label "Correct". A
     * right choice already picked keeps its "You" or "Opponent" label. The view is then refreshed
     * and, when the interval completes, loadNextOrEnd runs.
     */
    public final void showCorrectAnswer() {
        displayState = DisplayState.DISPALYED_CORRECT_ANSWER;
        ChallengeQuestionModel challengeQuestionModel = currentChallenge;
        if (challengeQuestionModel != null) {
            Question question = challengeQuestionModel.getQuestion();
            if (question != null) {
                List<Choice> choices = question.getChoices();
                if (choices != null) {
                    for (Choice it : choices) {
                        // Keys match the ones written by onUserChoice and showOpponentAnswer, both
                        // of which use the choice id as a string.
                        if (!choiceStates.containsKey(String.valueOf(it.getChoiceId()))) {
                            String correct = "";
                            if (it.isIsRight()) {
                                HashMap<String, OptionsStatus> hashMap = choiceStates;
                                String valueOf = String.valueOf(it.getChoiceId());
                                boolean isAttempted = true;
                                boolean isRight = it.isIsRight();
                                correct = "Correct";
                                hashMap.put(valueOf, new OptionsStatus(isAttempted, isRight, correct));
                            }
                        }
                    }
                }
            }
        }
        refreshOptionsDisplay();
        // Shows the correct answer for two seconds before moving on
        Observable.intervalRange(0, 2, 0, 2, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            public final void accept(Long l) {
            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable th) {
            }
        }, new Action() {
            @Override
            public final void run() throws JSONException {
                LiveChallengePresenter2.this.loadNextOrEnd();
            }
        });
    }

    /**
     * Once the round has ended it does nothing. Otherwise it compares questions shown with total
     * questions: for example, 5 of 5 requests the end of the challenge, while 3 of 5 hides the
     * countdown and requests the next question. Both acks are ignored; the next question arrives
     * through the question-broadcast listener.
     */
    private final void loadNextOrEnd() throws JSONException {
        Integer totalQuestions = null;
        if (playState != ChallengeState.CHALLENGE_END) {
            ChallengeQuestionModel challengeQuestionModel = currentChallenge;
            LiveChallengeQuestionDetails challenge;
            Integer nQuestionShown = (challengeQuestionModel == null || (challenge = challengeQuestionModel.getChallenge()) == null) ? null : challenge.getNQuestionShown();
            ChallengeQuestionModel challengeQuestionModel2 = currentChallenge;
            if (challengeQuestionModel2 != null) {
                LiveChallengeQuestionDetails challenge2 = challengeQuestionModel2.getChallenge();
                if (challenge2 != null) {
                    totalQuestions = challenge2.getNTotalQuestions();
                }
            }
            // Objects.equals treats two nulls as equal, so a challenge with no counts also takes
            // the end path.
            if (Objects.equals(nQuestionShown, totalQuestions)) {
                RxSocket socket = RxSocket.Companion.getInstance();
                JSONObject endChallengeJson = buildRejoinJson();
                Disposable disposable = socket.getEventHandler().emit(NextQuestionAck.class, "lc:get-end-challenge", endChallengeJson)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    public final void accept(Object ack) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) {
                        handle(value);
                    }

                    public final void handle(Throwable it) {
                        Crashlytics.logException(it);
                        ChallengeRoundView view = LiveChallengePresenter2.this.getView();
                        if (view != null) {
                            String localizedMessage = it.getLocalizedMessage();
                            // Here the throwable message is parsed as ErrorModel JSON without a
                            // try block, unlike in submitAnswer.
                            Object error = new Gson().fromJson(it.getLocalizedMessage(), ErrorModel.class);
                            view.showQuitError(localizedMessage, (ErrorModel) error);
                        }
                    }
                });
                getCompositeDisposable().add(disposable);
                return;
            }
            ChallengeRoundView view = getView();
            if (view != null) {
                // The countdown is hidden before the next question is requested, so nothing of the
                // old countdown stays on screen while the broadcast is pending.
                view.hideCountdown();
            }
            RxSocket socket4 = RxSocket.Companion.getInstance();
            JSONObject buildNextQuestionJson = buildNextQuestionJson();
            Disposable disposable2 = socket4.getEventHandler().emit(NextQuestionAck.class, "lc:get-next-question", buildNextQuestionJson)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                public final void accept(Object ack) {
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable value) {
                    handle(value);
                }

                public final void handle(Throwable it) {
                    Crashlytics.logException(it);
                    ChallengeRoundView view = LiveChallengePresenter2.this.getView();
                    if (view != null) {
                        String localizedMessage = it.getLocalizedMessage();
                        Object error = new Gson().fromJson(it.getLocalizedMessage(), ErrorModel.class);
                        view.showOpponentScore(localizedMessage, (ErrorModel) error);
                    }
                }
            });
            getCompositeDisposable().add(disposable2);
        }
    }

    /**
     * Stores the list as the current players, then shows the score of the entry whose id equals
     * the parsed userId. Entries that are null or have no id are skipped.
     */
    private final void showPlayersStatus(List<User2> list) {
        setPlayersList(list);
        if (list != null) {
            for (User2 user2 : list) {
                Integer id = user2 != null ? user2.getId() : null;
                int parseInt = Integer.parseInt(userId);
                if (id == null || id.intValue() != parseInt) {
                    continue;
                }
                ChallengeRoundView view = getView();
                if (view != null) {
                    view.showRank(user2 != null ? Integer.valueOf(user2.getScore()) : null);
                }
            }
        }
    }

    private final void setPlayersList(List<User2> list) {
        players = list;
    }

    /**
     * Emits this user's surrender. The reply's data goes to handleSurrender, which ends the round
     * locally. On failure the view is only told to show the countdown again.
     */
    public final void subscribeSurrender() {
        RxSocket socket = RxSocket.Companion.getInstance();
        JSONObject buildSurrenderJson = buildSurrenderJson();
        Disposable disposable = socket.getEventHandler().emit(QuitChallengeModel.class, "lc:player-surrendered", buildSurrenderJson)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object value) {
                handle((QuitChallengeModel) value);
            }

            public final void handle(QuitChallengeModel it) {
                LiveChallengePresenter2.this.handleSurrender(it.getData());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable value) {
                handle(value);
            }

            public final void handle(Throwable it) {
                Crashlytics.logException(it);
                ChallengeRoundView view = LiveChallengePresenter2.this.getView();
                if (view != null) {
                    view.showCountdown();
                }
            }
        });
        getCompositeDisposable().add(disposable);
    }

    /**
     * Shows the give-up alert and labels the model before finishing. The model must be non-null,
     * because setLabel is called on it directly.
     */
    private final void handleSurrender(ChallengeQuestionModel challengeQuestionModel) {
        ChallengeRoundView view = getView();
        if (view != null) {
            view.showAlert("give-up");
        }
        challengeQuestionModel.setLabel("You Surrendered");
        finishChallenge(challengeQuestionModel);
    }

    /**
     * For example, choice "3" with 1200 gives action "answer", choices ["3"] and time_taken 1200,
     * while choice "-1" gives action "timeup". The question and challenge fields are added only
     * when present. Any exception, such as JSONException or a missing subject, is rethrown
     * unchecked through sneakyThrow.
     */
    private final JSONObject buildAnswerJson(String choice, int timeTaken) {
        try {
            JSONObject jsonObject = new JSONObject();
            String answerAction = "answer";
            // A null choice throws here, because equals is called on it.
            jsonObject.put("action", choice.equals(timeUpValue) ? "timeup" : answerAction);
            ChallengeQuestionModel challengeQuestionModel = currentChallenge;
            if (challengeQuestionModel != null) {
                Question question = challengeQuestionModel.getQuestion();
                if (question != null) {
                    jsonObject.put("question_id", question.getQuestionId());
                    jsonObject.put("sequence_no", question.getSequenceNo());
                    jsonObject.put("time_taken", timeTaken);
                    JSONArray choices = new JSONArray();
                    choices.put(choice);
                    jsonObject.put("choices", choices);
                }
                LiveChallengeQuestionDetails challenge = challengeQuestionModel.getChallenge();
                if (challenge != null) {
                    jsonObject.put("challenge_id", challenge.getQuestionId());
                    jsonObject.put("room_id", challenge.getRoomId());
                    jsonObject.put("subject_id", challenge.getSubject().getId());
                }
            }
            return jsonObject;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Used for the end-challenge request: only challenge_id and room_id, each taken from the
     * current challenge details.
     */
    private final JSONObject buildRejoinJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        ChallengeQuestionModel challengeQuestionModel = currentChallenge;
        if (challengeQuestionModel != null) {
            LiveChallengeQuestionDetails challenge = challengeQuestionModel.getChallenge();
            if (challenge != null) {
                jsonObject.put("challenge_id", challenge.getQuestionId());
                jsonObject.put("room_id", challenge.getRoomId());
            }
        }
        return jsonObject;
    }

    /**
     * The payload always carries version_no 2 plus the sequence number of the question just
     * played. The server is expected to answer with a broadcast of the following question.
     */
    private final JSONObject buildNextQuestionJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("version_no", 2);
        ChallengeQuestionModel challengeQuestionModel = currentChallenge;
        if (challengeQuestionModel != null) {
            Question question = challengeQuestionModel.getQuestion();
            if (question != null) {
                jsonObject.put("sequence_no", question.getSequenceNo());
            }
            LiveChallengeQuestionDetails challenge = challengeQuestionModel.getChallenge();
            if (challenge != null) {
                jsonObject.put("challenge_id", challenge.getQuestionId());
                jsonObject.put("room_id", challenge.getRoomId());
                jsonObject.put("subject_id", challenge.getSubject().getId());
            }
        }
        return jsonObject;
    }

    /**
     * Carries the same challenge, room and subject ids as an answer, with no question fields.
     */
    private final JSONObject buildSurrenderJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            ChallengeQuestionModel challengeQuestionModel = currentChallenge;
            if (challengeQuestionModel != null) {
                LiveChallengeQuestionDetails challenge = challengeQuestionModel.getChallenge();
                if (challenge != null) {
                    jsonObject.put("challenge_id", challenge.getQuestionId());
                    jsonObject.put("room_id", challenge.getRoomId());
                    jsonObject.put("subject_id", challenge.getSubject().getId());
                }
            }
            return jsonObject;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Disposing the previous countdown first means only one question timer runs at a time. With
     * timeout 20000 and delay 5000, the first tick arrives after 5 s and shows 20000. The last
     * tick, 19999, shows 1, and completion then sets elapsedSeconds to 20000 and calls
     * showResults.
     */
    public final void startQuestionTimer() {
        elapsedSeconds = 0;
        Disposable disposable = questionTimer;
        if (disposable != null) {
            disposable.dispose();
        }
        // Ticks every millisecond after the read delay until the question times out
        questionTimer = Observable.intervalRange(0, questionTimeoutMillis, readTimeDelayMillis, 1, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long value) {
                handle(value);
            }

            // The first tick marks the end of the read delay, so hideResults (the running bar)
            // runs once per question; countdownStarted is cleared again in resetQuestionState.
            public final void handle(Long it) {
                if (!countdownStarted) {
                    ChallengeRoundView view = getView();
                    if (view != null) {
                        view.hideResults();
                    }
                    countdownStarted = true;
                }
                // The tick index counts milliseconds since the read delay ended, not seconds.
                setElapsedSeconds((int) it.longValue());
                ChallengeRoundView view2 = getView();
                if (view2 != null) {
                    view2.showTimer(getQuestionTimeout() - it);
                }
            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable it) {
            }
        }, new Action() {
            @Override
            public final void run() {
                // Runs only on natural completion. Disposing the timer on a pick or on both
                // answers skips this, so showResults is not called then.
                setElapsedSeconds((int) getQuestionTimeout());
                ChallengeRoundView view = getView();
                if (view != null) {
                    view.showResults();
                }
            }
        });
        // Registered with the composite disposable so the base presenter's teardown also stops it.
        getCompositeDisposable().add(questionTimer);
    }

    /**
     * The reading time is the question timer's initial delay (readTimeDelayMillis): the question
     * timer starts with it.
     */
    public final void startReadingTimer() {
        startQuestionTimer();
    }

    /**
     * Stops the question countdown (the user has picked a choice).
     */
    public final void stopQuestionTimer() {
        // Disposing prevents the completion action, so time-up results are not shown for this
        // question.
        Disposable disposable = questionTimer;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Shows the time left again while the question countdown runs (the screen came back to the
     * foreground).
     */
    public final void updateTimerDisplay() {
        ChallengeRoundView view = getView();
        if (view != null && countdownStarted && questionTimer != null && !questionTimer.isDisposed()) {
            // For example, after 7500 ticks of a 20000 ms timeout this shows 12500.
            view.showTimer(questionTimeoutMillis - elapsedSeconds);
        }
    }

    /**
     * Acts only when both answers are in. It then disposes the question countdown; revealTimer
     * keeps running.
     */
    public final void cancelRevealTimer() {
        if (getChallengeOutcome() == Audience.BOTH) {
            Disposable disposable = questionTimer;
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    /**
     * The base onStop runs first. The seven socket listeners are then registered, each added to
     * the composite disposable, so every call subscribes them again.
     */
    @Override
    public void onStop() {
        super.onStop();
        subscribeChallengeEnd();
        subscribeOpponentDisconnected();
        subscribeOpponentAnswered();
        subscribeQuestionBroadcast();
        subscribeOpponentSurrendered();
        subscribeOpponentReconnected();
        subscribeOpponentDisconnecting();
    }

    /**
     * Each broadcast question goes through startChallenge, which clears the previous question's
     * timers and state before showing it.
     */
    private final void subscribeQuestionBroadcast() {
        RxSocket socket = RxSocket.Companion.getInstance();
        Disposable disposable = socket.getEventHandler().listen(ChallengeQuestionModel.class, "lc:question-broadcast", (JSONObject) null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object value) {
                handle((ChallengeQuestionModel) value);
            }

            public final void handle(ChallengeQuestionModel it) {
                LiveChallengePresenter2.this.startChallenge(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable value) {
                handle(value);
            }

            public final void handle(Throwable it) {
                Crashlytics.logException(it);
                ChallengeRoundView view = LiveChallengePresenter2.this.getView();
                if (view != null) {
                    String localizedMessage = it.getLocalizedMessage();
                    Object error = new Gson().fromJson(it.getLocalizedMessage(), ErrorModel.class);
                    view.showOpponentScore(localizedMessage, (ErrorModel) error);
                }
            }
        });
        getCompositeDisposable().add(disposable);
    }

    /**
     * The server's end-of-challenge message goes through handleChallengeEnd. A failure shows an
     * ErrorModel parsed from the throwable message.
     */
    private final void subscribeChallengeEnd() {
        RxSocket socket = RxSocket.Companion.getInstance();
        Disposable disposable = socket.getEventHandler().listen(ChallengeQuestionModel.class, "lc:end-challenge", (JSONObject) null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object value) {
                handle((ChallengeQuestionModel) value);
            }

            public final void handle(ChallengeQuestionModel it) {
                LiveChallengePresenter2.this.handleChallengeEnd(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable value) {
                handle(value);
            }

            public final void handle(Throwable it) {
                Crashlytics.logException(it);
                ChallengeRoundView view = LiveChallengePresenter2.this.getView();
                if (view != null) {
                    Gson gson = new Gson();
                    Object error = gson.fromJson(it.getLocalizedMessage(), ErrorModel.class);
                    view.showError((ErrorModel) error);
                }
            }
        });
        getCompositeDisposable().add(disposable);
    }

    /**
     * Setting CHALLENGE_END first stops a pending loadNextOrEnd from requesting another question.
     * The 4000 one-millisecond ticks only add a delay of about four seconds before finishChallenge
     * shows the final model.
     */
    private final void handleChallengeEnd(final ChallengeQuestionModel challengeQuestionModel) {
        playState = ChallengeState.CHALLENGE_END;
        endedChallenge = challengeQuestionModel;
        cancelRevealTimer();
        Observable.intervalRange(0, 4000, 0, 1, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            public final void accept(Long l) {
            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable th) {
            }
        }, new Action() {
            @Override
            public final void run() {
                LiveChallengePresenter2.this.finishChallenge(challengeQuestionModel);
            }
        });
    }

    /**
     * The model must be non-null, because its users are read first. After the final scores are
     * shown, the base session is stopped and the ready, reveal and question timers are disposed,
     * so no late tick or reveal acts on the finished round.
     */
    private final void finishChallenge(ChallengeQuestionModel challengeQuestionModel) {
        showPlayersStatus(challengeQuestionModel.getUsers());
        stopSession();
        Disposable disposable = readyTimer;
        if (disposable != null) {
            disposable.dispose();
        }
        Disposable disposable2 = revealTimer;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        Disposable disposable3 = questionTimer;
        if (disposable3 != null) {
            disposable3.dispose();
        }
        ChallengeRoundView view = getView();
        if (view != null) {
            view.showChallengeDetails(challengeQuestionModel);
        }
    }

    /**
     * cancelRevealTimer runs once at registration, before the listener exists. Surrender messages
     * go to handleOpponentSurrender.
     */
    private final void subscribeOpponentSurrendered() {
        cancelRevealTimer();
        RxSocket socket = RxSocket.Companion.getInstance();
        Disposable disposable = socket.getEventHandler().listen(ChallengeQuestionModel.class, "lc:opponent-surrendered", (JSONObject) null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object value) {
                handle((ChallengeQuestionModel) value);
            }

            public final void handle(ChallengeQuestionModel it) {
                handleOpponentSurrender(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable value) {
                handle(value);
            }

            public final void handle(Throwable it) {
                Crashlytics.logException(it);
                ChallengeRoundView view = LiveChallengePresenter2.this.getView();
                if (view != null) {
                    Gson gson = new Gson();
                    Object error = gson.fromJson(it.getLocalizedMessage(), ErrorModel.class);
                    view.showError((ErrorModel) error);
                }
            }
        });
        getCompositeDisposable().add(disposable);
    }

    /**
     * Only tells the view that the opponent is leaving; playState and the timers are left as they
     * are. A failure shows the parsed ErrorModel.
     */
    private final void subscribeOpponentDisconnecting() {
        cancelRevealTimer();
        RxSocket socket = RxSocket.Companion.getInstance();
        Disposable disposable = socket.getEventHandler().listen(ChallengeQuestionModel.class, "lc:opponent-disconnecting", (JSONObject) null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object value) {
                handle((ChallengeQuestionModel) value);
            }

            public final void handle(ChallengeQuestionModel it) {
                LiveChallengePresenter2.this.getView().showOpponentLeave();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable value) {
                handle(value);
            }

            public final void handle(Throwable it) {
                Crashlytics.logException(it);
                ChallengeRoundView view = LiveChallengePresenter2.this.getView();
                if (view != null) {
                    Gson gson = new Gson();
                    Object error = gson.fromJson(it.getLocalizedMessage(), ErrorModel.class);
                    view.showError((ErrorModel) error);
                }
            }
        });
        getCompositeDisposable().add(disposable);
    }

    /**
     * Only tells the view the opponent is back; playState is left unchanged.
     */
    private final void subscribeOpponentReconnected() {
        cancelRevealTimer();
        RxSocket socket = RxSocket.Companion.getInstance();
        Disposable disposable = socket.getEventHandler().listen(ChallengeQuestionModel.class, "lc:opponent-reconnected", (JSONObject) null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object value) {
                handle((ChallengeQuestionModel) value);
            }

            public final void handle(ChallengeQuestionModel it) {
                LiveChallengePresenter2.this.getView().showOpponentReconnected();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable value) {
                handle(value);
            }

            public final void handle(Throwable it) {
                Crashlytics.logException(it);
                ChallengeRoundView view = LiveChallengePresenter2.this.getView();
                if (view != null) {
                    Gson gson = new Gson();
                    Object error = gson.fromJson(it.getLocalizedMessage(), ErrorModel.class);
                    view.showError((ErrorModel) error);
                }
            }
        });
        getCompositeDisposable().add(disposable);
    }

    /**
     * Sets CHALLENGE_END and endedChallenge before finishing, so a later reconnect timeout can
     * show the same result again. The hint is blanked and the label set before the view sees the
     * model.
     */
    private final void handleOpponentSurrender(ChallengeQuestionModel challengeQuestionModel) {
        playState = ChallengeState.CHALLENGE_END;
        endedChallenge = challengeQuestionModel;
        challengeQuestionModel.setLabel("Opponent surrendered");
        challengeQuestionModel.setHint("");
        ChallengeRoundView view = getView();
        if (view != null) {
            view.showNotification("opponent-disconnected");
        }
        finishChallenge(challengeQuestionModel);
    }

    /**
     * Uses OPPONENT_DISCONNECTED rather than CHALLENGE_END. onReconnectingTimeout handles both by
     * disabling the view and finishing with endedChallenge.
     */
    private final void handleOpponentDisconnect(ChallengeQuestionModel challengeQuestionModel) {
        playState = ChallengeState.OPPONENT_DISCONNECTED;
        endedChallenge = challengeQuestionModel;
        challengeQuestionModel.setLabel("Opponent Disconnected");
        challengeQuestionModel.setHint("");
        finishChallenge(challengeQuestionModel);
    }

    /**
     * Disconnect messages go to handleOpponentDisconnect, which ends the round immediately.
     */
    private final void subscribeOpponentDisconnected() {
        cancelRevealTimer();
        RxSocket socket = RxSocket.Companion.getInstance();
        Disposable disposable = socket.getEventHandler().listen(ChallengeQuestionModel.class, "lc:opponent-disconnected", (JSONObject) null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object value) {
                handle((ChallengeQuestionModel) value);
            }

            public final void handle(ChallengeQuestionModel it) {
                handleOpponentDisconnect(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable value) {
                handle(value);
            }

            public final void handle(Throwable it) {
                Crashlytics.logException(it);
                ChallengeRoundView view = LiveChallengePresenter2.this.getView();
                if (view != null) {
                    Gson gson = new Gson();
                    Object error = gson.fromJson(it.getLocalizedMessage(), ErrorModel.class);
                    view.showError((ErrorModel) error);
                }
            }
        });
        getCompositeDisposable().add(disposable);
    }

    /**
     * Opponent answers go to handleOpponentAnswerData. In the error path a message that is not
     * JSON only makes Gson throw JsonSyntaxException, which is logged; the original throwable is
     * logged either way.
     */
    private final void subscribeOpponentAnswered() {
        RxSocket socket = RxSocket.Companion.getInstance();
        Disposable disposable = socket.getEventHandler().listen(AnswerModel.class, "lc:opponent-answered", (JSONObject) null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object value) {
                handle((AnswerModel) value);
            }

            public final void handle(AnswerModel it) {
                handleOpponentAnswerData(it);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable value) {
                handle(value);
            }

            public final void handle(Throwable th) {
                try {
                    ChallengeRoundView view = getView();
                    if (view != null) {
                        String localizedMessage = th.getLocalizedMessage();
                        Object error = new Gson().fromJson(th.getLocalizedMessage(), ErrorModel.class);
                        view.showOpponentResult(localizedMessage, (ErrorModel) error);
                    }
                } catch (JsonSyntaxException e) {
                    Crashlytics.logException((Throwable) e);
                }
                Crashlytics.logException(th);
            }
        });
        getCompositeDisposable().add(disposable);
    }

    /**
     * Stores the opponent's answer and its user list. The first selected choice id defaults to 0
     * when missing, and a present list must be non-empty because get(0) is called. isRight stays
     * null when no choice id matches. Each user other than this one gets a rank-change update with
     * that correctness. The result text is then refreshed and, if this user has also answered, the
     * reveal starts.
     */
    private final void handleOpponentAnswerData(AnswerModel answerModel) {
        List<User2> users;
        setPlayersList(answerModel != null ? answerModel.getUsers() : null);
        opponentAnswer = answerModel;
        int selectedChoice = 0;
        if (answerModel != null) {
            AnsweredChoice question = answerModel.getQuestion();
            if (question != null) {
                List<Integer> selectedChoice2 = question.getSelectedChoice();
                if (selectedChoice2 != null) {
                    Integer num = selectedChoice2.get(0);
                    if (num != null) {
                        selectedChoice = num.intValue();
                    }
                }
            }
        }
        Boolean isRight = null;
        ChallengeQuestionModel challengeQuestionModel = currentChallenge;
        if (challengeQuestionModel != null) {
            Question question2 = challengeQuestionModel.getQuestion();
            if (question2 != null) {
                List<Choice> choices = question2.getChoices();
                if (choices != null) {
                    for (Choice it : choices) {
                        if (selectedChoice == it.getChoiceId()) {
                            isRight = it.isIsRight();
                        }
                    }
                }
            }
        }
        if (!(answerModel == null || (users = answerModel.getUsers()) == null)) {
            for (User2 user2 : users) {
                if (user2 != null) {
                    Integer id = user2.getId();
                    String str = this.userId;
                    int parseInt = Integer.parseInt(str);
                    if (id == null || id.intValue() != parseInt) {
                        ChallengeRoundView view = getView();
                        if (view != null) {
                            view.showRankChange(user2 != null ? Integer.valueOf(user2.getScore()) : null, isRight);
                        }
                    }
                }
            }
        }
        cancelRevealTimer();
        showChallengeResult();
        startRevealTimer();
    }

    /**
     * The text depends on which answers exist: BOTH gives an empty string, SELF gives "Waiting for
     * Opponent", and OPPONENT or NONE keeps "Time Left".
     */
    public final void showChallengeResult() {
        ChallengeRoundView view = getView();
        String str = "Time Left";
        switch (getChallengeOutcome())
        {
            case BOTH:
                str = "";
                break;
            case SELF:
                str = "Waiting for Opponent";
                break;
            default:
                break;
        }
        view.showFailure(str);
    }

    /**
     * Adds the opponent's first choice to choiceStates, with correctness looked up among the
     * question's choices. For example, if this user picked "3" and the opponent also picked 3, the
     * entry is labelled "You,Opponent" and replaces the user's "You" entry. A different pick adds
     * a separate "Opponent" entry.
     */
    private final void showOpponentAnswer() {
        int i;
        boolean isRight = false;
        displayState = DisplayState.DISPLAYED_OPPENENT_ANSWER;
        AnswerModel answerModel = opponentAnswer;
        AnsweredChoice answeredChoice;
        List<Integer> selectedChoices;
        Integer firstChoice;
        if (answerModel != null && (answeredChoice = answerModel.getQuestion()) != null && (selectedChoices = answeredChoice.getSelectedChoice()) != null && (firstChoice = selectedChoices.get(0)) != null) {
            i = firstChoice;
        } else {
            i = 0;
        }
        ChallengeQuestionModel challengeQuestionModel = currentChallenge;
        if (challengeQuestionModel != null) {
            Question question = challengeQuestionModel.getQuestion();
            if (question != null) {
                List<Choice> choices = question.getChoices();
                if (choices != null) {
                    for (Choice it : choices) {
                        if (i == it.getChoiceId()) {
                            isRight = it.isIsRight();
                        }
                    }
                }
            }
        }
        HashMap<String, OptionsStatus> hashMap = choiceStates;
        String valueOf = String.valueOf(i);
        String str = selectedChoice;
        // selectedChoice must be null or numeric. The time-up value "-1" parses and compares like
        // any other id.
        hashMap.put(valueOf, new OptionsStatus(true, isRight, (str == null || Integer.parseInt(str) != i) ? "Opponent" : "You,Opponent"));
        refreshOptionsDisplay();
    }

    /**
     * The time-up path. If no answer has gone out yet, it records "-1" with the current elapsed
     * value, shows the options and submits a timeup answer. userAnswered is set in either case, so
     * a later onUserChoice is ignored.
     */
    public final void onUserAnswerSelected() {
        displayState = DisplayState.DISPLAYED_USER_ANSWER;
        userAnswered = true;
        if (!answerSubmitted) {
            selectedChoice = timeUpValue;
            selectedTime = elapsedSeconds;
            refreshOptionsDisplay();
            submitAnswer(timeUpValue, elapsedSeconds);
        }
    }

    /**
     * The choice string must parse as an int, or parseInt throws NumberFormatException.
     * choiceStates is cleared so only this pick is shown. userAnswered then ignores a second pick of
     * the same question, and answerSubmitted keeps the time-up path from submitting a second answer.
     */
    public final void onUserChoice(String choice) {
        displayState = DisplayState.DISPLAYED_USER_ANSWER;
        if (!userAnswered) {
            userAnswered = true;
            choiceStates.clear();
            selectedChoice = choice;
            selectedTime = elapsedSeconds;
            ChallengeQuestionModel challengeQuestionModel = currentChallenge;
            boolean isRight = false;
            if (challengeQuestionModel != null) {
                Question question = challengeQuestionModel.getQuestion();
                if (question != null) {
                    List<Choice> choices = question.getChoices();
                    if (choices != null) {
                        for (Choice it : choices) {
                            if (Integer.parseInt(choice) == it.getChoiceId()) {
                                isRight = it.isIsRight();
                            }
                        }
                    }
                }
            }
            choiceStates.put(choice, new OptionsStatus(true, isRight, "You"));
            refreshOptionsDisplay();
            ChallengeRoundView view = getView();
            if (view != null) {
                view.showAlert("select-answer");
            }
            ChallengeRoundView view2 = getView();
            if (view2 != null) {
                // The view receives whether the pick is right before the server replies, worked
                // out from the local choice list.
                view2.setLoading(isRight);
            }
            // Set before the emit, so a time-up that fires while the request is in flight does not
            // submit again.
            answerSubmitted = true;
            submitAnswer(choice, elapsedSeconds);
        }
    }

    /**
     * Runs only when both answers exist. The interval emits at 2 s and 4 s and calls
     * showOpponentAnswer on each, which puts the same entry twice. Completion after the second
     * value calls showCorrectAnswer, and loadNextOrEnd follows about two seconds later.
     */
    private final void startRevealTimer() {
        if (getChallengeOutcome() == Audience.BOTH) {
            // Reveals the opponent's answer after two seconds, then the correct one
            revealTimer = Observable.intervalRange(0, 2, 2, 2, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                public final void accept(Long l) {
                    LiveChallengePresenter2.this.showOpponentAnswer();
                }
            }, new Consumer<Throwable>() {
                public final void accept(Throwable th) {
                }
            }, new Action() {
                @Override
                public final void run() {
                    LiveChallengePresenter2.this.showCorrectAnswer();
                }
            });
        }
    }

    /**
     * Disposes the reveal and ready timers so nothing from the previous question fires into the
     * new one. currentChallenge is set before resetQuestionState because the reset reads the
     * timeout and read delay from it. startQuestionTimer is not called here.
     */
    private final void startChallenge(ChallengeQuestionModel challengeQuestionModel) {
        Disposable disposable = revealTimer;
        if (disposable != null) {
            disposable.dispose();
        }
        Disposable disposable2 = readyTimer;
        if (disposable2 != null) {
            disposable2.dispose();
        }
        currentChallenge = challengeQuestionModel;
        resetQuestionState();
        updateCurrentChallenge(challengeQuestionModel);
    }

    /**
     * Clears every per-question flag, answer and option mark, then takes the timings from the
     * question. For example, a question with timeout 15000 and read delay 3000 sets those values,
     * and a missing question restores 20000 and 5000.
     */
    private final void resetQuestionState() {
        this.userAnswered = false;
        this.elapsedSeconds = 0;
        this.opponentAnswer = null;
        this.selfAnswer = null;
        this.selectedChoice = null;
        this.countdownStarted = false;
        this.answerSubmitted = false;
        this.selectedTime = -1;
        this.choiceStates.clear();
        ChallengeQuestionModel challengeQuestionModel = currentChallenge;
        Question currentQuestion;
        long readTimeDelay = 5000;
        this.questionTimeoutMillis = (challengeQuestionModel == null || (currentQuestion = challengeQuestionModel.getQuestion()) == null) ? 20000 : currentQuestion.getQueTimeOut();
        ChallengeQuestionModel challengeQuestionModel2 = currentChallenge;
        if (challengeQuestionModel2 != null) {
            Question question = challengeQuestionModel2.getQuestion();
            if (question != null) {
                readTimeDelay = question.getReadTimeDelay();
            }
        }
        this.readTimeDelayMillis = readTimeDelay;
        ChallengeRoundView view = getView();
        if (view != null) {
            view.resetQuestionView();
        }
    }

    /**
     * The whole choiceStates map is wrapped in OptionsStatusMap, serialized, escaped and sent. An
     * empty map is still sent, so the view can clear its marks.
     */
    public final void refreshOptionsDisplay() {
        String json = new Gson().toJson(new OptionsStatusMap(choiceStates));
        ChallengeRoundView view = getView();
        if (view != null) {
            String escaped = Utils.escapeCharacterInString(json);
            view.updateOptions(escaped);
        }
    }

    /**
     * Does nothing until an end, surrender or disconnect has stored endedChallenge. RECONNECTED
     * disables the view and RECONNECTING enables it; the ended states disable it and show the
     * stored result through finishChallenge.
     */
    public final void onReconnectingTimeout() {
        if (endedChallenge != null) {
            switch (playState)
            {
                case RECONNECTED:
                    getView().setEnabled(false);
                    break;
                case RECONNECTING:
                    getView().setEnabled(true);
                    break;
                case CHALLENGE_END:
                case OPPONENT_DISCONNECTED:
                case OPPONENT_SURRENDERED:
                    getView().setEnabled(false);
                    ChallengeQuestionModel challengeQuestionModel = endedChallenge;
                    finishChallenge(challengeQuestionModel);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets RECONNECTING so that a later onReconnectingTimeout only re-enables the view, unless
     * handleReconnected moves the state on first.
     */
    public final void onReconnecting() {
        playState = ChallengeState.RECONNECTING;
        getView().setEnabled(true);
    }

    /**
     * Sends the current room and challenge ids. A reply with data goes to handleReconnected. A
     * reply without data shows a locally built rejoin-error model, and a failed emit shows the
     * ErrorModel parsed from the throwable message.
     */
    public final void sendRejoin() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        String roomIdKey = "room_id";
        ChallengeQuestionModel challengeQuestionModel = currentChallenge;
        LiveChallengeQuestionDetails challenge;
        jsonObject.put(roomIdKey, (challengeQuestionModel == null || (challenge = challengeQuestionModel.getChallenge()) == null) ? null : challenge.getRoomId());
        String challengeIdKey = "challenge_id";
        ChallengeQuestionModel challengeQuestionModel2 = currentChallenge;
        LiveChallengeQuestionDetails challenge2;
        jsonObject.put(challengeIdKey, (challengeQuestionModel2 == null || (challenge2 = challengeQuestionModel2.getChallenge()) == null) ? null : challenge2.getQuestionId());
        RxSocket socket = RxSocket.Companion.getInstance();
        Disposable disposable = socket.getEventHandler().emit(RejoinResponse.class, "lc:rejoin", jsonObject)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object value) {
                handle((RejoinResponse) value);
            }

            public final void handle(RejoinResponse rejoinResponse) {
                if (rejoinResponse != null && rejoinResponse.getData() != null) {
                    handleReconnected(rejoinResponse.getData());
                    return;
                }
                ChallengeRoundView view = getView();
                if (view != null) {
                    view.showMessage("Rejoin error", new ErrorModel("Received null data", "android", "rejoin-error", "rejoin-error"));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable value) {
                handle(value);
            }

            public final void handle(Throwable it) {
                Crashlytics.logException(it);
                ChallengeRoundView view = LiveChallengePresenter2.this.getView();
                if (view != null) {
                    String localizedMessage = it.getLocalizedMessage();
                    Object error = new Gson().fromJson(it.getLocalizedMessage(), ErrorModel.class);
                    view.showMessage(localizedMessage, (ErrorModel) error);
                }
            }
        });
        getCompositeDisposable().add(disposable);
    }

    /**
     * Shows the rejoin score, then picks one of three paths. A finished status ends the round with
     * the rejoin data. A rejoin on the same question replays whatever answers are missing. Any
     * other case builds a model from the current challenge details and the rejoin question, then
     * restarts through startChallenge.
     */
    private final void handleReconnected(Rejoin rejoin) {
        playState = ChallengeState.RECONNECTED;
        ChallengeRoundView view = getView();
        if (view != null) {
            view.showScore(rejoin);
        }
        // The status string is compared with challengeFinishedEvent. The finishing model is built
        // from the rejoin's own details, question and users rather than from currentChallenge.
        if (Objects.equals(rejoin.getChallenge().getStatus(), challengeFinishedEvent)) {
            finishChallenge(new ChallengeQuestionModel(rejoin.getChallenge().getChallengeDetails(), rejoin.getQuestion(), rejoin.getUsers()));
            return;
        }
        ChallengeQuestionModel challengeQuestionModel = currentChallenge;
        if (challengeQuestionModel != null) {
            Question question = challengeQuestionModel.getQuestion();
            // Same question as before the disconnect: replay whichever answers are missing
            if (question != null && question.getQuestionId() == rejoin.getQuestion().getQuestionId()) {
                boolean selfResponded = false;
                boolean opponentResponded = false;
                LastQuestionResponse opponentResponse = null;
                // The response whose profile id, as a string, equals userId marks this user as
                // having answered. Any other response is taken as the opponent's, and the last one
                // wins. For example, with userId "42", responses from 42 and 57 set both flags.
                for (LastQuestionResponse response : rejoin.getLastQuestionResponse()) {
                    if (String.valueOf(response.getProfileId()).equals(this.userId)) {
                        selfResponded = true;
                        continue;
                    }
                    opponentResponse = response;
                    opponentResponded = true;
                }
                // With both answers on the server, currentChallenge is rebuilt around the rejoin
                // question, scores are refreshed and the opponent's answer is replayed through
                // handleOpponentAnswerData. That replay starts the reveal only if selfAnswer is
                // already set.
                if (selfResponded && opponentResponded) {
                    ChallengeQuestionModel challengeQuestionModel3 = this.currentChallenge;
                    LiveChallengeQuestionDetails challenge = challengeQuestionModel3 != null ? challengeQuestionModel3.getChallenge() : null;
                    Question question2 = rejoin.getQuestion();
                    ChallengeQuestionModel challengeQuestionModel4 = this.currentChallenge;
                    List<User2> users = challengeQuestionModel4 != null ? challengeQuestionModel4.getUsers() : null;
                    ChallengeQuestionModel challengeQuestionModel5 = new ChallengeQuestionModel(challenge, question2, users);
                    this.currentChallenge = challengeQuestionModel5;
                    ChallengeQuestionModel challengeQuestionModel6 = this.currentChallenge;
                    showPlayersStatus(challengeQuestionModel6 != null ? challengeQuestionModel6.getUsers() : null);
                    if (opponentResponse != null) {
                        handleOpponentAnswerData(buildOpponentAnswer(opponentResponse, rejoin.getUsers()));
                    }
                    return;
                }
                // The server has no answer from this user, so the pick stored before the
                // disconnect is resent with its elapsed value. Nothing is sent if no choice was
                // made.
                if (!selfResponded) {
                    String str = this.selectedChoice;
                    if (str != null) {
                        submitAnswer(str, this.selectedTime);
                    }
                }
                if (opponentResponded && opponentResponse != null) {
                    handleOpponentAnswerData(buildOpponentAnswer(opponentResponse, rejoin.getUsers()));
                }
                return;
            }
        }
        ChallengeQuestionModel challengeQuestionModel7 = this.currentChallenge;
        LiveChallengeQuestionDetails challenge2 = challengeQuestionModel7 != null ? challengeQuestionModel7.getChallenge() : null;
        Question question3 = rejoin.getQuestion();
        ChallengeQuestionModel challengeQuestionModel8 = this.currentChallenge;
        List<User2> users4 = challengeQuestionModel8 != null ? challengeQuestionModel8.getUsers() : null;
        ChallengeQuestionModel challengeQuestionModel9 = new ChallengeQuestionModel(challenge2, question3, users4);
        this.currentChallenge = challengeQuestionModel9;
        startChallenge(challengeQuestionModel9);
    }

    /**
     * Adapts a stored response to the live opponent-answer shape, so handleOpponentAnswerData can
     * reuse the same path. The response's action, correctness, choices and question id are copied;
     * the AnsweredChoice gets null as its last argument, and both AnswerModel flags are false.
     */
    public final AnswerModel buildOpponentAnswer(LastQuestionResponse lastQuestionResponse, List<User2> list) {
        AnsweredChoice answeredChoice = new AnsweredChoice(lastQuestionResponse.getAction(), lastQuestionResponse.isCorrect(), lastQuestionResponse.getChoices(), lastQuestionResponse.getQuestionId(), null);
        return new AnswerModel(false, false, answeredChoice, list);
    }

    /**
     * Stops the base session, then disposes the countdown and the reveal sequence. The ready timer
     * is not touched here, unlike in finishChallenge.
     */
    public final void stopAllTimers() {
        stopSession();
        Disposable disposable = questionTimer;
        if (disposable != null) {
            disposable.dispose();
        }
        Disposable disposable2 = revealTimer;
        if (disposable2 != null) {
            disposable2.dispose();
        }
    }

    /**
     * The rating is truncated by the int cast, so 4.7 is sent as 4. object_id takes the challenge
     * details' question id and may be null. Both the result and any error are ignored, and the
     * call is not added to the composite disposable.
     */
    public final void rateChallenge(float f, String feedback) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        ChallengeQuestionModel challengeQuestionModel = currentChallenge;
        LiveChallengeQuestionDetails challenge;
        Integer questionId;
        if (challengeQuestionModel != null && (challenge = challengeQuestionModel.getChallenge()) != null) {
            questionId = challenge.getQuestionId();
        } else {
            questionId = null;
        }
        map.put("object_id", questionId);
        map.put("feedback", feedback);
        map.put("rating", (int) f);
        map.put("feature", "live_challenge");
        challengesApiService.rateChallenge(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            public final void accept(Object response) {
            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable th) {
            }
        });
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so the throwable is thrown unchanged. The RuntimeException
        // return type lets callers write throw sneakyThrow(e), which the compiler accepts.
        throw (T) thrown;
    }
}
