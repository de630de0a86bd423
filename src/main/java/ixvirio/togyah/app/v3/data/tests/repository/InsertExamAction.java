/*
 * Deferred single-row write that TestsRepository.insertTestSeries wraps in CompletableFromAction,
 * so it runs on each subscription. On run it fetches the DAO through TestsRepository.a, so a patch
 * on that accessor redirects it too, and it passes the held Exam2 to the DAO's insertExam.
 */
package ixvirio.togyah.app.v3.data.tests.repository;

import ixvirio.togyah.app.v3.data.offline.model.Exam2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.functions.Action;

@EvdezoInclude
final class InsertExamAction implements Action {
    final Exam2 exam;
    final TestsRepository repository;

    @Override
    public final void run() {
        Patch patch = EvdezoCrashReporter.getPatch(InsertExamAction.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        TestsRepository.a(repository).insertExam(exam);
    }

    /**
     * insertTestSeries builds this action only for a non-null exam, so run never passes null to
     * the DAO.
     */
    InsertExamAction(Exam2 exam, TestsRepository repository) {
        this.exam = exam;
        this.repository = repository;
    }
}
