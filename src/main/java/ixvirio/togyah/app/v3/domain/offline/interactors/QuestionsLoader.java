/*
 * Fetches answer sheets with their tests for a list of ids and returns the repository's
 * getOfflineItems result. The untyped use-case entry casts its argument to a raw List and forwards
 * it to the typed overload. Both methods first let a Evdezo patch take over, looked up by
 * parameter type, so the Object and List overloads are patched independently.
 */
package ixvirio.togyah.app.v3.domain.offline.interactors;

import ixvirio.togyah.app.v3.data.offline.model.AnswerSheetWithTest;
import ixvirio.togyah.app.v3.domain.tests.TestsRepository;
import io.reactivex.Single;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import drarorex.library.domain.interactor.usecase.UseCase;

import java.util.List;

@EvdezoInclude
public final class QuestionsLoader implements UseCase {

    public QuestionsLoader(TestsRepository testsRepo) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(testsRepo, "testsRepo");
        this.repository = testsRepo;
    }

    // Untyped use-case entry point; forwards to the typed overload
    @Override
    public Single execute(Object o) {
        // Evdezo hot patch: a registered patch runs instead of this body
        Patch patch = EvdezoCrashReporter.getPatch(QuestionsLoader.class, "a", Object.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{o}).toPatchJoinPoint());
        }
        // A raw List cast only checks that the argument is a List. The elements are not checked to
        // be Long here, so a wrong element type shows up later, wherever they are read.
        return a((List) o);
    }

    public Single<List<AnswerSheetWithTest>> a(List<Long> params) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionsLoader.class, "a", List.class);
        if (patch != null && !patch.callSuper()) {
            return (Single) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{params}).toPatchJoinPoint());
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(params, "params");
        // The id list goes to the repository exactly as passed; an empty or duplicate-filled list
        // gets no special handling here.
        return this.repository.getOfflineItems(params);
    }

    private final TestsRepository repository;
}
