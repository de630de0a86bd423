/*
 * Dagger factory that builds UpgradePlanDetailsViewModel. It calls the constructor with Gson, the schedulers
 * and the referral use case, then passes five use cases to the base class through UseCaseInjector
 * and four to the view model through UpgradeViewModel_MembersInjector. Every get call builds a
 * fresh view model and reads each provider once for that build. Injection must finish before any
 * request method runs, because the view model's use case fields are null until then.
 */
package drarorex.doubts.library.app.upgrade.viewmodel;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.app.base.UseCaseInjector;
import drarorex.doubts.library.domain.docupload.FetchDocListUseCase;
import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase;
import drarorex.doubts.library.domain.docupload.GetDocCountUseCase;
import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.doubts.library.domain.docupload.SaveDocParamsUseCase;
import drarorex.doubts.library.domain.interactors2.DoubtModulesInteractor;
import drarorex.doubts.library.domain.interactors2.PairStringInteractor;
import drarorex.doubts.library.domain.interactors2.PlanInteractor;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.domain.interactor.referral.ReferralBannerUseCase;
import drarorex.library.navigation.Schedulers;

public final class UpgradeViewModel_Factory implements Factory {
   /**
    * Providers are held unresolved and are read only inside createUpgradeViewModel, once per
    * build.
    */
   private final Provider<Gson> gsonProvider;
   private final Provider<Schedulers> schedulerProvider;
   private final Provider<ReferralBannerUseCase> referBannerUseCaseProvider;
   /**
    * The next five providers supply, in order, the values passed to setGetAppVersionUseCase,
    * setSetAppVersionsUseCase, setLastVersionCheckUseCase, setIsLoggedInUseCase and
    * setIsFcmRegisterUseCase. The build method decides these pairings, not the field names.
    */
   private final Provider<FetchDocListUseCase> moduleUseCaseProvider;
   private final Provider<SaveDocParamsUseCase> docUseCaseProvider;
   private final Provider<GetDocCountUseCase> userUseCaseProvider;
   private final Provider<IsOnboardingCompleteUseCase> onboardingUseCaseProvider;
   private final Provider<IsFcmNotRegisteredUseCase> accessTokenUseCaseProvider;
   /**
    * These four feed the view model's own public use case fields.
    */
   private final Provider<GetDocConfigUseCase> docConfigUseCaseProvider;
   private final Provider<DoubtModulesInteractor> upgradePlansUseCaseProvider;
   private final Provider<PairStringInteractor> upgradeModuleUseCaseProvider;
   private final Provider<PlanInteractor> classValidationUseCaseProvider;

   @Override
   public Object get() {
      // Dagger calls get, which delegates to the typed build method.
      return this.createUpgradeViewModel();
   }

   public UpgradePlanDetailsViewModel createUpgradeViewModel() {
      // The constructor runs first, so nothing it does may rely on the injected use cases.
      UpgradePlanDetailsViewModel instance = new UpgradePlanDetailsViewModel(this.gsonProvider.get(), this.schedulerProvider.get(), this.referBannerUseCaseProvider.get());
      // Base-class use cases are set before the view model's own ones. Nothing in the view model
      // reads them during this step, so their relative order does not matter here.
      UseCaseInjector.setGetAppVersionUseCase(instance, this.moduleUseCaseProvider.get());
      UseCaseInjector.setSetAppVersionsUseCase(instance, this.docUseCaseProvider.get());
      UseCaseInjector.setLastVersionCheckUseCase(instance, this.userUseCaseProvider.get());
      UseCaseInjector.setIsLoggedInUseCase(instance, this.onboardingUseCaseProvider.get());
      UseCaseInjector.setIsFcmRegisterUseCase(instance, this.accessTokenUseCaseProvider.get());
      // Each of these setters is a plain field write on the new instance.
      UpgradeViewModel_MembersInjector.setDocConfigUseCase(instance, this.docConfigUseCaseProvider.get());
      UpgradeViewModel_MembersInjector.setUpgradePlansUseCase(instance, this.upgradePlansUseCaseProvider.get());
      UpgradeViewModel_MembersInjector.setUpgradeModuleForKlassYearUseCase(instance, this.upgradeModuleUseCaseProvider.get());
      UpgradeViewModel_MembersInjector.setClassValidationUseCase(instance, this.classValidationUseCaseProvider.get());
      return instance;
   }

   /**
    * Takes the twelve providers in the constructor's order and passes them through positionally,
    * so the order here must match the constructor exactly.
    */
   public static UpgradeViewModel_Factory create(Provider<Gson> gsonProvider, Provider<Schedulers> schedulerProvider, Provider<ReferralBannerUseCase> referBannerUseCaseProvider, Provider<FetchDocListUseCase> moduleUseCaseProvider, Provider<SaveDocParamsUseCase> docUseCaseProvider, Provider<GetDocCountUseCase> userUseCaseProvider, Provider<IsOnboardingCompleteUseCase> onboardingUseCaseProvider, Provider<IsFcmNotRegisteredUseCase> accessTokenUseCaseProvider, Provider<GetDocConfigUseCase> docConfigUseCaseProvider, Provider<DoubtModulesInteractor> upgradePlansUseCaseProvider, Provider<PairStringInteractor> upgradeModuleUseCaseProvider, Provider<PlanInteractor> classValidationUseCaseProvider) {
      return new UpgradeViewModel_Factory(gsonProvider, schedulerProvider, referBannerUseCaseProvider, moduleUseCaseProvider, docUseCaseProvider, userUseCaseProvider, onboardingUseCaseProvider, accessTokenUseCaseProvider, docConfigUseCaseProvider, upgradePlansUseCaseProvider, upgradeModuleUseCaseProvider, classValidationUseCaseProvider);
   }

   /**
    * Only stores the providers; none is resolved until get is called.
    */
   public UpgradeViewModel_Factory(Provider<Gson> gsonProvider, Provider<Schedulers> schedulerProvider, Provider<ReferralBannerUseCase> referBannerUseCaseProvider, Provider<FetchDocListUseCase> moduleUseCaseProvider, Provider<SaveDocParamsUseCase> docUseCaseProvider, Provider<GetDocCountUseCase> userUseCaseProvider, Provider<IsOnboardingCompleteUseCase> onboardingUseCaseProvider, Provider<IsFcmNotRegisteredUseCase> accessTokenUseCaseProvider, Provider<GetDocConfigUseCase> docConfigUseCaseProvider, Provider<DoubtModulesInteractor> upgradePlansUseCaseProvider, Provider<PairStringInteractor> upgradeModuleUseCaseProvider, Provider<PlanInteractor> classValidationUseCaseProvider) {
      this.gsonProvider = gsonProvider;
      this.schedulerProvider = schedulerProvider;
      this.referBannerUseCaseProvider = referBannerUseCaseProvider;
      this.moduleUseCaseProvider = moduleUseCaseProvider;
      this.docUseCaseProvider = docUseCaseProvider;
      this.userUseCaseProvider = userUseCaseProvider;
      this.onboardingUseCaseProvider = onboardingUseCaseProvider;
      this.accessTokenUseCaseProvider = accessTokenUseCaseProvider;
      this.docConfigUseCaseProvider = docConfigUseCaseProvider;
      this.upgradePlansUseCaseProvider = upgradePlansUseCaseProvider;
      this.upgradeModuleUseCaseProvider = upgradeModuleUseCaseProvider;
      this.classValidationUseCaseProvider = classValidationUseCaseProvider;
   }
}
