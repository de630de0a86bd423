/*
 * Sets the expiring-videos use case on a CleanExpiredVideosService from outside the service by
 * writing its public field directly.
 */
package ixvirio.togyah.app.v3.offline.videos.services;

import ixvirio.togyah.app.v3.domain.offline.videos.interactors.ExpiringVideosProvider;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class CleanExpiredVideosInjector {

    /**
     * A patch whose callSuper() is false replaces the assignment, and the field then keeps
     * whatever value it already had.
     */
    public static void setDeleteUseCase(
            CleanExpiredVideosService service, ExpiringVideosProvider useCase) {
        Patch patch = EvdezoCrashReporter.getPatch(CleanExpiredVideosInjector.class, "a",
                CleanExpiredVideosService.class, ExpiringVideosProvider.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(CleanExpiredVideosInjector.class)
                    .setArguments(new Object[]{service, useCase}).toPatchJoinPoint());
            return;
        }
        // This must happen before onHandleIntent, which calls loadExpiringVideos on this field.
        service.deleteExpiredVideosFromMemoryUseCase = useCase;
    }
}
