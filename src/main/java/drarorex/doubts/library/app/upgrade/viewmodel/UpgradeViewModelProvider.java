/*
 * Dagger factory that builds a fully wired UpgradeViewModel on every get call. It holds one
 * Provider per dependency. newUpgradeViewModel passes the schedulers and Gson to the constructor,
 * hands five use cases to the base-class setters in UseCaseInjector, then sets the referral and
 * plans use cases through UpgradeViewModelMembersInjector. Nothing is cached, so each call yields
 * a new view model with freshly requested dependencies.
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
import drarorex.doubts.library.domain.interactors2.DoubtModulesInteractor;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.domain.interactor.referral.ReferralBannerUseCase;
import drarorex.library.navigation.Schedulers;

/**
 * Implements Dagger's raw Factory type, so get returns Object and callers must cast the result to
 * UpgradeViewModel.
 */
public final class UpgradeViewModelProvider implements Factory {
  private final Provider<Schedulers> schedulerProviderField;

  private final Provider<Gson> gsonProvider;

  /**
   * These five providers are paired with UseCaseInjector setters by position in
   * newUpgradeViewModel; for example, repositoryProvider supplies setGetAppVersionUseCase.
   */
  private final Provider<FetchDocListUseCase> repositoryProvider;

  private final Provider<SaveDocParamsUseCase> configProvider;

  private final Provider<GetDocCountUseCase> userProvider;

  private final Provider<IsOnboardingCompleteUseCase> onboardingUseCaseProvider;

  private final Provider<IsFcmNotRegisteredUseCase> upgradeUseCaseProvider;

  private final Provider<ReferralBannerUseCase> shouldShowReferBannerUseCaseProvider;

  private final Provider<DoubtModulesInteractor> upgradePlansDetailsUseCaseProvider;

  public UpgradeViewModelProvider(Provider<Schedulers> schedulerProviderField,
      Provider<Gson> gsonProvider, Provider<FetchDocListUseCase> repositoryProvider,
      Provider<SaveDocParamsUseCase> configProvider, Provider<GetDocCountUseCase> userProvider,
      Provider<IsOnboardingCompleteUseCase> onboardingUseCaseProvider,
      Provider<IsFcmNotRegisteredUseCase> upgradeUseCaseProvider,
      Provider<ReferralBannerUseCase> shouldShowReferBannerUseCaseProvider,
      Provider<DoubtModulesInteractor> upgradePlansDetailsUseCaseProvider) {
    this.schedulerProviderField = schedulerProviderField;
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.userProvider = userProvider;
    this.onboardingUseCaseProvider = onboardingUseCaseProvider;
    this.upgradeUseCaseProvider = upgradeUseCaseProvider;
    this.shouldShowReferBannerUseCaseProvider = shouldShowReferBannerUseCaseProvider;
    this.upgradePlansDetailsUseCaseProvider = upgradePlansDetailsUseCaseProvider;
  }

  /**
   * Delegates so that every request builds a new instance; no scoping is applied here.
   */
  @Override
  public Object get() {
    return newUpgradeViewModel();
  }

  public UpgradeViewModel newUpgradeViewModel() {
    // Constructor dependencies come first, because the setters below need an existing instance.
    UpgradeViewModel instance = new UpgradeViewModel(schedulerProviderField.get(), gsonProvider.get());
    // Set after construction, so the constructor cannot see these use cases, which only the
    // base-class setters assign.
    UseCaseInjector.setGetAppVersionUseCase(instance, repositoryProvider.get());
    UseCaseInjector.setSetAppVersionsUseCase(instance, configProvider.get());
    UseCaseInjector.setLastVersionCheckUseCase(instance, userProvider.get());
    UseCaseInjector.setIsLoggedInUseCase(instance, onboardingUseCaseProvider.get());
    UseCaseInjector.setIsFcmRegisterUseCase(instance, upgradeUseCaseProvider.get());
    // Each Provider.get here may return a new or a shared object, depending on how the graph binds
    // that type.
    UpgradeViewModelMembersInjector.injectShouldShowReferBannerUseCase(instance, shouldShowReferBannerUseCaseProvider.get());
    UpgradeViewModelMembersInjector.injectGetUpgradePlansDetailsUseCase(instance, upgradePlansDetailsUseCaseProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same nine providers in the same order and
   * adding no checks.
   */
  public static UpgradeViewModelProvider create(Provider<Schedulers> schedulerProviderField,
      Provider<Gson> gsonProvider, Provider<FetchDocListUseCase> repositoryProvider,
      Provider<SaveDocParamsUseCase> configProvider, Provider<GetDocCountUseCase> userProvider,
      Provider<IsOnboardingCompleteUseCase> onboardingUseCaseProvider,
      Provider<IsFcmNotRegisteredUseCase> upgradeUseCaseProvider,
      Provider<ReferralBannerUseCase> shouldShowReferBannerUseCaseProvider,
      Provider<DoubtModulesInteractor> upgradePlansDetailsUseCaseProvider) {
    return new UpgradeViewModelProvider(schedulerProviderField, gsonProvider, repositoryProvider, configProvider, userProvider, onboardingUseCaseProvider, upgradeUseCaseProvider, shouldShowReferBannerUseCaseProvider, upgradePlansDetailsUseCaseProvider);
  }
}
