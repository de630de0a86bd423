/*
 * Builds AuthPreferencesImpl instances for dependency injection. The static create method wraps a
 * Context provider, and each get call asks that provider for a Context and constructs a new
 * AuthPreferencesImpl from it. Every method except the constructor first looks up a patch and,
 * when one exists that does not call super, returns the patch's result instead of running its own
 * body.
 */
package ixvirio.togyah.app.challengeGame.games.auth;

import android.content.Context;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class AuthPreferencesFactory implements dagger.internal.Factory {

  /**
   * Queried on each createPreferences call rather than at construction, so the Context is resolved
   * only when preferences are actually built.
   */
  private final javax.inject.Provider<Context> contextProvider;

  public AuthPreferencesFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Because the Factory type is raw, the result is typed Object, although the unpatched path
   * always returns an AuthPreferencesImpl.
   */
  @Override
  public Object get() {
    Patch patch = EvdezoCrashReporter.getPatch(AuthPreferencesFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(this)
          .setArguments(new Object[]{}
          ).toPatchJoinPoint());

    }
    return createPreferences();
  }

  /**
   * Nothing is cached, so two calls create two separate instances over whatever Context the
   * provider returns each time.
   */
  public AuthPreferencesImpl createPreferences() {
    Patch patch = EvdezoCrashReporter
        .getPatch(AuthPreferencesFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (AuthPreferencesImpl) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(this).setArguments(new Object[]{}
          ).toPatchJoinPoint());
    }
    return new AuthPreferencesImpl(contextProvider.get());
  }

  /**
   * Static entry point that gives the same result as calling the constructor when no patch
   * applies.
   */
  public static AuthPreferencesFactory create(javax.inject.Provider<Context> contextProvider) {
    Patch patch = EvdezoCrashReporter
        .getPatch(AuthPreferencesFactory.class, "a", new Class[]{javax.inject.Provider.class
        });
    if (patch != null && !patch.callSuper()) {
      return (AuthPreferencesFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch())
          .setMethod(patch.getMethodForPatch())
          .setTarget(AuthPreferencesFactory.class)
          .setArguments(new Object[]{contextProvider}
          ).toPatchJoinPoint());
    }
    return new AuthPreferencesFactory(contextProvider);
  }
}
