/*
 * Writes each dependency of an HlsDownloaderService into one of its fields, with one static
 * overload per dependency type, all named a and told apart only by the second parameter's type.
 * Each overload first asks EvdezoCrashReporter.getPatch for a patch keyed by this class, the name
 * "a" and its exact parameter types. With no patch, or a patch whose callSuper() returns true, it
 * assigns the field directly. Otherwise it passes the service and the dependency to the patch's
 * apply and leaves the field untouched. On the direct path each overload writes a different field,
 * so the order of the calls does not change the result.
 */
package ixvirio.togyah.app.v3.offline.videos.services;

import ixvirio.togyah.app.v3.domain.offline.videos.interactors.AllOfflineEntriesUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineVideoPairInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineVideoUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.PendingOfflineEntriesUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoByIdUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDeleteByIdInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoEntryUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoListInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoLoadInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoQueryInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoSaveInteractor;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Field injectors for {@link HlsDownloaderService}; each setter can be replaced at runtime by a Evdezo patch.
 */
@EvdezoInclude
public final class HlsDownloaderServiceSetters {

     /**
      * Writes offlineVideoUseCase on the service, unless an active Evdezo patch takes over. A null
      * argument is stored as given, with no check.
      */
     public static void a(HlsDownloaderService hlsDownloaderService, OfflineVideoUseCase offlineVideoUseCase) {
          // The Class array must list this overload's parameter types exactly, because every
          // overload shares the name "a" and only these types tell a patch which one it targets.
          // The lookup runs on every call and nothing is cached.
          Patch evdezoPatch = EvdezoCrashReporter.getPatch(HlsDownloaderServiceSetters.class, "a", new Class[]{HlsDownloaderService.class, OfflineVideoUseCase.class});
          // A null patch and a patch that asks for the original body both take the plain
          // assignment, and in that case the patch's apply is never called from here.
          if (evdezoPatch == null || evdezoPatch.callSuper()) {
               hlsDownloaderService.addOfflineVideoUsecase = offlineVideoUseCase;
          } else {
               // The join point names this setters class as the target because the method is
               // static, and it passes the service and the dependency in parameter order. This
               // branch does not write the field, so it stays unset unless the patch assigns it.
               evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(HlsDownloaderServiceSetters.class).setArguments(new Object[]{hlsDownloaderService, offlineVideoUseCase}).toPatchJoinPoint());
          }
     }

     /**
      * Same pattern as the OfflineVideoUseCase overload; the only differences are the dependency
      * type and the target field, updateOfflineVideoUsecase.
      */
     public static void a(HlsDownloaderService hlsDownloaderService, VideoSaveInteractor videoSaveInteractor) {
          // The lookup key differs from the other overloads only by VideoSaveInteractor.class, so
          // a patch on this setter leaves the rest unaffected.
          Patch evdezoPatch = EvdezoCrashReporter.getPatch(HlsDownloaderServiceSetters.class, "a", new Class[]{HlsDownloaderService.class, VideoSaveInteractor.class});
          if (evdezoPatch == null || evdezoPatch.callSuper()) {
               hlsDownloaderService.updateOfflineVideoUsecase = videoSaveInteractor;
          } else {
               evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(HlsDownloaderServiceSetters.class).setArguments(new Object[]{hlsDownloaderService, videoSaveInteractor}).toPatchJoinPoint());
          }
     }

     /**
      * Stores the VideoEntryUseCase in getOfflineVideoByVideoIdUsecase, with the same patch check
      * and pass-through as the other overloads.
      */
     public static void a(HlsDownloaderService hlsDownloaderService, VideoEntryUseCase videoEntryUseCase) {
          Patch evdezoPatch = EvdezoCrashReporter.getPatch(HlsDownloaderServiceSetters.class, "a", new Class[]{HlsDownloaderService.class, VideoEntryUseCase.class});
          if (evdezoPatch == null || evdezoPatch.callSuper()) {
               hlsDownloaderService.getOfflineVideoByVideoIdUsecase = videoEntryUseCase;
          } else {
               evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(HlsDownloaderServiceSetters.class).setArguments(new Object[]{hlsDownloaderService, videoEntryUseCase}).toPatchJoinPoint());
          }
     }

     /**
      * Stores the VideoListInteractor in updateVideoDownloadStatusUsecase, keyed for patching by
      * VideoListInteractor.class.
      */
     public static void a(HlsDownloaderService hlsDownloaderService, VideoListInteractor videoListInteractor) {
          Patch evdezoPatch = EvdezoCrashReporter.getPatch(HlsDownloaderServiceSetters.class, "a", new Class[]{HlsDownloaderService.class, VideoListInteractor.class});
          if (evdezoPatch == null || evdezoPatch.callSuper()) {
               hlsDownloaderService.updateVideoDownloadStatusUsecase = videoListInteractor;
          } else {
               evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(HlsDownloaderServiceSetters.class).setArguments(new Object[]{hlsDownloaderService, videoListInteractor}).toPatchJoinPoint());
          }
     }

     /**
      * Stores the VideoQueryInteractor in updateOfflineVideoDownloadStatusUsecase. That field is
      * distinct from updateVideoDownloadStatusUsecase, so the two setters do not overwrite each
      * other.
      */
     public static void a(HlsDownloaderService hlsDownloaderService, VideoQueryInteractor videoQueryInteractor) {
          Patch evdezoPatch = EvdezoCrashReporter.getPatch(HlsDownloaderServiceSetters.class, "a", new Class[]{HlsDownloaderService.class, VideoQueryInteractor.class});
          if (evdezoPatch == null || evdezoPatch.callSuper()) {
               hlsDownloaderService.updateOfflineVideoDownloadStatusUsecase = videoQueryInteractor;
          } else {
               evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(HlsDownloaderServiceSetters.class).setArguments(new Object[]{hlsDownloaderService, videoQueryInteractor}).toPatchJoinPoint());
          }
     }

     /**
      * Stores the VideoByIdUseCase in deleteOfflineVideoUsecase, keyed for patching by
      * VideoByIdUseCase.class.
      */
     public static void a(HlsDownloaderService hlsDownloaderService, VideoByIdUseCase videoByIdUseCase) {
          Patch evdezoPatch = EvdezoCrashReporter.getPatch(HlsDownloaderServiceSetters.class, "a", new Class[]{HlsDownloaderService.class, VideoByIdUseCase.class});
          if (evdezoPatch == null || evdezoPatch.callSuper()) {
               hlsDownloaderService.deleteOfflineVideoUsecase = videoByIdUseCase;
          } else {
               evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(HlsDownloaderServiceSetters.class).setArguments(new Object[]{hlsDownloaderService, videoByIdUseCase}).toPatchJoinPoint());
          }
     }

     /**
      * Stores the OfflineVideoPairInteractor in updateExpirationDateToDbUseCase, unless a patch
      * takes over the call.
      */
     public static void a(HlsDownloaderService hlsDownloaderService, OfflineVideoPairInteractor offlineVideoPairInteractor) {
          Patch evdezoPatch = EvdezoCrashReporter.getPatch(HlsDownloaderServiceSetters.class, "a", new Class[]{HlsDownloaderService.class, OfflineVideoPairInteractor.class});
          if (evdezoPatch == null || evdezoPatch.callSuper()) {
               hlsDownloaderService.updateExpirationDateToDbUseCase = offlineVideoPairInteractor;
          } else {
               evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(HlsDownloaderServiceSetters.class).setArguments(new Object[]{hlsDownloaderService, offlineVideoPairInteractor}).toPatchJoinPoint());
          }
     }

     /**
      * Stores the PendingOfflineEntriesUseCase in getDeletedOfflineVideoUsecase, keyed for
      * patching by PendingOfflineEntriesUseCase.class.
      */
     public static void a(HlsDownloaderService hlsDownloaderService, PendingOfflineEntriesUseCase pendingOfflineEntriesUseCase) {
          Patch evdezoPatch = EvdezoCrashReporter.getPatch(HlsDownloaderServiceSetters.class, "a", new Class[]{HlsDownloaderService.class, PendingOfflineEntriesUseCase.class});
          if (evdezoPatch == null || evdezoPatch.callSuper()) {
               hlsDownloaderService.getDeletedOfflineVideoUsecase = pendingOfflineEntriesUseCase;
          } else {
               evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(HlsDownloaderServiceSetters.class).setArguments(new Object[]{hlsDownloaderService, pendingOfflineEntriesUseCase}).toPatchJoinPoint());
          }
     }

     /**
      * Stores the VideoDeleteByIdInteractor in deleteOfflineVideoByVideoIdUsecase. That field is
      * separate from deleteOfflineVideoUsecase, which the VideoByIdUseCase overload writes.
      */
     public static void a(HlsDownloaderService hlsDownloaderService, VideoDeleteByIdInteractor videoDeleteByIdInteractor) {
          Patch evdezoPatch = EvdezoCrashReporter.getPatch(HlsDownloaderServiceSetters.class, "a", new Class[]{HlsDownloaderService.class, VideoDeleteByIdInteractor.class});
          if (evdezoPatch == null || evdezoPatch.callSuper()) {
               hlsDownloaderService.deleteOfflineVideoByVideoIdUsecase = videoDeleteByIdInteractor;
          } else {
               evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(HlsDownloaderServiceSetters.class).setArguments(new Object[]{hlsDownloaderService, videoDeleteByIdInteractor}).toPatchJoinPoint());
          }
     }

     /**
      * Stores the AllOfflineEntriesUseCase in getCompletedUnsyncedVideosUseCase, with the same
      * patch check as the other overloads.
      */
     public static void a(HlsDownloaderService hlsDownloaderService, AllOfflineEntriesUseCase allOfflineEntriesUseCase) {
          Patch evdezoPatch = EvdezoCrashReporter.getPatch(HlsDownloaderServiceSetters.class, "a", new Class[]{HlsDownloaderService.class, AllOfflineEntriesUseCase.class});
          if (evdezoPatch == null || evdezoPatch.callSuper()) {
               hlsDownloaderService.getCompletedUnsyncedVideosUseCase = allOfflineEntriesUseCase;
          } else {
               evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(HlsDownloaderServiceSetters.class).setArguments(new Object[]{hlsDownloaderService, allOfflineEntriesUseCase}).toPatchJoinPoint());
          }
     }

     /**
      * Stores the VideoLoadInteractor in updateQueuedDownloadsAsFailedUseCase; a patch that does
      * not call through leaves that field as it was.
      */
     public static void a(HlsDownloaderService hlsDownloaderService, VideoLoadInteractor videoLoadInteractor) {
          Patch evdezoPatch = EvdezoCrashReporter.getPatch(HlsDownloaderServiceSetters.class, "a", new Class[]{HlsDownloaderService.class, VideoLoadInteractor.class});
          if (evdezoPatch == null || evdezoPatch.callSuper()) {
               hlsDownloaderService.updateQueuedDownloadsAsFailedUseCase = videoLoadInteractor;
          } else {
               evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch()).setTarget(HlsDownloaderServiceSetters.class).setArguments(new Object[]{hlsDownloaderService, videoLoadInteractor}).toPatchJoinPoint());
          }
     }
}
