/*
 * Declares the socket game protocol as an interface whose methods are tied to event names by
 * annotations. The nine request-style methods marked @OnEvent return a Single for a one-time reply
 * and take a @Transient payload, with six of them also taking a @Sensitive boolean. The six
 * @EmitEvent methods take no arguments and return Observable streams of pushed game updates.
 * observeConnectionState exposes connection events. The nested GameApiDefaults class adds static
 * wrappers that fill in the boolean when a mask says it was left out, then forward to the matching
 * interface method.
 */
package ixvirio.togyah.app.challengeGame.games.remote;

import ixvirio.togyah.app.challengeGame.games.model.FindOpponentRequest2;
import ixvirio.togyah.app.challengeGame.games.model.FindOpponentRequestAck;
import ixvirio.togyah.app.challengeGame.games.model.GameId;
import ixvirio.togyah.app.challengeGame.games.model.GameState;
import ixvirio.togyah.app.challengeGame.games.model.RecordAnswerPayload;
import ixvirio.togyah.app.challengeGame.games.model.RecordAnswerResponse;
import ixvirio.togyah.app.challengeGame.games.model.RecordedQuestion;
import ixvirio.togyah.app.challengeGame.games.model.TimeUpdateRequest;
import ixvirio.togyah.app.challengeGame.games.model.gamemessage.OpponentMessageModel;
import ixvirio.togyah.app.challengeGame.userVsUser.data.model.AcceptInvitationModel;
import ixvirio.togyah.app.challengeGame.userVsUser.data.model.InvitationModel;
import ixvirio.togyah.app.challengeGame.userVsUser.data.model.SendChatMessageModel;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.data.socket.EmitEvent;
import drarorex.library.data.socket.MethodMarker;
import drarorex.library.data.socket.OnEvent;
import drarorex.library.data.socket.Sensitive;
import drarorex.library.data.socket.SocketEvent;
import drarorex.library.data.socket.Transient;

public interface GameApi {

  /**
   * Carries no event name and yields SocketEvent values rather than game models.
   */
  @MethodMarker
  Observable<SocketEvent> observeConnectionState();

  /**
   * The reply is an acknowledgement type rather than a GameState; the sensitive flag defaults to
   * false in its wrapper, unlike the other five.
   */
  @OnEvent(eventName = "games:find-opponent-v2")
  Single<FindOpponentRequestAck> findOpponent(@Transient FindOpponentRequest2 findOpponentRequest,
      @Sensitive boolean sensitive);

  @OnEvent(eventName = "games:initiate")
  Single<GameState> sendInvitation(@Transient InvitationModel invitationModel,
      @Sensitive boolean sensitive);

  @OnEvent(eventName = "games:accept")
  Single<GameState> acceptInvitation(@Transient AcceptInvitationModel invitationModel,
      @Sensitive boolean sensitive);

  /**
   * startGame, sendGameMessage and quitGame take no sensitive flag, so GameApiDefaults has no
   * wrapper for them.
   */
  @OnEvent(eventName = "games:start-game")
  Single<GameState> startGame(@Transient GameId gameId);

  @OnEvent(eventName = "games:state-info")
  Single<GameState> getGameStateInfo(@Transient GameId gameId, @Sensitive boolean sensitive);

  @OnEvent(eventName = "games:record-answer")
  Single<RecordAnswerResponse> sendAnswer(@Transient RecordAnswerPayload recordAnswerPayload,
      @Sensitive boolean sensitive);

  @EmitEvent(eventName = "games:state-update")
  Observable<GameState> onStateUpdate();

  @EmitEvent(eventName = "games:opponent-disconnected")
  Observable<GameState> onOpponentDisconnected();

  @EmitEvent(eventName = "games:opponent-disconnecting")
  Observable<GameState> onOpponentDisconnecting();

  @EmitEvent(eventName = "games:opponent-reconnected")
  Observable<GameState> onOpponentReconnected();

  /**
   * Opponent answers arrive as RecordedQuestion values rather than as a full GameState.
   */
  @EmitEvent(eventName = "games:opponent-answered")
  Observable<RecordedQuestion> onOpponentAnswered();

  @OnEvent(eventName = "games:question-timeout")
  Single<GameState> sendQuestionTimeout(@Transient TimeUpdateRequest timeUpdateRequest,
      @Sensitive boolean sensitive);

  /**
   * The direct reply and the pushed opponent messages share the OpponentMessageModel type.
   */
  @OnEvent(eventName = "games:game-message")
  Single<OpponentMessageModel> sendGameMessage(@Transient SendChatMessageModel gameMessage);

  @EmitEvent(eventName = "games:opponent-sent-message")
  Observable<OpponentMessageModel> onOpponentMessage();

  @OnEvent(eventName = "games:quit-game")
  Single<GameState> quitGame(@Transient GameId gameId);

  // Default-argument helpers: bit 2 of the mask is set when the caller left out the boolean argument.
  @EvdezoInclude
  final class GameApiDefaults {

