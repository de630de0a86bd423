/*
 * Builds GameViewModel instances for Dagger from three javax.inject Providers held by the factory.
 * b() constructs the view model with the SchedulerProvider, then assigns its repository and
 * preferences through FieldInjector; get() delegates to b(), and the static a(...) creates the
 * factory itself. Each method except the constructor first asks EvdezoCrashReporter for a Patch
 * registered under this class, a method key and parameter types. When one exists and callSuper()
 * is false, the method returns the patch's apply result and skips its own body.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.viewmodel;

import dagger.internal.Factory;

import ixvirio.togyah.app.challengeGame.multiplayer.domain.ChallengeGameRepository;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.navigation.SchedulerProvider;

@EvdezoInclude
public final class ChallengeGamePresenterFactory
  implements Factory {

  /**
   * Supplies the SchedulerProvider that b() passes to the GameViewModel constructor.
   */
  private final Provider<SchedulerProvider> dataSourceProvider;

  private final Provider<ChallengeGameRepository> repositoryProvider;

  private final Provider<PreferenceDataHelper> configProvider;

  /**
   * Stores the providers without calling get(), so no dependency is created until b() runs, and
   * each b() call asks every provider again.
   */
  public ChallengeGamePresenterFactory(
    Provider<SchedulerProvider> dataSourceProvider, Provider<ChallengeGameRepository> repositoryProvider,
    Provider<PreferenceDataHelper> configProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    // The lookup uses the key "a" with null parameter types, so a patch for get() is found under
    // that key.
    Patch _ctPatch = EvdezoCrashReporter.getPatch(ChallengeGamePresenterFactory.class, "a", null);
    if (_ctPatch != null && !_ctPatch.callSuper()) {
      return    _ctPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(_ctPatch.getClassForPatch())
            .setMethod(_ctPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {})
            .toPatchJoinPoint());
    }
    // Without an active patch, get() returns a new view model from b(), typed as Object.
    return b();
  }

  public GameViewModel b() {
    Patch _ctPatch = EvdezoCrashReporter.getPatch(ChallengeGamePresenterFactory.class, "b", null);
    if (_ctPatch != null && !_ctPatch.callSuper()) {
      // The patch result is cast to GameViewModel, so a patch returning any other type throws
      // ClassCastException here.
      return     (GameViewModel) _ctPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(_ctPatch.getClassForPatch())
            .setMethod(_ctPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[] {})
            .toPatchJoinPoint());
    }
    // The order matters: the constructor receives only the scheduler, and the repository and
    // preferences are set after it returns. The constructor therefore cannot use either of them.
    GameViewModel instance = new GameViewModel(dataSourceProvider.get());
    FieldInjector.a(instance, repositoryProvider.get());
    FieldInjector.a(instance, configProvider.get());
    return instance;
  }

  public static ChallengeGamePresenterFactory a(
    Provider<SchedulerProvider> dataSourceProvider, Provider<ChallengeGameRepository> repositoryProvider,
    Provider<PreferenceDataHelper> configProvider) {
    // The lookup key includes three Provider parameter types, and the target is the class itself
    // because this method is static.
    Patch _ctPatch = EvdezoCrashReporter.getPatch(ChallengeGamePresenterFactory.class, "a", Provider.class, Provider.class, Provider.class);
    if (_ctPatch != null && !_ctPatch.callSuper()) {
      return    (ChallengeGamePresenterFactory) _ctPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(_ctPatch.getClassForPatch())
            .setMethod(_ctPatch.getMethodForPatch()).setTarget(ChallengeGamePresenterFactory.class).setArguments(new Object[] {dataSourceProvider, repositoryProvider, configProvider})
            .toPatchJoinPoint());
    }
    // Returns a new factory on every call; nothing is cached.
    return new ChallengeGamePresenterFactory(dataSourceProvider, repositoryProvider, configProvider);
  }
}
