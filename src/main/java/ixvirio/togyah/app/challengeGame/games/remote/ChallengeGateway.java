/*
 * Declares the challenge game's data operations: one-shot requests that return a Single, streams
 * of socket pushes that return an Observable, and two void calls that drop or restore the socket
 * connection. ChallengeRepositoryImpl implements every method. Sharing, report and rating calls go
 * through ChallengeApi, and everything else goes through GameApi or a SocketManager. The nested
 * GatewayDefaults fills in a default for getGameStateInfo from a bit mask before calling the
 * instance method.
 */
package ixvirio.togyah.app.challengeGame.games.remote;

import ixvirio.togyah.app.challengeGame.games.model.FindOpponentRequest2;
import ixvirio.togyah.app.challengeGame.games.model.FindOpponentRequestAck;
import ixvirio.togyah.app.challengeGame.games.model.GameReportResponse;
import ixvirio.togyah.app.challengeGame.games.model.GameState;
import ixvirio.togyah.app.challengeGame.games.model.RecordAnswerPayload;
import ixvirio.togyah.app.challengeGame.games.model.RecordAnswerResponse;
import ixvirio.togyah.app.challengeGame.games.model.RecordedQuestion;
import ixvirio.togyah.app.challengeGame.games.model.gamemessage.OpponentMessageModel;
import ixvirio.togyah.app.newDesign.common.model.SharingResModel;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Map;

import drarorex.library.data.socket.SocketEvent;

public interface ChallengeGateway {

  Single<RecordAnswerResponse> sendAnswer(RecordAnswerPayload data);

  Single<OpponentMessageModel> sendMessage(String message, Long questionId, int gameId);

  Single<FindOpponentRequestAck> sendFindOpponent(FindOpponentRequest2 findOpponentRequest);

  Single<GameState> getGameStateInfo(int taskId, String opponentId);

  Single<GameState> sendInvite(String fromId, String toId, Integer gameId);

  Single<GameState> acceptChallenge(String opponentId, int gameId);

  Single<GameState> sendGameAction(int id);

  Single<GameState> sendTimeUpdate(int id, int time);

  Single<SharingResModel> fetchSharingDetails(Map<String, String> map);

  Single<Object> rateChallenge(androidx.collection.ArrayMap<String, Object> map);

  Single<GameReportResponse> fetchReportDetails(int challengeId);

  void disconnectSocket();

  void reconnectSocket();

  Single<GameState> requestQuestion(int id);

  Observable<RecordedQuestion> observeRecordedQuestions();

  Observable<GameState> observeGameEvents();

  Observable<OpponentMessageModel> observeMessages();

  Observable<GameState> observeOpponentEvents();

  Observable<GameState> observeGameState();

  Observable<GameState> observeMatchEvents();

  Observable<SocketEvent> observeSocketStatus();

  @EvdezoInclude
  public static final class GatewayDefaults {
    // Applies the default value of opponentId when bit 2 of the mask is set.
    public static Single getGameStateInfo(
      ChallengeGateway challengeGateway, int taskId, String opponentId, int mask, Object handler)
    {
      Patch patch = EvdezoCrashReporter.getPatch(GatewayDefaults.class, "a", ChallengeGateway.class, int.class,
              String.class, int.class, Object.class);
      // A patch found for this name and parameter list replaces the whole method unless
      // callSuper() reports true. Its result is cast to a raw Single, so a patch returning
      // anything other than a Single or null fails with ClassCastException.
      if (patch != null && !patch.callSuper()) {
        return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                .setTarget(GatewayDefaults.class)
                .setArguments(new Object[]{challengeGateway, new Integer(taskId), opponentId, new Integer(mask), handler})
                .toPatchJoinPoint());
      }
      // A non-null handler always ends in UnsupportedOperationException, so callers on the
      // unpatched path must pass null.
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGameStateInfo");
      }
      // Tests the mask with a bitwise AND against 2. A mask of 2 or 3 sends null in place of
      // opponentId, while a mask of 0 or 1 sends opponentId unchanged. taskId is always passed
      // through as given.
      return challengeGateway.getGameStateInfo(taskId, (mask & 2) != 0 ? null : opponentId);
    }
  }
}
