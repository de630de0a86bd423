/*
 * Declares the multiplayer game calls that travel over a socket connection, plus helpers that fill
 * in a left-out isRetry argument. Four request methods each send a typed request and yield one
 * Single reply. Four stream methods return Observables that can deliver many pushed values over
 * time. GameServiceModule builds the working instance by passing this interface to
 * SocketManager.createService, so these annotations and signatures are what that call receives.
 * Each DefaultImpls helper runs in three steps: it defers to a patch found through
 * EvdezoCrashReporter, then rejects a non-null marker, then calls the matching interface method.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.api;

import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.AnswerSubmitSuccess;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.ArenaInfo;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.FindOpponentRequest;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.GameStateRequest;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.GameUpdate;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.OpponentAnswer;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.PlayersList;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.SubmitAnswer;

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

public interface GameService {
    /**
     * Each eventName names the socket event the method is tied to, so it must stay in step with
     * the other end. OnEvent methods take a request and return one Single result.
     */
    @OnEvent(eventName = "games:find-arena")
    Single<ArenaInfo> findArena(@Transient FindOpponentRequest request, @Sensitive boolean isRetry);

    /**
     * Sends a SubmitAnswer and completes with the one AnswerSubmitSuccess reply, passing the same
     * kind of isRetry flag as findArena.
     */
    @OnEvent(eventName = "games:record-answer")
    Single<AnswerSubmitSuccess> submitAnswer(@Transient SubmitAnswer request, @Sensitive boolean isRetry);

    /**
     * Asks for the state of the game named by the GameStateRequest and yields a single GameUpdate.
     */
    @OnEvent(eventName = "games:state-info")
    Single<GameUpdate> getGameStateInfo(@Transient GameStateRequest request, @Sensitive boolean isRetry);

    /**
     * Uses the same request and reply types as getGameStateInfo, so quitting also completes with a
     * GameUpdate rather than a separate result type.
     */
    @OnEvent(eventName = "games:quit-game")
    Single<GameUpdate> quitGame(@Transient GameStateRequest request, @Sensitive boolean isRetry);

    /**
     * EmitEvent methods take no arguments and return Observables, so a subscriber can receive any
     * number of PlayersList values instead of one reply.
     */
    @EmitEvent(eventName = "games:player-joined")
    Observable<PlayersList> observePlayersJoined();

    /**
     * Emits GameUpdate, the type that the state-info and quit calls also return, so one handler
     * can process both requested and pushed state.
     */
    @EmitEvent(eventName = "games:state-update")
    Observable<GameUpdate> observeStateUpdates();

    /**
     * Takes no request, so subscribing is the only step needed to start receiving OpponentAnswer
     * values.
     */
    @EmitEvent(eventName = "games:opponent-answered")
    Observable<OpponentAnswer> observeOpponentAnswers();

    /**
     * Unlike the other methods, this one names no event and yields raw SocketEvent values rather
     * than a decoded model type.
     */
    @MethodMarker
    Observable<SocketEvent> observeGameStatus();

    // Static helpers that fill in omitted arguments: bit 2 of the mask means isRetry keeps its default of true.
    @EvdezoInclude
    final class DefaultImpls {
        /**
         * Worked example: mask 2 with isRetry false calls getGameStateInfo(request, true), while
         * mask 0 with isRetry false passes false through unchanged.
         */
        public static Single getGameStateInfoWithDefaults(GameService service, GameStateRequest request, boolean isRetry,
                int mask, Object marker) {
            // Looks up a patch registered for this helper under its parameter types; a null result
            // means no patch is registered.
            Patch patch = EvdezoCrashReporter.getPatch(DefaultImpls.class, "a", GameService.class,
                    GameStateRequest.class, boolean.class, int.class, Object.class);
            // If a patch exists and does not ask to fall through to this body, its return value
            // becomes the result and none of the code below runs.
            if (patch != null && !patch.callSuper()) {
                return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(DefaultImpls.class)
                        .setArguments(new Object[]{service, request, new Boolean(isRetry), new Integer(mask), marker})
                        .toPatchJoinPoint());
            }
            // Any non-null marker is refused with UnsupportedOperationException, so callers must
            // pass null here.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGameStateInfo");
            }
            return service.getGameStateInfo(request, (mask & 2) != 0 ? true : isRetry);
        }

        /**
         * Runs the same sequence as getGameStateInfoWithDefaults: patch check, marker check, then
         * mask resolution before calling findArena.
         */
        public static Single findArenaWithDefaults(GameService service, FindOpponentRequest request, boolean isRetry,
                int mask, Object marker) {
            Patch patch = EvdezoCrashReporter.getPatch(DefaultImpls.class, "a", GameService.class,
                    FindOpponentRequest.class, boolean.class, int.class, Object.class);
            if (patch != null && !patch.callSuper()) {
                return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(DefaultImpls.class)
                        .setArguments(new Object[]{service, request, new Boolean(isRetry), new Integer(mask), marker})
                        .toPatchJoinPoint());
            }
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: findArena");
            }
            return service.findArena(request, (mask & 2) != 0 ? true : isRetry);
        }

        /**
         * Runs the same patch, marker and mask steps, then forwards the answer to submitAnswer.
         */
        public static Single submitAnswerWithDefaults(GameService service, SubmitAnswer answer, boolean isRetry,
                int mask, Object marker) {
            Patch patch = EvdezoCrashReporter.getPatch(DefaultImpls.class, "a", GameService.class,
                    SubmitAnswer.class, boolean.class, int.class, Object.class);
            if (patch != null && !patch.callSuper()) {
                return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(DefaultImpls.class)
                        .setArguments(new Object[]{service, answer, new Boolean(isRetry), new Integer(mask), marker})
                        .toPatchJoinPoint());
            }
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: submitAnswer");
            }
            return service.submitAnswer(answer, (mask & 2) != 0 ? true : isRetry);
        }

        /**
         * Runs the same patch, marker and mask steps, then forwards the request to quitGame.
         */
        public static Single quitGameWithDefaults(GameService service, GameStateRequest request, boolean isRetry,
                int mask, Object marker) {
            Patch patch = EvdezoCrashReporter.getPatch(DefaultImpls.class, "b", GameService.class,
                    GameStateRequest.class, boolean.class, int.class, Object.class);
            if (patch != null && !patch.callSuper()) {
                return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(DefaultImpls.class)
                        .setArguments(new Object[]{service, request, new Boolean(isRetry), new Integer(mask), marker})
                        .toPatchJoinPoint());
            }
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: quitGame");
            }
            return service.quitGame(request, (mask & 2) != 0 ? true : isRetry);
        }
    }
}