    /**
     * An omitted flag becomes false here, so mask 2 or 3 sends false whatever was passed, while
     * mask 0 sends the caller's value.
     */
    public static Single<FindOpponentRequestAck> sendFindOpponent(GameApi _this,
        FindOpponentRequest2 findOpponentRequest, boolean sensitive, int i, Object o) {

      // All six wrappers use the same patch key and are told apart only by the parameter type
      // arrays, which differ in the payload class.
      Patch patch = EvdezoCrashReporter.getPatch(GameApi.GameApiDefaults.class,
          "a", new Class[]{GameApi.class, FindOpponentRequest2.class, boolean.class, int.class, Object.class});
      if (patch != null && !patch.callSuper()) {
        return (Single<FindOpponentRequestAck>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch())
            .setMethod(patch.getMethodForPatch())
            .setTarget(GameApi.GameApiDefaults.class)
            .setArguments(new Object[]{_this, findOpponentRequest, new Boolean(sensitive), new Integer(i), o}
            ).toPatchJoinPoint());

      }
      // Only a null trailing object lets the call go on; any other value throws before the
      // interface method is reached.
      if (o != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + "sendFindOpponent");
      }
      // Only the bit with value 2 is tested, so other bits are ignored; mask 1, for example, keeps
      // the caller's value.
      if ((i & 2) != 0) {
        sensitive = false;
      }
      return _this.findOpponent(findOpponentRequest, sensitive);
    }

    /**
     * An omitted flag becomes true here, so getGameStateInfo(api, id, false, 2, null) sends true,
     * while mask 0 sends false.
     */
    public static Single<GameState> getGameStateInfo(GameApi _this, GameId gameId,
        boolean sensitive, int i, Object o) {
      Patch patch = EvdezoCrashReporter
          .getPatch(GameApi.GameApiDefaults.class, "a",
              new Class[]{
                  GameApi.class,
                  GameId.class,
                  boolean.class,
                  int.class,
                  Object.class});
      if (patch != null && !patch.callSuper()) {
        return (Single<GameState>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameApi.GameApiDefaults.class).setArguments(new Object[]
            {_this, gameId, new Boolean(sensitive), new Integer(i), o}).toPatchJoinPoint());
      }
      if (o != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + "getGameStateInfo");
      }
      if ((i & 2) != 0) {
        sensitive = true;
      }
      return _this.getGameStateInfo(gameId, sensitive);
    }

    /**
     * The wrapper is named sendAnswerEvent but forwards to sendAnswer; an omitted flag becomes
     * true.
     */
    public static Single<RecordAnswerResponse> sendAnswerEvent(GameApi _this,
        RecordAnswerPayload recordAnswerPayload, boolean sensitive, int i, Object o) {
      Patch patch = EvdezoCrashReporter
          .getPatch(GameApi.GameApiDefaults.class, "a",
              new Class[]{
                  GameApi.class,
                  RecordAnswerPayload.class,
                  boolean.class,
                  int.class,
                  Object.class});
      if (patch != null && !patch.callSuper()) {
        return (Single<RecordAnswerResponse>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameApi.GameApiDefaults.class).setArguments(new Object[]
            {_this, recordAnswerPayload, new Boolean(sensitive), new Integer(i), o}).toPatchJoinPoint());
      }
      if (o != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + "sendAnswerEvent");
      }
      if ((i & 2) != 0) {
        sensitive = true;
      }
      return _this.sendAnswer(recordAnswerPayload, sensitive);
    }

    /**
     * The wrapper is named sendTimeUp but emits the question-timeout event through
     * sendQuestionTimeout; an omitted flag becomes true.
     */
    public static Single<GameState> sendTimeUp(GameApi _this,
        TimeUpdateRequest timeUpdateRequest, boolean sensitive, int i, Object o) {
      Patch patch = EvdezoCrashReporter
          .getPatch(GameApi.GameApiDefaults.class, "a",
              new Class[]{
                  GameApi.class,
                  TimeUpdateRequest.class,
                  boolean.class,
                  int.class,
                  Object.class});
      if (patch != null && !patch.callSuper()) {
        return (Single<GameState>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameApi.GameApiDefaults.class).setArguments(new Object[]
            {_this, timeUpdateRequest, new Boolean(sensitive), new Integer(i), o}).toPatchJoinPoint());
      }
      if (o != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + "sendTimeUp");
      }
      if ((i & 2) != 0) {
        sensitive = true;
      }
      return _this.sendQuestionTimeout(timeUpdateRequest, sensitive);
    }

    /**
     * An omitted flag becomes true, as in every wrapper except sendFindOpponent.
     */
    public static Single<GameState> acceptInvitation(GameApi _this,
        AcceptInvitationModel invitationModel, boolean sensitive, int i, Object o) {
      Patch patch = EvdezoCrashReporter
          .getPatch(GameApi.GameApiDefaults.class, "a",
              new Class[]{
                  GameApi.class,
                  AcceptInvitationModel.class,
                  boolean.class,
                  int.class,
                  Object.class});
      if (patch != null && !patch.callSuper()) {
        return (Single<GameState>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameApi.GameApiDefaults.class).setArguments(new Object[]
            {_this, invitationModel, new Boolean(sensitive), new Integer(i), o}).toPatchJoinPoint());
      }
      if (o != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + "acceptInvitation");
      }
      if ((i & 2) != 0) {
        sensitive = true;
      }
      return _this.acceptInvitation(invitationModel, sensitive);
    }

    /**
     * Mask 2 forces the flag to true before forwarding; mask 0 passes the caller's value through
     * unchanged.
     */
    public static Single<GameState> sendInvitation(GameApi _this,
        InvitationModel invitationModel, boolean sensitive, int i, Object o) {
      Patch patch = EvdezoCrashReporter
          .getPatch(GameApi.GameApiDefaults.class, "a",
              new Class[]{
                  GameApi.class,
                  InvitationModel.class,
                  boolean.class,
                  int.class,
                  Object.class});
      if (patch != null && !patch.callSuper()) {
        return (Single<GameState>) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(GameApi.GameApiDefaults.class).setArguments(new Object[]
            {_this, invitationModel, new Boolean(sensitive), new Integer(i), o}).toPatchJoinPoint());
      }
      if (o != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + "sendInvitation");
      }
      if ((i & 2) != 0) {
        sensitive = true;
      }
      return _this.sendInvitation(invitationModel, sensitive);
    }
  }
}
