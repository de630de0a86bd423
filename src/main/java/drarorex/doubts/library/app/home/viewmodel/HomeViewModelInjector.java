/*
 * Holds the member-injection writes for HomeViewModel. Each static method assigns one dependency
 * to its public field, and the factory calls all four right after construction.
 */
package drarorex.doubts.library.app.home.viewmodel;

import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase;
import drarorex.doubts.library.domain.home.interactors.DocListInteractor;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.domain.interactor.referral.SignUpBonusUseCase;

public final class HomeViewModelInjector {
    public static void injectPreferenceDataHelper(HomeViewModel instance, PreferenceDataHelper preferenceDataHelper) {
        instance.preferenceDataHelper = preferenceDataHelper;
    }

    public static void injectDocConfigUseCase(HomeViewModel instance, GetDocConfigUseCase useCase) {
        instance.docConfigUseCase = useCase;
    }

    /**
     * The DocListInteractor is stored in the field named isNpsShowUseCase, which getNpsStatus
     * executes.
     */
    public static void injectIsNpsShowUseCase(HomeViewModel instance, DocListInteractor useCase) {
        instance.isNpsShowUseCase = useCase;
    }

    public static void injectSignUpBonusUseCase(HomeViewModel instance, SignUpBonusUseCase useCase) {
        instance.signUpBonusUseCase = useCase;
    }

}
