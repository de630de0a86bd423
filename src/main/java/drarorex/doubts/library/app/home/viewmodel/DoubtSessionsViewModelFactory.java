/*
 * Dagger factory that builds DoubtSessionsViewModel. get() constructs one with the Schedulers
 * provider's value and then fills its fields through three static injector classes. Base-class use
 * cases go through UseCaseInjector, the socket data use case through SocketStateUseCaseInjector,
 * and the view model's own five fields through HomeViewModelMembersInjector. Each of the twelve
 * providers is asked once per built instance, so any sharing of dependencies is up to the
 * providers.
 */
package drarorex.doubts.library.app.home.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.app.base.SocketStateUseCaseInjector;
import drarorex.doubts.library.app.base.UseCaseInjector;
import drarorex.doubts.library.data.mapper.DoubtSessionMapper;
import drarorex.doubts.library.domain.docupload.FetchDocListUseCase;
import drarorex.doubts.library.domain.docupload.GetDocCountUseCase;
import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.doubts.library.domain.docupload.SaveDocParamsUseCase;
import drarorex.doubts.library.domain.home.interactors.DoubtRequestInteractor;
import drarorex.doubts.library.domain.home.interactors.FetchDocsInteractor;
import drarorex.doubts.library.domain.home.interactors.SocketRequestInteractor;
import drarorex.doubts.library.domain.socket.usecases.ObserveRecentDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveSocketDataUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.navigation.Schedulers;

public final class DoubtSessionsViewModelFactory implements Factory<DoubtSessionsViewModel> {

	private final Provider<Schedulers> schedulerProvider;
	/**
	 * The five providers from here down to doubtSessionRepository have repository names but supply
	 * use cases. Follow each one to its setter in createDoubtSessionsViewModel to see which field
	 * it fills.
	 */
	private final Provider<FetchDocListUseCase> doubtRepository;
	private final Provider<SaveDocParamsUseCase> configRepository;
	private final Provider<GetDocCountUseCase> userRepository;
	private final Provider<IsOnboardingCompleteUseCase> authRepository;
	private final Provider<IsFcmNotRegisteredUseCase> doubtSessionRepository;
	private final Provider<ObserveSocketDataUseCase> socketConnectionUseCase;
	private final Provider<SocketRequestInteractor> previousSessionsUseCase;
	private final Provider<DoubtRequestInteractor> bookmarkSessionsUseCase;
	private final Provider<FetchDocsInteractor> bookmarkOnSessionUseCase;
	private final Provider<ObserveRecentDoubtsUseCase> onSessionStateChangedUseCase;
	private final Provider<DoubtSessionMapper> previousDoubtToDoubtSessionMapper;

	/**
	 * Stores the providers without calling them, so nothing is resolved until get().
	 */
	public DoubtSessionsViewModelFactory(Provider<Schedulers> schedulerProvider, Provider<FetchDocListUseCase> doubtRepository, Provider<SaveDocParamsUseCase> configRepository, Provider<GetDocCountUseCase> userRepository, Provider<IsOnboardingCompleteUseCase> authRepository, Provider<IsFcmNotRegisteredUseCase> doubtSessionRepository, Provider<ObserveSocketDataUseCase> socketConnectionUseCase, Provider<SocketRequestInteractor> previousSessionsUseCase, Provider<DoubtRequestInteractor> bookmarkSessionsUseCase, Provider<FetchDocsInteractor> bookmarkOnSessionUseCase, Provider<ObserveRecentDoubtsUseCase> onSessionStateChangedUseCase, Provider<DoubtSessionMapper> previousDoubtToDoubtSessionMapper) {
		this.schedulerProvider = schedulerProvider;
		this.doubtRepository = doubtRepository;
		this.configRepository = configRepository;
		this.userRepository = userRepository;
		this.authRepository = authRepository;
		this.doubtSessionRepository = doubtSessionRepository;
		this.socketConnectionUseCase = socketConnectionUseCase;
		this.previousSessionsUseCase = previousSessionsUseCase;
		this.bookmarkSessionsUseCase = bookmarkSessionsUseCase;
		this.bookmarkOnSessionUseCase = bookmarkOnSessionUseCase;
		this.onSessionStateChangedUseCase = onSessionStateChangedUseCase;
		this.previousDoubtToDoubtSessionMapper = previousDoubtToDoubtSessionMapper;
	}

