/*
 * Supplies MultiplayerSoundLoader instances to Dagger. The static create wraps three providers in
 * a factory. Each get call goes through createHelper, which pulls one value from each provider and
 * passes them to the loader's constructor. Each of the three methods first asks
 * EvdezoCrashReporter for a patch registered against this class under a short key. When one is
 * found and its callSuper returns false, the patch's result is returned and the method body is
 * skipped; otherwise the body runs as written.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.utils;

import android.content.Context;

import dagger.internal.Factory;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.data.preferences.SharedPrefs;
import drarorex.library.utils.SoundUrls;

@EvdezoInclude
public final class UtilsProviderFactory implements Factory {
    /**
     * Providers are kept instead of their values, so nothing is read in the constructor and each
     * construction reads them at that moment.
     */
    private final Provider<SoundUrls> utilsProvider;
    private final Provider<SharedPrefs> dataStoreProvider;
    private final Provider<Context> contextProvider;


    public UtilsProviderFactory(
        Provider<SoundUrls> utilsProvider, Provider<SharedPrefs> dataStoreProvider, Provider<Context> contextProvider) {
      this.utilsProvider = utilsProvider;
      this.dataStoreProvider = dataStoreProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // get and the static create both use the name "a" in their lookups; they differ only in
        // the parameter types passed, none here and three Provider types there.
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.challengeGame.multiplayer.ui.utils.UtilsProviderFactory.class, "a", null);
        if (patch != null) {
            if (!(patch.callSuper())) {
                return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        return createHelper();
    }

    public MultiplayerSoundLoader createHelper() {
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.challengeGame.multiplayer.ui.utils.UtilsProviderFactory.class, "b", null);
        if (patch != null) {
            if (!(patch.callSuper())) {
                return (MultiplayerSoundLoader) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
        }
        // Values are read in the loader constructor's order: sound URLs, shared preferences, then
        // the Android context. A new loader is built on every call.
        return new MultiplayerSoundLoader(utilsProvider.get(),dataStoreProvider.get(),contextProvider.get());
    }

    public static UtilsProviderFactory create(
       Provider<SoundUrls> utilsProvider, Provider<SharedPrefs> dataStoreProvider,
        Provider<Context> contextProvider) {
        // There is no instance in a static method, so a patch gets the class itself as its target
        // and the three providers as its arguments.
        Patch patch = EvdezoCrashReporter.getPatch(ixvirio.togyah.app.challengeGame.multiplayer.ui.utils.UtilsProviderFactory.class, "a", Provider.class, Provider.class, Provider.class);
                if (patch != null) {
                    if (!(patch.callSuper())) {
                        return (UtilsProviderFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(ixvirio.togyah.app.challengeGame.multiplayer.ui.utils.UtilsProviderFactory.class).setArguments(new Object[]{utilsProvider, dataStoreProvider, contextProvider}).toPatchJoinPoint());
                    }
                }
        return new UtilsProviderFactory(
          utilsProvider,  dataStoreProvider,contextProvider);
    }

}
