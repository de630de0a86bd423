/*
 * Builds UserLoginChecker instances for Dagger: get delegates to newUserLoginChecker, which takes
 * a Schedulers from one provider for the constructor, then an IsOnboardingCompleteUseCase from the
 * other, and hands both the instance and the use case to UserLoginCheckerMembersInjector. create
 * is the static entry point that wraps the two providers in a new factory. Each of the three
 * methods first asks the crash reporter for a patch, and when one is found that does not defer to
 * the original, it returns the patch's result instead.
 */
package ixvirio.togyah.app.v3.offline.session;

import dagger.internal.Factory;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public final class UserLoginCheckerFactory implements Factory {
  /**
   * Read once per newUserLoginChecker call, so whether checkers share a Schedulers depends on what
   * this provider returns.
   */
  private final Provider<Schedulers> schedulerProviderProvider;

  private final Provider<IsOnboardingCompleteUseCase> userLoggedInUseCaseProvider;

  public UserLoginCheckerFactory(Provider<Schedulers> schedulerProviderProvider,
      Provider<IsOnboardingCompleteUseCase> userLoggedInUseCaseProvider) {
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.userLoggedInUseCaseProvider = userLoggedInUseCaseProvider;
  }

  @Override
  public Object get() {
    Patch patch = EvdezoCrashReporter.getPatch(UserLoginCheckerFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return newUserLoginChecker();
  }

  public static UserLoginCheckerFactory create(Provider<Schedulers> schedulerProviderProvider,
      Provider<IsOnboardingCompleteUseCase> userLoggedInUseCaseProvider) {
    // This shares the key "a" with get; only the two Provider parameter types tell the two lookups
    // apart.
    Patch patch = EvdezoCrashReporter.getPatch(UserLoginCheckerFactory.class, "a", Provider.class, Provider.class);
    if (patch != null && !patch.callSuper()) {
      return (UserLoginCheckerFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
          .setTarget(UserLoginCheckerFactory.class)
          .setArguments(new Object[]{schedulerProviderProvider, userLoggedInUseCaseProvider}).toPatchJoinPoint());
    }
    return new UserLoginCheckerFactory(schedulerProviderProvider, userLoggedInUseCaseProvider);
  }

  public UserLoginChecker newUserLoginChecker() {
    // The key "b" with no parameters is distinct from get's lookup, so this method can be patched
    // on its own.
    Patch patch = EvdezoCrashReporter.getPatch(UserLoginCheckerFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (UserLoginChecker) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Construction comes before injection: until the next line runs, the checker's use case field
    // is still unset.
    UserLoginChecker instance = new UserLoginChecker(schedulerProviderProvider.get());
    UserLoginCheckerMembersInjector.injectUserLoggedInUseCase(instance, userLoggedInUseCaseProvider.get());
    return instance;
  }
}
