/*
 * Decides whether a session is active by running the injected onboarding use case synchronously
 * and turning any error into false, unless a runtime patch looked up from the crash reporter
 * replaces the method. The use case field is public and is assigned after construction by
 * UserLoginCheckerMembersInjector, so it has to be set before isUserLoggedIn runs or the call
 * lands in the catch.
 */
package ixvirio.togyah.app.v3.offline.session;

import ixvirio.togyah.app.v3.base.SchedulerViewModel;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public final class UserLoginChecker extends SchedulerViewModel {

    /**
     * The constructor leaves this null; UserLoginCheckerFactory fills it right after building the
     * instance.
     */
    public IsOnboardingCompleteUseCase isUserLoggedInUseCase;

    public UserLoginChecker(Schedulers schedulerProvider) {
        super(schedulerProvider);
    }

    public final boolean isUserLoggedIn() {
        // The key "b" with no parameter types names this method to the crash reporter; a patch
        // whose callSuper is true falls through to the normal body below.
        Patch patch = EvdezoCrashReporter.getPatch(UserLoginChecker.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // Any failure, including a use case that was never injected, counts as not logged in.
        Boolean loggedIn;
        try {
            loggedIn = isUserLoggedInUseCase.execute().blockingGet();
        } catch (Throwable e) {
            loggedIn = false;
        }
        return loggedIn;
    }
}
