/*
 * Contract for the multiplayer challenge game's data access. One-shot requests such as finding an
 * arena, fetching or quitting a game and submitting an answer return RxJava Singles, each emitting
 * one result or an error. Traffic pushed over time is exposed as Observable streams of game
 * updates, player lists, opponent answers and socket connection events.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.domain;

import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.AnswerSubmitSuccess;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.ArenaInfo;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.GameStateRequest;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.GameUpdate;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.OpponentAnswer;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.PlayersList;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.SubmitAnswer;

import io.reactivex.Single;
import io.reactivex.Observable;

import drarorex.library.data.socket.SocketEvent;

public interface ChallengeGameRepository {
  /**
   * Takes no request object, unlike the other Single-returning calls.
   */
  Single<ArenaInfo> findArena();
  Single<GameUpdate> quitGame(GameStateRequest gameStateRequest);
  Single<GameUpdate> fetchGame(GameStateRequest gameStateRequest);
  Single<AnswerSubmitSuccess> submitAnswer(SubmitAnswer answer);
  /**
   * Returns nothing, so callers get no completion or error signal back from disconnect or
   * endSession.
   */
  void disconnect();
  void endSession();

  /**
   * These streams can emit many values, unlike the Singles above.
   */
  Observable<GameUpdate> gameUpdates();
  Observable<PlayersList> playerUpdates();
  Observable<OpponentAnswer> opponentAnswers();
  Observable<SocketEvent> socketEvents();
}
