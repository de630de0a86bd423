/*
 * Builds PreviousMessagesViewModel instances for Dagger from fourteen injected providers. Each
 * get() goes through createDependencies, which asks every provider for a value once and passes the
 * Schedulers to the constructor. It then hands the other thirteen values to setter helpers in
 * UseCaseInjector, SocketStateUseCaseInjector and PreviousDoubtInjector. A new view model is
 * constructed on every call; whether its dependencies are shared depends on what each provider
 * returns. The static create method only forwards its arguments to the constructor.
 */
package drarorex.doubts.library.app.chat.previous.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.app.base.SocketStateUseCaseInjector;
import drarorex.doubts.library.app.base.UseCaseInjector;
import drarorex.doubts.library.data.mapper.DoubtMessageMapper;
import drarorex.doubts.library.domain.docupload.FetchDocListUseCase;
import drarorex.doubts.library.domain.docupload.GetDocCountUseCase;
import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.doubts.library.domain.docupload.SaveDocParamsUseCase;
import drarorex.doubts.library.domain.home.interactors.FetchDocsInteractor;
import drarorex.doubts.library.domain.messages.LoadMessagesInteractor;
import drarorex.doubts.library.domain.messages.SaveMessagesInteractor;
import drarorex.doubts.library.domain.messages.SendMessageInteractor;
import drarorex.doubts.library.domain.messages.UnreadCountInteractor;
import drarorex.doubts.library.domain.socket.usecases.FetchDoubtListUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveSocketDataUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.navigation.Schedulers;

/**
 * Implements the raw Factory type, so get() is typed Object; callers that need the concrete type
 * can call createDependencies directly.
 */
public final class PreviousDoubtViewModelFactory implements Factory {
    /**
     * Supplies the Schedulers given to the view model constructor, the only value not routed
     * through an injector helper.
     */
    private final Provider<Schedulers> appProvider;

    /**
     * Provider field names do not follow their types; this one yields the FetchDocListUseCase that
     * createDependencies passes to UseCaseInjector.setGetAppVersionUseCase.
     */
    private final Provider<FetchDocListUseCase> repositoryProvider;

    private final Provider<SaveDocParamsUseCase> interactorProvider;

    private final Provider<GetDocCountUseCase> useCaseProvider;

    private final Provider<IsOnboardingCompleteUseCase> onboardingInteractorProvider;

    private final Provider<IsFcmNotRegisteredUseCase> dataSourceProvider;

    /**
     * Feeds SocketStateUseCaseInjector, the only dependency set through that helper.
     */
    private final Provider<ObserveSocketDataUseCase> socketUseCaseProvider;

    /**
     * This and the next six providers feed PreviousDoubtInjector, one method each, in declaration
     * order.
     */
    private final Provider<FetchDocsInteractor> homeProvider;

    private final Provider<SendMessageInteractor> doubtProvider;

    private final Provider<FetchDoubtListUseCase> socketProvider;

    private final Provider<DoubtMessageMapper> storeProvider;

    private final Provider<SaveMessagesInteractor> domainProvider;

    private final Provider<UnreadCountInteractor> repoProvider;

    private final Provider<LoadMessagesInteractor> gatewayProvider;

    /**
     * Only stores the providers; none is called here, so nothing is built until get() runs.
     */
    public PreviousDoubtViewModelFactory(Provider<Schedulers> appProvider,
                                         Provider<FetchDocListUseCase> repositoryProvider,
                                         Provider<SaveDocParamsUseCase> interactorProvider,
                                         Provider<GetDocCountUseCase> useCaseProvider,
                                         Provider<IsOnboardingCompleteUseCase> onboardingInteractorProvider,
                                         Provider<IsFcmNotRegisteredUseCase> dataSourceProvider,
                                         Provider<ObserveSocketDataUseCase> socketUseCaseProvider,
                                         Provider<FetchDocsInteractor> homeProvider,
                                         Provider<SendMessageInteractor> doubtProvider,
                                         Provider<FetchDoubtListUseCase> socketProvider,
                                         Provider<DoubtMessageMapper> storeProvider,
                                         Provider<SaveMessagesInteractor> domainProvider,
                                         Provider<UnreadCountInteractor> repoProvider,
                                         Provider<LoadMessagesInteractor> gatewayProvider) {
        this.appProvider = appProvider;
        this.repositoryProvider = repositoryProvider;
        this.interactorProvider = interactorProvider;
        this.useCaseProvider = useCaseProvider;
        this.onboardingInteractorProvider = onboardingInteractorProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.socketUseCaseProvider = socketUseCaseProvider;
        this.homeProvider = homeProvider;
        this.doubtProvider = doubtProvider;
        this.socketProvider = socketProvider;
        this.storeProvider = storeProvider;
        this.domainProvider = domainProvider;
        this.repoProvider = repoProvider;
        this.gatewayProvider = gatewayProvider;
    }

