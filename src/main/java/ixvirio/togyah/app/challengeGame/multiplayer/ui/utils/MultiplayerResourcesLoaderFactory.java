/*
 * A Dagger factory that builds MultiplayerResourcesLoader instances from a Provider of
 * MultiplayerSoundLoader. The static create wraps a provider, get delegates to createLoader, and
 * createLoader asks the provider for a sound loader on every call. Without a patch, each get
 * therefore returns a new loader object. Every method first looks up a runtime patch and, when one
 * is found whose callSuper() is false, returns the patch's result instead of running its own body.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.utils;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class MultiplayerResourcesLoaderFactory implements dagger.internal.Factory {
  /**
   * Queried once for each createLoader call, not when the factory is constructed.
   */
  private final javax.inject.Provider<MultiplayerSoundLoader> loaderProvider;

  public MultiplayerResourcesLoaderFactory(final javax.inject.Provider<MultiplayerSoundLoader> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public Object get() {
    // Uses key "a" with no parameter types; create also uses "a" but with a Provider parameter
    // type, so the two lookups differ by signature.
    Patch patch = EvdezoCrashReporter.getPatch(MultiplayerResourcesLoaderFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return createLoader();
  }

  public MultiplayerResourcesLoader createLoader() {
    Patch patch = EvdezoCrashReporter.getPatch(MultiplayerResourcesLoaderFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (MultiplayerResourcesLoader) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    // Builds a fresh loader each time; no instance is cached here.
    return new MultiplayerResourcesLoader(loaderProvider.get());
  }

  public static MultiplayerResourcesLoaderFactory create(final javax.inject.Provider<MultiplayerSoundLoader> loaderProvider) {
    // The target is the class itself because the method is static, and the provider is passed as
    // the only argument.
    Patch patch = EvdezoCrashReporter.getPatch(MultiplayerResourcesLoaderFactory.class, "a", javax.inject.Provider.class);
    if (patch != null && !patch.callSuper()) {
      return (MultiplayerResourcesLoaderFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
          .setTarget(MultiplayerResourcesLoaderFactory.class).setArguments(new Object[]{loaderProvider})
          .toPatchJoinPoint());
    }
    return new MultiplayerResourcesLoaderFactory(loaderProvider);
  }
}
