/*
 * Field setters for the three public use case fields of ProfilePresenter, called by
 * ProfilePresenterFactory right after construction. Each assigns its argument as given, null
 * included. loadDocConfig, requestDocConfigFromApi and syncData read these fields directly.
 */
package drarorex.doubts.library.app.profile.presenter;

import drarorex.doubts.library.domain.docupload.FetchDocConfigUseCase;
import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase;
import drarorex.doubts.library.domain.docupload.SwitchDocModeUseCase;

public final class ProfilePresenterInjector {
    public static void injectGetDocConfigUseCase(ProfilePresenter profilePresenter, GetDocConfigUseCase getDocConfigUseCase) {
        profilePresenter.getDocConfigUseCase = getDocConfigUseCase;
    }

    public static void injectGetDocConfigFromApiUseCase(ProfilePresenter profilePresenter, FetchDocConfigUseCase fetchDocConfigUseCase) {
        profilePresenter.getDocConfigFromApiUseCase = fetchDocConfigUseCase;
    }

    public static void injectTruncateTableUseCase(ProfilePresenter profilePresenter, SwitchDocModeUseCase switchDocModeUseCase) {
        profilePresenter.truncateTableUseCase = switchDocModeUseCase;
    }
}
