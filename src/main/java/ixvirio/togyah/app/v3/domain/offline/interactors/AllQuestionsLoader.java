/*
 * A single use case that takes no input and returns every offline answer sheet with its test,
 * through the repository's listOfflineItems. Because the interface method has no parameters, its
 * Evdezo lookup passes null for the parameter types.
 */
package ixvirio.togyah.app.v3.domain.offline.interactors;

import ixvirio.togyah.app.v3.data.offline.model.AnswerSheetWithTest;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.SingleUseCase;

import java.util.List;

@EvdezoInclude
public final class AllQuestionsLoader implements SingleUseCase<List<AnswerSheetWithTest>> {

    public AllQuestionsLoader(TestsRepository testRepo) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(testRepo, "testRepo");
        this.repository = testRepo;
    }

    @Override
    public Single<List<AnswerSheetWithTest>> execute() {
        // Evdezo hot patch: a registered patch runs instead of this body
        Patch patch = EvdezoCrashReporter.getPatch(AllQuestionsLoader.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Unlike QuestionsLoader, this passes no id list, so any narrowing of the result is left
        // to the repository.
        return repository.listOfflineItems();
    }

    /**
     * Set once in the constructor and never reassigned; it is the only state the loader holds.
     */
    private final TestsRepository repository;
}
