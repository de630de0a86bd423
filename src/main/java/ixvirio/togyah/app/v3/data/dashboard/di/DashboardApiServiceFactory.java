/*
 * Supplies DashboardApiService objects to a Dagger graph. get() calls
 * provideDashboardApiService(), which pulls a Retrofit from retrofitProvider and passes it, with
 * the stored module, to the static proxyProvideDashboardApiService. That static method calls
 * DashboardApiModule.provideDashboardApiService and rejects a null result. Each method first asks
 * EvdezoCrashReporter for a patch and, when one exists and does not ask for the normal body,
 * returns the patch's result instead. Nothing is cached, so every get() repeats the whole chain.
 */
package ixvirio.togyah.app.v3.data.dashboard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ixvirio.togyah.app.v3.data.dashboard.repo.DashboardApiService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import retrofit2.Retrofit;

@EvdezoInclude
public final class DashboardApiServiceFactory implements Factory {

    /**
     * Both fields are set once in the constructor and read on every get().
     */
    private final DashboardApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public DashboardApiServiceFactory(DashboardApiModule dashboardApiModule, Provider<Retrofit> retrofitProvider) {
        this.module = dashboardApiModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // The methods here share the lookup names "a" or "b" and differ in the parameter types
        // handed to getPatch. The static ones pass the class itself as the join point target
        // because they have no instance.
        Patch patch = EvdezoCrashReporter.getPatch(DashboardApiServiceFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return provideDashboardApiService();
    }

    public DashboardApiService provideDashboardApiService() {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardApiServiceFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (DashboardApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // retrofitProvider.get() runs on every call, so the Retrofit used is whatever the provider
        // hands out at that moment.
        return proxyProvideDashboardApiService(module, retrofitProvider.get());
    }

    public static DashboardApiServiceFactory create(DashboardApiModule dashboardApiModule, Provider<Retrofit> retrofitProvider) {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardApiServiceFactory.class, "a", DashboardApiModule.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (DashboardApiServiceFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(DashboardApiServiceFactory.class).setArguments(new Object[]{dashboardApiModule, retrofitProvider})
                    .toPatchJoinPoint());
        }
        return new DashboardApiServiceFactory(dashboardApiModule, retrofitProvider);
    }

    public static DashboardApiService proxyProvideDashboardApiService(DashboardApiModule module, Retrofit retrofit) {
        Patch patch = EvdezoCrashReporter.getPatch(DashboardApiServiceFactory.class, "a", DashboardApiModule.class, Retrofit.class);
        if (patch != null && !patch.callSuper()) {
            return (DashboardApiService) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(DashboardApiServiceFactory.class).setArguments(new Object[]{module, retrofit})
                    .toPatchJoinPoint());
        }
        // Preconditions.checkNotNull throws with this message if the module returns null, which
        // keeps the non-null contract of a @Provides method.
        return Preconditions.checkNotNull(module.provideDashboardApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

}
