/*
 * Backs an end-of-game chat screen. finishGame() asks the gateway to reconnect its socket and
 * decides whether to show chat. When chat is shown, it builds a list of local messages sorted by
 * sequence number from the chat rules and works out whether the current user won. It then starts
 * the chat bot and, through l(), subscribes to opponent messages and bot messages, posting each
 * one to newMessages. addMessage() passes a user message to the bot in bot games and sends its key
 * through the gateway; failures from both streams go through a(String, ErrorModel) into errors.
 * gameInfo, game, chatPreference, chatBot and prefs must be set before finishGame() or
 * addMessage() run, or those reads throw.
 */
package ixvirio.togyah.app.challengeGame.games.binding;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ixvirio.togyah.app.challengeGame.games.model.Game;
import ixvirio.togyah.app.challengeGame.games.model.GameUser;
import ixvirio.togyah.app.challengeGame.games.model.ErrorModel;
import ixvirio.togyah.app.challengeGame.games.model.GameMessageLocalModel;
import ixvirio.togyah.app.challengeGame.games.model.gamemessage.OpponentMessageModel;
import ixvirio.togyah.app.challengeGame.games.model.gamemessage.RemoteGameMessageModel;
import ixvirio.togyah.app.challengeGame.chat.GameChatRules;
import ixvirio.togyah.app.challengeGame.chat.ChatBot;
import ixvirio.togyah.app.challengeGame.model.EmoticonMapper;
import ixvirio.togyah.app.challengeGame.games.remote.ChallengeGateway;
import ixvirio.togyah.app.newDesign.lessons.viewmodel.LessonFeedbackViewModel;
import ixvirio.togyah.app.newDesign.tests.models.GameCard;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.socket.client.SocketIOException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.SchedulerProvider;

import app.log.Timber;

@EvdezoInclude
public final class GameViewModel extends LessonFeedbackViewModel {
    /**
     * Observers receive each error after a(String, ErrorModel) has tagged it. It can receive null
     * when Gson parses a null error message, because Gson returns null for null input.
     */
    private MutableLiveData<ErrorModel> errors = new MutableLiveData<>();
    /**
     * gameInfo, chatBot, chatPreference, game and prefs are assigned from outside after
     * construction. Every read of them below throws UninitializedPropertyAccessException while
     * they are still null.
     */
    public GameCard gameInfo;
    public ChatBot chatBot;
    public GameChatRules chatPreference;
    public Game game;
    private final ChallengeGateway gameService;
    /**
     * Every chat line to display arrives here through b(), whether it comes from the opponent
     * stream or from the bot stream.
     */
    private MutableLiveData<GameMessageLocalModel> newMessages = new MutableLiveData<>();
    /**
     * Null until finishGame() shows chat. After that it is the sorted list, which also serves as
     * the lookup table for opponent message keys.
     */
    private List<GameMessageLocalModel> messages;
    /**
     * Kept here as well as in the superclass so that l() can move bot messages onto the main
     * thread.
     */
    private final SchedulerProvider schedulers;
    public PreferenceDataHelper prefs;


