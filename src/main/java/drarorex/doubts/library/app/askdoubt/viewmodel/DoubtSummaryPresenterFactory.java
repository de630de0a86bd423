/*
 * Dagger factory that builds a new DoubtSummaryPresenter on every get. It constructs the presenter
 * with the Schedulers, then fills the base class's five use cases through UseCaseInjector. Those
 * are the same five calls, in the same order, that AskDoubtPresenterFactory makes.
 */
package drarorex.doubts.library.app.askdoubt.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.app.base.UseCaseInjector;
import drarorex.doubts.library.domain.docupload.FetchDocListUseCase;
import drarorex.doubts.library.domain.docupload.GetDocCountUseCase;
import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.doubts.library.domain.docupload.SaveDocParamsUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.navigation.Schedulers;

/**
 * Holds six providers and resolves none of them until a presenter is built, so each presenter gets
 * whatever each provider returns at that moment.
 */
public final class DoubtSummaryPresenterFactory implements Factory<DoubtSummaryPresenter> {
    private final Provider<Schedulers> schedulerProvider;

    private final Provider<FetchDocListUseCase> fetchDocListUseCaseProvider;

    private final Provider<SaveDocParamsUseCase> saveDocParamsUseCaseProvider;

    private final Provider<GetDocCountUseCase> getDocCountUseCaseProvider;

    private final Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCaseProvider;

    private final Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCaseProvider;

    /**
     * Only stores the providers; no dependency is created when the factory itself is constructed.
     */
    public DoubtSummaryPresenterFactory(Provider<Schedulers> schedulerProvider, Provider<FetchDocListUseCase> fetchDocListUseCaseProvider, Provider<SaveDocParamsUseCase> saveDocParamsUseCaseProvider, Provider<GetDocCountUseCase> getDocCountUseCaseProvider, Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCaseProvider, Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCaseProvider) {
        this.schedulerProvider = schedulerProvider;
        this.fetchDocListUseCaseProvider = fetchDocListUseCaseProvider;
        this.saveDocParamsUseCaseProvider = saveDocParamsUseCaseProvider;
        this.getDocCountUseCaseProvider = getDocCountUseCaseProvider;
        this.isOnboardingCompleteUseCaseProvider = isOnboardingCompleteUseCaseProvider;
        this.isFcmNotRegisteredUseCaseProvider = isFcmNotRegisteredUseCaseProvider;
    }

    /**
     * The constructor runs before the setters because they write into the new instance. The setter
     * names differ from the provider types and are paired as written; for example,
     * GetDocCountUseCase fills setLastVersionCheckUseCase.
     */
    public DoubtSummaryPresenter createDoubtSummaryPresenter() {
        DoubtSummaryPresenter instance = new DoubtSummaryPresenter(schedulerProvider.get());
        UseCaseInjector.setGetAppVersionUseCase(instance, fetchDocListUseCaseProvider.get());
        UseCaseInjector.setSetAppVersionsUseCase(instance, saveDocParamsUseCaseProvider.get());
        UseCaseInjector.setLastVersionCheckUseCase(instance, getDocCountUseCaseProvider.get());
        UseCaseInjector.setIsLoggedInUseCase(instance, isOnboardingCompleteUseCaseProvider.get());
        UseCaseInjector.setIsFcmRegisterUseCase(instance, isFcmNotRegisteredUseCaseProvider.get());
        return instance;
    }

    /**
     * Takes the same six providers in constructor order. Each type argument differs, so the
     * compiler rejects any swapped pair.
     */
    public static DoubtSummaryPresenterFactory create(Provider<Schedulers> schedulerProvider, Provider<FetchDocListUseCase> fetchDocListUseCaseProvider, Provider<SaveDocParamsUseCase> saveDocParamsUseCaseProvider, Provider<GetDocCountUseCase> getDocCountUseCaseProvider, Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCaseProvider, Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCaseProvider) {
        return new DoubtSummaryPresenterFactory(schedulerProvider, fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider, isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider);
    }

    /**
     * Builds and returns a new presenter on each call, with no caching between calls.
     */
    @Override
    public DoubtSummaryPresenter get() {
        return createDoubtSummaryPresenter();
    }
}
