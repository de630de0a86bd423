/*
 * Supplies a freshly built RemoteDataRepository each time get() or b() is called, pulling one
 * instance from each of six javax.inject Providers held since construction, while the static a()
 * creates the factory itself. Each of the three methods first asks EvdezoCrashReporter for a patch
 * keyed by this class, a method name and parameter types. It runs its own body only when no patch
 * is found or the patch reports callSuper(). The only state is the final provider fields, so
 * repeated calls share providers but each builds its own repository.
 */
package ixvirio.togyah.app.v3.data;

import com.google.gson.Gson;

import dagger.internal.Factory;

import ixvirio.togyah.app.v3.data.mapping.DataSource;
import ixvirio.togyah.app.v3.data.services.APIServices;
import ixvirio.togyah.app.v3.domain.questionBank.mapper.QuestionBankMapper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.AssetReader;

/**
 * Builds a new RemoteDataRepository on each request from six injected providers. Every method
 * first defers to any EvdezoCrashReporter patch registered for it.
 */
@EvdezoInclude
public final class AppRepositoryFactory implements Factory {
    /**
     * The six providers are held rather than resolved, so no dependency is fetched until b()
     * builds a repository; whether two repositories share a dependency instance depends on each
     * provider's own scoping.
     */
    private final Provider<APIServices> apiServicesProvider;
    private final Provider<DataSource> dataSourceProvider;
    private final Provider<QuestionBankMapper> questionBankRepositoryProvider;
    private final Provider<AssetReader> appUtilsProvider;
    private final Provider<PreferenceDataHelper> contentDataProvider;
    private final Provider<Gson> gsonProvider;

    @Override
    public Object get() {
        // Looks up a patch under the name "a" with no parameter types; a non-null patch that does
        // not ask for the original body replaces it, and its apply() result is returned as is.
        Patch patch = EvdezoCrashReporter.getPatch(AppRepositoryFactory.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        // Default path delegates to b(), which holds the construction logic and its own patch
        // check, so a patch on b() also takes effect through get().
        return b();
    }

    public AppRepositoryFactory(Provider<APIServices> apiServicesProvider,
                                Provider<DataSource> dataSourceProvider,
                                Provider<QuestionBankMapper> questionBankRepositoryProvider,
                                Provider<AssetReader> appUtilsProvider,
                                Provider<PreferenceDataHelper> contentDataProvider,
                                Provider<Gson> gsonProvider) {
        this.apiServicesProvider = apiServicesProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.questionBankRepositoryProvider = questionBankRepositoryProvider;
        this.appUtilsProvider = appUtilsProvider;
        this.contentDataProvider = contentDataProvider;
        this.gsonProvider = gsonProvider;
    }

    public RemoteDataRepository b() {
        Patch patch = EvdezoCrashReporter.getPatch(AppRepositoryFactory.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            // The join point targets this instance with an empty argument array; whatever the
            // patch returns is cast to RemoteDataRepository, so any other type makes this line
            // throw ClassCastException.
            return (RemoteDataRepository) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
        }
        // Calls each provider's get() in constructor order, once per call, so every call yields a
        // new RemoteDataRepository; if any provider throws, construction stops and nothing is
        // returned.
        return new RemoteDataRepository(apiServicesProvider.get(),
                dataSourceProvider.get(),
                questionBankRepositoryProvider.get(),
                appUtilsProvider.get(),
                contentDataProvider.get(),
                gsonProvider.get());
    }

    public static AppRepositoryFactory a(Provider<APIServices> apiServicesProvider,
                                         Provider<DataSource> dataSourceProvider,
                                         Provider<QuestionBankMapper> questionBankRepositoryProvider,
                                         Provider<AssetReader> appUtilsProvider,
                                         Provider<PreferenceDataHelper> contentDataProvider,
                                         Provider<Gson> gsonProvider) {
        // The lookup passes six Provider.class parameter types, and because the method is static
        // the join point targets the class object rather than an instance, with the six providers
        // as its arguments.
        Patch patch = EvdezoCrashReporter.getPatch(AppRepositoryFactory.class, "a", Provider.class, Provider.class, Provider.class, Provider.class, Provider.class, Provider.class);
        if (patch != null && !patch.callSuper()) {
            return (AppRepositoryFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(AppRepositoryFactory.class)
                    .setArguments(new Object[]{apiServicesProvider, dataSourceProvider, questionBankRepositoryProvider, appUtilsProvider, contentDataProvider, gsonProvider})
                    .toPatchJoinPoint());
        }
        // Only wraps the given providers; none of them is called here, so no dependency is
        // resolved until get() or b().
        return new AppRepositoryFactory(apiServicesProvider, dataSourceProvider,
                questionBankRepositoryProvider, appUtilsProvider, contentDataProvider,
                gsonProvider);
    }
}
