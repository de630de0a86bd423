/*
 * Dagger factory that builds a fully wired AskDoubtPresenter on every request. It holds sixteen
 * providers and resolves none of them until a presenter is built. Building runs the constructor
 * with the Schedulers first, then five base use cases through UseCaseInjector, the socket observer
 * through SocketStateUseCaseInjector and nine presenter fields through AskDoubtPresenterInjector.
 * Each provider's get is called exactly once per presenter, so whether two presenters share an
 * instance depends only on that provider's own scoping.
 */
package drarorex.doubts.library.app.askdoubt.viewmodel;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.app.base.SocketStateUseCaseInjector;
import drarorex.doubts.library.app.base.UseCaseInjector;
import drarorex.doubts.library.data.mapper.SessionWithSuggestionMapper;
import drarorex.doubts.library.domain.askdoubt.interactors.SocketDataInteractor;
import drarorex.doubts.library.domain.askdoubt.interactors.StartSessionInteractor;
import drarorex.doubts.library.domain.docupload.DeleteDocUseCase;
import drarorex.doubts.library.domain.docupload.DocRepoHolder;
import drarorex.doubts.library.domain.docupload.FetchDocListUseCase;
import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase;
import drarorex.doubts.library.domain.docupload.GetDocCountUseCase;
import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.doubts.library.domain.docupload.SaveDocParamsUseCase;
import drarorex.doubts.library.domain.socket.usecases.DoubtCountUseCase;
import drarorex.doubts.library.domain.socket.usecases.FetchDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveSocketDataUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.navigation.Schedulers;

/**
 * Every dependency is held as a Provider rather than an instance, so values are fetched fresh for
 * each presenter instead of once for the factory.
 */
public final class AskDoubtPresenterFactory implements Factory<AskDoubtPresenter> {
    private final Provider<Schedulers> schedulerProvider;

    private final Provider<FetchDocListUseCase> fetchDocListUseCaseProvider;

    private final Provider<SaveDocParamsUseCase> saveDocParamsUseCaseProvider;

    private final Provider<GetDocCountUseCase> getDocCountUseCaseProvider;

    private final Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCaseProvider;

    private final Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCaseProvider;

    private final Provider<ObserveSocketDataUseCase> observeSocketDataUseCaseProvider;

    private final Provider<GetDocConfigUseCase> getDocConfigUseCaseProvider;

    private final Provider<StartSessionInteractor> startSessionUseCaseProvider;

    private final Provider<SocketDataInteractor> socketDataInteractorProvider;

    private final Provider<DoubtCountUseCase> doubtCountUseCaseProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<FetchDoubtsUseCase> fetchDoubtsUseCaseProvider;

    private final Provider<SessionWithSuggestionMapper> sessionWithSuggestionMapperProvider;
    private final Provider<DeleteDocUseCase> deleteDocUseCaseProvider;
    private final Provider<DocRepoHolder> docRepoHolderProvider;

    /**
     * Only stores the providers, calling get on none of them, so constructing the factory triggers
     * no dependency creation.
     */
    public AskDoubtPresenterFactory(Provider<Schedulers> schedulerProvider, Provider<FetchDocListUseCase> fetchDocListUseCaseProvider, Provider<SaveDocParamsUseCase> saveDocParamsUseCaseProvider, Provider<GetDocCountUseCase> getDocCountUseCaseProvider, Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCaseProvider, Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCaseProvider, Provider<ObserveSocketDataUseCase> observeSocketDataUseCaseProvider, Provider<GetDocConfigUseCase> getDocConfigUseCaseProvider, Provider<StartSessionInteractor> startSessionUseCaseProvider, Provider<SocketDataInteractor> socketDataInteractorProvider, Provider<DoubtCountUseCase> doubtCountUseCaseProvider, Provider<Gson> gsonProvider, Provider<FetchDoubtsUseCase> fetchDoubtsUseCaseProvider, Provider<SessionWithSuggestionMapper> sessionWithSuggestionMapperProvider, Provider<DeleteDocUseCase> deleteDocUseCaseProvider, Provider<DocRepoHolder> docRepoHolderProvider) {
        this.schedulerProvider = schedulerProvider;
        this.fetchDocListUseCaseProvider = fetchDocListUseCaseProvider;
        this.saveDocParamsUseCaseProvider = saveDocParamsUseCaseProvider;
        this.getDocCountUseCaseProvider = getDocCountUseCaseProvider;
        this.isOnboardingCompleteUseCaseProvider = isOnboardingCompleteUseCaseProvider;
        this.isFcmNotRegisteredUseCaseProvider = isFcmNotRegisteredUseCaseProvider;
        this.observeSocketDataUseCaseProvider = observeSocketDataUseCaseProvider;
        this.getDocConfigUseCaseProvider = getDocConfigUseCaseProvider;
        this.startSessionUseCaseProvider = startSessionUseCaseProvider;
        this.socketDataInteractorProvider = socketDataInteractorProvider;
        this.doubtCountUseCaseProvider = doubtCountUseCaseProvider;
        this.gsonProvider = gsonProvider;
        this.fetchDoubtsUseCaseProvider = fetchDoubtsUseCaseProvider;
        this.sessionWithSuggestionMapperProvider = sessionWithSuggestionMapperProvider;
        this.deleteDocUseCaseProvider = deleteDocUseCaseProvider;
        this.docRepoHolderProvider = docRepoHolderProvider;
    }

