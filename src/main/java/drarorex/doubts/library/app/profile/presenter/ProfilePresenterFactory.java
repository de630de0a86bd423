/*
 * Builds ProfilePresenter instances from nine providers. Each get() call constructs a new
 * presenter with the scheduler. It then sets five base-class use cases through UseCaseInjector and
 * the three doc-config use cases through ProfilePresenterInjector. The static create method only
 * wraps the constructor.
 */
package drarorex.doubts.library.app.profile.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.app.base.UseCaseInjector;
import drarorex.doubts.library.domain.docupload.FetchDocConfigUseCase;
import drarorex.doubts.library.domain.docupload.FetchDocListUseCase;
import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase;
import drarorex.doubts.library.domain.docupload.GetDocCountUseCase;
import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.doubts.library.domain.docupload.SaveDocParamsUseCase;
import drarorex.doubts.library.domain.docupload.SwitchDocModeUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.navigation.Schedulers;

/**
 * Implements the raw dagger Factory type, so get() returns Object; createProfilePresenter gives
 * the typed result.
 */
public final class ProfilePresenterFactory implements Factory {
  private final Provider<Schedulers> schedulerProvider;

  /**
   * This provider and the next four go to the UseCaseInjector setters in createProfilePresenter,
   * paired by position as written there.
   */
  private final Provider<FetchDocListUseCase> profileUseCase;

  private final Provider<SaveDocParamsUseCase> getProfileUseCase;

  private final Provider<GetDocCountUseCase> logoutUseCase;

  private final Provider<IsOnboardingCompleteUseCase> getOnboardingUseCase;

  private final Provider<IsFcmNotRegisteredUseCase> getPreferencesUseCase;

  /**
   * This provider and the next two fill the public fields that loadDocConfig,
   * requestDocConfigFromApi and syncData read.
   */
  private final Provider<GetDocConfigUseCase> getDocConfigUseCase;

  private final Provider<FetchDocConfigUseCase> getDocConfigFromApiUseCase;

  private final Provider<SwitchDocModeUseCase> truncateTableUseCase;

  public ProfilePresenterFactory(Provider<Schedulers> schedulerProvider,
      Provider<FetchDocListUseCase> profileUseCase, Provider<SaveDocParamsUseCase> getProfileUseCase,
      Provider<GetDocCountUseCase> logoutUseCase,
      Provider<IsOnboardingCompleteUseCase> getOnboardingUseCase,
      Provider<IsFcmNotRegisteredUseCase> getPreferencesUseCase,
      Provider<GetDocConfigUseCase> getDocConfigUseCase,
      Provider<FetchDocConfigUseCase> getDocConfigFromApiUseCase,
      Provider<SwitchDocModeUseCase> truncateTableUseCase) {
    this.schedulerProvider = schedulerProvider;
    this.profileUseCase = profileUseCase;
    this.getProfileUseCase = getProfileUseCase;
    this.logoutUseCase = logoutUseCase;
    this.getOnboardingUseCase = getOnboardingUseCase;
    this.getPreferencesUseCase = getPreferencesUseCase;
    this.getDocConfigUseCase = getDocConfigUseCase;
    this.getDocConfigFromApiUseCase = getDocConfigFromApiUseCase;
    this.truncateTableUseCase = truncateTableUseCase;
  }

  /**
   * Builds a fresh presenter on each call; nothing is cached in this factory.
   */
  @Override
  public Object get() {
    return createProfilePresenter();
  }

  public ProfilePresenter createProfilePresenter() {
    // ProfilePresenter's own constructor only stores the scheduler, so all use cases are set below
    // before the instance is returned to any caller.
    ProfilePresenter instance = new ProfilePresenter(schedulerProvider.get());
    UseCaseInjector.setGetAppVersionUseCase(instance, profileUseCase.get());
    UseCaseInjector.setSetAppVersionsUseCase(instance, getProfileUseCase.get());
    UseCaseInjector.setLastVersionCheckUseCase(instance, logoutUseCase.get());
    UseCaseInjector.setIsLoggedInUseCase(instance, getOnboardingUseCase.get());
    UseCaseInjector.setIsFcmRegisterUseCase(instance, getPreferencesUseCase.get());
    // These three must be set before loadDocConfig or syncData runs, because those methods read
    // the fields with no null check.
    ProfilePresenterInjector.injectGetDocConfigUseCase(instance, getDocConfigUseCase.get());
    ProfilePresenterInjector.injectGetDocConfigFromApiUseCase(instance,
        getDocConfigFromApiUseCase.get());
    ProfilePresenterInjector.injectTruncateTableUseCase(instance, truncateTableUseCase.get());
    return instance;
  }

  /**
   * Static entry point; it is the same as calling the constructor with these providers.
   */
  public static ProfilePresenterFactory create(Provider<Schedulers> schedulerProvider,
      Provider<FetchDocListUseCase> profileUseCase, Provider<SaveDocParamsUseCase> getProfileUseCase,
      Provider<GetDocCountUseCase> logoutUseCase,
      Provider<IsOnboardingCompleteUseCase> getOnboardingUseCase,
      Provider<IsFcmNotRegisteredUseCase> getPreferencesUseCase,
      Provider<GetDocConfigUseCase> getDocConfigUseCase,
      Provider<FetchDocConfigUseCase> getDocConfigFromApiUseCase,
      Provider<SwitchDocModeUseCase> truncateTableUseCase) {
    return new ProfilePresenterFactory(schedulerProvider, profileUseCase, getProfileUseCase, logoutUseCase, getOnboardingUseCase, getPreferencesUseCase, getDocConfigUseCase, getDocConfigFromApiUseCase, truncateTableUseCase);
  }
}
