/*
 * Dagger factory that builds a fully wired LiveChatViewModel from nine providers. createPresenter
 * calls the constructor with schedulers and chat use cases, then fills the remaining use cases and
 * Gson through static injector helpers, so the object is complete only once all seven setters have
 * run. Each get() pulls from every provider again and returns a new view model, so any sharing
 * depends on how the providers themselves are scoped.
 */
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

public final class ChatPresenterFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ChatUseCases> chatProvider;
    private final javax.inject.Provider<FetchDocListUseCase> contentProvider;
    private final javax.inject.Provider<GetDocCountUseCase> domainProvider;
    private final javax.inject.Provider<Gson> gsonProvider;
    private final javax.inject.Provider<Schedulers> libraryProvider;
    private final javax.inject.Provider<IsFcmNotRegisteredUseCase> interactorProvider;
    private final javax.inject.Provider<IsOnboardingCompleteUseCase> onboardingProvider;
    private final javax.inject.Provider<SaveDocParamsUseCase> repositoryProvider;
    private final javax.inject.Provider<ObserveSocketDataUseCase> socketProvider;

    public LiveChatViewModel createPresenter() {
        LiveChatViewModel liveChatViewModel = new LiveChatViewModel(this.libraryProvider.get(), this.chatProvider.get());
        // Each setter is paired with a provider by type, not by name: the doc-list use case goes
        // to setGetAppVersionUseCase and the save-params use case to setSetAppVersionsUseCase, so
        // changing a pairing means checking the setter's parameter type.
        UseCaseInjector.setGetAppVersionUseCase(liveChatViewModel, this.contentProvider.get());
        UseCaseInjector.setSetAppVersionsUseCase(liveChatViewModel, this.repositoryProvider.get());
        UseCaseInjector.setLastVersionCheckUseCase(liveChatViewModel, this.domainProvider.get());
        UseCaseInjector.setIsLoggedInUseCase(liveChatViewModel, this.onboardingProvider.get());
        UseCaseInjector.setIsFcmRegisterUseCase(liveChatViewModel, this.interactorProvider.get());
        SocketStateUseCaseInjector.setObserveSocketDataUseCase(liveChatViewModel, this.socketProvider.get());
        ChatMembersInjector.injectGson(liveChatViewModel, this.gsonProvider.get());
        return liveChatViewModel;
    }

    /**
     * Arguments are positional, and their order differs from the field declarations: 3 is
     * doc-list, 4 save-params, 5 doc-count, 6 onboarding, 7 FCM, 8 socket and 9 Gson. The generic
     * types are all distinct, so a swapped pair does not compile.
     */
    public ChatPresenterFactory(javax.inject.Provider<Schedulers> provider, javax.inject.Provider<ChatUseCases> provider2, javax.inject.Provider<FetchDocListUseCase> provider3, javax.inject.Provider<SaveDocParamsUseCase> provider4, javax.inject.Provider<GetDocCountUseCase> provider5, javax.inject.Provider<IsOnboardingCompleteUseCase> provider6, javax.inject.Provider<IsFcmNotRegisteredUseCase> provider7, javax.inject.Provider<ObserveSocketDataUseCase> provider8, javax.inject.Provider<Gson> provider9) {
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

    /**
     * Static entry point that forwards to the constructor in the same positional order.
     */
    public static ChatPresenterFactory create(javax.inject.Provider<Schedulers> provider, javax.inject.Provider<ChatUseCases> provider2, javax.inject.Provider<FetchDocListUseCase> provider3, javax.inject.Provider<SaveDocParamsUseCase> provider4, javax.inject.Provider<GetDocCountUseCase> provider5, javax.inject.Provider<IsOnboardingCompleteUseCase> provider6, javax.inject.Provider<IsFcmNotRegisteredUseCase> provider7, javax.inject.Provider<ObserveSocketDataUseCase> provider8, javax.inject.Provider<Gson> provider9) {
        return new ChatPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    @Override
    public Object get() {
        // Implements the raw Factory interface, so the static type is Object even though the value
        // is always a new LiveChatViewModel.
        return createPresenter();
    }
}
