/*
 * Builds OfflineVideoListViewModel instances for dagger from seven injected providers. get is the
 * dagger Factory entry point and delegates to createOfflineVideoListViewModel. That method
 * constructs the view model with a Schedulers value, then hands each remaining dependency to a
 * ChapterStateAssigner setter. The static create only wraps the providers in a new factory. Every
 * method first checks EvdezoCrashReporter for a patch, and a patch that does not defer to the
 * original supplies the result instead.
 */
package ixvirio.togyah.app.v3.offline.videos.download;

import dagger.internal.Factory;

import ixvirio.togyah.app.newDesign.utils.RsaKeyManager;
import ixvirio.togyah.app.v3.chapter.download.ChapterStateAssigner;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.ChapterVideosUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDetailUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoByIdUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDownloadInfoInteractor;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.Schedulers;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class OfflineVideoListViewModelFactory
    implements Factory
{
  /**
   * Each field holds a provider, not a value; get is called on it for every view model built, so
   * whether instances are shared depends on how the provider was bound.
   */
  private final Provider<Schedulers> schedulerProvider;
  private final Provider<ChapterVideosUseCase> fetchOfflineVideosUseCase;
  private final Provider<VideoDownloadInfoInteractor> updateVideoStatusUseCase;
  private final Provider<VideoByIdUseCase> videoDownloadUseCase;
  private final Provider<VideoDetailUseCase> observeVideoUpdatesUseCase;
  private final Provider<PreferenceDataHelper> preferenceHelper;
  private final Provider<RsaKeyManager> networkUtils;

  @Override
  public Object get() {
    // Keyed "a" with no parameter types, which keeps it apart from create, also keyed "a" but with
    // seven Provider types.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListViewModelFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return createOfflineVideoListViewModel();
  }

  /**
   * Parameters are stored in order, the first as schedulerProvider and the seventh as
   * networkUtils, matching the order in which create forwards them.
   */
  public OfflineVideoListViewModelFactory(Provider<Schedulers> paramas, Provider<ChapterVideosUseCase> paramas2, Provider<VideoDownloadInfoInteractor> paramas3, Provider<VideoByIdUseCase> paramas4, Provider<VideoDetailUseCase> paramas5, Provider<PreferenceDataHelper> paramas6, Provider<RsaKeyManager> paramas7) {
    schedulerProvider = paramas;
    fetchOfflineVideosUseCase = paramas2;
    updateVideoStatusUseCase = paramas3;
    videoDownloadUseCase = paramas4;
    observeVideoUpdatesUseCase = paramas5;
    preferenceHelper = paramas6;
    networkUtils = paramas7;
  }

  public OfflineVideoListViewModel createOfflineVideoListViewModel() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListViewModelFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (OfflineVideoListViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    // A new view model is built on every call, and the Schedulers value is fetched first because
    // the constructor requires it.
    OfflineVideoListViewModel offlineVideoListViewModel = new OfflineVideoListViewModel(schedulerProvider.get());
    // The other six dependencies are assigned after construction, in provider order, so the view
    // model is only fully set up once all six calls have run.
    ChapterStateAssigner.injectGetChaptersUsecase(offlineVideoListViewModel, fetchOfflineVideosUseCase.get());
    ChapterStateAssigner.injectVideoDownloadInfoUseCase(offlineVideoListViewModel, updateVideoStatusUseCase.get());
    ChapterStateAssigner.injectDeleteOfflineVideoUsecase(offlineVideoListViewModel, videoDownloadUseCase.get());
    ChapterStateAssigner.injectOfflineVideoByVideoIdUsecase(offlineVideoListViewModel, observeVideoUpdatesUseCase.get());
    ChapterStateAssigner.injectPrefs(offlineVideoListViewModel, preferenceHelper.get());
    ChapterStateAssigner.injectCipherUtil(offlineVideoListViewModel, networkUtils.get());
    return offlineVideoListViewModel;
  }

  public static OfflineVideoListViewModelFactory create(Provider<Schedulers> param, Provider<ChapterVideosUseCase> param2, Provider<VideoDownloadInfoInteractor> param3, Provider<VideoByIdUseCase> param4, Provider<VideoDetailUseCase> param5, Provider<PreferenceDataHelper> param6, Provider<RsaKeyManager> param7) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListViewModelFactory.class, "a", Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class);
    if (patch != null && !patch.callSuper()) {
      // Static, so the patch target is the class rather than an instance.
      return (OfflineVideoListViewModelFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoListViewModelFactory.class).setArguments(new Object[]{param, param2, param3, param4, param5, param6, param7}).toPatchJoinPoint());
    }
    return new OfflineVideoListViewModelFactory(param, param2, param3, param4, param5, param6, param7);
  }
}
