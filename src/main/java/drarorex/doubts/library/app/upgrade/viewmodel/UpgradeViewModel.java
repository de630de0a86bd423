/*
 * Loads upgrade plans and a referral banner for the upgrade screen and publishes them through
 * LiveData. loadUpgradePlans posts the banner info at once, then runs the plans interactor on the
 * io scheduler. A response with data goes to handleUpgradeData, which stores it and posts the
 * subscription title and module list. A response without data, or a thrown error, posts a message
 * to the shared error LiveData. The stored data can later be read back as JSON.
 */
package drarorex.doubts.library.app.upgrade.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import drarorex.doubts.library.app.base.AppVersionViewModel;
import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.doubts.library.domain.upgrade.DoubtsModules;
import drarorex.doubts.library.domain.upgrade.UpgradeData;
import drarorex.doubts.library.domain.interactors2.DoubtModulesInteractor;
import drarorex.library.domain.interactor.referral.ReferralBannerUseCase;
import drarorex.library.navigation.Schedulers;
import drarorex.library.referAndEarn.model.ReferralBannerInfo;

public final class UpgradeViewModel extends AppVersionViewModel {
    /**
     * Public for field injection by UpgradeViewModelMembersInjector; both use cases must be set
     * before loadUpgradePlans runs.
     */
    public DoubtModulesInteractor getUpgradePlansDetailsUseCase;

    public ReferralBannerUseCase shouldShowReferBannerUseCase;

    private final Gson gson;
    /**
     * Last payload that carried data, null until the first such response; only getUpgradeDataJson
     * reads it.
     */
    private UpgradeData upgradeData;
    private MutableLiveData<DoubtsModules> plansLiveData = new MutableLiveData<>();
    private MutableLiveData<String> planTitleLiveData = new MutableLiveData<>();
    private MutableLiveData<ReferralBannerInfo> referralBannerLiveData = new MutableLiveData<>();

    public UpgradeViewModel(Schedulers schedulerProvider, Gson gson) {
        super(schedulerProvider);
        this.gson = gson;
    }

    @Override
    public void onUpdateNotRequired() {
    }

    public final void loadUpgradePlans() {
        // Taken synchronously on the calling thread, so the banner can appear before the plans
        // arrive.
        referralBannerLiveData.postValue(shouldShowReferBannerUseCase.getBannerInfo());
        // Only subscribeOn is set, so results arrive on an io thread, which is why every update
        // uses postValue rather than setValue.
        Disposable disposable = getUpgradePlansDetailsUseCase.execute()
                .subscribeOn(getSchedulers().io())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleResponse((BaseResponse) o);
                    }

                    // a response without data carries an error message instead
                    public final void handleResponse(BaseResponse<UpgradeData> response) {
                        if (response.getData() != null) {
                            UpgradeData upgradeData = response.getData();
                            handleUpgradeData(upgradeData);
                        } else {
                            getMutableErrorMessage().postValue(response.getMessage());
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleError((Throwable) o);
                    }

                    public final void handleError(Throwable throwable) {
                        getMutableErrorMessage().postValue(throwable.getLocalizedMessage());
                    }
                });
        // Registered with the base view model's disposables, so the request ends when those are
        // disposed.
        getDisposables().add(disposable);
    }

    public final void handleUpgradeData(UpgradeData upgradeData) {
        this.upgradeData = upgradeData;
        // A null user posts a null title instead of skipping the update, so observers also see
        // that no title is present.
        planTitleLiveData.postValue(upgradeData.getUser() != null ? upgradeData.getUser().getSubscriptionType() : null);
        plansLiveData.postValue(upgradeData.getDoubtsModules());
    }

    public final  String getUpgradeDataJson() {
        // Before any response with data this serialises null, which Gson renders as the text null.
        return gson.toJson(upgradeData);
    }

    public final LiveData<String> getPlanTitleLiveData() {
        return planTitleLiveData;
    }

    public final LiveData<DoubtsModules> getUpgradePlansLiveData() {
        return plansLiveData;
    }

    public final LiveData<ReferralBannerInfo> getReferralBannerLiveData() {
        return referralBannerLiveData;
    }
}
