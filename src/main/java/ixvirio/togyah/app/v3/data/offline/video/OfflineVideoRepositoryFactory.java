package ixvirio.togyah.app.v3.data.offline.video;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.data.offline.video.api.OfflineVideoApiService;
import ixvirio.togyah.app.v3.data.offline.video.dao.OfflineVideoDao;
import ixvirio.togyah.app.v3.data.offline.video.dao.OfflineVideoSessionDao;
import ixvirio.togyah.app.v3.offline.download.DownloadStorage;

import javax.inject.Provider;

import drarorex.library.data.preferences.PreferenceDataHelper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Each method first asks EvdezoCrashReporter for a patch by a fixed key and parameter list. If one
 * is found and callSuper() is false, the value from apply() is returned in place of the body. The
 * keys are not the Java names: get() uses "a", createRepository uses "b", and create uses "a" with
 * five Provider parameters. Changing a key or a parameter list changes which patch is found.
 */
@EvdezoInclude
public final class OfflineVideoRepositoryFactory implements Factory {
   @Override
   public Object get() {
      Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoRepositoryFactory.class, "a", null);
      return patch != null && !patch.callSuper()?(Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):createRepository();
   }
   private final Provider<OfflineVideoDao> offlineVideoDao;
   private final Provider<OfflineVideoSessionDao> sessionDao;
   private final Provider<OfflineVideoApiService> apiService;
   private final Provider<PreferenceDataHelper> preferenceStore;
   private final Provider<DownloadStorage> syncManager;

   public OfflineVideoRepositoryFactory(Provider<OfflineVideoDao> offlineVideoDao, Provider<OfflineVideoSessionDao> sessionDao, Provider<OfflineVideoApiService> apiService, Provider<PreferenceDataHelper> preferenceStore, Provider<DownloadStorage> syncManager) {
      this.offlineVideoDao = offlineVideoDao;
      this.sessionDao = sessionDao;
      this.apiService = apiService;
      this.preferenceStore = preferenceStore;
      this.syncManager = syncManager;
   }
   public OfflineVideoRepositoryImpl createRepository() {
      Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoRepositoryFactory.class, "b", null);
      // Every call asks each provider again through get(), in constructor order, so nothing from an
      // earlier call is reused.
      return patch != null && !patch.callSuper()?(OfflineVideoRepositoryImpl) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()):new OfflineVideoRepositoryImpl(this.offlineVideoDao.get(), this.sessionDao.get(), this.apiService.get(), this.preferenceStore.get(), this.syncManager.get());
   }

   public static OfflineVideoRepositoryFactory create(Provider<OfflineVideoDao> offlineVideoDao, Provider<OfflineVideoSessionDao> sessionDao, Provider<OfflineVideoApiService> apiService, Provider<PreferenceDataHelper> preferenceStore, Provider<DownloadStorage> syncManager) {
      Class<OfflineVideoRepositoryFactory> clazz = OfflineVideoRepositoryFactory.class;
      // The method is static, so the patch target is the class object, not an instance.
      Patch patch = EvdezoCrashReporter.getPatch(clazz, "a", Provider.class, Provider.class, Provider.class, Provider.class, Provider.class);
      return patch != null && !patch.callSuper()?(OfflineVideoRepositoryFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(clazz).setArguments(new Object[]{offlineVideoDao, sessionDao, apiService, preferenceStore, syncManager}).toPatchJoinPoint()):new OfflineVideoRepositoryFactory(offlineVideoDao, sessionDao, apiService, preferenceStore, syncManager);
   }
}
