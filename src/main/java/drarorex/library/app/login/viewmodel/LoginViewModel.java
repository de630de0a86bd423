/*
 * Runs the login screens' server requests and publishes their outcomes as LiveData. One
 * LoginParams object, created in the constructor, carries the mutable request state: the setters
 * and each request write into it, and the password-login and reset-password use cases receive it
 * whole. Each request sets the inherited loading state to LOADING, runs on the io scheduler and
 * delivers results on the main thread. It then updates the loading state, an error LiveData or a
 * result LiveData, and every subscription joins the inherited disposables. The SMS request stores
 * the returned verification id, which verifySmsCode later sends back.
 */
package drarorex.library.app.login.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import kotlin.Result;
import kotlin.ResultKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import drarorex.library.app.login.usecase.LoginUseCases;
import drarorex.library.app.signup.viewmodel.SignUpViewModel;
import drarorex.library.auth.models.Country;
import drarorex.library.domain.DomainActions;
import drarorex.library.domain.interactor.auth.token.LoginPasswordResponse;
import drarorex.library.domain.interactor.auth.LoginParams;
import drarorex.library.navigation.Schedulers;
import drarorex.library.onboarding.models.SendVerificationSmsResponse;
import drarorex.library.onboarding.models.VerificationSmsData;
import drarorex.library.onboarding.models.VerifySmsCodeResponse;
import drarorex.library.response.BaseResponse;
import drarorex.library.utils.LoadState;

/**
 * From SignUpViewModel it takes the loading state, error LiveData, schedulers, Gson, the
 * verification id and the OTP use case.
 */
