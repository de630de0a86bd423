/*
 * Fills the dependencies of a BaseOfflineVideosActivity, with one static setter per field. Each
 * setter takes the activity plus one value and writes that value straight into one field. The
 * setters share no state, so they can run in any order, and a later call on the same field
 * replaces the earlier value. Their only lookup is the patch query, keyed by this class, the
 * method name and the two parameter classes.
 */
package ixvirio.togyah.app.v3.offline.videos.activity;

import androidx.fragment.app.Fragment;

import ixvirio.togyah.app.newDesign.utils.RsaKeyManager;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.ChapterVideosUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoByIdUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDetailUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDownloadInfoInteractor;
import ixvirio.togyah.app.v3.offline.videos.presenter.OfflineVideosPresenter;

import drarorex.library.data.preferences.PreferenceDataHelper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

// Each setter first runs a registered Evdezo patch in place of its body, if there is one.
@EvdezoInclude
public final class OfflineVideoFragmentInjector<V extends OfflineVideosPresenter> {
  /**
   * Overloads of a differ only in the class of the second parameter, which is also what the patch
   * lookup below uses to tell them apart, since each of them passes the same name "a".
   */
  public static <V extends OfflineVideosPresenter>
  void a(BaseOfflineVideosActivity<V> instance, ChapterVideosUseCase repository) {
    // V is erased at run time, so the raw BaseOfflineVideosActivity.class is the first key part
    // for every setter in this class.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoFragmentInjector.class, "a", BaseOfflineVideosActivity.class, ChapterVideosUseCase.class);
    // A patch whose callSuper() is true does not replace the body; the assignment still runs, just
    // as when no patch is registered.
    if (patch != null && !patch.callSuper()){
      // The arguments reach the patch in parameter order, activity first, and the field is left
      // untouched on this path.
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoFragmentInjector.class).setArguments(new Object[]{instance,repository}).toPatchJoinPoint());
      return;
    }
    // A null value is stored as is, since none of these setters checks its argument.
    instance.chapterVideosUseCase = repository;
  }

  public static <V extends OfflineVideosPresenter> void a(BaseOfflineVideosActivity<V> instance, VideoDownloadInfoInteractor offlineVideoStore) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoFragmentInjector.class, "a", BaseOfflineVideosActivity.class, VideoDownloadInfoInteractor.class);
    if (patch != null && !patch.callSuper()){
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoFragmentInjector.class).setArguments(new Object[]{instance,offlineVideoStore}).toPatchJoinPoint());
      return;
    }
    instance.videoDownloadInfoInteractor = offlineVideoStore;
  }

  public static <V extends OfflineVideosPresenter> void a(BaseOfflineVideosActivity<V> instance, VideoByIdUseCase videoRepository) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoFragmentInjector.class, "a", BaseOfflineVideosActivity.class, VideoByIdUseCase.class);
    if (patch != null && !patch.callSuper()){
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoFragmentInjector.class).setArguments(new Object[]{instance,videoRepository}).toPatchJoinPoint());
      return;
    }
    instance.videoRepository = videoRepository;
  }

  public static <V extends OfflineVideosPresenter> void a(BaseOfflineVideosActivity<V> instance, PreferenceDataHelper userSession) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoFragmentInjector.class, "a", BaseOfflineVideosActivity.class, PreferenceDataHelper.class);
    if (patch != null && !patch.callSuper()){
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoFragmentInjector.class).setArguments(new Object[]{instance,userSession}).toPatchJoinPoint());
      return;
    }
    instance.userSession = userSession;
  }

  public static <V extends OfflineVideosPresenter> void a(BaseOfflineVideosActivity<V> instance, VideoDetailUseCase offlineVideoPresenterHelper) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoFragmentInjector.class, "a", BaseOfflineVideosActivity.class, VideoDetailUseCase.class);
    if (patch != null && !patch.callSuper()){
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoFragmentInjector.class).setArguments(new Object[]{instance,offlineVideoPresenterHelper}).toPatchJoinPoint());
      return;
    }
    instance.videoDetailUseCase = offlineVideoPresenterHelper;
  }

  public static <V extends OfflineVideosPresenter> void a(BaseOfflineVideosActivity<V> instance, RsaKeyManager networkUtils) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoFragmentInjector.class, "a", BaseOfflineVideosActivity.class, RsaKeyManager.class);
    if (patch != null && !patch.callSuper()){
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoFragmentInjector.class).setArguments(new Object[]{instance,networkUtils}).toPatchJoinPoint());
      return;
    }
    instance.newTrustManager = networkUtils;
  }

  /**
   * Takes the injector for androidx Fragment types; the android.app.Fragment variant is b, below.
   */
  public static <V extends OfflineVideosPresenter> void a(
          BaseOfflineVideosActivity<V> instance,
          dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoFragmentInjector.class, "a", BaseOfflineVideosActivity.class, dagger.android.DispatchingAndroidInjector.class);
    if (patch != null && !patch.callSuper()){
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoFragmentInjector.class).setArguments(new Object[]{instance,fragmentInjector}).toPatchJoinPoint());
      return;
    }
    instance.fragmentInjector = fragmentInjector;
  }

  /**
   * Named b rather than a because an a overload taking
   * DispatchingAndroidInjector<android.app.Fragment> would erase to the same signature as the one
   * above and fail to compile.
   */
  public static <V extends OfflineVideosPresenter> void b(
          BaseOfflineVideosActivity<V> instance,
          dagger.android.DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector) {
    // This lookup and the one for a above both pass DispatchingAndroidInjector.class, so only the
    // method name "b" keeps their patches apart.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoFragmentInjector.class, "b", BaseOfflineVideosActivity.class, dagger.android.DispatchingAndroidInjector.class);
    if (patch != null && !patch.callSuper()){
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoFragmentInjector.class).setArguments(new Object[]{instance,frameworkFragmentInjector}).toPatchJoinPoint());
      return;
    }
    instance.frameworkFragmentInjector = frameworkFragmentInjector;
  }
}
