/*
 * Simulates a chat partner during a quiz game: it decides when to speak and emits stored messages
 * on a stream that callers reach through getMessageStream. A chat is a chain of RxJava timers.
 * initiateChat or onUserMessage leads to computeResponseCount, each response rolls a message
 * count, and each message timer calls sendMessage and then schedules the next message until both
 * counts reach zero. The message chosen depends on state the game updates through the setters and
 * answer callbacks: user and opponent states, the correctness flags, and the user message being
 * replied to. chatRules must be assigned before start or any roll, setQuestionIndex resets state
 * and cancels pending timers for each new question, and dispose cancels every timer scheduled.
 */
package ixvirio.togyah.app.challengeGame.chat;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ixvirio.togyah.app.challengeGame.games.model.GameMessageLocalModel;
import ixvirio.togyah.app.challengeGame.games.model.reply.BotRulesMeta;
import ixvirio.togyah.app.challengeGame.games.model.reply.Distribution;
import ixvirio.togyah.app.challengeGame.games.model.reply.NoOfMsgInEachRespProb;
import ixvirio.togyah.app.challengeGame.games.model.reply.OpponentState;
import ixvirio.togyah.app.challengeGame.games.model.reply.ReplyRules;
import ixvirio.togyah.app.challengeGame.games.model.reply.ResponseCountProb;
import ixvirio.togyah.app.challengeGame.games.model.reply.UserReplyContextIDs;
import ixvirio.togyah.app.challengeGame.games.model.reply.UserStateIDs;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class ChatBot {

    /**
     * Question numbers drawn by initQuestionIds; setQuestionIndex opens a chat when it reaches one
     * of them.
     */
    private final ArrayList<Integer> questionIds = new ArrayList<>();
    /**
     * Receives every timer subscription so dispose can cancel them all; once it is disposed,
     * RxJava disposes anything added later straight away.
     */
    private CompositeDisposable answerSubmitter = new CompositeDisposable();
    /**
     * Must be assigned before start; while it is null, each reader throws an
     * uninitialized-property exception.
     */
    public GameChatRules chatRules;
    private int totalQuestions;
    private boolean isChallenge;
    private int questionIndex;
    /**
     * Both states hold "reading_question" or "answered_question"; getReplyRules only checks for
     * the latter and uses the reading id for anything else.
     */
    private String userState = "";
    private String opponentState = "";
    /**
     * answeredCorrect picks the user's correct or wrong id and answeredWrong picks the opponent's
     * wrong or correct id, each only once that side's state is "answered_question".
     */
    private boolean answeredCorrect;
    private boolean answeredWrong;
    /**
     * Candidate bot messages, filtered by type and context in sendMessage; this stays empty unless
     * start receives a non-null list.
     */
    private List<GameMessageLocalModel> messages = CollectionsKt.emptyList();
    /**
     * User message currently being replied to. It is null in a bot-initiated chat, which makes the
     * first response immediate and drops the reply-context part of the rules key.
     */
    private GameMessageLocalModel lastMessage;
    /**
     * messageCount is the rolled number of messages in the current response, and currentMessages
     * counts those still to send.
     */
    private int messageCount;
    private int currentMessages;
    /**
     * responseCount is the rolled number of responses and remainingResponses counts those still to
     * run; they are equal only before the first response, which is how scheduleResponse recognises
     * it.
     */
    private int responseCount;
    private int remainingResponses;
    private String screen;
    /**
     * Copied from chatRules in start; supplies the ids that getReplyRules joins into rule keys.
     */
    private BotRulesMeta botRulesMeta;
    /**
     * One timer per stage of the chain (opening delay, response delay, message delay); each is
     * disposed before it is replaced.
     */
    private Disposable initialDisposable;
    private Disposable responseDisposable;
    private Disposable messageDisposable;
    /**
     * Percent threshold for replying to a user message; start replaces the initial 50 with a roll.
     */
    private int replyChance = 50;
    /**
     * A PublishSubject delivers each message only to subscribers present when it is emitted.
     */
    private final PublishSubject<GameMessageLocalModel> messageSubject;


    public ChatBot() {
        PublishSubject<GameMessageLocalModel> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<GameMessageLocalModel>()");
        this.messageSubject = subject;
    }

    /**
     * Stores the game setup and rolls replyChance. With shouldStart on the end-game screen, it
     * sets both answer states and may open a chat at once; otherwise it picks the questions that
     * will open a chat. screen must not be null, and a null messages list keeps the current one.
     */
    public final void start(int questions, boolean isChallenge, List<GameMessageLocalModel> messages, String screen, boolean shouldStart, Boolean isAnswer) {
        Intrinsics.checkParameterIsNotNull(screen, "screen");
        this.totalQuestions = questions;
        this.isChallenge = isChallenge;
        if (messages != null) {
            this.messages = messages;
        }

        GameChatRules preference = this.chatRules;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatPreference");
        }

        this.botRulesMeta = preference.getBotRulesMeta();
        this.screen = screen;
        preference = this.chatRules;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatPreference");
        }

        Distribution replyDist = preference.getReplyProb();
        // The upper bound is exclusive, so the default range gives a reply chance of 0 to 39.
        this.replyChance = this.randomBetween(replyDist != null ? replyDist.getMin() : 0, replyDist != null ? replyDist.getMax() : 40);
        if (shouldStart) {
            if (Intrinsics.areEqual(screen, "end_game_screen")) {
                this.setAnswerState(isAnswer);
            } else {
                this.initQuestionIds();
            }
        }

    }

    /**
     * Fills in defaults for the arguments whose bit is set in mask: bit 1 sets questions to 0, bit
     * 2 sets isChallenge to false and bit 32 sets isAnswer to null. Other arguments pass through
     * as given, and marker is not read.
     */
    public static void start$default(ChatBot chatBot, int questions, boolean isChallenge, List<GameMessageLocalModel> messages, String screen, boolean shouldStart, Boolean isAnswer, int mask, Object marker) {
        if ((mask & 1) != 0) {
            questions = 0;
        }

        if ((mask & 2) != 0) {
            isChallenge = false;
        }

        if ((mask & 32) != 0) {
            isAnswer = null;
        }

        chatBot.start(questions, isChallenge, messages, screen, shouldStart, isAnswer);
    }

    /**
     * Both sides get the same outcome. null means both are still reading; true marks the user
     * correct and the opponent not wrong; false marks the user wrong and the opponent wrong.
     */
    private void setAnswerState(Boolean isCorrect) {
        if (isCorrect == null) {
            this.userState = "reading_question";
            this.opponentState = "reading_question";
            this.answeredCorrect = false;
            this.answeredWrong = false;
        } else {
            this.userState = "answered_question";
            this.opponentState = "answered_question";
            if (isCorrect) {
                this.answeredCorrect = true;
                this.answeredWrong = false;
            } else {
                this.answeredCorrect = false;
                this.answeredWrong = true;
            }
        }

        // Rolls 0 to 99 against a freshly rolled initiating probability, so a probability of 40
        // opens a chat on 41 of the 100 possible rolls.
        if (this.randomBetween(0, 100) <= this.getInitiatingProb()) {
            this.initiateChat();
        }

    }

    // Picks distinct question numbers at which the bot starts a chat
    private void initQuestionIds() {
        // Expected number of chat-opening questions, truncated: 10 questions at a probability of
        // 35 gives 350 / 100 = 3, and any result below 1 picks none.
        int count = this.totalQuestions * this.getInitiatingProb() / 100;
        if (1 <= count) {
            int picked = 1;

            while (true) {
                int questionId;
                // Redraws until the number is new, so the list holds no duplicates; ids come from
                // randomBetween(1, totalQuestions), whose upper bound is exclusive.
                for (questionId = this.randomBetween(1, this.totalQuestions); this.questionIds.contains(questionId); questionId = this.randomBetween(1, this.totalQuestions)) {
                }

                this.questionIds.add(questionId);
                if (picked == count) {
                    break;
                }

                ++picked;
            }
        }

        timber.log.Timber.d("Questions to init - " + this.questionIds);
    }

    /**
     * Rolls a percentage in the rule's range with the upper bound excluded, or returns a fixed 40
     * when the rules define none; each call rolls anew.
     */
    private int getInitiatingProb() {
        GameChatRules preference = this.chatRules;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatPreference");
        }

        Distribution chatDistribution = preference.getInitiateProb();
        return (chatDistribution != null) ? this.randomBetween(chatDistribution.getMin(), chatDistribution.getMax()) : 40;
    }

    public final void setOpponentState(String opponentState) {
        Intrinsics.checkParameterIsNotNull(opponentState, "opponentState");
        this.opponentState = opponentState;
    }

    public final void setAnsweredWrong(boolean answeredWrong) {
        this.answeredWrong = answeredWrong;
    }

    public final void setAnsweredCorrect(boolean answeredCorrect) {
        this.answeredCorrect = answeredCorrect;
    }

    public final void setUserState(String userState) {
        Intrinsics.checkParameterIsNotNull(userState, "userState");
        this.userState = userState;
    }

    /**
     * Starts a new question: both sides go back to reading with cleared answer flags, and every
     * pending chat timer is cancelled so talk about the previous question does not carry over. A
     * chat opens only if the index is in questionIds.
     */
    public final void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
        this.userState = "reading_question";
        this.opponentState = "reading_question";
        this.answeredCorrect = false;
        this.answeredWrong = false;
        Disposable disposable = this.responseDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        disposable = this.messageDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        disposable = this.initialDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        if (this.questionIds.contains(questionIndex)) {
            this.initiateChat();
        }

    }

    /**
     * Uniform pick from from inclusive to until exclusive using Kotlin's Random, which throws
     * IllegalArgumentException when until is not greater than from, so each rule's max must exceed
     * its min.
     */
    private int randomBetween(int from, int until) {
        return kotlin.random.Random.Default.nextInt(from, until);
    }

    /**
     * Opens a bot-initiated chat; clearing lastMessage makes the first response immediate and keys
     * the reply rules on the answer states alone.
     */
    private void initiateChat() {
        timber.log.Timber.d("initiated chat");
        this.lastMessage = null;
        GameChatRules preference;
        Distribution chatDistribution;
        if (this.isChallenge) {
            preference = this.chatRules;
            if (preference == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatPreference");
            }

            chatDistribution = preference.getChallengeInitiateDelay();
        } else {
            preference = this.chatRules;
            if (preference == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatPreference");
            }

            chatDistribution = preference.getInitiateDelay();
        }

        Distribution chatTypeDist = chatDistribution;
        // Delay in milliseconds from the challenge or normal initiate range, 0 to 39 when the
        // rules define none.
        int delay = this.randomBetween(chatTypeDist != null ? chatTypeDist.getMin() : 0, chatTypeDist != null ? chatTypeDist.getMax() : 40);
        timber.log.Timber.d("initiated chat, sendMessageAtSec  - " + delay + " ");
        // Cancels any chat already running so that only one chain of timers is active.
        Disposable disposable = this.responseDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        disposable = this.messageDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        disposable = this.initialDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        // Observable.timer emits once on RxJava's computation scheduler, so the rest of the chain
        // and the emissions on messageSubject happen off the caller's thread.
        this.initialDisposable = Observable.timer(delay, TimeUnit.MILLISECONDS).subscribe(new Consumer() {

            @Override
            public void accept(Object o) {

                this.tick((Long) o);
            }

            public final void tick(Long it) {

                ChatBot.this.computeResponseCount();

            }
        });
        if (this.answerSubmitter != null) {
            this.answerSubmitter.addAll(new Disposable[]{this.initialDisposable});
        }

    }

    /**
     * Rolls how many responses to give and starts the first one; this runs after the opening
     * delay, or directly for a user message.
     */
    private void computeResponseCount() {
        this.responseCount = this.getResponseCountRoll();
        this.remainingResponses = this.responseCount;
        timber.log.Timber.d("Number of responses - " + this.responseCount);
        this.scheduleResponse();
    }

    /**
     * Runs while responses remain. The first response uses the first-message delay and later ones
     * use the other-message delay, and each response's timer rolls its own message count.
     */
    private void scheduleResponse() {
        int remaining = this.remainingResponses;
        if (remaining <= 0) {
            return;
        }

        int delay;
        if (remaining == this.responseCount) {
            delay = this.getFirstMsgDelay();
        } else {
            delay = this.getOtherMsgDelay();
        }

        timber.log.Timber.d("Response time - " + delay);
        Disposable disposable = this.responseDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        this.responseDisposable = Observable.timer(delay, TimeUnit.MILLISECONDS).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                this.tick((Long) o);
            }

            public final void tick(Long it) {
                ChatBot.this.computeMessageCount();
            }
        });
        if (this.answerSubmitter != null) {
            this.answerSubmitter.addAll(new Disposable[]{this.responseDisposable});
        }

    }

    /**
     * Returns 0 for a bot-initiated chat, so its first message follows the opening delay directly;
     * when replying to the user, it rolls in the first-response range, 0 to 499 ms by default.
     */
    private int getFirstMsgDelay() {
        if (this.lastMessage == null) {
            return 0;
        } else {
            GameChatRules preference = this.chatRules;
            if (preference == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatPreference");
            }

            Distribution msgDistribution = preference.getFirstResponseDelay();
            timber.log.Timber.d("first msg prob - " + (msgDistribution != null ? ExtensionsKt.toJson(msgDistribution) : null));
            return this.randomBetween(msgDistribution != null ? msgDistribution.getMin() : 0, msgDistribution != null ? msgDistribution.getMax() : 500);
        }
    }

    private int getOtherMsgDelay() {
        GameChatRules preference = this.chatRules;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatPreference");
        }

        Distribution msgDistribution = preference.getOtherResponseDelay();
        timber.log.Timber.d("other msg prob - " + (msgDistribution != null ? ExtensionsKt.toJson(msgDistribution) : null));
        // Falls back to 200 to 599 ms when the rules define no range.
        return this.randomBetween(msgDistribution != null ? msgDistribution.getMin() : 200, msgDistribution != null ? msgDistribution.getMax() : 600);
    }

    // Rolls 1 to 4 responses from cumulative probabilities
    private int getResponseCountRoll() {
        GameChatRules preference = this.chatRules;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatPreference");
        }

        ResponseCountProb responseCountProb = preference.getResponseCountProb();
        // Turns the four probabilities into cumulative bucket ends; a roll equal to an end belongs
        // to that bucket.
        int oneEnd = responseCountProb != null ? responseCountProb.getOneProb() : 20;
        int twoEnd = (responseCountProb != null ? responseCountProb.getTwoProb() : 20) + oneEnd;
        int threeEnd = (responseCountProb != null ? responseCountProb.getThreeProb() : 20) + twoEnd;
        int fourEnd = (responseCountProb != null ? responseCountProb.getFourProb() : 20) + threeEnd;
        // Trace with the default of 20 each (ends 20, 40, 60, 80): roll 20 gives 1, 21 to 40 give
        // 2, 41 to 60 give 3, 61 to 80 give 4, and 81 to 99 match no bucket and keep the initial
        // 1.
        int probRoll = this.randomBetween(0, 100);
        int count = 1;
        if (probRoll < 0 || oneEnd < probRoll) {
            if (oneEnd > probRoll || twoEnd < probRoll) {
                if (twoEnd > probRoll || threeEnd < probRoll) {
                    if (threeEnd <= probRoll && fourEnd >= probRoll) {
                        count = 4;
                    }
                } else {
                    count = 3;
                }
            } else {
                count = 2;
            }
        }

        return count;
    }

    /**
     * Rolls how many messages the current response has and starts sending them.
     */
    private void computeMessageCount() {
        this.messageCount = this.getMessageCountRoll();
        this.currentMessages = this.messageCount;
        timber.log.Timber.d("Number of messages - " + this.messageCount);
        this.scheduleMessage();
    }

    /**
     * Sends the response's messages one per timer. When none remain, it closes the response by
     * decrementing remainingResponses and schedules the next, so the chain ends when both counts
     * reach zero.
     */
    private void scheduleMessage() {
        timber.log.Timber.d("Current messages - " + this.currentMessages);
        if (this.currentMessages <= 0) {
            --this.remainingResponses;
            this.scheduleResponse();
        } else {
            GameChatRules preference = this.chatRules;
            if (preference == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatPreference");
            }

            Distribution delayDistribution = preference.getMessageDelay();
            // Wait before each message, 200 to 599 ms when the rules define none.
            long delay = this.randomBetween(delayDistribution != null ? delayDistribution.getMin() : 200, delayDistribution != null ? delayDistribution.getMax() : 600);
            timber.log.Timber.d("send message time - " + delay);
            Disposable disposable = this.messageDisposable;
            if (disposable != null) {
                disposable.dispose();
            }

            this.messageDisposable = Observable.timer(delay, TimeUnit.MILLISECONDS).subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    tick((Long) o);
                }

                // The message is sent before the count drops, and the recursive call then either
                // schedules the next message or moves on to the next response.
                public final void tick(Long it) {
                    ChatBot.this.sendMessage();
                    ChatBot.this.currentMessages--;
                    ChatBot.this.scheduleMessage();
                }
            });
            if (this.answerSubmitter != null) {
                this.answerSubmitter.addAll(new Disposable[]{this.messageDisposable});
            }
        }

    }

    /**
     * The user answered the current question: the reply rules now pick the user's correct or
     * wrong state.
     */
    public final void onUserAnswered(boolean correct) {
        this.userState = "answered_question";
        // answeredWrong is left alone, since getReplyRules reads it for the opponent only.
        this.answeredCorrect = correct;
    }

    /**
     * The opponent answered the current question: the reply rules now pick the opponent's correct
     * or wrong state.
     */
    public final void onOpponentAnswered(boolean correct) {
        this.opponentState = "answered_question";
        this.answeredWrong = !correct;
    }

    public final Observable<GameMessageLocalModel> getMessageStream() {
        return this.messageSubject;
    }

    /**
     * Picks a message type and a mood context, then emits the first stored message matching both;
     * lastMessage is not changed.
     */
    private void sendMessage() {
        ReplyRules replyRules = this.getReplyRules();
        timber.log.Timber.d("Mock message - reply rules - " + ExtensionsKt.toJson(replyRules));
        String messageType = this.getMessageType();
        timber.log.Timber.d("Message type - " + messageType);
        // Cumulative bucket ends as in getResponseCountRoll: a roll up to positiveEnd gives
        // Positive, then Happy up to happyEnd, Sad up to sadEnd and Angry up to angryEnd.
        int positiveEnd = replyRules.getPositiveProb();
        int happyEnd = replyRules.getHappyProb() + positiveEnd;
        int sadEnd = replyRules.getSadProb() + happyEnd;
        int angryEnd = replyRules.getAngryProb() + sadEnd;
        int otherEnd = replyRules.getOtherProb() + angryEnd;
        int probRoll = this.randomBetween(0, 100);
        String messageContext = null;
        if (probRoll < 0 || positiveEnd < probRoll) {
            if (positiveEnd > probRoll || happyEnd < probRoll) {
                if (happyEnd > probRoll || sadEnd < probRoll) {
                    if (sadEnd <= probRoll && angryEnd >= probRoll) {
                        messageContext = "Angry";
                    }
                } else {
                    messageContext = "Sad";
                }
            } else {
                messageContext = "Happy";
            }
        } else {
            messageContext = "Positive";
        }

        timber.log.Timber.d("message context - " + messageContext);
        // A roll past angryEnd leaves no context and nothing is emitted; with the default of 20
        // each, rolls 81 to 99 send nothing.
        if (messageContext == null) {
            return;
        }

        timber.log.Timber.d("Messages list - " + this.messages);
        Iterable<GameMessageLocalModel> candidates = this.messages;
        Collection<GameMessageLocalModel> matching = new ArrayList<>();
        Iterator<GameMessageLocalModel> iterator = candidates.iterator();


        while (iterator.hasNext()) {
            GameMessageLocalModel candidate = iterator.next();
            // Type must match exactly while context is compared ignoring case; the first match in
            // list order wins, so a given type and context always yield the same message.
            if (candidate.getType().equals(messageType) && StringsKt.equals(candidate.getContext(), messageContext, true)) {
                matching.add(candidate);
            }
        }


        List<GameMessageLocalModel> message = (List<GameMessageLocalModel>) matching;

        if (!message.isEmpty()) {
            timber.log.Timber.d("Message to send - " + message.get(0));
            this.messageSubject.onNext(message.get(0));
        }

    }

    // Builds the context code from user, opponent and last message state and looks up its reply rules
    private ReplyRules getReplyRules() {
        String replyContext = null;
        String userCode;
        // Before answering, the user code is the reading id; afterwards it is the correct or wrong
        // id chosen by answeredCorrect. A missing meta level leaves it null.
        if (!this.userState.equals("answered_question")) {
            BotRulesMeta meta = this.botRulesMeta;
            if (meta != null) {
                UserStateIDs userStateIds = meta.getUserStateIds();
                userCode = (userStateIds != null) ? userStateIds.getReadingId() : null;
            } else {
                userCode = null;
            }
        } else {
            BotRulesMeta meta = this.botRulesMeta;
            if (meta != null) {
                UserStateIDs userStateIds = meta.getUserStateIds();
                if (userStateIds != null) {
                    if (this.answeredCorrect) {
                        userCode = userStateIds.getCorrectId();
                    } else {
                        userCode = userStateIds.getWrongId();
                    }
                } else {
                    userCode = null;
                }
            } else {
                userCode = null;
            }
        }

        String opponentCode;
        // The opponent code mirrors the user's but keys on answeredWrong, so false in that flag
        // means correct.
        if (!this.opponentState.equals("answered_question")) {
            BotRulesMeta meta = this.botRulesMeta;
            if (meta != null) {
                OpponentState opponent = meta.getOpponentState();
                opponentCode = (opponent != null) ? opponent.getReadingId() : null;
            } else {
                opponentCode = null;
            }
        } else {
            BotRulesMeta meta = this.botRulesMeta;
            if (meta != null) {
                OpponentState opponent = meta.getOpponentState();
                if (opponent != null) {
                    if (this.answeredWrong) {
                        opponentCode = opponent.getWrongId();
                    } else {
                        opponentCode = opponent.getCorrectId();
                    }
                } else {
                    opponentCode = null;
                }
            } else {
                opponentCode = null;
            }
        }

        ReplyRules rules;
        // Without a user message the key is user_opponent; when replying, the mood of the user's
        // message goes in front, so ids a and b with a Sad message whose sad id is s give "s_a_b".
        // A null id is joined as the text "null", and a key with no rule falls back to 20 for each
        // mood.
        if (this.lastMessage == null) {
            timber.log.Timber.d("context code - " + userCode + "_" + opponentCode);
            GameChatRules preference = this.chatRules;
            if (preference == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatPreference");
            }

            rules = preference.getReplyRules(userCode + "_" + opponentCode);
            rules = (rules != null) ? rules : new ReplyRules(20, 20, 20, 20, 20);
        } else {
            BotRulesMeta meta = this.botRulesMeta;
            if (meta != null) {
                UserReplyContextIDs replyContextIds = meta.getUserReplyContextIds();

                if (replyContextIds != null) {
                    GameMessageLocalModel last = this.lastMessage;
                    if (last == null) {
                        Intrinsics.throwNpe();
                    }

                    // Contexts other than the four listed moods use the happy id.
                    switch (last.getContext()) {
                        case "Sad":
                            replyContext = replyContextIds.getSadId();
                            break;
                        case "Angry":
                            replyContext = replyContextIds.getAngryId();
                            break;
                        case "Happy":
                            replyContext = replyContextIds.getHappyId();
                            break;
                        case "Positive":
                            replyContext = replyContextIds.getPositiveId();
                            break;
                        default:
                            replyContext = replyContextIds.getHappyId();
                            break;
                    }
                }
            }

            timber.log.Timber.d("stateCheck context code - " + replyContext + "_" + userCode + "_" + opponentCode);
            timber.log.Timber.d("context code - " + replyContext + "_" + userCode + "_" + opponentCode);
            GameChatRules preference = this.chatRules;
            if (preference == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatPreference");
            }

            rules = preference.getReplyRules(replyContext + "_" + userCode + "_" + opponentCode);
            rules = (rules != null) ? rules : new ReplyRules(20, 20, 20, 20, 20);
        }

        return rules;
    }

    /**
     * Rolls 0 to 99 against the emoticon chance, 70 by default, so Emoticon wins on 71 of the 100
     * possible rolls and Text on the rest.
     */
    private String getMessageType() {
        GameChatRules preference = this.chatRules;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatPreference");
        }

        Integer emoticonProb = preference.getEmoticonProb();
        int emoticonChance = 70;

        if (emoticonProb != null) {
            emoticonChance = emoticonProb;
        }

        return this.randomBetween(0, 100) <= emoticonChance ? "Emoticon" : "Text";
    }

    // Rolls 1 to 5 messages per response from cumulative probabilities
    private int getMessageCountRoll() {
        GameChatRules preference = this.chatRules;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatPreference");
        }

        NoOfMsgInEachRespProb messageCountProb = preference.getMessageCountProb();
        if (messageCountProb == null) {
            messageCountProb = new NoOfMsgInEachRespProb(20, 20, 20, 20, 20);
        }

        NoOfMsgInEachRespProb messagesCountProb = messageCountProb;
        timber.log.Timber.d("number of messages prob - " + messagesCountProb);
        int oneEnd = messagesCountProb.getOneProb();
        int twoEnd = messagesCountProb.getTwoProb() + oneEnd;
        int threeEnd = messagesCountProb.getThreeProb() + twoEnd;
        int fourEnd = messagesCountProb.getFourProb() + threeEnd;
        int fiveEnd = messagesCountProb.getFiveProb() + fourEnd;
        // With the default of 20 each (ends 20 to 100): 0 to 20 gives 1, 21 to 40 gives 2, 41 to
        // 60 gives 3, 61 to 80 gives 4 and 81 to 99 gives 5; a roll above fiveEnd keeps 1.
        int probRoll = this.randomBetween(0, 100);
        int count = 1;
        if (probRoll < 0 || oneEnd < probRoll) {
            if (oneEnd > probRoll || twoEnd < probRoll) {
                if (twoEnd > probRoll || threeEnd < probRoll) {
                    if (threeEnd > probRoll || fourEnd < probRoll) {
                        if (fourEnd <= probRoll && fiveEnd >= probRoll) {
                            count = 5;
                        }
                    } else {
                        count = 4;
                    }
                } else {
                    count = 3;
                }
            } else {
                count = 2;
            }
        }

        return count;
    }

    /**
     * Uses canReply to decide whether to answer a user message. If it answers, it cancels any chat
     * in progress, stores the message for the reply rules and first delay, and starts responses at
     * once with no opening delay; otherwise running timers continue untouched.
     */
    public final void onUserMessage(GameMessageLocalModel message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        boolean canReply = this.canReply();
        timber.log.Timber.d("can reply - " + canReply);
        if (canReply) {
            Disposable disposable = this.initialDisposable;
            if (disposable != null) {
                disposable.dispose();
            }

            disposable = this.responseDisposable;
            if (disposable != null) {
                disposable.dispose();
            }

            disposable = this.messageDisposable;
            if (disposable != null) {
                disposable.dispose();
            }

            this.lastMessage = message;
            this.computeResponseCount();
        }

    }

    /**
     * Compares a roll of 0 to 99 with replyChance, so a chance of 30 replies on 31 of the 100
     * possible rolls.
     */
    private boolean canReply() {
        return this.randomBetween(0, 100) <= this.replyChance;
    }

    /**
     * Cancels every timer added so far; timers that later chains add are disposed on arrival, so
     * the bot sends nothing more.
     */
    public final void dispose() {
        if (this.answerSubmitter != null) {
            this.answerSubmitter.dispose();
        }

    }
}
