/*
 * Assigns the public use case fields of an AppVersionViewModel from outside, with one static
 * setter per field, so they can be supplied after construction. Each setter must run before the
 * view model method that uses that field, since those methods dereference the fields without null
 * checks.
 */
package drarorex.doubts.library.app.base;

import drarorex.doubts.library.domain.docupload.FetchDocListUseCase;
import drarorex.doubts.library.domain.docupload.GetDocCountUseCase;
import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.doubts.library.domain.docupload.SaveDocParamsUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;

/**
 * Holds no state of its own. A setter overwrites any earlier value and passes null through
 * unchecked.
 */
public final class UseCaseInjector {

    public static void setGetAppVersionUseCase(AppVersionViewModel viewModel, FetchDocListUseCase getAppVersionUseCase) {
        viewModel.getAppVersionUseCase = getAppVersionUseCase;
    }

    public static void setSetAppVersionsUseCase(AppVersionViewModel viewModel, SaveDocParamsUseCase setAppVersionsUseCase) {
        viewModel.setAppVersionsUseCase = setAppVersionsUseCase;
    }

    public static void setLastVersionCheckUseCase(AppVersionViewModel viewModel, GetDocCountUseCase lastVersionCheckUseCase) {
        viewModel.lastVersionCheckUseCase = lastVersionCheckUseCase;
    }

    public static void setIsLoggedInUseCase(AppVersionViewModel viewModel, IsOnboardingCompleteUseCase isLoggedInUseCase) {
        viewModel.isLoggedInUseCase = isLoggedInUseCase;
    }

    public static void setIsFcmRegisterUseCase(AppVersionViewModel viewModel, IsFcmNotRegisteredUseCase isFcmRegisterUseCase) {
        viewModel.isFcmRegisterUseCase = isFcmRegisterUseCase;
    }

}
