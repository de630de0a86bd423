/*
 * Builds the sign-out sequence: clear stored messages, then disconnect the socket, and only after
 * both finish, run the teardown side effects. The returned Completable is lazy, so nothing happens
 * until a caller subscribes.
 */
package drarorex.doubts.library.domain.docupload;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Action;
import io.intercom.android.sdk.Intercom;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.data.socket.SocketManager;

public final class ClearDocDataUseCase {

    private final DoubtRepository docRepository;
    private final SocketManager socketManager;

    public Completable clearDocData() {
        // andThen subscribes to disconnectSocket only after clearMessages completes. If either
        // step fails, the error goes downstream and the doOnComplete block is skipped.
        Completable completable = this.docRepository.clearMessages()
            .andThen((CompletableSource) this.docRepository.disconnectSocket())
            .doOnComplete(new Action() {
                @Override
                public final void run() {
                    // The steps run in this order: analytics logout, Intercom logout, socket
                    // manager destroy. An exception from one of them ends the Completable with
                    // that error and skips the remaining steps.
                    AnalyticsHolder.companion.getTracker().logout2();
                    Intercom.client()
                        .logout();
                    socketManager.destroy();
                }
            });

        Intrinsics.checkExpressionValueIsNotNull(completable, "docRepository.truncateTa\u2026stroy()\n                }");
        return completable;
    }

    public ClearDocDataUseCase(DoubtRepository docRepository, SocketManager socketManager) {
        Intrinsics.checkParameterIsNotNull(docRepository, "docRepository");
        Intrinsics.checkParameterIsNotNull(socketManager, "socketManager");
        this.docRepository = docRepository;
        this.socketManager = socketManager;
    }

}
