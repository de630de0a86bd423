/*
 * Backs the home screen with three lookups: a sign-up bonus and an NPS config, each fetched
 * asynchronously into its own LiveData, and a doc config read synchronously. It also reads and
 * writes NPS preference flags through the injected preference helper. Every dependency is a public
 * field set by HomeViewModelInjector after construction, so each method needs the factory to have
 * run first. Subscriptions are added to the base class's disposable set.
 */
package drarorex.doubts.library.app.home.viewmodel;

import androidx.lifecycle.LiveData;

import kotlin.Result;
import kotlin.ResultKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import drarorex.doubts.library.app.base.BaseSocketViewModel;
import drarorex.doubts.library.data.common.models.DocConfig;
import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.doubts.library.data.dto.model.NpsConfig;
import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase;
import drarorex.doubts.library.domain.home.interactors.DocListInteractor;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.data.referral.SignUpBonusModalInfo;
import drarorex.library.domain.interactor.referral.SignUpBonusUseCase;
import drarorex.library.navigation.Schedulers;

public final class HomeViewModel extends BaseSocketViewModel {
    public SignUpBonusUseCase signUpBonusUseCase;

    public DocListInteractor isNpsShowUseCase;

    public GetDocConfigUseCase docConfigUseCase;

    public PreferenceDataHelper preferenceDataHelper;
    /**
     * Each LiveData is created once per view model and returned by its getter, so repeated calls
     * share one object.
     */
    private androidx.lifecycle.MutableLiveData<SignUpBonusModalInfo> signUpBonusLiveData = new androidx.lifecycle.MutableLiveData<>();
    private androidx.lifecycle.MutableLiveData<NpsConfig> npsLiveData = new androidx.lifecycle.MutableLiveData<>();



    /**
     * True only when NPS is enabled and not yet shown: for example, enabled=true and shown=false
     * gives true, while shown=true gives false.
     */
    public final boolean isNpsPending() {
        Boolean npsEnabled = this.preferenceDataHelper.isNpsEnabled();
        // Unboxing fails when the preference has no value.
        return npsEnabled && !this.preferenceDataHelper.isNpsShown();
    }

    public final void markNpsShown(boolean shown)    {
        // The argument is ignored; the flag is always set.
        this.preferenceDataHelper.setNpsShown(Boolean.valueOf(true));
    }


    public HomeViewModel(Schedulers schedulerProvider) {
        super(schedulerProvider);
    }




    /**
     * Each call starts a new subscription and returns the same LiveData, so every call adds
     * another disposable and another eventual update.
     */
    public final LiveData<SignUpBonusModalInfo> getSignUpBonus()       {
        SignUpBonusUseCase useCase = this.signUpBonusUseCase;

        // The work runs on RxJava's io scheduler and results are delivered on the Android main
        // thread, so the success path can use setValue; the error path posts the message instead.
        Disposable disposable = useCase.execute().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object p1) {
                this.handleSignUpBonus((SignUpBonusModalInfo)p1);
            }

            public final void handleSignUpBonus(SignUpBonusModalInfo it) {
                signUpBonusLiveData.setValue(it);
            }
        }, new Consumer() {
            @Override
            public void accept(Object p1) {
                this.handleError((Throwable)p1);
            }

            public final void handleError(Throwable it) {
                getMutableErrorMessage().postValue(it.getLocalizedMessage());
            }
        });
        this.getDisposables().add(disposable);
        return (LiveData)signUpBonusLiveData;
    }

    public final LiveData<NpsConfig> getNpsStatus()       {
        DocListInteractor useCase = this.isNpsShowUseCase;

        // Uses the injected Schedulers, unwraps the response's data into the LiveData, and passes
        // errors to NoOpErrorHandler, so a failure leaves the previous value untouched.
        Disposable disposable = useCase.execute().subscribeOn(this.getSchedulers().io()).observeOn(this.getSchedulers().mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object p1) {
                this.handleNpsStatus((BaseResponse)p1);
            }

            public final void handleNpsStatus(BaseResponse<NpsConfig> it) {
                npsLiveData.postValue(it.getData());
            }
        }, (Consumer) NoOpErrorHandler.INSTANCE);
        this.getDisposables().add(disposable);
        return (LiveData)npsLiveData;
    }

    /**
     * Blocks the calling thread until the use case's Single finishes. Any Throwable, including one
     * rethrown by blockingGet, yields null, so callers must handle a null config.
     */
    public final DocConfig getDocConfig() {
        Object o;
        try {
            Result.Companion companion = Result.Companion;
            GetDocConfigUseCase useCase = this.docConfigUseCase;

            o = useCase.execute().blockingGet();
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            o = null;
        }

        return (DocConfig) o;
    }

    @Override
    public void onUpdateNotRequired() {       }
}
