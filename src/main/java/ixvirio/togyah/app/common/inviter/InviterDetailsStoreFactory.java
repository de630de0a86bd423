/*
 * Dagger factory for InviterDetailsStore that holds one provider per constructor argument and
 * builds the store on demand. get() forwards to getInviterDetailsStore(), which resolves all four
 * providers and returns a new store on each call, so any reuse of a single store is up to the
 * caller. create() is the static way to build the factory. Each method except the constructor
 * gives way to an Evdezo patch that does not call super.
 */
package ixvirio.togyah.app.common.inviter;

import com.google.gson.Gson;

import dagger.internal.Factory;

import ixvirio.togyah.app.common.session.UserSession;
import ixvirio.togyah.app.v3.domain.story.usecase.LogInviterDetailsUseCase;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.data.preferences.SharedPrefs;

@EvdezoInclude
public final class InviterDetailsStoreFactory implements Factory {
  /**
   * These four providers are kept unresolved until a store is requested.
   */
  private final Provider<LogInviterDetailsUseCase> useCaseProvider;
  private final Provider<SharedPrefs> prefHelperProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<UserSession> sessionManagerProvider;

  @Override
  public Object get() {

    // Code "a" is shared with create, and the null type list, set against create's four Provider
    // types, keeps the two lookups apart.
    Patch patch = EvdezoCrashReporter.getPatch(InviterDetailsStoreFactory.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());

    } else {
      return this.getInviterDetailsStore();
    }
  }

  public InviterDetailsStoreFactory(Provider<LogInviterDetailsUseCase> useCase, Provider<SharedPrefs> prefHelper,
      Provider<Gson> gson, Provider<UserSession> sessionManager) {
    super();
    this.useCaseProvider = useCase;
    this.prefHelperProvider = prefHelper;
    this.gsonProvider = gson;
    this.sessionManagerProvider = sessionManager;
  }

  public InviterDetailsStore getInviterDetailsStore() {

    Patch patch = EvdezoCrashReporter.getPatch(InviterDetailsStoreFactory.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (InviterDetailsStore) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());

    } else {
      // Providers are resolved in constructor order. Each call yields a fresh store, and all
      // stores read and write the same fixed preference key.
      return new InviterDetailsStore(this.useCaseProvider.get(), this.prefHelperProvider.get(), this.gsonProvider.get(), this.sessionManagerProvider.get());
    }
  }

  public static InviterDetailsStoreFactory create(Provider<LogInviterDetailsUseCase> useCase, Provider<SharedPrefs> prefHelper, Provider<Gson> gson, Provider<UserSession> sessionManager) {

    // Four Provider.class entries describe the signature because the generic type arguments are
    // erased at runtime.
    Patch patch = EvdezoCrashReporter.getPatch(InviterDetailsStoreFactory.class, "a", Provider.class, Provider.class, Provider.class, Provider.class);
    if (patch != null && !patch.callSuper()) {
      // The patch result is cast, so any other type throws ClassCastException here.
      return (InviterDetailsStoreFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(InviterDetailsStoreFactory.class).setArguments(new Object[]{useCase, prefHelper, gson, sessionManager}).toPatchJoinPoint());

    } else {
      return new InviterDetailsStoreFactory(useCase, prefHelper, gson, sessionManager);
    }
  }
}
