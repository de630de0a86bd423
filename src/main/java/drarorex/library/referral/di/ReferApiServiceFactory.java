/*
 * Dagger-style factory that yields the referral API service on each get call, taking a Retrofit
 * from its provider and passing it to the module.
 */
package drarorex.library.referral.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import drarorex.library.referAndEarn.ReferApiService;

public final class ReferApiServiceFactory implements Factory<ReferApiService> {
    private final ReferralApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public ReferApiService get() {
        return provideReferApiService(this.module, this.retrofitProvider.get());
    }

    public ReferApiServiceFactory(ReferralApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ReferApiServiceFactory create(ReferralApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ReferApiServiceFactory(module, retrofitProvider);
    }

    /**
     * Static path shared with get; a null from the module throws a NullPointerException carrying
     * the message below instead of being returned.
     */
    public static ReferApiService provideReferApiService(ReferralApiModule module, Retrofit retrofit) {
        return Preconditions.checkNotNull(module.provideReferApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
