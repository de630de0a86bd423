/*
 * Backs a phone-number sign-up and login screen: UI code calls its methods and observes its
 * LiveData fields, each of which receives a result, an error text or a load state. Most requests
 * run an AuthRepository use case on the io scheduler, deliver on the main thread, and register
 * their Disposable with the base view model. Stored settings are read and written synchronously
 * through blockingGet or blockingAwait, with any exception turned into null, false, an empty
 * string or nothing. sessionManager and gson are public fields set after construction, and HTTP
 * error bodies are decoded with gson to pull out a server message.
 */
package drarorex.library.app.signup.viewmodel;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import drarorex.library.app.signup.ui.SignUpPageRouter;
import drarorex.library.auth.models.AuthResponse;
import drarorex.library.auth.models.BaseResponse;
import drarorex.library.auth.models.CountryCodeList;
import drarorex.library.auth.models.Country;
import drarorex.library.auth.models.InviterDetailsModel;
import drarorex.library.auth.models.LogInviterDetails;
import drarorex.library.auth.models.PhoneCheckResult;
import drarorex.library.auth.models.TokenResponse;
import drarorex.library.base.SessionManager;
import drarorex.library.data.referral.ReferCodeInfo;
import drarorex.library.domain.interactor.auth.gateway.AuthRepository;
import drarorex.library.domain.interactor.auth.token.LoginPasswordResponse;
import drarorex.library.domain.interactor.onboarding.models.AuthParamsRequest;
import drarorex.library.domain.interactor.onboarding.models.FlagModel;
import drarorex.library.navigation.Schedulers;
import drarorex.library.onboarding.models.Header;
import drarorex.library.onboarding.models.SendVerificationSmsResponse;
import drarorex.library.onboarding.models.SplashData;
import drarorex.library.onboarding.models.SplashResponse;
import drarorex.library.onboarding.models.User;
import drarorex.library.onboarding.models.VerificationSmsData;
import drarorex.library.onboarding.models.VerifySmsCodeData;
import drarorex.library.ui.base.BaseViewModel;
import drarorex.library.utils.LoadState;

public class SignUpViewModel extends BaseViewModel {

    /**
     * Supplies every use case; each accessor returns an object whose execute() yields an Rx source
     * that this class either subscribes to or blocks on.
     */
    private final AuthRepository useCases;

    /**
     * Not set by the constructor; sendVerificationSms, completeSignUp and the success path of
     * completeLogin read it directly, so it must be assigned before they run, while
     * completeLogin's token save skips a null value.
     */
    public SessionManager sessionManager;

    /**
     * Not set by the constructor; decodes HTTP error bodies. If it is null the decode throws
     * inside each catch-all try, so showHttpError falls back to the exception text,
     * showVerifyHttpError posts null and handleEmailRegistrationError posts getMessage().
     */
    public Gson gson;

    /**
     * Load state shared by submitPhoneNumber, sendVerificationSms, completeLogin and registerUser;
     * each posts FAILED on failure, but only sendVerificationSms and completeLogin ever post
     * SUCCESS.
     */
    private final MutableLiveData<LoadState> loadingState;
    /**
     * General error text; besides server messages it can receive an empty string when a response
     * lacks the expected data or header, or null from handleError(null).
     */
    private final MutableLiveData<String> errorMessage;
    private final MutableLiveData<BaseResponse> phoneResponse;
    private final MutableLiveData<SendVerificationSmsResponse> verificationSmsResponse;
    private final MutableLiveData<VerifySmsCodeData> verifySmsCodeData;
    private final MutableLiveData<List<Country>> countries;
    private final MutableLiveData<Country> selectedCountry;
    private final MutableLiveData<SplashData> splashData;
    /**
     * Written only by showVerifyHttpError, which posts null when the error body yields no message.
     */
    private final MutableLiveData<String> verifyError;
    private final MutableLiveData<String> phoneError;
    /**
     * referralLoading, referralResponse and referralError are written by fetchReferralInfo and its
     * error helper; loading goes true at the start and false before either result is posted.
     */
    private final MutableLiveData<Boolean> referralLoading;
    private final MutableLiveData<ReferCodeInfo> referralResponse;
    private final MutableLiveData<String> referralError;
    /**
     * Receives the literal code EMAIL_ALREADY_REGISTERED, either from registerUser's success
     * callback or from handleEmailRegistrationError.
     */
    private final MutableLiveData<String> emailError;
    private final MutableLiveData<AuthResponse> signUpResponse;
    private final MutableLiveData<String> infoMessage;
    /**
     * Set to true by validatePhone whatever the outcome of saving the number.
     */
    private final MutableLiveData<Boolean> phoneValidated;
    private final MutableLiveData<SignUpPageRouter.Page> primaryFragment;
    private final MutableLiveData<SignUpPageRouter.Page> secondaryFragment;

