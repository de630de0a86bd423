/*
 * Writes the four public use case fields of UpgradePlanDetailsViewModel after construction. The view model's
 * request methods rely on these being set before any load starts.
 */
package drarorex.doubts.library.app.upgrade.viewmodel;

import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase;
import drarorex.doubts.library.domain.interactors2.DoubtModulesInteractor;
import drarorex.doubts.library.domain.interactors2.PairStringInteractor;
import drarorex.doubts.library.domain.interactors2.PlanInteractor;

public final class UpgradeViewModel_MembersInjector {
   /**
    * A plain write with no check, so a null argument leaves the field null.
    */
   public static void setDocConfigUseCase(UpgradePlanDetailsViewModel instance, GetDocConfigUseCase docConfigUseCase) {
      instance.docConfigUseCase = docConfigUseCase;
   }

   public static void setUpgradePlansUseCase(UpgradePlanDetailsViewModel instance, DoubtModulesInteractor upgradePlansUseCase) {
      instance.upgradePlansUseCase = upgradePlansUseCase;
   }

   public static void setUpgradeModuleForKlassYearUseCase(UpgradePlanDetailsViewModel instance, PairStringInteractor upgradeModuleForKlassYearUseCase) {
      instance.upgradeModuleForKlassYearUseCase = upgradeModuleForKlassYearUseCase;
   }

   public static void setClassValidationUseCase(UpgradePlanDetailsViewModel instance, PlanInteractor classValidationUseCase) {
      instance.classValidationUseCase = classValidationUseCase;
   }
}
