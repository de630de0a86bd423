/*
 * Field setters that let the generated factory assign UpgradeViewModel's two public use cases
 * after construction.
 */
package drarorex.doubts.library.app.upgrade.viewmodel;

import drarorex.doubts.library.domain.interactors2.DoubtModulesInteractor;
import drarorex.library.domain.interactor.referral.ReferralBannerUseCase;

public final class UpgradeViewModelMembersInjector {
  public static void injectGetUpgradePlansDetailsUseCase(UpgradeViewModel instance,
      DoubtModulesInteractor getUpgradePlansDetailsUseCase) {
    // Each setter only assigns the field; loadUpgradePlans uses both, so both must be called
    // first.
    instance.getUpgradePlansDetailsUseCase = getUpgradePlansDetailsUseCase;
  }

  public static void injectShouldShowReferBannerUseCase(UpgradeViewModel instance,
      ReferralBannerUseCase shouldShowReferBannerUseCase) {
    instance.shouldShowReferBannerUseCase = shouldShowReferBannerUseCase;
  }
}
