/*
 * Builds SuggestionViewModel instances for Dagger. The constructor stores eleven providers, and
 * each get() calls createViewModel. That method constructs the view model with Schedulers only,
 * injects shared members through UseCaseInjector and SocketStateUseCaseInjector, then sets the
 * suggestion-specific fields, including Gson, through SuggestionViewModelInjector. Each call
 * returns a new instance built from fresh provider values.
 */
package drarorex.doubts.library.app.askdoubt.viewmodel;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.app.base.SocketStateUseCaseInjector;
import drarorex.doubts.library.app.base.UseCaseInjector;
import drarorex.doubts.library.domain.askdoubt.interactors.AskDoubtInteractor;
import drarorex.doubts.library.domain.docupload.FetchDocListUseCase;
import drarorex.doubts.library.domain.docupload.GetDocCountUseCase;
import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.doubts.library.domain.docupload.SaveDocParamsUseCase;
import drarorex.doubts.library.domain.interactors.DoubtSessionUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveRecentDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveSocketDataUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.navigation.Schedulers;

public final class SuggestionViewModelFactory implements Factory {

    /**
     * Declared first but received as the last constructor parameter; it reaches the view model
     * through SuggestionViewModelInjector.setGson rather than through the constructor.
     */
    private final Provider<Gson> gson;
    private final Provider<Schedulers> schedulerProvider;
    private final Provider<FetchDocListUseCase> fetchDocListUseCase;
    private final Provider<SaveDocParamsUseCase> saveDocParamsUseCase;
    private final Provider<GetDocCountUseCase> getDocCountUseCase;
    private final Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCase;
    private final Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCase;
    /**
     * Feeds SocketStateUseCaseInjector, the same setter SessionViewModelFactory uses.
     */
    private final Provider<ObserveSocketDataUseCase> observeSocketDataUseCase;
    private final Provider<DoubtSessionUseCase> doubtSessionUseCase;
    /**
     * Feeds onSessionStateChangedUseCase, which SuggestionViewModel.observeSessionState reads to
     * follow session updates.
     */
    private final Provider<ObserveRecentDoubtsUseCase> onSessionStateChangedUseCase;
    /**
     * Feeds the interactor that submitFeedback sends its JSON body to.
     */
    private final Provider<AskDoubtInteractor> exitSessionWithSuggestionUseCase;

    @Override
    public Object get() {
        // Every call builds and injects a new view model; nothing is cached between calls.
        return createViewModel();
    }

    /**
     * Gson is the final parameter, the reverse of SessionViewModelFactory; since all eleven
     * provider types differ, a misordered call with typed providers fails to compile.
     */
    public SuggestionViewModelFactory(
            Provider<Schedulers> schedulerProvider,
            Provider<FetchDocListUseCase> fetchDocListUseCase,
            Provider<SaveDocParamsUseCase> saveDocParamsUseCase,
            Provider<GetDocCountUseCase> getDocCountUseCase,
            Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCase,
            Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCase,
            Provider<ObserveSocketDataUseCase> observeSocketDataUseCase,
            Provider<DoubtSessionUseCase> doubtSessionUseCase,
            Provider<ObserveRecentDoubtsUseCase> onSessionStateChangedUseCase,
            Provider<AskDoubtInteractor> exitSessionWithSuggestionUseCase,
    Provider<Gson> gson) {
        this.schedulerProvider = schedulerProvider;
        this.fetchDocListUseCase = fetchDocListUseCase;
        this.saveDocParamsUseCase = saveDocParamsUseCase;
        this.getDocCountUseCase = getDocCountUseCase;
        this.isOnboardingCompleteUseCase = isOnboardingCompleteUseCase;
        this.isFcmNotRegisteredUseCase = isFcmNotRegisteredUseCase;
        this.observeSocketDataUseCase = observeSocketDataUseCase;
        this.doubtSessionUseCase = doubtSessionUseCase;
        this.onSessionStateChangedUseCase = onSessionStateChangedUseCase;
        this.exitSessionWithSuggestionUseCase = exitSessionWithSuggestionUseCase;
        this.gson = gson;
    }

    public SuggestionViewModel createViewModel() {
        // This constructor takes no Gson, so gson stays null until setGson runs below;
        // parseSessionModel depends on the full createViewModel sequence having finished.
        SuggestionViewModel instance = new SuggestionViewModel(schedulerProvider.get());
        // The same five UseCaseInjector calls as the other factories, each taking one provider
        // value.
        UseCaseInjector.setGetAppVersionUseCase(instance, fetchDocListUseCase.get());
        UseCaseInjector.setSetAppVersionsUseCase(instance, saveDocParamsUseCase.get());
        UseCaseInjector.setLastVersionCheckUseCase(instance, getDocCountUseCase.get());
        UseCaseInjector.setIsLoggedInUseCase(instance, isOnboardingCompleteUseCase.get());
        UseCaseInjector.setIsFcmRegisterUseCase(instance, isFcmNotRegisteredUseCase.get());
        SocketStateUseCaseInjector.setObserveSocketDataUseCase(instance, observeSocketDataUseCase.get());
        // The four SuggestionViewModelInjector setters only assign fields, so their order among
        // themselves does not matter. All four must run before fetchSessionInfo,
        // observeSessionState, submitFeedback or parseSessionModel is used.
        SuggestionViewModelInjector.setGetSessionInfoUseCase(instance, doubtSessionUseCase.get());
        SuggestionViewModelInjector.setOnSessionStateChangedUseCase(instance, onSessionStateChangedUseCase.get());
        SuggestionViewModelInjector.setExitSessionWithSuggestionUseCase(instance, exitSessionWithSuggestionUseCase.get());
        SuggestionViewModelInjector.setGson(instance, gson.get());
        // Returned only after all ten setter calls have run.
        return instance;
    }

    /**
     * Static creation method that forwards the eleven providers to the constructor in the same
     * order, with Gson last.
     */
    public static SuggestionViewModelFactory create(
            Provider<Schedulers> schedulerProvider,
            Provider<FetchDocListUseCase> fetchDocListUseCase,
            Provider<SaveDocParamsUseCase> saveDocParamsUseCase,
            Provider<GetDocCountUseCase> getDocCountUseCase,
            Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCase,
            Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCase,
            Provider<ObserveSocketDataUseCase> observeSocketDataUseCase,
            Provider<DoubtSessionUseCase> doubtSessionUseCase,
            Provider<ObserveRecentDoubtsUseCase> onSessionStateChangedUseCase,
            Provider<AskDoubtInteractor> exitSessionWithSuggestionUseCase,
            Provider<Gson> gson
    ) {
        return new SuggestionViewModelFactory(schedulerProvider, fetchDocListUseCase, saveDocParamsUseCase, getDocCountUseCase, isOnboardingCompleteUseCase, isFcmNotRegisteredUseCase, observeSocketDataUseCase, doubtSessionUseCase, onSessionStateChangedUseCase, exitSessionWithSuggestionUseCase, gson);
    }
}
