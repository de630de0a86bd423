/*
 * Builds VideoSubjectsViewModel instances for dagger. get delegates to createSubjectsViewModel,
 * which constructs the view model with a Schedulers value and then sets its use case through
 * VideoSubjectsViewModelInjector. create only wraps the two providers in a new factory. Each
 * method defers to a EvdezoCrashReporter patch when one is present and does not call the original.
 */
package ixvirio.togyah.app.v3.offline.videos.download;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineVideoListUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.navigation.Schedulers;

@EvdezoInclude
public final class VideoSubjectsViewModelFactory
    implements Factory
{
  private final Provider<Schedulers> schedulerProvider;
  /**
   * Read anew for every view model built, so sharing depends on the provider's binding.
   */
  private final Provider<OfflineVideoListUseCase> fetchSubjectsUseCaseProvider;

  @Override
  public Object get() {
    Patch patch = EvdezoCrashReporter.getPatch(VideoSubjectsViewModelFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return createSubjectsViewModel();
  }

  public VideoSubjectsViewModelFactory(Provider<Schedulers> paramas, Provider<OfflineVideoListUseCase> paramas2) {
    schedulerProvider = paramas;
    fetchSubjectsUseCaseProvider = paramas2;
  }

  public VideoSubjectsViewModel createSubjectsViewModel() {
    Patch patch = EvdezoCrashReporter.getPatch(VideoSubjectsViewModelFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (VideoSubjectsViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // The use case is set right after construction and before the view model is returned, so a
    // view model from this factory already has the field set.
    VideoSubjectsViewModel videoSubjectsViewModel = new VideoSubjectsViewModel(schedulerProvider.get());
    VideoSubjectsViewModelInjector.setFetchSubjectsUseCase(videoSubjectsViewModel, fetchSubjectsUseCaseProvider.get());
    return videoSubjectsViewModel;
  }

  public static VideoSubjectsViewModelFactory create(Provider<Schedulers> param, Provider<OfflineVideoListUseCase> param2) {
    // Shares the name "a" with get; the two Provider parameter types keep the lookups apart.
    Patch patch = EvdezoCrashReporter.getPatch(VideoSubjectsViewModelFactory.class, "a", Provider.class, Provider.class);
    if (patch != null && !patch.callSuper()) {
      return (VideoSubjectsViewModelFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(VideoSubjectsViewModelFactory.class).setArguments(new Object[]{param, param2}).toPatchJoinPoint());
    }
    return new VideoSubjectsViewModelFactory(param, param2);
  }
}
