/*
 * Exposes the repository's observeOfflineSummaries stream of TestsItemModel lists and passes the
 * caller's offline flag through unchanged. It does not implement a use-case interface;
 * OfflineTestsLoaderFactory builds it.
 */
package ixvirio.togyah.app.v3.domain.offline.interactors;

import ixvirio.togyah.app.v3.data.offline.models.TestsItemModel;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.reactivex.Observable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class OfflineTestsLoader {

    public Observable<List<TestsItemModel>> loadTests(boolean offline) {
        // Evdezo hot patch: a registered patch runs instead of this body
        Patch patch = EvdezoCrashReporter.getPatch(OfflineTestsLoader.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            // The boolean is boxed because patch arguments travel in an Object array.
            return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Boolean(offline)})
                    .toPatchJoinPoint());
        }
        // Nothing is filtered or mapped here. Whatever the repository emits for the given flag
        // reaches the caller as it is.
        return this.repository.observeOfflineSummaries(offline);
    }

    public OfflineTestsLoader(TestsRepository testRepo) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(testRepo, "testRepo");
        this.repository = testRepo;
    }

    private final TestsRepository repository;
}
