/*
 * Dagger factory that builds a new ReferAndEarnPresenter each time get() is called, pulling each
 * of its seven dependencies from a Provider at that moment. Whether dependencies are shared
 * between presenters depends on how each Provider is scoped, not on this class, which keeps no
 * instance of its own. The static create method is an entry point equivalent to the constructor.
 */
package drarorex.library.referAndEarn;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.library.domain.interactor.referral.ActivateOfferUseCase;
import drarorex.library.domain.interactor.referral.CreateReferUseCase;
import drarorex.library.domain.interactor.referral.EarnDataUseCase;
import drarorex.library.domain.interactor.referral.PassInfoUseCase;
import drarorex.library.domain.interactor.referral.SignUpBonusUseCase;
import drarorex.library.domain.interactor.referral.TinyUrlUseCase;
import drarorex.library.navigation.SchedulerProvider;

public final class ReferAndEarnPresenterFactory implements Factory<ReferAndEarnPresenter> {
  /**
   * Providers are held rather than resolved, so no dependency is built until get() runs.
   */
  private final Provider<EarnDataUseCase> referAndEarnUseCaseProvider;

  private final Provider<CreateReferUseCase> createReferralUseCaseProvider;

  private final Provider<SchedulerProvider> schedulersFacadeProvider;

  private final Provider<SignUpBonusUseCase> congratsModalUseCaseProvider;

  private final Provider<PassInfoUseCase> offerDetailsUseCaseProvider;

  private final Provider<ActivateOfferUseCase> offerActivationUseCaseProvider;

  private final Provider<TinyUrlUseCase> tinyUrlUseCaseProvider;

  /**
   * The order here must match the presenter constructor, because get() passes the providers'
   * values positionally in the same order.
   */
  public ReferAndEarnPresenterFactory(
      Provider<EarnDataUseCase> referAndEarnUseCaseProvider,
      Provider<CreateReferUseCase> createReferralUseCaseProvider,
      Provider<SchedulerProvider> schedulersFacadeProvider,
      Provider<SignUpBonusUseCase> congratsModalUseCaseProvider,
      Provider<PassInfoUseCase> offerDetailsUseCaseProvider,
      Provider<ActivateOfferUseCase> offerActivationUseCaseProvider,
      Provider<TinyUrlUseCase> tinyUrlUseCaseProvider) {
    this.referAndEarnUseCaseProvider = referAndEarnUseCaseProvider;
    this.createReferralUseCaseProvider = createReferralUseCaseProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.congratsModalUseCaseProvider = congratsModalUseCaseProvider;
    this.offerDetailsUseCaseProvider = offerDetailsUseCaseProvider;
    this.offerActivationUseCaseProvider = offerActivationUseCaseProvider;
    this.tinyUrlUseCaseProvider = tinyUrlUseCaseProvider;
  }

  @Override
  public ReferAndEarnPresenter get() {
    // Each call resolves all seven providers and returns a fresh presenter.
    return new ReferAndEarnPresenter(
        referAndEarnUseCaseProvider.get(),
        createReferralUseCaseProvider.get(),
        schedulersFacadeProvider.get(),
        congratsModalUseCaseProvider.get(),
        offerDetailsUseCaseProvider.get(),
        offerActivationUseCaseProvider.get(),
        tinyUrlUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static ReferAndEarnPresenterFactory create(
      Provider<EarnDataUseCase> referAndEarnUseCaseProvider,
      Provider<CreateReferUseCase> createReferralUseCaseProvider,
      Provider<SchedulerProvider> schedulersFacadeProvider,
      Provider<SignUpBonusUseCase> congratsModalUseCaseProvider,
      Provider<PassInfoUseCase> offerDetailsUseCaseProvider,
      Provider<ActivateOfferUseCase> offerActivationUseCaseProvider,
      Provider<TinyUrlUseCase> tinyUrlUseCaseProvider) {
    return new ReferAndEarnPresenterFactory(
        referAndEarnUseCaseProvider,
        createReferralUseCaseProvider,
        schedulersFacadeProvider,
        congratsModalUseCaseProvider,
        offerDetailsUseCaseProvider,
        offerActivationUseCaseProvider,
        tinyUrlUseCaseProvider);
  }
}
