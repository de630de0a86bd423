/*
 * Logs a successful deletion of one session's events. OfflineSessionCleaner passes it as the
 * completion callback of the delete request, and run writes the session id and event id of the
 * session given at construction to Timber at debug level.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideoSession;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.functions.Action;

@EvdezoInclude
final class DeleteSuccessAction implements Action {
  final OfflineVideoSession $session;

  @Override
  public final void run() {
    // A patch found by the crash reporter replaces the body unless it asks for the original to
    // run.
    Patch patch = EvdezoCrashReporter.getPatch(DeleteSuccessAction.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    timber.log.Timber.d("Deletion Success: " + "sessionid =" + this.$session.getSessionId() + ", lastEventId= " + this.$session.getEventId());
  }

  DeleteSuccessAction(OfflineVideoSession $outer) {
    this.$session = $outer;
  }
}
