/*
 * Drives the upgrade screen. It loads UpgradeData, either parsed from a JSON string or fetched
 * from a use case, then chains a doc-config request, a class-validation request and a klass/year
 * module request. The results are exposed as LiveData for plans, the selected package, the trial
 * doc module, the referral banner and a load state. selectedKlass is shared state: it is written
 * partway through the loadUpgrade chain and read by later steps and by selectUpgradePlan. The four
 * public use case fields are filled only after construction, so no request method may run before
 * injection.
 */
package drarorex.doubts.library.app.upgrade.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.app.base.AppVersionViewModel;
import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.doubts.library.data.common.models.TrialConfig;
import drarorex.doubts.library.data.common.models.TrialDoubtModule;
import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase;
import drarorex.doubts.library.domain.upgrade.UpgradeData;
import drarorex.doubts.library.domain.interactors2.DoubtModulesInteractor;
import drarorex.doubts.library.domain.interactors2.PairStringInteractor;
import drarorex.doubts.library.domain.interactors2.PlanInteractor;
import drarorex.library.MyPlan.Package;
import drarorex.library.MyPlan.PlanData;
import drarorex.library.MyPlan.UpgradeClassValidationOption;
import drarorex.library.MyPlan.UpgradeModelsResponse;
import drarorex.library.MyPlan.UpgradePlan;
import drarorex.library.MyPlan.Validity;
import drarorex.library.domain.interactor.referral.ReferralBannerUseCase;
import drarorex.library.referAndEarn.model.ReferralBannerInfo;
import drarorex.library.navigation.Schedulers;
import drarorex.library.utils.CurrencyFormatter;
import drarorex.library.utils.LoadState;

public final class UpgradePlanDetailsViewModel extends AppVersionViewModel {
   /**
    * Trial doubt module from the trial config of the UpgradeData that started loadUpgrade. It is
    * set when the module request succeeds and also when it fails, and is null when that data has
    * no trial config.
    */
   private MutableLiveData<TrialDoubtModule> docConfig;
   /**
    * Holds the first package whose slug matches "ultimate", or null when none does. It is replaced
    * on every successful module response.
    */
   private MutableLiveData<Package> selectedPackage;
   /**
    * One entry per validity of the selected klass, in server order, with the first one marked
    * selected.
    */
   private MutableLiveData<ArrayList<UpgradePlan>> upgradePlans;
   private final MutableLiveData<List<Package>> packages;
   private MutableLiveData<ReferralBannerInfo> referralBanner;
   /**
    * Load state. SUCCESS is set only in applyPlanResponse, so a chain that fails before that point
    * leaves whatever state was set before.
    */
   private final MutableLiveData<LoadState> state;
   private final ReferralBannerUseCase referBannerUseCase;
   private final Gson gson;
   /**
    * Klass taken from the doc config's note. It is null until the loadUpgrade chain reaches its
    * klass step, and is overwritten each time that chain runs.
    */
   private String selectedKlass;
   /**
    * Starts as the code "INR" and is replaced by CurrencyFormatter's symbol for the plan's
    * currency code once a module response succeeds.
    */
   private String currency;
   /**
    * These four are set by UpgradeViewModel_MembersInjector after the constructor runs, and each
    * use site checks for null before calling execute.
    */
   public GetDocConfigUseCase docConfigUseCase;
   public DoubtModulesInteractor upgradePlansUseCase;
   public PairStringInteractor upgradeModuleForKlassYearUseCase;
   public PlanInteractor classValidationUseCase;

   /**
    * Read through this getter by the chain steps at the moment each step runs, not when the chain
    * is built.
    */
   public final PairStringInteractor getUpgradeModuleForKlassYearUseCase() {
      PairStringInteractor useCase = this.upgradeModuleForKlassYearUseCase;
      if(useCase == null) {
         Intrinsics.throwUninitializedPropertyAccessException("getUpgradeModuleForKlassYear");
      }

      return useCase;
   }

