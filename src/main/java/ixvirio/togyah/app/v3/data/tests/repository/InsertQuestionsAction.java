/*
 * Deferred DAO write that TestsRepository.insertQuestions wraps in CompletableFromAction, so
 * nothing is written until subscription. On run it gets the DAO from TestsRepository.a, so a patch
 * on that accessor also applies here, and it passes the held list to the DAO's insertQuestions.
 */
package ixvirio.togyah.app.v3.data.tests.repository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.functions.Action;

import java.util.List;

@EvdezoInclude
final class InsertQuestionsAction implements Action {
    final List list;
    final TestsRepository repository;

    @Override
    public final void run() {
        // The patch key is this class, "a" and no parameter types. A replacing patch gets only
        // this as target with no arguments, and the DAO insert is skipped.
        Patch patch = EvdezoCrashReporter.getPatch(InsertQuestionsAction.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        TestsRepository.a(repository).insertQuestions(list);
    }

    InsertQuestionsAction(List list, TestsRepository repository) {
        this.list = list;
        this.repository = repository;
    }
}
