/*
 * Writes a TestFetchUseCase into the public examReportUseCase field of an ExamReportViewModel that
 * has already been built. This step has to follow construction before loadReport can run. When the
 * crash reporter returns a patch that does not call super, the patch receives both arguments
 * instead and does not set the field itself.
 */
package ixvirio.togyah.app.v3.tests.customtests;

import ixvirio.togyah.app.v3.domain.tests.factory.TestFetchUseCase;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class ExamReportMembersInjector {
    public static void a(ExamReportViewModel examReportViewModel, TestFetchUseCase testFetchUseCase) {
        Patch patch = EvdezoCrashReporter.getPatch(ExamReportMembersInjector.class, "a", ExamReportViewModel.class, TestFetchUseCase.class);
        if (patch == null || patch.callSuper()) {
            examReportViewModel.examReportUseCase = testFetchUseCase;
        } else {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ExamReportMembersInjector.class).setArguments(new Object[]{examReportViewModel, testFetchUseCase}).toPatchJoinPoint());
        }
    }
}