    /**
     * Last number given to submitPhoneNumber or setPhoneNo; kept only in memory, unlike
     * savePhoneNo, which writes through a use case.
     */
    private String phoneNo;
    /**
     * Holds the dial code of the last country passed to saveSelectedCountry, or null when that
     * country was null.
     */
    private String countryId;
    /**
     * When true, fetchCountries selects the server's suggested country; when false it first tries
     * to match the stored country by ISO code.
     */
    private boolean autoSelectCountry = true;
    /**
     * Holds isNewUser() of the last successful phone check in submitPhoneNumber; false until then.
     */
    private boolean loggedIn;
    /**
     * Verification id from the last successful sendVerificationSms response; 0 until one arrives
     * or setVerificationId is called.
     */
    private int verificationId;

    /**
     * Every LiveData starts with no value, so observers receive nothing until something posts;
     * sessionManager and gson remain null here.
     */
    public SignUpViewModel(Schedulers schedulerProvider, AuthRepository useCasesProvider) {
        super(schedulerProvider);
        this.useCases = useCasesProvider;

        this.loadingState = new MutableLiveData<>();
        this.errorMessage = new MutableLiveData<>();
        this.phoneResponse = new MutableLiveData<>();
        this.verificationSmsResponse = new MutableLiveData<>();
        this.verifySmsCodeData = new MutableLiveData<>();
        this.countries = new MutableLiveData<>();
        this.selectedCountry = new MutableLiveData<>();
        this.splashData = new MutableLiveData<>();
        this.verifyError = new MutableLiveData<>();
        this.phoneError = new MutableLiveData<>();
        this.referralLoading = new MutableLiveData<>();
        this.referralResponse = new MutableLiveData<>();
        this.referralError = new MutableLiveData<>();
        this.emailError = new MutableLiveData<>();
        this.signUpResponse = new MutableLiveData<>();
        this.infoMessage = new MutableLiveData<>();
        this.phoneValidated = new MutableLiveData<>();
        this.primaryFragment = new MutableLiveData<>();
        this.secondaryFragment = new MutableLiveData<>();
    }

    public final AuthRepository getUseCases() {
        return this.useCases;
    }

    public final SessionManager getSessionManager() {
        SessionManager manager = this.sessionManager;
        return manager;
    }

    public final Gson getGson() {
        Gson currentGson = this.gson;
        return currentGson;
    }

