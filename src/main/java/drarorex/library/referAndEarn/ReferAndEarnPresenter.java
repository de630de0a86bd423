/*
 * Holds the state of the refer-and-earn screen for observing views. Most actions follow one
 * pattern: post LOADING to a status LiveData, run a use-case Single on the io scheduler, then on
 * the main thread store the result in a field and post SUCCESS or FAILED. Views watch a status
 * LiveData and then read the matching getter (userReferralInfo, referralCodeInfo, passInfo or
 * activatedPass), or errorMessage after a failure. For HTTP failures, most handlers pull a text
 * out of the JSON error body before posting FAILED. Share text for a link goes out through
 * tinyUrlUpdater as a pair of source and text, and referLinkStatus is shared by
 * loadUserReferralInfo and fetchReferralLink.
 */
package drarorex.library.referAndEarn;

import androidx.lifecycle.MutableLiveData;

import com.crashlytics.android.Crashlytics;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import drarorex.library.base.BaseViewModel;
import drarorex.library.data.referral.ReferralPageInfo;
import drarorex.library.data.referral.SignUpBonusModalInfo;
import drarorex.library.data.offer.PassInfo;
import drarorex.library.domain.interactor.referral.ActivateOfferUseCase;
import drarorex.library.domain.interactor.referral.CreateReferUseCase;
import drarorex.library.domain.interactor.referral.EarnDataUseCase;
import drarorex.library.domain.interactor.referral.PassInfoUseCase;
import drarorex.library.domain.interactor.referral.SignUpBonusUseCase;
import drarorex.library.domain.interactor.referral.TinyUrlUseCase;
import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.referAndEarn.model.TinyUrlData;
import drarorex.library.referAndEarn.model.TinyUrlResponse;
import drarorex.library.utils.LoadState;

public final class ReferAndEarnPresenter extends BaseViewModel {

    /**
     * Referral page data from the last successful loadUserReferralInfo; null until one succeeds.
     */
    private ReferralPageInfo userReferralInfo;
    private final EarnDataUseCase referAndEarnUseCase;
    private final CreateReferUseCase createReferralUseCase;
    private final SchedulerProvider schedulersFacade;
    /**
     * Text of the latest failure; it starts as the generic message and is overwritten by whichever
     * handler sets it last, so it reflects only the most recent error across all actions.
     */
    private String errorMessage;
    /**
     * Status for both loadUserReferralInfo and fetchReferralLink, so an observer cannot tell from
     * the state alone which of the two produced it.
     */
    private final MutableLiveData<LoadState> referLinkStatus;
    private final MutableLiveData<LoadState> referralCodeStatus;
    /**
     * Result of createReferralCode, set before SUCCESS is posted on referralCodeStatus.
     */
    private SignUpBonusModalInfo referralCodeInfo;
    private MutableLiveData<SignUpBonusModalInfo> referralCodeResult;
    private final SignUpBonusUseCase congratsModalUseCase;
    private final PassInfoUseCase offerDetailsUseCase;
    private final ActivateOfferUseCase offerActivationUseCase;
    private final TinyUrlUseCase tinyUrlUseCase;
    /**
     * Status of activateOffer, whose result lands in activatedPass.
     */
    private final MutableLiveData<LoadState> passStatus;
    /**
     * Status posted by loadPassInfo, whose result lands in passInfo.
     */
    private final MutableLiveData<LoadState> activateOfferStatus;
    private PassInfo passInfo;
    private PassInfo activatedPass;
    /**
     * Created on the first call to getTinyUrlUpdater; Kotlin's default lazy is synchronized, so
     * every caller gets the same LiveData instance.
     */
    private final Lazy tinyUrlUpdater$delegate = LazyKt.lazy(new Function0<MutableLiveData<Pair<String, String>>>() {
        @Override
        public MutableLiveData<Pair<String, String>> invoke() {
            return new MutableLiveData<>();
        }
    });
    /**
     * Kotlin property descriptor for the tinyUrlUpdater delegate, read at index 0 by
     * getTinyUrlUpdater.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReferAndEarnPresenter.class), "tinyUrlUpdater", "getTinyUrlUpdater()Landroidx/lifecycle/MutableLiveData;"))};

    /**
     * Only stores dependencies and creates the status LiveData; no request starts until a load or
     * action method is called.
     */
    public ReferAndEarnPresenter(EarnDataUseCase referAndEarnUseCase, CreateReferUseCase createreferalUseCase, SchedulerProvider schedulersFacade, SignUpBonusUseCase congratsModalUseCase, PassInfoUseCase offerDetailsUseCase, ActivateOfferUseCase offerActivationUseCase, TinyUrlUseCase referAndEarnTinyUrlUseCase) {
        super(schedulersFacade);
        this.referAndEarnUseCase = referAndEarnUseCase;
        this.createReferralUseCase = createreferalUseCase;
        this.schedulersFacade = schedulersFacade;
        this.congratsModalUseCase = congratsModalUseCase;
        this.offerDetailsUseCase = offerDetailsUseCase;
        this.offerActivationUseCase = offerActivationUseCase;
        this.tinyUrlUseCase = referAndEarnTinyUrlUseCase;
        // Default text a view sees if it reads the error before any failure has set one.
        this.errorMessage = "Something went wrong!!!";
        this.referLinkStatus = new MutableLiveData<>();
        this.referralCodeStatus = new MutableLiveData<>();
        this.referralCodeResult = new MutableLiveData<>();
        this.passStatus = new MutableLiveData<>();
        this.activateOfferStatus = new MutableLiveData<>();
    }

