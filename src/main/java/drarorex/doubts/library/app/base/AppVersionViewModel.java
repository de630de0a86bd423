/*
 * Decides whether the app needs a forced or an optional update and reports the result through
 * LiveData. checkForUpdate runs at most once an hour, judged by a stored last-check time. It
 * fetches version data on the io scheduler, saves the new version numbers and the check time, then
 * compares them in AppVersionFlags against the fixed code 700767. A forced update stops there.
 * Otherwise a logged-in user goes to the subclass's onUpdateNotRequired and anyone else gets
 * shouldProceed set to true. The public use case fields are assigned from outside, and each must
 * be set before the method that dereferences it runs.
 */
package drarorex.doubts.library.app.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import drarorex.doubts.library.data.common.models.AndroidDocVersion;
import drarorex.doubts.library.domain.config.DoubtsEnums;
import drarorex.doubts.library.domain.docupload.FetchDocListUseCase;
import drarorex.doubts.library.domain.docupload.GetDocCountUseCase;
import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.doubts.library.domain.docupload.SaveDocParamsUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.navigation.Schedulers;
import drarorex.library.ui.base.BaseViewModel;

public abstract class AppVersionViewModel extends BaseViewModel {

    public IsFcmNotRegisteredUseCase isFcmRegisterUseCase;

    public GetDocCountUseCase lastVersionCheckUseCase;
    public FetchDocListUseCase getAppVersionUseCase;
    public SaveDocParamsUseCase setAppVersionsUseCase;
    public IsOnboardingCompleteUseCase isLoggedInUseCase;

    private boolean normalUpdateShown;
    private AndroidDocVersion forceUpdateData;
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<DoubtsEnums.UpdateType> updateType = new MutableLiveData<>();
    private MutableLiveData<Boolean> shouldProceed = new MutableLiveData<>();

    public AppVersionViewModel(Schedulers schedulerProvider) {
        super(schedulerProvider);
    }

    /**
     * blockingGet waits on the calling thread, and an error from the use case is rethrown here
     * instead of being posted.
     */
    public boolean isFcmRegistered() {
        // The use case answers whether the token is not registered yet.
        return !isFcmRegisterUseCase.execute().blockingGet();
    }

    /**
     * Blocks on the stored last-check time in milliseconds. With a last check at 1,000,000 the
     * next check is due from 4,600,000, because 3,600,000 ms is one hour. A stored 0 makes a check
     * due at once.
     */
    protected boolean isVersionCheckDue() {
        long lastCheck = lastVersionCheckUseCase.execute().blockingGet();
        long currentTime = System.currentTimeMillis();
        // at most one check per hour
        return currentTime >= lastCheck + 3600000;
    }

    /**
     * Returns without any signal when the check isn't due. The subscription joins the disposables
     * so onHostDetached can stop it.
     */
    public void checkForUpdate() {
        if (!isVersionCheckDue()) return;

        Disposable disposable = getAppVersionUseCase.execute()
                .subscribeOn(getSchedulers().io())
                .subscribe(
                        response -> {
                            // Callbacks are not moved to the main thread, so every LiveData update
                            // on this path uses postValue. A 200 response whose data or Android
                            // entry is null reaches processAppVersion as null and posts nothing.
                            if (response.getStatusCode() == 200) {
                                processAppVersion(response.getData() != null
                                        ? response.getData().getAndroidDoc() : null);
                            } else {
                                getMutableErrorMessage().postValue(response.getMessage());
                            }
                        },
                        throwable -> getMutableErrorMessage().postValue(throwable.getLocalizedMessage())
                );

        getDisposables().add(disposable);
    }

    /**
     * Runs on whichever thread delivered the response.
     */
    private void processAppVersion(AndroidDocVersion androidDocVersion) {
        if (androidDocVersion == null) return;

        AppVersionFlags appVersionFlags = new AppVersionFlags(androidDocVersion);
        HashMap<String, String> map = new HashMap<>();

        map.put("min_app_version", String.valueOf(androidDocVersion.getMinVersionCode()));
        map.put("latest_app_version", String.valueOf(androidDocVersion.getLatestVersionCode()));
        map.put("last_check_version_time", String.valueOf(System.currentTimeMillis()));
        map.put("is_force_update_available", String.valueOf(appVersionFlags.isForceUpdate()));
        map.put("is_show_update_available", String.valueOf(appVersionFlags.isNormalUpdate()));

        // blockingAwait makes the save finish before any LiveData is posted, and a failed save
        // throws here.
        setAppVersionsUseCase.execute(map).blockingAwait();

        // A forced update wins over a normal one. In the forced branch neither onUpdateNotRequired
        // nor shouldProceed fires, so nothing tells the UI to move on.
        if (appVersionFlags.isForceUpdate()) {
            forceUpdateData = androidDocVersion;
            updateType.postValue(DoubtsEnums.UpdateType.FORCE_UPDATE);
        } else {
            if (appVersionFlags.isNormalUpdate()) {
                normalUpdateShown = true;
                updateType.postValue(DoubtsEnums.UpdateType.NORMAL_UPDATE);
            } else {
                normalUpdateShown = false;
                // With no update at all, observers receive null as the update type.
                updateType.postValue(null);
            }

            // isLoggedIn blocks on its use case before choosing between the subclass hook and
            // shouldProceed.
            if (isLoggedIn()) onUpdateNotRequired();
            else shouldProceed.postValue(true);
        }
    }

    public abstract void onUpdateNotRequired();

    /**
     * The fragment showing this view model has left its host: the work it started stops. The
     * subscriptions are cleared, not disposed, so the view model keeps working when a new fragment
     * (for example after a rotation) gets it back from the store.
     */
    public void onHostDetached() {
        getDisposables().clear();
    }

    public boolean isLoggedIn() {
        return isLoggedInUseCase.execute().blockingGet();
    }

    public LiveData<DoubtsEnums.UpdateType> getUpdateType() {
        return updateType;
    }

    public LiveData<Boolean> getShouldProceed() {
        return shouldProceed;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    /**
     * Subclasses post their own errors into the same stream that getErrorMessage exposes.
     */
    protected MutableLiveData<String> getMutableErrorMessage() {
        return errorMessage;
    }

    /**
     * Given minVersionCode 700800 and latestVersionCode 700900, both flags are true and
     * FORCE_UPDATE is chosen. Given min 700000 and latest 700900, only isNormalUpdate holds. A
     * null code counts as 0, so it never triggers either flag.
     */
    public final class AppVersionFlags {

        private final AndroidDocVersion appVersionData;

        public AppVersionFlags(AndroidDocVersion appVersionData) {
            this.appVersionData = appVersionData;
        }

        // 700767 is the version code of this build
        public final boolean isForceUpdate() {
            return 700767L < (appVersionData.getMinVersionCode() != null
                    ? appVersionData.getMinVersionCode() : 0);
        }

        public final boolean isNormalUpdate() {
            return 700767L < (appVersionData.getLatestVersionCode() != null
                    ? appVersionData.getLatestVersionCode() : 0);
        }
    }

}
