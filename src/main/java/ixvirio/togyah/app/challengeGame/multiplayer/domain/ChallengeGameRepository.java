package ixvirio.togyah.app.challengeGame.multiplayer.domain;

import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.AnswerSubmitSuccess;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.ArenaInfo;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.GameStateRequest;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.GameUpdate;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.OpponentAnswer;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.PlayersList;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.SubmitAnswer;

import io.c.aa;
import io.c.r;

import drarorex.library.data.socket.SocketEvent;

public interface ChallengeGameRepository {
  aa<ArenaInfo> fetchArenaInfo();
  aa<GameUpdate> fetchGameUpdate(GameStateRequest gameStateRequest);
  aa<GameUpdate> watchGame(GameStateRequest gameStateRequest);
  aa<AnswerSubmitSuccess> submitAnswer(SubmitAnswer answer);
  void disconnect();
  void resetGame();

  r<GameUpdate> observeGameUpdates();
  r<PlayersList> observePlayers();
  r<OpponentAnswer> observeOpponentAnswers();
  /**
   * Emits SocketEvent values. EnumSwitchMaps gives case numbers to only seven of them, so any
   * other event reaches the default branch of switches that use that table.
   */
  r<SocketEvent> observeConnection();
}
