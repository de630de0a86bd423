/*
 * Builds FeedbackViewModel instances for Dagger. One is constructed from the Schedulers provider,
 * then its remaining dependencies are filled from the other six providers. Five values go to
 * UseCaseInjector setters from the base layer, and the feedback interactor goes through
 * FeedbackViewModelInjector. Nothing is cached, so each get or newInstance call builds a new view
 * model and queries every provider once.
 */
package drarorex.doubts.library.app.home.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.app.base.UseCaseInjector;
import drarorex.doubts.library.domain.docupload.FetchDocListUseCase;
import drarorex.doubts.library.domain.docupload.GetDocCountUseCase;
import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.doubts.library.domain.docupload.SaveDocParamsUseCase;
import drarorex.doubts.library.domain.home.interactors.DocFeedbackInteractor;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.navigation.Schedulers;

public final class FeedbackViewModelFactory implements Factory<FeedbackViewModel> {
    /**
     * Only the schedulers provider feeds the constructor; the other six feed setters that run
     * after construction.
     */
    private final Provider<Schedulers> schedulersProvider;

    private final Provider<FetchDocListUseCase> fetchDocListUseCaseProvider;

    private final Provider<SaveDocParamsUseCase> saveDocParamsUseCaseProvider;

    private final Provider<GetDocCountUseCase> getDocCountUseCaseProvider;

    private final Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCaseProvider;

    private final Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCaseProvider;

    private final Provider<DocFeedbackInteractor> sendFeedbackUseCaseProvider;

    public FeedbackViewModelFactory(Provider<Schedulers> schedulersProvider, Provider<FetchDocListUseCase> fetchDocListUseCaseProvider, Provider<SaveDocParamsUseCase> saveDocParamsUseCaseProvider, Provider<GetDocCountUseCase> getDocCountUseCaseProvider, Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCaseProvider, Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCaseProvider, Provider<DocFeedbackInteractor> sendFeedbackUseCaseProvider
    ) {
        this.schedulersProvider = schedulersProvider;
        this.fetchDocListUseCaseProvider = fetchDocListUseCaseProvider;
        this.saveDocParamsUseCaseProvider = saveDocParamsUseCaseProvider;
        this.getDocCountUseCaseProvider = getDocCountUseCaseProvider;
        this.isOnboardingCompleteUseCaseProvider = isOnboardingCompleteUseCaseProvider;
        this.isFcmNotRegisteredUseCaseProvider = isFcmNotRegisteredUseCaseProvider;
        this.sendFeedbackUseCaseProvider = sendFeedbackUseCaseProvider;
    }

    @Override
    public FeedbackViewModel get() {
        // Delegates to newInstance, so Dagger and direct callers receive identically wired
        // objects.
        return newInstance()
        ;
    }


    /**
     * Static helper that only wraps the seven providers in the same order; no provider is queried
     * until get or newInstance runs.
     */
    public static FeedbackViewModelFactory create (Provider<Schedulers> schedulersProvider,Provider<FetchDocListUseCase> fetchDocListUseCaseProvider,Provider<SaveDocParamsUseCase> saveDocParamsUseCaseProvider,Provider<GetDocCountUseCase> getDocCountUseCaseProvider,Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCaseProvider,Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCaseProvider,Provider<DocFeedbackInteractor> sendFeedbackUseCaseProvider
    ) {
        return new FeedbackViewModelFactory(schedulersProvider, fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider, isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider, sendFeedbackUseCaseProvider);
    }

    public  FeedbackViewModel newInstance() {
        // Construction comes first because every injector call below writes into an existing
        // instance.
        FeedbackViewModel instance = new FeedbackViewModel(schedulersProvider.get());
        // The five UseCaseInjector setters each take the value of the provider written beside
        // them. The pairings fixed here decide which use case the base view model holds in each
        // slot.
        UseCaseInjector.setGetAppVersionUseCase(instance, fetchDocListUseCaseProvider.get());
        UseCaseInjector.setSetAppVersionsUseCase(instance, saveDocParamsUseCaseProvider.get());
        UseCaseInjector.setLastVersionCheckUseCase(instance, getDocCountUseCaseProvider.get());
        UseCaseInjector.setIsLoggedInUseCase(instance, isOnboardingCompleteUseCaseProvider.get());
        UseCaseInjector.setIsFcmRegisterUseCase(instance, isFcmNotRegisteredUseCaseProvider.get());
        // The feedback interactor is set last. sendFeedback reads this field, so an instance built
        // without this step cannot send feedback.
        FeedbackViewModelInjector.injectSendFeedbackUseCase(instance, sendFeedbackUseCaseProvider.get());
        return instance;
    }
}
