/*
 * Supplies ChapterVideosViewModel objects through Dagger's Factory contract. The static a(...)
 * wraps nine providers in a factory, and get() forwards to createChapter. createChapter builds the
 * view model with its scheduler, then fills the other eight dependencies through
 * ChapterStateAssigner and ChapterInjector. Providers are held until a build, and each unpatched
 * createChapter call creates a fresh view model and calls get() on each provider once.
 */
package ixvirio.togyah.app.v3.chapter.download;

import com.google.gson.Gson;

import dagger.internal.Factory;

import ixvirio.togyah.app.newDesign.utils.RsaKeyManager;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.ChapterVideosUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoByIdUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDetailUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDownloadInfoInteractor;
import ixvirio.togyah.app.v3.domain.video.chapter.GetChapterVideoUseCase;

import javax.inject.Provider;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.Schedulers;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Builds ChapterVideosViewModel instances from nine providers. Every method first asks Evdezo for a patch
 * and, when one exists and does not call through, returns the patch's result instead of running
 * its own body.
 */
@EvdezoInclude
public final class ChapterFactory implements Factory {
  /**
   * Field names do not follow the types they carry. createChapter pairs each provider with its
   * setter by type; for example, statusProvider feeds injectDeleteOfflineVideoUsecase.
   */
  private final Provider<Schedulers> appProvider;
  /**
   * Stored once by the constructor and never reassigned; get() on each is put off until
   * createChapter runs.
   */
  private final Provider<ChapterVideosUseCase> offlineVideoProvider;
  private final Provider<VideoDownloadInfoInteractor> downloadInfoProvider;
  private final Provider<VideoByIdUseCase> statusProvider;
  private final Provider<VideoDetailUseCase> offlineVideoListProvider;
  private final Provider<PreferenceDataHelper> dataStoreProvider;
  private final Provider<RsaKeyManager> newDesignUtilsProvider;
  private final Provider<GetChapterVideoUseCase> videoProvider;
  private final Provider<Gson> gsonProvider;

  /**
   * Entry point of the Factory contract. Its patch key "a" has no parameter types, which tells it
   * apart from the key of the static a(...), which lists nine Provider types.
   */
  @Override
  public Object get() {
      Patch patch = EvdezoCrashReporter.getPatch(ChapterFactory.class, "a", null);
      // A patch that reports callSuper() true does not replace the body: control falls through to
      // createChapter as if no patch existed.
      if (patch != null && !patch.callSuper()) {
          return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                  .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                  .setArguments(new Object[]{}).toPatchJoinPoint());
      } else {
          // Returns the freshly built view model as Object, the type this raw Factory's get()
          // declares.
          return createChapter();
      }
  }

  /**
   * Only stores the providers; none is asked for a value here, so building the factory creates no
   * dependencies.
   */
  public ChapterFactory(Provider<Schedulers> appProvider,
      Provider<ChapterVideosUseCase> offlineVideoProvider,
      Provider<VideoDownloadInfoInteractor> downloadInfoProvider,
      Provider<VideoByIdUseCase> statusProvider,
      Provider<VideoDetailUseCase> offlineVideoListProvider,
      Provider<PreferenceDataHelper> dataStoreProvider,
      Provider<RsaKeyManager> newDesignUtilsProvider,
      Provider<GetChapterVideoUseCase> videoProvider,
      Provider<Gson> gsonProvider) {
    this.appProvider = appProvider;
    this.offlineVideoProvider = offlineVideoProvider;
    this.downloadInfoProvider = downloadInfoProvider;
    this.statusProvider = statusProvider;
    this.offlineVideoListProvider = offlineVideoListProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.newDesignUtilsProvider = newDesignUtilsProvider;
    this.videoProvider = videoProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Typed builder behind get(); callers who want a ChapterVideosViewModel without a cast can call
   * it directly. Patch key "b" keeps it apart from get()'s key.
   */
  public ChapterVideosViewModel createChapter() {
      Patch patch = EvdezoCrashReporter.getPatch(ChapterFactory.class, "b", null);
      if (patch != null && !patch.callSuper()) {
          return (ChapterVideosViewModel) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
      } else {
          // Schedulers is the only constructor dependency and everything else is assigned
          // afterwards. The instance stays local until every setter has run, so this path never
          // hands out a half-filled ChapterVideosViewModel.
          ChapterVideosViewModel instance = new ChapterVideosViewModel(appProvider.get());
          // Six dependencies go through ChapterStateAssigner and the last two through
          // ChapterInjector. Every provider is asked exactly once per build, so a provider that
          // hands out new objects gives each view model its own.
          ChapterStateAssigner.injectGetChaptersUsecase(instance, offlineVideoProvider.get());
          ChapterStateAssigner.injectVideoDownloadInfoUseCase(instance, downloadInfoProvider.get());
          ChapterStateAssigner.injectDeleteOfflineVideoUsecase(instance, statusProvider.get());
          ChapterStateAssigner.injectOfflineVideoByVideoIdUsecase(instance, offlineVideoListProvider.get());
          ChapterStateAssigner.injectPrefs(instance, dataStoreProvider.get());
          ChapterStateAssigner.injectCipherUtil(instance, newDesignUtilsProvider.get());
          // ChapterInjector.setVideoModel stores this GetChapterVideoUseCase in the view model's
          // getChapterVideosUseCase field.
          ChapterInjector.setVideoModel(instance, videoProvider.get());
          ChapterInjector.setGson(instance, gsonProvider.get());
          return instance;
      }
  }

  /**
   * Static creation method that only wraps the nine providers in a new factory; it does not build
   * a view model.
   */
  public static ChapterFactory a(Provider<Schedulers> appProvider,
      Provider<ChapterVideosUseCase> offlineVideoProvider,
      Provider<VideoDownloadInfoInteractor> downloadInfoProvider,
      Provider<VideoByIdUseCase> statusProvider,
      Provider<VideoDetailUseCase> offlineVideoListProvider,
      Provider<PreferenceDataHelper> dataStoreProvider,
      Provider<RsaKeyManager> newDesignUtilsProvider,
      Provider<GetChapterVideoUseCase> videoProvider,
      Provider<Gson> gsonProvider) {
      // The nine Provider.class entries mirror this method's parameter list, so the lookup targets
      // this overload and not the no-argument get().
      Patch patch = EvdezoCrashReporter.getPatch(ChapterFactory.class, "a", Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class);
      if (patch != null && !patch.callSuper()) {
          // There is no instance yet, so the class object is the patch target, and the arguments
          // go in the same order as the parameters.
          return (ChapterFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch()).setTarget(ChapterFactory.class)
                  .setArguments(new Object[]{appProvider, offlineVideoProvider, downloadInfoProvider, statusProvider, offlineVideoListProvider, dataStoreProvider, newDesignUtilsProvider, videoProvider, gsonProvider}).toPatchJoinPoint());
      } else {
          return new ChapterFactory(appProvider, offlineVideoProvider, downloadInfoProvider, statusProvider, offlineVideoListProvider, dataStoreProvider, newDesignUtilsProvider, videoProvider, gsonProvider);
      }
  }
}