   public final PlanInteractor getClassValidationUseCase() {
      PlanInteractor useCase = this.classValidationUseCase;
      if(useCase == null) {
         Intrinsics.throwUninitializedPropertyAccessException("getClassValidationUseCase");
      }

      return useCase;
   }

   public final MutableLiveData<ArrayList<UpgradePlan>> getUpgradePlans() {
      return this.upgradePlans;
   }

   public final void setCurrency(String currency) {
      Intrinsics.checkParameterIsNotNull(currency, "<set-?>");
      this.currency = currency;
   }

   public final String getCurrency() {
      return this.currency;
   }

   public final LiveData<LoadState> getState() {
      return this.state;
   }

   /**
    * Requests UpgradeData and routes the reply three ways. Non-null data continues into
    * loadUpgrade, and the state stays LOADING until the module step. Null data with status 200
    * means EMPTY. Any other reply sends the server message to the error LiveData and sets FAILED.
    */
   public final void fetchUpgradePlans() {
      this.state.postValue(LoadState.LOADING);
      DoubtModulesInteractor useCase = this.upgradePlansUseCase;
      if(useCase == null) {
         Intrinsics.throwUninitializedPropertyAccessException("getUpgradePlansDetailsUseCase");
      }

      Disposable disposable = useCase.execute().subscribeOn(this.getSchedulers().io()).subscribe(new Consumer() {
         @Override
         public void accept(Object response) {
            handleUpgradePlans((BaseResponse<UpgradeData>)response);
         }

         private void handleUpgradePlans(BaseResponse<UpgradeData> response) {
            if(response.getData() != null) {
               UpgradeData upgradeData = response.getData();
               if(upgradeData == null) {
                  Intrinsics.throwNpe();
               }

               // The inner class cannot call the private loadUpgrade directly, so it goes through
               // the static loadUpgradeConfig bridge.
               loadUpgradeConfig(UpgradePlanDetailsViewModel.this, upgradeData);
            } else if(response.getStatusCode() == 200) {
               access$getStateLiveData$p(UpgradePlanDetailsViewModel.this).postValue(LoadState.EMPTY);
            } else {
               access$getErrorLiveData$p(UpgradePlanDetailsViewModel.this).postValue(response.getMessage());
               access$getStateLiveData$p(UpgradePlanDetailsViewModel.this).postValue(LoadState.FAILED);
            }

         }
      }, new Consumer() {
         @Override
         public void accept(Object error) {
            handleUpgradePlansError((Throwable)error);
         }

         private void handleUpgradePlansError(Throwable it) {
            // A thrown error sets FAILED and reports the localized message. A server reply that
            // merely has no data is handled by the success branch above instead.
            access$getStateLiveData$p(UpgradePlanDetailsViewModel.this).postValue(LoadState.FAILED);
            MutableLiveData errorMessage = access$getErrorLiveData$p(UpgradePlanDetailsViewModel.this);
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            errorMessage.postValue(it.getLocalizedMessage());
            timber.log.Timber.d(it);
         }
      });
      // The subscription is added to the base class's disposables so it is released together with
      // the other subscriptions.
      this.getDisposables().add(disposable);
   }

   /**
    * Parses the JSON with the injected Gson. When parsing yields null, it falls back to a network
    * fetch; otherwise it sets LOADING and starts the chain directly with the parsed data.
    */
   public final void loadUpgrade(String upgrade) {
      Intrinsics.checkParameterIsNotNull(upgrade, "upgrade");
      UpgradeData upgradeData = this.gson.fromJson(upgrade, UpgradeData.class);
      if(upgradeData == null) {
         this.fetchUpgradePlans();
      } else {
         this.state.postValue(LoadState.LOADING);
         this.loadUpgrade(upgradeData);
      }

   }

