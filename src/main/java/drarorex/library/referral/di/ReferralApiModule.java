/*
 * Builds the referral API service as a Retrofit implementation of the ReferApiService interface.
 */
package drarorex.library.referral.di;

import retrofit2.Retrofit;

import drarorex.library.referAndEarn.ReferApiService;

public final class ReferralApiModule {


    public final ReferApiService provideReferApiService(Retrofit retrofit) {
        return retrofit.create(ReferApiService.class);
    }

    public ReferralApiModule() {
    }
}
