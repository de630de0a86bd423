/*
 * Builds OfflineVideosViewModel for Dagger. get() delegates to createViewModel, which resolves the
 * Schedulers provider for the constructor. It then resolves the VideoListUseCase provider and
 * hands the result to OfflineVideosViewModelMembersInjector, which sets the field. Nothing is
 * cached, so each get() call returns a new view model and asks both providers again. create is a
 * static wrapper around the constructor.
 */
package ixvirio.togyah.app.v3.offline.videos.download;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoListUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public final class OfflineVideosViewModelFactory implements Factory<OfflineVideosViewModel> {
  /**
   * Resolved on every createViewModel call, not once at construction.
   */
  private final Provider<Schedulers> schedulerProvider;
  private final Provider<VideoListUseCase> fetchChaptersUseCase;

  public OfflineVideosViewModel createViewModel() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideosViewModelFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (OfflineVideosViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Construct first, then inject: fetchChaptersUseCase is null between these two lines, so
    // nothing in the constructor may rely on it.
    OfflineVideosViewModel viewModel = new OfflineVideosViewModel(schedulerProvider.get());
    // Without this step, loadChapters on the returned instance would fail with
    // NullPointerException.
    OfflineVideosViewModelMembersInjector.injectFetchChaptersUseCase(viewModel, fetchChaptersUseCase.get());
    return viewModel;
  }

  public OfflineVideosViewModelFactory(Provider<Schedulers> schedulerProvider,
      Provider<VideoListUseCase> fetchChaptersUseCase) {
    this.schedulerProvider = schedulerProvider;
    this.fetchChaptersUseCase = fetchChaptersUseCase;
  }

  /**
   * Only stores the providers; neither is resolved until get() is called.
   */
  public static OfflineVideosViewModelFactory create(Provider<Schedulers> schedulerProvider,
      Provider<VideoListUseCase> fetchChaptersUseCase) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideosViewModelFactory.class, "a", Provider.class,
            Provider.class);
    if (patch != null && !patch.callSuper()) {
      return (OfflineVideosViewModelFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
              .setTarget(OfflineVideosViewModelFactory.class)
              .setArguments(new Object[]{schedulerProvider, fetchChaptersUseCase}).toPatchJoinPoint());
    }
    return new OfflineVideosViewModelFactory(schedulerProvider, fetchChaptersUseCase);
  }

  @Override
  public OfflineVideosViewModel get() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideosViewModelFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (OfflineVideosViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
              .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
              .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Always delegates to createViewModel unless a patch replaces this method.
    return createViewModel();
  }
}
