/*
 * Builds a new OnboardingViewModel on each get() call from five injected providers. Three
 * providers feed the constructor. The session manager and Gson are then set on the finished
 * instance by two static injectors, so those members are filled only after the constructor has
 * returned. The static create method wraps the same constructor.
 */
package drarorex.library.app.onboarding.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.app.school.presenter.SchoolSearchMembersInjector;
import drarorex.library.base.SessionManager;
import drarorex.library.domain.interactor.school.contract.OnboardingUseCases;
import drarorex.library.domain.interactor.onboarding.repository.OnboardingRepository;
import drarorex.library.navigation.Schedulers;

public final class OnBoardingPresenterFactory implements Factory<OnboardingViewModel> {
  private final Provider<Schedulers> schedulerProvider;

  private final Provider<OnboardingRepository> onboardingUseCase;

  private final Provider<OnboardingUseCases> syllabusUseCase;

  private final Provider<SessionManager> preferences;

  private final Provider<Gson> gson;

  public OnBoardingPresenterFactory(
      Provider<Schedulers> schedulerProvider,
      Provider<OnboardingRepository> onboardingUseCase,
      Provider<OnboardingUseCases> syllabusUseCase,
      Provider<SessionManager> preferences,
      Provider<Gson> gson) {
    this.schedulerProvider = schedulerProvider;
    this.onboardingUseCase = onboardingUseCase;
    this.syllabusUseCase = syllabusUseCase;
    this.preferences = preferences;
    this.gson = gson;
  }

  @Override
  public OnboardingViewModel get() {
    // Each call draws fresh values from every provider and returns a separate instance; nothing is
    // cached in this factory.
    OnboardingViewModel instance = new OnboardingViewModel(schedulerProvider.get(), onboardingUseCase.get(), syllabusUseCase.get());
    // Field injection has to follow construction because it writes into the instance the
    // constructor just produced. Code running inside the constructor therefore cannot yet see the
    // session manager or Gson.
    SchoolSearchMembersInjector.injectBaseSessionManager(instance, preferences.get());
    OnBoardingInjector.injectGson(instance, gson.get());
    return instance;
  }

  public static OnBoardingPresenterFactory create(
      Provider<Schedulers> schedulerProvider,
      Provider<OnboardingRepository> onboardingUseCase,
      Provider<OnboardingUseCases> syllabusUseCase,
      Provider<SessionManager> preferences,
      Provider<Gson> gson) {
    return new OnBoardingPresenterFactory(schedulerProvider, onboardingUseCase, syllabusUseCase, preferences, gson);
  }
}