    public final void setUserReferralInfo(ReferralPageInfo userInfo) {
        this.userReferralInfo = userInfo;
    }

    public final ReferralPageInfo getUserReferralInfo() {
        return this.userReferralInfo;
    }

    public final void setErrorMessage(String str) {
        this.errorMessage = str;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final MutableLiveData<LoadState> getReferLinkStatus() {
        return this.referLinkStatus;
    }

    public final MutableLiveData<LoadState> getReferralCodeStatus() {
        return this.referralCodeStatus;
    }

    public final void setPassInfo(PassInfo info) {
        this.passInfo = info;
    }

    public final PassInfo getPassInfo() {
        return this.passInfo;
    }

    public final void setActivatedPass(PassInfo info) {
        this.activatedPass = info;
    }

    public final PassInfo getActivatedPass() {
        return this.activatedPass;
    }

    public final MutableLiveData<LoadState> getPassStatus() {
        return this.passStatus;
    }

    public final MutableLiveData<LoadState> getActivateOfferStatus() {
        return this.activateOfferStatus;
    }

    public final void setReferralCodeInfo(SignUpBonusModalInfo info) {
        this.referralCodeInfo = info;
    }

    public final SignUpBonusModalInfo getReferralCodeInfo() {
        return this.referralCodeInfo;
    }

    public final MutableLiveData<Pair<String, String>> getTinyUrlUpdater() {
        Lazy lazy = this.tinyUrlUpdater$delegate;
        KProperty kProperty = delegatedProperties[0];
        // The Lazy holds the MutableLiveData built by the initializer above, so this cast matches
        // what it stores.
        return (MutableLiveData<Pair<String, String>>) lazy.getValue();
    }

    /**
     * Loads the referral page data into userReferralInfo and reports progress on referLinkStatus.
     */
    public final void loadUserReferralInfo() {
        // postValue may be called from any thread; the value is delivered on the main thread
        // afterwards.
        this.referLinkStatus.postValue(LoadState.LOADING);
        this.getDisposables().add(this.referAndEarnUseCase.execute().subscribeOn(this.schedulersFacade.io()).observeOn(this.schedulersFacade.mainThread()).subscribe(new Consumer<ReferralPageInfo>() {
            @Override
            public void accept(ReferralPageInfo info) {
                // A null item marks failure without touching errorMessage, so the previous text
                // stays.
                if (info != null) {
                    // Stored before SUCCESS is posted, so an observer reacting to SUCCESS finds
                    // the data through getUserReferralInfo.
                    ReferAndEarnPresenter.this.setUserReferralInfo(info);
                    ReferAndEarnPresenter.this.getReferLinkStatus().postValue(LoadState.SUCCESS);
                } else {
                    ReferAndEarnPresenter.this.getReferLinkStatus().postValue(LoadState.FAILED);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws IOException {
                Crashlytics.log(throwable.getMessage());
                String error;
                // Only HTTP errors carry a body to parse; other exceptions such as timeouts get
                // the generic text.
                if (throwable instanceof HttpException) {
                    ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
                    // string() reads the response body and can throw IOException, which this
                    // handler declares.
                    String body = errorBody != null ? errorBody.string() : null;
                    try {
                        // Example: a body of {"error":"Code expired"} sets the text to "Code
                        // expired"; a JSON body without that key gives the generic text, and a
                        // non-JSON body raises JSONException, handled below.
                        error = new JSONObject(body).optString("error", "Something went wrong!!!");
                    } catch (JSONException e) {
                        Crashlytics.log(e.getMessage());
                        error = "Something went wrong!!!";
                    }
                } else {
                    error = "Something went wrong!!!";
                }
                // Set before FAILED is posted, so an observer reading getErrorMessage sees this
                // failure's text.
                ReferAndEarnPresenter.this.setErrorMessage(error);
                ReferAndEarnPresenter.this.getReferLinkStatus().postValue(LoadState.FAILED);
            }
        }));
    }

    /**
     * Submits a referral code, stores the returned modal info in referralCodeInfo and reports on
     * referralCodeStatus.
     */
    public final void createReferralCode(String referalCode) {
        this.referralCodeStatus.postValue(LoadState.LOADING);
        Single<SignUpBonusModalInfo> single = this.createReferralUseCase.execute(referalCode);
        // If the use case returns null, nothing is subscribed and referralCodeStatus stays
        // LOADING.
        Single<SignUpBonusModalInfo> subscribeOn = single != null ? single.subscribeOn(this.schedulersFacade.io()) : null;
        Single<SignUpBonusModalInfo> single2 = subscribeOn != null ? subscribeOn.observeOn(this.schedulersFacade.mainThread()) : null;
        if (single2 != null) {
            this.getDisposables().add(single2.subscribe(new Consumer<SignUpBonusModalInfo>() {
                @Override
                public void accept(SignUpBonusModalInfo info) {
                    if (info != null) {
                        ReferAndEarnPresenter.this.setReferralCodeInfo(info);
                        ReferAndEarnPresenter.this.getReferralCodeStatus().postValue(LoadState.SUCCESS);
                    } else {
                        ReferAndEarnPresenter.this.getReferralCodeStatus().postValue(LoadState.FAILED);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws IOException {
                    Crashlytics.log(throwable.getMessage());
                    String error;
                    if (throwable instanceof HttpException) {
                        ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
                        String body = errorBody != null ? errorBody.string() : null;
                        try {
                            // This handler reads the "message" key, unlike the "error" key used by
                            // the other two handlers; e.g. {"message":"Invalid code"} sets
                            // errorMessage to "Invalid code".
                            error = new JSONObject(body).optString("message", "Something went wrong!!!");
                        } catch (JSONException e) {
                            Crashlytics.log(e.getMessage());
                            error = "Something went wrong!!!";
                        }
                    } else {
                        error = "Something went wrong!!!";
                    }
                    ReferAndEarnPresenter.this.setErrorMessage(error);
                    ReferAndEarnPresenter.this.getReferralCodeStatus().postValue(LoadState.FAILED);
                }
            }));
        }
    }

    /**
     * Starts loading pass details and returns passInfo as it stands at call time; the response
     * fills passInfo later, so the returned value comes from an earlier completed load or is null.
     */
    public final PassInfo loadPassInfo() {
        this.activateOfferStatus.postValue(LoadState.LOADING);
        this.getDisposables().add(this.offerDetailsUseCase.execute().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PassInfo>() {
            @Override
            public void accept(PassInfo info) {
                // A null item posts nothing, leaving activateOfferStatus at LOADING.
                if (info != null) {
                    // Posting before setPassInfo still lets observers see the data: postValue
                    // defers delivery to the main loop, which runs after this callback returns.
                    ReferAndEarnPresenter.this.getActivateOfferStatus().postValue(LoadState.SUCCESS);
                    ReferAndEarnPresenter.this.setPassInfo(info);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // No errorMessage is set here, so a view reading it gets the text of an earlier
                // failure or the default.
                ReferAndEarnPresenter.this.getActivateOfferStatus().postValue(LoadState.FAILED);
            }
        }));
        return this.passInfo;
    }

    /**
     * Requests a short referral link for source and referralCode, then emits the share text on
     * tinyUrlUpdater tagged with source, so the view knows where to share it.
     */
    public final void fetchReferralLink(final String source, String referralCode) {
        // setValue needs the main thread, so this method must be called from it.
        this.referLinkStatus.setValue(LoadState.LOADING);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("source", source);
        hashMap.put("referral_code", referralCode);
        Single<TinyUrlResponse> tinyUrl = this.tinyUrlUseCase.execute(hashMap);
        Single<TinyUrlResponse> subscribeOn = tinyUrl != null ? tinyUrl.subscribeOn(this.schedulersFacade.io()) : null;
        Single<TinyUrlResponse> single = subscribeOn != null ? subscribeOn.observeOn(this.schedulersFacade.mainThread()) : null;
        // A null Single from the use case means no request, and referLinkStatus stays LOADING.
        if (single != null) {
            this.getDisposables().add(single.subscribe(new Consumer<TinyUrlResponse>() {
                @Override
                public void accept(TinyUrlResponse t) {
                    ReferAndEarnPresenter.this.getReferLinkStatus().setValue(LoadState.SUCCESS);
                    // Each step tolerates nulls: a missing response or data gives shortened null,
                    // message "" and the long-URL branch.
                    TinyUrlData data = t != null ? t.getData() : null;
                    Boolean shortened = data != null ? data.isShortened() : null;
                    MutableLiveData<Pair<String, String>> tinyUrlUpdater = ReferAndEarnPresenter.this.getTinyUrlUpdater();
                    String message = data != null && data.getMessage() != null ? data.getMessage() : "";
                    // The shared text is the message followed by the short URL when shortened, else the long URL
                    if (Intrinsics.areEqual(shortened, Boolean.valueOf(true))) {
                        // Example: message "Join me" and shortUrl "abc" give Pair(source, "Join
                        // me\nabc"); a null short URL leaves the message and a trailing newline.
                        String shortUrl = data.getShortUrl() != null ? data.getShortUrl() : "";
                        tinyUrlUpdater.setValue(new Pair<>(source, message + '\n' + shortUrl));
                    } else {
                        // With data null the text is just "\n", since both parts are empty.
                        String longUrl = data != null && data.getLongUrl() != null ? data.getLongUrl() : "";
                        tinyUrlUpdater.setValue(new Pair<>(source, message + '\n' + longUrl));
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable it) {
                    // A failure is also reported as SUCCESS, with empty text, so the
                    // tinyUrlUpdater observer still receives the source and must handle the empty
                    // string.
                    ReferAndEarnPresenter.this.getReferLinkStatus().setValue(LoadState.SUCCESS);
                    ReferAndEarnPresenter.this.getTinyUrlUpdater().setValue(new Pair<>(source, ""));
                }
            }));
        }
    }

    /**
     * Activates the offer with offerId, stores the returned pass in activatedPass and reports on
     * passStatus.
     */
    public final void activateOffer(int offerId) {
        this.passStatus.postValue(LoadState.LOADING);
        Single<PassInfo> single = this.offerActivationUseCase.execute(offerId);
        Single<PassInfo> subscribeOn = single != null ? single.subscribeOn(this.schedulersFacade.io()) : null;
        Single<PassInfo> single2 = subscribeOn != null ? subscribeOn.observeOn(this.schedulersFacade.mainThread()) : null;
        // When the use case returns null, no request runs and passStatus stays LOADING.
        if (single2 != null) {
            this.getDisposables().add(single2.subscribe(new Consumer<PassInfo>() {
                @Override
                public void accept(PassInfo info) {
                    if (info != null) {
                        ReferAndEarnPresenter.this.getPassStatus().postValue(LoadState.SUCCESS);
                        ReferAndEarnPresenter.this.setActivatedPass(info);
                    } else {
                        ReferAndEarnPresenter.this.getPassStatus().postValue(LoadState.FAILED);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws IOException {
                    Crashlytics.log(throwable.getMessage());
                    String error;
                    // Same parsing as loadUserReferralInfo: the "error" key of the JSON error
                    // body, else the generic text.
                    if (throwable instanceof HttpException) {
                        ResponseBody errorBody = ((HttpException) throwable).response().errorBody();
                        String body = errorBody != null ? errorBody.string() : null;
                        try {
                            error = new JSONObject(body).optString("error", "Something went wrong!!!");
                        } catch (JSONException e) {
                            Crashlytics.log(e.getMessage());
                            error = "Something went wrong!!!";
                        }
                    } else {
                        error = "Something went wrong!!!";
                    }
                    ReferAndEarnPresenter.this.setErrorMessage(error);
                    ReferAndEarnPresenter.this.getPassStatus().postValue(LoadState.FAILED);
                }
            }));
        }
    }
}
