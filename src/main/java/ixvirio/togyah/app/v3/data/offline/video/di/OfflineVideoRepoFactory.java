/*
 * Supplies a VideosRepository to Dagger from a module and a provider of the concrete repository.
 * get() calls the instance b(), which pulls a repository from repoProvider and passes it with the
 * module to the static a(OfflineVideoModule, OfflineVideoRepositoryImpl); that calls
 * module.a(repo) and rejects a null result. The static a(OfflineVideoModule, Provider) only builds
 * a factory. Every method but the constructor first checks EvdezoCrashReporter for a patch and,
 * when one is found with callSuper() false, returns its apply() result instead.
 */
package ixvirio.togyah.app.v3.data.offline.video.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

@EvdezoInclude
public final class OfflineVideoRepoFactory implements Factory {
  private final OfflineVideoModule module;

  /**
   * Read afresh on each unpatched b(), so whether repeated get() calls share one repository
   * depends on this provider, not on the factory.
   */
  private final Provider<OfflineVideoRepositoryImpl> repoProvider;

  public OfflineVideoRepoFactory(OfflineVideoModule module,
      Provider<OfflineVideoRepositoryImpl> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  public VideosRepository b() {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoRepoFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (VideosRepository) patch
          .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      // The provider is asked first, so an exception thrown inside repoProvider.get() surfaces
      // before module.a runs.
      return a(module, repoProvider.get());
    }
  }

  public static OfflineVideoRepoFactory a(OfflineVideoModule module,
      Provider<OfflineVideoRepositoryImpl> repoProvider) {
    // Parameter types OfflineVideoModule.class and Provider.class keep this key apart from the
    // other static a, which is keyed with OfflineVideoRepositoryImpl.class.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoRepoFactory.class, "a", OfflineVideoModule.class, Provider.class);
    if (patch != null && !patch.callSuper()) {
      return (OfflineVideoRepoFactory) patch
          .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoRepoFactory.class).setArguments(new Object[] {module, repoProvider}).toPatchJoinPoint());
    } else {
      return new OfflineVideoRepoFactory(module, repoProvider);
    }
  }

  public static VideosRepository a(OfflineVideoModule instance,
      OfflineVideoRepositoryImpl offlineVideoRepo) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoRepoFactory.class, "a", OfflineVideoModule.class, OfflineVideoRepositoryImpl.class);
    if (patch != null && !patch.callSuper()) {
      return (VideosRepository) patch
          .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoRepoFactory.class).setArguments(new Object[] {instance, offlineVideoRepo}).toPatchJoinPoint());
    } else {
      // A null module throws NullPointerException at instance.a before the result reaches Preconditions.checkNotNull.
      return Preconditions.checkNotNull(instance.a(offlineVideoRepo), "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  @Override
  public Object get() {
    // get() is keyed as "a" with no parameter types, a key that neither static a overload uses,
    // since both list parameter types.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoRepoFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (Object) patch
          .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      return b();
    }
  }
}