    /**
     * The constructor must run first, because every setter writes into the new instance. The
     * setter names differ from the provider types and are paired exactly as written here; for
     * example, FetchDocListUseCase goes to setGetAppVersionUseCase. A new dependency needs a
     * field, constructor and create parameters, and one setter call here.
     */
    public AskDoubtPresenter createAskDoubtPresenter() {
        AskDoubtPresenter instance = new AskDoubtPresenter(schedulerProvider.get());
        UseCaseInjector.setGetAppVersionUseCase(instance, fetchDocListUseCaseProvider.get());
        UseCaseInjector.setSetAppVersionsUseCase(instance, saveDocParamsUseCaseProvider.get());
        UseCaseInjector.setLastVersionCheckUseCase(instance, getDocCountUseCaseProvider.get());
        UseCaseInjector.setIsLoggedInUseCase(instance, isOnboardingCompleteUseCaseProvider.get());
        UseCaseInjector.setIsFcmRegisterUseCase(instance, isFcmNotRegisteredUseCaseProvider.get());
        // Goes through SocketStateUseCaseInjector because this field belongs to the socket base
        // class rather than to AskDoubtPresenter.
        SocketStateUseCaseInjector.setObserveSocketDataUseCase(instance, observeSocketDataUseCaseProvider.get());
        AskDoubtPresenterInjector.setGetDocConfigUseCase(instance, getDocConfigUseCaseProvider.get());
        AskDoubtPresenterInjector.setStartSessionUseCase(instance, startSessionUseCaseProvider.get());
        // The SocketDataInteractor becomes startSessionWithSameTutorUseCase, the interactor behind
        // startSessionWithSameTutor.
        AskDoubtPresenterInjector.setStartSessionWithSameTutorUseCase(instance, socketDataInteractorProvider.get());
        AskDoubtPresenterInjector.setGetRemainDoubtCountUseCase(instance, doubtCountUseCaseProvider.get());
        AskDoubtPresenterInjector.setGson(instance, gsonProvider.get());
        // The FetchDoubtsUseCase becomes continueSessionUseCase, which continueSession calls.
        AskDoubtPresenterInjector.setContinueSessionUseCase(instance, fetchDoubtsUseCaseProvider.get());
        AskDoubtPresenterInjector.setSessionMapper(instance, sessionWithSuggestionMapperProvider.get());
        // DeleteDocUseCase fills userSessionUseCase and DocRepoHolder fills sessionStatusUseCase,
        // as the setter calls below pair them.
        AskDoubtPresenterInjector.setUserSessionUseCase(instance, deleteDocUseCaseProvider.get());
        AskDoubtPresenterInjector.setSessionStatusUseCase(instance, docRepoHolderProvider.get());
        return instance;
    }

    /**
     * Takes the same sixteen providers in the same order as the constructor. Each has a distinct
     * type argument, so the compiler rejects any swapped pair.
     */
    public static AskDoubtPresenterFactory create(Provider<Schedulers> schedulerProvider, Provider<FetchDocListUseCase> fetchDocListUseCaseProvider, Provider<SaveDocParamsUseCase> saveDocParamsUseCaseProvider, Provider<GetDocCountUseCase> getDocCountUseCaseProvider, Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCaseProvider, Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCaseProvider,
                                                 Provider<ObserveSocketDataUseCase> observeSocketDataUseCaseProvider, Provider<GetDocConfigUseCase> getDocConfigUseCaseProvider, Provider<StartSessionInteractor> startSessionUseCaseProvider, Provider<SocketDataInteractor> socketDataInteractorProvider, Provider<DoubtCountUseCase> doubtCountUseCaseProvider, Provider<Gson> gsonProvider, Provider<FetchDoubtsUseCase> fetchDoubtsUseCaseProvider,
                                                 Provider<SessionWithSuggestionMapper> sessionWithSuggestionMapperProvider, Provider<DeleteDocUseCase> deleteDocUseCaseProvider, Provider<DocRepoHolder> docRepoHolderProvider) {
        return new AskDoubtPresenterFactory(schedulerProvider, fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider, isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider, observeSocketDataUseCaseProvider, getDocConfigUseCaseProvider, startSessionUseCaseProvider, socketDataInteractorProvider, doubtCountUseCaseProvider, gsonProvider, fetchDoubtsUseCaseProvider, sessionWithSuggestionMapperProvider, deleteDocUseCaseProvider, docRepoHolderProvider);
    }

    /**
     * Returns a new presenter on every call, with no caching, so repeated gets never share a
     * presenter.
     */
    @Override
    public AskDoubtPresenter get() {
        return createAskDoubtPresenter();
    }
}
