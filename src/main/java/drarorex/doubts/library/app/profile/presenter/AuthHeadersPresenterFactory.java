/*
 * Builds AuthHeadersPresenter instances from nine providers. Each get() call constructs a new
 * presenter. The scheduler and the access-token use case go to the constructor, five use cases are
 * then set through UseCaseInjector, and Gson and PreferenceDataHelper are set last through
 * AuthHeadersPresenterInjector. The static create method only wraps the constructor.
 */
package drarorex.doubts.library.app.profile.presenter;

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

/**
 * Implements the raw dagger Factory type, so get() is typed Object; createAuthHeadersPresenter
 * gives the typed result.
 */
public final class AuthHeadersPresenterFactory implements Factory {
  private final Provider<Schedulers> schedulerProvider;

  /**
   * Passed to the presenter constructor, which subscribes to it at once to fill the header map.
   */
  private final Provider<GetStringUseCase> getAccessTokenUseCase;

  /**
   * This provider and the next four feed the UseCaseInjector setters in
   * createAuthHeadersPresenter, paired by position as written there.
   */
  private final Provider<FetchDocListUseCase> getAppVersionUseCase;

  private final Provider<SaveDocParamsUseCase> setAppVersionsUseCase;

  private final Provider<GetDocCountUseCase> lastVersionCheckUseCase;

  private final Provider<IsOnboardingCompleteUseCase> isLoggedInUseCase;

  private final Provider<IsFcmNotRegisteredUseCase> isFcmRegisterUseCase;

  /**
   * Used only after construction, through AuthHeadersPresenterInjector, like preferences below.
   */
  private final Provider<Gson> gson;

  private final Provider<PreferenceDataHelper> preferences;

  public AuthHeadersPresenterFactory(Provider<Schedulers> schedulerProvider,
      Provider<GetStringUseCase> getAccessTokenUseCase,
      Provider<FetchDocListUseCase> getAppVersionUseCase,
      Provider<SaveDocParamsUseCase> setAppVersionsUseCase,
      Provider<GetDocCountUseCase> lastVersionCheckUseCase,
      Provider<IsOnboardingCompleteUseCase> isLoggedInUseCase,
      Provider<IsFcmNotRegisteredUseCase> isFcmRegisterUseCase, Provider<Gson> gson,
      Provider<PreferenceDataHelper> preferences) {
    this.schedulerProvider = schedulerProvider;
    this.getAccessTokenUseCase = getAccessTokenUseCase;
    this.getAppVersionUseCase = getAppVersionUseCase;
    this.setAppVersionsUseCase = setAppVersionsUseCase;
    this.lastVersionCheckUseCase = lastVersionCheckUseCase;
    this.isLoggedInUseCase = isLoggedInUseCase;
    this.isFcmRegisterUseCase = isFcmRegisterUseCase;
    this.gson = gson;
    this.preferences = preferences;
  }

  /**
   * Creates a fresh presenter on every call; nothing is cached in this factory.
   */
  @Override
  public Object get() {
    return createAuthHeadersPresenter();
  }

  public AuthHeadersPresenter createAuthHeadersPresenter() {
    // The constructor already runs loadHeaders before any of the setters below, so that call sees
    // gson and preferences still null.
    AuthHeadersPresenter instance = new AuthHeadersPresenter(schedulerProvider.get(), getAccessTokenUseCase.get());
    // Each provider's get() is called once per presenter, in the order written here.
    UseCaseInjector.setGetAppVersionUseCase(instance, getAppVersionUseCase.get());
    UseCaseInjector.setSetAppVersionsUseCase(instance, setAppVersionsUseCase.get());
    UseCaseInjector.setLastVersionCheckUseCase(instance, lastVersionCheckUseCase.get());
    UseCaseInjector.setIsLoggedInUseCase(instance, isLoggedInUseCase.get());
    UseCaseInjector.setIsFcmRegisterUseCase(instance, isFcmRegisterUseCase.get());
    AuthHeadersPresenterInjector.injectGson(instance, gson.get());
    AuthHeadersPresenterInjector.injectPreferences(instance, preferences.get());
    return instance;
  }

  /**
   * Static entry point; it is the same as calling the constructor with these providers.
   */
  public static AuthHeadersPresenterFactory create(Provider<Schedulers> schedulerProvider,
      Provider<GetStringUseCase> getAccessTokenUseCase,
      Provider<FetchDocListUseCase> getAppVersionUseCase,
      Provider<SaveDocParamsUseCase> setAppVersionsUseCase,
      Provider<GetDocCountUseCase> lastVersionCheckUseCase,
      Provider<IsOnboardingCompleteUseCase> isLoggedInUseCase,
      Provider<IsFcmNotRegisteredUseCase> isFcmRegisterUseCase, Provider<Gson> gson,
      Provider<PreferenceDataHelper> preferences) {
    return new AuthHeadersPresenterFactory(schedulerProvider, getAccessTokenUseCase, getAppVersionUseCase, setAppVersionsUseCase, lastVersionCheckUseCase, isLoggedInUseCase, isFcmRegisterUseCase, gson, preferences);
  }
}
