/*
 * Builds AskDoubtViewModel instances for Dagger. The constructor stores six providers, and each
 * get() goes through createViewModel. That method constructs the view model with a Schedulers
 * value, then passes the remaining five provider values to UseCaseInjector setters. Every call
 * pulls fresh values from the providers and returns a new instance; whether those values are
 * shared depends on how the providers themselves are scoped.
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

public final class AskDoubtViewModelFactory implements Factory {

    /**
     * Supplies the Schedulers passed to the AskDoubtViewModel constructor; the other five
     * providers feed UseCaseInjector after construction.
     */
    private final Provider<Schedulers> schedulerProvider;
    private final Provider<FetchDocListUseCase> fetchDocListUseCase;
    private final Provider<SaveDocParamsUseCase> saveDocParamsUseCase;
    private final Provider<GetDocCountUseCase> getDocCountUseCase;
    private final Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCase;
    private final Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCase;

    @Override
    public Object get() {
        // Delegates to createViewModel, so this Factory returns a newly built and fully injected
        // view model on each call; nothing is cached.
        return createViewModel();
    }

    public AskDoubtViewModelFactory(
            Provider<Schedulers> schedulerProvider,
            Provider<FetchDocListUseCase> fetchDocListUseCase,
            Provider<SaveDocParamsUseCase> saveDocParamsUseCase,
            Provider<GetDocCountUseCase> getDocCountUseCase,
            Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCase,
            Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCase
    ) {
        this.schedulerProvider = schedulerProvider;
        this.fetchDocListUseCase = fetchDocListUseCase;
        this.saveDocParamsUseCase = saveDocParamsUseCase;
        this.getDocCountUseCase = getDocCountUseCase;
        this.isOnboardingCompleteUseCase = isOnboardingCompleteUseCase;
        this.isFcmNotRegisteredUseCase = isFcmNotRegisteredUseCase;
    }

    public AskDoubtViewModel createViewModel() {
        // Construction comes first because the injector setters need an existing instance to write
        // into. Each of the five setter calls that follow takes one provider value, matched by
        // position rather than by name; for example, the FetchDocListUseCase goes to
        // setGetAppVersionUseCase.
        AskDoubtViewModel instance = new AskDoubtViewModel(schedulerProvider.get());
        UseCaseInjector.setGetAppVersionUseCase(instance, fetchDocListUseCase.get());
        UseCaseInjector.setSetAppVersionsUseCase(instance, saveDocParamsUseCase.get());
        UseCaseInjector.setLastVersionCheckUseCase(instance, getDocCountUseCase.get());
        UseCaseInjector.setIsLoggedInUseCase(instance, isOnboardingCompleteUseCase.get());
        UseCaseInjector.setIsFcmRegisterUseCase(instance, isFcmNotRegisteredUseCase.get());
        return instance;
    }

    /**
     * Static entry point with the same argument order as the constructor; since all six provider
     * types differ, a misordered call with typed providers fails to compile.
     */
    public static AskDoubtViewModelFactory create(
            Provider<Schedulers> schedulerProvider,
            Provider<FetchDocListUseCase> fetchDocListUseCase,
            Provider<SaveDocParamsUseCase> saveDocParamsUseCase,
            Provider<GetDocCountUseCase> getDocCountUseCase,
            Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCase,
            Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCase
    ) {
        return new AskDoubtViewModelFactory(schedulerProvider, fetchDocListUseCase, saveDocParamsUseCase, getDocCountUseCase, isOnboardingCompleteUseCase, isFcmNotRegisteredUseCase);
    }
}
