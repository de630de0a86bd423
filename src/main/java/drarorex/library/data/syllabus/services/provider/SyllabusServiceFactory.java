/*
 * Dagger factory that builds the syllabus API service. It hands a Retrofit instance from its
 * provider to the provider module and refuses a null result.
 */
package drarorex.library.data.syllabus.services.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import drarorex.library.data.syllabus.services.SyllabusApiService;

public final class SyllabusServiceFactory implements Factory<SyllabusApiService> {

    private final SyllabusServiceProvider module;
    private final Provider<Retrofit> retrofitProvider;

    public SyllabusServiceFactory(SyllabusServiceProvider module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SyllabusApiService get() {
        // A Retrofit instance is pulled from the provider on every call, so each get() asks the
        // module for a new service object.
        return provideSyllabusApiService(module, retrofitProvider.get());
    }

    public static SyllabusServiceFactory create(SyllabusServiceProvider moduleProvider,
                                                Provider<Retrofit> retrofitProvider) {
        return new SyllabusServiceFactory(moduleProvider, retrofitProvider);
    }

    public static SyllabusApiService provideSyllabusApiService(SyllabusServiceProvider instance,
                                                               Retrofit retrofit) {

        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null.
        return Preconditions.checkNotNull(instance.createSyllabusService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
