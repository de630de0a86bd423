/*
 * Builds HomeViewModel instances for Dagger from eleven providers. The schedulers value goes to
 * the constructor. Five values go to UseCaseInjector setters and one to
 * SocketStateUseCaseInjector, both from the base layer, and the last four go through
 * HomeViewModelInjector into the home view model's own public fields. Each get or newInstance call
 * constructs a new view model and queries all eleven providers once.
 */
package drarorex.doubts.library.app.home.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.app.base.SocketStateUseCaseInjector;
import drarorex.doubts.library.app.base.UseCaseInjector;
import drarorex.doubts.library.domain.docupload.FetchDocListUseCase;
import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase;
import drarorex.doubts.library.domain.docupload.GetDocCountUseCase;
import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.doubts.library.domain.docupload.SaveDocParamsUseCase;
import drarorex.doubts.library.domain.home.interactors.DocListInteractor;
import drarorex.doubts.library.domain.socket.usecases.ObserveSocketDataUseCase;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.domain.interactor.referral.SignUpBonusUseCase;
import drarorex.library.navigation.Schedulers;

public final class HomeViewModelFactory implements Factory<HomeViewModel> {
    /**
     * Providers are stored without being queried; values are fetched only when a view model is
     * built.
     */
    private final Provider<Schedulers> schedulersProvider;

    private final Provider<FetchDocListUseCase> fetchDocListUseCaseProvider;

    private final Provider<SaveDocParamsUseCase> saveDocParamsUseCaseProvider;

    private final Provider<GetDocCountUseCase> getDocCountUseCaseProvider;

    private final Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCaseProvider;

    private final Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCaseProvider;

    private final Provider<ObserveSocketDataUseCase> observeSocketDataUseCaseProvider;

    private final Provider<SignUpBonusUseCase> signUpBonusUseCaseProvider;

    private final Provider<DocListInteractor> docListInteractorProvider;

    private final Provider<GetDocConfigUseCase> getDocConfigUseCaseProvider;

    private final Provider<PreferenceDataHelper> preferenceDataHelperProvider;

    /**
     * The argument order matches create and the field list. A null provider surfaces only when
     * newInstance calls get on it.
     */
    public HomeViewModelFactory(Provider<Schedulers> schedulersProvider, Provider<FetchDocListUseCase> fetchDocListUseCaseProvider, Provider<SaveDocParamsUseCase> saveDocParamsUseCaseProvider, Provider<GetDocCountUseCase> getDocCountUseCaseProvider, Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCaseProvider, Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCaseProvider, Provider<ObserveSocketDataUseCase> observeSocketDataUseCaseProvider, Provider<SignUpBonusUseCase> signUpBonusUseCaseProvider, Provider<DocListInteractor> docListInteractorProvider, Provider<GetDocConfigUseCase> getDocConfigUseCaseProvider, Provider<PreferenceDataHelper> preferenceDataHelperProvider
    ) {
        this.schedulersProvider = schedulersProvider;
        this.fetchDocListUseCaseProvider = fetchDocListUseCaseProvider;
        this.saveDocParamsUseCaseProvider = saveDocParamsUseCaseProvider;
        this.getDocCountUseCaseProvider = getDocCountUseCaseProvider;
        this.isOnboardingCompleteUseCaseProvider = isOnboardingCompleteUseCaseProvider;
        this.isFcmNotRegisteredUseCaseProvider = isFcmNotRegisteredUseCaseProvider;
        this.observeSocketDataUseCaseProvider = observeSocketDataUseCaseProvider;
        this.signUpBonusUseCaseProvider = signUpBonusUseCaseProvider;
        this.docListInteractorProvider = docListInteractorProvider;
        this.getDocConfigUseCaseProvider = getDocConfigUseCaseProvider;
        this.preferenceDataHelperProvider = preferenceDataHelperProvider;
    }

    @Override
    public HomeViewModel get() {
        // Delegates to newInstance, so both entry points wire the same dependencies.
        return newInstance()
        ;
    }


    /**
     * Static helper that only forwards its arguments to the constructor in the same order.
     */
    public static HomeViewModelFactory create (Provider<Schedulers> schedulersProvider,Provider<FetchDocListUseCase> fetchDocListUseCaseProvider,Provider<SaveDocParamsUseCase> saveDocParamsUseCaseProvider,Provider<GetDocCountUseCase> getDocCountUseCaseProvider,Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCaseProvider,Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCaseProvider,Provider<ObserveSocketDataUseCase> observeSocketDataUseCaseProvider,Provider<SignUpBonusUseCase> signUpBonusUseCaseProvider,Provider<DocListInteractor> docListInteractorProvider,Provider<GetDocConfigUseCase> getDocConfigUseCaseProvider,Provider<PreferenceDataHelper> preferenceDataHelperProvider
    ) {
        return new HomeViewModelFactory(schedulersProvider, fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider, isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider, observeSocketDataUseCaseProvider, signUpBonusUseCaseProvider, docListInteractorProvider, getDocConfigUseCaseProvider, preferenceDataHelperProvider);
    }

    public  HomeViewModel newInstance() {
        // Construction must come first because every injector below writes into this instance.
        HomeViewModel instance = new HomeViewModel(schedulersProvider.get());
        // These five setters come from the shared base injector, and each takes the value of the
        // provider written beside it. The pairings written here decide what the base class
        // receives in each slot.
        UseCaseInjector.setGetAppVersionUseCase(instance, fetchDocListUseCaseProvider.get());
        UseCaseInjector.setSetAppVersionsUseCase(instance, saveDocParamsUseCaseProvider.get());
        UseCaseInjector.setLastVersionCheckUseCase(instance, getDocCountUseCaseProvider.get());
        UseCaseInjector.setIsLoggedInUseCase(instance, isOnboardingCompleteUseCaseProvider.get());
        UseCaseInjector.setIsFcmRegisterUseCase(instance, isFcmNotRegisteredUseCaseProvider.get());
        // The socket-data use case is set through its own injector from the base package, separate
        // from the five setters above.
        SocketStateUseCaseInjector.setObserveSocketDataUseCase(instance, observeSocketDataUseCaseProvider.get());
        // The DocListInteractor value lands in the field that getNpsStatus executes, so changing
        // this provider changes where NPS status comes from.
        HomeViewModelInjector.injectSignUpBonusUseCase(instance, signUpBonusUseCaseProvider.get());
        HomeViewModelInjector.injectIsNpsShowUseCase(instance, docListInteractorProvider.get());
        // getDocConfig blocks on this use case, and the preference helper backs isNpsPending and
        // markNpsShown. Leaving either unset makes those methods fail on a null field.
        HomeViewModelInjector.injectDocConfigUseCase(instance, getDocConfigUseCaseProvider.get());
        HomeViewModelInjector.injectPreferenceDataHelper(instance, preferenceDataHelperProvider.get());
        // The instance is returned fully wired, and the factory keeps no reference to it or to the
        // provider values.
        return instance;
    }
}