	@Override
	public DoubtSessionsViewModel get() {
		return createDoubtSessionsViewModel();
	}

	/**
	 * The view model is constructed first because every setter needs the instance. The
	 * HomeViewModelMembersInjector setters only assign fields, so their order among themselves
	 * does not matter.
	 */
	public DoubtSessionsViewModel createDoubtSessionsViewModel() {
		DoubtSessionsViewModel viewModel = new DoubtSessionsViewModel(schedulerProvider.get());
		// The pairings differ by name: doubtRepository fills the GetAppVersion setter,
		// configRepository SetAppVersions, userRepository LastVersionCheck, authRepository
		// IsLoggedIn, and doubtSessionRepository IsFcmRegister.
		UseCaseInjector.setGetAppVersionUseCase(viewModel, doubtRepository.get());
		UseCaseInjector.setSetAppVersionsUseCase(viewModel, configRepository.get());
		UseCaseInjector.setLastVersionCheckUseCase(viewModel, userRepository.get());
		UseCaseInjector.setIsLoggedInUseCase(viewModel, authRepository.get());
		UseCaseInjector.setIsFcmRegisterUseCase(viewModel, doubtSessionRepository.get());
		SocketStateUseCaseInjector.setObserveSocketDataUseCase(viewModel, socketConnectionUseCase.get());
		// These five fill the public fields that loadSessions, toggleBookmark and
		// observeSessionStateChanges dereference, so the view model must not be used before this
		// method returns.
		HomeViewModelMembersInjector.setPreviousSessionsUseCase(viewModel, previousSessionsUseCase.get());
		HomeViewModelMembersInjector.setBookmarkSessionsUseCase(viewModel, bookmarkSessionsUseCase.get());
		HomeViewModelMembersInjector.setBookmarkOnSessionUseCase(viewModel, bookmarkOnSessionUseCase.get());
		HomeViewModelMembersInjector.setOnSessionStateChangedUseCase(viewModel, onSessionStateChangedUseCase.get());
		HomeViewModelMembersInjector.setPreviousDoubtToDoubtSessionMapper(viewModel, previousDoubtToDoubtSessionMapper.get());
		return viewModel;
	}

	/**
	 * Forwards the twelve providers to the constructor in the same order and calls none of them.
	 */
	public static DoubtSessionsViewModelFactory create(Provider<Schedulers>  schedulerProvider,
			                                        Provider<FetchDocListUseCase> doubtRepository,
			                                        Provider<SaveDocParamsUseCase> configRepository,
			                                        Provider<GetDocCountUseCase> userRepository,
			                                        Provider<IsOnboardingCompleteUseCase> authRepository,
			                                        Provider<IsFcmNotRegisteredUseCase> doubtSessionRepository,
			                                        Provider<ObserveSocketDataUseCase>  socketConnectionUseCase,
			                                        Provider<SocketRequestInteractor>  previousSessionsUseCase,
			                                        Provider<DoubtRequestInteractor>  bookmarkSessionsUseCase,
			                                        Provider<FetchDocsInteractor>  bookmarkOnSessionUseCase,
			                                        Provider<ObserveRecentDoubtsUseCase>  onSessionStateChangedUseCase,
			                                        Provider<DoubtSessionMapper>  previousDoubtToDoubtSessionMapper) {
		return new DoubtSessionsViewModelFactory( schedulerProvider,  doubtRepository,  configRepository,  userRepository,
				 authRepository,  doubtSessionRepository,  socketConnectionUseCase,
				 previousSessionsUseCase,  bookmarkSessionsUseCase,  bookmarkOnSessionUseCase,
				 onSessionStateChangedUseCase,  previousDoubtToDoubtSessionMapper);
	}

}
