/*
 * Wires four collaborators into an OfflineSessionCleaner by assigning its fields directly, with
 * one static setter per field. Each setter first asks EvdezoCrashReporter.getPatch for a Patch
 * keyed by this class, the name "a" and the two parameter types, and only the parameter types tell
 * the four lookups apart. When a Patch comes back and its callSuper() is false, the arguments go
 * to patch.apply and the field is left untouched; otherwise the assignment runs. No state is kept
 * here, and the setters may be called in any order.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class DownloadStateSetter {
    
    /**
     * There is no instance to target, so setTarget receives DownloadStateSetter.class. The value
     * from patch.apply is discarded because the method returns void.
     */
    public static void injectGetSessionEventsUseCase(OfflineSessionCleaner storyCard, OfflineVideosSearchInteractor useCase) {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadStateSetter.class, "a", OfflineSessionCleaner.class, OfflineVideosSearchInteractor.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloadStateSetter.class).setArguments(new Object[]{storyCard, useCase}).toPatchJoinPoint());
        } else {
            // The field is written directly, so it must be visible from this package; a null
            // useCase is stored as given.
            storyCard.getSessionEventsUseCase = useCase;
        }
    }

    public static void injectGetAllSessionIdsUseCase(OfflineSessionCleaner storyCard, VideoIdsUseCase useCase) {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadStateSetter.class, "a", OfflineSessionCleaner.class, VideoIdsUseCase.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloadStateSetter.class).setArguments(new Object[]{storyCard, useCase}).toPatchJoinPoint());
        } else {
            storyCard.getAllSessionIdsUseCase = useCase;
        }
    }

    public static void injectGetSessionEventCountUseCase(OfflineSessionCleaner storyCard, SessionStatusUseCase useCase) {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadStateSetter.class, "a", OfflineSessionCleaner.class, SessionStatusUseCase.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloadStateSetter.class).setArguments(new Object[]{storyCard, useCase}).toPatchJoinPoint());
        } else {
            storyCard.getSessionEventCountUseCase = useCase;
        }
    }

    /**
     * The VideoMapInteractor given here calls saveVideoMetadata on its repository and is stored
     * into deleteOfflineVideoSessionEventsUseCase.
     */
    public static void injectDeleteOfflineVideoSessionEventsUseCase(OfflineSessionCleaner storyCard, VideoMapInteractor useCase) {
        Patch patch = EvdezoCrashReporter.getPatch(DownloadStateSetter.class, "a", OfflineSessionCleaner.class, VideoMapInteractor.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(DownloadStateSetter.class).setArguments(new Object[]{storyCard, useCase}).toPatchJoinPoint());
        } else {
            storyCard.deleteOfflineVideoSessionEventsUseCase = useCase;
        }
    }
}
