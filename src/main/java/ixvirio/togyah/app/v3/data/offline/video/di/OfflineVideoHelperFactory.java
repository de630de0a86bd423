/*
 * Supplies a QualityOptionsMapper to Dagger: get() calls the instance b(), which hands the stored
 * module to the static b(OfflineVideoModule), which takes the mapper from module.a() and rejects a
 * null result through Preconditions.checkNotNull. The static a(OfflineVideoModule) only wraps a
 * module in a new factory. Each method except the constructor first asks EvdezoCrashReporter for a
 * patch keyed by this class, a method name and parameter types, and returns patch.apply() instead
 * of its own body when one exists and callSuper() is false.
 */
package ixvirio.togyah.app.v3.data.offline.video.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixvirio.togyah.app.v3.domain.offline.videos.mapper.QualityOptionsMapper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class OfflineVideoHelperFactory implements Factory {
  /**
   * Module kept for the factory's life; every unpatched get() goes back to this same module.
   */
  private final OfflineVideoModule module;

  public OfflineVideoHelperFactory(OfflineVideoModule module) {
    this.module = module;
  }

  public QualityOptionsMapper b() {
    // Keyed "b" with no parameter types, which separates it from the static b keyed with
    // OfflineVideoModule.class.
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoHelperFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (QualityOptionsMapper) patch
          .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      return b(module);
    }
  }

  public static OfflineVideoHelperFactory a(OfflineVideoModule module) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoHelperFactory.class, "a", OfflineVideoModule.class);
    if (patch != null && !patch.callSuper()) {
      return (OfflineVideoHelperFactory) patch
          .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoHelperFactory.class).setArguments(new Object[] {module}).toPatchJoinPoint());
    } else {
      return new OfflineVideoHelperFactory(module);
    }
  }

  public static QualityOptionsMapper b(OfflineVideoModule instance) {
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoHelperFactory.class, "b", OfflineVideoModule.class);
    if (patch != null && !patch.callSuper()) {
      return (QualityOptionsMapper) patch
          .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(OfflineVideoHelperFactory.class).setArguments(new Object[] {instance}).toPatchJoinPoint());
    } else {
      return Preconditions.checkNotNull(instance.a(), "Cannot return null from a non-@Nullable @Provides method");
    }
  }

  @Override
  public Object get() {
    // get() is looked up as "a" with no parameter types rather than by its own name, so a patch
    // under that key replaces get() ahead of any patch on b().
    Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoHelperFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (Object) patch
          .apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    } else {
      return b();
    }
  }
}