   /**
    * The chain runs in this order: doc config, then klass, then class validation, then the plan
    * list, then the first validity, then the modules for klass and that validity, then
    * applyPlanResponse. The referral banner is set first, outside the chain.
    */
   private final void loadUpgrade(UpgradeData upgradeData) {
      this.referralBanner.postValue(this.referBannerUseCase.getBannerInfo());
      GetDocConfigUseCase useCase = this.docConfigUseCase;
      if(useCase == null) {
         Intrinsics.throwUninitializedPropertyAccessException("getDocConfigUseCase");
      }

      // DocConfigKlassMapper turns the doc config into a klass string, empty when the note is
      // null, before the validation request.
      Disposable disposable = useCase.execute().map(DocConfigKlassMapper.INSTANCE).flatMap(new Function() {
         @Override
         public Object apply(Object klass) {
            return this.apply((String)klass);
         }

         public final Single apply(String klass) {
            Intrinsics.checkParameterIsNotNull(klass, "klass");
            // The klass is stored before the validation request, so the later steps and
            // selectUpgradePlan can read it.
            UpgradePlanDetailsViewModel.setKlass(UpgradePlanDetailsViewModel.this, klass);
            return UpgradePlanDetailsViewModel.this.getClassValidationUseCase().execute();
         }
      }).doOnSuccess(new Consumer() {
         @Override
         public void accept(Object option) {
            this.handleValidation((UpgradeClassValidationOption)option);
         }

         private void handleValidation(UpgradeClassValidationOption it) {
            ArrayList<UpgradePlan> plans = new ArrayList<>();
            // The validities are treated as a map keyed by klass. A klass with no entry yields
            // null here and adds no plans.
            ArrayList validities = (ArrayList)((Map)it.getData().getValidities()).get(UpgradePlanDetailsViewModel.getKlass(UpgradePlanDetailsViewModel.this));
            if(validities != null) {
               for(Object item : validities) {
                  Validity validity = (Validity)item;
                  plans.add(new UpgradePlan(validity.getDisplayName(), validity.getLabel(), false, validity.getValue()));
               }
            }

            // The first plan is the default choice. It matches the validity that the next step
            // uses for the module request.
            if(!plans.isEmpty()) {
               plans.get(0).setSelected(true);
            } else {
               access$getStateLiveData$p(UpgradePlanDetailsViewModel.this).postValue(LoadState.EMPTY);
            }
            UpgradePlanDetailsViewModel.this.getUpgradePlans().postValue(plans);
         }
      }).map(new Function() {
         @Override
         public Object apply(Object option) {
            return this.apply((UpgradeClassValidationOption)option);
         }

         public final Validity apply(UpgradeClassValidationOption it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // Repeats the lookup and passes on only the first validity. For example, validities
            // [A, B] give A, whose value becomes the second element of the module request pair.
            ArrayList validities = (ArrayList)((Map)it.getData().getValidities()).get(UpgradePlanDetailsViewModel.getKlass(UpgradePlanDetailsViewModel.this));
            return validities != null ? (Validity)validities.get(0) : null;
         }
      }).flatMap(new Function() {
         @Override
         public Object apply(Object validity) {
            return this.apply((Validity)validity);
         }

         public final Single apply(Validity t) {
            Intrinsics.checkParameterIsNotNull(t, "t");
            PairStringInteractor moduleUseCase = UpgradePlanDetailsViewModel.this.getUpgradeModuleForKlassYearUseCase();
            String klass = UpgradePlanDetailsViewModel.getKlass(UpgradePlanDetailsViewModel.this);
            // A null klass is sent as an empty string. The pair order is (klass, validity value),
            // the same order as (klass, year) in fetchKlassUpgrade.
            return moduleUseCase.execute(new Pair<String, String>(klass == null ? "" : klass, t.getValue()));
         }
      }).subscribeOn(this.getSchedulers().io()).subscribe(new Consumer() {
         @Override
         public void accept(Object response) {
            this.handlePlanResponse((UpgradeModelsResponse)response);
         }

         private void handlePlanResponse(UpgradeModelsResponse it) {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            applyPlanResponse(UpgradePlanDetailsViewModel.this, it);
            MutableLiveData<TrialDoubtModule> docConfig = access$getDocConfig$p(UpgradePlanDetailsViewModel.this);
            // upgradeData is the method parameter captured by the inner class, so the trial module
            // always comes from the data that started this chain.
            TrialConfig trialConfig = upgradeData.getUpgrade();
            docConfig.postValue(trialConfig != null ? trialConfig.getTrialDoubtModule() : null);
         }
      }, new Consumer() {
         @Override
         public void accept(Object error) {
            this.handlePlanError((Throwable)error);
         }

         private void handlePlanError(Throwable it) {
            // Failure of any chain step lands here. The trial module and the error message are
            // still published, but the state is not changed.
            MutableLiveData<TrialDoubtModule> docConfig = access$getDocConfig$p(UpgradePlanDetailsViewModel.this);
            TrialConfig trialConfig = upgradeData.getUpgrade();
            docConfig.postValue(trialConfig != null ? trialConfig.getTrialDoubtModule() : null);
            MutableLiveData errorMessage = access$getErrorLiveData$p(UpgradePlanDetailsViewModel.this);
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            errorMessage.postValue(it.getLocalizedMessage());
         }
      });
      this.getDisposables().add(disposable);
   }

