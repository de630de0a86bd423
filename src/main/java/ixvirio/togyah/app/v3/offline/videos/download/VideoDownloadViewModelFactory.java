/*
 * Builds OfflineVideosViewModel2 for Dagger, following the same pattern as
 * OfflineVideosViewModelFactory but with two injected use cases. get() delegates to
 * createViewModel, which builds the view model from a freshly resolved Schedulers. It then
 * resolves a ChapterVideosUseCase and a VideoByIdUseCase and sets them through
 * VideoDownloadViewModelMembersInjector. No instance is cached, so every get() call yields a new
 * view model and resolves all three providers again.
 */
package ixvirio.togyah.app.v3.offline.videos.download;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.offline.videos.interactors.ChapterVideosUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoByIdUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public final class VideoDownloadViewModelFactory implements Factory<OfflineVideosViewModel2> {
  /**
   * Supplies the constructor argument of each new view model.
   */
  private final Provider<Schedulers> schedulerProvider;
  /**
   * Provides the ChapterVideosUseCase stored in the view model's downloadUseCase field.
   */
  private final Provider<ChapterVideosUseCase> downloadUseCase;
  /**
   * Provides the VideoByIdUseCase stored in the view model's syncUseCase field.
   */
  private final Provider<VideoByIdUseCase> syncUseCase;

  public OfflineVideosViewModel2 createViewModel() {
    Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadViewModelFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (OfflineVideosViewModel2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Both use-case fields are unset right after this line and are filled by the next two calls
    // before the view model is returned.
    OfflineVideosViewModel2 viewModel = new OfflineVideosViewModel2(schedulerProvider.get());
    VideoDownloadViewModelMembersInjector.injectDownloadUseCase(viewModel, downloadUseCase.get());
    VideoDownloadViewModelMembersInjector.injectSyncUseCase(viewModel, syncUseCase.get());
    return viewModel;
  }

  public VideoDownloadViewModelFactory(Provider<Schedulers> schedulerProvider,
      Provider<ChapterVideosUseCase> downloadUseCase, Provider<VideoByIdUseCase> syncUseCase) {
    this.schedulerProvider = schedulerProvider;
    this.downloadUseCase = downloadUseCase;
    this.syncUseCase = syncUseCase;
  }

  /**
   * Only stores the three providers; none is resolved here.
   */
  public static VideoDownloadViewModelFactory create(Provider<Schedulers> schedulerProvider,
      Provider<ChapterVideosUseCase> downloadUseCase, Provider<VideoByIdUseCase> syncUseCase) {
    Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadViewModelFactory.class, "a", Provider.class,
            Provider.class, Provider.class);
    if (patch != null && !patch.callSuper()) {
      return (VideoDownloadViewModelFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
              .setTarget(VideoDownloadViewModelFactory.class)
              .setArguments(new Object[]{schedulerProvider, downloadUseCase, syncUseCase}).toPatchJoinPoint());
    }
    return new VideoDownloadViewModelFactory(schedulerProvider, downloadUseCase, syncUseCase);
  }

  @Override
  public OfflineVideosViewModel2 get() {
    Patch patch = EvdezoCrashReporter.getPatch(VideoDownloadViewModelFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (OfflineVideosViewModel2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Always delegates to createViewModel unless a patch replaces this method.
    return createViewModel();
  }
}
