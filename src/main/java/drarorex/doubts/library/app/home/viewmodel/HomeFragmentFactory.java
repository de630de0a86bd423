/*
 * Dagger factory for LiveSessionListViewModel, wired the same way as DoubtSessionsViewModelFactory
 * but with a different set of its own dependencies. The constructor only stores providers.
 * createHomeFragment builds the view model from the Schedulers value, passes five base use cases
 * to UseCaseInjector and the socket data use case to SocketStateUseCaseInjector, and then assigns
 * six fields through HomeFragmentMembersInjector. Despite the names, the factory and
 * createHomeFragment produce a view model, not a fragment.
 */
package drarorex.doubts.library.app.home.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.app.base.SocketStateUseCaseInjector;
import drarorex.doubts.library.data.mapper.LiveSessionMapper;
import drarorex.doubts.library.data.mapper.SessionListMapper;
import drarorex.doubts.library.domain.docupload.FetchDocListUseCase;
import drarorex.doubts.library.domain.docupload.GetDocCountUseCase;
import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.doubts.library.domain.docupload.SaveDocParamsUseCase;
import drarorex.doubts.library.domain.home.interactors.UserStatusInteractor;
import drarorex.doubts.library.domain.socket.usecases.CheckSubscriptionUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveRecentDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveSocketDataUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.navigation.Schedulers;

/**
 * Builds a new LiveSessionListViewModel on every get(). Nothing is cached here, so each caller gets
 * its own instance wired from the thirteen providers.
 */
public final class HomeFragmentFactory implements Factory<LiveSessionListViewModel> {
    /**
     * Source of the Schedulers passed to the view model's constructor.
     */
    private final Provider<Schedulers> schedulerProvider;

    /**
     * The five providers from here through doubtSessionRepository are named like repositories but
     * supply the base use cases set through UseCaseInjector in createHomeFragment.
     */
    private final Provider<FetchDocListUseCase> doubtRepository;

    private final Provider<SaveDocParamsUseCase> configRepository;

    private final Provider<GetDocCountUseCase> userRepository;

    private final Provider<IsOnboardingCompleteUseCase> authRepository;

    private final Provider<IsFcmNotRegisteredUseCase> doubtSessionRepository;


    private final Provider<ObserveSocketDataUseCase> socketConnectionUseCase;

    /**
     * The six providers from here on feed HomeFragmentMembersInjector. Their names follow the
     * injector's setters rather than the view model fields those setters fill.
     */
    private final Provider<UserStatusInteractor> homeDataUseCase;

    private final Provider<CheckSubscriptionUseCase> socketMessageUseCase;

    private final Provider<ObserveDoubtsUseCase> socketEventUseCase;

    private final Provider<ObserveRecentDoubtsUseCase> sessionStateUseCase;

    private final Provider<LiveSessionMapper> sessionMapper;

    private final Provider<SessionListMapper> doubtMapper;

    /**
     * Each argument is kept as given and none is called here, so a failing provider only fails
     * later inside get().
     */
    public HomeFragmentFactory(Provider<Schedulers> schedulerProvider,
                               Provider<FetchDocListUseCase> doubtRepository,
                               Provider<SaveDocParamsUseCase> configRepository,
                               Provider<GetDocCountUseCase> userRepository,
                               Provider<IsOnboardingCompleteUseCase> authRepository,
                               Provider<IsFcmNotRegisteredUseCase> doubtSessionRepository,
                               Provider<ObserveSocketDataUseCase> socketConnectionUseCase,
                               Provider<UserStatusInteractor> homeDataUseCase,
                               Provider<CheckSubscriptionUseCase> socketMessageUseCase,
                               Provider<ObserveDoubtsUseCase> socketEventUseCase,
                               Provider<ObserveRecentDoubtsUseCase> sessionStateUseCase,
                               Provider<LiveSessionMapper> sessionMapper,
                               Provider<SessionListMapper> doubtMapper) {
        this.schedulerProvider = schedulerProvider;
        this.doubtRepository = doubtRepository;
        this.configRepository = configRepository;
        this.userRepository = userRepository;
        this.authRepository = authRepository;
        this.doubtSessionRepository = doubtSessionRepository;
        this.socketConnectionUseCase = socketConnectionUseCase;
        this.homeDataUseCase = homeDataUseCase;
        this.socketMessageUseCase = socketMessageUseCase;
        this.socketEventUseCase = socketEventUseCase;
        this.sessionStateUseCase = sessionStateUseCase;
        this.sessionMapper = sessionMapper;
        this.doubtMapper = doubtMapper;

    }

