/*
 * Builds OfflineSessionCleaner instances for Dagger from five providers. get delegates to b, which
 * asks each provider for a value on every call and passes the repository to the constructor. It
 * then hands the four use cases to DownloadStateSetter's static inject methods. The static a
 * builds a cleaner from a repository alone, without any use case.
 */
package ixvirio.togyah.app.v3.domain.offline.videos.interactors;

import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;

import dagger.internal.Factory;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class OfflineSessionCleanerFactory implements Factory {
  /**
   * One provider per dependency of the cleaner. They are stored as given and read only inside b,
   * so each provider's get runs once per cleaner built.
   */
  private final Provider<VideosRepository> offlineVideoRepoProvider;
  private final Provider<OfflineVideosSearchInteractor> sessionEventsUseCaseProvider;
  private final Provider<VideoIdsUseCase> allSessionIdsUseCaseProvider;
  private final Provider<SessionStatusUseCase> sessionEventCountUseCaseProvider;
  private final Provider<VideoMapInteractor> deleteSessionEventsUseCaseProvider;

  @Override
  public Object get() {
    // Like b and a, get first lets a patch from the crash reporter return a value in place of the
    // normal body.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineSessionCleanerFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return b();
  }

  public OfflineSessionCleanerFactory(Provider<VideosRepository> offlineVideoRepoProvider,
                                      Provider<OfflineVideosSearchInteractor> sessionEventsUseCaseProvider,
                                      Provider<VideoIdsUseCase> allSessionIdsUseCaseProvider,
                                      Provider<SessionStatusUseCase> sessionEventCountUseCaseProvider,
                                      Provider<VideoMapInteractor> deleteSessionEventsUseCaseProvider) {
    this.offlineVideoRepoProvider = offlineVideoRepoProvider;
    this.sessionEventsUseCaseProvider = sessionEventsUseCaseProvider;
    this.allSessionIdsUseCaseProvider = allSessionIdsUseCaseProvider;
    this.sessionEventCountUseCaseProvider = sessionEventCountUseCaseProvider;
    this.deleteSessionEventsUseCaseProvider = deleteSessionEventsUseCaseProvider;
  }

  public OfflineSessionCleaner b() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineSessionCleanerFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (OfflineSessionCleaner) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[0]).toPatchJoinPoint());
    }

    // Only the repository goes through the constructor. The cleaner's use case fields start out
    // null, and it throws UninitializedPropertyAccessException when it reads one that is still
    // null.
    OfflineSessionCleaner cleaner = new OfflineSessionCleaner(offlineVideoRepoProvider.get());
    // The cleaner is returned only after all four inject calls, in this order, have run.
    DownloadStateSetter.injectGetSessionEventsUseCase(cleaner, sessionEventsUseCaseProvider.get());
    DownloadStateSetter.injectGetAllSessionIdsUseCase(cleaner, allSessionIdsUseCaseProvider.get());
    DownloadStateSetter.injectGetSessionEventCountUseCase(cleaner, sessionEventCountUseCaseProvider.get());
    DownloadStateSetter.injectDeleteOfflineVideoSessionEventsUseCase(cleaner, deleteSessionEventsUseCaseProvider.get());

    return cleaner;
  }

  /**
   * A cleaner built this way gets none of the four use cases, so fetchSessionsToDelete on it
   * throws unless the public fields are assigned first.
   */
  public static OfflineSessionCleaner a(VideosRepository offlineVideoRepo) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineSessionCleanerFactory.class, "a", VideosRepository.class);
    if (patch != null && !patch.callSuper()) {
      return (OfflineSessionCleaner) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
              .setTarget(OfflineSessionCleanerFactory.class).setArguments(new Object[]{offlineVideoRepo})
              .toPatchJoinPoint());
    }
    return new OfflineSessionCleaner(offlineVideoRepo);
  }

}
