/*
 * Sets the public courseUseCase field of a VideoPlayingUseCase, unless an EvdezoCrashReporter
 * patch with callSuper() false handles the call instead. VideoPlayingUseCaseFactory calls it right
 * after constructing each use case.
 */
package ixvirio.togyah.app.drarorexSearch.factory;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class VideoPlayingUseCaseInjector {

    public static void injectCourseUseCase(VideoPlayingUseCase playingUseCase, GetCourseUseCase useCase) {
        Patch patch = EvdezoCrashReporter.getPatch(VideoPlayingUseCaseInjector.class, "a", VideoPlayingUseCase.class, GetCourseUseCase.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(VideoPlayingUseCaseInjector.class)
                    .setArguments(new Object[]{playingUseCase, useCase}).toPatchJoinPoint());
        } else {
            // No null check is made: a null useCase is stored as given and only fails later, when
            // buildVideoPlayingModel() reads the field. Under a patch this assignment does not
            // run.
            playingUseCase.courseUseCase = useCase;
        }
    }
}