   /**
    * Fetches modules for one klass and year. On status 200 with data, it sets the currency and
    * then calls applyPlanResponse, which sets the currency again and picks the package. Any other
    * reply leaves the state unchanged, and an error only reports its message.
    */
   public final void fetchKlassUpgrade(String klass, String year) {
      Intrinsics.checkParameterIsNotNull(klass, "klass");
      Intrinsics.checkParameterIsNotNull(year, "year");
      PairStringInteractor useCase = this.upgradeModuleForKlassYearUseCase;
      if(useCase == null) {
         Intrinsics.throwUninitializedPropertyAccessException("getUpgradeModuleForKlassYear");
      }

      Disposable disposable = useCase.execute(new Pair<String, String>(klass, year)).subscribeOn(this.getSchedulers().io()).observeOn(this.getSchedulers().mainThread()).subscribe(new Consumer() {
         @Override
         public void accept(Object response) {
            this.handleUpgradeModules((UpgradeModelsResponse)response);
         }

         private void handleUpgradeModules(UpgradeModelsResponse response) {
            if(response.getStatusCode() == 200 && response.getData() != null) {
               UpgradePlanDetailsViewModel viewModel = UpgradePlanDetailsViewModel.this;
               CurrencyFormatter formatter = new CurrencyFormatter();
               PlanData planData = response.getData();
               if(planData == null) {
                  Intrinsics.throwNpe();
               }

               viewModel.setCurrency(formatter.getCurrencySymbol(planData.getCurrencyCode()));
               Intrinsics.checkExpressionValueIsNotNull(response, "response");
               applyPlanResponse(UpgradePlanDetailsViewModel.this, response);
            }

         }
      }, new Consumer() {
         @Override
         public void accept(Object error) {
            this.handleUpgradeModulesError((Throwable)error);
         }

         private void handleUpgradeModulesError(Throwable it) {
            access$getErrorLiveData$p(UpgradePlanDetailsViewModel.this).setValue(it.getMessage());
         }
      });
      this.getDisposables().add(disposable);
   }

   public final void selectUpgradePlan(UpgradePlan upgradePlan) {
      Intrinsics.checkParameterIsNotNull(upgradePlan, "upgradePlan");
      // selectedKlass must already be set by the loadUpgrade chain. The plan's year replaces the
      // validity the chain chose, so the packages are refreshed for that year.
      String klass = this.selectedKlass;
      if(klass == null) {
         Intrinsics.throwNpe();
      }

      this.fetchKlassUpgrade(klass, upgradePlan.getYear());
   }

