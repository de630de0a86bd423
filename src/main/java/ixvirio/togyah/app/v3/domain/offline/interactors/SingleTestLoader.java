/*
 * Looks up one offline test's download status by a long id, returning the repository's
 * getOfflineTest result. The untyped use-case method converts its Object argument to a long and
 * calls the typed overload. Each overload checks Evdezo first, and the long overload is found
 * under the primitive long.class parameter type.
 */
package ixvirio.togyah.app.v3.domain.offline.interactors;

import ixvirio.togyah.app.v3.data.offline.model.TestDownloadStatus;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.UseCase;

@EvdezoInclude
public final class SingleTestLoader implements UseCase {

    public SingleTestLoader(TestsRepository testsRepo) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(testsRepo, "testsRepo");
        this.repository = testsRepo;
    }

    // Untyped use-case entry point; forwards to the typed overload
    @Override
    public Single execute(Object o) {
        // Evdezo hot patch: a registered patch runs instead of this body
        Patch patch = EvdezoCrashReporter.getPatch(SingleTestLoader.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{o}).toPatchJoinPoint());
        }
        // Any Number is accepted and narrowed to long. An Integer 42 becomes 42L, and a Double 3.9
        // becomes 3L because longValue drops the fraction. A null argument throws
        // NullPointerException on longValue, and a non-Number throws ClassCastException.
        return loadTest(((Number) o).longValue());
    }

    public Single<TestDownloadStatus> loadTest(long params) {
        Patch patch = EvdezoCrashReporter.getPatch(SingleTestLoader.class, "a", long.class);
        if (patch != null && !patch.callSuper()) {
            // The primitive id is boxed into a Long because patch arguments travel as Objects.
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Long(params)}).toPatchJoinPoint());
        }
        // The id is passed through unvalidated; zero or negative values reach the repository as
        // they are.
        return this.repository.getOfflineTest(params);
    }

    private final TestsRepository repository;
}
