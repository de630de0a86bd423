/*
 * Turns each gateway call into a reactive chain over one of two backends and moves the work onto
 * the schedulers that ChallengeProgress supplies. Most calls subscribe on io() and deliver on
 * ui(). getGameStateInfo and the socket-status, opponent and match streams instead return
 * GameApi's results unchanged. Intrinsics null checks run after the patch lookup and before any
 * backend is touched. Every scheduled chain is passed to checkExpressionValueIsNotNull before it
 * is returned.
 */
package ixvirio.togyah.app.challengeGame.games.remote;

import ixvirio.togyah.app.challengeGame.games.api.ChallengeApi;
import ixvirio.togyah.app.challengeGame.games.model.FindOpponentRequest2;
import ixvirio.togyah.app.challengeGame.games.model.FindOpponentRequestAck;
import ixvirio.togyah.app.challengeGame.games.model.GameId;
import ixvirio.togyah.app.challengeGame.games.model.GameReportResponse;
import ixvirio.togyah.app.challengeGame.games.model.GameState;
import ixvirio.togyah.app.challengeGame.games.model.RecordAnswerPayload;
import ixvirio.togyah.app.challengeGame.games.model.RecordAnswerResponse;
import ixvirio.togyah.app.challengeGame.games.model.RecordedQuestion;
import ixvirio.togyah.app.challengeGame.games.model.TimeUpdateRequest;
import ixvirio.togyah.app.challengeGame.games.model.gamemessage.OpponentMessageModel;
import ixvirio.togyah.app.challengeGame.model.ChallengeProgress;
import ixvirio.togyah.app.challengeGame.userVsUser.data.model.AcceptInvitationModel;
import ixvirio.togyah.app.challengeGame.userVsUser.data.model.InvitationModel;
import ixvirio.togyah.app.challengeGame.userVsUser.data.model.SendChatMessageModel;
import ixvirio.togyah.app.newDesign.common.model.SharingResModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Map;

import drarorex.library.data.socket.SocketEvent;
import drarorex.library.data.socket.SocketManager;

/**
 * Implements the gateway on top of ChallengeApi for request calls and GameApi for socket calls.
 * Every method first asks EvdezoCrashReporter for a patch, keyed by a short name string plus
 * parameter classes. Overloads can share a name, such as "a" or "b", and are told apart only by
 * those classes, so changing a signature changes which patch applies.
 */
@EvdezoInclude
public final class ChallengeRepositoryImpl implements ChallengeGateway {

  /**
   * Supplies io() for subscribeOn and ui() for observeOn in every scheduled chain below.
   */
  private final ChallengeProgress schedulers;
  private final ChallengeApi challengeApi;
  /**
   * Carries all game, chat and socket-stream traffic, while challengeApi handles only
   * getSharingDetails, getReportDetails and rateChallenge.
   */
  private final GameApi gameSocket;
  /**
   * Used only by reconnectSocket and disconnectSocket; no request or stream goes through it.
   */
  private final SocketManager gameSocketManager;



  public ChallengeRepositoryImpl(ChallengeProgress schedulersFacade,
                                 ChallengeApi challengeApiService,
                                 GameApi gameSocketService,
                                 final SocketManager gameSocketManager) {
    // The checks run in parameter order, so the first null argument fails construction before any
    // field is set.
    Intrinsics.checkParameterIsNotNull(schedulersFacade, "schedulersFacade");
    Intrinsics.checkParameterIsNotNull(challengeApiService, "challengeApiService");
    Intrinsics.checkParameterIsNotNull(gameSocketService, "gameSocketService");
    Intrinsics.checkParameterIsNotNull(gameSocketManager, "gameSocketManager");

    schedulers = schedulersFacade;
    challengeApi = challengeApiService;
    gameSocket = gameSocketService;
    this.gameSocketManager = gameSocketManager;
  }

