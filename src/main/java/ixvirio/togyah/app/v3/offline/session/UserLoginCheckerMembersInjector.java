/*
 * Assigns the use case into a UserLoginChecker's public field after construction;
 * UserLoginCheckerFactory calls it right after building each checker.
 */
package ixvirio.togyah.app.v3.offline.session;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;

@EvdezoInclude
public final class UserLoginCheckerMembersInjector {
  public static void injectUserLoggedInUseCase(UserLoginChecker instance,
      IsOnboardingCompleteUseCase userLoggedInUseCase) {
    Patch patch = EvdezoCrashReporter.getPatch(UserLoginCheckerMembersInjector.class, "a",
        UserLoginChecker.class, IsOnboardingCompleteUseCase.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch()).setTarget(UserLoginCheckerMembersInjector.class)
          .setArguments(new Object[]{instance, userLoggedInUseCase}).toPatchJoinPoint());
      // Returning here skips the assignment, so a replacing patch must set the field itself, or
      // the checker keeps a null use case and reports not logged in.
      return;
    }
    instance.isUserLoggedInUseCase = userLoggedInUseCase;
  }
}
