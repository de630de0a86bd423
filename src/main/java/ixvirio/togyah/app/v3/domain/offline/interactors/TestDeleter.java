/*
 * Deletes an offline test by long id and returns the repository's deleteTest result. The untyped
 * use-case entry narrows its Number argument to a long before calling the typed overload. Both
 * overloads can be swapped out by a Evdezo patch registered for their exact parameter type.
 */
package ixvirio.togyah.app.v3.domain.offline.interactors;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.reactivex.Completable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.CompletableUseCase;

@EvdezoInclude
public final class TestDeleter implements CompletableUseCase {

    public TestDeleter(TestsRepository testsRepo) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(testsRepo, "testsRepo");
        this.repository = testsRepo;
    }

    // Untyped use-case entry point; forwards to the typed overload
    @Override
    public Completable execute(Object o) {
        // Evdezo hot patch: a registered patch runs instead of this body
        Patch patch = EvdezoCrashReporter.getPatch(TestDeleter.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{o}).toPatchJoinPoint());
        }
        // Narrowing follows Number.longValue. A Long 7 stays 7, and a Float 7.8 becomes 7. A null
        // argument throws NullPointerException, and a non-Number throws ClassCastException.
        return deleteTest(((Number) o).longValue());
    }

    public Completable deleteTest(long params) {
        Patch patch = EvdezoCrashReporter.getPatch(TestDeleter.class, "a", long.class);
        if (patch != null && !patch.callSuper()) {
            // The long is boxed so it can go in the Object array handed to the patch.
            return (Completable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Long(params)}).toPatchJoinPoint());
        }
        // No check that the id exists is made here; the outcome of deleting an unknown id depends
        // on the repository.
        return this.repository.deleteTest(params);
    }

    private final TestsRepository repository;
}
