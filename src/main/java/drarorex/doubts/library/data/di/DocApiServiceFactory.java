/*
 * Dagger factory that supplies a `DocApiService`. `get()` goes through `provideDocApiService()`,
 * which takes a `Retrofit` from its provider and passes it to the module's provider method. The
 * static `proxyProvideDocApiService` rejects a null result.
 */
package drarorex.doubts.library.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import drarorex.doubts.library.data.doc.service.DocApiService;

public final class DocApiServiceFactory implements Factory {
    private final DoubtModule module;
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public Object get() {
        return provideDocApiService();
    }

    public DocApiServiceFactory(DoubtModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public DocApiService provideDocApiService() {
        // The `Retrofit` is fetched from the provider on every call, so whether it is shared
        // depends on that provider.
        return DocApiServiceFactory.proxyProvideDocApiService(this.module, this.retrofitProvider.get());
    }

    public static DocApiServiceFactory create(DoubtModule module, Provider<Retrofit> retrofitProvider) {
        return new DocApiServiceFactory(module, retrofitProvider);
    }

    public static DocApiService proxyProvideDocApiService(DoubtModule instance, Retrofit retrofit) {
        // A null from the module makes `checkNotNull` throw a `NullPointerException` with the
        // given message instead of returning null.
        return Preconditions.checkNotNull(instance.provideDocApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
