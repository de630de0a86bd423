/*
 * Builds LiveSessionViewModel instances for Dagger from nine providers. The schedulers value goes
 * to the constructor. Five values go to UseCaseInjector setters and one to
 * SocketStateUseCaseInjector from the base layer, and the last two go through
 * LiveSessionViewModelInjector into the view model's own public fields. Each get or newInstance
 * call constructs a new view model and queries all nine providers once.
 */
package drarorex.doubts.library.app.home.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.domain.docupload.FetchDocListUseCase;
import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase;
import drarorex.doubts.library.domain.docupload.GetDocCountUseCase;
import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.doubts.library.domain.docupload.SaveDocParamsUseCase;
import drarorex.doubts.library.domain.home.interactors.DocStateInteractor;
import drarorex.doubts.library.domain.socket.usecases.ObserveSocketDataUseCase;
import drarorex.doubts.library.app.base.SocketStateUseCaseInjector;
import drarorex.doubts.library.app.base.UseCaseInjector;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.navigation.Schedulers;

public final class LiveSessionViewModelFactory implements Factory<LiveSessionViewModel> {
    /**
     * Providers are kept without being queried; their values are fetched only inside newInstance.
     */
    private final Provider<Schedulers> schedulersProvider;

    private final Provider<FetchDocListUseCase> fetchDocListUseCaseProvider;

    private final Provider<SaveDocParamsUseCase> saveDocParamsUseCaseProvider;

    private final Provider<GetDocCountUseCase> getDocCountUseCaseProvider;

    private final Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCaseProvider;

    private final Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCaseProvider;

    private final Provider<ObserveSocketDataUseCase> observeSocketDataUseCaseProvider;

    private final Provider<DocStateInteractor> docStateInteractorProvider;

    private final Provider<GetDocConfigUseCase> getDocConfigUseCaseProvider;

    /**
     * The argument order matches create and the field list. A null provider surfaces only when
     * newInstance calls get on it.
     */
    public LiveSessionViewModelFactory(Provider<Schedulers> schedulersProvider, Provider<FetchDocListUseCase> fetchDocListUseCaseProvider, Provider<SaveDocParamsUseCase> saveDocParamsUseCaseProvider, Provider<GetDocCountUseCase> getDocCountUseCaseProvider, Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCaseProvider, Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCaseProvider, Provider<ObserveSocketDataUseCase> observeSocketDataUseCaseProvider, Provider<DocStateInteractor> docStateInteractorProvider, Provider<GetDocConfigUseCase> getDocConfigUseCaseProvider
    ) {
        this.schedulersProvider = schedulersProvider;
        this.fetchDocListUseCaseProvider = fetchDocListUseCaseProvider;
        this.saveDocParamsUseCaseProvider = saveDocParamsUseCaseProvider;
        this.getDocCountUseCaseProvider = getDocCountUseCaseProvider;
        this.isOnboardingCompleteUseCaseProvider = isOnboardingCompleteUseCaseProvider;
        this.isFcmNotRegisteredUseCaseProvider = isFcmNotRegisteredUseCaseProvider;
        this.observeSocketDataUseCaseProvider = observeSocketDataUseCaseProvider;
        this.docStateInteractorProvider = docStateInteractorProvider;
        this.getDocConfigUseCaseProvider = getDocConfigUseCaseProvider;
    }

    @Override
    public LiveSessionViewModel get() {
        // Delegates to newInstance, so Dagger and direct callers get the same wiring.
        return newInstance()
        ;
    }


    /**
     * Static helper that only forwards the nine providers to the constructor in the same order.
     */
    public static LiveSessionViewModelFactory create (Provider<Schedulers> schedulersProvider,Provider<FetchDocListUseCase> fetchDocListUseCaseProvider,Provider<SaveDocParamsUseCase> saveDocParamsUseCaseProvider,Provider<GetDocCountUseCase> getDocCountUseCaseProvider,Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCaseProvider,Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCaseProvider,Provider<ObserveSocketDataUseCase> observeSocketDataUseCaseProvider,Provider<DocStateInteractor> docStateInteractorProvider,Provider<GetDocConfigUseCase> getDocConfigUseCaseProvider
    ) {
        return new LiveSessionViewModelFactory(schedulersProvider, fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider, isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider, observeSocketDataUseCaseProvider, docStateInteractorProvider, getDocConfigUseCaseProvider);
    }

    public  LiveSessionViewModel newInstance() {
        // The view model is constructed first because every injector call below needs an existing
        // instance to write into.
        LiveSessionViewModel instance = new LiveSessionViewModel(schedulersProvider.get());
        // Each of these five base setters takes the value of the provider written beside it. The
        // pairings here decide what the base view model holds in each slot.
        UseCaseInjector.setGetAppVersionUseCase(instance, fetchDocListUseCaseProvider.get());
        UseCaseInjector.setSetAppVersionsUseCase(instance, saveDocParamsUseCaseProvider.get());
        UseCaseInjector.setLastVersionCheckUseCase(instance, getDocCountUseCaseProvider.get());
        UseCaseInjector.setIsLoggedInUseCase(instance, isOnboardingCompleteUseCaseProvider.get());
        UseCaseInjector.setIsFcmRegisterUseCase(instance, isFcmNotRegisteredUseCaseProvider.get());
        // The socket-data use case is set through the socket base injector, apart from the five
        // setters above.
        SocketStateUseCaseInjector.setObserveSocketDataUseCase(instance, observeSocketDataUseCaseProvider.get());
        // getMaxLiveSessionMessage blocks on the DocStateInteractor set here, and both
        // getDocConfig and getActiveSubjects depend on the config use case. Leaving either unset
        // makes those methods fail on a null field.
        LiveSessionViewModelInjector.injectMaxLiveSessionMessageUseCase(instance, docStateInteractorProvider.get());
        LiveSessionViewModelInjector.injectDocConfigUseCase(instance, getDocConfigUseCaseProvider.get());
        // The returned instance is fully wired, and the factory keeps no reference to it.
        return instance;
    }
}
