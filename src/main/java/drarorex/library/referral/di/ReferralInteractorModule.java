/*
 * Creates a new referral code use case on each call, handing it the repository implementation
 * typed as its repository interface.
 */
package drarorex.library.referral.di;

import drarorex.library.domain.interactor.referral.ReferCodeInfoUseCase;
import drarorex.library.referAndEarn.ReferAndEarnRepository;
import drarorex.library.referAndEarn.ReferAndEarnRepositoryImpl;

public final class ReferralInteractorModule {
    public final ReferCodeInfoUseCase provideInteractor(ReferAndEarnRepositoryImpl repo) {
        return new ReferCodeInfoUseCase((ReferAndEarnRepository)repo);
    }

    public ReferralInteractorModule(){}
}
