/*
 * Assigns LiveSessionViewModel's two public use-case fields after construction. The
 * DocStateInteractor backs getMaxLiveSessionMessage, and the config use case backs getDocConfig.
 */
package drarorex.doubts.library.app.home.viewmodel;

import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase;
import drarorex.doubts.library.domain.home.interactors.DocStateInteractor;

public final class LiveSessionViewModelInjector {
    public static void injectMaxLiveSessionMessageUseCase(LiveSessionViewModel instance, DocStateInteractor useCase) {
        instance.maxLiveSessionMessageUseCase = useCase;
    }

    public static void injectDocConfigUseCase(LiveSessionViewModel instance, GetDocConfigUseCase useCase) {
        instance.docConfigUseCase = useCase;
    }

}