	/**
	 * Static bridge that lets the anonymous consumers in l() reach the private b(); apart from the
	 * patch check, it only delegates.
	 */
	public static final void a(GameViewModel viewModel, GameMessageLocalModel message) {
        // Every method except the constructor starts this way. It looks up a patch registered
        // under this name and parameter types. If one exists and callSuper() is false, the patch
        // runs with the same arguments and the body below is skipped.
        Patch p = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", GameViewModel.class, GameMessageLocalModel.class);
        if (p != null && !p.callSuper()) {
            p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                    .setMethod(p.getMethodForPatch()).setTarget(GameViewModel.class)
                    .setArguments(new Object[]{viewModel, message}).toPatchJoinPoint());
            return;
        }
        viewModel.b(message);
    }

	/**
	 * Static bridge used by the error consumers to reach the synchronized private a(String,
	 * ErrorModel).
	 */
	public static final void a(GameViewModel viewModel, String s, ErrorModel errorModel) {
        Patch p = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", GameViewModel.class, String.class, ErrorModel.class);
        if (p != null && !p.callSuper()) {
            p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                    .setMethod(p.getMethodForPatch()).setTarget(GameViewModel.class)
                    .setArguments(new Object[]{viewModel, s, errorModel}).toPatchJoinPoint());
            return;
        }
        viewModel.a(s, errorModel);
    }


	/**
	 * Hands the scheduler to the superclass and also keeps its own reference; the constructor has
	 * no patch check.
	 */
	public GameViewModel(Application application, SchedulerProvider schedulersFacade, ChallengeGateway gameService) {
        super(application, schedulersFacade);
		schedulers = schedulersFacade;
		this.gameService = gameService;
    }

    public final MutableLiveData<ErrorModel> getErrors() {
        // The patch key here is "b", not the method name. Lookups depend on these string keys and
        // parameter lists, so changing one changes which patch matches.
        Patch p = EvdezoCrashReporter.getPatch(GameViewModel.class, "b", null);
        if (p != null && !p.callSuper()) {
            return (MutableLiveData) p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                    .setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.errors;
    }

    public final MutableLiveData<GameMessageLocalModel> getNewMessages() {
        Patch p = EvdezoCrashReporter.getPatch(GameViewModel.class, "c", null);
        if (p != null && !p.callSuper()) {
            return (MutableLiveData) p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                    .setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.newMessages;
    }

    public final void setGameInfo(GameCard gameCard) {
        Patch p = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", GameCard.class);
        if (p != null && !p.callSuper()) {
            p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                    .setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{gameCard})
                    .toPatchJoinPoint());
            return;
        }
        // Rejects null, so once set the field can never be cleared through this setter.
        Intrinsics.checkParameterIsNotNull(gameCard, "<set-?>");
        this.gameInfo = gameCard;
    }

    public final GameCard getGameInfo() {
        Patch p = EvdezoCrashReporter.getPatch(GameViewModel.class, "d", null);
        if (p != null && !p.callSuper()) {
            return (GameCard) p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                    .setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        GameCard gameCard = this.gameInfo;
        // The backing field is null until setGameInfo() runs. Reading it earlier throws instead of
        // returning null.
        if (gameCard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameInfo");
        }
        return gameCard;
    }

    public final void setGame(Game game) {
        Patch p = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", Game.class);
        if (p != null && !p.callSuper()) {
            p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                    .setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{game})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(game, "<set-?>");
        this.game = game;
    }

    public final Game getGame() {
        Patch p = EvdezoCrashReporter.getPatch(GameViewModel.class, "e", null);
        if (p != null && !p.callSuper()) {
            return (Game) p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                    .setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        Game game = this.game;
        if (game == null) {
            Intrinsics.throwUninitializedPropertyAccessException("game");
        }
        return game;
    }

    public final List<GameMessageLocalModel> getMessages() {
        Patch p = EvdezoCrashReporter.getPatch(GameViewModel.class, "f", null);
        if (p != null && !p.callSuper()) {
            return (List) p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                    .setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Unlike the other getters, this one returns null before finishGame() has built the list,
        // and callers must allow for that.
        return this.messages;
    }

    public final void finishGame() {
        Patch p = EvdezoCrashReporter.getPatch(GameViewModel.class, "g", null);
        if (p != null && !p.callSuper()) {
            p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                    .setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The reconnect runs first and unconditionally, even when chat ends up hidden below.
        this.gameService.reconnectSocket();
        GameCard gameCard = this.gameInfo;
        if (gameCard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameInfo");
        }
        // Bot games show the chat only when it is enabled; other games always do.
        boolean showChat;
        if (Intrinsics.areEqual((Object) gameCard.getChallengeType(), (Object) "user-vs-bot")) {
            GameChatRules gameChatRules = this.chatPreference;
            if (gameChatRules == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatPreference");
            }
            showChat = gameChatRules.isChatEnabled();
        } else {
            showChat = true;
        }
        // When chat stays hidden, nothing after this happens: messages is not rebuilt, the bot is
        // not started and l() does not subscribe.
        if (showChat) {
            GameChatRules gameChatRules2 = this.chatPreference;
            if (gameChatRules2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatPreference");
            }
            // Each map entry becomes one local message, and the map key becomes the message key. A
            // null context or message becomes "". A null type is looked up as "" for the emoticon
            // but stored as null in the model.
            Map<String, RemoteGameMessageModel> gameMessages = gameChatRules2.getReportGameMessages();
            // Sized to the map so that adding one model per entry never grows the list.
            Collection arrayList = new ArrayList(gameMessages.size());
            for (Map.Entry<String, RemoteGameMessageModel> e : gameMessages.entrySet()) {
                arrayList.add(new GameMessageLocalModel(e.getValue().getContext() != null ? e.getValue().getContext() : "", e.getValue().getType(), EmoticonMapper.getEmoticonDrawable(e.getValue().getType() != null ? e.getValue().getType() : ""), e.getValue().getMessage() == null ? "" : e.getValue().getMessage(), e.getKey(), e.getValue().getSequenceNumber()));
            }
            // Map iteration order is not relied on. For example, entries with sequence numbers 3,
            // 1 and 2 end up in the order 1, 2, 3.
            this.messages = CollectionsKt.sortedWith((Iterable) (List) arrayList, new ScoreComparator());
            // isWinner stays null for a tie. Otherwise it is true only when the winner id, as a
            // string, equals the stored user id. With no winner, String.valueOf(null) gives
            // "null", which is compared against the user id.
            Boolean isWinner = null;
            Game game2 = this.game;
            if (game2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("game");
            }
            if (!game2.isTied()) {
                Game game3 = this.game;
                if (game3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("game");
                }
                GameUser winner = game3.getWinner();
                Object winnerId = null;
                if (winner != null) {
                    winnerId = winner.getId();
                }
                String valueOf = String.valueOf(winnerId);
                PreferenceDataHelper prefsHelper = this.prefs;
                if (prefsHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                }
                isWinner = Intrinsics.areEqual((Object) valueOf, (Object) prefsHelper.getUserId());
            }
            ChatBot chatBot2 = this.chatBot;
            if (chatBot2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatBot");
            }
            List<GameMessageLocalModel> messageList = this.messages;
            GameCard gameCard2 = this.gameInfo;
            if (gameCard2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameInfo");
            }
            // The sorted list, the screen tag, whether this is a bot game and the winner flag go
            // to the bot. The remaining literal arguments are passed through unchanged to the
            // generated defaults helper.
            ChatBot.start$default(chatBot2, 0, false, messageList, "end_game_screen",
                    Intrinsics.areEqual((Object) gameCard2.getChallengeType(), (Object) "user-vs-bot"), isWinner, 3, null);
            // Subscriptions are made only after the bot has its message list, and only on the
            // chat-shown path.
            l();
        }
    }

    private final void l() {
        Patch p = EvdezoCrashReporter.getPatch(GameViewModel.class, "l", null);
        if (p != null && !p.callSuper()) {
            p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                    .setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // Remains null when the gateway returns no observable, so the add below is skipped.
        Disposable disposable = null;
        io.reactivex.Observable<OpponentMessageModel> events = this.gameService.observeMessages();
        if (events != null) {
            disposable = events.subscribe(new Consumer() {
				@Override
				public void accept(Object obj) {
					Patch p = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
					if (p != null && !p.callSuper()) {
						p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
								.setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj})
								.toPatchJoinPoint());
						return;
					}
					// The stream carries OpponentMessageModel items, so the cast narrows
					// Consumer's untyped argument.
					a((OpponentMessageModel) obj);
				}

                public final void a(OpponentMessageModel opponentMessage) {
                    Patch p = EvdezoCrashReporter.getPatch(this.getClass(), "a", OpponentMessageModel.class);
                    if (p != null && !p.callSuper()) {
                        p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                                .setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{opponentMessage})
                                .toPatchJoinPoint());
                        return;
                    }
                    // Finds the first local message whose key equals the incoming message key. An
                    // event with no match, or one that arrives while messages is still null, is
                    // dropped.
                    List<GameMessageLocalModel> messageList = GameViewModel.this.getMessages();
                    if (messageList != null) {
                        Iterator it = messageList.iterator();
                        Object element;
                        // The loop ends either on a key match or with element set to null once the
                        // iterator is exhausted.
                        do {
                            if (!it.hasNext()) {
                                element = null;
                                break;
                            }
                            element = it.next();
                        } while (!Intrinsics.areEqual((Object) ((GameMessageLocalModel) element).getKey(), (Object) opponentMessage.getMessageKey()));
                        GameMessageLocalModel matchingMessage = (GameMessageLocalModel) element;
                        if (matchingMessage != null) {
                            // The matching local model is posted, not the remote event, so
                            // observers get the text and emoticon that finishGame() resolved.
                            GameViewModel.a(GameViewModel.this, matchingMessage);
                        }
                    }
                }
            }, new Consumer() {
				@Override
				public void accept(Object obj) {
					Patch p = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
					if (p != null && !p.callSuper()) {
						p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
								.setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj})
								.toPatchJoinPoint());
						return;
					}
					a((Throwable) obj);
				}

                public final void a(Throwable e) {
                    Patch p = EvdezoCrashReporter.getPatch(this.getClass(), "a", Throwable.class);
                    if (p != null && !p.callSuper()) {
                        p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                                .setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{e})
                                .toPatchJoinPoint());
                        return;
                    }
                    // Throws if the error is null; the name passed is only used in that
                    // exception's message.
                    Intrinsics.checkExpressionValueIsNotNull((Object) e, "it");
                    Timber.error("Error - " + e.getLocalizedMessage());
                    // A socket failure becomes a fixed disconnect error. Any other error's
                    // localized message is parsed as JSON into an ErrorModel and tagged
                    // "opponent-answer-error".
                    if (e instanceof SocketIOException) {
                        GameViewModel.a(GameViewModel.this, "internet-disconnected", new ErrorModel("internet disconnected", "android", "INTERNET_DISCONNECTED", null, 8, null));
                    } else {
                        GameViewModel.a(GameViewModel.this, "opponent-answer-error", new Gson().fromJson(e.getLocalizedMessage(), ErrorModel.class));
                    }
                }
            });
        }
        // Registered only when a subscription was actually made, so the container never receives
        // null.
        if (disposable != null) {
            getDisposables().add(disposable);
        }
        ChatBot chatBot2 = this.chatBot;
        if (chatBot2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatBot");
        }
        // Bot messages are switched to the main thread before posting, while opponent events are
        // posted from whatever thread emits them. postValue accepts both.
        Disposable disposable2 = chatBot2.getMessageStream().observeOn(this.schedulers.mainThread()).subscribe(new Consumer() {
			@Override
			public void accept(Object obj) {
				Patch p = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
				if (p != null && !p.callSuper()) {
					p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
							.setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj})
							.toPatchJoinPoint());
					return;
				}
				a((GameMessageLocalModel) obj);
			}

            public final void a(GameMessageLocalModel message) {
                Patch p = EvdezoCrashReporter.getPatch(this.getClass(), "a", GameMessageLocalModel.class);
                if (p != null && !p.callSuper()) {
                    p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                            .setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message})
                            .toPatchJoinPoint());
                    return;
                }
                GameViewModel.a(GameViewModel.this, message);
            }
        });
        // Tracked together with the opponent subscription in the superclass's disposables
        // container.
        getDisposables().add(disposable2);
    }

    private final void b(GameMessageLocalModel message) {
        Patch p = EvdezoCrashReporter.getPatch(GameViewModel.class, "b", GameMessageLocalModel.class);
        if (p != null && !p.callSuper()) {
            p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                    .setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message})
                    .toPatchJoinPoint());
            return;
        }
        // postValue may be called from any thread and delivers on the main thread. If several
        // values are posted before delivery, observers see only the last one.
        this.newMessages.postValue(message);
    }

    public final void addMessage(GameMessageLocalModel message) {
        Patch p = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", GameMessageLocalModel.class);
        if (p != null && !p.callSuper()) {
            p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                    .setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message})
                    .toPatchJoinPoint());
            return;
        }
        Intrinsics.checkParameterIsNotNull(message, "message");
        GameCard gameCard = this.gameInfo;
        if (gameCard == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameInfo");
        }
        Disposable disposable = null;
        String challengeType = gameCard != null ? gameCard.getChallengeType() : null;
        // Only bot games pass the message to the bot, and this happens before the send request is
        // made. The equals check is what settles the match.
        if (challengeType.hashCode() == -1492644103 && challengeType.equals("user-vs-bot")) {
            ChatBot chatBot2 = this.chatBot;
            if (chatBot2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatBot");
            }
            chatBot2.onUserMessage(message);
        }
        ChallengeGateway gameService = this.gameService;
        String key = message.getKey();
        Game game2 = this.game;
        if (game2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("game");
        }
        // Only the message key and the game id identify the message to the gateway; the second
        // argument is always null here.
        Single<OpponentMessageModel> request = gameService.sendMessage(key, null, game2.getId());
        // A successful send is ignored through the shared IgnoreEventHandler. Errors follow the
        // same split as the opponent stream but use getMessage() and the tag "game-send-message".
        Disposable sendDisposable = request != null ? request.subscribe((Consumer) IgnoreEventHandler.INSTANCE, new Consumer() {
			@Override
			public void accept(Object obj) {
				Patch p = EvdezoCrashReporter.getPatch(this.getClass(), "accept", Object.class);
				if (p != null && !p.callSuper()) {
					p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
							.setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj})
							.toPatchJoinPoint());
					return;
				}
				a((Throwable) obj);
			}

            public final void a(Throwable error) {
                Patch p = EvdezoCrashReporter.getPatch(this.getClass(), "a", Throwable.class);
                if (p != null && !p.callSuper()) {
                    p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                            .setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{error})
                            .toPatchJoinPoint());
                    return;
                }
                Timber.error("Error - " + error.getMessage());
                if (error instanceof SocketIOException) {
                    GameViewModel.a(GameViewModel.this, "internet-disconnected", new ErrorModel("internet disconnected", "android", "INTERNET_DISCONNECTED", null, 8, null));
                } else {
                    GameViewModel.a(GameViewModel.this, "game-send-message", new Gson().fromJson(error.getMessage(), ErrorModel.class));
                }
            }
        }) : disposable;
        // Each send adds its own disposable to the container.
        getDisposables().addAll(new Disposable[]{sendDisposable});
    }

    /**
     * Synchronized because the opponent stream and the send requests can report errors from
     * different threads. An error whose code equals "MISMATCH_QUESTION_SEQUENCE", ignoring case,
     * is never posted. A code of exactly "GAME_ALREADY_CLOSED" keeps that as its type. Otherwise
     * the caller's tag becomes the type. For example, a send failure coded "GAME_ALREADY_CLOSED"
     * is posted with type "GAME_ALREADY_CLOSED", not "game-send-message".
     */
    private final synchronized void a(String tag, ErrorModel errorModel) {
        Patch p = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", String.class, ErrorModel.class);
        if (p != null && !p.callSuper()) {
            p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                    .setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[]{tag, errorModel})
                    .toPatchJoinPoint());
            return;
        }
        if (!StringsKt.equals(errorModel != null ? errorModel.getErrorCode() : null, "MISMATCH_QUESTION_SEQUENCE", true)) {
            if (errorModel != null && Intrinsics.areEqual((Object) errorModel.getErrorCode(), (Object) "GAME_ALREADY_CLOSED")) {
                errorModel.setErrorType("GAME_ALREADY_CLOSED");
            } else if (errorModel != null) {
                errorModel.setErrorType(tag);
            }
            // Reached with a null errorModel as well, so observers can receive null.
            this.errors.postValue(errorModel);
        }
    }

    /**
     * Adds only the patch check; all clearing work is left to the superclass.
     */
    @Override
    protected void onCleared() {
        Patch p = EvdezoCrashReporter.getPatch(GameViewModel.class, "a", null);
        if (p != null && !p.callSuper()) {
            p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                    .setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        super.onCleared();
    }

    /**
     * Only asks the gateway to disconnect its socket. It does not dispose the subscriptions held
     * in the container.
     */
    public final void disconnect() {
        Patch p = EvdezoCrashReporter.getPatch(GameViewModel.class, "h", null);
        if (p != null && !p.callSuper()) {
            p.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(p.getClassForPatch())
                    .setMethod(p.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        this.gameService.disconnectSocket();
    }
}
