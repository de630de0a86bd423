/*
 * Stores Lazy handles into fields of OnboardingUseCaseProviderImpl, one static method per field.
 * OnboardingFactory calls them right after it constructs an instance, in order from injectFirst to
 * injectTwelfth. Each method is a single assignment with no checks, so a later call for the same
 * field replaces the earlier Lazy, and no use case is obtained until the instance calls get on the
 * stored handle.
 */
package drarorex.library.app.onboarding.usecases;

import dagger.Lazy;

import drarorex.library.domain.interactor.onboarding.usecases.ClassListUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FinishChangeClassUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FinishOnboardingPrimaryUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FinishOnboardingSecondaryUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FinishOnboardingUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetCurrentPlaceUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetOnboardingDataUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.StartOnboardingProvider;
import drarorex.library.domain.interactor.onboarding.usecases.StartOnboardingUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SubjectsUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SubmitOnboardingMapUseCase;
import drarorex.library.domain.interactor.syllabus.ChangeSyllabusUseCase;

public final class OnboardingMembersInjector {
  /**
   * The assignments need the target fields to be visible from this package, which binds this class
   * to the field names of OnboardingUseCaseProviderImpl; renaming a field there requires renaming
   * it here.
   */
  public static void injectFirst(OnboardingUseCaseProviderImpl instance,
      Lazy<StartOnboardingUseCase> startOnboardingUseCase) {
    instance.startOnboardingUseCase = startOnboardingUseCase;
  }

  /**
   * A StartOnboardingProvider is stored in the field named onboardingUseCase.
   */
  public static void injectSecond(OnboardingUseCaseProviderImpl instance,
      Lazy<StartOnboardingProvider> onboardingUseCase) {
    instance.onboardingUseCase = onboardingUseCase;
  }

  public static void injectThird(OnboardingUseCaseProviderImpl instance,
      Lazy<FinishOnboardingSecondaryUseCase> finishOnBoardingUseCase) {
    instance.finishOnBoardingUseCase = finishOnBoardingUseCase;
  }

  /**
   * The stored type is what counts, whatever the field name: a ClassListUseCase goes into
   * getNextPageFlowUseCase and, in injectFifth, a GetOnboardingDataUseCase goes into
   * getNexChangeClassPageFlowUseCase.
   */
  public static void injectFourth(OnboardingUseCaseProviderImpl instance,
      Lazy<ClassListUseCase> getNextPageFlowUseCase) {
    instance.getNextPageFlowUseCase = getNextPageFlowUseCase;
  }

  public static void injectFifth(OnboardingUseCaseProviderImpl instance,
      Lazy<GetOnboardingDataUseCase> getNexChangeClassPageFlowUseCase) {
    instance.getNexChangeClassPageFlowUseCase = getNexChangeClassPageFlowUseCase;
  }

  public static void injectSixth(OnboardingUseCaseProviderImpl instance,
      Lazy<SubmitOnboardingMapUseCase> sendGPSLocationUseCase) {
    instance.sendGPSLocationUseCase = sendGPSLocationUseCase;
  }

  public static void injectSeventh(OnboardingUseCaseProviderImpl instance,
      Lazy<GetCurrentPlaceUseCase> getUserPlaceAndLocationUseCase) {
    instance.getUserPlaceAndLocationUseCase = getUserPlaceAndLocationUseCase;
  }

  /**
   * Likewise a FinishOnboardingUseCase is stored in getSyllabusDetailsUseCase.
   */
  public static void injectEighth(OnboardingUseCaseProviderImpl instance,
      Lazy<FinishOnboardingUseCase> getSyllabusDetailsUseCase) {
    instance.getSyllabusDetailsUseCase = getSyllabusDetailsUseCase;
  }

  public static void injectNinth(OnboardingUseCaseProviderImpl instance,
      Lazy<FinishChangeClassUseCase> getFinishChangeClassUseCase) {
    instance.getFinishChangeClassUseCase = getFinishChangeClassUseCase;
  }

  public static void injectTenth(OnboardingUseCaseProviderImpl instance,
      Lazy<SubjectsUseCase> getSubjectsUseCase) {
    instance.getSubjectsUseCase = getSubjectsUseCase;
  }

  public static void injectEleventh(OnboardingUseCaseProviderImpl instance,
      Lazy<ChangeSyllabusUseCase> getSyllabusUseCase) {
    instance.getSyllabusUseCase = getSyllabusUseCase;
  }

  /**
   * OnboardingFactory passes provider43 here as its final inject call.
   */
  public static void injectTwelfth(OnboardingUseCaseProviderImpl instance,
      Lazy<FinishOnboardingPrimaryUseCase> getChangeSyllabusUseCase) {
    instance.getChangeSyllabusUseCase = getChangeSyllabusUseCase;
  }
}
