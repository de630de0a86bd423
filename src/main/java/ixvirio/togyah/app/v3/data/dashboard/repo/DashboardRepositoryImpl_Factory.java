/*
 * Builds DashboardRepositoryImpl for dependency injection from three providers held by the
 * factory. get() delegates to b(), which resolves each provider at that moment and constructs a
 * new repository, so every unpatched call yields a separate instance. The static a() creates the
 * factory itself from the same providers. get, a and b each check for a registered patch before
 * running their bodies, in the same way the repository's methods do.
 */
package ixvirio.togyah.app.v3.data.dashboard.repo;

import dagger.internal.Factory;

import ixvirio.togyah.app.challengeGame.chat.GameChatRules;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude

public final class DashboardRepositoryImpl_Factory implements Factory {
    /**
     * Providers are stored unresolved; nothing is fetched until b() runs.
     */
    private final Provider<DashboardApiService> apiServiceProvider;

    private final Provider<PreferenceDataHelper> preferenceDataHelperProvider;

    private final Provider<GameChatRules> chatPreferenceProvider;

    /**
     * No null checks here; a null provider fails only when b() calls get() on it.
     */
    public DashboardRepositoryImpl_Factory(Provider<DashboardApiService> apiServiceProvider, Provider<PreferenceDataHelper> preferenceDataHelperProvider, Provider<GameChatRules> chatPreferenceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.preferenceDataHelperProvider = preferenceDataHelperProvider;
        this.chatPreferenceProvider = chatPreferenceProvider;
    }

    @Override
    public Object get() {
        // When Evdezo has a hot patch registered for this method, the patch runs instead of the body.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardRepositoryImpl_Factory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // get() and b() have separate patch slots, "a" and "b", so a patch on b also changes what
        // an unpatched get() returns.
        return b();
    }

    public static DashboardRepositoryImpl_Factory a(Provider<DashboardApiService> apiServiceProvider, Provider<PreferenceDataHelper> preferenceDataHelperProvider, Provider<GameChatRules> chatPreferenceProvider) {
        // Shares the name "a" with get() and is told apart only by its three Provider parameter
        // types; being static, its join point targets the class.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardRepositoryImpl_Factory.class, "a", Provider.class,
                Provider.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (DashboardRepositoryImpl_Factory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(DashboardRepositoryImpl_Factory.class)
                    .setArguments(new Object[]{apiServiceProvider, preferenceDataHelperProvider, chatPreferenceProvider})
                    .toPatchJoinPoint());
        }
        return new DashboardRepositoryImpl_Factory(apiServiceProvider, preferenceDataHelperProvider, chatPreferenceProvider);
    }

    public DashboardRepositoryImpl b() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardRepositoryImpl_Factory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (DashboardRepositoryImpl) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Providers are resolved in constructor order, and a null from any of them fails the
        // repository's parameter checks.
        return new DashboardRepositoryImpl(apiServiceProvider.get(), preferenceDataHelperProvider.get(), chatPreferenceProvider.get());
    }
}
