package drarorex.doubts.library.app.chat.live.viewmodel;

import com.google.gson.Gson;

import drarorex.doubts.library.app.base.SocketStateUseCaseInjector;
import drarorex.doubts.library.app.base.UseCaseInjector;
import drarorex.doubts.library.app.chat.live.injection.ChatUseCases;
import drarorex.doubts.library.domain.docupload.FetchDocListUseCase;
import drarorex.doubts.library.domain.docupload.GetDocCountUseCase;
import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.doubts.library.domain.docupload.SaveDocParamsUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveSocketDataUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.navigation.Schedulers;

/**
 * Every call builds a new LiveChatViewModel; nothing is cached between calls.
 */
public final class ChatPresenterFactory implements dagger.a.d_2 {
    private final javax.a.a_2<ChatUseCases> chatProvider;
    private final javax.a.a_2<FetchDocListUseCase> contentProvider;
    private final javax.a.a_2<GetDocCountUseCase> domainProvider;
    private final javax.a.a_2<Gson> gsonProvider;
    private final javax.a.a_2<Schedulers> libraryProvider;
    private final javax.a.a_2<IsFcmNotRegisteredUseCase> interactorProvider;
    private final javax.a.a_2<IsOnboardingCompleteUseCase> onboardingProvider;
    private final javax.a.a_2<SaveDocParamsUseCase> repositoryProvider;
    private final javax.a.a_2<ObserveSocketDataUseCase> socketProvider;

    public LiveChatViewModel createPresenter() {
        // Only the schedulers and chat use cases go through the constructor. The rest are set
        // afterwards, so they are still unset while the constructor runs.
        LiveChatViewModel liveChatViewModel = new LiveChatViewModel(this.libraryProvider.a(), this.chatProvider.a());
        UseCaseInjector.setGetAppVersionUseCase(liveChatViewModel, this.contentProvider.a());
        UseCaseInjector.setSetAppVersionsUseCase(liveChatViewModel, this.repositoryProvider.a());
        UseCaseInjector.setLastVersionCheckUseCase(liveChatViewModel, this.domainProvider.a());
        UseCaseInjector.setIsLoggedInUseCase(liveChatViewModel, this.onboardingProvider.a());
        UseCaseInjector.setIsFcmRegisterUseCase(liveChatViewModel, this.interactorProvider.a());
        SocketStateUseCaseInjector.setObserveSocketDataUseCase(liveChatViewModel, this.socketProvider.a());
        // Gson is set last, so nothing that needs it may run before createPresenter returns.
        ChatMembersInjector.injectGson(liveChatViewModel, this.gsonProvider.a());
        return liveChatViewModel;
    }

    /**
     * The parameter order differs from the field order. Callers must pass schedulers, chat use
     * cases, doc list, save params, doc count, onboarding, FCM, socket and Gson, in that order.
     */
    public ChatPresenterFactory(javax.a.a_2<Schedulers> provider, javax.a.a_2<ChatUseCases> provider2, javax.a.a_2<FetchDocListUseCase> provider3, javax.a.a_2<SaveDocParamsUseCase> provider4, javax.a.a_2<GetDocCountUseCase> provider5, javax.a.a_2<IsOnboardingCompleteUseCase> provider6, javax.a.a_2<IsFcmNotRegisteredUseCase> provider7, javax.a.a_2<ObserveSocketDataUseCase> provider8, javax.a.a_2<Gson> provider9) {
        this.libraryProvider = provider;
        this.chatProvider = provider2;
        this.contentProvider = provider3;
        this.repositoryProvider = provider4;
        this.domainProvider = provider5;
        this.onboardingProvider = provider6;
        this.interactorProvider = provider7;
        this.socketProvider = provider8;
        this.gsonProvider = provider9;
    }

    public static ChatPresenterFactory create(javax.a.a_2<Schedulers> provider, javax.a.a_2<ChatUseCases> provider2, javax.a.a_2<FetchDocListUseCase> provider3, javax.a.a_2<SaveDocParamsUseCase> provider4, javax.a.a_2<GetDocCountUseCase> provider5, javax.a.a_2<IsOnboardingCompleteUseCase> provider6, javax.a.a_2<IsFcmNotRegisteredUseCase> provider7, javax.a.a_2<ObserveSocketDataUseCase> provider8, javax.a.a_2<Gson> provider9) {
        return new ChatPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    @Override
    public Object a() {
        return createPresenter();
    }
}