   /**
    * On status 200 with non-null data, it sets the currency symbol, picks the package and sets
    * SUCCESS; every other reply sets FAILED.
    */
   private final void applyPlanResponse(UpgradeModelsResponse response) {
      if(response.getStatusCode() == 200 && response.getData() != null) {
         CurrencyFormatter formatter = new CurrencyFormatter();
         PlanData planData = response.getData();
         if(planData == null) {
            Intrinsics.throwNpe();
         }

         this.currency = formatter.getCurrencySymbol(planData.getCurrencyCode());
         MutableLiveData<Package> selectedPackage = this.selectedPackage;
         PlanData packagesData = response.getData();
         if(packagesData == null) {
            Intrinsics.throwNpe();
         }

         Iterator iterator = ((Iterable)packagesData.getPackages()).iterator();

         // First package whose slug is "ultimate", ignoring case
         Package ultimatePackage;
         // The do-while stops at the first match, and null is chosen when the packages run out.
         // For example, slugs [basic, Ultimate, ultimate] pick the second one; an empty list picks
         // null.
         do {
            if(!iterator.hasNext()) {
               ultimatePackage = null;
               break;
            }

            ultimatePackage = (Package)iterator.next();
         } while(!kotlin.text.StringsKt.equals(ultimatePackage.getSlug(), "ultimate", true));

         selectedPackage.postValue(ultimatePackage);
         this.state.postValue(LoadState.SUCCESS);
      } else {
         this.state.postValue(LoadState.FAILED);
      }

   }

   /**
    * Static bridges that let the anonymous inner classes read and write private members.
    */
   public static final void setKlass(UpgradePlanDetailsViewModel viewModel, String klass) {
      viewModel.selectedKlass = klass;
   }

   public static final String getKlass(UpgradePlanDetailsViewModel viewModel) {
      return viewModel.selectedKlass;
   }

   public static final void loadUpgradeConfig(UpgradePlanDetailsViewModel viewModel, UpgradeData upgradeData) {
      viewModel.loadUpgrade(upgradeData);
   }

   public static final void applyPlanResponse(UpgradePlanDetailsViewModel viewModel, UpgradeModelsResponse response) {
      viewModel.applyPlanResponse(response);
   }

   public final LiveData<Package> getSelectedPackage() {
      return this.selectedPackage;
   }

   public final LiveData<TrialDoubtModule> getDocConfigLiveData() {
      return this.docConfig;
   }

   public final LiveData<ReferralBannerInfo> getReferralBanner() {
      return this.referralBanner;
   }

   /**
    * Hands the base class's mutable error LiveData to the inner classes.
    */
   public static final MutableLiveData access$getErrorLiveData$p(UpgradePlanDetailsViewModel viewModel) {
      return viewModel.getMutableErrorMessage();
   }

   public static final MutableLiveData<LoadState> access$getStateLiveData$p(UpgradePlanDetailsViewModel viewModel) {
      return viewModel.state;
   }

   public static final MutableLiveData<TrialDoubtModule> access$getDocConfig$p(UpgradePlanDetailsViewModel viewModel) {
      return viewModel.docConfig;
   }

   /**
    * Only Gson, the schedulers and the referral use case come through the constructor. The
    * LiveData start with no value, and the use case fields stay null until injection.
    */
   public UpgradePlanDetailsViewModel(Gson gson, Schedulers schedulerProvider, ReferralBannerUseCase referBannerUseCase) {
      super(schedulerProvider);
      Intrinsics.checkParameterIsNotNull(gson, "gson");
      Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
      Intrinsics.checkParameterIsNotNull(referBannerUseCase, "referBannerUseCase");
      this.gson = gson;
      this.referBannerUseCase = referBannerUseCase;
      this.docConfig = new MutableLiveData<>();
      this.selectedPackage = new MutableLiveData<>();
      this.upgradePlans = new MutableLiveData<>();
      this.packages = new MutableLiveData<>();
      this.referralBanner = new MutableLiveData<>();
      this.state = new MutableLiveData<>();
      this.currency = "INR";
   }

   /**
    * Left empty, so this view model takes no action on that callback.
    */
   @Override
   public void onUpdateNotRequired() {
   }
}
