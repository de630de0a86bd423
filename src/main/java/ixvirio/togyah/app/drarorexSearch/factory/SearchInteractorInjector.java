/*
 * Sets the getCourseUseCase field on a GetTestSeriesUseCase, unless an EvdezoCrashReporter patch
 * with callSuper() false handles the call instead. SearchInteractorFactory calls it right after
 * constructing each interactor.
 */
package ixvirio.togyah.app.drarorexSearch.factory;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class SearchInteractorInjector {

    public static void injectUseCase(GetTestSeriesUseCase testSeriesUseCase, GetCourseUseCase useCase) {
        Patch patch = EvdezoCrashReporter.getPatch(SearchInteractorInjector.class,"a",GetTestSeriesUseCase.class,GetCourseUseCase.class);
        if (patch != null && !patch.callSuper()){
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(SearchInteractorInjector.class)
                    .setArguments(new Object[]{testSeriesUseCase,useCase}).toPatchJoinPoint());
        } else {
            // A plain field store with no null check, so a null useCase is stored as given; when a
            // patch runs instead, this assignment is skipped entirely.
            testSeriesUseCase.getCourseUseCase = useCase;
        }
    }
}
