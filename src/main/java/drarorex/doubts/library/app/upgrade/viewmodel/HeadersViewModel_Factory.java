/*
 * Dagger factory that builds HeadersViewModel. It calls the constructor with the schedulers and
 * the access-token use case, which already starts the token request. It then passes five use cases
 * to the base class through UseCaseInjector, and gson and userStore through
 * HeadersViewModel_MembersInjector. Each get builds a fresh instance and reads each provider once.
 */
package drarorex.doubts.library.app.upgrade.viewmodel;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.app.base.UseCaseInjector;
import drarorex.doubts.library.domain.docupload.FetchDocListUseCase;
import drarorex.doubts.library.domain.docupload.GetDocCountUseCase;
import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.doubts.library.domain.docupload.SaveDocParamsUseCase;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.domain.interactor.onboarding.usecases.GetStringUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.navigation.Schedulers;

public final class HeadersViewModel_Factory implements Factory {
   private final Provider<Schedulers> schedulerProvider;
   /**
    * Supplies the GetStringUseCase that the constructor uses to request the access token.
    */
   private final Provider<GetStringUseCase> accessTokenUseCaseProviderSource;
   /**
    * Supplies the FetchDocListUseCase that is passed to setGetAppVersionUseCase.
    */
   private final Provider<FetchDocListUseCase> upgradeModuleUseCaseProvider;
   private final Provider<SaveDocParamsUseCase> docUseCaseProvider;
   private final Provider<GetDocCountUseCase> userUseCaseProvider;
   private final Provider<IsOnboardingCompleteUseCase> onboardingUseCaseProvider;
   /**
    * Supplies the IsFcmNotRegisteredUseCase for setIsFcmRegisterUseCase. It is not the token
    * source, which is accessTokenUseCaseProviderSource.
    */
   private final Provider<IsFcmNotRegisteredUseCase> accessTokenUseCaseProvider;
   private final Provider<Gson> gsonProvider;
   /**
    * Supplies the PreferenceDataHelper that ends up in the userStore field.
    */
   private final Provider<PreferenceDataHelper> paymentFlowRepositoryProvider;

   @Override
   public Object get() {
      return this.createHeadersViewModel();
   }

   public HeadersViewModel createHeadersViewModel() {
      // Building the instance already starts the token request, because the constructor calls
      // getHeaders.
      HeadersViewModel instance = new HeadersViewModel(this.schedulerProvider.get(), this.accessTokenUseCaseProviderSource.get());
      UseCaseInjector.setGetAppVersionUseCase(instance, this.upgradeModuleUseCaseProvider.get());
      UseCaseInjector.setSetAppVersionsUseCase(instance, this.docUseCaseProvider.get());
      UseCaseInjector.setLastVersionCheckUseCase(instance, this.userUseCaseProvider.get());
      UseCaseInjector.setIsLoggedInUseCase(instance, this.onboardingUseCaseProvider.get());
      UseCaseInjector.setIsFcmRegisterUseCase(instance, this.accessTokenUseCaseProvider.get());
      // Gson is set only here, after construction, so it is still null while the constructor runs.
      HeadersViewModel_MembersInjector.setGson(instance, this.gsonProvider.get());
      HeadersViewModel_MembersInjector.setUserStore(instance, this.paymentFlowRepositoryProvider.get());
      return instance;
   }

   /**
    * Takes the nine providers in the constructor's order and passes them through positionally.
    */
   public static HeadersViewModel_Factory create(Provider<Schedulers> schedulerProvider, Provider<GetStringUseCase> accessTokenUseCaseProviderSource, Provider<FetchDocListUseCase> upgradeModuleUseCaseProvider, Provider<SaveDocParamsUseCase> docUseCaseProvider, Provider<GetDocCountUseCase> userUseCaseProvider, Provider<IsOnboardingCompleteUseCase> onboardingUseCaseProvider, Provider<IsFcmNotRegisteredUseCase> accessTokenUseCaseProvider, Provider<Gson> gsonProvider, Provider<PreferenceDataHelper> paymentFlowRepositoryProvider) {
      return new HeadersViewModel_Factory(schedulerProvider, accessTokenUseCaseProviderSource, upgradeModuleUseCaseProvider, docUseCaseProvider, userUseCaseProvider, onboardingUseCaseProvider, accessTokenUseCaseProvider, gsonProvider, paymentFlowRepositoryProvider);
   }

   public HeadersViewModel_Factory(Provider<Schedulers> schedulerProvider, Provider<GetStringUseCase> accessTokenUseCaseProviderSource, Provider<FetchDocListUseCase> upgradeModuleUseCaseProvider, Provider<SaveDocParamsUseCase> docUseCaseProvider, Provider<GetDocCountUseCase> userUseCaseProvider, Provider<IsOnboardingCompleteUseCase> onboardingUseCaseProvider, Provider<IsFcmNotRegisteredUseCase> accessTokenUseCaseProvider, Provider<Gson> gsonProvider, Provider<PreferenceDataHelper> paymentFlowRepositoryProvider) {
      this.schedulerProvider = schedulerProvider;
      this.accessTokenUseCaseProviderSource = accessTokenUseCaseProviderSource;
      this.upgradeModuleUseCaseProvider = upgradeModuleUseCaseProvider;
      this.docUseCaseProvider = docUseCaseProvider;
      this.userUseCaseProvider = userUseCaseProvider;
      this.onboardingUseCaseProvider = onboardingUseCaseProvider;
      this.accessTokenUseCaseProvider = accessTokenUseCaseProvider;
      this.gsonProvider = gsonProvider;
      this.paymentFlowRepositoryProvider = paymentFlowRepositoryProvider;
   }
}