    /**
     * The MutableLiveData getters and the matching LiveData getters return the same instances, so
     * a value posted through one reaches observers of the other.
     */
    public final MutableLiveData<LoadState> getLoadingState() {
        return this.loadingState;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final MutableLiveData<BaseResponse> getPhoneResponse() {
        return this.phoneResponse;
    }

    public final MutableLiveData<SendVerificationSmsResponse> getVerificationSmsResponse() {
        return this.verificationSmsResponse;
    }

    public final MutableLiveData<VerifySmsCodeData> getVerifySmsCodeData() {
        return this.verifySmsCodeData;
    }

    public final MutableLiveData<List<Country>> getCountries() {
        return this.countries;
    }

    public final MutableLiveData<Country> getSelectedCountry() {
        return this.selectedCountry;
    }

    public final MutableLiveData<SplashData> getSplashData() {
        return this.splashData;
    }

    public final MutableLiveData<String> getVerifyError() {
        return this.verifyError;
    }

    public final MutableLiveData<String> getPhoneError() {
        return this.phoneError;
    }

    /**
     * sendVerificationSms calls this before posting its response, so observers of that response
     * can read the new id.
     */
    public final void setVerificationId(int value) {
        this.verificationId = value;
    }

    public final int getVerificationId() {
        return this.verificationId;
    }

    public final String getPhoneNo() {
        return this.phoneNo;
    }

    public final String getCountryId() {
        return this.countryId;
    }

    public final boolean isAutoSelectCountry() {
        return this.autoSelectCountry;
    }

    public final boolean isLoggedIn() {
        return this.loggedIn;
    }

    public final LiveData<AuthResponse> getSignUpResponseLiveData() {
        return this.signUpResponse;
    }

    public final LiveData<SignUpPageRouter.Page> getPrimaryFragmentLiveData() {
        return this.primaryFragment;
    }

    public final LiveData<SignUpPageRouter.Page> getSecondaryFragmentLiveData() {
        return this.secondaryFragment;
    }

    public final LiveData<Boolean> getPhoneValidatedLiveData() {
        return this.phoneValidated;
    }

    public final LiveData<String> getInfoMessageLiveData() {
        return this.infoMessage;
    }

    public final LiveData<String> getEmailErrorLiveData() {
        return this.emailError;
    }

    public final LiveData<String> getReferralErrorLiveData() {
        return this.referralError;
    }

    public final LiveData<ReferCodeInfo> getReferralResponseLiveData() {
        return this.referralResponse;
    }

    public final LiveData<Boolean> getReferralLoadingLiveData() {
        return this.referralLoading;
    }

    public final LiveData<LoadState> getLoadingStateLiveData() {
        return this.loadingState;
    }

    public final LiveData<SplashData> getSplashDataLiveData() {
        return this.splashData;
    }

    public final LiveData<String> getPhoneErrorLiveData() {
        return this.phoneError;
    }

    public final LiveData<String> getVerifyErrorLiveData() {
        return this.verifyError;
    }

    public final LiveData<String> getErrorMessageLiveData() {
        return this.errorMessage;
    }

    public final LiveData<BaseResponse> getPhoneResponseLiveData() {
        return this.phoneResponse;
    }

    public final LiveData<SendVerificationSmsResponse> getVerificationSmsResponseLiveData() {
        return this.verificationSmsResponse;
    }

    public final LiveData<List<Country>> getCountriesLiveData() {
        return this.countries;
    }

    public final LiveData<Country> getSelectedCountryLiveData() {
        return this.selectedCountry;
    }

    public final LiveData<VerifySmsCodeData> getVerifySmsCodeDataLiveData() {
        return this.verifySmsCodeData;
    }

    /**
     * Uses postValue, so it may be called from any thread; the page reaches observers later on the
     * main thread, and if several posts land before then only the last is delivered.
     */
    public final void setPrimaryFragment(SignUpPageRouter.Page signUpFragmentsList) {
        this.primaryFragment.postValue(signUpFragmentsList);
    }

    public final void setSecondaryFragment(SignUpPageRouter.Page signUpFragmentsList) {
        this.secondaryFragment.postValue(signUpFragmentsList);
    }

    public final void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public final void setAutoSelectCountry(boolean autoSelectCountry) {
        this.autoSelectCountry = autoSelectCountry;
    }

    /**
     * On a 200 response with data, the result goes to phoneResponse and loggedIn while
     * loadingState stays LOADING; a non-200 status, missing data or a thrown error posts FAILED
     * plus a message.
     */
    public final void submitPhoneNumber(String phoneNo, String countryName) {
        this.phoneNo = phoneNo;
        this.loadingState.postValue(LoadState.LOADING);
        HashMap params = new HashMap();
        params.put("phone", phoneNo);
        params.put("country_name", countryName);
        // The request runs on the io scheduler and both callbacks below run on the main thread.
        Disposable disposable = this.useCases.loginRequest().execute(params).subscribeOn(this.getSchedulers().io()).observeOn(this.getSchedulers().mainThread()).subscribe((new Consumer<BaseResponse>() {
            @Override
            public void accept(BaseResponse response) {
                // Status is checked before data, so a non-200 response that carries data still
                // fails.
                if (response.getStatusCode() != 200) {
                    SignUpViewModel.this.getLoadingState().postValue(LoadState.FAILED);
                    SignUpViewModel.this.getErrorMessage().postValue(response.getMessage());
                } else if (response.getData() != null) {
                    PhoneCheckResult result = response.getData();
                    // loggedIn is set before phoneResponse is posted, so an observer of
                    // phoneResponse reads the updated value through isLoggedIn().
                    SignUpViewModel.this.loggedIn = result != null ? result.isNewUser() : false;
                    SignUpViewModel.this.getPhoneResponse().postValue(response);
                } else {
                    SignUpViewModel.this.getLoadingState().postValue(LoadState.FAILED);
                    SignUpViewModel.this.getErrorMessage().postValue(response.getMessage());
                }

            }
        }), (new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                SignUpViewModel.this.getLoadingState().postValue(LoadState.FAILED);
                // handleError routes HTTP errors through the body decoder and posts the localized
                // message of any other error.
                SignUpViewModel.this.handleError(error);
            }
        }));
        // Kept in getDisposables(), like every subscription in this class.
        this.getDisposables().add(disposable);
    }

    /**
     * mCountry must be non-null because its ISO code is read unconditionally, and sessionManager
     * must be set for the header.
     */
    public final void sendVerificationSms(String phoneNo, Country mCountry) {
        Map<String, String> params = new HashMap<>();
        // send_otp is sent as the string 1, alongside the phone and the country's ISO code.
        params.put("send_otp", "1");
        params.put("phone", phoneNo);
        String isoCode = mCountry.getIsoCode();
        params.put("country_iso_code", isoCode);
        StringBuilder authorization = (new StringBuilder()).append("OAuth ");
        SessionManager sessionManager = this.sessionManager;
        // For token abc the header reads OAuth abc; a null token becomes OAuth null, because
        // StringBuilder appends null as text.
        String authHeader = authorization.append(sessionManager.getOauthToken()).toString();

        AuthParamsRequest authParams = new AuthParamsRequest(authHeader, params);
        Disposable disposable = this.useCases.sendSmsRequest().execute(authParams).subscribeOn(this.getSchedulers().io()).observeOn(this.getSchedulers().mainThread()).subscribe((new Consumer<SendVerificationSmsResponse>() {
            @Override
            public void accept(SendVerificationSmsResponse response) {
                if (response.getStatusCode() != 200) {
                    SignUpViewModel.this.getLoadingState().postValue(LoadState.FAILED);
                    SignUpViewModel.this.getErrorMessage().postValue(response.getMessage());
                } else if (response.getData() != null) {
                    SignUpViewModel viewModel = SignUpViewModel.this;
                    VerificationSmsData data = response.getData();
                    // The id is stored synchronously before the posts, so by the time observers
                    // run they can read it through getVerificationId().
                    viewModel.setVerificationId(data.getVerificationId());
                    SignUpViewModel.this.getLoadingState().postValue(LoadState.SUCCESS);
                    SignUpViewModel.this.getVerificationSmsResponse().postValue(response);
                } else {
                    SignUpViewModel.this.getLoadingState().postValue(LoadState.FAILED);
                    // A 200 response without data posts an empty message, whereas the non-200
                    // branch posts the server message.
                    SignUpViewModel.this.getErrorMessage().postValue("");
                }

            }
        }), (new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                SignUpViewModel.this.getLoadingState().postValue(LoadState.FAILED);
                SignUpViewModel.this.handleError(error);
            }
        }));
        this.getDisposables().add(disposable);
    }

    /**
     * HTTP errors go to showHttpError, which prefers a message decoded from the error body; any
     * other error posts its localized message, and a null error posts null.
     */
    public final void handleError(Throwable ex) {
        if (ex instanceof HttpException) {
            this.showHttpError((HttpException)ex);
        } else {
            this.errorMessage.postValue(ex != null ? ex.getLocalizedMessage() : null);
        }

    }

    /**
     * Loads the country list and chooses the selected country; non-200 responses and thrown errors
     * post only an error message and leave loadingState alone. Example: with autoSelectCountry
     * false, a stored country with ISO code FR and a list [DE, FR], the FR entry from the list is
     * posted; with no match, no stored country or no list, the response's own getCountry() is
     * posted.
     */
    public final void fetchCountries() {
        Disposable disposable = this.useCases.sessionState().execute().subscribeOn(this.getSchedulers().io()).observeOn(this.getSchedulers().mainThread()).subscribe((new Consumer<drarorex.library.response.BaseResponse<CountryCodeList>>() {
            @Override
            public void accept(drarorex.library.response.BaseResponse<CountryCodeList> response) {
                if (response.getStatusCode() != 200) {
                    SignUpViewModel.this.getErrorMessage().postValue(response.getMessage());
                } else {
                    CountryCodeList countryCodeList = response.getData();
                    // countryList keeps the list for the matching loop below; a null
                    // CountryCodeList gives null here and skips the matching.
                    List<Country> countryList = countryCodeList != null ? countryCodeList.getCountryList() : null;
                    MutableLiveData<List<Country>> countriesData = SignUpViewModel.this.getCountries();
                    CountryCodeList data = response.getData();
                    countriesData.postValue(data != null ? data.getCountryList() : null);
                    if (SignUpViewModel.this.autoSelectCountry) {
                        MutableLiveData<Country> selected = SignUpViewModel.this.getSelectedCountry();
                        data = response.getData();
                        selected.postValue(data != null ? data.getCountry() : null);
                    } else {
                        // getStoredCountry blocks this main-thread callback until the stored value
                        // is read; a failure yields null, which falls through to the server's
                        // suggestion.
                        Country storedCountry = SignUpViewModel.this.getStoredCountry();
                        if (storedCountry != null && countryList != null) {
                            Iterator<Country> iterator = countryList.iterator();

                            // first country whose ISO code matches the stored one
                            Country matchingCountry = null;
                            while (iterator.hasNext()) {
                                Country candidate = iterator.next();
                                String candidateIsoCode = candidate.getIsoCode();
                                String storedIsoCode = storedCountry.getIsoCode();
                                // Null-safe comparison: a candidate and a stored country that both
                                // lack an ISO code count as a match.
                                if (candidateIsoCode == null ? storedIsoCode == null : candidateIsoCode.equals(storedIsoCode)) {
                                    matchingCountry = candidate;
                                    break;
                                }
                            }

                            if (matchingCountry != null) {
                                // The entry from the server list is posted, not the stored object.
                                SignUpViewModel.this.getSelectedCountry().postValue(matchingCountry);
                            } else {
                                MutableLiveData<Country> selected = SignUpViewModel.this.getSelectedCountry();
                                CountryCodeList fallback = response.getData();
                                selected.postValue(fallback != null ? fallback.getCountry() : null);
                            }
                        } else {
                            MutableLiveData<Country> selected = SignUpViewModel.this.getSelectedCountry();
                            data = response.getData();
                            selected.postValue(data != null ? data.getCountry() : null);
                        }
                    }

                }
            }
        }), (new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                // Errors post only an error message; countries and selectedCountry keep their
                // previous values.
                SignUpViewModel.this.handleError(error);
            }
        }));
        this.getDisposables().add(disposable);
    }

    /**
     * Hands the new user's id and the sign-up source to registerSupportUser with true as the last
     * argument; completeLogin later passes false. sessionManager must be set.
     */
    public final void completeSignUp(String userId, String source) {
        SessionManager sessionManager = this.sessionManager;

        sessionManager.registerSupportUser(userId, source, true);
    }

    /**
     * Stores the OAuth tokens when sessionManager is set, then requests splash data with enabled
     * and visible on. A response without a header fails.
     */
    public final void completeLogin(String accessToken, String refresh_toke, String expiry, final String type) {
        this.loadingState.postValue(LoadState.LOADING);
        SessionManager sessionManager = this.sessionManager;

        if (sessionManager != null) {
            sessionManager.saveOauthToken(accessToken, refresh_toke, expiry);
        }

        FlagModel params = new FlagModel();
        params.setEnabled(true);
        params.setVisible(true);
        Disposable disposable = this.useCases.splashData().execute(params).subscribeOn(this.getSchedulers().io()).observeOn(this.getSchedulers().mainThread()).subscribe((new Consumer<SplashResponse>() {
            @Override
            public void accept(SplashResponse response) {
                if (response.getHeader() != null) {
                    SignUpViewModel.this.getLoadingState().postValue(LoadState.SUCCESS);
                    SessionManager manager = SignUpViewModel.this.getSessionManager();
                    Header header = response.getHeader();
                    User user = header.getUser();
                    // header.getUser() must be non-null here; its id is registered with the
                    // caller's type and false.
                    manager.registerSupportUser(user.getId(), type, false);
                    manager.saveUserSession(response.getHeader());
                    // setLoggedInState blocks this main-thread callback while it writes both
                    // stored flags, and swallows its failures.
                    SignUpViewModel.this.setLoggedInState(true);
                    // Data is checked only after the session is saved, so a response with a header
                    // but no data still logs the user in, leaves SUCCESS posted and posts an empty
                    // error message.
                    if (response.getData() != null) {
                        SignUpViewModel.this.getSplashData().postValue(response.getData());
                    } else {
                        SignUpViewModel.this.getErrorMessage().postValue("");
                    }
                } else {
                    SignUpViewModel.this.getLoadingState().postValue(LoadState.FAILED);
                    SignUpViewModel.this.getErrorMessage().postValue("");
                }

            }
        }), (new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                SignUpViewModel.this.getLoadingState().postValue(LoadState.FAILED);
                SignUpViewModel.this.handleError(error);
            }
        }));
        this.getDisposables().add(disposable);
    }

    /**
     * countryId is updated before the write, so it changes even when the stored write fails; the
     * write blocks the calling thread with blockingAwait, any exception is swallowed, and a null
     * country is passed through to the use case.
     */
    @SuppressLint({"CheckResult"})
    public final void saveSelectedCountry(Country country) {
        String dialCode;
        if (country != null) {
            dialCode = country.getDialCode();
        } else {
            dialCode = null;
        }

        this.countryId = dialCode;

        try {
            this.useCases.selectedCountry().execute(country).blockingAwait();
        } catch (Exception e) {
            ;
        }

    }

    /**
     * Passes the token to the verificationId use case on the io scheduler; there is no observeOn,
     * and both handlers do nothing, so completion and errors are dropped.
     */
    public final void saveAccessToken(String accessToken) {
        Disposable disposable = this.useCases.verificationId().execute(accessToken).subscribeOn(this.getSchedulers().io()).subscribe((Action)RevokeAccessTokenAction.INSTANCE, (Consumer)RevokeAccessTokenErrorConsumer.INSTANCE);
        this.getDisposables().add(disposable);
    }

    /**
     * Same pattern as saveAccessToken, writing isOptedIn through the isVerified use case; a null
     * Boolean is passed as is.
     */
    public final void setApplyVerifying(Boolean isOptedIn) {
        Disposable disposable = this.useCases.isVerified().execute(isOptedIn).subscribeOn(this.getSchedulers().io()).subscribe((Action)MarketingOptInAction.INSTANCE, (Consumer)MarketingOptInErrorConsumer.INSTANCE);
        this.getDisposables().add(disposable);
    }

    /**
     * Blocks until isOtpRequired yields a value; any exception, including the NullPointerException
     * from unboxing a null result, gives false.
     */
    public final boolean isStoredFlagSet() {
        boolean flag;
        try {
            flag = useCases.isOtpRequired().execute().blockingGet().booleanValue();
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    /**
     * Reads the language use case; a null value or any failure returns an empty string, so callers
     * never receive null.
     */
    public final String getStoredString() {
        String value = "";
        try {
            String stored = this.useCases.language().execute().blockingGet();
            if (stored != null) {
                value = stored;
            }
        } catch (Exception e) {
            ;
        }

        return value;
    }

    /**
     * Blocking write of the phone through otpCode; failures are swallowed, so the caller cannot
     * tell whether the value was stored.
     */
    @SuppressLint({"CheckResult"})
    public final void savePhoneNo(String phone) {
        try {
            this.useCases.otpCode().execute(phone).blockingAwait();
        } catch (Exception e) {
            ;
        }

    }

    /**
     * The result is cast to String inside the try, so a non-String value and a failed read both
     * return an empty string.
     */
    public final String getDefaultCountryCode() {
        String countryCode = "";
        try {
            Object result = this.useCases.deviceIdentifier().execute().blockingGet();
            if (result != null) {
                countryCode = (String)result;
            }
        } catch (Exception e) {
            ;
        }
        return countryCode;
    }

    /**
     * Returns verificationToken's value, or null on any failure.
     */
    public final String getStoredPhoneNo() {
        String storedPhoneNo;
        try {
            storedPhoneNo = this.useCases.verificationToken().execute().blockingGet();
        } catch (Exception e) {
            storedPhoneNo = null;
        }

        return storedPhoneNo;
    }

    /**
     * Returns the country use case's value, or null on any failure; fetchCountries relies on that
     * null to fall back to the server's suggestion.
     */
    public final Country getStoredCountry() {
        Country storedCountry;
        try {
            storedCountry = this.useCases.country().execute().blockingGet();
        } catch (Exception e) {
            storedCountry = null;
        }

        return storedCountry;
    }

    /**
     * Writes loggedIn through isResetRequired, then isEnabled; if the first write throws, the
     * second is skipped and the exception is swallowed.
     */
    public final void setLoggedInState(boolean loggedIn) {
        try {
            this.useCases.isResetRequired().execute(loggedIn).blockingAwait();
            this.useCases.isEnabled().execute(loggedIn).blockingAwait();
        } catch (Exception e) {
            ;
        }

    }

    /**
     * Decodes the error body as a BaseResponse and posts its message. ResponseBody.string()
     * consumes the body, so it can be read only once. Any failure, such as a null gson or
     * malformed JSON, leaves errorText null. An absent body decodes to null as well. In both cases
     * the exception's localized message is posted instead.
     */
    public final void showHttpError(HttpException ex) {
        String errorText = null;

        try {
            Gson currentGson = this.gson;
            ResponseBody errorBody = ex.response().errorBody();
            drarorex.library.response.BaseResponse parsed = currentGson.fromJson(errorBody != null ? errorBody.string() : null, drarorex.library.response.BaseResponse.class);
            if (parsed != null) {
                errorText = parsed.getMessage();
            }
        } catch (Throwable error) {
            ;
        }

        String message;
        if (errorText != null) {
            message = errorText;
        } else {
            message = ex.getLocalizedMessage();
        }

        this.errorMessage.postValue(message);
    }

    /**
     * Decodes the body as LoginPasswordResponse and posts getErrorMessage() to verifyError; unlike
     * showHttpError there is no fallback, so a failed decode or an absent message posts null.
     */
    public final void showVerifyHttpError(HttpException ex) {
        String errorText = null;

        try {
            Gson currentGson = this.gson;
            ResponseBody errorBody = ex.response().errorBody();
            LoginPasswordResponse parsed = currentGson.fromJson(errorBody != null ? errorBody.string() : null, LoginPasswordResponse.class);
            if (parsed != null) {
                errorText = parsed.getErrorMessage();
            }
        } catch (Throwable error) {
            ;
        }

        this.verifyError.postValue(errorText);
    }

    /**
     * setValue must be called on the main thread and takes effect at once; a value posted earlier
     * but not yet delivered can still overwrite this null.
     */
    public final void clearSplashData() {
        this.splashData.setValue((SplashData)null);
    }

    /**
     * Uses postValue, so it may be called from a background thread.
     */
    public final void setLoadingState(LoadState state) {
        this.loadingState.postValue(state);
    }

    public final void clearSelectedCountry() {
        this.selectedCountry.setValue((Country)null);
    }

    /**
     * savePhoneNo already swallows its exceptions, so phoneValidated is posted true even when the
     * save failed.
     */
    public final void validatePhone(String phone) {
        try {
            this.savePhoneNo(phone);
        } catch (Exception e) {
            ;
        }

        this.phoneValidated.postValue(true);
    }

    /**
     * The code goes to the sessionToken use case on io, and both outcome handlers discard the
     * result.
     */
    public final void applyReferralCode(String referralCode) {
        Disposable disposable = this.useCases.sessionToken().execute(referralCode).subscribeOn(this.getSchedulers().io()).subscribe((Action)ApplyReferralCodeAction.INSTANCE, (Consumer)ApplyReferralCodeErrorConsumer.INSTANCE);
        this.getDisposables().add(disposable);
    }

    /**
     * Posts referralLoading true, then on the main thread posts false before the result or the
     * error; this chain uses RxJava's io scheduler and AndroidSchedulers directly instead of
     * getSchedulers().
     */
    public final void fetchReferralInfo(String refralCode) {
        this.referralLoading.postValue(true);
        Disposable disposable = this.useCases.referralRequest().execute(refralCode).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((new Consumer<ReferCodeInfo>() {
            @Override
            public void accept(ReferCodeInfo info) {
                SignUpViewModel.this.referralLoading.postValue(false);
                SignUpViewModel.this.referralResponse.postValue(info);
            }
        }), (new Consumer<Throwable>() {
            @Override
            public void accept(Throwable it) {
                SignUpViewModel.this.referralLoading.postValue(false);
                if (it instanceof HttpException) {
                    SignUpViewModel.this.showReferralHttpError((HttpException)it);
                } else {
                    // Non-HTTP errors post getMessage() rather than the localized message used
                    // elsewhere; an error without a message posts null.
                    SignUpViewModel.this.referralError.postValue(it.getMessage());
                }

            }
        }));
        this.getDisposables().add(disposable);
    }

    /**
     * Same decoding as showHttpError, but the message goes to referralError; a failed decode falls
     * back to the exception's localized message.
     */
    public final void showReferralHttpError(HttpException ex) {
        String errorText = null;

        try {
            Gson currentGson = this.gson;
            ResponseBody errorBody = ex.response().errorBody();
            drarorex.library.response.BaseResponse parsed = currentGson.fromJson(errorBody != null ? errorBody.string() : null, drarorex.library.response.BaseResponse.class);
            if (parsed != null) {
                errorText = parsed.getMessage();
            }
        } catch (Throwable error) {
            ;
        }

        MutableLiveData<String> referralErrorData = this.referralError;
        String message = errorText;
        if (errorText == null) {
            message = ex.getLocalizedMessage();
        }

        referralErrorData.postValue(message);
    }

    /**
     * Adds phone, name, country_iso_code and referral_code to the caller's own map, overwriting
     * those keys. The map is sent with an empty authorization header and request type signup.
     * country must be non-null. On success loadingState is left unchanged.
     */
    public final void registerUser(Map<String, String> params, String phone, String name, Country country, String referalCode, final String type) {
        params.put("phone",phone);
        params.put("name",name);
        String isoCode = country.getIsoCode();

        params.put("country_iso_code",isoCode);
        params.put("referral_code",referalCode);
        AuthParamsRequest authParams = new AuthParamsRequest("",params);
        authParams.setRequestType("signup");
        Disposable disposable = this.useCases.authResult().execute(authParams).subscribeOn(this.getSchedulers().io()).observeOn(this.getSchedulers().mainThread()).subscribe((new Consumer<AuthResponse>() {
            @Override
            public void accept(AuthResponse authResponse) {
                // A non-200 status is reported as EMAIL_ALREADY_REGISTERED only when its data
                // carries that error code; otherwise the server message goes to errorMessage.
                if (authResponse.getStatusCode() != 200) {
                    SignUpViewModel.this.getLoadingState().postValue(LoadState.FAILED);
                    TokenResponse errorData = authResponse.getData();
                    if (errorData != null && "EMAIL_ALREADY_REGISTERED".equals(errorData.getErrorCode())) {
                        SignUpViewModel.this.emailError.postValue("EMAIL_ALREADY_REGISTERED");
                    } else {
                        SignUpViewModel.this.getErrorMessage().postValue(authResponse.getMessage());
                    }
                } else if (authResponse.getData() != null) {
                    // Observers of signUpResponse therefore get type, not the server message, from
                    // getMessage().
                    authResponse.setMessage(type);
                    SignUpViewModel.this.signUpResponse.postValue(authResponse);
                } else {
                    SignUpViewModel.this.getLoadingState().postValue(LoadState.FAILED);
                    SignUpViewModel.this.getErrorMessage().postValue("");
                }

            }
        }), (new Consumer<Throwable>() {
            @Override
            public void accept(Throwable it) {
                SignUpViewModel.this.getLoadingState().postValue(LoadState.FAILED);
                if (it instanceof HttpException) {
                    // HTTP errors are decoded to look for the EMAIL_ALREADY_REGISTERED code; other
                    // errors post their localized message.
                    SignUpViewModel.this.handleEmailRegistrationError((HttpException)it);
                } else {
                    MutableLiveData<String> errorData = SignUpViewModel.this.getErrorMessage();
                    errorData.postValue(it.getLocalizedMessage());
                }

            }
        }));
        this.getDisposables().add(disposable);
    }

    /**
     * Decodes the body as an AuthResponse and reads its data's error code; a match posts the code
     * to emailError, while a different or missing code, or any exception while reading or
     * decoding, posts e.getMessage() to errorMessage.
     */
    private final void handleEmailRegistrationError(HttpException e) {
        try {
            ResponseBody errorBody = e.response().errorBody();

            AuthResponse response = gson.fromJson(errorBody != null ? errorBody.string() : null, AuthResponse.class);
            String errorCode = null;
            if (response != null) {
                TokenResponse data = response.getData();

                if (data != null) {
                    errorCode = data.getErrorCode();
                }
            }

            if ("EMAIL_ALREADY_REGISTERED".equals(errorCode)) {
                this.emailError.postValue("EMAIL_ALREADY_REGISTERED");
            } else {
                this.errorMessage.postValue(e.getMessage());
            }

        } catch (Throwable error) {
            this.errorMessage.postValue(e.getMessage());
        }

    }


    /**
     * Blocks on countryInfoState and casts the value; a failure or a value that is not an
     * InviterDetailsModel returns null, which trackAttribution treats as nothing to send.
     */
    public final InviterDetailsModel getUseCasesInviterDetails() {
        InviterDetailsModel inviterDetails;
        try {
            Object result = this.useCases.countryInfoState().execute().blockingGet();
            inviterDetails = (InviterDetailsModel) result;
        } catch (Exception e) {
            inviterDetails = null;

        }
        return inviterDetails;
    }

    /**
     * Sends the inviter's medium, id, source and feature with new_signup set to Boolean true; only
     * a 200 status starts fetchSplashData, other statuses are ignored, and errors are reported
     * through CrashlyticsErrorConsumer.
     */
    public final void trackAttribution(InviterDetailsModel inviter) {

        if(inviter == null) return;

        HashMap params = new HashMap();
        params.put("medium",inviter.getInviterMedium());
        params.put("inviter",inviter.getInviterId());
        params.put("source",inviter.getInviterSource());
        params.put("feature",inviter.getInviterFeature());
        params.put("new_signup",true);

        Disposable disposable = this.useCases.signUpRequest().execute(params).subscribeOn(this.getSchedulers().io()).observeOn(this.getSchedulers().mainThread()).subscribe((new Consumer<LogInviterDetails>() {
            @Override
            public void accept(LogInviterDetails details) {
                if(details.getStatusCode() == 200) {
                    SignUpViewModel.this.fetchSplashData();
                }
            }
        }), (Consumer)CrashlyticsErrorConsumer.INSTANCE);
        this.getDisposables().add(disposable);
    }

    /**
     * Runs countryInfo with a null argument on the computation scheduler; the shared handlers
     * discard both completion and errors.
     */
    private final void fetchSplashData() {
        Disposable disposable = this.useCases.countryInfo().execute(null).subscribeOn(this.getSchedulers().computation()).observeOn(this.getSchedulers().mainThread()).subscribe((Action)FetchSplashDataAction.INSTANCE, (Consumer)FetchSplashDataErrorConsumer.INSTANCE);
        this.getDisposables().add(disposable);
    }

    /**
     * Returns userName's stored value, or null on any failure.
     */
    public final String getSignUpParams() {

        String storedName;
        try {
            storedName = this.useCases.userName().execute().blockingGet();
        } catch (Exception e) {
            storedName = null;
        }

        return storedName;
    }

    /**
     * Blocks on the isLoggedIn use case; a failure or a null value returns false.
     */
    public final boolean isStoredRegistrationPending() {
        boolean pending;
        try {
            pending = useCases.isLoggedIn().execute().blockingGet().booleanValue();
        } catch (Exception e) {
            pending = false;
        }

        return pending;
    }

    /**
     * Like every clear method here, this uses setValue, so it must run on the main thread.
     */
    public final void clearPhoneResponse() {
        this.phoneResponse.setValue((BaseResponse)null);
    }

    public final void clearEmailError() {
        this.emailError.setValue((String)null);
    }

    public final void clearReferralResponse() {
        this.referralResponse.setValue((ReferCodeInfo)null);
    }

    public final void clearReferralLoading() {
        this.referralLoading.setValue((Boolean)null);
    }

    public final void clearReferralError() {
        this.referralError.setValue((String)null);
    }

    public final void clearInfoMessage() {
        this.infoMessage.setValue((String)null);
    }

    public final void clearSignUpResponse() {
        this.signUpResponse.setValue((AuthResponse)null);
    }
}
