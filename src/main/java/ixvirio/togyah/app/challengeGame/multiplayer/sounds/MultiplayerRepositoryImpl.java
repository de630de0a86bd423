/*
 * Serves the challenge game's multiplayer data by forwarding each ChallengeGameRepository call to
 * one of two collaborators fixed at construction. Request-style calls and event streams go to
 * GameService, and connection lifecycle calls go to SocketManager. Requests come back as Single
 * and streams as Observable, both returned as the service built them, with no caching, retry or
 * thread switching added here. The class keeps no state beyond its two final references, and
 * endSession is the step that tears the socket manager down.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.sounds;

import kotlin.jvm.internal.Intrinsics;

import app.log.Timber;

import ixvirio.togyah.app.challengeGame.multiplayer.domain.ChallengeGameRepository;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.AnswerSubmitSuccess;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.ArenaInfo;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.FindOpponentRequest;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.GameStateRequest;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.GameUpdate;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.OpponentAnswer;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.PlayersList;
import ixvirio.togyah.app.challengeGame.multiplayer.domain.model.SubmitAnswer;
import ixvirio.togyah.app.challengeGame.multiplayer.api.GameService;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.data.socket.SocketEvent;
import drarorex.library.data.socket.SocketManager;

// Each method first asks Evdezo for a hot patch and runs it instead of its own body when one applies.
@EvdezoInclude
public final class MultiplayerRepositoryImpl implements ChallengeGameRepository {
    /**
     * The source of every request and event stream; it is set once in the constructor and never
     * reassigned.
     */
    private final GameService socket;
    /**
     * Used only by disconnect and endSession, for connection lifecycle.
     */
    private final SocketManager socketManager;

    /**
     * Instantiates a new Multiplayer repository impl.
     *
     * @param socket        the application socket
     * @param socketManager the socket manager
     */
    public MultiplayerRepositoryImpl(GameService socket,
                                     SocketManager socketManager) {
        // Both checks run before any field is set, so a null argument throws with that parameter's
        // name and no half-built instance is created.
        Intrinsics.checkParameterIsNotNull(socket, "socket");
        Intrinsics.checkParameterIsNotNull(socketManager, "socketManager");

        this.socket = socket;
        this.socketManager = socketManager;
    }

    @Override
    public Observable<SocketEvent> socketEvents() {
        // submitAnswer and fetchGame also ask for "a" but add a parameter class, so each lookup
        // passes the key and the parameter classes together.
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerRepositoryImpl.class, "a", null);
        // A patch whose callSuper is true falls through to the normal body below, and every method
        // in this class follows the same rule.
        if (patch != null && !patch.callSuper()) {
            return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The service's stream is returned as is, and subscribing and disposing are left to the
        // caller.
        return this.socket.observeGameStatus();
    }

    @Override
    public Single<AnswerSubmitSuccess> submitAnswer(SubmitAnswer answer) {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerRepositoryImpl.class, "a", SubmitAnswer.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{answer}).toPatchJoinPoint());
        }
        // The null check comes after the patch branch, so a patch receives the raw argument and
        // only the default path throws for a null answer.
        Intrinsics.checkParameterIsNotNull(answer, "answer");

        // Calls the DefaultImpls helper with fixed trailing arguments false, 2 and null, which
        // every request method in this class passes the same way.
        return GameService.DefaultImpls.submitAnswerWithDefaults(this.socket, answer, false, 2,
                (Object) null);
    }

    @Override
    public Single<GameUpdate> fetchGame(GameStateRequest request) {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerRepositoryImpl.class, "a", GameStateRequest.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{request}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(request, "request");

        return GameService.DefaultImpls.getGameStateInfoWithDefaults(this.socket, request, false, 2,
                (Object) null);
    }

    @Override
    public Single<GameUpdate> quitGame(GameStateRequest request) {
        // Uses the same key "b" as findArena but adds the GameStateRequest parameter class;
        // fetchGame passes that same parameter class under "a".
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerRepositoryImpl.class, "b", GameStateRequest.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{request}).toPatchJoinPoint());
        }
        Intrinsics.checkParameterIsNotNull(request, "request");

        return GameService.DefaultImpls.quitGameWithDefaults(this.socket, request, false, 2,
                (Object) null);
    }

    @Override
    public Single<ArenaInfo> findArena() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerRepositoryImpl.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // A new FindOpponentRequest with the fixed type string "multiplayer_game" is built on
        // every call, and this method takes no input that could change it.
        return GameService.DefaultImpls.findArenaWithDefaults(this.socket,
                new FindOpponentRequest("multiplayer_game"), false, 2, (Object) null);
    }

    @Override
    public Observable<GameUpdate> gameUpdates() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerRepositoryImpl.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Like socketEvents, this passes the service stream through unchanged.
        return this.socket.observeStateUpdates();
    }

    @Override
    public Observable<PlayersList> playerUpdates() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerRepositoryImpl.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Passes the service stream through unchanged.
        return this.socket.observePlayersJoined();
    }

    @Override
    public Observable<OpponentAnswer> opponentAnswers() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerRepositoryImpl.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Passes the service stream through unchanged.
        return this.socket.observeOpponentAnswers();
    }

    @Override
    public void disconnect() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerRepositoryImpl.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            // A void patch's result is dropped, and returning here keeps the default body from
            // running as well.
            return;
        }
        Timber.info("Socket connected");
        if (!this.socketManager.isConnected()) {
            this.socketManager.connect(false);
        }

    }

    @Override
    public void endSession() {
        Patch patch = EvdezoCrashReporter.getPatch(MultiplayerRepositoryImpl.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            // As in disconnect, this return stops the default teardown from running after a patch.
            return;
        }
        Timber.info("Socket disconnected");
        // No isConnected check guards this call, so it runs whatever the connection state is.
        this.socketManager.destroy();
    }
}