public final class LoginViewModel
        extends SignUpViewModel {
    /**
     * Receives a login response only when that response carries a non-null access token.
     */
    @NotNull
    private final MutableLiveData<LoginPasswordResponse> tokenLiveData = new MutableLiveData<LoginPasswordResponse>();

    @NotNull
    private final MutableLiveData<DomainActions.LoginStep> fragmentNameLiveData = new MutableLiveData<DomainActions.LoginStep>();

    /**
     * Written only by setSecondaryFragmentName and kept apart from fragmentNameLiveData; nothing
     * in this class reads either one.
     */
    @NotNull
    private final MutableLiveData<DomainActions.LoginStep> secondaryFragmentNameLiveData = new MutableLiveData<DomainActions.LoginStep>();

    /**
     * Holds the verification id from a successful SMS request, not an HTTP status. For example,
     * response data carrying id 42 puts 42 here.
     */
    @NotNull
    private final MutableLiveData<Integer> statusCodeLiveData = new MutableLiveData<Integer>();

    /**
     * Holds a reset-password response that has status 200 and non-null data.
     */
    @NotNull
    private final MutableLiveData<BaseResponse<Object>> responseLiveData = new MutableLiveData<BaseResponse<Object>>();

    @NotNull
    public final LiveData<LoginPasswordResponse> getTokenLiveData() {
        // Each getter returns its mutable field typed as LiveData, so callers get only the read
        // API.
        return (LiveData<LoginPasswordResponse>) this.tokenLiveData;
    }

    @NotNull
    public final LiveData<DomainActions.LoginStep> getFragmentNameLiveData() {
        return (LiveData<DomainActions.LoginStep>) this.fragmentNameLiveData;
    }

    @NotNull
    public final LiveData<DomainActions.LoginStep> getSecondaryFragmentNameLiveData() {
        return (LiveData<DomainActions.LoginStep>) this.secondaryFragmentNameLiveData;
    }

    @NotNull
    public final LiveData<Integer> getStatusCodeLiveDataValue() {
        return (LiveData<Integer>) this.statusCodeLiveData;
    }

    @NotNull
    public final LiveData<BaseResponse<Object>> getResponseLiveDataValue() {
        return (LiveData<BaseResponse<Object>>) this.responseLiveData;
    }

    public final void onLoginFlowChanged(boolean isSignUpFlow) {
    }

    /**
     * A null mobileNoOrEmail leaves the stored access token unchanged. The remember-me flag is
     * written on every call.
     */
    public final void setCredentials(String  mobileNoOrEmail, boolean isSignUpFlow) {

        if(mobileNoOrEmail != null) {
            this.getUseCases2().setAccessToken( mobileNoOrEmail);
        }

        this.getUseCases2().setRememberMe(isSignUpFlow);
    }

    /**
     * Assigned once in the constructor and never reassigned, so values from earlier calls stay in
     * it until they are overwritten.
     */
    private LoginParams useCases2;

    public final LoginParams getUseCases2() {
        return useCases2;
    }


    /**
     * A typed reference to the same holder that is passed to the superclass, used to reach the
     * three login-only use cases.
     */
    private final LoginUseCases useCaseProvider;


    public final void requestVerificationSms(@NotNull String phoneNumber, @NotNull String isoCode) {
        // A null argument throws here, before any state changes.
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNo");
        Intrinsics.checkParameterIsNotNull(isoCode, "isoCode");

        // The phone number and ISO code are also kept in the access-token and captcha fields of
        // LoginParams, so any later request that sends the whole object carries them.
        this.useCases2.setAccessToken(phoneNumber);
        this.useCases2.setCaptcha(isoCode);

        // These two string keys make up the request the SMS login use case receives.
        Map paramsMap = new HashMap(1);
        paramsMap.put("phone", phoneNumber);
        paramsMap.put("country_iso_code", isoCode);
        this.getLoadingState().setValue(LoadState.LOADING);
        Disposable disposable = this.useCaseProvider.getSmsLoginUseCase().execute(paramsMap).subscribeOn(this.getSchedulers().io()).observeOn(this.getSchedulers().mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                handleResponse((SendVerificationSmsResponse) o);
            }

            public final void handleResponse(SendVerificationSmsResponse it) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // Any status other than 200 counts as a failure even though the call itself
                // completed; the server message becomes the error text.
                if (it.getStatusCode() != 200) {
                    LoginViewModel.this.getLoadingState().setValue(LoadState.FAILED);
                    LoginViewModel.this.getErrorMessage().setValue(it.getMessage());
                } else {
                    LoginViewModel.this.getLoadingState().setValue(LoadState.SUCCESS);
                    LoginViewModel viewModel = LoginViewModel.this;
                    VerificationSmsData data = it.getData();
                    // A 200 response with null data makes this check throw, and RxJava then routes
                    // the exception to the error consumer below.
                    Intrinsics.checkExpressionValueIsNotNull(data, "it.data");
                    // The verification id is saved for verifySmsCode, and the same id is also set
                    // on statusCodeLiveData.
                    viewModel.setVerificationId(data.getVerificationId());
                    MutableLiveData<Integer> statusCode = LoginViewModel.this.statusCodeLiveData;
                    VerificationSmsData verificationData = it.getData();
                    Intrinsics.checkExpressionValueIsNotNull(verificationData, "it.data");
                    int verificationId = verificationData.getVerificationId();
                    statusCode.setValue(verificationId);
                }

            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                handleError((Throwable) o);
            }

            public final void handleError(Throwable it) {
                // Network or mapping failures set FAILED and then go to the inherited error
                // handler.
                LoginViewModel.this.getLoadingState().setValue(LoadState.FAILED);
                LoginViewModel.this.handleError(it);
            }
        });
        // Added to the inherited disposables so this subscription is disposed with the others.
        this.getDisposables().add(disposable);
    }

    public final void setPasswordLogin(boolean passwordLogin) {
        this.useCases2.setPasswordLogin(passwordLogin);
    }

    /**
     * A null extraParams ends the call silently, with no loading change and no request. Otherwise
     * the caller's map is modified in place and gains username, password and grant_type
     * "password".
     */
    public final void login(@Nullable String accessToken, @NotNull String password, @Nullable HashMap<String, String> extraParams) {
        Intrinsics.checkParameterIsNotNull(password, "password");
        if (extraParams == null) {
            return;
        }
        this.getLoadingState().setValue(LoadState.LOADING);

        // A null accessToken is stored as an empty string, so the username sent is "" rather than
        // null.
        this.useCases2.setAccessToken(accessToken == null ? "" : accessToken);
        this.useCases2.setPassword(password);

        extraParams.put("username", this.useCases2.getAccessToken());
        extraParams.put("password", this.useCases2.getPassword());
        extraParams.put("grant_type", "password");

        // The map is attached to LoginParams, which goes whole to the password-login use case
        // along with any values set earlier through setPasswordLogin, setLoggedIn or
        // setAccessToken.
        this.useCases2.setExtraParams(extraParams);
        Disposable disposable = this.useCaseProvider.getPasswordLoginUseCase().execute(this.useCases2).subscribeOn(this.getSchedulers().io()).observeOn(this.getSchedulers().mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                handleLoginResponse((LoginPasswordResponse) o);
            }

            public final void handleLoginResponse(LoginPasswordResponse it) {
                // Success is judged by the presence of an access token, not by a status code. On
                // success only tokenLiveData changes, and the loading state stays LOADING.
                if (it.getAccessToken() != null) {
                    LoginViewModel.this.tokenLiveData.setValue(it);
                } else {
                    LoginViewModel.this.getLoadingState().setValue(LoadState.FAILED);
                    LoginViewModel.this.getVerifyError().setValue(it.getErrorMessage());
                }

            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                handleError((Throwable) o);
            }

            public final void handleError(Throwable it) {
                LoginViewModel.this.getLoadingState().setValue(LoadState.FAILED);
                // HTTP errors go to the inherited showVerifyHttpError. Other throwables put their
                // localized message, which may be null, into the error message.
                if (it instanceof HttpException) {
                    LoginViewModel.this.showVerifyHttpError((HttpException) it);
                } else {
                    String msg = it != null ? it.getLocalizedMessage() : null;
                    LoginViewModel.this.getErrorMessage().setValue(msg);
                }

            }
        });
        this.getDisposables().add(disposable);
    }

    /**
     * LiveData.setValue must run on the main thread, so both fragment setters are for UI-thread
     * callers; the clear methods below use postValue instead.
     */
    public final void setFragmentName(@NotNull DomainActions.LoginStep fragmentName) {
        Intrinsics.checkParameterIsNotNull(fragmentName, "fragmentName");
        this.fragmentNameLiveData.setValue(fragmentName);
    }

    public final void setSecondaryFragmentName(@NotNull DomainActions.LoginStep fragmentName) {
        Intrinsics.checkParameterIsNotNull(fragmentName, "fragmentName");
        this.secondaryFragmentNameLiveData.setValue(fragmentName);
    }

    public final void setLoggedIn(boolean loggedIn) {
        this.useCases2.setLoggedIn(loggedIn);
    }

    public final void resetPassword(@NotNull String newPassword) {
        Intrinsics.checkParameterIsNotNull(newPassword, "newPassword");

        // The new password is written into the country-code field of LoginParams, and the whole
        // object then goes to the reset-password use case.
        this.useCases2.setCountryCode(newPassword);

        this.getLoadingState().setValue(LoadState.LOADING);
        Disposable disposable = this.useCaseProvider.getResetPasswordUseCase().execute(this.useCases2).subscribeOn(this.getSchedulers().io()).observeOn(this.getSchedulers().mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                handleResponse((BaseResponse) o);
            }

            public final void handleResponse(BaseResponse<Object> it) {
                // There are three outcomes: a non-200 status fails with the server message; 200
                // with data marks the user logged in and publishes the response; 200 without data
                // fails with an empty message.
                if (it.getStatusCode() != 200) {
                    LoginViewModel.this.getLoadingState().setValue(LoadState.FAILED);
                    LoginViewModel.this.getErrorMessage().setValue(it.getMessage());
                } else if (it.getData() != null) {
                    LoginViewModel.this.getLoadingState().setValue(LoadState.SUCCESS);
                    LoginViewModel.this.setLoggedInState(true);
                    LoginViewModel.this.responseLiveData.setValue(it);
                } else {
                    LoginViewModel.this.getLoadingState().setValue(LoadState.FAILED);
                    LoginViewModel.this.getErrorMessage().setValue("");
                }

            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                handleError((Throwable) o);
            }

            public final void handleError(Throwable it) {
                LoginViewModel.this.getLoadingState().setValue(LoadState.FAILED);
                LoginViewModel.this.handleError(it);
            }
        });
        this.getDisposables().add(disposable);
    }

    /**
     * Does nothing, not even a loading change, unless otp, username and savedCountry are all
     * non-null. The caller's paramsMap is filled in place.
     */
    public final void verifySmsCode(@Nullable String otp, @Nullable String username, @Nullable Country savedCountry, @NotNull Map<String, String> paramsMap) {
        Intrinsics.checkParameterIsNotNull(paramsMap, "paramsMap");
        if (otp != null && username != null && savedCountry != null) {
            getLoadingState().setValue(LoadState.LOADING);

            paramsMap.put("otp", otp);
            paramsMap.put("username", username);
            paramsMap.put("country_iso_code", savedCountry.getIsoCode());
            paramsMap.put("is_reset_password", "false");
            // Sends the id stored by requestVerificationSms as text, so 42 becomes "42".
            // is_reset_password is always "false" on this path.
            paramsMap.put("verification_id", String.valueOf(getVerificationId()));

            // Uses the inherited OTP use case from getUseCases(), not the login-only holder.
            Disposable disposable = this.getUseCases().otpRequest().execute(paramsMap).subscribeOn(getSchedulers().io()).observeOn(getSchedulers().mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    handleResponse((VerifySmsCodeResponse) o);
                }

                public final void handleResponse(VerifySmsCodeResponse response) {
                    Intrinsics.checkExpressionValueIsNotNull(response, "response");
                    if (response.getStatusCode() != 200) {
                        getLoadingState().setValue(LoadState.FAILED);
                        getPhoneError().setValue(response.getMessage());
                    } else if (response.getData() != null) {
                        getVerifySmsCodeData().setValue(response.getData());
                        setLoggedInState(true);
                    } else {
                        getLoadingState().setValue(LoadState.FAILED);
                        getPhoneError().setValue("");
                    }

                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    handleError((Throwable) o);
                }

                public final void handleError(Throwable it) {
                    getLoadingState().setValue(LoadState.FAILED);
                    if (it instanceof HttpException) {
                        // HTTP errors are decoded from their body through the static bridge; other
                        // errors show their localized message as the phone error.
                        showHttpErrorFor(LoginViewModel.this, (HttpException) it);
                    } else {
                        getPhoneError().setValue(it != null ? it.getLocalizedMessage() : null);
                    }

                }
            });
            getDisposables().add(disposable);
        }

    }

    /**
     * Reads the error body as a BaseResponse with the inherited Gson and shows its message as the
     * phone error. If the body is missing, unreadable or unparsable, or has no message, the
     * exception's own localized message is shown instead. An OkHttp response body can be read only
     * once, so nothing else should read it before this.
     */
    private final void handleEmailRegistrationError(HttpException exception) {

        String msg = (String) null;
        try {
            Result.Companion companion = Result.Companion;
            Gson gson = this.getGson();
            ResponseBody errorBody = exception.response().errorBody();
            BaseResponse response = (BaseResponse) gson.fromJson(errorBody != null ? errorBody.string() : null, (Type) BaseResponse.class);
            msg = response != null ? response.getMessage() : null;
            Object result = Unit.INSTANCE;
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            Object result = ResultKt.createFailure(throwable);
        }


        getPhoneError().setValue(msg != null ? msg : exception.getLocalizedMessage());


    }


    public final void setAccessToken(@NotNull String accessToken) {
        Intrinsics.checkParameterIsNotNull(accessToken, "accessToken");
        // Writes the given value into the device-id field of LoginParams.
        this.useCases2.setDeviceId(accessToken);
    }

    public final void clearVerificationData() {
        // postValue may be called from any thread and applies the null later on the main thread,
        // so a read made right after it can still see the old value.
        this.getVerifySmsCodeData().postValue(null);
    }

    public final void clearResponse() {
        this.responseLiveData.postValue(null);
    }

    public final void clearToken() {
        this.tokenLiveData.postValue(null);
    }

    public final void clearStatusCode() {
        this.statusCodeLiveData.postValue(null);
    }

    public final void clearErrorMessage() {
        this.getVerifyError().postValue(null);
    }

    public final void clearErrorDetails() {
        this.getPhoneError().postValue(null);
    }

    /**
     * The superclass receives both arguments before the null checks run, so a null argument fails
     * only after super has already seen it.
     */
    public LoginViewModel(Schedulers schedulerProvider, LoginUseCases useCaseProvider) {
        super(schedulerProvider, useCaseProvider);
        this.useCases2 = new LoginParams();

        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Intrinsics.checkParameterIsNotNull(useCaseProvider, "useCaseProvider");

        this.useCaseProvider = useCaseProvider;
    }

    /**
     * Static bridge to the private handler, called from the verifySmsCode error consumer.
     */
    public static final void showHttpErrorFor(LoginViewModel loginViewModel, HttpException response) {
        loginViewModel.handleEmailRegistrationError(response);
    }

}