    /**
     * Part of the Factory contract; each call returns a freshly built view model rather than a
     * cached one.
     */
    @Override
    public Object get() {
        return createDependencies();
    }

    /**
     * Construction has to come first because every helper writes into the instance. The
     * PreviousDoubtInjector calls each write a distinct field, so their relative order does not
     * change the result.
     */
    public PreviousMessagesViewModel createDependencies() {
        // Schedulers is the only constructor argument; everything else arrives through setters, so
        // the object is not fully set up until the last injector call below returns.
        PreviousMessagesViewModel previousMessagesViewModel = new PreviousMessagesViewModel(appProvider.get());
        // The five UseCaseInjector calls each pair one provider with one setter; for example, the
        // SaveDocParamsUseCase from interactorProvider goes to setSetAppVersionsUseCase.
        UseCaseInjector.setGetAppVersionUseCase(previousMessagesViewModel, repositoryProvider.get());
        UseCaseInjector.setSetAppVersionsUseCase(previousMessagesViewModel, interactorProvider.get());
        UseCaseInjector.setLastVersionCheckUseCase(previousMessagesViewModel, useCaseProvider.get());
        UseCaseInjector.setIsLoggedInUseCase(previousMessagesViewModel, onboardingInteractorProvider.get());
        UseCaseInjector.setIsFcmRegisterUseCase(previousMessagesViewModel, dataSourceProvider.get());
        SocketStateUseCaseInjector.setObserveSocketDataUseCase(previousMessagesViewModel, socketUseCaseProvider.get());
        PreviousDoubtInjector.injectHomeModel(previousMessagesViewModel, homeProvider.get());
        PreviousDoubtInjector.injectDoubtRepository(previousMessagesViewModel, doubtProvider.get());
        PreviousDoubtInjector.injectDataStore(previousMessagesViewModel, socketProvider.get());
        PreviousDoubtInjector.injectMessageMapper(previousMessagesViewModel, storeProvider.get());
        PreviousDoubtInjector.injectSessionRepository(previousMessagesViewModel, domainProvider.get());
        PreviousDoubtInjector.injectChatRepository(previousMessagesViewModel, repoProvider.get());
        PreviousDoubtInjector.injectAnalytics(previousMessagesViewModel, gatewayProvider.get());
        // Returned only after every dependency has been set, so callers never see a partly
        // injected instance.
        return previousMessagesViewModel;
    }

    /**
     * Static entry point that forwards all fourteen providers to the constructor in the same
     * order.
     */
    public static PreviousDoubtViewModelFactory create(Provider<Schedulers> appProvider,
                                                       Provider<FetchDocListUseCase> repositoryProvider,
                                                       Provider<SaveDocParamsUseCase> interactorProvider,
                                                       Provider<GetDocCountUseCase> useCaseProvider,
                                                       Provider<IsOnboardingCompleteUseCase> onboardingInteractorProvider,
                                                       Provider<IsFcmNotRegisteredUseCase> dataSourceProvider,
                                                       Provider<ObserveSocketDataUseCase> socketUseCaseProvider,
                                                       Provider<FetchDocsInteractor> homeProvider,
                                                       Provider<SendMessageInteractor> doubtProvider,
                                                       Provider<FetchDoubtListUseCase> socketProvider,
                                                       Provider<DoubtMessageMapper> storeProvider,
                                                       Provider<SaveMessagesInteractor> domainProvider,
                                                       Provider<UnreadCountInteractor> repoProvider,
                                                       Provider<LoadMessagesInteractor> gatewayProvider) {
        return new PreviousDoubtViewModelFactory(appProvider, repositoryProvider, interactorProvider, useCaseProvider, onboardingInteractorProvider, dataSourceProvider, socketUseCaseProvider, homeProvider, doubtProvider, socketProvider, storeProvider, domainProvider, repoProvider, gatewayProvider);
    }
}
