/*
 * Returns the Observable of TestsResModel that TestsRepository.observeTestFlags gives for a
 * boolean flag, unless a patch found for this method replaces the call.
 */
package ixvirio.togyah.app.v3.domain.tests.factory;

import kotlin.jvm.internal.Intrinsics;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import ixvirio.togyah.app.v3.domain.tests.models.TestsResModel;
import io.reactivex.Observable;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

// Each method hands over to a registered Evdezo code patch, if there is one.
@EvdezoInclude
public final class TestListUseCase2 {
    /**
     * Set once by the constructor, which rejects null.
     */
    private final TestsRepository testsRepo;

    public TestListUseCase2(TestsRepository testsRepository) {
        Intrinsics.checkParameterIsNotNull(testsRepository, "testsRepo");
        this.testsRepo = testsRepository;
    }

    public Observable<TestsResModel> getList(boolean z) {
        // Keyed by boolean.class under the name "a", not getList, so a patch must be registered
        // with that name and type.
        Patch patch = EvdezoCrashReporter.getPatch(TestListUseCase2.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            // The primitive flag is boxed into a Boolean because the join point carries its
            // arguments in an Object array.
            return (Observable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Boolean(z)}).toPatchJoinPoint());
        }
        // No null check is needed here because the argument is a primitive.
        return this.testsRepo.observeTestFlags(z);
    }
}
