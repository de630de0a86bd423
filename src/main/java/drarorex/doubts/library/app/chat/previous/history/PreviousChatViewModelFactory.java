/*
 * Dagger Factory that builds a PreviousChatViewModel from ten Providers. It first constructs the
 * model with the Schedulers, then fills the base-class use cases through UseCaseInjector and
 * SocketStateUseCaseInjector, and finally the three chat use cases through
 * PreviousChatMembersInjector. Every call to get asks each provider again and returns a new model
 * holding whatever instances the providers hand out. A field's type, not its name, tells what it
 * supplies: doubtRepository, for example, holds a FetchDocListUseCase that is passed to
 * setGetAppVersionUseCase.
 */
package drarorex.doubts.library.app.chat.previous.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.app.base.SocketStateUseCaseInjector;
import drarorex.doubts.library.app.base.UseCaseInjector;
import drarorex.doubts.library.domain.docfetch.DocFetchInteractor;
import drarorex.doubts.library.domain.docupload.FetchDocListUseCase;
import drarorex.doubts.library.domain.docupload.GetDocCountUseCase;
import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.doubts.library.domain.docupload.SaveDocParamsUseCase;
import drarorex.doubts.library.domain.home.interactors.FetchDocsInteractor;
import drarorex.doubts.library.domain.socket.usecases.FetchDoubtListUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveSocketDataUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.navigation.Schedulers;

public final class PreviousChatViewModelFactory implements Factory {private final Provider<Schedulers> schedulerProvider;

    /**
     * This provider and the next four feed the UseCaseInjector setters, one each, in declaration
     * order.
     */
    private final Provider<FetchDocListUseCase> doubtRepository;

    private final Provider<SaveDocParamsUseCase> userRepository;

    private final Provider<GetDocCountUseCase> sessionRepository;

    private final Provider<IsOnboardingCompleteUseCase> onboardingDataUseCase;

    private final Provider<IsFcmNotRegisteredUseCase> messageRepository;

    /**
     * Feeds SocketStateUseCaseInjector.
     */
    private final Provider<ObserveSocketDataUseCase> socketManager;

    /**
     * This provider and the next two end up in the view model's public use-case fields through
     * PreviousChatMembersInjector.
     */
    private final Provider<DocFetchInteractor> getQuestionSolutionUseCase;

    private final Provider<FetchDoubtListUseCase> getSessionMessagesUseCase;

    private final Provider<FetchDocsInteractor> setBookmarkOnSessionUseCase;

    @Override
    public Object get() {
        // Returns the concrete model as Object to satisfy the raw Factory interface.
        return this.createPreviousChatViewModel();
    }

    public PreviousChatViewModel createPreviousChatViewModel() {
        // The constructor takes only Schedulers; every other dependency is set afterwards, so the
        // model is incomplete until the last setter below has run.
        PreviousChatViewModel previousChatViewModel=new PreviousChatViewModel(this.schedulerProvider.get());
        UseCaseInjector.setGetAppVersionUseCase(previousChatViewModel, this.doubtRepository.get());
        UseCaseInjector.setSetAppVersionsUseCase(previousChatViewModel, this.userRepository.get());
        UseCaseInjector.setLastVersionCheckUseCase(previousChatViewModel, this.sessionRepository.get());
        UseCaseInjector.setIsLoggedInUseCase(previousChatViewModel, this.onboardingDataUseCase.get());
        UseCaseInjector.setIsFcmRegisterUseCase(previousChatViewModel, this.messageRepository.get());
        SocketStateUseCaseInjector.setObserveSocketDataUseCase(previousChatViewModel, this.socketManager.get());
        PreviousChatMembersInjector.setGetQuestionSolutionUseCase(previousChatViewModel, this.getQuestionSolutionUseCase.get());
        PreviousChatMembersInjector.setGetSessionMessagesUseCase(previousChatViewModel, this.getSessionMessagesUseCase.get());
        PreviousChatMembersInjector.setSetBookmarkOnSessionUseCase(previousChatViewModel, this.setBookmarkOnSessionUseCase.get());
        return previousChatViewModel;
    }
    /**
     * Static creation path with the same parameter order as the constructor.
     */
    public static PreviousChatViewModelFactory create(Provider<Schedulers> schedulerProvider, Provider<FetchDocListUseCase> doubtRepository, Provider<SaveDocParamsUseCase> userRepository, Provider<GetDocCountUseCase> sessionRepository, Provider<IsOnboardingCompleteUseCase> onboardingDataUseCase, Provider<IsFcmNotRegisteredUseCase> messageRepository, Provider<ObserveSocketDataUseCase> socketManager, Provider<DocFetchInteractor> getQuestionSolutionUseCase, Provider<FetchDoubtListUseCase> getSessionMessagesUseCase, Provider<FetchDocsInteractor> setBookmarkOnSessionUseCase) {
        return new PreviousChatViewModelFactory(schedulerProvider, doubtRepository, userRepository, sessionRepository, onboardingDataUseCase, messageRepository, socketManager, getQuestionSolutionUseCase, getSessionMessagesUseCase, setBookmarkOnSessionUseCase);
    }

    /**
     * Only stores the providers without calling them, so no dependency is resolved until get.
     */
    public PreviousChatViewModelFactory(Provider<Schedulers> schedulerProvider, Provider<FetchDocListUseCase> doubtRepository, Provider<SaveDocParamsUseCase> userRepository, Provider<GetDocCountUseCase> sessionRepository, Provider<IsOnboardingCompleteUseCase> onboardingDataUseCase, Provider<IsFcmNotRegisteredUseCase> messageRepository, Provider<ObserveSocketDataUseCase> socketManager, Provider<DocFetchInteractor> getQuestionSolutionUseCase, Provider<FetchDoubtListUseCase> getSessionMessagesUseCase, Provider<FetchDocsInteractor> setBookmarkOnSessionUseCase) {
        this.schedulerProvider=schedulerProvider;
        this.doubtRepository=doubtRepository;
        this.userRepository=userRepository;
        this.sessionRepository=sessionRepository;
        this.onboardingDataUseCase=onboardingDataUseCase;
        this.messageRepository=messageRepository;
        this.socketManager=socketManager;
        this.getQuestionSolutionUseCase=getQuestionSolutionUseCase;
        this.getSessionMessagesUseCase=getSessionMessagesUseCase;
        this.setBookmarkOnSessionUseCase=setBookmarkOnSessionUseCase;
    }}
