/*
 * Static setters that write each use case dependency straight into the matching public field of a
 * BaseDocApplication, overwriting any earlier value. BaseDocApplication reads these fields in its
 * lifecycle hooks, so every setter must run before the hook that uses its field. Most setters take
 * a Dagger Lazy, whose instance is created on the first get() and then cached. The message use
 * case is passed as a ready instance.
 */
package drarorex.doubts.library.app.base;

import dagger.Lazy;
import drarorex.doubts.library.domain.docupload.ClearDocDataUseCase;
import drarorex.doubts.library.domain.docupload.FetchDocConfigUseCase;
import drarorex.doubts.library.domain.docupload.SubmitDocConfigUseCase;
import drarorex.doubts.library.domain.docupload.SwitchDocModeUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.SocketConnectUseCase;
import drarorex.doubts.library.domain.socket.usecases.SocketDisconnectUseCase;

public final class BaseDocApplicationInjector {


    /**
     * Feeds logoutUser.
     */
    public static void setLogoutUserUseCase(BaseDocApplication baseDocApplication,
                                            Lazy<ClearDocDataUseCase> clearLocalUserSessionUseCase) {
        baseDocApplication.logoutUserUseCase =clearLocalUserSessionUseCase;
    }

    /**
     * Feeds fetchDocConfig.
     */
    public static void setDocConfigUseCase(BaseDocApplication baseDocApplication,
                                           Lazy<FetchDocConfigUseCase> getDataFromApiUseCase) {
        baseDocApplication.docConfigUseCase =getDataFromApiUseCase;
    }

    public static void setUserDataUseCase(BaseDocApplication baseDocApplication,
                                          Lazy<SubmitDocConfigUseCase> userDataUseCase) {
        baseDocApplication.userDataUseCase =userDataUseCase;
    }

    /**
     * Not wrapped in Lazy, so the instance already exists when it is stored. subscribeMessages
     * uses it.
     */
    public static void setOnMessageReceivedUseCase(BaseDocApplication baseDocApplication,
                                                   ObserveDoubtsUseCase observeDoubtsUseCase) {
        baseDocApplication.onMessageReceivedUseCase =observeDoubtsUseCase;
    }

    /**
     * Read by the connect path that connectAbly starts.
     */
    public static void setConnectSocketUseCase(BaseDocApplication baseDocApplication,
                                               Lazy<SocketConnectUseCase> socketConnectUseCase) {
        baseDocApplication.connectSocketUseCase =socketConnectUseCase;
    }

    /**
     * Read by the disconnect path that disconnectAbly starts.
     */
    public static void setDisconnectSocketUseCase(BaseDocApplication baseDocApplication,
                                                  Lazy<SocketDisconnectUseCase> socketDisconnectUseCase) {
        baseDocApplication.disconnectSocketUseCase =socketDisconnectUseCase;
    }

    /**
     * Read by clearLocalData through truncateTable.
     */
    public static void setTruncateTableUseCase(BaseDocApplication baseDocApplication,
                                               Lazy<SwitchDocModeUseCase> truncateTableUseCase) {
        baseDocApplication.truncateTableUseCase =truncateTableUseCase;
    }
}
