/*
 * Builds SessionViewModel instances for Dagger in three stages. The constructor takes Gson and
 * Schedulers; UseCaseInjector and SocketStateUseCaseInjector fill the members shared with the
 * other view models; and SessionViewModelInjector fills the session-specific fields. The factory
 * only holds fifteen providers. Each get() calls createViewModel, which pulls a value from every
 * provider and returns a new, fully wired instance. The providers are read only inside
 * createViewModel, so a provider that throws there makes get() fail before any instance is
 * returned.
 */
package drarorex.doubts.library.app.askdoubt.viewmodel;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.app.base.SocketStateUseCaseInjector;
import drarorex.doubts.library.app.base.UseCaseInjector;
import drarorex.doubts.library.domain.askdoubt.interactors.AskDoubtInteractor;
import drarorex.doubts.library.domain.docupload.FetchDocListUseCase;
import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase;
import drarorex.doubts.library.domain.docupload.GetDocCountUseCase;
import drarorex.doubts.library.domain.docupload.GetDocFlagUseCase;
import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.doubts.library.domain.docupload.SaveDocParamsUseCase;
import drarorex.doubts.library.domain.interactors.DoubtSessionUseCase;
import drarorex.doubts.library.domain.socket.usecases.FetchRecentDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.MarkDoubtReadUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveRecentDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveSocketDataUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.navigation.Schedulers;

/**
 * Factory for SessionViewModel
 *
 * @see SessionViewModel
 * @see SessionViewModelInjector
 *
 */
public final class SessionViewModelFactory implements Factory {

    /**
     * Gson and schedulerProvider feed the SessionViewModel constructor; every other provider below
     * is consumed by exactly one injector call in createViewModel.
     */
    private final Provider<Gson> gson;
    private final Provider<Schedulers> schedulerProvider;
    private final Provider<FetchDocListUseCase> fetchDocListUseCase;
    private final Provider<SaveDocParamsUseCase> saveDocParamsUseCase;
    private final Provider<GetDocCountUseCase> getDocCountUseCase;
    private final Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCase;
    private final Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCase;
    /**
     * Feeds SocketStateUseCaseInjector.setObserveSocketDataUseCase, the same call
     * SuggestionViewModelFactory makes, so both view models receive this use case through one
     * setter.
     */
    private final Provider<ObserveSocketDataUseCase> observeSocketDataUseCase;
    /**
     * The six providers from here to getDocConfigUseCase, plus askDoubtInteractor, go to
     * SessionViewModelInjector. Their setter names differ from the types they carry; for example,
     * markDoubtReadUseCase goes to setSocketStatusUseCase.
     */
    private final Provider<DoubtSessionUseCase> doubtSessionUseCase;
    private final Provider<FetchRecentDoubtsUseCase> fetchRecentDoubtsUseCase;
    private final Provider<MarkDoubtReadUseCase> markDoubtReadUseCase;
    private final Provider<ObserveRecentDoubtsUseCase> observeRecentDoubtsUseCase;
    private final Provider<GetDocFlagUseCase> getDocFlagUseCase;
    private final Provider<GetDocConfigUseCase> getDocConfigUseCase;
    private final Provider<AskDoubtInteractor> askDoubtInteractor;

    @Override
    public Object get() {
        // Builds a new view model on every call, as the Dagger Factory contract is used here; no
        // instance is kept between calls.
        return createViewModel();
    }

    /**
     * Gson comes first here, unlike SuggestionViewModelFactory, where it is the last parameter;
     * callers and create must follow this order.
     */
    public SessionViewModelFactory(
            Provider<Gson> gson,
            Provider<Schedulers> schedulerProvider,
            Provider<FetchDocListUseCase> fetchDocListUseCase,
            Provider<SaveDocParamsUseCase> saveDocParamsUseCase,
            Provider<GetDocCountUseCase> getDocCountUseCase,
            Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCase,
            Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCase,
            Provider<ObserveSocketDataUseCase> observeSocketDataUseCase,
            Provider<DoubtSessionUseCase> doubtSessionUseCase,
            Provider<FetchRecentDoubtsUseCase> fetchRecentDoubtsUseCase,
            Provider<MarkDoubtReadUseCase> markDoubtReadUseCase,
            Provider<ObserveRecentDoubtsUseCase> observeRecentDoubtsUseCase,
            Provider<GetDocFlagUseCase> getDocFlagUseCase,
            Provider<GetDocConfigUseCase> getDocConfigUseCase,
            Provider<AskDoubtInteractor> askDoubtInteractor
    ) {
        this.gson = gson;
        this.schedulerProvider = schedulerProvider;
        this.fetchDocListUseCase = fetchDocListUseCase;
        this.saveDocParamsUseCase = saveDocParamsUseCase;
        this.getDocCountUseCase = getDocCountUseCase;
        this.isOnboardingCompleteUseCase = isOnboardingCompleteUseCase;
        this.isFcmNotRegisteredUseCase = isFcmNotRegisteredUseCase;
        this.observeSocketDataUseCase = observeSocketDataUseCase;
        this.doubtSessionUseCase = doubtSessionUseCase;
        this.fetchRecentDoubtsUseCase = fetchRecentDoubtsUseCase;
        this.markDoubtReadUseCase = markDoubtReadUseCase;
        this.observeRecentDoubtsUseCase = observeRecentDoubtsUseCase;
        this.getDocFlagUseCase = getDocFlagUseCase;
        this.getDocConfigUseCase = getDocConfigUseCase;
        this.askDoubtInteractor = askDoubtInteractor;
    }