  @Override
  public void reconnectSocket() {
    // When a patch applies, it replaces this method and its result is ignored.
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryImpl.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      // This return keeps a patched call from also running the isConnected check and connect
      // below.
      return;
    }
    // Connecting only when isConnected() is false means connect is never called on a manager that
    // already reports itself connected.
    if(!gameSocketManager.isConnected()) {
      gameSocketManager.connect(false);
    }
  }

  @Override
  public Single<GameState> getGameStateInfo(int taskId, String opponentId) {
    // Key "a" with (int, String) is one of many "a" lookups in this class. sendTimeUpdate's (int,
    // int) differs from it only in the second class, so changing String to int here would give
    // both methods the same key.
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryImpl.class, "a", int.class, String.class);
    if (patch != null && !patch.callSuper()) {
      // The patch receives taskId boxed as an Integer and opponentId as given, null included.
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{new Integer(taskId), opponentId}).toPatchJoinPoint());
    }
    // This chain gets no subscribeOn or observeOn, so its threading is whatever GameApiDefaults
    // returns. opponentId goes into GameId unchecked, and the call passes false, mask 2 and a null
    // handler.
    return GameApi.GameApiDefaults.getGameStateInfo(
            gameSocket, new GameId(taskId, opponentId),  false , 2, null
    );
  }

  @Override
  public Single<SharingResModel> fetchSharingDetails(Map<String, String> map) {
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryImpl.class, "a", Map.class);
    if (patch != null && !patch.callSuper()) {
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{map}).toPatchJoinPoint());
    }
    // Intrinsics.checkParameterIsNotNull runs only on the unpatched path, so a patch receives map exactly as given, null
    // included.
    Intrinsics.checkParameterIsNotNull(map, "map");
    // Order matters here. subscribeOn puts the ChallengeApi subscription on io(), and the trailing
    // observeOn moves emissions to ui(). Any operator a caller adds after this runs on ui() unless
    // it switches again.
    Single<SharingResModel> result = challengeApi.getSharingDetails(map).subscribeOn(schedulers.io()).observeOn(schedulers.ui());
    // The string is only the label used in the failure message if the chain came back null; it
    // does not affect the call.
    Intrinsics.checkExpressionValueIsNotNull(result, "challengeApiService.getS…On(schedulersFacade.ui())");
    return result;
  }

  @Override
  public Single<GameReportResponse> fetchReportDetails(int taskId) {
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryImpl.class, "c", int.class);
    if (patch != null && !patch.callSuper()) {
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{new Integer(taskId)}).toPatchJoinPoint());
    }
    // taskId is an int, so no null check is needed; it reaches getReportDetails unchanged.
    Single<GameReportResponse> result = challengeApi.getReportDetails(taskId).subscribeOn(schedulers.io()).observeOn(schedulers.ui());
    Intrinsics.checkExpressionValueIsNotNull(result, "challengeApiService.getR…On(schedulersFacade.ui())");
    return result;
  }

  @Override
  public Single<Object> rateChallenge(androidx.collection.ArrayMap<String, Object> data) {
    // Looked up with ArrayMap.class rather than Map.class, so this lookup and
    // fetchSharingDetails's "a" lookup stay distinct even though ArrayMap implements Map.
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryImpl.class, "a", androidx.collection.ArrayMap.class);
    if (patch != null && !patch.callSuper()) {
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{data}).toPatchJoinPoint());
    }
    Intrinsics.checkParameterIsNotNull(data, "data");
    Single<Object> result = challengeApi.rateChallenge(data).subscribeOn(schedulers.io()).observeOn(schedulers.ui());
    Intrinsics.checkExpressionValueIsNotNull(result, "challengeApiService.rate…On(schedulersFacade.ui())");
    return result;
  }

  @Override
  public Observable<RecordedQuestion> observeRecordedQuestions() {
    // Keys "d" through "i" each appear only once in this class, so each of those lookups can match
    // only one method.
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryImpl.class, "d", null);
    if (patch != null && !patch.callSuper()) {
      // The patch result is cast to a raw Observable, so a patch must return an Observable or
      // null, or this method throws ClassCastException.
      return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Each call builds a new chain on gameSocket.onOpponentAnswered(), with the io()/ui()
    // scheduling applied per subscriber.
    Observable<RecordedQuestion> observable = gameSocket.onOpponentAnswered()
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui());
    Intrinsics.checkExpressionValueIsNotNull(observable, "gameSocketService.subscr…On(schedulersFacade.ui())");
    return observable;
  }

  @Override
  public Observable<OpponentMessageModel> observeMessages() {
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryImpl.class, "e", null);
    if (patch != null && !patch.callSuper()) {
      return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Built like observeRecordedQuestions but from onOpponentMessage; the two differ only in their
    // patch key and their source.
    Observable<OpponentMessageModel> observable = gameSocket.onOpponentMessage()
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui());
    Intrinsics.checkExpressionValueIsNotNull(observable, "gameSocketService.subscr…On(schedulersFacade.ui())");
    return observable;
  }

  @Override
  public Single<OpponentMessageModel> sendMessage(String message, Long questionId, int gameId) {
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryImpl.class, "a", String.class, Long.class, int.class);
    if (patch != null && !patch.callSuper()) {
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{message, questionId, new Integer(gameId)}).toPatchJoinPoint());
    }
    // Only message is checked. questionId is a Long and may be null, and gameId is an int.
    Intrinsics.checkParameterIsNotNull(message, "message");
    // SendChatMessageModel takes (message, gameId, questionId), a different order from this
    // method's parameters. Reordering either side means checking the other.
    Single<OpponentMessageModel> result = gameSocket.sendGameMessage(
            new SendChatMessageModel(message, gameId, questionId)
    ).subscribeOn(schedulers.io()).observeOn(schedulers.ui());
    Intrinsics.checkExpressionValueIsNotNull(result, "gameSocketService.sendMe…On(schedulersFacade.ui())");
    return result;
  }

  @Override
  public Single<GameState> sendTimeUpdate(int gameId, int time) {
    // Shares key "a" with sendGameAction, which passes only int.class; the second int.class is
    // what keeps this lookup separate.
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryImpl.class, "a", int.class, int.class);
    if (patch != null && !patch.callSuper()) {
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{new Integer(gameId), new Integer(time)}).toPatchJoinPoint());
    }
    // TimeUpdateRequest gets gameId first and time second. Both are ints, so a swapped order would
    // still compile.
    Single<GameState> result = GameApi.GameApiDefaults.sendTimeUp(
            gameSocket,
            new TimeUpdateRequest(gameId, time), false, 2, null
    ).subscribeOn(schedulers.io()).observeOn(schedulers.ui());
    Intrinsics.checkExpressionValueIsNotNull(result, "gameSocketService.sendTi…On(schedulersFacade.ui())");
    return result;
  }

  @Override
  public Observable<GameState> observeGameEvents() {
    // Key "c" is shared with fetchReportDetails, which passes int.class; this one passes null.
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryImpl.class, "c", null);
    if (patch != null && !patch.callSuper()) {
      return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    Observable<GameState> observable = gameSocket.onStateUpdate()
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui());
    Intrinsics.checkExpressionValueIsNotNull(observable, "gameSocketService.subscr…On(schedulersFacade.ui())");
    return observable;
  }

  @Override
  public Single<RecordAnswerResponse> sendAnswer(RecordAnswerPayload data) {
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryImpl.class, "a", RecordAnswerPayload.class);
    if (patch != null && !patch.callSuper()) {
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{data}).toPatchJoinPoint());
    }
    // This runs only on the unpatched path, like the other Intrinsics.checkParameterIsNotNull calls after a patch
    // lookup.
    Intrinsics.checkParameterIsNotNull(data, "data");
    // The payload goes to GameApiDefaults.sendAnswerEvent as given, with false, mask 2 and a null
    // handler, the same trailing arguments as the other GameApiDefaults calls here.
    Single<RecordAnswerResponse> result = GameApi.GameApiDefaults.sendAnswerEvent(
            gameSocket,
            data, false, 2, null
    ).subscribeOn(schedulers.io()).observeOn(schedulers.ui());
    Intrinsics.checkExpressionValueIsNotNull(result, "gameSocketService.sendAn…On(schedulersFacade.ui())");
    return result;
  }

  @Override
  public Single<GameState> requestQuestion(int gameId) {
    // Key "b" with int.class; reconnectSocket also uses "b" but with a null class list.
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryImpl.class, "b", int.class);
    if (patch != null && !patch.callSuper()) {
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{new Integer(gameId)}).toPatchJoinPoint());
    }
    // The id goes through gameSocket.quitGame, wrapped as GameId(gameId, null, 2, null).
    Single<GameState> result = gameSocket.quitGame(new GameId(gameId, null, 2, null))
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui());
    Intrinsics.checkExpressionValueIsNotNull(result, "gameSocketService.sendQu…On(schedulersFacade.ui())");
    return result;
  }

  @Override
  public Single<FindOpponentRequestAck> sendFindOpponent(FindOpponentRequest2 findOpponentRequest) {
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryImpl.class, "a", FindOpponentRequest2.class);
    if (patch != null && !patch.callSuper()) {
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{findOpponentRequest}).toPatchJoinPoint());
    }
    Intrinsics.checkParameterIsNotNull(findOpponentRequest, "findOpponentRequest");
    // No fields of the request are checked here. The whole object is handed to sendFindOpponent
    // with the same false, 2, null tail.
    Single<FindOpponentRequestAck> result = GameApi.GameApiDefaults.sendFindOpponent(
            gameSocket,
            findOpponentRequest, false, 2, null
    ).subscribeOn(schedulers.io()).observeOn(schedulers.ui());
    Intrinsics.checkExpressionValueIsNotNull(result, "gameSocketService.sendFi…On(schedulersFacade.ui())");
    return result;
  }

  @Override
  public Single<GameState> acceptChallenge(String opponentId, int gameId) {
    // Key "a" with (String, int); sendMessage's (String, Long, int) differs by an extra class, so
    // the two lookups stay separate.
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryImpl.class, "a", String.class, int.class);
    if (patch != null && !patch.callSuper()) {
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{opponentId, new Integer(gameId)}).toPatchJoinPoint());
    }
    Intrinsics.checkParameterIsNotNull(opponentId, "opponentId");
    // AcceptInvitationModel gets opponentId then gameId, matching this method's parameter order.
    Single<GameState> result = GameApi.GameApiDefaults.acceptInvitation(
            gameSocket,
            new AcceptInvitationModel(opponentId, gameId), false, 2,null
    ).subscribeOn(schedulers.io()).observeOn(schedulers.ui());
    Intrinsics.checkExpressionValueIsNotNull(result, "gameSocketService.accept…On(schedulersFacade.ui())");
    return result;
  }

  @Override
  public Single<GameState> sendInvite(String userId, String subjectId, Integer moduleId) {
    // The key uses the boxed Integer.class, so a lookup keyed on int.class would be a different
    // key.
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryImpl.class, "a", String.class, String.class,
            Integer.class);
    if (patch != null && !patch.callSuper()) {
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{userId, subjectId, moduleId}).toPatchJoinPoint());
    }
    // Only userId goes through Intrinsics.checkParameterIsNotNull. subjectId and moduleId go into InvitationModel in the
    // order given, and moduleId may be null since it is an Integer.
    Intrinsics.checkParameterIsNotNull(userId, "opponentId");

    // If userId is null, the failure raised just above is labelled "opponentId", since that is the
    // name given to the check.
    Single<GameState> result = GameApi.GameApiDefaults.sendInvitation(
            gameSocket,
            new InvitationModel(userId, subjectId, moduleId), false, 2, null
    ).subscribeOn(schedulers.io()).observeOn(schedulers.ui());
    Intrinsics.checkExpressionValueIsNotNull(result, "gameSocketService.sendIn…On(schedulersFacade.ui())");
    return result;
  }

  @Override
  public Single<GameState> sendGameAction(int gameId) {
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryImpl.class, "a", int.class);
    if (patch != null && !patch.callSuper()) {
      // new Integer always allocates a fresh object rather than reusing a cached one, so the patch
      // never receives a shared boxed instance.
      return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[]{new Integer(gameId)}).toPatchJoinPoint());
    }
    // The GameId is built exactly as in requestQuestion; only the GameApi method differs,
    // startGame instead of quitGame.
    Single<GameState> result = gameSocket.startGame(new GameId(gameId, null, 2, null))
            .subscribeOn(schedulers.io()).observeOn(schedulers.ui());
    Intrinsics.checkExpressionValueIsNotNull(result, "gameSocketService.sendGa…On(schedulersFacade.ui())");
    return result;
  }

  @Override
  public Observable<SocketEvent> observeSocketStatus() {
    // Key "a" with a null class list, which is distinct from every "a" lookup that passes classes.
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryImpl.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Returned as GameApi gives it, with no subscribeOn or observeOn, so events arrive on whatever
    // thread this Observable emits from.
    return gameSocket.observeConnectionState();
  }

  @Override
  public Observable<GameState> observeOpponentEvents() {
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryImpl.class, "f", null);
    if (patch != null && !patch.callSuper()) {
      return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // As with observeSocketStatus, no scheduler is applied; this stream comes straight from
    // onOpponentDisconnected.
    return gameSocket.onOpponentDisconnected();

  }

  @Override
  public Observable<GameState> observeGameState() {
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryImpl.class, "g", null);
    if (patch != null && !patch.callSuper()) {
      return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Backed by onOpponentDisconnecting, with no scheduler change.
    return gameSocket.onOpponentDisconnecting();
  }

  @Override
  public Observable<GameState> observeMatchEvents() {
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryImpl.class, "h", null);
    if (patch != null && !patch.callSuper()) {
      return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Backed by onOpponentReconnected, with no scheduler change.
    return gameSocket.onOpponentReconnected();
  }

  @Override
  public void disconnectSocket() {
    Patch patch = EvdezoCrashReporter.getPatch(ChallengeRepositoryImpl.class, "i", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      // This return keeps destroy() from also running after a patch.
      return;
    }
    // Runs destroy() on every unpatched call, with no isConnected() check like the one in
    // reconnectSocket.
    gameSocketManager.destroy();
  }


}
