/*
 * Dagger factory that supplies an `UpgradeApiService`. `get()` goes through
 * `provideUpgradeApiService()`, which takes a `Retrofit` from its provider and passes it to
 * `DoubtModule.provideUpgradeApiService`. The result is checked for null before it is returned.
 */
package drarorex.doubts.library.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import drarorex.doubts.library.data.doc.service.UpgradeApiService;

public final class UpgradeApiServiceFactory implements Factory {
    private final DoubtModule module;
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public Object get() {
        return provideUpgradeApiService();
    }

    public UpgradeApiServiceFactory(DoubtModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public UpgradeApiService provideUpgradeApiService() {
        // The `Retrofit` provider is asked again on each call, so repeated `get()` calls each
        // create the service anew from whatever `Retrofit` it returns.
        return UpgradeApiServiceFactory.proxyProvideUpgradeApiService(
                this.module, this.retrofitProvider.get());
    }

    public static UpgradeApiServiceFactory create(DoubtModule module, Provider<Retrofit> retrofitProvider) {
        return new UpgradeApiServiceFactory(module, retrofitProvider);
    }

    public static UpgradeApiService proxyProvideUpgradeApiService(DoubtModule instance, Retrofit retrofit) {
        // Throws a `NullPointerException` with this message if the module method returns null.
        return Preconditions.checkNotNull(instance.provideUpgradeApiService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