    public SessionViewModel createViewModel() {
        // The instance must exist before any injector call writes into it, so construction always
        // comes first.
        SessionViewModel instance = new SessionViewModel(gson.get(), schedulerProvider.get());
        // These five calls match the sequence in AskDoubtViewModelFactory and
        // SuggestionViewModelFactory: each docupload or onboarding provider value goes to one
        // UseCaseInjector setter.
        UseCaseInjector.setGetAppVersionUseCase(instance, fetchDocListUseCase.get());
        UseCaseInjector.setSetAppVersionsUseCase(instance, saveDocParamsUseCase.get());
        UseCaseInjector.setLastVersionCheckUseCase(instance, getDocCountUseCase.get());
        UseCaseInjector.setIsLoggedInUseCase(instance, isOnboardingCompleteUseCase.get());
        UseCaseInjector.setIsFcmRegisterUseCase(instance, isFcmNotRegisteredUseCase.get());
        SocketStateUseCaseInjector.setObserveSocketDataUseCase(instance, observeSocketDataUseCase.get());
        // SessionViewModelInjector setters each assign a single field and nothing more, so their
        // relative order does not change the resulting instance.
        SessionViewModelInjector.setGetSessionInfoUseCase(instance, doubtSessionUseCase.get());
        // Through setSocketMessageUseCase, the FetchRecentDoubtsUseCase is stored in the view
        // model's exitSessionUseCase field.
        SessionViewModelInjector.setSocketMessageUseCase(instance, fetchRecentDoubtsUseCase.get());
        // Likewise, the MarkDoubtReadUseCase is stored in removeSessionFromDbUseCase through
        // setSocketStatusUseCase.
        SessionViewModelInjector.setSocketStatusUseCase(instance, markDoubtReadUseCase.get());
        // The ObserveRecentDoubtsUseCase is stored in onSessionStateChangedUseCase.
        SessionViewModelInjector.setSessionStateUseCase(instance, observeRecentDoubtsUseCase.get());
        SessionViewModelInjector.setObserveDocConfigUseCase(instance, getDocFlagUseCase.get());
        // setFeedbackRepository stores the GetDocConfigUseCase in the getDocConfigUseCase field.
        SessionViewModelInjector.setFeedbackRepository(instance, getDocConfigUseCase.get());
        // The AskDoubtInteractor goes into exitSessionWithSuggestionUseCase, the same field name
        // SuggestionViewModel uses for it.
        SessionViewModelInjector.setExitSessionWithSuggestionUseCase(instance, askDoubtInteractor.get());
        // Returned only after all thirteen setter calls, so this path never hands out a partly
        // injected instance.
        return instance;
    }

    /**
     * Static creation method that forwards its fifteen providers to the constructor in the same
     * order, with Gson first.
     */
    public static SessionViewModelFactory create(
            Provider<Gson> gson,
            Provider<Schedulers> schedulerProvider,
            Provider<FetchDocListUseCase> fetchDocListUseCase,
            Provider<SaveDocParamsUseCase> saveDocParamsUseCase,
            Provider<GetDocCountUseCase> getDocCountUseCase,
            Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCase,
            Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCase,
            Provider<ObserveSocketDataUseCase> observeSocketDataUseCase,
            Provider<DoubtSessionUseCase> doubtSessionUseCase,
            Provider<FetchRecentDoubtsUseCase> fetchRecentDoubtsUseCase,
            Provider<MarkDoubtReadUseCase> markDoubtReadUseCase,
            Provider<ObserveRecentDoubtsUseCase> observeRecentDoubtsUseCase,
            Provider<GetDocFlagUseCase> getDocFlagUseCase,
            Provider<GetDocConfigUseCase> getDocConfigUseCase,
            Provider<AskDoubtInteractor> askDoubtInteractor
    ) {
        return new SessionViewModelFactory(gson, schedulerProvider, fetchDocListUseCase, saveDocParamsUseCase, getDocCountUseCase, isOnboardingCompleteUseCase, isFcmNotRegisteredUseCase, observeSocketDataUseCase, doubtSessionUseCase, fetchRecentDoubtsUseCase, markDoubtReadUseCase, observeRecentDoubtsUseCase, getDocFlagUseCase, getDocConfigUseCase, askDoubtInteractor);
    }
}
