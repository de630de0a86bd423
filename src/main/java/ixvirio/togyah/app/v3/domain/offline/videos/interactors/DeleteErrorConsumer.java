/*
 * Logs a failed deletion of one session's events. OfflineSessionCleaner creates one per delete
 * request as its error handler. RxJava calls accept with the error; accept casts it to Throwable
 * and passes it to a, which writes the session id, its event id and the error's localized message
 * to Timber at debug level.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideoSession;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.functions.Consumer;

@EvdezoInclude
final class DeleteErrorConsumer<T> implements Consumer {
  /**
   * The session whose delete request this handler reports on; only its two ids are read, for the
   * log line.
   */
  final OfflineVideoSession $session;

  @Override
  public void accept(Object value) {
    // If the crash reporter holds a patch for this method that does not ask for the original body,
    // the patch runs in its place and the body is skipped.
    Patch patch = EvdezoCrashReporter.getPatch(DeleteErrorConsumer.class, "accept", Object.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{value})
              .toPatchJoinPoint());
      return;
    }
    // Error consumers in RxJava receive Throwables, so the cast holds for the subscribe call in
    // OfflineSessionCleaner.
    this.a((Throwable)value);
  }

  public final void a(Throwable it) {
    Patch patch = EvdezoCrashReporter.getPatch(DeleteErrorConsumer.class, "a", Throwable.class);
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
              .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{it})
              .toPatchJoinPoint());
      return;
    }
    String sessionId = this.$session.getSessionId();
    int eventId = this.$session.getEventId();
    // A null error throws here rather than failing later at getLocalizedMessage.
    Intrinsics.checkExpressionValueIsNotNull(it, "it");
    timber.log.Timber.d("Deletion error: " + "sessionid=" + sessionId + ", lastEventId= " + eventId + ", " + it.getLocalizedMessage());
  }

  DeleteErrorConsumer(OfflineVideoSession $outer) {
    this.$session = $outer;
  }
}