    @Override
    public LiveSessionListViewModel get() {
        return createHomeFragment();
    }

    public LiveSessionListViewModel createHomeFragment() {
        // Created first, with the Schedulers provider's value, because every setter below needs
        // the instance.
        LiveSessionListViewModel viewModel = new LiveSessionListViewModel(schedulerProvider.get());


        // This is the same UseCaseInjector that DoubtSessionsViewModelFactory imports. As there,
        // doubtRepository fills the GetAppVersion setter, configRepository SetAppVersions,
        // userRepository LastVersionCheck, authRepository IsLoggedIn, and doubtSessionRepository
        // IsFcmRegister.
        drarorex.doubts.library.app.base.UseCaseInjector.setGetAppVersionUseCase(viewModel, doubtRepository.get());
        drarorex.doubts.library.app.base.UseCaseInjector.setSetAppVersionsUseCase(viewModel, configRepository.get());
        drarorex.doubts.library.app.base.UseCaseInjector.setLastVersionCheckUseCase(viewModel, userRepository.get());
        drarorex.doubts.library.app.base.UseCaseInjector.setIsLoggedInUseCase(viewModel, authRepository.get());
        drarorex.doubts.library.app.base.UseCaseInjector.setIsFcmRegisterUseCase(viewModel, doubtSessionRepository.get());
        SocketStateUseCaseInjector.setObserveSocketDataUseCase(viewModel, socketConnectionUseCase.get());


        // Name trace: homeDataUseCase goes through setHomeUseCase into userStateUseCase,
        // socketEventUseCase into onMessageReceivedUseCase, sessionStateUseCase into
        // onSessionStateChangedUseCase, sessionMapper into liveSessionDataMapper, and doubtMapper
        // into sessionMessageMapper.
        HomeFragmentMembersInjector.setHomeUseCase(viewModel, homeDataUseCase.get());
        HomeFragmentMembersInjector.setSocketMessageUseCase(viewModel, socketMessageUseCase.get());
        HomeFragmentMembersInjector.setSocketEventUseCase(viewModel, socketEventUseCase.get());
        HomeFragmentMembersInjector.setSessionStateUseCase(viewModel, sessionStateUseCase.get());
        HomeFragmentMembersInjector.setSessionMapper(viewModel, sessionMapper.get());
        HomeFragmentMembersInjector.setDoubtMapper(viewModel, doubtMapper.get());
        return viewModel;
    }

    /**
     * Forwards all thirteen providers to the constructor in the same order and calls none of them.
     */
    public static HomeFragmentFactory create(Provider<Schedulers> schedulerProvider,
                                             Provider<FetchDocListUseCase> doubtRepository,
                                             Provider<SaveDocParamsUseCase> configRepository,
                                             Provider<GetDocCountUseCase> userRepository,
                                             Provider<IsOnboardingCompleteUseCase> authRepository,
                                             Provider<IsFcmNotRegisteredUseCase> doubtSessionRepository,
                                             Provider<ObserveSocketDataUseCase> socketConnectionUseCase,
                                             Provider<UserStatusInteractor> homeDataUseCase,
                                             Provider<CheckSubscriptionUseCase> socketMessageUseCase,
                                             Provider<ObserveDoubtsUseCase> socketEventUseCase,
                                             Provider<ObserveRecentDoubtsUseCase> sessionStateUseCase,
                                             Provider<LiveSessionMapper> sessionMapper,
                                             Provider<SessionListMapper> doubtMapper) {


        return new HomeFragmentFactory(schedulerProvider,
                doubtRepository,
                configRepository,
                userRepository,
                authRepository,
                doubtSessionRepository,
                socketConnectionUseCase,
                homeDataUseCase,
                socketMessageUseCase,
                socketEventUseCase,
                sessionStateUseCase,
                sessionMapper,
                doubtMapper);

    }
}
