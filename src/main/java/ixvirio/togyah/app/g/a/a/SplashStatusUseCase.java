/*
 * Saves an email address through the OnboardingInteractor and reports completion as a Completable.
 * The untyped execute entry point casts its task data to a String and forwards it to saveStatus.
 * Both methods check for an Evdezo patch before running their own body.
 */
package ixvirio.togyah.app.g.a.a;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

@EvdezoInclude
public final class SplashStatusUseCase
implements CompletableUseCase {

    /**
     * Holds the interactor for the object's lifetime. The constructor rejects null.
     */
    private final OnboardingInteractor repository;

    public SplashStatusUseCase(OnboardingInteractor splashRepo)
    {
        Intrinsics.checkParameterIsNotNull(splashRepo, "splashRepo");
        repository = splashRepo;
    }

    public io.reactivex.Completable saveStatus(String email)
    {
        // Evdezo hot-patch hook: an active patch replaces this method's body
        Patch patch = EvdezoCrashReporter.getPatch(SplashStatusUseCase.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            return (io.reactivex.Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{email}).toPatchJoinPoint());
        }
        // The interactor's Completable is returned directly. The email is not checked here, so a
        // null reaches saveEmail as it is.
        io.reactivex.Completable completable=repository.saveEmail(email);
        return completable;
    }

    @Override
    public io.reactivex.Completable execute(Object taskData){
        Patch patch = EvdezoCrashReporter.getPatch(SplashStatusUseCase.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            // The patch receives taskData as given, before any cast.
            return (io.reactivex.Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{taskData}).toPatchJoinPoint());
        }
        // A non-String taskData throws ClassCastException. A null passes the cast and goes on to
        // saveStatus.
        return saveStatus(( (String)taskData));
    }
}
